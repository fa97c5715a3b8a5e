/*
 * Receives the room-label list for JJItemHomeActivity and appends it to locallist, then checks the
 * labels named in alldata.label. It builds the four-column grid with JJItemHomeLocalItemClick as
 * its tap handler. Only a non-empty result builds the grid, and a failure only shows a toast.
 */
package com.example.jiajiale.activity

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.Utils.BaseObserver

class JJItemHomeLocalObserver(val activity: JJItemHomeActivity) : BaseObserver<List<PoltNameBean>>() {

    override fun onSuccess(result: List<PoltNameBean>?) {
        if (result?.size?:0>0){
            activity.locallist.addAll(result?: arrayListOf())
            if (!TextUtils.isEmpty(activity.alldata?.label)){
                // label holds names separated by commas, and each piece is compared with every
                // entry's name. So "x,y" checks all entries named x or y.
                val listid = activity.alldata?.label?.split(",")!!
                for (i in listid.indices) {
                    for (j in activity.locallist.indices) {
                        if (listid[i]==activity.locallist[j].name){
                            activity.locallist[j].ischeck = true
                        }
                    }
                }
            }
            activity.localadapter  = HomeLocalAdapter(activity,activity.locallist)
            activity.findViewById<RecyclerView>(R.id.item_homelocalrv)?.layoutManager = JJItemHomeLocalLayoutManager(this,activity,4)
            activity.findViewById<RecyclerView>(R.id.item_homelocalrv)?.adapter  = activity.localadapter
            activity.localadapter?.setItemClick(JJItemHomeLocalItemClick(this))
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取房间标签出错")
    }
}
