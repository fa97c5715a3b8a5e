/*
 * Shows a CityListBean result in JJHomeEditActivity as a pickable list, or a placeholder image
 * when the result is null or empty. On success it refills the activity's shared namelist, builds
 * the adapter on first use or refreshes it afterward, then attaches a HomeNameItemClick so a
 * tapped row fills the name field. Failures only show errorMsg as a toast.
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

class HomeNameObserver(val activity: JJHomeEditActivity) : BaseObserver<List<CityListBean>>() {
    override fun onSuccess(result: List<CityListBean>?) {
        if (result != null && result.size > 0){
            activity.findViewById<ImageView>(R.id.whimg).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.whrv).visibility = View.VISIBLE
            // Refilling in place keeps the list object the adapter was built with, so
            // notifyDataSetChanged below shows the new rows.
            activity.namelist.clear()
            activity.namelist.addAll(result)
            if (activity.nameadapter == null){
                activity.nameadapter = HomeAddressAdapter(activity, activity.namelist, true)
                activity.findViewById<RecyclerView>(R.id.whrv)?.layoutManager = LinearLayoutManager(activity)
                activity.findViewById<RecyclerView>(R.id.whrv)?.adapter = activity.nameadapter
            }else{
                activity.nameadapter?.notifyDataSetChanged()
            }
            activity.nameadapter?.setItemClick(HomeNameItemClick(this))
        }else{
            activity.findViewById<ImageView>(R.id.whimg).visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.whrv).visibility = View.GONE
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast(errorMsg)
    }
}
