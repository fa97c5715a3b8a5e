/*
 * Shows a paged, filterable list of rental homes in one of two modes picked by ischeck: a
 * recommendation mode that loads through recomhomeList and hands item clicks to the gethomedata
 * listener, and a search mode that loads through homeList, opens HomeDetailActivity on click and
 * takes search and city changes from MainActivity. Location, type, price, extras and sort filters
 * each open a PopupWindow under the filter bar. Picking a value writes the request fields and
 * calls refresh.autoRefresh(), which reaches onRefresh and then gethomelist. The flags isrefrsh,
 * isclear and isorder, with page, decide whether a response replaces or extends the shared
 * listAll. initview must run before initdata, because initdata uses the views, and in search mode
 * the list and RecyclerView, that initview creates.
 */
package com.example.jiajiale.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MainActivity;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.activity.HomeDetailActivity;
import com.example.jiajiale.activity.NewHomeActivity;
import com.example.jiajiale.activity.OldHomeActivity;
import com.example.jiajiale.activity.SearchActivity;
import com.example.jiajiale.adapter.HomeListAdapter;
import com.example.jiajiale.adapter.HomeMoreAdapter;
import com.example.jiajiale.adapter.HomeTypeAdapter;
import com.example.jiajiale.adapter.HomeTypethreeAdapter;
import com.example.jiajiale.adapter.HomeTypetwoAdapter;
import com.example.jiajiale.adapter.MoneyAdapter;
import com.example.jiajiale.adapter.SerchAdapter;
import com.example.jiajiale.adapter.SortAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.CityListBean;
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.utils.DisplayGridUtils;
import com.example.jiajiale.utils.DisplayGridtwoUtils;
import com.example.jiajiale.utils.DisplayHorUtils;
import com.example.jiajiale.utils.DisplayUtils;
import com.example.jiajiale.utils.ListCache;
import com.example.jiajiale.view.AmountEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QueryFragment extends BaseFragment implements View.OnClickListener,OnRefreshLoadmoreListener {

    /**
     * True selects the recommendation mode. False selects the search mode, which also adds a
     * status bar spacer, shows thredlayout and registers the MainActivity callbacks.
     */
    private boolean ischeck;
    private RecyclerView moneyrv;
    private TextView moneysuccess;
    private TextView addresstv;
    private ImageView addressimg;
    private TextView hometype;
    private ImageView typeimg;
    private TextView homemoney;
    private ImageView moneyimg;
    private TextView homemore;
    private ImageView moreimg;
    private View contview;
    private ImageView homesort;
    private RecyclerView homerv;
    private LinearLayout liner;

    private TextView queryaddress;
    private ImageView queryclear;
    private RecyclerView serchleftrv;
    private RecyclerView hometworv;
    private RecyclerView morerv;
    private RecyclerView homethreerv;
    private RecyclerView sortrv;
    private RecyclerView homeonerv;
    private List<String> listtypeone;
    private List<String> listmore;
    private List<String> listtypetwo;
    private List<String> listtypethree;
    private List<String> moneylist;
    private List<String> sortlist;
    private PopupWindow moneypopwindow;
    private AmountEditText minedit;
    private AmountEditText maxedit;
    private PopupWindow morepopwindow;
    private PopupWindow sortpopwindow;
    private SerchAdapter adapter;
    private MoneyAdapter moneyAdapter;
    private HomeMoreAdapter homeMoreAdapter;
    private HomeTypeAdapter homeTypeAdapter;
    private HomeTypetwoAdapter homeTypetwoAdapter;
    private HomeTypethreeAdapter homeTypethreeAdapter;
    private SortAdapter sortAdapter;
    private HomeListAdapter homeadapter;
    private PopupWindow hometypep;
    private PopupWindow window;
    /**
     * Backing list handed to homeadapter. It is cleared and refilled in place, so
     * notifyDataSetChanged on the existing adapter is enough to show new data.
     */
    private List<HomeListBean>listAll;
    /**
     * Area entries for the location popup. After a successful getcityarea, index 0 is always a
     * made-up entry with id 0, so picking position 0 sends region 0 (all areas).
     */
    private List<CityListBean>list;
    private boolean ismoneyshow = false;
    private TextView successtv;
    private TextView typereset;
    private RelativeLayout houselayout;
    /**
     * Search text sent with each home list request. Null means no keyword; clearing the search and
     * switching city both set it back to null.
     */
    private String keywords;
    /**
     * Placeholder text picked at random in initdata and put back in the search box when the clear
     * icon is tapped.
     */
    private String oldaddress;
    /**
     * Label passed to HomeListAdapter when the adapter is built from cached data in initdata.
     */
    private String alltype;
    /**
     * When true, the next successful response replaces listAll and scrolls to the top. onRefresh
     * sets it once the first load has succeeded, and onLoadmore clears it so that pages are
     * appended.
     */
    private boolean isclear=false;
    private SmartRefreshLayout refresh;
    private int region=0;//0表示所有区域
    private int source=0;//0不限 1整租 2合租
    private int bedroom=0;//0不限
    private int direction=0;//0不限
    /**
     * Price bounds sent with the request. A pair of 0 and 0 is the unrestricted choice, and an
     * open upper bound is sent as 9999.
     */
    private int min_price=0;
    private int max_price=0;
    private int furnis=0;//220主卧独卫 202独立阳台
    private int order=0;//0排序默认 1价格从高到低 2价格从低到高 3面积从大到小 4面积从小到大
    /**
     * One-based page to request next. It rises only after a non-empty response, and onRefresh sets
     * it back to 1.
     */
    private int page=1;
    private int limit=20;
    private ImageView nullimg;
    /**
     * Pending type choices made inside the type popup. They are copied into source, bedroom and
     * direction only when the confirm button is pressed.
     */
    private int sourcenum=0;
    private int bedroomnum=0;
    private int directionnum=0;
    private boolean iscome=false;
    /**
     * Stays false until the first successful response. While it is false, each response is written
     * to the "homelistdata" cache and replaces whatever listAll held, which can be cached items.
     */
    private boolean isrefrsh=false;
    private boolean isorder=true;//true初始化（下拉刷新）false上拉加载
    //当前选择
    private int renttype=2;
    /**
     * Committed positions used to reselect items when the type popup reopens. The defaults 2, 5
     * and 10 are the last entries of the type, bedroom and direction lists, which are the
     * unrestricted choices.
     */
    private int rentorder=5;
    private int rentordire=10;
    /**
     * Committed row in the area list; 0 is the all-areas entry.
     */
    private int rentoraddress=0;
    /**
     * Committed preset row in the price list. Manual price entry puts it back to 0.
     */
    private int rentormoney=0;
    /**
     * Committed row in the extras list; 2 is its last, unrestricted entry.
     */
    private int rentormore=2;

    //当前选中值
    private int renttypenum=2;
    /**
     * Pending positions from the type popup, moved into renttype, rentorder and rentordire on
     * confirm. The reset button puts them back to 2, 5 and 10.
     */
    private int rentordernum=5;
    private int rentordirenum=10;
    private TextView nocitytv;
    private ImageView nocityimg;
    private LinearLayout thredlayout;
    /**
     * City id used for the area request and for the search-mode home list. It is overwritten from
     * MyApplition.citydata in initdata and by getothercity.
     */
    private int allcityid=501;
    /**
     * Listener set through sethomedata. Only the recommendation branch of gethomelist calls it,
     * from its item click handler.
     */
    private gethomedata gethomedata;

    /**
     * The no-argument constructor leaves ischeck false, so the fragment runs in search mode.
     */
    public QueryFragment() {
    }

    /**
     * Passing true gives the recommendation mode. Passing false behaves like the no-argument
     * constructor.
     */
    public QueryFragment(boolean ischeck) {
        this.ischeck = ischeck;
    }

    /**
     * Layout resource id supplied to BaseFragment through this override.
     */
    @Override
    protected int setContentView() {
        return R.layout.queryfragment_layout;
    }

    /**
     * Left empty; loading starts from onViewCreated through initdata instead.
     */
    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are looked up first and data is loaded second. The order matters because initdata
        // reads the fields that initview fills.
        super.onViewCreated(view, savedInstanceState);

        initview();
        initdata();

        // Only the search mode registers with the host, and the cast requires the host activity to
        // be MainActivity.
        if (!ischeck) {
            ((MainActivity) getActivity()).setSouch(new MainActivity.getSouch() {
                @Override
                public void MonSouch(String a) {
                    queryclear.setVisibility(View.VISIBLE);
                    queryaddress.setTextColor(Color.parseColor("#333333"));
                    queryaddress.setText(a);
                    keywords=a;
                    //全部参数初始化;
                    region=0;
                    source=0;
                    bedroom=0;
                    direction=0;
                    min_price=0;
                    max_price=0;
                    furnis=0;
                    order=0;
                    rentoraddress=0;
                    rentormoney=0;
                    rentormore=2;
                    ismoneyshow=false;

                    addresstv.setText("位置");
                    renttype=2;
                    rentorder=5;
                    rentordire=10;
                    addresstv.setTextColor(Color.parseColor("#333333"));
                    addressimg.setImageResource(R.drawable.home_down);
                    hometype.setTextColor(Color.parseColor("#333333"));
                    typeimg.setImageResource(R.drawable.home_down);
                    homemoney.setTextColor(Color.parseColor("#333333"));
                    moneyimg.setImageResource(R.drawable.home_down);
                    homemore.setTextColor(Color.parseColor("#333333"));
                    moreimg.setImageResource(R.drawable.home_down);
                    refresh.autoRefresh();

                }

                @Override
                public void getothercity(int a,int type) {
                    // Reloads the area list for the new city whatever the type is. A type of 0
                    // shows the no-city views and hides the list; any other type clears the
                    // keyword, resets the filters and reloads.
                    allcityid=a;
                    getcityarea();
                    if(type==0){
                        nocityimg.setVisibility(View.VISIBLE);
                        nocitytv.setVisibility(View.VISIBLE);
                        houselayout.setVisibility(View.GONE);

                    }else {
                        nocityimg.setVisibility(View.GONE);
                        nocitytv.setVisibility(View.GONE);
                        houselayout.setVisibility(View.VISIBLE);
                        keywords=null;
                        restore();
                        refresh.autoRefresh();
                    }
                }

            });
        }
    }

    /**
     * Sets the search hint, finishes the mode-specific setup, decides whether the current city can
     * show listings, shows any cached list and starts the first load.
     */
    private void initdata() {
        List<String>data=new ArrayList<>();
        data.add("珠江新城");
        data.add("东方濠璟商务大厦");
        data.add("国际幸福城");
        data.add("荣德·棕榈湾");
        data.add("唐沣国际广场");
        data.add("提香溪谷");
        data.add("天赐福地");
        data.add("都市绿洲花园");
        Random random=new Random();
        // nextInt(8) returns 0 to 7, which covers exactly the eight placeholder entries added
        // above.
        int a=random.nextInt(8);
        oldaddress=data.get(a);
        queryaddress.setText(data.get(a));
        // In recommendation mode listAll and homerv are created here; initview creates them only
        // for the search mode.
        if(ischeck){
            listAll = new ArrayList<>();
            homerv = (RecyclerView) findViewById(R.id.tuijianrv);
            alltype="推荐";
        }else {
            alltype="找房";
        }
        //首页展示哪个城市数据
        allcityid= MyApplition.citydata.getCityid();
        // A city type of 0 shows the empty-city state and skips both the cached list and the
        // network load; the area list is still requested below.
        if(MyApplition.citydata.getCitytype()==0){
            nocityimg.setVisibility(View.VISIBLE);
            nocitytv.setVisibility(View.VISIBLE);
            houselayout.setVisibility(View.GONE);
        }else {
            // Shows the list that gethomelist cached from its first successful response, so
            // content appears before the network answers. Because the adapter is built here, the
            // later response takes the notifyDataSetChanged path instead.
            List<HomeListBean> lists=(List<HomeListBean>) ListCache.readObject(getContext(),"homelistdata");
            if(lists!=null&&lists.size()>0){
                listAll.addAll(lists);
                homeadapter = new HomeListAdapter(getContext(), listAll,ischeck,alltype);
                homerv.setLayoutManager(new LinearLayoutManager(getContext()));
                homerv.addItemDecoration(new DisplayUtils.SpacesItemDecoration());
                homerv.setAdapter(homeadapter);

            }
            // autoRefresh starts the SmartRefreshLayout refresh, which calls onRefresh and from
            // there gethomelist.
            refresh.autoRefresh();

        }

        getcityarea();
    }

    /**
     * Finds the views, sets listeners and fills the fixed option lists used by the popups. In
     * search mode it also puts a white spacer as tall as the status bar at the top of ll_root.
     */
    private void initview() {
        if(!ischeck){
            LinearLayout llRoot = (LinearLayout) findViewById(R.id.ll_root);
            View statusBarView = new View(getContext());
            statusBarView.setBackgroundColor(Color.WHITE);
            llRoot.addView(statusBarView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(getContext())));
        }

        addresstv = (TextView) findViewById(R.id.homeaddress_tv);
        contview = (View) findViewById(R.id.content_view);
        liner = (LinearLayout) findViewById(R.id.home_liner);
        addressimg = (ImageView) findViewById(R.id.home_address_img);
        hometype = (TextView) findViewById(R.id.home_type);
        typeimg = (ImageView) findViewById(R.id.hometype_img);
        homemoney = (TextView) findViewById(R.id.homemoney);
        moneyimg = (ImageView) findViewById(R.id.homemoney_img);
        homemore = (TextView) findViewById(R.id.homemore);
        moreimg = (ImageView) findViewById(R.id.homemore_img);
        homesort = (ImageView) findViewById(R.id.home_sort);
        refresh = (SmartRefreshLayout) findViewById(R.id.refresh);
        RelativeLayout layout= (RelativeLayout) findViewById(R.id.query_layout);
        nullimg = (ImageView) findViewById(R.id.null_img);
        queryaddress = (TextView) findViewById(R.id.query_tv);
        queryclear = (ImageView) findViewById(R.id.query_clear);
        nocityimg = (ImageView) findViewById(R.id.nocity_img);
        nocitytv = (TextView) findViewById(R.id.nocity_tv);
        houselayout = (RelativeLayout) findViewById(R.id.house_layout);
        TextView newhome = (TextView) findViewById(R.id.nawhone_main);
        thredlayout = (LinearLayout) findViewById(R.id.thread_layout);
        TextView oldhome = (TextView) findViewById(R.id.thread_old);

        // Each filter's label and arrow icon share one listener and one onClick case, so tapping
        // either opens the same popup.
        newhome.setOnClickListener(this);
        addresstv.setOnClickListener(this);
        addressimg.setOnClickListener(this);
        hometype.setOnClickListener(this);
        typeimg.setOnClickListener(this);
        homemoney.setOnClickListener(this);
        moneyimg.setOnClickListener(this);
        homemore.setOnClickListener(this);
        moreimg.setOnClickListener(this);
        homesort.setOnClickListener(this);
        oldhome.setOnClickListener(this);

        refresh.setOnRefreshLoadmoreListener(this);
        layout.setOnClickListener(this);
        queryclear.setOnClickListener(this);

        refresh.setEnableRefresh(true);
        refresh.setEnableLoadmore(true);
        // Search mode creates the list and RecyclerView here; the recommendation mode does so in
        // initdata.
        if(!ischeck){
            listAll = new ArrayList<>();
            homerv = (RecyclerView) findViewById(R.id.tuijianrv);
            thredlayout.setVisibility(View.VISIBLE);
        }
        // Stays empty until getcityarea succeeds, so a location popup opened before that shows no
        // rows.
        list=new ArrayList<>();

        // The order of these entries matters. setrvdata maps position 0 to source 2, position 1 to
        // source 1 and position 2 to source 0, matching the source field's codes.
        listtypeone = new ArrayList<>();
        listtypeone.add("合租");
        listtypeone.add("整租");
        listtypeone.add("不限");

        // setmoredate maps position 0 to furnis 220 and position 1 to furnis 202. The last entry
        // maps to 0, meaning no extra filter.
        listmore = new ArrayList<>();
        listmore.add("主卧独卫");
        listmore.add("独立阳台");
        listmore.add("不限");

        // Position p below 5 sends bedroom p+1; for example, position 1 sends bedroom 2. The last
        // entry, position 5, sends 0.
        listtypetwo = new ArrayList<>();
        listtypetwo.add("一居室");
        listtypetwo.add("二居室");
        listtypetwo.add("三居室");
        listtypetwo.add("四居室");
        listtypetwo.add("五居+");
        listtypetwo.add("不限");

        // Position p below 10 sends direction p+1; for example, position 9 sends 10. The last
        // entry, position 10, sends 0.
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

        // setmoneydata turns these six positions into price bounds; for example, position 3 gives
        // 1000 to 1500. Position 0 gives 0 and 0, meaning unrestricted.
        moneylist = new ArrayList<>();
        moneylist.add("不限");
        moneylist.add("≤500元");
        moneylist.add("500-1000元");
        moneylist.add("1000-1500元");
        moneylist.add("1500-3000元");
        moneylist.add("≥3000元");

        // The chosen position is sent unchanged as order, so these five entries must stay in the
        // order the order field's codes describe.
        sortlist = new ArrayList<>();
        sortlist.add("默认排序");
        sortlist.add("价格从高到低");
        sortlist.add("价格从低到高");
        sortlist.add("面积从大到小");
        sortlist.add("面积从小到大");


    }

    /**
     * On success it rebuilds list as the all-areas entry (id 0) followed by the server's areas,
     * and it stores the server's list without that entry in MyApplition.citylist. The area adapter
     * is not notified here; it is refreshed the next time the location popup opens. On failure it
     * only shows the error text.
     */
    private void getcityarea() {
        RequestUtils.getcityarea(getContext(), new BaseObserver<List<CityListBean>>() {
            @Override
            public void onSuccess(List<CityListBean> cityListBeans) {
                list.clear();
                list.add(new CityListBean(0,"所有区域"));
                list.addAll(cityListBeans);
                MyApplition.citylist=cityListBeans;
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        },allcityid);
    }

    /**
     * Looks up the platform's status_bar_height dimension. When the resource is not found,
     * getIdentifier returns 0, so the method returns a height of 0.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    /**
     * Requests one page using the current filters and merges it into listAll. Both branches handle
     * the response the same way. They differ in the endpoint, in the city id they send (app-wide
     * data or allcityid) and in what an item click does.
     */
    private void gethomelist() {
        if(ischeck){
            RequestUtils.recomhomeList(getContext(), new BaseObserver<List<HomeListBean>>() {
                @Override
                public void onSuccess(List<HomeListBean> homeListBean) {
                    // Only the first successful response is cached, and it also drops the cached
                    // items that initdata showed so they are not listed twice. Setting isrefrsh
                    // afterwards makes later calls skip this step.
                    if(!isrefrsh){
                        ListCache.saveObject(getContext(), (Serializable) homeListBean,"homelistdata");
                        listAll.clear();
                    }
                    isrefrsh=true;
                    refresh.finishLoadmore();
                    refresh.finishRefresh();
                    // A pull-to-refresh after the first load replaces the list instead of
                    // appending to it.
                    if (isclear) {
                        listAll.clear();
                    }
                    // A non-empty page is appended and page moves on. For example, a refresh that
                    // gets 20 items from page 1 leaves page at 2, so the next load-more asks for
                    // page 2.
                    if(homeListBean!=null&&homeListBean.size()>0){
                        homerv.setVisibility(View.VISIBLE);
                        nullimg.setVisibility(View.GONE);
                        listAll.addAll(homeListBean);
                        if (isclear) {
                            homerv.smoothScrollToPosition(0);
                        }
                        page++;
                        // The adapter is built only once and keeps a reference to listAll, so
                        // later pages only need notifyDataSetChanged.
                        if(homeadapter==null){
                            homeadapter = new HomeListAdapter(getContext(), listAll,ischeck,"推荐");
                            homerv.setLayoutManager(new LinearLayoutManager(getContext()));
                            homerv.addItemDecoration(new DisplayUtils.SpacesItemDecoration());
                            homerv.setAdapter(homeadapter);
                        }else {
                            homeadapter.notifyDataSetChanged();
                        }
                        // The click listener is set again after every successful load. It passes
                        // the item's fields to gethomedata, with the area turned into text plus a
                        // square-metre suffix, for example 45 becomes "45m²".
                        homeadapter.setOnItemClick(new HomeListAdapter.getOnItemClick() {
                            @Override
                            public void getitempos(int pos) {
                                gethomedata.comment(listAll.get(pos).getId(),listAll.get(pos).getCover(),listAll.get(pos).getHouse_info_all(),listAll.get(pos).getBuilt_up()+"m²",listAll.get(pos).getLabel(),listAll.get(pos).getPrice());

                            }
                        });
                    }else {
                        // An empty answer to a refresh shows the empty image in place of the list.
                        // An empty answer to a load-more marks loading as finished, and stays that
                        // way until onRefresh calls setLoadmoreFinished(false).
                        if(isorder){
                            homerv.setVisibility(View.GONE);
                            nullimg.setVisibility(View.VISIBLE);
                        }else {
                            refresh.setLoadmoreFinished(true);
                        }

                    }

                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    // Marks the load-more as failed and ends the refresh after a 1000 ms delay.
                    // page is not advanced, so a retry asks for the same page.
                    refresh.finishLoadmore(false);
                    refresh.finishRefresh(1000);
                    showToast(errorMsg);

                }

            },keywords,region,source,bedroom,direction,min_price,max_price,furnis,order,page,limit, MyApplition.citydata.getCityid());
        }else {
            // Search-mode request. It shares the filters, paging and response handling of the
            // branch above.
            RequestUtils.homeList(getContext(), new BaseObserver<List<HomeListBean>>() {
                @Override
                public void onSuccess(List<HomeListBean> homeListBean) {
                    if(!isrefrsh){
                        ListCache.saveObject(getContext(), (Serializable) homeListBean,"homelistdata");
                        listAll.clear();
                    }
                    isrefrsh=true;
                    refresh.finishLoadmore();
                    refresh.finishRefresh();
                    if (isclear) {
                        listAll.clear();
                    }
                    if(homeListBean!=null&&homeListBean.size()>0){
                        homerv.setVisibility(View.VISIBLE);
                        nullimg.setVisibility(View.GONE);
                        listAll.addAll(homeListBean);
                        if (isclear) {
                            homerv.smoothScrollToPosition(0);
                        }
                        page++;
                        if(homeadapter==null){
                            homeadapter = new HomeListAdapter(getContext(), listAll,ischeck,"找房");
                            homerv.setLayoutManager(new LinearLayoutManager(getContext()));
                            homerv.addItemDecoration(new DisplayUtils.SpacesItemDecoration());
                            homerv.setAdapter(homeadapter);
                        }else {
                            homeadapter.notifyDataSetChanged();
                        }
                        homeadapter.setOnItemClick(new HomeListAdapter.getOnItemClick() {
                            @Override
                            public void getitempos(int pos) {
                                // Clicks open the detail screen with the item id and the fixed
                                // type "普通" instead of going through the gethomedata listener.
                                if(listAll!=null&&listAll.size()>0){
                                    Intent homedet = new Intent(getContext(), HomeDetailActivity.class);
                                    homedet.putExtra("homeid", listAll.get(pos).getId());
                                    homedet.putExtra("myorpub","普通");
                                    startActivity(homedet);
                                }

                            }
                        });
                    }else {
                        if(isorder){
                            homerv.setVisibility(View.GONE);
                            nullimg.setVisibility(View.VISIBLE);
                        }else {
                            refresh.setLoadmoreFinished(true);
                        }

                    }

                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    refresh.finishLoadmore(false);
                    refresh.finishRefresh(1000);
                    showToast(errorMsg);

                }

            },keywords,region,source,bedroom,direction,min_price,max_price,furnis,order,page,limit,allcityid,null);
        }
    }

    /**
     * Every filter popup follows the same pattern. Its label turns orange with the pressed arrow,
     * the shared overlay contview is shown, and its onDismiss hides contview and stays orange only
     * if that filter holds a non-default value. A content view is inflated on every tap but used
     * only when the popup is first built; later taps reuse the popup and the child views found the
     * first time.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.nawhone_main:
                startActivity(new Intent(getContext(),NewHomeActivity.class));
                break;

            case R.id.home_address_img:
            case R.id.homeaddress_tv:

                addresstv.setTextColor(Color.parseColor("#FA8614"));
                addressimg.setImageResource(R.drawable.homedown_nor);
                View contentView1 = LayoutInflater.from(getContext()).inflate(R.layout.serchone_layout, null, false);
                if (window == null) {
                    serchleftrv = (RecyclerView) contentView1.findViewById(R.id.serchleft_rv);
                    // Full display width and half the display height. For example, a 1080 by 2340
                    // display gives a 1080 by 1170 popup.
                    window = new PopupWindow(contentView1, getActivity().getWindowManager().getDefaultDisplay().getWidth(), getActivity().getWindowManager().getDefaultDisplay().getHeight() / 2, true);
                    window.setOutsideTouchable(true);
                    window.setTouchable(true);
                    window.setFocusable(true);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    window.setAnimationStyle(R.style.pop_anim);
                    window.showAsDropDown(liner, 0, 0);
                } else {
                    window.showAsDropDown(liner, 0, 0);
                }
                // The adapter is created on the first opening. Later openings reselect the
                // committed row and refresh, which also shows any areas loaded since.
                if (adapter == null) {
                    adapter = new SerchAdapter(getContext(), list);
                    adapter.selectedItemPosition(rentoraddress);
                    serchleftrv.setLayoutManager(new LinearLayoutManager(getContext()));
                    serchleftrv.setAdapter(adapter);
                } else {
                    adapter.selectedItemPosition(rentoraddress);
                    adapter.notifyDataSetChanged();
                }

                adapter.setItemClick(new SerchAdapter.getItemClick() {
                    @Override
                    public void itemserch(int pos) {
                        // Sends the chosen entry's id as region. Position 0 is the all-areas entry
                        // with id 0, so it removes the area filter.
                        adapter.selectedItemPosition(pos);
                        adapter.notifyDataSetChanged();
                        addresstv.setText(list.get(pos).getName());
                        region=list.get(pos).getId();//地区
                        rentoraddress=pos;
                        window.dismiss();
                        refresh.autoRefresh();
                    }
                });
                contview.setVisibility(View.VISIBLE);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        // The location label stays orange after closing only when a real area is
                        // selected.
                        if(region!=0){
                            addresstv.setTextColor(Color.parseColor("#FA8614"));
                            addressimg.setImageResource(R.drawable.homedown_nor);
                        }else {
                            addresstv.setTextColor(Color.parseColor("#333333"));
                            addressimg.setImageResource(R.drawable.home_down);
                        }
                    }
                });
                break;
            // Taps in the three grids change only the pending *num fields. The confirm button
            // copies them into the request fields and the committed positions and then reloads.
            // Closing without confirming changes no request field.
            case R.id.home_type:
            case R.id.hometype_img:

                hometype.setTextColor(Color.parseColor("#FA8614"));
                typeimg.setImageResource(R.drawable.homedown_nor);
                View contentView2 = LayoutInflater.from(getContext()).inflate(R.layout.hometype_layout, null, false);
                if (hometypep == null) {
                    homeonerv = (RecyclerView) contentView2.findViewById(R.id.home_one_rv);
                    hometworv = (RecyclerView) contentView2.findViewById(R.id.hometwo_rv);
                    homethreerv = (RecyclerView) contentView2.findViewById(R.id.hometype_three);
                    successtv = (TextView) contentView2.findViewById(R.id.three_success);
                    typereset = (TextView) contentView2.findViewById(R.id.type_reset);
                    //屏幕宽度
                    hometypep = new PopupWindow(contentView2, getActivity().getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    hometypep.setOutsideTouchable(true);
                    hometypep.setTouchable(true);
                    hometypep.setFocusable(true);
                    hometypep.setBackgroundDrawable(new ColorDrawable(0));
                    hometypep.setAnimationStyle(R.style.pop_anim);
                    hometypep.showAsDropDown(liner, 0, 0);
                } else {
                    hometypep.showAsDropDown(liner, 0, 0);
                }
                // Builds or reselects the three grids before the confirm and reset listeners below
                // are attached. Reset relies on this, because it uses the adapters created here.
                setrvdata();
                contview.setVisibility(View.VISIBLE);
                hometypep.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        // The type label stays orange if any one of rent source, bedroom or
                        // direction is restricted.
                        if(source!=0||bedroom!=0||direction!=0){
                            hometype.setTextColor(Color.parseColor("#FA8614"));
                            typeimg.setImageResource(R.drawable.homedown_nor);
                        }else {
                            hometype.setTextColor(Color.parseColor("#333333"));
                            typeimg.setImageResource(R.drawable.home_down);
                        }
                    }
                });

                successtv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The request fields are set before dismiss, so the dismiss listener's
                        // highlight check already sees the confirmed values.
                        source=sourcenum;
                        bedroom=bedroomnum;
                        direction=directionnum;
                        hometypep.dismiss();

                        renttype=renttypenum;
                        rentorder=rentordernum;
                        rentordire=rentordirenum;
                        refresh.autoRefresh();

                    }
                });
                typereset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Reset moves every grid back to its last, unrestricted entry and puts the
                        // pending values back to their defaults. Nothing is sent until confirm is
                        // pressed.
                        homeTypeAdapter.selectedItemPosition(2);
                        homeTypeAdapter.notifyDataSetChanged();
                        homeTypetwoAdapter.selectedItemPosition(5);
                        homeTypetwoAdapter.notifyDataSetChanged();
                        homeTypethreeAdapter.selectedItemPosition(10);
                        homeTypethreeAdapter.notifyDataSetChanged();
                        sourcenum=0;//所有
                        bedroomnum=0;//所有
                        directionnum=0;//所有
                        renttypenum=2;
                        rentordernum=5;
                        rentordirenum=10;

                    }
                });

                break;
            // The price popup offers preset rows and manual min/max fields. A preset applies at
            // once; the manual fields apply on the confirm button.
            case R.id.homemoney:
            case R.id.homemoney_img:

                homemoney.setTextColor(Color.parseColor("#FA8614"));
                moneyimg.setImageResource(R.drawable.homedown_nor);
                View contentView3 = LayoutInflater.from(getContext()).inflate(R.layout.home_money_layout, null, false);
                if (moneypopwindow == null) {
                    moneyrv = (RecyclerView) contentView3.findViewById(R.id.home_money_rv);
                    minedit = (AmountEditText) contentView3.findViewById(R.id.money_minprice);
                    maxedit = (AmountEditText) contentView3.findViewById(R.id.money_maxprice);
                    moneysuccess = (TextView) contentView3.findViewById(R.id.money_success);
                    moneypopwindow = new PopupWindow(contentView3, getActivity().getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    moneypopwindow.setOutsideTouchable(true);
                    moneypopwindow.setTouchable(true);
                    moneypopwindow.setFocusable(true);

                    // Lets the soft keyboard open for the price fields and resizes the popup to
                    // make room for it.
                    moneypopwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                    moneypopwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                    moneypopwindow.setBackgroundDrawable(new ColorDrawable(0));
                    moneypopwindow.setAnimationStyle(R.style.pop_anim);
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

                        if (!ismoneyshow) {
                            homemoney.setTextColor(Color.parseColor("#333333"));
                            moneyimg.setImageResource(R.drawable.home_down);
                        } else {
                            homemoney.setTextColor(Color.parseColor("#FA8614"));
                            moneyimg.setImageResource(R.drawable.homedown_nor);
                        }
                    }
                });
                moneysuccess.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Hides the keyboard when the confirm button is touched. Returning false
                        // lets the touch continue, so the click listener still fires.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        return false;
                    }
                });
                moneysuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String minprcie = minedit.getText().toString();
                        String maxprcie = maxedit.getText().toString();
                        // With both fields empty it only resets the highlight flag and closes. The
                        // current price bounds are left as they are and no reload happens.
                        if (TextUtils.isEmpty(minprcie) && TextUtils.isEmpty(maxprcie)) {
                            ismoneyshow = false;
                            moneypopwindow.dismiss();
                        } else if (TextUtils.isEmpty(minprcie) && !TextUtils.isEmpty(maxprcie)) {
                            ismoneyshow = true;
                            rentormoney=0;
                            min_price=0;
                            max_price=Integer.parseInt(maxprcie);
                            moneyAdapter.selectedItemPosition(0);
                            moneyAdapter.notifyDataSetChanged();

                            moneypopwindow.dismiss();
                            refresh.autoRefresh();
                        } else if (!TextUtils.isEmpty(minprcie) && TextUtils.isEmpty(maxprcie)) {
                            ismoneyshow = true;
                            rentormoney=0;
                            min_price=Integer.parseInt(minprcie);
                            max_price=9999;

                            moneyAdapter.selectedItemPosition(0);
                            moneyAdapter.notifyDataSetChanged();

                            moneypopwindow.dismiss();
                            refresh.autoRefresh();
                        } else {
                            ismoneyshow = true;
                            rentormoney=0;
                            min_price=Integer.parseInt(minprcie);
                            max_price=Integer.parseInt(maxprcie);

                            moneyAdapter.selectedItemPosition(0);
                            moneyAdapter.notifyDataSetChanged();

                            moneypopwindow.dismiss();
                            refresh.autoRefresh();
                        }

                    }
                });

                break;
            // The extras popup is a single horizontal row whose pick applies at once.
            case R.id.homemore:
            case R.id.homemore_img:

                homemore.setTextColor(Color.parseColor("#FA8614"));
                moreimg.setImageResource(R.drawable.homedown_nor);
                View contentView4 = LayoutInflater.from(getContext()).inflate(R.layout.home_more_layout, null, false);

                if (morepopwindow == null) {
                    morerv = (RecyclerView) contentView4.findViewById(R.id.homemore_rv);

                    morepopwindow = new PopupWindow(contentView4, getActivity().getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    morepopwindow.setOutsideTouchable(true);
                    morepopwindow.setTouchable(true);
                    morepopwindow.setFocusable(true);

                    morepopwindow.setBackgroundDrawable(new ColorDrawable(0));
                    morepopwindow.setAnimationStyle(R.style.pop_anim);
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
                        // The label turns grey again only when no extra is selected.
                        if(furnis==0){
                            homemore.setTextColor(Color.parseColor("#333333"));
                            moreimg.setImageResource(R.drawable.home_down);
                        }else {
                            homemore.setTextColor(Color.parseColor("#FA8614"));
                            moreimg.setImageResource(R.drawable.homedown_nor);
                        }

                    }
                });

                break;
            // The sort control is an icon only. It switches to the pressed image while open and
            // keeps it while a non-default order is set.
            case R.id.home_sort:

                homesort.setImageResource(R.drawable.home_sort_pre);
                View contentView5 = LayoutInflater.from(getContext()).inflate(R.layout.home_sort_layout, null, false);

                if (sortpopwindow == null) {
                    sortrv = (RecyclerView) contentView5.findViewById(R.id.homesort_rv);

                    sortpopwindow = new PopupWindow(contentView5, getActivity().getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    sortpopwindow.setOutsideTouchable(true);
                    sortpopwindow.setTouchable(true);
                    sortpopwindow.setFocusable(true);

                    sortpopwindow.setBackgroundDrawable(new ColorDrawable(0));
                    sortpopwindow.setAnimationStyle(R.style.pop_anim);
                    sortpopwindow.showAsDropDown(liner, 0, 0);
                } else {
                    sortpopwindow.showAsDropDown(liner, 0, 0);
                }
                contview.setVisibility(View.VISIBLE);
                setsortdate();
                sortpopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        contview.setVisibility(View.GONE);
                        if(order==0){
                            homesort.setImageResource(R.drawable.home_sort);
                        }else {
                            homesort.setImageResource(R.drawable.home_sort_pre);
                        }

                    }
                });
                break;
            // Opens the search screen with request code 1000, which onActivityResult checks.
            // Passing 0 and 0 to overridePendingTransition turns off the transition animation.
            case R.id.query_layout:
                startActivityForResult(new Intent(getContext(),SearchActivity.class),1000);
                getActivity().overridePendingTransition(0, 0);
                break;

            case R.id.query_clear:
                // Drops the keyword and puts the random hint back in grey, but keeps every other
                // filter before reloading.
                queryaddress.setTextColor(Color.parseColor("#BBBBBB"));
                queryaddress.setText(oldaddress);
                queryclear.setVisibility(View.GONE);
                keywords=null;

                refresh.autoRefresh();
                break;

            case R.id.thread_old:
                Intent home = new Intent(getContext(), OldHomeActivity.class);
                startActivity(home);
                break;

        }
    }

    /**
     * The adapter is built on the first opening and not reselected later, so it keeps its own
     * highlighted row. Each pick sends its position directly as order and reloads.
     */
    private void setsortdate() {
        if (sortAdapter == null) {
            sortAdapter = new SortAdapter(getContext(), sortlist);
            sortrv.setLayoutManager(new LinearLayoutManager(getContext()));
            sortrv.setAdapter(sortAdapter);
        }
        sortAdapter.setItemClick(new SortAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                sortAdapter.selectedItemPosition(pos);
                sortAdapter.notifyDataSetChanged();
                order=pos;
                sortpopwindow.dismiss();
                refresh.autoRefresh();
            }
        });
    }

    /**
     * The chosen row is committed at once: row 0 sets furnis 220, row 1 sets 202, and any other
     * row sets 0. The popup then closes and the list reloads.
     */
    private void setmoredate() {
        if (homeMoreAdapter == null) {
            homeMoreAdapter = new HomeMoreAdapter(getContext(), listmore);
            morerv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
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
                rentormore=pos;
                homeMoreAdapter.selectedItemPosition(pos);
                homeMoreAdapter.notifyDataSetChanged();

                if(pos==0){
                    furnis=220;
                }else if(pos==1){
                    furnis=202;
                }else {
                    furnis=0;
                }
                morepopwindow.dismiss();
                refresh.autoRefresh();

            }
        });
    }

    /**
     * Picking a preset clears both manual fields so the two inputs never disagree. It then sets
     * the bounds and reloads. For example, row 4 gives 1500 to 3000, and row 5 gives 3000 to 9999.
     */
    private void setmoneydata() {
        if (moneyAdapter == null) {
            moneyAdapter = new MoneyAdapter(getContext(), moneylist);
            moneyrv.setLayoutManager(new LinearLayoutManager(getContext()));
            moneyrv.setAdapter(moneyAdapter);
        }else {
            moneyAdapter.selectedItemPosition(rentormoney);
            moneyAdapter.notifyDataSetChanged();
        }

        moneyAdapter.setItemClick(new MoneyAdapter.getItemClick() {
            @Override
            public void itemserch(int pos) {
                rentormoney=pos;
                minedit.getText().clear();
                maxedit.getText().clear();
                if(pos==0){
                    min_price=0;
                    max_price=0;
                }else if(pos==1){
                    min_price=0;
                    max_price=500;
                }else if(pos==2){
                    min_price=500;
                    max_price=1000;
                }else if(pos==3){
                    min_price=1000;
                    max_price=1500;
                }else if(pos==4){
                    min_price=1500;
                    max_price=3000;
                }else if(pos==5){
                    min_price=3000;
                    max_price=9999;
                }

                // Only row 0, the unrestricted one, leaves the price label grey after the popup
                // closes.
                if(pos==0){
                    ismoneyshow = false;
                }else {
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
     * Builds or reselects the rent-type row, the five-column bedroom grid and the six-column
     * direction grid, each from its committed position. Taps only update the pending values.
     */
    private void setrvdata() {

        if (homeTypeAdapter == null) {
            homeTypeAdapter = new HomeTypeAdapter(getContext(), listtypeone);
            homeonerv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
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
                // Shared rental is row 0 and sends source 2, and whole rental is row 1 and sends
                // source 1, so the row index cannot be sent directly.
                renttypenum=pos;

                if(pos==0){
                    sourcenum=2;//合租
                }else if(pos==1){
                    sourcenum=1;//整租
                }else {
                    sourcenum=0;//不限
                }
                homeTypeAdapter.selectedItemPosition(pos);
                homeTypeAdapter.notifyDataSetChanged();
            }
        });

        if (homeTypetwoAdapter == null) {
            homeTypetwoAdapter = new HomeTypetwoAdapter(getContext(), listtypetwo);
            hometworv.setLayoutManager(new GridLayoutManager(this.getContext(), 5));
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
                rentordernum=pos;

                // Row 5 is unrestricted and sends 0. Other rows send their position plus one; for
                // example, row 2 sends bedroom 3.
                if(pos==5){
                    bedroomnum=0;
                }else {
                    bedroomnum=pos+1;
                }
                homeTypetwoAdapter.selectedItemPosition(pos);
                homeTypetwoAdapter.notifyDataSetChanged();

            }
        });

        if (homeTypethreeAdapter == null) {
            homeTypethreeAdapter = new HomeTypethreeAdapter(getContext(), listtypethree);
            homethreerv.setLayoutManager(new GridLayoutManager(this.getContext(), 6));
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
                rentordirenum=pos;

                // Row 10 is unrestricted and sends 0. Other rows send their position plus one; for
                // example, row 4 sends direction 5.
                if(pos==10){
                    directionnum=0;
                }else {
                    directionnum=pos+1;
                }
                homeTypethreeAdapter.selectedItemPosition(pos);
                homeTypethreeAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Asks for the page already set by the last success and appends the result. isorder is false,
     * so an empty page ends load-more instead of showing the empty image.
     */
    @Override
    public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
        isorder=false;
        isclear=false;
        gethomelist();
    }

    /**
     * Before the first success, page stays as it is (1 at start) and the response replaces listAll
     * through the isrefrsh check. After that, a refresh goes back to page 1, replaces the list,
     * scrolls to the top and re-enables load-more.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if(isrefrsh){
            isclear = true;
            page = 1;
            isorder=true;
            refresh.setLoadmoreFinished(false);
            gethomelist();
        }else {
            gethomelist();
        }

    }

    /**
     * Handles the result of the search screen opened with request code 1000. Non-empty text
     * becomes the keyword and resets every filter before reloading. Empty text only hides the
     * clear icon, and the existing keyword stays in effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1000&&resultCode== Activity.RESULT_OK){
            String name= data.getStringExtra("searchtext");
            if(!TextUtils.isEmpty(name)){
                queryclear.setVisibility(View.VISIBLE);
                queryaddress.setTextColor(Color.parseColor("#333333"));
                queryaddress.setText(name);
                keywords=name;
                //全部参数初始化;
                restore();

                refresh.autoRefresh();
            }else {
                queryclear.setVisibility(View.GONE);
            }

        }
    }

    //回调接口
    public interface gethomedata{
        /**
         * Receives the clicked item's id, cover, house info, area text with the square-metre
         * suffix, label and price, in the order gethomelist passes them.
         */
        void comment(long homeid,String homeimg,String where,String area,String tongzhifang,int pice);
    }

    //回调方法
    public void sethomedata(gethomedata gethomedata){
        // Must be set before a recommendation item is clicked, because the click handler calls
        // this listener directly.
        this.gethomedata=gethomedata;

    }
    //参数初始化
    private void restore(){

        // Puts the request filters and the committed popup positions back to their defaults and
        // turns the four filter labels grey. It does not change the keyword, page, pending type
        // values or the sort icon.
        region=0;
        source=0;
        bedroom=0;
        direction=0;
        min_price=0;
        max_price=0;
        furnis=0;
        order=0;
        rentoraddress=0;
        rentormoney=0;
        rentormore=2;
        ismoneyshow=false;

        addresstv.setText("位置");
        renttype=2;
        rentorder=5;
        rentordire=10;
        addresstv.setTextColor(Color.parseColor("#333333"));
        addressimg.setImageResource(R.drawable.home_down);
        hometype.setTextColor(Color.parseColor("#333333"));
        typeimg.setImageResource(R.drawable.home_down);
        homemoney.setTextColor(Color.parseColor("#333333"));
        moneyimg.setImageResource(R.drawable.home_down);
        homemore.setTextColor(Color.parseColor("#333333"));
        moreimg.setImageResource(R.drawable.home_down);
    }

}
