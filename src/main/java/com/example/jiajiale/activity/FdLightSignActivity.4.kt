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
import java.time.Period
import java.time.ZoneId

/**
 * Lets the user pick a lease term, fills in its end date from the chosen start date, and counts a
 * span between two dates for display.
 */
class FdLightSignActivity : BaseActivity(), View.OnClickListener {
    var timeAdapter: SerchTimeAdapter? = null
    /**
     * The four labels read one, two, three and five years; list position i is the index the click
     * handler switches on, so order must match the month counts 12, 24, 36 and 60 below.
     */
    private val serchtimelist: MutableList<String> = mutableListOf("一年", "两年", "三年", "五年")
    /**
     * Each call adds one more item decoration to the same RecyclerView, so calling this twice
     * stacks the spacing.
     */
    fun creattime(){
        timeAdapter = SerchTimeAdapter(this@FdLightSignActivity,serchtimelist,true)
        // Four columns hold all four options in a single row.
        findViewById<RecyclerView>(R.id.fdsing_timerv).layoutManager = GridLayoutManager(this@FdLightSignActivity,4)
        findViewById<RecyclerView>(R.id.fdsing_timerv).addItemDecoration(
            DisplayHorUtilst.SpacesItemDecoration())
        findViewById<RecyclerView>(R.id.fdsing_timerv).adapter = timeAdapter
        timeAdapter?.setOnItemClick(object : SerchTimeAdapter.getOnItemClick {
            override fun success(i: Int) {
                // The start-date view still shows its placeholder label, so no start date is
                // chosen yet; the term is not applied and the option is not highlighted.
                if(findViewById<TextView>(R.id.sign_begindate_tv).text.toString() == "开始日期") {
                    showToast("请先选择开始日期")
                }else{
                    // Later substring calls assume the yyyy-MM-dd layout: characters 5–7 are the
                    // month and 8–10 the day.
                    val begintime = findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                        // All four branches share one rule and differ only in the label and month
                        // count.
                        when (i) {
                            0 -> {
                                // The duration label is set before the try, so if the end date
                                // cannot be worked out, this label still changes while the
                                // end-date view keeps its old text.
                                findViewById<TextView>(R.id.fdsign_number).text = "共1年0月0天"
                                try {
                                    // The shown end date is normally one day before the date this
                                    // returns, so the term ends the day before its anniversary.
                                    // For example, if 2020-03-15 plus 12 months gives 2021-03-15,
                                    // then 2021-03-14 is shown.
                                    val endtime = Utils.dateAddMonth(begintime, 12, 0)
                                    val year = endtime.substring(5,7)
                                    // year holds the month of the end date; February is handled
                                    // apart because its last day varies from year to year.
                                    if(year == "02"){
                                        val yes = endtime.substring(8,10)
                                        // The end date landed on 28 February.
                                        if(yes =="28"){
                                            val yes = begintime.substring(8,10)
                                            // Only a start on the 28th gets the usual one-day step
                                            // back; any other start day keeps the 28 February
                                            // result as it is.
                                            if(yes =="28"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = Utils.dateAddMonth(endtime,0,-1)
                                            }else{
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }
                                        }else{
                                            findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                            val yes = begintime.substring(8,10)
                                            // A start on the 31st keeps the raw end date unless
                                            // that date also falls on the 31st.
                                            if(yes =="31"){
                                                val yes = endtime.substring(8,10)
                                                if(yes != "31"){
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                                }else{
                                                    val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                                }
                                            }else{
                                                // Every other start day gets the usual one-day step
                                                // back.
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }
                                    }else{
                                        // Same rule as the branch above for any month but
                                        // February: a start on the 31st keeps the raw end date
                                        // unless it is also the 31st, and all others step back one
                                        // day.
                                        findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                        val yes = begintime.substring(8,10)
                                        if(yes =="31"){
                                            val yes = endtime.substring(8,10)
                                            if(yes != "31"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }else{
                                            val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                            findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            1 -> {
                                findViewById<TextView>(R.id.fdsign_number).text = "共2年0月0天"
                                try {
                                    val endtime = Utils.dateAddMonth(begintime, 24, 0)
                                    val year = endtime.substring(5,7)
                                    if(year == "02"){
                                        val yes = endtime.substring(8,10)
                                        if(yes =="28"){
                                            val yes = begintime.substring(8,10)
                                            if(yes =="28"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = Utils.dateAddMonth(endtime,0,-1)
                                            }else{
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }
                                        }else{
                                            findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                            val yes = begintime.substring(8,10)
                                            if(yes =="31"){
                                                val yes = endtime.substring(8,10)
                                                if(yes != "31"){
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                                }else{
                                                    val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                                }
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }
                                    }else{
                                        findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                        val yes = begintime.substring(8,10)
                                        if(yes =="31"){
                                            val yes = endtime.substring(8,10)
                                            if(yes != "31"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }else{
                                            val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                            findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                        }
                                    }


                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            2 -> {
                                findViewById<TextView>(R.id.fdsign_number).text = "共3年0月0天"
                                try {
                                    val endtime = Utils.dateAddMonth(begintime, 36, 0)
                                    val year = endtime.substring(5,7)
                                    if(year == "02"){
                                        val yes = endtime.substring(8,10)
                                        if(yes =="28"){
                                            val yes = begintime.substring(8,10)
                                            if(yes =="28"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = Utils.dateAddMonth(endtime,0,-1)
                                            }else{
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }
                                        }else{
                                            findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                            val yes = begintime.substring(8,10)
                                            if(yes =="31"){
                                                val yes = endtime.substring(8,10)
                                                if(yes != "31"){
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                                }else{
                                                    val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                                }
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }
                                    }else{
                                        findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                        val yes = begintime.substring(8,10)
                                        if(yes =="31"){
                                            val yes = endtime.substring(8,10)
                                            if(yes != "31"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }else{
                                            val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                            findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            3 -> {
                                findViewById<TextView>(R.id.fdsign_number).text = "共5年0月0天"
                                try {
                                    val endtime = Utils.dateAddMonth(begintime, 60, 0)
                                    val year = endtime.substring(5,7)
                                    if(year == "02"){
                                        val yes = endtime.substring(8,10)
                                        if(yes =="28"){
                                            val yes = begintime.substring(8,10)
                                            if(yes =="28"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = Utils.dateAddMonth(endtime,0,-1)
                                            }else{
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }
                                        }else{
                                            findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                            val yes = begintime.substring(8,10)
                                            if(yes =="31"){
                                                val yes = endtime.substring(8,10)
                                                if(yes != "31"){
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                                }else{
                                                    val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                                }
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }
                                    }else{
                                        findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                        val yes = begintime.substring(8,10)
                                        if(yes =="31"){
                                            val yes = endtime.substring(8,10)
                                            if(yes != "31"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }else{
                                            val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                            findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    // The selection is only moved once a start date exists, and the whole list is
                    // redrawn so the old highlight clears.
                    timeAdapter?.selectedItemPosition(i)
                    timeAdapter?.notifyDataSetChanged()
                }
            }

        })
    }
    /**
     * Shows the span from begintime to overtime as years, months and days; both strings must be
     * yyyy-MM-dd.
     */
    fun counttime(begintime:String,overtime:String,isbill:Boolean,view:TextView){
        val format = SimpleDateFormat("yyyy-MM-dd")
        // With a ParsePosition, SimpleDateFormat.parse returns null instead of throwing on bad
        // input, so a malformed string fails at toInstant below.
        val date1 = format.parse(begintime, ParsePosition(0))
        // overtime is the last day of the term, and Period.between does not count its end date, so
        // one day is added first. For example, 2020-03-15 to 2021-03-14 becomes 2020-03-15 to
        // 2021-03-15, which is 1 year 0 months 0 days.
        val date2 = format.parse(Utils.dateAddMonth(overtime,0,1), ParsePosition(0))
        // Parsing and converting both use the system default time zone, so the LocalDate has the
        // same calendar day as the string.
        val localDate1 = date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val localDate2 = date2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val period = Period.between(localDate1, localDate2)
        findViewById<TextView>(R.id.fdsign_number).text = "共${period.years}年${period.months}月${period.days}天"
    }
}
