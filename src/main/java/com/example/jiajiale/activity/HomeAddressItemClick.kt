/*
 * When a row of the name list is tapped, copies that entry's name into the enter_whpeople field,
 * then hides the keyboard and clears focus.
 */
package com.example.jiajiale.activity

import android.widget.EditText

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeAddressAdapter

class HomeAddressItemClick(private val activity: ItemHomeActivity) :HomeAddressAdapter.getItemClick{

    override fun itemserch(pos: Int) {
        activity.findViewById<EditText>(R.id.enter_whpeople)!!.setText(
            activity.namelist[pos].name
        )
        // mannameid keeps the id as text. pos must be a valid index into namelist, which
        // HomeAddressObserver fills.
        activity.mannameid = activity.namelist[pos].id.toString()
        activity.hideSoftInput()
        activity.findViewById<EditText>(R.id.enter_whpeople)!!.clearFocus()
    }
}
