/*
 * Loads the room tag options, appends them to the activity's locallist, pre-checks those named in
 * the loaded home's comma-separated label, and then binds them in a four-column grid whose taps go
 * through the three-tag limit.
 */
package com.example.jiajiale.activity

import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.Utils.BaseObserver

/**
 * 房间标签
 */
class HomeEditLocalObserver(val activity: HomeEditActivity) : BaseObserver<List<PoltNameBean>>() {
    override fun onSuccess(result: List<PoltNameBean>?) {
        if (result != null) {
            if (result.size>0){
                activity.locallist.addAll(result)
                // Matching reads alldata.label, so the home record must already be loaded for any
                // tag to start checked; a label such as "A,B" checks each tag whose name equals
                // "A" or "B" exactly, with spaces counting.
                if (!TextUtils.isEmpty(activity.alldata?.label)){
                    val strings=activity.alldata?.label?.split(",")
                    // The !! holds because TextUtils.isEmpty treats null as empty, so label is not
                    // null here.
                    for (i in 0 until strings?.size!!){
                        for (a in 0 until activity.locallist.size){
                            if (strings[i] == activity.locallist[a].name){
                                activity.locallist[a].ischeck=true
                            }
                        }
                    }
                }
                activity.localadapter= HomeLocalAdapter(activity,activity.locallist)
                activity.findViewById<RecyclerView>(R.id.edit_homelocalrv)?.layoutManager= HomeEditLocalLayoutManager(this,activity,4)
                activity.findViewById<RecyclerView>(R.id.edit_homelocalrv)?.adapter=activity.localadapter
                activity.localadapter?.setItemClick(HomeEditLocalItemClick(this))
            }
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取房间标签出错")
    }
}
