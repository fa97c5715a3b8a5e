/*
 * Handles the row buttons of ThreadListAdapter for LeaseExamineActivity, resolving each pos
 * against the activity's listall. Calling asks for phone permission and a confirm dialog before
 * handing the number to activity.callPhone. Following and plain item taps both open
 * ThreadFollowActivity with the same extras and request code 1000. Allot and void open dialog
 * fragments whose callbacks pass the row's id on to activity.pushdata or activity.threadcancel.
 */
package com.example.jiajiale.activity

import android.content.Intent
import androidx.fragment.app.FragmentTransaction
import com.example.jiajiale.adapter.ThreadListAdapter
import com.example.jiajiale.dialog.MessVoidFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.SerchManageFragment
import com.example.jiajiale.utils.Utils

class LeaseExamineShowdataItemClick(private val activity: LeaseExamineActivity):ThreadListAdapter.GetItemClick {
    override fun callphone(pos: Int) {
        // Nothing happens unless Utils.getpermissphone returns true for the activity.
        if (Utils.getpermissphone(activity)) {
            var dialog = PromptDialog(activity)
            dialog.setPromptText("是否拨打用户电话",activity.listall[pos].customs_phone)
            dialog.setButtonText("取消","拨打")
            dialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                override fun onCancel() {

                }

                // The number is read again from listall when the user confirms, so it comes from
                // whatever row sits at pos by then.
                override fun onConfirm() {
                    var phone = activity.listall[pos].customs_phone
                    activity.callPhone(phone)
                }

            })
            dialog.show()
        }
    }

    /**
     * Sends the row's name, phone, id and status plus the activity's isstatus, the same extras
     * itemclick sends.
     */
    override fun followbt(pos: Int) {
//查看跟进
        var intent = Intent(activity, ThreadFollowActivity::class.java)
        intent.putExtra("username", activity.listall[pos].customs_name)
        intent.putExtra("userphone",activity.listall[pos].customs_phone)
        intent.putExtra("threadid", activity.listall[pos].id)
        intent.putExtra("isstatus", activity.isstatus)
        intent.putExtra("itemstatus", activity.listall[pos].status)
        activity.startActivityForResult(intent,1000)

    }

    override fun allotbt(pos: Int) {
        //分配
        var fragment = SerchManageFragment(
            "线索分配",
            activity.isstatus,
            activity.listall[pos].id.toString(),
            false
        )
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // Both dialog fragments are shown under the tag "df".
        fragment.show(transaction, "df")
        fragment.Setsuccess(object : SerchManageFragment.Getsuccess {
            override fun UpdataName(name: String) {

            }

            override fun shows(userid: Int, bid: String) {
                // pos is resolved when the fragment reports a choice, not when it opened, and the
                // chosen userid and bid are passed on with the row's id.
                activity.pushdata(activity.listall[pos].id,userid,bid)
            }

        })
    }

    override fun allvoid(pos: Int) {
        var fragment = MessVoidFragment(false)
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragment.show(transaction, "df")
        fragment.setsuccess(object :MessVoidFragment.getsuccess{
            override fun onclicker(s: String, i: Int) {
                var string = activity.listall[pos].id.toString()
                // The callback gives (s, i), and threadcancel receives the row's id as a string,
                // then i, then s.
                activity.threadcancel(string,i,s)
            }

        })
    }

    override fun itemclick(pos: Int) {
        var intent = Intent(activity, ThreadFollowActivity::class.java)
        intent.putExtra("username", activity.listall[pos].customs_name)
        intent.putExtra("userphone",activity.listall[pos].customs_phone)
        intent.putExtra("threadid", activity.listall[pos].id)
        intent.putExtra("isstatus", activity.isstatus)
        intent.putExtra("itemstatus", activity.listall[pos].status)
        activity.startActivityForResult(intent,1000)

    }

}
