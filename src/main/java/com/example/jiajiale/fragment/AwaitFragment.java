/*
 * Shows one of several paged lists inside a fragment, such as recommendations, leases, maintenance
 * records, favourites and recommended homes. The title passed to the constructor picks which list
 * is shown and which request fills it. Every list shares one flow: onRefresh resets the paging
 * state and calls the loader that matches the title, and onLoadmore calls the same loader for the
 * next page. Each loader appends its result to its own list and adapter, or shows an empty view.
 * The page counter, the refresh and empty flags, the date window and the house id are fields that
 * all loaders read and change.
 */
package com.example.jiajiale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.activity.BigImageActivity;
import com.example.jiajiale.activity.BjMangeDetailActivity;
import com.example.jiajiale.activity.HomeDetailActivity;
import com.example.jiajiale.activity.HomeManageActivity;
import com.example.jiajiale.activity.HomeManageLandActivity;
import com.example.jiajiale.activity.MerchLeaseActivity;
import com.example.jiajiale.activity.RecomHomeDetailActivity;
import com.example.jiajiale.activity.RecomNewDetailActivity;
import com.example.jiajiale.activity.RecomendDetailActivity;
import com.example.jiajiale.activity.UserCleanDetailActivity;
import com.example.jiajiale.adapter.AllClientAdapter;
import com.example.jiajiale.adapter.BjManageAdapter;
import com.example.jiajiale.adapter.CollectAdapter;
import com.example.jiajiale.adapter.LandLeaseAdapter;
import com.example.jiajiale.adapter.LookLogAdapter;
import com.example.jiajiale.adapter.MoneyListAdapter;
import com.example.jiajiale.adapter.MyRecommendAdapter;
import com.example.jiajiale.adapter.RecomHomeAdapter;
import com.example.jiajiale.adapter.RecomNewHomeAdapter;
import com.example.jiajiale.adapter.RecomPTHomeAdapter;
import com.example.jiajiale.adapter.SweepsAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.bean.LandLeaseBean;
import com.example.jiajiale.bean.LookLogBean;
import com.example.jiajiale.bean.RecomNewBean;
import com.example.jiajiale.bean.RecommendBean;
import com.example.jiajiale.bean.SweepBean;
import com.example.jiajiale.bean.UserRecomBean;
import com.example.jiajiale.bean.WalletLogView_;
import com.example.jiajiale.bean.WbListBean;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.picks.OnTimeSelectListener;
import com.example.jiajiale.picks.TimePickerBuilderDuan;
import com.example.jiajiale.picks.TimePickerViewDuan;
import com.example.jiajiale.utils.DisplayrecoderUtils;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The fragment registers itself as the refresh and load-more listener of its SmartRefreshLayout,
 * so the library calls onRefresh and onLoadmore below when the user pulls or scrolls to the end.
 */
public class AwaitFragment extends BaseFragment implements OnRefreshLoadmoreListener {


