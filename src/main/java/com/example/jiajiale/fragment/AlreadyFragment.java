/*
 * Shows one of twelve server-backed, paged lists in a single RecyclerView, picked by the title
 * string given to a constructor. The same title chain appears in initdata, onRefresh and
 * onLoadmore, and each branch calls one fetch method. Each fetch method sends page and limit
 * through RequestUtils, then merges the result into that list's own ArrayList and adapter. The
 * fetch methods share the page, isrefrsh and isnull fields, so pull-to-refresh and load-more
 * behave the same for every list. Two lists can be filtered by a date range from the picker, and
 * items open detail screens or offer a confirm-and-call dialog.
 */
package com.example.jiajiale.fragment;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.activity.CleanDetailActivity;
import com.example.jiajiale.activity.HomeManageActivity;
import com.example.jiajiale.activity.HomeManageLandActivity;
import com.example.jiajiale.activity.MerchLeaseActivity;
import com.example.jiajiale.activity.RecomHomeDetailActivity;
import com.example.jiajiale.activity.RecomNewDetailActivity;
import com.example.jiajiale.activity.RecomendDetailActivity;
import com.example.jiajiale.activity.ShowUpActivity;
import com.example.jiajiale.activity.UserWxDetailActivity;
import com.example.jiajiale.activity.WxMangeDetailActivity;
import com.example.jiajiale.activity.WxWordDetailActivity;
import com.example.jiajiale.adapter.AllClientAdapter;
import com.example.jiajiale.adapter.CleanOrderAdapter;
import com.example.jiajiale.adapter.LandLeaseAdapter;
import com.example.jiajiale.adapter.LookLogAdapter;
import com.example.jiajiale.adapter.MoneyListAdapter;
import com.example.jiajiale.adapter.MoneyListThreeAdapter;
import com.example.jiajiale.adapter.MyRecommendAdapter;
import com.example.jiajiale.adapter.RecomHomeAdapter;
import com.example.jiajiale.adapter.RecomNewHomeAdapter;
import com.example.jiajiale.adapter.RecomPTHomeAdapter;
import com.example.jiajiale.adapter.SweepAdapter;
import com.example.jiajiale.adapter.WxClientAdapter;
import com.example.jiajiale.adapter.WxManageAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.ClearCoverBean;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.bean.LandLeaseBean;
import com.example.jiajiale.bean.LandWallBean;
import com.example.jiajiale.bean.LookLogBean;
import com.example.jiajiale.bean.RecomNewBean;
import com.example.jiajiale.bean.RecommendBean;
import com.example.jiajiale.bean.SweepBean;
import com.example.jiajiale.bean.UserRecomBean;
import com.example.jiajiale.bean.WalletLogView_;
import com.example.jiajiale.bean.WbListBean;
import com.example.jiajiale.bean.WxClientBean;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.picks.OnTimeSelectListener;
import com.example.jiajiale.picks.TimePickerBuilderDuan;
import com.example.jiajiale.picks.TimePickerViewDuan;
import com.example.jiajiale.picks.TimePickerViews;
import com.example.jiajiale.utils.DisplayrecoderUtils;
import com.example.jiajiale.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as both refresh and load-more listener for the SmartRefreshLayout. An instance must come
 * from a constructor that sets gettitle, because initdata, onRefresh and onLoadmore all call
 * gettitle.equals.
 */
