/*
 * Handles a paged list response for LeaseExamineActivity by writing into the activity's listall,
 * page, isrefrsh and isnull fields and its ExaListAdapter. Each success stops both
 * SmartRefreshLayout spinners first. A page with rows is appended, and on a refresh it replaces
 * the old rows. An empty page either shows the no-data image or ends load-more. Tapping a row
 * opens ExaLeaseDetailActivity for a result with request code 1000.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.ExaListAdapter
import com.example.jiajiale.bean.ExaListBean
import com.example.jiajiale.network.Utils.BaseObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LeaseExamineGetdataObserver(private val activity: LeaseExamineActivity) : BaseObserver<List<ExaListBean>>() {
    override fun onSuccess(t: List<ExaListBean>?) {
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        // A null list throws here, while an empty list goes to the else branch and leaves page,
        // listall and isrefrsh as they were.
        if (t!!.size > 0) {
            activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.VISIBLE
            activity.isnull = false
            if (activity.isrefrsh) {
                activity.listall.clear()
                activity.findViewById<RecyclerView>(R.id.allclient_rv).smoothScrollToPosition(0)
            }
            activity.isrefrsh = false
            // page advances only when a page has rows, so after two non-empty loads it is two
            // higher and an empty third load leaves it there.
            activity.page += 1
            activity.listall.addAll(t)
            if (activity.homeadapter == null) {
                activity.findViewById<RecyclerView>(R.id.allclient_rv).layoutManager = LinearLayoutManager(activity)
                activity.homeadapter = ExaListAdapter(activity, activity.listall)
                activity.findViewById<RecyclerView>(R.id.allclient_rv).adapter = activity.homeadapter
            } else {
                activity.homeadapter?.notifyDataSetChanged()
            }

            // The listener reads listall when the row is tapped, so pos indexes the rows shown at
            // that moment, and the item's status travels along as leasetype.
            activity.homeadapter?.SetItemClick(object : ExaListAdapter.GetItemClick {
                override fun setpos(pos: Int) {
                    var intent = Intent(activity, ExaLeaseDetailActivity::class.java)
                    intent.putExtra("leaseid", activity.listall[pos].id)
                    intent.putExtra("leasetype", activity.listall[pos].status)
                    activity.startActivityForResult(intent, 1000)
                }

            })

        } else {
            // isnull still true means no page has brought rows yet, so the empty image replaces
            // the list; otherwise the empty page is treated as the end and load-more is switched
            // off.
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
