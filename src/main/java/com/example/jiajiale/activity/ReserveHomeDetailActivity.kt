/*
 * Shows one reserved home order and lets the user pay its deposit. initData reads orderid and
 * souse from the launching intent, and those two values go with the detail request and every
 * payment request. getdata fills the views and shows the pay and agreement buttons based on stage
 * and deposit_type. The pay button runs getpaymess, whose dialog sends the user to bank card (an
 * SMS dialog, then getGoPay), a WeChat mini program, or an Alipay link. Bank success reloads at
 * once; the Alipay path sets a "paysuccess" flag in MyApplition.appmessage that onResume clears
 * before reloading the order.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.PayMoneyBean
import com.example.jiajiale.bean.RecovHomeBean
import com.example.jiajiale.dialog.BankDialogFragment
import com.example.jiajiale.dialog.PayTypeDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.ConstantApp
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RoundImageView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

class ReserveHomeDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Comes from the "orderid" extra, or 0 when the extra is missing.
     */
    var orderid: Long = 0
    /**
     * Read from the extra key "sourse", or -1 when absent; always sent together with orderid.
     */
    var souse = 0
    var dingmoney = 0F

    //银行卡支付
    var dialog: BankDialogFragment? = null

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "预定房源"
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.reservehome_push).setOnClickListener(this)
        findViewById<TextView>(R.id.reservehome_htmls).setOnClickListener(this)
    }

    override fun initData() {
        orderid = intent.getLongExtra("orderid", 0)
        souse = intent.getIntExtra("sourse", -1)
        // Must run after both fields are read, because the request sends orderid and souse.
        getdata()
    }

    fun getdata() {
        RequestUtils.reseverhomedetail(this, object : MyObserver<RecovHomeBean>(this) {
            override fun onSuccess(result: RecovHomeBean?) {
                Glide.with(this@ReserveHomeDetailActivity).load(result?.cover)
                    .placeholder(R.drawable.image_loader)
                    .into(findViewById<RoundImageView>(R.id.reservehome_img))
                // Every field is read through result?., so a null result sets these texts to null
                // instead of throwing.
                findViewById<AlignTextView>(R.id.reservehome_title).text = result?.house_info
                findViewById<TextView>(R.id.reservehome_size).text =
                    "${result?.built_up}m²·${result?.bedroom}室${result?.living_room}厅${result?.toilet}卫"
                findViewById<TextView>(R.id.reservehome_type).text =
                    gettype(result?.stage, result)
                findViewById<TextView>(R.id.reservehome_price).text = result?.price
                findViewById<TextView>(R.id.reservehome_money).text = result?.deposit
                // Stage 0 with deposit_type 1 (shown as "待支付" by gettype) reveals both pay and
                // agreement; any other stage with deposit_type 1 reveals only the agreement; other
                // deposit types change neither view here.
                if (result?.stage == 0 && result?.deposit_type == 1) {
                    findViewById<TextView>(R.id.reservehome_push).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.reservehome_htmls).visibility = View.VISIBLE
                } else if (result?.deposit_type == 1) {
                    findViewById<TextView>(R.id.reservehome_htmls).visibility = View.VISIBLE
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        }, orderid, souse)
    }

    override fun initLayout(): Int {
        return R.layout.activity_reserve_detail
    }

    override fun onClick(v: View?) {
        // Finds the clicked view by looking up each id and comparing references.
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (v == findViewById<TextView>(R.id.reservehome_htmls)) {
            // Utils.isFastClick gates only the agreement screen, so quick repeated taps open it
            // once.
            if (Utils.isFastClick()) {
                startActivity(
                    Intent(this, AgreementActivity::class.java).putExtra(
                        "isreset",
                        "预定"
                    )
                )
            }
        } else if (v == findViewById<TextView>(R.id.reservehome_push)) {
            getpaymess()
        }
    }

    /**
     * Maps stage to a label: 0 gives "审核中" when deposit_type is 0 and "待支付" otherwise; 1 "待签约"; 2
     * "已完成"; 3 "已取消"; 4 "已作废". A null or unknown stage returns the empty string.
     */
    fun gettype(statu: Int?, result: RecovHomeBean?): String {
        var text = ""
        when (statu) {
            0 -> {
                if (result?.deposit_type == 0) {
                    text = "审核中"
                } else {
                    text = "待支付"
                }
            }
            1 -> {
                text = "待签约"
            }
            2 -> {
                text = "已完成"
            }
            3 -> {
                text = "已取消"

            }
            4 -> {
                text = "已作废"
            }
        }
        return text
    }

    fun getpaymess() {
        RequestUtils.reseverpaymess(this, object : MyObserver<PayMoneyBean>(this) {
            override fun onSuccess(result: PayMoneyBean?) {
                // The dialog shows the server's total_str, company and fee_str as given, with no
                // formatting here.
                var fragment = PayTypeDialogFragment(
                    result?.total_str,
                    result?.company, result?.fee_str
                )
                fragment.show(
                    this@ReserveHomeDetailActivity.supportFragmentManager,
                    "payFragment"
                )
                // The callback is registered after show. The dialog is dismissed first, then the
                // returned label picks a payment path; an unmatched label just closes it.
                fragment.getPassWord(object : PayTypeDialogFragment.setPassWord {
                    override fun passstr(passwordString: String?) {
                        fragment.dismiss()
                        if (passwordString == "银行卡") {
                            gobankpay()
                        } else if (passwordString == "微信") {
                            goWXpay()
                        } else if (passwordString == "支付宝") {
                            goZFBpay()
                        }

                    }

                })
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, orderid, souse)
    }

    fun gobankpay() {
        var user = MyApplition.user
        // Only bank_status 2 opens the bank dialog; any other value shows the "no bound bank card"
        // toast.
        if (user.bank_status == 2) {
            dialog = BankDialogFragment(6, orderid, souse)
            dialog?.show(supportFragmentManager, "")
            // The dialog hands back the SMS code and its pay data, which getGoPay sends to the
            // server.
            dialog?.setsuccess(object : BankDialogFragment.getsuccess{
                override fun onclicker(smscode: String, paydata: String) {
                    getGoPay(smscode,paydata)
                }

            })
        } else {
            Toast.makeText(this, "您还没有绑定银行卡", Toast.LENGTH_SHORT).show()
        }
    }

    fun getGoPay(smscode: String, paycode: String) {
        RequestUtils.getGoPay(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any?) {
                // On success the bank dialog closes and getdata reloads, so the status label and
                // buttons update.
                dialog?.dismiss()
                showToast("支付成功")
                getdata()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // On failure the bank dialog stays open, so the user can enter the code again.
                showToast(errorMsg)
            }
        }, smscode, paycode)
    }

    //微信支付
    private fun goWXpay() {
        RequestUtils.reseverpaywx(this,object :MyObserver<String>(this){
            override fun onSuccess(result: String?) {
                var req: WXLaunchMiniProgram.Req = WXLaunchMiniProgram.Req()
                req.userName = "MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
                // The string returned by the server is appended as the enc parameter of the mini
                // program path.
                req.path = "/pages/empty/empty?enc=" + result//拉起小程序页面的可带参路径
                // ConstantApp.APPType "release" opens the release mini program; every other value
                // opens the preview build.
                if (ConstantApp.APPType == "release") {
                    req.miniprogramType =
                        WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE// 可选打开 开发版，体验版和正式版
                } else {
                    req.miniprogramType =
                        WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW// 可选打开 开发版，体验版和正式版
                }
                // This path sets no "paysuccess" flag, so onResume does not reload the order after
                // WeChat returns.
                Const.wx_api.sendReq(req)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },orderid,souse)

    }

    //支付宝支付
    private fun goZFBpay() {
        RequestUtils.reseverpayzfb(this,object :MyObserver<String>(this){
            override fun onSuccess(result: String?) {
                // Set before leaving the app so that onResume reloads the order when the user
                // comes back.
                MyApplition.appmessage
                    .put("paysuccess", true)
                // The non-release link differs only by an env parameter placed before enc; in both
                // links the server result is appended at the end.
                if (ConstantApp.APPType == "release") {
                    // This replaces the activity's intent property. orderid and souse were already
                    // copied in initData, so later requests still use them.
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fpay.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenc%3D" + result)
                    );
                } else {
                    intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Fopenauth.alipay.com%2Foauth2%2FpublicAppAuthorize.htm%3Fapp_id%3DYOUR_ALIPAY_APP_ID%26scope%3Dauth_base%26redirect_uri%3Dhttp%3A%2F%2Fpay.example%2Fm%2FPayForHandle%2FtoPayByZFB%3Fenv%3Ddev%26enc%3D" + result)
                    );
                }
                startActivity(intent)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },orderid,souse)
    }

    override fun onResume() {
        super.onResume()
        // Also runs on first start, when the flag is normally false.
        var paysuccess =
            MyApplition.appmessage.getSharedPreference("paysuccess", false) as Boolean
        if (paysuccess) {
            // The flag is cleared before getdata, so each Alipay attempt causes one reload on
            // return, whether or not the payment went through.
            MyApplition.appmessage.put("paysuccess", false)
            getdata()
        }
    }
}
