/*
 * Builds the home tab: it finds the header, banners, brand strip and two-column listing grid, then
 * fills the grid and brand strip from lists cached on disk before replacing them with server
 * results for the current city id. City state is shared through MyApplition.citydata and
 * MyApplition.appmessage, and the allcityid field carries the chosen id into the listing and brand
 * requests. Choosing a city (request 2000) or searching (request 1000) comes back through
 * onActivityResult, which updates the shared city state, informs the host through the getMore
 * callback and requests data again. A scroll listener fades the title bar from transparent to
 * opaque white as the page moves past the header.
 */
package com.example.jiajiale.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.activity.BroadPushActivity;
import com.example.jiajiale.activity.CityActivity;
import com.example.jiajiale.activity.HomeBrandActivity;
import com.example.jiajiale.activity.HomeDetailActivity;
import com.example.jiajiale.activity.HomeHtmlActivity;
import com.example.jiajiale.activity.InviteActivity;
import com.example.jiajiale.activity.MyHomesActivity;
import com.example.jiajiale.activity.NewHomeActivity;
import com.example.jiajiale.activity.OldHomeActivity;
import com.example.jiajiale.activity.RelationActivity;
import com.example.jiajiale.activity.SearchActivity;
import com.example.jiajiale.adapter.HomeBottonAdapter;
import com.example.jiajiale.adapter.HomeBrandAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.BannerBean;
import com.example.jiajiale.bean.BannerBotBean;
import com.example.jiajiale.bean.BuniseBean;
import com.example.jiajiale.bean.CityStateBean;
import com.example.jiajiale.bean.HomeListBean;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.utils.DisplayHorUtilst;
import com.example.jiajiale.utils.ListCache;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.MyScrollView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.stx.xhb.androidx.XBanner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Handles taps on the shortcut views through onClick and receives location fixes from the AMap
 * client that getcity starts.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener {

    /**
     * Host callback installed through setMore; the shared-rental shortcut and a rental search
     * result call it directly, so setMore must run before either can be used.
     */
    private getMore getMore;
    private TextView homeaddress, homebottom, citycut;
    private View topbg;
    private XBanner xbanner;
    private MyScrollView myscroll;
    /**
     * Measured height of topbg, captured once by the first pre-draw pass in getheight.
     */
    private int imgheight;
    /**
     * One-shot guards so the pre-draw listeners in getheight measure topbg and liner only on their
     * first pass, even though the listeners stay registered.
     */
    private boolean isMeasured = false, isliner = false;
    private LinearLayout liner;
    /**
     * measuredHeight is liner's height; nuall is topbg height minus liner height, the scroll
     * distance over which the title bar fades in.
     */
    private int measuredHeight, nuall;
    private ImageView backimgs, nocityimg;
    /**
     * City id sent with the listing and brand requests; it keeps this starting value until a city
     * with a nonzero type is adopted from citydata or from CityActivity.
     */
    private int allcityid = 501; //全局城市id
    /**
     * Created in getcity and stopped and destroyed in onLocationChanged after the first successful
     * fix.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private TextView nocitytv;
    private RecyclerView brandrv, houserv;
    private HomeBrandAdapter homeBrandAdapter;
    private ImageView nullimg;
    private RelativeLayout brandlayout;
    private List<BuniseBean> listbun;
    private HomeBottonAdapter mainhouseListAdapter;
    /**
     * Backing list handed to mainhouseListAdapter; it is cleared and refilled in place so the
     * adapter keeps seeing the same object.
     */
    private List<HomeListBean> listall;
    private boolean iscity = false;
    private List<String> listceshi;
    private XBanner homebroad;

    @Override
    protected int setContentView() {
        return R.layout.homefragment_layout;
    }

    /**
     * Nothing is loaded lazily; all loading is started from onViewCreated.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // initview must run first, because initdata and the methods it calls write to the views
        // found there.
        initview();
        initdata();


    }

    private void initview() {
        houserv = findViewById(R.id.main_houserv);
        xbanner = findViewById(R.id.xbanner);
        TextView homehot = findViewById(R.id.tv_hot);
        ImageView homegorement = findViewById(R.id.home_gorement);
        LinearLayout homesourch = findViewById(R.id.home_sourch);
        ImageView homejoint = findViewById(R.id.home_joint);
        ImageView homeall = findViewById(R.id.home_All);
        ImageView homerelation = findViewById(R.id.home_relation);
        ImageView tv_oldhome = findViewById(R.id.home_oldhome);
        homeaddress = findViewById(R.id.tv_homeaddress);
        homebottom = findViewById(R.id.tv_homebottom);
        topbg = findViewById(R.id.home_topbg);
        myscroll = findViewById(R.id.home_myscroll);
        liner = findViewById(R.id.home_liner);
        backimgs = findViewById(R.id.back_img);
        citycut = findViewById(R.id.home_citycut_tv);
        nocityimg = findViewById(R.id.nocity_img);
        nocitytv = findViewById(R.id.nocity_tv);
        nullimg = findViewById(R.id.null_img);
        brandrv = findViewById(R.id.home_brandrv);
        homebroad = findViewById(R.id.broad_banner);
        brandlayout = findViewById(R.id.home_brandlayout);
        homehot.setOnClickListener(this);
        homegorement.setOnClickListener(this);
        homesourch.setOnClickListener(this);
        homejoint.setOnClickListener(this);
        homeall.setOnClickListener(this);
        homerelation.setOnClickListener(this);
        citycut.setOnClickListener(this);
        tv_oldhome.setOnClickListener(this);

    }

    /**
     * Looks up the platform dimen resource status_bar_height; getIdentifier returns 0 when it is
     * absent, in which case this returns 0.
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
     * Restores cached listings and brands, starts the banner, listing and brand requests, and
     * installs the scroll handling.
     */
    private void initdata() {

        //首先看是否是第一次请求定位
        boolean aBoolean = (boolean) MyApplition.appmessage.getSharedPreference("localcity", false);
        // On the first launch only the localcity flag is stored; on later launches getcityrecom
        // refreshes the recommendation flag for the stored city.
        if (!aBoolean) {
            MyApplition.appmessage.put("localcity", true);
        } else {//不是第一次定位
            getcityrecom();

        }

        // Both banner requests run independently, and their results arrive asynchronously.
        showbanner();
        showbotbanner();

        //拿到数据再集合中渲染
        String city = MyApplition.citydata.getCityname();
        int cityid = MyApplition.citydata.getCityid();
        int citytype = MyApplition.citydata.getCitytype();
        // The lists are created before the cache is read and before any request, since both add
        // into them.
        listall = new ArrayList<>();
        listbun = new ArrayList<>();

        //地名随机
        List<String> list = new ArrayList<>();
        list.add("珠江新城");
        list.add("东方濠畔商务大厦");
        list.add("国际幸福城");
        list.add("荣德·棕榈湾");
        list.add("唐沣国际广场");
        list.add("提香溪谷");
        list.add("天赐福地");
        list.add("都市绿洲花园");
        // nextInt(8) yields 0 to 7, one index per name above, so the bound must change if names
        // are added or removed.
        Random random = new Random();
        int i = random.nextInt(8);
        homeaddress.setText(list.get(i));

        //获取本地存储的房源信息
        List<HomeListBean> list2 = (List<HomeListBean>) ListCache.readObject(getContext(), "homedata");
        if (list2 != null && list2.size() > 0) {
            listall.addAll(list2);
            mainhouseListAdapter = new HomeBottonAdapter(getContext(), listall);
            // Two columns, and vertical scrolling is turned off so the grid lays out in full
            // inside MyScrollView and the page scrolls as one.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            houserv.setLayoutManager(gridLayoutManager);
            houserv.setAdapter(mainhouseListAdapter);
            homebottom.setVisibility(View.VISIBLE);
            mainhouseListAdapter.setOnItemClick(new HomeBottonAdapter.getOnItemClick() {
                @Override
                public void getitempos(int pos) {
                    Intent intent = new Intent(getContext(), HomeDetailActivity.class);
                    // Reads from the cached snapshot list2; once gethomedata succeeds it replaces
                    // this listener with one reading listall.
                    intent.putExtra("homeid", list2.get(pos).getId());
                    intent.putExtra("myorpub", "普通");
                    startActivity(intent);
                }
            });
        }

        //获取本地存储的品牌信息
        List<BuniseBean> list3 = (List<BuniseBean>) ListCache.readObject(getContext(), "homebrand");
        if (list3 != null && list3.size() > 0) {
            listbun.addAll(list3);
            homeBrandAdapter = new HomeBrandAdapter(getContext(), listbun);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            brandrv.setLayoutManager(linearLayoutManager);
            // The decoration is added here only when the cache has brands, and getbranddata adds
            // it only while homeBrandAdapter is still null, so it is not added twice.
            brandrv.addItemDecoration(new DisplayHorUtilst.SpacesItemDecoration());
            brandrv.setAdapter(homeBrandAdapter);
            homeBrandAdapter.setItemClick(new HomeBrandAdapter.getItemClick() {
                @Override
                public void position(int pos) {
                    Intent intent = new Intent(getContext(), HomeBrandActivity.class);
                    intent.putExtra("brandid", listbun.get(pos));
                    startActivity(intent);
                }
            });
        }

        // A type of 0 with a non-empty name hides the grid, shows the no-city image and text and
        // skips the listing request, leaving allcityid at its starting value. Any other case, an
        // empty name included, adopts cityid and requests listings. Brands are requested in both
        // cases.
        if (citytype == 0 && !TextUtils.isEmpty(city)) {//没有房源 那么直接显示
            houserv.setVisibility(View.GONE);
            nocityimg.setVisibility(View.VISIBLE);
            nocitytv.setVisibility(View.VISIBLE);
            homebottom.setVisibility(View.GONE);
            citycut.setText(city);
        } else {
            citycut.setText(city);
            allcityid = cityid;
            gethomedata();
        }
        getbranddata();

        // Installs the one-time measuring of the header and the title-bar fade on scroll.
        getheight();
    }

    //顶部轮播图
    private void showbanner() {
        // Top banner: fills the carousel and tints the header with each page's colour.
        RequestUtils.homebanner(getContext(), new BaseObserver<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> list) {
                // getCno must be a string Color.parseColor accepts, such as #RRGGBB, or it throws
                // IllegalArgumentException.
                if (list.size() > 0) {
                    xbanner.setBannerData(list);
                    topbg.setBackgroundColor(Color.parseColor(list.get(0).getCno()));
                    xbanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // Images are taken by position from the same list given to
                            // setBannerData, so the two stay aligned.
                            Glide.with(getContext()).load(list.get(position).getXBannerUrl()).placeholder(R.drawable.image_loader).into((ImageView) view);
                        }
                    });
                    xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Keeps the header colour in step with the page now showing.
                            topbg.setBackgroundColor(Color.parseColor(list.get(position).getCno()));
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * Bottom banner: made visible only when the response has at least one item, with taps routed
     * by each item's page settings.
     */
    private void showbotbanner() {
        RequestUtils.homebotbanner(getContext(), new BaseObserver<List<BannerBotBean>>() {
            @Override
            public void onSuccess(List<BannerBotBean> list) {
                if (list != null && list.size() > 0) {
                    homebroad.setVisibility(View.VISIBLE);
                    homebroad.setBannerData(list);
                    homebroad.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            Glide.with(getContext()).load(list.get(position).getXBannerUrl()).placeholder(R.drawable.image_loader).into((ImageView) view);
                        }
                    });

                    homebroad.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, Object model, View view, int position) {
                            // An empty H5 url opens the broadcast page, and only when
                            // Utils.getLogin returns true. A non-empty url opens HomeHtmlActivity
                            // with it as htmlurl, and the login check applies only when
                            // isNeedLogin is set.
                            if (TextUtils.isEmpty(list.get(position).getPage().getH5Url())) {//这是广播
                                if (Utils.getLogin(getContext())) {
                                    Intent intent = new Intent(getContext(), BroadPushActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                if (list.get(position).getPage().isNeedLogin()) {
                                    if (Utils.getLogin(getContext())) {
                                        Intent intent = new Intent(getContext(), HomeHtmlActivity.class);
                                        intent.putExtra("htmlurl", list.get(position).getPage().getH5Url());
                                        startActivity(intent);
                                    }
                                } else {
                                    Intent intent = new Intent(getContext(), HomeHtmlActivity.class);
                                    intent.putExtra("htmlurl", list.get(position).getPage().getH5Url());
                                    startActivity(intent);
                                }
                            }

                        }
                    });
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }


    //弹窗
    private void getpers() {

        // Explains the location request before asking; confirming leads to getpermiss and then
        // getcity, and cancelling does nothing.
        PromptDialog promptDialog = new PromptDialog(getContext());
        promptDialog.setPromptText("提示", "我们需要向您申请定位权限,以便根据您所在城市进行切换,为您提供所需的服务");
        promptDialog.setButtonText("拒绝", "同意");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getpermiss();
            }

            @Override
            public void onCancel() {

            }
        });
        promptDialog.show();
    }

    //获取定位权限
    private void getpermiss() {
        // Only fine location is requested, so hasPermission means that one permission was granted;
        // a denial leaves the city unchanged.
        XXPermissions.with(getContext())
                .permission(Permission.ACCESS_FINE_LOCATION)

                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {

                        getcity();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {

                    }
                });
    }

    //品牌集合信息
    private void getbranddata() {
        // Replaces the brand list for allcityid as it is at call time, builds the horizontal list
        // the first time, re-attaches the click handler and caches the result.
        RequestUtils.homebusine(getContext(), new BaseObserver<List<BuniseBean>>() {
            @Override
            public void onSuccess(List<BuniseBean> list) {
                //品牌集合请求成功
                Serializable bun = (Serializable) list;
                // Clearing and refilling in place keeps the list the adapter holds, so
                // notifyDataSetChanged shows the new brands.
                listbun.clear();
                listbun.addAll(list);

                if (homeBrandAdapter == null) {
                    homeBrandAdapter = new HomeBrandAdapter(getContext(), listbun);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    brandrv.setLayoutManager(linearLayoutManager);
                    brandrv.addItemDecoration(new DisplayHorUtilst.SpacesItemDecoration());
                    brandrv.setAdapter(homeBrandAdapter);
                } else {
                    homeBrandAdapter.notifyDataSetChanged();
                }
                homeBrandAdapter.setItemClick(new HomeBrandAdapter.getItemClick() {
                    @Override
                    public void position(int pos) {
                        Intent intent = new Intent(getContext(), HomeBrandActivity.class);
                        intent.putExtra("brandid", listbun.get(pos));
                        startActivity(intent);
                    }
                });
                //放在本地存储
                ListCache.saveObject(getContext(), bun, "homebrand");
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        }, allcityid);
    }

    //获取城市信息
    private void getcity() {
        try {
            // The privacy show and agree calls are made before the client is built; any exception
            // during setup is swallowed, so no location is obtained and no message is shown.
            AMapLocationClient.updatePrivacyShow(getContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getContext(), true);

            mlocationClient = new AMapLocationClient(getContext());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            //设置定位模式为低功耗模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();

        } catch (Exception e) {

        }
    }

    //获取到定位信息
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; other results are ignored and the client keeps
        // trying at the set interval.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            //获取到定位结果停止定位
            mlocationClient.stopLocation();
            // Releases the client after stopping it, so only one successful fix is ever handled
            // per client.
            mlocationClient.onDestroy();

            String city = aMapLocation.getCity();//获取城市
            // The located name is stored under localcityname and in citydata, then matched against
            // the server's city list.
            MyApplition.appmessage.put("localcityname", city);//城市定位存储
            MyApplition.citydata.setLocalname(city);
            getCity(city);

        }
    }

    //根据定位城市提示切换或更新推荐状态
    private void getCity(String city) {
        // Looks for the located city in the server list. A match other than 西安市 shows a prompt
        // whose confirm opens CityActivity with request 2000; a match equal to 西安市 records that
        // entry's isSale_business as the recommendation flag; no match does nothing. For example,
        // 西安市 only sets the flag, while another listed city brings up the prompt.
        RequestUtils.getCityCode(getContext(), new BaseObserver<List<CityStateBean>>() {
            @Override
            public void onSuccess(List<CityStateBean> list) {

                if (list != null && list.size() > 0) {

                    // The loop does not stop at the first match, so duplicate names would each
                    // act, showing one prompt per duplicate.
                    for (int i = 0; i < list.size(); i++) {
                        if (city.equals(list.get(i).getName()) && !city.equals("西安市")) {//如果出现不同城市 不是西安 弹窗
                            PromptDialog promptDialog = new PromptDialog(getContext());
                            promptDialog.setPromptText("提示", "检测到您所在地不是西安,是否前去切换");
                            promptDialog.setButtonText("取消", "去切换");
                            promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    Intent intent = new Intent(getContext(), CityActivity.class);
                                    startActivityForResult(intent, 2000);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            promptDialog.show();
                        } else if (city.equals(list.get(i).getName())) {
                            MyApplition.citydata.setRecomcity(list.get(i).isSale_business());
                        }
                    }

                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Same lookup as getCity but against the stored city name, and it only updates the
     * recommendation flag for each matching entry, with no prompt.
     */
    private void getcityrecom() {
        RequestUtils.getCityCode(getContext(), new BaseObserver<List<CityStateBean>>() {
            @Override
            public void onSuccess(List<CityStateBean> list) {
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (MyApplition.citydata.getCityname().equals(list.get(i).getName())) {
                            MyApplition.citydata.setRecomcity(list.get(i).isSale_business());
                        }
                    }

                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    //监听滑动
    private void getheight() {
        // The first pre-draw pass records topbg's height and adds a second listener that records
        // liner's height once and works out nuall. Both listeners stay registered and return true,
        // so drawing always goes on.
        topbg.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isMeasured) {
                    imgheight = topbg.getMeasuredHeight();
                    isMeasured = true;

                    liner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            if (!isliner) {
                                measuredHeight = liner.getMeasuredHeight();

                                isliner = true;

                                // For example, topbg at 600 px and liner at 150 px give nuall =
                                // 450.
                                nuall = imgheight - measuredHeight;
                            }


                            return true;
                        }
                    });
                }

                return true;
            }
        });

        myscroll.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView view, int x, int y, int oldx, int oldy) {
                // At the top the title bar is fully transparent, since alpha is 0, and the back
                // image is hidden.
                if (y <= 0) {   //设置标题的背景颜色
                    liner.setBackgroundColor(Color.argb((int) 0, 0x02, 0xff, 0x25));
                    backimgs.setVisibility(View.GONE);

                } else if (y > 0 && y <= nuall) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    // With nuall 450 and y 225, scale is 0.5 and alpha 127.5, applied as 127.
                    // Until nuall is measured it is 0, so any positive scroll takes the opaque
                    // branch below.
                    float scale = (float) y / nuall;
                    float alpha = (255 * scale);
                    liner.setBackgroundColor(Color.argb((int) alpha, 0xff, 0xff, 0xff));
                    // With nuall 450 the back image appears from y = 250 on.
                    if (y >= nuall-200) {
                        backimgs.setVisibility(View.VISIBLE);
                    } else {
                        backimgs.setVisibility(View.GONE);
                    }
                } else {    //滑动到banner下面设置普通颜色
                    // Past the fade range the bar is opaque white; the back image keeps whatever
                    // visibility it last had.
                    liner.setBackgroundColor(Color.argb((int) 255, 0xff, 0xff, 0xff));

                }
            }
        });
    }

    //获取首页房源信息
    private void gethomedata() {
        // Replaces the listing grid for allcityid, builds the grid the first time, re-attaches the
        // click handler, caches the result and toggles the empty-state image.
        RequestUtils.superiorhouse(getContext(), new BaseObserver<List<HomeListBean>>() {
            @Override
            public void onSuccess(List<HomeListBean> list) {
                // The cast throws ClassCastException if the returned list type is not
                // Serializable.
                Serializable bun = (Serializable) list;

                // Refilled in place so the adapter, which holds listall, sees the new items on
                // notifyDataSetChanged.
                listall.clear();
                listall.addAll(list);


                //获取到数据后赋值
                if (mainhouseListAdapter == null) {
                    mainhouseListAdapter = new HomeBottonAdapter(getContext(), listall);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    houserv.setLayoutManager(gridLayoutManager);
                    houserv.setAdapter(mainhouseListAdapter);
                    homebottom.setVisibility(View.VISIBLE);
                } else {
                    mainhouseListAdapter.notifyDataSetChanged();
                }

                mainhouseListAdapter.setOnItemClick(new HomeBottonAdapter.getOnItemClick() {
                    @Override
                    public void getitempos(int pos) {
                        Intent intent = new Intent(getContext(), HomeDetailActivity.class);
                        intent.putExtra("homeid", listall.get(pos).getId());
                        intent.putExtra("myorpub", "普通");
                        startActivity(intent);
                    }
                });

                //更新数据存储
                ListCache.saveObject(getContext(), bun, "homedata");

                // nullimg shows only when the server returns no listings.
                if (listall.size() > 0) {
                    nullimg.setVisibility(View.GONE);
                } else {
                    nullimg.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        }, "", 0, 0, 0, 0, 0, 0, 0, 0, 1, 10, allcityid);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs while the fragment is resumed and is stopped in onStop.
        xbanner.startAutoPlay();
        homebroad.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbanner.stopAutoPlay();
        homebroad.stopAutoPlay();
    }

    @Override
    public void onClick(View view) {
        // Routes each shortcut; request codes 1000 and 2000 come back through onActivityResult.
        switch (view.getId()) {
            case R.id.tv_hot://热门房源
                // A city type of 0 means the city has no listings, so a toast is shown and nothing
                // opens.
                if (MyApplition.citydata.getCitytype() == 0) {
                    showToast("该地区暂无房源");
                    return;
                }
                Intent intent = new Intent(getContext(), MyHomesActivity.class);
                intent.putExtra("ishotlist", true);
                intent.putExtra("titlestatu", "");
                startActivity(intent);
                break;
            case R.id.home_gorement://点击邀请
                Intent intent9 = new Intent(getContext(), InviteActivity.class);
                startActivity(intent9);

                break;
            case R.id.home_sourch://搜索页面
                Intent sourch = new Intent(getContext(), SearchActivity.class);
                sourch.putExtra("chattype", true);
                // Opened for result 1000; overridePendingTransition(0, 0) turns off the switch
                // animation.
                startActivityForResult(sourch, 1000);
                getActivity().overridePendingTransition(0, 0);

                break;
            case R.id.home_joint://合租
                // Passed to the host with the fixed text 出租房源 instead of opening a screen here.
                getMore.getclick("出租房源");
                break;
            case R.id.home_All://进入新房
                Intent intent1 = new Intent(getContext(), NewHomeActivity.class);
                startActivity(intent1);

                break;
            case R.id.home_citycut_tv://点击选择城市
                Intent intentcity = new Intent(getContext(), CityActivity.class);
                startActivityForResult(intentcity, 2000);
                break;
            case R.id.home_relation://关系
                //关系点击
                if (Utils.getLogin(getContext())) {
                    Intent intent2 = new Intent(getContext(), RelationActivity.class);
                    startActivity(intent2);
                }

                break;
            case R.id.home_oldhome://二手房
                Intent intent7 = new Intent(getContext(), OldHomeActivity.class);
                startActivity(intent7);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Search result: a searchtype of 租房 goes to the host through getclick, 新房 opens
        // NewHomeActivity, and any other value opens OldHomeActivity. The returned data must carry
        // a non-null searchtype, because equals is called on it.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            String sourch = data.getStringExtra("searchtext");
            String searchtype = data.getStringExtra("searchtype");
            if (searchtype.equals("租房")) {

                getMore.getclick(sourch);
            } else if (searchtype.equals("新房")) {

                Intent intent = new Intent(getContext(), NewHomeActivity.class);
                intent.putExtra("serchtext", sourch);
                startActivity(intent);

            } else {

                Intent intent = new Intent(getContext(), OldHomeActivity.class);
                intent.putExtra("serchtext", sourch);
                startActivity(intent);
            }
        } else if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {//返回时刷新
            // Missing integer extras default to -1 and a missing recommendation flag to false.
            String cityname = data.getStringExtra("cityname");
            int cityid = data.getIntExtra("cityid", -1);
            int citytype = data.getIntExtra("citytype", -1);
            boolean cityrecom = data.getBooleanExtra("cityrecom", false);
            //更新存储城市信息
            MyApplition.appmessage.put("cityname", cityname);
            MyApplition.appmessage.put("cityid", cityid);
            MyApplition.appmessage.put("citytype", citytype);
            MyApplition.appmessage.put("cityrecom", cityrecom);

            MyApplition.citydata.setCityname(cityname);
            MyApplition.citydata.setCityid(cityid);
            MyApplition.citydata.setCitytype(citytype);
            MyApplition.citydata.setRecomcity(cityrecom);


            citycut.setText(cityname);
            // Lets the host refresh its rental screen for the new city whenever a callback is set.
            if (getMore != null) {
                getMore.getothercity(cityid, citytype);//首页选择其它城市的回调,刷新租房界面
            }
            //根据citytype 确定显示
            if (citytype == 0) {//没有房源 那么直接显示
                houserv.setVisibility(View.GONE);
                brandrv.setVisibility(View.GONE);

                nocityimg.setVisibility(View.VISIBLE);
                nocitytv.setVisibility(View.VISIBLE);
                homebottom.setVisibility(View.GONE);
                nullimg.setVisibility(View.GONE);
            } else {//有房源

                houserv.setVisibility(View.VISIBLE);
                brandrv.setVisibility(View.VISIBLE);

                homebottom.setVisibility(View.VISIBLE);
                nocityimg.setVisibility(View.GONE);
                nocitytv.setVisibility(View.GONE);
                allcityid = cityid;

                gethomedata();
                getbranddata();

            }
        }
    }

    /**
     * Must be called by the host before any path that uses getMore without a null check.
     */
    public void setMore(getMore getmore) {
        getMore = getmore;
    }

    /**
     * Host callbacks: getothercity after a city change, and getclick for the shared-rental
     * shortcut and rental search text.
     */
    public interface getMore {
        void getothercity(int cityid, int citytype);

        void getclick(String sourch);//从切换轮播搜索搜索回调

    }
}
