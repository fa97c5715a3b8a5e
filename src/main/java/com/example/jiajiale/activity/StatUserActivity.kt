/*
 * Shows one manager's statistics as a fixed grid of five cells. The manager id, the name and a
 * flag come from the launching intent, and the flag picks which of two RequestUtils calls fetches
 * a StatBean. The s0–s3 and s5 counts and rates become labelled StatItemBean rows. Three time tabs
 * each set range, isleft and islayout, restyle the tab headers and fetch again. listall is shared
 * with StatAdapter: getdata empties it and the success callback refills it. A failed request shows
 * the error message and closes the screen.
 */
package com.example.jiajiale.activity

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.StatAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.StatBean
import com.example.jiajiale.bean.StatItemBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.GridSpaceItemDecoration

class StatUserActivity : BaseActivity(),View.OnClickListener {

    /**
     * Read once in initData from the "isstatus" extra, and false when the extra is missing.
     */
    var isstatus:Boolean=false//true-getstatdata false-getstatdatapt
    var adapter: StatAdapter?=null
    /**
     * Starts at 1, so the first fetch in initData uses the first tab's range before any click.
     */
    var range=1 //时间范围,1/2/3 对应三个时间标签
    /**
     * isleft and islayout are copied into each StatItemBean when it is built, so a tab's values
     * only show after getdata rebuilds the list: tab one sets both true, tab two false/true, tab
     * three false/false.
     */
    var isleft=true
    var islayout=true
    /**
     * The same list instance is handed to StatAdapter, so it must be cleared and refilled in place
     * for notifyDataSetChanged to show new data.
     */
    var listall: MutableList<StatItemBean> = mutableListOf()
    var mangerid= ""
    override fun initLayout(): Int {
        return R.layout.activity_stat_user
    }

