/*
 * Shows one rental listing: it reads a listing id and a role string from the launching intent,
 * picks the matching detail request for that role, and hands the returned bean to getsold, which
 * fills every view, the map, the photo pager and the furnishing grid. The bean is kept in alldate,
 * and the click handlers read it to open related screens, share to WeChat, toggle the favourite
 * flag or start a call. The map view's lifecycle is forwarded from the activity's own callbacks.
 * When an action is refused for lack of login, deshdate is set so that onResume reloads the data
 * once a user exists.
 */
package com.example.jiajiale.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.FurnisAdapter;
import com.example.jiajiale.base.BasesActivity;
import com.example.jiajiale.bean.FullHomeBean;
import com.example.jiajiale.bean.HomeDetailBean;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.GridSpaceItemDecoration;
import com.example.jiajiale.utils.ImgUtil;
import com.example.jiajiale.utils.ListCache;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.MyScrollView;
import com.example.jiajiale.view.NiceImageView;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 房屋详情
 */
public class HomeDetailActivity extends BasesActivity implements View.OnClickListener {

    private MyScrollView myscroll;
    /**
     * Scroll distance over which the top bar fades from transparent to white; it is the pager
     * height minus the bar height, and it stays 0 until the window first gains focus.
     */
    private int nuall;
    private LinearLayout liner;
    private ImageView backimg, shareimg;
    private LinearLayout backlayout;
    private TextView title;
    private AlignTextView homename;
    private TextView homeprice;
    private TextView paynum;
    private TextView lablerone, lablertwo, lablerthree;

    private TextView homesize;
    private TextView hometype;
    private TextView direction;
    private TextView homeheight;
    private TextView elevator;
    private TextView message;

    private NiceImageView shangimg;
    private TextView shangname;
    private TextView shangtext;
    private TextView shangnumber;
    private LinearLayout callphone;
    private TextView allocation;
    private TextView homepub;
    private ImageView collectimg;
    private TextView collecttv;
    private ImageView homebusine;

    private RecyclerView pzrv;
    private FurnisAdapter adapter;
    private TextureMapView mapview;
    private AMap aMap;
    private long homeid;
    /**
     * Last bean returned by the detail request; null until a request succeeds, so every click path
     * that reads it checks for null first.
     */
    private HomeDetailBean alldate;
    private ViewPager topvp;
    /**
     * Files behind the top pager; a position is always reduced modulo its size because the pager
     * reports a huge page count.
     */
    private List<FullHomeBean.FilesListBean> list;
    private TextView topimgtv;
    private RelativeLayout topimglayout;
    /**
     * Point where the current touch on the pager went down, used to tell a tap from a swipe.
     */
    private PointF pointF;
    private LinearLayout publayout;
    private View allline, publine;
    private TextView idtv;
    /**
     * List backing the furnishing grid; it is cleared and refilled in place when switching between
     * private and shared furnishings.
     */
    private List<HomeDetailBean.Furni_> pzlist;
    private String phone;
    private RelativeLayout bottonlayout;
    /**
     * Role string from the intent that selects which detail endpoint gethomedata calls.
     */
    private String myorpub;
    /**
     * Set when a login-gated action was tapped without a login, so onResume knows to fetch the
     * details again.
     */
    private boolean deshdate = false;
    private SleTextButton detailimg;
    private AlignTextView hometitle;
    private RelativeLayout toplablelayout;
    private TextView toplabletv;

    @Override
    protected int initLayout() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The AMap privacy consent calls are made before the map view is looked up and created.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        mapview = findViewById(R.id.maps);
        // The map view needs the activity's lifecycle forwarded by hand, starting with the saved
        // state here and continuing in onResume, onPause and onDestroy.
        mapview.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        myscroll = findViewById(R.id.myscroll);
        liner = findViewById(R.id.liner);

        backimg = findViewById(R.id.backimg);
        backlayout = findViewById(R.id.backlayout);
        shareimg = findViewById(R.id.shareimg);
        title = findViewById(R.id.tile);

