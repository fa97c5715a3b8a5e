/*
 * Appends the fetched remark presets to marklist and shows them in a three-column grid in
 * item_remarkrv, with HomeRemarkItemClick handling taps. A null or empty result leaves the view
 * unchanged, and a failure shows a toast.
 */
package com.example.jiajiale.activity

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeMarkAdapter
import com.example.jiajiale.bean.RemarkBean
import com.example.jiajiale.network.Utils.BaseObserver

class HomeRemarkObserver(private val activity: ItemHomeActivity) :
    BaseObserver<List<RemarkBean>>() {
    override fun onSuccess(result: List<RemarkBean>?) {
        if (result != null && result.size > 0) {

            activity.marklist.addAll(result)
            // A new adapter is built on each non-empty result. It is bound to marklist, so the
            // click handler's changes to entries show after a refresh.
            activity.markadapter = HomeMarkAdapter(activity,activity.marklist)
            activity.findViewById<RecyclerView>(R.id.item_remarkrv)?.layoutManager = HomeRemarkLayoutManager(activity, 3)
            activity.findViewById<RecyclerView>(R.id.item_remarkrv)?.adapter = activity.markadapter
            activity.markadapter?.setItemClick(HomeRemarkItemClick(activity))

        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取描述配置出错")
    }
}
