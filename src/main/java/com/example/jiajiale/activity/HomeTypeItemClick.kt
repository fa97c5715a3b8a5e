/*
 * Flips the checked state of a tapped entry in typelist, with no limit on how many can be checked,
 * and then redraws the type grid.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.adapter.HomeLocalAdapter

class HomeTypeItemClick(private val activity: ItemHomeActivity) : HomeLocalAdapter.getItemClick {
    override fun itemserch(pos: Int) {
        if (activity.typelist?.get(pos)?.ischeck == true){
            activity.typelist?.get(pos)?.ischeck = false
        }else{
            activity.typelist[pos].ischeck = true
        }
        activity.typeadapter?.notifyDataSetChanged()
    }

}
