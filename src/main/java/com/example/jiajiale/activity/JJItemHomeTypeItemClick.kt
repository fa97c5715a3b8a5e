/*
 * Flips the checked state of the tapped room-configuration entry in typelist and redraws the grid.
 * Unlike the label grids, any number of entries may be checked.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.adapter.HomeLocalAdapter

class JJItemHomeTypeItemClick(private val observer: JJItemHomeTypeObserver) :
    HomeLocalAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (observer.activity.typelist?.get(pos)?.ischeck ==  true){
            observer.activity.typelist?.get(pos)?.ischeck = false
        }else{
            observer.activity.typelist?.get(pos)?.ischeck = true
        }
        observer.activity.typeadapter?.notifyDataSetChanged()
    }

}
