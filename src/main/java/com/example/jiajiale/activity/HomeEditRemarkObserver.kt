/*
 * Loads the description presets, appends them to the activity's marklist, and binds them in a
 * three-column grid whose taps fill the message field; a null or empty result leaves the list
 * unbound, and a failure only shows a toast.
 */
package com.example.jiajiale.activity

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeMarkAdapter
import com.example.jiajiale.bean.RemarkBean
import com.example.jiajiale.network.Utils.BaseObserver

class HomeEditRemarkObserver(val activity: HomeEditActivity) : BaseObserver<List<RemarkBean>>() {
    override fun onSuccess(result: List<RemarkBean>?) {
        if (result != null) {
            if (result.size>0){
                activity.marklist.addAll(result)
               // The adapter is kept on the activity so HomeEditRemarkItemClick can redraw it.
               activity.markadapter= HomeMarkAdapter(activity,activity.marklist)
                activity.findViewById<RecyclerView>(R.id.edit_remarkrv)?.layoutManager= HomeEditRemarkLayoutManager(this,activity,3)
                activity.findViewById<RecyclerView>(R.id.edit_remarkrv)?.adapter=activity.markadapter
                activity.markadapter?.setItemClick(HomeEditRemarkItemClick(this))
            }
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取描述配置出错")
    }
}
