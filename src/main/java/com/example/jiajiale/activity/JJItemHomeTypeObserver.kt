/*
 * Receives the room-configuration list for JJItemHomeActivity and appends it to typelist, then
 * checks the entries whose ids appear in alldata.furnis. It builds the four-column grid with
 * HomeLocalAdapter and JJItemHomeTypeItemClick. Only a non-empty result builds the grid, and a
 * failure only shows a toast.
 */
package com.example.jiajiale.activity

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.Utils.BaseObserver

class JJItemHomeTypeObserver(val activity: JJItemHomeActivity) : BaseObserver<List<PoltNameBean>>() {
    override fun onSuccess(result: List<PoltNameBean>?) {
        if (result?.size?:0>0){
            activity.typelist.addAll(result?: arrayListOf())
            if (!TextUtils.isEmpty(activity.alldata?.furnis)){
                val listid = activity.alldata?.furnis?.split(",")!!
                for (i in listid.indices) {
                    for (j in activity.typelist.indices) {
                        // furnis holds ids, not names, and each entry's id is turned into a string
                        // for the match. So "3,12" checks the entries with ids 3 and 12.
                        if (listid[i]==activity.typelist[j].id.toString()){
                            activity.typelist[j].ischeck = true
                        }
                    }
                }
            }
            activity.typeadapter  = HomeLocalAdapter(activity,activity.typelist)
            activity.findViewById<RecyclerView>(R.id.item_hometyperv)?.layoutManager = JJItemHomeTypeLayoutManager(this,activity,4)
            activity.findViewById<RecyclerView>(R.id.item_hometyperv)?.adapter  = activity.typeadapter
            activity.typeadapter?.setItemClick(JJItemHomeTypeItemClick(this))
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取房间配置出错")
    }
}
