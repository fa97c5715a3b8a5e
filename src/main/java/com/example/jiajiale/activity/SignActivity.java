/*
 * Runs the lease signing form: it gathers lease dates, rent, deposit, payment schedule, one-off
 * and periodic bill rows, an emergency contact, furniture and meter data, and voucher and contract
 * photos, then submits them as a new lease, an edit or a renewal. initData fills the form either
 * from a LeaseBean passed in the Intent (isall true) or from listing extras, and then loads a
 * server configuration that can fix the rent, limit choices and prefill bills. Tapping the sign
 * button validates the form and asks the server about the dates in getleasetime. gonext then
 * uploads new images one at a time, voucher images before contract images, and when every upload
 * succeeds the chain ends in one of addsigns, updatasign or goreletsign. Many fields are shared
 * between these callbacks, so the upload chains depend on counters and id strings that onClick and
 * gonext reset before each attempt.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.jiajiale.bean.BillsBean;
import com.example.jiajiale.bean.ConfigBean;
import com.example.jiajiale.bean.FurniBean;
import com.example.jiajiale.bean.ImageBean;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.bean.OthreMoneyBean;
import com.example.jiajiale.bean.PhotoAllBean;
import com.example.jiajiale.bean.TypeBean;
import com.example.jiajiale.bean.WriNetBean;
import com.example.jiajiale.dialog.LoadProgressDialog;
import com.example.jiajiale.dialog.PromptDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.CalendarUtil;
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

/**
 * Every clickable view registered in initView sends its clicks to the single onClick switch below,
 * because the activity is its own listener.
 */
