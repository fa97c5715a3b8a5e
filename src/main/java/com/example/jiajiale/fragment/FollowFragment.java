/*
 * Shows one paged list inside a pull-to-refresh layout, and the title string given to the
 * constructor picks which list it is. The same title is matched in initdata, onRefresh and
 * onLoadmore, and each match calls exactly one loader method. Each loader sends the shared page
 * and limit to a RequestUtils endpoint. On a non-empty reply it appends the rows to that title's
 * list, builds the adapter the first time and notifies it on later calls, then advances page. The
 * fields page, isrefrsh and isnull are shared by all loaders: onRefresh resets them and the
 * success handlers update them. Phone numbers are dialled directly, but only after a permission
 * check and a confirmation dialog.
 */
package com.example.jiajiale.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.activity.BillManageActivity;
import com.example.jiajiale.activity.CleanDetailActivity;
import com.example.jiajiale.activity.MerchLeaseActivity;
import com.example.jiajiale.activity.MyBillActivity;
import com.example.jiajiale.activity.RecomHomeDetailActivity;
import com.example.jiajiale.activity.RecomNewDetailActivity;
import com.example.jiajiale.activity.RecomendDetailActivity;
import com.example.jiajiale.activity.ShowUpActivity;
import com.example.jiajiale.activity.WxWordDetailActivity;
import com.example.jiajiale.adapter.AllClientAdapter;
import com.example.jiajiale.adapter.CleanOrderAdapter;
import com.example.jiajiale.adapter.LandLeaseAdapter;
import com.example.jiajiale.adapter.LookLogAdapter;
import com.example.jiajiale.adapter.ManLeaseAdapter;
import com.example.jiajiale.adapter.MoneyListAdapter;
import com.example.jiajiale.adapter.MoneyListThreeAdapter;
import com.example.jiajiale.adapter.MyRecommendAdapter;
import com.example.jiajiale.adapter.RecomHomeAdapter;
import com.example.jiajiale.adapter.RecomNewHomeAdapter;
import com.example.jiajiale.adapter.RecomPTHomeAdapter;
import com.example.jiajiale.adapter.WxClientAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.ClearCoverBean;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.bean.LandLeaseBean;
import com.example.jiajiale.bean.LandWallBean;
import com.example.jiajiale.bean.LookLogBean;
import com.example.jiajiale.bean.ManLeaseBean;
import com.example.jiajiale.bean.RecomNewBean;
import com.example.jiajiale.bean.RecommendBean;
import com.example.jiajiale.bean.UserRecomBean;
import com.example.jiajiale.bean.WalletLogView_;
import com.example.jiajiale.bean.WxClientBean;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.utils.DisplayrecoderUtils;
import com.example.jiajiale.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the refresh and load-more listener, so every fetch is started by the refresh
 * layout, either through autoRefresh or through a user gesture.
 */
