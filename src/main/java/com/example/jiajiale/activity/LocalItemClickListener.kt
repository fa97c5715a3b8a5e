/*
 * Handles taps on the activity's local list by toggling the tapped item's ischeck flag, allowing
 * at most three checked items, then redraws the whole list.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.adapter.HomeLocalAdapter

class LocalItemClickListener(private val observer: OldHomeEditLocalObserver) :
    HomeLocalAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (observer.activity.locallist?.get(pos)?.ischeck == true) {
            observer.activity.locallist?.get(pos)?.ischeck = false
        } else {
            // Before a new check is allowed, all checked items are counted; with three already
            // checked, the tap only shows a toast.
            var num = 0
            for (i in 0 until observer.activity.locallist?.size!!) {
                if (observer.activity.locallist!![i].ischeck) {
                    num++
                }
            }
            if (num >= 3) {
                observer.activity.showToast("最多只可选三个")
            } else {
                observer.activity.locallist?.get(pos)?.ischeck = true
            }
        }
        observer.activity.localadapter?.notifyDataSetChanged()
    }
}
