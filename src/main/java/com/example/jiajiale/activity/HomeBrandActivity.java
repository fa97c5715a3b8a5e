/*
 * Shows one brand's rental listings: a header built from the BuniseBean passed in as the "brandid"
 * extra, a bar of five dropdown filters (region, house type, price, more, sort), a keyword search
 * and a paged list. Every filter change writes the filter fields and then calls
 * refresh.autoRefresh(); the refresh layout calls onRefresh, which resets paging and calls
 * gethomelist, and that sends all filter fields to RequestUtils.homeList. Each popup keeps two
 * kinds of state: the values sent to the server, and the highlighted list positions restored when
 * the popup is reopened. The house-type popup also keeps pending values that take effect only on
 * its confirm button.
 */
package com.example.jiajiale.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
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
import com.example.jiajiale.base.BasesActivity;
import com.example.jiajiale.bean.BuniseBean;
import com.example.jiajiale.bean.CityListBean;
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.utils.DisplayGridUtils;
import com.example.jiajiale.utils.DisplayGridtwoUtils;
import com.example.jiajiale.utils.DisplayHorUtils;
import com.example.jiajiale.utils.DisplayUtils;
import com.example.jiajiale.view.AmountEditText;
import com.freddy.silhouette.widget.button.SleImageButton;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the header and filter bar, and as the pull-to-refresh and
 * load-more listener for the SmartRefreshLayout.
 */
public class HomeBrandActivity extends BasesActivity implements View.OnClickListener, OnRefreshLoadmoreListener {
    private ImageView topbgimg;
    private SleImageButton topicon;
    private TextView toptitle;
    private SleImageButton btnicon;
    private TextView btntitle;
    private LinearLayout linertop;
    private RelativeLayout toplayout;
    private RecyclerView brandrv, homeonerv, hometworv, homethreerv, serchleftrv, morerv, moneyrv;
    private TextView brandtv, hometype, homemoney, homemore, successtv, typereset, addresstv, moneysuccess, opentv;
    private SmartRefreshLayout refresh;
    private ImageView addressimg, typeimg, moneyimg, homesort, moreimg, nullimg, brandclear;
    private TextView brandserch;
    private LinearLayout liner, liner1;
    /**
     * Refreshed from the measured view sizes each time the window gains focus.
     */
    private int measuredHeight, topheight;
    private HomeTypeAdapter homeTypeAdapter;
    private HomeMoreAdapter homeMoreAdapter;
    private HomeListAdapter homeadapter;
    private HomeTypetwoAdapter homeTypetwoAdapter;
    private HomeTypethreeAdapter homeTypethreeAdapter;
    private MoneyAdapter moneyAdapter;
    private SortAdapter sortAdapter;
    private RecyclerView sortrv;
    private AmountEditText maxedit, minedit;
    /**
     * Default city id; initData replaces it with the city held in MyApplition.citydata before any
     * request is made.
     */
    private int allcityid = 501;//城市ID
    /**
     * The fields from region through order are the filters sent with each list request; 0 means no
     * filter, and for order it means the first sort option.
     */
    private int region = 0;//区域
    private int source = 0;//户型
    private int bedroom = 0;
    private int direction = 0;
    private int min_price = 0;
    private int max_price = 0;
    private int furnis = 0;//更多
    private int order = 0;
    /**
     * Next page to request, starting at 1; gethomelist increments it after each non-empty page and
     * onRefresh puts it back to 1.
     */
    private int page = 1;
    private int limit = 20;
    /**
     * Each popup is built on its first opening and reused afterwards, so its content views are
     * looked up only once.
     */
    private PopupWindow window, hometypep, morepopwindow, moneypopwindow, sortpopwindow;
    /**
     * Overlay view made visible while a filter popup is open and hidden again by each popup's
     * dismiss listener.
     */
    private View contview;
    private List<String> listtypeone, listtypetwo, listtypethree, listmore, moneylist, sortlist;
    /**
     * Pending house-type values chosen in the type popup; they are copied into source, bedroom and
     * direction only when its confirm button is pressed.
     */
    private int sourcenum = 0;
    private int bedroomnum = 0;
    private int directionnum = 0;

    /**
     * Committed highlight positions in the three house-type lists; the defaults 2, 5 and 10 are
     * the indexes of the "不限" entries in listtypeone, listtypetwo and listtypethree.
     */
    private int renttype = 2;
    private int rentorder = 5;
    private int rentordire = 10;

    /**
     * Highlighted position in the region list (0 is the "所有区域" entry), in the price list (0 is
     * "不限"), and in the more list (2 is "不限").
     */
    private int rentoraddress = 0;
    private int rentormoney = 0;
    private int rentormore = 2;
    /**
     * True while a price filter other than "不限" is active; the price dismiss listener uses it to
     * choose the label colour.
     */
    private boolean ismoneyshow = false;

