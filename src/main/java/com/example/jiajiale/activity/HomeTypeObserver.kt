/*
 * Loads the configuration options into typelist and pre-checks those whose id appears in the
 * comma-separated furnis value of activity.alldata. It shows them in a four-column grid using the
 * same adapter class as the label list. Taps go to HomeTypeItemClick. An empty result shows
 * nothing, and a failure shows a toast.
 */
package com.example.jiajiale.activity

import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.Utils.BaseObserver

class HomeTypeObserver(private val activity: ItemHomeActivity) :
    BaseObserver<List<PoltNameBean>>() {
    override fun onSuccess(result: List<PoltNameBean>?) {
        if (result != null && result.size > 0) {
            activity.typelist.addAll(result)

            val furnis: String? = activity.alldata?.furnis
            if (!TextUtils.isEmpty(furnis)) {
                val split = furnis?.split(",")
                for (i in split!!.indices) {
                    for (j in 0 until activity.typelist.size) {
                        // Matching compares the id as text. For example, furnis "3,7" checks the
                        // entries with ids 3 and 7, but a piece with surrounding spaces would not
                        // match.
                        if (split[i] == activity.typelist[j].id.toString()) {
                            activity.typelist[j].ischeck = true
                        }
                    }
                }
            }
            activity.typeadapter = HomeLocalAdapter(activity,activity.typelist)
            activity.findViewById<RecyclerView>(R.id.item_hometyperv)?.layoutManager = HomeTypeLayoutManager(activity, 4)
            activity.findViewById<RecyclerView>(R.id.item_hometyperv)?.adapter = activity.typeadapter
            activity.typeadapter?.setItemClick(HomeTypeItemClick(activity))
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast("获取房间配置出错")
    }
}
