/*
 * Receives the room-label list for OldHomeEditActivity and appends it to locallist, then checks
 * the labels already named in alldata.labels. It builds the four-column grid with
 * HomeLocalGridLayoutManager and LocalItemClickListener. Only a non-empty result builds the grid,
 * and a failure only shows a toast.
 */
package com.example.jiajiale.activity

import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.Utils.BaseObserver

/**
 * @ProjectName:    jiajiale
 * @Description:    房间标签
 */
class OldHomeEditLocalObserver(val activity: OldHomeEditActivity) : BaseObserver<List<PoltNameBean>?>() {
    override fun onSuccess(result: List<PoltNameBean>?) {
        if (result != null && result.size > 0) {
            activity.locallist?.addAll(result)
            //将已有标签ischeck
            if (!TextUtils.isEmpty(activity.alldata?.labels)) {
                // labels is split on commas and matched by name, so "a,b" checks the entries named
                // a or b. Names absent from the list are ignored.
                val list = activity.alldata?.labels?.split(",")
                for (i in list!!.indices) {
                    for (j in 0 until activity.locallist!!.size) {
                        if (list.get(i) == activity.locallist!![j].name) {
                            activity.locallist!![j].ischeck = true
                        }
                    }
                }
            }
            activity.localadapter = HomeLocalAdapter(activity, activity.locallist)
            activity.findViewById<RecyclerView>(R.id.edit_homelocalrv)?.layoutManager =
                HomeLocalGridLayoutManager(this, activity, 4)
            activity.findViewById<RecyclerView>(R.id.edit_homelocalrv)?.adapter =
                activity.localadapter
            // The listener and the layout manager both receive this observer, which exposes the
            // activity to them.
            activity.localadapter?.setItemClick(LocalItemClickListener(this))
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取房间标签出错")
    }
}