    private List<HomeListBean> listAll;
    private List<CityListBean> list;
    /**
     * Set by onRefresh and cleared by onLoadmore; when true, the next successful response replaces
     * listAll instead of appending to it.
     */
    private boolean isclear = false;
    /**
     * Pending counterparts of renttype, rentorder and rentordire, moved into them on confirm.
     */
    private int renttypenum = 2;
    private int rentordernum = 5;
    private int rentordirenum = 10;


    private RelativeLayout openlayout;
    /**
     * Line count of the brief text, measured once before its first draw; fold is true while the
     * text is cut to defaultMaxLine lines.
     */
    private int lineCount;
    private int defaultMaxLine = 1;
    private boolean fold = false;

    /**
     * Search keyword sent with the list request; null when no search is active.
     */
    private String keywords;


    /**
     * Becomes true after the first successful list response; until then onRefresh loads without
     * resetting page or clearing the list.
     */
    private boolean isrefrsh = false;
    /**
     * True for refresh requests and false for load-more requests; it decides whether an empty
     * response shows the empty image or ends paging.
     */
    private boolean isorder = true;
    private BuniseBean branddata;


    @Override
    protected int initLayout() {
        return R.layout.activity_home_brand;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        brandrv = findViewById(R.id.brandrv);
        opentv = findViewById(R.id.open_tv);
        brandtv = findViewById(R.id.brand_text);
        AppBarLayout appbar = findViewById(R.id.brand_appbar);
        linertop = findViewById(R.id.brand_line);
        toplayout = findViewById(R.id.toplayout);

        LinearLayout brandOneLayout = findViewById(R.id.brand_onelayout);
        LinearLayout brandTwoLayout = findViewById(R.id.brand_twolayout);
        LinearLayout brandThreeLayout = findViewById(R.id.brand_threelayout);
        LinearLayout brandFourLayout = findViewById(R.id.brand_fourlayout);
        LinearLayout brandFiveLayout = findViewById(R.id.brand_fivelayout);

        addresstv = findViewById(R.id.addresstv);

        addressimg = findViewById(R.id.addressimg);
        contview = findViewById(R.id.brandcontview);

        refresh = findViewById(R.id.brandrefresh);
        //全部类型
        hometype = findViewById(R.id.hometype);
        typeimg = findViewById(R.id.typeimg);


        homemoney = findViewById(R.id.homemoney);
        moneyimg = findViewById(R.id.homemoney_img);


        homemore = findViewById(R.id.homemore);
        moreimg = findViewById(R.id.moreimg);
        homesort = findViewById(R.id.home_sort);
        nullimg = findViewById(R.id.homenullimg);
        liner = findViewById(R.id.brandliner);
        ImageView back = findViewById(R.id.brand_back);
        ImageView topBack = findViewById(R.id.brand_topback);
        RelativeLayout topSearchView = findViewById(R.id.brand_topserch);
        topicon = findViewById(R.id.brand_icon);
        toptitle = findViewById(R.id.brand_toptitle);
        btnicon = findViewById(R.id.brand_topimg);
        btntitle = findViewById(R.id.brand_titlebtn);
        topbgimg = findViewById(R.id.brand_bgimg);
        openlayout = findViewById(R.id.brand_openlayout);
        brandclear = findViewById(R.id.brand_clear);
        brandserch = findViewById(R.id.brand_address);

        refresh.setOnRefreshLoadmoreListener(this);
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);

        opentv.setOnClickListener(this);
        brandOneLayout.setOnClickListener(this);
        brandTwoLayout.setOnClickListener(this);
        brandThreeLayout.setOnClickListener(this);
        brandFourLayout.setOnClickListener(this);
        brandFiveLayout.setOnClickListener(this);
        back.setOnClickListener(this);
        topBack.setOnClickListener(this);
        topSearchView.setOnClickListener(this);
        brandclear.setOnClickListener(this);

        list = new ArrayList<>();
        listAll = new ArrayList<>();


