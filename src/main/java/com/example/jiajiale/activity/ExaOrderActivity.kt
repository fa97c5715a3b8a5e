/*
 * Loads one order by the id passed in the launching intent, fills the detail views and a
 * non-scrolling log list, and collects menu actions from the manager phone and the order status.
 * Tapping the right title opens a menu dialog with those actions, which can open the lease screen,
 * offer a call to the manager or start check-in. Check-in runs as a chain: fetch check-in info,
 * confirm in a dialog, request a page URL, open it in a web screen, then return RESULT_OK to the
 * caller and close. The fields title, leaseid, manphone and listmore are filled by getdata and
 * read later by the click handlers.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.LineproAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.CheckinlogBean
import com.example.jiajiale.bean.ExaOrderBean
import com.example.jiajiale.dialog.CheckInFragment
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.ConstantApp
import com.example.jiajiale.utils.Utils

@SuppressLint("NonConstantResourceId")
class ExaOrderActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read from the intent extra "orderid", -1 when absent, and sent with all three requests.
     */
    var orderid = 0L
    /**
     * Filled from the response's lease_id and passed as "homeid" to the lease screen.
     */
    var leaseid = 0L
    /**
     * Menu labels shown by the dialog and matched verbatim in passstr, so any label change must be
     * made in both places; getdata only appends, so loading twice would duplicate entries.
     */
    var listmore: MutableList<String> = mutableListOf()
    // Getter renamed so it does not clash with Activity.getTitle()
    @get:JvmName("getTitle_2")
    var title: String = ""
    /**
     * Stays empty unless the response has a non-empty manager phone, and is then used in both the
     * prompt text and the tel: URI.
     */
    var manphone: String = ""
    override fun initView() {
        findViewById<LinearLayout>(R.id.exaback).setOnClickListener(this)
        findViewById<TextView>(R.id.exa_righttitle).setOnClickListener(this)
    }

    override fun initData() {
        orderid = intent.getLongExtra("orderid", -1L)
        getdata()
    }

    fun getdata() {
        RequestUtils.examineorderdetail(this, object : MyObserver<ExaOrderBean>(this) {
            override fun onSuccess(response: ExaOrderBean?) {
                findViewById<TextView>(R.id.reserve_title).text = response?.house_info
                title = response?.house_info.toString()
                // The !! throws when the response is null; after this line the compiler treats
                // response as non-null, which is why later lines drop the ?. calls.
                leaseid = response?.lease_id!!
                // The call action is added before any status actions, so it is listed first in the
                // menu.
                if (!TextUtils.isEmpty(response.manager_phone)){
                    listmore.add("呼叫管家")
                    manphone=response.manager_phone.toString()
                }
                // Status codes 2 to 5 set the status text; only 3 adds "view lease" and "confirm
                // check-in", and 5 also hides the cancel layout. Any other value leaves the text
                // as the layout defines it.
                when (response.status) {
                    2 -> {
                        findViewById<TextView>(R.id.reserve_type).text = "待签约"
                    }
                    3 -> {
                        findViewById<TextView>(R.id.reserve_type).text = "已签约"
                        listmore.add("查看租约")
                        listmore.add("确认入住")
                    }
                    4 -> {
                        findViewById<TextView>(R.id.reserve_type).text = "已入住"
                    }
                    5 -> {
                        findViewById<TextView>(R.id.reserve_type).text = "已取消"
                        findViewById<LinearLayout>(R.id.order_cancel_layout).visibility = View.GONE
                    }
                }
                // For example, status 4 with no manager phone leaves the list empty, so the menu
                // title is not made visible here.
                if (listmore.size>0){
                    findViewById<TextView>(R.id.exa_righttitle).visibility=View.VISIBLE
                }
                findViewById<TextView>(R.id.orderid_tv).text = response.id.toString()
                findViewById<TextView>(R.id.ordername_tv).text =
                    "${response.customs_name}/${response.customs_phone}"
                if (TextUtils.isEmpty(response.manager_name)){
                    findViewById<TextView>(R.id.orderman_tv).text="暂无"
                }else{
                    findViewById<TextView>(R.id.orderman_tv).text = response.manager_name
                }
                findViewById<TextView>(R.id.order_money_tv).text = response.rent_price.toString()
                findViewById<TextView>(R.id.order_time_tv).text =
                    "${response.rent_begin}至${response.rent_end}"
                findViewById<TextView>(R.id.order_number_tv).text = "${response.month_count}个月"
                findViewById<TextView>(R.id.order_cost_tv).text = response.invite_price.toString()
                // Exact comparison with zero: only a deposit of exactly 0.0 shows the "none" text;
                // any other value is shown by its toString.
                if (response.deposit==0.00){
                    findViewById<TextView>(R.id.order_ding_tv).text ="无"
                }else{
                    findViewById<TextView>(R.id.order_ding_tv).text = response.deposit.toString()
                }
                if (response.logs!=null&&response.logs.size>0){
                    val lineproadapter = LineproAdapter(this@ExaOrderActivity, response.logs)
                    // Vertical scrolling is refused, so the log list does not scroll on its own.
                    val mLayoutManager = object:LinearLayoutManager(this@ExaOrderActivity.context){
                        override fun canScrollVertically():Boolean {
                            return false
                        }
                    }
                    findViewById<RecyclerView>(R.id.resever_linerv).layoutManager =mLayoutManager
                    findViewById<RecyclerView>(R.id.resever_linerv).adapter = lineproadapter
                }
            }

            // A failed load shows the message and closes the screen, since there is nothing to
            // display.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }
        }, orderid)
    }

    override fun onClick(v: View) {
        // Each branch looks up its view by id and compares it with the clicked view.
        when (v) {
            findViewById<LinearLayout>(R.id.exaback) -> {
                finish()
            }
            findViewById<TextView>(R.id.exa_righttitle)->{
                val moreLayout=LeaseMoreDialogFragment(title,listmore,true)
                moreLayout.show(supportFragmentManager,"moreFragment")
                moreLayout.getPassWord(object :LeaseMoreDialogFragment.setPassWord{
                    override fun passstr(pass: String?) {
                        // Branches on the label text passed back by the dialog; a label with no
                        // branch does nothing.
                        when(pass){
                            "查看租约"->{
                                val intent=Intent(this@ExaOrderActivity,MerchLeaseActivity::class.java)
                                intent.putExtra("homeid", leaseid)
                                intent.putExtra("hometitle", title)
                                intent.putExtra("istype", true)
                                startActivity(intent)
                            }
                            "呼叫管家"->{
                                // The call prompt is shown only when Utils.getpermissphone returns
                                // true; otherwise this branch does nothing further.
                                if (Utils.getpermissphone(this@ExaOrderActivity)){
                                    val dialog = PromptDialog(this@ExaOrderActivity)
                                    dialog.setPromptText("是否拨打管家电话", manphone)
                                    dialog.setButtonText("取消", "拨打")
                                    dialog.setOnDialogClickListener(object :
                                        PromptDialog.OnDialogClickListener {
                                        override fun onConfirm() {
                                            callPhone(manphone)
                                        }

                                        override fun onCancel() {
                                        }
                                    })
                                    dialog.show()
                                }
                            }
                            "确认入住"->{
                                checkindialog()
                            }
                        }
                    }
                })
            }
        }
    }
    fun callPhone(phoneNum: String) {
        // ACTION_CALL places the call directly instead of opening the dialer, which needs the
        // call-phone permission.
        val intent = Intent(Intent.ACTION_CALL)
        val data: Uri = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    fun checkindialog(){
        // First step of check-in: the returned info is shown in CheckInFragment, and confirming
        // there calls checkin.
        RequestUtils.examineorderallow(this,object :MyObserver<CheckinlogBean>(this){
            override fun onSuccess(response: CheckinlogBean?) {
                val checkdialog=CheckInFragment(response)
                val mFragTransaction: FragmentTransaction =
                    supportFragmentManager.beginTransaction()
                mFragTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // The dialog is shown through an explicit transaction so that the fade transition
                // applies.
                checkdialog.show(mFragTransaction, "removelease")
                checkdialog.setsuccess(object :CheckInFragment.getsuccess{
                    override fun onclicker() {
                        checkin()
                    }

                })
            }

            // On failure only a message is shown; the screen stays open.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },orderid)
    }

    fun checkin(){
        RequestUtils.examineorderpay(this,object :MyObserver<String>(this){
            override fun onSuccess(response: String?) {
                val intent = Intent(this@ExaOrderActivity, BankHtmlActivity::class.java)
                // The query is appended as plain text: a response "X" and HttpConfig "Y" give
                // "X?Address=Y/page/interaction.html".
                intent.putExtra("bankurl", "${response}?Address=${ConstantApp.HttpConfig}/page/interaction.html")
                intent.putExtra("istitle", "确认入住")
                // Started through relauch so that a successful result from the web screen closes
                // this screen too.
                relauch.launch(intent)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },orderid)
    }

    // Closes this screen with RESULT_OK once the check-in page reports success
    val relauch: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // relauch is created in a property initializer, during construction, because
            // registering after the activity has started throws. It returns an empty intent, so
            // the caller can only read the result code.
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    /**
     * The layout resource is supplied to BaseActivity through this override.
     */
    override fun initLayout(): Int {
        return R.layout.activity_exa_order
    }
}
