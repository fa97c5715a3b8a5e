/*
 * Toggles the tapped room label in JJItemHomeActivity's locallist and redraws the grid. Unchecking
 * is always allowed, but checking is refused once three labels are checked.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.adapter.HomeLocalAdapter

class JJItemHomeLocalItemClick(private val observer: JJItemHomeLocalObserver) : HomeLocalAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (observer.activity.locallist?.get(pos)?.ischeck==true){
            observer.activity.locallist?.get(pos)?.ischeck = false
        }else{
            if (observer.activity.locallist?.size!=null){
                var ischeckcount = 0
                for (i in 0 until (observer.activity.locallist?.size?:0)){
                    if (observer.activity.locallist?.get(i)!!.ischeck){
                        ischeckcount++
                    }
                }
                // ischeckcount is taken before this tap. So with labels 0, 2 and 5 checked, a tap
                // on 7 shows the toast and changes nothing.
                if (ischeckcount>=3){
                    observer.activity.showToast("最多只可选三个")
                }else{
                    observer.activity.locallist?.get(pos)?.ischeck = true
                }
            }
        }
        observer.activity.localadapter?.notifyDataSetChanged()
    }

}