        // Runs once, at the first pre-draw pass, because it removes itself straight away. If the
        // brief needs more than one line, it is cut to one line and the "全文" toggle is shown.
        // Otherwise the toggle stays INVISIBLE, which keeps its space in the layout. Returning
        // true lets that frame draw.
        brandtv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                brandtv.getViewTreeObserver().removeOnPreDrawListener(this);
                lineCount = brandtv.getLineCount();
                if (lineCount > defaultMaxLine) {
                    brandtv.setMaxLines(defaultMaxLine);
                    fold = true;
                    openlayout.setVisibility(View.VISIBLE);
                    opentv.setText("全文");
                } else {
                    openlayout.setVisibility(View.INVISIBLE);
                }
                return true;
            }
        });

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {//verticalOffset相当于-offRange~0之间线性滑动
                // verticalOffset is 0 when the app bar is fully expanded and gets more negative as
                // it collapses. For example, -50 gives offRange 50 and alter 0.5, so the drawable
                // alpha becomes (int) 127.5 = 127. Any offset of 100 or more gives full opacity.
                int offRange = Math.abs(verticalOffset);//取绝对值
                if (linertop != null) {
                    Drawable drawable = linertop.getBackground();
                    // 滑动距离不超过5时保持完全透明
                    float alter = offRange <= 5 ? 0 : Math.min(offRange / 100f, 1);
                    // The drawable alpha and the view alpha are both set, so their effects
                    // multiply. At alter 0.5 the background ends up at about a quarter of its full
                    // strength, while any children are drawn at half strength.
                    drawable.setAlpha((int) (alter * 255));//参数是一个0-255的int数值，0是完全透明，255是完全不透明
                    linertop.setAlpha(alter);
                }
            }
        });

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measurements are taken only on gaining focus, when the layout has finished and the
        // measured heights are valid.
        if (hasFocus) {
            measuredHeight = linertop.getMeasuredHeight();
            topheight = toplayout.getMeasuredHeight();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        allcityid = MyApplition.citydata.getCityid();

        // branddata must be present, because it is dereferenced at once here and again for its id
        // in every gethomelist call.
        branddata = (BuniseBean) getIntent().getSerializableExtra("brandid");
        Glide.with(this)
                .load(branddata.getBg_image())
                .placeholder(R.drawable.image_loader)
                .into(topbgimg);

        Glide.with(this)
                .load(branddata.getLogo_image())
                .placeholder(R.drawable.image_loader)
                .into(topicon);

        Glide.with(this)
                .load(branddata.getLogo_image())
                .placeholder(R.drawable.image_loader)
                .into(btnicon);
        toptitle.setText(branddata.getName());
        btntitle.setText(branddata.getName());

        // The leading spaces push the first line of the brief to the right.
        brandtv.setText("         " + branddata.getBrief());


        // In each option list the index of an entry is what the adapters report on click, and the
        // click handlers turn that index into a request value. The last "不限" entry maps to 0,
        // meaning no filter.
        listtypeone = new ArrayList<>();
        listtypeone.add("合租");
        listtypeone.add("整租");
        listtypeone.add("不限");

        listmore = new ArrayList<>();
        listmore.add("主卧独卫");
        listmore.add("独立阳台");
        listmore.add("不限");

        listtypetwo = new ArrayList<>();
        listtypetwo.add("一居室");
        listtypetwo.add("二居室");
        listtypetwo.add("三居室");
        listtypetwo.add("四居室");
        listtypetwo.add("五居+");
        listtypetwo.add("不限");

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


        // Index 0 is "不限" here, unlike the other lists; setmoneydata maps each index to a
        // min_price and max_price pair.
        moneylist = new ArrayList<>();
        moneylist.add("不限");
        moneylist.add("≤500元");
        moneylist.add("500-1000元");
        moneylist.add("1000-1500元");
        moneylist.add("1500-3000元");
        moneylist.add("≥3000元");

        // The index chosen in this list is sent unchanged as order, so 0 is the default sort.
        sortlist = new ArrayList<>();
        sortlist.add("默认排序");
        sortlist.add("价格从高到低");
        sortlist.add("价格从低到高");
        sortlist.add("面积从大到小");
        sortlist.add("面积从小到大");
        //区域
        getcityarea();

        // Starts the first load by firing onRefresh through the listener set in initView, and also
        // shows the refresh header.
        refresh.autoRefresh();
    }

    /**
     * Sends the current keyword, all filter fields, page, limit, city id and brand id. The success
     * callback either merges the page into listAll or handles an empty result; both callbacks end
     * the refresh or load-more animation.
     */
    private void gethomelist() {
        RequestUtils.homeList(this, new BaseObserver<List<HomeListBean>>() {
            @Override
            public void onSuccess(List<HomeListBean> homelist) {
                isrefrsh = true;
                refresh.finishLoadmore();
                refresh.finishRefresh();
                // Clearing happens before the empty check, so an empty refresh result also leaves
                // listAll empty.
                if (isclear) {
                    listAll.clear();
                }
                if (homelist != null && homelist.size() > 0) {
                    brandrv.setVisibility(View.VISIBLE);
                    nullimg.setVisibility(View.GONE);

                    listAll.addAll(homelist);
                    if (isclear) {
                        // After a refresh, the list scrolls back to the first item so the new
                        // first page is visible.
                        brandrv.smoothScrollToPosition(0);
                    }
                    // Only a non-empty page advances the counter. An empty or failed load keeps
                    // the same page number for the next attempt.
                    page++;
                    // The adapter wraps the listAll instance itself. Later pages only need a
                    // notify, because listAll is changed in place and never reassigned.
                    if (homeadapter == null) {
                        homeadapter = new HomeListAdapter(HomeBrandActivity.this, listAll, false, "品牌");
                        brandrv.setLayoutManager(new LinearLayoutManager(HomeBrandActivity.this));
                        brandrv.addItemDecoration(new DisplayUtils.SpacesItemDecoration());
                        brandrv.setAdapter(homeadapter);
                    } else {
                        homeadapter.notifyDataSetChanged();
                    }
                    //点击房源跳转
                    homeadapter.setOnItemClick(new HomeListAdapter.getOnItemClick() {
                        @Override
                        public void getitempos(int pos) {
                            if (listAll != null && listAll.size() > 0) {
                                Intent intent = new Intent(HomeBrandActivity.this, HomeDetailActivity.class);
                                intent.putExtra("homeid", listAll.get(pos).getId());
                                intent.putExtra("myorpub", "普通");

                                startActivity(intent);
                            }
                        }
                    });

                } else {
                    // An empty refresh result shows the empty image in place of the list. An empty
                    // load-more result tells the refresh layout there is nothing more to load.
                    if (isorder) {
                        brandrv.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    } else {
                        refresh.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                // Passing false marks the refresh or load-more as failed. page and listAll are
                // unchanged, so a retry asks for the same page.
                refresh.finishLoadmore(false);
                refresh.finishRefresh(false);
                showToast(message);
            }
        }, keywords, region, source, bedroom, direction,
                min_price, max_price, furnis, order, page, limit, allcityid, branddata.getId());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used when SearchActivity is opened from the search box; the
        // result carries the text under "searchtext".
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            String searchtext = data.getStringExtra("searchtext");
            if (!TextUtils.isEmpty(searchtext)) {
                brandclear.setVisibility(View.VISIBLE);
                brandserch.setTextColor(Color.parseColor("#333333"));
                brandserch.setText(searchtext);
                // A new keyword search starts from cleared filters. restore() runs before keywords
                // is set and before the refresh, so the first request already uses the reset
                // filters.
                restore();
                keywords = searchtext;
                refresh.autoRefresh();
            } else {
                // An empty result only hides the clear button; keywords and the list keep their
                // current state.
                brandclear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Puts every request filter back to 0 and every highlight position back to its "不限" index, and
     * restores the default label colours and arrows. The pending house-type values (sourcenum,
     * renttypenum and the others) are not reset here; they keep their last choice.
     */
    private void restore() {
        region = 0;
        source = 0;
        bedroom = 0;
        direction = 0;
        min_price = 0;
        max_price = 0;
        furnis = 0;
        order = 0;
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
    }

    @Override
    public void onClick(View view) {
        // Each filter case first highlights its label, inflates a layout, builds the popup on the
        // first click only, shows it under liner, fills it through a set*data helper and installs
        // a dismiss listener. Later clicks inflate a layout that is never attached, because the
        // popup keeps the view it was built with.
        switch (view.getId()) {
            case R.id.brand_fivelayout:
                homesort.setImageResource(R.drawable.home_sort_pre);

                @SuppressLint("InflateParams") View sortview = LayoutInflater.from(this).inflate(R.layout.home_sort_layout, null, false);
                if (sortpopwindow == null) {
                    sortrv = sortview.findViewById(R.id.homesort_rv);
                    sortpopwindow = new PopupWindow(sortview, getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    sortpopwindow.setOutsideTouchable(true);
                    sortpopwindow.setTouchable(true);
                    sortpopwindow.setFocusable(true);
                    sortpopwindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    sortpopwindow.setAnimationStyle(R.style.pop_anim);// 设置pop进出动画
                    sortpopwindow.showAsDropDown(liner, 0, 0);

                } else {
                    sortpopwindow.showAsDropDown(liner, 0, 0);
                }
                contview.setVisibility(View.VISIBLE);
                setsortdate();
                // On close, the sort icon stays highlighted only when a non-default order is
                // active.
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
            case R.id.open_tv:
                // Only acts when the brief was found to be longer than one line. fold true means
                // the text is collapsed, so the click expands it to a very large line limit and
                // offers "收起".
                if (lineCount > defaultMaxLine) {
                    if (fold) {
                        //展开
                        brandtv.setMaxLines(10086);
                        opentv.setText("收起");
                    } else {
                        brandtv.setMaxLines(defaultMaxLine);
                        opentv.setText("全文");
                    }
                    fold = !fold;
                }


                break;
            case R.id.brand_topback:
            case R.id.brand_back:
                finish();
                break;
            case R.id.brand_clear:
                // Clearing the search restores the grey placeholder and drops the keyword but
                // keeps every filter, then reloads the list.
                brandserch.setTextColor(Color.parseColor("#BBBBBB"));
                brandserch.setText("搜索");
                brandclear.setVisibility(View.GONE);
                keywords = null;
                refresh.autoRefresh();
                break;
            case R.id.brand_topserch:
                Intent intent = new Intent(HomeBrandActivity.this, SearchActivity.class);
                startActivityForResult(intent, 1000);
                // Passing 0 and 0 switches to the search screen with no transition animation.
                overridePendingTransition(0, 0);
                break;
            //区域
            case R.id.brand_onelayout:
                addresstv.setTextColor(Color.parseColor("#FA8614"));
                addressimg.setImageResource(R.drawable.homedown_nor);
                @SuppressLint("InflateParams") View contview1 = LayoutInflater.from(HomeBrandActivity.this).inflate(R.layout.serchone_layout, null, false);
                if (window == null) {
                    serchleftrv = contview1.findViewById(R.id.serchleft_rv);
                    // The region popup is half the screen height, so a long district list scrolls
                    // inside it.
                    window = new PopupWindow(contview1, getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getHeight() / 2, true);
                    //点击window外区域是否可消失
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);
                    window.setFocusable(true);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setAnimationStyle(R.style.pop_anim);// 设置pop进出动画
                    window.showAsDropDown(liner, 0, 0);

                } else {
                    window.showAsDropDown(liner, 0, 0);
                }
                // The adapter wraps the same list instance that getcityarea fills in place. Data
                // that arrives after the adapter is created therefore appears on the next opening,
                // when notifyDataSetChanged runs.
                if (adapter == null) {
                    adapter = new SerchAdapter(HomeBrandActivity.this, list);
                    adapter.selectedItemPosition(rentoraddress);
                    serchleftrv.setLayoutManager(new LinearLayoutManager(HomeBrandActivity.this));
                    serchleftrv.setAdapter(adapter);
                } else {
                    adapter.selectedItemPosition(rentoraddress);
                    adapter.notifyDataSetChanged();
                }

                // A pick commits straight away. region takes the entry's id (0 for "所有区域"), the
                // position is kept for the next highlight, and the list reloads.
                adapter.setItemClick(new SerchAdapter.getItemClick() {
                    @Override
                    public void itemserch(int pos) {
                        adapter.selectedItemPosition(pos);
                        adapter.notifyDataSetChanged();
                        addresstv.setText(list.get(pos).getName());
                        region = list.get(pos).getId();
                        rentoraddress = pos;
                        window.dismiss();
                        refresh.autoRefresh();
                    }
                });
                contview.setVisibility(View.VISIBLE);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        // Colour and arrow follow the committed region, so closing without a pick
                        // reverts the highlight set when the popup opened.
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
            case R.id.brand_twolayout:
                hometype.setTextColor(Color.parseColor("#FA8614"));
                typeimg.setImageResource(R.drawable.homedown_nor);
                @SuppressLint("InflateParams") View contview2 = LayoutInflater.from(HomeBrandActivity.this).inflate(R.layout.hometype_layout, null, false);
                if (hometypep == null) {
                    homeonerv = contview2.findViewById(R.id.home_onert);
                    hometworv = contview2.findViewById(R.id.home_twort);
                    homethreerv = contview2.findViewById(R.id.home_threert);
                    successtv = contview2.findViewById(R.id.success_tv);
                    typereset = contview2.findViewById(R.id.type_reset);
                    hometypep = new PopupWindow(contview2, getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    hometypep.setOutsideTouchable(true);
                    hometypep.setTouchable(true);
                    hometypep.setFocusable(true);
                    hometypep.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    hometypep.setAnimationStyle(R.style.pop_anim);// 设置pop进出动画
                    hometypep.showAsDropDown(liner, 0, 0);

                } else {
                    hometypep.showAsDropDown(liner, 0, 0);
                }
                // Builds or re-highlights the three house-type lists from the committed positions
                // each time the popup opens.
                setrvdata();

                contview.setVisibility(View.VISIBLE);
                hometypep.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        // Colours depend only on committed values, so closing the popup without
                        // confirming drops the highlight unless a filter was already active.
                        if (source != 0 || bedroom != 0 || direction != 0) {
                            hometype.setTextColor(Color.parseColor("#FA8614"));
                            typeimg.setImageResource(R.drawable.homedown_nor);
                        } else {
                            hometype.setTextColor(Color.parseColor("#333333"));
                            typeimg.setImageResource(R.drawable.home_down);
                        }
                    }
                });
                successtv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm copies all pending values into the request fields and highlight
                        // positions, then reloads. Dismissing by any other means sends nothing.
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

                typereset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset moves all three highlights to their "不限" entries and clears only
                        // the pending values. Nothing reaches the request until confirm is
                        // pressed.
                        homeTypeAdapter.selectedItemPosition(2);
                        homeTypeAdapter.notifyDataSetChanged();

                        homeTypetwoAdapter.selectedItemPosition(5);
                        homeTypetwoAdapter.notifyDataSetChanged();

                        homeTypethreeAdapter.selectedItemPosition(10);
                        homeTypethreeAdapter.notifyDataSetChanged();
                        sourcenum = 0;
                        bedroomnum = 0;
                        directionnum = 0;
                        renttypenum = 2;
                        rentordernum = 5;
                        rentordirenum = 10;

                    }
                });

                break;
            case R.id.brand_threelayout:
                homemoney.setTextColor(Color.parseColor("#FA8614"));
                moneyimg.setImageResource(R.drawable.homedown_nor);
                @SuppressLint("InflateParams") View contview3 = LayoutInflater.from(HomeBrandActivity.this).inflate(R.layout.home_money_layout, null, false);
                if (moneypopwindow == null) {
                    moneyrv = contview3.findViewById(R.id.home_money_rv);
                    minedit = contview3.findViewById(R.id.money_minprice);
                    maxedit = contview3.findViewById(R.id.money_maxprice);
                    moneysuccess = contview3.findViewById(R.id.money_success);
                    moneypopwindow = new PopupWindow(contview3, getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    moneypopwindow.setOutsideTouchable(true);
                    moneypopwindow.setTouchable(true);
                    moneypopwindow.setFocusable(true);
                    // The popup holds two edit boxes, so it must accept the soft keyboard.
                    // ADJUST_RESIZE lets the keyboard shrink the window instead of covering the
                    // popup.
                    moneypopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    moneypopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    moneypopwindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    moneypopwindow.setAnimationStyle(R.style.pop_anim);// 设置pop进出动画
                    moneypopwindow.showAsDropDown(liner, 0, 0);


                } else {
                    moneypopwindow.showAsDropDown(liner, 0, 0);
                }
                contview.setVisibility(View.VISIBLE);
                setmoneydata();

                moneypopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        // The label stays highlighted only while a price filter is active
                        // (ismoneyshow).
                        if (!ismoneyshow) {
                            homemoney.setTextColor(Color.parseColor("#333333"));
                            moneyimg.setImageResource(R.drawable.home_down);
                        } else {
                            homemoney.setTextColor(Color.parseColor("#FA8614"));
                            moneyimg.setImageResource(R.drawable.homedown_nor);
                        }
                    }
                });
                // Hides the keyboard as soon as the confirm button is touched. Returning false
                // leaves the touch unconsumed, so the click listener below still fires.
                moneysuccess.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return false;
                    }
                });
                moneysuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String mintext = minedit.getText().toString();
                        String maxtext = maxedit.getText().toString();
                        // Both boxes empty: the popup closes without a reload and min_price and
                        // max_price keep their values. Only max: the range is 0 to max. Only min:
                        // max is set to 9999. Both: both are used as entered. Each filled case
                        // moves the preset highlight to index 0. The text must parse as an int,
                        // since Integer.parseInt throws NumberFormatException otherwise.
                        if (TextUtils.isEmpty(mintext) && TextUtils.isEmpty(maxtext)) {
                            ismoneyshow = false;
                            moneypopwindow.dismiss();
                        } else if (TextUtils.isEmpty(mintext) && !TextUtils.isEmpty(maxtext)) {
                            ismoneyshow = true;
                            rentormoney = 0;
                            min_price = 0;
                            max_price = Integer.parseInt(maxtext);

                            moneyAdapter.selectedItemPosition(0);
                            moneyAdapter.notifyDataSetChanged();
                            moneypopwindow.dismiss();
                            refresh.autoRefresh();

                        } else if (!TextUtils.isEmpty(mintext) && TextUtils.isEmpty(maxtext)) {
                            ismoneyshow = true;
                            rentormoney = 0;
                            min_price = Integer.parseInt(mintext);
                            max_price = 9999;

                            moneyAdapter.selectedItemPosition(0);
                            moneyAdapter.notifyDataSetChanged();
                            moneypopwindow.dismiss();
                            refresh.autoRefresh();
                        } else {
                            ismoneyshow = true;
                            rentormoney = 0;

                            min_price = Integer.parseInt(mintext);
                            max_price = Integer.parseInt(maxtext);

                            moneyAdapter.selectedItemPosition(0);
                            moneyAdapter.notifyDataSetChanged();
                            moneypopwindow.dismiss();
                            refresh.autoRefresh();
                        }

                    }
                });

                break;
            case R.id.brand_fourlayout:
                homemore.setTextColor(Color.parseColor("#FA8614"));
                moreimg.setImageResource(R.drawable.homedown_nor);
                @SuppressLint("InflateParams") View contview4 = LayoutInflater.from(HomeBrandActivity.this).inflate(R.layout.home_more_layout, null, false);
                if (morepopwindow == null) {
                    morerv = contview4.findViewById(R.id.home_more_rv);
                    morepopwindow = new PopupWindow(contview4, getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    morepopwindow.setOutsideTouchable(true);
                    morepopwindow.setTouchable(true);
                    morepopwindow.setFocusable(true);
                    morepopwindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    morepopwindow.setAnimationStyle(R.style.pop_anim);// 设置pop进出动画
                    morepopwindow.showAsDropDown(liner, 0, 0);


                } else {
                    morepopwindow.showAsDropDown(liner, 0, 0);
                }
                contview.setVisibility(View.VISIBLE);
                setmoredate();

                morepopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        // furnis is 0 only for the "不限" entry, so any other committed choice keeps
                        // the label highlighted.
                        if (furnis != 0) {
                            homemore.setTextColor(Color.parseColor("#FA8614"));
                            moreimg.setImageResource(R.drawable.homedown_nor);
                        } else {
                            homemore.setTextColor(Color.parseColor("#333333"));
                            moreimg.setImageResource(R.drawable.home_down);
                        }
                    }
                });

                break;
        }
    }

    /**
     * The sort adapter is created once and reused; its click handler is reinstalled on every
     * opening.
     */
    private void setsortdate() {
        if (sortAdapter == null) {
            sortAdapter = new SortAdapter(this, sortlist);
            sortrv.setLayoutManager(new LinearLayoutManager(this));
            sortrv.setAdapter(sortAdapter);
        }

        sortAdapter.setItemClick(new SortAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                sortAdapter.selectedItemPosition(pos);
                sortAdapter.notifyDataSetChanged();

                // The position is sent unchanged as order. For example, picking "价格从低到高" at index
                // 2 gives order = 2.
                order = pos;
                sortpopwindow.dismiss();
                refresh.autoRefresh();
            }
        });
    }

    /**
     * Fills the horizontal "more" list and restores the highlight from rentormore. A pick commits
     * immediately, without a confirm step.
     */
    private void setmoredate() {
        //更多
        if (homeMoreAdapter == null) {
            homeMoreAdapter = new HomeMoreAdapter(this, listmore);
            morerv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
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
                // Index 0 sends 220, index 1 sends 202, and "不限" at index 2 sends 0.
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
     * Restores the highlight from rentormore only when the adapter already exists; on first
     * creation the adapter keeps its own initial selection.
     */
    private void setmoneydata() {
        //价格
        if (moneyAdapter == null) {
            moneyAdapter = new MoneyAdapter(this, moneylist);
            moneyrv.setLayoutManager(new LinearLayoutManager(this));
            moneyrv.setAdapter(moneyAdapter);

        } else {
            moneyAdapter.selectedItemPosition(rentormoney);
            moneyAdapter.notifyDataSetChanged();
        }

        moneyAdapter.setItemClick(new MoneyAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                rentormoney = pos;
                // Picking a preset empties both custom boxes, so the preset and a typed range are
                // never shown together.
                minedit.getText().clear();
                maxedit.getText().clear();
                // Maps the index to a price range. For example, index 3 gives 1000 to 1500. Index
                // 5, "≥3000元", uses 9999 as its upper bound, the same bound used for a typed
                // minimum with no maximum. Index 0 sets both to 0, meaning no price filter.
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
                if (pos == 0) {
                    ismoneyshow = false;
                    //设置不显示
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
     * Sets up the three house-type lists (rental type, bedrooms, orientation). Their clicks change
     * only pending values and highlights; the popup's confirm button commits them.
     */
    private void setrvdata() {
        if (homeTypeAdapter == null) {
            homeTypeAdapter = new HomeTypeAdapter(HomeBrandActivity.this, listtypeone);
            homeonerv.setLayoutManager(new LinearLayoutManager(HomeBrandActivity.this, RecyclerView.HORIZONTAL, false));
            homeonerv.addItemDecoration(new DisplayHorUtils.SpacesItemDecoration());
            homeTypeAdapter.selectedItemPosition(renttype);
            homeonerv.setAdapter(homeTypeAdapter);
        } else {
            homeTypeAdapter.selectedItemPosition(renttype);
            homeTypeAdapter.notifyDataSetChanged();
        }
        homeTypeAdapter.setItemClick(new HomeTypeAdapter.getItemClick() {
            @Override
            public void itemserch(int position) {
                renttypenum = position;
                // 2: 合租, 1: 整租, 0: 不限
                if (position == 0) {
                    sourcenum = 2;
                } else if (position == 1) {
                    sourcenum = 1;
                } else {
                    sourcenum = 0;
                }

                homeTypeAdapter.selectedItemPosition(position);
                homeTypeAdapter.notifyDataSetChanged();
            }
        });

        if (homeTypetwoAdapter == null) {
            homeTypetwoAdapter = new HomeTypetwoAdapter(HomeBrandActivity.this, listtypetwo);
            hometworv.setLayoutManager(new GridLayoutManager(HomeBrandActivity.this, 5));
            hometworv.addItemDecoration(new DisplayGridUtils.SpacesItemDecoration());
            homeTypetwoAdapter.selectedItemPosition(rentorder);
            hometworv.setAdapter(homeTypetwoAdapter);
        } else {
            homeTypetwoAdapter.selectedItemPosition(rentorder);
            homeTypetwoAdapter.notifyDataSetChanged();
        }
        homeTypetwoAdapter.setItemClick(new HomeTypetwoAdapter.getItemClick() {
            @Override
            public void itemserch(int position) {
                rentordernum = position;
                // Index 5 "不限" gives 0; any other index gives the bedroom count index + 1. For
                // example, "四居室" at index 3 gives 4.
                if (position == 5) {
                    bedroomnum = 0;
                } else {
                    bedroomnum = position + 1;
                }

                homeTypetwoAdapter.selectedItemPosition(position);
                homeTypetwoAdapter.notifyDataSetChanged();
            }
        });

        if (homeTypethreeAdapter == null) {
            homeTypethreeAdapter = new HomeTypethreeAdapter(HomeBrandActivity.this, listtypethree);
            homethreerv.setLayoutManager(new GridLayoutManager(HomeBrandActivity.this, 6));
            homethreerv.addItemDecoration(new DisplayGridtwoUtils.SpacesItemDecoration());
            homeTypethreeAdapter.selectedItemPosition(rentordire);
            homethreerv.setAdapter(homeTypethreeAdapter);
        } else {
            homeTypethreeAdapter.selectedItemPosition(rentordire);
            homeTypethreeAdapter.notifyDataSetChanged();
        }
        homeTypethreeAdapter.setItemClick(new HomeTypethreeAdapter.getItemClick() {
            @Override
            public void itemserch(int position) {
                rentordirenum = position;
                // Index 10 "不限" gives 0; any other index gives index + 1. For example, "东南" at
                // index 4 gives directionnum 5.
                if (position == 10) {
                    directionnum = 0;
                } else {
                    directionnum = position + 1;
                }

                homeTypethreeAdapter.selectedItemPosition(position);
                homeTypethreeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Region list adapter, created on the first opening of the region popup and reused afterwards.
     */
    private SerchAdapter adapter;

    /**
     * Loads the current city's districts into the shared region list and stores the raw list in
     * MyApplition.citylist. A failure only shows a toast and leaves the region list empty.
     */
    private void getcityarea() {
        RequestUtils.getcityarea(this, new BaseObserver<List<CityListBean>>() {
            @Override
            public void onSuccess(List<CityListBean> citylist) {
                list.clear();
                // Inserts an entry with id 0 at index 0, so position 0 in the popup means no
                // region filter, matching the default rentoraddress of 0.
                list.add(new CityListBean(0, "所有区域"));
                list.addAll(citylist);

                MyApplition.citylist = citylist;
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                showToast(message);

            }
        }, allcityid);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more appends to listAll with the current page. isorder false turns an empty page
        // into the end of paging instead of the empty image.
        isorder = false;
        isclear = false;
        gethomelist();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // After the first success, a refresh starts over from page 1. It clears the list on
        // arrival and re-enables load-more, which an earlier empty page may have turned off.
        // Before the first success, the fields still hold their initial values, so the request
        // goes out as it is.
        if (isrefrsh) {
            isclear = true;
            page = 1;
            isorder = true;
            refresh.setLoadmoreFinished(false);
            gethomelist();
        } else {
            gethomelist();

        }
    }
}
