/*
 * Runs a lease-signing form that creates a new lease for a house or, when the isall extra is set,
 * edits or renews an existing lease. initView binds the views and routes their clicks to onClick.
 * initData fills the form from the intent's lease or house bean and seeds the picker lists, while
 * two requests fill in the server config and the bill-type tree. On submit, onClick validates the
 * form, getleasetime checks the period with the server, and gonext normalises the payment fields
 * and starts a chain of image uploads: landlord ID images, then tenant ID images, then voucher
 * photos, then contract photos. Each stage builds a comma-joined id string in shared fields, and
 * the last stage calls addsigns or updatasign. The counters and strings reset in onClick and
 * gonext must be cleared before each run, because the chain reads and advances them across async
 * callbacks.
 */
package com.example.jiajiale.activity;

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
import com.example.jiajiale.bean.FdUserBean;
import com.example.jiajiale.bean.FurniBean;
import com.example.jiajiale.bean.HomeMessBean;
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
 * Handles its own clicks: each view registered in initView calls onClick, which dispatches on the
 * view id. Most state lives in fields because the pickers, popups, activity results and upload
 * callbacks all finish asynchronously and write back into the form or into the upload
 * accumulators.
 */
public class JuSignActivity extends BaseActivity implements View.OnClickListener{
    //头部部分的控件
    private TextView title;
    /**
     * Row that opens the bill-start picker; renewal mode disables it so the bill start stays
     * derived from the old lease's end date.
     */
    private RelativeLayout billtimelayout;
    private TextView billtimetv;
    private LinearLayout beginlayout;
    private TextView begintime;
    private TextView overtime;
    /**
     * Shows the chosen deposit month count, or the custom-entry text when the deposit is typed by
     * hand; paynum beside it shows months paid per period, and submit treats "-" in paynum as not
     * chosen.
     */
    private TextView pledgenum;
    private TextView paynum;
    //押金以及账单等按钮集合
    private TextView monthtv;
    private TextView allsmonth;
    /**
     * The three due-day displays correspond to changetype 2, 0 and 1 (allsmonth, advancedtv,
     * monthtv); choosing one mode writes "-" into the other two, and gonext parses only the one
     * whose flag is set.
     */
    private TextView advancedtv;//提前还款天
    private LinearLayout addlayout;
    //账单信息
    private List<BillsBean> listbill;
    private ImageView  leftimg;
    private ImageView  rightimg;
    private ImageView  allsimg;
    private List<BillsBean> listbills;
    //系统账单的布局
    private LinearLayout addslayout;
    /**
     * Null when the intent had no orderid (read as -1), otherwise the order id; it is passed as
     * the first argument of both the create and update requests.
     */
    private Long addorder;

    //添加必填费用
    private AmountEditText yamoney;
    private AmountEditText monthmonty;
    private TextView month;
    /**
     * True when the deposit is a month multiple of the rent; the rent TextWatcher recomputes the
     * deposit only while it is set, and the custom deposit choice clears it.
     */
    private boolean ismonth=false;

    private TextView signsuccess;
    //相关布局
    private LinearLayout signall;

    //房源大卡部分控件的查找
    private RoundImageView lookimg;
    private TextView looksize;
    private AlignTextView looktitle;
    private TextView lablerone;
    private TextView lablertwo;
    private TextView lablerthree;
    private TextView lookprice;

    /**
     * Gets one empty OthreMoneyBean appended per fee row added by addViewItem or addViewItems.
     */
    private List<OthreMoneyBean> list;
    /**
     * Day choices "1" to "30", used for the two day-of-month modes; pledgedate holds the same
     * numbers with a prefix and is used for the advance-days mode.
     */
    private List<String> pledgelist;
    private List<String> pledgedate;


    /**
     * Contents of the two wheels in the deposit popup: cashlist for deposit months, where a custom
     * option stands for a hand-typed deposit, and purelist for months paid at once.
     */
    private List<String> cashlist;
    private List<String> purelist;

    /**
     * Built once in showyapop and reused on later openings; the wheels keep the adapters they got
     * when first built.
     */
    private WheelView wheelView,wheelView2;
    private PopupWindow window;
    private TextView canceltv;
    private TextView successtv;

    private long houseid;

    //租约截至日期
    private String begintrue;
    private String overtrue;

    //用来区分是否是点击了另一个
    private int changetype;

    //输入的月租金以及总押金
    private String yacover;
    private String monthpay;

    private float yajin;
    private float zujin;

    private RecyclerView photorv;
    /**
     * Newly picked voucher photos for the plain PhotoAdapter grid (request 1000); their compress
     * paths feed pathlist in gonext.
     */
    private List<LocalMedia> listphoto;
    private PhotoAdapter adapter;

    /**
     * Initial date and allowed range for the lease date picker built in showdata(TextView,
     * String).
     */
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;

    private RecyclerView timerv;
    private SerchTimeAdapter timeAdapter;

    /**
     * Mirror changetype: once a due-day mode is chosen exactly one is true, and submit uses them
     * to find which display must not read "-".
     */
    private boolean lefttrue=false;
    private boolean righttrue=false;
    private boolean bottontrue=false;

    private TimePickerView timePickerBuilder;
    private List<TypeBean> listtype;
    private List<String> listone;
    private List<List<String>> listtwo;

    private int number=0;

    /**
     * Newly picked contract photos for the plain grid (request 2000); their compress paths feed
     * htpathlist in gonext.
     */
    private  List<LocalMedia> listyers;
    private PhotoAdapter yearadapter;
    private RecyclerView contracrv;

    /**
     * Payment-method labels for setovertitle; the picked index plus one becomes getmoneytype, so
     * the list order must match the 1 to 6 codes noted at getmoneytype.
     */
    private List<String> overlist;

    /**
     * Months paid per period, parsed from paynum in gonext.
     */
    private int paynums;
    private HomeMessBean homebean;
    /**
     * Comma-joined ids of the tenant's ID images, built by pushzjimguser; gonext resets it to
     * empty before each submit.
     */
    private String cardphoto;//身份证照片
    private FdUserBean landmess;//房东相关信息
    private FdUserBean clientmess;//承租人相关信息
    /**
     * ID image entries from the landlord and tenant beans; an entry with an image path is
     * uploaded, and one without a path contributes its existing code. Both lists default to empty,
     * so the size checks in gonext work when a bean has no images.
     */
    private List<PhotoAllBean> zjlistimg;
    private List<PhotoAllBean> clientlistimg;

    /**
     * Deposit month multiplier: 0 when the deposit is custom, otherwise the number picked or
     * loaded from the lease; it is sent as the mortgage count.
     */
    private int monthdate;
    /**
     * Set to 1 in initData and passed to both lease-time check requests.
     */
    private int sourse;
    /**
     * Edit mode flag from the intent: true loads leasebean and submits through updatasign, false
     * loads homebean and submits through addsigns.
     */
    private boolean isall;

    /**
     * -1 when the intent has no order id; getleasetime uses it to pick between the two lease-time
     * check requests.
     */
    private long orderid;


    /**
     * Rent text captured when the deposit popup opens; the popup's confirm handler multiplies it
     * by the chosen month count.
     */
    private String monthks;
    /**
     * Local paths of voucher photos still to upload; pznumber indexes the next one and pzphoto
     * collects the returned ids with trailing commas until pzsubstring takes the final trimmed
     * string.
     */
    private List<String> pathlist;
    private int pznumber;
    private String pzphoto;
    /**
     * Contract-photo counterparts of the voucher fields: htphoto collects ids, htsubstring holds
     * the final string, and htpathlist holds the paths.
     */
    private String htphoto;
    private String htsubstring;
    private String pzsubstring;
    /**
     * Due-day values sent with the lease: aheadnum is used for advance mode and hdownnum for the
     * two day-of-month modes, and the unused one is sent as 0.
     */
    private int aheadnum;
    private int hdownnum;

    /**
     * Upload cursors into zjlistimg and clientlistimg; gonext resets both to 0 so a second submit
     * walks the lists from the start.
     */
    private int zjnumber=0;
    private int zjnumberuser=0;

    private EditText signremark;
    /**
     * Bill-start text captured at submit; the placeholder "请选择" counts as not chosen.
     */
    private String billtimes;
    /**
     * Contact relation, set in gonext only when urgenttv no longer shows its placeholder, so it
     * stays at its previous value otherwise.
     */
    private String urgent;
    private List<String> urgentlist;
    private EditText urgentname;
    private EditText urgentphone;
    private TextView urgenttv;

    /**
     * Comma-joined ids of the landlord's ID images, built by pushzjimg.
     */
    private String landimg;

    /**
     * ischeck becomes true once the furniture screen returns a result; after that, publicX,
     * privateX and netBean are passed back to that screen when it is reopened.
     */
    private boolean ischeck=false;//家具是否被点击
    private boolean isfurnicheck=false;//是否带家具
    private RelativeLayout furntv;
    /**
     * Furniture payload of filtered lists; student2 keeps the list loaded from the lease or config
     * so the furniture screen can show it.
     */
    private FurniBean furPushBean;
    private FurniBean student2;

    private LeaseBean leasebean;
    private long leaseid;
    /**
     * Tracks whether the lease already had delivery entries; oldnetbean keeps them so the
     * furniture screen can show them, and a furniture result clears the flag.
     */
    private boolean iswrite=false;
    private List<WriNetBean> oldnetbean;

    /**
     * pzoldcode and htoldcode collect codes of already-stored images with a trailing comma each;
     * gonext rebuilds them on every submit in edit mode, and the upload steps prepend or trim
     * them.
     */
    private String cardoldcode;
    private String htoldcode;
    private String pzoldcode;
    /**
     * Record which adapter the voucher and contract grids use in edit mode: true means
     * PhotoAllAdapter over existing plus new images, false means the plain PhotoAdapter.
     */
    private boolean isnonth;
    private boolean ishtcode;
    private long leaseoldid;

    //续租的标示
    private boolean gorelet;
    private TextView sign_codeleft;
    private TextView sign_nameleft;
    private RelativeLayout fdsign_codelayout;
    private RelativeLayout sign_banklayout;
    private RelativeLayout fdsign_phonelayout;
    private TextView sign_banktv;
    private EditText fdsign_bankname;
    private EditText fdsign_bankphone;
    private EditText fdsign_bankcode;
    //收款方式 1现金2支付宝3微信4银行5Pos刷卡6其他
    private int getmoneytype=0;
    /**
     * Stays empty in edit mode; for a new lease it takes the house's branch id and is sent with
     * addsigns.
     */
    private String branchid="";

