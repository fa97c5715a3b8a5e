/*
 * Passes a void choice to activity.threadcancel with the listnewline row id at pos, then i and s.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.dialog.MessVoidFragment

class LeaseExamineShowdatalineVoidCallback(private val activity: LeaseExamineActivity,val pos:Int):MessVoidFragment.getsuccess {
    override fun onclicker(s: String, i: Int) {
        var string = activity.listnewline[pos].id.toString()

        activity.threadcancel(string,i,s)
    }

}
