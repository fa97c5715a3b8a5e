/*
 * Takes the maintainer list from a network call and shows it in whrv, or shows the whimg
 * placeholder instead when the result is null or empty. Each non-empty result replaces the
 * contents of the activity's namelist in place, so the adapter built on the first result stays
 * bound to the same list and later results only need notifyDataSetChanged. Failures show the error
 * message as a toast.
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

/**
 * @ProjectName:    jiajiale
 * @Description:    维护人
 */
class WhNameObserver(val activity: OldHomeEditActivity) : BaseObserver<List<CityListBean>?>() {
    override fun onSuccess(result: List<CityListBean>?) {
        if (result != null && result.size > 0) {
            activity.findViewById<ImageView>(R.id.whimg).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.whrv).visibility = View.VISIBLE
            // If namelist is null, whrv is made visible but no data or adapter is set.
            activity.namelist?.let {
                it.clear()
                it.addAll(result)
                if (activity.nameadapter == null) {
                    activity.nameadapter = HomeAddressAdapter(
                        activity,
                        activity.namelist,
                        true
                    )
                    activity.findViewById<RecyclerView>(R.id.whrv)?.layoutManager =
                        LinearLayoutManager(activity)
                    activity.findViewById<RecyclerView>(R.id.whrv)?.adapter =
                        activity.nameadapter
                } else {
                    activity.nameadapter?.notifyDataSetChanged()
                }
                // Set again on every non-empty result; the listener reaches the activity through
                // this observer.
                activity.nameadapter?.setItemClick(WhNameItemClickListener(this))
            }
        } else {
            activity.findViewById<ImageView>(R.id.whimg).visibility = View.VISIBLE
            activity.findViewById<RecyclerView>(R.id.whrv).visibility = View.GONE
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast(errorMsg)
    }
}