    /**
     * Picks the behaviour. initdata, onRefresh and onLoadmore each compare it with the same title
     * strings, so a new list type must be added to all three chains.
     */
    private String gettitle;
    private RecyclerView allclientrv;
    private SmartRefreshLayout refresh;
    /**
     * One-based page number sent with each request. It is set back to 1 on refresh and advanced
     * only after a non-empty page arrives, so a failed request fetches the same page again on the
     * next try.
     */
    private int page = 1;
    /**
     * Page size sent by most loaders; getlandwb sends a fixed 10 instead.
     */
    private int limit = 20;
    /**
     * True until the first non-empty page since the last refresh. An empty result while it is true
     * shows the empty view; once it is false, an empty result only means there are no more pages.
     */
    private boolean isnull = true;
    /**
     * Set by onRefresh so that the next successful non-empty page replaces the list contents
     * instead of appending to them.
     */
    private boolean isrefrsh = false;
    private ImageView nullimg;
    private List<ClientBean> clientlist;
    private AllClientAdapter clientadapter;
    private List<RecommendBean> recomlist;
    private MyRecommendAdapter recomadapter;
    private List<LandLeaseBean> landlist;
    private LandLeaseAdapter landadapter;
    private List<LookLogBean> looklist;
    private LookLogAdapter lookadapter;
    /**
     * Swipe-to-delete list used only by the favourites title; every other title uses allclientrv.
     */
    private SlideRecyclerView recomrv;
    private List<HomeListBean> myrecomlist;
    private CollectAdapter myrecomadapter;
    /**
     * Backing list shared by the user-recommended and platform-recommended titles. A fragment has
     * one title, so only one of their two adapters ever uses it.
     */
    private List<UserRecomBean> recomhomelist;
    private RecomHomeAdapter recomhomeAdapter;
    private RecomPTHomeAdapter recomptAdapter;
    private List<WbListBean> leaselist;
    private BjManageAdapter manageLeaseAdapter;
    /**
     * House id sent by the maintenance and house-lease loaders; it is set only by the
     * four-argument constructor.
     */
    private long houseid;
    private List<SweepBean> landwblist;
    private SweepsAdapter sweepAdapter;
    private List<WalletLogView_> moneylist;
    private MoneyListAdapter moneyadapter;
    private boolean isstatu;
    /**
     * Button that calls the manager; initdata shows it only when managerphone is non-empty.
     */
    private ImageView manager;
    private String managerphone;
    /**
     * Lower and upper limits of the date-range picker; initview gives them fixed values.
     */
    private Calendar startDate;
    private Calendar endDate;
    private Calendar selectedDate;
    private TimePickerViewDuan timePicker;
    private RelativeLayout wblayout;
    private TextView wbtime;
    /**
     * Start and end of the chosen date window, taken from the picker and sent by gethomelease and
     * getlandwb. Both stay null until the user has picked a range.
     */
    private String wbcreattime;
    private String wbovertime;
    /**
     * Empty-state view used by the lease, maintenance and recommended-buyer loaders, where the
     * other loaders use nullimg.
     */
    private NestedScrollView managenull;
    private String branch;
    private List<RecomNewBean> newrecomlist;
    private RecomNewHomeAdapter recomnewAdapter;
    private String groupsid;
    private String serchnames;
    private String serchphone;
    private String serchhouse;
    private long groupid;

    /**
     * Public no-argument constructor, which Android's fragment framework needs to recreate a
     * fragment; it sets none of the fields the other constructors set.
     */
    public AwaitFragment() {
    }

    /**
     * Used for lists tied to one house; houseid feeds the maintenance and lease requests, and
     * managerphone controls the call button.
     */
    public AwaitFragment(String gettitle,long houseid,String managerphone,boolean isstatu) {
        this.gettitle = gettitle;
        this.houseid = houseid;
        this.managerphone = managerphone;
        this.isstatu = isstatu;
    }

    /**
     * Used for lists that need only a title; houseid stays 0 and managerphone stays null, so the
     * call button is hidden.
     */
    public AwaitFragment(String title,boolean isstatu) {
        this.gettitle = title;
        this.isstatu = isstatu;
    }


    /**
     * Stores a group id and branch as well as the title; neither of the two is read by the loaders
     * here.
     */
    public AwaitFragment(String title, String groupsid, boolean isstatu,String branch) {
        this.gettitle = title;
        this.groupsid = groupsid;
        this.isstatu = isstatu;
        this.branch = branch;
    }

    @Override
    protected int setContentView() {
        // Layout id that BaseFragment inflates; every view looked up in initview must exist in
        // this layout.
        return R.layout.await_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initview must come first because initdata calls autoRefresh on the refresh layout and
        // changes views that initview looks up.
        initview();
        initdata();
    }