    override fun initView() {
        val tvtitle =findViewById<TextView>(R.id.tv_title)
        tvtitle.text="数据统计"

        val tvsmail=findViewById<TextView>(R.id.tv_title_smail)
        tvsmail.visibility=View.VISIBLE

        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.stat_timeone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.stat_timetwo).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.stat_timethree).setOnClickListener(this)
    }

    override fun initData() {
        val mangername=intent.getStringExtra("mangername")
        // Calling toString on a nullable String gives the text "null" when the extra is absent, so
        // mangerid is never null.
        mangerid=intent?.getStringExtra("mangerid").toString()
        isstatus=intent.getBooleanExtra("isstatus",false)

        findViewById<TextView>(R.id.tv_title_smail).text=mangername

        getdata()
    }

    fun getdata(){
        // Until the callback arrives the list is empty. A null result adds nothing.
        listall.clear()
        if(isstatus){
            RequestUtils.getstatdata(this,object: MyObserver<StatBean>(this) {
                override fun onSuccess(result: StatBean?) {
                    if (result!=null) {
                        // Five cells in this order: s0, s1, s2, s3 and s5, each with its matching
                        // rate; s4 is not read.
                        listall.add(StatItemBean("跟进中(个)",result.s0,result.s0_rate,isleft,islayout))
                        listall.add(StatItemBean("约看中(个)",result.s1,result.s1_rate,isleft,islayout))
                        listall.add(StatItemBean("待签约(个)",result.s2,result.s2_rate,isleft,islayout))
                        listall.add(StatItemBean("已签约(个)",result.s3,result.s3_rate,isleft,islayout))
                        listall.add(StatItemBean("录入(个)",result.s5,result.s5_rate,isleft,islayout))
                        // The adapter is null only on the first successful response, so the layout
                        // manager and spacing decoration are attached once; adding the decoration
                        // on every refetch would stack the spacing.
                        if(adapter==null){
                            adapter = StatAdapter(this@StatUserActivity,listall)
                            // Three columns with five items give two rows (3 + 2), and vertical
                            // scrolling is turned off so the grid does not scroll on its own.
                            findViewById<RecyclerView>(R.id.stat_rv).layoutManager = object : GridLayoutManager(this@StatUserActivity,3){
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                            findViewById<RecyclerView>(R.id.stat_rv).addItemDecoration(GridSpaceItemDecoration(3,30,30))
                            findViewById<RecyclerView>(R.id.stat_rv).adapter = adapter
                        }
                        else{
                            // Later responses reuse the adapter, which already holds listall, and
                            // only ask it to redraw.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // Any failure, including one after a tab switch, shows the message and closes
                    // the activity.
                    showToast(errorMsg)
                    finish()
                }
            },range,1,"",mangerid)
        } else {
            // Same handling as the branch above, sent through getstatdatapt when isstatus is
            // false.
            RequestUtils.getstatdatapt(this,object: MyObserver<StatBean>(this) {
                override fun onSuccess(result: StatBean?) {
                    if (result!=null) {
                        listall.add(StatItemBean("跟进中(个)",result.s0,result.s0_rate,isleft,islayout))
                        listall.add(StatItemBean("约看中(个)",result.s1,result.s1_rate,isleft,islayout))
                        listall.add(StatItemBean("待签约(个)",result.s2,result.s2_rate,isleft,islayout))
                        listall.add(StatItemBean("已签约(个)",result.s3,result.s3_rate,isleft,islayout))
                        listall.add(StatItemBean("录入(个)",result.s5,result.s5_rate,isleft,islayout))
                        if(adapter==null){
                            adapter = StatAdapter(this@StatUserActivity,listall)
                            findViewById<RecyclerView>(R.id.stat_rv).layoutManager = object : GridLayoutManager(this@StatUserActivity,3){
                                override fun canScrollVertically(): Boolean {
                                    return false
                                }
                            }
                            findViewById<RecyclerView>(R.id.stat_rv).addItemDecoration(GridSpaceItemDecoration(3,30,30))
                            findViewById<RecyclerView>(R.id.stat_rv).adapter = adapter
                        }
                        else{
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    finish()
                }
            },range,1,"",mangerid)
        }
    }

    override fun onClick(v: View?) {
        // The when branches compare v with views fetched again by id; findViewById returns the
        // same view objects that got this listener, so the matching works.
        when(v){
            findViewById<LinearLayout>(R.id.back)->{
                finish()
            }
            findViewById<LinearLayout>(R.id.stat_timeone)->{
                // The selected tab gets #FA8614 text and its indicator view, and the other two go
                // back to #333333 with their indicators hidden.
                findViewById<TextView>(R.id.stat_tvone).setTextColor(Color.parseColor("#FA8614"))
                findViewById<TextView>(R.id.stat_tvtwo).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.stat_tvthree).setTextColor(Color.parseColor("#333333"))
                findViewById<View>(R.id.stat_viewone).visibility=View.VISIBLE
                findViewById<View>(R.id.stat_viewtwo).visibility=View.GONE
                findViewById<View>(R.id.stat_viewthree).visibility=View.GONE
                range=1
                isleft=true
                islayout=true
                // Fetch again with the new range; this also rebuilds the cells with the new isleft
                // and islayout.
                getdata()
            }
            findViewById<LinearLayout>(R.id.stat_timetwo)->{
                findViewById<TextView>(R.id.stat_tvone).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.stat_tvtwo).setTextColor(Color.parseColor("#FA8614"))
                findViewById<TextView>(R.id.stat_tvthree).setTextColor(Color.parseColor("#333333"))
                findViewById<View>(R.id.stat_viewone).visibility=View.GONE
                findViewById<View>(R.id.stat_viewtwo).visibility=View.VISIBLE
                findViewById<View>(R.id.stat_viewthree).visibility=View.GONE
                range=2
                isleft=false
                islayout=true
                getdata()
            }
            findViewById<LinearLayout>(R.id.stat_timethree)->{
                findViewById<TextView>(R.id.stat_tvone).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.stat_tvtwo).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.stat_tvthree).setTextColor(Color.parseColor("#FA8614"))
                findViewById<View>(R.id.stat_viewone).visibility=View.GONE
                findViewById<View>(R.id.stat_viewtwo).visibility=View.GONE
                findViewById<View>(R.id.stat_viewthree).visibility=View.VISIBLE
                range=3
                isleft=false
                // Only the third tab sets islayout to false.
                islayout=false
                getdata()
            }
        }
    }
}
