/*
 * Handles a paged response of ExaHomeBean rows for LeaseExamineActivity and keeps them in listhome
 * behind an ExaHomeListAdapter. It shares the activity's page, isrefrsh and isnull fields with the
 * other list observers, so whichever request answers moves the same page counter. Success stops
 * both spinners, then appends rows, clears them first on a refresh, or handles an empty page. A
 * tapped row opens ExaReseverDetailActivity with its orders_id.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.ExaHomeListAdapter
import com.example.jiajiale.bean.ExaHomeBean
import com.example.jiajiale.network.Utils.BaseObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class LeaseExamineGethomedataObserver(private val activity: LeaseExamineActivity):BaseObserver<List<ExaHomeBean>>() {
    override fun onSuccess(t: List<ExaHomeBean>?) {
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        // A null list throws at t!!, and an empty list touches neither listhome nor page.
        if (t!!.size>0){
            activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility= View.VISIBLE
            activity.isnull = false
            // Clearing happens only on the first non-empty page after a refresh, because isrefrsh
            // is reset right after.
            if (activity.isrefrsh) {
                activity.listhome.clear()
                activity.findViewById<RecyclerView>(R.id.allclient_rv).smoothScrollToPosition(0)
            }
            activity.isrefrsh = false
            activity.page += 1
            activity.listhome.addAll(t)
            // The adapter is built once around listhome itself, so later pages only need
            // notifyDataSetChanged to show the appended rows.
            if (activity.homelistadapter == null) {
                activity.findViewById<RecyclerView>(R.id.allclient_rv).layoutManager = LinearLayoutManager(activity)
                activity.homelistadapter = ExaHomeListAdapter(activity,activity.listhome)
                activity.findViewById<RecyclerView>(R.id.allclient_rv).adapter = activity.homelistadapter
            } else {
                activity.homelistadapter?.notifyDataSetChanged()
            }

            activity.homelistadapter?.SetItemClick(object :ExaHomeListAdapter.GetItemClick{
                override fun setpos(pos: Int) {
                    val intent = Intent(activity,ExaReseverDetailActivity::class.java)
                    intent.putExtra("orderid",activity.listhome[pos].orders_id)
                    activity.startActivityForResult(intent,1000)
                }

            })

        }else{
            // With isnull still true nothing has loaded yet and the placeholder image shows; with
            // it false the empty page means no more pages, so load-more is finished.
            if (activity.isnull){
                activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility= View.GONE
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