        topvp = findViewById(R.id.topvp);
        homename = findViewById(R.id.home_name);
        homeprice = findViewById(R.id.home_price);
        paynum = findViewById(R.id.home_paynum);
        lablerone = findViewById(R.id.lable_one);
        lablertwo = findViewById(R.id.lable_two);
        lablerthree = findViewById(R.id.lable_three);

        homesize = findViewById(R.id.home_size);
        hometype = findViewById(R.id.home_hetype);
        direction = findViewById(R.id.home_direction);
        homeheight = findViewById(R.id.home_height);
        elevator = findViewById(R.id.home_elevator);
        message = findViewById(R.id.home_message);

        shangimg = findViewById(R.id.shang_img);
        shangname = findViewById(R.id.shang_name);
        shangtext = findViewById(R.id.shang_text);
        shangnumber = findViewById(R.id.shang_number);
        callphone = findViewById(R.id.home_callphone);
        allocation = findViewById(R.id.home_allocation);
        homepub = findViewById(R.id.home_public);
        collectimg = findViewById(R.id.collect_img);
        collecttv = findViewById(R.id.collect_tv);
        homebusine = findViewById(R.id.home_busine);
        TextView subscribe = findViewById(R.id.detele_subscribe);
        TextView recommand = findViewById(R.id.recommand_tv);
        LinearLayout collectcount = findViewById(R.id.homedetail_collect);
        pzrv = findViewById(R.id.fuinis_rv);
        LinearLayout mapslayout = findViewById(R.id.maps_layout);
        topimgtv = findViewById(R.id.topimg_tv);
        topimglayout = findViewById(R.id.topimg_layout);
        allline = findViewById(R.id.home_allline);
        publine = findViewById(R.id.home_publine);
        publayout = findViewById(R.id.home_publiclayout);
        LinearLayout sharelayout = findViewById(R.id.homeshare_layout);
        bottonlayout = findViewById(R.id.homedetail_botton);
        idtv = findViewById(R.id.home_id);

        detailimg = findViewById(R.id.detail_topimg);
        hometitle = findViewById(R.id.home_title);
        toplablelayout = findViewById(R.id.top_lablelayout);
        toplabletv = findViewById(R.id.top_labletv);

        backlayout.setOnClickListener(this);
        callphone.setOnClickListener(this);
        allocation.setOnClickListener(this);
        homepub.setOnClickListener(this);
        subscribe.setOnClickListener(this);
        recommand.setOnClickListener(this);
        collectcount.setOnClickListener(this);
        mapslayout.setOnClickListener(this);
        homebusine.setOnClickListener(this);
        sharelayout.setOnClickListener(this);

        Intent intent = getIntent();
        // A missing extra leaves the id at -1, which is still sent to the detail request as is.
        homeid = intent.getLongExtra("homeid", -1);
        myorpub = intent.getStringExtra("myorpub");
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        pzlist = new ArrayList<>();

