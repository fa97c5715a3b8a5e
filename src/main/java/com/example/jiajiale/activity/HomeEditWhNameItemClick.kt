/*
 * Applies a tapped maintainer suggestion: writes its name into the maintainer field and its id
 * into mannameid, then hides the keyboard and clears the field's focus.
 */
package com.example.jiajiale.activity

import android.widget.EditText

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeAddressAdapter

class HomeEditWhNameItemClick(private val observer: HomeEditWhNameObserver)
    :HomeAddressAdapter.getItemClick {
    override fun itemserch(pos: Int) {
                observer.activity.findViewById<EditText>(R.id.enter_whpeople).setText(observer.activity.namelist.get(pos).name)
                observer.activity.mannameid = observer.activity.namelist.get(pos).id.toString()
                observer.activity.hideSoftInput()
                observer.activity.findViewById<EditText>(R.id.enter_whpeople).clearFocus()
    }
}
