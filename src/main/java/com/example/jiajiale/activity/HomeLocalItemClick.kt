/*
 * Toggles the checked state of a tapped label in locallist, allows at most three checked at once,
 * and then redraws the grid.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.adapter.HomeLocalAdapter

class HomeLocalItemClick(private val activity: ItemHomeActivity):HomeLocalAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (activity.locallist?.get(pos)?.ischeck == true){
            activity.locallist?.get(pos)?.ischeck = false
        }else{
            // Counts the entries already checked. With three checked, tapping a fourth shows a
            // toast and changes nothing.
            var i = 0
            for (j in 0 until activity.locallist.size) {
                if (activity.locallist[j].ischeck){
                    i++
                }
            }
            if (i >= 3){
                activity.showToast("最多只可选三个")
            }else{
                activity.locallist[pos].ischeck = true
            }
        }

        activity.localadapter?.notifyDataSetChanged()
    }

}
