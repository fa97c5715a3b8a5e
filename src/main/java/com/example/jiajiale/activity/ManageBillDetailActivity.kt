/*
 * Shows one bill's details to a manager and runs the bill actions allowed by the current workbench
 * entry. initData reads the intent extras, builds the action menu from the permission list, and
 * calls getdata. getdata fills the views from the server result and keeps that result in alldata,
 * which the menu actions read later. Actions are chosen through LeaseMoreDialogFragment, a date
 * PopupWindow, or input fragments. Each one that changes the bill sets RESULT_OK and finishes so
 * the caller can reload; adding a remark only updates the text on screen.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.BillPhotoAdapter
import com.example.jiajiale.adapter.BillRecordAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.BillDetailBean
import com.example.jiajiale.bean.ManageBillDetailBean
import com.example.jiajiale.dialog.BillFragment
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import kotlinx.android.synthetic.main.activity_manage_bill_detail.*
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar

class ManageBillDetailActivity : BaseActivity() ,View.OnClickListener{
    /**
     * Last detail loaded by getdata; null until the first success, and the discount and split
     * actions read amounts from it.
     */
    var alldata: ManageBillDetailBean?=null
    /**
     * Date the picker opens on; each pick writes back into it, so reopening the picker starts at
     * the last chosen day.
     */
    var selectedDate: Calendar?=null
    /**
     * Bounds passed to setRangDate; Calendar months are zero-based, so 0 is January and 11 is
     * December.
     */
    var startDate: Calendar? =null
    var endDate: Calendar? =null
    /**
     * The reschedule popup; onClick checks it so the menu is not reopened while the popup is
     * showing.
     */
    var window: PopupWindow? = null
    /**
     * Bill id from the intent, kept as a string because every RequestUtils call here takes it that
     * way.
     */
    var billid  = ""
    var title = ""
    /**
     * Menu labels, filled in initData in a fixed order; showDiaLog matches the chosen label
     * against these same strings.
     */
    var toptitle   = mutableListOf<String>()
    /**
     * Chosen new due date as "yyyy-MM-dd". It is cleared each time the popup opens and set only by
     * the picker callback.
     */
    var uptime = ""
    override fun initView() {
        back.setOnClickListener(this)
        tv_righttitle.setOnClickListener(this)
        bill_upremark.setOnClickListener(this)
    }
    override fun initData() {
        var ispay = intent.getBooleanExtra("ispay",false)
        // A missing "billid" extra falls back to -1 and becomes the string "-1".
        billid = intent.getLongExtra("billid" ,-1L).toString()
        // The string template turns a missing "housename" extra into the text "null".
        title = "${intent.getStringExtra("housename")}"
        mansmil_title.text = "${title}"
        if(intent.getIntExtra("light",-1) == 1){
            bill_light.visibility = View.VISIBLE
        }
        // All three calendars start at the current time; startDate and endDate are then moved to
        // fixed range limits.
        selectedDate =  Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        startDate?.set(2020, 0, 1)
        endDate?.set(2026, 11, 31)
        // The action menu is offered only for bills opened with "ispay" false.
        if(!ispay){
            tv_righttitle.visibility = View.VISIBLE
        }
        // Each label is added only when the current workbench entry's operations_btn list holds
        // the matching number, so the menu shows only granted actions. The add order is the menu
        // order.
        if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(148)){
            toptitle.add("改期")
        }
        if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(112)){
            toptitle.add("优惠")
        }
        if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(153)){
            toptitle.add("作废")
        }
        if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(167)){
            toptitle.add("拆分")
        }
        getdata()
    }

    fun getdata(){
        // The detail request is keyed by billid. On success it fills the views; on failure the
        // page closes because it has nothing to show.
        RequestUtils.managebilldetail(this,object : MyObserver<ManageBillDetailBean>(this){
            override fun onSuccess(result: ManageBillDetailBean?) {
                alldata = result
                bill_type_tv.text = result?.bills_type_name
                bill_price_tv.text = result?.actual_amount.toString()
                bill_paytype_tv.text = result?.status_str
                // The billing period line is shown only when bills_start is non-empty.
                if(!TextUtils.isEmpty(result?.bills_start)){
                    pay_timequantum.text = "(${result?.bills_start}-${result?.bills_end})"
                }
                bill_paytime_tv.text = "应付款日: ${result?.defray_time}"
                bill_creattime_tv.text = result?.create_time
                bill_fromname_tv.text = result?.payee
                bill_money_tv.text = result?.amount.toString()
                // The discount row and its remark appear only for a positive discount_amount.
                // Example: amount 1000 with discount 200 shows 200 here, while bill_price_tv shows
                // actual_amount.
                if (result?.discount_amount!! > 0){
                    bill_yhmoney_layout.visibility = View.VISIBLE
                    bill_yhmoney_tv.text = result?.discount_amount.toString()
                    if(!TextUtils.isEmpty(result?.discount_remark)){
                        bill_yhreamrk_tv.visibility = View.VISIBLE
                        bill_yhreamrk_tv.text = "备注:"+result?.discount_remark
                    }
                }
                bill_payname_tv.text = result?.payer
                // Write-off records are shown only when the list is non-empty. Each row can open
                // that record's vouchers or delete the record.
                if(result?.write_off_list != null && result?.write_off_list?.size!! > 0){
                    bill_portion_layout.visibility = View.VISIBLE
                    recordrv_layout.visibility = View.VISIBLE
                    var adapter = BillRecordAdapter(this@ManageBillDetailActivity,result?.write_off_list)
                    // Vertical scrolling is turned off, so the list never scrolls by itself and
                    // lays out all its rows within the page.
                    pay_record_rv.layoutManager = object : LinearLayoutManager(this@ManageBillDetailActivity) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    pay_record_rv.adapter = adapter
                    adapter.setItemClick(object : BillRecordAdapter.getItemClick{
                        override fun pushpos(pos: Int) {
                                // Here the id passed on is the write-off record's id, not the bill
                                // id, so getimags loads that record's vouchers.
                                getimags(result?.write_off_list?.get(pos)?.id.toString())
                        }

                        override fun dissnor(pos: Int) {
                            // Deleting a write-off needs 154 in operations_btn; without it only a
                            // no-permission toast shows. Confirming calls dissbill with the record
                            // id.
                            if(MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(154)){
                              PromptDialog(this@ManageBillDetailActivity).apply {
                                    setPromptText("提示","确定删除此核销?")
                                    setButtonText("取消","确定")
                                    setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                                        override fun onConfirm() {
                                            dissbill(result.write_off_list.get(pos).id.toString())
                                        }
                                        override fun onCancel() {
                                        }
                                    })
                                }.show()
                            }else{
                                showToast("暂无权限")
                            }
                        }
                    })
                }
                // Bill vouchers are laid out in a fixed three-column grid that does not scroll by
                // itself.
                if(result?.vouchers_list!= null && result?.vouchers_list?.size!! > 0){
                    bill_photo_layout.visibility = View.VISIBLE
                    var adapter = BillPhotoAdapter(this@ManageBillDetailActivity,result?.vouchers_list)
                    bill_photo_rv.layoutManager =  object : GridLayoutManager(this@ManageBillDetailActivity,3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    bill_photo_rv.adapter = adapter
                    adapter.setItemClick(object : BillPhotoAdapter.getItemClick{
                        override fun position(i: Int) {
                            var intent = Intent(this@ManageBillDetailActivity,BigImageActivity::class.java)
                            intent.putExtra("leasename", "账单凭证")
                            // The whole voucher list goes to the viewer together with the tapped
                            // index, so it opens at that image and can page through the rest.
                            intent.putExtra("images", result.vouchers_list as Serializable)
                            intent.putExtra("position", i)
                            startActivity(intent)
                            overridePendingTransition(0,0) //去除动画效果
                        }
                    })
                }

                // An empty notes value shows the placeholder "无" instead of a blank field.
                if(TextUtils.isEmpty(result?.notes)){
                    bill_remark.text = "无"
                }else{
                    bill_remark.text = result?.notes
                }
                if(!TextUtils.isEmpty(result?.remark)){
                    billdetail_remark_tv.visibility = View.VISIBLE
                    billdetail_remark_tv.text = "备注 : ${result?.remark}"
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }
        },billid)
    }
    /**
     * The parameter shadows the billid field and carries a write-off record id. A successful
     * revoke returns RESULT_OK and closes the page.
     */
    fun dissbill(billid: String){
        RequestUtils.dissbillnor(this,object : MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                showToast("撤回成功")
                var intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        },billid)
    }

    /**
     * Loads the vouchers of one write-off record. A non-empty result opens the viewer at index 0;
     * an empty or null one shows a toast instead.
     */
    fun getimags(billid: String){
        RequestUtils.billimages(this,object : MyObserver<List<BillDetailBean.HouseFile_>>(this){
            override fun onSuccess(result: List<BillDetailBean.HouseFile_>?) {
                if (result != null && result.size > 0) {
                        var intent = Intent(this@ManageBillDetailActivity,BigImageActivity::class.java)
                        intent.putExtra("leasename", "账单凭证")
                        intent.putExtra("images", result as Serializable)
                        intent.putExtra("position", 0)
                        startActivity(intent)
                        overridePendingTransition(0,0) //去除动画效果
                }else{
                    showToast("该条记录无核销凭证")
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        },billid)
    }



    override fun initLayout(): Int {
        return R.layout.activity_manage_bill_detail
    }
    override fun onClick(v: View?) {
        // Dispatches by comparing the clicked view with the three views registered in initView.
        if(v == back){
            finish()
        }else if(v == tv_righttitle){
            // The menu opens only when no reschedule popup exists or the existing one is hidden.
            if(window== null || window != null && !window!!.isShowing){
                showDiaLog(title,toptitle)
            }
        }else if( v == bill_upremark){
            // Asks for a remark and passes the entered text to billremark; a null input becomes
            // the string "null" through toString.
            val removeLeaseFragment = LeaseRevoreFragment("账单备注", "请输入备注内容")
            val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            removeLeaseFragment.show(beginTransaction, "removelease")
            removeLeaseFragment.setsuccess(object : LeaseRevoreFragment.getsuccess {
                override fun onclicker(smscode: String?) {
                    billremark(smscode.toString())
                }
            })
        }
    }
    fun showDiaLog(title:String, liststring:MutableList<String>){
        val moreFragment = LeaseMoreDialogFragment(title,liststring,true)
        moreFragment.show(supportFragmentManager, "moreFragment")
        moreFragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord{
            override fun passstr(s: String?) {
                // The chosen label s must equal one of the strings added to toptitle, or nothing
                // happens.
                when(s){
                    "改期" -> {
                        // Clearing uptime makes confirm refuse to proceed until a date is picked
                        // in this popup.
                        uptime=""
                        val popupView = LayoutInflater.from(this@ManageBillDetailActivity)
                            .inflate(R.layout.bill_code_dialog, null, false)
                        // Pre-fills the current due date so the user sees what they are changing.
                        popupView.findViewById<TextView>(R.id.paytime).text = alldata?.defray_time
                        // Full-screen width, not focusable, and not closed by outside touches, so
                        // only the cancel or confirm buttons close it, and both restore
                        // brightness.
                        window = PopupWindow(popupView, windowManager.defaultDisplay.width, ViewGroup.LayoutParams.WRAP_CONTENT, false)
                        window?.isOutsideTouchable = false
                        window?.isTouchable = true
                        window?.isFocusable = false
                        window?.setBackgroundDrawable(ColorDrawable(0))
                        window?.animationStyle = R.style.Dialog
                        window?.showAtLocation(billlayout, Gravity.CENTER, 0, 0)
                        // Dims the activity while the popup is open; light(1f) undoes this on
                        // every close path here.
                        light(0.8f)
                        popupView.findViewById<TextView>(R.id.pay_data).setOnClickListener{
                            showtime(popupView.findViewById<TextView>(R.id.pay_data))
                        }
                        popupView.findViewById<TextView>(R.id.bankcancel_dialog).setOnClickListener{
                            window?.dismiss()
                            light(1f)
                        }
                        popupView.findViewById<TextView>(R.id.bankconfirm_dialog).setOnClickListener{
                            // Confirm runs only after a date has been picked. It then closes the
                            // popup and sends uptime through updatatime.
                            if(!TextUtils.isEmpty(uptime)){
                                window?.dismiss()
                                light(1f)
                                updatatime()
                            }else{
                                showToast("请选择修改日期")
                            }
                        }
                    }
                    "优惠" ->{
                        // A discount is offered only when the bill is not split (split != 1) and
                        // actual_amount still equals amount as text. Example: amount 1000.0 with
                        // actual 800.0 gives the toast instead.
                        if(alldata?.split != 1 && alldata?.actual_amount.toString() == alldata?.amount.toString()){
                            val  removeLeaseFragment = BillFragment("账单优惠",alldata?.amount!!,alldata?.actual_amount!!)
                            removeLeaseFragment.show(supportFragmentManager, "uptime")
                            removeLeaseFragment.setsuccess(object :BillFragment.getsuccess{
                                override fun pushyh(money: String?, remark: String?) {
                                    // Only pushyh is used for discounts; the amount and remark go
                                    // to cheapbill as strings.
                                    cheapbill(money.toString(),remark.toString())
                                }
                                override fun pushmoney(money: String?) {
                                }
                            })
                        }else{
                            showToast("此账单已优惠或已核销过部分,无法优惠")
                        }

                    }
                    "作废" ->{
                        // Voiding asks for a reason, which detailbill sends with billid.
                        val removeLeaseFragment = LeaseRevoreFragment("账单作废", "请输入作废原因")
                        val beginTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        removeLeaseFragment.show(beginTransaction, "removelease")
                        removeLeaseFragment.setsuccess(object : LeaseRevoreFragment.getsuccess {
                            override fun onclicker(smscode: String?) {
                                detailbill(smscode.toString())
                            }
                        })
                    }
                    "拆分" -> {
                        if(alldata != null){
                            // The split dialog gets actual_amount as both values, and only its
                            // pushmoney callback is acted on.
                            val  removeLeaseFragment = BillFragment("账单拆分",alldata?.actual_amount!!,alldata?.actual_amount!!)
                            removeLeaseFragment.show(supportFragmentManager, "uptime")
                            removeLeaseFragment.setsuccess(object :BillFragment.getsuccess{
                                override fun pushyh(money: String?, remark: String?) {
                                }
                                override fun pushmoney(money: String?) {
                                    // A null amount is ignored; otherwise divisionbill sends it.
                                    money?.let { divisionbill(it) }
                                }
                            })
                        }

                    }
                }
            }

        })
    }

    /**
     * Sets the activity window's alpha (0.8f dims, 1f restores) and keeps FLAG_DIM_BEHIND on;
     * reassigning attributes applies the change.
     */
    fun light(t: Float){
        val  windowLight = getWindow().attributes
        windowLight.alpha = t
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getWindow().attributes = windowLight
    }

    /**
     * Unlike the other actions, a remark keeps the page open and only replaces the shown remark
     * text on success.
     */
    fun billremark(remark: String){
        RequestUtils.billupremark(this,object : MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                showToast("备注添加成功")
                bill_remark.text  = remark
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        },billid,remark)
    }
    /**
     * Voids the bill with the given reason; success returns RESULT_OK and closes the page.
     */
    fun detailbill(remark: String){
        RequestUtils.billdetail(this,object : MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                showToast("作废成功")
                var intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        },billid,remark)
    }
    /**
     * Sends the discount amount and remark for billid; success returns RESULT_OK and closes the
     * page.
     */
    fun cheapbill(amout:String,remark: String){
        RequestUtils.billcheap(this,object : MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                showToast("优惠操作成功")
                var intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        },billid,amout,remark)
    }

    /**
     * Sends the split amount for billid; success returns RESULT_OK and closes the page.
     */
    fun divisionbill(amout:String){
        RequestUtils.billdivision(this,object : MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                showToast("拆分成功")
                var intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        },billid,amout)
    }

    /**
     * Reads the uptime field rather than a parameter, so it must run after a date was picked; the
     * confirm check ensures this.
     */
    fun updatatime(){
        RequestUtils.updatabilltime(this,object : MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                showToast("日期修改成功")
                var intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        },billid,uptime)
    }


    @SuppressLint("WrongConstant")
    internal fun showtime(textView: TextView){
        // The callback formats the picked date as yyyy-MM-dd, shows it in the popup, and stores it
        // in uptime.
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            val sdf =  SimpleDateFormat("yyyy-MM-dd")
            val time = sdf.format(date)
            val daydata = time.split("-")
            // Calendar months are zero-based, so a picked month "03" is stored as 2.
            selectedDate?.set(daydata[0].toInt(), daydata[1].toInt() - 1, daydata[2].toInt())
            textView.setTextColor(Color.parseColor("#333333"))
            textView.text = time
            uptime = time
        })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setTitleText("选择日期")
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false)//是否循环滚动
            .setContentTextSize(15)//滚轮文字大小
            .setSubCalSize(15)//确定和取消文字大小
            .setTitleSize(15)//标题文字大小
            .setDate(selectedDate )//如果不设置的话，默认是系统时间
            .setLineSpacingMultiplier(2.3f)
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setTitleBgColor(Color.parseColor("#FFFFFF"))// 标题背景
            .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项的颜色
            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)//是否显示为对话框样式
            .build()
        // The picker is rebuilt on each tap, so it always reflects the current selectedDate.
        pvTime.show()
    }
}
