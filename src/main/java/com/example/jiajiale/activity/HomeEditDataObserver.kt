/*
 * Handles the response that loads one full home record into HomeEditActivity: on success it stores
 * the record, fills the maintainer field and its id, and builds a fixed three-column room grid
 * whose taps open a dialog for that room, while on failure it shows the error and closes the
 * screen.
 */
package com.example.jiajiale.activity

import android.content.Context
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.EditHomeThreeAdapter
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.network.Utils.MyObserver

class HomeEditDataObserver(val activity: HomeEditActivity, context: Context) :
    MyObserver<FullHomeBean>(context) {
    override fun onSuccess(result: FullHomeBean?) {
        activity.alldata=result
        activity.setdata()
        activity.findViewById<EditText>(R.id.enter_whpeople).setText(result?.maintainer)
        // When maintainer_id is null, toString() stores the text "null" in mannameid.
        activity.mannameid = activity.alldata?.maintainer_id.toString()
        val adapter=EditHomeThreeAdapter(activity.context,result?.room_list)
        activity.findViewById<RecyclerView>(R.id.edit_itmerv).layoutManager= HomeEditThreeLayoutManager(this,activity.context,3)
        activity.findViewById<RecyclerView>(R.id.edit_itmerv).adapter=adapter
        adapter.setOnItemClick(HomeEditThreeItemClick(this,result))

    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast(errorMsg)
        activity.finish()
    }
}
