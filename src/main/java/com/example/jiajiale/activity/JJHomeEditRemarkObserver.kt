/*
 * Receives the remark presets for JJHomeEditActivity, appends them to marklist and builds a
 * three-column grid whose taps go to JJHomeEditRemarkItemClick. A null or empty result builds
 * nothing, and a failure only shows a toast.
 */
package com.example.jiajiale.activity

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeMarkAdapter
import com.example.jiajiale.bean.RemarkBean
import com.example.jiajiale.network.Utils.BaseObserver

class JJHomeEditRemarkObserver(val activity: JJHomeEditActivity) : BaseObserver<List<RemarkBean>>() {
    override fun onSuccess(result: List<RemarkBean>?) {
        if (result != null && result.size > 0){
            activity.marklist.addAll(result)
            activity.markadapter = HomeMarkAdapter(activity, activity.marklist)
            activity.findViewById<RecyclerView>(R.id.edit_remarkrv)?.layoutManager = JJHomeEditRemarkLayoutManager(this,activity,3)
            activity.findViewById<RecyclerView>(R.id.edit_remarkrv)?.adapter = activity.markadapter
            // The handler is given this observer so it can reach the activity's marklist,
            // markadapter and edit field.
            activity.markadapter?.setItemClick(JJHomeEditRemarkItemClick(this))
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取描述配置出错")
    }
}
