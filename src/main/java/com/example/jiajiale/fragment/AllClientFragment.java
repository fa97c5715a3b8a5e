/*
 * Shows one paged, pull-to-refresh list whose request, adapter and item actions are picked by the
 * title string given to the constructor, across eleven titles such as "我的推荐", "账单明细", "保洁订单" and
 * "房源租约". initdata creates the backing list for that title and calls autoRefresh. onRefresh resets
 * paging and onLoadmore keeps it, and both dispatch through the same title chain to one getter per
 * list. Each getter sends page and limit through RequestUtils; its BaseObserver replaces or
 * appends rows, advances page, builds the adapter on the first data and switches between the
 * RecyclerView and an empty view. Because gettitle is never reassigned after construction, one
 * instance only ever fills one title's list, while a search bar, a search-field popup and
 * phone-call prompts feed filters or actions into that flow.
 */
package com.example.jiajiale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.activity.CleanDetailActivity;
import com.example.jiajiale.activity.MerchFdLeaseActivity;
import com.example.jiajiale.activity.MerchLeaseActivity;
import com.example.jiajiale.activity.MyBillActivity;
import com.example.jiajiale.activity.RecomHomeDetailActivity;
import com.example.jiajiale.activity.RecomNewDetailActivity;
import com.example.jiajiale.activity.RecomendDetailActivity;
import com.example.jiajiale.activity.RecordActivity;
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
import com.example.jiajiale.bean.HomeDetailBean;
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
 * Implements SmartRefreshLayout's combined refresh and load-more listener plus one
 * View.OnClickListener, so both pull gestures and every clickable view in the layout and in the
 * search-field popup end up in onRefresh, onLoadmore or the id switch in onClick.
 */
public class AllClientFragment extends BaseFragment implements OnRefreshLoadmoreListener, View.OnClickListener {
    /**
     * Decides which list this instance shows. It is compared with equals in initdata, onLoadmore,
     * onRefresh and the popup setup, so it has to be set through one of the titled constructors
     * before the view is created; a title outside the eleven handled strings leaves the list empty
     * because no branch matches.
     */
    private String gettitle;
    private long groupid;
    private RecyclerView allclientrv;
    /**
     * One-based page number sent with every request. It returns to 1 in onRefresh and the
     * clear-search button and is incremented only after a non-empty page arrives, so an empty or
     * failed response leaves it unchanged and the next pull asks for the same page again.
     */
    private int page = 1;
    /**
     * Page size passed as the limit argument to every request in this class.
     */
    private int limit = 20;
    private SmartRefreshLayout refresh;
    /**
     * isnull stays true from a refresh until the first non-empty page, so an empty answer means
     * "show the empty view" right after a refresh but "no more pages" once rows exist; isrefrsh
     * makes the next non-empty answer clear the old rows before adding. Example: refresh returns
     * 20 rows, so the list is cleared, 20 are added, page goes 1 to 2 and isnull turns false; a
     * later load-more returning nothing then calls setLoadmoreFinished(true) instead of showing
     * nullimg.
     */
    private boolean isnull = true, isrefrsh = false;
    private List<ClientBean> clientlist;
    private AllClientAdapter clientadapter;
    private List<RecommendBean> recomlist;//我的推荐
    private MyRecommendAdapter recomadapter;//我的推荐
    private ImageView nullimg;
    private LinearLayout alllayout;
    private TextView serchname;
    private LinearLayout toplayout;
    /**
     * Holds 0, 1 or 2, set by the three popup entries and read when the search key is pressed to
     * choose whether the typed text goes into serchnames, serchphone or serchhouse. The label
     * serchname changes at the same moment, so the two stay in step.
     */
    private int serchtype = 0;
    private TextView clientbutton;
    /**
     * Built on the first tap of the search-field label and reused afterwards, so the option
     * visibility chosen at build time stays for the fragment's life.
     */
    private PopupWindow window;
    private EditText serchedit;
    private ImageView deteleserch;
    /**
     * Search filters sent with some requests. Both the search key and the clear button reset all
     * three to "" before at most one is filled again, so only one filter is ever active at a time;
     * the recommend lists send the name and phone filters, the repair and cleaning lists send the
     * name and house filters.
     */
    private String serchnames, serchphone, serchhouse;
    /**
     * Host callback assigned through SetAddClient and invoked when client_button is tapped, so it
     * must be set before that button can be used.
     */
    private GetAddClient getAddClient;
    //房东
    private RelativeLayout landlayout;
    private TextView landtv;
    /**
     * islandtv flips with each tap on land_toptv and, on the managed and licensed lease path in
     * gethomelease, picks landhomelight when true and landhomeitem when false.
     */
    private boolean ispub = false, islandtv = false;
    //房东托管修改记录
    private TextView landleft;
    /**
     * Only the five-argument constructor assigns this bean. The lease paths that send master_id,
     * the non-managed lease click that passes getHouse_info_all, and the land_lefttv button all
     * read it, so those paths rely on that constructor having been used.
     */
    private HomeDetailBean mandata;
    //我的托管租约
    private List<ManLeaseBean> leaselist;
    /**
     * Sent as a number by the "记录" request and as a string by the landhomeitem and gethomeleaseman
     * lease requests.
     */
    private long houseid;
    /**
     * Empty view used by the lease lists and the "我的推荐买家" list in place of nullimg.
     */
    private NestedScrollView managenull;
    /**
     * Together these choose the lease request in gethomelease; when both are true initdata also
     * reveals landlayout with its toggle and record buttons.
     */
    private boolean isstatu, islight;
    private String branch, groupsid;

