/*
 * Toggles a room tag when it is tapped, caps the selection at three tags, and then redraws the
 * whole tag list.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.adapter.HomeLocalAdapter

class HomeEditLocalItemClick(private val observer: HomeEditLocalObserver):HomeLocalAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (observer.activity.locallist?.get(pos)?.ischeck==true) {
            observer.activity.locallist?.get(pos)?.ischeck=false
        }else {
            // Checked tags are counted before a new one is checked, so with three already checked
            // the tap only shows a toast and nothing changes.
            var sum = 0
            for (i in 0 until (observer.activity.locallist?.size ?: 0)) {
                if (observer.activity.locallist?.get(i)?.ischeck ?: false) {
                    sum += 1
                }
            }
            if (sum >= 3) {
                observer.activity.showToast("最多只可选三个");
            }else{
                observer.activity.locallist?.get(pos)?.ischeck=true
            }
        }
        observer.activity.localadapter?.notifyDataSetChanged()
    }
}
