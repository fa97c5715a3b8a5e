/*
 * Shows the paged list of new homes that a network request returns, on NewHomeActivity's refresh
 * layout and RecyclerView. Each successful batch is appended to the activity's shared listall, the
 * activity's page counter advances, and the adapter is built on the first batch and refreshed on
 * later ones. The activity's flags isrefrsh, isnull, ischeck and isupdata decide whether the list
 * is reset, whether the empty image shows and what a tap on a row does.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.NewHomeAdapter
import com.example.jiajiale.bean.NewHomeBean
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.DisplayUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class NewHomeListObserver(private val activity: NewHomeActivity) : BaseObserver<List<NewHomeBean>>() {
    override fun onSuccess(result: List<NewHomeBean>) {
        // Both indicators are stopped on every result, so whichever of pull-to-refresh or
        // load-more started the request stops spinning.
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishLoadmore()
        if(result.size>0){
            activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
            activity.findViewById<RecyclerView>( R.id.myhome_rv).visibility = View.VISIBLE
            // Once any batch has arrived, a later empty batch counts as the end of the data rather
            // than an empty list.
            activity.isnull = false
            // A refresh drops the old rows before the new batch is added; the !! needs isrefrsh to
            // be set before the request returns.
            if(activity.isrefrsh!!){
                activity.listall.clear()
                activity.findViewById<RecyclerView>( R.id.myhome_rv).smoothScrollToPosition(0)
            }
            activity.listall.addAll(result)
            activity.isrefrsh =false
            // Only non-empty batches move the page on, e.g. page 1 becomes 2, so an empty or
            // failed reply asks for the same page next time.
            activity.page = activity.page+1
            // The adapter keeps a reference to listall, so later batches only need
            // notifyDataSetChanged; the item decoration is added only here, which keeps spacing
            // from stacking up.
            if(activity.homeadapter==null){
                activity.findViewById<RecyclerView>( R.id.myhome_rv).layoutManager = LinearLayoutManager(activity)
                activity. homeadapter = NewHomeAdapter(activity,activity.listall)
                activity.findViewById<RecyclerView>( R.id.myhome_rv).addItemDecoration(DisplayUtils.SpacesItemDecoration())
                activity.findViewById<RecyclerView>( R.id.myhome_rv).adapter = activity.homeadapter
            }else{
                activity.homeadapter?.notifyDataSetChanged()
            }
            // The listener is set again after every batch and reads listall when tapped, so pos
            // indexes the current list; ischeck is tested before isupdata.
            activity.homeadapter?.setItemClick(object :NewHomeAdapter.getItemClick{
                override fun itemPos(pos: Int) {
                    if(activity.ischeck!!){
                        activity.getdetail(activity.listall.get(pos).id!!)
                    }else if(activity.isupdata!!){
                        activity.gethometype(activity.listall.get(pos).id!!)
                    }else{
                        var intent = Intent(activity,NewHomeDetailActivity::class.java)
                        intent.putExtra("homeid", activity.listall.get(pos).id)
                        activity.startActivity(intent)
                    }
                }
            })
        }else{
            // While isnull is still true, nothing has ever loaded, so the empty image replaces the
            // list; otherwise load-more is marked as finished.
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
