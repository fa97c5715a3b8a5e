/*
 * Passes an allot choice to activity.pushdata with the id of the row at pos in listnewline.
 */
package com.example.jiajiale.activity

import com.example.jiajiale.dialog.SerchManageFragment

class LeaseExamineShowdatalineAllotCallback(private val activity: LeaseExamineActivity,val pos:Int):SerchManageFragment.Getsuccess {
    override fun UpdataName(name: String) {

    }

    override fun shows(userid: Int, bid: String) {
        activity.pushdata(activity.listnewline[pos].id,userid,bid)
    }
}
