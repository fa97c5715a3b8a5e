package com.example.jiajiale.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.utils.DisplayHorUtilst
import com.example.jiajiale.utils.Utils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Date

/**
 * Sign screen where a preset lease term is picked, and the end date and term length are filled in
 * from the chosen start date.
 */
class FdSignActivity : BaseActivity(), View.OnClickListener {

    /**
     * Builds the four-column term picker. The click handler needs a start date in
     * sign_begindate_tv as "yyyy-MM-dd", since the month and day are read at fixed substring
     * offsets.
     */
    fun creattime() {
        timeAdapter = SerchTimeAdapter(this, serchtimelist, true)
        findViewById<RecyclerView>(R.id.fdsing_timerv).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.fdsing_timerv).addItemDecoration(DisplayHorUtilst.SpacesItemDecoration())
        findViewById<RecyclerView>(R.id.fdsing_timerv).adapter = timeAdapter
        timeAdapter?.setOnItemClick(object : SerchTimeAdapter.getOnItemClick {
            override fun success(position: Int) {
                val butime = findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                // The label still holds the literal placeholder until a date is picked, so no end
                // date is computed and no term is highlighted.
                if (butime == "开始日期") {
                    showToast("请先选择开始日期")
                } else {
                    var eidttime = ""
                    val beginDate = findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                    /*月末日期被截断时保留相加结果，否则结束日期再减一天*/
                    when (position) {
                        // Positions follow serchtimelist order, so 0 to 3 map to 12, 24, 36 and 60
                        // months. Reordering the list means changing these branches too.
                        0 -> {
                            findViewById<TextView>(R.id.fdsign_number).text = "共1年0月0天"
                            // A too-short or malformed date throws inside substring or the date
                            // call and is only logged. The term text above is already set, and the
                            // end date label keeps its old value.
                            try {
                                eidttime = Utils.dateAddMonth(beginDate, 12, 0)
                                // Landing on 28 February from a start day other than 28, e.g. a
                                // start on 29 February, is taken as a clipped month end and shown
                                // as is, without the usual one-day step back.
                                if (eidttime.substring(5, 7) == "02" && eidttime.substring(8, 10) == "28" && beginDate.substring(
                                        8,
                                        10
                                    ) != "28"
                                ) {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                } else {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    // A start on the 31st whose result day is not 31, i.e. a
                                    // clipped month end, is also kept without the step back.
                                    if (beginDate.substring(8, 10) == "31" && eidttime.substring(
                                            8,
                                            10
                                        ) != "31"
                                    ) {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                    } else {
                                        // Normal case: the term ends the day before the
                                        // anniversary, so 2023-03-15 with 一年 shows 2024-03-14.
                                        findViewById<TextView>(R.id.sign_overtime_tv).text =
                                            Utils.dateAddMonth(eidttime, 0, -1)
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        1 -> {
                            findViewById<TextView>(R.id.fdsign_number).text = "共2年0月0天"
                            try {
                                eidttime = Utils.dateAddMonth(beginDate, 24, 0)
                                if (eidttime.substring(5, 7) == "02" && eidttime.substring(8, 10) == "28" && beginDate.substring(
                                        8,
                                        10
                                    ) != "28"
                                ) {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                } else {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    if (beginDate.substring(8, 10) == "31" && eidttime.substring(
                                            8,
                                            10
                                        ) != "31"
                                    ) {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                    } else {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text =
                                            Utils.dateAddMonth(eidttime, 0, -1)
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        2 -> {
                            findViewById<TextView>(R.id.fdsign_number).text = "共3年0月0天"
                            try {
                                eidttime = Utils.dateAddMonth(beginDate, 36, 0)
                                if (eidttime.substring(5, 7) == "02" && eidttime.substring(8, 10) == "28" && beginDate.substring(
                                        8,
                                        10
                                    ) != "28"
                                ) {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                } else {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    if (beginDate.substring(8, 10) == "31" && eidttime.substring(
                                            8,
                                            10
                                        ) != "31"
                                    ) {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                    } else {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text =
                                            Utils.dateAddMonth(eidttime, 0, -1)
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        3 -> {
                            findViewById<TextView>(R.id.fdsign_number).text = "共5年0月0天"
                            try {
                                eidttime = Utils.dateAddMonth(beginDate, 60, 0)
                                if (eidttime.substring(5, 7) == "02" && eidttime.substring(8, 10) == "28" && beginDate.substring(
                                        8,
                                        10
                                    ) != "28"
                                ) {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                } else {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    if (beginDate.substring(8, 10) == "31" && eidttime.substring(
                                            8,
                                            10
                                        ) != "31"
                                    ) {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                    } else {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text =
                                            Utils.dateAddMonth(eidttime, 0, -1)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Runs after the when, so the chosen cell is highlighted even if the date
                    // calculation failed.
                    timeAdapter?.selectedItemPosition(position)
                    timeAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /** * * 计算时间间隔 * */
    fun counttime(begintime: String, overtime: String, isbill: Boolean, view: TextView) {
        // Both strings must parse as "yyyy-MM-dd". Parse with a ParsePosition returns null on
        // failure, and assigning that to the non-null Date declaration throws here.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val bdate: Date = sdf.parse(begintime, ParsePosition(0))
        // The end date is inclusive and Period.between excludes its end, so one day is added back:
        // 2023-03-15 to 2024-03-14 gives 共1年0月0天.
        val edate: Date = sdf.parse(Utils.dateAddMonth(overtime, 0, 1), ParsePosition(0))
        // Parsing and this conversion both use the default zone, so each Date maps back to the
        // same calendar day.
        val zoneId: ZoneId = ZoneId.systemDefault()
        val startDate: LocalDate = bdate.toInstant().atZone(zoneId).toLocalDate()
        val endDate: LocalDate = edate.toInstant().atZone(zoneId).toLocalDate()
        val peroid: Period = Period.between(startDate, endDate)
        if(isbill){
            view.text="共" + peroid.years + "年" + peroid.months+"月"+peroid.days+"天"
        }else{
            // With isbill false, the passed view is ignored and fdsign_number is written instead.
            findViewById<TextView>(R.id.fdsign_number).text="共" + peroid.years+"年" + peroid.months+"月"+peroid.days+"天"
        }
    }

    var timeAdapter: SerchTimeAdapter? = null
    /**
     * Labels shown in the picker. The index of each is the position handled in creattime.
     */
    private val serchtimelist = mutableListOf("一年", "两年", "三年", "五年")
}
