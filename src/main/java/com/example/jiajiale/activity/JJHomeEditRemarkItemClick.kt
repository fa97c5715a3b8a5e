/*
 * Makes the tapped remark the only checked one in marklist, then copies its content into the
 * edit_message field.
 */
package com.example.jiajiale.activity

import android.widget.EditText

import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeMarkAdapter

class JJHomeEditRemarkItemClick(private val observer: JJHomeEditRemarkObserver) : HomeMarkAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (observer.activity.marklist != null && observer.activity.marklist?.get(pos)?.ischeck == false) {
            for (j in 0 until observer.activity.marklist.size) {
                if (j != pos) {
                    observer.activity.marklist?.get(j)?.ischeck = false
                }
            }
            observer.activity.marklist?.get(pos)?.ischeck = true
            observer.activity.markadapter?.notifyDataSetChanged()
        }
        // Runs even when the tapped remark was already checked, so tapping it again resets the
        // field to that remark's content.
        observer.activity.findViewById<EditText>(R.id.edit_message).setText(observer.activity.marklist[pos].content)
    }
}
