/*
 * Shows a paged, filterable list of houses and lets the user open a house, pick one to return to
 * the caller, or attach a viewing time to it; the intent extras decide which server request is
 * used. Filter state lives in int fields (region, source, bedroom, direction, prices, furnis,
 * order) that five drop-down PopupWindows anchored under the filter bar set. Each committed change
 * calls refresh.autoRefresh, and onRefresh then resets page to 1 and requests again. Responses
 * pass through gethothome or setdata, which append to listAll, advance page and feed one
 * HomeListAdapter; load-more asks for the next page with the same filters.
 */
package com.example.jiajiale.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.HomeListAdapter;
import com.example.jiajiale.adapter.HomeMoreAdapter;
import com.example.jiajiale.adapter.HomeTypeAdapter;
import com.example.jiajiale.adapter.HomeTypethreeAdapter;
import com.example.jiajiale.adapter.HomeTypetwoAdapter;
import com.example.jiajiale.adapter.MoneyAdapter;
import com.example.jiajiale.adapter.SerchAdapter;
import com.example.jiajiale.adapter.SortAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.CityListBean;
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.utils.DisplayGridUtils;
import com.example.jiajiale.utils.DisplayGridtwoUtils;
import com.example.jiajiale.utils.DisplayHorUtils;
import com.example.jiajiale.utils.DisplayUtils;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AmountEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Acts as its own click listener for the header, search and filter controls, and as the
 * SmartRefreshLayout refresh and load-more listener. The network callbacks and popup listeners are
 * anonymous classes that write their results back into the fields below.
 */
public class MyHomesActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadmoreListener {

    private ImageView nullimg;
    /**
     * Most of these RecyclerViews live inside the popups and are looked up only when each popup is
     * first built, so they stay null until that popup has been opened once.
     */
    private RecyclerView homerv, morerv, serchleftrv, moneyrv, hometworv, sortrv, homeonerv, homethreerv;
    private RelativeLayout botlayout;
    private HomeListAdapter homeadapter;
    private HomeTypeAdapter homeTypeAdapter;
    private HomeTypetwoAdapter homeTypetwoAdapter;
    private HomeTypethreeAdapter homeTypethreeAdapter;
    /**
     * Backing list shared with homeadapter. It is cleared and refilled in place rather than
     * replaced, so the adapter, which is created once, keeps pointing at the same list.
     */
    private List<HomeListBean> listAll;
    private SmartRefreshLayout refresh;
    private ImageView addressimg, moneyimg, moreimg, typeimg, homesort;
    private TextView addresstv, homemore, homemoney, hometype;
    private View contview;
    /**
     * liner is the anchor under which every filter popup drops down; homelayout is the parent the
     * centred time popup is shown on.
     */
    private LinearLayout liner, homelayout;
    /**
     * Each popup is built the first time it is opened and reused after that; a null check on the
     * field decides whether to construct it.
     */
    private PopupWindow window, moneypopwindow, morepopwindow, sortpopwindow, hometypep;
    /**
     * ismoneyshow marks that a price filter is active and decides the price label colour when that
     * popup closes. isclear tells the next response to replace listAll instead of appending to it.
     */
    private boolean ismoneyshow = false, isclear = false;
    private SerchAdapter adapter;
    /**
     * City areas for the location popup. Once getcityarea succeeds, index 0 is an added "所有区域"
     * entry with id 0, so choosing it sets region back to 0, the no-area value.
     */
    private List<CityListBean> list;
    /**
     * Committed query parameters sent with every list request. A value of 0 means no filter for
     * region, source, bedroom, direction, furnis and order, and 0/0 prices mean no price filter.
     * page starts at 1 and grows after each non-empty response, and limit is the page size. The
     * *num fields hold choices staged inside the type popup until its confirm button copies them
     * over.
     */
    private int region = 0, source = 0, bedroom = 0, direction = 0, min_price = 0, max_price = 0, furnis = 0,
            order = 0, page = 1, limit = 20, sourcenum = 0, bedroomnum = 0, directionnum = 0,
            specific;
    private MoneyAdapter moneyAdapter;
    private HomeMoreAdapter homeMoreAdapter;
    /**
     * Custom bounds typed in the price popup; they are read only when its confirm button is
     * pressed.
     */
    private AmountEditText minedit, maxedit;

    /**
     * Label lists for the popup adapters. The "不限" choice is the last entry of listtypeone,
     * listmore, listtypetwo and listtypethree and the first entry of moneylist, and the default
     * and reset positions depend on those indexes.
     */
    private List<String> listtypeone, listmore, listtypetwo, listtypethree, moneylist, sortlist;
    private SortAdapter sortAdapter;
    private TextView moneysuccess, typereset, successtv;
    /**
     * isrefrsh stays false until the first successful response, and until then onRefresh sends
     * nothing. isorder is true for a refresh and false for load-more, and it decides how an empty
     * page is shown.
     */
    private boolean isrefrsh = false, isorder = true;
    private RelativeLayout toplayout, timelayout;
    /**
     * The picker opens on selectedDate and only allows dates between startDate and endDate, which
     * initView sets.
     */
    private Calendar selectedDate, startDate, endDate;
    private TimePickerView timePickerBuilder;
    /**
     * timetx holds the text of the chosen viewing time. titlestatu is the role string from the
     * intent; it picks the request and the click behaviour.
     */
    private String timetx, titlestatu;
    private PopupWindow lookpopwindow;
    private TextView poptime, confirmpop, canclepop, title;
    /**
     * isspecific becomes true once a valid viewing time is picked and is cleared when the time
     * popup closes. ischeck, ishotlist and ishowtime come from intent extras and fix the screen's
     * mode for its lifetime.
     */
    private boolean isspecific = false, ischeck = false, ishotlist = false, ishowtime = false;
    /**
     * Adapter positions remembered for each popup, so that reopening it highlights the current
     * choice. The defaults 2, 5, 10 and 2 are the indexes of the "不限" entries. renttypenum,
     * rentordernum and rentordirenum are the staged counterparts used by the type popup.
     */
    private int renttype = 2, rentorder = 5, rentordire = 10,
            rentoraddress = 0, rentormoney = 0, rentormore = 2, renttypenum = 2, rentordernum = 5, rentordirenum = 10;
    /**
     * Search text returned by SearchActivity. A null value means no keyword filter and is passed
     * that way to every request.
     */
    private String keywords;
    private ImageView queryclear;
    private TextView queryaddress;
    /**
     * Placeholder shown in the search bar. initView picks it at random, and it is shown again when
     * the keyword is cleared.
     */
    private String addressname;

    @Override
    protected int initLayout() {
        return R.layout.activity_my_homes;
    }

