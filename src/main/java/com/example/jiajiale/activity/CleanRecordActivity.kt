/*
 * Shows a house's cleaning records in a paged list with pull-to-refresh and load-more, plus a map
 * navigation button and an entry to a submission screen. initData reads the house details from the
 * launching intent, fills the header and calls autoRefresh. That triggers onRefresh, which resets
 * page, isrefrsh and isnull before getclearlist requests the current page. The success callback
 * clears the list only on a refresh, appends the results, advances page, and then creates or
 * notifies the adapter. A RESULT_OK return from request 1000 refreshes the list again.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.ClearCoverAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ClearCoverBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.ListCache
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.activity_clean_record.*

class CleanRecordActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadmoreListener {

    override fun initLayout(): Int {
        return R.layout.activity_clean_record
    }

    // Created on the first non-empty response and reused afterwards; it holds listall itself, so
    // later changes to listall only need notifyDataSetChanged.
    var cleanadapter: ClearCoverAdapter? = null

    var homeid: Long = 0
    var homesoure = 0
    var homedestion = ""
    var homedestionname = ""

    // Next page to request: reset to 1 on refresh and incremented only after a non-empty response,
    // so after two loaded pages it is 3.
    var page = 1
    var limit = 10

    var homeimg = ""
    var hometitle = ""

    var listall: MutableList<ClearCoverBean> = ArrayList()

    override fun initView() {
        tv_title.text = "保洁记录"
        back.setOnClickListener(this)
        clean_navigation.setOnClickListener(this)
        sweep_bottonlayout.setOnClickListener(this)
        refreshLayout.setOnRefreshLoadmoreListener(this)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadmore(true)

        // The submit bar stays hidden unless the stored "beachtype" is 0; a missing value reads as
        // -1.
        if (MyApplition.appmessage.getSharedPreference("beachtype", -1) == 0) {
            sweep_bottonlayout.visibility = View.VISIBLE
        }
    }

    override fun initData() {
        homeid = intent.getLongExtra("homeid", -1L)
        // toString on a missing extra gives the text "null", so these fields are never null.
        homeimg = intent?.getStringExtra("homeimg").toString()
        hometitle = intent?.getStringExtra("hometitle").toString()
        homedestion = intent?.getStringExtra("homedestion").toString()
        homedestionname = intent?.getStringExtra("homedestionname").toString()
        homesoure = intent.getIntExtra("homesoure", -1)

        Glide.with(this).load(homeimg).placeholder(R.drawable.image_loader)
            .into(clean_homeimg)

        clean_title.text = hometitle

        // Loads the first page through onRefresh, so the paging flags are reset before
        // getclearlist runs.
        refreshLayout.autoRefresh()
    }

    fun getclearlist() {
        RequestUtils.getbjWrodhomeclean(this, object : BaseObserver<List<ClearCoverBean>>() {
            override fun onSuccess(result: List<ClearCoverBean>?) {
                // Both finish calls run on every success, because this callback serves both
                // refresh and load-more.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadmore()
                if (result != null && result.size > 0) {
                    nulldata_img.visibility = View.GONE
                    allclient_rv.visibility = View.VISIBLE
                    isnull = false
                    if (isrefrsh) {
                        listall.clear()
                    }
                    isrefrsh = false
                    listall.addAll(result)
                    page++
                    if (cleanadapter == null) {
                        cleanadapter = ClearCoverAdapter(this@CleanRecordActivity, listall)
                        allclient_rv.layoutManager = LinearLayoutManager(this@CleanRecordActivity)
                        allclient_rv.adapter = cleanadapter
                    } else {
                        cleanadapter?.notifyDataSetChanged()
                    }
                    // The click listener is set again on every non-empty response, replacing the
                    // earlier one.
                    cleanadapter?.setItemClick(object : ClearCoverAdapter.getItemClick {
                        override fun onsuccess(pos: Int) {
                            // Only records whose mine flag is set open the detail screen; the
                            // others show a toast.
                            if (listall[pos].mine) {
                                val intent = Intent(
                                    this@CleanRecordActivity,
                                    CleanDetailActivity::class.java
                                )
                                intent.putExtra("houseid", listall[pos].id)
                                startActivity(intent)
                            } else {
                                showToast("只可查看自己提交的订单")
                            }
                        }
                    })
                } else {
                    // An empty result right after a refresh shows the empty image; an empty later
                    // page instead marks load-more as finished, so no further pages are requested.
                    if (isnull) {
                        allclient_rv.visibility = View.GONE
                        nulldata_img.visibility = View.VISIBLE
                    } else {
                        refreshLayout.setLoadmoreFinished(true)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, homeid, page, limit, "")

    }

    override fun onClick(p0: View?) {
        if (p0 == back) {//返回
            finish()
        } else if (p0 == clean_navigation) {
            val listmap = homedestion.split(",")
            if (listmap.size >= 2) {
                ListCache.goGaodeMap(this, listmap[1].toDouble(), listmap[0].toDouble(), homedestionname)
            }
        } else if (p0 == sweep_bottonlayout) {
            val intent = Intent(this, ShowUpActivity::class.java)
            intent.putExtra("homeid", homeid)
            intent.putExtra("homeimg", homeimg)
            intent.putExtra("hometitle", hometitle)
            intent.putExtra("havatype", 0)
            intent.putExtra("homesoure", homesoure)
            // Request code 1000 is matched in onActivityResult to reload the list when this screen
            // returns RESULT_OK.
            startActivityForResult(intent, 1000)
        }
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {//下拉刷新
        page = 1
        isrefrsh = true
        isnull = true
        refreshLayout.setLoadmoreFinished(false)//重置状态，使上拉加载可用
        getclearlist()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {//上拉加载
        getclearlist()
    }

    // Both flags are set true by onRefresh and cleared by the first non-empty response.
    var isnull = true//是否没有数据空布局
    var isrefrsh = true//是否下拉刷新

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            refreshLayout.autoRefresh()
        }
    }
}
