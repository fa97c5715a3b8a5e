/*
 * Makes the description presets a single-choice list: tapping an unchecked item unchecks all
 * others and checks it, and every tap copies that item's content into the message field.
 */
package com.example.jiajiale.activity

import android.widget.EditText

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeMarkAdapter

class HomeEditRemarkItemClick(private val observer: HomeEditRemarkObserver):HomeMarkAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (observer.activity.marklist?.get(pos)?.ischeck==false) {
            for (i in 0 until observer.activity.marklist.size) {
                if (i != pos) {
                    observer.activity.marklist?.get(i)?.ischeck = false
                }
            }
            observer.activity.marklist?.get(pos)?.ischeck=true
            observer.activity.markadapter?.notifyDataSetChanged()
        }
        // This also runs when the item was already checked, so tapping it again restores its text
        // after manual edits.
        observer.activity.findViewById<EditText>(R.id.edit_message).setText(observer.activity.marklist[pos]?.content)
    }
}
