/*
 * Fills OldHomeActivity's list for the online view from each network result, sharing listall,
 * page, isrefrsh and isnull with the other OldHomeActivity observers. Non-empty batches are
 * appended (after a clear on refresh), the page counter advances, and the OldHomeAdapter is built
 * once and refreshed after that. Every tap opens OneLineManageActivity for the chosen home,
 * whatever the activity's mode flags are.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.OldHomeAdapter
import com.example.jiajiale.bean.OldHomeBean
import com.example.jiajiale.network.Utils.BaseObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OldHomeOnlineObserver(private val activity: OldHomeActivity) : BaseObserver<List<OldHomeBean>>() {
    override fun onSuccess(result: List<OldHomeBean>) {
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishLoadmore()
        if(result.size>0){
            activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
            activity.findViewById<RecyclerView>( R.id.myhome_rv).visibility = View.VISIBLE
            activity.isnull = false
            if(activity.isrefrsh!!){
                activity.listall.clear()
                activity.findViewById<RecyclerView>( R.id.myhome_rv).smoothScrollToPosition(0)
            }
            activity.listall.addAll(result)
            activity.isrefrsh =false
            activity.page = activity.page+1
            if(activity.homeadapter==null){
                activity.findViewById<RecyclerView>( R.id.myhome_rv).layoutManager = LinearLayoutManager(activity)
                // The adapter is built with true, where OldHomeListObserver passes false, and it
                // shares listall with that observer's adapter field.
                activity. homeadapter = OldHomeAdapter(activity,activity.listall,true)
                activity.findViewById<RecyclerView>( R.id.myhome_rv).adapter = activity.homeadapter
            }else{
                activity.homeadapter?.notifyDataSetChanged()
            }
            activity.homeadapter?.setItemClick(object :OldHomeAdapter.getItemClick{
                override fun itemPos(pos: Int) {
                    // There is no ischeck or isupdata branch here, so each row leads to
                    // OneLineManageActivity.
                    var intent = Intent(activity,OneLineManageActivity::class.java)
                    // The id is sent as a String, so OneLineManageActivity has to read homeid as a
                    // string.
                    intent.putExtra("homeid", activity.listall.get(pos).id.toString())
                    activity.startActivity(intent)
                }
            })
        }else{
            // With no earlier rows, the list is hidden and the empty image is shown; once rows
            // exist, an empty reply marks load-more as finished.
            if(activity.isnull!!){
                activity.findViewById<RecyclerView>( R.id.myhome_rv).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.VISIBLE
            }else{
                activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        // A failure leaves page and listall unchanged, so the next attempt asks for the same page
        // again.
        activity.showToast(errorMsg)
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishLoadmore()
    }
}
