/*
 * Receives the remark presets for JJItemHomeActivity, appends them to marklist and shows them in a
 * three-column grid whose taps go to JJItemHomeRemarkItemClick. A null or empty result builds
 * nothing, and a failure only shows a toast.
 */
package com.example.jiajiale.activity

import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeMarkAdapter
import com.example.jiajiale.bean.RemarkBean
import com.example.jiajiale.network.Utils.BaseObserver

class JJItemHomeRemarkObserver(val activity: JJItemHomeActivity) : BaseObserver<List<RemarkBean>>() {
    override fun onSuccess(result: List<RemarkBean>?) {
        if (!result.isNullOrEmpty()){
            activity.marklist.addAll(result!!)
            activity.markadapter = HomeMarkAdapter(activity,activity.marklist)
            activity.findViewById<RecyclerView>(R.id.item_remarkrv)?.layoutManager = JJItemHomeRemarkLayoutManager(this, activity, 3)
            activity.findViewById<RecyclerView>(R.id.item_remarkrv)?.adapter  = activity.markadapter
            // The handler is given this observer so it can reach the activity's marklist,
            // markadapter and item_message field.
            activity.markadapter?.setItemClick(JJItemHomeRemarkItemClick(this))
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取描述配置出错")
    }
}