public class SignActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;//标题
    private RelativeLayout furntv;//家具电子单
    private LinearLayout beginlayout;//开始时间选择
    private TextView begintime;//开始时间
    private TextView overtime;//结束时间
    private TextView pledgenum;//押金月数
    private TextView paynum;//付款月份
    private TextView monthtv;//月租支付和还款
    private TextView allsmonth;//全款支付和还款
    private TextView advancedtv;//提前还款和支付
    private TextView addbtn;//添加
    private LinearLayout addlayout;//添加的账单集合
    private TextView addsbtn;//添加周期性账单
    private LinearLayout addslayout;//添加周期性账单集合
    private LinearLayout signall;
    private TextView signsuccess;//签约
    private EditText signremark;//备注
    private TextView month;
    private AmountEditText yamoney;//押金金额
    private AmountEditText monthmonty;//月租金
    private ImageView leftimg;
    private ImageView rightimg;
    private ImageView allsimg;
    /**
     * Built on the first showyapop call and reused after that. Whether it is still null decides if
     * the wheel views and their adapters get set up.
     */
    private PopupWindow window;
    private TextView canceltv;
    private TextView successtv;
    /**
     * wheelView offers deposit-month choices from cashlist and wheelView2 offers pay-month choices
     * from purelist. Both are bound only once, when the popup is first built.
     */
    private WheelView wheelView, wheelView2;
    //房源信息
    private RoundImageView lookimg;
    private AlignTextView looktitle;
    private TextView looksize;
    private TextView lablerone, lablertwo, lablerthree;
    private TextView lookprice;
    //凭证图片
    private RecyclerView photorv;
    /**
     * Used only when the lease has no stored vouchers. It shows listphoto, the locally picked
     * voucher images.
     */
    private PhotoAdapter adapter;
    //房源合同
    private RecyclerView contracrv;
    /**
     * Used only when the lease has no stored contract images. It shows listyers, the locally
     * picked contract images.
     */
    private PhotoAdapter yearadapter;
    private RecyclerView timerv;//租期快捷选择
    private LoadProgressDialog dialog;
    /**
     * Copied from the server configuration. While it is true, the three payment-day option rows
     * refuse to change and show a toast.
     */
    private boolean charge_uneditable;

    @Override
    protected int initLayout() {
        return R.layout.activity_sign;
    }

    //账单类型选择集合
    private List<TypeBean> listtype;
    /**
     * Request codes that onActivityResult uses to route results: 1000 new vouchers, 2000 new
     * contract images, 3000 the furniture screen, 8000 additions to stored contract images, 9000
     * additions to stored vouchers.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1000;
    static final int REQUEST_HT_CAPTURE = 2000;
    static final int REQUEST_PN_CAPTURE = 3000;
    static final int REQUEST_IMG_CAPTURE = 8000;
    static final int REQUEST_IMGS_CAPTURE = 9000;
    /**
     * First-level type names and, per type, the child names, built together in gettypedata. They
     * stay null until that request succeeds, and both bill-row click handlers check their sizes
     * before opening the picker.
     */
    private List<String> listone;
    private List<List<String>> listtwo;
    /**
     * Rebuilt by printData from the addlayout rows on every sign tap, then sent to the server as
     * JSON.
     */
    private List<BillsBean> listbill;//账单
    /**
     * Same as listbill but for the periodic rows in addslayout, rebuilt by printDatas.
     */
    private List<BillsBean> listbills;//账单
    private List<OthreMoneyBean> list;
    /**
     * Locally picked voucher images. A REQUEST_IMAGE_CAPTURE result replaces the whole list, and
     * pickFromFile passes it to the picker as the current selection.
     */
    private List<LocalMedia> listphoto;
    private List<LocalMedia> listyers;
    /**
     * pledgelist holds "1" to "30" for the day-of-month choices, and pledgedate holds the matching
     * labels for days-in-advance. Both are filled by the loop in initData.
     */
    private List<String> pledgelist;
    private List<String> pledgedate;
    /**
     * Deposit-month and pay-month choices, filled from the configuration in showdata(ConfigBean),
     * or from the defaults there when the configuration gives none.
     */
    private List<String> cashlist;
    private List<String> purelist;
    /**
     * File paths that gonext queues for upload. getpushpz and getpushht walk them by index using
     * pznumber and htnumber.
     */
    private List<String> pathlist;
    private List<String> htpathlist;
    private String houseimg;
    private String housetitle;
    private String housesize;
    private String houselabel;
    private PhotoAllAdapter allbeanadapter;
    /**
     * Stored vouchers plus newly added ones. An entry with an imgpath is new and must be uploaded;
     * an entry without one keeps its server code.
     */
    private List<PhotoAllBean> allbeanlist;
    private PhotoAllAdapter htbeanadapter;
    /**
     * Contract-image counterpart of allbeanlist, built by gethtdatas and filled the same way.
     */
    private List<PhotoAllBean> htbeanlist;
    /**
     * Identity images passed in as the "cardimg" extra. getpush uploads the entries that have a
     * path and keeps the codes of those that do not.
     */
    private List<PhotoAllBean> cardlist;
    private String houseprice;
    /**
     * Renewal flag. It is read only when isall is true, and it then sends the submit to
     * goreletsign instead of updatasign.
     */
    private boolean gorelet;
    private long houseid;
    /**
     * Id of the lease being edited or renewed. For a new lease it keeps its default of 0 and is
     * still sent with the date check.
     */
    private long leaseid;
    private long orderid;
    /**
     * Renewal's previous lease id from the Intent, forwarded only to getleaserelet.
     */
    private long leaseoldid;
    /**
     * The order id, or null when the Intent carried no order. This lets the new-lease request send
     * null instead of the -1 sentinel.
     */
    private Long addorder;
    private String billtimes;
    /**
     * Scratch values that printData and printDatas overwrite for each bill row before building its
     * BillsBean.
     */
    private int buid;
    private float bumonty;
    //租约开始结束时间
    private String begintrue;
    private String overtrue;
    //月租金
    private String monthpay;
    private float zujin;
    //押金
    private String yacover;
    private float yajin;
    //付款月
    private int paynums;
    //提前或还款
    private int changetype;
    /**
     * After gonext, aheadnum holds the days in advance for type 0 and hdownnum holds the day of
     * month for types 1 and 2. The unused one is set to 0.
     */
    private int aheadnum;
    private int hdownnum;
    /**
     * Deposit multiplier in months. 0 means the deposit is typed in by hand.
     */
    private int monthdate;
    //开始结束时间
    private Calendar endDate;
    /**
     * selectedDate is the date both pickers open on; startDate and endDate bound the range that
     * can be chosen.
     */
    private Calendar selectedDate;
    private Calendar startDate;
    private TimePickerView timePickerBuilder;
    /**
     * Set to 0 when isstatus is true and to 1 otherwise, and sent with the date check in
     * getleasetime.
     */
    private int sourse;
    /**
     * While true, every change to the rent recomputes the deposit as rent times monthdate.
     */
    private boolean ismonth = false;
    //月租的范围
    private double rent_min;
    private double rent_max;

    private LeaseBean leasebean;
    private boolean isstatus;
    /**
     * Rent text captured when the deposit popup is opened. The popup's confirm handler multiplies
     * it by the chosen months.
     */
    private String monthks;//月租金额

    @Override
    protected void initView() {
        LinearLayout backimg = findViewById(R.id.sign_backs);
        title = findViewById(R.id.sign_title);
        beginlayout = findViewById(R.id.sign_bltime);
        begintime = findViewById(R.id.sign_begintime);
        LinearLayout alltime = findViewById(R.id.sign_allime);
        overtime = findViewById(R.id.sign_overtime);
        pledgenum = findViewById(R.id.sign_pledgenum);
        paynum = findViewById(R.id.sign_paynum);
        monthtv = findViewById(R.id.sign_monthone);
        allsmonth = findViewById(R.id.sign_allmonth);
        advancedtv = findViewById(R.id.sign_advanced);
        addlayout = findViewById(R.id.sign_addother_layout);
        addbtn = findViewById(R.id.sign_addother_tv);
        addslayout = findViewById(R.id.sign_adds_layout);
        addsbtn = findViewById(R.id.sign_adds_tv);
        signsuccess = findViewById(R.id.sign_success);
        month = findViewById(R.id.sign_month);
        yamoney = findViewById(R.id.sign_yamoney);
        monthmonty = findViewById(R.id.sign_monthmonty);
        leftimg = findViewById(R.id.sign_leftimgs);
        rightimg = findViewById(R.id.sign_rightimgs);
        allsimg = findViewById(R.id.sign_allimgs);
        lookimg = findViewById(R.id.look_img);
        looktitle = findViewById(R.id.look_title);
        looksize = findViewById(R.id.look_size);
        lablerone = findViewById(R.id.look_labelone);
        lablertwo = findViewById(R.id.look_labeltwo);
        lablerthree = findViewById(R.id.look_labelthree);
        lookprice = findViewById(R.id.look_price);
        photorv = findViewById(R.id.sign_photo_rv);
        contracrv = findViewById(R.id.sign_contract_rv);
        signremark = findViewById(R.id.sign_remark);
        timerv = findViewById(R.id.sing_seletime_rv);
        signall = findViewById(R.id.sign_all);
        billtimelayout = findViewById(R.id.sign_billtime_layout);
        billtimetv = findViewById(R.id.sign_billtime_tv);
        LinearLayout advancedlayout = findViewById(R.id.sign_advanced_layout);
        LinearLayout monthlayout = findViewById(R.id.sign_monthone_layout);
        LinearLayout allslayout = findViewById(R.id.sign_allime_layout);
        urgentlayout = findViewById(R.id.sign_urgent_layout);
        urgenttv = findViewById(R.id.sign_urgent_tv);
        urgentname = findViewById(R.id.sign_urgentname);
        urgentphone = findViewById(R.id.sign_urgentphone);
        furntv = findViewById(R.id.furn_tv_electrsign);

        //点击事件
        backimg.setOnClickListener(this);
        beginlayout.setOnClickListener(this);
        alltime.setOnClickListener(this);
        pledgenum.setOnClickListener(this);
        paynum.setOnClickListener(this);
        addbtn.setOnClickListener(this);
        addsbtn.setOnClickListener(this);
        signsuccess.setOnClickListener(this);
        billtimelayout.setOnClickListener(this);
        advancedlayout.setOnClickListener(this);
        monthlayout.setOnClickListener(this);
        allslayout.setOnClickListener(this);
        urgentlayout.setOnClickListener(this);
        furntv.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title.setText("签约");
        listbill = new ArrayList<>();
        listbills = new ArrayList<>();
        list = new ArrayList<>();
        pledgelist = new ArrayList<>();
        pledgedate = new ArrayList<>();
        cashlist = new ArrayList<>();
        purelist = new ArrayList<>();
        listtype = new ArrayList<>();
        listphoto = new ArrayList<>();
        listyers = new ArrayList<>();
        pathlist = new ArrayList<>();
        htpathlist = new ArrayList<>();
        urgentlist = new ArrayList<>();
        poppublic = new ArrayList<>();
        popprivate = new ArrayList<>();
        furPushBean = new FurniBean();
        listnet = new ArrayList<>();
        urgentlist.add("亲属");
        urgentlist.add("朋友");
        urgentlist.add("同事");
        urgentlist.add("其他");

        // cardlist is read without a null check further down, so callers are expected to always
        // pass "cardimg", even as an empty list.
        isall = getIntent().getBooleanExtra("isall", false);
        houseid = getIntent().getLongExtra("houseid", -1L);
        orderid = getIntent().getLongExtra("orderid", -1L);
        cardlist = (List<PhotoAllBean>) getIntent().getSerializableExtra("cardimg");//身份证
        username = getIntent().getStringExtra("username");
        userphone = getIntent().getStringExtra("userphone");
        usersex = getIntent().getStringExtra("usersex");
        cardtype = getIntent().getIntExtra("cardtype", -1);
        cardcode = getIntent().getStringExtra("cardcode");
        userstate = getIntent().getStringExtra("userstate");
        useraddress = getIntent().getStringExtra("useraddress");
        isstatus = getIntent().getBooleanExtra("isstatus", false);
        cardphoto = "";
        // -1 is the default of getLongExtra here, so it means no order was passed.
        if (orderid == -1L) {
            addorder = null;
        } else {
            addorder = orderid;
        }
        if (isstatus) {
            sourse = 0;//住管
        } else {
            sourse = 1;//普通
        }
        //年月日开始结束时间
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        startDate.set(2021, 0, 1);
        endDate.set(2026, 11, 31);

        //是否是续租或者修改合同
        if (isall) {
            signsuccess.setText("确认修改");
            leasebean = (LeaseBean) getIntent().getSerializableExtra("leasebean");
            gorelet = getIntent().getBooleanExtra("gorelet", false);
            leaseid = leasebean.getId();
            Glide.with(this)
                    .load(leasebean.getHouse().getCover())
                    .placeholder(R.drawable.image_loader)
                    .into(lookimg);
            looktitle.setText(leasebean.getHouse().getHouse_info_all());
            looksize.setText(leasebean.getHouse().getBuilt_up() + "m²·" + leasebean.getHouse().getBedroom() + "室" + leasebean.getHouse().getLiving_room() + "厅" + leasebean.getHouse().getToilet() + "卫");
            lookprice.setText(leasebean.getHouse().getPrice() + "");
            if (!TextUtils.isEmpty(leasebean.getHouse().getLabel())) {
                // Spaces are removed before splitting on commas. Only one to three labels are
                // shown; a list of four or more fills none of the label views.
                List<String> lablelist = Arrays.asList(leasebean.getHouse().getLabel().replace(" ", "").split(","));
                if (lablelist.size() == 1) {
                    lablerone.setText(lablelist.get(0));
                } else if (lablelist.size() == 2) {
                    lablerone.setText(lablelist.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(lablelist.get(1));
                } else if (lablelist.size() == 3) {
                    lablerone.setText(lablelist.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(lablelist.get(1));
                    lablerthree.setVisibility(View.VISIBLE);
                    lablerthree.setText(lablelist.get(2));
                }
            }
            begintime.setTextColor(Color.parseColor("#333333"));
            //是否是续租
            if (gorelet) {
                beginlayout.setEnabled(false);
                billtimelayout.setEnabled(false);
                signsuccess.setText("确认续租");
                leaseoldid = getIntent().getLongExtra("leaseoldid", -1L);
                try {
                    String pritime = leasebean.getRent_end();
                    String renewtime = Utils.dateAddMonth(pritime, 0, 1);
                    begintime.setText(renewtime);
                    billtimetv.setTextColor(Color.parseColor("#333333"));
                    billtimetv.setText(renewtime.substring(0, 7));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A plain edit shows the stored dates and bill start unchanged.
                overtime.setTextColor(Color.parseColor("#333333"));
                begintime.setText(leasebean.getRent_begin());
                overtime.setText(leasebean.getRent_end());
                billtimetv.setTextColor(Color.parseColor("#333333"));
                billtimetv.setText(leasebean.getPeriod_begin());
            }
            // The rent TextWatcher is attached near the end of initData, so this setText does not
            // trigger a recompute and the stored mort_price set below survives.
            monthmonty.setText(leasebean.getRent_price() + "");
            // A stored mortgage of 0 means the deposit was typed in by hand, so the field stays
            // editable. Any other value turns on auto-calculation.
            if (leasebean.getMortgage() == 0) {
                pledgenum.setText("自填");
                monthdate = 0;
                yamoney.setEnabled(true);
            } else {
                pledgenum.setText(leasebean.getMortgage() + "");
                monthdate = leasebean.getMortgage();
                ismonth = true;
            }
            paynum.setText(leasebean.getPayfor_once() + "");
            yamoney.setText(leasebean.getMort_price() + "");
            // Restores the payment-day option: it sets the matching radio image, flags and
            // changetype, and fills only that option's value view.
            if (leasebean.getCharge_type() == 0) {
                leftimg.setImageResource(R.drawable.check_sexpre);
                righttrue = false;
                lefttrue = true;
                bottontrue = false;
                changetype = 0;
                advancedtv.setText(leasebean.getCharge_beforeday() + "");
            } else if (leasebean.getCharge_type() == 1) {
                changetype = 1;
                rightimg.setImageResource(R.drawable.check_sexpre);
                righttrue = true;
                bottontrue = false;
                lefttrue = false;
                monthtv.setText(leasebean.getCharge_onmonthday() + "");
            } else if (leasebean.getCharge_type() == 2) {
                changetype = 2;
                allsimg.setImageResource(R.drawable.check_sexpre);
                righttrue = false;
                bottontrue = true;
                lefttrue = false;
                allsmonth.setText(leasebean.getCharge_onmonthday() + "");
            }
            // addlayout is still empty at this point, because showdata(ConfigBean) adds its bill
            // rows only when isall is false. So child i is the row just added.
            List<LeaseBean.BillsBean> bills = leasebean.getBills();
            if (bills != null && bills.size() > 0) {
                for (int i = 0; i < bills.size(); i++) {
                    addViewItem(false);
                    View view = addlayout.getChildAt(i);
                    TextView billtv = view.findViewById(R.id.sign_billtv);
                    AmountEditText amount = view.findViewById(R.id.sign_billmoney_edit);
                    EditText editText = view.findViewById(R.id.sign_billmoney_remark);
                    TextView idtv = view.findViewById(R.id.sign_billid);
                    TextView vistv = view.findViewById(R.id.sign_visible);

                    // The row itself stays editable, but the hidden text carries the stored lock
                    // flag: printData turns "100" into visible true when it builds the outgoing
                    // bill.
                    if (bills.get(i).isUneditable()) {
                        vistv.setText("100");
                    } else {
                        vistv.setText("200");
                    }

                    billtv.setText(bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    // The "true" tag tells getsuccess that this row already has a bill type.
                    billtv.setTag("true");

                    amount.setText(bills.get(i).getAmount() + "");
                    editText.setText(bills.get(i).getRemark());
                    idtv.setText(bills.get(i).getBills_type_id() + "");
                }
            }
            // Same rebuild for periodic bills, into addslayout with addViewItems.
            List<LeaseBean.BillsBean> periodic_bills = leasebean.getPeriodic_bills();
            if (periodic_bills != null && periodic_bills.size() > 0) {
                for (int i = 0; i < periodic_bills.size(); i++) {
                    addViewItems(false);
                    View view = addslayout.getChildAt(i);
                    TextView billtv = view.findViewById(R.id.sign_billtv);
                    AmountEditText amount = view.findViewById(R.id.sign_billmoney_edit);
                    EditText editText = view.findViewById(R.id.sign_billmoney_remark);
                    TextView idtv = view.findViewById(R.id.sign_billid);
                    TextView vistv = view.findViewById(R.id.sign_visible);

                    if (periodic_bills.get(i).isUneditable()) {
                        vistv.setText("100");
                    } else {
                        vistv.setText("200");
                    }

                    billtv.setText(periodic_bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");

                    amount.setText(periodic_bills.get(i).getAmount() + "");
                    editText.setText(periodic_bills.get(i).getRemark());
                    idtv.setText(periodic_bills.get(i).getBills_type_id() + "");
                }
            }
            if (!TextUtils.isEmpty(leasebean.getRemark())) {
                signremark.setText(leasebean.getRemark());
            }
            // Stored furniture is copied into poppublic and popprivate, which furPushBean
            // references. It is also kept in student2 so the furniture screen can open with it.
            FurniBean furniture_list = leasebean.getFurniture_list();
            if (furniture_list != null) {
                isfurnicheck = true;
                student2 = furniture_list;
                if (student2.getC() != null && student2.getC().size() > 0) {
                    for (int i = 0; i < student2.getC().size(); i++) {
                        poppublic.add(student2.getC().get(i));
                    }
                }
                furPushBean.setC(poppublic);
                //私有
                if (student2.getR() != null && student2.getR().size() > 0) {
                    for (int i = 0; i < student2.getR().size(); i++) {
                        popprivate.add(student2.getR().get(i));
                    }
                }
                furPushBean.setR(popprivate);
            } else {
                isfurnicheck = false;
            }

            // Stored meter data is kept apart in oldnetbean for the furniture screen, and is also
            // copied into listnet so it is resubmitted if the screen is never opened.
            List<WriNetBean> netBeans = leasebean.delivery;
            if (netBeans != null && netBeans.size() > 0) {
                iswrite = true;
                oldnetbean = netBeans;
                listnet.addAll(netBeans);
            } else {
                iswrite = false;
            }

            // isnonth records which voucher adapter was installed, so that gonext later reads
            // allbeanlist or listphoto to match.
            List<LeaseBean.VouchersListBean> vouchers_list = leasebean.getVouchers_list();
            if (vouchers_list != null && vouchers_list.size() > 0) {
                getphotodatas();
                isnonth = true;
            } else {//图片
                getphotodata();
                isnonth = false;
            }
            // ishtcode does the same for contract images: htbeanlist when stored images exist,
            // listyers otherwise.
            List<LeaseBean.LeaseImagesListBean> lease_images_list = leasebean.getLease_images_list();
            if (lease_images_list != null && lease_images_list.size() > 0) {
                gethtdatas();
                ishtcode = true;
            } else {//合同
                gethtdata();
                ishtcode = false;
            }
            if (!TextUtils.isEmpty(leasebean.contact_relation)) {
                urgenttv.setText(leasebean.contact_relation);
                urgenttv.setTextColor(Color.parseColor("#333333"));
            }
            urgentname.setText(leasebean.contact_name);
            urgentphone.setText(leasebean.contact_phone);
        } else {
            //房源信息
            houseimg = getIntent().getStringExtra("houseimg");
            housetitle = getIntent().getStringExtra("housetitle");
            housesize = getIntent().getStringExtra("housesize");
            houselabel = getIntent().getStringExtra("houselabel");
            houseprice = getIntent().getStringExtra("houseprice");

            Glide.with(this)
                    .load(houseimg)
                    .placeholder(R.drawable.image_loader)
                    .into(lookimg);
            looktitle.setText(housetitle);
            looksize.setText(housesize);
            lookprice.setText(houseprice + "");
            if (!TextUtils.isEmpty(houselabel)) {
                List<String> lablelist = Arrays.asList(houselabel.replace(" ", "").split(","));
                if (lablelist.size() == 1) {
                    lablerone.setText(lablelist.get(0));
                } else if (lablelist.size() == 2) {
                    lablerone.setText(lablelist.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(lablelist.get(1));
                } else if (lablelist.size() == 3) {
                    lablerone.setText(lablelist.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(lablelist.get(1));
                    lablerthree.setVisibility(View.VISIBLE);
                    lablerthree.setText(lablelist.get(2));
                }
            }

            getphotodata();
            gethtdata();
        }

        //获取租约配置信息
        gethomeconfig();
        //身份证图片上传
        if (cardlist.size() > 0) {//有身份证
            getpush();
        }

        //开始结束时间选择
        List<String> timelist = new ArrayList<>();
        timelist.add("1个月");
        timelist.add("3个月");
        timelist.add("6个月");
        timelist.add("一年");
        timeAdapter = new SerchTimeAdapter(SignActivity.this, timelist, false);
        GridLayoutManager layoutManager = new GridLayoutManager(SignActivity.this, 4);
        timerv.setLayoutManager(layoutManager);
        timerv.addItemDecoration(new DisplayHorUtilst.SpacesItemDecoration());
        timerv.setAdapter(timeAdapter);

        timeAdapter.setOnItemClick(new SerchTimeAdapter.getOnItemClick() {
            @Override
            public void success(int pos) {
                String begin = begintime.getText().toString();
                // The begin field still shows its placeholder text until a date is chosen.
                if (begin.equals("开始日期")) {
                    showToast("请先选择开始日期");
                } else {
                    // The end date is the begin date moved forward by the chosen number of months,
                    // then usually stepped back one day by a second dateAddMonth call. For
                    // example, a begin on day 15 with one month ends on day 14 of the next month.
                    // The two checks below skip that step back.
                    if (pos == 0) {
                        try {
                            String over = Utils.dateAddMonth(begin, 1, 0);
                            //结束日期落在2月28日
                            if (over.substring(5, 7).equals("02") && over.substring(8, 10).equals("28") && !begin.substring(8, 10).equals("28")) {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(over);
                            } else {
                                //是31号的话不减1天
                                overtime.setTextColor(Color.parseColor("#333333"));
                                // A begin on day 31 whose shifted date lands on a shorter month
                                // end is not stepped back, so the term ends on that month's last
                                // day.
                                if (begin.substring(8, 10).equals("31") && !over.substring(8, 10).equals("31")) {
                                    overtime.setText(over);
                                } else {
                                    String have = Utils.dateAddMonth(over, 0, -1);
                                    overtime.setText(have);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (pos == 1) {
                        // Same rule as the one-month case, with three months.
                        try {
                            String over = Utils.dateAddMonth(begin, 3, 0);
                            //结束日期落在2月28日
                            if (over.substring(5, 7).equals("02") && over.substring(8, 10).equals("28") && !begin.substring(8, 10).equals("28")) {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(over);
                            } else {
                                //是31号的话不减1天
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (begin.substring(8, 10).equals("31") && !over.substring(8, 10).equals("31")) {
                                    overtime.setText(over);
                                } else {
                                    String have = Utils.dateAddMonth(over, 0, -1);
                                    overtime.setText(have);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (pos == 2) {
                        // Same rule with six months.
                        try {
                            String over = Utils.dateAddMonth(begin, 6, 0);
                            //结束日期落在2月28日
                            if (over.substring(5, 7).equals("02") && over.substring(8, 10).equals("28") && !begin.substring(8, 10).equals("28")) {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(over);
                            } else {
                                //是31号的话不减1天
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (begin.substring(8, 10).equals("31") && !over.substring(8, 10).equals("31")) {
                                    overtime.setText(over);
                                } else {
                                    String have = Utils.dateAddMonth(over, 0, -1);
                                    overtime.setText(have);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (pos == 3) {
                        // Same rule with twelve months.
                        try {
                            String over = Utils.dateAddMonth(begin, 12, 0);
                            //结束日期落在2月28日
                            if (over.substring(5, 7).equals("02") && over.substring(8, 10).equals("28") && !begin.substring(8, 10).equals("28")) {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(over);
                            } else {
                                //是31号的话不减1天
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (begin.substring(8, 10).equals("31") && !over.substring(8, 10).equals("31")) {
                                    overtime.setText(over);
                                } else {
                                    String have = Utils.dateAddMonth(over, 0, -1);
                                    overtime.setText(have);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Highlights the chosen duration. A manual date pick later moves the highlight
                    // away to position 10.
                    timeAdapter.selectedItemPosition(pos);
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });

        //还款日期和提前天数集合
        for (int i = 0; i < 30; i++) {
            pledgelist.add(i + 1 + "");
            pledgedate.add("提前" + (i + 1));
        }

        //账单类型
        gettypedata();

        //月租金输入改变
        monthmonty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ismonth) {
                    String str = s.toString();
                    if (TextUtils.isEmpty(str)) {
                        yamoney.setText("0");
                    } else {
                        float m = Float.valueOf(str) * monthdate;
                        yamoney.setText(m + "");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //是否是续租或者修改合同
    private boolean isall;
    /**
     * True when the edited lease had stored contract images, so htbeanlist holds them instead of
     * listyers.
     */
    private boolean ishtcode;
    /**
     * Voucher counterpart of ishtcode.
     */
    private boolean isnonth;
    /**
     * Final comma-joined id strings for vouchers and contracts. They are set only at the end of
     * the upload chains or in gonext, just before submitting.
     */
    private String pzsubstring;
    private String htsubstring;
    /**
     * After a choice, exactly one of these three is true. The sign checks require one, and the
     * value of the chosen option must not be "-".
     */
    private boolean lefttrue = false;//提前
    private boolean righttrue = false;//每月
    private boolean bottontrue = false;//全款
    private TextView billtimetv;//账单起止时间
    private RelativeLayout billtimelayout;//账单选择

    private SerchTimeAdapter timeAdapter;
    private String username;
    private String userphone;
    private String usersex;
    private int cardtype;
    private String cardcode;
    private String cardphoto;
    private String userstate;
    private String useraddress;
    private FurniBean furPushBean;//家具
    private LinearLayout urgentlayout;//紧急联系人
    private TextView urgenttv;
    private EditText urgentname;//联系人姓名
    private EditText urgentphone;
    private List<String> urgentlist;
    /**
     * Set in gonext only when a relation has been picked; otherwise it keeps its earlier value and
     * is sent as is.
     */
    private String urgent;
    /**
     * Furniture list loaded from the lease or the config, passed to FurnitureActivity as
     * "ishasfui" while isfurnicheck is true.
     */
    private FurniBean student2;
    private boolean isfurnicheck = false;
    /**
     * Complete meter list returned by FurnitureActivity and sent back to it on reopening. listnet
     * keeps only entries with a value, for submission.
     */
    private List<WriNetBean> netBean;//水气界面数据
    private List<WriNetBean> listnet;//水气数据
    private List<WriNetBean> oldnetbean;//已经录入过的
    private boolean iswrite = false;//水气是否录入过
    private List<FurniBean.PublicBean> poppublic;//公有家具集合
    private List<FurniBean.PrivateBean> popprivate;//私有家具集合
    /**
     * Complete furniture lists returned by FurnitureActivity and sent back to it on reopening.
     * poppublic and popprivate keep only the rows with a positive count.
     */
    private List<FurniBean.PublicBean> publicX;//公有homepublics
    private List<FurniBean.PrivateBean> privateX;//私有homeprivates
    /**
     * Index into pathlist for the upload in progress; reset to 0 on every sign tap.
     */
    private int pznumber;//凭证图片上传次数
    private String pzphoto;//凭证图片id
    /**
     * Codes of stored vouchers kept without re-upload, each followed by a comma, built in gonext.
     */
    private String pzoldcode;//未有新增的凭证图片id
    /**
     * Index into htpathlist; reset with pznumber.
     */
    private int htnumber;//合同图片上传次数
    private String htphoto;//合同图片id
    /**
     * Codes of stored contract images kept without re-upload, built the same way as pzoldcode.
     */
    private String htoldcode;//未有新增的合同图片id

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_backs:
                finish();
                break;
            case R.id.sign_bltime://开始时间
                // The picker checks the new date against the other field before writing it.
                showdata(begintime, "租约开始日期");
                break;
            case R.id.sign_allime://结束时间
                showdata(overtime, "租约结束日期");
                break;
            // The bill start can be picked only after both lease dates are set.
            // CalendarUtil.queryData builds the choices from the two dates, and Utils.settitle is
            // given billtimetv as the target.
            case R.id.sign_billtime_layout://账单起止时间
                String strbegin = begintime.getText().toString();
                String overbegin = overtime.getText().toString();
                if (strbegin.equals("开始日期") || overbegin.equals("结束日期")) {
                    showToast("请先完善租约起止日期");
                } else {
                    //账单起止时间
                    List<String> lists = CalendarUtil.queryData(strbegin, overbegin);
                    Utils.settitle(billtimetv, "账单起始", lists, SignActivity.this, "");
                }
                break;
            // A new row is allowed only when the last existing row has a type and a valid amount.
            // The first row needs no check.
            case R.id.sign_addother_tv://添加其他账单
                if (addlayout.getChildCount() == 0) {
                    addViewItem(false);
                } else {
                    if (getsuccess(addlayout)) {
                        addViewItem(false);
                    }
                }
                break;
            case R.id.sign_adds_tv://添加周期性账单
                // Same gate for the periodic rows.
                if (addslayout.getChildCount() == 0) {
                    addViewItems(false);
                } else {
                    if (getsuccess(addslayout)) {
                        addViewItems(false);
                    }
                }
                break;

            // The popup sets both deposit months and pay months, and it multiplies the rent. So it
            // opens only after the rent passes Utils.isConformRules.
            case R.id.sign_pledgenum:
            case R.id.sign_paynum:
                monthks = monthmonty.getText().toString();
                if (TextUtils.isEmpty(monthks)) {
                    showToast("先输入月租金");
                } else {
                    if (!Utils.isConformRules(monthks)) {
                        showToast("月租金金额不符合规则");
                    } else {
                        showyapop();
                    }
                }
                break;
            case R.id.sign_success:
                // The upload chains append to these values, so they are reset on every attempt.
                // Otherwise a retry after a failed upload would start mid-list with stale ids.
                pznumber = 0;
                htnumber = 0;
                pzphoto = "";
                htphoto = "";
                //点击签约
                begintrue = begintime.getText().toString();
                overtrue = overtime.getText().toString();
                monthpay = monthmonty.getText().toString();
                yacover = yamoney.getText().toString();
                billtimes = billtimetv.getText().toString();
                //账单数据
                printData();
                printDatas();

                // The checks run in order and stop at the first failure with a toast. Only when
                // all pass does the server date check start.
                if (begintrue.equals("开始日期") || overtrue.equals("结束日期")) {
                    showToast("租约起始不完整");
                } else if (TextUtils.isEmpty(monthpay)) {
                    showToast("请输入月租金额");
                } else if (rent_max > 0 && (Double.valueOf(monthpay) > rent_max || Double.valueOf(monthpay) < rent_min)) {//范围
                    showToast("租金只能在" + rent_min + "--" + rent_max + "之间");
                } else if (TextUtils.isEmpty(yacover)) {
                    showToast("请输入押金");
                } else if (paynum.getText().toString().equals("-")) {
                    showToast("请选择付款月数");
                } else if (!lefttrue && !righttrue && !bottontrue) {
                    showToast("请选择付款日");
                } else if (billtimes.equals("请选择")) {
                    showToast("请选择账单起始");
                } else if (lefttrue && advancedtv.getText().toString().equals("-")) {
                    showToast("请选择提前天数");
                } else if (righttrue && monthtv.getText().toString().equals("-")) {
                    showToast("请选择每月还款日期");
                } else if (bottontrue && allsmonth.getText().toString().equals("-")) {
                    showToast("请选择提前每月还款日期");
                } else if (!TextUtils.isEmpty(urgentphone.getText().toString()) && !Utils.isPhoneNumber(urgentphone.getText().toString())) {
                    showToast("请检查紧急联系人手机号");
                } else {
                    getleasetime(begintrue, overtrue);
                }
                break;

            case R.id.sign_advanced_layout://提前还款天数
                // Picking this option clears the values of the other two, so only the chosen
                // option's value is parsed in gonext.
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
                    Utils.settitle(advancedtv, "提前还款天数", pledgedate, SignActivity.this, "天");
                } else {
                    showToast("该项不可修改");
                }

                break;
            case R.id.sign_monthone_layout://每月还款日期
                // Day-of-month option. The value comes from pledgelist, "1" to "30".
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
                    Utils.settitle(monthtv, "每月还款日期", pledgelist, SignActivity.this, "号");
                } else {
                    showToast("该项不可修改");
                }

                break;
            case R.id.sign_allime_layout://全款付清每月还款日期
                // Third option. It also draws its day from pledgelist and uses changetype 2.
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
                    Utils.settitle(allsmonth, "每月还款日期", pledgelist, SignActivity.this, "号");
                } else {
                    showToast("该项不可修改");
                }

                break;
            case R.id.furn_tv_electrsign://家居电子单
                // The furniture screen gets back whatever it returned earlier (when ischeck is
                // true), and also any stored meter data and stored furniture, so it can show the
                // current state.
                Intent furnIntent = new Intent(SignActivity.this, FurnitureActivity.class);
                furnIntent.putExtra("isstatus", isstatus);
                furnIntent.putExtra("ischecks", ischeck);
                furnIntent.putExtra("isfurnicheck", isfurnicheck);
                furnIntent.putExtra("houseid", houseid);
                furnIntent.putExtra("iswrite", iswrite);
                if (iswrite) {
                    furnIntent.putExtra("writedata", (Serializable) oldnetbean);
                }
                if (isfurnicheck) {
                    furnIntent.putExtra("ishasfui", student2);
                }
                if (ischeck) {
                    furnIntent.putExtra("netbean", (Serializable) netBean);
                    furnIntent.putExtra("publics", (Serializable) publicX);
                    furnIntent.putExtra("privates", (Serializable) privateX);
                }
                // The result comes back under REQUEST_PN_CAPTURE and replaces the furniture and
                // meter selections.
                startActivityForResult(furnIntent, REQUEST_PN_CAPTURE);
                break;
            case R.id.sign_urgent_layout://紧急联系人
                // The chosen relation is read from urgenttv in gonext, unless urgenttv still shows
                // its prompt text.
                Utils.settitle(urgenttv, "与承租人关系", urgentlist, SignActivity.this, "");
                break;
        }
    }

    //选择日期
    private void showdata(TextView textView, String title) {
        timePickerBuilder = new TimePickerBuilder(SignActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String daytime = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE).format(date);
                // A manual pick moves the quick-duration highlight to position 10, which matches
                // none of the four quick options.
                timeAdapter.selectedItemPosition(10);
                timeAdapter.notifyDataSetChanged();
                if (title.equals("租约结束日期")) {
                    // When the other field still shows its placeholder, timeCompare cannot parse
                    // it and returns 0, so the picked date is accepted.
                    if (TextUtils.isEmpty(begintime.getText().toString())) {
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setText(daytime);
                    } else {
                        int i = timeCompare(begintime.getText().toString(), daytime);
                        if (i == 1) {
                            showToast("结束日期不得早于开始日期");
                        } else {
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setText(daytime);
                        }
                    }
                } else {//开始时间
                    if (TextUtils.isEmpty(overtime.getText().toString())) {
                        textView.setTextColor(Color.parseColor("#333333"));
                        textView.setText(daytime);
                    } else {
                        // Here the new date is the start, so a result of 1 means it falls after
                        // the current end date.
                        int i = timeCompare(daytime, overtime.getText().toString());
                        if (i == 1) {
                            showToast("开始日期不得晚于结束日期");
                        } else {
                            textView.setTextColor(Color.parseColor("#333333"));
                            textView.setText(daytime);
                        }
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText(title)//标题
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)//滚轮文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setLineSpacingMultiplier(2.0f)//设置间距倍数
                .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
                .setDate(selectedDate)//默认选中的日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "时", "分", "秒").isDialog(false).build();
        timePickerBuilder.show();
    }

    /**
     * Returns 1 when endTime is before startTime, 2 when they are the same day, 3 when endTime is
     * later, and 0 when either string does not parse as yyyy-MM-dd.
     */
    public static int timeCompare(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d1 = sdf.parse(startTime);
            Date d2 = sdf.parse(endTime);
            if (d2.getTime() < d1.getTime()) {//开始时间大于结束时间
                i = 1;
            } else if (d2.getTime() == d1.getTime()) {// 开始时间等于结束时间
                i = 2;
            } else if (d2.getTime() > d1.getTime()) {//开始时间小于结束时间
                i = 3;
            }
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * Inflates one bill row into addlayout. When visible is true the row is locked: tapping its
     * type or its delete icon only shows a toast.
     */
    private void addViewItem(boolean visible) {
        //添加其他账单
        View hotelEvaluateView = View.inflate(this, R.layout.addothermoney_layout, null);
        addlayout.addView(hotelEvaluateView);
        list.add(new OthreMoneyBean(false, "", ""));
        LinearLayout layout = hotelEvaluateView.findViewById(R.id.sign_billlayout);
        TextView billtv = hotelEvaluateView.findViewById(R.id.sign_billtv);
        TextView billid = hotelEvaluateView.findViewById(R.id.sign_billid);
        ImageView billiv = hotelEvaluateView.findViewById(R.id.sign_billdetail);
        // The "false" tag marks a row with no type yet. getsuccess rejects it until getshowtype
        // sets the tag to "true".
        billtv.setTag("false");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible) {
                    // The type picker opens only after gettypedata has filled listone and listtwo;
                    // before that, taps do nothing.
                    if (listone.size() > 0 && listtwo.size() > 0) {
                        getshowtype(billtv, billid);
                    }
                } else {
                    showToast("该项不可操作");
                }
            }
        });
        billiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible) {
                    // Removing the view is enough to drop the bill, because printData reads only
                    // the rows still in addlayout.
                    addlayout.removeView(hotelEvaluateView);
                } else {
                    showToast("该项不可操作");
                }
            }
        });
    }

    /**
     * Periodic counterpart of addViewItem. It uses a different row layout and adds to addslayout.
     */
    private void addViewItems(boolean visible) {
        //添加周期性账单
        View hotelEvaluateView = View.inflate(this, R.layout.addothermoneys_layout, null);
        addslayout.addView(hotelEvaluateView);
        list.add(new OthreMoneyBean(false, "", ""));
        LinearLayout layout = hotelEvaluateView.findViewById(R.id.sign_billlayouts);
        TextView billtvs = hotelEvaluateView.findViewById(R.id.sign_billtv);
        TextView billids = hotelEvaluateView.findViewById(R.id.sign_billid);
        ImageView billivs = hotelEvaluateView.findViewById(R.id.sign_billdetail);
        billtvs.setTag("false");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visible) {
                    if (listone.size() > 0 && listtwo.size() > 0) {
                        getshowtype(billtvs, billids);
                    }
                } else {
                    showToast("该项不可操作");
                }
            }
        });
        billivs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!visible) {
                    addslayout.removeView(hotelEvaluateView);
                } else {
                    showToast("该项不可操作");
                }
            }
        });
    }

    //获取添加的账单值
    private void printData() {
        listbill.clear();
        if (addlayout.getChildCount() > 0) {
            for (int i = 0; i < addlayout.getChildCount(); i++) {
                View view = addlayout.getChildAt(i);
                TextView billtv = view.findViewById(R.id.sign_billtv);
                TextView idtv = view.findViewById(R.id.sign_billid);
                String sss = ((TextView) view.findViewById(R.id.sign_visible)).getText().toString();
                boolean visible;
                if (sss.equals("100")) {
                    visible = true;
                } else {
                    visible = false;
                }
                AmountEditText amount = view.findViewById(R.id.sign_billmoney_edit);
                EditText editText = view.findViewById(R.id.sign_billmoney_remark);
                if (!TextUtils.isEmpty(idtv.getText().toString()) && !TextUtils.isEmpty(amount.getText().toString())) {
                    buid = Integer.parseInt(idtv.getText().toString());
                    bumonty = Float.parseFloat(amount.getText().toString());
                    listbill.add(new BillsBean(buid, bumonty, editText.getText().toString(), billtv.getText().toString(), visible));
                }
            }
        }
    }

    //获取添加的账单值
    private void printDatas() {
        listbills.clear();
        if (addslayout.getChildCount() > 0) {
            for (int i = 0; i < addslayout.getChildCount(); i++) {
                View view = addslayout.getChildAt(i);
                TextView billtv = view.findViewById(R.id.sign_billtv);
                TextView idtv = view.findViewById(R.id.sign_billid);
                String sss = ((TextView) view.findViewById(R.id.sign_visible)).getText().toString();
                boolean visible;
                if (sss.equals("100")) {
                    visible = true;
                } else {
                    visible = false;
                }
                AmountEditText amount = view.findViewById(R.id.sign_billmoney_edit);
                EditText editText = view.findViewById(R.id.sign_billmoney_remark);
                if (!TextUtils.isEmpty(idtv.getText().toString()) && !TextUtils.isEmpty(amount.getText().toString())) {
                    buid = Integer.parseInt(idtv.getText().toString());
                    bumonty = Float.parseFloat(amount.getText().toString());
                    listbills.add(new BillsBean(buid, bumonty, editText.getText().toString(), billtv.getText().toString(), visible));
                }
            }
        }
    }

    /**
     * Checks only the last row, so callers must make sure the layout has at least one child. The
     * row needs a chosen type, an amount, and an amount that passes Utils.isConformRules.
     */
    private boolean getsuccess(LinearLayout layout) {
        int length = layout.getChildCount() - 1;
        //最下面的控件的账单类型
        View view = layout.getChildAt(length);
        TextView billtv = view.findViewById(R.id.sign_billtv);
        AmountEditText amount = view.findViewById(R.id.sign_billmoney_edit);
        String pricestr = amount.getText().toString();
        if (billtv.getTag().equals("false")) {
            showToast("选择账单类型");
            return false;
        } else if (TextUtils.isEmpty(pricestr)) {
            showToast("输入费用金额");
            return false;
        } else if (!Utils.isConformRules(pricestr)) {
            showToast("输入金额不符合规则");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Shows the deposit and pay-month popup at the bottom of signall and dims the window while it
     * is open. A new view is inflated on each call, but only the first one becomes the popup
     * content.
     */
    private void showyapop() {
        View view = LayoutInflater.from(this).inflate(R.layout.cashpledge_layout, null, false);
        if (window == null) {
            canceltv = view.findViewById(R.id.cash_cancel_tv);
            successtv = view.findViewById(R.id.cash_ok_tv);
            wheelView = view.findViewById(R.id.wheelview);
            wheelView2 = view.findViewById(R.id.wheelview2);
            wheelView.setCyclic(false);
            wheelView2.setCyclic(false);
            wheelView.setAdapter(new ArrayWheelAdapter<String>(cashlist));//设置显示数据
            wheelView2.setAdapter(new ArrayWheelAdapter<String>(purelist));//设置显示数据
            window = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getWindowManager().getDefaultDisplay().getHeight() / 3, true);
            window.setOutsideTouchable(false); // 设置popupwindow外部不可点击
            window.setTouchable(true);
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));// 设置 popupwindow 透明
            window.setAnimationStyle(R.style.mypopwindow_anim_style);
            window.showAtLocation(signall, Gravity.BOTTOM, 0, 0);
        } else {
            window.showAtLocation(signall, Gravity.BOTTOM, 0, 0);
        }
        // The dismiss listener restores alpha 1.0 whether the popup closes by cancel or by
        // confirm.
        light(0.8f);
        canceltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        successtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                int cashindex = wheelView.getCurrentItem();
                int payindex = wheelView2.getCurrentItem();
                // The custom deposit choice turns off auto-calculation and puts the cursor at the
                // end of the deposit field so the user can type.
                if (cashlist.get(cashindex).equals("自定义")) {
                    ismonth = false;
                    pledgenum.setText("自填");
                    yamoney.setEnabled(true);
                    yamoney.setFocusable(true);
                    yamoney.setFocusableInTouchMode(true);
                    yamoney.requestFocus();
                    monthdate = 0;
                    yamoney.setSelection(yamoney.getText().toString().length());
                } else {
                    ismonth = true;
                    // A numeric choice fixes the deposit: with monthks "2000" and "2" months the
                    // field shows "4000.0" and is disabled. Rent edits keep it in step through the
                    // watcher.
                    monthdate = Integer.valueOf(cashlist.get(cashindex));
                    pledgenum.setText(cashlist.get(cashindex));
                    yamoney.setEnabled(false);
                    float m = Float.valueOf(monthks) * monthdate;
                    yamoney.setText(m + "");
                }
                paynum.setText(purelist.get(payindex));
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                light(1.0f);
            }
        });
    }

    /**
     * Sets the window's alpha and the dim-behind flag, so values below 1.0 fade the activity
     * behind a popup.
     */
    public void light(float b) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = b;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Becomes true once FurnitureActivity returns OK. From then on its complete lists are sent
     * back when the screen is reopened.
     */
    private boolean ischeck = false;

    //请求数据
    private void gethomeconfig() {
        if (isstatus) {
            RequestUtils.gethomeconfig(this, new MyObserver<ConfigBean>(this) {
                @Override
                public void onSuccess(ConfigBean configBean) {
                    if (configBean != null)
                        showdata(configBean);
                }
                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            }, String.valueOf(houseid), 1);
        } else {
            RequestUtils.getPThomeconfig(this, new MyObserver<ConfigBean>(this) {
                @Override
                public void onSuccess(ConfigBean configBean) {
                    if (configBean != null)
                        showdata(configBean);
                }
                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            }, String.valueOf(houseid));
        }
    }

    /**
     * Applies the server configuration. Choice lists and edit locks apply to every mode, but bill
     * rows, payment day, furniture and remark are prefilled only for a new lease.
     */
    private void showdata(ConfigBean configBean) {
        //租金类型
        if (configBean.getRent_type() == 1) {//定值
            monthmonty.setText(configBean.getRent_price() + "");
            monthmonty.setEnabled(false);
        } else if (configBean.getRent_type() == 2) {//范围
            rent_min = configBean.getRent_min();
            rent_max = configBean.getRent_max();
        }
        //押金月数
        String mortgage = configBean.getMortgage();
        if (!TextUtils.isEmpty(mortgage)) {
            // "0,1,2" becomes the choices custom, "1", "2". Without a config value the choices are
            // custom followed by "1" to "12".
            List<String> listss = Arrays.asList(mortgage.split(","));
            for (int i = 0; i < listss.size(); i++) {
                if (listss.get(i).equals("0")) {
                    cashlist.add("自定义");
                } else {
                    cashlist.add(listss.get(i));
                }
            }
        } else {
            for (int i = 0; i < 13; i++) {
                if (i == 0) {
                    cashlist.add("自定义");
                } else {
                    cashlist.add(i + "");
                }
            }
        }
        //付款月数
        String payfor_once = configBean.getPayfor_once();
        // Without a config value the pay-month choices are "1" to "12".
        if (!TextUtils.isEmpty(payfor_once)) {
            List<String> listpss = Arrays.asList(payfor_once.split(","));
            for (int i = 0; i < listpss.size(); i++) {
                purelist.add(listpss.get(i));
            }
        } else {
            for (int i = 0; i < 12; i++) {
                purelist.add((i + 1) + "");
            }
        }
        //付款日相关设置是否可以修改
        charge_uneditable = configBean.isCharge_uneditable();
        if (configBean.isRemark_uneditable()) {
            signremark.setEnabled(false);
        }
        if (!isall) {
            //账单
            List<ConfigBean.BillsBean> bills = configBean.getBills();
            boolean bills_uneditable = configBean.isBills_uneditable();
            if (bills != null && bills.size() > 0) {
                for (int i = 0; i < bills.size(); i++) {
                    // The row lock comes from the config, so a locked row also has its amount and
                    // remark disabled, and "100" carries the lock into printData.
                    addViewItem(bills_uneditable);
                    View view = addlayout.getChildAt(i);
                    TextView billtv = view.findViewById(R.id.sign_billtv);
                    AmountEditText amount = view.findViewById(R.id.sign_billmoney_edit);
                    EditText editText = view.findViewById(R.id.sign_billmoney_remark);
                    TextView idtv = view.findViewById(R.id.sign_billid);
                    TextView vistv = view.findViewById(R.id.sign_visible);

                    if (bills_uneditable) {
                        vistv.setText("100");
                    } else {
                        vistv.setText("200");
                    }

                    billtv.setText(bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    if (bills_uneditable) {
                        amount.setEnabled(false);
                        editText.setEnabled(false);
                    }
                    amount.setText(bills.get(i).getAmount() + "");
                    editText.setText(bills.get(i).getRemark());
                    idtv.setText(bills.get(i).getBills_type_id() + "");
                }
            }

            //周期性账单
            List<ConfigBean.BillsBean> period_bills = configBean.getPeriod_bills();
            boolean period_bills_uneditable = configBean.isPeriod_bills_uneditable();
            if (period_bills != null && period_bills.size() > 0) {
                for (int i = 0; i < period_bills.size(); i++) {
                    addViewItems(period_bills_uneditable);
                    View view = addslayout.getChildAt(i);
                    TextView billtv = view.findViewById(R.id.sign_billtv);
                    AmountEditText amount = view.findViewById(R.id.sign_billmoney_edit);
                    EditText editText = view.findViewById(R.id.sign_billmoney_remark);
                    TextView idtv = view.findViewById(R.id.sign_billid);
                    TextView vistv = view.findViewById(R.id.sign_visible);

                    if (period_bills_uneditable) {
                        vistv.setText("100");
                    } else {
                        vistv.setText("200");
                    }

                    billtv.setText(period_bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    if (period_bills_uneditable) {
                        amount.setEnabled(false);
                        editText.setEnabled(false);
                    }
                    amount.setText(period_bills.get(i).getAmount() + "");
                    editText.setText(period_bills.get(i).getRemark());
                    idtv.setText(period_bills.get(i).getBills_type_id() + "");
                }
            }

            //付款类型
            if (configBean.getCharge_type() == 0) {//提前
                leftimg.setImageResource(R.drawable.check_sexpre);
                advancedtv.setText(configBean.getCharge_beforeday() + "");
                righttrue = false;
                lefttrue = true;
                bottontrue = false;
                changetype = 0;
            } else if (configBean.getCharge_type() == 1) {//每月
                rightimg.setImageResource(R.drawable.check_sexpre);
                changetype = 1;
                lefttrue = false;
                righttrue = true;
                bottontrue = false;
                monthtv.setText(configBean.getCharge_onmonthday() + "");
            } else if (configBean.getCharge_type() == 2) {//全款
                allsimg.setImageResource(R.drawable.check_sexpre);
                changetype = 2;
                lefttrue = false;
                righttrue = false;
                bottontrue = true;
                allsmonth.setText(configBean.getCharge_onmonthday() + "");
            }

            //家具
            FurniBean furniture_list = configBean.getFurniture_list();
            if (furniture_list != null) {
                isfurnicheck = true;
                student2 = furniture_list;
                if (student2.getC() != null && student2.getC().size() > 0) {
                    for (int i = 0; i < student2.getC().size(); i++) {
                        poppublic.add(student2.getC().get(i));
                    }
                }
                furPushBean.setC(poppublic);
                //私有
                if (student2.getR() != null && student2.getR().size() > 0) {
                    for (int i = 0; i < student2.getR().size(); i++) {
                        popprivate.add(student2.getR().get(i));
                    }
                }
                furPushBean.setR(popprivate);
            }else {
                isfurnicheck = false;
            }

            String remark = configBean.getRemark();
            if (!TextUtils.isEmpty(remark)) {
                signremark.setText(remark);
            }
        }
    }

    /**
     * Loads bill types once, fills listtype, and derives the parallel name lists that the options
     * picker shows. A failure leaves listone null, so bill-type taps do nothing.
     */
    private void gettypedata() {
        RequestUtils.getpaytype(this, new BaseObserver<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> beans) {
                listtype.addAll(beans);
                listone = new ArrayList<>();
                listtwo = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    listone.add(beans.get(i).getName());
                    List<String> child = new ArrayList<>();
                    for (int j = 0; j < beans.get(i).getChilds().size(); j++) {
                        child.add(beans.get(i).getChilds().get(j).getName());
                    }
                    listtwo.add(child);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    //合同
    private void gethtdata() {
        yearadapter = new PhotoAdapter(this, listyers);
        GridLayoutManager yearlayout = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        contracrv.setLayoutManager(yearlayout);
        contracrv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
        contracrv.setAdapter(yearadapter);
        yearadapter.setAddPhoot(new PhotoAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                // The pick result arrives under REQUEST_HT_CAPTURE and replaces listyers.
                pickFromFile(listyers, REQUEST_HT_CAPTURE);
            }

            @Override
            public void detele(int position) {
                listyers.remove(position);
                yearadapter.notifyDataSetChanged();
            }

            @Override
            public void lookimg(int position) {
                Intent imgintent = new Intent(SignActivity.this, BigImageActivity.class);
                imgintent.putExtra("leasename", "照片新增");
                imgintent.putExtra("images", (Serializable) listyers);
                imgintent.putExtra("position", position);
                startActivity(imgintent);
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Contract photo grid for the case with stored images. Codes from the comma-separated
     * getLease_images are paired by index with the URLs in getLease_images_list, so the two need
     * the same order and count.
     */
    private void gethtdatas() {
        htbeanlist = new ArrayList<>();
        List<LeaseBean.LeaseImagesListBean> lease_images_list = leasebean.getLease_images_list();
        List<String> lease_images = Arrays.asList(leasebean.getLease_images().split(","));
        for (int i = 0; i < lease_images_list.size(); i++) {
            htbeanlist.add(new PhotoAllBean(lease_images.get(i), lease_images_list.get(i).getFile_url(), ""));
        }
        htbeanadapter = new PhotoAllAdapter(this, htbeanlist);
        GridLayoutManager yearlayout = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        contracrv.setLayoutManager(yearlayout);
        contracrv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
        contracrv.setAdapter(htbeanadapter);
        htbeanadapter.setAddPhoot(new PhotoAllAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                // New picks come back under REQUEST_IMG_CAPTURE and are appended to htbeanlist
                // with only a local path, which marks them for upload in gonext.
                pickFromFile(listyers, REQUEST_IMG_CAPTURE);
            }

            @Override
            public void detele(int position) {
                // Deleting a stored entry drops its code, so it is left out of htoldcode on
                // submit.
                htbeanlist.remove(position);
                htbeanadapter.notifyDataSetChanged();
            }

            @Override
            public void lookbig(int position) {
                Intent imgintent = new Intent(SignActivity.this, BigImageActivity.class);
                imgintent.putExtra("leasename", "照片预览");
                imgintent.putExtra("images", (Serializable) htbeanlist);
                imgintent.putExtra("position", position);
                startActivity(imgintent);
                overridePendingTransition(0, 0);
            }
        });
    }

    //凭证图片
    private void getphotodata() {
        adapter = new PhotoAdapter(this, listphoto);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        photorv.setLayoutManager(layoutManager);
        photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
        photorv.setAdapter(adapter);
        adapter.setAddPhoot(new PhotoAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                pickFromFile(listphoto, REQUEST_IMAGE_CAPTURE);
            }

            @Override
            public void detele(int position) {
                listphoto.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void lookimg(int position) {
                Intent imgintent = new Intent(SignActivity.this, BigImageActivity.class);
                imgintent.putExtra("leasename", "照片新增");
                imgintent.putExtra("images", (Serializable) listphoto);
                imgintent.putExtra("position", position);
                startActivity(imgintent);
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Voucher grid for a lease with stored vouchers. Codes from getVouchers are paired by index
     * with the URLs in getVouchers_list.
     */
    private void getphotodatas() {
        allbeanlist = new ArrayList<>();
        List<LeaseBean.VouchersListBean> vouchers_list = leasebean.getVouchers_list();

        List<String> vourlist = Arrays.asList(leasebean.getVouchers().split(","));
        for (int i = 0; i < vouchers_list.size(); i++) {
            allbeanlist.add(new PhotoAllBean(vourlist.get(i), vouchers_list.get(i).getFile_url(), ""));
        }

        allbeanadapter = new PhotoAllAdapter(this, allbeanlist);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        photorv.setLayoutManager(layoutManager);
        photorv.addItemDecoration(new GridSpaceItemDecoration(3, 20, 0));
        photorv.setAdapter(allbeanadapter);
        allbeanadapter.setAddPhoot(new PhotoAllAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                // New picks come back under REQUEST_IMGS_CAPTURE and are appended to allbeanlist
                // as path-only entries.
                pickFromFile(listphoto, REQUEST_IMGS_CAPTURE);
            }

            @Override
            public void detele(int position) {
                allbeanlist.remove(position);
                allbeanadapter.notifyDataSetChanged();
            }

            @Override
            public void lookbig(int position) {
                Intent imgintent = new Intent(SignActivity.this, BigImageActivity.class);
                imgintent.putExtra("leasename", "照片预览");
                imgintent.putExtra("images", (Serializable) allbeanlist);
                imgintent.putExtra("position", position);
                startActivity(imgintent);
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Opens the multi-image picker, with at most 9 images and the camera allowed, and compresses
     * the results. The given list is passed as the current selection, and reqs decides where
     * onActivityResult puts the result.
     */
    private void pickFromFile(List<LocalMedia> list, int reqs) {
        PictureSelector.create(SignActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .setOutputCameraPath(Const.getImgPath())
                .enableCrop(false)
                .compress(true)
                .selectionMedia(list)
                .compressSavePath(Const.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(reqs);
    }

    //选择完图片或家具单返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_IMAGE_CAPTURE) {
                    // The picker returns the full selection, so the list is replaced instead of
                    // appended to.
                    listphoto.clear();
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    listphoto.addAll(list);
                    adapter.notifyDataSetChanged();
                } else if (requestCode == REQUEST_HT_CAPTURE) {
                    listyers.clear();
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    listyers.addAll(list);
                    yearadapter.notifyDataSetChanged();
                } else if (requestCode == REQUEST_PN_CAPTURE) {
                    if (resultCode == Activity.RESULT_OK) {
                        //家居单电子
                        ischeck = true;
                        isfurnicheck = false;
                        iswrite = false;
                        poppublic.clear();
                        popprivate.clear();
                        listnet.clear();
                        publicX = (List<FurniBean.PublicBean>) data.getSerializableExtra("public");
                        privateX = (List<FurniBean.PrivateBean>) data.getSerializableExtra("private");
                        netBean = (List<WriNetBean>) data.getSerializableExtra("netbean");
                        // Only meter entries with a non-empty value are submitted.
                        for (int i = 0; i < netBean.size(); i++) {
                            if (!TextUtils.isEmpty(netBean.get(i).getV())) {
                                listnet.add(netBean.get(i));

                            }
                        }

                        //公有
                        for (int j = 0; j < publicX.size(); j++) {
                            // Furniture rows are kept only when their count text is non-empty and
                            // parses to more than 0.
                            if (!TextUtils.isEmpty(publicX.get(j).getC()))
                                if (Integer.valueOf(publicX.get(j).getC()) > 0) {
                                    poppublic.add(publicX.get(j));
                                }
                        }
                        furPushBean.setC(poppublic);
                        //私有
                        for (int j = 0; j < privateX.size(); j++) {
                            if (!TextUtils.isEmpty(privateX.get(j).getC()))
                                if (Integer.valueOf(privateX.get(j).getC()) > 0) {
                                    popprivate.add(privateX.get(j));
                                }
                        }
                        furPushBean.setR(popprivate);
                    }
                } else if (requestCode == REQUEST_IMGS_CAPTURE && resultCode == Activity.RESULT_OK) {
                    // Stored vouchers stay, and each new pick is appended with its compressed
                    // path, which gonext uploads.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        allbeanlist.add(new PhotoAllBean("", "", list.get(i).getCompressPath()));
                    }
                    allbeanadapter.notifyDataSetChanged();
                } else if (requestCode == REQUEST_IMG_CAPTURE && resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < list.size(); i++) {
                        htbeanlist.add(new PhotoAllBean("", "", list.get(i).getCompressPath()));
                    }
                    htbeanadapter.notifyDataSetChanged();
                }
            }
        }
    }

    //账单
    private void getshowtype(TextView billtv, TextView billid) {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                billtv.setTextColor(Color.parseColor("#333333"));
                billtv.setText(listtwo.get(options1).get(options2));
                billtv.setTag("true");
                billid.setText(listtype.get(options1).getChilds().get(options2).getId() + "");
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("账单类型")//标题
                .setContentTextSize(15)//设置滚轮文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setLineSpacingMultiplier(2.0f)//设置间距倍数
                .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FEB727"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        optionsPickerView.setPicker(listone, listtwo);
        optionsPickerView.show();
    }

    /**
     * Index into cardlist for getpush and the comma-joined identity image ids it builds.
     */
    private int number = 0;//身份证图片上传次数
    private String cardsubstring = "";

    //添加租约身份证图片
    private void getpush() {
        if (TextUtils.isEmpty(cardlist.get(number).getImgpath())) {//没有图片
            cardsubstring += cardlist.get(number).getCode() + ",";
            number++;
            if (number < cardlist.size()) {
                getpush();
            } else {
                cardsubstring = cardsubstring.substring(0, cardsubstring.length() - 1);
            }
        } else {
            String imgpath = cardlist.get(number).getImgpath();
            if (imgpath.contains("content://")) {
                Uri uri = Uri.parse(imgpath);
                imgpath = ImgUtil.getFilePathByUri_BELOWAPI11(uri, this);
            }
            RequestUtils.uploadimg(this, new File(imgpath), new BaseObserver<ImageBean>() {
                @Override
                public void onSuccess(ImageBean bean) {
                    cardsubstring += bean.id + ",";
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

    //上传凭证图片不限数量
    private void getpushpz() {
        String imgpaths = pathlist.get(pznumber);
        if (imgpaths.contains("content://")) {
            Uri uri = Uri.parse(imgpaths);
            imgpaths = ImgUtil.getFilePathByUri_BELOWAPI11(uri, this);
        }
        RequestUtils.uploadimg(this, new File(imgpaths), new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean bean) {
                pzphoto += bean.id + ",";
                pznumber++;
                if (pznumber < pathlist.size()) {
                    getpushpz();
                } else {
                    pzsubstring = pzphoto.substring(0, pzphoto.length() - 1);
                    // When editing, the kept codes are put in front of the new ids: pzoldcode
                    // "5,6," plus "9,10" gives "5,6,9,10".
                    if (isall) pzsubstring = pzoldcode + pzsubstring;
                    //上传新增的合同图片
                    if (htpathlist.size() > 0) {
                        getpushht();
                    } else {
                        // With no new contract images, the kept codes lose their trailing comma,
                        // or the value is empty when none were kept.
                        if (!TextUtils.isEmpty(htoldcode)) {
                            htsubstring = htoldcode.substring(0, htoldcode.length() - 1);
                        } else {
                            htsubstring = "";
                        }
                        // The same three-way submit choice is made at the end of getpushht and in
                        // gonext, depending on which uploads were needed.
                        if (isall) {
                            //修改和续租
                            if (gorelet) {
                                goreletsign();
                            } else {
                                updatasign();
                            }
                        } else {
                            addsigns();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // A failed upload stops the chain; the loading dialog closes so the user can tap
                // sign again.
                if (dialog != null) dialog.dismiss();
                showToast(errorMsg);
            }
        });
    }

    //上传合同图片，不限数量
    private void getpushht() {
        String imgpaths = htpathlist.get(htnumber);
        if (imgpaths.contains("content://")) {
            Uri uri = Uri.parse(imgpaths);
            imgpaths = ImgUtil.getFilePathByUri_BELOWAPI11(uri, this);
        }
        RequestUtils.uploadimg(this, new File(imgpaths), new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean bean) {
                htphoto += bean.id + ",";
                htnumber++;
                if (htnumber < htpathlist.size()) {
                    getpushht();
                } else {
                    htsubstring = htphoto.substring(0, htphoto.length() - 1);
                    if (isall) {
                        htsubstring = htoldcode + htsubstring;
                        //修改和续租
                        if (gorelet) {
                            goreletsign();
                        } else {
                            updatasign();
                        }
                    } else {
                        addsigns();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (dialog != null) dialog.dismiss();
                showToast(errorMsg);
            }
        });
    }

    //签约
    private void addsigns() {
        Gson gson = new Gson();
        if (isstatus) {//住管
            RequestUtils.addsign(this, new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object bean) {
                    if (dialog != null) dialog.dismiss();
                    showToast("签约成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    if (dialog != null) dialog.dismiss();
                    showToast(errorMsg);
                }
            }, addorder, houseid, 0, username, userphone, usersex, cardtype, cardcode, userstate, useraddress, cardsubstring
                    , zujin, yajin,
                    monthdate, paynums, begintrue, overtrue, gson.toJson(listbill), gson.toJson(listbills), changetype, aheadnum
                    , hdownnum, pzsubstring, htsubstring, signremark.getText().toString(), billtimes, "", gson.toJson(furPushBean), urgent, urgentname.getText().toString(), urgentphone.getText().toString(), gson.toJson(listnet));
        } else {//普通
            RequestUtils.addsignpt(this, new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object bean) {
                    if (dialog != null) dialog.dismiss();
                    showToast("签约成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    if (dialog != null) dialog.dismiss();
                    showToast(errorMsg);
                }
            }, addorder, houseid, 0, username, userphone, usersex, cardtype, cardcode, userstate, useraddress, cardsubstring
                    , zujin, yajin, monthdate, paynums, begintrue, overtrue, gson.toJson(listbill), gson.toJson(listbills), changetype, aheadnum
                    , hdownnum, pzsubstring, htsubstring, signremark.getText().toString(), billtimes, "", "", urgent, urgentname.getText().toString(), urgentphone.getText().toString(), gson.toJson(listnet), "");
        }
    }

    //修改租约
    private void updatasign() {
        Gson gson = new Gson();
        if (isstatus) {//住管
            RequestUtils.updatasign(this, new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object bean) {
                    if (dialog != null) dialog.dismiss();
                    showToast("修改成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    if (dialog != null) dialog.dismiss();
                }
            }, orderid, houseid, 0, username, userphone, usersex, cardtype, cardcode, userstate, useraddress, cardsubstring
                    , zujin, yajin, monthdate, paynums, begintrue, overtrue, gson.toJson(listbill), gson.toJson(listbills), changetype, aheadnum, hdownnum, pzsubstring, htsubstring, signremark.getText().toString(), billtimes, "", "", leaseid, urgent, urgentname.getText().toString(), urgentphone.getText().toString(), gson.toJson(listnet));
        } else {//普通
            RequestUtils.updatasignpt(this, new BaseObserver<Object>() {
                @Override
                public void onSuccess(Object bean) {
                    if (dialog != null) dialog.dismiss();
                    showToast("修改成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                    if (dialog != null) dialog.dismiss();
                }
            }, orderid, houseid, 0, username, userphone, usersex, cardtype, cardcode, userstate, useraddress, cardsubstring
                    , zujin, yajin, monthdate, paynums, begintrue, overtrue, gson.toJson(listbill), gson.toJson(listbills), changetype
                    , aheadnum, hdownnum, pzsubstring, htsubstring, signremark.getText().toString(), billtimes, "", "", leaseid, urgent, urgentname.getText().toString(), urgentphone.getText().toString(), gson.toJson(listnet));
        }
    }

    //房源续租
    private void goreletsign() {
        Gson gson = new Gson();
        RequestUtils.getleaserelet(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                showToast("续约操作成功");
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
                if (dialog != null) dialog.dismiss();
            }
        }, leaseoldid, orderid, houseid, 0, username, userphone, usersex, cardtype, cardcode, userstate, useraddress, cardsubstring
                , zujin, yajin, monthdate, paynums, begintrue, overtrue, gson.toJson(listbill), gson.toJson(listbills), changetype, aheadnum
                , hdownnum, pzsubstring, htsubstring, signremark.getText().toString(), billtimes, "", "", urgent, urgentname.getText().toString(), urgentphone.getText().toString(), gson.toJson(listnet));
    }

    //查看是否可以签约
    private void getleasetime(String begins, String overs) {
        //获取提示信息
        if (orderid == -1L) {
            RequestUtils.getleasetimes(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object o) {
                    gonext();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        // An error whose first two characters match the fixed prefix is a warning:
                        // the rest of the text is shown in a confirm dialog instead of a toast.
                        String stralls = errorMsg.substring(0, 2);
                        String shows = errorMsg.substring(2);
                        if (stralls.equals("小狼")) {
                            setshow(shows);
                        } else {
                            showToast(errorMsg);
                        }
                    }
                }
            }, leaseid, begins, overs, sourse, houseid);
        } else {
            RequestUtils.getleasetime(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object o) {
                    gonext();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    if (!TextUtils.isEmpty(errorMsg)) {
                        String stralls = errorMsg.substring(0, 2);
                        String shows = errorMsg.substring(2);
                        if (stralls.equals("小狼")) {
                            setshow(shows);
                        } else {
                            showToast(errorMsg);
                        }
                    }
                }
            }, orderid, leaseid, begins, overs, sourse);
        }
    }

    /**
     * Confirming the warning still calls gonext. Cancelling clears both lease dates back to their
     * grey placeholders, so the sign checks block the next attempt until new dates are picked.
     */
    private void setshow(String show) {
        PromptDialog promptDialog = new PromptDialog(SignActivity.this);
        promptDialog.setPromptText("提示", show);
        promptDialog.setButtonText("取消", "确认");
        promptDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                gonext();
            }

            @Override
            public void onCancel() {
                //取消
                begintime.setText("开始日期");
                overtime.setText("结束日期");
                begintime.setTextColor(Color.parseColor("#999999"));
                overtime.setTextColor(Color.parseColor("#999999"));
            }
        });
        promptDialog.show();

    }

    //租约操作
    private void gonext() {
        zujin = Float.parseFloat(monthpay);
        yajin = Float.parseFloat(yacover);
        paynums = Integer.parseInt(paynum.getText().toString());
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
        // The relation prompt text means nothing was picked, so urgent is left as it was.
        if (!urgenttv.getText().toString().equals("请选择与承租人关系"))
            urgent = urgenttv.getText().toString();
        if (dialog == null) {
            dialog = new LoadProgressDialog(SignActivity.this, "提交中...");
            dialog.show();
        } else {
            dialog.show();
        }
        pathlist.clear();
        htpathlist.clear();
        // When editing, stored entries contribute their codes to pzoldcode or htoldcode and only
        // path-bearing entries are queued. Without stored images, every local pick is queued.
        if (isall) {//续租或者修改合同
            pzoldcode = "";
            htoldcode = "";
            if (isnonth) {//有电子凭证
                if (allbeanlist != null && allbeanlist.size() > 0) {
                    for (int i = 0; i < allbeanlist.size(); i++) {
                        if (!TextUtils.isEmpty(allbeanlist.get(i).getImgpath())) {
                            pathlist.add(allbeanlist.get(i).getImgpath());
                        } else {
                            pzoldcode += allbeanlist.get(i).getCode() + ",";
                        }
                    }
                }
            } else {//无电子凭证
                for (int i = 0; i < listphoto.size(); i++) {
                    pathlist.add(listphoto.get(i).getCompressPath());
                }
            }
            if (ishtcode) {
                if (htbeanlist != null && htbeanlist.size() > 0) {
                    for (int i = 0; i < htbeanlist.size(); i++) {
                        if (!TextUtils.isEmpty(htbeanlist.get(i).getImgpath())) {
                            htpathlist.add(htbeanlist.get(i).getImgpath());
                        } else {
                            htoldcode += htbeanlist.get(i).getCode() + ",";
                        }
                    }
                }
            } else {
                for (int i = 0; i < listyers.size(); i++) {
                    htpathlist.add(listyers.get(i).getCompressPath());
                }
            }
            // Voucher uploads go first and continue into the contract uploads themselves, so only
            // one chain runs at a time.
            if (pathlist.size() > 0) {//有新增的凭证图片
                getpushpz();
            } else {//没有新增的凭证图片
                if (!TextUtils.isEmpty(pzoldcode)) {
                    pzsubstring = pzoldcode.substring(0, pzoldcode.length() - 1);
                } else {
                    pzsubstring = "";
                }
                if (htpathlist.size() > 0) {//有新增的合同图片
                    getpushht();
                } else {//没有新增的合同图片
                    if (!TextUtils.isEmpty(htoldcode)) {
                        htsubstring = htoldcode.substring(0, htoldcode.length() - 1);
                    } else {
                        htsubstring = "";
                    }
                    if (gorelet) {
                        goreletsign();
                    } else {
                        updatasign();
                    }
                }
            }
        } else {//新增
            // A new lease has no stored images, so every picked voucher and contract image is
            // queued for upload.
            for (int i = 0; i < listphoto.size(); i++) {
                pathlist.add(listphoto.get(i).getCompressPath());
            }
            for (int i = 0; i < listyers.size(); i++) {
                htpathlist.add(listyers.get(i).getCompressPath());
            }
            if (pathlist.size() > 0) {//上传新增凭证图片
                getpushpz();
            } else {//不用上传
                if (htpathlist.size() > 0) {//上传新增合同图片
                    getpushht();
                } else {//不用上传
                    addsigns();
                }
            }
        }
    }
}
