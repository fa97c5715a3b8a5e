/*
 * Shows one platform customer order and lets staff act on it. initData reads the order id from the
 * launching intent, and getdata fetches a ClientBean that fills the customer, house, merchant and
 * follow-up log views and sets the flags (merchant features, deposit, lease, move-in, finished)
 * that onClick reads later. isVisition turns the order status into a five-step progress bar and
 * stage hints. The click handlers branch on those flags to call numbers, reveal or copy the
 * customer phone, post follow-ups, book a viewing time, change house or manager, start signing, or
 * handle the deposit, often by opening another screen for a result. onActivityResult treats an OK
 * result from those screens as a change and finishes with RESULT_OK.
 */
package com.example.jiajiale.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.LineproAdapter;
import com.example.jiajiale.adapter.ProgressAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.ClientBean;
import com.example.jiajiale.bean.FdUserBean;
import com.example.jiajiale.bean.HomeMessBean;
import com.example.jiajiale.bean.LandMessBean;
import com.example.jiajiale.bean.PrograssBean;
import com.example.jiajiale.bean.WbTakerBean;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.dialog.SerchManageFragment;
import com.example.jiajiale.dialog.SignDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.NiceImageView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One listener handles every clickable view registered in initView and switches on the view id, so
 * a new button needs both a setOnClickListener call there and a case in onClick.
 */