        myscroll.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
                // At the top the bar is fully transparent; colour channels are irrelevant when
                // alpha is 0.
                if (y <= 0) {
                    liner.setBackgroundColor(Color.argb((int) 0, 2, 255, 37));
                } else if (y > 0 && y <= nuall) {
                    // Alpha grows linearly with scroll: for example nuall 600 and y 300 give
                    // 127.5, cast to 127. Division by nuall only runs when 0 < y <= nuall, so a
                    // zero nuall goes to the opaque branch instead.
                    float scale = (float) y / nuall * 255;
                    liner.setBackgroundColor(Color.argb((int) (scale), 255, 255, 255));
                    // The dark icons and title appear in the last 200 px before the bar is fully
                    // opaque; with nuall 600 that is from y 400.
                    if (y >= nuall - 200) {
                        backimg.setImageResource(R.drawable.back_lefts);
                        shareimg.setImageResource(R.drawable.share_imgs);
                        title.setVisibility(View.VISIBLE);
                    } else {
                        backimg.setImageResource(R.drawable.back_left);
                        shareimg.setImageResource(R.drawable.share_img);
                        title.setVisibility(View.GONE);
                    }
                } else {
                    liner.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
        gethomedata();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Measured sizes are only valid after layout, which is why the fade distance is
            // computed here rather than in initView.
            nuall = topvp.getMeasuredHeight() - liner.getMeasuredHeight();
        }
    }

    private void gethomedata() {
        // Each known role uses its own endpoint but the same handling: a non-null result goes to
        // getsold, and any failure shows the message and closes the screen. A role matching none
        // of the branches sends no request.
        if (myorpub.equals("商户")) {
            RequestUtils.myhomeDetail(this, new MyObserver<HomeDetailBean>(this) {
                @Override
                public void onSuccess(HomeDetailBean homeDetailBean) {
                    if (homeDetailBean != null) {
                        getsold(homeDetailBean);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    finish();
                }
            }, homeid);
        } else if (myorpub.equals("普通")) {
            RequestUtils.gethomeDetail(this, new MyObserver<HomeDetailBean>(this) {
                @Override
                public void onSuccess(HomeDetailBean homeDetailBean) {
                    if (homeDetailBean != null) {
                        getsold(homeDetailBean);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    finish();
                }
            }, homeid);
        } else if (myorpub.equals("平台")) {
            RequestUtils.myhomeDetailpt(this, new MyObserver<HomeDetailBean>(this) {
                @Override
                public void onSuccess(HomeDetailBean homeDetailBean) {
                    if (homeDetailBean != null) {
                        getsold(homeDetailBean);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    finish();
                }
            }, homeid);
        } else if (myorpub.equals("维修")) {
            RequestUtils.getwxWrodhomeDetail(this, new MyObserver<HomeDetailBean>(this) {
                @Override
                public void onSuccess(HomeDetailBean homeDetailBean) {
                    if (homeDetailBean != null) {
                        getsold(homeDetailBean);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    finish();
                }
            }, homeid);
        } else if (myorpub.equals("房东")) {
            // For this role the bottom action bar is hidden before the request is sent.
            bottonlayout.setVisibility(View.GONE);
            RequestUtils.getlandhousedetail(this, new MyObserver<HomeDetailBean>(this) {
                @Override
                public void onSuccess(HomeDetailBean homeDetailBean) {
                    if (homeDetailBean != null) {
                        getsold(homeDetailBean);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    finish();
                }
            }, homeid);
        }
    }

    private void getsold(HomeDetailBean homeDetailBean) {
        alldate = homeDetailBean;
        phone = homeDetailBean.getPhone();
        // The position string is read as "longitude,latitude": "120.1,30.2" gives latitude 30.2
        // and longitude 120.1. Any other number of parts skips the map.
        String position = homeDetailBean.getDistrict().getPosition();
        System.out.println("大爷" + position);
        List<String> strings = Arrays.asList(position.split(","));
        if (strings.size() == 2) {
            setmap(Double.parseDouble(strings.get(1)), Double.parseDouble(strings.get(0)),
                    homeDetailBean.getDistrict().getName());
        }

        if (homeDetailBean.light_trust) {
            detailimg.setVisibility(View.VISIBLE);
        }
        // The full address text goes through Utils.ToDBC before display.
        homename.setText(Utils.ToDBC(homeDetailBean.getHouse_info_all()));
        // Source 0 is labelled shared rent; every other value is labelled whole rent, and the
        // title falls back to the district name when the bean's title is empty.
        String paytype = homeDetailBean.getSource() == 0 ? "合租" : "整租";
        if (TextUtils.isEmpty(homeDetailBean.title)) {
            hometitle.setText(paytype + " | " + homeDetailBean.getDistrict().name);
        } else {
            hometitle.setText(paytype + " | " + homeDetailBean.title);
        }

        homeprice.setText(homeDetailBean.getPrice() + "");
        // Deposit and payment counts are turned into Chinese numerals by Utils.numberToChinese to
        // build the rent-terms text.
        paynum.setText("元/月(押" + Utils.numberToChinese(homeDetailBean.getMortgage())
                + "付" + Utils.numberToChinese(homeDetailBean.getPayfor_once()) + ")");
        String label = homeDetailBean.getLabel();
        if (!TextUtils.isEmpty(label)) {
            lablerone.setVisibility(View.VISIBLE);
            // Spaces are stripped before splitting on commas; only one, two or three labels are
            // written into the three label views.
            label = label.replace(" ", "");
            List<String> split = Arrays.asList(label.split(","));
            if (split.size() == 1) {
                lablerone.setText(split.get(0));
            } else if (split.size() == 2) {
                lablerone.setText(split.get(0));
                lablertwo.setVisibility(View.VISIBLE);
                lablertwo.setText(split.get(1));
            } else if (split.size() == 3) {
                lablerone.setText(split.get(0));
                lablertwo.setVisibility(View.VISIBLE);
                lablertwo.setText(split.get(1));
                lablerthree.setVisibility(View.VISIBLE);
                lablerthree.setText(split.get(2));
            }
        }
        idtv.setText("房源编号: " + homeDetailBean.getId());


        // The shared-furnishing tab is shown only for source 0, the shared-rent case.
        if (homeDetailBean.getSource() == 0) {
            publayout.setVisibility(View.VISIBLE);
        }
        //房源配置
        List<HomeDetailBean.Furni_> furnis_list = homeDetailBean.getFurnis_list();
        // The grid starts on the private furnishings; the tab clicks later swap the same list's
        // contents.
        pzlist.clear();
        pzlist.addAll(furnis_list);
        sethomefurnis();

        if (homeDetailBean.getIs_favorite() == 1) {
            collectimg.setImageResource(R.drawable.collect_pre);
            collecttv.setText("已收藏");
        } else {
            collectimg.setImageResource(R.drawable.collect_nor);
            collecttv.setText("收藏");
        }
        //房源顶部图片
        List<FullHomeBean.FilesListBean> files_list = homeDetailBean.getFiles_list();
        // The pager is set up only when there are files; otherwise it and the page counter stay
        // empty and hidden.
        if (files_list != null && files_list.size() > 0) {
            list = files_list;
            VpAdapter vpAdapter = new VpAdapter();
            topvp.setAdapter(vpAdapter);
            topvp.setOffscreenPageLimit(2);
            // Starting at size*100 lets the user swipe left immediately while still landing on the
            // first file: with 4 files the pager starts at 400, and 400 % 4 = 0 shows "1/4".
            topvp.setCurrentItem(list.size() * 100);
            topimglayout.setVisibility(View.VISIBLE);
            topimgtv.setText("1/" + list.size());
            // Type 3 marks a video. When the first file is a video, the cover tag goes on the
            // second file and is not shown yet, since page 0 is the video; otherwise the first
            // file is the cover and its tag is shown at once. A single video file gets no tag.
            if (list.get(0).getFile_type() == 3 && list.size() > 1) {
                list.get(1).label = "封面";
            } else if (list.get(0).getFile_type() != 3) {
                list.get(0).label = "封面";
                toplablelayout.setVisibility(View.VISIBLE);
                toplabletv.setText(list.get(0).label);
            }
            topvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The pager position is reduced modulo the list size for both the counter and
                    // the tag lookup, e.g. page 405 of 4 files shows "2/4".
                    topimgtv.setText((i % list.size() + 1) + "/" + list.size());
                    if (!TextUtils.isEmpty(list.get(i % list.size()).label)) {
                        toplablelayout.setVisibility(View.VISIBLE);
                        toplabletv.setText(list.get(i % list.size()).label);
                    } else {
                        toplablelayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            pointF = new PointF();
            topvp.setOnTouchListener(new View.OnTouchListener() {
                // 0 while the current touch is a tap, 1 once it has moved sideways; reset on each
                // ACTION_DOWN.
                int flage = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            // A touch that never moved opens the full-screen viewer with the whole
                            // file list and the current index.
                            if (flage == 0) {
                                int i = topvp.getCurrentItem() % list.size();
                                HomeDetailActivity homeDetailActivity = HomeDetailActivity.this;
                                Intent intent = new Intent(HomeDetailActivity.this, LookPVActivity.class);
                                intent.putExtra("images", (Serializable) list);
                                intent.putExtra("position", i);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                            break;
                        case MotionEvent.ACTION_DOWN:
                            flage = 0;
                            pointF.set(event.getX(), event.getY());// 记录Touch下的点

                            break;
                        case MotionEvent.ACTION_MOVE:
                            if (isRelMove(pointF, event)) {
                                flage = 1;
                            }
                            break;
                    }
                    // Returning false leaves the event to the pager, so swiping still works
                    // alongside this tap detection.
                    return false;
                }
            });
        }

        homesize.setText(homeDetailBean.getBuilt_up() + "m²");
        hometype.setText(homeDetailBean.getBedroom() + "室" + homeDetailBean.getLiving_room() + "厅" + homeDetailBean.getToilet() + "卫");
        direction.setText(getdirection(homeDetailBean.getDirection()));
        homeheight.setText(homeDetailBean.getIn_floor() + "/" + homeDetailBean.getMax_floor());

        if (homeDetailBean.getElevator() == 0) {
            elevator.setText("无");
        } else {
            elevator.setText("有");
        }
        message.setText(homeDetailBean.getRemark());

        //管家信息
        if (!isDestroy((Activity) context)) {
            Glide.with(this).load(homeDetailBean.getBusiness().getLogo_image()).into(shangimg);
        }
        shangname.setText(homeDetailBean.getBusiness().getName());
        shangtext.setText(homeDetailBean.getBusiness().getBrief());
        // The span runs from index 2 to one before the end, covering just the count: "在租12间" has
        // length 5, so [2,4) styles "12" in bold orange at 18 dp.
        String shangs = "在租" + homeDetailBean.getBusiness().getHouse_count() + "间";
        SpannableStringBuilder ss = new SpannableStringBuilder(shangs);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FA8614"));
        ss.setSpan(colorSpan, 2, shangs.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 2, shangs.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(18, true), 2, shangs.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        shangnumber.setText(ss);
    }


    /**
     * The first call builds the adapter over pzlist, a 5-column grid and spacing; later calls only
     * notify the adapter after pzlist has been refilled in place.
     */
    private void sethomefurnis() {
        if (adapter == null) {
            adapter = new FurnisAdapter(this, pzlist);
            pzrv.setLayoutManager(new GridLayoutManager(this, 5) {
                @Override
                public boolean canScrollVertically() {
                    // Vertical scrolling is turned off so the grid lays out fully inside the outer
                    // scroll view instead of scrolling on its own.
                    return false;
                }
            });
            pzrv.addItemDecoration(new GridSpaceItemDecoration(5, 20, 0));
            pzrv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //    地图
    private void setmap(double latitude, double longitude, String title) {
        // The map is configured only once; later reloads of the same screen leave the first camera
        // position and marker in place.
        if (aMap == null) {
            // 初始化地图
            aMap = mapview.getMap();
            // 隐藏缩放按钮并禁用手势
            UiSettings mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            // The map is a static preview: no zoom buttons and no gestures. Taps on its layout
            // open external navigation instead.
            mUiSettings.setAllGesturesEnabled(false);

            CameraUpdate cu = CameraUpdateFactory.newCameraPosition
                    (new CameraPosition(new LatLng(latitude, longitude), 16, 0, 0));
            aMap.moveCamera(cu);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(latitude, longitude));
            markerOptions.draggable(false);
            //自定义 Maker 图标
            markerOptions.icon(BitmapDescriptorFactory
                    .fromView(getMyView(title)));
            aMap.addMarker(markerOptions);
        }
    }

    /**
     * 自定义覆盖物
     */
    protected View getMyView(String title) {
        // Inflated without a parent because the view is only turned into a bitmap for the marker.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window, null);
        TextView tv = view.findViewById(R.id.title);
        tv.setText(title);
        return view;
    }


    private void getpers() {
        // Explains why the call permission is needed before the system request; refusing here just
        // closes the dialog.
        PromptDialog pd = new PromptDialog(this);
        pd.setPromptText("提示", "我们需要向您申请电话权限,以便您拨打管家电话");
        pd.setButtonText("拒绝", "同意");
        pd.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getpermisslocal();
            }

            @Override
            public void onCancel() {

            }
        });
        pd.show();
    }

    public boolean getpermisslocal() {
        // The flag is a one-element array so the callback can write to it; the call dialog is
        // opened from the grant callback itself.
        final boolean[] is = {false};
        XXPermissions.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        is[0] = true;
                        getcall();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {

                    }
                });
        return is[0];
    }

    private void getcall() {
        // Needs a phone number from the loaded bean, and Utils.isFastClick must return true,
        // before the confirm dialog opens.
        if (phone != null && Utils.isFastClick()) {
            PromptDialog dialog = new PromptDialog(this);
            dialog.setPromptText("是否拨打电话咨询", phone);
            dialog.setButtonText("取消", "拨打");
            dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onConfirm() {

                    // The call is reported to the server with the listing id first; dialing then
                    // happens whether that report succeeds or fails.
                    RequestUtils.callphone(HomeDetailActivity.this, new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            callPhone(phone);
                        }

                        @Override
                        public void onFailure(Throwable e, String errorMsg) {
                            callPhone(phone);
                        }
                    }, homeid);
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backlayout:
                finish();
                break;
            case R.id.recommand_tv:
                // Recommend and viewing appointment share one pattern: with a login they open the
                // next screen with cover, title, area, labels and price from the bean; without one
                // they only set deshdate.
                if (Utils.getLogin(this)) {
                    deshdate = false;
                    if (alldate != null) {
                        Intent intent = new Intent(this, RecommendActivity.class);
                        intent.putExtra("homeid", homeid);
                        intent.putExtra("homeimg", alldate.getCover());
                        intent.putExtra("hometitle", alldate.getHouse_info_all());
                        intent.putExtra("homesize", alldate.getBuilt_up() + "m²");
                        intent.putExtra("homelabel", alldate.getLabel());
                        intent.putExtra("homeprice", alldate.getPrice());
                        startActivity(intent);
                    }
                } else {
                    deshdate = true;
                }

                break;
            case R.id.detele_subscribe:
                if (Utils.getLogin(this)) {
                    deshdate = false;
                    if (alldate != null) {
                        Intent intent = new Intent(this, LookHomeActivity.class);
                        intent.putExtra("homeid", homeid);
                        intent.putExtra("homeimg", alldate.getCover());
                        intent.putExtra("hometitle", alldate.getHouse_info_all());
                        intent.putExtra("homesize", alldate.getBuilt_up() + "m²");
                        intent.putExtra("homelabel", alldate.getLabel());
                        intent.putExtra("homeprice", alldate.getPrice());
                        startActivity(intent);
                    }
                } else {
                    deshdate = true;
                }

                break;
            case R.id.home_public:
                // The two furnishing tabs swap text colour, weight and underline, then refill
                // pzlist from the matching list in the bean.
                homepub.setTextColor(Color.parseColor("#333333"));
                allocation.setTextColor(Color.parseColor("#999999"));
                //设置字体加粗
                homepub.setTypeface(Typeface.DEFAULT_BOLD);
                allocation.setTypeface(Typeface.DEFAULT);
                allline.setVisibility(View.INVISIBLE);
                publine.setVisibility(View.VISIBLE);
                if (alldate != null) {
                    List<HomeDetailBean.Furni_> public_furnis_list = alldate.getPublic_furnis_list();
                    pzlist.clear();
                    pzlist.addAll(public_furnis_list);
                    sethomefurnis();
                }
                break;
            case R.id.home_allocation:
                homepub.setTextColor(Color.parseColor("#999999"));
                allocation.setTextColor(Color.parseColor("#333333"));
                //设置字体加粗
                homepub.setTypeface(Typeface.DEFAULT);
                allocation.setTypeface(Typeface.DEFAULT_BOLD);
                allline.setVisibility(View.VISIBLE);
                publine.setVisibility(View.INVISIBLE);
                if (alldate != null) {
                    List<HomeDetailBean.Furni_> furnis_list = alldate.getFurnis_list();
                    pzlist.clear();
                    pzlist.addAll(furnis_list);
                    sethomefurnis();
                }
                break;
            case R.id.maps_layout:
                if (alldate == null) {
                    return;
                }
                // The same "longitude,latitude" split as in getsold; a malformed position shows a
                // toast instead of launching navigation.
                List<String> strings = Arrays.asList(alldate.getDistrict().getPosition().split(","));
                if (strings.size() != 2) {
                    showToast("暂无位置信息,无法导航");
                    return;
                }
                ListCache.goGaodeMap(this, Double.parseDouble(strings.get(1)), Double.parseDouble(strings.get(0)), alldate.getDistrict().getName());
                break;
            case R.id.home_busine:
                // The licence viewer opens only when a business and a non-empty licence image URL
                // exist.
                if (alldate != null && alldate.getBusiness() != null && !TextUtils.isEmpty(alldate.getBusiness().getLicense_image())) {
                    String licenseImage = alldate.getBusiness().getLicense_image();
                    Intent intent = new Intent(this, BigImageActivity.class);
                    intent.putExtra("leasename", "营业执照");
                    intent.putExtra("images", licenseImage);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.homeshare_layout:
                // Sharing needs a cover image for the thumbnail and WeChat installed; without a
                // cover the tap does nothing.
                if (alldate != null && !TextUtils.isEmpty(alldate.getCover())) {
                    boolean weixinAvilible = Utils.isWeixinAvilible(this);
                    if (weixinAvilible) {
                        getshare();
                    } else {
                        showToast("手机上暂未安装微信");
                    }
                }
                break;
            case R.id.homedetail_collect:
                // A missing login or a false Utils.isFastClick both land in the else branch and
                // set deshdate. A favourite value of 0 adds the favourite; any other value removes
                // it.
                if (Utils.getLogin(this) && Utils.isFastClick()) {
                    deshdate = false;
                    if (alldate != null && alldate.getIs_favorite() == 0) {
                        collecthome();
                    } else {
                        cancelcollect();
                    }
                } else {
                    deshdate = true;
                }

                break;
            case R.id.home_callphone:
                // Without CALL_PHONE the explanation dialog runs first; with it the confirm dialog
                // opens directly.
                if (!XXPermissions.hasPermission(this, Manifest.permission.CALL_PHONE)) {
                    getpers();
                } else {
                    getcall();
                }
                break;
        }

    }

    private void getshare() {
        String cover = alldate.getCover();
        WXMediaMessage msg = null;
        // Builds a WeChat mini-program card whose path carries the listing id; title comes from
        // the full address text.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = 0;
        miniProgramObj.userName = "YOUR_MINIPROGRAM_ID";
        miniProgramObj.path = "/pages/search_housemore/search_housemore?id=" + alldate.getId();
        msg = new WXMediaMessage(miniProgramObj);
        msg.title = alldate.getHouse_info_all();
        msg.description = "小程序消息Desc";
        WXMediaMessage finalMsg = msg;
        // The thumbnail is loaded asynchronously at 300x240, centre-cropped and bypassing the
        // memory cache; the request is sent only from onResourceReady, so nothing is shared unless
        // the cover bitmap loads.
        Glide.with(getApplicationContext())
                .asBitmap()
                .load(cover)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .placeholder(R.drawable.image_loader)
                        .error(R.drawable.image_loader)
                        .fallback(R.drawable.image_loader)
                        .centerCrop())
                .into(new CustomTarget<Bitmap>(300, 240) {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        byte[] bytes = ImgUtil.bmpToByteArray(bitmap);
                        finalMsg.thumbData = bytes;
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = finalMsg;
                        // The session scene sends the card to a chat rather than to moments.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        Const.wx_api.sendReq(req);
                    }
                });
    }

    private class VpAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A near-unbounded count gives an endless loop of pages; every position is mapped back
            // with modulo in instantiateItem and in the listeners.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View inflate = LayoutInflater.from(HomeDetailActivity.this).inflate(R.layout.home_topvp_layout, container, false);
            ImageView imageView = inflate.findViewById(R.id.topvp_img);
            ImageView videoimg = inflate.findViewById(R.id.video_img);
            position = position % list.size();
            // For a video the URL gets a snapshot processing query so a still frame is loaded, and
            // the play icon is shown over it.
            if (list.get(position).getFile_type() == 3) {
                videoimg.setVisibility(View.VISIBLE);
                Glide.with(HomeDetailActivity.this)
                        .load(list.get(position).getFile_url() + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
                        .placeholder(R.drawable.image_loader)
                        .into(imageView);
            } else {
                videoimg.setVisibility(View.GONE);
                Glide.with(HomeDetailActivity.this).load(list.get(position).getFile_url())
                        .placeholder(R.drawable.image_loader)
                        .into(imageView);
            }
            container.addView(inflate);
            return inflate;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are created and removed freely, so each removed view is dropped from the
            // container to keep only a few alive.
            container.removeView((View) object);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapview.onResume();
        // A reload happens only when a user now exists and an earlier tap was refused for lack of
        // login.
        if (MyApplition.user != null)
            if (deshdate) {
                gethomedata();
            }
    }

    public void callPhone(String phoneNumber) {//拨打电话
        // ACTION_CALL dials without the dialer confirming, which is why the CALL_PHONE permission
        // flow runs before this.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    private void collecthome() {
        RequestUtils.collecthome(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                collectimg.setImageResource(R.drawable.collect_pre);
                collecttv.setText("已收藏");
                // The bean's flag is updated too, so the next tap on the button picks
                // cancelcollect.
                alldate.setIs_favorite(1);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        }, homeid);
    }

    private void cancelcollect() {
        RequestUtils.cancelcollect(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                collectimg.setImageResource(R.drawable.collect_nor);
                collecttv.setText("收藏");
                // Resetting the flag to 0 makes the next tap go to collecthome.
                alldate.setIs_favorite(0);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        }, homeid);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapview.onDestroy();
    }

    /**
     * Any horizontal change at all counts as movement, so even a tiny drift turns a tap into a
     * swipe; vertical movement is ignored.
     */
    private boolean isRelMove(PointF recordPoint, MotionEvent event) {
        switch (event.getAction()) {//得到跟踪事件的状态
            case MotionEvent.ACTION_MOVE:// 移动
                if (Math.abs(event.getX() - recordPoint.x) > 0
                ) {
                    return true;
                }
                break;

        }
        return false;
    }

    /**
     * A null, finishing or destroyed activity counts as gone; isDestroyed is only checked on API
     * 17 and above, where it exists.
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null ||
                mActivity.isFinishing() ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }


    /**
     * Codes 0 to 9 map to the four directions, the four diagonals and the east-west and
     * north-south pairs; any other code yields an empty string.
     */
    private String getdirection(int direction) {
        String string = "";
        if (direction == 0) {
            string = "东";
        } else if (direction == 1) {
            string = "南";
        } else if (direction == 2) {
            string = "西";
        } else if (direction == 3) {
            string = "北";
        } else if (direction == 4) {
            string = "东南";
        } else if (direction == 5) {
            string = "西南";
        } else if (direction == 6) {
            string = "东北";
        } else if (direction == 7) {
            string = "西北";
        } else if (direction == 8) {
            string = "东西";
        } else if (direction == 9) {
            string = "南北";
        }

        return string;
    }

}
