/*
 * Shows a paged list of entrusted leases fetched through RequestUtils.getlandentrust, driven by a
 * pull-to-refresh layout that also loads further pages. onViewCreated wires the listener and calls
 * autoRefresh, so the first load goes through onRefresh, which resets the page and flags before
 * getdata runs. Each non-empty page is appended to listall, the same list the adapter holds, so
 * the list is changed in place and the adapter is then notified. isrefrsh and isnull carry what
 * started the request into the response handler.
 */
package com.example.jiajiale.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.jiajiale.R
import com.example.jiajiale.activity.MerchFdLeaseActivity
import com.example.jiajiale.adapter.LandLeasenerAdapter
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.LandWTBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.entrlease_layout.*

/**
 * 委托方出租
 */
class EntrLeaseFragment :  BaseFragment(), OnRefreshLoadmoreListener {

    // Next page to request: reset to 1 on refresh and raised after each non-empty response, so
    // after two loaded pages it holds 3.
    var page = 1
    val limit = 10
    override fun setContentView()= R.layout.entrlease_layout
    private var listall: LandWTBean = LandWTBean()
    private var adapter: LandLeasenerAdapter? = null
    // Set on refresh and cleared by any non-empty page. An empty response while it is set shows
    // the empty image; otherwise the empty response ends load-more.
    private var isnull = false;
    // Makes the next non-empty response clear listall before appending, so a refresh replaces the
    // old rows instead of adding to them.
    private var isrefrsh = false;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setOnRefreshLoadmoreListener(this@EntrLeaseFragment)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadmore(true)
        // autoRefresh fires onRefresh, which performs the first request.
        refreshLayout.autoRefresh()
    }

    override fun lazyLoad() {
    }

    fun getdata() {
        RequestUtils.getlandentrust(context, object : BaseObserver<LandWTBean>() {
            override fun onSuccess(result: LandWTBean) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadmore()
                if (result.size > 0) {
                    nulldata_img.visibility = View.GONE
                    allclient_rv.visibility = View.VISIBLE
                    isnull = false
                    if (isrefrsh) {
                        listall.clear()
                    }
                    isrefrsh = false
                    listall.addAll(result)
                    page++
                    if (adapter == null) {
                        allclient_rv.layoutManager = LinearLayoutManager(context)
                        // The adapter is handed listall itself, so later pages only need
                        // notifyDataSetChanged.
                        adapter = LandLeasenerAdapter(context!!, listall)
                        allclient_rv.adapter = adapter
                    } else {
                        adapter?.notifyDataSetChanged()
                    }

                    // The click listener is set again after every page, and pos indexes straight
                    // into listall.
                    adapter?.setItemClick(object : LandLeasenerAdapter.getItemClick{
                        override fun looklease(pos: Int) {
                            val intent = Intent(context, MerchFdLeaseActivity::class.java)
                            intent.putExtra("homeid", listall.get(pos).id)
                            intent.putExtra("island", true)
                            startActivity(intent)
                        }

                    })
                } else {
                    // An empty first page means there is no data at all. An empty later page means
                    // the end was reached, so load-more is switched off.
                    if (isnull) {
                        allclient_rv.visibility = View.GONE
                        nulldata_img.visibility = View.VISIBLE
                    } else {
                        refreshLayout.setLoadmoreFinished(true)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadmore()
                showToast(errorMsg)
            }

        }, page, limit)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        this@EntrLeaseFragment.isrefrsh = true;
        this@EntrLeaseFragment.isnull = true
        page = 1
        // Turns load-more back on in case an earlier empty page switched it off.
        this@EntrLeaseFragment.refreshLayout.setLoadmoreFinished(false)
        getdata()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        getdata()
    }
}
