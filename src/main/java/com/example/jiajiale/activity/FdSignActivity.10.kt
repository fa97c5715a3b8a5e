package com.example.jiajiale.activity

import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FdSignActivity : BaseActivity(), View.OnClickListener {
    private var timebillBuilder: TimePickerView? = null
    private var adapter: PhotoAllAdapter? = null
    //已选择已选择日期的年月日
    private var selectedDate: Calendar? = null
    //开始时间和结束时间
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null


    override fun initLayout(): Int {
        return R.layout.activity_fd_sign
    }

    private fun showbilldata(begintv: TextView, overtv: TextView, title: String, timeAdapter: SerchTimeAdapter?,numbertv: TextView) {
        //时间选择器
        timebillBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE)
                val dateStr:String=sdf.format(date)
                val str = sdf.format(date).split("-")
                if (selectedDate != null) {
                    // Calendar months are zero-based, so the parsed month "03" is stored as 2; the
                    // picker reopens on the last chosen date.
                    selectedDate!!.set(str[0].toInt(), str[1].toInt() - 1, str[2].toInt())
                }
                if (timeAdapter != null) {
                    //将下拉框的选中下标设置为10
                    timeAdapter.selectedItemPosition(10)
                    timeAdapter.notifyDataSetChanged()
                }
                // The title decides which end is being picked, so callers must pass this exact
                // text for the end date; any other title is treated as the start date.
                if (title == "租约结束日期"){
                    // The placeholder text means no start date is chosen yet, so there is nothing
                    // to compare against.
                    if (begintv.text.toString() == "开始日期"){
                        overtv.setTextColor(Color.parseColor("#333333"))
                        overtv.text = str[0] +"-"+ str[1] +"-"+ str[2]
                    }else if(SignActivity.timeCompare(begintv.text.toString(),dateStr) == 1){
                        showToast("结束日期不得早于开始日期")
                    }else{
                        overtv.setTextColor(Color.parseColor("#333333"))
                        overtv.text = str[0] +"-"+ str[1] +"-"+ str[2]
                        // The day count is only refreshed on API 26 and above; older devices keep
                        // the previous number.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            counttime(begintv.text.toString(),dateStr,true,numbertv)
                        }
                    }
                }else{
                    if (overtv.text.toString() == "结束日期"){
                        begintv.setTextColor(Color.parseColor("#333333"))
                        begintv.text = str[0] +"-"+ str[1] +"-"+ str[2]
                    }else if(SignActivity.timeCompare(dateStr,overtv.text.toString()) == 1){
                        showToast("开始日期不得晚于结束日期")
                    }else{
                        begintv.setTextColor(Color.parseColor("#333333"))
                        begintv.text = str[0] +"-"+ str[1] +"-"+ str[2]
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The start text was just set above, so the count uses the newly
                            // chosen start.
                            counttime(begintv.text.toString(),overtv.text.toString(),true,numbertv)
                        }
                    }
                }
            }
        })
            .setType(booleanArrayOf(true, true, true, false, false, false)) // 只显示年月日，不显示时分秒
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(title)
            .setOutSideCancelable(false)  //点击屏幕其他地方弹出框不消失
            .isCyclic(false)  //不循环滚动
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2.0f)
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setDate(selectedDate)  //初始化选中时间
            .setRangDate(startDate,endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF"))  //标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))  //标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614"))  //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))  //取消按钮文字颜色
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
            .setLabel("年", "月", "日", "时", "分", "秒")  //年月日时分秒的单位文字
            .isDialog(false)  //不显示为对话框样式
            .build()
        // A new picker is built on every call and replaces the stored one.
        timebillBuilder?.show()

    }

}
