/*
 * Shows a checkout form that ends a lease and submits it to the server. The boolean extra
 * "isfdlease" chooses the mode: either one FdLeaseBeanItem, or a list of LeaseBean whose last
 * entry supplies the lease id. initData fills the house header, sets the bounds for the date
 * picker and then calls homebackmine, which may reveal the two settlement rows. The pickers fill
 * havaday, havaback and chine, and the two toggle rows set allin. Submitting needs a date and a
 * reason, then sends one of two requests; on success the screen returns RESULT_OK and closes.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.picks.TimePickerBuilders
import com.example.jiajiale.utils.Utils
import kotlinx.android.synthetic.main.activity_house_back.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HouseBackActivity : BaseActivity(), View.OnClickListener {

    /**
     * Used in list mode only: the first entry supplies the house details, and the last entry
     * supplies the id and the rent period.
     */
    var listall: List<LeaseBean>? = null
    var fdlistall: FdLeaseBeanItem? = null
    var listlease: List<Long> = ArrayList()
    /**
     * Picker indexes map straight into this list; the selected text itself is what gets submitted.
     */
    var listback = mutableListOf<String>("到期退房", "提前退房", "其他原因退房")
    var listditch =
        mutableListOf<String>("现金支付", "微信转账", "支付宝转账", "银行卡转账", "POS机刷卡", "其他")
    var leaseid: Long = 0
    /**
     * Checkout date as yyyy-MM-dd; it stays empty until picked, and submit is refused while it is
     * empty.
     */
    var havaday = ""
    /**
     * Checkout reason; required before submit, just like the date.
     */
    var havaback = ""
    /**
     * Settlement choice, 0 or 1, set by the two toggle rows; it is submitted as 0 even when those
     * rows were never shown.
     */
    var allin = 0
    /**
     * Refund channel; optional, so an empty string is sent if nothing was picked.
     */
    var chine = ""
    /**
     * Seeds the date picker and is updated after each pick, so reopening the picker starts at the
     * last chosen day.
     */
    var selectedDate: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * Overwritten in initData, where a missing extra yields false (list mode).
     */
    var isfdlease:Boolean=true

    override fun initLayout(): Int = R.layout.activity_house_back
    override fun initView() {
        back.setOnClickListener(this)
        house_timelayout.setOnClickListener(this)
        house_leaselayout.setOnClickListener(this)
        house_backlayout.setOnClickListener(this)
        house_ditchlayout.setOnClickListener(this)
        house_success.setOnClickListener(this)
        back_noalllayout.setOnClickListener(this)
        back_alllayout.setOnClickListener(this)
    }

    override fun initData() {
        tv_title.text = "退房"
        isfdlease=intent.getBooleanExtra("isfdlease",false)
        if(isfdlease){
            fdlistall = intent.getSerializableExtra("leaseall") as FdLeaseBeanItem?
            homelist_title.text = fdlistall?.house?.house_info_all
            lease_homesize.text = fdlistall?.house?.built_up.toString() + "m²"
            lease_hometype.text= "${fdlistall?.house?.bedroom}室${fdlistall?.house?.living_room}厅${fdlistall?.house?.toilet}卫"
            lease_homereflex.text = "无"
            house_lease.text = "${fdlistall?.rent_begin.toString()}  至  ${fdlistall?.rent_end.toString()}"
            // Both requests need the id, so !! throws a NullPointerException here if the extra or
            // its id is absent.
            leaseid = fdlistall?.id!!
        }else{
            listall = intent.getSerializableExtra("leaseall") as List<LeaseBean>?
            homelist_title.text = listall?.get(0)?.house?.house_info_all
            lease_homesize.text = listall?.get(0)?.house?.built_up.toString() + "m²"
            lease_hometype.text= "${listall?.get(0)?.house?.bedroom}室${listall?.get(0)?.house?.living_room}厅${listall?.get(0)?.house?.toilet}卫"
            lease_homereflex.text = listall?.get(0)?.house?.let { Utils.getdirection(it.direction) }
            // The rent period comes from the last lease: with three entries, size 3 gives index 2.
            house_lease.text = "${listall?.size?.let { listall?.get(it - 1) }?.rent_begin.toString()}  至  ${listall?.size?.let { listall?.get(it - 1) }?.rent_end.toString()}"
            leaseid = listall?.size?.let { listall?.get(it - 1) }?.id!!
        }
        //时间选择器
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        startDate?.set(2021, 0, 1)
        endDate?.set(2026, 11, 31)
        // Runs only after leaseid is set, because both queries pass it.
        homebackmine()
    }

    //查询退房数据，结果为true时显示结算选项
    fun homebackmine() {
        // The settlement rows are revealed only on an explicit true; on false, null or failure
        // they keep the layout's own visibility. The id goes as a String in this mode and as a
        // Long in the other.
        if(isfdlease){
            RequestUtils.fdhomebackck(this, object : MyObserver<Boolean>(this) {
                override fun onSuccess(`data`: Boolean?) {
                    if (data == true) {
                        back_noalllayout.visibility = View.VISIBLE
                        back_alllayout.visibility = View.VISIBLE
                    }
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                      showToast(errorMsg)
                }
            },leaseid.toString())
        }else{
            RequestUtils.merchleasemine(this, object : MyObserver<Boolean>(this) {
                override fun onSuccess(`data`: Boolean?) {
                    if (data == true) {
                        back_noalllayout.visibility = View.VISIBLE
                        back_alllayout.visibility = View.VISIBLE
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                   showToast(errorMsg)
                }

            },leaseid)
        }
    }

    /**
     * Each check compares view identity, and the checks are independent, so each click matches at
     * most one branch.
     */
    override fun onClick(p0: View?) {
        if (p0 == back) {
            this.finish()
        }
        if (p0 == house_timelayout) {
            showdata()
        }
        if (p0 == house_backlayout) {
            leasecut("退房原因", listback)
        }
        if (p0 == house_ditchlayout) {
            leasecut("退款渠道", listditch)
        }
        if(p0==house_success){
            // Only the date and the reason are checked; the remark, the channel and the amount are
            // sent as they are, even if empty.
            if(havaday.isNullOrEmpty()||havaback.isNullOrEmpty()){
                 showToast("有必填项未填")
            }else{
                if(isfdlease){
                    // Both branches send the same arguments in the same order and differ only in
                    // the endpoint.
                    RequestUtils.fdhomeback(this,object : MyObserver<Any>(this){
                        override fun onSuccess(data: Any?) {
                            showToast("退房成功")
                            val intent = Intent()
                            // The empty Intent carries no data; RESULT_OK alone tells the caller
                            // that the checkout went through.
                            setResult(Activity.RESULT_OK, intent)
                            this@HouseBackActivity.finish()
                        }

                        override fun onFailure(e: Throwable?, errorMsg: String?) {
                            showToast(errorMsg)
                        }

                    },leaseid,havaday,havaback,house_remark.text.toString(),allin,chine, houseback_amout.text.toString())
                }else{
                    RequestUtils.merchleaseback(this,object : MyObserver<Any>(this){
                        override fun onSuccess(data: Any?) {
                            showToast("退房成功")
                            val intent = Intent()
                            setResult(Activity.RESULT_OK, intent)
                            this@HouseBackActivity.finish()
                        }

                        override fun onFailure(e: Throwable?, errorMsg: String?) {
                            showToast(errorMsg)
                        }

                    },leaseid,havaday,havaback,house_remark.text.toString(),allin,chine, houseback_amout.text.toString())
                }
            }
        }
        // The two rows act as a radio pair: check_pre marks the chosen one and check_nor clears
        // the other.
        if (p0 == back_noalllayout) {
            back_noallimg.setImageResource(R.drawable.check_pre)
            back_allimg.setImageResource(R.drawable.check_nor)
            allin = 0
        }
        if (p0 == back_alllayout) {
            back_noallimg.setImageResource(R.drawable.check_nor)
            back_allimg.setImageResource(R.drawable.check_pre)
            allin = 1
        }


    }

    //选项选择器
    fun leasecut(title: String, listname: List<String>) {
        // The title is both the picker heading and the key the callback switches on, so a title
        // other than the two handled ones builds a picker whose selection changes nothing. The
        // callback reads listback or listditch, not listname, so callers must pass the list that
        // matches the title.
        val pickerView = OptionsPickerBuilder(
            context,
            OnOptionsSelectListener { options1, option2, options3, v ->
                when (title) {
                    "退房原因" -> {
                        havaback = listback.get(options1)
                        house_back.text = listback.get(options1)
                        house_back.setTextColor(Color.parseColor("#333333"))
                    }
                    "退款渠道" -> {
                        house_ditch.text = listditch.get(options1)
                        chine = listditch.get(options1)
                        house_ditch.setTextColor(Color.parseColor("#333333"))
                    }
                }
            }).setSubmitText("确定") // 确定按钮文字
            .setCancelText("取消") // 取消按钮文字
            .setTitleText(title) // 标题
            .setContentTextSize(15) // 设置滚轮文字大小
            .setSubCalSize(15)// 确定和取消文字大小
            .setTitleSize(15)
            .setLineSpacingMultiplier(3f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333")) // 标题文字颜色
            .setSubmitColor(Color.parseColor("#FEB727")) // 确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) // 取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) // 设置选中项文字颜色
            .setOutSideCancelable(true) // 点击外部dismiss default true
            .isRestoreItem(true) // 切换时是否还原，设置默认选中第一项。
            .build<Any>()
        // A single list gives a single wheel, so options1 is the index of the chosen item.
        pickerView.setPicker(listname)
        pickerView.show()
    }

    private fun showdata() {
        val pickerView = TimePickerBuilders(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // Splitting the formatted string gives year, month and day as text; a month of
                // "03" becomes index 2 for Calendar after subtracting 1.
                val date1 = SimpleDateFormat("yyyy-MM-dd").format(date)
                val fate = date1.split("-")
                selectedDate?.set(fate[0].toInt(), fate[1].toInt() - 1, fate[2].toInt())
                // Stored in the same yyyy-MM-dd form in which it is submitted.
                havaday = date1
                house_time.text = date1
                house_time.setTextColor(Color.parseColor("#333333"))
            }

        }).setType(booleanArrayOf(true, true, true, false, false, false)).setCancelText("取消")
            .setSubmitText("确认").setTitleText("退房日期").setOutSideCancelable(true).isCyclic(false)
            .setContentTextSize(15).setSubCalSize(15).setTitleSize(15).setDate(selectedDate)
            .setLineSpacingMultiplier(2.3f).setDividerColor(Color.parseColor("#CCCCCC"))
            .setRangDate(startDate, endDate).setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333")) // 标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614")) // 确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) // 取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) // 设置选中项文字颜色
            .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLabel("年", "月", "日", "", "分", "秒") // 各列的label文字
            .isDialog(false) // 是否显示为对话框样式
            .build()
        pickerView.show()
    }

}
