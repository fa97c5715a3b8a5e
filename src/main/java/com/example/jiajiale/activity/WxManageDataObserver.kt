/*
 * Handles each page of order results for WxManageActivity by writing straight into that activity's
 * fields. listall holds the rows, page is the next page number, isrefrsh marks a pending refresh
 * and isnull says whether the empty placeholder applies. A non-empty page is appended, or replaces
 * the list after a refresh, and is then shown with BjManageAdapter or WxManageAdapter as chosen by
 * listtype. Row taps open a detail screen or a call prompt. An empty page shows the placeholder
 * image or switches off load-more.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.BjManageAdapter
import com.example.jiajiale.adapter.WxManageAdapter
import com.example.jiajiale.bean.WbListBean
import com.example.jiajiale.network.Utils.BaseObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class WxManageDataObserver(private val activity: WxManageActivity):BaseObserver<List<WbListBean>>() {
    override fun onSuccess(result: List<WbListBean>?) {
        // Both refresh and load-more indicators are stopped on every successful response, whatever
        // it contains.
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        // A null result throws here because of the !! assertion.
        if (result!!.size>0){
            activity.findViewById<ImageView>(R.id.wxnull_img).visibility=View.GONE
            activity.findViewById<RecyclerView>(R.id.wxlist_rv).visibility=View.VISIBLE
            activity.isnull = false
            // When isrefrsh is set, old rows are dropped before the new page is added, so a
            // refresh replaces the list instead of extending it; clearing the flag afterwards
            // makes later pages append.
            if (activity.isrefrsh) {
                activity.listall.clear()
                activity.findViewById<RecyclerView>(R.id.wxlist_rv).smoothScrollToPosition(0)
            }
            activity.isrefrsh = false
            activity.listall.addAll(result)
            // Advances only after a non-empty page. For example, a refresh returning 10 rows
            // leaves listall at 10, a later load-more of 10 makes it 20, and page rises by one
            // each time.
            activity.page = activity.page + 1
            // listtype picks the adapter and the detail screen. The adapter is created and
            // attached on the first page, and later pages only call notifyDataSetChanged.
            if (activity.listtype){
                if (activity.bjadapter==null){
                        activity.bjadapter = BjManageAdapter(activity,activity.listall)
                        val linearLayoutManager = LinearLayoutManager(activity)
                        activity.findViewById<RecyclerView>(R.id.wxlist_rv).layoutManager = linearLayoutManager
                        activity.findViewById<RecyclerView>(R.id.wxlist_rv).adapter = activity.bjadapter
                    }else{
                        activity.bjadapter?.notifyDataSetChanged()
                    }
                // The click listener is set again on every page, and it reads listall at tap time,
                // so positions refer to the current rows.
                activity.bjadapter?.setItemClick(object : BjManageAdapter.getItemClick{
                    override fun itemserch(pos: Int) {
                        val intent = Intent(activity, BjMangeDetailActivity::class.java)
                        intent.putExtra("orderid", activity.listall[pos].id)
                        // Request code 1000 is used for both detail screens.
                        activity.startActivityForResult(intent,1000)
                    }

                    override fun itemcallphone(pos: Int) {
                        // An empty or null phone number shows a toast instead of the call prompt.
                        if (!TextUtils.isEmpty(activity.listall[pos].customs_phone)) {
                            val customs_phone = activity.listall[pos].customs_phone
                            activity.callpop(customs_phone,"是否拨打联系电话")
                        } else {
                            activity.showToast("无联系方式")
                        }
                    }

                })
            }else{
                if (activity.adapter==null){
                        activity.adapter = WxManageAdapter(activity,activity.listall)
                        val linearLayoutManager = LinearLayoutManager(activity)
                        activity.findViewById<RecyclerView>(R.id.wxlist_rv).layoutManager = linearLayoutManager
                        activity.findViewById<RecyclerView>(R.id.wxlist_rv).adapter = activity.adapter
                    }else{
                        activity.adapter?.notifyDataSetChanged()
                    }
                activity.adapter?.setItemClick(object : WxManageAdapter.getItemClick{
                    override fun itemserch(pos: Int) {
                        val intent = Intent(activity, WxMangeDetailActivity::class.java)
                        intent.putExtra("orderid", activity.listall[pos].id)
                        activity.startActivityForResult(intent,1000)
                    }

                    override fun itemcallphone(pos: Int) {
                        if (!TextUtils.isEmpty(activity.listall[pos].customs_phone)) {
                            val customs_phone = activity.listall[pos].customs_phone
                            activity.callpop(customs_phone,"是否拨打联系电话")
                        } else {
                            activity.showToast("无联系方式")
                        }
                    }

                })
            }

        }else{
            // isnull is cleared on the first non-empty page, so while it is still true the
            // placeholder image replaces the list. Otherwise rows already exist, the empty page
            // means none are left, and load-more is switched off.
            if (activity.isnull){//显示空
                activity.findViewById<RecyclerView>(R.id.wxlist_rv).visibility=View.GONE
                activity.findViewById<ImageView>(R.id.wxnull_img).visibility=View.VISIBLE
            }else{
                activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }
    }

    /**
     * Only a toast is shown; the refresh and load-more indicators are not stopped and listall is
     * left unchanged.
     */
    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast(errorMsg)
    }

}
