/*
 * Shows one order's details, loaded by the "orderid" intent extra, and lets the user pay its bill.
 * initData fills the views from a BroadBean. The bill section appears only when bills_name is set,
 * and the kd_account section only when that is set. The pay button opens PayTypeDialogFragment,
 * and the chosen label sets paynumber and starts one of three routes: bank card through
 * BankDialogFragment and getGoPay, WeChat through a mini program, or Alipay through a URL. When
 * the user comes back to the screen, onResume reads the shared "paysuccess" flag. It rechecks the
 * order with getbill when paynumber is 3, and otherwise finishes with RESULT_OK.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.BroadBean
import com.example.jiajiale.dialog.BankDialogFragment
import com.example.jiajiale.dialog.PayTypeDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.ConstantApp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

class BroadDetailActivity: BaseActivity(),View.OnClickListener {
    /**
     * Holds -1 when the extra is missing. The detail request, the bank dialog, both pay requests
     * and getbill all use this value.
     */
    var orderid = 0
    /**
     * Kept as a field so that getGoPay's success callback can dismiss the bank dialog once the
     * server accepts the payment.
     */
    var dialog:BankDialogFragment? = null
    /**
     * Set to 1 for bank card, 2 for WeChat and 3 for Alipay. onResume reads it, and the starting
     * value 10 matches none of these, so it takes the non-Alipay branch.
     */
    var paynumber = 10
    /**
     * Filled only when the bill section is shown. Otherwise it stays "" when it is handed to the
     * pay dialog.
     */
    var payamout:String = ""
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.broad_pay).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).setText("订单详情")
    }
    override fun initData() {
        orderid = intent.getIntExtra("orderid",-1)
        RequestUtils.getbroaddetail(this,object :MyObserver<BroadBean>(this){
            override fun onSuccess(result: BroadBean?) {
                findViewById<TextView>(R.id.broad_type).setText(result?.stage_str)
                val createtime = result?.create_time
                // Needs exactly six parts and drops the last. For example, [1,2,3,4,5,6] shows
                // "1-2-3  4:5", with no zero padding.
                if(createtime != null && createtime.size == 6) {
                    findViewById<TextView>(R.id.broad_time).setText("${createtime[0].toInt()}-"+
                        "${createtime[1].toInt()}-${createtime[2].toInt()}"+
                        "  ${createtime[3].toInt()}:"+
                            "${createtime[4].toInt()}")
                }
                // The string template turns a null id into the text "null".
                findViewById<TextView>(R.id.broad_code).setText("${result?.id}")
                findViewById<TextView>(R.id.broad_name).setText(result?.customs_name)
                findViewById<TextView>(R.id.broad_phone).setText(result?.customs_phone)
                // The three plot views stay hidden unless house_record is non-empty. A null
                // district is shown as "null" before the dash.
                if(!TextUtils.isEmpty(result?.house_record)){
                    findViewById<TextView>(R.id.broad_plottv).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.broad_plot).setVisibility(View.VISIBLE)
                    findViewById<View>(R.id.broad_plotview).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.broad_plot).setText(result?.district+ "-"+result?.house_record)
                }
                findViewById<TextView>(R.id.broad_address).setText(result?.address)
                // An empty or null remark is shown as the fixed placeholder text.
                if(TextUtils.isEmpty(result?.remark)){
                    findViewById<TextView>(R.id.broad_remark).setText("无")
                } else {
                    findViewById<TextView>(R.id.broad_remark).setText(result?.remark)
                }
                // A null result also skips this block, because isEmpty(null) is true. So result is
                // non-null inside it.
                if(!TextUtils.isEmpty(result?.bills_name)) {
                    findViewById<RelativeLayout>(R.id.broad_onelayout).setVisibility(View.VISIBLE)
                    // Only pay_status 0 counts as unpaid and shows the pay button. Any other
                    // status shows the payment record instead.
                    if(result != null && result.pay_status == 0){
                        findViewById<TextView>(R.id.broad_paytype).setText("未支付")
                        findViewById<TextView>(R.id.broad_paytype).setTextColor(Color.parseColor("#EE3032"))
                        findViewById<TextView>(R.id.broad_pay).setVisibility(View.VISIBLE)
                    } else {
                        findViewById<TextView>(R.id.broad_paytype).setText("已支付")
                        findViewById<TextView>(R.id.broad_paytype).setTextColor(Color.parseColor("#BBBBBB"))
                        findViewById<TextView>(R.id.broad_billtype).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.broad_billtprice).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.broad_billtime).setVisibility(View.VISIBLE)
                        // Only type 0 is offline. A missing writeOff gives null, which is not 0,
                        // so it is labelled online.
                        if(result?.writeOff?.type == 0){
                            findViewById<TextView>(R.id.broad_billtype).setText("线下支付")
                        } else {
                            findViewById<TextView>(R.id.broad_billtype).setText("线上支付")
                        }
                        findViewById<TextView>(R.id.broad_billtprice).setText("付款金额 :  ${result?.writeOff?.collect_amount}元")
                        val paytime = result?.writeOff?.collect_time
                        // Uses the first three parts as a date. With fewer parts, the time view is
                        // made visible but keeps its layout text.
                        if(paytime != null && paytime.size >= 3)
                            findViewById<TextView>(R.id.broad_billtime).setText("${paytime[0].toInt()}-" +
                                    "${paytime[1].toInt()}-"+
                                    "${paytime[2].toInt()}")
                    }
                    findViewById<TextView>(R.id.broad_billtext).setText(result?.bills_name)
                    findViewById<TextView>(R.id.broad_billprice).setText("${result?.bills_amount}元")
                    // This is the amount passed to the pay dialog. A null bills_amount becomes
                    // "null".
                    payamout = result?.bills_amount.toString()
                    if(!TextUtils.isEmpty(result?.bills_remark)) {
                        findViewById<TextView>(R.id.broad_billmark).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.broad_billmark).setText("备注 :" + result?.bills_remark)
                    }
                }
                // The account, password and date range are shown only when kd_account is
                // non-empty.
                if(!TextUtils.isEmpty(result?.kd_account)) {
                    findViewById<RelativeLayout>(R.id.broad_twolayout).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.broad_netcode).setText(result?.kd_account)
                    findViewById<TextView>(R.id.broad_netpass).setText(result?.kd_pass)
                    var time1 = ""
                    var time2 = ""
                    val stime = result?.kd_stime
                    val etime = result?.kd_etime
                    if(stime != null && stime.size >= 3) {
                        time1 = "${stime[0].toInt()}-" +
                                "${stime[1].toInt()}-" +
                                "${stime[2].toInt()}"
                    }
                    if(etime != null && etime.size >= 3) {
                        time2 = "${etime[0].toInt()}-" +
                                "${etime[1].toInt()}-" +
                                "${etime[2].toInt()}"
                    }
                    // The range appears only if both dates parsed. For example, [1,2,3] and
                    // [4,5,6] give "1-2-3至4-5-6". If either is missing, the placeholder is shown.
                    if(!TextUtils.isEmpty(time1) && !TextUtils.isEmpty(time2)) {
                        findViewById<TextView>(R.id.broad_kdtime).setText(time1 + "至" + time2)
                    } else {
                        findViewById<TextView>(R.id.broad_kdtime).setText("暂无")
                    }
                }
            }

            // The screen has nothing to show without the detail, so it closes after the toast.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }

        },orderid)
    }

    override fun initLayout(): Int {
        return R.layout.activity_broad_detail
    }

    override fun onClick(p0: View?) {
        // Compares the clicked view with the looked-up views by reference.
        if(p0 == findViewById<LinearLayout>(R.id.back))
            finish()
        else if(p0 == findViewById<TextView>(R.id.broad_pay)){
            val BussType = "0"
            val BussPhone = "示例商户"
            // Receives the amount saved in initData. The dialog reports the chosen method back as
            // a text label.
            val dialog = PayTypeDialogFragment(payamout,BussPhone,BussType)
            dialog.show(supportFragmentManager,"payFragment")
            dialog.getPassWord(object : PayTypeDialogFragment.setPassWord{
                // Labels are matched exactly. An unknown or null label only dismisses the dialog,
                // and paynumber is left unchanged.
                override fun passstr(type: String?) {
                    dialog.dismiss()
                    if(type == "银行卡"){
                        paynumber = 1
                        gobankpay()
                    } else if(type == "微信"){
                        paynumber = 2
                        goWXpay()
                    } else if(type == "支付宝"){
                        paynumber = 3
                        goZFBpay()
                    }
                }
            })
        }
    }

    fun gobankpay(){
        // Only bank_status 2 lets the user pay by card. Any other value shows a toast and nothing
        // else.
        if(MyApplition.user.bank_status == 2) {
            dialog = BankDialogFragment(7,orderid.toLong(),4)
            dialog?.show(supportFragmentManager,"")
            dialog?.setsuccess(object :BankDialogFragment.getsuccess{
                // The dialog collects the SMS code and payment data, and these are forwarded
                // unchanged to getGoPay.
                override fun onclicker(smscode: String, paydata: String) {
                    getGoPay(smscode,paydata)
                }
            })
        } else{
            Toast.makeText(this@BroadDetailActivity,"您还没有绑定银行卡",0).show()
        }
    }

    fun getGoPay(smscode:String,paycode:String){
        RequestUtils.getGoPay(this,object :MyObserver<Any>(this){
            // On success, the screen returns RESULT_OK to its caller and closes. On failure, only
            // a toast is shown and the bank dialog stays open.
            override fun onSuccess(result: Any?) {
                dialog?.dismiss()
                showToast("支付成功")
                val intent = Intent()
                setResult(RESULT_OK,intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },smscode,paycode)
    }

    private fun goWXpay(){
        // Asks the server for an encoded string for this order, passing 3 on this route. That
        // string becomes the enc parameter of the mini program path.
        RequestUtils.getbroadpay(this,object :MyObserver<String>(this){
            override fun onSuccess(result: String?) {
                val req = WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";  //小程序原始id
                req.path = "/pages/empty/empty?enc=" + result + "";
                // Only the exact value "release" opens the release mini program. Every other build
                // opens the preview one.
                if(ConstantApp.APPType.equals("release"))
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                else
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
                // After the request is sent, the result is handled only through onResume and the
                // shared flag when the user returns.
                Const.wx_api.sendReq(req);
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },orderid.toLong(),3)
    }

    private fun goZFBpay(){
        // Same request as the WeChat route, but passing 2. The returned string is placed at the
        // end of the Alipay URL as enc.
        RequestUtils.getbroadpay(this,object :MyObserver<String>(this){
            override fun onSuccess(result: String?) {
                // The flag is set before Alipay opens, so onResume treats any return as a possible
                // payment. This is why paynumber 3 leads to a server check in getbill.
                MyApplition.appmessage.put("paysuccess", true)
                if(ConstantApp.APPType.equals("release"))
                    // Replaces the activity's intent property. Non-release builds add an extra env
                    // parameter before enc, and the rest of the URL is the same.
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" +
                        "https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3F" +
                        "app_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fpay.example%2Fm%2FPayForHandle%2FtoPayByZFB%3F" +
                        "enc%3D$result"));
                else
                    intent = Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" +
                            "https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3F" +
                            "app_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fpay.example%2Fm%2FPayForHandle%2FtoPayByZFB%3F" +
                            "env%3Ddev" + "%26" +
                            "enc%3D$result"));
                startActivity(intent)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },orderid.toLong(),2)
    }

    override fun onResume() {
        super.onResume()
        // Reads the flag with false as the default, so the screen stays open if no payment route
        // has set it.
        val paysuccess = MyApplition.appmessage.getSharedPreference("paysuccess", false) as Boolean
        if(paysuccess){
            // Only the Alipay route is checked again with the server. Any other paynumber treats
            // the flag as a completed payment.
            if(paynumber == 3)
                getbill()
            else{
                showToast("支付成功")
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    fun getbill(){
        RequestUtils.getbroaddetail(this,object :MyObserver<BroadBean>(this){
            override fun onSuccess(result: BroadBean?) {
                // pay_status 0 means the order is still unpaid, so the screen stays open for
                // another try. A null result falls into the success branch.
                if(result != null && result.pay_status == 0)
                    showToast("支付已取消")
                else
                {
                    showToast("支付成功")
                    val intent = Intent()
                    setResult(RESULT_OK,intent)
                    finish()
                }

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // If the recheck fails, the screen closes without setting a result.
                showToast(errorMsg)
                finish()
            }

        },orderid)
    }
}