    public AllClientFragment() {
    }

    /**
     * Stores only the title and house id, leaving mandata null and both flags false, which suits
     * lists such as "记录" that need nothing more.
     */
    public AllClientFragment(String title, long houseid) {
        this.gettitle = title;
        this.houseid = houseid;
    }

    /**
     * Supplies everything the "房源租约" list reads: house id, the detail bean and the two flags that
     * steer gethomelease.
     */
    public AllClientFragment(String title, long houseid, HomeDetailBean mandatas, boolean isstatu, boolean islight) {
        this.gettitle = title;
        this.houseid = houseid;
        this.mandata = mandatas;
        this.isstatu = isstatu;
        this.islight = islight;
    }

    /**
     * Stores title, the string id, the managed flag and the branch; houseid stays 0 and mandata
     * stays null.
     */
    public AllClientFragment(String title, String id, boolean isstatu, String branch) {
        this.gettitle = title;
        this.groupsid = id;
        this.isstatu = isstatu;
        this.branch = branch;
    }

    /**
     * Stores only the title and the managed flag.
     */
    public AllClientFragment(String title, boolean isstatu) {
        this.gettitle = title;
        this.isstatu = isstatu;
    }

    @Override
    protected int setContentView() {
        // Layout holding every view initview looks up, including both empty views, the search bar
        // and the landlord bar.
        return R.layout.allclient_layout;
    }

