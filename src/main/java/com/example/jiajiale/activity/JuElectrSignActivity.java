/*
 * Collects the terms of a lease signing and submits them. Existing-lease data (isall true) or a
 * house summary plus the server's sign configuration fill the form first. onClick checks the
 * fields on submit, getleasetime asks the server about the term, and gonext parses the numbers.
 * gonext then starts a callback chain that uploads landlord ID images, tenant ID images and
 * voucher photos one at a time, gathering the returned ids into comma-separated strings. addsigns
 * fetches a bill preview and opens BillLookActivity with a SignBean; sub-screens report back
 * through onActivityResult request codes.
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
import com.example.jiajiale.bean.FdUserBean;
import com.example.jiajiale.bean.FurniBean;
import com.example.jiajiale.bean.HomeMessBean;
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

public class JuElectrSignActivity extends BaseActivity implements View.OnClickListener{
    /**
     * When true the form edits an existing lease read from the "leasebean" extra; when false it
     * signs a new lease for the "housemess" house and takes its defaults from the server
     * configuration.
     */
    private boolean isall = false;
    private TextView title;
    private LinearLayout beginlayout;
    private TextView begintime;
    private TimePickerView timePickerBuilder;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar selectedDate;
    private LinearLayout overlayout;
    private TextView overtime;
    private TextView pledgenum;
    /**
     * True while the deposit is a whole number of months: the rent watcher and the deposit popup
     * then derive yamoney as rent times monthdate; false means the deposit is typed by hand.
     */
    private boolean ismonth = false;
    private TextView paynum;
    private TextView monthtv;
    /**
     * Text snapshots of start date, end date, monthly rent and deposit taken when submit is
     * tapped; gonext parses monthpay and yacover, and addsigns sends the two dates as text.
     */
    private String begintrue, overtrue, monthpay,yacover;
    private LinearLayout addlayout, addslayout;
    private List<OthreMoneyBean> list;
    private int number = 0;
    private int getmoneytype=0;//费用收款方式 0未选择1现金,2支付宝转账,3微信转账,4银行转账,5Pos刷卡,6其他
    private TextView advancedtv;
    /**
     * Due-day mode sent to the server: 0 pays a number of days in advance (advancedtv), 1 on a day
     * of the month (monthtv), 2 on a day of the month from the third row (allsmonth).
     */
    private int changetype;
    /**
     * One of these is set at a time by the three due-day rows or by the loaded lease or
     * configuration; submit refuses when none is set, and gonext parses the text view of the one
     * that is set.
     */
    private boolean lefttrue = false, righttrue = false, bottontrue = false;
    private ImageView leftimg, rightimg,allsimg;
    private RoundImageView lookimg;
    private TextView renttv;
    private ImageView rentimg;
    private AlignTextView looktitle;
    private TextView looksize;
    private TextView lablerone, lablertwo, lablerthree;
    private TextView lookprice;
    private String houseimg, housetitle, housesize, houseprice;
    private String houselabel;
    private RecyclerView photorv, timerv;
    private PhotoAdapter adapter;
    private PhotoAllAdapter allbeanadapter;
    private List<PhotoAllBean> allbeanlist;
    private List<LocalMedia> listphoto;
    private EditText signremark;
    /**
     * Local paths of voucher photos still to upload, rebuilt by gonext on each submit and consumed
     * in order by getpushpz through pznumber.
     */
    private List<String> pathlist;
    private String htsubstring;
    /**
     * Bills gathered from the one-off rows (listbill) and the periodic rows (listbills) by
     * printData and printDatas; each list is sent as JSON to the preview request and inside the
     * SignBean.
     */
    private List<BillsBean> listbill,listbills;
    private SerchTimeAdapter timeAdapter;
    private TextView canceltv, successtv;
    private WheelView wheelView, wheelView2;
    /**
     * pledgelist holds day numbers 1 to 30 and pledgedate their "提前" labels for the due-day
     * pickers; cashlist and purelist feed the deposit-months and months-per-payment wheels and are
     * filled in showdata.
     */
    private List<String> pledgelist,pledgedate, cashlist,purelist;
    private PopupWindow window;
    /**
     * Two-level bill type names built from listtype: listone has the parent names and listtwo, at
     * the same index, the child names, so picker indices map straight back into listtype.
     */
    private List<List<String>> listtwo;
    private List<String> listone;
    private int buid;
    private float bumonty;
    private TextView allsmonth;
    private List<TypeBean> listtype;
    /**
     * aheadnum is the days-in-advance count and hdownnum the monthly due day; gonext sets the one
     * of the chosen mode and zeroes the other, and paynums is the months paid per instalment.
     */
    private int aheadnum, hdownnum, paynums;
    private LinearLayout signall;
    /**
     * pznumber is the index of the next voucher photo to upload and pzphoto collects their
     * returned ids, each followed by a comma; both are reset at each submit.
     */
    private int pznumber = 0;
    private int htnumber = 0;
    private String pzphoto = "", htphoto = "";
    private RelativeLayout furntv;
    /**
     * student2 is the furniture list received from the lease or configuration and handed back to
     * FurnitureActivity; furPushBean wraps the chosen public (C) and private (R) items and is sent
     * as JSON.
     */
    private FurniBean student2, furPushBean;//已选家具
    private FurnitrueDialogFragment popdialogFragment;
    private FurrentDialogFragment rentpopdialogFragment;
    private List<FurniBean.PublicBean> poppublic,publicX;
    private List<FurniBean.PrivateBean> popprivate,privateX;
    /**
     * listnet holds the delivery entries that are sent; oldnetbean keeps those loaded from the
     * lease and netBean the full list returned by FurnitureActivity.
     */
    private List<WriNetBean> listnet,oldnetbean,netBean;
    /**
     * iswrite marks delivery entries loaded from the lease, isfurnicheck a furniture list from the
     * lease or configuration, and ischeck a list picked in FurnitureActivity; together they decide
     * which extras the next furniture launch gets.
     */
    private boolean iswrite,isfurnicheck,ischeck;//是否点击家具
    private List<RentpopBean> rentlist;
    private boolean isrent = false;//租金包含
    private List<RentBean> aPublic;//带回来的公共费用数据
    /**
     * Count of included fees returned by CostActivity and passed back to it on the next launch; a
     * count of 0 restores the grey placeholder text.
     */
    private int checknum;
    private List<String> includelist;//租金包含
    /**
     * True while the included-fee list comes from the lease or configuration rather than
     * CostActivity; CostActivity then receives includelist and the rent_include_uneditable flag.
     */
    private boolean isinclude = false;
    /**
     * Fixed at 1 in initData and passed to the house-based term check in getleasetime.
     */
    private int sourse;
    /**
     * Picks which configuration request gethomeconfig sends and is carried into the SignBean.
     */
    private boolean isstatus;
    private long houseid, leaseoldid;//房源id、续租原合约id
    /**
     * The intent default of -1 means no source order: the payment fields stay null and
     * getleasetime uses the lease and house check instead of the order check.
     */
    private long orderid = -1; //原订单编号id
    private String merchtoken;
    private HomeMessBean homebean;
    private long leaseid;
    private LeaseBean leasebean;
    private FdUserBean landmess,clientmess;//房东、租客信息
    /**
     * Set when the lease already had vouchers, so gonext reads photos from allbeanlist, uploading
     * only entries with a local path, instead of from listphoto.
     */
    private boolean isnonth=false;//图片是否是编辑的旧图片不需要反复上传
    private String rentstring = "";//记录包含租金
    private String billtimes = "";
    private String landimg;//房东的信息回推
    private String cardphoto;//租客身份证、照片
    private String pzsubstring = "";//签约凭证图片
    private LoadProgressDialog dialog;
    //图片上传字段
    private List<PhotoAllBean> zjlistimg,clientlistimg;//房东、租客证件照片
    /**
     * Comma-terminated ids of voucher photos already on the server, built in gonext; they go in
     * front of the new upload ids, or, with no new photos, are trimmed and used alone.
     */
    private String oldcode;//不需要反复上传的图片的字段自动回填
    /**
     * Indices into zjlistimg and clientlistimg used by pushzjimg and pushzjimguser as they step
     * through the lists; gonext resets both to 0.
     */
    private int zjnumber = 0,zjnumberuser = 0;//记录推房东、租客图片的个数、
    /**
     * paysource, payoldleaseid and payorderid go to the bill preview request; without an order all
     * three are null, with one paysource is 1 and payorderid is the order id as text.
     */
    private Integer paysource;
    private String payoldleaseid,payorderid;
    private RelativeLayout fdsign_codelayout,fdsign_phonelayout;
    //紧急联系人
    private EditText urgentname, urgentphone;//紧急联系人姓名、手机号
    private TextView urgenttv;
    private String urgent;
    private List<String> urgentlist;
    //收款方式
    private EditText fdsign_bankname,fdsign_bankphone,fdsign_bankcode;//银行卡号
    private RelativeLayout sign_banklayout;
    private List<String> overlist;
    private TextView recetv;//收款方式
    private TextView sign_codeleft,sign_banktv,sign_nameleft;//账号合持卡人姓名
    /**
     * Accepted rent range, set only by a configuration with rent type 2; submit checks it only
     * when rent_max is above zero.
     */
    private double rent_max,rent_min;
    private boolean charge_uneditable,rent_include_uneditable;//控制页面显示
    private boolean furniture_list_uneditable; //家具配置是否可改
    //记录金额
    private float zujin,yajin;
    private List<ImagePushBean> pushimglist;
    @Override
    protected int initLayout() {
        return R.layout.activity_juelectrsign;
    }

    /**
     * Binds the views and routes every tappable row to onClick; yamoney, monthmonty and month are
     * bound here although they are declared further down the class.
     */
    @Override
    protected void initView() {
        LinearLayout leftlayout = findViewById(R.id.sign_back_bottom);
        title = findViewById(R.id.sign_title);
        beginlayout = findViewById(R.id.startime_layout);
        begintime = findViewById(R.id.sign_start_tv);
        overlayout = findViewById(R.id.signover_layout);
        overtime = findViewById(R.id.sign_over_tv);
        pledgenum = findViewById(R.id.sign_pledge_num);
        paynum = findViewById(R.id.sign_rentpay_num);
        monthtv = findViewById(R.id.sign_rentpay_tv);
        advancedtv = findViewById(R.id.sign_advance_tv);
        addlayout = findViewById(R.id.addbillidpreent_layout);
        TextView addbill = findViewById(R.id.electr_addbill_tv);
        TextView successtv = findViewById(R.id.sign_success);
        month = findViewById(R.id.sign_month);
        yamoney = findViewById(R.id.sign_yamoney);
        monthmonty = findViewById(R.id.sign_edy);
        leftimg = findViewById(R.id.sign_check_left);
        rightimg = findViewById(R.id.sign_check_right);
        lookimg = findViewById(R.id.cell_img);
        looktitle = findViewById(R.id.cell_xiaoq);
        looksize = findViewById(R.id.cell_mianji);
        lablerone = findViewById(R.id.cell_lablefirst);
        lablertwo = findViewById(R.id.cell_labelsecond);
        lablerthree =findViewById(R.id.cell_labelthird);
        lookprice = findViewById(R.id.cell_price);
        photorv = findViewById(R.id.sign_photorv);
        signremark = findViewById(R.id.sign_remark);
        timerv = findViewById(R.id.sing_seletime_rv);
        signall = findViewById(R.id.sign_all);
        furntv = findViewById(R.id.furn_tv_electrsign);
        RelativeLayout costlayout = findViewById(R.id.electrsign_cost_layout);
        renttv = findViewById(R.id.electr_rent_tv);
        rentimg = findViewById(R.id.rent_showimg);
        LinearLayout lefttruelayout = findViewById(R.id.left_truelayout);
        LinearLayout righttruelayout = findViewById(R.id.right_truelayout);
        LinearLayout alltruelayout = findViewById(R.id.all_truelayout);
        addslayout = findViewById(R.id.addbillidpreents_layout);
        allsimg = findViewById(R.id.sign_check_all);
        allsmonth = findViewById(R.id.sign_all_tv);
        TextView addbills = findViewById(R.id.electr_addbills_tv);
        RelativeLayout terlayout = findViewById(R.id.sign_urgent_terlayout);
        urgenttv = findViewById(R.id.sign_urgent_tv);
        urgentname = findViewById(R.id.sign_urgent_edit_name);
        urgentphone = findViewById(R.id.sign_urgent_edit_phone);
        RelativeLayout reclayout = findViewById(R.id.sign_rece_layout);
        recetv = findViewById(R.id.sign_rece_tv);
        sign_codeleft = findViewById(R.id.sign_code_left);
        sign_nameleft = findViewById(R.id.sign_name_left);
        fdsign_codelayout = findViewById(R.id.fdsign_code_payer_layout);
        sign_banklayout = findViewById(R.id.sign_bank_layout);
        fdsign_phonelayout = findViewById(R.id.fdsign_phone_payer_layout);
        sign_banktv = findViewById(R.id.sign_bank_tv);
        fdsign_bankname = findViewById(R.id.fdsign_payer_edit_name);
        fdsign_bankphone = findViewById(R.id.fdsign_phone_payer_edit_phone);
        fdsign_bankcode = findViewById(R.id.fdsign_code_payer_edit_phone);

        addbills.setOnClickListener(this);
        leftlayout.setOnClickListener(this);
        overlayout.setOnClickListener(this);
        beginlayout.setOnClickListener(this);
        pledgenum.setOnClickListener(this);
        paynum.setOnClickListener(this);
        addbill.setOnClickListener(this);
        successtv.setOnClickListener(this);
        furntv.setOnClickListener(this);
        costlayout.setOnClickListener(this);
        rentimg.setOnClickListener(this);
        lefttruelayout.setOnClickListener(this);
        righttruelayout.setOnClickListener(this);
        alltruelayout.setOnClickListener(this);
        terlayout.setOnClickListener(this);
        reclayout.setOnClickListener(this);
        sign_banklayout.setOnClickListener(this);
    }

    /**
     * Builds the lists and reads the intent, fills the form from the existing lease or the house
     * summary, then requests the configuration, wires the term presets and rent watcher, and loads
     * bill types.
     */
    @Override
    protected void initData() {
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

        overlist = new ArrayList<>();
        overlist.add("现金");
        overlist.add("支付宝转账");
        overlist.add("微信转账");
        overlist.add("银行转账");
        overlist.add("POS刷卡");
        overlist.add("其他");

        furPushBean = new FurniBean();
        // The "usermess" and "clientmess" extras must be present, because their image lists are
        // read right away.
        isall = getIntent().getBooleanExtra("isall", false);
        merchtoken = getIntent().getStringExtra("merchtoken");
        landmess = (FdUserBean) getIntent().getSerializableExtra("usermess");
        clientmess = (FdUserBean) getIntent().getSerializableExtra("clientmess");
        // The certificate image lists start empty and are replaced by the beans' lists when those
        // exist, so gonext can test size() without null checks.
        zjlistimg = new ArrayList<>();
        if (landmess.getPeopleimg()!=null)
            zjlistimg = landmess.getPeopleimg();
        clientlistimg=new ArrayList<>();
        if (clientmess.getPeopleimg()!=null)
            clientlistimg = clientmess.getPeopleimg();
        // With no "orderid" extra the default -1 clears the three payment fields; otherwise the
        // order id becomes payorderid and paysource stays 1.
        orderid = getIntent().getLongExtra("orderid",-1);
        sourse=1;
        paysource=1;
        if (orderid==-1){
            payoldleaseid=null;
            payorderid=null;
            paysource=null;
        }else {
            payoldleaseid=null;
            payorderid=String.valueOf(orderid);
        }

        pledgelist = new ArrayList<>();
        pledgedate = new ArrayList<>();
        cashlist = new ArrayList<>();
        purelist = new ArrayList<>();
        //时间
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        //设置时间范围
        startDate.set(2021, 0, 1);
        endDate.set(2026, 11, 31);
        // Editing path: every field is pre-filled from the LeaseBean, covering term, rent,
        // deposit, due day, furniture, delivery entries, included fees, remark, photos, bills,
        // payee and contact.
        if (isall) {
            leasebean = (LeaseBean) getIntent().getSerializableExtra("leasebean");
            leaseid = leasebean.getId();
            houseid = leasebean.getHouse().getId();
            Glide.with(this).load(leasebean.getHouse().getCover()).placeholder(R.drawable.image_loader).into(lookimg);
            looktitle.setText(leasebean.getHouse().getHouse_info_all());
            looksize.setText(leasebean.getHouse().getBuilt_up() + "m²" + "·" + leasebean.getHouse().getBedroom() + "室" + leasebean.getHouse().getLiving_room() + "厅" + leasebean.getHouse().getToilet() + "卫");
            lookprice.setText(leasebean.getHouse().getPrice() + "");
            if (!TextUtils.isEmpty(leasebean.getHouse().getLabel())) {
                // Labels are split on commas after removing spaces; only lists of one, two or
                // three labels are shown, revealing the second and third views as needed.
                List<String> listpic = Arrays.asList(leasebean.getHouse().getLabel().replace(" ", "").split(","));
                if (listpic.size() == 1) {
                    lablerone.setText(listpic.get(0));
                } else if (listpic.size() == 2) {
                    lablerone.setText(listpic.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(listpic.get(1));
                } else if (listpic.size() == 3) {
                    lablerone.setText(listpic.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(listpic.get(1));
                    lablerthree.setVisibility(View.VISIBLE);
                    lablerthree.setText(listpic.get(2));
                }
            }

            //月租金等
            begintime.setTextColor(Color.parseColor("#333333"));
            overtime.setTextColor(Color.parseColor("#333333"));
            begintime.setText(leasebean.getRent_begin());
            overtime.setText(leasebean.getRent_end());
            monthmonty.setText(leasebean.getRent_price()+"");
            // A mortgage of 0 means a hand-entered deposit; any other value becomes monthdate and
            // turns on rent-driven deposit calculation through ismonth.
            if (leasebean.getMortgage()==0) {
                pledgenum.setText("自填");
                monthdate = 0;
                yamoney.setEnabled(true);
            } else {
                pledgenum.setText(leasebean.getMortgage()+"");
                monthdate = leasebean.getMortgage();
                ismonth = true;
            }
            paynum.setText(leasebean.getPayfor_once()+"");
            yamoney.setText(leasebean.getMort_price()+"");
            // The charge type picks which due-day row is checked and which text shows the stored
            // number; the three flags and changetype mirror it for validation and gonext.
            if (leasebean.getCharge_type() == 0) {
                leftimg.setImageResource(R.drawable.check_sexpre);
                righttrue = false;
                lefttrue = true;
                bottontrue = false;
                changetype = 0;
                advancedtv.setText(leasebean.getCharge_beforeday()+"");
            } else if (leasebean.getCharge_type() == 1) {
                rightimg.setImageResource(R.drawable.check_sexpre);
                changetype = 1;
                lefttrue = false;
                righttrue = true;
                bottontrue = false;
                monthtv.setText(leasebean.getCharge_onmonthday()+"");
            }else if (leasebean.getCharge_type() == 2) {
                allsimg.setImageResource(R.drawable.check_sexpre);
                changetype = 2;
                lefttrue = false;
                righttrue = false;
                bottontrue = true;
                allsmonth.setText(leasebean.getCharge_onmonthday()+"");
            }

            // Public (C) and private (R) items are copied into poppublic and popprivate, which
            // furPushBean then wraps for submission.
            FurniBean furniture_list = leasebean.getFurniture_list();
            if (furniture_list!=null){
                isfurnicheck=true;
                student2 = furniture_list;
                if (student2.getC()!=null&&student2.getC().size()>0){
                    for (int i=0;i<student2.getC().size();i++){
                        poppublic.add(student2.getC().get(i));
                    }
                }
                furPushBean.setC(poppublic);
                if (student2.getR()!=null&&student2.getR().size()>0){
                    for (int i=0;i<student2.getR().size();i++){
                        popprivate.add(student2.getR().get(i));
                    }
                }
                furPushBean.setR(popprivate);
            }else {
                isfurnicheck=false;
            }

            // Delivery entries from the lease are kept as oldnetbean for FurnitureActivity and
            // copied into listnet for submission.
            List<WriNetBean> delivery=leasebean.delivery;
            if (delivery!=null&&delivery.size()>0){
                //网线有过填写
                iswrite=true;
                oldnetbean=delivery;
                listnet.addAll(delivery);
            }else {
                iswrite=false;
            }

            // Included fees are stored as one comma-separated string; each part becomes a
            // RentpopBean for the fee popup, and rentstring keeps the text unchanged for
            // submission.
            String rent_include = leasebean.getRent_include();
            if (!TextUtils.isEmpty(rent_include)){
                isinclude=true;
                includelist = Arrays.asList(rent_include.split(","));
                for (int i=0;i<includelist.size();i++){
                    rentlist.add(new RentpopBean("",includelist.get(i)));
                }
                rentstring = rent_include;
                renttv.setTextColor(Color.parseColor("#333333"));
                renttv.setText("包含了"+includelist.size()+"项费用");
                rentimg.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(leasebean.getRemark())){
                signremark.setText(leasebean.getRemark());
            }

            //图片
            List<LeaseBean.VouchersListBean> vouchers_list = leasebean.getVouchers_list();
            // With existing vouchers the grid shows server images through PhotoAllAdapter;
            // otherwise the plain picker grid is used, and isnonth records which one gonext must
            // read.
            if (vouchers_list!=null&&vouchers_list.size()>0){
               getphotodatas();
               isnonth=true;
            }else {
                getphotodata();
                isnonth=false;
            }
            //账单
            List<LeaseBean.BillsBean> bills = leasebean.getBills();
            // Each bill adds a row and then fills child i, which works because addViewItem appends
            // to addlayout. The hidden sign_visible text "100" marks an uneditable bill and "200"
            // an editable one; printData reads it back.
            if (bills!=null&&bills.size()>0){
               for (int i=0;i<bills.size();i++){
                   addViewItem(false);
                   View inflate = addlayout.getChildAt(i);
                   TextView billtv = inflate.findViewById(R.id.sign_billtv);
                   AmountEditText editmoney = inflate.findViewById(R.id.sign_billmoney_edit);
                   EditText editremark = inflate.findViewById(R.id.sign_billremark_edit);
                   TextView billid = inflate.findViewById(R.id.sign_billid);
                   TextView visible = inflate.findViewById(R.id.sign_visible);
                   if (bills.get(i).isUneditable()){
                       visible.setText("100");
                   }else {
                       visible.setText("200");
                   }
                   billtv.setText(bills.get(i).getBills_type_name());
                   billtv.setTextColor(Color.parseColor("#333333"));
                   billtv.setTag("true");
                   editmoney.setText(bills.get(i).getAmount()+"");
                   editremark.setText(bills.get(i).getRemark());
                   billid.setText(bills.get(i).getBills_type_id()+"");
               }
            }
            // Periodic bills fill addslayout the same way, one row per bill with the same
            // "100"/"200" marker.
            List<LeaseBean.BillsBean> periodic_bills = leasebean.getPeriodic_bills();
            if (periodic_bills!=null&&periodic_bills.size()>0){
                for (int i=0;i<periodic_bills.size();i++){
                    addViewItems(false);
                    View inflate = addslayout.getChildAt(i);
                    TextView billtv = inflate.findViewById(R.id.sign_billtv);
                    AmountEditText editmoney = inflate.findViewById(R.id.sign_billmoney_edit);
                    EditText editremark = inflate.findViewById(R.id.sign_billremark_edit);
                    TextView billid = inflate.findViewById(R.id.sign_billid);
                    TextView visible = inflate.findViewById(R.id.sign_visible);
                    if (periodic_bills.get(i).isUneditable()){
                        visible.setText("100");
                    }else {
                        visible.setText("200");
                    }
                    billtv.setText(periodic_bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    editmoney.setText(periodic_bills.get(i).getAmount()+"");
                    editremark.setText(periodic_bills.get(i).getRemark());
                    billid.setText(periodic_bills.get(i).getBills_type_id()+"");
                }
            }
            //收款方式
            getmoneytype=leasebean.payment_type;
            switch (leasebean.payment_type){
                //收款方式 0未选择1现金,2支付宝转账,3微信转账,4银行转账,5Pos刷卡,6其他
                case 1:
                    recetv.setText("现金");
                    sign_nameleft.setText("收款人姓名");
                    fdsign_phonelayout.setVisibility(View.VISIBLE);
                    fdsign_bankname.setText(leasebean.payee_name);
                    fdsign_bankphone.setText(leasebean.payee_phone);
                    fdsign_bankname.setTextColor(Color.parseColor("#333333"));
                    fdsign_bankphone.setTextColor(Color.parseColor("#333333"));
                    fdsign_codelayout.setVisibility(View.GONE);
                    sign_banklayout.setVisibility(View.GONE);
                    recetv.setTextColor(Color.parseColor("#333333"));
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
                    fdsign_bankcode.setTextColor(Color.parseColor("#333333"));
                    recetv.setTextColor(Color.parseColor("#333333"));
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
                    fdsign_bankcode.setTextColor(Color.parseColor("#333333"));
                    recetv.setTextColor(Color.parseColor("#333333"));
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

            //紧急联系人
            if (!TextUtils.isEmpty(leasebean.contact_relation)){
                urgenttv.setText(leasebean.contact_relation);
                urgenttv.setTextColor(Color.parseColor("#333333"));
            }
            urgentname.setText(leasebean.contact_name);
            urgentphone.setText(leasebean.contact_phone);
        } else {
            // New signing: only the house card is filled from the HomeMessBean, and the other
            // defaults arrive through showdata once the configuration returns. getHouseid must
            // parse as a long.
            homebean = (HomeMessBean) getIntent().getSerializableExtra("housemess");
            houseid = Long.parseLong(homebean.getHouseid());
            Glide.with(this).load(homebean.getCover()).placeholder(R.drawable.image_loader).into(lookimg);
            looktitle.setText(homebean.getTitle());
            looksize.setText(homebean.getSize());
            lookprice.setText(homebean.getPrice() + "");
            if (!TextUtils.isEmpty(homebean.getLable())) {
                List<String> listpic = Arrays.asList(homebean.getLable().replace(" ", "").split(","));
                if (listpic.size() == 1) {
                    lablerone.setText(listpic.get(0));
                } else if (listpic.size() == 2) {
                    lablerone.setText(listpic.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(listpic.get(1));
                } else if (listpic.size() == 3) {
                    lablerone.setText(listpic.get(0));
                    lablertwo.setVisibility(View.VISIBLE);
                    lablertwo.setText(listpic.get(1));
                    lablerthree.setVisibility(View.VISIBLE);
                    lablerthree.setText(listpic.get(2));
                }
            }
            //图片兼容
            getphotodata();
        }

        // Requested for both paths, since showdata also builds the deposit and payment wheel
        // options that the editing path needs.
        gethomeconfig();

        List<String> angentList = new ArrayList<>();
        angentList.add("1个月");
        angentList.add("3个月");
        angentList.add("6个月");
        angentList.add("一年");
        // Term presets at positions 0 to 3 add 1, 3, 6 or 12 months to the start date and write
        // the end date.
        timeAdapter = new SerchTimeAdapter(JuElectrSignActivity.this, angentList, false);
        timerv.setLayoutManager(new GridLayoutManager(JuElectrSignActivity.this, 4));
        timerv.addItemDecoration(new DisplayHorUtilst.SpacesItemDecoration());
        timerv.setAdapter(timeAdapter);
        timeAdapter.setOnItemClick(new SerchTimeAdapter.getOnItemClick() {
            @Override
            public void success(int id) {
                // A start view still showing its placeholder means no start date has been picked,
                // so no end date can be derived.
                String trim = begintime.getText().toString();
                if (trim.equals("开始日期")){
                    showToast("请先选择开始日期");
                }else {
                     // When Utils.dateAddMonth yields -02-28 from a start day other than 28, or a
                     // day other than 31 from a start on the 31st, that date is kept; otherwise
                     // one more call takes a day off. Substrings 5–7 and 8–10 are month and day of
                     // yyyy-MM-dd.
                     if (id==0){
                        try {
                            String onemonth = Utils.dateAddMonth(trim, 1, 0);
                            if (onemonth.substring(5,7).equals("02")&&onemonth.substring(8,10).equals("28")&&!trim.substring(8,10).equals("28")){
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(onemonth);
                            }else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (trim.substring(8,10).equals("31")&&!onemonth.substring(8,10).equals("31")){
                                    overtime.setText(onemonth);
                                }else {
                                    String fouronemonth = Utils.dateAddMonth(onemonth, 0, -1);
                                    overtime.setText(fouronemonth);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (id==1){
                        try {
                            String threemonth = Utils.dateAddMonth(trim, 3, 0);
                            if (threemonth.substring(5,7).equals("02")&&threemonth.substring(8,10).equals("28")&&!trim.substring(8,10).equals("28")){
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(threemonth);
                            }else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (trim.substring(8,10).equals("31")&&!threemonth.substring(8,10).equals("31")){
                                    overtime.setText(threemonth);
                                }else {
                                    String fallea = Utils.dateAddMonth(threemonth, 0, -1);
                                    overtime.setText(fallea);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (id==2){
                        try {
                            String sixmonths = Utils.dateAddMonth(trim, 6, 0);
                            if (sixmonths.substring(5,7).equals("02")&&sixmonths.substring(8,10).equals("28")&&!trim.substring(8,10).equals("28")){
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(sixmonths);
                            }else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (trim.substring(8,10).equals("31")&&!sixmonths.substring(8,10).equals("31")){
                                    overtime.setText(sixmonths);
                                }else {
                                    String lastsix = Utils.dateAddMonth(sixmonths, 0, -1);
                                    overtime.setText(lastsix);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (id==3){
                        try {
                            String oneyear = Utils.dateAddMonth(trim, 12, 0);
                            if (oneyear.substring(5,7).equals("02")&&oneyear.substring(8,10).equals("28")&&!trim.substring(8,10).equals("28")){
                                overtime.setTextColor(Color.parseColor("#333333"));
                                overtime.setText(oneyear);
                            }else {
                                overtime.setTextColor(Color.parseColor("#333333"));
                                if (trim.substring(8,10).equals("31")&&!oneyear.substring(8,10).equals("31")){
                                    overtime.setText(oneyear);
                                }else {
                                    String lastyear = Utils.dateAddMonth(oneyear, 0, -1);
                                    overtime.setText(lastyear);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Highlights the chosen preset; picking an end or start date by hand in the
                    // date picker clears this highlight.
                    timeAdapter.selectedItemPosition(id);
                    timeAdapter.notifyDataSetChanged();
                }
            }
        });

        // Thirty entries each, so due days run from 1 to 30 and advance days from "提前1" to "提前30".
        for (int i = 0; i < 30; i++) {
            pledgelist.add((i + 1)+"");
            pledgedate.add("提前" + (i + 1));
        }

        listtype = new ArrayList<>();
        // Loaded asynchronously; bill rows can open the type picker only after this has filled
        // listone and listtwo.
        gettypedata();

        //月租金改变
        monthmonty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only while the deposit is month-based, each rent edit recomputes it as rent
                // times monthdate: typing 1500 with 3 months gives "4500.0", and clearing the rent
                // sets "0".
                if (ismonth) {
                    String ks = s.toString();
                    if (!TextUtils.isEmpty(ks)) {
                        float v1 = Float.valueOf(ks) * monthdate;
                        yamoney.setText(v1 + "");
                    } else {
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
     * Fetches the sign configuration for houseid from one of two endpoints chosen by isstatus, the
     * first with an extra argument of 1; a non-null result goes to showdata, and a failure only
     * shows the message.
     */
    private void gethomeconfig() {
        if (isstatus) {
            RequestUtils.gethomeconfig(JuElectrSignActivity.this, new MyObserver<ConfigBean>(JuElectrSignActivity.this) {
                @Override
                public void onSuccess(ConfigBean bean) {
                    if (bean != null) {
                        showdata(bean);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, String.valueOf(houseid), 1);
        } else {
            RequestUtils.getPThomeconfig(JuElectrSignActivity.this, new MyObserver<ConfigBean>(JuElectrSignActivity.this) {
                @Override
                public void onSuccess(ConfigBean bean) {
                    if (bean != null) {
                        showdata(bean);
                    }
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            }, String.valueOf(houseid));
        }
    }

    /**
     * Applies the configuration: rent type 1 fixes and locks the rent, type 2 sets the accepted
     * range, and the deposit and payment wheels get their options. Bills, due day, furniture,
     * included fees and remark apply only to a new signing.
     */
    private void showdata(ConfigBean bean) {
        if (bean.getRent_type()==1){
            monthmonty.setText(bean.getRent_price()+"");
            monthmonty.setEnabled(false);
        }else if (bean.getRent_type()==2){
            rent_min = bean.getRent_min();
            rent_max=bean.getRent_max();
        }
        String mortgage = bean.getMortgage();//抵押押金月数
        // A configured list such as "0,1,2" becomes "自定义", "1", "2", where 0 stands for a
        // hand-entered deposit; with no configuration the wheel offers "自定义" and 1 to 12.
        if (!TextUtils.isEmpty(mortgage)){
            List<String> stringList = Arrays.asList(mortgage.split(","));
            for (int i=0;i<stringList.size();i++){
                if (stringList.get(i).equals("0")){
                    cashlist.add("自定义");
                }else {
                    cashlist.add(stringList.get(i));
                }
            }
        }else {
            for (int i=0;i<13;i++){
                if (i==0){
                    cashlist.add("自定义");
                }else {
                    cashlist.add(i+"");
                }
            }
        }
        String payfor_once = bean.getPayfor_once();//每次付款月数
        // Months per payment come from the comma-separated configuration value, or 1 to 12 when it
        // is empty.
        if (!TextUtils.isEmpty(payfor_once)){
            List<String> stringList = Arrays.asList(payfor_once.split(","));
            for (int i=0;i<stringList.size();i++){
                purelist.add(stringList.get(i));
            }
        }else {
            for (int i=0;i<12;i++){purelist.add((i+1)+"");}
        }
        //租金包含是否可以修改、交租时间是否可以修改、是否可以编辑备注
        rent_include_uneditable = bean.isRent_include_uneditable();
        //交租时间
        charge_uneditable = bean.isCharge_uneditable();
        // A locked remark keeps whatever text is set; for new signings that is the configured
        // remark below.
        if (bean.isRemark_uneditable()){
            signremark.setEnabled(false);
        }

        // An existing lease already filled these fields in initData, so the configuration only
        // supplies them for a new signing.
        if (!isall) {
            //账单
            List<ConfigBean.BillsBean> bills = bean.getBills();
            boolean bills_uneditable = bean.isBills_uneditable();
            // Configured bills are added like the lease ones, but here the uneditable flag also
            // locks the row's type, removal, amount and remark.
            if (bills != null && bills.size() > 0) {
                for (int i = 0; i < bills.size(); i++) {
                    addViewItem(bills_uneditable);
                    View inflate = addlayout.getChildAt(i);
                    TextView billtv = inflate.findViewById(R.id.sign_billtv);
                    AmountEditText editmoney = inflate.findViewById(R.id.sign_billmoney_edit);
                    EditText editremark = inflate.findViewById(R.id.sign_billremark_edit);
                    TextView billid = inflate.findViewById(R.id.sign_billid);
                    TextView visible = inflate.findViewById(R.id.sign_visible);
                    if (bills_uneditable){
                        visible.setText("100");
                    }else {
                        visible.setText("200");
                    }
                    billtv.setText(bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    if (bills_uneditable) {
                        editmoney.setEnabled(false);
                        editremark.setEnabled(false);
                    }
                    editmoney.setText(bills.get(i).getAmount() + "");
                    editremark.setText(bills.get(i).getRemark());
                    billid.setText(bills.get(i).getBills_type_id() + "");
                }
            }
            //周期账单
            List<ConfigBean.BillsBean> period_bills = bean.getPeriod_bills();
            boolean period_bills_uneditable = bean.isPeriod_bills_uneditable();
            // Periodic bills follow the same rules in addslayout, locked by their own uneditable
            // flag.
            if (period_bills!=null&&period_bills.size()>0){
                for (int i=0;i<period_bills.size();i++){
                    addViewItems(period_bills_uneditable);
                    View inflate = addslayout.getChildAt(i);
                    TextView billtv = inflate.findViewById(R.id.sign_billtv);
                    AmountEditText editmoney = inflate.findViewById(R.id.sign_billmoney_edit);
                    EditText editremark = inflate.findViewById(R.id.sign_billremark_edit);
                    TextView billid = inflate.findViewById(R.id.sign_billid);
                    TextView visible = inflate.findViewById(R.id.sign_visible);
                    if (period_bills_uneditable) {
                        visible.setText("100");
                    }else {
                        visible.setText("200");
                    }
                    billtv.setText(period_bills.get(i).getBills_type_name());
                    billtv.setTextColor(Color.parseColor("#333333"));
                    billtv.setTag("true");
                    if (period_bills_uneditable) {
                        editmoney.setEnabled(false);
                        editremark.setEnabled(false);
                    }
                    editmoney.setText(period_bills.get(i).getAmount() + "");
                    editremark.setText(period_bills.get(i).getRemark());
                    billid.setText(period_bills.get(i).getBills_type_id() + "");
                }
            }
            //交租时间
            if (bean.getCharge_type() == 0) {
                leftimg.setImageResource(R.drawable.check_sexpre);
                advancedtv.setText(bean.getCharge_beforeday()+"");
                righttrue = false;
                lefttrue = true;
                bottontrue = false;
                changetype = 0;
            }else if (bean.getCharge_type() == 1) {
                rightimg.setImageResource(R.drawable.check_sexpre);
                changetype = 1;
                lefttrue = false;
                righttrue = true;
                bottontrue = false;
                monthtv.setText(bean.getCharge_onmonthday()+"");
            }else if (bean.getCharge_type() == 2) {
                allsimg.setImageResource(R.drawable.check_sexpre);
                changetype = 2;
                lefttrue = false;
                righttrue = false;
                bottontrue = true;
                allsmonth.setText(bean.getCharge_onmonthday()+"");
            }

            // Configured furniture fills the same lists and flags as a lease's furniture list.
            FurniBean furniture_list = bean.getFurniture_list();
            if (furniture_list!=null){
                isfurnicheck=true;
                student2 = furniture_list;
                if (student2.getC()!=null&&student2.getC().size()>0){
                    for (int i=0;i<student2.getC().size();i++){
                        poppublic.add(student2.getC().get(i));
                    }
                }
                furPushBean.setC(poppublic);
                if (student2.getR()!=null&&student2.getR().size()>0){
                    for (int i=0;i<student2.getR().size();i++){
                        popprivate.add(student2.getR().get(i));
                    }
                }
                furPushBean.setR(popprivate);
            }else {
                isfurnicheck=false;
            }

            //租金包含
            includelist=new ArrayList<>();
            List<ConfigBean.RentIncludeBean> rent_include = bean.getRent_include();
            if (rent_include!=null&&rent_include.size()>0){
                isinclude=true;
                String include = "";
                for (int i=0;i<rent_include.size();i++){
                    includelist.add(rent_include.get(i).getText());
                    rentlist.add(new RentpopBean("",rent_include.get(i).getText()));
                    include = include + rent_include.get(i).getText()+",";
                    if (i==rent_include.size()-1)
                        include = include.substring(0,include.length()-1);
                }
                rentstring = include;
                renttv.setTextColor(Color.parseColor("#333333"));
                renttv.setText("包含了"+includelist.size()+"项费用");
                rentimg.setVisibility(View.VISIBLE);
            }

            String remark = bean.getRemark();
            if (!TextUtils.isEmpty(remark)){
                signremark.setText(remark);
            }
        }
    }

    /**
     * Loads bill types and builds listone and listtwo in listtype order, so picker indices in
     * getshowtype point straight into listtype; a failure is ignored and the lists keep their
     * earlier state.
     */
    private void gettypedata() {
        RequestUtils.getpaytype(JuElectrSignActivity.this, new BaseObserver<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> data) {
                listtype.addAll(data);
                listone = new ArrayList<>();
                listtwo = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    listone.add(data.get(i).getName());
                    List<String> pathListtwo = new ArrayList<>();
                    for (int j = 0; j < data.get(i).getChilds().size(); j++) {
                        pathListtwo.add(data.get(i).getChilds().get(j).getName());
                    }
                    listtwo.add(pathListtwo);
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
            }
        });
    }
    /**
     * Sets up the photo grid over listphoto: adding opens the picker with request code 1000,
     * delete removes by position, and a tap opens BigImageActivity at that position. The grid's
     * layout manager disables its own vertical scrolling.
     */
    private void getphotodata() {//上传图片
        adapter = new PhotoAdapter(JuElectrSignActivity.this, listphoto);
        photorv.setLayoutManager(new GridLayoutManager(JuElectrSignActivity.this, 3) {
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
                pickFromFile(listphoto, 1000);
            }

            @Override
            public void detele(int position) {
                listphoto.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void lookimg(int position) {
                Intent intent = new Intent(JuElectrSignActivity.this, BigImageActivity.class);
                intent.putExtra("leasename", "照片新增");
                intent.putExtra("images", (Serializable) listphoto);
                intent.putExtra("position", position);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }
    /**
     * Builds allbeanlist from the lease vouchers, pairing the i-th id of the comma-separated
     * vouchers string with the i-th file url. Entries with a blank local path count as already
     * uploaded; photos added here return under request code 9000.
     */
    private void getphotodatas() {
        allbeanlist=new ArrayList<>();
        List<LeaseBean.VouchersListBean> vouchers_list = leasebean.getVouchers_list();
        List<String> stringList = Arrays.asList(leasebean.getVouchers().split(","));
        for (int i=0;i<vouchers_list.size();i++){
            allbeanlist.add(new PhotoAllBean(stringList.get(i),vouchers_list.get(i).getFile_url(),""));
        }
        allbeanadapter = new PhotoAllAdapter(JuElectrSignActivity.this, allbeanlist);
        photorv.setLayoutManager(new GridLayoutManager(JuElectrSignActivity.this, 3) {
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
                pickFromFile(listphoto, 9000);
            }

            @Override
            public void detele(int position) {
                allbeanlist.remove(position);
                allbeanadapter.notifyDataSetChanged();
            }

            @Override
            public void lookbig(int position) {
                Intent intent = new Intent(JuElectrSignActivity.this,BigImageActivity.class);
                intent.putExtra("leasename","照片预览");
                intent.putExtra("images", (Serializable) allbeanlist);
                intent.putExtra("position",position);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
        });
    }
    /**
     * Opens a multi-select gallery with camera for up to nine compressed images saved under
     * Const.getImgPath(); list is passed as the preselection, and the result comes back in
     * onActivityResult under code.
     */
    private void pickFromFile(List<LocalMedia> list, int code) {
        PictureSelector.create(this)
                .openGallery(1)
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(2)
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
                .forResult(code);
    }

    /**
     * Handles every view registered in initView; bill rows and popups set their own listeners
     * elsewhere.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sign_back_bottom:
                finish();
                break;
            case R.id.startime_layout:
                // The second argument is the picker title, which showdata(TextView, String) also
                // uses to tell end-date picks from start-date picks.
                showdata(begintime, "租约开始日期");
                break;
            case R.id.signover_layout:
                showdata(overtime, "租约结束日期");
                break;
            case R.id.sign_pledge_num:
            case R.id.sign_rentpay_num:
                // Both popups need a valid rent first, because choosing a month count multiplies
                // monthks to get the deposit.
                monthks = monthmonty.getText().toString();
                if (TextUtils.isEmpty(monthks)) {
                    showToast("先输入月租金");
                } else if (Utils.isConformRules(monthks)) {
                    showyapop();
                } else showToast("月租金金额不符合规则");
                break;
            case R.id.electr_addbill_tv:
                // A new row is added only when the table is empty or its last row passes
                // getsuccess, so a new row waits until the last one is complete.
                if (addlayout.getChildCount() == 0) {
                    addViewItem(false);
                }else{
                    if (getsuccess(addlayout)) {
                        addViewItem(false);
                    }
                }
                break;
            case R.id.electr_addbills_tv:
                // Same rule for the periodic bill table.
                if (addslayout.getChildCount() == 0) {
                    addViewItems(false);
                } else {
                    if (getsuccess(addslayout)) {
                        addViewItems(false);
                    }
                }
                break;
            case R.id.sign_success:
                // Upload counters and id strings are reset and bill rows gathered, then the checks
                // run in order and stop at the first failure: dates, rent, rent range, deposit,
                // payment months, due-day mode and its value, contact phone. Passing all goes to
                // getleasetime.
                pznumber = 0;
                htnumber = 0;
                pzphoto = "";
                htphoto = "";
                begintrue = begintime.getText().toString();
                overtrue = overtime.getText().toString();
                monthpay = monthmonty.getText().toString();
                yacover = yamoney.getText().toString();
                printData();
                printDatas();
                if (begintrue.equals("开始日期") || overtrue.equals("结束日期")) {
                    showToast("租约起始不完整");
                } else if (TextUtils.isEmpty(monthpay)) {
                    showToast("请输入月租金额");
                } else if (rent_max > 0 && (Double.valueOf(monthpay) > rent_max || Double.valueOf(monthpay) < rent_min)) {
                    showToast("租金只能在" + rent_min + "--" + rent_max + "之间");
                } else if (TextUtils.isEmpty(yacover)) {
                    showToast("请输入押金");
                } else if (paynum.getText().toString().equals("-")) {
                    showToast("请选择付款月数");
                } else if ((!lefttrue && !righttrue && !bottontrue)) {
                    showToast("请选择付款日");
                } else if (lefttrue && advancedtv.getText().toString().equals("-")) {
                    showToast("请选择提前天数");
                } else if (righttrue && monthtv.getText().toString().equals("-")) {
                    showToast("请选择每月还款日期");
                } else if (bottontrue && allsmonth.getText().toString().equals("-")) {
                    showToast("请选择提前每月还款日期");
                } else if (!TextUtils.isEmpty(urgentphone.getText().toString()) && !Utils.isPhoneNumber(urgentphone.getText().toString())) {
                    showToast("请检查紧急联系人手机号");
                } else
                    getleasetime(begintrue, overtrue);
                break;
            // Each due-day row checks its own icon, clears the other two values to "-", sets its
            // flag and changetype, and opens the matching number picker; a locked configuration
            // only shows a toast.
            case R.id.left_truelayout:
                //交租方式重复点击变颜色
                if (!charge_uneditable){
                    leftimg.setImageResource(R.drawable.check_sexpre);
                    rightimg.setImageResource(R.drawable.check_sexnor);
                    allsimg.setImageResource(R.drawable.check_sexnor);
                    monthtv.setText("-");
                    allsmonth.setText("-");
                    lefttrue = true;
                    righttrue = false;
                    bottontrue = false;
                    changetype=0;
                    Utils.settitle(advancedtv, "提前还款天数", pledgedate, JuElectrSignActivity.this, "天");
                }else {
                    showToast("该项不可修改");
                }
                break;
            // Fixed monthly day mode, value chosen from pledgelist and shown with "号".
            case R.id.right_truelayout:
                //交租方式重复点击变颜色
                if (!charge_uneditable){
                    leftimg.setImageResource(R.drawable.check_sexnor);
                    rightimg.setImageResource(R.drawable.check_sexpre);
                    allsimg.setImageResource(R.drawable.check_sexnor);
                    advancedtv.setText("-");
                    allsmonth.setText("-");
                    righttrue = true;
                    lefttrue = false;
                    bottontrue = false;
                    changetype=1;
                    Utils.settitle(monthtv, "每月还款日期", pledgelist, JuElectrSignActivity.this, "号");
                }else {
                    showToast("该项不可修改");
                }
                break;
            // Third due-day mode, also choosing a day from pledgelist into allsmonth.
            case R.id.all_truelayout:
                //交租方式重复点击变颜色
                if (!charge_uneditable){
                    leftimg.setImageResource(R.drawable.check_sexnor);
                    rightimg.setImageResource(R.drawable.check_sexnor);
                    allsimg.setImageResource(R.drawable.check_sexpre);
                    advancedtv.setText("-");
                    monthtv.setText("-");
                    righttrue = false;
                    lefttrue = false;
                    bottontrue = true;
                    changetype=2;
                    Utils.settitle(allsmonth, "每月还款日期", pledgelist, JuElectrSignActivity.this, "号");
                }else {
                    showToast("该项不可修改");
                }
                break;
            // Passes the furniture state to FurnitureActivity: earlier delivery entries, the
            // loaded list, or the lists picked last time, depending on the three flags; the result
            // returns under code 2000.
            case R.id.furn_tv_electrsign:
                Intent intentfi = new Intent(JuElectrSignActivity.this, FurnitureActivity.class);
                intentfi.putExtra("isstatus", false);
                intentfi.putExtra("ischecks", ischeck);//是否手动选择过家具
                intentfi.putExtra("isfurnicheck", isfurnicheck);
                intentfi.putExtra("houseid", houseid);
                intentfi.putExtra("iswrite", iswrite);
                if (iswrite) {
                    intentfi.putExtra("writedata", (Serializable) oldnetbean);
                }
                if (isfurnicheck) {
                    intentfi.putExtra("ishasfui", student2);
                }
                if (ischeck) {
                    intentfi.putExtra("netbean", (Serializable) netBean);
                    intentfi.putExtra("publics", (Serializable) publicX);
                    intentfi.putExtra("privates", (Serializable) privateX);
                }
                startActivityForResult(intentfi, 2000);
                break;
            // CostActivity gets either the included fees from the lease or configuration or its
            // own earlier result, and returns under code 3000.
            case R.id.electrsign_cost_layout:
                Intent electrsign_intent = new Intent(JuElectrSignActivity.this, CostActivity.class);
                electrsign_intent.putExtra("isrent", isrent);
                electrsign_intent.putExtra("isinclude", isinclude);
                electrsign_intent.putExtra("merchtoken", merchtoken);
                electrsign_intent.putExtra("houseid", houseid);
                if (isinclude) {
                    electrsign_intent.putExtra("inclides", (Serializable) includelist);
                    electrsign_intent.putExtra("ismoneytrue", rent_include_uneditable);
                }
                if (isrent) {
                    electrsign_intent.putExtra("publics", (Serializable) aPublic);
                    electrsign_intent.putExtra("chenus", checknum);
                }
                startActivityForResult(electrsign_intent, 3000);
                break;
            // The fee popup is created once and reused, and only opens when rentlist has entries.
            case R.id.rent_showimg:
                //弹出包括租金费用对应数据
                if (rentlist!=null&&rentlist.size()>0){
                    FragmentTransaction supportFragmentManager2 = getSupportFragmentManager().beginTransaction();
                    supportFragmentManager2.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (rentpopdialogFragment == null) {
                        rentpopdialogFragment = new FurrentDialogFragment(JuElectrSignActivity.this,rentlist);
                        rentpopdialogFragment.show(supportFragmentManager2, "df");
                    } else {
                        rentpopdialogFragment.show(supportFragmentManager2, "df");
                    }
                }
                break;
            // The chosen bank name comes back under code 4000.
            case R.id.sign_bank_layout:
                Intent intent = new Intent(JuElectrSignActivity.this,BankSortActivity.class);
                startActivityForResult(intent,4000);
                break;
            // Relationship picker for the emergency contact, writing the chosen entry into
            // urgenttv.
            case R.id.sign_urgent_terlayout:
                Utils.settitle(urgenttv, "与承租人关系", urgentlist, JuElectrSignActivity.this, "");
                break;
            case R.id.sign_rece_layout:
                setovertitle();
                break;
        }
    }

    /**
     * Payee mode picker over overlist; getmoneytype becomes index plus one, so "银行转账" at index 3
     * gives code 4. Bank transfer shows card number, holder and bank, cash shows name and phone,
     * the rest name and account.
     */
    private void setovertitle() {
        OptionsPickerView pvcenter = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                recetv.setTextColor(Color.parseColor("#333333"));
                recetv.setText(overlist.get(options1));
                getmoneytype= options1+1;
                if (overlist.get(options1).equals("银行转账")){
                    sign_codeleft.setText("银行卡号");
                    sign_nameleft.setText("持卡姓名");
                    fdsign_codelayout.setVisibility(View.VISIBLE);
                    sign_banklayout.setVisibility(View.VISIBLE);
                    fdsign_phonelayout.setVisibility(View.GONE);
                }else if (overlist.get(options1).equals("现金")){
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
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("收款方式")//标题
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
        pvcenter.setPicker(overlist);
        pvcenter.show();
    }

    /**
     * 日期选择器
     *
     * @param view 显示所选日期的控件
     */
    private void showdata(TextView view, String title) {
        // Each confirm clears the preset highlight by selecting a position none of the four items
        // has. An end before the start, or a start after the end, is refused; while the other view
        // shows its placeholder, timeCompare cannot parse it and returns 0, so the date is
        // accepted.
        timePickerBuilder = new TimePickerBuilder(JuElectrSignActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE);
                String time = format.format(date);
                timeAdapter.selectedItemPosition(10);
                timeAdapter.notifyDataSetChanged();
                if (title.equals("租约结束日期")){
                    if (TextUtils.isEmpty(begintime.getText().toString())){
                        view.setTextColor(Color.parseColor("#333333"));
                        view.setText(time);
                    }else {
                        if (timeCompare(begintime.getText().toString(),time)==1){
                            showToast("结束日期不得早于开始日期");
                        }else {
                            view.setTextColor(Color.parseColor("#333333"));
                            view.setText(time);
                        }
                    }
                }else {
                    if (TextUtils.isEmpty(overtime.getText().toString())){
                        view.setTextColor(Color.parseColor("#333333"));
                        view.setText(time);
                    }else{
                        if (timeCompare(time,overtime.getText().toString())==1){
                            showToast("开始日期不得晚于结束日期");
                        }else {
                            view.setTextColor(Color.parseColor("#333333"));
                            view.setText(time);
                        }
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleText(title)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.0f)//Item高度
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)//是否显示为对话框样式
                .build();
        timePickerBuilder.show();
    }

    /**
     * Compares two yyyy-MM-dd strings: 1 when the end is earlier, 2 when equal, 3 when later, and
     * 0 when either fails to parse. For a start ending -05-01 and an end ending -04-30 of the same
     * year it returns 1.
     */
    public static int timeCompare(String startTime, String endTime) {
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateStart = sdf.parse(startTime);
            Date dateEnd = sdf.parse(endTime);
            if (dateEnd.getTime() < dateStart.getTime()) {
                i = 1;
            } else if (dateEnd.getTime() == dateStart.getTime()) {
                i = 2;
            } else if (dateEnd.getTime() > dateStart.getTime()) {
                i = 3;
            }
        } catch (Exception e) {

        }
        return i;
    }

    /**
     * 月租金输入、押金月数
     */
    private String monthks;
    /**
     * Deposit month count, 0 for a hand-entered deposit; it is the multiplier for the deposit and
     * is sent with the lease terms.
     */
    private int monthdate;

    /***
     * 添加一次性费用项
     */
    private void addViewItem(boolean isclick) {
        // Appends a one-off bill row to addlayout. Its type tag starts as "false" until a type is
        // picked; when isclick is true both the type picker and the remove button only show a
        // toast.
        View hotelEvaluateView = View.inflate(this, R.layout.addothermoney_layout, null);
        addlayout.addView(hotelEvaluateView);
        // The OthreMoneyBean entry is added alongside each row, while the bill values themselves
        // are read back from the row views by printData.
        list.add(new OthreMoneyBean(false, "", ""));
        LinearLayout layout = hotelEvaluateView.findViewById(R.id.sign_billlayout);
        TextView sign_billtv = hotelEvaluateView.findViewById(R.id.sign_billtv);
        TextView sign_billid = hotelEvaluateView.findViewById(R.id.sign_billid);

        ImageView closemoney = hotelEvaluateView.findViewById(R.id.sign_billdetail);
        sign_billtv.setTag("false");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isclick) {
                    if (listone.size() > 0 && listtwo.size() > 0) {
                        getshowtype(sign_billtv, sign_billid);
                    }
                } else {
                    showToast("该项不可操作");
                }
            }
        });
        closemoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isclick) {
                    addlayout.removeView(hotelEvaluateView);
                } else {
                    showToast("该项不可操作");
                }
            }
        });
    }

    /**
     * yamoney is the deposit input and monthmonty the monthly rent input; both are read at submit,
     * and the rent watcher and the deposit popup keep them in step.
     */
    private TextView month;
    private AmountEditText yamoney;
    private AmountEditText monthmonty;

    /**
     * Periodic-bill counterpart of addViewItem, working on addslayout with its own row layout and
     * the same locking rule.
     */
    private void addViewItems(boolean isclick) {
        View hotelEvaluateView = View.inflate(this, R.layout.addothermoneys_layout, null);
        addslayout.addView(hotelEvaluateView);
        list.add(new OthreMoneyBean(false, "", ""));
        LinearLayout layout = hotelEvaluateView.findViewById(R.id.sign_billlayouts);
        final TextView billtvs = hotelEvaluateView.findViewById(R.id.sign_billtv);
        final TextView billids = hotelEvaluateView.findViewById(R.id.sign_billid);
        ImageView closemoney = hotelEvaluateView.findViewById(R.id.sign_billdetail);
        billtvs.setTag("false");
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isclick) {
                    if (listone.size() > 0 && listtwo.size() > 0) {
                        getshowtype(billtvs, billids);
                    }
                } else {
                    showToast("该项不可操作");
                }
            }
        });
        closemoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isclick) {
                    addslayout.removeView(hotelEvaluateView);
                } else {
                    showToast("该项不可操作");
                }
            }
        });
    }

    /**
     * Rebuilds listbill from the one-off rows, skipping rows without a type id or an amount; the
     * hidden "100" marker becomes the uneditable flag. buid and bumonty are reused for each row.
     */
    private void printData() {
        listbill.clear();
        if (addlayout.getChildCount() > 0) {
            for (int i = 0; i < addlayout.getChildCount(); i++) {
                View view = addlayout.getChildAt(i);
                TextView billtv = view.findViewById(R.id.sign_billtv);
                TextView billid = view.findViewById(R.id.sign_billid);
                TextView visible = view.findViewById(R.id.sign_visible);
                String s = visible.getText().toString();
                boolean uneditable=false;
                if (s.equals("100")){
                    uneditable=true;
                }else {
                    uneditable=false;
                }
                AmountEditText billmoney = view.findViewById(R.id.sign_billmoney_edit);
                EditText editremark = view.findViewById(R.id.sign_billremark_edit);
                if (!TextUtils.isEmpty(billid.getText().toString()) && !TextUtils.isEmpty(billmoney.getText().toString())) {
                    buid = Integer.parseInt(billid.getText().toString());
                    bumonty = Float.parseFloat(billmoney.getText().toString());
                    listbill.add(new BillsBean(buid, bumonty, editremark.getText().toString(), billtv.getText().toString(),uneditable));
                }
            }
        }
    }

    /**
     * Periodic counterpart of printData, rebuilding listbills from addslayout with the same
     * skipping and marker rules.
     */
    private void printDatas() {
       listbills.clear();
        if (addslayout.getChildCount() > 0) {
            for (int i = 0; i < addslayout.getChildCount(); i++) {
                View view = addslayout.getChildAt(i);
                TextView billtv = view.findViewById(R.id.sign_billtv);
                TextView billid = view.findViewById(R.id.sign_billid);
                TextView visible = view.findViewById(R.id.sign_visible);
                String s = visible.getText().toString();
                boolean uneditable=false;
                if (s.equals("100")){
                    uneditable=true;
                }else {
                    uneditable=false;
                }
                AmountEditText billmoney = view.findViewById(R.id.sign_billmoney_edit);
                EditText editremark = view.findViewById(R.id.sign_billremark_edit);
                if (!TextUtils.isEmpty(billid.getText().toString()) && !TextUtils.isEmpty(billmoney.getText().toString())) {
                    buid = Integer.parseInt(billid.getText().toString());
                    bumonty = Float.parseFloat(billmoney.getText().toString());
                    listbills.add(new BillsBean(buid, bumonty, editremark.getText().toString(), billtv.getText().toString(),uneditable));
                }
            }
        }
    }

    /**
     * Checks only the last row of the given layout: a type must be picked (tag not "false"), an
     * amount entered, and that amount accepted by Utils.isConformRules. Callers must make sure the
     * layout has a child.
     */
    private boolean getsuccess(LinearLayout addlayout) {
        int childCount = addlayout.getChildCount();
        View view = addlayout.getChildAt(childCount - 1);
        TextView billtv = view.findViewById(R.id.sign_billtv);
        AmountEditText billmoney = view.findViewById(R.id.sign_billmoney_edit);
        String s = billmoney.getText().toString();
        if (billtv.getTag().equals("false")) {
            showToast("选择账单类型");
            return false;
        } else if (TextUtils.isEmpty(s)) {
            showToast("输入费用金额");
            return false;
        } else if (!Utils.isConformRules(s)) {
            showToast("输入金额不符合规则");
            return false;
        } else
            return true;
    }

    /**
     * Bottom popup with wheels for deposit months and months per payment. The window and wheels
     * are built on first use and reused, and the button listeners are set again each time. "自定义"
     * unlocks the deposit for typing; a number locks it and sets rent times months, so 2000 and 2
     * give "4000.0".
     */
    private void showyapop() {
        View inflate = LayoutInflater.from(JuElectrSignActivity.this).inflate(R.layout.cashpledge_layout, null, false);
        if (window == null) {
            canceltv = inflate.findViewById(R.id.cash_cancel_tv);
            successtv = inflate.findViewById(R.id.cash_ok_tv);
            wheelView = inflate.findViewById(R.id.wheelview);
            wheelView2 = inflate.findViewById(R.id.wheelview2);

            wheelView.setCyclic(false);
            wheelView2.setCyclic(false);
            wheelView.setAdapter(new ArrayWheelAdapter(cashlist));
            wheelView2.setAdapter(new ArrayWheelAdapter(purelist));
            int width = -1;
            // A width of -1 equals MATCH_PARENT, and the height is a third of the display height.
            int height = getWindowManager().getDefaultDisplay().getHeight()/3;
            window = new PopupWindow(inflate, width, height, true);
            window.setOutsideTouchable(false);
            window.setTouchable(true);
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setAnimationStyle(R.style.mypopwindow_anim_style);
            window.showAtLocation(signall, Gravity.BOTTOM, 0, 0);
        } else {
            window.showAtLocation(signall, Gravity.BOTTOM, 0, 0);
        }
        // Dims the activity while the popup shows; the dismiss listener below restores it.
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
                int ypmcpostion = wheelView.getCurrentItem();
                int yperecpostion = wheelView2.getCurrentItem();
                if (cashlist.get(ypmcpostion).equals("自定义")){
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
                    monthdate=Integer.valueOf(cashlist.get(ypmcpostion));
                    pledgenum.setText(cashlist.get(ypmcpostion));
                    yamoney.setEnabled(false);
                    float v1 = Float.valueOf(monthks) * monthdate;
                    yamoney.setText(v1 + "");
                }
                paynum.setText(purelist.get(yperecpostion));
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                light(1.0f);
            }
        });
    }

    /****
     * 调节窗口亮度
     *
     * @param f
     */
    public void light(float f) {
        // Sets the window alpha, 0.8 while the popup shows and 1.0 after it closes, with
        // FLAG_DIM_BEHIND added.
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(localLayoutParams);
    }

    /**
     * 返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with data is handled: 1000 replaces the new photos, 2000 brings
        // furniture, 3000 included fees, 8000 a finished signing, 4000 a bank and 9000 extra
        // photos for the voucher grid.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1000:
                    // The picker was preselected with listphoto, so its result is the whole
                    // selection and replaces the list.
                    listphoto.clear();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    listphoto.addAll(selectList);
                    adapter.notifyDataSetChanged();
                    break;
                // Switching to the picked furniture clears the loaded-list flags, so the next
                // launch sends publicX, privateX and netBean. Delivery entries need a value, and
                // items are kept only when their count C parses above 0, so a count of "0" drops
                // the item.
                case 2000:
                    if (resultCode == RESULT_OK) {
                        ischeck=true;
                        isfurnicheck=false;
                        iswrite=false;
                        poppublic.clear();
                        popprivate.clear();
                        listnet.clear();
                        publicX = (List<FurniBean.PublicBean>) data.getSerializableExtra("public");
                        privateX = (List<FurniBean.PrivateBean>) data.getSerializableExtra("private");
                        netBean = (List<WriNetBean>) data.getSerializableExtra("netbean");
                        for (int i=0;i<netBean.size();i++){
                            if (!TextUtils.isEmpty(netBean.get(i).getV())){
                                listnet.add(netBean.get(i));
                            }
                        }
                        for (int i = 0; i < publicX.size(); i++) {
                            if (!TextUtils.isEmpty(publicX.get(i).getC())&&Integer.valueOf(publicX.get(i).getC())>0) {
                                poppublic.add(publicX.get(i));
                            }
                        }
                        furPushBean.setC(poppublic);
                        for (int i = 0; i < privateX.size(); i++) {
                            if (!TextUtils.isEmpty(privateX.get(i).getC())&&Integer.valueOf(privateX.get(i).getC())>0) {
                                popprivate.add(privateX.get(i));
                            }
                        }
                        furPushBean.setR(popprivate);
                    }
                    break;
                // Included fees now come from CostActivity: rentlist and rentstring are rebuilt
                // from the checked entries, and isinclude is cleared.
                case 3000:
                    if (resultCode == RESULT_OK) {
                        isrent = true;
                        isinclude=false;
                        rentlist.clear();
                        rentstring="";
                        aPublic = (List<RentBean>) data.getSerializableExtra("public");
                        for (int i = 0; i < aPublic.size(); i++) {
                            if (aPublic.get(i).isIstrue()){
                                rentlist.add(new RentpopBean(aPublic.get(i).getId()+"",aPublic.get(i).getName()));
                                rentstring = rentstring + aPublic.get(i).getName()+",";
                            }
                            // The last comma is cut only once the final entry is reached and
                            // something was checked: checked A and B give "A,B".
                            if (i==aPublic.size()-1&&!TextUtils.isEmpty(rentstring)){
                                rentstring = rentstring.substring(0,rentstring.length()-1);
                            }
                        }
                        // The count falls back to -1 when missing; only 0 restores the placeholder
                        // and hides the popup icon.
                        checknum = data.getIntExtra("checknum",-1);
                        if (checknum == 0) {
                            renttv.setTextColor(Color.parseColor("#999999"));
                            renttv.setText("请选择房租包含费用");
                            rentimg.setVisibility(View.GONE);
                        } else {
                            renttv.setTextColor(Color.parseColor("#333333"));
                            renttv.setText("包含了"+checknum+"项费用");
                            rentimg.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // A RESULT_OK from the preview screen means the signing was finished there, so
                // this screen closes with RESULT_OK too.
                case 8000:
                    if (resultCode == RESULT_OK) {
                        setResult(RESULT_OK,new Intent());
                        finish();
                    }
                // BankSortActivity returns the bank name under "data_return", shown in sign_banktv
                // and later sent as the payee's bank.
                case 4000:
                    String stringExtra = data.getStringExtra("data_return");
                    sign_banktv.setTextColor(Color.parseColor("#333333"));
                    sign_banktv.setText(stringExtra);

                    break;
                // New photos are appended with only a local path, which gonext later takes as the
                // sign that they must be uploaded.
                case 9000:
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    for (int i=0;i<localMedias.size();i++){
                        allbeanlist.add(new PhotoAllBean("","",localMedias.get(i).getCompressPath()));
                    }
                    allbeanadapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /***
     * 账单类型
     */
    private void getshowtype(TextView billtv, TextView billid) {
        // Two-level bill type picker; the chosen child name goes to billtv with tag "true", and
        // that child's id from listtype goes to the hidden billid, which printData parses.
        OptionsPickerView pvcenter = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                billtv.setTextColor(Color.parseColor("#333333"));
                billtv.setText(listtwo.get(options1).get(option2));
                billtv.setTag("true");
                billid.setText(listtype.get(options1).getChilds().get(option2).getId() + "");
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("账单类型")//标题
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
        pvcenter.setPicker(listone, listtwo);
        pvcenter.show();
    }

    /**
     * Uploads voucher photos one by one from pznumber; each success adds its id and recurses.
     * After the last one the trailing comma is cut, oldcode goes in front when editing, and
     * addsigns runs: oldcode "a," with new ids "b,c," gives "a,b,c". A failure closes the progress
     * dialog.
     */
    private void getpushpz() {
        String imgpath = pathlist.get(pznumber);
        String imgcamerapath = imgpath;
        // Content URIs are converted to file paths by ImgUtil before building the File for upload.
        if (imgpath.contains("content://"))
            imgcamerapath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(imgpath), JuElectrSignActivity.this);
        RequestUtils.uploadimg(JuElectrSignActivity.this, new File(imgcamerapath), new BaseObserver<ImageBean>() {
            @Override
            public void onSuccess(ImageBean data) {
                pzphoto = pzphoto + data.id + ",";
                pznumber++;
                if (pznumber < pathlist.size()) {
                    getpushpz();
                } else {
                    pzsubstring = pzphoto.substring(0, pzphoto.length() - 1);
                    if (isall){
                        pzsubstring=oldcode+pzsubstring;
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

    /**
     * Sends the terms and bills for a bill preview, then opens BillLookActivity with the preview
     * list, a SignBean carrying the tenant, amounts, schedule, bill and furniture JSON, photo ids
     * and contact, and the payee fields; its result comes back as 8000.
     */
    private void addsigns() {
        Gson gson = new Gson();
        RequestUtils.billlooks(JuElectrSignActivity.this, new BaseObserver<List<BilllookBean>>() {
            @Override
            public void onSuccess(List<BilllookBean> data) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Intent intent = new Intent(JuElectrSignActivity.this, BillLookActivity.class);
                intent.putExtra("billlist", (Serializable) data);
                intent.putExtra("signtype", isall);
                // The SignBean takes all its fields in constructor order, so its order must match
                // the bean; listbill, listbills, furPushBean and listnet travel as JSON strings.
                intent.putExtra("allbean", new SignBean(isstatus, orderid, houseid, 1,
                        clientmess.getUsername(),clientmess.getPhone(),clientmess.getSex(), clientmess.getPapertype(),
                        clientmess.getPapercode(), clientmess.getState(),clientmess.getAddress(),
                        cardphoto,zujin, yajin,
                        monthdate, paynums, begintrue, overtrue,
                        gson.toJson(listbill),gson.toJson(listbills), changetype, aheadnum, hdownnum,
                        pzsubstring, htsubstring, signremark.getText().toString(), billtimes, rentstring, gson.toJson(furPushBean),leaseid,urgent,
                        urgentname.getText().toString(),urgentphone.getText().toString(),landimg,gson.toJson(listnet)));
                intent.putExtra("isrelet", false);//是否是续租、续约等
                intent.putExtra("leaseoldid", leaseoldid);
                intent.putExtra("isjj", true);
                intent.putExtra("landmess",landmess);
                //保存收款方式的数据
                intent.putExtra("moneytype",getmoneytype);//费用收款方式
                intent.putExtra("bankcode",fdsign_bankcode.getText().toString());//银行卡号
                intent.putExtra("bankname",fdsign_bankname.getText().toString());//收款方户名
                intent.putExtra("bankphone",fdsign_bankphone.getText().toString());//收款人手机号
                intent.putExtra("bankhang",sign_banktv.getText().toString());//银行行别
                // homebean is only set for a new signing, so the branch id is sent only then.
                if (!isall)
                    intent.putExtra("branchid",homebean.getBranchid());

                startActivityForResult(intent, 8000);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showToast(errorMsg);
            }
        }, zujin, yajin, monthdate, paynums, begintrue, overtrue, gson.toJson(listbill), gson.toJson(listbills),changetype, aheadnum, hdownnum,payoldleaseid,payorderid,paysource);
    }

    /**
     * Asks the server whether the term fits: without an order it checks by lease and house, with
     * one by order and lease. Success goes on to gonext.
     */
    private void getleasetime(String begintrue, String overtrue) {
        if (orderid==-1){
            //时间合理性校验
            RequestUtils.getleasetimes(JuElectrSignActivity.this, new MyObserver<Object>(JuElectrSignActivity.this) {
                @Override
                public void onSuccess(Object data) {
                    gonext();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    if (!TextUtils.isEmpty(errorMsg)){
                        // A failure message beginning with a fixed two-character prefix is a
                        // warning that setshow lets the user override; any other message is only
                        // shown as a toast.
                        String substring1 = errorMsg.substring(0, 2);
                        String substring2 = errorMsg.substring(2);
                        if (substring1.equals("小狼")){
                            setshow(substring2);
                        }else {
                            showToast(errorMsg);
                        }
                    }
                }
            }, leaseid, begintrue, overtrue,sourse,houseid);
        }else {
            RequestUtils.getleasetime(JuElectrSignActivity.this, new MyObserver<Object>(JuElectrSignActivity.this) {
                @Override
                public void onSuccess(Object data) {
                    gonext();
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    if (!TextUtils.isEmpty(errorMsg)){
                        String substring1 = errorMsg.substring(0, 2);
                        String substring2 = errorMsg.substring(2);
                        if (substring1.equals("小狼")){
                            setshow(substring2);
                        }else {
                            showToast(errorMsg);
                        }
                    }
                }
            }, orderid,leaseid, begintrue, overtrue,sourse);
        }
    }

    /**
     * Shows the warning text after the prefix; confirming continues to gonext anyway, while
     * cancelling resets both dates to their grey placeholders so the term has to be picked again.
     */
    private void setshow(String substring2) {
        PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setPromptText("提示",substring2);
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
     * Parses the validated texts into numbers and starts the upload chain. The order is landlord
     * images, tenant images, vouchers, then addsigns, each step starting the next from its last
     * callback.
     */
    private void gonext() {
        zujin = Float.parseFloat(monthpay);
        yajin = Float.parseFloat(yacover);
        paynums = Integer.parseInt(paynum.getText().toString());
        // Only the text of the chosen due-day mode is parsed and the other number is 0: a due day
        // of "5" in fixed-day mode gives aheadnum 0 and hdownnum 5.
        if (lefttrue) {
            aheadnum = Integer.parseInt(advancedtv.getText().toString());
            hdownnum = 0;
        } else if (righttrue) {
            aheadnum = 0;
            hdownnum = Integer.parseInt(monthtv.getText().toString());
        } else if (bottontrue){
            aheadnum = 0;
            hdownnum = Integer.parseInt(allsmonth.getText().toString());
        }
        // urgent stays unset while the relation view still shows its placeholder.
        if (!urgenttv.getText().toString().equals("请选择与承租人关系")) {
            urgent = urgenttv.getText().toString();
        }
        // Payee fields the chosen mode does not use are cleared, and a mode missing a required
        // field falls back to 0 with its fields cleared. Cash needs name and phone, bank transfer
        // name, card number and bank, and the others name and account.
        switch (getmoneytype){
            case 0:
                //请选择收款方式
                fdsign_bankcode.getText().clear();
                fdsign_bankname.getText().clear();
                fdsign_bankphone.getText().clear();
                sign_banktv.setText("");
                break;
            case 1:
                //现金收款方式
                if (TextUtils.isEmpty(fdsign_bankname.getText().toString())||TextUtils.isEmpty(fdsign_bankphone.getText().toString())){
                    fdsign_bankname.getText().clear();
                    fdsign_bankphone.getText().clear();
                    getmoneytype=0;
                }
                fdsign_bankcode.getText().clear();
                sign_banktv.setText("");
                break;
            case 2:
            case 3:
            case 5:
            case 6:
                //支付宝、微信、Pos刷卡、其他
                if (TextUtils.isEmpty(fdsign_bankcode.getText().toString())||TextUtils.isEmpty(fdsign_bankname.getText().toString())){
                    fdsign_bankname.getText().clear();
                    fdsign_bankcode.getText().clear();
                    getmoneytype=0;
                }
                fdsign_bankphone.getText().clear();
                sign_banktv.setText("");
                break;
            case 4:
                //银行卡
                if (TextUtils.isEmpty(fdsign_bankcode.getText().toString())||TextUtils.isEmpty(fdsign_bankname.getText().toString())||TextUtils.isEmpty(sign_banktv.getText().toString())){
                    fdsign_bankname.getText().clear();
                    fdsign_bankcode.getText().clear();
                    sign_banktv.setText("");
                    getmoneytype=0;
                }
                fdsign_bankphone.getText().clear();
                break;
        }

        // The progress dialog is created once and reused; the upload steps and addsigns close it
        // when they end.
        if (dialog == null) {
            dialog = new LoadProgressDialog(JuElectrSignActivity.this, "提交中...");
            dialog.show();
        } else {
            dialog.show();
        }
        // Upload state is reset before the path list is built, so a repeated submit starts the
        // chain from scratch.
        pathlist.clear();
        landimg = "";
        cardphoto="";//租客身份证、照片
        zjnumber=0;
        zjnumberuser=0;
        // When editing with server vouchers, entries with a local path are queued for upload and
        // the others' ids go into oldcode; otherwise every picked photo is queued by its
        // compressed path.
        if (isall){
            oldcode="";
            if (isnonth){
                if (allbeanlist!=null&&allbeanlist.size()>0){
                    for (int i=0;i<allbeanlist.size();i++){
                        if (!TextUtils.isEmpty(allbeanlist.get(i).getImgpath())){
                            pathlist.add(allbeanlist.get(i).getImgpath());
                        }else {
                            oldcode = oldcode +allbeanlist.get(i).getCode()+",";
                        }
                    }
                }
            }else {
                for (int i=0;i<listphoto.size();i++){
                    pathlist.add(listphoto.get(i).getCompressPath());
                }
            }

            // The first non-empty stage starts the chain; with nothing to upload, the stored
            // voucher ids alone become pzsubstring before addsigns.
            if (zjlistimg.size()>0)
                pushzjimg();
            else if (clientlistimg.size()>0)
                pushzjimguser();
            else if (pathlist.size()>0)
                getpushpz();
            else {
                if (!TextUtils.isEmpty(oldcode))
                    pzsubstring=oldcode.substring(0,oldcode.length()-1);
                addsigns();
            }
        }else {
            // A new signing has no stored vouchers, so every picked photo is queued and the chain
            // starts at its first non-empty stage.
            for (int i=0;i<listphoto.size();i++){
                pathlist.add(listphoto.get(i).getCompressPath());
            }
            if (zjlistimg.size()>0)
                pushzjimg();
            else if (clientlistimg.size()>0)
                pushzjimguser();
            else if (pathlist.size()>0)
                getpushpz();
            else
                addsigns();
        }
    }

    /**
     * Walks zjlistimg from zjnumber: entries without a local path reuse their stored code, and the
     * others are uploaded for a new id. After the last entry the trailing comma is cut from
     * landimg and the chain goes to tenant images, vouchers or addsigns, whichever comes first
     * with work.
     */
    private void pushzjimg() {
        // A blank local path marks an image already on the server, so its code is reused and
        // nothing is uploaded.
        if (TextUtils.isEmpty(zjlistimg.get(zjnumber).getImgpath())){
            landimg = landimg + zjlistimg.get(zjnumber).getCode()+",";
            zjnumber++;
            if (zjnumber<zjlistimg.size()){
                pushzjimg();
            }else {
                landimg = landimg.substring(0,landimg.length()-1);
                if (clientlistimg.size()>0){
                    pushzjimguser();
                }else {
                    if (isall){
                        if (pathlist.size()>0){
                            getpushpz();
                        }else {
                            if (!TextUtils.isEmpty(oldcode)){
                                pzsubstring=oldcode.substring(0,oldcode.length()-1);
                            }
                            addsigns();
                        }
                    }else {
                        if (pathlist.size()>0){
                            getpushpz();
                        }else
                           addsigns();
                    }
                }
            }
        }else {
            String imgpath = zjlistimg.get(zjnumber).getImgpath();
            String imgcamerapath = imgpath;
            if (imgpath.contains("content://"))
                imgcamerapath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(imgpath), this);
            // An upload success adds its id and either recurses to the next image or, after the
            // last, runs the same hand-off as the no-upload branch above.
            RequestUtils.uploadimg(JuElectrSignActivity.this, new File(imgcamerapath), new BaseObserver<ImageBean>() {
                @Override
                public void onSuccess(ImageBean data) {
                    zjnumber=zjnumber+1;
                    landimg = landimg + data.id +",";
                    if (zjnumber<zjlistimg.size()){
                        pushzjimg();
                    }else {
                        landimg = landimg.substring(0,landimg.length()-1);
                        if (clientlistimg.size()>0){
                            pushzjimguser();
                        }else {
                            if (isall){
                                if (pathlist.size()>0){
                                    getpushpz();
                                }else {
                                    if (!TextUtils.isEmpty(oldcode)){
                                        pzsubstring=oldcode.substring(0,oldcode.length()-1);
                                    }
                                    addsigns();
                                }
                            }else {
                                if (pathlist.size()>0){
                                    getpushpz();
                                }else
                                    addsigns();
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Throwable e, String errorMsg) {
                }
            });
        }
    }
    /**
     * Tenant counterpart of pushzjimg over clientlistimg, collecting ids into cardphoto; when done
     * it goes to voucher upload or straight to addsigns.
     */
    private void pushzjimguser() {
        if (TextUtils.isEmpty(clientlistimg.get(zjnumberuser).getImgpath())){
            cardphoto = cardphoto + clientlistimg.get(zjnumberuser).getCode()+",";
            zjnumberuser++;
            if (zjnumberuser<clientlistimg.size()){
                pushzjimguser();
            }else {
                cardphoto = cardphoto.substring(0,cardphoto.length()-1);
                // When editing with no new vouchers, the stored ids in oldcode are trimmed into
                // pzsubstring before addsigns.
                if (isall){
                    if (pathlist.size()>0){
                         getpushpz();
                    }else {
                        if (!TextUtils.isEmpty(oldcode)){
                            pzsubstring=oldcode.substring(0,oldcode.length()-1);
                        }
                        addsigns();
                    }
                }else {
                    if (pathlist.size()>0){
                        getpushpz();
                    }else
                        addsigns();
                }
            }
        }else {
            String imgpath = clientlistimg.get(zjnumberuser).getImgpath();
            String imgcamerapath = imgpath;
            if (imgpath.contains("content://"))
                imgcamerapath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(imgpath), this);
            RequestUtils.uploadimg(JuElectrSignActivity.this, new File(imgcamerapath), new BaseObserver<ImageBean>() {
                @Override
                public void onSuccess(ImageBean data) {
                    zjnumberuser=zjnumberuser+1;
                    cardphoto = cardphoto + data.id+",";
                    if (zjnumberuser<clientlistimg.size()){
                        pushzjimguser();
                    }else {
                        cardphoto = cardphoto.substring(0,cardphoto.length()-1);
                        if (isall){
                            if (pathlist.size()>0){
                                getpushpz();
                            }else {
                                if (!TextUtils.isEmpty(oldcode)){
                                    pzsubstring=oldcode.substring(0,oldcode.length()-1);
                                }
                                addsigns();
                            }
                        }else {
                            if (pathlist.size()>0){
                                getpushpz();
                            }else
                                addsigns();
                        }
                    }
                }
                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            });
        }
    }

}
