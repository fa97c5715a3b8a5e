/*
 * Receives the room-label list for JJHomeEditActivity and appends it to locallist, then checks the
 * labels already named in alldata.label. It then builds the four-column grid and attaches
 * JJHomeEditLocalItemClick as its tap handler. A null or empty result leaves the grid unbuilt, and
 * a failure only shows a toast.
 */
package com.example.jiajiale.activity

import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.Utils.BaseObserver

class JJHomeEditLocalObserver(val activity: JJHomeEditActivity) : BaseObserver<List<PoltNameBean>>() {
    override fun onSuccess(result: List<PoltNameBean>?) {
        if (result != null && result.size > 0){
            activity.locallist.addAll(result)
            if (!TextUtils.isEmpty(activity.alldata?.label)){
                // label is a comma-separated list of names, so "a,b" checks every entry whose name
                // is a or b. Names that match no entry are ignored.
                val strs = activity.alldata?.label?.split(",")
                for (i in 0 until strs?.size!!){
                    for (j in 0 until activity.locallist.size){
                        if (strs[i] == activity.locallist[j].name){
                            activity.locallist[j].ischeck = true
                        }
                    }
                }
            }
            activity.localadapter = HomeLocalAdapter(activity,activity.locallist)
            activity.findViewById<RecyclerView>(R.id.edit_homelocalrv)?.layoutManager = JJHomeEditLocalLayoutManager(this,activity,4)
            activity.findViewById<RecyclerView>(R.id.edit_homelocalrv)?.adapter = activity.localadapter
            activity.localadapter?.setItemClick(JJHomeEditLocalItemClick(this))
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取房间标签出错")
    }
}