    /**
     * Binds the views and listeners and builds the fixed label lists. It makes no requests; the
     * adapters are created later, when data arrives or a popup is first opened.
     */
    @Override
    protected void initView() {
        LinearLayout finish = findViewById(R.id.header_back_layout);
        title = findViewById(R.id.header_layout_title);
        finish.setOnClickListener(this);
        addresstv = findViewById(R.id.my_home_address);
        contview = findViewById(R.id.contview);
        liner = findViewById(R.id.my_home_liner);
        homelayout = findViewById(R.id.myhomelayout);
        addressimg = findViewById(R.id.my_home_addrss_img);
        hometype = findViewById(R.id.my_home_type);
        typeimg = findViewById(R.id.my_home_type_img);
        homemoney = findViewById(R.id.my_home_money);
        moneyimg = findViewById(R.id.homemoney_img);
        homemore = findViewById(R.id.my_home_more);
        moreimg = findViewById(R.id.my_home_more_img);
        homesort = findViewById(R.id.home_sort);
        refresh = findViewById(R.id.myhome_smartrefresh);
        RelativeLayout serch = findViewById(R.id.my_home_search_layout);
        nullimg = findViewById(R.id.my_home_null_img);
        queryaddress = findViewById(R.id.home_quary_address);
        queryclear = findViewById(R.id.home_quary_clear);
        toplayout = findViewById(R.id.home_toplayout);
        botlayout = findViewById(R.id.relayout);
        LinearLayout closehome = findViewById(R.id.home_close_layout);
        TextView pushonline = findViewById(R.id.online_push);
        closehome.setOnClickListener(this);
        pushonline.setOnClickListener(this);
        addresstv.setOnClickListener(this);
        addressimg.setOnClickListener(this);
        hometype.setOnClickListener(this);
        typeimg.setOnClickListener(this);
        homemoney.setOnClickListener(this);
        moneyimg.setOnClickListener(this);
        homemore.setOnClickListener(this);
        moreimg.setOnClickListener(this);
        homesort.setOnClickListener(this);
        refresh.setOnRefreshLoadmoreListener(this);
        serch.setOnClickListener(this);
        queryclear.setOnClickListener(this);
        // Both pull-to-refresh and load-more are enabled; they lead into onRefresh and onLoadmore
        // below.
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);
        listAll = new ArrayList<>();
        homerv = findViewById(R.id.my_home_rv);

        // Eight building names. nextInt(8) returns 0 to 7, so every draw is a valid index; for
        // example, 3 makes "荣德·棕榈湾" the hint text.
        List<String> listtt = new ArrayList<>();
        listtt.add("珠江新城");
        listtt.add("东方濠璟商务大厦");
        listtt.add("国际幸福城");
        listtt.add("荣德·棕榈湾");
        listtt.add("唐沣国际广场");
        listtt.add("提香溪谷");
        listtt.add("天赐福地");
        listtt.add("都市绿洲花园");
        int num = new Random().nextInt(8);
        addressname = listtt.get(num);
        queryaddress.setText(addressname);

        //日历控件
        selectedDate = Calendar.getInstance();
        // 起始时间
        startDate = Calendar.getInstance();
        // 结束时间
        endDate = Calendar.getInstance();
        //设置起始时间
        startDate.set(2021, 0, 1);
        //设置结束时间
        endDate.set(2026, 11, 31);

        // Starts empty, so the location popup can open before getcityarea returns; it then simply
        // has no rows.
        list = new ArrayList<>();

        // Order matters here: setrvdata maps position 0 to source 2, position 1 to source 1 and
        // the last entry to 0.
        listtypeone = new ArrayList<>();
        listtypeone.add("合租");
        listtypeone.add("整租");
        listtypeone.add("不限");

        listmore = new ArrayList<>();
        listmore.add("主卧独卫");
        listmore.add("独立阳台");
        listmore.add("不限");

        // Position p maps to bedroom p + 1 for indexes 0 to 4; index 5, "不限", maps to 0.
        listtypetwo = new ArrayList<>();
        listtypetwo.add("一居室");
        listtypetwo.add("二居室");
        listtypetwo.add("三居室");
        listtypetwo.add("四居室");
        listtypetwo.add("五居+");
        listtypetwo.add("不限");

        // Position p maps to direction p + 1 for the ten orientations; index 10, "不限", maps to 0.
        listtypethree = new ArrayList<>();
        listtypethree.add("东");
        listtypethree.add("南");
        listtypethree.add("西");
        listtypethree.add("北");
        listtypethree.add("东南");
        listtypethree.add("西南");
        listtypethree.add("东北");
        listtypethree.add("西北");
        listtypethree.add("东西");
        listtypethree.add("南北");
        listtypethree.add("不限");

        // Positions 1 to 5 map to fixed price bounds in setmoneydata; position 0 clears both
        // bounds.
        moneylist = new ArrayList<>();
        moneylist.add("不限");
        moneylist.add("≤500元");
        moneylist.add("500-1000元");
        moneylist.add("1000-1500元");
        moneylist.add("1500-3000元");
        moneylist.add("≥3000元");