public class OrderPTDetailActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout shtvlayout;
    private RelativeLayout shlayout;
    private ImageView lookphone;//查看电话
    /**
     * Unmasked customer phone returned by getlookphone. While it is empty, tapping the eye icon
     * requests it; once it is set, the same tap copies it to the clipboard instead.
     */
    private String iscopy;
    private NiceImageView shangimg;
    private TextView shangname, shangnumber, shangtext;
    private RecyclerView prorv, linerv;
    private List<PrograssBean> list;
    private NiceImageView userimg, homeimg;//头像  房屋图片
    private TextView username, userphone, ordersign, addhome, homeprice, homesize, homeflex, homehava, homefoot, send, orderding, ordertime, textone, texttwo, whphonetv;
    private AlignTextView hometitle, homesmil;
    private EditText orderedit;
    private TextView editnum;
    private TextView letgo;
    private LinearLayout homedetail;
    /**
     * orderid is -1 when the intent carries no "orderid" extra and is the key for every order
     * request; homeid stays 0 until getdata finds a house on the order.
     */
    private long orderid, homeid;
    private TextView title;
    private ProgressAdapter adapter;
    /**
     * Copied from lease_id in getdata; the lease screen is opened with allData.lease_id instead.
     */
    private long leaseid;
    /**
     * Merchant feature switches read from business.getFunction() in getdata; they stay false when
     * the order has no business. istwo gates setsign and isfour gates online deposit payment.
     */
    private boolean isone, istwo, isfour;//权限
    /**
     * True when the recorded deposit is 0, meaning the deposit button offers payment instead of
     * showing an existing deposit.
     */
    private boolean ispay = false;//判断是否交定金
    private float recomdeposit;
    /**
     * Deposit voucher images, filled only when a non-zero deposit exists, and passed to
     * PayDingActivity as a parcelable list.
     */
    private List<ClientBean.VouchersListBean> dingimglist;//定金凭证
    /**
     * Follow-up log entries shared with lineproAdapter; new entries are inserted at index 0 so the
     * newest shows first.
     */
    private List<ClientBean.ActLog_> logall;
    private LineproAdapter lineproAdapter;
    /**
     * Starts empty and is replaced only when the house has a maintainer phone, which is also the
     * only case where its call button is made visible.
     */
    private String whphone = "";//维护人手机号
    /**
     * Set when the order status is 5; while true the deposit button does nothing.
     */
    private boolean ischeck = false;//判断是否入住
    /**
     * Cleared in getdata when lease_status is 0 or 1, so changing the house is refused until the
     * started contract is withdrawn.
     */
    private boolean isuphome = true;//判断是否能修该房源
    private ImageView homebusine;//商户
    private String phone;//商户联系方式
    /**
     * selectedDate is the picker's initial value; startDate and endDate bound the selectable
     * range.
     */
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Created on the first tap of the appointment field by showdata and reused afterwards.
     */
    private TimePickerView timePickerBuilder;
    /**
     * Formatted appointment day plus morning or afternoon marker; specific holds 0 for morning and
     * 1 for afternoon and both are sent to the server together.
     */
    private String timetx;
    private int specific;//上午/下午
    /**
     * True for status 5 or 6; blocks opening the lease screen from the sign button.
     */
    private boolean isover = false;

    /**
     * Business licence image from the merchant, opened full screen from the merchant icon.
     */
    private String license_image;

    @Override
    protected void initView() {
        // back and the call buttons are local because only their click listeners are needed; the
        // others are kept as fields for getdata and the handlers.
        LinearLayout back = findViewById(R.id.back_linner);
        title = findViewById(R.id.title_name);
        prorv = findViewById(R.id.order_prorv);
        linerv = findViewById(R.id.order_linerv);
        orderedit = findViewById(R.id.order_edit);
        editnum = findViewById(R.id.order_num);
        letgo = findViewById(R.id.order_letgo);
        textone = findViewById(R.id.order_textone);
        texttwo = findViewById(R.id.order_texttwo);
        homedetail = findViewById(R.id.order_homedetail);
        addhome = findViewById(R.id.order_addhome);
        ordersign = findViewById(R.id.order_sign);
        userimg = findViewById(R.id.order_userimg);
        username = findViewById(R.id.order_username);
        userphone = findViewById(R.id.order_userphone);
        homeimg = findViewById(R.id.order_homeimg);
        hometitle = findViewById(R.id.order_hometitle);
        homeprice = findViewById(R.id.order_homeprice);
        homesize = findViewById(R.id.order_homesize);
        homefoot = findViewById(R.id.order_homefoot);
        homeflex = findViewById(R.id.order_homeflex);
        homehava = findViewById(R.id.order_homehava);
        send = findViewById(R.id.order_send);
        orderding = findViewById(R.id.order_ding);
        ordertime = findViewById(R.id.order_choosdata);
        shangimg = findViewById(R.id.order_shangimg);
        shangname = findViewById(R.id.order_shangname);
        shangtext = findViewById(R.id.order_shangtext);
        shangnumber = findViewById(R.id.order_shangnumber);
        homebusine = findViewById(R.id.home_busine);
        LinearLayout homecall = findViewById(R.id.order_homecall);
        shtvlayout = findViewById(R.id.order_shtvlayout);
        shlayout = findViewById(R.id.order_shlayout);
        lookphone = findViewById(R.id.order_lookpass);
        homesmil = findViewById(R.id.order_homesmil);
        homewh = findViewById(R.id.order_homewh);
        invname = findViewById(R.id.client_invname);
        TextView clientcall = findViewById(R.id.order_clientcall);
        whphonetv = findViewById(R.id.order_homewhcall);
        //点击事件
        send.setOnClickListener(this);
        back.setOnClickListener(this);
        whphonetv.setOnClickListener(this);
        ordersign.setOnClickListener(this);
        addhome.setOnClickListener(this);
        letgo.setOnClickListener(this);
        orderding.setOnClickListener(this);
        homebusine.setOnClickListener(this);
        homecall.setOnClickListener(this);
        ordertime.setOnClickListener(this);
        lookphone.setOnClickListener(this);
        clientcall.setOnClickListener(this);
        // Must exist before getdata's callback runs isVisition, which appends the progress steps
        // to it.
        list = new ArrayList<>();

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        orderedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                // Shows the current length against 30, for example typing 12 characters shows
                // "12/30"; this line only counts and does not cut the text.
                editnum.setText(String.valueOf(num) + "/30");
            }
        });
        // All three start at the current time; the next two lines then move the start and end of
        // the picker range.
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and month 11 is December, giving a
        // range from the first day of the start year to the last day of the end year.
        startDate.set(2023, 0, 1);
        endDate.set(2030, 11, 31);
    }

    /**
     * Full order response kept for the click handlers; it is null until getdata succeeds, so the
     * sign and deposit handlers read it only after data has loaded.
     */
    private ClientBean allData;

    /**
     * Maps status i to the progress bar and hint texts: for i from 1 to 5 the first i of the five
     * steps are marked done, and 6 (cancelled) marks none and hides the action buttons. Any other
     * value adds no steps. It appends to list without clearing it and builds a new ProgressAdapter
     * each call.
     */
    private void isVisition(int i, ClientBean clientBean) {
        //还没看房
        if (i == 1) {
            list.add(new PrograssBean(true, "跟进中"));
            list.add(new PrograssBean(false, "已约看"));
            list.add(new PrograssBean(false, "待签约"));
            list.add(new PrograssBean(false, "已签约"));
            list.add(new PrograssBean(false, "已入住"));
            // The prefix before the number is 12 characters, so the spans from 12 to length-1
            // cover just the day count. For release_date 7 the text has 14 characters, and the
            // range 12 to 13 makes "7" black, bold and 20dp while leaving the final "天" plain.
            String ith = "距离系统自动释放客户还有" + clientBean.release_date + "天";
            SpannableStringBuilder str = new SpannableStringBuilder(ith);
            str.setSpan(new ForegroundColorSpan(Color.BLACK), 12, ith.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new StyleSpan(Typeface.BOLD), 12, ith.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new AbsoluteSizeSpan(20, true), 12, ith.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textone.setText(str);
            texttwo.setText("快和客户沟通看房吧！");
            letgo.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            //确认看房
            list.add(new PrograssBean(true, "跟进中"));
            list.add(new PrograssBean(true, "已约看"));
            list.add(new PrograssBean(false, "待签约"));
            list.add(new PrograssBean(false, "已签约"));
            list.add(new PrograssBean(false, "已入住"));
            // A non-zero lease_id means a lease already exists, so the hint pushes signing instead
            // of showing the release countdown.
            if (clientBean.lease_id != 0) {
                textone.setText("趁热打铁！");
                texttwo.setText("快联系租客完成签约吧！");
            } else {
                String ith = "距离系统自动释放客户还有" + clientBean.release_date + "天";
                SpannableStringBuilder str = new SpannableStringBuilder(ith);
                str.setSpan(new ForegroundColorSpan(Color.BLACK), 12, ith.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new StyleSpan(Typeface.BOLD), 12, ith.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                str.setSpan(new AbsoluteSizeSpan(20, true), 12, ith.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textone.setText(str);
                texttwo.setText("快和客户沟通看房吧！");
            }

            // From the viewing stage on, the house button reads "修改房源" (change house); later
            // getdata may still hide it depending on deposit state.
            addhome.setVisibility(View.VISIBLE);
            letgo.setVisibility(View.VISIBLE);
            addhome.setText("修改房源");
        } else if (i == 3) {
            //待签约
            list.add(new PrograssBean(true, "跟进中"));
            list.add(new PrograssBean(true, "已约看"));
            list.add(new PrograssBean(true, "待签约"));
            list.add(new PrograssBean(false, "已签约"));
            list.add(new PrograssBean(false, "已入住"));
            textone.setText("趁热打铁！");
            texttwo.setText("快联系租客完成签约吧！");
            homedetail.setVisibility(View.VISIBLE);
            addhome.setText("修改房源");
            letgo.setVisibility(View.VISIBLE);
        } else if (i == 4) {
            //已签约
            list.add(new PrograssBean(true, "跟进中"));
            list.add(new PrograssBean(true, "已约看"));
            list.add(new PrograssBean(true, "待签约"));
            list.add(new PrograssBean(true, "已签约"));
            list.add(new PrograssBean(false, "已入住"));
            textone.setText("客户已签约");
            texttwo.setText("快联系商户完成入住吧！");
            // Once signed, the deposit and house-change buttons are hidden, but getdata can still
            // reset the deposit button text afterwards.
            orderding.setVisibility(View.GONE);
            homedetail.setVisibility(View.VISIBLE);
            addhome.setVisibility(View.GONE);
            letgo.setVisibility(View.VISIBLE);
        } else if (i == 5) {
            //已入住
            list.add(new PrograssBean(true, "跟进中"));
            list.add(new PrograssBean(true, "已约看"));
            list.add(new PrograssBean(true, "待签约"));
            list.add(new PrograssBean(true, "已签约"));
            list.add(new PrograssBean(true, "已入住"));
            textone.setText("客户已顺利入住");
            texttwo.setText("辛苦啦！");
            // Moved in and cancelled both set isover, which the sign button checks before opening
            // the lease screen.
            isover = true;
            addhome.setVisibility(View.GONE);
            homedetail.setVisibility(View.VISIBLE);
            letgo.setVisibility(View.VISIBLE);
        } else if (i == 6) {
            //已取消了
            list.add(new PrograssBean(false, "跟进中"));
            list.add(new PrograssBean(false, "已约看"));
            list.add(new PrograssBean(false, "待签约"));
            list.add(new PrograssBean(false, "已签约"));
            list.add(new PrograssBean(false, "已入住"));
            textone.setText("该订单已取消");
            texttwo.setText("请重新添加订单！");
            isover = true;
            addhome.setVisibility(View.GONE);
            homedetail.setVisibility(View.VISIBLE);
            ordersign.setVisibility(View.GONE);
            orderding.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
        }

        // The five steps are laid out horizontally as a step indicator.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        prorv.setLayoutManager(linearLayoutManager);
        adapter = new ProgressAdapter(this, list);
        prorv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Sets the title, reads the order id and creates the lists before getdata, because the
        // response callback writes into logall.
        title.setText("客户订单");
        Intent intent = getIntent();
        // -1 is the fallback when the launcher passes no id; it is sent as is to the requests.
        orderid = intent.getLongExtra("orderid", -1);
        logall = new ArrayList<>();
        liststring = new ArrayList<>();
        managelist = new ArrayList<>();
        getdata();
    }

    private List<String> liststring;
    private List<WbTakerBean> managelist;
    private String clientphone;

    /**
     * Loads the order detail for orderid and, on success, fills all views and flags in one pass.
     * The order of steps matters: isVisition runs first and sets default visibilities, and the
     * later checks on deposit, lease and status then override them. A null response changes
     * nothing; on failure only the error message is shown.
     */
    private void getdata() {
        RequestUtils.myclientdetailpt(this, new MyObserver<ClientBean>(this) {
            @Override
            public void onSuccess(ClientBean clientBean) {
                if (clientBean != null) {
                    allData = clientBean;
                    int status = clientBean.status;
                    leaseid = clientBean.lease_id;
                    isjujian = clientBean.jjflag;
                    // Runs before the merchant flags are read below; isVisition itself does not
                    // use them.
                    isVisition(status, clientBean);
                    if (clientBean.business != null) {
                        isone = clientBean.business.getFunction().isWorkbench_lease_0();
                        istwo = clientBean.business.getFunction().isWorkbench_lease_1();
                        isfour = clientBean.business.getFunction().isDeposit_payment_online();
                    }
                    // Hides the house button while a deposit record exists, unless deposit_status
                    // is 3 or deposit_stage is 3 or 4.
                    if (clientBean.deposit_status != null && clientBean.deposit_status != 3 && clientBean.deposit_stage != 3 && clientBean.deposit_stage != 4) {
                        addhome.setVisibility(View.GONE);
                    }
                    // Any lease status turns the sign button into lease management (issign false).
                    // Status 1 or 0 also locks house changes, and with status 1 and no deposit the
                    // deposit button is hidden.
                    if (clientBean.lease_status != null) {
                        ordersign.setText("租约管理");
                        issign = false;
                        if (clientBean.lease_status == 1) {
                            isuphome = false;
                            if (clientBean.deposit == 0.0f) {
                                orderding.setVisibility(View.GONE);
                            }
                        } else if (clientBean.lease_status == 0) {
                            isuphome = false;
                        }
                    }
                    // The placeholder shows until the avatar loads and stays if customs_img cannot
                    // be loaded.
                    Glide.with(context).load(clientBean.customs_img).placeholder(R.drawable.mine_mouren).into(userimg);
                    username.setText(clientBean.customs_name);
                    userphone.setText(clientBean.customs_phone);
                    clientphone = clientBean.customs_phone;
                    if (!TextUtils.isEmpty(clientBean.invite_name)) {
                        invname.setVisibility(View.VISIBLE);
                        // When the inviter's name equals their phone, the phone is shown only once
                        // instead of as "name (phone)".
                        if (clientBean.invite_name.equals(clientBean.invite_phone)) {
                            invname.setText("大众经纪人:" + clientBean.invite_name);
                        } else {
                            invname.setText("大众经纪人:" + clientBean.invite_name + " (" + clientBean.invite_phone + ")");
                        }

                    }

                    // A "*" marks a masked number, so the eye icon for fetching the full phone is
                    // shown only then.
                    if (!TextUtils.isEmpty(clientBean.customs_phone) && clientBean.customs_phone.indexOf("*") != -1) {
                        lookphone.setVisibility(View.VISIBLE);
                    }
                    // With no house on the order, homeid, phone, the cached house strings and the
                    // merchant panel all stay at their defaults.
                    if (clientBean.house != null) {
                        addhome.setText("修改房源");
                        homedetail.setVisibility(View.VISIBLE);
                        phone = clientBean.house.getPhone();
                        homeid = clientBean.house.getId();

                        // Cached as strings because the sign, deposit and landlord-check flows
                        // pass them on to other screens as intent extras.
                        houseimg = clientBean.house.getCover();
                        housetitle = clientBean.house.getHouse_info_all();
                        // Joins area and layout into one label, for example built_up 89, bedroom
                        // 3, living_room 2 and toilet 1 give "89m²3室2厅1卫".
                        housesize = clientBean.house.getBuilt_up() + "m²" + clientBean.house.getBedroom() + "室" + clientBean.house.getLiving_room() + "厅" + clientBean.house.getToilet() + "卫";
                        houselabel = clientBean.house.getLabel();
                        houseprice = clientBean.house.getPrice() + "";

                        Glide.with(context).load(clientBean.house.getCover()).placeholder(R.drawable.image_loader).into(homeimg);
                        hometitle.setText(clientBean.house.getHouse_info_all());
                        String type;
                        // Source 0 is labelled shared rent (合租); every other value is labelled
                        // whole rent (整租).
                        if (clientBean.house.getSource() == 0) {
                            type = "合租";
                        } else {
                            type = "整租";
                        }
                        // The subtitle uses the house title when present and otherwise falls back
                        // to the district name.
                        if (!TextUtils.isEmpty(clientBean.house.title)) {
                            homesmil.setText(type + " | " + clientBean.house.title);
                        } else {
                            homesmil.setText(type + " | " + clientBean.house.getDistrict().getName());
                        }

                        homesize.setText(clientBean.house.getBuilt_up() + "m²");
                        // Shown as current floor over top floor, for example floor 5 of 18 reads
                        // "5/18".
                        homefoot.setText(clientBean.house.getIn_floor() + "/" + clientBean.house.getMax_floor());
                        homeflex.setText(Utils.getdirection(clientBean.house.getDirection()));
                        if (clientBean.house.getElevator() == 0) {
                            homehava.setText("无");
                        } else {
                            homehava.setText("有");
                        }
                        homeprice.setText("¥" + clientBean.house.getPrice());

                        if (!TextUtils.isEmpty(clientBean.house.maintainer)) {
                            homewh.setText("房源维护人 : " + clientBean.house.maintainer);
                        } else {
                            homewh.setText("房源维护人 : " + "暂无");
                        }

                        // The maintainer call button stays hidden unless a phone exists, so
                        // whphone is non-empty whenever that button can be tapped.
                        if (clientBean.house.maintainer_phone != null && !TextUtils.isEmpty(clientBean.house.maintainer_phone)) {
                            whphonetv.setVisibility(View.VISIBLE);
                            whphone = clientBean.house.maintainer_phone;

                        }
                        // Merchant panel is shown only when the order has a business and also a
                        // house, because this check sits inside the house branch.
                        if (clientBean.getBusiness() != null) {
                            shtvlayout.setVisibility(View.VISIBLE);
                            shlayout.setVisibility(View.VISIBLE);
                            Glide.with(OrderPTDetailActivity.this).load(clientBean.getBusiness().getLogo_image()).into(shangimg);
                            shangname.setText(clientBean.getBusiness().getName());
                            shangtext.setText(clientBean.getBusiness().getBrief());
                            // "在租" is 2 characters, so the spans from 2 to length-1 cover just the
                            // count; for 15 houses "在租15间" has 5 characters and the range 2 to 4
                            // styles "15" orange, bold and 18dp.
                            String stnu = "在租" + clientBean.getBusiness().getHouse_count() + "间";
                            SpannableStringBuilder str = new SpannableStringBuilder(stnu);
                            str.setSpan(new ForegroundColorSpan(Color.parseColor("#FA8614")), 2, stnu.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new StyleSpan(Typeface.BOLD), 2, stnu.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            str.setSpan(new AbsoluteSizeSpan(18, true), 2, stnu.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            shangnumber.setText(str);
                            license_image = clientBean.getBusiness().getLicense_image();
                        }
                    }
                    // An existing appointment is shown grey and the field is disabled, so the time
                    // picker cannot be opened again.
                    if (!TextUtils.isEmpty(clientBean.appoint_time)) {
                        ordertime.setTextColor(Color.parseColor("#666666"));
                        ordertime.setText(clientBean.appoint_time);
                        ordertime.setEnabled(false);
                    }
                    // A zero deposit means none has been paid: the button offers payment (ispay
                    // true). Otherwise it shows the deposit and keeps the voucher list for
                    // PayDingActivity.
                    recomdeposit = clientBean.deposit;
                    if (recomdeposit == 0.0f) {
                        orderding.setText("交定金");
                        ispay = true;
                    } else {
                        orderding.setText("查看定金");
                        ispay = false;
                        dingimglist = clientBean.vouchers_list;
                    }
                    // Status 5 replaces the deposit text with the moved-in label, and ischeck then
                    // makes the button do nothing.
                    if (status == 5) {
                        orderding.setText("已入住");
                        ischeck = true;
                    }

                    // Server log entries are appended after the empty list, and the adapter is
                    // created only here, so the send handler depends on data having loaded.
                    List<ClientBean.ActLog_> logs = clientBean.logs;
                    logall.addAll(logs);
                    lineproAdapter = new LineproAdapter(OrderPTDetailActivity.this, logall);
                    // Vertical scrolling is turned off, presumably so the log list scrolls with
                    // its enclosing layout rather than on its own.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderPTDetailActivity.this.context) {
                        @Override
                        public boolean canScrollVertically() {//禁止纵向滚动
                            return false;
                        }

                    };
                    linerv.setLayoutManager(linearLayoutManager);
                    linerv.setAdapter(lineproAdapter);

                }
            }

            @Override
            public void onFailure(Throwable e, String erromessage) {
                showToast(erromessage);
            }
        }, orderid);
    }

    @Override
    public void onClick(View view) {
        // Every branch relies on allData having loaded, directly or through flags set in getdata.
        switch (view.getId()) {
            case R.id.back_linner:
                finish();
                break;
            case R.id.order_clientcall:
                // Utils.getpermissphone must approve before the customer call dialog opens; a null
                // clientphone (data not loaded) does nothing.
                if (Utils.getpermissphone(this)) {
                    //拨打客户电话
                    if (clientphone != null) {
                        // Utils.isFastClick filters repeated taps so only one dialog opens.
                        if (Utils.isFastClick()) {
                            PromptDialog promptDialog = new PromptDialog(this);
                            promptDialog.setPromptText("是否拨打客户电话", clientphone);
                            promptDialog.setButtonText("取消", "拨打");
                            promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    callPhone(clientphone);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                            promptDialog.show();
                        }

                    }
                }
                break;
            case R.id.order_homecall:
                // The call permission is requested through getpermiss; the merchant phone comes
                // from the house loaded in getdata.
                if (getpermiss(Manifest.permission.CALL_PHONE)) {
                    if (phone != null && !TextUtils.isEmpty(phone) && Utils.isFastClick()) {
                        PromptDialog promptDialog = new PromptDialog(this);
                        promptDialog.setPromptText("是否拨打电话咨询", phone);
                        promptDialog.setButtonText("取消", "拨打");
                        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                callPhone(phone);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        promptDialog.show();
                    } else {
                        // Shown both when no merchant phone is known and when Utils.isFastClick
                        // rejects the tap.
                        showToast("未找到商家联系方式");
                    }
                }
                break;
            case R.id.home_busine:
                // Only opens the viewer when a licence image URL exists; the image is passed as
                // position 0 of a single-image gallery.
                if (license_image !=null  && !TextUtils.isEmpty(license_image)){
                    Intent intent = new Intent(this, BigImageActivity.class);
                    intent.putExtra("leasename", "营业执照");
                    intent.putExtra("images", license_image);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                    // Zero animation ids turn off the transition animation for the image viewer.
                    overridePendingTransition(0,0);
                }

                break;
            case R.id.order_send:
                //回访说明
                String mess = orderedit.getText().toString();
                if (TextUtils.isEmpty(mess)) {
                    showToast("请先输入内容");
                    return;
                }

                // The timestamp is taken when the request is sent and is used for the local log
                // entry, not a time returned by the server.
                Date date = new Date();//获取当前的日期
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                String datetime = df.format(date);

                RequestUtils.addmessagept(this, new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // On success the new entry is placed first in the shared list and the
                        // adapter refreshes, so the log updates without reloading the order.
                        logall.add(0, new ClientBean.ActLog_("我添加了跟进", mess, datetime));
                        lineproAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Throwable e, String erromessage) {
                        showToast(erromessage);
                    }
                }, orderid, mess);

                // The input is cleared as soon as the request is issued, before the server
                // answers, so a failed send also loses the typed text.
                orderedit.getText().clear();
                break;
            case R.id.order_addhome:
                // House changes go through MyHomesActivity with request code 1000, which
                // onActivityResult answers by posting the chosen house and time.
                if (isuphome) {
                    //修改房源
                    Intent intent = new Intent(this, MyHomesActivity.class);
                    intent.putExtra("ischeck", true);
                    intent.putExtra("isshowtime", true);
                    intent.putExtra("titlestatu", "平台");
                    startActivityForResult(intent, 1000);
                } else {
                    showToast("修改房源需先撤回发起的合同");
                }
                break;
            case R.id.order_lookpass:
                // The first tap fetches the unmasked phone; any later tap copies it to the
                // clipboard.
                if (TextUtils.isEmpty(iscopy)) {
                    getlookphone();
                } else {
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cm.setText(iscopy);
                    showToast("复制成功");
                }


                break;
            case R.id.order_choosdata:
                //选择预约时间
                if (timePickerBuilder == null) {
                    showdata();
                } else {
                    if (!timePickerBuilder.isShowing()) {
                        timePickerBuilder.show();
                    }
                }
                break;
            case R.id.order_sign:
                if (Utils.isFastClick()) {
                    // issign is true until a lease status is seen; then the button opens lease
                    // management instead of starting a signing.
                    if (issign) {
                        // A known deposit status other than 2 signs right away; a null status or
                        // status 2 first asks the server whether the house is still valid.
                        if (allData.deposit_status != null && allData.deposit_status != 2) {
                            setsign();
                        } else {
                            RequestUtils.gethometype(this, new BaseObserver<Integer>() {
                                @Override
                                public void onSuccess(Integer integer) {
                                    // Only a house state of 1 lets signing continue; any other
                                    // value reports the house as invalid.
                                    if (integer == 1) {

                                        setsign();
                                    } else {
                                        showToast("房屋已失效");
                                    }
                                }

                                @Override
                                public void onFailure(Throwable e, String erromessage) {
                                    showToast(erromessage);
                                }
                            }, homeid);
                        }
                    } else {
                        if (isover) {
                            showToast("已入住状态，租约不可查看");
                        } else {
                            // The lease id goes in the "homeid" extra together with the platform
                            // and broker flags, and a result comes back on code 3000.
                            Intent intent = new Intent(this, MerchLeaseActivity.class);
                            intent.putExtra("homeid", allData.lease_id);
                            intent.putExtra("ispt", true);
                            intent.putExtra("isjj", isjujian);
                            startActivityForResult(intent, 3000);
                        }
                    }
                }
                break;
            case R.id.order_homewhcall:
                if (Utils.getpermissphone(this)) {
                    //拨打维护人电话
                    PromptDialog promptDialog = new PromptDialog(this);
                    promptDialog.setPromptText("是否拨打维护人电话", whphone);
                    promptDialog.setButtonText("取消", "拨打");
                    promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            callPhone(whphone);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    promptDialog.show();
                }
                break;

            case R.id.order_letgo:
                // Opens the manager search dialog; a chosen name is sent by upmanage.
                showman();
                break;
            case R.id.order_ding:
                // After move-in (ischeck) the deposit button does nothing; otherwise it branches
                // on whether a deposit exists yet.
                if (!ischeck) {
                    if (ispay) {
                        // Paying a new deposit needs the merchant's online deposit feature; the
                        // reserve screen gets the cached house data and isresever false.
                        if (isfour) {
                            Intent intent = new Intent(this, ReserveHomeActivity.class);
                            intent.putExtra("istype", false);
                            intent.putExtra("houseimg", houseimg);
                            intent.putExtra("housetitle", housetitle);
                            intent.putExtra("housesize", housesize);
                            intent.putExtra("houseprice", houseprice);
                            intent.putExtra("recomid", orderid);
                            intent.putExtra("isresever", false);
                            startActivityForResult(intent, 3000);
                        } else {
                            showToast("该商户暂未开通交定金功能");
                        }

                    } else {
                        // Deposit type 0 opens the deposit detail screen; any other type reopens
                        // the reserve screen in existing-deposit mode.
                        if (allData.deposit_type == 0) {
                            Intent intent = new Intent(this, PayDingActivity.class);
                            intent.putExtra("recomid", orderid);
                            intent.putExtra("recomstatu", false);
                            intent.putExtra("ispays", ispay);
                            // The deposit's own house title is used when the server gives one,
                            // otherwise the order's current house title.
                            if (allData.deposit_house != null) {
                                intent.putExtra("hometitle", allData.deposit_house.house_info_all);
                            } else {
                                intent.putExtra("hometitle", housetitle);
                            }
                            // ispay is false on this path, so the amount, stage, sign time,
                            // remark, rejection reason and vouchers are always attached.
                            if (!ispay) {
                                intent.putExtra("deposit", recomdeposit);
                                intent.putExtra("signstage", allData.deposit_stage);
                                intent.putExtra("signtime", allData.latest_sign);
                                intent.putExtra("signremark", allData.deposit_remark);
                                intent.putExtra("signoutmess", allData.reject_reason);
                                intent.putExtra("signonline", isfour);
                                intent.putParcelableArrayListExtra("cardimg", (ArrayList<? extends Parcelable>) dingimglist);
                            }
                            // At deposit stage 3 with online payment enabled, the house image,
                            // size and price are added as well.
                            if (allData.deposit_stage == 3) {
                                if (isfour) {
                                    intent.putExtra("houseimg", houseimg);
                                    intent.putExtra("housesize", housesize);
                                    intent.putExtra("houseprice", houseprice);
                                }
                            }
                            startActivityForResult(intent, 3000);
                        } else {
                            // Builds house details from deposit_house when present, using the same
                            // size format as getdata, and falls back to the cached order house
                            // otherwise.
                            Intent intent = new Intent(this, ReserveHomeActivity.class);
                            intent.putExtra("istype", false);
                            if (allData.deposit_house != null) {
                                intent.putExtra("houseimg", allData.deposit_house.cover);
                                intent.putExtra("housetitle", allData.deposit_house.house_info_all);
                                intent.putExtra("housesize", allData.deposit_house.built_up + "m²" + allData.deposit_house.bedroom + "室"
                                        + allData.deposit_house.living_room + "厅" + allData.deposit_house.toilet + "卫");
                                intent.putExtra("houseprice", allData.deposit_house.price + "");
                            } else {
                                intent.putExtra("houseimg", houseimg);
                                intent.putExtra("housetitle", housetitle);
                                intent.putExtra("housesize", housesize);
                                intent.putExtra("houseprice", houseprice);
                            }
                            intent.putExtra("recomid", orderid);
                            intent.putExtra("isresever", true);
                            intent.putExtra("deposit", recomdeposit);
                            intent.putExtra("deposittype", allData.deposit_stage);
                            intent.putExtra("signonline", false);
                            startActivityForResult(intent, 3000);
                        }

                    }
                }
                break;
        }
    }

    /**
     * Broker flag from jjflag; it selects the broker signing dialog in setsign and is passed to
     * the lease screen.
     */
    private boolean isjujian = false;

    //选择管家
    private void showman() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        SerchManageFragment manageFragment = new SerchManageFragment("修改管家", false, "", false);
        manageFragment.Setsuccess(new SerchManageFragment.Getsuccess() {
            @Override
            public void UpdataName(String name) {
                upmanage(name);

            }

            @Override
            public void shows(int position, String id) {

            }
        });
        manageFragment.show(ft, "upmanage");
    }

    //修改管家
    private void upmanage(String name) {
        RequestUtils.updatamanagept(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                showToast("修改成功");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String erromessage) {

            }
        }, String.valueOf(orderid), name);
    }

    /**
     * House data cached by getdata for the flows that open other screens; every field stays null
     * when the order has no house.
     */
    private String houseimg, housetitle, housesize, houselabel, houseprice;

    /**
     * Starts true (sign button starts a signing) and is cleared by getdata once the order has a
     * lease status.
     */
    private boolean issign = true;

    /**
     * Asks the server about the landlord for homeid, fills housemess from the cached house
     * strings, then opens one of two forms with the customer's details and sign type. An empty
     * landlord id leads to the new-landlord form; otherwise the existing-landlord form opens with
     * that id. Both return on code 5000.
     */
    private void checklandsign(int type) {
        RequestUtils.jjcheckland(this, new MyObserver<LandMessBean>(this) {
            @Override
            public void onSuccess(LandMessBean landMessBean) {
                housemess.setTitle(housetitle);
                housemess.setCover(houseimg);
                housemess.setLable(houselabel);
                housemess.setSize(housesize);
                housemess.setPrice(houseprice);
                housemess.setHouseid(String.valueOf(homeid));
                if (TextUtils.isEmpty(landMessBean.getId())) {
                    //新用户
                    Intent intent = new Intent(OrderPTDetailActivity.this, AddJJMessActivity.class);
                    intent.putExtra("issign", true);
                    intent.putExtra("signtype", type);
                    intent.putExtra("messdata", landMessBean);
                    intent.putExtra("housemess", housemess);

                    intent.putExtra("odername", allData.customs_name);
                    intent.putExtra("odersex", allData.customs_sex);
                    intent.putExtra("oderphone", allData.customs_phone);

                    startActivityForResult(intent, 5000);
                } else {
                    //是老用户
                    userBean.setId(landMessBean.getId());
                    Intent intent = new Intent(OrderPTDetailActivity.this, AddJJClientMessActivity.class);
                    intent.putExtra("signtype", type);
                    intent.putExtra("usermess", userBean);
                    intent.putExtra("housemess", housemess);
                    intent.putExtra("isclient", true);
                    intent.putExtra("clientmess", clientmess);

                    intent.putExtra("odername", allData.customs_name);
                    intent.putExtra("odersex", allData.customs_sex);
                    intent.putExtra("oderphone", allData.customs_phone);
                    startActivityForResult(intent, 5000);
                }
            }

            @Override
            public void onFailure(Throwable e, String erromessage) {
                showToast(erromessage);
            }
        }, String.valueOf(homeid));
    }

    /**
     * These beans are created with the activity and reused, so repeated calls to checklandsign
     * overwrite the same objects.
     */
    private FdUserBean userBean = new FdUserBean();
    private HomeMessBean housemess = new HomeMessBean();
    private FdUserBean clientmess = new FdUserBean();

    //查看电话号码
    private void getlookphone() {
        RequestUtils.lookphonept(this, new MyObserver<String>(this) {
            @Override
            public void onSuccess(String phone) {
                iscopy = phone;
                userphone.setText(phone);
                lookphone.setImageResource(R.drawable.phone_copy);
            }

            @Override
            public void onFailure(Throwable e, String erromessage) {
                showToast(erromessage);
            }
        }, orderid);
    }

    /**
     * Created on first use and reused on later sign taps.
     */
    private SignDialogFragment dingdialogFragment;

    /**
     * Signing requires the merchant signing feature (istwo). Broker orders pick a sign type in
     * SignDialogFragment and continue in checklandsign; other orders go straight to
     * AddClientActivity with sign type 1. Both paths return on code 5000.
     */
    private void setsign() {

        if (istwo) {
            if (isjujian) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                if (dingdialogFragment == null) {
                    dingdialogFragment = new SignDialogFragment("签约", true, 0L, true, true);
                    dingdialogFragment.show(ft, "df");
                } else {
                    dingdialogFragment.show(ft, "df");
                }
                // The listener is set after show, on every call, so the reused dialog always
                // reports to this activity.
                dingdialogFragment.setshow(new SignDialogFragment.showsuccess() {
                    @Override
                    public void shows(int type) {
                        checklandsign(type);
                    }
                });
            } else {
                Intent intent = new Intent(this, AddClientActivity.class);
                intent.putExtra("houseimg", houseimg);
                intent.putExtra("housetitle", housetitle);
                intent.putExtra("housesize", housesize);
                intent.putExtra("houselabel", houselabel);
                intent.putExtra("houseprice", houseprice);
                intent.putExtra("houseid", homeid);
                intent.putExtra("orderid", orderid);
                intent.putExtra("isstatus", false);
                intent.putExtra("signtype", 1);
                intent.putExtra("isall", false);

                intent.putExtra("odername", allData.customs_name);
                intent.putExtra("odersex", allData.customs_sex);
                intent.putExtra("oderphone", allData.customs_phone);
                // getBusiness is non-null here because istwo can only be true when getdata found a
                // business.
                intent.putExtra("isidcard", allData.getBusiness().getFunction().isSign_required_ID_card());
                startActivityForResult(intent, 5000);
            }
        } else {
            showToast("该商户未开通签约");
        }
    }

    /**
     * Codes 1000, 3000 and 5000 with RESULT_OK end in RESULT_OK and finish, so the caller can
     * refresh; 6000 finishes without setting a result. Cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // -1 and a null time mean MyHomesActivity did not supply a house or time; the values
            // are still forwarded to addhomept unchanged.
            long house = data.getLongExtra("homeid", -1);
            String housetime = data.getStringExtra("hometime");
            int housespe = data.getIntExtra("homespe", -1);
            RequestUtils.addhomept(this, new MyObserver<ClientBean.BusinessBean>(this) {
                @Override
                public void onSuccess(ClientBean.BusinessBean ispcbean) {
                    showToast("操作成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String erromessage) {
                    showToast(erromessage);
                }
            }, orderid, house, housetime, housespe);
        } else if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == 5000 && resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == 6000 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    //拨打电话
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private TextView homewh, invname;

    /**
     * Asks XXPermissions for one permission and returns the flag written by its callback; the
     * one-element array lets the anonymous callback write a value the method can return. A
     * permanent denial also opens the app's permission settings.
     */
    private boolean getpermiss(String permiss) {
        boolean[] isper = {false};
        XXPermissions.with(this)
                .permission(permiss)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        isper[0] = true;

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        isper[0] = false;
                        if (quick) {
                            showToast("被永久拒绝授权，请手动授予");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(OrderPTDetailActivity.this, denied);
                        }

                    }
                });
        return isper[0];
    }

    /**
     * Builds and shows a day-and-hour picker. A pick earlier than the current hour is rejected;
     * otherwise the date is reduced to day plus morning or afternoon and sent with the current
     * house through addhomept. On success the field is locked and the viewing step of the progress
     * bar is marked done.
     */
    private void showdata() {
        timePickerBuilder = new TimePickerBuilder(OrderPTDetailActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // Both times are cut to hour precision, so a pick in the current hour counts as
                // not expired.
                Date date1 = new Date();
                SimpleDateFormat nows = new SimpleDateFormat("yyyy-MM-dd HH");
                String time = nows.format(date);
                String nowtiem = nows.format(date1);
                // Utils.timeCompare returning 1 is treated as the picked hour being in the past.
                int timecontent = Utils.timeCompare(nowtiem, time, false);
                if (timecontent == 1) {
                    showToast("选择时间已过期");
                } else {
                    // In the simplified Chinese locale the "a" pattern gives 上午 or 下午 as the last
                    // two characters, for example "2024-05-06 下午", so the substring below picks
                    // the half of the day.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd a", Locale.SIMPLIFIED_CHINESE);
                    timetx = sdf.format(date);
                    String stas = timetx.substring(timetx.length() - 2, timetx.length());
                    if (stas.equals("上午")) {
                        specific = 0;
                    } else {
                        specific = 1;
                    }
                    // The same request as a house change is reused, with the current homeid, so
                    // only the appointment time changes.
                    RequestUtils.addhomept(OrderPTDetailActivity.this, new BaseObserver<ClientBean.BusinessBean>() {
                        @Override
                        public void onSuccess(ClientBean.BusinessBean ispcbean) {
                            ordertime.setEnabled(false);

                            ordertime.setTextColor(Color.parseColor("#666666"));
                            ordertime.setText(timetx);
                            // Index 1 is the viewing step; it exists whenever isVisition ran with
                            // a status from 1 to 6.
                            list.get(1).setIstrue(true);
                            adapter.notifyDataSetChanged();

                        }

                        @Override
                        public void onFailure(Throwable e, String erromessage) {
                            showToast(erromessage);
                        }
                    }, orderid, homeid, timetx, specific);

                }
            }
        }).setType(new boolean[]{true, true, true, true, false, false})
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleText("请选择预约时间")
                .setOutSideCancelable(false)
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
                .isCenterLabel(false)
                .setLabel("年", "月", "日", "时", "分", "秒").isDialog(false).build();
        // The first tap shows the picker right after building it; later taps reuse it through
        // onClick.
        timePickerBuilder.show();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_orderpt_detail;
    }
}