    /**
     * Binds every view the screen uses and registers this activity as the click handler for the
     * rows and buttons that onClick dispatches on; it must run before initData, which writes into
     * these fields.
     */
    @Override
    protected void initView() {
        LinearLayout backlayout=findViewById(R.id.title_back_layout);
        title=findViewById(R.id.assess_tenants);
        beginlayout=findViewById(R.id.signing_begin);
        begintime=findViewById(R.id.begin_time);
        LinearLayout overlayout=findViewById(R.id.signing_overtime);
        overtime=findViewById(R.id.over_time);
        pledgenum=findViewById(R.id.sign_yanum_tv);
        paynum=findViewById(R.id.sign_paynum_tv);

        monthtv=findViewById(R.id.sign_month_tv);
        allsmonth=findViewById(R.id.sign_all_month_tv);
        advancedtv=findViewById(R.id.sign_advanced_tv);
        addlayout=findViewById(R.id.sign_addlayout);
        TextView moneytv=findViewById(R.id.sign_addother);
        addslayout=findViewById(R.id.sign_addolayout);
        TextView moneytvs=findViewById(R.id.sign_addothers);

        signsuccess=findViewById(R.id.sign_success);
        month=findViewById(R.id.sign_month);
        yamoney=findViewById(R.id.sign_yamoney);
        monthmonty=findViewById(R.id.sign_monthmonty);

        leftimg=findViewById(R.id.sign_leftimg);
        rightimg=findViewById(R.id.sign_rightimg);
        allsimg=findViewById(R.id.sign_allsimg);

        lookimg=findViewById(R.id.sign_lookimg);
        looktitle=findViewById(R.id.tvLineTitle);
        looksize=findViewById(R.id.sign_looksize);
        lablerone=findViewById(R.id.tvTag1);
        lablertwo=findViewById(R.id.tvTag2);
        lablerthree=findViewById(R.id.tvTag3);
        lookprice=findViewById(R.id.sign_lookprice);

        photorv=findViewById(R.id.sign_photo_rv);
        contracrv=findViewById(R.id.sign_contract_rv);
        signremark=findViewById(R.id.sign_remark);
        timerv=findViewById(R.id.sing_seletime_rv);
        signall=findViewById(R.id.sign_all);
        billtimelayout=findViewById(R.id.sign_billtime_layout);
        billtimetv=findViewById(R.id.sign_billtime_tv);
        LinearLayout opallayout=findViewById(R.id.sign_opallayout);
        LinearLayout upallayout=findViewById(R.id.sign_upallayout);
        LinearLayout advancelayout=findViewById(R.id.sign_advancelayout);
        RelativeLayout urgentrelative=findViewById(R.id.sign_urgent_relative);
        urgenttv=findViewById(R.id.sign_urgent_tv);
        urgentname=findViewById(R.id.sign_urgent_edit);
        urgentphone=findViewById(R.id.sign_urgentphone_edit);
        furntv=findViewById(R.id.furn_tv_electrsign);
        RelativeLayout moneylayout=findViewById(R.id.sign_moneylfft);
        // recetv is declared further down the class next to gettypedata, but it is assigned here
        // with the other views.
        recetv=findViewById(R.id.sign_moneymode);
        sign_codeleft=findViewById(R.id.sign_codelft);
        sign_nameleft=findViewById(R.id.sign_nameleft);
        fdsign_codelayout=findViewById(R.id.fdsign_codelayout);
        sign_banklayout=findViewById(R.id.sign_banklayout);
        fdsign_phonelayout=findViewById(R.id.fdsign_phonelayout);
        sign_banktv=findViewById(R.id.sign_banktv);
        fdsign_bankname=findViewById(R.id.fdsign_bankname);
        fdsign_bankphone=findViewById(R.id.fdsign_bankphone);
        fdsign_bankcode=findViewById(R.id.fdsign_bankcode);
        backlayout.setOnClickListener(this);
        overlayout.setOnClickListener(this);
        beginlayout.setOnClickListener(this);
        pledgenum.setOnClickListener(this);
        paynum.setOnClickListener(this);
        moneytv.setOnClickListener(this);
        moneytvs.setOnClickListener(this);
        signsuccess.setOnClickListener(this);
        billtimelayout.setOnClickListener(this);
        opallayout.setOnClickListener(this);
        upallayout.setOnClickListener(this);
        advancelayout.setOnClickListener(this);
        urgentrelative.setOnClickListener(this);
        furntv.setOnClickListener(this);
        moneylayout.setOnClickListener(this);
        sign_banklayout.setOnClickListener(this);
    }