public class FollowFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    /**
     * The single RecyclerView that every loader binds its adapter to. Because the title fixes
     * which loader runs, one fragment instance only ever binds one adapter here.
     */
    private RecyclerView allclientrv;
    private AllClientAdapter clientadapter;
    /**
     * nullimg is the empty-state image used by most titles. manager is the call button, which
     * initdata shows only when managerphone is non-empty.
     */
    private ImageView nullimg, manager;
    /**
     * The empty-state view used by gethomelease and getrecomnewhome in place of nullimg.
     */
    private NestedScrollView managenull;
    private List<ManLeaseBean> leaselist;
    private LandLeaseAdapter landadapter;
    private List<LandLeaseBean> landlist;
    private List<LandWallBean> landwalletlist;
    private MoneyListThreeAdapter threeAdapter;
    private LookLogAdapter lookadapter;
    private List<LookLogBean> looklist;
    private RecomHomeAdapter recomhomeAdapter;
    private RecomPTHomeAdapter recomptAdapter;
    /**
     * Shared by the 我的推荐房源 and 平台推荐 titles. Only one of those titles applies per instance, so only
     * RecomHomeAdapter or RecomPTHomeAdapter ever holds it.
     */
    private List<UserRecomBean> recomhomelist;
    private List<ClientBean> clientlist;
    private List<RecommendBean> recomlist;
    private MyRecommendAdapter recomadapter;
    private RecomNewHomeAdapter recomnewAdapter;
    private List<RecomNewBean> newrecomlist;
    private MoneyListAdapter moneyadapter;
    private List<WalletLogView_> moneylist;

    private List<WxClientBean> wxclientlist;
    private WxClientAdapter wxclientAdapter;
    private CleanOrderAdapter bjclientAdapter;
    private List<ClearCoverBean> bjclientlist;
    private ManLeaseAdapter manageLeaseAdapter;
    private SmartRefreshLayout refresh;
    /**
     * gettitle picks the list and the loader. It is compared with equals in initdata, onRefresh
     * and onLoadmore, so it must be non-null before the view is created.
     */
    private String gettitle, serchnames, serchhouse, serchphone;
    /**
     * page is the next page to request. It starts at 1, rises by one after each non-empty reply
     * and goes back to 1 in onRefresh. limit stays 20 and is sent with every request as the page
     * size.
     */
    private int page = 1, limit = 20;
    /**
     * Read by getlandrecover, and by gethomelease, which sends it as a decimal string. The lease
     * click handlers also pass it on as the home id.
     */
    private long houseid;
    private long groupid;
    /**
     * isnull stays true until a page arrives after a refresh; it decides whether an empty reply
     * shows the empty view or ends paging. isrefrsh is set by onRefresh and cleared by the next
     * success, which clears the old rows first. isstatu and islight pick the gethomelease
     * endpoint.
     */
    private boolean isnull = true, isrefrsh = false, isstatu, islight = false;
    /**
     * The four house text fields are only forwarded to BillManageActivity from the non-isstatu
     * lease branch. managerphone is the number behind the manager button.
     */
    private String housename, housesize, housetype, houseup, managerphone, groupsid, branch;

    public FollowFragment() {
    }

    /**
     * Used for house lease lists. islight keeps its default of false here, so when isstatu is true
     * gethomelease calls landhomelight.
     */
    public FollowFragment(String title, long houseid, String housename, String housesize, String housetype, String houseup, boolean isstatu) {
        this.gettitle = title;
        this.houseid = houseid;
        this.housename = housename;
        this.housesize = housesize;
        this.housetype = housetype;
        this.houseup = houseup;
        this.isstatu = isstatu;
    }

    /**
     * Same as the seven-argument form, but it also sets islight. With isstatu and islight both
     * true, gethomelease calls landhomeitem instead.
     */
    public FollowFragment(String title, long houseid, String housename, String housesize, String housetype, String houseup, boolean isstatu, boolean islight) {
        this.gettitle = title;
        this.houseid = houseid;
        this.housename = housename;
        this.housesize = housesize;
        this.housetype = housetype;
        this.houseup = houseup;
        this.isstatu = isstatu;
        this.islight = islight;
    }

    /**
     * Sets only the title and isstatu. houseid stays 0 and managerphone stays null, so the manager
     * button is hidden.
     */
    public FollowFragment(String gettitle, boolean isstatu) {
        this.gettitle = gettitle;
        this.isstatu = isstatu;
    }

    public FollowFragment(String gettitle, String groupsid, boolean isstatu, String branch) {
        this.gettitle = gettitle;
        this.groupsid = groupsid;
        this.isstatu = isstatu;
        this.branch = branch;
    }

    /**
     * A non-empty managerphone makes the manager button visible. houseid supplies the id that
     * getlandrecover sends for the 记录 title.
     */
    public FollowFragment(String gettitle, long houseid, String managerphone) {
        this.gettitle = gettitle;
        this.houseid = houseid;
        this.managerphone = managerphone;
    }

    /**
     * The layout must contain allclient_rv, refrsh, nulls_img, manager_phone and manage_null,
     * because initview looks up each of them.
     */
    @Override
    protected int setContentView() {
        return R.layout.follow_layout;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initview has to run before initdata, because initdata calls autoRefresh on refresh and
        // sets up the manager button, and both views are only assigned in initview.
        super.onViewCreated(view, savedInstanceState);
        initview();
        initdata();
    }

    private void initview() {
        allclientrv = findViewById(R.id.allclient_rv);
        refresh = findViewById(R.id.refrsh);
        nullimg = findViewById(R.id.nulls_img);
        manager = findViewById(R.id.manager_phone);
        managenull = findViewById(R.id.manage_null);
        // Without this listener neither autoRefresh nor a pull gesture would reach onRefresh or
        // onLoadmore, and no loader would ever run.
        refresh.setOnRefreshLoadmoreListener(this);
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);
    }

    private void initdata() {
        // Each branch creates only its own list, so every other list stays null. A loader must
        // therefore only run for its matching title. autoRefresh starts the refresh, which reaches
        // onRefresh, sets page to 1 and fetches the first page. A title that matches no branch
        // creates no list and starts no fetch.
        if (gettitle.equals("我的推荐")) {
            recomlist = new ArrayList<>();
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
            recomhomelist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("维修订单")) {
            wxclientlist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("保洁订单")) {
            bjclientlist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("房源租约")) {
            leaselist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("我的推荐买家")) {
            newrecomlist = new ArrayList<>();
            refresh.autoRefresh();
        }
        // The button is only shown when a manager number was passed in through the three-argument
        // constructor.
        if (!TextUtils.isEmpty(managerphone)) {
            manager.setVisibility(View.VISIBLE);
        } else {
            manager.setVisibility(View.GONE);
        }
        manager.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the phone permission check returns false, nothing else happens and no toast
                // is shown.
                if (Utils.getpermissphone(getContext())) {
                    // Both the fast-click check and the non-empty number must pass before the
                    // dialog opens. If either one fails, the same "no contact" toast is shown.
                    if (Utils.isFastClick() && !TextUtils.isEmpty(managerphone)) {
                        PromptDialog dialog = new PromptDialog(getContext());
                        dialog.setPromptText("是否拨打管家电话咨询", managerphone);
                        dialog.setButtonText("取消", "拨打");
                        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // Dials only when the user presses the confirm button; the cancel
                                // button does nothing.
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

    public void callPhone(String phoneNum) {
        // ACTION_CALL places the call directly rather than opening the dialer with the number
        // filled in. It needs the CALL_PHONE permission, which is why callers check
        // Utils.getpermissphone first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    //个人推荐
    private void getrecommenddata() {
        // Sends 1, page, limit and two empty strings. page is read when this call is built, so
        // onRefresh must reset it before calling here.
        RequestUtils.myrecommend(getContext(), new BaseObserver<List<RecommendBean>>() {
            @Override
            public void onSuccess(List<RecommendBean> recommendBeans) {
                // Both indicators are stopped, because the same handler serves a pull refresh and
                // a load more and either one may be the one running.
                refresh.finishLoadmore();
                refresh.finishRefresh();
                if (recommendBeans != null && recommendBeans.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    // Once one page has arrived, a later empty reply means there are no more pages
                    // rather than an empty list.
                    isnull = false;
                    // On a refresh the old rows are dropped first, so page 1 replaces the list
                    // instead of adding to it.
                    if (isrefrsh) {
                        recomlist.clear();
                    }
                    isrefrsh = false;
                    recomlist.addAll(recommendBeans);
                    // Example with limit 20: page 1 returns 20 rows, so page becomes 2. A load
                    // more returns 5 rows, so the list holds 25 and page becomes 3. The next reply
                    // is empty and isnull is false, so load more is marked finished.
                    page++;
                    // The adapter is built only once and bound to the same recomlist object. Later
                    // pages just clear or add to that object and notify, so the list must never be
                    // replaced with a new one.
                    if (recomadapter == null) {
                        recomadapter = new MyRecommendAdapter(getContext(), recomlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        // The spacing decoration is added only when the adapter is first created;
                        // adding it again on every page would stack the gaps.
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomadapter);
                    } else {
                        recomadapter.notifyDataSetChanged();
                    }
                    // The click handler is set again on every success. It reads recomlist when
                    // clicked, so the position always matches the current rows.
                    recomadapter.setItemClick(new MyRecommendAdapter.getItemClick() {
                        @Override
                        public void postitem(int position) {
                            Intent intent = new Intent(getContext(), RecomendDetailActivity.class);
                            intent.putExtra("recomid", recomlist.get(position).getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    // An empty first page hides the list and shows the empty image. An empty later
                    // page only stops further load-more attempts.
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
                // page is not advanced on failure, so the next attempt asks for the same page. If
                // a refresh failed, isrefrsh stays true and the next success still clears the old
                // rows.
                showToast(errorMsg);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, 1, page, limit, "", "");
    }

    //账单明细
    private void getmoneylist() {
        // Sends 1, page, limit. Unlike the other loaders this list sets no click handler and adds
        // no spacing decoration.
        RequestUtils.walletlist(getContext(), new BaseObserver<List<WalletLogView_>>() {
            @Override
            public void onSuccess(List<WalletLogView_> walletLogViews) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (walletLogViews != null && walletLogViews.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        moneylist.clear();
                    }
                    isrefrsh = false;
                    moneylist.addAll(walletLogViews);
                    page++;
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
        }, 1, page, limit);
    }

    //房东租约列表
    private void getlandorld() {
        // The order of the arguments differs from the other loaders: page and limit come first and
        // the 1 comes last.
        RequestUtils.getlandhouselease(getContext(), new BaseObserver<List<LandLeaseBean>>() {
            @Override
            public void onSuccess(List<LandLeaseBean> landLeaseBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (landLeaseBeans != null && landLeaseBeans.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        landlist.clear();
                    }
                    isrefrsh = false;
                    landlist.addAll(landLeaseBeans);
                    page++;
                    if (landadapter == null) {
                        landadapter = new LandLeaseAdapter(getContext(), landlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(landadapter);
                    } else {
                        landadapter.notifyDataSetChanged();
                    }
                    // Opens MerchLeaseActivity with the row's id as homeid, and sets island to
                    // true.
                    landadapter.setItemClick(new LandLeaseAdapter.getItemClick() {
                        @Override
                        public void itemserch(int position) {
                            Intent intent=new Intent(getContext(), MerchLeaseActivity.class);
                            intent.putExtra("homeid",landlist.get(position).getId());
                            intent.putExtra("island",true);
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
        }, page, limit, 1);
    }

    //房东账单明细列表
    private void getlandwalllist() {
        // The list comes from getlandwalletlist with 2, page, limit, and MoneyListThreeAdapter
        // displays it.
        RequestUtils.getlandwalletlist(getContext(), new BaseObserver<List<LandWallBean>>() {
            @Override
            public void onSuccess(List<LandWallBean> landWallBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (landWallBeans != null && landWallBeans.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        landwalletlist.clear();
                    }
                    isrefrsh = false;
                    landwalletlist.addAll(landWallBeans);
                    page++;
                    if (threeAdapter == null) {
                        threeAdapter = new MoneyListThreeAdapter(getContext(), landwalletlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(threeAdapter);
                    } else {
                        threeAdapter.notifyDataSetChanged();
                    }
                    threeAdapter.setItemClick(new MoneyListThreeAdapter.getItemClick() {
                        @Override
                        public void click(int position) {
                            // An amount_type of 0 only shows the row's flow project text. Any
                            // other value opens MyBillActivity for the row's summary.
                            if (landwalletlist.get(position).getAmount_type() == 0) {
                                showToast(landwalletlist.get(position).getFlow_project_str());
                            } else {
                                Intent intent = new Intent(getContext(), MyBillActivity.class);
                                intent.putExtra("island", true);
                                intent.putExtra("islandone",true);
                                intent.putExtra("islandhomeid", landwalletlist.get(position).summary);
                                intent.putExtra("islandname", true);
                                // The month key joins the year with the first two characters of
                                // collect_time_md. A year Y and an md of "MMxx" give "Y-MM". md
                                // must have at least two characters, or substring throws.
                                intent.putExtra("islandtime", landwalletlist.get(position).getCollect_time_y() + "-" + landwalletlist.get(position).getCollect_time_md().substring(0, 2));
                                startActivity(intent);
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
        }, 2, page, limit);
    }

    //房东浏览记录
    private void getlandrecover() {
        // Sends the houseid from the constructor with page and limit. This loader runs only for
        // the 记录 title.
        RequestUtils.landleaselist(getContext(), new BaseObserver<List<LookLogBean>>() {
            @Override
            public void onSuccess(List<LookLogBean> lookLogBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (lookLogBeans != null && lookLogBeans.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        looklist.clear();
                    }
                    isrefrsh = false;
                    looklist.addAll(lookLogBeans);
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

    //个人房源推荐
    private void getuserrecomhome() {
        // Sends 1, page, limit and two empty strings. It fills recomhomelist, which it shares with
        // getptrecomhome.
        RequestUtils.userRecomHomeList(getContext(), new BaseObserver<List<UserRecomBean>>() {
            @Override
            public void onSuccess(List<UserRecomBean> userRecomBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (userRecomBeans != null && userRecomBeans.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        recomhomelist.clear();
                    }
                    isrefrsh = false;
                    recomhomelist.addAll(userRecomBeans);
                    page++;
                    if (recomhomeAdapter == null) {
                        recomhomeAdapter = new RecomHomeAdapter(getContext(), recomhomelist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomhomeAdapter);
                    } else {
                        recomhomeAdapter.notifyDataSetChanged();
                    }
                    // Opens RecomHomeDetailActivity with the row's id as recomid. No recompt extra
                    // is set, which is how the detail screen can tell this list apart from the
                    // platform list.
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
        }, 1, page, limit, "", "");
    }

    /**
     * Like getuserrecomhome, but it uses the PTRecomHomeList endpoint and RecomPTHomeAdapter. It
     * writes into the same recomhomelist.
     */
    private void getptrecomhome() {
        RequestUtils.PTRecomHomeList(getContext(), new BaseObserver<List<UserRecomBean>>() {
            @Override
            public void onSuccess(List<UserRecomBean> userRecomBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (userRecomBeans != null && userRecomBeans.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        recomhomelist.clear();
                    }
                    isrefrsh = false;
                    recomhomelist.addAll(userRecomBeans);
                    page++;
                    if (recomptAdapter == null) {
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
                        // The recompt flag marks the detail screen as opened from the platform
                        // list.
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
        }, 1, page, limit, "", "");
    }


    //维修订单
    private void getwxlist() {
        // Fills wxclientlist from getwxlist, using the same 1, page, limit and two empty strings
        // as the recommend loaders.
        RequestUtils.getwxlist(getContext(), new BaseObserver<List<WxClientBean>>() {
            @Override
            public void onSuccess(List<WxClientBean> clientBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (clientBeans != null && clientBeans.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        wxclientlist.clear();
                    }
                    isrefrsh = false;
                    wxclientlist.addAll(clientBeans);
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
                            // Opens the order detail with request code 600, so the result coming
                            // back can be told apart from the cleaning screens, which use 1000.
                            startActivityForResult(intent, 600);
                        }

                        @Override
                        public void itemcallphone(int position) {
                            // Hands the customer's number to callpop. An empty number there is
                            // ignored without any message.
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
        }, 1, page, limit, "", "");
    }

    //保洁订单
    private void getbjlist() {
        // Fills bjclientlist for cleaning orders. Unlike most loaders it also scrolls back to the
        // top when a refresh replaces the rows.
        RequestUtils.getbjlist(getContext(), new BaseObserver<List<ClearCoverBean>>() {
            @Override
            public void onSuccess(List<ClearCoverBean> clientBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (clientBeans != null && clientBeans.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        bjclientlist.clear();
                        // After the old rows are cleared, the list scrolls back to the first item
                        // so the view does not stay at a position from the earlier list.
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    bjclientlist.addAll(clientBeans);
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
                            // Checks for an empty number here, because callpop itself silently
                            // ignores one; the user gets a toast instead.
                            if (!TextUtils.isEmpty(bjclientlist.get(position).customs_phone)) {
                                callpop(bjclientlist.get(position).customs_phone, "是否拨打用户电话");
                            } else {
                                showToast("无联系方式");
                            }
                        }

                        @Override
                        public void itemclick(int position) {
                            // A clean_record_type of 0 opens the detail screen without expecting a
                            // result. Any other type is routed by stage.
                            if (bjclientlist.get(position).getClean_record_type() == 0) {
                                Intent intent = new Intent(getContext(), CleanDetailActivity.class);
                                intent.putExtra("houseid", bjclientlist.get(position).getId());
                                startActivity(intent);
                            } else {
                                // Stage 1 opens ShowUpActivity with the house cover, info, clean
                                // type and source. Stages 2 and 3 open the detail screen. Both
                                // expect a result with code 1000, and any other stage does
                                // nothing.
                                if (bjclientlist.get(position).getStage() == 1) {
                                    Intent intent = new Intent(getContext(), ShowUpActivity.class);
                                    intent.putExtra("homeid", bjclientlist.get(position).getId());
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
        }, 1, page, limit, "", "");
    }

    //房源租约
    private void gethomelease() {
        // Three endpoints are chosen from two flags. With isstatu and islight both true it calls
        // landhomeitem. With isstatu true and islight false it calls landhomelight. With isstatu
        // false it calls gethomeleaseman. All three send houseid as a string, then 1, page and
        // limit.
        if (isstatu) {
            if (islight) {
                RequestUtils.landhomeitem(getContext(), new BaseObserver<List<ManLeaseBean>>() {
                    @Override
                    public void onSuccess(List<ManLeaseBean> manLeaseBeans) {
                        refresh.finishRefresh();
                        refresh.finishLoadmore();
                        if (manLeaseBeans != null && manLeaseBeans.size() > 0) {
                            // This list uses managenull for its empty state, so nullimg stays as
                            // it is on every path.
                            managenull.setVisibility(View.GONE);
                            allclientrv.setVisibility(View.VISIBLE);
                            isnull = false;
                            if (isrefrsh) {
                                leaselist.clear();
                                allclientrv.smoothScrollToPosition(0);
                            }
                            isrefrsh = false;
                            leaselist.addAll(manLeaseBeans);
                            page++;
                            if (manageLeaseAdapter == null) {
                                // Every branch builds ManLeaseAdapter with true as its third
                                // argument, and all of them share leaselist and
                                // manageLeaseAdapter.
                                manageLeaseAdapter = new ManLeaseAdapter(getContext(), leaselist, true);
                                allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                                allclientrv.setAdapter(manageLeaseAdapter);
                            } else {
                                manageLeaseAdapter.notifyDataSetChanged();
                            }
                            manageLeaseAdapter.setItemClick(new ManLeaseAdapter.getItemClick() {
                                @Override
                                public void success(int position) {
                                    if (leaselist.get(position).isShow_bills()) { //可看房东查看
                                        Intent intent = new Intent(getContext(), MyBillActivity.class);
                                        intent.putExtra("island", true);
                                        intent.putExtra("islandone",true);
                                        // The home id sent is this fragment's houseid, not an id
                                        // taken from the clicked row.
                                        intent.putExtra("islandhomeid", String.valueOf(houseid));
                                        startActivity(intent);
                                    } else {
                                        showToast("该租约暂无账单");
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
                }, String.valueOf(houseid), 1, page, limit);
            } else {
                // Runs when isstatu is true and islight is false. Its success handling and click
                // handling match the landhomeitem branch.
                RequestUtils.landhomelight(getContext(), new BaseObserver<List<ManLeaseBean>>() {
                    @Override
                    public void onSuccess(List<ManLeaseBean> manLeaseBeans) {
                        refresh.finishRefresh();
                        refresh.finishLoadmore();
                        if (manLeaseBeans != null && manLeaseBeans.size() > 0) {
                            managenull.setVisibility(View.GONE);
                            allclientrv.setVisibility(View.VISIBLE);
                            isnull = false;
                            if (isrefrsh) {
                                leaselist.clear();
                                allclientrv.smoothScrollToPosition(0);
                            }
                            isrefrsh = false;
                            leaselist.addAll(manLeaseBeans);
                            page++;
                            if (manageLeaseAdapter == null) {
                                manageLeaseAdapter = new ManLeaseAdapter(getContext(), leaselist, true);
                                allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                                allclientrv.setAdapter(manageLeaseAdapter);
                            } else {
                                manageLeaseAdapter.notifyDataSetChanged();
                            }
                            manageLeaseAdapter.setItemClick(new ManLeaseAdapter.getItemClick() {
                                @Override
                                public void success(int position) {
                                    if (leaselist.get(position).isShow_bills()) { //可看房东查看
                                        Intent intent = new Intent(getContext(), MyBillActivity.class);
                                        intent.putExtra("island", true);
                                        intent.putExtra("islandone",true);
                                        intent.putExtra("islandhomeid", String.valueOf(houseid));
                                        startActivity(intent);
                                    } else {
                                        showToast("该租约暂无账单");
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
                }, String.valueOf(houseid), 1, page, limit);
            }
        } else {
            // Runs when isstatu is false. Its click handler adds a check-in step and opens a
            // different screen.
            RequestUtils.gethomeleaseman(getContext(), new BaseObserver<List<ManLeaseBean>>() {
                @Override
                public void onSuccess(List<ManLeaseBean> manLeaseBeans) {
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                    if (manLeaseBeans != null && manLeaseBeans.size() > 0) {
                        managenull.setVisibility(View.GONE);
                        allclientrv.setVisibility(View.VISIBLE);
                        isnull = false;
                        if (isrefrsh) {
                            leaselist.clear();
                            allclientrv.smoothScrollToPosition(0);
                        }
                        isrefrsh = false;
                        leaselist.addAll(manLeaseBeans);
                        page++;
                        if (manageLeaseAdapter == null) {
                            manageLeaseAdapter = new ManLeaseAdapter(getContext(), leaselist, true);
                            allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                            allclientrv.setAdapter(manageLeaseAdapter);
                        } else {
                            manageLeaseAdapter.notifyDataSetChanged();
                        }
                        manageLeaseAdapter.setItemClick(new ManLeaseAdapter.getItemClick() {
                            @Override
                            public void success(int position) {
                                // A lease with bills still stays closed while business_check is 0.
                                // Any other value opens BillManageActivity.
                                if (leaselist.get(position).isShow_bills()) {
                                    if (leaselist.get(position).business_check == 0) {
                                        showToast("确认入住后才可查看");
                                    } else {//租约账单
                                        Intent intent = new Intent(getContext(), BillManageActivity.class);
                                        intent.putExtra("housename", housename);
                                        intent.putExtra("housesize", housesize);
                                        intent.putExtra("housetype", housetype);
                                        intent.putExtra("houseup", houseup);
                                        // The lease period is the start and end joined by "至". The
                                        // house text fields come from the constructor, and
                                        // light_trust is passed as islight.
                                        intent.putExtra("leasetime", (leaselist.get(position).getRent_begin() + "至" + leaselist.get(position).getRent_end()));
                                        intent.putExtra("leaseid", leaselist.get(position).getId());
                                        intent.putExtra("islight", leaselist.get(position).light_trust);
                                        startActivity(intent);
                                    }
                                } else {
                                    showToast("该租约暂无账单");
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
            }, String.valueOf(houseid), 1, page, limit);
        }
    }

    //个人推荐买家
    private void getrecomnewhome() {
        // Sends 1, page, limit. Like gethomelease it shows managenull when the first page is
        // empty.
        RequestUtils.myrecomnewhome(getContext(), new BaseObserver<List<RecomNewBean>>() {
            @Override
            public void onSuccess(List<RecomNewBean> recomNewBeans) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (recomNewBeans != null && recomNewBeans.size() > 0) {
                    managenull.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        newrecomlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    newrecomlist.addAll(recomNewBeans);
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
                            Intent intent = new Intent(getContext(), RecomNewDetailActivity.class);
                            // The whole row is passed as a Serializable extra. RecomNewBean must
                            // implement Serializable, or this cast throws when the item is
                            // clicked.
                            intent.putExtra("itemdata",(Serializable)newrecomlist.get(position));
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
        }, 1, page, limit);
    }

    /**
     * Uses the same title dispatch as onRefresh but resets nothing, so it fetches the page left by
     * the last success and adds to the list.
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
        } else if (gettitle.equals("我的推荐买家")) {
            getrecomnewhome();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // These resets must come before the loader call: page is read when the request is built,
        // isrefrsh makes the next success clear the old rows, and isnull lets an empty first page
        // show the empty view.
        isrefrsh = true;
        isnull = true;
        page = 1;
        // Turns load more back on after an earlier empty reply had switched it off.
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
        } else if (gettitle.equals("我的推荐买家")) {
            getrecomnewhome();
        }
    }

    /**
     * Uses the same permission and fast-click checks as the manager button, but an empty phones
     * value is ignored without a message. title becomes the dialog's prompt text.
     */
    private void callpop(String phones, String title) {
        if (Utils.getpermissphone(getContext())) {
            if (Utils.isFastClick()) {
                if (!TextUtils.isEmpty(phones)) {
                    PromptDialog dialog = new PromptDialog(getContext());
                    dialog.setPromptText(title, phones);
                    dialog.setButtonText("取消", "拨打");
                    dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // Dials only on confirm; the phones value is captured when the dialog
                            // is built.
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
    }
}
