package com.example.jiajiale.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.adapter.BillPhotoAdapter;
import com.example.jiajiale.adapter.RecordAdapter;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.BillDetailBean;
import com.example.jiajiale.bean.PayMoneyBean;
import com.example.jiajiale.dialog.BankDialogFragment;
import com.example.jiajiale.dialog.PayTypeDialogFragment;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;
import com.example.jiajiale.utils.Const;
import com.example.jiajiale.utils.ConstantApp;
import com.example.jiajiale.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.io.Serializable;
import java.util.List;

/**
 * Handles clicks for four views itself: back closes the screen, two views start the full-payment
 * flow and one starts the partial one.
 */
public class BillDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bill id from the "billid" extra, -1 when absent. Detail requests send it as a long; payment
     * requests send it as a decimal string.
     */
    private long billid;
    private TextView title,pricetype,pricetv,paytype,paytime,topremarktv,creattime,fromname,payname,moneytv,yhmoney,yhremark,splitmoney,splitallmoney,portionlayout
    ,allmoneytv,timequantum,nofpay,billmess;
    private RecyclerView photorv,recordrv;
    private LinearLayout splitonelayout,photolayout;
    private RelativeLayout bottonlayout,yhlayout,splittwolayout,recordrvlayout;
    /**
     * Latest bank-card dialog created by getShowPay; getGoPay closes it after a successful
     * payment.
     */
    private BankDialogFragment dialogFragment;
    /**
     * Payment-method dialog from the latest amount fetch, replaced on each fetch. Where it is
     * dismissed depends on the path taken: the island full-payment callback, the bank helpers, or
     * the partial WeChat and alipays success handlers.
     */
    private PayTypeDialogFragment payDialogFragment;
    private Intent intent;
    /**
     * ispays gates the bottom pay layout together with the bill's can_pay. island selects the
     * endpoint family for every request. islight is read only when island is true, where it picks
     * between the two land detail endpoints.
     */
    private boolean ispays,island,islight;

    @Override
    protected int initLayout() {
        return R.layout.activity_bill_detail;
    }

    @Override
    protected void initView() {
        // Kept local because only its click listener is needed; all_pay_layout below is handled
        // the same way.
        LinearLayout back = findViewById(R.id.back_layout);
        title = findViewById(R.id.commen_title_tv);

        pricetype = findViewById(R.id.billdetail_type_tv);
        pricetv = findViewById(R.id.billdetail_price_tv);
        paytype = findViewById(R.id.billdetail_paytype_tv);
        paytime = findViewById(R.id.billdetail_time_tv);
        topremarktv = findViewById(R.id.billdetail_topremark_tv);
        creattime = findViewById(R.id.billdetail_creattime_tv);
        fromname = findViewById(R.id.billdetail_fromname_tv);
        payname = findViewById(R.id.billdetail_payname_tv);
        moneytv = findViewById(R.id.billdetail_money_tv);
        yhlayout = findViewById(R.id.billdetail_yhmoney_layout);
        yhmoney = findViewById(R.id.billdetail_yhmoney_tv);
        yhremark = findViewById(R.id.billdetail_yhreamrk_tv);
        splitonelayout = findViewById(R.id.billdetail_split_yes);
        splittwolayout = findViewById(R.id.billdetail_split_no);
        splitmoney = findViewById(R.id.split_yes_money);
        splitallmoney = findViewById(R.id.splie_allmoney_tv);
        portionlayout = findViewById(R.id.billdetail_portion_layout);
        allmoneytv = findViewById(R.id.mybill_allmoney_tv);
        photolayout = findViewById(R.id.billdetail_photo_layout);
        photorv = findViewById(R.id.billdetail_photo_rv);
        recordrv = findViewById(R.id.billdetail_log_rv);
        recordrvlayout = findViewById(R.id.billdetail_log_layout);
        bottonlayout = findViewById(R.id.billdetail_split_layout);
        timequantum = findViewById(R.id.bill_timequantum);
        nofpay = findViewById(R.id.bill_nof_pay);
        LinearLayout all_pay_layout = findViewById(R.id.all_pay_layout);
        billmess = findViewById(R.id.bill_mess);

        // bill_nof_pay and all_pay_layout both lead to getpaymess, while split_yes_money leads to
        // getpaypart.
        back.setOnClickListener(this);
        nofpay.setOnClickListener(this);
        splitmoney.setOnClickListener(this);
        all_pay_layout.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        title.setText("账单详情");
        // The extras default to -1 and false. A launch without them requests bill -1 through the
        // non-island endpoint and always hides the bottom pay layout.
        billid = getIntent().getLongExtra("billid",-1);
        ispays = getIntent().getBooleanExtra("ispays",false);
        island = getIntent().getBooleanExtra("island",false);
        islight = getIntent().getBooleanExtra("islight",false);
        // Must run after the extras are read, because getdetail branches on island and islight and
        // sends billid.
        getdetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_layout:
                finish();
                break;
            case R.id.bill_nof_pay:
                // Each pay handler proceeds only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()){
                    getpaymess();
                }
                break;
            case R.id.split_yes_money:
                if (Utils.isFastClick()){
                    getpaypart();
                }
                break;
            case R.id.all_pay_layout:
                if (Utils.isFastClick()){
                    getpaymess();
                }
                break;
        }
    }

    /**
     * Chooses the endpoint from the flags: island with islight uses getlandbilldetail, island
     * alone uses landbilldetail, and anything else uses getbilldetail. Every success goes through
     * givedata and every failure toasts the server message. getGoPay and onResume also call it, so
     * givedata runs again over views that already hold data.
     */
    private void getdetail() {
        if (island) {
            if (islight){
                RequestUtils.getlandbilldetail(this, new MyObserver<BillDetailBean>(this) {
                    @Override
                    public void onSuccess(BillDetailBean data) {
                        givedata(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                },billid);
            }else {
                RequestUtils.landbilldetail(this, new MyObserver<BillDetailBean>(this) {
                    @Override
                    public void onSuccess(BillDetailBean data) {
                        givedata(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                },billid);
            }
        }else {
            RequestUtils.getbilldetail(this, new MyObserver<BillDetailBean>(this) {
                @Override
                public void onSuccess(BillDetailBean data) {
                    givedata(data);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },billid);
        }

    }

    /**
     * Fills the views from one bill. Optional rows (remark, period, discount, discount remark,
     * records, vouchers) are only ever switched to VISIBLE here, so each one's layout default
     * decides what shows when its field is empty.
     */
    private void givedata(BillDetailBean data) {

        pricetype.setText(data.bills_type_name);

        // The +"" turns the value into text for setText; for example, actual_amount 1200 displays
        // as "1200".
        pricetv.setText(data.actual_amount+"");

        if (!TextUtils.isEmpty(data.remark)){
            topremarktv.setVisibility(View.VISIBLE);
            topremarktv.setText("备注:"+data.remark);
        }
        // The period row needs a non-empty start. The end is concatenated as is, so a null end
        // prints as "null" inside the brackets.
        if (data.bills_start!=null&&!TextUtils.isEmpty(data.bills_start)){
            timequantum.setVisibility(View.VISIBLE);
            timequantum.setText("("+data.bills_start+"至"+data.bills_end+")");
        }
        // By default this shows the due date or hides the row. The status 1 branch below may
        // overwrite it with the collection time or hide it.
        if (!TextUtils.isEmpty(data.defray_time)){
            paytime.setText("请于"+data.defray_time+"日前完成支付");
        }else {
            paytime.setVisibility(View.GONE);
        }


        // Status codes 0 to 3 each set a label. Any other value leaves the label at its layout
        // default.
        if (data.status == 0){
            paytype.setText("未付款");
        }else if (data.status == 1){
            if (!TextUtils.isEmpty(data.collect_time)){
                paytime.setVisibility(View.VISIBLE);
                paytime.setText("付款时间为:"+data.collect_time);
            }else {
                paytime.setVisibility(View.GONE);
            }

            // For a settled bill the label depends on can_pay, the same flag that gates the pay
            // layout further down.
            if (data.can_pay){
                paytype.setText("已收款");
            }else {
                paytype.setText("已付款");
            }
            // The visibility set here, and the one set for status 3, is reassigned by the can_pay
            // check below.
            bottonlayout.setVisibility(View.GONE);
        }else if (data.status == 2){
            paytype.setText("已欠款");
        }else if (data.status == 3){
            paytype.setText("已作废");
            bottonlayout.setVisibility(View.GONE);
        }

        creattime.setText(data.create_time);
        fromname.setText(data.payee);
        payname.setText(data.payer);
        moneytv.setText(""+data.amount);
        // The discount row appears only for a positive amount; zero or below keeps the layout
        // default.
        if (data.discount_amount>0){
            yhlayout.setVisibility(View.VISIBLE);
            yhmoney.setText(""+data.discount_amount);
            if (!TextUtils.isEmpty(data.discount_remark)){
                yhremark.setVisibility(View.VISIBLE);
                yhremark.setText("备注:"+data.discount_remark);
            }
        }
        // Records make both portionlayout and the record list visible. With null or empty records,
        // neither view is touched.
        List<BillDetailBean.PaysLog> data2 = data.write_off_list;
        if (data2!=null&&data2.size()>0){
            portionlayout.setVisibility(View.VISIBLE);
            recordrvlayout.setVisibility(View.VISIBLE);
            RecordAdapter recordAdapter = new RecordAdapter(this, data2);
            // Vertical scrolling is turned off so the list does not scroll by itself.
            recordrv.setLayoutManager(new LinearLayoutManager(this){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            recordrv.setAdapter(recordAdapter);
        }
        // Runs after the status branch, so can_pay together with the ispays extra decides the pay
        // layout's final visibility for every status.
        if (data.can_pay&&ispays){
            bottonlayout.setVisibility(View.VISIBLE);
        }else {
            bottonlayout.setVisibility(View.GONE);
        }
        // A positive split_amount shows the partial-payment layout, and its button text embeds the
        // amount: split_amount 300 gives "支付300元". Otherwise the full-payment layout shows
        // actual_amount.
        if (data.split_amount>0){
            splitonelayout.setVisibility(View.VISIBLE);
            splitmoney.setText("支付"+data.split_amount+"元");
            splitallmoney.setText(data.actual_amount+"元");
        }else {
            splittwolayout.setVisibility(View.VISIBLE);
            allmoneytv.setText(data.actual_amount);
        }

        // This one list feeds the three-column grid and, on a tap, the viewer's "images" extra.
        // The clicked position therefore indexes into the same list the viewer receives.
        List pzlist = data.vouchers_list;
        if (pzlist!=null&&pzlist.size()>0){
            photolayout.setVisibility(View.VISIBLE);
            BillPhotoAdapter adapter = new BillPhotoAdapter(this,pzlist);
            // Three columns with vertical scrolling off, matching the record list above.
            photorv.setLayoutManager(new GridLayoutManager(this,3){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            photorv.setAdapter(adapter);

            adapter.setItemClick(new BillPhotoAdapter.getItemClick() {
                @Override
                public void position(int position) {
                    Intent intent = new Intent(BillDetailActivity.this, BigImageActivity.class);
                    intent.putExtra("leasename","账单凭证");
                    // The cast throws at run time unless the list's actual class implements
                    // Serializable.
                    intent.putExtra("images", (Serializable) pzlist);
                    intent.putExtra("position",position);
                    startActivity(intent);
                    // Passing 0, 0 turns off the transition animation for the viewer.
                    overridePendingTransition(0,0);
                }
            });
        }

    }

    /**
     * Full-payment flow. It fetches the amount summary with getpaymoneyland for island bills or
     * getpaymoney otherwise, then shows PayTypeDialogFragment with the total, company and fee
     * strings. The label the dialog reports selects gobankpay, goWXpay or goZFBpay; an unmatched
     * label does nothing.
     */
    private void getpaymess() {
        if (island){
            RequestUtils.getpaymoneyland(this, new MyObserver<PayMoneyBean>(this) {
                @Override
                public void onSuccess(PayMoneyBean data) {
                    // A new dialog is created on each successful fetch, replacing the earlier
                    // field value.
                    payDialogFragment = new PayTypeDialogFragment(data.getTotal_str(), data.getCompany(),data.getFee_str());
                    payDialogFragment.show(getSupportFragmentManager(), "payFragment");
                    payDialogFragment.getPassWord(new PayTypeDialogFragment.setPassWord() {
                        @Override
                        public void passstr(String paystr) {

                            // In the island branch the dialog closes before routing. The
                            // non-island branch below does not close it here.
                            payDialogFragment.dismiss();
                            if (paystr.equals("银行卡")){
                                gobankpay();
                            }else if (paystr.equals("微信")){
                                goWXpay();
                            }else if (paystr.equals("支付宝")){
                                goZFBpay();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },billid+"");
        }else {
            RequestUtils.getpaymoney(this, new MyObserver<PayMoneyBean>(this) {
                @Override
                public void onSuccess(PayMoneyBean data) {
                    payDialogFragment = new PayTypeDialogFragment(data.getTotal_str(), data.getCompany(),data.getFee_str());
                    payDialogFragment.show(getSupportFragmentManager(), "payFragment");
                    payDialogFragment.getPassWord(new PayTypeDialogFragment.setPassWord() {
                        @Override
                        public void passstr(String paystr) {
                            // Same routing as the island branch but without dismissing first. Of
                            // the three helpers, only gobankpay dismisses the dialog, and only
                            // when a card is bound.
                            if (paystr.equals("银行卡")){
                                gobankpay();
                            }else if (paystr.equals("微信")){
                                goWXpay();
                            }else if (paystr.equals("支付宝")){
                                goZFBpay();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },billid+"");
        }
    }

    /**
     * Bank-card full payment. It proceeds only when MyApplition.user.getBank_status() returns 2;
     * otherwise it toasts and leaves the method dialog open. getShowPay receives (2, 4) for island
     * bills and (3, 0) otherwise.
     */
    private void gobankpay() {

        if (MyApplition.user.getBank_status()==2){
            payDialogFragment.dismiss();
            if (island){
                getShowPay(2,billid+"",4);
            }else {
                getShowPay(3,billid+"",0);
            }
        }else {
            Toast.makeText(this, "您还没有绑定银行卡", Toast.LENGTH_SHORT).show();
        }
   }

    /**
     * Opens BankDialogFragment with the two codes and the bill id. When the dialog reports its two
     * strings, they go to getGoPay as the pay way and code. The instance is kept in dialogFragment
     * so getGoPay can close it.
     */
    private void getShowPay(int is_pay_book,String bills_id,int hz_type) {
        dialogFragment = new BankDialogFragment(is_pay_book,bills_id,hz_type);
        dialogFragment.show(getSupportFragmentManager(),"");
        dialogFragment.setsuccess(new BankDialogFragment.getsuccess() {
            @Override
            public void onclicker(String data, String code) {
                getGoPay(data,code);
            }
        });
    }

    /**
     * Partial-payment counterpart of getpaymess, using getpaypartland for island bills or
     * getpaypart otherwise. The method dialog stays open here, and each partial helper dismisses
     * it on its own success path.
     */
    private void getpaypart() {
        if (island){
            RequestUtils.getpaypartland(this, new MyObserver<PayMoneyBean>(this) {
                @Override
                public void onSuccess(PayMoneyBean data) {

                    payDialogFragment = new PayTypeDialogFragment(data.getTotal_str(), data.getCompany(),data.getFee_str());
                    payDialogFragment.show(getSupportFragmentManager(), "payFragment");
                    payDialogFragment.getPassWord(new PayTypeDialogFragment.setPassWord() {
                        @Override
                        public void passstr(String paystr) {

                            if (paystr.equals("银行卡")){
                                gobankpartpay();
                            }else if (paystr.equals("微信")){
                                goWXpartpay();
                            }else if (paystr.equals("支付宝")){
                                goZFBpartpay();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            },billid+"");
        }else {
            RequestUtils.getpaypart(this, new MyObserver<PayMoneyBean>(this) {
                @Override
                public void onSuccess(PayMoneyBean data) {

                    payDialogFragment = new PayTypeDialogFragment(data.getTotal_str(), data.getCompany(),data.getFee_str());
                    payDialogFragment.show(getSupportFragmentManager(), "payFragment");
                    payDialogFragment.getPassWord(new PayTypeDialogFragment.setPassWord() {
                        @Override
                        public void passstr(String paystr) {

                            if (paystr.equals("银行卡")){
                                gobankpartpay();
                            }else if (paystr.equals("微信")){
                                goWXpartpay();
                            }else if (paystr.equals("支付宝")){
                                goZFBpartpay();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            },billid+"");
        }
    }

    /**
     * Same bank-card check as gobankpay, passing (4, 4) for island bills and (5, 0) otherwise.
     */
    private void gobankpartpay() {

        if (MyApplition.user.getBank_status()==2){
            payDialogFragment.dismiss();
            if (island){
                getShowPay(4,billid+"",4);
            }else {
                getShowPay(5,billid+"",0);
            }
        }else {
            Toast.makeText(this, "您还没有绑定银行卡", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Full payment by WeChat mini program. Island bills call getlandpaytype with 3 (goZFBpay
     * passes 2 to the same call); other bills use getWXpay. The returned string is appended as the
     * enc query of the mini program path. This path sets no paysuccess flag, so onResume does not
     * refetch after it.
     */
    private void goWXpay() {
        if (island){
            RequestUtils.getlandpaytype(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "/pages/empty/empty?enc="+data;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    // Release builds request mini program type 0; any other ConstantApp.APPType
                    // value requests type 2. The partial-payment method below uses the same rule.
                    if (ConstantApp.APPType.equals("release")){
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    }else {
                        req.miniprogramType = 2;
                    }
                    // Const.wx_api is dereferenced here, so it must be initialized before any
                    // WeChat payment.
                    Const.wx_api.sendReq(req);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },billid+"",3);
        }else {
            RequestUtils.getWXpay(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "/pages/empty/empty?enc="+data;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    if (ConstantApp.APPType.equals("release")){
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    }else {
                        req.miniprogramType = 2;
                    }
                    Const.wx_api.sendReq(req);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },billid+"");
        }

    }

    /**
     * Partial counterpart of goWXpay. Island bills call getpayparttpye with 3, other bills call
     * getWXpartpay, and the method dialog is dismissed once the string arrives.
     */
    private void goWXpartpay() {
        if (island){
            RequestUtils.getpayparttpye(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    // The null check covers the shared field, which is set only after a successful
                    // amount fetch.
                    if (payDialogFragment != null)
                        payDialogFragment.dismiss();
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "/pages/empty/empty?enc="+data;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    if (ConstantApp.APPType.equals("release")){
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    }else {
                        req.miniprogramType = 2;
                    }
                    Const.wx_api.sendReq(req);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            },billid+"",3);
        }else {
            RequestUtils.getWXpartpay(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    if (payDialogFragment != null)
                        payDialogFragment.dismiss();
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                    req.path = "/pages/empty/empty?enc="+data;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    if (ConstantApp.APPType.equals("release")){
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    }else {
                        req.miniprogramType = 2;
                    }
                    Const.wx_api.sendReq(req);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {

                }
            },billid+"");
        }

    }

    /**
     * Confirms a bank-card payment with the pay way and code from BankDialogFragment. On success
     * it closes that dialog only if it is still showing, toasts, and refetches the bill so
     * givedata shows the new status.
     */
    private void getGoPay(String payway,String qr_code) {
        RequestUtils.getGoPay(this, new MyObserver<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                // getDialog() returns null once the fragment's dialog is gone, so dismiss is
                // called only on a dialog that is still displayed.
                if (dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                    dialogFragment.dismiss();
                }
                showToast("支付成功");
                getdetail();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showToast(errorMsg);
            }
        },payway,qr_code);
    }

    private void goZFBpay() {

        if (island){
            RequestUtils.getlandpaytype(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    MyApplition.appmessage.put("paysuccess",true);
                    // Release builds and all other builds use different fixed URIs; in both, the
                    // server string is appended as the last query value.
                    if (ConstantApp.APPType.equals("release")){
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fm.payhost.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenc%3D"+data));
                    }else {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fm.payhost.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenv%3Ddev%26enc%3D"+data));
                    }

                    // This screen leaves the foreground here, and onResume runs when the user
                    // returns.
                    startActivity(intent);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },billid+"",2);
        }else {
            RequestUtils.getZFBpay(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    MyApplition.appmessage.put("paysuccess",true);
                    if (ConstantApp.APPType.equals("release")){
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fm.payhost.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenc%3D"+data));
                    }else {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fm.payhost.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenv%3Ddev%26enc%3D"+data));
                    }

                    startActivity(intent);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },billid+"");
        }

    }
    /**
     * Partial counterpart of goZFBpay. Island bills call getpayparttpye with 2, other bills call
     * getZFBpartpay, and the method dialog is dismissed before the flag is set and the URI is
     * launched.
     */
    private void goZFBpartpay() {
        if (island){
            RequestUtils.getpayparttpye(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    if (payDialogFragment != null)
                        payDialogFragment.dismiss();
                    MyApplition.appmessage.put("paysuccess",true);
                    if (ConstantApp.APPType.equals("release")){
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fm.payhost.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenc%3D"+data));
                    }else {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fm.payhost.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenv%3Ddev%26enc%3D"+data));
                    }

                    startActivity(intent);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },billid+"",2);
        }else {
            RequestUtils.getZFBpartpay(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    if (payDialogFragment != null)
                        payDialogFragment.dismiss();
                    MyApplition.appmessage.put("paysuccess",true);
                    if (ConstantApp.APPType.equals("release")){
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fm.payhost.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenc%3D"+data));
                    }else {
                        intent = new Intent("android.intent.action.VIEW", Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fm.payhost.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenv%3Ddev%26enc%3D"+data));
                    }

                    startActivity(intent);
                }

                @Override
                public void onFailure(Throwable e, String errorMsg) {
                    showToast(errorMsg);
                }
            },billid+"");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // refresh after returning from an external payment
        if ((boolean) MyApplition.appmessage.getSharedPreference("paysuccess",false)){
            // The flag is cleared before refetching, so a later resume, such as one after
            // BigImageActivity, does not reload again. Only the four goZFB success handlers ever
            // set it to true.
            MyApplition.appmessage.put("paysuccess",false);
            getdetail();
        }
    }
}
