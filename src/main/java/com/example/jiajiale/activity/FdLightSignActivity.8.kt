package com.example.jiajiale.activity

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText
import kotlinx.android.synthetic.main.activity_fdlight_sign.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Lease signing screen. Each row in bill_addView is one billing period, and only the last row can
 * be edited or extended.
 */
class FdLightSignActivity : BaseActivity(), View.OnClickListener {
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var selectedDate: Calendar? = null
    private var timePickerBuilder: TimePickerView? = null
    private var timebillBuilder: TimePickerView? = null

    private var adapter: PhotoAllAdapter? = null
    /**
     * Call this after every add or remove of a row. It renumbers the rows, chains their begin
     * dates, and moves the end-date listener and the add button onto the new last row.
     */
    fun updataview(adapter: SerchTimeAdapter, numbertv: TextView) {
        for (i in 0 until bill_addView.childCount) {
            bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_code).text = "周期${i + 1}"
            //周期中间横线
            if (i > 0)
                // With more than one row, the bill_logtv line shows only on the last row. With a
                // single row it stays hidden.
                if (i == bill_addView.childCount - 1)
                    bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_logtv).visibility = View.VISIBLE
                else
                    bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_logtv).visibility = View.GONE
            else
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_logtv).visibility = View.GONE
            // Detail text appears only when there are at least two periods.
            if (bill_addView.childCount == 1)
                bill_addView.getChildAt(0).findViewById<TextView>(R.id.bill_detailtv).visibility = View.GONE
            else if (bill_addView.childCount > 1)
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_detailtv).visibility = View.VISIBLE

            //开始日期
            if (i == 0) {
                // The first period always starts on the lease begin date.
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv).text = sign_begindate_tv.text.toString()
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv).setTextColor(Color.parseColor("#333333"))
            } else {
                // Each later begin date comes from the previous row's end date. If an earlier end
                // date changes, this pass must run again or the chain goes stale.
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv).text =
                    Utils.dateAddMonth(bill_addView.getChildAt(i - 1).findViewById<TextView>(R.id.bill_overtime_tv).text.toString(), 0, 1)
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv).setTextColor(Color.parseColor("#333333"))
            }
            //最后一行添加按钮显示
            if (i == bill_addView.childCount - 1) {
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_addtv).visibility = View.VISIBLE
                bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate).isEnabled = true
                bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view).visibility = View.GONE
                // These are captured for this row only, so the listener writes to the row that is
                // currently last.
                val billBegindateTv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv)
                val billOvertimeTv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_overtime_tv)
                bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        //设置结束日期
                        showbilldata(billBegindateTv, billOvertimeTv, "租约结束日期", adapter, numbertv)
                    }

                })

            } else {
                bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate).isEnabled = false
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_addtv).visibility = View.GONE
                bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view).visibility = View.VISIBLE
                //遮罩层拦截点击
                bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view).setOnClickListener { }
            }
        }

    }


    /**
     * 检查是否可以添加周期
     * @param isonener  为true时周期不完整不弹提示
     * @return true 可正常添加  false不满足
     */
    private fun getsuccess(isonener: Boolean): Boolean {
        // Only the last row is validated. bill_addView must hold at least one row, because
        // getChildAt(-1) gives null.
        bill_addView.getChildAt(bill_addView.childCount - 1).apply {
            val beginTime = findViewById<TextView>(R.id.bill_begindate_tv).text.toString()
            val overTime = findViewById<TextView>(R.id.bill_overtime_tv).text.toString()
            val amount = findViewById<AmountEditText>(R.id.billmoney_edit).text.toString()
            val payment = findViewById<EditText>(R.id.sign_lightbl).text.toString()
            // The literal placeholder texts mean "not chosen yet". isonener only silences the
            // toast; the result is still false.
            if (beginTime.equals("开始日期") || overTime.equals("结束日期") || TextUtils.isEmpty(amount) || TextUtils.isEmpty(payment)) {
                if (!isonener)
                    showToast("本条周期并未完整,不可添加")
                return false
            }
            // Unlike the incomplete case, this toast shows even when isonener is true.
            if (!Utils.isConformRules(findViewById<AmountEditText>(R.id.billmoney_edit).text.toString())) {
                showToast("基准租金价格不符合规则")
                return false

            }
        }
        return true
    }


    /**
     * 显示日期选择器
     * @param tv 选中日期应当设置的控件
     * @param str 标题
     */
    private fun showdata(tv: TextView, str: String) {
        timePickerBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // This yyyy-MM-dd string is what gets split below and compared by timeCompare.
                val timenow = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE).format(date)

                val split = timenow.split("-")
                if (selectedDate != null) {
                    // Calendar months are zero-based, so a month field of "03" becomes 2. The next
                    // picker then opens on this date.
                    selectedDate?.set(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
                }
                timeAdapter?.selectedItemPosition(10)
                timeAdapter?.notifyDataSetChanged()
                // The title string also picks the mode, end date or begin date. Renaming the title
                // changes behaviour.
                if (str == "租约结束日期") {
                    if (sign_begindate_tv.text.toString() == "开始日期") {
                        tv.setTextColor(Color.parseColor("#333333"))
                        tv.text = timenow
                    } else {
                        // A result of 1 means the first date is later. An equal begin and end date
                        // is accepted.
                        if (SignActivity.timeCompare(sign_begindate_tv.text.toString(), timenow) == 1) {
                            showToast("结束日期不得早于开始日期")
                        } else {
                            tv.setTextColor(Color.parseColor("#333333"))
                            tv.text = timenow
                            counttime(sign_begindate_tv.text.toString(), timenow, false, sign_begindate_tv)
                        }
                    }
                } else {
                    if (sign_overtime_tv.text.toString() == "结束日期") {
                        tv.setTextColor(Color.parseColor("#333333"))
                        tv.text = timenow
                        // The periods chain from the lease begin date, so changing it discards
                        // every row. A fresh first row is added only when getPaytype() is true.
                        bill_addView.removeAllViews()
                        if (getPaytype() == true)
                            additembill()
                    } else {
                        if (SignActivity.timeCompare(timenow, sign_overtime_tv.text.toString()) == 1) {
                            showToast("开始日期不得晚于结束日期")
                        } else {
                            tv.setTextColor(Color.parseColor("#333333"))
                            tv.text = timenow
                            counttime(timenow, sign_overtime_tv.text.toString(), false, sign_begindate_tv)
                            bill_addView.removeAllViews()
                            if (getPaytype() == true) {
                                additembill()
                            }
                        }
                    }
                }
            }
        }).apply {
            // Only the year, month and day wheels are shown.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setCancelText("取消")
            setSubmitText("确定")
            setTitleText(str)//标题
            setOutSideCancelable(false)//点击空白处是否消失
            isCyclic(false)//是否循环

            setContentTextSize(15)//滚轮各项的字符大小
            setSubCalSize(15)//确定和取消的字符大小
            setTitleSize(15)
            setLineSpacingMultiplier(2.0f)//条目间距
            setDividerColor(Color.parseColor("#CCCCCC"))//分割线颜色

            setDate(selectedDate)

            setRangDate(startDate, endDate)
            setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            setTitleColor(Color.parseColor("#333333"))//标题字体颜色
            setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
            setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色

            isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。

            setLabel("年", "月", "日", "时", "分", "秒")

            isDialog(false)//是否显示为对话框样式
        }.build()
        timePickerBuilder?.show()
    }

    var timeAdapter: SerchTimeAdapter? = null
    /**
     * Same flow as showdata, but for one period row. The chosen date is written to that row's
     * views, and the count goes to the given view.
     */
    private fun showbilldata(begintv: TextView, overtv: TextView, str: String, adapter: SerchTimeAdapter?, view: TextView) {
        timebillBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                val timenow = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE).format(date)
                val split = timenow.split("-")
                if (selectedDate != null) {
                    selectedDate?.set(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
                }
                adapter?.selectedItemPosition(10)
                adapter?.notifyDataSetChanged()
                if (str == "租约结束日期") {
                    if (begintv.text.toString() == "开始日期") {
                        overtv.setTextColor(Color.parseColor("#333333"))
                        overtv.text = timenow
                    } else {
                        // An end date earlier than this row's begin date is rejected, and the text
                        // stays unchanged.
                        if (SignActivity.timeCompare(begintv.text.toString(), timenow) == 1) {
                            showToast("结束日期不得早于开始日期")
                        } else {
                            overtv.setTextColor(Color.parseColor("#333333"))
                            overtv.text = timenow
							// The count is refreshed only on API 26 and above. On older devices
							// the date is still set, but the count is not updated.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								counttime(begintv.text.toString(), timenow, true, view)
							}
						}
                    }
                } else {
                    // Unlike showdata, changing a period's begin date keeps the other rows.
                    if (overtv.text.toString() == "结束日期") {
                        begintv.setTextColor(Color.parseColor("#333333"))
                        begintv.text = timenow
                    } else {
                        if (SignActivity.timeCompare(timenow, overtv.text.toString()) == 1) {
                            showToast("开始日期不得晚于结束日期")
                        } else {
                            begintv.setTextColor(Color.parseColor("#333333"))
                            begintv.text = timenow
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								counttime(timenow, overtv.text.toString(), true, view)
							}
						}
                    }
                }
            }
        }).apply {
            setType(booleanArrayOf(true, true, true, false, false, false))
            setCancelText("取消")
            setSubmitText("确定")
            setTitleText(str)//标题
            setOutSideCancelable(false)//点击空白处是否消失
            isCyclic(false)//是否循环


            setContentTextSize(15)//滚轮各项的字符大小
            setSubCalSize(15)//确定和取消的字符大小
            setTitleSize(15)
            setLineSpacingMultiplier(2.0f)//条目间距
            setDividerColor(Color.parseColor("#CCCCCC"))//分割线颜色
            setDate(selectedDate)
            setRangDate(startDate, endDate)
            setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            setTitleColor(Color.parseColor("#333333"))//标题字体颜色
            setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
            setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
            setLabel("年", "月", "日", "时", "分", "秒")
            isDialog(false)//是否显示为对话框样式

        }.build()
        timebillBuilder?.show()


    }

    override fun initLayout(): Int {
        return R.layout.activity_fdlight_sign
    }
}
