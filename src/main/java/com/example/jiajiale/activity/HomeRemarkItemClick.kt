/*
 * Makes the remark list work as a single choice. Tapping an unchecked entry checks it and unchecks
 * all the others. Every tap copies that entry's content into item_message.
 */
package com.example.jiajiale.activity

import android.widget.EditText

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeMarkAdapter

class HomeRemarkItemClick(private val activity: ItemHomeActivity) :HomeMarkAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (activity.marklist?.get(pos)?.ischeck == false) {
            for (i in 0 until activity.marklist.size) {
                if (i != pos) {
                    activity.marklist[i].ischeck = false
                }

            }
            activity.marklist[pos].ischeck = true
            activity.markadapter?.notifyDataSetChanged()
        }
        // This runs even when the entry was already checked, so tapping it again restores its text
        // in the field.
        activity.findViewById<EditText>(R.id.item_message)!!.setText(activity.marklist[pos].content)
    }

}
