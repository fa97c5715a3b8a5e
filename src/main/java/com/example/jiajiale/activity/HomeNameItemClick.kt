/*
 * Handles a tap on a list row by copying that namelist entry's name into the enter_whpeople field
 * and its id into mannameid, then hiding the keyboard and dropping focus.
 */
package com.example.jiajiale.activity

import android.widget.EditText

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeAddressAdapter

class HomeNameItemClick(private val observer: HomeNameObserver) : HomeAddressAdapter.getItemClick {

    override fun itemserch(pos: Int) {
        observer.activity.findViewById<EditText>(R.id.enter_whpeople).setText(observer.activity.namelist[pos].name)
        observer.activity.mannameid = observer.activity.namelist[pos].id.toString()
        observer.activity.hideSoftInput()
        observer.activity.findViewById<EditText>(R.id.enter_whpeople).clearFocus()
    }
}
