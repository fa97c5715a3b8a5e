/*
 * Takes a list of city entries from a network call and shows it in the whrv list, or shows the
 * whimg placeholder when the list is null or empty. Results replace the contents of
 * activity.namelist in place. The adapter created on the first non-empty result therefore keeps
 * reading the same list, and later results only need notifyDataSetChanged.
 */
package com.example.jiajiale.activity

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.network.Utils.BaseObserver

class HomeAddressObserver(private val activity: ItemHomeActivity):BaseObserver<List<CityListBean>>() {
    override fun onSuccess(result: List<CityListBean>?) {
        if (result != null && result.size > 0) {
            activity.findViewById<ImageView>(R.id.whimg)!!.visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.whrv)!!.visibility = View.VISIBLE
            // The list is refilled in place rather than replaced, so the adapter, which was given
            // this list, sees the new rows.
            activity.namelist?.clear()
            activity.namelist?.addAll(result)
            if (activity.nameadapter == null) {
                activity.nameadapter = HomeAddressAdapter(activity,activity.namelist,true)
                activity.findViewById<RecyclerView>(R.id.whrv)?.layoutManager =
                    LinearLayoutManager(activity)
                activity.findViewById<RecyclerView>(R.id.whrv)?.adapter = activity.nameadapter
            } else {
                activity.nameadapter?.notifyDataSetChanged()
            }
            // The click handler is attached again on every non-empty result.
            activity.nameadapter?.setItemClick(HomeAddressItemClick(activity))
        }else{
            activity.findViewById<ImageView>(R.id.whimg)!!.visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.whrv)!!.visibility = View.GONE
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast(errorMsg)
    }
}
