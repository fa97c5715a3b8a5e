/*
 * Fills the people field from a tapped list row, stores that row's id on the activity, then hides
 * the keyboard and clears focus.
 */
package com.example.jiajiale.activity

import android.widget.EditText

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeAddressAdapter

class HomeWhNameItemClick(private val observer: HomeWhNameObserver) :
    HomeAddressAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        observer.activity.findViewById<EditText>(R.id.enter_whpeople).setText(observer.activity.namelist[pos].name)
        // The id is kept as text, and pos indexes the same namelist that the adapter shows.
        observer.activity.mannameid = observer.activity.namelist[pos].id.toString()
        observer.activity.hideSoftInput()
        observer.activity.findViewById<EditText>(R.id.enter_whpeople).clearFocus()
    }

}