    /**
     * Creates all lists, fills fixed picker choices, reads the intent, and fills the form in one
     * of two modes before starting the config and bill-type requests. The order matters: the lists
     * must exist before the bill rows, furniture lists and photo grids are filled, and they must
     * exist before gethomeconfig's callback can append to them.
     */
    @Override
    protected void initData() {
        title.setText("签约");
        listbill=new ArrayList<>();
        listbills=new ArrayList<>();
        list=new ArrayList<>();
        pledgelist=new ArrayList<>();
        pledgedate=new ArrayList<>();
        cashlist=new ArrayList<>();
        purelist=new ArrayList<>();
        listtype=new ArrayList<>();
        listphoto=new ArrayList<>();
        listyers=new ArrayList<>();
        pathlist=new ArrayList<>();
        htpathlist=new ArrayList<>();
        urgentlist=new ArrayList<>();
        poppublic=new ArrayList<>();
        popprivate=new ArrayList<>();
        furPushBean=new FurniBean();
        listnet=new ArrayList<>();

        // Fixed choices for the contact-relation picker opened from sign_urgent_relative.
        urgentlist.add("亲属");
        urgentlist.add("朋友");
        urgentlist.add("同事");
        urgentlist.add("其他");

        overlist=new ArrayList<>();
        overlist.add("现金");
        overlist.add("支付宝转账");
        overlist.add("微信转账");
        overlist.add("银行转账");
        overlist.add("POS刷卡");
        overlist.add("其他");

        isall=getIntent().getBooleanExtra("isall",false);
        // Both beans are dereferenced right away through getPeopleimg, so the caller must supply
        // them in both modes.
        landmess=(FdUserBean)getIntent().getSerializableExtra("usermess");
        clientmess=(FdUserBean)getIntent().getSerializableExtra("clientmess");

        zjlistimg=new ArrayList<>();
        if(landmess.getPeopleimg()!=null){
            zjlistimg=landmess.getPeopleimg();
        }

        clientlistimg=new ArrayList<>();
        if(clientmess.getPeopleimg()!=null){
            clientlistimg=clientmess.getPeopleimg();
        }
        // A missing extra gives -1, which maps to a null addorder so the requests send no order
        // id.
        orderid=getIntent().getLongExtra("orderid",-1);
        if(orderid==-1){
            addorder=null;
        }else {
            addorder=orderid;
        }
        sourse=1;
        selectedDate=Calendar.getInstance();
        startDate=Calendar.getInstance();
        endDate=Calendar.getInstance();
        //外部设置的时间范围
        startDate.set(2021, 0, 1);
        endDate.set(2026, 11, 31);
        // Edit mode: fill every field from the serialized lease, including house card, dates,
        // money, due-day mode, bill rows, furniture, photos, payment method and contact.
        if(isall){
            signsuccess.setText("确认修改");
            leasebean= (LeaseBean) getIntent().getSerializableExtra("leasebean");
            gorelet=getIntent().getBooleanExtra("gorelet",false);
            cardoldcode=getIntent().getStringExtra("oldcode");
            leaseid=leasebean.getId();
            houseid=leasebean.getHouse().getId();

            Glide.with(this).load(leasebean.getHouse().getCover()).placeholder(R.drawable.image_loader).into(lookimg);
            looktitle.setText(leasebean.getHouse().getHouse_info_all());
            looksize.setText(leasebean.getHouse().getBuilt_up()+"m²·"+leasebean.getHouse().getBedroom()+"室"+leasebean.getHouse().getLiving_room()+"厅"+leasebean.getHouse().getToilet()+"卫");
            lookprice.setText(leasebean.getHouse().getPrice()+"");
            // Labels are comma-separated with spaces removed; one, two or three entries fill the
            // visible tags in order, and a longer list leaves the tags as they are.
            if(!TextUtils.isEmpty(leasebean.getHouse().getLabel())){
                List<String> datas=Arrays.asList(leasebean.getHouse().getLabel().replace(" ","").split(","));
                if(datas.size()==1){
                    lablerone.setText(datas.get(0));
                }else if(datas.size()==2){
                    lablerone.setText(datas.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(datas.get(1));
                }else if(datas.size()==3){
                    lablerone.setText(datas.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(datas.get(1));
                    lablerthree.setVisibility(View.VISIBLE);
                    lablerthree.setText(datas.get(2));
                }
            }

            begintime.setTextColor(Color.parseColor("#333333"));
            // Renewal: the new term starts one day after the old end date, and the bill start
            // takes the first seven characters, the year-month part. For example, an old end on
            // the 30th of a month gives a start on the 1st of the next month and a bill start of
            // that year-month.
            if(gorelet){
                beginlayout.setEnabled(false);
                billtimelayout.setEnabled(false);
                signsuccess.setText("确认续租");
                leaseoldid=getIntent().getLongExtra("leaseoldid",-1);

                // A failure in the date arithmetic or the substring is only logged, which leaves
                // the start date and bill start at their defaults.
                try {
                    String afterdate=Utils.dateAddMonth(leasebean.getRent_end(),0,1);
                    begintime.setText(afterdate);
                    billtimetv.setTextColor(Color.parseColor("#333333"));
                    billtimetv.setText(afterdate.substring(0,7));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                overtime.setTextColor(Color.parseColor("#333333"));
                begintime.setText(leasebean.getRent_begin());
                overtime.setText(leasebean.getRent_end());
                billtimetv.setTextColor(Color.parseColor("#333333"));
                billtimetv.setText(leasebean.getPeriod_begin());
            }

            // Setting the rent here does not overwrite the stored deposit because ismonth is still
            // false at this point; the deposit text is then written directly.
            monthmonty.setText(leasebean.getRent_price()+"");
            // A stored mortgage count of 0 means the deposit was typed by hand, so the deposit
            // field is enabled and monthdate stays 0. Otherwise ismonth is set, so later rent
            // edits recompute the deposit.
            if(leasebean.getMortgage()==0){
                pledgenum.setText("自填");
                monthdate=0;
                yamoney.setEnabled(true);
            }else {
                pledgenum.setText(leasebean.getMortgage()+"");
                monthdate=leasebean.getMortgage();
                ismonth=true;
            }
            paynum.setText(leasebean.getPayfor_once()+"");
            yamoney.setText(leasebean.getMort_price()+"");
            // Restore the due-day mode: the matching image is checked, the three flags and
            // changetype are set, and the stored day goes into the matching display.
            if(leasebean.getCharge_type()==0){
                leftimg.setImageResource(R.drawable.check_sexpre);
                righttrue=false;
                lefttrue=true;
                bottontrue=false;
                changetype=0;
                advancedtv.setText(leasebean.getCharge_beforeday()+"");
            }else if(leasebean.getCharge_type()==1){
                changetype=1;
                rightimg.setImageResource(R.drawable.check_sexpre);
                lefttrue=false;
                righttrue=true;
                bottontrue=false;
                monthtv.setText(leasebean.getCharge_onmonthday()+"");
            }else if(leasebean.getCharge_type()==2){
                changetype=2;
                allsimg.setImageResource(R.drawable.check_sexpre);
                righttrue=false;
                lefttrue=false;
                bottontrue=true;
                allsmonth.setText(leasebean.getCharge_onmonthday()+"");
            }

            // Each row is inflated with addViewItem(false) and then read back with getChildAt(i);
            // this relies on addlayout being empty beforehand so that child i is the row just
            // added.
            List<LeaseBean.BillsBean> bills=leasebean.getBills();
            if(bills!=null&&bills.size()>0){
                for(int i=0;i<bills.size();i++){
                    addViewItem(false);
                    View hotelEvaluateView = addlayout.getChildAt(i);

                    TextView billtv=hotelEvaluateView.findViewById(R.id.sign_billtv);
                    AmountEditText billsuan=hotelEvaluateView.findViewById(R.id.sign_billmoney_edit);
                    EditText billredit=hotelEvaluateView.findViewById(R.id.sign_editremark);
                    TextView billid=hotelEvaluateView.findViewById(R.id.sign_billid);
                    TextView visible=hotelEvaluateView.findViewById(R.id.sign_visible);
                    // The hidden sign_visible text carries the locked state: "100" marks an
                    // uneditable bill and "200" an editable one, and printData turns "100" back
                    // into the boolean sent with the bill.
                    if(bills.get(i).isUneditable()){
                        visible.setText("100");
                    }else {
                        visible.setText("200");
                    }
                    billtv.setText(bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    // The "true" tag tells getsuccess that this row already has a bill type, so
                    // the user can add another row after it.
                    billtv.setTag("true");
                    billsuan.setText(bills.get(i).getAmount()+"");
                    billredit.setText(bills.get(i).getRemark());
                    billid.setText(bills.get(i).getBills_type_id()+"");
                }
            }

            // Periodic bills follow the same pattern in addslayout through addViewItems.
            List<LeaseBean.BillsBean> periodic_bills=leasebean.getPeriodic_bills();
            if(periodic_bills!=null&&periodic_bills.size()>0){
                for(int i=0;i<periodic_bills.size();i++){
                    addViewItems(false);
                    View hotelEvaluateView = addslayout.getChildAt(i);
                    TextView billtv=hotelEvaluateView.findViewById(R.id.sign_billtv);
                    AmountEditText billsuan=hotelEvaluateView.findViewById(R.id.sign_billmoney_edit);
                    EditText billredit=hotelEvaluateView.findViewById(R.id.sign_editremark);
                    TextView billid=hotelEvaluateView.findViewById(R.id.sign_billid);
                    TextView visible=hotelEvaluateView.findViewById(R.id.sign_visible);
                    if(periodic_bills.get(i).isUneditable()){
                        visible.setText("100");
                    }else {
                        visible.setText("200");
                    }
                    billtv.setText(periodic_bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    billsuan.setText(periodic_bills.get(i).getAmount()+"");
                    billredit.setText(periodic_bills.get(i).getRemark());
                    billid.setText(periodic_bills.get(i).getBills_type_id()+"");

                }
            }

            if(!TextUtils.isEmpty(leasebean.getRemark())){
                signremark.setText(leasebean.getRemark());
            }

            // Copy the lease's furniture into the poppublic and popprivate lists that furPushBean
            // sends; student2 keeps the original for the furniture screen.
            FurniBean furniBean= leasebean.getFurniture_list();
            if(furniBean!=null){
                //需要显示家具
                isfurnicheck=true;
                student2=furniBean;
                if(student2.getC()!=null&&student2.getC().size()>0){
                    for(int i=0;i<student2.getC().size();i++){
                        poppublic.add(student2.getC().get(i));
                    }
                }
                furPushBean.setC(poppublic);
                if(student2.getR()!=null&&student2.getR().size()>0){
                    for(int i=0;i<student2.getR().size();i++){
                        popprivate.add(student2.getR().get(i));
                    }
                }
                furPushBean.setR(popprivate);
            }else {
                isfurnicheck=false;
            }
            // Existing delivery entries go straight into listnet, which is sent as JSON, and are
            // also kept in oldnetbean for the furniture screen.
            List<WriNetBean> writelist=leasebean.delivery;
            if(writelist!=null&&writelist.size()>0){
                iswrite=true;
                oldnetbean=writelist;
                //写入网络数据
                listnet.addAll(writelist);
            }else {
                iswrite=false;
            }
            // A lease with stored vouchers uses the PhotoAllAdapter grid, which mixes stored ids
            // with new picks; otherwise it uses the plain picker grid. isnonth records the choice
            // so gonext reads the matching list.
            List<LeaseBean.VouchersListBean> vouchersListBeans=leasebean.getVouchers_list();
            if(vouchersListBeans!=null&&vouchersListBeans.size()>0){
                getphotodatas();
                isnonth=true;
            }else {
                getphotodata();
                isnonth=false;
            }
            List<LeaseBean.LeaseImagesListBean> leaseImagesListBeans=leasebean.getLease_images_list();
            if(leaseImagesListBeans!=null&&leaseImagesListBeans.size()>0){
                gethtdatas();
                ishtcode=true;
            }else {
                gethtdata();
                ishtcode=false;
            }
            // Restore the payment method and show only its fields: cash shows name and phone, bank
            // transfer shows holder, card number and bank picker, and the other methods show name
            // and account.
            getmoneytype=leasebean.payment_type;
            switch (leasebean.payment_type){
                case 1:
                    recetv.setText("现金");
                    sign_nameleft.setText("收款人姓名");
                    fdsign_phonelayout.setVisibility(View.VISIBLE);
                    fdsign_bankname.setText(leasebean.payee_name);
                    fdsign_bankphone.setText(leasebean.payee_phone);
                    fdsign_bankname.setTextColor(Color.parseColor("#333333"));
                    fdsign_bankphone.setTextColor(Color.parseColor("#333333"));
                    recetv.setTextColor(Color.parseColor("#333333"));
                    fdsign_codelayout.setVisibility(View.GONE);
                    sign_banklayout.setVisibility(View.GONE);
                    break;
                case 2:
                    recetv.setText("支付宝转账");
                    sign_nameleft.setText("收款人姓名");
                    sign_codeleft.setText("账号");
                    fdsign_phonelayout.setVisibility(View.GONE);
                    fdsign_codelayout.setVisibility(View.VISIBLE);
                    fdsign_bankcode.setText(leasebean.payee_account);
                    sign_banklayout.setVisibility(View.GONE);
                    fdsign_bankname.setText(leasebean.payee_name);
                    fdsign_bankname.setTextColor(Color.parseColor("#333333"));
                    recetv.setTextColor(Color.parseColor("#333333"));
                    fdsign_bankcode.setTextColor(Color.parseColor("#333333"));
                    break;
                case 3:
                    recetv.setText("微信转账");
                    sign_nameleft.setText("收款人姓名");
                    sign_codeleft.setText("账号");
                    fdsign_phonelayout.setVisibility(View.GONE);
                    fdsign_codelayout.setVisibility(View.VISIBLE);
                    fdsign_bankcode.setText(leasebean.payee_account);
                    sign_banklayout.setVisibility(View.GONE);
                    fdsign_bankname.setText(leasebean.payee_name);
                    fdsign_bankname.setTextColor(Color.parseColor("#333333"));
                    recetv.setTextColor(Color.parseColor("#333333"));
                    fdsign_bankcode.setTextColor(Color.parseColor("#333333"));
                    break;
                case 4:
                    recetv.setText("银行转账");
                    sign_nameleft.setText("持卡姓名");
                    sign_codeleft.setText("银行卡号");
                    sign_banklayout.setVisibility(View.VISIBLE);
                    fdsign_codelayout.setVisibility(View.VISIBLE);
                    fdsign_bankcode.setText(leasebean.payee_account);
                    fdsign_bankname.setText(leasebean.payee_name);
                    sign_banktv.setText(leasebean.payee_bank);
                    fdsign_bankname.setTextColor(Color.parseColor("#333333"));
                    fdsign_bankcode.setTextColor(Color.parseColor("#333333"));
                    recetv.setTextColor(Color.parseColor("#333333"));
                    break;
                case 5:
                    recetv.setText("Pos刷卡");
                    sign_nameleft.setText("收款人姓名");
                    sign_codeleft.setText("账号");
                    fdsign_phonelayout.setVisibility(View.GONE);
                    fdsign_codelayout.setVisibility(View.VISIBLE);
                    fdsign_bankcode.setText(leasebean.payee_account);
                    sign_banklayout.setVisibility(View.GONE);
                    fdsign_bankname.setText(leasebean.payee_name);
                    fdsign_bankname.setTextColor(Color.parseColor("#333333"));
                    fdsign_bankcode.setTextColor(Color.parseColor("#333333"));
                    recetv.setTextColor(Color.parseColor("#333333"));
                    break;
                case 6:
                    recetv.setText("其他");
                    sign_nameleft.setText("收款人姓名");
                    sign_codeleft.setText("账号");
                    fdsign_phonelayout.setVisibility(View.GONE);
                    fdsign_codelayout.setVisibility(View.VISIBLE);
                    fdsign_bankcode.setText(leasebean.payee_account);
                    sign_banklayout.setVisibility(View.GONE);
                    fdsign_bankname.setText(leasebean.payee_name);
                    fdsign_bankname.setTextColor(Color.parseColor("#333333"));
                    fdsign_bankcode.setTextColor(Color.parseColor("#333333"));
                    recetv.setTextColor(Color.parseColor("#333333"));
                    break;
            }

            // The relation text replaces the placeholder only when the lease has one, so gonext's
            // placeholder check still works for leases without a relation.
            if(!TextUtils.isEmpty(leasebean.contact_relation)){
                urgenttv.setText(leasebean.contact_relation);
                urgenttv.setTextColor(Color.parseColor("#333333"));
            }
            urgentname.setText(leasebean.contact_name);
            urgentphone.setText(leasebean.contact_phone);

        }else {
            // New lease: the house comes from the intent bean, and its id arrives as a string that
            // is parsed to a long here.
            homebean=(HomeMessBean)getIntent().getSerializableExtra("housemess");
            houseid=Long.parseLong(homebean.getHouseid());

            Glide.with(this).load(homebean.getCover()).placeholder(R.drawable.image_loader).into(lookimg);
            looktitle.setText(homebean.getTitle());
            looksize.setText(homebean.getSize());
            lookprice.setText(homebean.getPrice()+"");
            //加载所属门店的值
            branchid=homebean.getBranchid();

            if(!TextUtils.isEmpty(homebean.getLable())){
                List<String> datas=Arrays.asList(homebean.getLable().replace(" ","").split(","));
                if(datas.size()==1){
                    lablerone.setText(datas.get(0));
                }else if(datas.size()==2){
                    lablerone.setText(datas.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(datas.get(1));
                }else if(datas.size()==3){
                    lablerone.setText(datas.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(datas.get(1));
                    lablerthree.setVisibility(View.VISIBLE);
                    lablerthree.setText(datas.get(2));
                }
            }

            // New leases always start with the plain picker grids, so gonext reads listphoto and
            // listyers directly.
            getphotodata();
            gethtdata();
        }
        //显示要填写的数据
        gethomeconfig();

        // Quick-duration chips for 1, 3, 6 and 12 months that fill the end date from the start
        // date.
        List<String > list=new ArrayList<>();
        list.add("1个月");
        list.add("3个月");
        list.add("6个月");
        list.add("一年");
        timeAdapter=new SerchTimeAdapter(this,list,false);
        timerv.setLayoutManager(new GridLayoutManager(this,4));
        timerv.addItemDecoration(new DisplayHorUtilst.SpacesItemDecoration());
        timerv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClick(new SerchTimeAdapter.getOnItemClick() {
            @Override
            public void success(int postion) {
                // The start TextView keeps its placeholder text until a date is picked, so a
                // placeholder means no start date yet.
                String begintext=begintime.getText().toString();
                if(begintext.equals("开始日期")){
                    showToast("请先选择开始日期");
                }else {
                    // For each chip, the month count is added to the start date with dateAddMonth
                    // and the result is usually moved back one day through the call with offsets
                    // (0,-1), so a start on the 15th ends on the 14th. The result is kept as is
                    // when it landed on the 28th of February from a start that was not on the
                    // 28th, or when a start on the 31st landed on a shorter month; in those cases
                    // the month-end date already stands.
                    if(postion==0){
                        try {
                            String lasttime= Utils.dateAddMonth(begintext,1,0);
                            if(lasttime.substring(5,7).equals("02")&&lasttime.substring(8,10).equals("28")&&!begintext.substring(8,10).equals("28")){
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(lasttime);
                            }else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if(begintext.substring(8,10).equals("31")&&!lasttime.substring(8,10).equals("31")){
                                    overtime.setText(lasttime);
                                }else {
                                    String reallt=Utils.dateAddMonth(lasttime,0,-1);
                                    overtime.setText(reallt);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else if(postion==1){
                        try {
                            String lasttime= Utils.dateAddMonth(begintext,3,0);
                            if(lasttime.substring(5,7).equals("02")&&lasttime.substring(8,10).equals("28")&&!begintext.substring(8,10).equals("28")){
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(lasttime);
                            }else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if(begintext.substring(8,10).equals("31")&&!lasttime.substring(8,10).equals("31")){
                                    overtime.setText(lasttime);
                                }else {
                                    String reallt=Utils.dateAddMonth(lasttime,0,-1);
                                    overtime.setText(reallt);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else if(postion==2){
                        try {
                            String lasttime= Utils.dateAddMonth(begintext,6,0);
                            if(lasttime.substring(5,7).equals("02")&&lasttime.substring(8,10).equals("28")&&!begintext.substring(8,10).equals("28")){
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(lasttime);
                            }else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if(begintext.substring(8,10).equals("31")&&!lasttime.substring(8,10).equals("31")){
                                    overtime.setText(lasttime);
                                }else {
                                    String reallt=Utils.dateAddMonth(lasttime,0,-1);
                                    overtime.setText(reallt);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else if(postion==3){
                        try {
                            String lasttime= Utils.dateAddMonth(begintext,12,0);
                            if(lasttime.substring(5,7).equals("02")&&lasttime.substring(8,10).equals("28")&&!begintext.substring(8,10).equals("28")){
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(lasttime);
                            }else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if(begintext.substring(8,10).equals("31")&&!lasttime.substring(8,10).equals("31")){
                                    overtime.setText(lasttime);
                                }else {
                                    String reallt=Utils.dateAddMonth(lasttime,0,-1);
                                    overtime.setText(reallt);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // Highlight the chosen chip; picking a date by hand later resets the
                    // highlight.
                    timeAdapter.selectedItemPosition(postion);
                    timeAdapter.notifyDataSetChanged();
                }



            }
        });
        // Build the "1" to "30" day lists used by the due-day pickers.
        for (int i = 0; i < 30; i++) {
            pledgelist.add("" + (i + 1));
            pledgedate.add("提前"+(i + 1));
        }

        gettypedata();

        // While the deposit is a month multiple, every rent edit rewrites the deposit as rent
        // times monthdate, and an empty rent writes "0". For example, rent 2000 with 2 months
        // gives 4000.0, because the float is printed with a decimal point.
        monthmonty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(ismonth){
                    String str=s.toString();
                    if(!TextUtils.isEmpty(str)){
                        float shuzi=Float.valueOf(str)*monthdate;
                        yamoney.setText(shuzi+"");
                    }else {
                        yamoney.setText("0");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Furniture lists: poppublic and popprivate are the filtered lists placed into furPushBean,
     * and publicX and privateX are the full lists the furniture screen returned.
     */
    private List<FurniBean.PublicBean> poppublic;
    private List<FurniBean.PrivateBean> popprivate;
    private List<FurniBean.PublicBean> publicX;
    private List<FurniBean.PrivateBean> privateX;
    /**
     * Loads the house's signing config and passes it to showdata; a null body or a failure leaves
     * the form as initData set it, including the default picker lists, which stay empty in that
     * case.
     */
    private void gethomeconfig() {
        RequestUtils.getPThomeconfig(this, new MyObserver<ConfigBean>(JuSignActivity.this) {
            @Override
            public void onSuccess(ConfigBean datas) {
                if(datas!=null){
                    showdata(datas);
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {

            }
        },String.valueOf(houseid));
    }

    /**
     * netBean is the full delivery list returned by the furniture screen, listnet is the filtered
     * list sent as JSON, and the rent bounds are only set when the config's rent type is 2.
     */
    private List<WriNetBean> netBean;
    private List<WriNetBean> listnet;
    private double rent_max;
    private double rent_min;
    private boolean charge_uneditable;
    /**
     * Applies the signing config: rent type 1 fixes and locks the rent, rent type 2 sets the
     * bounds checked on submit, and the deposit and pay-period strings become the wheel choices.
     * The bill rows, due-day defaults, furniture and remark are applied only for new leases, since
     * edit mode already loaded them from the lease.
     */
    private void showdata(ConfigBean datas) {
        if(datas.getRent_type()==1){
            monthmonty.setText(datas.getRent_price()+"");
            monthmonty.setEnabled(false);
        }else if(datas.getRent_type()==2){
            rent_min=datas.getRent_min();
            rent_max=datas.getRent_max();
        }

        // A comma list from the config becomes the deposit choices, with "0" shown as the custom
        // option; for example, "0,1,3" gives custom, "1" and "3".
        String pledge=datas.getMortgage();
        if(!TextUtils.isEmpty(pledge)){
            List<String> pledgestrings=Arrays.asList(pledge.split(","));
            for (int i = 0; i < pledgestrings.size(); i++) {
                if(pledgestrings.get(i).equals("0")){
                    cashlist.add("自定义");
                }else {
                    cashlist.add(pledgestrings.get(i));
                }
            }
        }else {
            // With no config list the choices are custom followed by "1" to "12".
            for (int i = 0; i < 13; i++) {
                if(i==0){
                    cashlist.add("自定义");
                }else {
                    cashlist.add(""+i);
                }
            }
        }

        // Pay-period choices come from the config's comma list, or default to "1" to "12".
        String payonce=datas.getPayfor_once();
        if(!TextUtils.isEmpty(payonce)){
            List<String> pledgestrings=Arrays.asList(payonce.split(","));
            for (int i = 0; i < pledgestrings.size(); i++) {
                purelist.add(pledgestrings.get(i));
            }
        }else {
            for (int i = 0; i < 12; i++) {
                purelist.add(""+(i+1));
            }
        }

        // Locks the due-day mode when the config marks it uneditable; the three mode handlers in
        // onClick check this flag.
        charge_uneditable=datas.isCharge_uneditable();
        if(datas.isRemark_uneditable()){
            signremark.setEnabled(false);
        }
        //修改租约不需要显示这些数据

        if(!isall){
            // Preset one-off bills from the config; when the config marks them uneditable, the
            // amount and remark fields are disabled and the row is marked "100", so its type and
            // delete buttons only show a toast.
            List<ConfigBean.BillsBean> bills=datas.getBills();
            boolean isbill=datas.isBills_uneditable();
            if(bills!=null&&bills.size()>0){
                for(int i=0;i<bills.size();i++){
                    addViewItem(isbill);
                    View hotelEvaluateView = addlayout.getChildAt(i);
                    TextView billtv=hotelEvaluateView.findViewById(R.id.sign_billtv);
                    AmountEditText billsuan=hotelEvaluateView.findViewById(R.id.sign_billmoney_edit);
                    EditText billredit=hotelEvaluateView.findViewById(R.id.sign_editremark);
                    TextView billid=hotelEvaluateView.findViewById(R.id.sign_billid);
                    TextView visible=hotelEvaluateView.findViewById(R.id.sign_visible);
                    if(isbill){
                        visible.setText("100");
                    }else {
                        visible.setText("200");
                    }
                    billtv.setText(bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    if(isbill){
                        billsuan.setEnabled(false);
                        billredit.setEnabled(false);
                    }
                    billsuan.setText(bills.get(i).getAmount()+"");
                    billredit.setText(bills.get(i).getRemark());
                    billid.setText(bills.get(i).getBills_type_id()+"");
                }
            }

            // Preset periodic bills, handled the same way in addslayout.
            List<ConfigBean.BillsBean> period_bills=datas.getPeriod_bills();
            boolean isperiod=datas.isPeriod_bills_uneditable();
            if(period_bills!=null&&period_bills.size()>0){
                for(int i=0;i<period_bills.size();i++){
                    addViewItems(isperiod);
                    View hotelEvaluateView = addslayout.getChildAt(i);
                    TextView billtv=hotelEvaluateView.findViewById(R.id.sign_billtv);
                    AmountEditText billsuan=hotelEvaluateView.findViewById(R.id.sign_billmoney_edit);
                    EditText billredit=hotelEvaluateView.findViewById(R.id.sign_editremark);
                    TextView billid=hotelEvaluateView.findViewById(R.id.sign_billid);
                    TextView visible=hotelEvaluateView.findViewById(R.id.sign_visible);
                    if(isperiod){
                        visible.setText("100");
                    }else {
                        visible.setText("200");
                    }
                    billtv.setText(period_bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    if(isperiod){
                        billsuan.setEnabled(false);
                        billredit.setEnabled(false);
                    }
                    billsuan.setText(period_bills.get(i).getAmount()+"");
                    billredit.setText(period_bills.get(i).getRemark());
                    billid.setText(period_bills.get(i).getBills_type_id()+"");
                }
            }

            //还款
            if(datas.getCharge_type()==0){
                leftimg.setImageResource(R.drawable.check_sexpre);
                advancedtv.setText(datas.getCharge_beforeday()+"");
                righttrue=false;
                lefttrue=true;
                bottontrue=false;
                changetype=0;
            }else if(datas.getCharge_type()==1){
                rightimg.setImageResource(R.drawable.check_sexpre);
                changetype=1;
                lefttrue=false;
                righttrue=true;
                bottontrue=false;
                monthtv.setText(datas.getCharge_onmonthday()+"");
            }else if(datas.getCharge_type()==2){
                allsimg.setImageResource(R.drawable.check_sexpre);
                changetype=2;
                lefttrue=false;
                righttrue=false;
                bottontrue=true;
                allsmonth.setText(datas.getCharge_onmonthday()+"");
            }

            FurniBean furniBean=datas.getFurniture_list();
            if(furniBean!=null){
                //需要显示家具
                isfurnicheck=true;
                student2=furniBean;
                if(student2.getC()!=null&&student2.getC().size()>0){
                    for(int i=0;i<student2.getC().size();i++){
                        poppublic.add(student2.getC().get(i));
                    }
                }
                furPushBean.setC(poppublic);
                if(student2.getR()!=null&&student2.getR().size()>0){
                    for(int i=0;i<student2.getR().size();i++){
                        popprivate.add(student2.getR().get(i));
                    }
                }
                furPushBean.setR(popprivate);
            }else {
                isfurnicheck=false;
            }
            String remark=datas.getRemark();
            if(!TextUtils.isEmpty(remark)){
                signremark.setText(remark);
            }
        }
    }

    private TextView recetv;
    /**
     * Loads the bill-type tree; listone holds the parent names and listtwo the child names at the
     * same indexes as listtype, so a picker position (i, j) maps back to listtype's child j of
     * parent i for its id. Until this returns, the row type pickers do nothing because the lists
     * are still null or empty.
     */
    private void gettypedata() {
        RequestUtils.getpaytype(this, new BaseObserver<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> datas) {
                listtype.addAll(datas);
                listone=new ArrayList<>();
                listtwo=new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    listone.add(datas.get(i).getName());
                    List<String> listid=new ArrayList<>();
                    for (int j = 0; j < datas.get(i).getChilds().size(); j++) {
                        listid.add(datas.get(i).getChilds().get(j).getName());
                    }
                    listtwo.add(listid);
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {

            }
        });
    }

    private List<PhotoAllBean> htbeanlist;
    private PhotoAllAdapter htbeanadapter;
    /**
     * Builds the edit-mode contract grid by pairing the i-th id from the lease's comma-joined
     * lease_images with the i-th URL in lease_images_list. Entries built here have an empty image
     * path, so gonext treats them as stored codes and uploads nothing for them.
     */
    private void gethtdatas() {
        htbeanlist=new ArrayList<>();
        List<LeaseBean.LeaseImagesListBean> imgbean=leasebean.getLease_images_list();
        List<String> idbean= Arrays.asList(leasebean.getLease_images().split(","));
        for (int i = 0; i < imgbean.size(); i++) {
            htbeanlist.add(new PhotoAllBean(idbean.get(i),imgbean.get(i).getFile_url(),""));
        }
        htbeanadapter=new PhotoAllAdapter(this,htbeanlist);
        contracrv.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        contracrv.addItemDecoration(new GridSpaceItemDecoration(3,20,0));
        contracrv.setAdapter(htbeanadapter);

        // Adding opens the picker with request 8000, whose results are appended as path-only
        // entries; deleting drops an entry, so its stored code is not sent again; tapping opens
        // the full-size viewer over the whole list.
        htbeanadapter.setAddPhoot(new PhotoAllAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                pickFromFile(listyers,8000);
            }

            @Override
            public void detele(int index) {
                htbeanlist.remove(index);
                htbeanadapter.notifyDataSetChanged();
            }

            @Override
            public void lookbig(int index) {
                Intent intent=new Intent(JuSignActivity.this,BigImageActivity.class);
                intent.putExtra("leasename","照片预览");
                intent.putExtra("images",(Serializable) htbeanlist);
                intent.putExtra("position",index);
                startActivity(intent);
                overridePendingTransition(0,0);
            }
        });
    }

    /**
     * Plain contract grid backed by listyers; picker results for request 2000 replace the list's
     * contents.
     */
    private void gethtdata() {
        yearadapter=new PhotoAdapter(this,listyers);
        contracrv.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        contracrv.addItemDecoration(new GridSpaceItemDecoration(3,20,0));
        contracrv.setAdapter(yearadapter);

        yearadapter.setAddPhoot(new PhotoAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                pickFromFile(listyers,2000);
            }

            @Override
            public void detele(int index) {
                listyers.remove(index);
                yearadapter.notifyDataSetChanged();
            }

            @Override
            public void lookimg(int pos) {
                Intent intent=new Intent(JuSignActivity.this,BigImageActivity.class);
                intent.putExtra("leasename","照片新增");
                intent.putExtra("images",(Serializable) listyers);
                intent.putExtra("position",pos);
                startActivity(intent);
                overridePendingTransition(0,0);
            }
        });
    }

    private List<PhotoAllBean> allbeanlist;
    private PhotoAllAdapter allbeanadapter;
    /**
     * Edit-mode voucher grid, built like gethtdatas by pairing the comma-joined vouchers ids with
     * vouchers_list URLs by index; new picks arrive through request 9000.
     */
    private void getphotodatas() {
        allbeanlist=new ArrayList<>();
        List<LeaseBean.VouchersListBean> imgbean=leasebean.getVouchers_list();
        List<String> idbean= Arrays.asList(leasebean.getVouchers().split(","));
        for (int i = 0; i < imgbean.size(); i++) {
            allbeanlist.add(new PhotoAllBean(idbean.get(i),imgbean.get(i).getFile_url(),""));
        }
        allbeanadapter=new PhotoAllAdapter(this,allbeanlist);
        photorv.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        photorv.addItemDecoration(new GridSpaceItemDecoration(3,20,0));
        photorv.setAdapter(allbeanadapter);

        allbeanadapter.setAddPhoot(new PhotoAllAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                pickFromFile(listphoto,9000);
            }

            @Override
            public void detele(int index) {
                allbeanlist.remove(index);
                allbeanadapter.notifyDataSetChanged();
            }

            @Override
            public void lookbig(int index) {
                Intent intent=new Intent(JuSignActivity.this,BigImageActivity.class);
                intent.putExtra("leasename","照片预览");
                intent.putExtra("images",(Serializable) allbeanlist);
                intent.putExtra("position",index);
                startActivity(intent);
                overridePendingTransition(0,0);
            }
        });
    }

    /**
     * Plain voucher grid backed by listphoto; picker results for request 1000 replace the list's
     * contents.
     */
    private void getphotodata() {
        adapter=new PhotoAdapter(this,listphoto);
        photorv.setLayoutManager(new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        photorv.addItemDecoration(new GridSpaceItemDecoration(3,20,0));
        photorv.setAdapter(adapter);

        adapter.setAddPhoot(new PhotoAdapter.getAddphoto() {
            @Override
            public void addsrc() {
                pickFromFile(listphoto,1000);
            }

            @Override
            public void detele(int index) {
                listphoto.remove(index);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void lookimg(int pos) {
                Intent intent=new Intent(JuSignActivity.this,BigImageActivity.class);
                intent.putExtra("leasename","照片新增");
                intent.putExtra("images",(Serializable) listphoto);
                intent.putExtra("position",pos);
                startActivity(intent);
                overridePendingTransition(0,0);
            }
        });
    }

    /**
     * Opens the gallery for up to nine compressed images with camera capture, preselecting the
     * given list; the request code tells onActivityResult which grid and list receive the result.
     */
    private void pickFromFile(List<LocalMedia> mselect, int code) {
        PictureSelector.create(this)
                .openGallery(1)//图片
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(2)//多选
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .setOutputCameraPath(Const.getImgPath())
                .enableCrop(false)
                .compress(true)
                .selectionMedia(mselect)
                .compressSavePath(Const.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(code);
    }

    /**
     * Dispatches the screen's clicks: back, date pickers, deposit popup, fee rows, bill start,
     * due-day mode, relation, furniture, payment method, bank picker and submit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_back_layout:
                finish();
                break;
            // The deposit popup needs a valid rent first, because choosing a month count
            // multiplies the rent captured here in monthks.
            case R.id.sign_yanum_tv:
            case R.id.sign_paynum_tv:
                monthks=monthmonty.getText().toString();
                if (TextUtils.isEmpty(monthks)) {
                    showToast("先输入月租金");
                    return;
                }else if(!Utils.isConformRules(monthks)){
                    showToast("月租金金额不符合规则");
                    return;
                }
                showyapop();
                break;
            // A new fee row is added only when the list is empty or the last row has a type and a
            // valid amount, so at most one incomplete row exists at a time.
            case R.id.sign_addother:
                if(addlayout.getChildCount()==0){
                    addViewItem(false);
                }else {
                    boolean isadd=getsuccess(addlayout);
                    if(isadd){
                        addViewItem(false);
                    }
                }
                break;
            // Bill-start choices are derived from the chosen lease period, so both dates must be
            // picked first.
            case R.id.sign_billtime_layout:
                String begintext=begintime.getText().toString();
                String overtext=overtime.getText().toString();
                if(begintext.equals("开始日期")||overtext.equals("结束日期")){
                    showToast("请先完善租约起止日期");
                    return;
                }
                List<String> list= CalendarUtil.queryData(begintext,overtext);
                Utils.settitle(billtimetv,"账单起始",list,JuSignActivity.this,"");
                break;
            case R.id.sign_addothers:
                if(addslayout.getChildCount()==0){
                    addViewItems(false);
                }else {
                    boolean isadd=getsuccess(addslayout);
                    if(isadd){
                        addViewItems(false);
                    }
                }
                break;
            // Each of these three cases selects one due-day mode: it checks its image, writes "-"
            // into the other two displays, sets the flags and changetype, and opens the day picker
            // for its own display. All three only show a toast when the config locked the mode.
            case R.id.sign_advancelayout:
                if(!charge_uneditable){
                    leftimg.setImageResource(R.drawable.check_sexnor);
                    rightimg.setImageResource(R.drawable.check_sexnor);
                    allsimg.setImageResource(R.drawable.check_sexpre);
                    advancedtv.setText("-");
                    monthtv.setText("-");
                    righttrue=false;
                    lefttrue=false;
                    bottontrue=true;
                    changetype=2;
                    Utils.settitle(allsmonth,"每月还款日期", pledgelist,this,"号");
                }else {
                    showToast("该项不可修改");
                }

                break;
            case R.id.sign_opallayout:
                if(!charge_uneditable){
                    leftimg.setImageResource(R.drawable.check_sexpre);
                    rightimg.setImageResource(R.drawable.check_sexnor);
                    allsimg.setImageResource(R.drawable.check_sexnor);
                    monthtv.setText("-");
                    allsmonth.setText("-");
                    righttrue=false;
                    lefttrue=true;
                    bottontrue=false;
                    changetype=0;
                    Utils.settitle(advancedtv,"提前还款天数",pledgedate,this,"天");
                }else {
                    showToast("该项不可修改");
                }

                break;
            case R.id.sign_upallayout:
                if(!charge_uneditable){
                    leftimg.setImageResource(R.drawable.check_sexnor);
                    rightimg.setImageResource(R.drawable.check_sexpre);
                    allsimg.setImageResource(R.drawable.check_sexnor);
                    advancedtv.setText("-");
                    allsmonth.setText("-");
                    righttrue=true;
                    lefttrue=false;
                    bottontrue=false;
                    changetype=1;
                    Utils.settitle(monthtv,"每月还款日期", pledgelist,this,"号");
                }else {
                    showToast("该项不可修改");
                }
                break;
            // Submit: the upload counters and id strings are reset and the texts snapshotted
            // first; printData and printDatas rebuild the bill lists before any check, so the
            // lists always match the rows on screen. The checks cover dates, rent and its range,
            // deposit, pay period, due-day mode and its value, bill start, and the contact phone
            // format, with each failure showing a toast and stopping; the lease-time check runs
            // last.
            case R.id.sign_success:
                pznumber=0;
                pzphoto="";
                htnumber=0;
                htphoto="";
                begintrue=begintime.getText().toString();
                overtrue=overtime.getText().toString();
                monthpay= monthmonty.getText().toString();
                yacover=yamoney.getText().toString();
                billtimes=billtimetv.getText().toString();
                printData();
                printDatas();
                if(begintrue.equals("开始日期")||overtrue.equals("结束日期")){
                    showToast("租约起始不完整");
                    return;
                }
                if(TextUtils.isEmpty(monthpay)){
                    showToast("请输入月租金额");
                    return;
                }
               // The range check applies only when the config supplied a positive maximum; for
               // example, bounds 1000 to 3000 reject a rent of 3500.
               if(rent_max>0){
                   if(Double.valueOf(monthpay)>rent_max||Double.valueOf(monthpay)<rent_min){
                       showToast("租金只能在"+rent_min+"--"+rent_max+"之间");
                       return;
                   }
               }

                if(TextUtils.isEmpty(yacover)){
                    showToast("请输入押金");
                    return;
                }
                if(paynum.getText().toString().equals("-")){
                    showToast("请选择付款月数");
                    return;
                }

                if(!lefttrue&&!righttrue&&!bottontrue){
                    showToast("请选择付款日");
                    return;
                }

                if(billtimes.equals("请选择")){
                    showToast("请选择账单起始");
                    return;
                }

                if(lefttrue){
                    if(advancedtv.getText().toString().equals("-")){
                        showToast("请选择提前天数");
                        return;
                    }
                }else if(righttrue){
                    if(monthtv.getText().toString().equals("-")){
                        showToast("请选择每月还款日期");
                        return;
                    }
                }else if(bottontrue){
                    if(allsmonth.getText().toString().equals("-")){
                        showToast("请选择提前每月还款日期");
                        return;
                    }
                }

                // The contact phone is optional; only a non-empty value has to pass the format
                // check.
                if(!TextUtils.isEmpty(urgentphone.getText().toString())){
                    if(!Utils.isPhoneNumber(urgentphone.getText().toString())){
                        showToast("请检查紧急联系人手机号");
                        return;
                    }
                }

                getleasetime(begintrue,overtrue);
                break;
            case R.id.signing_begin:
                showdata(begintime, "租约开始日期");
                break;
            case R.id.signing_overtime:
                showdata(overtime,"租约结束日期");
                break;
            case R.id.sign_urgent_relative:
                Utils.settitle(urgenttv,"与承租人关系",urgentlist,this,"");
                break;
            // Opens the furniture screen with the current state: the lease's original delivery and
            // furniture when present, plus the lists from a previous visit once ischeck is set.
            // The result comes back as request 3000.
            case R.id.furn_tv_electrsign:
                Intent intent=new Intent(this,FurnitureActivity.class);
                intent.putExtra("isstatus",false);
                intent.putExtra("ischecks",ischeck);
                intent.putExtra("isfurnicheck",isfurnicheck);
                intent.putExtra("houseid",houseid);
                intent.putExtra("iswrite",iswrite);
                if(iswrite){
                    intent.putExtra("writedata",(Serializable) oldnetbean);
                }
                if(isfurnicheck){
                    intent.putExtra("ishasfui",student2);
                }
                if(ischeck){
                    intent.putExtra("netbean",(Serializable) netBean);
                    intent.putExtra("publics",(Serializable)publicX);
                    intent.putExtra("privates",(Serializable) privateX);
                }
                startActivityForResult(intent,3000);
                break;
            case R.id.sign_moneylfft:
                setovertitle();
                break;
            case R.id.sign_banklayout:
                Intent bankintent=new Intent(this,BankSortActivity.class);
                startActivityForResult(bankintent,4000);
                break;
        }
    }

    /**
     * Shows the payment-method picker. The chosen index plus one becomes getmoneytype, and the
     * visible fields switch as in edit mode: bank transfer shows holder, card and bank, cash shows
     * name and phone, and the rest show name and account.
     */
    private void setovertitle() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                recetv.setTextColor(Color.parseColor("#333333"));
                recetv.setText(overlist.get(options1));
                getmoneytype=options1+1;
                if(overlist.get(options1).equals("银行转账")){
                    sign_codeleft.setText("银行卡号");
                    sign_nameleft.setText("持卡姓名");
                    fdsign_codelayout.setVisibility(View.VISIBLE);
                    sign_banklayout.setVisibility(View.VISIBLE);
                    fdsign_phonelayout.setVisibility(View.GONE);
                }else if(overlist.get(options1).equals("现金")){
                    sign_nameleft.setText("收款人姓名");
                    sign_banklayout.setVisibility(View.GONE);
                    fdsign_codelayout.setVisibility(View.GONE);
                    fdsign_phonelayout.setVisibility(View.VISIBLE);
                }else {
                    sign_codeleft.setText("账号");
                    sign_nameleft.setText("收款人姓名");
                    sign_banklayout.setVisibility(View.GONE);
                    fdsign_phonelayout.setVisibility(View.GONE);
                    fdsign_codelayout.setVisibility(View.VISIBLE);
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("收款方式")
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build();

        pvOptions.setPicker(overlist);

        pvOptions.show();
    }

    /**
     * Opens a year-month-day picker for the given date TextView. The chosen date is written only
     * if it keeps start on or before end, and the chip highlight is reset to position 10, past the
     * four chips. A placeholder on the other side cannot be parsed, so timeCompare returns 0 and
     * the date is accepted.
     */
    private void showdata(final TextView view, String title) {
        timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
                String thetime = format.format(date);
                timeAdapter.selectedItemPosition(10);
                timeAdapter.notifyDataSetChanged();
                if(title.equals("租约结束日期")){
                   if(TextUtils.isEmpty(begintime.getText().toString())){
                       view.setTextColor(Color.parseColor("#333333"));
                       view.setText(thetime);
                   }else {
                       int code=timeCompare(begintime.getText().toString(),thetime);
                       if(code==1){
                           showToast("结束日期不得早于开始日期");
                       }else {
                           view.setTextColor(Color.parseColor("#333333"));
                           view.setText(thetime);
                       }
                   }
                }else {
                    if(TextUtils.isEmpty(overtime.getText().toString())){
                        view.setTextColor(Color.parseColor("#333333"));
                        view.setText(thetime);
                    }else {
                        int code=timeCompare(thetime,overtime.getText().toString());
                        if(code==1){
                            showToast("开始日期不得晚于结束日期");
                        }else {
                            view.setTextColor(Color.parseColor("#333333"));
                            view.setText(thetime);
                        }
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字

                .setTitleText(title)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FA8614"))
                .setCancelColor(Color.parseColor("#333333"))
                .isCenterLabel(false)
                .setLabel("年","月","日","时","分","秒")
                .isDialog(false)//是否显示为对话框样式
                .build();

        timePickerBuilder.show();
    }

    /**
     * Returns 1 when time2 is earlier than time1, 2 when they are equal, 3 when time2 is later,
     * and 0 when either string fails to parse as yyyy-MM-dd; for example, ("…-05-10", "…-05-01")
     * in the same year gives 1.
     */
    public static int timeCompare(String time1 , String time2 ){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int code = 0;
        try {
            Date date1 = sdf.parse(time1);
            Date date2 = sdf.parse(time2);
            if(date2.getTime() < date1.getTime()){
                code = 1;
            }else if( date2.getTime() == date1.getTime() ){
                code = 2;
            }else if( date2.getTime() > date1.getTime() ){
                code = 3;
            }
        }catch (Exception ex){

        }
        return code;
    }

    /**
     * Inflates a one-off fee row and wires its type picker and delete button; when isvisible is
     * true both only show a toast. The row starts with a "false" tag until a type is chosen, and
     * the picker opens only after gettypedata has filled listone and listtwo.
     */
    private void addViewItem(boolean isvisible) {
        View hotelEvaluateView = View.inflate(this, R.layout.addothermoney_layout, null);
        addlayout.addView(hotelEvaluateView);
        list.add(new OthreMoneyBean(false,"",""));
        LinearLayout billlayout=hotelEvaluateView.findViewById(R.id.sign_billlayout);
        TextView billtv=hotelEvaluateView.findViewById(R.id.sign_billtv);
        TextView billid=hotelEvaluateView.findViewById(R.id.sign_billid);
        ImageView removeiv=hotelEvaluateView.findViewById(R.id.sign_billdetail);
        billtv.setTag("false");

        billlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isvisible){
                    showToast("该项不可操作");
                }else {
                    if(listone!=null&&listtwo!=null&&listone.size()>0&&listtwo.size()>0){
                        getshowtype(billtv,billid);
                    }
                }

            }
        });
        removeiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isvisible){
                    showToast("该项不可操作");
                }else {
                    addlayout.removeView(hotelEvaluateView);
                }

            }
        });
    }

    /**
     * Same as addViewItem but for the periodic layout and row resource; deleting removes the row
     * from addslayout.
     */
    private void addViewItems(boolean iscless) {
        View hotelEvaluateView = View.inflate(this, R.layout.addothermoneys_layout, null);
        addslayout.addView(hotelEvaluateView);
        list.add(new OthreMoneyBean(false,"",""));
        LinearLayout billl=hotelEvaluateView.findViewById(R.id.sign_billlayouts);
        TextView bill=hotelEvaluateView.findViewById(R.id.sign_billtv);
        TextView billid=hotelEvaluateView.findViewById(R.id.sign_billid);
        ImageView remove=hotelEvaluateView.findViewById(R.id.sign_billdetail);
        bill.setTag("false");
        billl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(iscless){
                    showToast("该项不可操作");
                }else {
                    if(listone!=null&&listtwo!=null&&listone.size()>0&&listtwo.size()>0){
                        getshowtype(bill,billid);
                    }
                }
            }
        });
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iscless){
                    showToast("该项不可操作");
                }else {
                    addslayout.removeView(hotelEvaluateView);
                }

            }
        });
    }

    /**
     * Collects the one-off rows into listbill, skipping rows with no type id or no amount. The id
     * and amount are parsed from the row texts, and the "100" marker becomes the bill's locked
     * flag.
     */
    private void printData() {
        listbill.clear();
        if(addlayout.getChildCount()>0){
            for (int i = 0; i < addlayout.getChildCount(); i++) {
                View hotelEvaluateView = addlayout.getChildAt(i);
                TextView type=hotelEvaluateView.findViewById(R.id.sign_billtv);
                TextView backid=hotelEvaluateView.findViewById(R.id.sign_billid);
                TextView visibletv=hotelEvaluateView.findViewById(R.id.sign_visible);
                boolean isvisible=false;
                if(visibletv.getText().toString().equals("100")){
                    isvisible=true;
                }
                AmountEditText suan=hotelEvaluateView.findViewById(R.id.sign_billmoney_edit);
                EditText remark=hotelEvaluateView.findViewById(R.id.sign_editremark);

                if(!TextUtils.isEmpty(backid.getText().toString())){
                    if(!TextUtils.isEmpty(suan.getText().toString())){
                        buid=Integer.parseInt(backid.getText().toString());//账单的id
                        bumonty=Float.parseFloat(suan.getText().toString());//账单的金额
                        listbill.add(new BillsBean(buid,bumonty,remark.getText().toString(),type.getText().toString(),isvisible));
                    }
                }
            }
        }
    }

    /**
     * Periodic counterpart of printData, filling listbills from addslayout.
     */
    private void printDatas() {
        listbills.clear();
        if(addslayout.getChildCount()>0){
            for (int i = 0; i < addslayout.getChildCount(); i++) {
                View hotelEvaluateView = addslayout.getChildAt(i);
                TextView type=hotelEvaluateView.findViewById(R.id.sign_billtv);
                TextView backid=hotelEvaluateView.findViewById(R.id.sign_billid);
                TextView visibletv=hotelEvaluateView.findViewById(R.id.sign_visible);
                boolean isvisible=false;
                if(visibletv.getText().toString().equals("100")){
                    isvisible=true;
                }
                AmountEditText suan=hotelEvaluateView.findViewById(R.id.sign_billmoney_edit);
                EditText remark=hotelEvaluateView.findViewById(R.id.sign_editremark);
                if(!TextUtils.isEmpty(backid.getText().toString())){
                    if(!TextUtils.isEmpty(suan.getText().toString())){
                        buid=Integer.parseInt(backid.getText().toString());//账单的id
                        bumonty=Float.parseFloat(suan.getText().toString());//账单的金额
                        listbills.add(new BillsBean(buid,bumonty,remark.getText().toString(),type.getText().toString(),isvisible));
                    }
                }
            }
        }
    }

    /**
     * Validates only the last row of the given layout; callers call it only when the layout has at
     * least one child, so getChildAt(child-1) is in range.
     */
    private boolean getsuccess(LinearLayout addlayout) {
        int child=addlayout.getChildCount();
        View hotelEvaluateView = addlayout.getChildAt(child-1);
        TextView billtv=hotelEvaluateView.findViewById(R.id.sign_billtv);
        AmountEditText billsuan=hotelEvaluateView.findViewById(R.id.sign_billmoney_edit);
        String meas=billsuan.getText().toString();
        if(billtv.getTag().equals("false")){
            showToast("选择账单类型");
            return false;
        }
        if(TextUtils.isEmpty(meas)){
            showToast("输入费用金额");
            return false;
        }
        if(!Utils.isConformRules(meas)){
            showToast("输入金额不符合规则");
            return false;
        }
        return true;
    }

    /**
     * Shows the deposit and pay-period popup at the bottom of the screen, one third of the display
     * high, and dims the window until it is dismissed. The popup and wheels are built on the first
     * call only, and the click handlers are set again on each call.
     */
    private void showyapop() {
        View payview = LayoutInflater.from(this).inflate(R.layout.cashpledge_layout, null, false);
        if(window==null){
            canceltv=payview.findViewById(R.id.cash_cancel_tv);
            successtv=payview.findViewById(R.id.cash_ok_tv);
            wheelView=payview.findViewById(R.id.wheelview);
            wheelView2=payview.findViewById(R.id.wheelview2);
            wheelView.setCyclic(false);
            wheelView2.setCyclic(false);
            wheelView.setAdapter(new ArrayWheelAdapter(cashlist));
            wheelView2.setAdapter(new ArrayWheelAdapter(purelist));
            window = new PopupWindow(payview, ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 3, true);
            window.setOutsideTouchable(false);
            window.setTouchable(true);
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAnimationStyle(R.style.mypopwindow_anim_style);
            window.showAtLocation(signall, Gravity.BOTTOM, 0, 0);
        }else {
            window.showAtLocation(signall, Gravity.BOTTOM, 0, 0);
        }
        light(0.8f);

        canceltv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });


        // Confirm: the custom option clears ismonth, sets monthdate to 0 and unlocks the deposit
        // field for typing. A month count sets ismonth, locks the field and writes rent times
        // months, so rent 1500 with 3 gives 4500.0. The pay period is set in both cases.
        successtv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               window.dismiss();

                int selpledge = wheelView.getCurrentItem();
                int selpure=wheelView2.getCurrentItem();
                if (cashlist.get(selpledge).equals("自定义")) {
                    ismonth=false;
                    pledgenum.setText("自填");
                    yamoney.setEnabled(true);
                    yamoney.setFocusable(true);
                    yamoney.setFocusableInTouchMode(true);
                    yamoney.requestFocus();
                    monthdate=0;
                    yamoney.setSelection(yamoney.getText().toString().length());
                }else {
                    ismonth=true;
                    monthdate=Integer.valueOf(cashlist.get(selpledge));
                    pledgenum.setText(cashlist.get(selpledge));
                    yamoney.setEnabled(false);
                    float shuzi=Float.valueOf(monthks)*monthdate;
                    yamoney.setText(shuzi+"");
                }
                paynum.setText(purelist.get(selpure));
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
     * 设置添加屏幕的背景透明度
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void light(float bgAlpha){
        // Changes the alpha of the whole activity window to dim or restore it; showyapop calls it
        // with 0.8 when opening and 1 on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha=bgAlpha;//0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Routes results by request code: 1000 and 2000 replace the plain photo lists; 3000 takes the
     * furniture result; 4000 sets the bank name; 8000 and 9000 append new path-only entries to the
     * edit-mode grids. Nothing happens unless the result is OK and carries data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK&&data != null){
            List<LocalMedia> selectList = new ArrayList<>();
            switch (requestCode){
                case 1000:
                    listphoto.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    listphoto.addAll(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                case 2000:
                    listyers.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    listyers.addAll(selectList);
                    yearadapter.notifyDataSetChanged();
                    break;
                case 3000:
                    //把家具数据返回
                    if(resultCode==RESULT_OK){
                        // A furniture result replaces the loaded furniture: the original flags are
                        // cleared and the lists are refilled with entries that have a non-empty
                        // value, so later submits send only what the user returned.
                        ischeck=true;
                        isfurnicheck=false;
                        iswrite=false;
                        poppublic.clear();
                        popprivate.clear();
                        listnet.clear();
                        publicX= (List<FurniBean.PublicBean>) data.getSerializableExtra("public");
                        privateX= (List<FurniBean.PrivateBean>) data.getSerializableExtra("private");
                        netBean=(List<WriNetBean>) data.getSerializableExtra("netbean");

                        for(int i=0;i<netBean.size();i++){
                            if(!TextUtils.isEmpty(netBean.get(i).getV())){
                                listnet.add(netBean.get(i));
                            }
                        }

                        // Only entries whose getC() text parses to an int above zero are kept, so
                        // for example "0" drops an entry and "2" keeps it.
                        for (int i = 0; i < publicX.size(); i++) {
                            if(!TextUtils.isEmpty(publicX.get(i).getC())){
                                int num=Integer.valueOf(publicX.get(i).getC());
                                if(num>0){
                                    poppublic.add(publicX.get(i));
                                }
                            }
                        }

                        furPushBean.setC(poppublic);

                        for (int i = 0; i < privateX.size(); i++) {
                            if(!TextUtils.isEmpty(privateX.get(i).getC())){
                                int num=Integer.valueOf(privateX.get(i).getC());
                                if(num>0){
                                    popprivate.add(privateX.get(i));
                                }
                            }
                        }
                        furPushBean.setR(popprivate);
                    }
                    break;
                case 4000:
                    String bankname=data.getStringExtra("data_return");
                    sign_banktv.setTextColor(Color.parseColor("#333333"));
                    sign_banktv.setText(bankname);
                    break;
                case 8000:
                    if(resultCode==RESULT_OK){
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            htbeanlist.add(new PhotoAllBean("","",selectList.get(i).getCompressPath()));
                        }
                        htbeanadapter.notifyDataSetChanged();
                    }
                    break;
                case 9000:
                    if(resultCode==RESULT_OK){
                        selectList = PictureSelector.obtainMultipleResult(data);
                        for (int i = 0; i < selectList.size(); i++) {
                            allbeanlist.add(new PhotoAllBean("","",selectList.get(i).getCompressPath()));
                        }
                        allbeanadapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    }

    /**
     * Opens the two-level bill-type picker. The chosen child name goes into the row label, the tag
     * becomes "true" so getsuccess accepts the row, and the child's id goes into the hidden id
     * view that printData reads.
     */
    private void getshowtype(TextView bill,TextView billid) {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                bill.setTextColor(Color.parseColor("#333333"));
                bill.setText(listtwo.get(options1).get(options2));
                bill.setTag("true");
                billid.setText(""+listtype.get(options1).getChilds().get(options2).getId());
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("账单类型")
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))
                .setCancelColor(Color.parseColor("#333333"))
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build();
        pvNoLinkOptions.setPicker(listone, listtwo);
        pvNoLinkOptions.show();
    }

    /**
     * Cursor into htpathlist for getpushht; onClick resets it to 0 on each submit.
     */
    private int htnumber;
    /**
     * Uploads voucher photos one at a time, recursing on each success and appending each returned
     * id with a comma. When the list is done it trims the last comma, and in edit mode prepends
     * the stored codes, so "12,34," plus "56,78" gives "12,34,56,78". It then moves on to contract
     * photos or the final request. A failure closes the progress dialog and shows the message,
     * which stops the chain.
     */
    private void getpushpz() {
        String filePath = pathlist.get(pznumber);
        // Content URIs are converted to a file path before a File can be built for upload.
        if(filePath.contains("content://")){
            filePath=ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(filePath),this);
        }
        File file=new File(filePath);
        RequestUtils.uploadimg(this, file, new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean datas) {
                pzphoto=pzphoto+datas.id+",";
                pznumber++;
                if(pznumber<pathlist.size()){
                    getpushpz();
                }else {
                    pzsubstring=pzphoto.substring(0,pzphoto.length()-1);

                    if(isall){
                        pzsubstring=pzoldcode+pzsubstring;
                    }

                    if(htpathlist.size()>0){
                        getpushht();
                    }else {
                        // With no new contract photos, the stored codes alone become the contract
                        // string after trimming their trailing comma, or an empty string when
                        // there are none.
                        if(!TextUtils.isEmpty(htoldcode)){
                            htsubstring=htoldcode.substring(0,htoldcode.length()-1);
                        }else {
                            htsubstring="";
                        }
                        if(isall){
                            updatasign();
                        }else {
                            addsigns();
                        }
                    }

                }

            }

            @Override
            public void onFailure(Throwable e, String msg) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                showToast(msg);
            }
        });

    }

    /**
     * Uploads contract photos the same way as getpushpz, then in edit mode prepends the stored
     * contract codes and calls updatasign, or calls addsigns for a new lease.
     */
    private void getpushht() {
        String filePath = htpathlist.get(htnumber);
        if(filePath.contains("content://")){
            filePath=ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(filePath),this);
        }
        File file=new File(filePath);
        RequestUtils.uploadimg(this, file, new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean datas) {
                htphoto=htphoto+datas.id+",";
                htnumber++;
                if(htnumber<htpathlist.size()){
                    getpushht();
                }else {
                    htsubstring=htphoto.substring(0,htphoto.length()-1);

                    //如果是修改租约，把原先的图片，拼接到现在新增的图片Id中
                    if(isall){
                        htsubstring=htoldcode+htsubstring;
                        updatasign();
                    }else {
                        addsigns();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                showToast(msg);
            }
        });
    }

    /**
     * First stage of the upload chain, walking the landlord's ID images with zjnumber. An entry
     * without a path adds its stored code directly; one with a path is uploaded and adds the
     * returned id. After the last entry it trims the trailing comma and continues with the tenant
     * images, or, if there are none, with vouchers, contracts or the final request, following the
     * same edit and new-lease branches as gonext.
     */
    private void pushzjimg() {
        if(TextUtils.isEmpty(zjlistimg.get(zjnumber).getImgpath())){
            landimg=landimg+zjlistimg.get(zjnumber).getCode()+",";
            zjnumber++;
            if(zjnumber<zjlistimg.size()){
                pushzjimg();
            }else {
                landimg=landimg.substring(0,landimg.length()-1);
                if(clientlistimg.size()>0){
                    pushzjimguser();
                }else {
                    if(isall){
                        if(pathlist.size()>0){
                            getpushpz();
                        }else {
                            if(!TextUtils.isEmpty(pzoldcode)){
                                pzsubstring=pzoldcode.substring(0,pzoldcode.length()-1);
                            }else {
                                pzsubstring="";
                            }
                            if(htpathlist.size()>0){
                                getpushht();
                            }else {
                                if(!TextUtils.isEmpty(htoldcode)){
                                    htsubstring=htoldcode.substring(0,htoldcode.length()-1);
                                }else {
                                    htsubstring="";
                                }
                                updatasign();
                            }
                        }
                    }else {
                        if(pathlist.size()>0){
                            getpushpz();
                        }else {
                            if(htpathlist.size()>0){
                                getpushht();
                            }else {
                                addsigns();
                            }
                        }
                    }
                }
            }
        }else {
            String path=zjlistimg.get(zjnumber).getImgpath();
            if(path.contains("content://")){
                path= ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),this);
            }
            File file=new File(path);
            // A failed upload here runs an empty handler, so the chain stops without reaching the
            // final request.
            RequestUtils.uploadimg(this, file, new BaseObserver<ImageBean>() {
                @Override
                public void onSuccess(ImageBean datas) {
                    zjnumber++;
                    landimg=landimg+datas.id+",";
                    if(zjnumber<zjlistimg.size()){
                        pushzjimg();
                    }else {
                        landimg=landimg.substring(0,landimg.length()-1);
                        if(clientlistimg.size()>0){
                            pushzjimguser();
                        }else {
                            if(isall){
                                if(pathlist.size()>0){
                                    getpushpz();
                                }else {
                                    if(!TextUtils.isEmpty(pzoldcode)){
                                        pzsubstring=pzoldcode.substring(0,pzoldcode.length()-1);
                                    }else {
                                        pzsubstring="";
                                    }
                                    if(htpathlist.size()>0){
                                        getpushht();
                                    }else {
                                        if(!TextUtils.isEmpty(htoldcode)){
                                            htsubstring=htoldcode.substring(0,htoldcode.length()-1);
                                        }else {
                                            htsubstring="";
                                        }
                                        updatasign();
                                    }
                                }

                            }else {
                                if(pathlist.size()>0){
                                    getpushpz();
                                }else {
                                    if(htpathlist.size()>0){
                                        getpushht();
                                    }else {
                                        addsigns();
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e, String msg) {

                }
            });
        }
    }

    /**
     * Second stage, walking the tenant's ID images with zjnumberuser into cardphoto, with the same
     * stored-code or upload rule as pushzjimg. After the last entry it continues with vouchers,
     * contracts or the final request.
     */
    private void pushzjimguser() {
        if(TextUtils.isEmpty(clientlistimg.get(zjnumberuser).getImgpath())){
            cardphoto=cardphoto+clientlistimg.get(zjnumberuser).getCode()+",";
            zjnumberuser++;
            if(zjnumberuser<clientlistimg.size()){
                pushzjimguser();
            }else {
                cardphoto=cardphoto.substring(0,cardphoto.length()-1);
                if(isall){
                    if(pathlist.size()>0){
                        getpushpz();
                    }else {
                        if(!TextUtils.isEmpty(pzoldcode)){
                            pzsubstring=pzoldcode.substring(0,pzoldcode.length()-1);
                        }else {
                            pzsubstring="";
                        }
                        if(htpathlist.size()>0){
                            getpushht();
                        }else {
                            if(!TextUtils.isEmpty(htoldcode)){
                                htsubstring=htoldcode.substring(0,htoldcode.length()-1);
                            }else {
                                htsubstring="";
                            }
                            updatasign();
                        }
                    }

                }else {
                    if(pathlist.size()>0){
                        getpushpz();
                    }else {
                        if(htpathlist.size()>0){
                            getpushht();
                        }else {
                            addsigns();
                        }
                    }
                }
            }
        }else {
            String path=clientlistimg.get(zjnumberuser).getImgpath();
            if(path.contains("content://")){
                path= ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),this);
            }
            File file=new File(path);
            RequestUtils.uploadimg(this, file, new BaseObserver<ImageBean>() {
                @Override
                public void onSuccess(ImageBean datas) {
                    zjnumberuser++;
                    cardphoto=cardphoto+datas.id+",";
                    if(zjnumberuser<clientlistimg.size()){
                        pushzjimguser();
                    }else {
                        cardphoto=cardphoto.substring(0,cardphoto.length()-1);
                        if(isall){
                            if(pathlist.size()>0){
                                getpushpz();
                            }else {
                                if(!TextUtils.isEmpty(pzoldcode)){
                                    pzsubstring=pzoldcode.substring(0,pzoldcode.length()-1);
                                }else {
                                    pzsubstring="";
                                }
                                if(htpathlist.size()>0){
                                    getpushht();
                                }else {
                                    if(!TextUtils.isEmpty(htoldcode)){
                                        htsubstring=htoldcode.substring(0,htoldcode.length()-1);
                                    }else {
                                        htsubstring="";
                                    }
                                    updatasign();
                                }
                            }

                        }else {
                            if(pathlist.size()>0){
                                getpushpz();
                            }else {
                                if(htpathlist.size()>0){
                                    getpushht();
                                }else {
                                    addsigns();
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Throwable e, String msg) {

                }
            });
        }
    }

    /**
     * Scratch fields that printData and printDatas use to hold each row's parsed id and amount
     * before building a BillsBean.
     */
    private int buid;
    private float bumonty;
    private List<String> htpathlist;
    /**
     * Progress dialog created once in gonext and reused; each final or failing step of the chain
     * dismisses it.
     */
    private LoadProgressDialog dialog;
    /**
     * Final request for a new lease. It sends the tenant and landlord details, the money and
     * period fields parsed in gonext, the bill lists, the due-day values and the image id strings
     * as JSON or plain arguments, plus the branch id and payment fields. On success it returns
     * RESULT_OK and closes the screen.
     */
    private void addsigns() {
        Gson gson=new Gson();
        RequestUtils.addsignjjpt(this, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object datas) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                showToast("签约成功");

                Intent intent=new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                showToast(msg);
            }
        },addorder,houseid,0,clientmess.getUsername(),clientmess.getPhone(),
          clientmess.getSex(),
                clientmess.getPapertype(),clientmess.getPapercode(),
                clientmess.getState(),clientmess.getAddress(),
                cardphoto,zujin,yajin,monthdate,paynums,begintrue,overtrue,
                gson.toJson(listbill),gson.toJson(listbills),changetype,aheadnum,hdownnum,pzsubstring,
                htsubstring,signremark.getText().toString(),billtimes,"","",urgent,
                urgentname.getText().toString(),urgentphone.getText().toString(),landmess.getId(),
                landmess.getUsername(),landmess.getSex(),landmess.getPhone(),
                landmess.getPapercode(),landmess.getState(),landmess.getAddress(),landimg,gson.toJson(listnet),branchid,
                getmoneytype,fdsign_bankcode.getText().toString(),fdsign_bankname.getText().toString(),fdsign_bankphone.getText().toString(),sign_banktv.getText().toString());
    }

    /**
     * Final request for edit mode. It takes the same arguments as addsigns except that it adds
     * leaseid and omits branchid, and on success it also returns RESULT_OK and closes the screen.
     */
    private void updatasign() {
        Gson gson=new Gson();
        RequestUtils.updatasignptjj(this, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object datas) {
                if(dialog!=null){
                    dialog.dismiss();
                }
                showToast("修改成功");
                Intent intent=new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                    showToast(msg);
                    if(dialog!=null){
                        dialog.dismiss();
                    }
            }
        },addorder,houseid,0,clientmess.getUsername(),clientmess.getPhone(),
                clientmess.getSex(),
                clientmess.getPapertype(),clientmess.getPapercode(),
                clientmess.getState(),clientmess.getAddress(),
                cardphoto,zujin,yajin,monthdate,paynums,begintrue,overtrue,
                gson.toJson(listbill),gson.toJson(listbills),changetype,aheadnum,hdownnum,pzsubstring,
                htsubstring,signremark.getText().toString(),billtimes,"","",leaseid,urgent,
                urgentname.getText().toString(),urgentphone.getText().toString(),landmess.getId(),
                landmess.getUsername(),landmess.getSex(),landmess.getPhone(),
                landmess.getPapercode(),landmess.getState(),landmess.getAddress(),landimg,gson.toJson(listnet),
                getmoneytype,fdsign_bankcode.getText().toString(),fdsign_bankname.getText().toString(),fdsign_bankphone.getText().toString(),sign_banktv.getText().toString());
    }

    /**
     * Asks the server whether the chosen period is acceptable, using the lease-based request when
     * no order id was given and the order-based one otherwise. Success goes straight to gonext. On
     * failure, a message starting with the two-character prefix "小狼" shows a confirm dialog with
     * the rest of the text, and any other message is only shown as a toast.
     */
    private void getleasetime(String begin, String over) {
        if(orderid==-1){
            RequestUtils.getleasetimes(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object datas) {
                         gonext();
                }

                @Override
                public void onFailure(Throwable e, String msg) {
                    if(!TextUtils.isEmpty(msg)){
                        String outstring=msg.substring(0,2);
                        String topstring=msg.substring(2);
                        if(outstring.equals("小狼")){
                            setshow(topstring);
                        }else {
                            showToast(msg);
                        }
                    }
                }
            },leaseid,begin,over,sourse,houseid);
        }else {
            RequestUtils.getleasetime(this, new MyObserver<Object>(this) {
                @Override
                public void onSuccess(Object datas) {
                    gonext();
                }

                @Override
                public void onFailure(Throwable e, String msg) {
                    if(!TextUtils.isEmpty(msg)){
                        String outstring=msg.substring(0,2);
                        String topstring=msg.substring(2);
                        if(outstring.equals("小狼")){
                            setshow(topstring);
                        }else {
                            showToast(msg);
                        }
                    }
                }
            },orderid,leaseid,begin,over,sourse);
        }
    }

    /**
     * Confirming continues the submit anyway; cancelling puts both dates back to their grey
     * placeholders, so the user has to pick a new period.
     */
    private void setshow(String topstring) {
        PromptDialog promptDialog=new PromptDialog(this);
        promptDialog.setPromptText("提示",topstring);
        promptDialog.setButtonText("取消","确认");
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

    /**
     * Continues the submit after the period check. It parses the money, period and due-day fields
     * and normalises the payment method, then resets the upload state and builds the path lists,
     * choosing edit-mode or new-lease sources. It then starts the upload chain at the first
     * non-empty stage: landlord IDs, tenant IDs, vouchers, contracts, or, if all are empty, the
     * final request.
     */
    private void gonext() {
        zujin=Float.parseFloat(monthpay);
        yajin=Float.parseFloat(yacover);
        //月数
        paynums=Integer.parseInt(paynum.getText().toString());
        // Only the due-day display for the active mode is parsed; the other value is sent as 0, so
        // advance mode with "5" gives aheadnum 5 and hdownnum 0.
        if(lefttrue){
            aheadnum=Integer.parseInt(advancedtv.getText().toString());
            hdownnum=0;
        }else if(righttrue){
            aheadnum=0;
            hdownnum=Integer.parseInt(monthtv.getText().toString());
        }else if(bottontrue){
            aheadnum=0;
            hdownnum=Integer.parseInt(allsmonth.getText().toString());
        }

        if(!urgenttv.getText().toString().equals("请选择与承租人关系")){
            urgent=urgenttv.getText().toString();
        }

       // Keeps only the fields the chosen method uses and clears the rest. If a required field is
       // empty, the method drops to 0 and its fields are cleared; for example, cash with a name
       // but no phone is sent as type 0 with name and phone blank.
       switch (getmoneytype){
           case 0:
               fdsign_bankcode.getText().clear();
               fdsign_bankname.getText().clear();
               fdsign_bankphone.getText().clear();
               sign_banktv.setText("");
               break;
           case 1:
               if(TextUtils.isEmpty(fdsign_bankname.getText().toString())||TextUtils.isEmpty(fdsign_bankphone.getText().toString())){
                   fdsign_bankname.getText().clear();
                   fdsign_bankphone.getText().clear();
                   getmoneytype=0;
               }
               fdsign_bankcode.getText().clear();
               sign_banktv.setText("");
               break;
           case 2:
           case 5:
           case 6:
           case 3:
               if(TextUtils.isEmpty(fdsign_bankcode.getText().toString())||TextUtils.isEmpty(fdsign_bankname.getText().toString())){
                   fdsign_bankname.getText().clear();
                   fdsign_bankcode.getText().clear();
                   getmoneytype=0;
               }
               fdsign_bankphone.getText().clear();
               sign_banktv.setText("");
               break;
           case 4:
               if(TextUtils.isEmpty(fdsign_bankcode.getText().toString())||TextUtils.isEmpty(fdsign_bankname.getText().toString())||TextUtils.isEmpty(sign_banktv.getText().toString())){
                   fdsign_bankname.getText().clear();
                   fdsign_bankcode.getText().clear();
                   sign_banktv.setText("");
                   getmoneytype=0;
               }
               fdsign_bankphone.getText().clear();
               break;
       }

       if(dialog==null){
           dialog=new LoadProgressDialog(this,"提交中...");
           dialog.show();
       }else {
           dialog.show();
       }
        // Reset the accumulators the chain appends to; without this, a second submit after a
        // failed one would repeat ids in the strings.
        pathlist.clear();
        htpathlist.clear();
        landimg="";
        cardphoto="";
        zjnumber=0;
        zjnumberuser=0;
        // In edit mode, grids backed by PhotoAllAdapter split their entries: those with a local
        // path go into the upload lists, and those without add their stored code to pzoldcode or
        // htoldcode. Plain grids upload every picked photo.
        if(isall){
            pzoldcode="";
            htoldcode="";
            //先把原先的图片的code拿出来
            if(isnonth){
                if(allbeanlist!=null&&allbeanlist.size()>0){
                    for (int i = 0; i < allbeanlist.size(); i++) {
                        if(!TextUtils.isEmpty(allbeanlist.get(i).getImgpath())){
                            pathlist.add(allbeanlist.get(i).getImgpath());
                        }else {
                            pzoldcode=pzoldcode+allbeanlist.get(i).getCode()+",";
                        }
                    }
                }
            }else {
                for (int i = 0; i < listphoto.size(); i++) {
                    pathlist.add(listphoto.get(i).getCompressPath());
                }
            }

            if(ishtcode){
                if(htbeanlist!=null&&htbeanlist.size()>0){
                    for (int i = 0; i < htbeanlist.size(); i++) {
                        if(!TextUtils.isEmpty(htbeanlist.get(i).getImgpath())){
                            htpathlist.add(htbeanlist.get(i).getImgpath());
                        }else {
                            htoldcode=htoldcode+htbeanlist.get(i).getCode()+",";
                        }
                    }
                }
            }else {
                for (int i = 0; i < listyers.size(); i++) {
                    htpathlist.add(listyers.get(i).getCompressPath());
                }
            }

            // The chain starts at the first stage with entries; when none have entries, the stored
            // codes are trimmed directly and updatasign runs with no uploads.
            if(zjlistimg.size()>0){
                pushzjimg();
            }else if(clientlistimg.size()>0){
                pushzjimguser();
            } else {
                if(pathlist.size()>0){
                    getpushpz();
                }else {
                    if(!TextUtils.isEmpty(pzoldcode)){
                        pzsubstring=pzoldcode.substring(0,pzoldcode.length()-1);
                    }else {
                        pzsubstring="";
                    }
                    if(htpathlist.size()>0){
                        getpushht();
                    }else {
                        if(!TextUtils.isEmpty(htoldcode)){
                            htsubstring=htoldcode.substring(0,htoldcode.length()-1);
                        }else {
                            htsubstring="";
                        }
                        updatasign();
                    }
                }
            }

        }else {
            // A new lease always uses the plain grids, so every picked photo is uploaded.
            for (int i = 0; i < listphoto.size(); i++) {
                pathlist.add(listphoto.get(i).getCompressPath());
            }

            for (int i = 0; i < listyers.size(); i++) {
                htpathlist.add(listyers.get(i).getCompressPath());
            }

            if(zjlistimg.size()>0){
                pushzjimg();
            }else if(clientlistimg.size()>0){
                pushzjimguser();
            }else {
                if(pathlist.size()>0){
                    getpushpz();
                }else {
                    if(htpathlist.size()>0){
                        getpushht();
                    }else {
                        addsigns();
                    }
                }
            }
        }

    }

    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_jusign;
    }
}
