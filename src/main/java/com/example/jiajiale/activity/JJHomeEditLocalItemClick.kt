/*
 * Toggles the tapped room label in the activity's locallist and redraws the grid. A label can be
 * checked only while fewer than three are checked, so at most three stay selected.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.adapter.HomeLocalAdapter

class JJHomeEditLocalItemClick(private val observer: JJHomeEditLocalObserver) : HomeLocalAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        val bean = observer.activity.locallist?.get(pos)
        if (observer.activity.locallist != null && bean != null && bean.ischeck) {
            observer.activity.locallist?.get(pos)?.ischeck = false
        } else {
            var returnbool = 0
            val listSize = observer.activity.locallist?.size
            if (listSize != null) {
                for (i in 0 until listSize) {
                    if (observer.activity.locallist?.get(i)?.ischeck == true) {
                        returnbool++
                    }
                }
            }
            // returnbool counts the labels checked before this tap. With three already checked,
            // the tap is refused, so a fourth label stays unchecked and the toast shows.
            if (returnbool >= 3) {
                observer.activity.showToast("最多只可选三个")
            } else {
                observer.activity.locallist?.get(pos)?.ischeck = true
            }
        }
        observer.activity.localadapter?.notifyDataSetChanged()
    }
}