    private void initview() {
        allclientrv = findViewById(R.id.allclient_rv);
        refresh = findViewById(R.id.am_refresh);
        nullimg = findViewById(R.id.allclisne_null);
        manager = findViewById(R.id.manager_phone);
        wblayout = findViewById(R.id.manwb_timelayout);
        wbtime = findViewById(R.id.manwb_timetv);
        recomrv = findViewById(R.id.list_myrecommend);
        managenull = findViewById(R.id.manage_null);
        // Refresh and load-more are both turned on here; loaders later turn load-more off with
        // setLoadmoreFinished once a page comes back empty.
        refresh.setOnRefreshLoadmoreListener(this);
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);
        // selectedDate is the picker's starting position; startDate and endDate only bound the
        // range the user can scroll to.
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar months count from zero, so month 0 is January and month 11 is December.
        startDate.set(2021,0,1);
        endDate.set(2026,11,31);
        wblayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtime();
            }
        });


    }

    /**
     * Builds a new picker on each tap and shows it. The picker is set up to show two sets of year,
     * month and day wheels, one for the start and one for the end of the window.
     */
    private void showtime() {
        timePicker = new TimePickerBuilderDuan(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, View v) {//选中事件回调
                if(!TextUtils.isEmpty(date)){
                    // The picker returns both dates in one comma-joined string. The code needs at
                    // least two parts: for "A,B" times becomes [A, B], the label reads "A至B",
                    // wbcreattime becomes A and wbovertime becomes B.
                    List<String> times = Arrays.asList(date.split(","));
                    // The label is switched to a darker grey once a range is set.
                    wbtime.setTextColor(Color.parseColor("#666666"));
                    wbtime.setText(times.get(0)+"至"+times.get(1));
                    wbcreattime = times.get(0);
                    wbovertime = times.get(1);
                    // Reloads from page 1 so the list matches the new window; gethomelease and
                    // getlandwb read both fields when the request is sent.
                    refresh.autoRefresh();
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})// 默认全部显示
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("请选择报修时间段")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate,endDate)//起始终止年月日设定
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#FA8614"))//设置选中项的颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "年", "月", "日")
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picker is built with isDialog(false), so it is shown inline and not as a dialog.
        timePicker.show();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Creates the backing list for the title, changes any views that title needs, and starts the
     * first refresh. The list must exist before the loader's first onSuccess, which adds to it
     * without a null check.
     */
    private void initdata() {
        if(gettitle.equals("我的推荐")){
            recomlist = new ArrayList<>();
            // autoRefresh plays the pull-down animation and fires onRefresh, which resets paging
            // and calls the loader for this title.
            refresh.autoRefresh();
        }else if(gettitle.equals("房东租约")){
            landlist = new ArrayList<>();
            refresh.autoRefresh();
        }else if(gettitle.equals("记录")){
            looklist = new ArrayList<>();
            refresh.autoRefresh();
        }else if(gettitle.equals("我的收藏")){
            // Favourites swap the plain RecyclerView for the swipe-to-delete one and use their own
            // empty-state image.
            recomrv.setVisibility(View.VISIBLE);
            allclientrv.setVisibility(View.GONE);
            nullimg.setImageResource(R.drawable.collect_null);
            myrecomlist = new ArrayList<>();
            refresh.autoRefresh();
        }else if(gettitle.equals("我的推荐房源")){
            recomhomelist = new ArrayList<>();
            refresh.autoRefresh();
        }else if(gettitle.equals("平台推荐")){
            recomhomelist = new ArrayList<>();
            refresh.autoRefresh();
        }else if(gettitle.equals("房源租约")){
            // The lease and maintenance titles show the date-window bar so the user can filter by
            // time.
            wblayout.setVisibility(View.VISIBLE);
            leaselist = new ArrayList<>();
            refresh.autoRefresh();
            ((HomeManageActivity)getActivity()).setSendtwo(new HomeManageActivity.SentTwoFrag() {
                @Override
                public void listener(String onmesg) {
                    refresh.autoRefresh();

                }
            });
        }else if(gettitle.equals("房东维保")){
            wblayout.setVisibility(View.VISIBLE);
            landwblist = new ArrayList<>();
            refresh.autoRefresh();
            ((HomeManageLandActivity)getActivity()).setSendone(new HomeManageLandActivity.SentOneFrag() {
                @Override
                public void listener(String onmesg) {
                    refresh.autoRefresh();
                }
            });
        }else if(gettitle.equals("我的推荐买家")){
            newrecomlist = new ArrayList<>();
            refresh.autoRefresh();
        }

        // The manager button is shown only when a phone number was passed in through the
        // constructor.
        if(!TextUtils.isEmpty(managerphone)){
            manager.setVisibility(View.VISIBLE);
        }else {
            manager.setVisibility(View.GONE);
        }
        manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless Utils.getpermissphone returns true for the phone
                // permission.
                if(Utils.getpermissphone(getContext())){
                    // Shows the confirm dialog only when Utils.isFastClick returns true and a
                    // number exists; in every other case it shows the not-found toast.
                    if(Utils.isFastClick()&&!TextUtils.isEmpty(managerphone)){
                        PromptDialog dialog = new PromptDialog(getContext());
                        dialog.setPromptText("是否拨打管家电话咨询",managerphone);
                        dialog.setButtonText("取消","拨打");
                        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                callPhone(managerphone);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                    }else {
                        showToast("未找到其联系方式");
                    }
                }
            }
        });
    }

    /**
     * ACTION_CALL dials the number at once without opening the dialer, which Android allows only
     * with the CALL_PHONE permission granted. The number is put into a tel: URI as given.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    //获取我的推荐
    private void getrecommenddata() {
        // Fetches the user's recommendations for the current page. The current page and limit are
        // sent along with fixed arguments.
        RequestUtils.myrecommend(getContext(), new BaseObserver<List<RecommendBean>>() {
            @Override
            public void onSuccess(List<RecommendBean> recommendBeans) {
                // Both animations are stopped on every reply, because the same callback answers
                // both refresh and load-more.
                refresh.finishLoadmore();
                refresh.finishRefresh();
                // A null or empty reply falls through to the else branch below, where isnull
                // decides between the empty view and the end of paging.
                if(recommendBeans!=null&&recommendBeans.size()>0){
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    // Clears only on the first non-empty page after a refresh, then drops the flag
                    // so later pages append.
                    if(isrefrsh){
                        recomlist.clear();
                    }
                    isrefrsh = false;
                    recomlist.addAll(recommendBeans);
                    // Example with limit 20: a refresh asks for page 1, gets 20 rows and moves to
                    // page 2; a load-more gets 5 rows and moves to page 3; the next load-more gets
                    // nothing and sets the end of paging.
                    page++;
                    // The adapter, layout manager and item decoration are attached only once, on
                    // the first non-empty page; later pages just notify the adapter, so the
                    // decoration is not added twice.
                    if(recomadapter==null){
                        recomadapter = new MyRecommendAdapter(getContext(), recomlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomadapter);
                    }else {
                        recomadapter.notifyDataSetChanged();
                    }
                    // The click listener is set again on each page. It reads recomlist when
                    // clicked, so the position indexes the current contents.
                    recomadapter.setItemClick(new MyRecommendAdapter.getItemClick() {
                        @Override
                        public void postitem(int postion) {
                            Intent intent = new Intent(getContext(), RecomendDetailActivity.class);
                            intent.putExtra("recomid",recomlist.get(postion).getId());
                            startActivity(intent);
                        }
                    });

                }else {
                    // An empty first page shows the empty image; an empty later page marks
                    // load-more as finished so the footer stops asking for more.
                    if(isnull){
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }else {
                        refresh.setLoadmoreFinished(true);
                    }
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Shows the error message and stops both animations; page and the flags are left
                // unchanged.
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();

            }
        },3,page,limit,"","");
    }

    //获取房东载租信息
    private void getlandorld() {
        // Loads the landlord's leases with the same paging flow. Tapping a row opens
        // MerchLeaseActivity with the lease id and the island flag set to true.
        RequestUtils.getlandhouselease(getContext(), new BaseObserver<List<LandLeaseBean>>() {
            @Override
            public void onSuccess(List<LandLeaseBean> landLeaseBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if(landLeaseBeans!=null&&landLeaseBeans.size()>0){
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if(isrefrsh){
                        landlist.clear();
                    }
                    isrefrsh = false;
                    landlist.addAll(landLeaseBeans);
                    page++;
                    if(landadapter==null){
                        landadapter = new LandLeaseAdapter(getContext(), landlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(landadapter);
                    }else {
                        landadapter.notifyDataSetChanged();
                    }

                    landadapter.setItemClick(new LandLeaseAdapter.getItemClick() {
                        @Override
                        public void itemserch(int postion) {
                            Intent intent = new Intent(getContext(), MerchLeaseActivity.class);
                            intent.putExtra("homeid",landlist.get(postion).getId());
                            intent.putExtra("island",true);
                            startActivity(intent);
                        }
                    });


                }else {
                    if(isnull){
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }else {
                        refresh.setLoadmoreFinished(true);
                    }
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        },page,limit,3);
    }

    //获取房东维保信息
    private void getlandrecover() {
        // Loads maintenance records for houseid into looklist, which initdata creates for the "记录"
        // title.
        RequestUtils.landwblist(getContext(), new BaseObserver<List<LookLogBean>>() {
            @Override
            public void onSuccess(List<LookLogBean> recoverBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if(recoverBeans!=null&&recoverBeans.size()>0){
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if(isrefrsh){
                        looklist.clear();
                    }
                    isrefrsh = false;
                    looklist.addAll(recoverBeans);
                    page++;
                    if(lookadapter==null){
                        lookadapter = new LookLogAdapter(getContext(), looklist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(lookadapter);
                    }else {
                        lookadapter.notifyDataSetChanged();
                    }
                    lookadapter.setOnClick(new LookLogAdapter.getOnClick() {
                        @Override
                        public void managerclick(int postion) {

                        }

                        @Override
                        public void imgclick(int postion) {
                            // Tapping a record's image passes its whole file list to the viewer,
                            // which opens at index 0. The list must be Serializable at runtime for
                            // the cast to succeed.
                            List<LookLogBean.MetaImgBean> files_list = looklist.get(postion).getFiles_list();
                            Intent intent = new Intent(getContext(), BigImageActivity.class);
                            intent.putExtra("leasename","记录问题");
                            intent.putExtra("images", (Serializable) files_list);
                            intent.putExtra("position",0);
                            startActivity(intent);
                            // Passing 0 for both animations opens the image viewer with no
                            // transition.
                            getActivity().overridePendingTransition(0, 0);
                        }
                    });

                }else {
                    if(isnull){
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();

            }
        },houseid,page,limit);
    }

    //获取我的收藏
    private void getmyrecom() {
        // Loads the user's favourites into the swipe-to-delete list, using the same paging rules
        // as the other loaders.
        RequestUtils.mycollect(getContext(), new BaseObserver<List<HomeListBean>>() {
            @Override
            public void onSuccess(List<HomeListBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if(list!=null&&list.size()>0){
                    nullimg.setVisibility(View.GONE);
                    recomrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if(isrefrsh){
                        myrecomlist.clear();
                    }
                    isrefrsh = false;
                    myrecomlist.addAll(list);
                    page++;
                    if(myrecomadapter==null){
                        myrecomadapter = new CollectAdapter(getContext(), myrecomlist);
                        recomrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        recomrv.addItemDecoration(new DividerItemDecoration(getContext(),RecyclerView.VERTICAL));
                        recomrv.setAdapter(myrecomadapter);
                    }else {
                        myrecomadapter.notifyDataSetChanged();
                    }
                    // The swipe list reports both the delete action and an ordinary row tap
                    // through this one listener.
                    recomrv.setOnItemClickListener(new SlideRecyclerView.OnItemClickListener() {
                        @Override
                        public void onDeleteClick(View v, int position) {
                            // The favourite's id is read when the delete is tapped. The row is
                            // removed on this side only after the server reports success.
                            RequestUtils.cancelcollect(getContext(), new MyObserver<Object>(getContext()) {
                                @Override
                                public void onSuccess(Object o) {
                                    // Removes by the position captured at tap time, then redraws
                                    // the whole list.
                                    myrecomlist.remove(position);
                                    myrecomadapter.notifyDataSetChanged();
                                    showToast("删除成功");
                                    // When the last favourite is deleted, the refresh layout is
                                    // hidden and the empty image is shown without another request.
                                    if(myrecomlist.size()==0){
                                        refresh.setVisibility(View.GONE);
                                        nullimg.setVisibility(View.VISIBLE);
                                    }

                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {
                                    showToast(errorMsg);
                                }
                            }, myrecomlist.get(position).getId());
                        }

                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the house detail page with the house id and the "普通" flag for
                            // the kind of source.
                            Intent intent = new Intent(getContext(), HomeDetailActivity.class);
                            intent.putExtra("homeid",myrecomlist.get(position).getId());
                            intent.putExtra("myorpub","普通");
                            startActivity(intent);
                        }
                    });


                }else {
                    if(isnull){
                        recomrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();

            }
        },page,limit);
    }

    //获取用户推荐房源
    private void getuserrecomhome() {
        // Loads homes the user has recommended. Its shape matches getrecommenddata, but it fills
        // recomhomelist through RecomHomeAdapter.
        RequestUtils.userRecomHomeList(getContext(), new BaseObserver<List<UserRecomBean>>() {
            @Override
            public void onSuccess(List<UserRecomBean> recomBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if(recomBeans!=null&&recomBeans.size()>0){
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if(isrefrsh){
                        recomhomelist.clear();
                    }
                    isrefrsh = false;
                    recomhomelist.addAll(recomBeans);
                    page++;
                    if(recomhomeAdapter==null){
                        recomhomeAdapter = new RecomHomeAdapter(getContext(), recomhomelist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomhomeAdapter);
                    }else {
                        recomhomeAdapter.notifyDataSetChanged();
                    }
                    // Sends the recommendation id to the detail screen; the platform list below
                    // opens the same screen with an extra flag.
                    recomhomeAdapter.setItemClic(position -> {
                        Intent intent = new Intent(getContext(), RecomHomeDetailActivity.class);
                            intent.putExtra("recomid",recomhomelist.get(position).getId());
                            startActivity(intent);
                    });


                }else {
                    if(isnull){
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();

            }
        },3,page,limit,"","");
    }

    //获取平台推荐房源
    private void getptrecomhome() {
            // Loads platform-recommended homes into the shared recomhomelist through its own
            // RecomPTHomeAdapter.
            RequestUtils.PTRecomHomeList(getContext(), new BaseObserver<List<UserRecomBean>>() {
                @Override
                public void onSuccess(List<UserRecomBean> recomBeans) {
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                    if(recomBeans!=null&&recomBeans.size()>0){
                        nullimg.setVisibility(View.GONE);
                        allclientrv.setVisibility(View.VISIBLE);
                        isnull = false;
                        if(isrefrsh){
                            recomhomelist.clear();
                        }
                        isrefrsh = false;
                        recomhomelist.addAll(recomBeans);
                        page++;
                        if(recomptAdapter==null){
                            recomptAdapter = new RecomPTHomeAdapter(getContext(), recomhomelist);
                            allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                            allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                            allclientrv.setAdapter(recomptAdapter);
                        }else {
                            recomptAdapter.notifyDataSetChanged();
                        }
                        recomptAdapter.setItemClic(position -> {
                            Intent intent = new Intent(getContext(), RecomHomeDetailActivity.class);
                                intent.putExtra("recomid",recomhomelist.get(position).getId());
                                // This flag lets RecomHomeDetailActivity tell a platform
                                // recommendation from a user one.
                                intent.putExtra("recompt",true);
                                startActivity(intent);
                        });

                    }else {
                        if(isnull){
                            allclientrv.setVisibility(View.GONE);
                            nullimg.setVisibility(View.VISIBLE);
                        }else {
                            refresh.setLoadmoreFinished(true);
                        }
                    }

                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    refresh.finishRefresh();
                    refresh.finishLoadmore();

                }
            },3,page,limit,"","");

    }

    /**
     * Loads lease orders for houseid within the chosen date window and page. It sends 1 as a fixed
     * first argument, and before a range is picked both dates are sent as null.
     */
    private void gethomelease() {
        RequestUtils.getwxmanagelist(getContext(), new BaseObserver<List<WbListBean>>() {
            @Override
            public void onSuccess(List<WbListBean> wbListBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if(wbListBeans!=null&&wbListBeans.size()>0){
                    managenull.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if(isrefrsh){
                        leaselist.clear();
                        // After a refresh the list scrolls back to the top, so new first-page data
                        // is not shown from an old scroll position.
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    leaselist.addAll(wbListBeans);
                    page++;
                    if(manageLeaseAdapter==null){
                        manageLeaseAdapter = new BjManageAdapter(getContext(), leaselist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(manageLeaseAdapter);
                    }else {
                        manageLeaseAdapter.notifyDataSetChanged();
                    }
                    manageLeaseAdapter.setItemClick(new BjManageAdapter.getItemClick() {
                        @Override
                        public void itemserch(int postion) {
                            Intent intent = new Intent(getContext(), BjMangeDetailActivity.class);
                            intent.putExtra("orderid",leaselist.get(postion).getId());
                            // Request code 1000 is matched in onActivityResult, which reloads the
                            // list when the detail screen returns RESULT_OK.
                            startActivityForResult(intent,1000);
                        }

                        @Override
                        public void itemcallphone(int postion) {
                            // A row without a customer phone shows a toast and does not open the
                            // call dialog.
                            if(!TextUtils.isEmpty(leaselist.get(postion).getCustoms_phone())){
                                callpop(leaselist.get(postion).getCustoms_phone(),"是否拨打联系电话");
                            }else{
                                showToast("无联系方式");
                            }

                        }
                    });


                }else {
                    if(isnull){
                        allclientrv.setVisibility(View.GONE);
                        managenull.setVisibility(View.VISIBLE);
                    }else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();

            }
        },1,wbcreattime,wbovertime,String.valueOf(houseid),page,limit);
    }

    //获取房东维保记录
    private void getlandwb() {
        // Loads landlord maintenance records for houseid and the date window. It requests 10 rows
        // per page and not limit.
        RequestUtils.getlandwblistner(getContext(), new BaseObserver<List<SweepBean>>() {
            @Override
            public void onSuccess(List<SweepBean> sweepBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if(sweepBeans!=null&&sweepBeans.size()>0){
                    managenull.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if(isrefrsh){
                        landwblist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    landwblist.addAll(sweepBeans);
                    page++;
                    if(sweepAdapter==null){
                        sweepAdapter = new SweepsAdapter(getContext(), landwblist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(sweepAdapter);
                    }else {
                        sweepAdapter.notifyDataSetChanged();
                    }
                    sweepAdapter.setCallPhone(new SweepsAdapter.CallPhoneData() {
                        @Override
                        public void positer(int index) {
                            if(!TextUtils.isEmpty(landwblist.get(index).getTaker_phone())){
                                callpop(landwblist.get(index).getTaker_phone(),"是否拨打电话");
                            }else {
                                showToast("暂无联系方式");
                            }

                        }

                        @Override
                        public void itemclick(int postion) {
                            Intent intent = new Intent(getContext(), UserCleanDetailActivity.class);
                            intent.putExtra("itemid",landwblist.get(postion).getId());
                            intent.putExtra("island",true);
                            // The detail screen is told the record type as well as its id, so one
                            // activity can show each kind of cleaning record.
                            intent.putExtra("cleantype",landwblist.get(postion).clean_record_type);
                            startActivity(intent);
                        }
                    });

                }else {
                    if(isnull){
                        allclientrv.setVisibility(View.GONE);
                        managenull.setVisibility(View.VISIBLE);
                    }else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();

            }
        },houseid,1,page,10,wbcreattime,wbovertime);
    }

    /**
     * Reloads only for the lease-detail request code and an OK result; any other result leaves the
     * list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==Activity.RESULT_OK&&requestCode==1000){
            refresh.autoRefresh();
        }
    }

    /**
     * Shared confirm-then-dial helper for list rows, where text is the dialog prompt and phone is
     * the number to call.
     */
    private void callpop(String phone,String text) {
        if(Utils.getpermissphone(getContext())){
            // Unlike the manager button, it shows no toast when the fast-click check fails or the
            // number is empty.
            if(Utils.isFastClick()&&!TextUtils.isEmpty(phone)){
                PromptDialog dialog = new PromptDialog(getContext());
                dialog.setPromptText(text,phone);
                dialog.setButtonText("取消","拨打");
                dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        callPhone(phone);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        }
    }

    //我的推荐买家
    private void getrecomnewhome() {
        // Loads the user's recommended buyers into newrecomlist and uses managenull as its empty
        // view.
        RequestUtils.myrecomnewhome(getContext(), new BaseObserver<List<RecomNewBean>>() {
            @Override
            public void onSuccess(List<RecomNewBean> recomNewBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if(recomNewBeans!=null&&recomNewBeans.size()>0){
                    managenull.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if(isrefrsh){
                        newrecomlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    newrecomlist.addAll(recomNewBeans);
                    page++;
                    if(recomnewAdapter==null){
                        recomnewAdapter = new RecomNewHomeAdapter(getContext(), newrecomlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomnewAdapter);
                    }else {
                        recomnewAdapter.notifyDataSetChanged();
                    }
                    recomnewAdapter.setItemClic(new RecomNewHomeAdapter.getItemClick() {
                        @Override
                        public void onitemclick(int index) {
                            Intent intent = new Intent(getContext(), RecomNewDetailActivity.class);
                            // The whole bean is passed as a Serializable extra, so RecomNewBean
                            // must implement Serializable or the put fails at runtime.
                            intent.putExtra("itemdata", (Serializable) newrecomlist.get(index));
                            startActivity(intent);
                        }
                    });


                }else {

                    if(isnull){
                        allclientrv.setVisibility(View.GONE);
                        managenull.setVisibility(View.VISIBLE);
                    }else {
                        refresh.setLoadmoreFinished(true);
                    }

                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();

            }
        },3,page,limit);
    }

    /**
     * Called when the user reaches the end. It calls the same loader as onRefresh but leaves page
     * and the flags alone, so the next page is appended.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if(gettitle.equals("我的推荐")){
            getrecommenddata();
        }else if(gettitle.equals("房东租约")){
            getlandorld();
        }else if(gettitle.equals("记录")){
            getlandrecover();
        }else if(gettitle.equals("我的收藏")){
            getmyrecom();
        }else if(gettitle.equals("我的推荐房源")){
            getuserrecomhome();
        }else if(gettitle.equals("平台推荐")){
            getptrecomhome();
        }else if(gettitle.equals("房源租约")){
            gethomelease();
        }else if(gettitle.equals("房东维保")){
            getlandwb();
        } else if(gettitle.equals("我的推荐买家")){
            getrecomnewhome();
        }
    }

    /**
     * Resets the paging state before loading, so the loader's reply replaces the list instead of
     * adding to it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isrefrsh = true;
        isnull = true;
        page = 1;
        // Turns load-more back on after a previous list reached its last page.
        refresh.setLoadmoreFinished(false);
        // A title that matches none of these branches loads nothing, and the refresh animation is
        // left running.
        if(gettitle.equals("我的推荐")){
            getrecommenddata();
        }else if(gettitle.equals("房东租约")){
            getlandorld();
        }else if(gettitle.equals("记录")){
            getlandrecover();
        }else if(gettitle.equals("我的收藏")){
            getmyrecom();
        }else if(gettitle.equals("我的推荐房源")){
            getuserrecomhome();
        }else if(gettitle.equals("平台推荐")){
            getptrecomhome();
        }else if(gettitle.equals("房源租约")){
            gethomelease();
        }else if(gettitle.equals("房东维保")){
            getlandwb();
        } else if(gettitle.equals("我的推荐买家")){
            getrecomnewhome();
        }

    }
}
