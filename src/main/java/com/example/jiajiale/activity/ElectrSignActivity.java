/*
 * Collects and submits the terms of a house lease: rent, deposit, payment cycle and payment day,
 * one-off and periodic extra bills, furnishings, rent-included costs, emergency contact and
 * voucher photos. Values come either from a LeaseBean in the intent (isall, used for editing or
 * relet) or from intent extras plus the server house configuration. On submit, onClick validates
 * the form, getleasetime checks the period with the server, gonext parses the numbers and uploads
 * photos one by one through getpushpz, and addsigns fetches a bill preview and opens
 * BillLookActivity with a SignBean. Child screens report back through onActivityResult, which
 * updates the lists and flags read at submission.
 */
package com.example.jiajiale.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.contrarywind.view.WheelView;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.PhotoAdapter;
import com.example.jiajiale.adapter.PhotoAllAdapter;
import com.example.jiajiale.adapter.SerchTimeAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.BilllookBean;
import com.example.jiajiale.bean.BillsBean;
import com.example.jiajiale.bean.ConfigBean;
import com.example.jiajiale.bean.FurniBean;
import com.example.jiajiale.bean.ImageBean;
import com.example.jiajiale.bean.ImagePushBean;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.bean.OthreMoneyBean;
import com.example.jiajiale.bean.PhotoAllBean;
import com.example.jiajiale.bean.RentBean;
import com.example.jiajiale.bean.RentpopBean;
import com.example.jiajiale.bean.SignBean;
import com.example.jiajiale.bean.TypeBean;
import com.example.jiajiale.bean.WriNetBean;
import com.example.jiajiale.dialog.FurnitrueDialogFragment;
import com.example.jiajiale.dialog.FurrentDialogFragment;
import com.example.jiajiale.dialog.LoadProgressDialog;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.DisplayHorUtilst;
import com.example.jiajiale.utils.GridSpaceItemDecoration;
import com.example.jiajiale.utils.ImgUtil;
import com.example.jiajiale.utils.Utils;
import com.example.jiajiale.view.AlignTextView;
import com.example.jiajiale.view.AmountEditText;
import com.example.jiajiale.view.RoundImageView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ElectrSignActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the intent with -1 as the default. It is sent to the configuration request, the
     * lease-period check and the furniture and cost screens.
     */
    private long houseid;
    /**
     * Built on the first call to showyapop and reused afterwards, so its two wheels keep the
     * adapters made from cashlist and purelist at that first opening.
     */
    private PopupWindow window;
    private TextView lablerone;
    private TextView lablertwo;
    private TextView lablerthree;
    private String begintrue;
    private String overtrue;
    /**
     * Set only in gonext, by parsing the rent, deposit and pay-months fields, just before the
     * upload and preview chain that sends them.
     */
    private float zujin;//租金
    private float yajin;//押金
    private int paynums;//付款几月
    /**
     * The full cost list returned by CostActivity under request code 3000. It is sent back to that
     * screen when it is reopened, so earlier ticks are kept.
     */
    private List<RentBean> aPublic;
    private LinearLayout overlayout;
    private List<ImagePushBean> pushimglist;

    private List<LocalMedia> listphoto;

    /**
     * Position in cardlist for the recursive getpush chain. It is only incremented, so the
     * ID-image chain runs once per activity.
     */
    private int number = 0;
    /**
     * Position in pathlist for the recursive getpushpz chain. The submit click resets it to 0 so
     * that a new attempt starts from the first photo.
     */
    private int pznumber;
    private int htnumber;
    /**
     * Comma-joined codes or upload ids of the ID images. getpush drops the trailing comma once
     * every entry has been handled.
     */
    private String cardsubstring = "";
    private String pzsubstring = "";
    private String htsubstring;
    private String billtimes = "";
    private String monthpay, yacover;
    private String cardcode, userstate, useraddress;
    private int cardtype;
    private String username;
    private String userphone;
    private WheelView wheelView, wheelView2;
    private String usersex;
    private String merchtoken;
    private String cardphoto;
    private String pzphoto;
    private String htphoto;
    private float bumonty;
    private int buid;
    private int hdownnum;
    private int aheadnum;
    private long orderid;
    private String payorderid;
    private String payoldleaseid;

    private ImageView allsimg;
    private TextView allsmonth;

    private boolean ischeck = false;
    /**
     * Lease-time source flag sent to getleasetime: 0 when the intent's isstatus is true, 1
     * otherwise.
     */
    private int sourse;
    /**
     * Boxed so that it can be null. initData clears it when there is no order, or on relet with an
     * order, and addsigns then passes null to the bill preview.
     */
    private Integer paysource;
    /**
     * The three calendars bound the date picker and remember its last pick. selectedDate is moved
     * on every selection, so the picker reopens on that day.
     */
    private Calendar startDate;
    private Calendar endDate;
    private Calendar selectedDate;
    //用户的信息
    private List<PhotoAllBean> cardlist;
    private RecyclerView photorv;
    private PhotoAdapter adapter;
    private FurnitrueDialogFragment popdialogFragment;
    private List<FurniBean.PublicBean> poppublic;
    private List<FurniBean.PrivateBean> popprivate;
    private int checknum;
    private TextView successtv;

    /**
     * These three flags mirror changetype 0, 1 and 2, the payment-day mode. Every branch that sets
     * them makes exactly one true. All false means no mode is chosen yet, and submit then refuses.
     */
    private boolean lefttrue = false;
    private boolean righttrue = false;
    private boolean bottontrue = false;
    private ImageView leftimg;
    private ImageView rightimg;
    private AlignTextView looktitle;
    private TextView looksize;
    private TextView lookprice;
    private long leaseoldid;


    private RelativeLayout furn_tv;
    private List<FurniBean.PrivateBean> privateX;
    private List<FurniBean.PublicBean> publicX;

    private List<WriNetBean> netBean;
    private TextView canceltv;
    private List<BillsBean> listbill;
    private List<BillsBean> listbills;
    private TimePickerView timePickerBuilder;
    /**
     * isfurnicheck means the furniture came from the lease or the configuration and has not yet
     * been edited. Once the furniture screen returns, ischeck takes over and this flag is cleared.
     */
    private boolean isfurnicheck = false;
    private boolean iswrite = false;
    /**
     * Set when the rent-included items came from the lease or the configuration. It is cleared
     * once CostActivity returns, so later openings send aPublic instead of includelist.
     */
    private boolean isinclude = false;
    private EditText signremark;
    private ImageView rentimg;

    private TextView advancedtv;
    private TextView monthtv;
    private RecyclerView timerv;
    private SerchTimeAdapter timeAdapter;
    private String housetitle;
    private String houseimg;
    private boolean isstatus;
    private String branchid;
    private String housesize;
    private String houselabel;
    private String houseprice;
    private FurniBean furPushBean;
    private boolean isall;
    private LinearLayout addlayout;
    private List<OthreMoneyBean> list;
    private List<TypeBean> listtype;
    private List<String> listone;
    private List<List<String>> listtwo;
    private List<String> urgentlist;
    private List<String> cashlist;
    private LoadProgressDialog dialog;//加载框
    private List<String> pathlist;
    private boolean charge_uneditable;
    private PhotoAllAdapter allbeanadapter;
    private List<PhotoAllBean> allbeanlist;
    /**
     * When true, the deposit field follows monthly rent × monthdate. A monthdate of 0 together
     * with ismonth false means the deposit is typed by hand.
     */
    private boolean ismonth = false;
    private int monthdate;
    private String monthks;


    private FurniBean student2;

    private List<String> includelist;
    private List<WriNetBean> listnet;
    /**
     * Delivery items taken from the lease, passed to FurnitureActivity while iswrite is true.
     */
    private List<WriNetBean> oldnetbean;
    private List<RentpopBean> rentlist;
    private FurrentDialogFragment rentpopdialogFragment;

    /**
     * Set after CostActivity returns. Its selection then replaces the include list that came from
     * the lease or the configuration.
     */
    private boolean isrent = false;
    /**
     * Comma-joined names of the rent-included items, sent in SignBean.
     */
    private String rentstring = "";

    private boolean rent_include_uneditable;
    private LinearLayout addslayout;
    /**
     * Payment-day mode sent to the server: 0 pays a number of days ahead, 1 and 2 pay on a day of
     * the month. gonext reads the matching TextView for each mode.
     */
    private int changetype;
    /**
     * pledgedate and pledgelist each get 30 entries in initData. They feed the day pickers opened
     * from the payment-day rows.
     */
    private List<String> pledgedate;
    private TextView month;
    private List<String> purelist;
    private LinearLayout signall;
    private LinearLayout beginlayout;
    private List<String> pledgelist;
    private long leaseid;
    private TextView title;
    /**
     * Codes of the vouchers that are kept, each followed by a comma. getpushpz puts this in front
     * of the newly uploaded ids, and gonext trims it when nothing new is uploaded.
     */
    private String oldcode;
    /**
     * True when the lease passed in already has vouchers. The grid then uses PhotoAllAdapter over
     * allbeanlist instead of PhotoAdapter over listphoto.
     */
    private boolean isnonth =false;
    private TextView urgenttv;
    private String urgent;
    private EditText urgentphone;
    private EditText urgentname;
    /**
     * Set only when the configuration's rent_type is 2. A rent_max above 0 turns on the range
     * check at submit.
     */
    private double rent_max;
    private double rent_min;
    private LeaseBean leasebean;
    /**
     * Relet mode from the intent: the start date is derived from the old lease end and can't be
     * picked, and the preview gets signtype false.
     */
    private boolean gorelet =false;
    private TextView begintime;

    private TextView overtime;
    private TextView pledgenum;
    private TextView paynum;
    private TextView renttv;
    private RoundImageView lookimg;
    private AmountEditText yamoney;
    private AmountEditText monthmonty;

    /**
     * Looks up the layout's views and registers this activity as the click listener for each
     * tappable control. onClick switches on the view id to decide the action.
     */
    @Override
    protected void initView() {
        LinearLayout titleleft = (LinearLayout) findViewById(R.id.include_back_tv);
        title = (TextView) findViewById(R.id.include_title_tv);
        beginlayout = (LinearLayout) findViewById(R.id.signelectr_onebegin);
        begintime = (TextView) findViewById(R.id.signelectr_areabegintv);
        overlayout = (LinearLayout) findViewById(R.id.signelectr_oneoverlayout);
        overtime = (TextView) findViewById(R.id.signelectr_areaovertv);
        pledgenum = (TextView) findViewById(R.id.signtwo_onetv);
        paynum = (TextView) findViewById(R.id.signtwo_twotv);
        monthtv = (TextView) findViewById(R.id.sign_monthtv);
        advancedtv = (TextView) findViewById(R.id.sign_advancedtv);
        addlayout = (LinearLayout) findViewById(R.id.sign_addlayout);

        TextView addothermoney = (TextView) findViewById(R.id.signelectr_addothermoney);
        TextView signsuccess = (TextView) findViewById(R.id.sign_success);
        month = (TextView) findViewById(R.id.sign_month);
        yamoney = (AmountEditText) findViewById(R.id.sign_yamoney);
        monthmonty = (AmountEditText) findViewById(R.id.signfour_twotv);

        leftimg = (ImageView) findViewById(R.id.sign_leftimg);
        rightimg = (ImageView) findViewById(R.id.sign_rightimg);
        lookimg = (RoundImageView) findViewById(R.id.signinclude_imghouse);
        looktitle = (AlignTextView) findViewById(R.id.signinclude_housename);
        looksize = (TextView) findViewById(R.id.signinclude_housesize);
        lablerone = (TextView) findViewById(R.id.signinclude_labletv);
        lablertwo = (TextView) findViewById(R.id.signinclude_labletv2);
        lablerthree = (TextView) findViewById(R.id.signinclude_labletv3);
        lookprice = (TextView) findViewById(R.id.signinclude_houseprice);
        photorv = (RecyclerView) findViewById(R.id.sing_photo_rv);
        signremark = (EditText) findViewById(R.id.sign_remark);
        timerv = (RecyclerView) findViewById(R.id.sing_seletime_rv);

        signall = (LinearLayout) findViewById(R.id.sign_all);

        furn_tv = (RelativeLayout) findViewById(R.id.furn_tv_electrsign);
        RelativeLayout furn_layout = (RelativeLayout) findViewById(R.id.electrsign_cost_layout);

        renttv = (TextView) findViewById(R.id.electr_rent_tv);
        rentimg = (ImageView) findViewById(R.id.rent_showimg);

        LinearLayout alllayout1 = (LinearLayout) findViewById(R.id.sign_allone);
        LinearLayout alllayout2 = (LinearLayout) findViewById(R.id.sign_alltwo);
        LinearLayout alllayout3 = (LinearLayout) findViewById(R.id.sign_allthree);

        allsimg = (ImageView) findViewById(R.id.sign_allsimg);
        allsmonth = (TextView) findViewById(R.id.sign_allsmonth);
        addslayout = (LinearLayout) findViewById(R.id.sign_addlayouts);
        TextView addothermoneys = (TextView) findViewById(R.id.signelectr_addothermoneys);

        RelativeLayout urgentlayout = (RelativeLayout) findViewById(R.id.sign_urgentlayout);
        urgenttv = (TextView) findViewById(R.id.sign_urgent_tv);
        urgentname = (EditText) findViewById(R.id.sign_urgentname);
        urgentphone = (EditText) findViewById(R.id.sign_urgentphone);

        addothermoneys.setOnClickListener(this);

        titleleft.setOnClickListener(this);
        overlayout.setOnClickListener(this);
        beginlayout.setOnClickListener(this);
        pledgenum.setOnClickListener(this);
        paynum.setOnClickListener(this);
        addothermoney.setOnClickListener(this);
        signsuccess.setOnClickListener(this);
        furn_tv.setOnClickListener(this);
        furn_layout.setOnClickListener(this);
        rentimg.setOnClickListener(this);

        alllayout1.setOnClickListener(this);
        alllayout2.setOnClickListener(this);
        alllayout3.setOnClickListener(this);
        urgentlayout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Creates the shared lists before any request or callback can write into them.
        title.setText("签约");
        listbill = new ArrayList<>();
        listbills = new ArrayList<>();
        poppublic = new ArrayList<>();
        popprivate = new ArrayList<>();
        rentlist = new ArrayList<>();
        listphoto = new ArrayList<>();
        pathlist = new ArrayList<>();
        list = new ArrayList<>();
        urgentlist = new ArrayList<>();
        listnet = new ArrayList<>();

        urgentlist.add("亲属");
        urgentlist.add("朋友");
        urgentlist.add("同事");
        urgentlist.add("其他");
        furPushBean = new FurniBean();

        // isall picks the source of the initial values: true uses the LeaseBean extra, false uses
        // the house extras plus the configuration request.
        isall = getIntent().getBooleanExtra("isall", false);

        //传过来的信息
        merchtoken = getIntent().getStringExtra("merchtoken");
        cardlist = (List<PhotoAllBean>) getIntent().getSerializableExtra("cardimg");
        username = getIntent().getStringExtra("username");
        userphone = getIntent().getStringExtra("userphone");
        usersex = getIntent().getStringExtra("usersex");
        cardtype = getIntent().getIntExtra("cardtype", -1);
        cardcode = getIntent().getStringExtra("cardcode");
        userstate = getIntent().getStringExtra("userstate");
        useraddress = getIntent().getStringExtra("useraddress");
        isstatus = getIntent().getBooleanExtra("isstatus", false);
        houseid = getIntent().getLongExtra("houseid", -1);
        orderid = getIntent().getLongExtra("orderid", -1);
        cardphoto = "";
        // The same isstatus flag later picks which configuration endpoint gethomeconfig calls.
        if (isstatus) {
            sourse = 0;
            paysource = 0;
        } else {
            sourse = 1;
            paysource = 1;
        }

        pledgelist = new ArrayList<>();
        pledgedate = new ArrayList<>();
        cashlist = new ArrayList<>();
        purelist = new ArrayList<>();

        selectedDate = Calendar.getInstance();//系统当前时间
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();

        // Calendar months are zero-based, so (2021, 0, 1) is 1 January 2021 and (2026, 11, 31) is
        // 31 December 2026. These bound every date the picker offers.
        startDate.set(2021, 0, 1);
        endDate.set(2026, 11, 31);

        if (isall) {
            leasebean = (LeaseBean) getIntent().getSerializableExtra("leasebean");
            gorelet = getIntent().getBooleanExtra("gorelet",false);
            // An existing lease is shown as is: house card, dates, rent, deposit, payment mode,
            // furniture, deliveries, includes, remark, vouchers, bills and contact are all copied
            // into the form.
            leaseid = leasebean.getId();

            Glide.with(ElectrSignActivity.this).load(leasebean.getHouse().getCover()).placeholder(R.drawable.image_loader).into(lookimg);
            looktitle.setText(leasebean.getHouse().getHouse_info_all());

            looksize.setText(leasebean.getHouse().getBuilt_up() + "m²·" + leasebean.getHouse().getBedroom() + "室" + leasebean.getHouse().getLiving_room() + "厅" + leasebean.getHouse().getToilet() + "卫");
            lookprice.setText("" + leasebean.getHouse().getPrice());


            if (!TextUtils.isEmpty(leasebean.getHouse().getLabel())) {
                // The label is stripped of spaces and split on commas, so "a, b" gives ["a", "b"].
                // Only counts from one to three fill the label views; four or more leave them
                // untouched.
                String[] split = leasebean.getHouse().getLabel().replace(" ", "").split(",");

                List<String> strings = Arrays.asList(split);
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

            begintime.setTextColor(Color.parseColor("#333333"));
            leaseoldid = getIntent().getLongExtra("leaseoldid",-1);
            // On relet the start field is disabled and filled from the old lease end through
            // Utils.dateAddMonth with (0, 1). The quick-duration buttons call the same helper with
            // (n, 0) for n months. The end date is left for the user.
            if (gorelet){
                beginlayout.setEnabled(false);
                try {
                    String s = Utils.dateAddMonth(leasebean.getRent_end(), 0, 1);
                    begintime.setText(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                overtime.setTextColor(Color.parseColor("#333333"));
                begintime.setText(leasebean.getRent_begin());
                overtime.setText(leasebean.getRent_end());

            }

            monthmonty.setText("" + leasebean.getRent_price());
            // A mortgage of 0 means a hand-typed deposit: the label reads custom, yamoney stays
            // editable and ismonth stays false, so later rent edits don't overwrite it.
            if (leasebean.getMortgage() ==0){
                pledgenum.setText("自填");
                monthdate =0;
                yamoney.setEnabled(true);
            }else {
                pledgenum.setText("" + leasebean.getMortgage());
                monthdate = leasebean.getMortgage();
                ismonth =true;
            }
            paynum.setText("" + leasebean.getPayfor_once());
            yamoney.setText("" + leasebean.getMort_price());
            // Charge type 0 selects the days-ahead row and fills advancedtv. Types 1 and 2 fill
            // monthtv or allsmonth with the day of the month. Any other value leaves every flag
            // false.
            if (leasebean.getCharge_type() == 0) {
                leftimg.setImageResource(R.drawable.check_sexpre);
                righttrue = false;
                lefttrue = true;
                bottontrue = false;
                changetype = 0;
                advancedtv.setText("" + leasebean.getCharge_beforeday());

            } else if (leasebean.getCharge_type() == 1) {
                rightimg.setImageResource(R.drawable.check_sexpre);
                changetype = 1;
                lefttrue = false;
                righttrue = true;
                bottontrue = false;
                monthtv.setText("" + leasebean.getCharge_onmonthday());

            } else if (leasebean.getCharge_type() == 2) {
                allsimg.setImageResource(R.drawable.check_sexpre);
                changetype = 2;
                lefttrue = false;
                righttrue = false;
                bottontrue = true;
                allsmonth.setText("" + leasebean.getCharge_onmonthday());
            }

            // Furniture is copied into poppublic and popprivate, and furPushBean points at those
            // same lists, so the JSON sent in SignBean reflects later changes made by the
            // furniture screen.
            FurniBean furniture_list = leasebean.getFurniture_list();
            if (furniture_list != null) {
                isfurnicheck = true;
                student2 = furniture_list;
                if (furniture_list.getC()!=null && student2.getC().size() > 0) {
                    for (int i = 0; i < student2.getC().size(); i++) {
                        poppublic.add(student2.getC().get(i));
                    }
                }
                furPushBean.setC(poppublic);

                if (student2.getR()!=null && student2.getR().size() > 0) {
                    for (int i = 0; i < student2.getR().size(); i++) {
                        popprivate.add(student2.getR().get(i));
                    }
                }
                furPushBean.setR(popprivate);
            }else {
                isfurnicheck = false;
            }

            List<WriNetBean> delivery = leasebean.delivery;

            // Non-empty deliveries are kept as oldnetbean for the furniture screen and also copied
            // into listnet, which is serialized at submit.
            if (delivery != null && delivery.size() > 0) {
                iswrite = true;
                oldnetbean = delivery;
                listnet.addAll(delivery);

            }else {
                iswrite = false;
            }

            String rent_include = leasebean.getRent_include();
            if (!TextUtils.isEmpty(rent_include)) {
                isinclude = true;
                // The stored include string is split on commas to rebuild both the count label and
                // the popup rows; rentstring keeps the original joined form.
                includelist = Arrays.asList(rent_include.split(","));
                for (int i = 0; i < includelist.size(); i++) {
                    rentlist.add(new RentpopBean("", includelist.get(i)));
                }
                rentstring = rent_include;
                renttv.setTextColor(Color.parseColor("#333333"));
                renttv.setText("包含了" + includelist.size() + "项费用");
                rentimg.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(leasebean.getRemark())) {
                signremark.setText(leasebean.getRemark());
            }

            List<LeaseBean.VouchersListBean> vouchers_list = leasebean.getVouchers_list();
            // A lease with vouchers gets the mixed grid, where old files are kept by code and new
            // ones are uploaded. Without vouchers it gets the plain new-photo grid.
            if (vouchers_list !=null && vouchers_list.size() >0){
                getphotodatas();
                isnonth = true;
            }else {
                getphotodata();
                isnonth =false;
            }

            List<LeaseBean.BillsBean> bills = leasebean.getBills();

            if (bills != null && bills.size() > 0) {
                for (int i = 0; i < bills.size(); i++) {
                    // addViewItem appends one row, so getChildAt(i) is the row just added. This
                    // holds because addlayout starts empty here; showdata(ConfigBean) adds bill
                    // rows only when isall is false.
                    addViewItem(bills.get(i).isUneditable());
                    View view = addlayout.getChildAt(i);
                    TextView billtv = (TextView) view.findViewById(R.id.sign_billtv);
                    AmountEditText sign_billmoney = (AmountEditText) view.findViewById(R.id.sign_billmoney_edit);
                    EditText sign_billremark = (EditText) view.findViewById(R.id.sign_billremark);
                    TextView sign_billid = (TextView) view.findViewById(R.id.sign_billid);
                    TextView sign_visible = (TextView) view.findViewById(R.id.sign_visible);
                    // The hidden sign_visible text records whether the row is locked: "100"
                    // locked, "200" editable. printData turns "100" into the last BillsBean
                    // argument.
                    if (bills.get(i).isUneditable()){
                        sign_visible.setText("100");
                    }else {
                        sign_visible.setText("200");
                    }
                    billtv.setText(bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    // The tag "true" marks that a bill type is chosen. getsuccess refuses to add
                    // another row while the last row's tag is still "false".
                    billtv.setTag("true");
                    sign_billmoney.setText(""+bills.get(i).getAmount());
                    sign_billremark.setText(bills.get(i).getRemark());

                    // The bill type id is stored as text in a hidden view, and printData parses it
                    // back with Integer.parseInt.
                    sign_billid.setText(""+bills.get(i).getBills_type_id());
                }
            }

            List<LeaseBean.BillsBean> periodic_bills = leasebean.getPeriodic_bills();

            if (periodic_bills != null && periodic_bills.size() > 0) {
                for (int i = 0; i < periodic_bills.size(); i++) {
                    // Periodic bills fill addslayout in the same way, with the same index-to-row
                    // matching and locked markers.
                    addViewItems(periodic_bills.get(i).isUneditable());
                    View view = addslayout.getChildAt(i);
                    TextView billtv = (TextView) view.findViewById(R.id.sign_billtv);
                    AmountEditText sign_billmoney = (AmountEditText) view.findViewById(R.id.sign_billmoney_edit);
                    EditText sign_billremark = (EditText) view.findViewById(R.id.sign_billremark);
                    TextView sign_billid = (TextView) view.findViewById(R.id.sign_billid);
                    TextView sign_visible = (TextView) view.findViewById(R.id.sign_visible);
                    if (periodic_bills.get(i).isUneditable()){
                        sign_visible.setText("100");
                    }else {
                        sign_visible.setText("200");
                    }
                    billtv.setText(periodic_bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    sign_billmoney.setText(""+periodic_bills.get(i).getAmount());
                    sign_billremark.setText(periodic_bills.get(i).getRemark());

                    sign_billid.setText(""+periodic_bills.get(i).getBills_type_id());
                }
            }

            if (!TextUtils.isEmpty(leasebean.contact_relation)) {
                urgenttv.setText(leasebean.contact_relation);
                urgenttv.setTextColor(Color.parseColor("#333333"));
            }
            urgentname.setText(leasebean.contact_name);
            urgentphone.setText(leasebean.contact_phone);
        } else {
            // A new signing shows the house card from plain intent extras. The terms come later
            // from the configuration response.
            houseimg = getIntent().getStringExtra("houseimg");
            housetitle = getIntent().getStringExtra("housetitle");
            housesize = getIntent().getStringExtra("housesize");
            houselabel = getIntent().getStringExtra("houselabel");
            houseprice = getIntent().getStringExtra("houseprice");
            branchid = getIntent().getStringExtra("branchid");


            Glide.with(ElectrSignActivity.this).load(houseimg).placeholder(R.drawable.image_loader).into(lookimg);
            looktitle.setText(housetitle);
            looksize.setText(housesize);


            lookprice.setText("" + houseprice);


            if (!TextUtils.isEmpty(houselabel)) {
                String[] split = houselabel.replace(" ", "").split(",");

                List<String> strings = Arrays.asList(split);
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

            getphotodata();
        }


        // Order and old-lease ids passed to the bill preview. With no order, only a relet sends
        // the old lease id. With an order, both ids are sent, and paysource is cleared on relet.
        if (orderid == -1) {
            if (gorelet){
                payoldleaseid = String.valueOf(leaseoldid);
            }else {
                payoldleaseid = null;
            }
            payorderid = null;
            paysource = null;
        } else {
            payoldleaseid = String.valueOf(leaseoldid);
            payorderid = String.valueOf(orderid);
            if (gorelet){
                paysource = null;
            }
        }


        // The response arrives asynchronously and fills the deposit and pay-month options. Until
        // it does, cashlist and purelist are empty.
        gethomeconfig();



        List<String> timelist = new ArrayList<>();
        timelist.add("1个月");
        timelist.add("3个月");
        timelist.add("6个月");
        timelist.add("一年");
        // Quick durations of 1, 3, 6 and 12 months. Each one fills the end date from the current
        // start date.
        timeAdapter = new SerchTimeAdapter(ElectrSignActivity.this, timelist, false);
        timerv.setLayoutManager(new GridLayoutManager(this, 4));
        timerv.addItemDecoration(new DisplayHorUtilst.SpacesItemDecoration());
        timerv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClick(new SerchTimeAdapter.getOnItemClick() {
            @Override
            public void success(int position) {
                String timedate = begintime.getText().toString();
                // "开始日期" is the placeholder text, so this test means no start date has been chosen
                // yet.
                if (timedate.equals("开始日期")) {
                    showToast("请先选择开始日期");
                } else {
                    if (position == 0) {

                        try {
                            // The substrings read the month at 5–7 and the day at 8–10, so the
                            // date must be yyyy-MM-dd. A shifted result on 28 February with a
                            // start day other than 28 is kept as is. So is a result whose day
                            // isn't 31 when the start day is 31. Every other result goes through
                            // dateAddMonth again with (0, -1). For example, a start of 2021-03-15
                            // fails both tests and takes the second call.
                            String s = Utils.dateAddMonth(timedate, 1, 0);
                            if (s.substring(5, 7).equals("02") && s.substring(8, 10).equals("28") && !timedate.substring(8, 10).equals("28")) {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(s);
                            } else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (timedate.substring(8, 10).equals("31") && !s.substring(8, 10).equals("31")) {
                                    overtime.setText(s);
                                } else {
                                    String ss = Utils.dateAddMonth(s, 0, -1);
                                    overtime.setText(ss);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (position == 1) {
                        try {
                            String s = Utils.dateAddMonth(timedate, 3, 0);
                            if (s.substring(5, 7).equals("02") && s.substring(8, 10).equals("28") && !timedate.substring(8, 10).equals("28")) {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(s);
                            } else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (timedate.substring(8, 10).equals("31") && !s.substring(8, 10).equals("31")) {
                                    overtime.setText(s);
                                } else {
                                    String ss = Utils.dateAddMonth(s, 0, -1);
                                    overtime.setText(ss);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (position == 2) {
                        try {
                            String s = Utils.dateAddMonth(timedate, 6, 0);
                            if (s.substring(5, 7).equals("02") && s.substring(8, 10).equals("28") && !timedate.substring(8, 10).equals("28")) {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(s);
                            } else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (timedate.substring(8, 10).equals("31") && !s.substring(8, 10).equals("31")) {
                                    overtime.setText(s);
                                } else {
                                    String ss = Utils.dateAddMonth(s, 0, -1);
                                    overtime.setText(ss);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (position == 3) {
                        try {
                            String s = Utils.dateAddMonth(timedate, 12, 0);
                            if (s.substring(5, 7).equals("02") && s.substring(8, 10).equals("28") && !timedate.substring(8, 10).equals("28")) {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(s);
                            } else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (timedate.substring(8, 10).equals("31") && !s.substring(8, 10).equals("31")) {
                                    overtime.setText(s);
                                } else {
                                    String ss = Utils.dateAddMonth(s, 0, -1);
                                    overtime.setText(ss);
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    // Highlights the tapped duration. The date picker later passes 10, which is
                    // outside positions 0–3, to clear the highlight after a manual pick.
                    timeAdapter.selectedItemPosition(position);
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });

        // Thirty choices: pledgelist holds "1" to "30" for the day of the month, and pledgedate
        // holds the same numbers with the days-ahead prefix.
        for (int i = 0; i < 30; i++) {
            pledgelist.add("" + (i + 1));
            pledgedate.add("提前" + (i + 1));
        }

        listtype = new ArrayList<>();
        gettypedata();

        // getpush reads cardlist at index number, so it is only started when there is at least one
        // ID image entry.
        if (cardlist.size() > 0) {
            getpush();
        }

        monthmonty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only a fixed month count drives the deposit. With rent "2500" and monthdate 2,
                // yamoney becomes "5000.0", the float's string form. Clearing the rent sets the
                // deposit to "0".
                if (ismonth){
                    String s1 = s.toString();
                    if (TextUtils.isEmpty(s1)){
                        yamoney.setText("0");
                    }else {
                        float yamon = Float.valueOf(s1) * monthdate;
                        yamoney.setText("" + yamon);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }

    private void getpush() {

        // An entry with no local path is already on the server, so its code is appended directly.
        // Otherwise the file is uploaded and the returned id is appended. Each step calls getpush
        // again until number reaches cardlist.size(). For example, code "a" followed by an upload
        // returning id 17 gives "a,17" once the trailing comma is trimmed.
        if (TextUtils.isEmpty(cardlist.get(number).getImgpath())) {
            cardsubstring = cardsubstring + cardlist.get(number).getCode() + ",";
            number++;
            if (number < cardlist.size()) {
                getpush();
            } else {
                cardsubstring = cardsubstring.substring(0, cardsubstring.length() - 1);
            }
        } else {

            String imgpath = cardlist.get(number).getImgpath();
            if (imgpath.contains("content://")) {
                imgpath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(imgpath), ElectrSignActivity.this);
            }
            RequestUtils.uploadimg(ElectrSignActivity.this, new File(imgpath), new com.example.jiajiale.network.Utils.BaseObserver<ImageBean>() {
                @Override
                public void onSuccess(ImageBean imageBean) {
                    cardsubstring = cardsubstring + imageBean.id + ",";
                    number++;
                    if (number < cardlist.size()) {
                        getpush();
                    } else {
                        cardsubstring = cardsubstring.substring(0, cardsubstring.length() - 1);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            });
        }
    }

    private void gethomeconfig() {
        // isstatus selects the configuration endpoint. The first endpoint takes an extra argument
        // of 1. A null response is ignored.
        if (isstatus) {
            RequestUtils.gethomeconfig(ElectrSignActivity.this, new MyObserver<ConfigBean>(ElectrSignActivity.this) {
                @Override
                public void onSuccess(ConfigBean configBean) {
                    if (configBean != null) {
                        showdata(configBean);
                    }
                }

                @Override
                public void onFailure(Throwable e, String msg) {
                    showToast(msg);
                }
            }, String.valueOf(houseid), 1);
        } else {
            RequestUtils.getPThomeconfig(ElectrSignActivity.this, new MyObserver<ConfigBean>(ElectrSignActivity.this) {
                @Override
                public void onSuccess(ConfigBean configBean) {
                    if (configBean != null) {
                        showdata(configBean);
                    }
                }

                @Override
                public void onFailure(Throwable e, String msg) {
                    showToast(msg);
                }
            }, String.valueOf(houseid));
        }
    }

    private void showdata(ConfigBean configBean) {
        // rent_type 1 fixes the rent and locks the field. Type 2 stores bounds that the submit
        // click enforces. Other values leave the rent free.
        if (configBean.getRent_type() == 1) {
            monthmonty.setText("" + configBean.getRent_price());
            monthmonty.setEnabled(false);
        } else if (configBean.getRent_type() == 2) {
            rent_min = configBean.getRent_min();
            rent_max = configBean.getRent_max();
        }

        // Deposit month options: each "0" in the comma list becomes the custom entry. Without a
        // list the defaults are custom followed by "1" to "12", 13 entries, where position 0 is
        // custom.
        String monthresult = configBean.getMortgage();
        if (!TextUtils.isEmpty(monthresult)) {
            List<String> strings = Arrays.asList(monthresult.split(","));
            for (int i = 0; i < strings.size(); i++) {
                if (strings.get(i).equals("0")) {
                    cashlist.add("自定义");
                } else {
                    cashlist.add(strings.get(i));
                }
            }
        } else {
            for (int i = 0; i < 13; i++) {
                if (i == 0) {
                    cashlist.add("自定义");
                } else {
                    cashlist.add("" + i);
                }
            }
        }
        // Pay-months options come from the comma list, or default to "1" to "12".
        String payresult = configBean.getPayfor_once();
        if (!TextUtils.isEmpty(payresult)) {
            List<String> strings = Arrays.asList(payresult.split(","));
            for (int i = 0; i < strings.size(); i++) {
                purelist.add(strings.get(i));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                purelist.add("" + (i + 1));
            }
        }

        // Stored for later: charge_uneditable blocks the payment-day rows in onClick, and
        // rent_include_uneditable is handed to CostActivity.
        rent_include_uneditable = configBean.isRent_include_uneditable();
        charge_uneditable = configBean.isCharge_uneditable();

        if (configBean.isRemark_uneditable()) {
            signremark.setEnabled(false);
        }

        // Only a new signing takes bills, payment mode, furniture, includes and remark from the
        // configuration; an existing lease keeps what initData copied from it.
        if (!isall) {
            List<ConfigBean.BillsBean> bills = configBean.getBills();
            boolean b = configBean.isBills_uneditable();
            if (bills != null && bills.size() > 0) {
                for (int i = 0; i < bills.size(); i++) {
                    addViewItem(b);
                    View view = addlayout.getChildAt(i);
                    TextView billtv = (TextView) view.findViewById(R.id.sign_billtv);
                    AmountEditText sign_billmoney = (AmountEditText) view.findViewById(R.id.sign_billmoney_edit);
                    EditText sign_billremark = (EditText) view.findViewById(R.id.sign_billremark);
                    TextView sign_billid = (TextView) view.findViewById(R.id.sign_billid);
                    TextView sign_visible = (TextView) view.findViewById(R.id.sign_visible);
                    if (b){
                        sign_visible.setText("100");
                    }else {
                        sign_visible.setText("200");
                    }
                    billtv.setText(bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    // Locked configuration bills also disable their amount and remark fields. The
                    // row's own click handlers refuse type changes and removal through
                    // addViewItem's flag.
                    if (b) {
                        sign_billmoney.setEnabled(false);
                        sign_billremark.setEnabled(false);
                    }
                    sign_billmoney.setText(""+bills.get(i).getAmount());
                    sign_billremark.setText(bills.get(i).getRemark());
                    sign_billid.setText(""+bills.get(i).getBills_type_id());
                }
            }

            List<ConfigBean.BillsBean> period_bills = configBean.getPeriod_bills();
            boolean bs = configBean.isPeriod_bills_uneditable();
            if (period_bills != null && period_bills.size() > 0) {
                for (int i = 0; i < period_bills.size(); i++) {
                    addViewItems(bs);
                    View view = addslayout.getChildAt(i);
                    TextView billtv = (TextView) view.findViewById(R.id.sign_billtv);
                    AmountEditText sign_billmoney = (AmountEditText) view.findViewById(R.id.sign_billmoney_edit);
                    EditText sign_billremark = (EditText) view.findViewById(R.id.sign_billremark);
                    TextView sign_billid = (TextView) view.findViewById(R.id.sign_billid);
                    TextView sign_visible = (TextView) view.findViewById(R.id.sign_visible);
                    if (bs){
                        sign_visible.setText("100");
                    }else {
                        sign_visible.setText("200");
                    }
                    billtv.setText(period_bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    if (bs) {
                        sign_billmoney.setEnabled(false);
                        sign_billremark.setEnabled(false);
                    }
                    sign_billmoney.setText(""+period_bills.get(i).getAmount());
                    sign_billremark.setText(period_bills.get(i).getRemark());
                    sign_billid.setText(""+period_bills.get(i).getBills_type_id());
                }
            }

            if (configBean.getCharge_type() == 0) {
                leftimg.setImageResource(R.drawable.check_sexpre);
                advancedtv.setText("" + configBean.getCharge_beforeday());
                righttrue = false;
                lefttrue = true;
                bottontrue = false;
                changetype = 0;
            } else if (configBean.getCharge_type() == 1) {
                rightimg.setImageResource(R.drawable.check_sexpre);
                changetype = 1;
                lefttrue = false;
                righttrue = true;
                bottontrue = false;
                monthtv.setText("" + configBean.getCharge_onmonthday());
            } else if (configBean.getCharge_type() == 2) {
                allsimg.setImageResource(R.drawable.check_sexpre);
                changetype = 2;
                lefttrue = false;
                righttrue = false;
                bottontrue = true;
                allsmonth.setText("" + configBean.getCharge_onmonthday());
            }

            FurniBean furniture_list = configBean.getFurniture_list();

            if (furniture_list != null) {
                isfurnicheck = true;
                student2 = furniture_list;
                if (furniture_list.getC()!=null && student2.getC().size() > 0) {
                    for (int i = 0; i < student2.getC().size(); i++) {
                        poppublic.add(student2.getC().get(i));
                    }
                }
                furPushBean.setC(poppublic);

                if (student2.getR()!=null && student2.getR().size() > 0) {
                    for (int i = 0; i < student2.getR().size(); i++) {
                        popprivate.add(student2.getR().get(i));
                    }
                }
                furPushBean.setR(popprivate);
            } else {
                isfurnicheck = false;
            }

            // includelist is rebuilt here, and rentstring is joined by hand: texts "A" and "B"
            // give "A,B,", and the last iteration trims that to "A,B".
            includelist = new ArrayList<>();
            List<ConfigBean.RentIncludeBean> rent_include = configBean.getRent_include();
            if (rent_include != null && rent_include.size() > 0) {
                isinclude = true;
                String inclides = "";
                for (int i = 0; i < rent_include.size(); i++) {
                    includelist.add(rent_include.get(i).getText());
                    rentlist.add(new RentpopBean("", rent_include.get(i).getText()));
                    inclides += rent_include.get(i).getText() + ",";
                    if (i == rent_include.size() - 1) {
                        inclides = inclides.substring(0, inclides.length() - 1);
                    }
                }

                rentstring = inclides;
                renttv.setTextColor(Color.parseColor("#333333"));
                renttv.setText("包含了" + includelist.size() + "项费用");
                rentimg.setVisibility(View.VISIBLE);

            }
            String sign_remark = configBean.getRemark();
            if (!TextUtils.isEmpty(sign_remark)) {
                signremark.setText(sign_remark);
            }

        }
    }

    private void gettypedata() {
        // Fills listtype with the bill types, listone with parent names and listtwo with each
        // parent's child names, all in the same order. The picker's two indexes therefore map
        // straight back into listtype to find the child id. A failed request leaves the picker
        // lists unset.
        RequestUtils.getpaytype(ElectrSignActivity.this, new BaseObserver<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> typeBeans) {
                listtype.addAll(typeBeans);
                listone = new ArrayList<>();
                listtwo = new ArrayList<>();
                for (int i = 0; i < typeBeans.size(); i++) {
                    listone.add(typeBeans.get(i).getName());
                    List<String> list = new ArrayList<>();
                    for (int j = 0; j < typeBeans.get(i).getChilds().size(); j++) {
                        list.add(typeBeans.get(i).getChilds().get(j).getName());
                    }
                    listtwo.add(list);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    private void getphotodata() {

        // PhotoAdapter shares listphoto with this activity, so removals and the picker result
        // under code 1000 show up after notifyDataSetChanged.
        adapter = new PhotoAdapter(ElectrSignActivity.this, listphoto);
        photorv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
        photorv.setAdapter(adapter);
        adapter.setAddPhoot(new PhotoAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                // listphoto is passed as the preselection, so the picker opens with the current
                // photos ticked and returns the whole new selection.
                pickFromFile(listphoto, 1000);
            }

            @Override
            public void detele(int position) {
                listphoto.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void lookimg(int position) {
                Intent intent = new Intent(ElectrSignActivity.this, BigImageActivity.class);
                intent.putExtra("leasename", "照片新增");
                intent.putExtra("images", (Serializable) listphoto);
                intent.putExtra("position", position);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }

    private void getphotodatas() {

        allbeanlist = new ArrayList<>();
        List<LeaseBean.VouchersListBean> vouchers_list = leasebean.getVouchers_list();
        List<String> kkk = Arrays.asList(leasebean.getVouchers().split(","));
        for (int i=0;i<vouchers_list.size();i++){
            allbeanlist.add(new PhotoAllBean(kkk.get(i),vouchers_list.get(i).getFile_url(),""));
        }

        allbeanadapter = new PhotoAllAdapter(ElectrSignActivity.this, allbeanlist);
        photorv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
        photorv.setAdapter(allbeanadapter);
        allbeanadapter.setAddPhoot(new PhotoAllAdapter.getAddphoto() {
            @Override
            public void addsrc() {

                // The request code 9000 makes onActivityResult append the picked files to
                // allbeanlist instead of replacing listphoto.
                pickFromFile(listphoto, 9000);
            }

            @Override
            public void detele(int position) {
                allbeanlist.remove(position);
                allbeanadapter.notifyDataSetChanged();
            }

            @Override
            public void lookbig(int position) {
                Intent intent = new Intent(ElectrSignActivity.this, BigImageActivity.class);
                intent.putExtra("leasename", "照片预览");
                intent.putExtra("images", (Serializable) allbeanlist);
                intent.putExtra("position", position);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });

    }


    private void pickFromFile(List<LocalMedia> list, int num) {

        // Opens a multi-select gallery with a camera option, allowing up to nine JPEG images.
        // Photos are compressed into Const.getImgPath(), and num comes back as the request code.
        PictureSelector.create(ElectrSignActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(PictureMimeType.JPEG)
                .isZoomAnim(true)
                .setOutputCameraPath(Const.getImgPath())
                .enableCrop(false)
                .compress(true)
                .selectionMedia(list)
                .compressSavePath(Const.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(num);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.include_back_tv:
                finish();
                break;
            case R.id.signelectr_addothermoney:
                // A new extra-bill row is only added when there is none yet, or when the last one
                // has a type and a valid amount.
                if (addlayout.getChildCount() == 0) {
                    addViewItem(false);
                } else {
                    boolean isclick = getsuccess(addlayout);
                    if (isclick) {
                        addViewItem(false);
                    }
                }
                break;
            case R.id.signelectr_onebegin://时间选择
                showdata(begintime, "租约开始日期");
                break;
            case R.id.signelectr_oneoverlayout://end时间
                showdata(overtime, "租约结束日期");
                break;
            case R.id.signtwo_onetv://押金 付款方式
                // Both the deposit label and the pay-months label open the same two-wheel popup.
                // The rent text is kept in monthks because the popup's confirm multiplies it by
                // the chosen month count.
                monthks = monthmonty.getText().toString();
                if (TextUtils.isEmpty(monthks)) {
                    showToast("先输入月租金");
                } else {
                    boolean conformRules = Utils.isConformRules(monthks);
                    if (conformRules) {
                        showyapop();
                    } else {
                        showToast("月租金金额不符合规则");
                    }
                }
                break;
            case R.id.signtwo_twotv:
                monthks = monthmonty.getText().toString();
                if (TextUtils.isEmpty(monthks)) {
                    showToast("先输入月租金");
                } else {
                    boolean conformRules = Utils.isConformRules(monthks);
                    if (conformRules) {
                        showyapop();
                    } else {
                        showToast("月租金金额不符合规则");
                    }
                }
                break;
            case R.id.sign_success:

                // Upload counters and joined photo ids are reset, so a repeated submit starts from
                // the first photo.
                pznumber = 0;
                htnumber = 0;
                pzphoto = "";
                htphoto = "";
                begintrue = begintime.getText().toString();
                overtrue = overtime.getText().toString();
                monthpay = monthmonty.getText().toString();
                yacover = yamoney.getText().toString();
                // Bills are read from the rows before validation, and the lists are rebuilt on
                // every click, so removed rows drop out.
                printData();
                printDatas();
                // The date fields show "开始日期" and "结束日期" until a date is set, and setshow's cancel
                // puts them back.
                if (begintrue.equals("开始日期") || overtrue.equals("结束日期")) {
                    showToast("租约起始不完整");
                } else {
                    if (TextUtils.isEmpty(monthpay)) {
                        showToast("请输入月租金额");
                    } else {
                        // With bounds from configuration type 2, a rent outside them is refused.
                        // For example, with a minimum of 1000 and a maximum of 3000, "3500" shows
                        // the range toast. With no bounds set the same checks run without the
                        // range test.
                        if (rent_max > 0){
                            if (Double.valueOf(monthpay) > rent_max || Double.valueOf(monthpay) < rent_min){
                                showToast("租金只能在"+rent_min+"--"+rent_max+"之间");
                            }else {
                                if (TextUtils.isEmpty(yacover)) {
                                    showToast("请输入押金");
                                } else {

                                    // "-" is the placeholder for every picker-filled number, so it
                                    // means nothing has been chosen.
                                    if (paynum.getText().toString().equals("-")){
                                        showToast("请选择付款月数");
                                    }else {
                                        if (lefttrue || righttrue || bottontrue) {
                                            if (lefttrue && advancedtv.getText().toString().equals("-")) {
                                                showToast("请选择提前天数");
                                            } else if (righttrue && monthtv.getText().toString().equals("-")) {
                                                showToast("请选择每月还款日期");
                                            } else if (bottontrue && allsmonth.getText().toString().equals("-")) {
                                                showToast("请选择提前每月还款日期");
                                            } else {
                                                // The emergency phone is optional and only checked
                                                // when something is typed.
                                                if (!TextUtils.isEmpty(urgentphone.getText().toString()) && !Utils.isPhoneNumber(urgentphone.getText().toString())){
                                                    showToast("请检查紧急联系人手机号");
                                                }else {

                                                    // The server checks the period first, and only its
                                                    // success or a confirmed warning continues to
                                                    // gonext.
                                                    getleasetime(begintrue, overtrue);
                                                }
                                            }
                                        } else {
                                            showToast("请选择付款日");
                                        }
                                    }


                                }
                            }
                        }else {
                            if (TextUtils.isEmpty(yacover)) {
                                showToast("请输入押金");
                            } else {

                                if (paynum.getText().toString().equals("-")){
                                    showToast("请选择付款月数");
                                }else {
                                    if (lefttrue || righttrue || bottontrue) {
                                        if (lefttrue && advancedtv.getText().toString().equals("-")) {
                                            showToast("请选择提前天数");
                                        } else if (righttrue && monthtv.getText().toString().equals("-")) {
                                            showToast("请选择每月还款日期");
                                        } else if (bottontrue && allsmonth.getText().toString().equals("-")) {
                                            showToast("请选择提前每月还款日期");
                                        } else {
                                            if (!TextUtils.isEmpty(urgentphone.getText().toString()) && !Utils.isPhoneNumber(urgentphone.getText().toString())){
                                                showToast("请检查紧急联系人手机号");
                                            }else {

                                                getleasetime(begintrue, overtrue);
                                            }
                                        }
                                    } else {
                                        showToast("请选择付款日");
                                    }
                                }


                            }
                        }
                    }

                }

                break;
            case R.id.electrsign_cost_layout:
                Intent intent = new Intent(ElectrSignActivity.this, CostActivity.class);
                intent.putExtra("isrent", isrent);
                intent.putExtra("isinclude", isinclude);
                intent.putExtra("merchtoken", merchtoken);
                intent.putExtra("houseid", houseid);
                // Includes from the lease or configuration are sent as names with the lock flag.
                // After a first return, the full list and tick count are sent instead.
                if (isinclude) {
                    intent.putExtra("inclides", (Serializable) includelist);
                    intent.putExtra("ismoneytrue", rent_include_uneditable);
                }
                if (isrent) {
                    intent.putExtra("publics", (Serializable) aPublic);
                    intent.putExtra("chenus", checknum);
                }

                startActivityForResult(intent, 3000);

                break;
            case R.id.furn_tv_electrsign:
                Intent	intent4 = new Intent(ElectrSignActivity.this, FurnitureActivity.class);
                intent4.putExtra("isstatus", isstatus);
                intent4.putExtra("ischecks", ischeck);
                intent4.putExtra("isfurnicheck", isfurnicheck);
                intent4.putExtra("houseid", houseid);
                intent4.putExtra("iswrite", iswrite);
                // FurnitureActivity gets the original deliveries and furniture until it returns
                // once. After that ischeck is set and its own returned lists are sent back.
                if (iswrite){
                    intent4.putExtra("writedata", (Serializable) oldnetbean);
                }
                if (isfurnicheck) {
                    intent4.putExtra("ishasfui", student2);
                }
                if (ischeck) {
                    intent4.putExtra("netbean", (Serializable) netBean);
                    intent4.putExtra("publics", (Serializable) publicX);
                    intent4.putExtra("privates", (Serializable) privateX);
                }
                startActivityForResult(intent4, 2000);
                break;
            case R.id.rent_showimg:
                if (rentlist != null && rentlist.size() > 0) {
                    FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                    beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

                    // The include popup is created once over rentlist and shown again on later
                    // taps.
                    if (rentpopdialogFragment == null) {
                        rentpopdialogFragment = new FurrentDialogFragment(ElectrSignActivity.this, rentlist);
                        rentpopdialogFragment.show(beginTransaction, "df");
                    } else {
                        rentpopdialogFragment.show(beginTransaction, "df");
                    }
                }
                break;
            case R.id.sign_allone:
                // Choosing a payment-day mode clears the other two rows' values to "-" and opens
                // the day picker for the chosen row, unless the configuration locks the mode.
                if (!charge_uneditable) {
                    leftimg.setImageResource(R.drawable.check_sexpre);
                    rightimg.setImageResource(R.drawable.check_sexnor);
                    allsimg.setImageResource(R.drawable.check_sexnor);
                    monthtv.setText("-");
                    allsmonth.setText("-");
                    righttrue = false;
                    lefttrue = true;
                    bottontrue = false;
                    changetype = 0;
                    Utils.settitle(advancedtv, "提前还款天数", pledgedate, ElectrSignActivity.this, "天");

                } else {
                    showToast("该项不可修改");
                }
                break;
            case R.id.sign_allthree:
                if (!charge_uneditable) {
                    leftimg.setImageResource(R.drawable.check_sexnor);
                    rightimg.setImageResource(R.drawable.check_sexnor);
                    allsimg.setImageResource(R.drawable.check_sexpre);
                    advancedtv.setText("-");
                    monthtv.setText("-");
                    righttrue = false;
                    lefttrue = false;
                    bottontrue = true;
                    changetype = 2;
                    Utils.settitle(allsmonth, "每月还款日期", pledgelist, ElectrSignActivity.this, "号");
                } else {
                    showToast("该项不可修改");
                }
                break;
            case R.id.sign_alltwo:
                if (!charge_uneditable) {
                    leftimg.setImageResource(R.drawable.check_sexnor);
                    rightimg.setImageResource(R.drawable.check_sexpre);
                    allsimg.setImageResource(R.drawable.check_sexnor);
                    advancedtv.setText("-");
                    allsmonth.setText("-");
                    righttrue = true;
                    lefttrue = false;
                    bottontrue = false;
                    changetype = 1;
                    Utils.settitle(monthtv, "每月还款日期", pledgelist, ElectrSignActivity.this, "号");
                } else {
                    showToast("该项不可修改");
                }
                break;
            case R.id.signelectr_addothermoneys:
                if (addslayout.getChildCount() == 0) {
                    addViewItems(false);
                } else {
                    boolean isclick = getsuccess(addslayout);
                    if (isclick) {
                        addViewItems(false);
                    }
                }


                break;
            case R.id.sign_urgentlayout:
                // Picks the relation from the four fixed entries. gonext only uses the text once
                // it is no longer the prompt.
                Utils.settitle(urgenttv, "与承租人关系", urgentlist, ElectrSignActivity.this, "");
                break;
        }
    }

    private void showdata(TextView timetv, String titletext) {
        // Selection rules: an end date earlier than the start is refused, and so is a start date
        // later than the end. Placeholder texts can't be parsed, so timeCompare returns 0 for them
        // and the pick is accepted.
        timePickerBuilder = new TimePickerBuilder(ElectrSignActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE).format(date);
                String[] split = time.split("-");
                // Calendar months are zero-based, so "2021-05-10" is stored as (2021, 4, 10).
                selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
                //取消快捷时长的选中状态
                timeAdapter.selectedItemPosition(10);
                timeAdapter.notifyDataSetChanged();
                if (titletext.equals("租约结束日期")) {
                    if (TextUtils.isEmpty(begintime.getText().toString())) {
                        timetv.setTextColor(Color.parseColor("#333333"));
                        timetv.setText(time);
                    } else if (timeCompare(begintime.getText().toString(), time) == 1) {
                        showToast("结束日期不得早于开始日期");
                    } else {
                        timetv.setTextColor(Color.parseColor("#333333"));
                        timetv.setText(time);
                    }
                } else {
                    if (TextUtils.isEmpty(overtime.getText().toString())) {
                        timetv.setTextColor(Color.parseColor("#333333"));
                        timetv.setText(time);
                    } else if (timeCompare(time, overtime.getText().toString()) == 1) {
                        showToast("开始日期不得晚于结束日期");
                    } else {
                        timetv.setTextColor(Color.parseColor("#333333"));
                        timetv.setText(time);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(titletext)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier((float) 2.0)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FA8614"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build();
        timePickerBuilder.show();
    }

    /**
     * 比较两个 yyyy-MM-dd 日期：1 结束早于开始，2 同一天，3 结束晚于开始，0 无法解析
     */
    public static int timeCompare(String startTime, String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        int result = 0;
        try {
            Date start = format.parse(startTime);
            Date end = format.parse(endTime);
            // For example, start "2021-05-10" and end "2021-05-01" give 1. Equal dates give 2. An
            // unparsable string falls through to the empty catch and leaves 0.
            if (end.getTime() < start.getTime()) {
                result = 1;
            } else if (end.getTime() == start.getTime()) {
                result = 2;
            } else if (end.getTime() > start.getTime()) {
                result = 3;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Appends one extra-bill row to addlayout. A locked row (isclick true) refuses both type
     * changes and removal. Removing a row only detaches its view, and printData reads the views,
     * so it is dropped at the next submit.
     */
    private void addViewItem(boolean isclick) {
        final View hotelEvaluateView = View.inflate(ElectrSignActivity.this, R.layout.addothermoney_layout, null);
        addlayout.addView(hotelEvaluateView);
        list.add(new OthreMoneyBean(false,"",""));
        LinearLayout billlayout = (LinearLayout) hotelEvaluateView.findViewById(R.id.sign_billlayout);
        TextView resound = (TextView) hotelEvaluateView.findViewById(R.id.sign_billtv);
        TextView onces = (TextView) hotelEvaluateView.findViewById(R.id.sign_billid);
        ImageView click = (ImageView) hotelEvaluateView.findViewById(R.id.sign_billdetail);

        // The row starts with no type chosen. getshowtype sets the tag to "true" when a type is
        // picked.
        resound.setTag("false");
        billlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (!isclick){
                    // The picker opens only once gettypedata has filled both name lists.
                    if (listone.size() > 0 && listtwo.size() > 0) {
                        getshowtype(resound, onces);
                    }
                }else {
                    showToast("该项不可操作");
                }



            }
        });

        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isclick){
                    addlayout.removeView(hotelEvaluateView);
                }else {
                    showToast("该项不可操作");
                }
            }
        });


    }

    /**
     * Same as addViewItem but for periodic bills in addslayout, using the addothermoneys_layout
     * row.
     */
    private void addViewItems(boolean isclick) {
        final View hotelEvaluateView = View.inflate(ElectrSignActivity.this, R.layout.addothermoneys_layout, null);
        addslayout.addView(hotelEvaluateView);
        list.add(new OthreMoneyBean(false,"",""));
        LinearLayout billlayout = (LinearLayout) hotelEvaluateView.findViewById(R.id.sign_billlayouts);
        TextView resound = (TextView) hotelEvaluateView.findViewById(R.id.sign_billtv);
        TextView onces = (TextView) hotelEvaluateView.findViewById(R.id.sign_billid);
        ImageView click = (ImageView) hotelEvaluateView.findViewById(R.id.sign_billdetail);

        resound.setTag("false");
        billlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (!isclick){
                    if (listone.size() > 0 && listtwo.size() > 0) {
                        getshowtype(resound, onces);
                    }
                }else {
                    showToast("该项不可操作");
                }



            }
        });

        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isclick){
                    addslayout.removeView(hotelEvaluateView);
                }else {
                    showToast("该项不可操作");
                }
            }
        });


    }

    /**
     * Rebuilds listbill from the rows that have both a type id and an amount. For example, id text
     * "5", amount "300", remark "x" and marker "100" give BillsBean(5, 300.0f, "x", type name,
     * true). Rows missing either value are skipped silently.
     */
    private void printData() {
        listbill.clear();
        if (addlayout.getChildCount() > 0) {
            for (int i = 0; i < addlayout.getChildCount(); i++) {
                View view = addlayout.getChildAt(i);
                TextView billtv = (TextView) view.findViewById(R.id.sign_billtv);
                TextView sign_billid = (TextView) view.findViewById(R.id.sign_billid);
                TextView visible = (TextView) view.findViewById(R.id.sign_visible);

                boolean frist1 = visible.getText().toString().equals("100");

                AmountEditText sign_billmoney = (AmountEditText) view.findViewById(R.id.sign_billmoney_edit);
                String bumoney = sign_billmoney.getText().toString();//账单金额

                EditText editText = (EditText) view.findViewById(R.id.sign_billremark);
                Editable text = editText.getText();
                String resus = text.toString();
                if (!TextUtils.isEmpty(sign_billid.getText().toString()) && !TextUtils.isEmpty(bumoney)) {

                    // buid and bumonty are fields reused for each row, so after the loop they hold
                    // the last row's values.
                    buid = Integer.parseInt(sign_billid.getText().toString());
                    bumonty = Float.parseFloat(bumoney);
                    listbill.add(new BillsBean(buid, bumonty, resus, billtv.getText().toString(), frist1));
                }

            }
        }
    }

    /**
     * The periodic-bill counterpart of printData: it fills listbills from addslayout using the
     * same skip rule.
     */
    private void printDatas() {
        listbills.clear();
        if (addslayout.getChildCount() > 0) {
            for (int i = 0; i < addslayout.getChildCount(); i++) {
                View view = addslayout.getChildAt(i);
                TextView billtv = (TextView) view.findViewById(R.id.sign_billtv);
                TextView sign_billid = (TextView) view.findViewById(R.id.sign_billid);
                TextView visible = (TextView) view.findViewById(R.id.sign_visible);

                boolean frist1 = visible.getText().toString().equals("100");

                AmountEditText sign_billmoney = (AmountEditText) view.findViewById(R.id.sign_billmoney_edit);
                String bumoney = sign_billmoney.getText().toString();//账单金额

                EditText editText = (EditText) view.findViewById(R.id.sign_billremark);
                Editable text = editText.getText();
                String resus = text.toString();
                if (!TextUtils.isEmpty(sign_billid.getText().toString()) && !TextUtils.isEmpty(bumoney) ) {

                    buid = Integer.parseInt(sign_billid.getText().toString());
                    bumonty = Float.parseFloat(bumoney);
                    listbills.add(new BillsBean(buid, bumonty, resus, billtv.getText().toString(),frist1));
                }

            }
        }
    }


    /**
     * Checks only the last row, so callers must ensure the layout has a child, which both add
     * buttons do by testing getChildCount() first. It returns true only when a type is set and the
     * amount passes Utils.isConformRules; otherwise it shows the reason.
     */
    private boolean getsuccess(LinearLayout createtenant3mainlayout) {
        int childCount = createtenant3mainlayout.getChildCount();
        View view = createtenant3mainlayout.getChildAt(childCount - 1);
        TextView resound = (TextView) view.findViewById(R.id.sign_billtv);

        AmountEditText amountEditText = (AmountEditText) view.findViewById(R.id.sign_billmoney_edit);
        String inputmoney = amountEditText.getText().toString();

        if (resound.getTag().equals("false")) {
            showToast("选择账单类型");
        } else {
            if (TextUtils.isEmpty(inputmoney)) {
                showToast("输入费用金额");
            } else {
                boolean conformRules = Utils.isConformRules(inputmoney);
                if (conformRules) {
                    return true;
                } else {
                    showToast("输入金额不符合规则");
                }
            }
        }

        return false;

    }

    private void showyapop() {
        // A fresh view is inflated on every call, but only the first one is kept in the window.
        // The cancel, confirm and wheel fields point into that first view, and reassigning the
        // listeners replaces the earlier ones.
        View popview = LayoutInflater.from(ElectrSignActivity.this).inflate(R.layout.cashpledge_layout, null, false);

        if (window == null) {
            canceltv = (TextView) popview.findViewById(R.id.cash_cancel_tv);
            successtv = (TextView) popview.findViewById(R.id.cash_ok_tv);

            wheelView = (WheelView) popview.findViewById(R.id.wheelview);
            wheelView2 = (WheelView) popview.findViewById(R.id.wheelview2);

            wheelView.setCyclic(false);
            wheelView2.setCyclic(false);

            wheelView.setAdapter(new ArrayWheelAdapter<String>(cashlist));
            wheelView2.setAdapter(new ArrayWheelAdapter<String>(purelist));

            // -1 is MATCH_PARENT for the width, and the height is a third of the display.
            window = new PopupWindow(popview, -1, getWindowManager().getDefaultDisplay().getHeight()/3, true);
            window.setOutsideTouchable(false);
            window.setTouchable(true);
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAnimationStyle(R.style.mypopwindow_anim_style);
            window.showAtLocation(signall, Gravity.BOTTOM, 0, 0);
        } else {
            window.showAtLocation(signall, Gravity.BOTTOM, 0, 0);
        }


        // Dims the activity window while the popup is open. The dismiss listener sets the alpha
        // back to 1.
        light(0.8f);

        canceltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        successtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
                int i = wheelView.getCurrentItem();
                int j = wheelView2.getCurrentItem();

                // The custom entry unlocks the deposit field and focuses it with the cursor at the
                // end. A number fixes the deposit to rent × months: "2500" with "2" gives
                // "5000.0". The pay-months wheel is always copied to paynum.
                if (cashlist.get(i).equals("自定义")) {
                    ismonth =false;
                    pledgenum.setText("自填");
                    yamoney.setEnabled(true);
                    yamoney.setFocusable(true);
                    yamoney.setFocusableInTouchMode(true);
                    yamoney.requestFocus();
                    monthdate = 0;
                    yamoney.setSelection(yamoney.getText().toString().length());
                } else {
                    ismonth = true;
                    monthdate = Integer.valueOf(cashlist.get(i));
                    pledgenum.setText(cashlist.get(i));
                    yamoney.setEnabled(false);
                    float yamon = Float.valueOf(monthks) * monthdate;
                    yamoney.setText("" + yamon);
                }
                paynum.setText(purelist.get(j));
            }
        });


        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                light(1f);
            }
        });


    }


    /**
     * Changes the alpha of the whole activity window, with the dim-behind flag added, to darken
     * the screen behind popups.
     */
    public void light(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onActivityResult(int requestCodes, int resultCodes, Intent datas) {
        super.onActivityResult(requestCodes, resultCodes, datas);
        // Each branch handles one child screen by request code. Results without data, or other
        // than RESULT_OK, change nothing.
        if (resultCodes == Activity.RESULT_OK && datas != null) {
            if (requestCodes == 1000) {
                if (resultCodes == -1) {
                    // The picker was opened with listphoto preselected, so its result replaces the
                    // list instead of being added to it.
                    listphoto.clear();
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(datas);
                    listphoto.addAll(medias);
                    adapter.notifyDataSetChanged();
                }

            } else if (requestCodes == 2000) {

                if (resultCodes == -1) {
                    // Returned furniture replaces the earlier source: ischeck is set and the other
                    // two flags cleared. Deliveries with a blank value are dropped, and so are
                    // furniture items whose count is blank or 0. For example, counts "0" and "2"
                    // keep only the second item.
                    ischeck = true;
                    isfurnicheck = false;
                    iswrite = false;
                    poppublic.clear();
                    popprivate.clear();
                    listnet.clear();
                    publicX = (List<FurniBean.PublicBean>) datas.getSerializableExtra("public");
                    privateX = (List<FurniBean.PrivateBean>) datas.getSerializableExtra("private");
                    netBean = (List<WriNetBean>) datas.getSerializableExtra("netbean");

                    for (int i=0;i<netBean.size();i++){
                        if (!TextUtils.isEmpty(netBean.get(i).getV())){
                            listnet.add(netBean.get(i));
                        }
                    }

                    for (int i = 0; i < publicX.size(); i++) {
                        if (!TextUtils.isEmpty(publicX.get(i).getC()) && Integer.valueOf(publicX.get(i).getC()) > 0) {
                            poppublic.add(publicX.get(i));
                        }
                    }

                    furPushBean.setC(poppublic);

                    for (int i = 0; i < privateX.size(); i++) {
                        if (!TextUtils.isEmpty(privateX.get(i).getC()) && Integer.valueOf(privateX.get(i).getC()) > 0) {
                            popprivate.add(privateX.get(i));
                        }
                    }

                    furPushBean.setR(popprivate);

                }
            } else if (requestCodes == 3000) {
                if (resultCodes == -1) {
                    // A cost return replaces the earlier includes: ticked items build rentlist and
                    // rentstring, and the last iteration trims the trailing comma if anything was
                    // ticked. checknum drives the label, where 0 restores the prompt and hides the
                    // popup icon.
                    isrent = true;
                    isinclude = false;
                    rentlist.clear();
                    rentstring = "";
                    aPublic = (List<RentBean>) datas.getSerializableExtra("public");
                    for (int i=0;i<aPublic.size();i++){
                        if (aPublic.get(i).isIstrue()) {
                            rentlist.add(new RentpopBean(String.valueOf(aPublic.get(i).getId()), aPublic.get(i).getName()));
                            rentstring = rentstring + aPublic.get(i).getName() + ",";
                        }
                        if (i == aPublic.size() - 1) {
                            if (!TextUtils.isEmpty(rentstring)){
                                rentstring = rentstring.substring(0, rentstring.length() - 1);
                            }
                        }
                    }

                    checknum = datas.getIntExtra("checknum", -1);
                    if (checknum == 0) {
                        renttv.setTextColor(Color.parseColor("#999999"));
                        renttv.setText("请选择房租包含费用");
                        rentimg.setVisibility(View.GONE);
                    } else {
                        renttv.setTextColor(Color.parseColor("#333333"));
                        renttv.setText("包含了" + checknum + "项费用");
                        rentimg.setVisibility(View.VISIBLE);
                    }
                }

            } else if (requestCodes == 8000) {
                if (resultCodes == -1) {
                    // The bill preview finished the signing, so OK is passed up to the caller and
                    // this screen closes.
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
            } else if (requestCodes == 9000) {
                if (resultCodes == -1) {
                    // New picks are added to the mixed grid with only a compressed local path.
                    // That empty code is what makes gonext upload them.
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(datas);
                    for (int i=0;i<medias.size();i++){
                        allbeanlist.add(new PhotoAllBean("","",medias.get(i).getCompressPath()));
                    }
                    allbeanadapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void getshowtype(TextView resound, TextView onces) {
        // Two-level bill-type picker: options1 is the parent index and option2 the child index
        // into listtwo. The matching child id from listtype goes into the hidden id view, and the
        // row is marked as typed.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                resound.setTextColor(Color.parseColor("#333333"));
                resound.setText(listtwo.get(options1).get(option2));
                resound.setTag("true");
                onces.setText(""+listtype.get(options1).getChilds().get(option2).getId());
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("账单类型")
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier((float) 2.0)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))
                .setCancelColor(Color.parseColor("#333333"))
                .setOutSideCancelable(false)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pvOptions.setPicker(listone, listtwo);
        pvOptions.show();

    }

    private void getpushpz() {

        // Uploads pathlist one file at a time, calling itself on each success. Once the last file
        // is done, the ids are joined. For an existing lease the kept codes, which end in a comma,
        // go in front: "a,b," plus ids 7 and 9 gives "a,b,7,9".
        String mUri = pathlist.get(pznumber);
        if (mUri.contains("content://")) {
            mUri = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(mUri), ElectrSignActivity.this);
        }

        RequestUtils.uploadimg(ElectrSignActivity.this, new File(mUri), new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean imageBean) {
                pzphoto = pzphoto + imageBean.id + ",";
                pznumber++;
                if (pznumber < pathlist.size()) {
                    getpushpz();
                } else {
                    pzsubstring = pzphoto.substring(0, pzphoto.length() - 1);
                    if (isall){
                        pzsubstring = oldcode +pzsubstring;
                    }
                    addsigns();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showToast(errorMsg);
            }
        });
    }

    private void addsigns() {


        Gson gson = new Gson();

        // The preview request sends only the money, dates, bills and payment-day values. Its
        // success opens BillLookActivity with a SignBean that carries every gathered field, with
        // lists and furniture as JSON, and waits under 8000 for the final result.
        RequestUtils.billlooks(ElectrSignActivity.this, new com.example.jiajiale.network.Utils.BaseObserver<List<BilllookBean>>() {
            @Override
            public void onSuccess(List<BilllookBean> bean) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                Intent intent2 = new Intent(ElectrSignActivity.this, BillLookActivity.class);
                intent2.putExtra("billlist", (Serializable) bean);
                // A relet preview always gets signtype false; otherwise signtype is isall.
                if (gorelet){
                    intent2.putExtra("signtype", false);
                }else {
                    intent2.putExtra("signtype", isall);
                }
                intent2.putExtra("allbean", new SignBean(isstatus,orderid,houseid,1,username,userphone,usersex,cardtype,cardcode,userstate,useraddress,cardsubstring ,zujin,yajin,monthdate,paynums,begintrue,overtrue,gson.toJson(listbill), gson.toJson(listbills),changetype,aheadnum,hdownnum,pzsubstring,htsubstring,signremark.getText().toString(),billtimes,rentstring,gson.toJson(furPushBean),leaseid,urgent,urgentname.getText().toString(),urgentphone.getText().toString(),"",gson.toJson(listnet)));
                intent2.putExtra("isrelet",gorelet);
                intent2.putExtra("leaseoldid",leaseoldid);
                intent2.putExtra("branchid",branchid);
                startActivityForResult(intent2, 8000);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showToast(errorMsg);
            }
        },
                zujin, yajin, monthdate, paynums, begintrue, overtrue, gson.toJson(listbill), gson.toJson(listbills),changetype,aheadnum,hdownnum,payoldleaseid,payorderid,paysource);
    }

    private void getleasetime(String begintrue, String overtrue) {
        // With no order the period is checked by lease id and house id; with an order, by order id
        // and lease id.
        if (orderid == -1) {
            RequestUtils.getleasetimes(ElectrSignActivity.this, new MyObserver<Object>(ElectrSignActivity.this) {
                @Override
                public void onSuccess(Object o) {
                    gonext();
                }

                @Override
                public void onFailure(Throwable e, String msg) {
                    if (!TextUtils.isEmpty(msg)) {
                        // A message that starts with the specific two-character marker checked
                        // here is shown without it in a confirm dialog. Any other message is only
                        // toasted.
                        String s = msg.substring(0, 2);
                        String s2 = msg.substring(2);
                        if (s.equals("小狼")) {
                            setshow(s2);
                        } else {
                            showToast(msg);
                        }
                    }
                }
            }, leaseid,begintrue, overtrue, sourse, houseid);
        } else {
            RequestUtils.getleasetime(ElectrSignActivity.this, new MyObserver<Object>(ElectrSignActivity.this) {
                @Override
                public void onSuccess(Object o) {
                    gonext();
                }

                @Override
                public void onFailure(Throwable e, String msg) {
                    if (!TextUtils.isEmpty(msg)) {
                        String s = msg.substring(0, 2);
                        String s2 = msg.substring(2);
                        if (s.equals("小狼")) {
                            setshow(s2);
                        } else {
                            showToast(msg);
                        }
                    }
                }
            }, orderid, leaseid, begintrue, overtrue, sourse);
        }
    }

    /**
     * Confirm continues the submission anyway. Cancel puts both date fields back to their grey
     * placeholders, so the next submit is refused until new dates are picked.
     */
    private void setshow(String s) {
        PromptDialog promptDialog = new PromptDialog(ElectrSignActivity.this);
        promptDialog.setPromptText("提示", s);
        promptDialog.setButtonText("取消", "确认");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                gonext();
            }

            @Override
            public void onCancel() {
                begintime.setText("开始日期");
                overtime.setText("结束日期");
                begintime.setTextColor(Color.parseColor("#999999"));
                overtime.setTextColor(Color.parseColor("#999999"));
            }
        });
        promptDialog.show();
    }

    private void gonext() {
        // Relies on the submit checks: the rent and deposit are non-empty and pay months and the
        // chosen day are not "-". These Integer.parseInt calls need plain digits in those views.
        zujin = Float.parseFloat(monthpay);
        yajin = Float.parseFloat(yacover);
        paynums = Integer.parseInt(paynum.getText().toString());

        // Mode 0 sends days ahead with hdownnum 0. The other modes send the day of the month with
        // aheadnum 0. For example, a monthtv of "5" from the configuration gives aheadnum 0 and
        // hdownnum 5.
        if (lefttrue) {
            aheadnum = Integer.parseInt(advancedtv.getText().toString());
            hdownnum = 0;
        } else if (righttrue) {
            aheadnum = 0;
            hdownnum = Integer.parseInt(monthtv.getText().toString());
        } else if (bottontrue) {
            aheadnum = 0;
            hdownnum = Integer.parseInt(allsmonth.getText().toString());
        }

        // The relation is only taken once it differs from the prompt text. Otherwise urgent keeps
        // its previous value, which is null on the first submit.
        if (!urgenttv.getText().toString().equals("请选择与承租人关系")){
            urgent = urgenttv.getText().toString();
        }

        // One loading dialog is reused. getpushpz and addsigns close it when their chain ends.
        if (dialog == null) {
            dialog = new LoadProgressDialog(ElectrSignActivity.this, "提交中...");
            dialog.show();
        } else {
            dialog.show();
        }


        // The upload list is rebuilt on every submit from the current grid.
        pathlist.clear();

        // In the mixed grid, entries with a local path are uploaded and the others are kept by
        // code. For other leases, and for new signings, every picked photo is uploaded.
        if (isall) {
            oldcode = "";
            if (isnonth){
                if (allbeanlist!=null && allbeanlist.size()>0){
                    for (int i=0;i<allbeanlist.size();i++){
                        if (!TextUtils.isEmpty(allbeanlist.get(i).getImgpath())){
                            pathlist.add(allbeanlist.get(i).getImgpath());
                        }else {
                            oldcode = oldcode + allbeanlist.get(i).getCode() + ",";
                        }
                    }
                }
            }else {
                for (int i = 0; i < listphoto.size(); i++) {
                    pathlist.add(listphoto.get(i).getCompressPath());
                }
            }
            if (pathlist.size() > 0) {
                getpushpz();
            } else {
                // With nothing new to upload, the kept codes alone become pzsubstring. If there
                // are none, pzsubstring keeps its earlier value, which starts as "".
                if (!TextUtils.isEmpty(oldcode)) {
                    pzsubstring = oldcode.substring(0, oldcode.length() - 1);
                }
                addsigns();
            }
        } else {
            for (int i = 0; i < listphoto.size(); i++) {
                pathlist.add(listphoto.get(i).getCompressPath());
            }

            if (pathlist.size() > 0) {
                getpushpz();
            } else {
                addsigns();
            }
        }

    }

    /**
     * Supplies the layout that the views in initView are looked up in.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_electrsign;
    }

}
