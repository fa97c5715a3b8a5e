/*
 * Fills OldHomeActivity's list of second-hand homes from each network result and handles taps on
 * its rows. Batches go into the activity's listall, which the OldHomeAdapter holds by reference,
 * and page advances by one per non-empty batch. A refresh first clears the list and scrolls back
 * to the top. A tap picks one of three modes from the activity's flags: in ischeck mode it returns
 * the chosen home to the calling screen; in isupdata mode it hands the id to showtime; otherwise
 * it opens the detail screen.
 */
package com.example.jiajiale.activity

import android.app.Activity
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

class OldHomeListObserver(private val activity: OldHomeActivity) : BaseObserver<List<OldHomeBean>>() {
    override fun onSuccess(result: List<OldHomeBean>) {
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishRefresh()
        activity.findViewById<SmartRefreshLayout>( R.id.refreshLayout).finishLoadmore()
        if(result.size>0){
            activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
            activity.findViewById<RecyclerView>( R.id.myhome_rv).visibility = View.VISIBLE
            activity.isnull = false
            // Clearing only when isrefrsh is true lets load-more batches append to what is already
            // shown.
            if(activity.isrefrsh!!){
                activity.listall.clear()
                activity.findViewById<RecyclerView>( R.id.myhome_rv).smoothScrollToPosition(0)
            }
            activity.listall.addAll(result)
            activity.isrefrsh =false
            activity.page = activity.page+1
            if(activity.homeadapter==null){
                activity.findViewById<RecyclerView>( R.id.myhome_rv).layoutManager = LinearLayoutManager(activity)
                // The false flag is the only difference from the adapter OldHomeOnlineObserver
                // builds, which passes true.
                activity. homeadapter = OldHomeAdapter(activity,activity.listall,false)
                activity.findViewById<RecyclerView>( R.id.myhome_rv).adapter = activity.homeadapter
            }else{
                activity.homeadapter?.notifyDataSetChanged()
            }
            activity.homeadapter?.setItemClick(object :OldHomeAdapter.getItemClick{
                override fun itemPos(pos: Int) {
                    // In ischeck mode the chosen home is returned with RESULT_OK and the activity
                    // finishes, so the calling screen reads these extras from its result.
                    if(activity.ischeck!!){
                        val temp: OldHomeBean = activity.listall.get(pos)
                        val result = Intent()
                        // homeid is sent as a Long here, so the receiver has to read it with the
                        // Long getter.
                        result.putExtra("homeid",temp.id.toLong())
                        result.putExtra("homeimg",temp.cover)
                        // The title joins region, estate, building, unit and house number with
                        // "-".
                        result.putExtra("hometitle",temp.region_name+"-"+temp.re_name+"-"+temp.building_number+"-"+temp.unit_number+"-"+temp.house_number)
                        // E.g. built_up 89.5, bedroom 3, living_room 2 and toilet 1 give
                        // "89.5m²·3室2厅1卫".
                        result.putExtra("homesize",temp.built_up.toString()+"m²·"+temp.bedroom+"室"+temp.living_room+"厅"+temp.toilet+"卫")
                        result.putExtra("homelabel",temp.labels)
                        // homeprice is always 0, stored as an Int.
                        result.putExtra("homeprice",0)
                        activity.setResult(Activity.RESULT_OK,result)
                        activity.finish()
                    }else if(activity.isupdata!!){
                        // In isupdata mode the id is passed to showtime as a string, and this
                        // screen stays open.
                        activity.showtime(activity.listall.get(pos).id.toString())
                    }else{
                        var intent = Intent(activity,OldHomeDetailActivity::class.java)
                        intent.putExtra("homeid", activity.listall.get(pos).id)
                        activity.startActivity(intent)
                    }
                }
            })
        }else{
            // isnull stays true until a batch with rows arrives, so an empty first reply shows the
            // empty image, while an empty later reply stops further load-more.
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
