/*
 * Fills OldHomeActivity's grouped list for the management view from each network result. Every
 * batch goes through the activity's serchdata, and OldHomeMerchAdapter displays alldata, whose
 * entries each hold a housebig list. Taps give a group index and an index inside that group, and
 * the chosen home is opened in OldHomeManageActivity through the activity's recomrelauch launcher.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.OldHomeMerchAdapter
import com.example.jiajiale.bean.OldHomeBean
import com.example.jiajiale.network.Utils.BaseObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class OldHomeManageObserver(private val activity: OldHomeActivity) : BaseObserver<List<OldHomeBean>>() {
    override fun onSuccess(result: List<OldHomeBean>) {
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishLoadmore()
        if(result.size>0){
            activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
            activity.findViewById<RecyclerView>( R.id.myhome_rv).visibility = View.VISIBLE
            activity.isnull = false
            if(activity.isrefrsh!!){
                // alldata is cleared before serchdata gets the new batch, so a refresh replaces
                // the groups instead of adding to them; the scroll jumps to the top with no
                // animation.
                activity.alldata.clear()
                activity.findViewById<RecyclerView>( R.id.myhome_rv).scrollToPosition(0)
            }
            activity.isrefrsh =false
            activity.serchdata(result)
            // As in the other list observers, the page only advances on a non-empty batch.
            activity.page = activity.page+1
            if(activity.merchadapter==null){
                activity.findViewById<RecyclerView>( R.id.myhome_rv).layoutManager = LinearLayoutManager(activity)
                // The adapter is built once around alldata; after that, only notifyDataSetChanged
                // is called.
                activity.merchadapter = OldHomeMerchAdapter(activity,activity.alldata)
                activity.findViewById<RecyclerView>( R.id.myhome_rv).adapter = activity.merchadapter
            }else{
                activity.merchadapter?.notifyDataSetChanged()
            }
            activity.merchadapter?.setSourItemClick(object :OldHomeMerchAdapter.getSourItemClick{
                // pos selects the group in alldata and old selects the home in its housebig list,
                // which is cast to OldHomeBean.
                override fun getposition(pos: Int, old: Int) {
                    var intent = Intent(activity,OldHomeManageActivity::class.java)
                    val bean = activity.alldata.get(pos).housebig.get(old) as OldHomeBean
                    // The id goes out as a String, unlike the Long that OldHomeListObserver
                    // returns.
                    intent.putExtra("homeid", bean.id.toString())
                    activity.recomrelauch.launch(intent)
                }
            })
        }else{
            // An empty reply shows the empty image only if nothing has loaded yet; otherwise it
            // ends load-more.
            if(activity.isnull!!){
                activity.findViewById<RecyclerView>( R.id.myhome_rv).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.VISIBLE
            }else{
                activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast(errorMsg)
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishLoadmore()
    }
}
