/*
 * When a maintainer row is tapped, puts that entry's name into the enter_whpeople field, keeps its
 * id as text in mannameid, then hides the keyboard and clears focus.
 */
package com.example.jiajiale.activity

import android.widget.EditText

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeAddressAdapter

/**
 * @ProjectName:    jiajiale
 * @Description:    维护人item回调
 */
class WhNameItemClickListener(private val observer: WhNameObserver) :
    HomeAddressAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        observer.activity.findViewById<EditText>(R.id.enter_whpeople)
            .setText(observer.activity.namelist!![pos]?.name)
        // A null entry or id becomes the text "null" here.
        observer.activity.mannameid = observer.activity.namelist!![pos]?.id.toString()
        observer.activity.hideSoftInput()
        observer.activity.findViewById<EditText>(R.id.enter_whpeople).clearFocus()
    }
}
