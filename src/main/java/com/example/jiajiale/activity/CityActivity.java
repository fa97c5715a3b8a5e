/*
 * Lets the user pick a city from a server-supplied list, or the device's located city, and returns
 * the choice to the caller as an activity result carrying cityname, cityid, citytype and cityrecom
 * extras. initData reads the stored local city name and calls getCity. getCity fetches the list,
 * tags each entry with an initial letter and a checked flag, keeps it in listall and passes it to
 * showlist, which sorts it and wires the side letter bar and the row clicks. The header row's
 * locate button goes through a permission prompt and a one-shot AMap fix. The fix writes the city
 * into MyApplition's shared data and the header label, and tapping that label returns the list
 * entry with the same name.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.CityCheckMemberAdapter;
import com.example.jiajiale.banksort.CharacterParser;
import com.example.jiajiale.banksort.PinyinCityComparator;
import com.example.jiajiale.banksort.SideBar;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.CityStateBean;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.Collections;
import java.util.List;

public class CityActivity extends BaseActivity implements View.OnClickListener, AMapLocationListener {

    private TextView title;
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private CharacterParser characterParser;
    private PinyinCityComparator pinyinComparator;
    private TextView addcity;
    /**
     * Filled from the stored local name in initData and used only to set the header label;
     * onLocationChanged declares its own local of the same name, so this field is not updated by a
     * new fix.
     */
    private String cityname;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient;
    /**
     * Set only once a non-empty list arrives, and it is the same list object that showlist sorts
     * in place; the header city click iterates it, so that click needs getCity to have succeeded
     * first.
     */
    private List<CityStateBean> listall;
    /**
     * Set to true on the first header match and never reset afterwards.
     */
    private boolean islocal = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_city;
    }

    @Override
    protected void initView() {
        LinearLayout left = findViewById(R.id.title_back);//返回
        title = findViewById(R.id.title_title);//空间标题
        sortListView = findViewById(R.id.listaa);
        sideBar = findViewById(R.id.sidebar);
        dialog = findViewById(R.id.floating_header);
        left.setOnClickListener(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinCityComparator();
        // Inflated without a parent and added as the list's header, so it occupies row 0 and every
        // data row sits one position lower than its index in the list; the side bar and row click
        // handlers both correct for this.
        View view = LayoutInflater.from(this).inflate(R.layout.city_top_layout, null, false);
        addcity = view.findViewById(R.id.top_addcity);
        TextView locacl = view.findViewById(R.id.top_locacl);
        sortListView.addHeaderView(view);
        locacl.setOnClickListener(this);
        addcity.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("城市列表");
        cityname = MyApplition.citydata.getLocalname();
        getCity();
        // With no stored local name, the header label keeps the text from its layout.
        if (!TextUtils.isEmpty(cityname)) {
            addcity.setText(cityname);
        }
    }

    private void getCity() {
        RequestUtils.getCityCode(this, new MyObserver<List<CityStateBean>>(this) {
            @Override
            public void onSuccess(List<CityStateBean> cityStateBeans) {
                if (cityStateBeans != null && cityStateBeans.size() > 0) {
                    for (int i = 0; i < cityStateBeans.size(); i++) {
                        //汉字转换成拼音
                        String pinyin = characterParser.getSelling(cityStateBeans.get(i).getName());
                        // Takes the first pinyin character, so getSelling must return at least one
                        // character; for example a name whose pinyin starts with "x" gets "X", and
                        // a first character outside A to Z puts the entry under "#".
                        String sortString = pinyin.substring(0, 1).toUpperCase();
                        // 正则表达式，判断首字母是否是英文字母
                        if (sortString.matches("[A-Z]")) {
                            cityStateBeans.get(i).setSortLetters(sortString.toUpperCase());
                        } else {
                            cityStateBeans.get(i).setSortLetters("#");
                        }
                        // With no stored selected city, the entry named 西安市 is the one marked
                        // checked; otherwise only the entry whose name equals the stored city name
                        // is checked and all others are cleared.
                        if (TextUtils.isEmpty(MyApplition.citydata.getCityname()) && cityStateBeans.get(i).getName().equals("西安市")) {
                            cityStateBeans.get(i).setIscheck(true);
                        } else {
                            if (MyApplition.citydata.getCityname().equals(cityStateBeans.get(i).getName())) {
                                cityStateBeans.get(i).setIscheck(true);
                            } else {
                                cityStateBeans.get(i).setIscheck(false);
                            }
                        }
                    }
                    listall = cityStateBeans;
                    showlist(cityStateBeans);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        });

    }

    private void showlist(final List<CityStateBean> cityStateBeans) {
        final CityCheckMemberAdapter adapter = new CityCheckMemberAdapter(this, cityStateBeans);
        sortListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // 根据a-z进行排序源数据
        Collections.sort(cityStateBeans, pinyinComparator);
        sideBar.setTextView(dialog);
        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Adds one for the header row; for example, if the first "B" city is data
                    // index 3, the list jumps to row 4.
                    sortListView.setSelection(position + 1);
                }
            }
        });
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Row 0 is the header, which is handled by its own click listeners; for a data
                // row, i - 1 is the index into the sorted list, so row 5 returns
                // cityStateBeans.get(4).
                if (i != 0) {
                    Intent intent = new Intent();
                    intent.putExtra("cityname", cityStateBeans.get(i - 1).getName());
                    intent.putExtra("cityid", cityStateBeans.get(i - 1).getId());
                    intent.putExtra("citytype", cityStateBeans.get(i - 1).getStatus());
                    intent.putExtra("cityrecom", cityStateBeans.get(i - 1).isSale_business());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.top_locacl:
                // If fine location is already granted, locating starts at once; otherwise an
                // explanation dialog is shown first and locating only starts after the user
                // confirms.
                if (XXPermissions.hasPermission(this, "android.permission.ACCESS_FINE_LOCATION")) {
                    getpermisslocal();
                } else {
                    getpers();
                }
                break;
            case R.id.top_addcity:
                // Nothing happens until a local city name has been stored by a location fix or by
                // MyApplition.
                if (!TextUtils.isEmpty(MyApplition.citydata.getLocalname())) {
                    // The loop does not stop after finish(), so if two entries share the name, the
                    // result set by the later one is what the caller receives.
                    for (int i = 0; i < listall.size(); i++) {
                        if (MyApplition.citydata.getLocalname().equals(listall.get(i).getName())) {
                            islocal = true;
                            Intent intent = new Intent();
                            intent.putExtra("cityname", listall.get(i).getName());
                            intent.putExtra("cityid", listall.get(i).getId());
                            intent.putExtra("citytype", listall.get(i).getStatus());
                            intent.putExtra("cityrecom", listall.get(i).isSale_business());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    // Reached with islocal still false only when no entry's name equals the
                    // located city.
                    if (!islocal) {
                        showToast("当前定位城市暂未开通");
                    }
                }
                break;
        }
    }

    private void getpers() {
        final PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setPromptText("提示","我们需要向您申请定位权限,以便获取您所在城市");
        promptDialog.setButtonText("拒绝","同意");
        // Cancel does nothing, so the user stays on the list and can still choose a city by hand.
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                getpermisslocal();
            }

            @Override
            public void onCancel() {
            }
        });
        promptDialog.show();
    }

    /**
     * The one-element array lets the anonymous callback write the flag; the returned value is only
     * what the callback wrote before request returned, and neither caller shown here uses it. A
     * denial has no visible effect.
     */
    public boolean getpermisslocal() {

        final boolean[] ispermission = {false};
        XXPermissions.with(this)
                // 申请单个权限
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        ispermission[0] = true;
                        // Calls getcity, the location starter, not getCity, the list fetch.
                        getcity();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                    }
                });
        return ispermission[0];
    }

    private void getcity() {
        try {//声明AMapLocationClient类对象
            // The AMap SDK expects these privacy consent calls before a client is constructed. The
            // constructor declares a checked Exception, and any exception in this block is
            // swallowed, so no location is taken and the label keeps its current text.
            AMapLocationClient.updatePrivacyShow(context,true,true);
            AMapLocationClient.updatePrivacyAgree(context,true);
            mlocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

            // Requests a single fix. Battery_Saving mode does not use GPS.
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {

        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                // A successful fix stops and destroys the client, so each tap on the locate button
                // builds a new one.
                mlocationClient.stopLocation();
                mlocationClient.onDestroy();
                String cityname = aMapLocation.getCity();
                // Stored in both appmessage under "localcityname" and citydata's local name, so
                // the header click and other screens can read it.
                MyApplition.appmessage.put("localcityname",cityname);
                MyApplition.citydata.setLocalname(cityname);
                addcity.setText(cityname);
            } else {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                // Only error code 12, which the toast treats as location permission being off,
                // stops and destroys the client; other errors are just logged.
                if (aMapLocation.getErrorCode() == 12) {
                    showToast("没有开启定位权限,手动开启或手动选择城市");
                    mlocationClient.stopLocation();
                    mlocationClient.onDestroy();
                }
            }
        }

    }
}
