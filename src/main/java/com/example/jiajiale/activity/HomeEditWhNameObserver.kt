/*
 * Shows search results for the maintainer name field: a non-empty result replaces namelist and
 * shows the list, while a null or empty result hides the list and shows the placeholder image;
 * failures show the error message as a toast.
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

class HomeEditWhNameObserver(val activity: HomeEditActivity):BaseObserver<List<CityListBean>>() {
    override fun onSuccess(result: List<CityListBean>?) {
        if (result != null && result.size>0){
            activity.findViewById<ImageView>(R.id.whimg).visibility=View.GONE
            activity.findViewById<RecyclerView>(R.id.whrv).visibility=View.VISIBLE
            //添加本次获取的数据
            activity.namelist.clear()
            activity.namelist.addAll(result)
            // The adapter is created once and then reused; later results change the shared
            // namelist in place, so notifyDataSetChanged is enough to redraw.
            if (activity.nameadapter==null){
                activity.nameadapter= HomeAddressAdapter(activity,activity.namelist,true)
                activity.findViewById<RecyclerView>(R.id.whrv)?.layoutManager= LinearLayoutManager(activity)
                activity.findViewById<RecyclerView>(R.id.whrv)?.adapter=activity.nameadapter
            }else{
                activity.nameadapter?.notifyDataSetChanged()
            }
            // The click handler is set again after each result, replacing the earlier one on the
            // same adapter.
            activity.nameadapter?.setItemClick(HomeEditWhNameItemClick(this))
        }else{
            activity.findViewById<ImageView>(R.id.whimg).visibility=View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.whrv).visibility=View.GONE
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast(errorMsg)
    }
}
