/*
 * Books a viewing of one listing. initData fills a summary card from Intent extras, and the form
 * collects a name, a gender, a phone number and a slot picked from a wheel time picker. The picker
 * callback rejects past hours, then stores a date-plus-half-day string in timetx and a 0/1
 * morning-or-afternoon code in specific, and sets isspecific. Submitting requires every field plus
 * that flag before RequestUtils.subscribelook sends the booking. The screen closes on success.
 */
package com.example.jiajiale.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LookHomeActivity extends BaseActivity implements View.OnClickListener {
    private TextView title, lookhome, looksers, looksize, lookprice, lablerthree, lablertwo, lablerone;
    private ImageView manimg, womanimg;
    private RelativeLayout looktime;
    private EditText nameedit, phoneedit;
    /**
     * issex defaults to the male text value, so a gender is always sent even if neither option is
     * tapped.
     */
    private String issex = "男", datetime, timetx;
    /**
     * Listing id read from the Intent and passed unchanged to the booking request.
     */
    private long homeid;
    private RoundImageView lookimg;
    private AlignTextView looktitle;
    /**
     * 0 when the chosen time formats as morning, 1 otherwise; it only has meaning once isspecific
     * is true.
     */
    private int specific;
    private boolean isspecific = false;
    /**
     * selectedDate is the picker's starting position, and startDate and endDate bound how far it
     * scrolls.
     */
    private Calendar selectedDate, startDate, endDate;

    @Override
    protected int initLayout() {
        return R.layout.activity_look_home;
    }

    @Override
    protected void initView() {
        LinearLayout backlayout = findViewById(R.id.back);
        title = findViewById(R.id.title);
        looktime = findViewById(R.id.look_time);
        lookhome = findViewById(R.id.lookhome_tv);
        TextView successbtn = findViewById(R.id.lookhome_success);
        nameedit = findViewById(R.id.lookhome_name);
        phoneedit = findViewById(R.id.lookhome_phone);
        LinearLayout manlayout = findViewById(R.id.lookhome_manlayout);
        LinearLayout womanlayout = findViewById(R.id.lookhome_womanlayout);
        manimg = findViewById(R.id.lookhome_manimg);
        womanimg = findViewById(R.id.lookhome_womanimg);
        looksers = findViewById(R.id.lookhome_sers);
        lookimg = findViewById(R.id.hometj_jpgimg);
        looktitle = findViewById(R.id.hometj_title);
        looksize = findViewById(R.id.hometj_size);
        lablerone = findViewById(R.id.lablerone);
        lablertwo = findViewById(R.id.lablertwo);
        lablerthree = findViewById(R.id.lablerthree);
        lookprice = findViewById(R.id.hometj_price);

        backlayout.setOnClickListener(this);
        looktime.setOnClickListener(this);
        successbtn.setOnClickListener(this);
        manlayout.setOnClickListener(this);
        womanlayout.setOnClickListener(this);
        //设置可选时间
        selectedDate = Calendar.getInstance();
        // Calendar.set(year, month, day) keeps the current time of day, and months are zero-based,
        // so 0 and 11 are the first and last month.
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        //2021年的1月1日
        startDate.set(2021, 0, 1);
        //2026年的12月31日
        endDate.set(2026, 11, 31);
    }

    @Override
    protected void initData() {
        title.setText("预约看房");
        // Falls back to -1 when the extra is absent, and that value would then be sent with the
        // booking.
        homeid = getIntent().getLongExtra("homeid", -1);
        String homeimg = getIntent().getStringExtra("homeimg");
        String hometitle = getIntent().getStringExtra("hometitle");
        String homesize = getIntent().getStringExtra("homesize");
        String homelabel = getIntent().getStringExtra("homelabel");
        // The price falls back to -1 and is shown as a plain number string.
        int homeprice = getIntent().getIntExtra("homeprice", -1);
        Glide.with(this).load(homeimg).into(lookimg);
        looktitle.setText(hometitle);
        looksize.setText(homesize);
        lookprice.setText(homeprice + "");
        // Labels arrive as one comma-separated string with spaces stripped before splitting, so
        // "A, B" gives [A, B] and shows two labels. Only lists of one to three entries set label
        // text.
        if (!TextUtils.isEmpty(homelabel)) {
            lablerone.setVisibility(View.VISIBLE);
            String lab = homelabel.replace(" ", "");
            List<String> strings = Arrays.asList(lab.split(","));
            if (strings.size() == 1) {
                lablerone.setText(strings.get(0));
            } else if (strings.size() == 2) {
                lablerone.setText(strings.get(0));
                lablertwo.setVisibility(View.VISIBLE);
                lablertwo.setText(strings.get(1));
            } else if (strings.size() == 3) {
                lablerone.setText(strings.get(0));
                lablertwo.setVisibility(View.VISIBLE);
                lablertwo.setText(strings.get(1));
                lablerthree.setVisibility(View.VISIBLE);
                lablerthree.setText(strings.get(2));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lookhome_manlayout:
                // Gender is stored as the displayed text value and passed straight to the request.
                // The two icons swap between the selected and unselected drawables.
                issex = "男";
                manimg.setImageResource(R.drawable.check_sexpre);
                womanimg.setImageResource(R.drawable.check_sexnor);
                break;
            case R.id.lookhome_womanlayout:
                issex = "女";
                manimg.setImageResource(R.drawable.check_sexnor);
                womanimg.setImageResource(R.drawable.check_sexpre);
                break;
            case R.id.look_time:
                showdata();
                break;
            case R.id.lookhome_success:
                String name = nameedit.getText().toString();
                String phone = phoneedit.getText().toString();
                // A non-null timetx together with isspecific means a slot was accepted by the
                // picker. The phone format is checked only after the emptiness checks pass.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && timetx != null && isspecific) {
                    if (Utils.isPhoneNumber(phone)) {
                        RequestUtils.subscribelook(this, new MyObserver<Object>(this) {
                            @Override
                            public void onSuccess(Object o) {
                                showToast("预约成功");
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable e, String errorMsg) {
                                showToast(errorMsg);
                            }
                        }, homeid, name, issex, phone, timetx, specific);
                    } else {
                        showToast("手机号码不正确");
                    }
                } else {
                    showToast("请输入完整信息");
                }
                break;
        }
    }

    private TimePickerView timePickerBuilder;
    //时间选择器
    private void showdata() {
        // A new picker is built on every tap and opens at selectedDate, which initView sets and no
        // pick updates. setRangDate limits scrolling to the startDate–endDate range.
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both instants are formatted to hour precision before Utils.timeCompare, so
                // minutes play no part. A result of 1 is handled as a slot that has already
                // passed.
                Date now = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
                String s = sdf.format(now);
                String s1 = sdf.format(date);
                int cc = Utils.timeCompare(s, s1, false);
                if (cc == 1) {
                    showToast("选择时间已过期");
                } else {
                    isspecific = true;
                    timetx = sdfs(date);
                    // sdfs uses the a pattern in the simplified Chinese locale, so the last two
                    // characters are the half-day marker. Morning gives specific 0 and anything
                    // else gives 1: a 9 o'clock pick gives 0 and a 15 o'clock pick gives 1. timetx
                    // keeps only the date and half-day, so the exact hour is not sent.
                    if (timetx.substring(timetx.length() - 2, timetx.length()).equals("上午")) {
                        specific = 0;
                    } else {
                        specific = 1;
                    }
                    // Once a slot is accepted, the hint colour is replaced by the normal text
                    // colour and looksers becomes visible.
                    lookhome.setTextColor(Color.parseColor("#666666"));
                    lookhome.setText(timetx);
                    looksers.setVisibility(View.VISIBLE);
                }
            }

            private String sdfs(Date date) {
                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd a", Locale.SIMPLIFIED_CHINESE);
                return sdfs.format(date);//a表示上午或下午
            }
        }).setType(new boolean[]{true, true, true, true, false, false})// 只显示年月日时
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("完成")//确认按钮文字
                .setTitleText("请选择预约时间")//标题
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)//滚轮文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setDate(selectedDate)// 设置选中时间
                .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔倍数
                .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Shows the picker built above; a selection reaches this screen only through the
        // onTimeSelect callback.
        timePickerBuilder.show();
    }
}
