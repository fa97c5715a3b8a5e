/*
 * Shows a paged list of promotion records for a chosen date range, with pull-to-refresh, load-more
 * and a range picker. initData sets a default range and starts a refresh. onRefresh resets the
 * paging state and calls getdata, while onLoadmore calls getdata with the state as it is. getdata
 * sends stime, etime, page and limit to the server, then fills or extends the shared listall and
 * advances page. Picking a new range in showtime replaces stime and etime and triggers another
 * refresh, so the list always matches the range shown on screen.
 */
package com.example.jiajiale.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.SpreadAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.SpreadBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.picks.OnTimeSelectListener
import com.example.jiajiale.picks.TimePickerBuilderDuan
import com.example.jiajiale.picks.TimePickerViewDuan
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SpreadActivity : BaseActivity(),View.OnClickListener, OnRefreshLoadmoreListener {
    override fun initLayout(): Int {
        return R.layout.activity_spread
    }
    var timePicker: TimePickerViewDuan? = null
    var selectedDate: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * Range bounds sent with every request, as yyyy-MM-dd strings.
     */
    var stime: String = ""
    var etime: String = ""
    /**
     * Next page to request: reset to 1 by onRefresh and incremented only after a non-empty
     * response.
     */
    var page: Int = 1
    val limit = 20
    /**
     * True only between a refresh and its first non-empty response, so an empty reply can show the
     * empty placeholder rather than end paging.
     */
    var isnull = false
    /**
     * Tells getdata to drop the old rows before appending the first page of a refresh.
     */
    var isrefrsh = false
    /**
     * Handed to SpreadAdapter by reference and changed in place, so notifyDataSetChanged sees new
     * rows without a new adapter.
     */
    var listall: MutableList<SpreadBean.DataListBean> = ArrayList()
    var homeadapter: SpreadAdapter? = null
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.spread_timetv).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).setText("推广详情")
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
    }

    override fun initData() {
        selectedDate = Calendar.getInstance()

        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months are zero-based, so these calls bound the picker to the first day of 2021
        // through the last day of 2026.
        startDate?.set(2021, 0, 1)
        endDate?.set(2026, 11, 31)

        val sf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // The format is fixed-width, so the first eight characters are the year, the month and the
        // dash, and appending "01" gives a valid date.
        etime = sf.format(Date())
        // Default range starts on the first day of the current month
        stime = etime.substring(0,8)+"01"

        findViewById<TextView>(R.id.spread_timetv).setText(stime+" 至 "+etime)
        // Triggers onRefresh, which performs the first load with the default range.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun onClick(v: View?) {
        when(v){
            findViewById<LinearLayout>(R.id.back) -> finish()
            findViewById<TextView>(R.id.spread_timetv) -> showtime()
        }
    }

    fun getdata(){
        RequestUtils.minespreadlist(this,object : BaseObserver<SpreadBean>(){
            override fun onSuccess(result: SpreadBean) {
                findViewById<TextView>(R.id.spread_num).setText("共计 : "+result.totalCount)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                // A non-empty page replaces or extends the list, and an empty one changes only
                // visibility or load-more state.
                if(result.dataList.size > 0){
                    findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.VISIBLE
                    isnull = false
                    // Old rows are cleared only when a refresh returns data; an empty refresh
                    // hides the list but leaves listall as it was.
                    if(isrefrsh) {
                        listall!!.clear()
                        findViewById<RecyclerView>(R.id.allclient_rv).smoothScrollToPosition(0)
                    }
                    isrefrsh = false

                    listall!!.addAll(result.dataList)
                    // Advancing only after data arrives means a failed or empty request asks for
                    // the same page next time.
                    page++
                    if (homeadapter == null) {
                        findViewById<RecyclerView>(R.id.allclient_rv).setLayoutManager(
                            androidx.recyclerview.widget.LinearLayoutManager(this@SpreadActivity)
                        )
                        homeadapter = SpreadAdapter(this@SpreadActivity, listall!!)
                        findViewById<RecyclerView>(R.id.allclient_rv).setAdapter(homeadapter)
                    } else {
                        homeadapter?.notifyDataSetChanged()
                    }
                }else{
                    // An empty reply right after a refresh shows the placeholder, while an empty
                    // later page marks load-more finished and stops further paging.
                    if (isnull) {
                        findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.GONE
                        findViewById<ImageView>(R.id.nulldata_img).visibility = View.VISIBLE
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
                    }
                }

            }

            // Page, flags and list stay unchanged on failure, so the next refresh or load-more
            // repeats the same request.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
            }
        },stime,etime,page,limit)
    }

    private fun showtime() {

        val timePickerViewDuan: TimePickerViewDuan? = TimePickerBuilderDuan(
            this,
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: String?, v: View?) {
                    if (!TextUtils.isEmpty(date)) {
                        // The picker returns "start,end"
                        val listlabel = date.toString().split(",")
                        // Indexing [1] relies on the selected string containing a comma.
                        findViewById<TextView>(R.id.spread_timetv).setText(listlabel[0] + " 至 " + listlabel[1])
                        stime = listlabel[0]
                        etime = listlabel[1]
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                }
            })
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .setCancelText("取消")
            .setSubmitText("完成")
            .setTitleText("请选择推广时间段")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.3f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setRangDate(startDate, endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FA8614"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLabel("年", "月", "日", "年", "月", "日")
            .isDialog(false) //是否显示为对话框样式
            .build()

        // A new picker is built on each tap and kept in timePicker.
        timePicker = timePickerViewDuan
        timePicker?.show()
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        // Flags and page are set before getdata so its response knows it belongs to a refresh. The
        // load-more finished state is cleared so paging works again after an earlier empty page.
        isrefrsh = true
        isnull = true
        page = 1
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(false)
        getdata()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // Uses the current page and flags unchanged, so it continues from the last page that
        // returned data.
        getdata()
    }

}