        // The selected position is sent unchanged as order, so position 0 is the default sort
        // (order 0).
        sortlist = new ArrayList<>();
        sortlist.add("默认排序");
        sortlist.add("价格从高到低");
        sortlist.add("价格从低到高");
        sortlist.add("面积从大到小");
        sortlist.add("面积从小到大");


    }

    /**
     * Reads the mode extras and sends the first list request directly. If onRefresh runs before
     * that first response arrives, isrefrsh is still false and it sends nothing, so the direct
     * calls below are what load page 1.
     */
    @Override
    protected void initData() {
        ishotlist = getIntent().getBooleanExtra("ishotlist", false);
        ischeck = getIntent().getBooleanExtra("ischeck", false);
        ishowtime = getIntent().getBooleanExtra("isshowtime", false);
        titlestatu = getIntent().getStringExtra("titlestatu");
        refresh.autoRefresh();
        // Hot-list mode shows the header and always uses the curated request, whatever titlestatu
        // says.
        if (ishotlist) {
            toplayout.setVisibility(View.VISIBLE);
            title.setText("精选好房");
            gethothome();
        } else if (ischeck || !titlestatu.equals("平台")) {
            toplayout.setVisibility(View.VISIBLE);
            if (ischeck) {
                title.setText("添加房源");
            } else if (titlestatu.equals("保洁")) {
                title.setText("保洁房源");
                // The cleaning list hides the filter bar, so none of the filter popups can be
                // opened in that mode.
                liner.setVisibility(View.GONE);
            } else {
                title.setText("我的房源");
            }
            gethomelist();
        } else {
            // Plain "平台" mode shows the bottom bar instead of the header.
            botlayout.setVisibility(View.VISIBLE);
            gethomelist();
        }
        // Area names load alongside the first list request and are used only by the location
        // popup.
        getcityarea();
    }

    /**
     * Fetches the areas of the city held in MyApplition.citydata and rebuilds list with a leading
     * all-areas entry of id 0. An error is only shown as a toast, and list keeps whatever it had.
     */
    private void getcityarea() {

        BaseObserver<List<CityListBean>> observer = new BaseObserver<List<CityListBean>>() {
            @Override
            public void onSuccess(List<CityListBean> peoplesBeans) {
                // Clearing before adding stops repeated calls from stacking duplicate entries.
                list.clear();
                list.add(new CityListBean(0, "所有区域"));
                list.addAll(peoplesBeans);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        };
        RequestUtils.getcityarea(MyHomesActivity.this, observer, MyApplition.citydata.getCityid());
    }

    /**
     * Loads one page of the curated list with the current filters and page. It follows the same
     * clear and append rules as setdata, but opens a tapped item in HomeDetailActivity with
     * myorpub "普通".
     */
    private void gethothome() {
        BaseObserver<List<HomeListBean>> baseObserver = new BaseObserver<List<HomeListBean>>() {
            @Override
            public void onSuccess(List<HomeListBean> beanList) {
                // The first success unlocks onRefresh for later pull-to-refresh and filter
                // changes.
                isrefrsh = true;
                refresh.finishRefresh();
                refresh.finishLoadmore();
                // On a refresh the old rows are dropped even when the new page is empty, so an
                // empty result leaves listAll empty.
                if (isclear)
                    listAll.clear();
                if (beanList != null && beanList.size() > 0) {
                    refresh.setVisibility(View.VISIBLE);
                    nullimg.setVisibility(View.GONE);
                    listAll.addAll(beanList);
                    // After a refresh the list scrolls back to the top so the new first page is
                    // visible.
                    if (isclear)
                        homerv.smoothScrollToPosition(0);
                    // page advances only when rows arrive. For example, after pages 1 and 2
                    // succeed, page is 3; an empty page leaves it unchanged.
                    page++;
                    // The adapter, layout manager and item decoration are set up only once, so the
                    // spacing decoration is never added twice; later pages only call notify.
                    if (homeadapter == null) {
                        homeadapter = new HomeListAdapter(MyHomesActivity.this, listAll, ischeck, "精选");
                        homerv.setLayoutManager(new LinearLayoutManager(MyHomesActivity.this));
                        //添加间隔间距
                        homerv.addItemDecoration(new DisplayUtils.SpacesItemDecoration());
                        homerv.setAdapter(homeadapter);
                    } else
                        homeadapter.notifyDataSetChanged();
                } else {
                    // An empty first page hides the list and shows nullimg. An empty load-more
                    // page instead tells the layout that there is nothing more to load.
                    if (isorder) {
                        refresh.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
                // The click listener is installed again after each response, replacing the
                // previous one; it reads listAll at the moment of the click.
                if (homeadapter != null)
                    homeadapter.setOnItemClick(new HomeListAdapter.getOnItemClick() {
                        @Override
                        public void getitempos(int pos) {
                            if (listAll == null || listAll.size() <= 0)
                                return;
                            Intent intent = new Intent(MyHomesActivity.this, HomeDetailActivity.class);
                            intent.putExtra("homeid", listAll.get(pos).getId());
                            intent.putExtra("myorpub", "普通");
                            startActivity(intent);
                        }
                    });
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure only the spinners stop. page and listAll are left as they were, so
                // the next load-more asks for the same page again.
                refresh.finishRefresh();
                refresh.finishLoadmore();
            }
        };
        RequestUtils.superiorhouse(MyHomesActivity.this, baseObserver, keywords, region, source, bedroom, direction,
                min_price, max_price, furnis, order, page, limit, MyApplition.citydata.getCityid());
    }

    /**
     * Chooses the request by titlestatu: "商户", "平台", "维修" and "保洁" each call their own
     * RequestUtils method with the same filter arguments, and every success goes through setdata.
     * If titlestatu matches none of the four, no request is sent and nothing here stops the
     * spinners.
     */
    private void gethomelist() {
        if (titlestatu.equals("商户")) {
            BaseObserver<List<HomeListBean>> baseObserver = new BaseObserver<List<HomeListBean>>() {
                @Override
                public void onSuccess(List<HomeListBean> beanList) {
                    setdata(beanList);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                    showToast(errorMsg);
                }
            };
            RequestUtils.myhomeList(MyHomesActivity.this, baseObserver, keywords, region, source, bedroom, direction,
                    min_price, max_price, furnis, order, page, limit, MyApplition.citydata.getCityid());
        } else if (titlestatu.equals("平台")) {
            BaseObserver<List<HomeListBean>> baseObserver = new BaseObserver<List<HomeListBean>>() {
                @Override
                public void onSuccess(List<HomeListBean> beanList) {
                    setdata(beanList);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                    showToast(errorMsg);
                }
            };
            RequestUtils.myhomeListpt(MyHomesActivity.this, baseObserver, keywords, region, source, bedroom, direction,
                    min_price, max_price, furnis, order, page, limit, MyApplition.citydata.getCityid());
        } else if (titlestatu.equals("维修")) {
            BaseObserver<List<HomeListBean>> baseObserver = new BaseObserver<List<HomeListBean>>() {
                @Override
                public void onSuccess(List<HomeListBean> beanList) {
                    setdata(beanList);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    refresh.finishRefresh();
                    refresh.finishLoadmore();
                    showToast(errorMsg);
                }
            };
            RequestUtils.getwxWrodhomeList(MyHomesActivity.this, baseObserver, keywords, region, source, bedroom, direction,
                    min_price, max_price, furnis, order, page, limit, MyApplition.citydata.getCityid());
        } else if (titlestatu.equals("保洁")) {
            BaseObserver<List<HomeListBean>> baseObserver = new BaseObserver<List<HomeListBean>>() {
                @Override
                public void onSuccess(List<HomeListBean> beanList) {
                    setdata(beanList);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    // This branch stops the refresh and load-more spinners after a 1000 ms delay
                    // instead of at once.
                    refresh.finishRefresh(1000);
                    refresh.finishLoadmore(1000);
                    showToast(errorMsg);
                }
            };
            RequestUtils.getbjWrodhomeList(MyHomesActivity.this, baseObserver, keywords, region, source, bedroom, direction,
                    min_price, max_price, furnis, order, page, limit, MyApplition.citydata.getCityid());
        }
    }

    /**
     * Applies one page of results. It clears listAll on a refresh, appends non-empty pages,
     * advances page, and creates or notifies the adapter with titlestatu as its mode. It then
     * installs item click routing that depends on ischeck, titlestatu and the house's status.
     */
    private void setdata(List<HomeListBean> beanList) {
        isrefrsh = true;
        refresh.finishRefresh();
        refresh.finishLoadmore();
        // isclear is false for load-more, so those pages are appended after the existing rows.
        if (isclear)
            listAll.clear();
        if (beanList != null && beanList.size() > 0) {
            refresh.setVisibility(View.VISIBLE);
            nullimg.setVisibility(View.GONE);
            listAll.addAll(beanList);
            if (isclear)
                homerv.smoothScrollToPosition(0);
            page++;
            if (homeadapter == null) {
                // The adapter receives ischeck and titlestatu only here; both are fixed for the
                // activity's lifetime.
                homeadapter = new HomeListAdapter(MyHomesActivity.this, listAll, ischeck, titlestatu);
                homerv.setLayoutManager(new LinearLayoutManager(MyHomesActivity.this));
                //添加间隔间距
                homerv.addItemDecoration(new DisplayUtils.SpacesItemDecoration());
                homerv.setAdapter(homeadapter);
            } else
                homeadapter.notifyDataSetChanged();
        } else {
            if (isorder) {
                refresh.setVisibility(View.GONE);
                nullimg.setVisibility(View.VISIBLE);
            } else {
                refresh.setLoadmoreFinished(true);
            }
        }
        if (homeadapter != null)
            homeadapter.setOnItemClick(new HomeListAdapter.getOnItemClick() {
                @Override
                public void getitempos(int pos) {
                    if (listAll == null || listAll.size() <= 0)
                        return;
                    // Owner mode for "平台", when not picking: indiv houses open
                    // HomeManageJJActivity, and all others open HomeManagePTActivity.
                    if (!ischeck && titlestatu.equals("平台")) {
                        if (listAll.get(pos).indiv) {
                            Intent intent = new Intent(MyHomesActivity.this, HomeManageJJActivity.class);
                            // A house with source 0 is opened by its own id with isone true. Any
                            // other source passes master_id as houseid with isone false. bighomeid
                            // is master_id in both cases.
                            if (listAll.get(pos).getSource() == 0) {
                                intent.putExtra("houseid", String.valueOf(listAll.get(pos).getId()));
                                intent.putExtra("isone", true);
                            } else {
                                intent.putExtra("houseid", String.valueOf(listAll.get(pos).master_id));
                                intent.putExtra("isone", false);
                            }
                            intent.putExtra("bighomeid", String.valueOf(listAll.get(pos).master_id));
                            intent.putExtra("hometype", listAll.get(pos).getStatus());
                            intent.putExtra("fromhome", true);
                            startActivity(intent);
                        } else {
                            // Status becomes a label: 0 gives "未完善", 1 or 2 give "未出租", and any
                            // other value keeps "已出租". For example, status 3 opens with "已出租".
                            String type = "已出租";
                            if (listAll.get(pos).getStatus() == 0) {
                                type = "未完善";
                            } else if (listAll.get(pos).getStatus() == 1 || listAll.get(pos).getStatus() == 2) {
                                type = "未出租";
                            }
                            Intent intent = new Intent(MyHomesActivity.this, HomeManagePTActivity.class);
                            intent.putExtra("leasetype", type);
                            intent.putExtra("hometype", listAll.get(pos).getStatus());
                            intent.putExtra("homeid", String.valueOf(listAll.get(pos).getId()));
                            startActivity(intent);
                        }
                    } else if (ischeck && listAll.get(pos).getStatus() == 1) {
                        // With ishowtime the user first chooses a viewing time in showtimepop,
                        // which then returns the result itself.
                        if (ishowtime) {
                            showtimepop(pos);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("homeid", listAll.get(pos).getId());
                            intent.putExtra("homeimg", listAll.get(pos).getCover());
                            intent.putExtra("hometitle", listAll.get(pos).getHouse_info_all());
                            // homesize is built from the row. For example, built_up 89 with 2
                            // bedrooms, 1 living room and 1 toilet gives "89m²·2室1厅1卫".
                            intent.putExtra("homesize",
                                    listAll.get(pos).getBuilt_up() + "m²·" + listAll.get(pos).getBedroom() + "室" + listAll.get(pos).getLiving_room()
                                            + "厅" + listAll.get(pos).getToilet() + "卫");
                            intent.putExtra("homelabel", listAll.get(pos).getLabel());
                            intent.putExtra("homeprice", listAll.get(pos).getPrice());
                            // The chosen house goes back to the activity that started this one,
                            // and finish closes the list.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else if (!ischeck) {
                        // The cleaning list opens CleanRecordActivity and passes the district's
                        // position and name. Other roles open HomeDetailActivity with titlestatu
                        // as myorpub.
                        if (titlestatu.equals("保洁")) {
                            Intent intent = new Intent(MyHomesActivity.this, CleanRecordActivity.class);
                            intent.putExtra("homeid", listAll.get(pos).getId());
                            intent.putExtra("homeimg", listAll.get(pos).getCover());
                            intent.putExtra("hometitle", listAll.get(pos).getHouse_info_all());
                            intent.putExtra("homedestion", listAll.get(pos).getDistrict().getPosition());
                            intent.putExtra("homedestionname", listAll.get(pos).getDistrict().getName());
                            intent.putExtra("homesoure", listAll.get(pos).getSource());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(MyHomesActivity.this, HomeDetailActivity.class);
                            intent.putExtra("homeid", listAll.get(pos).getId());
                            intent.putExtra("myorpub", titlestatu);
                            startActivity(intent);
                        }
                    }
                }
            });
    }

    /**
     * Handles every clickable control. The four filter cases and the sort case follow one pattern:
     * highlight the label, build the popup once, show it under liner, bind its adapter, show the
     * contview layer, and on dismiss recolour the label by whether that filter is still active.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_layout:
                finish();
                break;
            case R.id.home_close_layout:
                finish();
                break;
            // OldHomeActivity is started for a result with request code 2000; a RESULT_OK reply
            // closes this screen in onActivityResult.
            case R.id.online_push:
                Intent intent1 = new Intent(MyHomesActivity.this, OldHomeActivity.class);
                intent1.putExtra("oldpush", true);
                startActivityForResult(intent1, 2000);
                overridePendingTransition(0, 0);
                break;
            // Clearing the keyword restores the grey placeholder and refreshes without keywords,
            // leaving the other filters as they are.
            case R.id.home_quary_clear:
                queryaddress.setTextColor(Color.parseColor("#BBBBBB"));
                queryaddress.setText(addressname);
                queryclear.setVisibility(View.GONE);
                keywords = null;
                refresh.autoRefresh();
                break;
            // SearchActivity replies under request code 1000 with a searchtext extra, which
            // onActivityResult handles.
            case R.id.my_home_search_layout:
                Intent serch = new Intent(MyHomesActivity.this, SearchActivity.class);
                startActivityForResult(serch, 1000);
                overridePendingTransition(0, 0);
                break;
            case R.id.my_home_address:
            case R.id.my_home_addrss_img:
                addresstv.setTextColor(Color.parseColor("#FA8614"));
                addressimg.setImageResource(R.drawable.homedown_nor);
                // A new view is inflated on every click, but it is used only when the window is
                // first built; later opens reuse the window and the RecyclerView captured then.
                View views = LayoutInflater.from(MyHomesActivity.this).inflate(R.layout.serchone_layout, null, false);
                //获取屏幕高宽
                if (window == null) {
                    serchleftrv = views.findViewById(R.id.serchleft_rv);
                    // The location popup is as wide as the screen and half its height; the other
                    // filter popups wrap their content.
                    window = new PopupWindow(views, getWindowManager().getDefaultDisplay().getWidth(),
                            getWindowManager().getDefaultDisplay().getHeight() / 2, true);
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);
                    window.setFocusable(true);
                    // A background drawable combined with outside touchable lets a tap outside the
                    // popup dismiss it, which in turn runs the dismiss listener.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setAnimationStyle(R.style.pop_anim);
                    //对齐方式
                    window.showAsDropDown(liner, 0, 0);
                } else
                    window.showAsDropDown(liner, 0, 0);

                if (adapter == null) {
                    adapter = new SerchAdapter(MyHomesActivity.this, list);
                    // rentoraddress puts the highlight back on the committed area when the popup
                    // reopens.
                    adapter.selectedItemPosition(rentoraddress);
                    serchleftrv.setLayoutManager(new LinearLayoutManager(MyHomesActivity.this));
                    serchleftrv.setAdapter(adapter);
                } else {
                    adapter.selectedItemPosition(rentoraddress);
                    adapter.notifyDataSetChanged();
                }
                // Picking an area commits at once: region takes the area's id, the label shows its
                // name, the popup closes and the list reloads from page 1.
                adapter.setItemClick(new SerchAdapter.getItemClick() {
                    @Override
                    public void itemserch(int pos) {
                        rentoraddress = pos;
                        adapter.selectedItemPosition(pos);
                        adapter.notifyDataSetChanged();
                        addresstv.setText(list.get(pos).getName());
                        region = list.get(pos).getId();
                        window.dismiss();
                        refresh.autoRefresh();
                    }
                });

                // contview is the layer shown behind an open popup; each popup's dismiss listener
                // hides it again.
                contview.setVisibility(View.VISIBLE);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        // region 0 is the all-areas entry, so the label stays orange only while a
                        // real area is selected.
                        if (region != 0) {
                            addresstv.setTextColor(Color.parseColor("#FA8614"));
                            addressimg.setImageResource(R.drawable.homedown_nor);
                        } else {
                            addresstv.setTextColor(Color.parseColor("#333333"));
                            addressimg.setImageResource(R.drawable.home_down);
                        }
                    }
                });
                break;
            case R.id.my_home_type:
            case R.id.my_home_type_img:
                hometype.setTextColor(Color.parseColor("#FA8614"));
                typeimg.setImageResource(R.drawable.homedown_nor);
                View view = LayoutInflater.from(MyHomesActivity.this).inflate(R.layout.hometype_layout, null, false);
                if (hometypep == null) {
                    homeonerv = view.findViewById(R.id.typeone_rv);
                    hometworv = view.findViewById(R.id.typetwo_rv);
                    homethreerv = view.findViewById(R.id.typethree_rv);
                    successtv = view.findViewById(R.id.type_success);
                    typereset = view.findViewById(R.id.type_reset);
                    hometypep = new PopupWindow(view, getWindowManager().getDefaultDisplay().getWidth(),
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    hometypep.setOutsideTouchable(true);
                    hometypep.setTouchable(true);
                    hometypep.setFocusable(true);
                    hometypep.setBackgroundDrawable(new ColorDrawable(0));
                    hometypep.setAnimationStyle(R.style.pop_anim);
                    hometypep.showAsDropDown(liner, 0, 0);
                } else
                    hometypep.showAsDropDown(liner, 0, 0);

                // setrvdata binds the three selector grids; taps there only stage values in the
                // *num fields.
                setrvdata();

                contview.setVisibility(View.VISIBLE);
                hometypep.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        // The colour follows the committed source, bedroom and direction, so
                        // closing without confirming keeps the label as it was before opening.
                        if (source == 0 && bedroom == 0 && direction == 0) {
                            hometype.setTextColor(Color.parseColor("#333333"));
                            typeimg.setImageResource(R.drawable.home_down);
                        } else {
                            hometype.setTextColor(Color.parseColor("#FA8614"));
                            typeimg.setImageResource(R.drawable.homedown_nor);
                        }
                    }
                });
                // Confirm copies the staged values into the request fields and the remembered
                // positions, closes the popup, then refreshes. Closing the popup any other way
                // leaves the request fields unchanged.
                successtv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        source = sourcenum;
                        bedroom = bedroomnum;
                        direction = directionnum;
                        hometypep.dismiss();
                        renttype = renttypenum;
                        rentorder = rentordernum;
                        rentordire = rentordirenum;
                        refresh.autoRefresh();
                    }
                });
                // Reset moves the highlights to the "不限" entries at indexes 2, 5 and 10 and zeroes
                // the staged values; nothing reaches the request until confirm is pressed.
                typereset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        homeTypeAdapter.selectedItemPosition(2);
                        homeTypeAdapter.notifyDataSetChanged();
                        homeTypetwoAdapter.selectedItemPosition(5);
                        homeTypetwoAdapter.notifyDataSetChanged();
                        homeTypethreeAdapter.selectedItemPosition(10);
                        homeTypethreeAdapter.notifyDataSetChanged();
                        sourcenum = 0;
                        bedroomnum = 0;
                        directionnum = 0;
                    }
                });
                break;
            case R.id.my_home_money:
            case R.id.homemoney_img:
                homemoney.setTextColor(Color.parseColor("#FA8614"));
                moneyimg.setImageResource(R.drawable.homedown_nor);
                View vi = LayoutInflater.from(MyHomesActivity.this).inflate(R.layout.home_money_layout, null, false);
                if (moneypopwindow == null) {
                    moneyrv = vi.findViewById(R.id.home_money_rv);
                    minedit = vi.findViewById(R.id.money_minprice);
                    maxedit = vi.findViewById(R.id.money_maxprice);
                    moneysuccess = vi.findViewById(R.id.money_success);
                    moneypopwindow = new PopupWindow(vi, getWindowManager().getDefaultDisplay().getWidth(),
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    moneypopwindow.setOutsideTouchable(true);
                    moneypopwindow.setTouchable(true);
                    moneypopwindow.setFocusable(true);
                    // The price popup holds text fields, so it asks for the soft keyboard and
                    // resizes to stay above it.
                    moneypopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    moneypopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    moneypopwindow.setBackgroundDrawable(new ColorDrawable(0));
                    moneypopwindow.setAnimationStyle(R.style.pop_anim);
                    moneypopwindow.showAsDropDown(liner, 0, 0);
                } else
                    moneypopwindow.showAsDropDown(liner, 0, 0);

                contview.setVisibility(View.VISIBLE);
                setmoneydata();
                moneypopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        if (!ismoneyshow) {
                            homemoney.setTextColor(Color.parseColor("#333333"));
                            moneyimg.setImageResource(R.drawable.home_down);
                        } else {
                            homemoney.setTextColor(Color.parseColor("#FA8614"));
                            moneyimg.setImageResource(R.drawable.homedown_nor);
                        }
                    }
                });

                // Touching the confirm button hides the keyboard first. Returning false lets the
                // same touch still reach the click listener below.
                moneysuccess.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        InputMethodManager hideInput = (InputMethodManager) MyHomesActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        hideInput.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return false;
                    }
                });

                // Typed bounds take priority over the preset rows, and the preset highlight moves
                // back to position 0. With both fields empty the popup only closes; the current
                // prices stay and no refresh happens.
                moneysuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String minp = minedit.getText().toString();
                        String maxp = maxedit.getText().toString();
                        if (TextUtils.isEmpty(minp) && TextUtils.isEmpty(maxp)) {
                            ismoneyshow = false;
                            moneypopwindow.dismiss();
                        } else if (TextUtils.isEmpty(minp) && !TextUtils.isEmpty(maxp)) {
                            ismoneyshow = true;
                            rentormoney = 0;
                            min_price = 0;
                            max_price = Integer.parseInt(maxp);
                            moneyAdapter.selectedItemPosition(0);
                            moneyAdapter.notifyDataSetChanged();
                            moneypopwindow.dismiss();
                            refresh.autoRefresh();
                        } else if (!TextUtils.isEmpty(minp) && TextUtils.isEmpty(maxp)) {
                            ismoneyshow = true;
                            rentormoney = 0;
                            min_price = Integer.parseInt(minp);
                            max_price = 9999;
                            moneyAdapter.selectedItemPosition(0);
                            moneyAdapter.notifyDataSetChanged();
                            moneypopwindow.dismiss();
                            refresh.autoRefresh();
                        } else {
                            ismoneyshow = true;
                            rentormoney = 0;
                            min_price = Integer.parseInt(minp);
                            max_price = Integer.parseInt(maxp);
                            moneyAdapter.selectedItemPosition(0);
                            moneyAdapter.notifyDataSetChanged();
                            moneypopwindow.dismiss();
                            refresh.autoRefresh();
                        }
                    }
                });
                break;
            case R.id.my_home_more:
            case R.id.my_home_more_img:
                homemore.setTextColor(Color.parseColor("#FA8614"));
                moreimg.setImageResource(R.drawable.homedown_nor);
                View vie = LayoutInflater.from(MyHomesActivity.this).inflate(R.layout.home_more_layout, null, false);
                if (morepopwindow == null) {
                    morerv = vie.findViewById(R.id.home_more_rv);
                    morepopwindow = new PopupWindow(vie, getWindowManager().getDefaultDisplay().getWidth(),
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    morepopwindow.setOutsideTouchable(true);
                    morepopwindow.setTouchable(true);
                    morepopwindow.setFocusable(true);
                    morepopwindow.setBackgroundDrawable(new ColorDrawable(0));
                    morepopwindow.setAnimationStyle(R.style.pop_anim);
                    morepopwindow.showAsDropDown(liner, 0, 0);
                } else
                    morepopwindow.showAsDropDown(liner, 0, 0);

                contview.setVisibility(View.VISIBLE);
                // setmoredate binds the options row; a tap there commits immediately.
                setmoredate();
                morepopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        // furnis 0 belongs to the "不限" entry, so any other value keeps the label
                        // orange.
                        if (furnis == 0) {
                            homemore.setTextColor(Color.parseColor("#333333"));
                            moreimg.setImageResource(R.drawable.home_down);
                        } else {
                            homemore.setTextColor(Color.parseColor("#FA8614"));
                            moreimg.setImageResource(R.drawable.homedown_nor);
                        }
                    }
                });
                break;
            case R.id.home_sort:
                // The sort icon is highlighted while the popup is open, and stays highlighted
                // after dismiss only if order is not 0.
                homesort.setImageResource(R.drawable.home_sort_pre);
                View views1 = LayoutInflater.from(MyHomesActivity.this).inflate(R.layout.home_sort_layout, null, false);

                if (sortpopwindow == null) {
                    sortrv = views1.findViewById(R.id.homesort_rv);
                    sortpopwindow = new PopupWindow(views1, getWindowManager().getDefaultDisplay().getWidth(),
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    sortpopwindow.setOutsideTouchable(true);
                    sortpopwindow.setTouchable(true);
                    sortpopwindow.setFocusable(true);
                    sortpopwindow.setBackgroundDrawable(new ColorDrawable(0));
                    sortpopwindow.setAnimationStyle(R.style.pop_anim);
                    sortpopwindow.showAsDropDown(liner, 0, 0);
                } else
                    sortpopwindow.showAsDropDown(liner, 0, 0);

                contview.setVisibility(View.VISIBLE);
                setsortdate();

                sortpopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        if (order == 0) {
                            homesort.setImageResource(R.drawable.home_sort);
                        } else {
                            homesort.setImageResource(R.drawable.home_sort_pre);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Creates the sort adapter once and replaces its click listener on every open. A tap
     * highlights the row, closes the popup and sends its position as order; for example, position
     * 2 sends order 2.
     */
    private void setsortdate() {
        if (sortAdapter == null) {
            sortAdapter = new SortAdapter(MyHomesActivity.this, sortlist);
            sortrv.setLayoutManager(new LinearLayoutManager(MyHomesActivity.this));
            sortrv.setAdapter(sortAdapter);
        }
        sortAdapter.setItemClick(new SortAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                sortAdapter.selectedItemPosition(pos);
                sortAdapter.notifyDataSetChanged();
                sortpopwindow.dismiss();
                order = pos;
                refresh.autoRefresh();
            }
        });
    }

    /**
     * Binds the horizontal options row, with rentormore as the highlight. A tap commits at once:
     * position 0 sets furnis to 220, position 1 to 202 and the last entry, "不限", to 0; then the
     * popup closes and the list refreshes.
     */
    private void setmoredate() {
        if (homeMoreAdapter == null) {
            homeMoreAdapter = new HomeMoreAdapter(MyHomesActivity.this, listmore);
            morerv.setLayoutManager(new LinearLayoutManager(MyHomesActivity.this, RecyclerView.HORIZONTAL, false));
            //添加间隔间距
            morerv.addItemDecoration(new DisplayHorUtils.SpacesItemDecoration());
            homeMoreAdapter.selectedItemPosition(rentormore);
            morerv.setAdapter(homeMoreAdapter);
        } else {
            homeMoreAdapter.selectedItemPosition(rentormore);
            homeMoreAdapter.notifyDataSetChanged();
        }
        homeMoreAdapter.setItemClick(new HomeMoreAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                rentormore = pos;
                homeMoreAdapter.selectedItemPosition(pos);
                homeMoreAdapter.notifyDataSetChanged();
                if (pos == 0) {
                    furnis = 220;
                } else if (pos == 1) {
                    furnis = 202;
                } else {
                    furnis = 0;
                }
                morepopwindow.dismiss();
                refresh.autoRefresh();
            }
        });
    }

    /**
     * Binds the preset price rows and maps a tap to fixed bounds: 1 gives 0 to 500, 2 gives 500 to
     * 1000, 3 gives 1000 to 1500, 4 gives 1500 to 3000, and 5 gives 3000 with 9999 as the top.
     * Position 0 sets both bounds to 0.
     */
    private void setmoneydata() {
        if (moneyAdapter == null) {
            moneyAdapter = new MoneyAdapter(MyHomesActivity.this, moneylist);
            moneyrv.setLayoutManager(new LinearLayoutManager(MyHomesActivity.this));
            moneyrv.setAdapter(moneyAdapter);
        } else {
            moneyAdapter.selectedItemPosition(rentormoney);
            moneyAdapter.notifyDataSetChanged();
        }
        moneyAdapter.setItemClick(new MoneyAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                rentormoney = pos;
                // Picking a preset empties the custom fields, so stale typed bounds cannot be
                // confused with the preset.
                minedit.getText().clear();
                maxedit.getText().clear();
                if (pos == 0) {
                    min_price = 0;
                    max_price = 0;
                } else if (pos == 1) {
                    min_price = 0;
                    max_price = 500;
                } else if (pos == 2) {
                    min_price = 500;
                    max_price = 1000;
                } else if (pos == 3) {
                    min_price = 1000;
                    max_price = 1500;
                } else if (pos == 4) {
                    min_price = 1500;
                    max_price = 3000;
                } else if (pos == 5) {
                    min_price = 3000;
                    max_price = 9999;
                }
                // Only position 0 counts as no price filter for the label colour.
                if (pos == 0) {
                    ismoneyshow = false;
                } else {
                    ismoneyshow = true;
                }
                moneyAdapter.selectedItemPosition(pos);
                moneyAdapter.notifyDataSetChanged();
                moneypopwindow.dismiss();
                refresh.autoRefresh();
            }
        });
    }

    /**
     * Binds the three selector grids of the type popup, highlighting the committed positions
     * renttype, rentorder and rentordire. Taps only move the highlight and stage values in
     * renttypenum with sourcenum, rentordernum with bedroomnum, and rentordirenum with
     * directionnum; the confirm button in onClick commits them.
     */
    private void setrvdata() {
        if (homeTypeAdapter == null) {
            homeTypeAdapter = new HomeTypeAdapter(MyHomesActivity.this, listtypeone);
            homeonerv.setLayoutManager(new LinearLayoutManager(MyHomesActivity.this, RecyclerView.HORIZONTAL, false));
            homeonerv.addItemDecoration(new DisplayHorUtils.SpacesItemDecoration());
            homeTypeAdapter.selectedItemPosition(renttype);
            homeonerv.setAdapter(homeTypeAdapter);
        } else {
            homeTypeAdapter.selectedItemPosition(renttype);
            homeTypeAdapter.notifyDataSetChanged();
        }
        homeTypeAdapter.setItemClick(new HomeTypeAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                renttypenum = pos;
                // Position 0 stages source 2 and position 1 stages source 1, the reverse of their
                // order in listtypeone; the last entry stages 0.
                if (pos == 0)
                    sourcenum = 2;
                else if (pos == 1)
                    sourcenum = 1;
                else
                    sourcenum = 0;
                homeTypeAdapter.selectedItemPosition(pos);
                homeTypeAdapter.notifyDataSetChanged();
            }
        });
        if (homeTypetwoAdapter == null) {
            homeTypetwoAdapter = new HomeTypetwoAdapter(MyHomesActivity.this, listtypetwo);
            // Five columns, so the six bedroom labels wrap onto a second row.
            hometworv.setLayoutManager(new GridLayoutManager(MyHomesActivity.this, 5));
            hometworv.addItemDecoration(new DisplayGridUtils.SpacesItemDecoration());
            homeTypetwoAdapter.selectedItemPosition(rentorder);
            hometworv.setAdapter(homeTypetwoAdapter);
        } else {
            homeTypetwoAdapter.selectedItemPosition(rentorder);
            homeTypetwoAdapter.notifyDataSetChanged();
        }
        homeTypetwoAdapter.setItemClick(new HomeTypetwoAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                rentordernum = pos;
                // For example, position 2, "三居室", stages bedroom 3; position 5 stages 0.
                if (pos == 5)
                    bedroomnum = 0;
                else
                    bedroomnum = pos + 1;
                homeTypetwoAdapter.selectedItemPosition(pos);
                homeTypetwoAdapter.notifyDataSetChanged();
            }
        });
        if (homeTypethreeAdapter == null) {
            homeTypethreeAdapter = new HomeTypethreeAdapter(MyHomesActivity.this, listtypethree);
            // Six columns for the eleven direction labels, which gives two rows.
            homethreerv.setLayoutManager(new GridLayoutManager(MyHomesActivity.this, 6));
            homethreerv.addItemDecoration(new DisplayGridtwoUtils.SpacesItemDecoration());
            homeTypethreeAdapter.selectedItemPosition(rentordire);
            homethreerv.setAdapter(homeTypethreeAdapter);
        } else {
            homeTypethreeAdapter.selectedItemPosition(rentordire);
            homeTypethreeAdapter.notifyDataSetChanged();
        }
        homeTypethreeAdapter.setItemClick(new HomeTypethreeAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                rentordirenum = pos;
                // For example, position 4 stages direction 5; position 10, "不限", stages 0.
                if (pos == 10)
                    directionnum = 0;
                else
                    directionnum = pos + 1;
                homeTypethreeAdapter.selectedItemPosition(pos);
                homeTypethreeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests the next page with the current filters. isclear false makes the response append,
     * and isorder false makes an empty page end load-more instead of showing the empty image.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isclear = false;
        isorder = false;
        if (ishotlist)
            gethothome();
        else
            gethomelist();
    }

    /**
     * Restarts from page 1 with the current filters and re-enables load-more, which an earlier
     * empty page may have switched off. Filter changes reach here through refresh.autoRefresh.
     * Nothing is sent until the first response has succeeded and set isrefrsh.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (isrefrsh) {
            isclear = true;
            page = 1;
            isorder = true;
            refresh.setLoadmoreFinished(false);
            if (ishotlist)
                gethothome();
            else
                gethomelist();
        }
    }

    /**
     * Request 1000 brings a search text back from SearchActivity; request 2000 comes from
     * OldHomeActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            String quary = data.getStringExtra("searchtext");
            // A non-empty search resets the committed filters, remembered popup positions and
            // label colours to their defaults, so the keyword search starts unfiltered. An empty
            // text leaves everything as it was.
            if (!TextUtils.isEmpty(quary)) {
                queryclear.setVisibility(View.VISIBLE);
                queryaddress.setTextColor(Color.parseColor("#333333"));
                queryaddress.setText(quary);
                keywords = quary;
                region = 0;
                source = 0;
                bedroom = 0;
                direction = 0;
                min_price = 0;
                max_price = 0;
                furnis = 0;
                order = 0;
                page = 1;
                rentoraddress = 0;
                rentormoney = 0;
                rentormore = 2;
                ismoneyshow = false;
                addresstv.setText("位置");
                renttype = 2;
                rentorder = 5;
                rentordire = 10;
                addresstv.setTextColor(Color.parseColor("#333333"));
                addressimg.setImageResource(R.drawable.home_down);
                hometype.setTextColor(Color.parseColor("#333333"));
                typeimg.setImageResource(R.drawable.home_down);
                homemoney.setTextColor(Color.parseColor("#333333"));
                moneyimg.setImageResource(R.drawable.home_down);
                homemore.setTextColor(Color.parseColor("#333333"));
                moreimg.setImageResource(R.drawable.home_down);
                // This goes through onRefresh, which sets isclear, so the keyword results replace
                // the old list instead of being appended.
                refresh.autoRefresh();
            }
        } else if (requestCode == 2000 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Shows a centred popup for choosing a viewing time for the row at pos. On confirm it returns
     * the house id, the time text and specific to the caller. The window and its sub-views are
     * built once, while the listeners are bound again on every call so they capture the current
     * pos.
     */
    private void showtimepop(final int pos) {
        final View views = LayoutInflater.from(MyHomesActivity.this).inflate(R.layout.look_prompt_dialog, null, false);
        if (lookpopwindow == null) {
            timelayout = views.findViewById(R.id.order_timelayout);
            poptime = views.findViewById(R.id.order_look_time);
            canclepop = views.findViewById(R.id.cancle_order);
            confirmpop = views.findViewById(R.id.confirm_order);
            lookpopwindow = new PopupWindow(views, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Tapping outside does not close this popup; the cancel and confirm buttons do.
            lookpopwindow.setOutsideTouchable(false);
            lookpopwindow.setFocusable(false);
            lookpopwindow.setTouchable(true);
            lookpopwindow.setBackgroundDrawable(new ColorDrawable(0));
            lookpopwindow.setAnimationStyle(R.style.pop_anim);
            lookpopwindow.showAtLocation(homelayout, Gravity.CENTER, 0, 0);
        } else
            lookpopwindow.showAtLocation(homelayout, Gravity.CENTER, 0, 0);
        timelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showdata builds the picker on first use, and it is reused after that; the
                // isShowing check keeps it from being shown twice.
                if (timePickerBuilder == null) {
                    showdata();
                } else if (!timePickerBuilder.isShowing()) {
                    timePickerBuilder.show();
                }
            }
        });

        canclepop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also closes the picker if it is open, and the dismiss listener below
                // clears the chosen time.
                lookpopwindow.dismiss();
                if (timePickerBuilder != null && timePickerBuilder.isShowing())
                    timePickerBuilder.dismiss();
            }
        });

        confirmpop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePickerBuilder != null && timePickerBuilder.isShowing())
                    timePickerBuilder.dismiss();
                // Confirm is refused with a toast until a valid time has been chosen.
                if (isspecific) {
                    Intent intent = new Intent();
                    intent.putExtra("homeid", listAll.get(pos).getId());
                    intent.putExtra("hometime", timetx);
                    // homespe carries specific: 0 for a morning time and 1 otherwise.
                    intent.putExtra("homespe", specific);
                    setResult(RESULT_OK, intent);
                    lookpopwindow.dismiss();
                    finish();
                } else
                    showToast("请选择约看时间");
            }
        });

        // Closing the popup forgets the chosen time, so each reopen starts from "请选择" with
        // isspecific false.
        lookpopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isspecific = false;
                poptime.setTextColor(Color.parseColor("#999999"));
                poptime.setText("请选择");
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    //时间选择器
    private void showdata() {
        // Builds the hour-precision time picker. Its callback checks the choice and fills poptime,
        // timetx, specific and isspecific, which showtimepop's confirm reads.
        timePickerBuilder = new TimePickerBuilder(MyHomesActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date currenttime = new Date();
                // Both times are formatted to the hour before comparing, so any time within the
                // current hour passes. A compare result of 1 is treated as a past time and
                // rejected.
                SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH");
                int compare = Utils.timeCompare(s.format(currenttime), s.format(date), false);
                if (compare == 1) {
                    showToast("选择时间已过期");
                } else {
                    isspecific = true;
                    // The "a" pattern with the Simplified Chinese locale ends the text with "上午"
                    // or "下午", so the last two characters decide specific. For example, a 9
                    // o'clock choice gives specific 0 and a 15 o'clock choice gives 1.
                    SimpleDateFormat format =
                            new SimpleDateFormat("yyyy-MM-dd a", Locale.SIMPLIFIED_CHINESE);
                    timetx = format.format(date);
                    if (timetx.substring(timetx.length() - 2, timetx.length()).equals("上午"))
                        specific = 0;
                    else
                        specific = 1;
                    poptime.setTextColor(Color.parseColor("#666666"));
                    poptime.setText(timetx);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})// 显示年月日时
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("请选择预约时间")
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)//滚轮文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)
                .setDate(selectedDate)//如果不设置的话，默认是系统时间
                .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔倍数
                .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
                .setRangDate(startDate, endDate)//设置起止时间
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))//标题颜色
                .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();

        // The picker is shown right after the first build; later taps call show on the same
        // instance.
        timePickerBuilder.show();
    }
}
