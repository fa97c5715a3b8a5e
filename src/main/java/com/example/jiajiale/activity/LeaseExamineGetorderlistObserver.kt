/*
 * Handles a paged response of ExaListBean orders for LeaseExamineActivity, filling the activity's
 * listall through an ExaOrderListAdapter. It uses the same listall, page, isrefrsh and isnull as
 * the other observers. So which adapter shows listall depends on which observer last set up the
 * RecyclerView. Success stops both spinners, then appends, replaces on refresh, or handles an
 * empty page. A tap opens ExaOrderActivity.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.ExaOrderListAdapter
import com.example.jiajiale.bean.ExaListBean
import com.example.jiajiale.network.Utils.BaseObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LeaseExamineGetorderlistObserver(private val activity: LeaseExamineActivity):BaseObserver<List<ExaListBean>>() {
    override fun onSuccess(t: List<ExaListBean>?) {
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        // Null throws at t!!, and an empty list leaves listall, page and isrefrsh untouched.
        if (t!!.size > 0) {
            activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility= View.VISIBLE
            activity.isnull = false
            // A refresh drops the old rows and scrolls back to the top before the new page is
            // added.
            if (activity.isrefrsh) {
                activity.listall.clear()
                activity.findViewById<RecyclerView>(R.id.allclient_rv).smoothScrollToPosition(0)
            }
            activity.isrefrsh = false
            // page grows by one per non-empty page, so the next request follows the last page that
            // returned rows.
            activity.page += 1
            activity.listall.addAll(t)
            if (activity.orderadapter == null) {
                activity.findViewById<RecyclerView>(R.id.allclient_rv).layoutManager = LinearLayoutManager(activity)
                activity.orderadapter = ExaOrderListAdapter(activity,activity.listall)
                activity.findViewById<RecyclerView>(R.id.allclient_rv).adapter = activity.orderadapter
            } else {
                activity.orderadapter?.notifyDataSetChanged()
            }

            activity.orderadapter?.SetItemClick(object : ExaOrderListAdapter.GetItemClick {
                override fun setpos(pos: Int) {
                    var intent = Intent(activity, ExaOrderActivity::class.java)
                    // The row's id is sent as orderid, read from listall at tap time rather than
                    // when the listener was set.
                    intent.putExtra("orderid", activity.listall[pos].id)
                    activity.startActivityForResult(intent, 1000)
                }

            })

        } else {
            // isnull true means nothing has loaded yet, so the empty image shows; false means
            // paging reached its end and load-more is closed.
            if (activity.isnull) {
                activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.VISIBLE
            }else{
                activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }

    }

    override fun onFailure(e: Throwable?, errorMsg: String) {
        activity.showToast(errorMsg)
    }

}
