/*
 * Shows the bills of one house at a time, split across two pager pages held by NoPayFragment and
 * PayFragment. initData reads the intent flags, and gethomedata then loads a house list from one
 * of two endpoints chosen by island. It picks a house, either the first one or the one matching a
 * requested id. getbilldata then loads that house's bills from one of three endpoints, and
 * givedata pushes them into the fragments, creating them on the first call and refreshing them
 * afterwards. showmore and islight are shared state set whenever a house is chosen, and both the
 * request and the fragments read them. A picked period is handed to registered callbacks and sends
 * no request from here.
 */
package com.example.jiajiale.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.BillBean;
import com.example.jiajiale.bean.BillListBean;
import com.example.jiajiale.fragment.NoPayFragment;
import com.example.jiajiale.fragment.PayFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick handles all five click targets and tells them apart by view id.
 */
public class MyBillActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, nopaytv, paytv;
    private ImageView nullimg;
    private ViewPager billvp;
    private NoPayFragment noPayFragment;
    private PayFragment payFragment;
    /**
     * Holds the two pager pages in fixed order, unpaid at index 0 and paid at index 1. While it is
     * empty, givedata knows the fragments still need to be created.
     */
    private List<Fragment> list;
    /**
     * Holds the house entries from the last list request. Picker rows in settitle index into it
     * directly, so it must stay in the same order as listname.
     */
    private List<BillListBean> leasedata;
    private View nopayview, payview;
    private LinearLayout alllayout;
    private TextView datatv, housename, otherpay;
    /**
     * Holds the period choices for the picker. Every givedata call rebuilds it with the all-bills
     * label at index 0, followed by the server's periods.
     */
    private List<String> timelist;
    /**
     * Holds the house labels for the switch picker. It is filled only when the whole list is
     * shown, so it stays empty when a single house was requested, and the switch click then does
     * nothing.
     */
    private List<String> listname;
    /**
     * Set when the requested house is found in the returned list. If it stays false, the
     * empty-state image replaces the content.
     */
    private boolean ishava = false;

    /**
     * These intent values open one specific house: whether to match a single house, the id to
     * match, whether that id is compared with house_info instead of house_id, and a period to jump
     * to.
     */
    private boolean islandone;
    private String islandhomeid;
    private boolean islandname;
    private String islandtime;

    /**
     * Set to 1 when the selected house has bills_merge on, otherwise 0. It goes with every bill
     * request and is passed to the fragments and the period callback.
     */
    private int showmore = 0;
    /**
     * Chooses which house list and bill endpoints are used. It is read once from the intent.
     */
    private boolean island;
    /**
     * True when the selected house has contract_type 2. In island mode it selects getlandbilllight
     * over getlandbilllist, and it is passed to both fragments. The non-island load path never
     * assigns it, so it stays false there unless a house switch sets it.
     */
    private boolean islight = false;

    @Override
    protected void initView() {
        LinearLayout back = findViewById(R.id.aabasetitle_back);
        title =  findViewById(R.id.aabasetitle_title);
        billvp = findViewById(R.id.mybill_vp);
        LinearLayout noPayLayout = findViewById(R.id.bill_nopaylayout);
        LinearLayout payLayout = findViewById(R.id.bill_paylayout);
        nopaytv =  findViewById(R.id.bill_nopaytv);
        paytv =  findViewById(R.id.bill_paytv);
        nopayview =  findViewById(R.id.bill_nopayview);
        payview =  findViewById(R.id.bill_payview);
        LinearLayout data = findViewById(R.id.mubill_datalayout);
        datatv =  findViewById(R.id.mubill_data_tv);
        housename =  findViewById(R.id.mybill_housename);
        otherpay =  findViewById(R.id.bill_otherpay);
        alllayout =  findViewById(R.id.bill_alllayout);
        nullimg =  findViewById(R.id.abcommon_nullimg);
        back.setOnClickListener(this);
        noPayLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
        data.setOnClickListener(this);
        otherpay.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("我的账单");
        list = new ArrayList<>();
        timelist = new ArrayList<>();
        listname = new ArrayList<>();

        // Missing extras default to false, so a plain launch shows the full house list through the
        // non-island endpoints.
        island = getIntent().getBooleanExtra("island", false);
        islandone = getIntent().getBooleanExtra("islandone", false);
        // The id, match mode and period are read only when a single house was requested. Otherwise
        // islandtime stays null and givedata never jumps to a period.
        if (islandone) {
            islandhomeid = getIntent().getStringExtra("islandhomeid");
            islandname = getIntent().getBooleanExtra("islandname", false);
            islandtime = getIntent().getStringExtra("islandtime");
        }

        // Starts the request chain. Everything else on screen is filled in later by its callbacks.
        gethomedata();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_bill;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aabasetitle_back:
                finish();
                break;
            case R.id.bill_nopaylayout:
                // Page 0 is the unpaid fragment and page 1 the paid one, matching the order in
                // which they are added to list.
                billvp.setCurrentItem(0);
                break;
            case R.id.bill_paylayout:
                billvp.setCurrentItem(1);
                break;
            case R.id.mubill_datalayout://历史账期
                // timelist and listname stay empty until the first responses arrive, so these
                // guards keep a picker from opening with nothing to choose.
                if (timelist.size() > 0) {
                    settitle(100, "选择账期", timelist);
                }
                break;
            case R.id.bill_otherpay://切换房源
                if (listname.size() > 0) {
                    settitle(200, "切换房源", listname);
                }
                break;
        }
    }

    //弹出选择器：code为100时选账期，否则切换房源
    public void settitle(final int code, String titleText, List<String> list) {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(MyBillActivity.this.context, new OnOptionsSelectListener() {
            // options1 is the chosen row. The other two indexes are ignored because only one
            // column is set on the picker below.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Picking a period sends no request here. It updates the label and passes the
                // period string and current showmore to both callbacks. Both callbacks must
                // already be registered, since they are called without a null check.
                if (code == 100) {
                    datatv.setText(timelist.get(options1));
                    linstenr_dynamic.listener(timelist.get(options1), showmore);
                    linstenr_dynamic2.listener2(timelist.get(options1));
                } else {//房源切换
                    housename.setText(listname.get(options1));
                    // Merged bills are turned on here only outside island mode. The island load
                    // path, by contrast, applies bills_merge directly.
                    if (!island && leasedata.get(options1).bills_merge) {
                        showmore = 1;
                    } else {
                        showmore = 0;
                    }
                    if (leasedata.get(options1).contract_type == 2) {
                        islight = true;
                    } else {
                        islight = false;
                    }

                    // showmore and islight are assigned first because getbilldata reads them to
                    // pick the endpoint and build the request.
                    getbilldata(leasedata.get(options1).getHouse_id(), leasedata.get(options1).isOnline_payment());
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(titleText)
                .setContentTextSize(15)
                .setSubCalSize(15) //确定和取消文字大小
                .setTitleSize(15) //标题文字大小
                .setLineSpacingMultiplier(2f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))//设置选中项文字颜色
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();
        // The list shown here must be the one the callback indexes: timelist for code 100,
        // listname otherwise.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    //动态传值
    public interface ListenerDynamic {
        void listener(String paramater, int showmore);
    }

    public interface ListenerDynamic2 {
        void listener2(String paramater);
    }

    /**
     * These callbacks run whenever a period is picked or islandtime is applied. They are
     * registered through the setters below.
     */
    ListenerDynamic linstenr_dynamic;
    ListenerDynamic2 linstenr_dynamic2;

    public void setLinstenr_dynamic(ListenerDynamic l) {
        linstenr_dynamic = l;
    }

    public void setLinstenr_dynamic2(ListenerDynamic2 l) {
        linstenr_dynamic2 = l;
    }

    /**
     * Loads the house list and picks the starting house, then hands its house_id and
     * online_payment flag to getbilldata.
     */
    private void gethomedata() {
        if (island) {
            RequestUtils.getlandhousebill(MyBillActivity.this, new MyObserver<List<BillListBean>>(MyBillActivity.this) {
                @Override
                public void onSuccess(List<BillListBean> billlist) {
                    // A null or empty list hides the bill content and shows the empty image, and
                    // no bill request follows.
                    if (billlist != null && billlist.size() > 0) {
                        leasedata = billlist;
                        // Searches for a single requested house. The first matching entry wins,
                        // and the loop stops there.
                        if (islandone) {
                            if (islandname) {
                                for (int i = 0; i < billlist.size(); i++) {
                                    // Here islandhomeid is compared as text with house_info, while
                                    // the other branch compares it with house_id. The islandname
                                    // flag from the caller must therefore match the kind of value
                                    // it sent.
                                    if (String.valueOf(billlist.get(i).getHouse_info()).equals(islandhomeid)) {
                                        ishava = true;
                                        housename.setText(billlist.get(i).getHouse_info());
                                        if (billlist.get(i).bills_merge) {
                                            showmore = 1;
                                        } else {
                                            showmore = 0;
                                        }

                                        if (billlist.get(i).contract_type == 2) {
                                            islight = true;
                                        } else {
                                            islight = false;
                                        }
                                        getbilldata(billlist.get(i).getHouse_id(), billlist.get(i).isOnline_payment());
                                        break;
                                    }
                                }
                            } else {
                                for (int i = 0; i < billlist.size(); i++) {
                                    if (String.valueOf(billlist.get(i).getHouse_id()).equals(islandhomeid)) {
                                        ishava = true;
                                        housename.setText(billlist.get(i).getHouse_info());
                                        if (billlist.get(i).bills_merge) {
                                            showmore = 1;
                                        } else {
                                            showmore = 0;
                                        }

                                        if (billlist.get(i).contract_type == 2) {
                                            islight = true;
                                        } else {
                                            islight = false;
                                        }
                                        getbilldata(billlist.get(i).getHouse_id(), billlist.get(i).isOnline_payment());
                                        break;
                                    }
                                }
                            }
                            if (!ishava) {
                                alllayout.setVisibility(View.GONE);
                                nullimg.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Shows the whole list. Labels are collected in list order so picker
                            // row i maps to leasedata entry i, and the first house loads by
                            // default.
                            for (int i = 0; i < billlist.size(); i++) {
                                listname.add(billlist.get(i).getHouse_info());
                            }
                            housename.setText(billlist.get(0).getHouse_info());
                            // The switch button appears only when there is more than one house.
                            if (billlist.size() > 1) {
                                otherpay.setVisibility(View.VISIBLE);
                            }
                            if (billlist.get(0).bills_merge) {
                                showmore = 1;
                            } else {
                                showmore = 0;
                            }
                            if (billlist.get(0).contract_type == 2) {
                                islight = true;
                            } else {
                                islight = false;
                            }

                            getbilldata(billlist.get(0).getHouse_id(), billlist.get(0).isOnline_payment());
                        }
                    } else {
                        alllayout.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            });
        } else {
            // Follows the full-list branch above but leaves islight unset.
            RequestUtils.getbilllist(MyBillActivity.this, new MyObserver<List<BillListBean>>(MyBillActivity.this) {
                @Override
                public void onSuccess(List<BillListBean> billlist) {
                    if (billlist != null && billlist.size() > 0) {
                        leasedata = billlist;
                        for (int i = 0; i < billlist.size(); i++) {
                            listname.add(billlist.get(i).getHouse_info());
                        }
                        housename.setText(billlist.get(0).getHouse_info());
                        if (billlist.size() > 1) {
                            otherpay.setVisibility(View.VISIBLE);
                        }
                        if (billlist.get(0).bills_merge) {
                            showmore = 1;
                        } else {
                            showmore = 0;
                        }

                        getbilldata(billlist.get(0).getHouse_id(), billlist.get(0).isOnline_payment());
                    } else {
                        alllayout.setVisibility(View.GONE);
                        nullimg.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            });
        }
    }

    /**
     * leaseId carries the chosen house_id. Each request passes 0, an empty string and the current
     * showmore, and both arguments are captured for givedata.
     */
    private void getbilldata(long leaseId, boolean ispays) {
        // Uses one of three endpoints: island with contract_type 2, island otherwise, or the
        // non-island one. Every success goes through givedata.
        if (island) {
            if (islight) {
                RequestUtils.getlandbilllight(MyBillActivity.this, new BaseObserver<BillBean>() {
                    @Override
                    public void onSuccess(BillBean bean) {
                        givedata(bean, leaseId, ispays);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                }, leaseId, 0, "", showmore);
            } else {
                RequestUtils.getlandbilllist(MyBillActivity.this, new BaseObserver<BillBean>() {
                    @Override
                    public void onSuccess(BillBean bean) {
                        givedata(bean, leaseId, ispays);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                }, leaseId, 0, "", showmore);
            }
        } else {
            RequestUtils.getbilldata(MyBillActivity.this, new BaseObserver<BillBean>() {
                @Override
                public void onSuccess(BillBean bean) {
                    givedata(bean, leaseId, ispays);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            }, leaseId, 0, "", showmore);
        }
    }

    /**
     * Fills the period label and the picker list, then creates or refreshes the two fragments with
     * the new bills.
     */
    private void givedata(BillBean bean, long leaseId, boolean payongking) {
        // An empty current period is shown as the all-bills label, the same text as timelist entry
        // 0.
        if (TextUtils.isEmpty(bean.getPeriod_current())) {
            datatv.setText("全部账单");
        } else {
            datatv.setText(bean.getPeriod_current());
        }
        List<String> period_all = bean.getPeriod_all();
        // Cleared before refilling so that switching houses does not keep periods from the
        // previous house. For example, two server periods give a three-row picker with the
        // all-bills label first.
        timelist.clear();
        timelist.add("全部账单");
        for (int i = 0; i < period_all.size(); i++) {
            timelist.add(period_all.get(i));
        }

        List<BillBean.ListBean> billlist = bean.getList();
        // On the first response only, builds both fragments and attaches the adapter. Later
        // responses reuse the same instances through getnewdata, so the adapter is never replaced.
        if (list.size() == 0) {
            // The NoPayFragment constructor takes a boolean while getnewdata takes the raw
            // showmore, so a showmore of 1 becomes true here.
            if (showmore == 0) {
                noPayFragment = new NoPayFragment(billlist, leaseId, payongking, island, false, islight);
            } else {
                noPayFragment = new NoPayFragment(billlist, leaseId, payongking, island, true, islight);
            }
            payFragment = new PayFragment(leaseId, bean.getPeriod_current(), island, islight);
            list.add(noPayFragment);
            list.add(payFragment);
            PageAdapter pageAdapter = new PageAdapter(getSupportFragmentManager());
            billvp.setAdapter(pageAdapter);
        } else {
            noPayFragment.getnewdata(billlist, leaseId, payongking, showmore, islight);
            payFragment.getnewdata(leaseId, bean.getPeriod_current(), islight);
        }
        // Moves the highlight colour, bold weight and indicator view to the tab of the selected
        // page and resets the other tab.
        billvp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    nopaytv.setTextColor(Color.parseColor("#FA8614"));
                    nopaytv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    nopayview.setVisibility(View.VISIBLE);

                    paytv.setTextColor(Color.parseColor("#333333"));
                    paytv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    payview.setVisibility(View.INVISIBLE);
                } else {
                    paytv.setTextColor(Color.parseColor("#FA8614"));
                    paytv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    payview.setVisibility(View.VISIBLE);

                    nopaytv.setTextColor(Color.parseColor("#333333"));
                    nopaytv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    nopayview.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // When a period was passed in, jumps to the paid page and replays that period to both
        // callbacks as if it had been picked. islandtime is never cleared, so this runs after
        // every bill response, including those that follow a house switch.
        if (!TextUtils.isEmpty(islandtime)) {
            billvp.setCurrentItem(1);
            datatv.setText(islandtime);
            linstenr_dynamic.listener(islandtime, showmore);
            linstenr_dynamic2.listener2(islandtime);
        }
    }

    /**
     * Serves pages straight from list, so its count follows list's size.
     */
    private class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Left empty without calling super, so the pager does not destroy either fragment when it
         * leaves the offscreen window.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }
}
