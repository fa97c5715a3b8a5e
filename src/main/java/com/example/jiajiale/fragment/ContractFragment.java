/*
 * A reusable list screen whose behaviour is picked by the title string given to its constructor:
 * "我的约看", "账单管理" and "居间记录" load paged server lists, and "二手房记录" shows a log list passed in by the
 * caller. onViewCreated binds the views, then initdata branches on the title and, for the paged
 * modes, calls autoRefresh. That triggers onRefresh, which resets the paging state and calls the
 * mode's loader. onLoadmore calls the same loader without resetting, so every loader shares page,
 * isnull and isrefrsh. Each loader appends results to its own list and creates its adapter once,
 * then only notifies it on later pages.
 */
package com.example.jiajiale.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.activity.BillManageActivity;
import com.example.jiajiale.activity.HomeDetailActivity;
import com.example.jiajiale.activity.ManageBillDetailActivity;
import com.example.jiajiale.adapter.AllClientAdapter;
import com.example.jiajiale.adapter.JJLogAdapter;
import com.example.jiajiale.adapter.ManagePayAdapter;
import com.example.jiajiale.adapter.MoneyListAdapter;
import com.example.jiajiale.adapter.MyLookAdapter;
import com.example.jiajiale.adapter.MyRecommendAdapter;
import com.example.jiajiale.adapter.OldLogAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.bean.JJLogBean;
import com.example.jiajiale.bean.LookBean;
import com.example.jiajiale.bean.ManageBillBean;
import com.example.jiajiale.bean.OldHomeDetailManBean;
import com.example.jiajiale.bean.RecommendBean;
import com.example.jiajiale.bean.WalletLogView_;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.picks.OnTimeSelectListener;
import com.example.jiajiale.picks.TimePickerBuilderDuan;
import com.example.jiajiale.picks.TimePickerViewDuan;
import com.example.jiajiale.view.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class ContractFragment extends BaseFragment implements OnRefreshLoadmoreListener{

    /**
     * Shared list view for the bill, intermediary-record and second-hand-record modes;
     * appointments use recomrv instead.
     */
    private RecyclerView allclientrv;
    private SmartRefreshLayout refresh;
    private AllClientAdapter clientadapter;
    private MoneyListAdapter moneyadapter;
    private List<WalletLogView_> moneylist;
    private MyRecommendAdapter recomadapter;
    private ManagePayAdapter payadapter;
    private List<ClientBean> clientlist;
    private ImageView nullimg;
    private List<RecommendBean> recomlist;

    private SlideRecyclerView recomrv;
    private MyLookAdapter mylookadapter;
    private List<LookBean> myrecomlist;
    private List<ManageBillBean> billlist;

    private JJLogAdapter jjlogadapter;
    private List<JJLogBean> jjloglist;
    private RelativeLayout jjtimelayout;

    private String serchhouse;
    private String serchnames;
    private String serchphone;

    /**
     * One-based page number sent with each request; onRefresh sets it back to 1 and every
     * non-empty response advances it by one.
     */
    private int page = 1;
    /**
     * Page size sent with every paged request.
     */
    private int limit = 20;
    /**
     * True until the current refresh cycle receives a non-empty page. An empty response then shows
     * the placeholder if this is still true, or marks load-more as finished if it is false.
     */
    private boolean isnull = true;
    /**
     * Set by onRefresh so the next non-empty response clears the old rows before appending; it is
     * cleared again right after.
     */
    private boolean isrefrsh = false;
    private String gettitle;

    private long groupid;

    /**
     * leaseid, time and status are the filters for the bill request. The hosting activity can
     * replace time later through the listener registered in initdata.
     */
    private String leaseid;
    private String time;
    private String homename;
    private int status;
    private Calendar startDate;
    private Calendar selectedDate;
    private Calendar endDate;
    /**
     * Group id sent with the intermediary-record request.
     */
    private String groupsid;
    private boolean isstatu;
    private String branch;
    /**
     * Log entries supplied by the caller for "二手房记录"; they are shown once, without paging.
     */
    private List<OldHomeDetailManBean.LogBean> loglist;

    private  TextView wbtime;
    /**
     * Start and end of the range chosen in the picker, sent to jjmesslog; both stay null until a
     * range is picked.
     */
    private String wbcreattime;
    private String wbovertime;
    private TimePickerViewDuan timePicker;
    private LinearLayout alllayout;

    /**
     * Empty-state view for the intermediary and second-hand modes; the other two modes use
     * nullimg.
     */
    private NestedScrollView managenull;

    /**
     * Constructor for bill mode; homeid is stored as leaseid and sent with every bill request.
     */
    public ContractFragment(String args,String homeid,String time,int status,String homename){
        this.gettitle = args;
        this.leaseid = homeid;
        this.time = time;
        this.status = status;
        this.homename = homename;
    }

    /**
     * Constructor for intermediary-record mode; groupid is kept as groupsid for the request.
     */
    public ContractFragment(String args,String groupid,boolean status,String branci){
        this.gettitle = args;
        this.groupsid = groupid;
        this.isstatu = status;
        this.branch = branci;
    }

    /**
     * Constructor for second-hand-record mode, which displays the given list as is.
     */
    public ContractFragment(String args,List<OldHomeDetailManBean.LogBean> list){
        this.gettitle = args;
        this.loglist = list;
    }

    public ContractFragment(String args,boolean status){
        this.gettitle = args;
        this.isstatu = status;
    }

    public ContractFragment() {

    }


    @Override
    protected int setContentView() {
        return R.layout.contract_layout;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initview must run first because initdata uses the views it finds.
        initview();
        initdata();
    }

    private void initview() {
        allclientrv = findViewById(R.id.all_clientrv);
        refresh = findViewById(R.id.refresh);
        nullimg = findViewById(R.id.nullimg);
        recomrv = findViewById(R.id.recom_rv);
        jjtimelayout = findViewById(R.id.jj_timelayout);
        wbtime = findViewById(R.id.manwb_timetv);
        alllayout = findViewById(R.id.all_layout);
        managenull = findViewById(R.id.manage_null);

        // selectedDate holds the current time and is where the picker opens.
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December, giving a picker
        // range of 1 Jan 2021 to 31 Dec 2026.
        startDate.set(2021, 0, 1);
        endDate.set(2026, 11, 31);

        // The time layout is only made visible in "居间记录" mode, so in practice this is the only
        // mode that opens the picker.
        jjtimelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtime();
            }
        });
    }

    private void initdata() {
     // Each paged mode creates its list before calling autoRefresh, because the loader reached
     // through onRefresh appends to that list.
     if (gettitle.equals("我的约看")) {
            refresh.setOnRefreshLoadmoreListener(this);
            refresh.setEnableRefresh(true);
            refresh.setEnableLoadmore(true);
            recomrv.setVisibility(View.VISIBLE);
            allclientrv.setVisibility(View.GONE);
            nullimg.setImageResource(R.drawable.mylook_null);
            myrecomlist = new ArrayList<>();
            refresh.autoRefresh();
        }
        else if (gettitle.equals("账单管理")) {
            refresh.setOnRefreshLoadmoreListener(this);
            refresh.setEnableRefresh(true);
            refresh.setEnableLoadmore(true);
            billlist = new ArrayList<>();
            refresh.autoRefresh();
            ((BillManageActivity) getActivity()).setLinstenr_dynamictwo(new BillManageActivity.SentTwoFrag() {
                @Override
                public void push() {
                    refresh.autoRefresh();
                }

                @Override
                public void listener(String position) {
                    time = position;
                    refresh.autoRefresh();
                }
            });
        } else if (gettitle.equals("居间记录")) {
            refresh.setOnRefreshLoadmoreListener(this);
            refresh.setEnableRefresh(true);
            refresh.setEnableLoadmore(true);
            alllayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            jjtimelayout.setVisibility(View.VISIBLE);
            jjloglist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("二手房记录")){
         // Pull-to-refresh and load-more are both disabled here, since the data came from the
         // constructor.
         alllayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
         refresh.setEnableRefresh(false);
         refresh.setEnableLoadmore(false);
         oldmesslog();
        }
    }

    /**
     * A new picker is built on every tap. Its callback gets the start and end joined by a comma,
     * so "a,b" shows as "a至b", stores a and b as the range, and reloads from page 1. An empty
     * result leaves the previous range in place.
     */
    private void showtime() {
        timePicker = new TimePickerBuilderDuan(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, View v) {
                if (!TextUtils.isEmpty(date)) {
                    List<String> times = Arrays.asList(date.split(","));
                    wbtime.setTextColor(Color.parseColor("#666666"));
                    wbtime.setText(times.get(0) + "至" + times.get(1));
                    wbcreattime = times.get(0);
                    wbovertime = times.get(1);
                    refresh.autoRefresh();
                }
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("请选择时间段")
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate, endDate)
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FA8614"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .isCenterLabel(false)
                .setLabel("年", "月", "日", "年", "月", "日")
                .isDialog(false)//是否显示为对话框样式
                .build();
        timePicker.show();

    }

    /**
     * Loads one page of appointments. On success both refresh indicators are stopped first, so
     * neither pull nor load-more stays spinning whatever the result.
     */
    private void getmyrecom() {

        RequestUtils.myreserv(getContext(), new BaseObserver<List<LookBean>>() {
            @Override
            public void onSuccess(List<LookBean> o) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (o != null && o.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    recomrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        myrecomlist.clear();
                    }
                    isrefrsh = false;
                    myrecomlist.addAll(o);
                    page ++;
                    // The adapter holds a reference to myrecomlist, so later pages only need a
                    // notify rather than a new adapter.
                    if (mylookadapter == null) {
                        mylookadapter = new MyLookAdapter(getContext(), myrecomlist);
                        recomrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        recomrv.setAdapter(mylookadapter);
                    }else {
                        mylookadapter.notifyDataSetChanged();
                    }

                    // The click listener is attached again after every successful page; each new
                    // one replaces the previous.
                    recomrv.setOnItemClickListener(new SlideRecyclerView.OnItemClickListener() {
                        @Override
                        public void onDeleteClick(View view, int position) {
                            // The row is removed only after the server confirms the delete. The id
                            // sent is read from myrecomlist at the tapped position when the tap
                            // happens.
                            RequestUtils.detelelook(getContext(), new MyObserver<Object>(getContext()) {
                                @Override
                                public void onSuccess(Object o) {
                                    myrecomlist.remove(position);
                                    mylookadapter.notifyDataSetChanged();
                                    showToast("删除成功");
                                    // When the last row is deleted, the whole refresh layout is
                                    // hidden and the empty image is shown.
                                    if (myrecomlist.size() == 0) {
                                        refresh.setVisibility(View.GONE);
                                        nullimg.setVisibility(View.VISIBLE);
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e, String errorMsg) {

                                }
                            },myrecomlist.get(position).getId());
                        }

                        @Override
                        public void onItemClick(View view, int position) {
                            // Opens the house detail screen for the appointment's house, passing
                            // the "普通" flag as myorpub.
                            Intent intent = new Intent(getContext(), HomeDetailActivity.class);
                            intent.putExtra("homeid",myrecomlist.get(position).getHouse().getId());
                            intent.putExtra("myorpub","普通");
                            startActivity(intent);
                        }
                    });

                }
                else {
                    // Example: page 1 returns 20 rows, so isnull becomes false and page becomes 2.
                    // If page 2 comes back empty, the else branch marks load-more finished instead
                    // of showing the placeholder.
                    if (isnull) {
                        recomrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }
                    else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // Stopping both indicators here keeps the spinner from hanging after a failed
                // request.
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        },page,limit);
    }

    /**
     * Same paging pattern as getmyrecom, filtered by leaseid, time and status. A refresh also
     * scrolls back to the top after the old rows are cleared.
     */
    private void getbilllist() {
        RequestUtils.getmanagebill(getContext(), new BaseObserver<List<ManageBillBean>>() {
            @Override
            public void onSuccess(List<ManageBillBean> o) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (o != null && o.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        billlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    billlist.addAll(o);
                    page ++;
                    if (payadapter == null) {
                        payadapter = new ManagePayAdapter(getContext(),billlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(payadapter);
                    }else {
                        payadapter.notifyDataSetChanged();
                    }
                    // Tapping a bill opens its detail screen with the bill id, this fragment's
                    // homename and ispay set to true.
                    payadapter.setItemCheck(new ManagePayAdapter.getItemChck() {
                        @Override
                        public void itemclick(int position) {
                            Intent intent = new Intent(getContext(), ManageBillDetailActivity.class);
                            intent.putExtra("billid",billlist.get(position).getId());
                            intent.putExtra("housename",homename);
                            intent.putExtra("ispay",true);
                            startActivity(intent);
                        }
                    });

                }
                else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }
                    else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        },leaseid,time,status,page,limit);
    }


    /**
     * Same paging pattern, sending the picked range (null before any pick) and groupsid. The empty
     * state uses managenull rather than nullimg.
     */
    private void jjmesslog() {
        RequestUtils.jjmesslog(getContext(), new BaseObserver<List<JJLogBean>>() {
            @Override
            public void onSuccess(List<JJLogBean> o) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (o != null && o.size() > 0) {
                    managenull.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        jjloglist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    jjloglist.addAll(o);
                    page ++;
                    if (jjlogadapter == null) {
                        jjlogadapter = new JJLogAdapter(getContext(),jjloglist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(jjlogadapter);
                    }else {
                        jjlogadapter.notifyDataSetChanged();
                    }

                }
                else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        managenull.setVisibility(View.VISIBLE);
                    }
                    else {
                        refresh.setLoadmoreFinished(true);
                    }
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        },wbcreattime,wbovertime,groupsid,page,limit);
    }

    /**
     * Builds the adapter once from loglist; a null or empty list shows the empty view instead.
     */
    private void oldmesslog() {
        if (loglist != null && loglist.size() > 0) {
            OldLogAdapter adapter = new OldLogAdapter(getContext(),loglist);
            allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
            allclientrv.setAdapter(adapter);
        }
        else {
            allclientrv.setVisibility(View.GONE);
            managenull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty because loading starts from onViewCreated through initdata.
     */
    @Override
    protected void lazyLoad() {

    }


    /**
     * Resets the shared paging state before loading: isrefrsh makes the next success replace the
     * rows, isnull lets an empty first page show the placeholder, and setLoadmoreFinished(false)
     * re-enables load-more after an earlier end. "二手房记录" has no branch because refresh is disabled
     * in that mode.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isrefrsh = true;
        isnull = true;
        page = 1;
        refresh.setLoadmoreFinished(false);
        if (gettitle.equals("我的约看")) {
            getmyrecom();
        } else if (gettitle.equals("账单管理")) {
            getbilllist();
        } else if (gettitle.equals("居间记录")) {
            jjmesslog();
        }

    }

    /**
     * No reset here, so the loader asks for the page number left by the last non-empty response
     * and appends to the existing rows.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
       if (gettitle.equals("我的约看")) {
            getmyrecom();
        } else if (gettitle.equals("账单管理")) {
            getbilllist();
        } else if (gettitle.equals("居间记录")) {
            jjmesslog();
        }
    }
}