public class AlreadyFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    private SmartRefreshLayout refresh;
    private RecyclerView allclientrv;
    /**
     * Next page to request, counting from 1. onRefresh resets it to 1, and each non-empty response
     * adds one, so a later load-more asks for the following page.
     */
    private int page = 1;
    /**
     * Page size sent by most fetch methods. getlandwb sends a literal 10 instead.
     */
    private int limit = 20;
    private WxManageAdapter manageLeaseAdapter;
    private SweepAdapter sweepAdapter;

    private AllClientAdapter clientadapter;
    private WxClientAdapter wxclientAdapter;
    private CleanOrderAdapter bjclientAdapter;
    private MoneyListAdapter moneyadapter;
    private MoneyListThreeAdapter threeAdapter;
    private MyRecommendAdapter recomadapter;
    private LandLeaseAdapter landadapter;
    private LookLogAdapter lookadapter;
    private RecomNewHomeAdapter recomnewAdapter;
    /**
     * nullimg is the empty-state image for the first nine list types. getrecomnewhome,
     * gethomelease and getlandwb use managenull instead. manager is the call button, shown only
     * when managerphone is non-empty.
     */
    private ImageView nullimg, manager;
    private RelativeLayout wblayout;
    private NestedScrollView managenull;
    private TextView wbtime;
    /**
     * True until a non-empty page arrives after the last refresh. An empty response while it is
     * true shows the empty-state view; an empty response while it is false means load-more reached
     * the end.
     */
    private boolean isnull = true;
    /**
     * Start and end of the range picked in showtime. They stay null until a range is picked, and
     * gethomelease and getlandwb send them as they are.
     */
    private String wbcreattime, wbovertime;
    /**
     * Selects which list this fragment shows. It must equal one of the literal titles tested in
     * initdata, or no list is created and no request is made.
     */
    private String gettitle;
    /**
     * Filled from the long argument of the first constructor. It is sent as the id by
     * getlandrecover, gethomelease (as a string) and getlandwb.
     */
    private long houseid;
    private long groupid;
    private String serchhouse, serchnames, serchphone;
    private List<SweepBean> landwblist;
    /**
     * Backing list for both the "我的推荐房源" and "平台推荐" titles. Each instance shows only one of them,
     * so they never share it at run time.
     */
    private List<UserRecomBean> recomhomelist;
    private RecomHomeAdapter recomhomeAdapter;
    private RecomPTHomeAdapter recomptAdapter;
    /**
     * Number dialed by the manager button; an empty value hides the button in initdata.
     */
    private String managerphone;
    private List<WalletLogView_> moneylist;
    private List<RecommendBean> recomlist;
    private List<WxClientBean> wxclientlist;
    private List<ClearCoverBean> bjclientlist;
    private List<ClientBean> clientlist;
    private List<LandLeaseBean> landlist;
    private List<WbListBean> leaselist;
    private List<LandWallBean> landwalletlist;
    private List<LookLogBean> looklist;
    private List<RecomNewBean> newrecomlist;

    /**
     * Set by onRefresh so the next non-empty response clears the old items before appending. Every
     * non-empty response resets it, so later load-more pages append.
     */
    private boolean isrefrsh = false;
    /**
     * Initial value and bounds given to the range picker in showtime.
     */
    private Calendar selectedDate, startDate, endDate;
    private TimePickerViews timePickerBuilder;
    private TimePickerViewDuan timePicker;
    private String groupsid;
    private boolean isstatu;
    private String branch;


    public AlreadyFragment() {

    }


    /**
     * Used for titles that need a numeric id or a manager phone. The groupid argument is stored in
     * houseid, not in the groupid field.
     */
    @SuppressLint("ValidFragment")
    public AlreadyFragment(String title, long groupid, String mangphone, boolean isstatu) {
        this.gettitle = title;
        this.houseid = groupid;
        this.managerphone = mangphone;
        this.isstatu = isstatu;
    }

    /**
     * Stores a string id and a branch value next to the title. None of the fetch methods below
     * read those two fields.
     */
    @SuppressLint("ValidFragment")
    public AlreadyFragment(String title, String groupid, boolean isstatu, String branch) {
        this.gettitle = title;
        this.groupsid = groupid;
        this.isstatu = isstatu;
        this.branch = branch;
    }

    /**
     * Enough for titles whose requests need no id; houseid then stays 0.
     */
    @SuppressLint("ValidFragment")
    public AlreadyFragment(String title, boolean isstatu) {
        this.gettitle = title;
        this.isstatu = isstatu;
    }

    /**
     * initview must run before initdata, because initdata uses refresh, wblayout and manager,
     * which initview looks up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
        initdata();
    }

    @Override
    protected int setContentView() {
        return R.layout.already_layout;
    }

    /**
     * Left empty; loading starts from onViewCreated through initdata, not through this hook.
     */
    @Override
    protected void lazyLoad() {

    }


    /**
     * Binds views and wires the refresh listener, and sets the picker's bounds once for the
     * fragment's lifetime.
     */
    private void initview() {
        allclientrv = findViewById(R.id.all_client_rv);
        refresh = findViewById(R.id.already_refresh);
        nullimg = findViewById(R.id.null_img);
        manager = findViewById(R.id.manager_phone);

        wblayout = findViewById(R.id.manwb_timelayout);
        wbtime = findViewById(R.id.manwb_timetv);
        managenull = findViewById(R.id.manage_null);

        // Registering this fragment means every refresh or load-more gesture, and every
        // autoRefresh call, reaches onRefresh or onLoadmore below.
        refresh.setOnRefreshLoadmoreListener(this);
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);

        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        // Calendar months are zero-based, so month 0 is the first month and month 11 in endDate is
        // the last one.
        startDate.set(2021, 0, 1);
        endDate.set(2026, 11, 31);
        // The range bar is visible only for "房源租约" and "房东维保", whose requests send wbcreattime and
        // wbovertime.
        wblayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showtime();
            }
        });

    }

    /**
     * Builds a new range picker on each tap, starting at selectedDate and bounded by startDate and
     * endDate. The chosen range is stored and then reloaded from page one.
     */
    private void showtime() {
        timePicker = new TimePickerBuilderDuan(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String dates, View v) {
                // An empty result leaves the stored range and the list unchanged.
                if (!TextUtils.isEmpty(dates)) {
                    // The picker result must hold a comma between the two ends. For "A,B", strarr
                    // is ["A","B"], the label reads "A至B", wbcreattime becomes "A" and wbovertime
                    // becomes "B". With no comma, get(1) throws.
                    List<String> strarr = Arrays.asList(dates.split(","));
                    wbtime.setTextColor(Color.parseColor("#666666"));
                    wbtime.setText(strarr.get(0) + "至" + strarr.get(1));
                    wbcreattime = strarr.get(0);
                    wbovertime = strarr.get(1);
                    // The range is stored before the refresh starts, so the reload through
                    // onRefresh sends the new bounds, starting again at page 1.
                    refresh.autoRefresh();
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("请选择报修时间段")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate, endDate)
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FA8614"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614")).isCenterLabel(false)
                .setLabel("年", "月", "日", "年", "月", "日").isDialog(false)
                .build();

        // Each call creates and shows a new picker, and the field keeps only the latest one.
        timePicker.show();
    }

    /**
     * Creates the backing list for the current title and starts the first load. The list must
     * exist before the response arrives, because onSuccess calls clear and addAll on it.
     */
    private void initdata() {
        // The literal titles here must match those in onRefresh and onLoadmore. An unmatched title
        // leaves every list null and triggers no request.
        if (gettitle.equals("我的推荐")) {
            recomlist = new ArrayList<>();
            // Calling autoRefresh, not the fetch method directly, goes through onRefresh, so page,
            // isnull and isrefrsh are reset first.
            refresh.autoRefresh();
        } else if (gettitle.equals("账单明细")) {
            moneylist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("房东租约")) {
            landlist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("房东账单明细")) {
            landwalletlist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("记录")) {
            looklist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("我的推荐房源")) {
            recomhomelist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("平台推荐")) {
            // Shares recomhomelist with "我的推荐房源", but getptrecomhome attaches a different adapter.
            recomhomelist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("维修订单")) {
            wxclientlist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("保洁订单")) {
            bjclientlist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("房源租约")) {
            // Shows the date-range bar only for this title and "房东维保".
            wblayout.setVisibility(View.VISIBLE);
            leaselist = new ArrayList<>();
            refresh.autoRefresh();
            ((HomeManageActivity) getActivity()).setSendone(new HomeManageActivity.SentOneFrag() {
                @Override
                public void listener(String str) {
                    refresh.autoRefresh();
                }
            });
        } else if (gettitle.equals("房东维保")) {
            wblayout.setVisibility(View.VISIBLE);
            landwblist = new ArrayList<>();
            refresh.autoRefresh();
            ((HomeManageLandActivity) getActivity()).setSendone(new HomeManageLandActivity.SentOneFrag() {
                @Override
                public void listener(String str) {
                    refresh.autoRefresh();
                }
            });
        } else if (gettitle.equals("我的推荐买家")) {
            newrecomlist = new ArrayList<>();
            refresh.autoRefresh();
        }
        // Visibility is decided once here; a later change to managerphone does not update it.
        if (!TextUtils.isEmpty(managerphone)) {
            manager.setVisibility(View.VISIBLE);
        } else {
            manager.setVisibility(View.GONE);
        }
        manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is offered only when Utils.getpermissphone returns true; otherwise
                // the tap does nothing visible here.
                if (Utils.getpermissphone(getContext())) {
                    // Both isFastClick and a non-empty number are needed. If either fails, the
                    // else branch shows the "not found" toast, including when isFastClick returns
                    // false.
                    if (Utils.isFastClick() && !TextUtils.isEmpty(managerphone)) {
                        PromptDialog dialog = new PromptDialog(getContext());
                        dialog.setPromptText("是否拨打管家电话咨询", managerphone);
                        dialog.setButtonText("取消", "拨打");
                        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // Calls are placed only after the user confirms in the dialog.
                                callPhone(managerphone);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        dialog.show();
                    } else {
                        showToast("未找到其联系方式");
                    }
                }
            }
        });
    }

    /**
     * Places the call from the fragment, shared by the manager button and callpop.
     */
    public void callPhone(String phones) {
        // ACTION_CALL places the call directly instead of opening the dialer, and the platform
        // requires the CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phones));
        startActivity(intent);
    }

    //我的推荐
    private void getrecommenddata() {
        // Fetches one page of recommendations and merges it into recomlist. The fixed arguments 2,
        // "" and "" are sent unchanged on every page.
        RequestUtils.myrecommend(getContext(), new BaseObserver<List<RecommendBean>>() {
            @Override
            public void onSuccess(List<RecommendBean> list) {
                // Both indicators are stopped on every response, because this handler serves both
                // refresh and load-more.
                refresh.finishLoadmore();
                refresh.finishRefresh();
                // A null list is treated like an empty one, so either leads to the empty-state or
                // end-of-list branch.
                if (list != null && list.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    // Records that this refresh cycle has data, so a later empty page is read as
                    // end-of-list, not as an empty screen.
                    isnull = false;
                    // Old items are dropped only when this response answers a refresh; on
                    // load-more the new page is appended.
                    if (isrefrsh) {
                        recomlist.clear();
                    }
                    isrefrsh = false;
                    recomlist.addAll(list);
                    // Example: a refresh sends page 1 and gets 20 items, so page becomes 2.
                    // Load-more then sends page 2 and gets 5, and page becomes 3. A third request
                    // returns nothing, which ends loading.
                    page++;
                    // The adapter, layout manager and item decoration are set once, and later
                    // pages only notify. Adding the decoration again would stack spacing on every
                    // page.
                    if (recomadapter == null) {
                        recomadapter = new MyRecommendAdapter(getContext(), recomlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomadapter);
                    } else {
                        recomadapter.notifyDataSetChanged();
                    }
                    // The listener is set again on every page, but it reads recomlist at click
                    // time, so a position maps to the item shown now.
                    recomadapter.setItemClick(new MyRecommendAdapter.getItemClick() {
                        @Override
                        public void postitem(int position) {
                            Intent intent = new Intent(getContext(), RecomendDetailActivity.class);
                            intent.putExtra("recomid", recomlist.get(position).getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    // An empty first page of a refresh shows the empty image. An empty later page
                    // disables further load-more until onRefresh enables it again.
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure page and the list are unchanged, so the next load-more asks for the
                // same page again.
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, 2, page, limit, "", "");

    }


    //请求账单接口
    private void getmoneylist() {
        // Same paging merge as getrecommenddata, for moneylist with MoneyListAdapter; the leading
        // 2 is sent as is.
        RequestUtils.walletlist(getContext(), new BaseObserver<List<WalletLogView_>>() {
            @Override
            public void onSuccess(List<WalletLogView_> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        moneylist.clear();
                    }
                    isrefrsh = false;
                    moneylist.addAll(list);
                    page++;
                    // This list is attached without the spacing decoration used by some of the
                    // other lists.
                    if (moneyadapter == null) {
                        moneyadapter = new MoneyListAdapter(getContext(), moneylist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(moneyadapter);
                    } else {
                        moneyadapter.notifyDataSetChanged();
                    }
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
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
        }, 2, page, limit);
    }


    //就请求租约接口
    private void getlandorld() {
        // Same paging merge for landlist. This endpoint takes page and limit first and the fixed 2
        // last.
        RequestUtils.getlandhouselease(getContext(), new BaseObserver<List<LandLeaseBean>>() {
            @Override
            public void onSuccess(List<LandLeaseBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        landlist.clear();
                    }
                    isrefrsh = false;
                    landlist.addAll(list);
                    page++;
                    if (landadapter == null) {
                        landadapter = new LandLeaseAdapter(getContext(), landlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(landadapter);
                    } else {
                        landadapter.notifyDataSetChanged();
                    }
                    // A tap opens MerchLeaseActivity with the item id and island set to true.
                    landadapter.setItemClick(new LandLeaseAdapter.getItemClick() {
                        @Override
                        public void itemserch(int position) {
                            Intent intent = new Intent(getContext(), MerchLeaseActivity.class);
                            intent.putExtra("homeid", landlist.get(position).getId());
                            intent.putExtra("island", true);
                            startActivity(intent);
                        }
                    });
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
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
        }, page, limit, 2);
    }

    //房东账单明细请求
    private void getlandwalllist() {
        // Same paging merge for landwalletlist, sending 1 where the other wallet request sends 2.
        RequestUtils.getlandwalletlist(getContext(), new BaseObserver<List<LandWallBean>>() {
            @Override
            public void onSuccess(List<LandWallBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        landwalletlist.clear();
                    }
                    isrefrsh = false;
                    landwalletlist.addAll(list);
                    page++;
                    if (threeAdapter == null) {
                        threeAdapter = new MoneyListThreeAdapter(getContext(), landwalletlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(threeAdapter);
                    } else {
                        threeAdapter.notifyDataSetChanged();
                    }
                    // A tap only shows the item's flow-project text as a toast and opens no
                    // screen.
                    threeAdapter.setItemClick(new MoneyListThreeAdapter.getItemClick() {
                        @Override
                        public void click(int position) {
                            showToast(landwalletlist.get(position).getFlow_project_str());
                        }
                    });
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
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
        }, 1, page, limit);
    }

    //租约回收记录请求
    private void getlandrecover() {
        // Same paging merge for looklist, filtered by houseid. That is 0 unless the first
        // constructor supplied an id.
        RequestUtils.landbilllist(getContext(), new BaseObserver<List<LookLogBean>>() {
            @Override
            public void onSuccess(List<LookLogBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        looklist.clear();
                    }
                    isrefrsh = false;
                    looklist.addAll(list);
                    page++;
                    if (lookadapter == null) {
                        lookadapter = new LookLogAdapter(getContext(), looklist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(lookadapter);
                    } else {
                        lookadapter.notifyDataSetChanged();
                    }

                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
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
        }, houseid, page, limit);
    }

    //我的推荐看房记录房源接口
    private void getuserrecomhome() {
        // Same paging merge for recomhomelist with RecomHomeAdapter. A tap opens
        // RecomHomeDetailActivity with the item id.
        RequestUtils.userRecomHomeList(getContext(), new BaseObserver<List<UserRecomBean>>() {
            @Override
            public void onSuccess(List<UserRecomBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        recomhomelist.clear();
                    }
                    isrefrsh = false;
                    recomhomelist.addAll(list);
                    page++;
                    if (recomhomeAdapter == null) {
                        recomhomeAdapter = new RecomHomeAdapter(getContext(), recomhomelist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomhomeAdapter);
                    } else {
                        recomhomeAdapter.notifyDataSetChanged();
                    }
                    // A lambda works here because the listener type takes just a position; it
                    // reads recomhomelist at click time.
                    recomhomeAdapter.setItemClic(position -> {
                        Intent intent = new Intent(getContext(), RecomHomeDetailActivity.class);
                        intent.putExtra("recomid", recomhomelist.get(position).getId());
                        startActivity(intent);
                    });
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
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
        }, 2, page, limit, "", "");
    }

    //平台推荐房源
    private void getptrecomhome() {
        // Same paging merge into recomhomelist, but from the platform endpoint and with
        // RecomPTHomeAdapter.
        RequestUtils.PTRecomHomeList(getContext(), new BaseObserver<List<UserRecomBean>>() {
            @Override
            public void onSuccess(List<UserRecomBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        recomhomelist.clear();
                    }
                    isrefrsh = false;
                    recomhomelist.addAll(list);
                    page++;
                    if (recomptAdapter == null) {
                        // A fragment shows either this list or "我的推荐房源", so reusing recomhomelist
                        // never mixes their items.
                        recomptAdapter = new RecomPTHomeAdapter(getContext(), recomhomelist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomptAdapter);
                    } else {
                        recomptAdapter.notifyDataSetChanged();
                    }
                    recomptAdapter.setItemClic(position -> {
                        Intent intent = new Intent(getContext(), RecomHomeDetailActivity.class);
                        intent.putExtra("recomid", recomhomelist.get(position).getId());
                        // The recompt extra tells RecomHomeDetailActivity the item came from this
                        // list; otherwise the intent matches the one in getuserrecomhome.
                        intent.putExtra("recompt", true);
                        startActivity(intent);
                    });
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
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
        }, 2, page, limit, "", "");
    }

    //维修订单
    private void getwxlist() {
        // Same paging merge for wxclientlist. The item listener has two callbacks: open the detail
        // screen, or offer a call to the customer.
        RequestUtils.getwxlist(getContext(), new BaseObserver<List<WxClientBean>>() {
            @Override
            public void onSuccess(List<WxClientBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        wxclientlist.clear();
                    }
                    isrefrsh = false;
                    wxclientlist.addAll(list);
                    page++;
                    if (wxclientAdapter == null) {
                        wxclientAdapter = new WxClientAdapter(getContext(), wxclientlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(wxclientAdapter);
                    } else {
                        wxclientAdapter.notifyDataSetChanged();
                    }
                    wxclientAdapter.setItemClick(new WxClientAdapter.getItemClick() {
                        @Override
                        public void itemserch(int position) {
                            Intent intent = new Intent(getContext(), WxWordDetailActivity.class);
                            intent.putExtra("recomid", wxclientlist.get(position).getId());
                            // Opened for a result with code 600. onActivityResult reloads only for
                            // code 1000, so returning from this screen does not refresh the list.
                            startActivityForResult(intent, 600);
                        }

                        @Override
                        public void itemcallphone(int position) {
                            // The number is passed on unchecked here; callpop shows nothing when
                            // it is empty.
                            callpop(wxclientlist.get(position).getCustoms_phone(), "是否拨打用户电话");
                        }
                    });
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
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
        }, 2, page, limit, "", "");
    }

    //保洁订单
    private void getbjlist() {
        // Same paging merge for bjclientlist, scrolling back to the top when a refresh replaces
        // the items.
        RequestUtils.getbjlist(getContext(), new BaseObserver<List<ClearCoverBean>>() {
            @Override
            public void onSuccess(List<ClearCoverBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        bjclientlist.clear();
                        // After a refresh clears the list, the view returns to the first position
                        // instead of keeping the old scroll offset.
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    bjclientlist.addAll(list);
                    page++;
                    if (bjclientAdapter == null) {
                        bjclientAdapter = new CleanOrderAdapter(getContext(), bjclientlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(bjclientAdapter);
                    } else {
                        bjclientAdapter.notifyDataSetChanged();
                    }
                    bjclientAdapter.setItemClick(new CleanOrderAdapter.getItemClick() {
                        @Override
                        public void callphone(int position) {
                            // An empty customer phone shows a toast instead of a dialog.
                            if (!TextUtils.isEmpty(bjclientlist.get(position).customs_phone)) {
                                callpop(bjclientlist.get(position).customs_phone, "是否拨打用户电话");
                            } else {
                                showToast("无联系方式");
                            }
                        }

                        @Override
                        public void itemclick(int position) {
                            // Routing: record type 0 opens CleanDetailActivity without a result.
                            // Otherwise stage 1 opens ShowUpActivity, and stage 2 or 3 opens
                            // CleanDetailActivity, both for result 1000. Any other stage opens
                            // nothing.
                            if (bjclientlist.get(position).getClean_record_type() == 0) {
                                Intent intent = new Intent(getContext(), CleanDetailActivity.class);
                                intent.putExtra("houseid", bjclientlist.get(position).getId());
                                startActivity(intent);
                            } else {
                                if (bjclientlist.get(position).getStage() == 1) {
                                    Intent intent = new Intent(getContext(), ShowUpActivity.class);
                                    intent.putExtra("homeid", bjclientlist.get(position).getId());
                                    // ShowUpActivity gets the cover, info text, clean type and
                                    // source, besides the id.
                                    intent.putExtra("homeimg", bjclientlist.get(position).getHouse_cover());
                                    intent.putExtra("hometitle", bjclientlist.get(position).getHouse_info());
                                    intent.putExtra("havatype", bjclientlist.get(position).getClean_type());
                                    intent.putExtra("homesoure", bjclientlist.get(position).getSource());
                                    startActivityForResult(intent, 1000);
                                } else if (bjclientlist.get(position).getStage() == 2 || bjclientlist.get(position).getStage() == 3) {
                                    Intent intent = new Intent(getContext(), CleanDetailActivity.class);
                                    intent.putExtra("houseid", bjclientlist.get(position).getId());
                                    startActivityForResult(intent, 1000);
                                }
                            }
                        }
                    });
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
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
        }, 2, page, limit, "", "");
    }

    //房源租约列表
    private void gethomelease() {
        // Fetches lease pages filtered by the picked range and houseid. It uses managenull as its
        // empty view and scrolls to the top when a refresh replaces the items.
        RequestUtils.getwxmanagelist(getContext(), new BaseObserver<List<WbListBean>>() {
            @Override
            public void onSuccess(List<WbListBean> wbListBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (wbListBeans != null && wbListBeans.size() > 0) {
                    // This list uses managenull, not nullimg, as its empty view.
                    managenull.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        leaselist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    leaselist.addAll(wbListBeans);
                    page++;
                    if (manageLeaseAdapter == null) {
                        manageLeaseAdapter = new WxManageAdapter(getContext(), leaselist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(manageLeaseAdapter);
                    } else {
                        manageLeaseAdapter.notifyDataSetChanged();
                    }
                    // Detail opens for result 1000, so a RESULT_OK return reloads through
                    // onActivityResult. A call is offered only when the item has a phone.
                    manageLeaseAdapter.setItemClick(new WxManageAdapter.getItemClick() {
                        @Override
                        public void itemserch(int position) {
                            Intent intent = new Intent(getContext(), WxMangeDetailActivity.class);
                            intent.putExtra("orderid", leaselist.get(position).getId());
                            startActivityForResult(intent, 1000);
                        }

                        @Override
                        public void itemcallphone(int position) {
                            if (!TextUtils.isEmpty(leaselist.get(position).getCustoms_phone())) {
                                callpop(leaselist.get(position).getCustoms_phone(), "是否拨打联系电话");
                            } else {
                                showToast("无联系方式");
                            }
                        }
                    });
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        managenull.setVisibility(View.VISIBLE);
                    } else {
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
        }, 0, wbcreattime, wbovertime, String.valueOf(houseid), page, limit);
    }

    //房东维保订单
    private void getlandwb() {
        // Same paging merge for landwblist with SweepAdapter. It sends a page size of 10 instead
        // of limit, then the date range.
        RequestUtils.getlandwblistner(getContext(), new BaseObserver<List<SweepBean>>() {
            @Override
            public void onSuccess(List<SweepBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    managenull.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        landwblist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    landwblist.addAll(list);
                    page++;
                    if (sweepAdapter == null) {
                        sweepAdapter = new SweepAdapter(getContext(), landwblist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(sweepAdapter);
                    } else {
                        sweepAdapter.notifyDataSetChanged();
                    }
                    sweepAdapter.setCallPhone(new SweepAdapter.CallPhoneData() {
                        @Override
                        public void positer(int payment) {
                            // The parameter named payment is the row position; an empty taker
                            // phone shows a toast instead of the dialog.
                            if (!TextUtils.isEmpty(landwblist.get(payment).getTaker_phone())) {
                                callpop(landwblist.get(payment).getTaker_phone(), "是否拨打电话");
                            } else {
                                showToast("暂无联系方式");
                            }
                        }

                        @Override
                        public void itemclick(int position) {
                            // UserWxDetailActivity receives the item id and island set to true,
                            // and is started without a result.
                            Intent intent = new Intent(getContext(), UserWxDetailActivity.class);
                            intent.putExtra("itemid", landwblist.get(position).getId());
                            intent.putExtra("island", true);
                            startActivity(intent);
                        }
                    });
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        managenull.setVisibility(View.VISIBLE);
                    } else {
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
        }, houseid, 0, page, 10, wbcreattime, wbovertime);
    }

    //我的推荐买家
    private void getrecomnewhome() {
        // Same paging merge for newrecomlist, with managenull as empty view and a scroll to the
        // top after refresh.
        RequestUtils.myrecomnewhome(getContext(), new BaseObserver<List<RecomNewBean>>() {
            @Override
            public void onSuccess(List<RecomNewBean> list) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (list != null && list.size() > 0) {
                    managenull.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        newrecomlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    newrecomlist.addAll(list);
                    page++;
                    if (recomnewAdapter == null) {
                        recomnewAdapter = new RecomNewHomeAdapter(getContext(), newrecomlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomnewAdapter);
                    } else {
                        recomnewAdapter.notifyDataSetChanged();
                    }
                    recomnewAdapter.setItemClic(new RecomNewHomeAdapter.getItemClick() {
                        @Override
                        public void onitemclick(int position) {
                            Intent intent1 = new Intent(getContext(), RecomNewDetailActivity.class);
                            // The whole bean is passed as an extra. The cast succeeds only if
                            // RecomNewBean implements Serializable.
                            intent1.putExtra("itemdata", (Serializable) newrecomlist.get(position));
                            startActivity(intent1);
                        }
                    });
                } else {
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        managenull.setVisibility(View.VISIBLE);
                    } else {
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
        }, 2, page, limit);
    }


    /**
     * Unlike onRefresh, nothing is reset here: page already points past the last loaded page, and
     * isrefrsh is false, so results are appended.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (gettitle.equals("我的推荐")) {
            getrecommenddata();
        } else if (gettitle.equals("账单明细")) {
            getmoneylist();
        } else if (gettitle.equals("房东租约")) {
            getlandorld();
        } else if (gettitle.equals("房东账单明细")) {
            getlandwalllist();
        } else if (gettitle.equals("记录")) {
            getlandrecover();
        } else if (gettitle.equals("我的推荐房源")) {
            getuserrecomhome();
        } else if (gettitle.equals("平台推荐")) {
            getptrecomhome();
        } else if (gettitle.equals("维修订单")) {
            getwxlist();
        } else if (gettitle.equals("保洁订单")) {
            getbjlist();
        } else if (gettitle.equals("房源租约")) {
            gethomelease();
        } else if (gettitle.equals("房东维保")) {
            getlandwb();
        } else if (gettitle.equals("我的推荐买家")) {
            getrecomnewhome();
        }
    }

    /**
     * Starts loading again from page one for the current title. The resets come before the
     * dispatch because each fetch method reads page when it builds its request.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Together these make the first non-empty response replace the list, and an empty one show
        // the empty view.
        isrefrsh = true;
        isnull = true;
        page = 1;
        // Re-enables load-more after an earlier empty page disabled it.
        refresh.setLoadmoreFinished(false);
        if (gettitle.equals("我的推荐")) {
            getrecommenddata();
        } else if (gettitle.equals("账单明细")) {
            getmoneylist();
        } else if (gettitle.equals("房东租约")) {
            getlandorld();
        } else if (gettitle.equals("房东账单明细")) {
            getlandwalllist();
        } else if (gettitle.equals("记录")) {
            getlandrecover();
        } else if (gettitle.equals("我的推荐房源")) {
            getuserrecomhome();
        } else if (gettitle.equals("平台推荐")) {
            getptrecomhome();
        } else if (gettitle.equals("维修订单")) {
            getwxlist();
        } else if (gettitle.equals("保洁订单")) {
            getbjlist();
        } else if (gettitle.equals("房源租约")) {
            gethomelease();
        } else if (gettitle.equals("房东维保")) {
            getlandwb();
        } else if (gettitle.equals("我的推荐买家")) {
            getrecomnewhome();
        }
    }

    /**
     * Shows a confirm dialog titled tvtitle, then dials phones if the user confirms. It shows
     * nothing when the permission check, isFastClick or the number fails.
     */
    private void callpop(String phones, String tvtitle) {
        if (Utils.getpermissphone(getContext())) {
            // Unlike the manager button, no toast is shown here when the check fails.
            if (Utils.isFastClick() && !TextUtils.isEmpty(phones)) {
                PromptDialog dialog = new PromptDialog(getContext());
                dialog.setPromptText(tvtitle, phones);
                dialog.setButtonText("取消", "拨打");
                dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        callPhone(phones);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Reloads the list after a detail screen opened with request code 1000 returns RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                // Going through autoRefresh resets paging, so the reloaded first page replaces the
                // items shown.
                refresh.autoRefresh();
            }
        }
    }
}