    /**
     * Left empty; loading starts from onViewCreated through initdata instead of on visibility.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initview runs first because initdata calls autoRefresh and the getters then touch views
        // and the refresh layout that initview assigns.
        initview();
        initdata();
    }

    private void initview() {
        allclientrv = findViewById(R.id.allclient_rv);
        refresh = findViewById(R.id.allclient_refresh);
        nullimg = findViewById(R.id.allclient_null);
        alllayout = findViewById(R.id.client_alllayout);
        serchname = findViewById(R.id.client_serchname);
        toplayout = findViewById(R.id.client_toplayout);
        clientbutton = findViewById(R.id.client_button);
        serchedit = findViewById(R.id.client_serchedit);
        deteleserch = findViewById(R.id.client_detelesrch);
        managenull = findViewById(R.id.manage_null);
        landtv = findViewById(R.id.land_toptv);
        landleft = findViewById(R.id.land_lefttv);
        landlayout = findViewById(R.id.land_layout);

        // Registering this fragment is what makes autoRefresh reach onRefresh and reaching the
        // list end reach onLoadmore.
        refresh.setOnRefreshLoadmoreListener(this);
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);
        serchname.setOnClickListener(this);
        clientbutton.setOnClickListener(this);
        deteleserch.setOnClickListener(this);
        landtv.setOnClickListener(this);
        landleft.setOnClickListener(this);
        // Handles only the keyboard's search action: it rebuilds the filters from the box, hides
        // the keyboard and starts a refresh so results start again from page 1.
        serchedit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // All three filters are cleared first so switching the search field never
                    // leaves an old filter behind; an empty box therefore just removes filtering.
                    // Example: serchtype 1 and text "x" gives serchphone "x" while the other two
                    // stay "".
                    serchnames = "";
                    serchphone = "";
                    serchhouse = "";
                    String s = serchedit.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        // The clear icon appears only when text was entered; the client_detelesrch
                        // click hides it again.
                        deteleserch.setVisibility(View.VISIBLE);
                        if (serchtype == 0) {
                            serchnames = s;
                        } else if (serchtype == 1) {
                            serchphone = s;
                        } else if (serchtype == 2) {
                            serchhouse = s;
                        }
                    }
                    //隐藏软键盘
                    hideSoftInput();
                    serchedit.clearFocus();
                    // Goes through onRefresh, which sets page back to 1 and isrefrsh to true, so
                    // filtered results replace the current rows instead of being appended.
                    refresh.autoRefresh();
                    // Returning true consumes the search action; any other action returns false so
                    // the editor keeps its default handling.
                    return true;
                }
                return false;
            }
        });
    }

    private void initdata() {
        // Each title creates the list its getter later clears and fills, since the getters call
        // clear and addAll on it, then autoRefresh loads the first page; several titles also
        // reveal alllayout.
        if (gettitle.equals("我的推荐")) {
            alllayout.setVisibility(View.VISIBLE);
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
            alllayout.setVisibility(View.VISIBLE);
            recomhomelist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("平台推荐")) {
            alllayout.setVisibility(View.VISIBLE);
            recomhomelist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("维修订单")) {
            alllayout.setVisibility(View.VISIBLE);
            wxclientlist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("保洁订单")) {
            alllayout.setVisibility(View.VISIBLE);
            bjclientlist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("房源租约")) {
            // The landlord bar is shown only for managed and licensed houses, the one case where
            // tapping land_toptv changes which request gethomelease sends.
            if (isstatu && islight) {
                landlayout.setVisibility(View.VISIBLE);
            }
            leaselist = new ArrayList<>();
            refresh.autoRefresh();
        } else if (gettitle.equals("我的推荐买家")) {
            newrecomlist = new ArrayList<>();
            refresh.autoRefresh();
        }
    }

    //我的推荐
    private void getrecommenddata() {
        // This getter sets the pattern the others repeat: request page and limit, then on success
        // stop both spinners and either replace or append rows, or show the empty view or end of
        // list.
        RequestUtils.myrecommend(getContext(), new BaseObserver<List<RecommendBean>>() {
            @Override
            public void onSuccess(List<RecommendBean> data) {
                // Both spinners are stopped on every answer because the same callback serves
                // refresh and load-more, and only one of them is running.
                refresh.finishLoadmore();
                refresh.finishRefresh();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    // On refresh the old rows go and the list scrolls to the top; on load-more
                    // this is skipped and the new page is appended below.
                    if (isrefrsh) {
                        recomlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    recomlist.addAll(data);
                    // page advances only here, after data arrived; after a refresh that returned
                    // rows, the next load-more asks for page 2.
                    page++;
                    // The adapter is created on the first non-empty answer over the same list
                    // object, so later answers only need notifyDataSetChanged; the layout manager
                    // and spacing decoration are attached only at this point.
                    if (recomadapter == null) {
                        recomadapter = new MyRecommendAdapter(getContext(), recomlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomadapter);
                    } else {
                        recomadapter.notifyDataSetChanged();
                    }
                    // The click listener is set again on every non-empty page and reads the row
                    // from recomlist at tap time, opening RecomendDetailActivity with that row's
                    // id.
                    recomadapter.setItemClick(new MyRecommendAdapter.getItemClick() {
                        @Override
                        public void postitem(int position) {
                            Intent intent = new Intent(getContext(), RecomendDetailActivity.class);
                            intent.putExtra("recomid", recomlist.get(position).getId());
                            startActivity(intent);
                        }
                    });
                } else {
                    // With no rows since the last refresh the empty image replaces the list;
                    // otherwise load-more is marked finished, which stays so until onRefresh calls
                    // setLoadmoreFinished(false).
                    if (isnull) {
                        allclientrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String code) {
                // The failure code is shown as a toast and both spinners stop; page, isrefrsh,
                // isnull and the rows are left as they were, so the next pull repeats the same
                // request.
                showToast(code);
                refresh.finishLoadmore();
                refresh.finishRefresh();
            }
        }, 0, page, limit, serchnames, serchphone);
    }

    //账单明细
    private List<WalletLogView_> moneylist;
    private MoneyListAdapter moneyadapter;

    /**
     * Follows the same paging flow as getrecommenddata but sets no click handler or spacing
     * decoration and sends no search filters.
     */
    private void getmoneylist() {
        RequestUtils.walletlist(getContext(), new BaseObserver<List<WalletLogView_>>() {
            @Override
            public void onSuccess(List<WalletLogView_> data) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        moneylist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    moneylist.addAll(data);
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
            public void onFailure(Throwable e, String code) {
                showToast(code);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, 0, page, limit);
    }

    //我的租约
    private List<LandLeaseBean> landlist;
    private LandLeaseAdapter landadapter;

    /**
     * Same paging flow for "房东租约"; a tap opens MerchLeaseActivity with the row id as homeid and
     * island set to true.
     */
    private void getlandorld() {
        RequestUtils.getlandhouselease(getContext(), new BaseObserver<List<LandLeaseBean>>() {
            @Override
            public void onSuccess(List<LandLeaseBean> data) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        landlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    landlist.addAll(data);
                    page++;
                    if (landadapter == null) {
                        landadapter = new LandLeaseAdapter(getContext(), landlist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.setAdapter(landadapter);
                    } else {
                        landadapter.notifyDataSetChanged();
                    }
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
            public void onFailure(Throwable e, String code) {
                showToast(code);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, page, limit, 0);
    }

    //房东的账单明细list
    private List<LandWallBean> landwalletlist;
    private MoneyListThreeAdapter threeAdapter;

    /**
     * Same paging flow for "房东账单明细", with a tap handler that depends on each row's amount_type.
     */
    private void getlandwalllist() {
        RequestUtils.getlandwalletlist(getContext(), new BaseObserver<List<LandWallBean>>() {
            @Override
            public void onSuccess(List<LandWallBean> data) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        landwalletlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    landwalletlist.addAll(data);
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
                            // Rows whose amount_type is 0 only toast their flow-project text; any
                            // other value opens MyBillActivity for that row.
                            if (landwalletlist.get(position).getAmount_type() == 0) {
                                showToast(landwalletlist.get(position).getFlow_project_str());
                            } else {
                                Intent intent = new Intent(getContext(), MyBillActivity.class);
                                intent.putExtra("island", true);
                                intent.putExtra("islandone", true);
                                // The row's summary field is what travels as islandhomeid.
                                intent.putExtra("islandhomeid", landwalletlist.get(position).summary);
                                intent.putExtra("islandname", true);//判断是否房东
                                // Joins collect_time_y, a dash and the first two characters of
                                // collect_time_md; with year part "Y" and md "ab-cd" the extra is
                                // "Y-ab". collect_time_md needs at least two characters or
                                // substring throws StringIndexOutOfBoundsException.
                                intent.putExtra("islandtime", landwalletlist.get(position).getCollect_time_y() +
                                        "-" + landwalletlist.get(position).getCollect_time_md().substring(0, 2));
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
            public void onFailure(Throwable e, String code) {
                showToast(code);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, 0, page, limit);
    }

    //房东记录
    private List<LookLogBean> looklist;
    private LookLogAdapter lookadapter;

    /**
     * Same paging flow for "记录", keyed by houseid; tapping the manager area offers a call to that
     * row's manager phone through callpop, while the image tap does nothing.
     */
    private void getlandrecover() {
        RequestUtils.landlooklist(getContext(), new BaseObserver<List<LookLogBean>>() {
            @Override
            public void onSuccess(List<LookLogBean> data) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        looklist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    looklist.addAll(data);
                    page++;
                    if (lookadapter == null) {
                        lookadapter = new LookLogAdapter(getContext(), looklist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(lookadapter);
                    } else {
                        lookadapter.notifyDataSetChanged();
                    }
                    lookadapter.setOnClick(new LookLogAdapter.getOnClick() {
                        @Override
                        public void managerclick(int position) {
                            // callpop shows the confirm dialog only when its checks pass and the
                            // phone is non-empty.
                            callpop(looklist.get(position).getManager_phone(), "是否拨打管家电话咨询");
                        }

                        @Override
                        public void imgclick(int position) {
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
            public void onFailure(Throwable e, String code) {
                showToast(code);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, houseid, page, limit);
    }

    //我的推荐房源
    private List<UserRecomBean> recomhomelist;
    private RecomHomeAdapter recomhomeAdapter;

    /**
     * Same paging flow for "我的推荐房源", with name and phone filters; a tap opens
     * RecomHomeDetailActivity with the row id.
     */
    private void getuserrecomhome() {
        RequestUtils.userRecomHomeList(getContext(), new BaseObserver<List<UserRecomBean>>() {
            @Override
            public void onSuccess(List<UserRecomBean> data) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        recomhomelist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    recomhomelist.addAll(data);
                    page++;
                    if (recomhomeAdapter == null) {
                        recomhomeAdapter = new RecomHomeAdapter(getContext(), recomhomelist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomhomeAdapter);
                    } else {
                        recomhomeAdapter.notifyDataSetChanged();
                    }
                    recomhomeAdapter.setItemClic((position) -> {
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
            public void onFailure(Throwable e, String code) {
                showToast(code);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, 0, page, limit, serchnames, serchphone);
    }

    //平台推荐房源
    private RecomPTHomeAdapter recomptAdapter;

    /**
     * Fills the same recomhomelist as getuserrecomhome but through its own adapter; since the
     * title fixes which of the two runs, the list is never filled by both.
     */
    private void getptrecomhome() {
        RequestUtils.PTRecomHomeList(getContext(), new BaseObserver<List<UserRecomBean>>() {
            @Override
            public void onSuccess(List<UserRecomBean> data) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        recomhomelist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    recomhomelist.addAll(data);
                    page++;
                    if (recomptAdapter == null) {
                        recomptAdapter = new RecomPTHomeAdapter(getContext(), recomhomelist);
                        allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                        allclientrv.addItemDecoration(new DisplayrecoderUtils.SpacesItemDecoration());
                        allclientrv.setAdapter(recomptAdapter);
                    } else {
                        recomptAdapter.notifyDataSetChanged();
                    }
                    recomptAdapter.setItemClic((position) -> {
                        Intent intent = new Intent(getContext(), RecomHomeDetailActivity.class);
                        intent.putExtra("recomid", recomhomelist.get(position).getId());
                        // The extra recompt flag is the only difference from the
                        // user-recommendation tap, letting the shared detail screen tell the two
                        // sources apart.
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
            public void onFailure(Throwable e, String code) {
                showToast(code);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, 0, page, limit, serchnames, serchphone);
    }

    //维修订单
    private List<WxClientBean> wxclientlist;
    private WxClientAdapter wxclientAdapter;

    /**
     * Same paging flow for "维修订单", sending the name and house filters; taps open the order detail
     * or offer a call to the customer.
     */
    private void getwxlist() {
        RequestUtils.getwxlist(getContext(), new BaseObserver<List<WxClientBean>>() {
            @Override
            public void onSuccess(List<WxClientBean> data) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        wxclientlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    wxclientlist.addAll(data);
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
                            // Started for result with request code 600, so a RESULT_OK return
                            // refreshes this list in onActivityResult.
                            startActivityForResult(intent, 600);
                        }

                        @Override
                        public void itemcallphone(int position) {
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
            public void onFailure(Throwable e, String code) {
                showToast(code);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, 0, page, limit, serchnames, serchhouse);
    }

    //保洁订单
    private List<ClearCoverBean> bjclientlist;
    private CleanOrderAdapter bjclientAdapter;

    /**
     * Same paging flow for "保洁订单", sending the name and house filters; taps either offer a call or
     * open a screen chosen by record type and stage.
     */
    private void getbjlist() {
        RequestUtils.getbjlist(getContext(), new BaseObserver<List<ClearCoverBean>>() {
            @Override
            public void onSuccess(List<ClearCoverBean> data) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        bjclientlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    bjclientlist.addAll(data);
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
                            // An empty customs_phone gets a toast instead of the call prompt.
                            if (!TextUtils.isEmpty(bjclientlist.get(position).customs_phone)) {
                                callpop(bjclientlist.get(position).customs_phone, "是否拨打用户电话");
                            } else {
                                showToast("无联系方式");
                            }
                        }

                        @Override
                        public void itemclick(int position) {
                            // Record type 0 always opens CleanDetailActivity; otherwise stage 1
                            // opens ShowUpActivity with the house details, stage 2 or 3 opens
                            // CleanDetailActivity for result, and any other stage does nothing.
                            // Both for-result starts use 1000, which onActivityResult answers with
                            // a refresh.
                            if (bjclientlist.get(position).getClean_record_type() == 0) {
                                Intent intent = new Intent(getContext(), CleanDetailActivity.class);
                                intent.putExtra("houseid", bjclientlist.get(position).getId());
                                startActivity(intent);
                            } else {
                                if (bjclientlist.get(position).getStage() == 1) {
                                    Intent intent = new Intent(getContext(), ShowUpActivity.class);
                                    intent.putExtra("homeid", bjclientlist.get(position).getId());//id
                                    intent.putExtra("homeimg", bjclientlist.get(position).getHouse_cover());//图片
                                    intent.putExtra("hometitle", bjclientlist.get(position).getHouse_info());//标题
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
            public void onFailure(Throwable e, String code) {
                showToast(code);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, 0, page, limit, serchnames, serchhouse);
    }

    //房源租约
    private void gethomelease() {
        // Chooses one of four requests: managed, licensed and islandtv true uses landhomelight
        // with master_id; managed, licensed and islandtv false uses landhomeitem with houseid;
        // managed without licence uses landhomelight with master_id; non-managed uses
        // gethomeleaseman with houseid. All four fill leaselist and share manageLeaseAdapter and
        // managenull.
        if (isstatu) {
            //托管
            if (islight) {
                //亮证
                if (islandtv) {
                    //托管租约
                    RequestUtils.landhomelight(getContext(), new BaseObserver<List<ManLeaseBean>>() {
                        @Override
                        public void onSuccess(List<ManLeaseBean> data) {
                            refresh.finishRefresh();
                            refresh.finishLoadmore();
                            if (data != null && data.size() > 0) {
                                managenull.setVisibility(View.GONE);
                                allclientrv.setVisibility(View.VISIBLE);
                                isnull = false;
                                if (isrefrsh) {
                                    leaselist.clear();
                                    allclientrv.smoothScrollToPosition(0);
                                }
                                isrefrsh = false;
                                leaselist.addAll(data);
                                page++;
                                // The adapter built by whichever branch answers first is reused
                                // after an islandtv toggle; the refresh that the toggle triggers
                                // clears old rows through isrefrsh, and the listener set by the
                                // latest non-empty answer decides where a tap goes.
                                if (manageLeaseAdapter == null) {
                                    manageLeaseAdapter = new ManLeaseAdapter(getContext(), leaselist, false);
                                    allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                                    allclientrv.setAdapter(manageLeaseAdapter);
                                } else {
                                    manageLeaseAdapter.notifyDataSetChanged();
                                }
                                manageLeaseAdapter.setItemClick(new ManLeaseAdapter.getItemClick() {
                                    @Override
                                    public void success(int position) {
                                        Intent intent = new Intent(getContext(), MerchFdLeaseActivity.class);
                                        intent.putExtra("homeid", leaselist.get(position).getId());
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
                        public void onFailure(Throwable e, String code) {
                            showToast(code);
                            refresh.finishRefresh();
                            refresh.finishLoadmore();
                        }
                    }, String.valueOf(mandata.master_id), null, page, limit);
                } else {
                    RequestUtils.landhomeitem(getContext(), new BaseObserver<List<ManLeaseBean>>() {
                        @Override
                        public void onSuccess(List<ManLeaseBean> data) {
                            refresh.finishRefresh();
                            refresh.finishLoadmore();
                            if (data != null && data.size() > 0) {
                                managenull.setVisibility(View.GONE);
                                allclientrv.setVisibility(View.VISIBLE);
                                isnull = false;
                                if (isrefrsh) {
                                    leaselist.clear();
                                    allclientrv.smoothScrollToPosition(0);
                                }
                                isrefrsh = false;
                                leaselist.addAll(data);
                                page++;
                                if (manageLeaseAdapter == null) {
                                    manageLeaseAdapter = new ManLeaseAdapter(getContext(), leaselist, false);
                                    allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                                    allclientrv.setAdapter(manageLeaseAdapter);
                                } else {
                                    manageLeaseAdapter.notifyDataSetChanged();
                                }
                                manageLeaseAdapter.setItemClick(new ManLeaseAdapter.getItemClick() {
                                    @Override
                                    public void success(int position) {
                                        Intent intent = new Intent(getContext(), MerchLeaseActivity.class);
                                        intent.putExtra("homeid", leaselist.get(position).getId());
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
                        public void onFailure(Throwable e, String code) {
                            showToast(code);
                            refresh.finishRefresh();
                            refresh.finishLoadmore();
                        }
                    }, String.valueOf(houseid), null, page, limit);
                }
            } else {
                //无证
                RequestUtils.landhomelight(getContext(), new BaseObserver<List<ManLeaseBean>>() {
                    @Override
                    public void onSuccess(List<ManLeaseBean> data) {
                        refresh.finishRefresh();
                        refresh.finishLoadmore();
                        if (data != null && data.size() > 0) {
                            managenull.setVisibility(View.GONE);
                            allclientrv.setVisibility(View.VISIBLE);
                            isnull = false;
                            if (isrefrsh) {
                                leaselist.clear();
                                allclientrv.smoothScrollToPosition(0);
                            }
                            isrefrsh = false;
                            leaselist.addAll(data);
                            page++;
                            if (manageLeaseAdapter == null) {
                                manageLeaseAdapter = new ManLeaseAdapter(getContext(), leaselist, false);
                                allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                                allclientrv.setAdapter(manageLeaseAdapter);
                            } else {
                                manageLeaseAdapter.notifyDataSetChanged();
                            }
                            manageLeaseAdapter.setItemClick(new ManLeaseAdapter.getItemClick() {
                                @Override
                                public void success(int position) {
                                    Intent intent = new Intent(getContext(), MerchFdLeaseActivity.class);
                                    intent.putExtra("homeid", leaselist.get(position).getId());
                                    intent.putExtra("island", true);//无证租约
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
                    public void onFailure(Throwable e, String code) {
                        showToast(code);
                        refresh.finishRefresh();
                        refresh.finishLoadmore();
                    }
                }, String.valueOf(mandata.master_id), null, page, limit);
            }

        } else {
            //非托管
            RequestUtils.gethomeleaseman(getContext(), new BaseObserver<List<ManLeaseBean>>() {
                @Override
                public void onSuccess(List<ManLeaseBean> data) {
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                    if (data != null && data.size() > 0) {
                        managenull.setVisibility(View.GONE);
                        allclientrv.setVisibility(View.VISIBLE);
                        isnull = false;
                        if (isrefrsh) {
                            leaselist.clear();
                            allclientrv.smoothScrollToPosition(0);
                        }
                        isrefrsh = false;
                        leaselist.addAll(data);
                        page++;
                        if (manageLeaseAdapter == null) {
                            manageLeaseAdapter = new ManLeaseAdapter(getContext(), leaselist, false);
                            allclientrv.setLayoutManager(new LinearLayoutManager(getContext()));
                            allclientrv.setAdapter(manageLeaseAdapter);
                        } else {
                            manageLeaseAdapter.notifyDataSetChanged();
                        }
                        manageLeaseAdapter.setItemClick(new ManLeaseAdapter.getItemClick() {
                            @Override
                            public void success(int position) {
                                //根据不同的权限跳转详情
                                if (MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(110)) {
                                    Intent intent = new Intent(getContext(), MerchLeaseActivity.class);
                                    // The house title comes from mandata rather than the row, so
                                    // this path also relies on the five-argument constructor.
                                    intent.putExtra("hometitle", mandata.getHouse_info_all());
                                    intent.putExtra("homeid", leaselist.get(position).getId());
                                    intent.putExtra("istype", true);
                                    startActivity(intent);
                                } else {
                                    showToast("您没有进入权限");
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
                public void onFailure(Throwable e, String code) {
                    showToast(code);
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                }
            }, String.valueOf(houseid), null, page, limit);
        }
    }

    //我的推荐买家
    private RecomNewHomeAdapter recomnewAdapter;
    private List<RecomNewBean> newrecomlist;

    /**
     * Same paging flow for "我的推荐买家", but its empty state uses managenull instead of nullimg.
     */
    private void getrecomnewhome() {
        RequestUtils.myrecomnewhome(getContext(), new BaseObserver<List<RecomNewBean>>() {
            @Override
            public void onSuccess(List<RecomNewBean> data) {
                refresh.finishRefresh();
                refresh.finishLoadmore();
                if (data != null && data.size() > 0) {
                    managenull.setVisibility(View.GONE);
                    allclientrv.setVisibility(View.VISIBLE);
                    isnull = false;
                    if (isrefrsh) {
                        newrecomlist.clear();
                        allclientrv.smoothScrollToPosition(0);
                    }
                    isrefrsh = false;
                    newrecomlist.addAll(data);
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
                            // The whole row is passed as a Serializable extra; the cast needs
                            // RecomNewBean to implement Serializable, or it throws
                            // ClassCastException at tap time.
                            intent.putExtra("itemdata", (Serializable) newrecomlist.get(position));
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
            public void onFailure(Throwable e, String code) {
                showToast(code);
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        }, 0, page, limit);
    }

    /**
     * Dispatches to the title's getter without touching page or isrefrsh, so the getter appends
     * the page after the last one that returned rows.
     */
    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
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
     * Resets the shared paging state before dispatch so the getter replaces rows and a later empty
     * answer shows the empty view; setLoadmoreFinished(false) re-enables load-more after an
     * earlier end of list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isrefrsh = true;
        isnull = true;
        page = 1;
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
     * Request codes 500, 600 and 1000 with RESULT_OK reload the list from page 1; other codes or
     * results leave it as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500 || requestCode == 600 || requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                //刷新列表
                refresh.autoRefresh();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every clickable view in the layout and in the popup shares this switch on view id.
        switch (view.getId()) {
            case R.id.client_serchname:
                //popwindow
                View popview = LayoutInflater.from(getContext()).inflate(R.layout.cutserchname_layout, null, false);
                if (window == null) {
                    TextView cutserchcustomer = popview.findViewById(R.id.cutname_client);
                    TextView serchcustomer = popview.findViewById(R.id.cutname_phone);
                    TextView serchrecommend = popview.findViewById(R.id.cutname_home);
                    cutserchcustomer.setOnClickListener(this);
                    serchcustomer.setOnClickListener(this);
                    serchrecommend.setOnClickListener(this);
                    // Recommendation lists hide the house option and order lists hide the phone
                    // option; other titles keep all three. Because the window is built once, this
                    // choice is fixed for the fragment's life.
                    if (gettitle.equals("我的推荐房源") || gettitle.equals("平台推荐") || gettitle.equals("我的推荐")) {
                        serchrecommend.setVisibility(View.GONE);
                    } else if (gettitle.equals("保洁订单") || gettitle.equals("维修订单")) {
                        serchcustomer.setVisibility(View.GONE);
                    }
                    // A focusable popup with outside touch enabled and a transparent background
                    // closes when the user taps outside it; it drops down under toplayout.
                    window = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);
                    window.setFocusable(true);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setAnimationStyle(R.style.pop_anim);
                    window.showAsDropDown(toplayout, 0, 0);
                } else {
                    window.showAsDropDown(toplayout, 0, 0);
                }
                break;
            // Each option sets the label and serchtype and closes the popup; the choice takes
            // effect at the next search key press, not immediately.
            case R.id.cutname_client:
                serchname.setText("姓名");
                serchtype = 0;
                if (window != null) {
                    window.dismiss();
                }
                break;
            case R.id.cutname_phone:
                serchname.setText("电话");
                serchtype = 1;
                if (window != null) {
                    window.dismiss();
                }
                break;
            case R.id.cutname_home:
                serchname.setText("房源");
                serchtype = 2;
                if (window != null) {
                    window.dismiss();
                }
                break;
            case R.id.client_button:
                // Delegates to the host through the callback from SetAddClient.
                getAddClient.addsoure();
                break;
            // Clears the box, hides the icon and drops every filter, then resets paging and
            // refreshes, so the unfiltered list comes back from page 1.
            case R.id.client_detelesrch:
                serchedit.getText().clear();
                deteleserch.setVisibility(View.INVISIBLE);
                serchnames = "";
                serchphone = "";
                serchhouse = "";
                isrefrsh = true;
                isnull = true;
                page = 1;
                refresh.autoRefresh();
                break;
            case R.id.land_toptv:
                // Each tap flips islandtv and sets the label to the other mode, then refreshes;
                // the old rows are cleared by the refresh once the newly chosen request returns
                // rows.
                if (islandtv) {
                    //托管租约
                    islandtv = false;
                    landtv.setText("切换至托管租约");
                } else {
                    //签约租约
                    islandtv = true;
                    landtv.setText("切换至租客租约");
                }
                refresh.autoRefresh();
                break;
            case R.id.land_lefttv:
                // Opens RecordActivity for the house in mandata with an empty managerphone extra.
                Intent intent = new Intent(getContext(), RecordActivity.class);
                intent.putExtra("houseid",mandata.getId());
                intent.putExtra("managerphone","");
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a call prompt only when Utils.getpermissphone and Utils.isFastClick both return true
     * and the number is non-empty; otherwise nothing happens and no message is shown. Confirming
     * in the dialog calls callPhone with the same number.
     */
    private void callpop(String phones, String tips) {
        if (Utils.getpermissphone(getContext())) {
            if (Utils.isFastClick()) {
                if (!TextUtils.isEmpty(phones)) {
                    PromptDialog promptDialog = new PromptDialog(getContext());
                    promptDialog.setPromptText(tips, phones);
                    promptDialog.setButtonText("取消", "拨打");
                    promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            //拨打
                            callPhone(phones);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    promptDialog.show();
                }
            }
        }
    }

    //拨打电话
    public void callPhone(String phone) {
        // ACTION_CALL places the call directly rather than opening the dialer; Android requires
        // the CALL_PHONE permission for it, otherwise startActivity throws a SecurityException. A
        // phone "123" becomes the URI "tel:123".
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Must be called by the host before client_button is tapped, since onClick calls the stored
     * callback without a null check.
     */
    public void SetAddClient(GetAddClient getAddClient) {
        this.getAddClient = getAddClient;
    }

    /**
     * Shared by all four gethomelease branches, so switching branches reuses the adapter over the
     * same leaselist.
     */
    private ManLeaseAdapter manageLeaseAdapter;

    /**
     * Single-method callback the host implements to react to client_button.
     */
    public interface GetAddClient {
        void addsoure();
    }

}
