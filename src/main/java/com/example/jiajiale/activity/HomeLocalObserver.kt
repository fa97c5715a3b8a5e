/*
 * Loads the label options into locallist and pre-checks those whose name appears in the
 * comma-separated label of activity.alldata. It then builds a four-column grid that sends taps to
 * HomeLocalItemClick. Nothing is shown when the result is null or empty, and a failure only shows
 * a toast.
 */
package com.example.jiajiale.activity

import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.Utils.BaseObserver

class HomeLocalObserver(private val activity: ItemHomeActivity):BaseObserver<List<PoltNameBean>>() {
    override fun onSuccess(result: List<PoltNameBean>?) {
        if (result != null && result.size > 0) {
            // Entries are appended without clearing first, so locallist keeps anything it already
            // held.
            activity.locallist.addAll(result)
            val label: String? = activity.alldata?.label
            if (!TextUtils.isEmpty(label)) {
                // Matching is by name. For example, label "a,b" checks the entries named a and b,
                // and names not found in the list are ignored.
                val split = label?.split(",")
                for (i in split!!.indices) {
                    for (j in 0 until activity.locallist.size) {
                        if (split[i] == activity.locallist[j].name) {
                            activity.locallist[j].ischeck = true
                        }
                    }
                }
            }

            activity.localadapter = HomeLocalAdapter(activity,activity.locallist)
            activity.findViewById<RecyclerView>(R.id.item_homelocalrv)?.layoutManager = HomeLocalLayoutManager(activity, 4)
            activity.findViewById<RecyclerView>(R.id.item_homelocalrv)?.adapter = activity.localadapter
            activity.localadapter?.setItemClick(HomeLocalItemClick(activity))
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取房间标签出错")
    }
}
