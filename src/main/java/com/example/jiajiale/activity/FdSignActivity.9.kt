package com.example.jiajiale.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The bill rows live in bill_addView and the lease dates in sign_begindate_tv and
 * sign_overtime_tv; the row logic below reads placeholder texts to tell empty fields from filled
 * ones.
 */
class FdSignActivity : BaseActivity(), View.OnClickListener {
    private var selectedDate: Calendar? = null
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null

    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val bill_addView: LinearLayout
        get() = findViewById(R.id.bill_addView)
    private val sign_begindate_tv: TextView
        get() = findViewById(R.id.sign_begindate_tv)
    private val sign_overtime_tv: TextView
        get() = findViewById(R.id.sign_overtime_tv)


    private var timePickerBuilder: TimePickerView? = null
    var timeAdapter: SerchTimeAdapter? = null

    /**
     * Rebuilds numbering, visibility and begin dates of every bill row from its index, so it has
     * to run again after any row is added or removed.
     */
    fun updataview(adapter: SerchTimeAdapter,numbertv:TextView) {
        var childCount = bill_addView.childCount
        for (i in 0 until childCount){
            // 账期编号
            val view = bill_addView.getChildAt(i)
            val view_bill_code = view.findViewById<View>(R.id.bill_code) as TextView
            view_bill_code.text ="账期${i+1}"

            // 仅在多条账期时，最后一条显示 bill_logtv
            val bill_logtv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_logtv)
            // bill_logtv appears only on the last row, and only when there is more than one row.
            if(i > 0){
                if(i == bill_addView.childCount-1){
                    bill_logtv.visibility = View.VISIBLE
                }else{
                    bill_logtv.visibility = View.GONE
                }
            }else{
                bill_logtv.visibility = View.GONE
            }

            // With a single row its detail label is hidden; with several rows every row shows it.
            if(bill_addView.childCount == 1){
                val bill_detailtv = bill_addView.getChildAt(0).findViewById<TextView>(R.id.bill_detailtv)
                bill_detailtv.visibility = View.GONE
            }else if(bill_addView.childCount>1){
                val bill_detailtv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_detailtv)
                bill_detailtv.visibility = View.VISIBLE
            }
           //自动计算每个单元的开始日期并赋值
            if(i == 0){
                val begindatatv =  bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv)
                var text_begin = sign_begindate_tv.text.toString()
                begindatatv.text = text_begin
                begindatatv.setTextColor(Color.parseColor("#333333"))
            }else{
                val begindatatv =  bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv)
                // A later row's begin date is derived from the previous row's end date text, and
                // row 0 copies the lease begin date.
                var lastView = bill_addView.getChildAt(i-1).findViewById<TextView>(R.id.bill_overtime_tv)
                var text_begin = Utils.dateAddMonth(lastView.text.toString(),0,1)
                begindatatv.text = text_begin
                begindatatv.setTextColor(Color.parseColor("#333333"))
            }

            // 处理结束日期+添加账期的按钮
           if(i == bill_addView.childCount-1){
               // Only the last row is editable: it gets the add button and an end-date picker
               // bound to its own begin and end views.
               val bill_overdate = bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate)
               val bill_addtv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_addtv)
               var view_bill = bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view)
               val begindatatv =  bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv)
               val overdatatv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_overtime_tv)
               bill_addtv.visibility = View.VISIBLE
               bill_overdate.setEnabled(true)
               view_bill.visibility = View.GONE
               bill_overdate.setOnClickListener(object : View.OnClickListener{
                   override fun onClick(p0: View?) {
                       showbilldata(begindatatv,overdatatv,"租约结束日期",adapter,numbertv)
                   }
               })
           }else{
               val bill_overdate = bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate)
               bill_overdate.setEnabled(false)
               val bill_addtv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_addtv)
               bill_addtv.visibility = View.GONE
               // Earlier rows get an overlay whose empty click listener consumes taps, so their
               // fields cannot be changed.
               val view_bill = bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view)
               view_bill.visibility = View.VISIBLE
               // 遮罩层拦截非最后一条账期的点击
               view_bill.setOnClickListener { }
           }
        }
    }

    /**
     * 判断最后一条账期是否填写完整且月租金金额符合规则
     * @param isonener 为true时账期未完整不弹出提示
     * @return 可以继续添加账期时返回true
     */
    private fun getsuccess(isonener:Boolean):Boolean{
        // Requires at least one row in bill_addView, since only the last child is checked.
        val view = bill_addView.getChildAt(bill_addView.childCount-1)
        val begintime :TextView = view.findViewById<TextView>(R.id.bill_begindate_tv) as TextView
        val overtime :TextView = view.findViewById<TextView>(R.id.bill_overtime_tv) as TextView
        val money :AmountEditText = view.findViewById<AmountEditText>(R.id.billmoney_edit)
        val paytv : TextView = view.findViewById<TextView>(R.id.bill_paytv) as TextView
        // Untouched fields still show their placeholder text, so a field counts as filled when its
        // text differs from the placeholder.
        if(!begintime.text.toString().equals("开始日期")&&!overtime.text.toString().equals("结束日期")&&!TextUtils.isEmpty(money.text.toString())&&!paytv.text.toString().equals("请选择付款方式")){
            if(Utils.isConformRules(money.text.toString())){
                return true
            }else{
                showToast("月租金金额不符合规则")
                return  false
            }
        }else if(!isonener){
            showToast("本条账期并未完整,不可添加")
            return  false
        }
        // Any incomplete row returns false; isonener only suppresses the toast.
        return  false
    }

    // 开始时间和结束时间选择
    private fun showdata(view: TextView, str: String) {
        timePickerBuilder = TimePickerBuilder(this@FdSignActivity) { date: Date, v: View? ->
            var format: SimpleDateFormat? = null
            format = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE)
            val date_log = format.format(date)
            val data_log_arr = date_log.split("-")
            // The month is reduced by one because Calendar months start at 0, so month 3 becomes
            // index 2. This runs before the range check, so a rejected pick still becomes the
            // starting date of the next picker.
            selectedDate?.set(data_log_arr[0].toInt(), data_log_arr[1].toInt() - 1, data_log_arr[2].toInt())
            timeAdapter?.selectedItemPosition(10)
            timeAdapter?.notifyDataSetChanged()
            // The title string doubles as the mode flag: only "租约结束日期" selects the end-date
            // branch.
            if (str == "租约结束日期") {
                // While the other date still shows its placeholder, the pick is accepted with no
                // comparison.
                if ((sign_begindate_tv.getText().toString() == "开始日期")) {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                } else if (SignActivity.timeCompare(sign_begindate_tv.getText().toString(), date_log) == 1) {
                    showToast("结束日期不得早于开始日期")
                } else {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                    // counttime runs only once both dates are set.
                    counttime(sign_begindate_tv.getText().toString(), date_log,false,sign_begindate_tv)
                }
            }else {
                if (sign_overtime_tv.getText().toString().equals("结束日期")) {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                    // Changing the begin date discards all bill rows, because their begin dates
                    // chain from it; a single row is re-added only when paytype is true.
                    bill_addView.removeAllViews()
                    if (paytype) {
                        additembill()
                    }
                } else if (SignActivity.timeCompare(date_log, sign_overtime_tv.getText().toString()) == 1) {
                    showToast("开始日期不得晚于结束日期")
                } else {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                    counttime(date_log, sign_overtime_tv.getText().toString(), false,sign_begindate_tv)
                    bill_addView.removeAllViews()
                    if (paytype) {
                        additembill()
                    }
                }
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(str)
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2f)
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
            .build()
        timePickerBuilder?.show()
    }

    /**
     * Same picker for the miss_* date fields, but it never recalculates with counttime, never
     * touches the adapter and never changes bill rows.
     */
    private fun showdatamiss(view: TextView,str: String = "") {
        timePickerBuilder = TimePickerBuilder(this@FdSignActivity) { date: Date, v: View? ->
            var format: SimpleDateFormat? = null
            format = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE)
            val date_log = format.format(date)
            val data_log_arr = date_log.split("-")
            selectedDate?.set(data_log_arr[0].toInt(), data_log_arr[1].toInt() - 1, data_log_arr[2].toInt())
            // With the default empty str the picker has no title and takes the begin-date branch.
            if (str == "租约结束日期") {
                if ((findViewById<TextView>(R.id.miss_begindate_tv).getText().toString() == "开始日期")) {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                } else if (SignActivity.timeCompare(findViewById<TextView>(R.id.miss_begindate_tv).getText().toString(), date_log) == 1) {
                    showToast("结束日期不得早于开始日期")
                } else {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                }
            }else {
                if (findViewById<TextView>(R.id.miss_overtime_tv).getText().toString().equals("结束日期")) {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)

                } else if (SignActivity.timeCompare(date_log, findViewById<TextView>(R.id.miss_overtime_tv).getText().toString()) == 1) {
                    showToast("开始日期不得晚于结束日期")
                } else {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)

                }
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(str)
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2f)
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
            .build()
        timePickerBuilder?.show()
    }
}
