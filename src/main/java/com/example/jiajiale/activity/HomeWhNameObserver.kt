/*
 * Handles a result of CityListBean items by showing them in the activity's list, or by showing the
 * placeholder image when nothing comes back. The items replace the contents of the activity's
 * namelist, which the adapter reads, so the adapter is built once and after that is only told to
 * refresh. Each success attaches a fresh click handler that writes the chosen row back to the
 * activity.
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

class HomeWhNameObserver(val activity: JJItemHomeActivity) : BaseObserver<List<CityListBean>>() {
    override fun onSuccess(result: List<CityListBean>?) {
        // A null result counts as size 0, so a null result and an empty result both take the else
        // branch.
        if (result?.size?:0>0){
            activity.findViewById<ImageView>(R.id.whimg).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.whrv).visibility = View.VISIBLE
            activity.namelist.clear()
            activity.namelist.addAll(result?: arrayListOf())
            if (activity.nameadapter == null){
                activity.nameadapter = HomeAddressAdapter(activity,activity.namelist,true)
                activity.findViewById<RecyclerView>(R.id.whrv)?.layoutManager = LinearLayoutManager(activity)
                activity.findViewById<RecyclerView>(R.id.whrv)?.adapter  = activity.nameadapter
            }else{
                activity.nameadapter?.notifyDataSetChanged()
            }
            activity.nameadapter?.setItemClick(
                HomeWhNameItemClick(this)
            )
        }else{
            activity.findViewById<ImageView>(R.id.whimg).visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.whrv).visibility = View.GONE
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast(errorMsg)
    }
}
