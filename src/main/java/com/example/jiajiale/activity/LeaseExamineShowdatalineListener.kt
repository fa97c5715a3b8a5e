/*
 * Handles the row actions of the new-home lead list shown in LeaseExamineActivity. Every handler
 * takes the adapter position, reads the RecomNewBean at that index of activity.listnewline, and
 * then opens ThreadFollowActivity, confirms and places a phone call, or shows a dialog fragment
 * whose result goes to a separate callback object. No state is kept here: the list, isstatus and
 * the call and start methods all belong to the activity. Each position must index listnewline, and
 * each element must be a RecomNewBean, or the lookup or cast throws.
 */
package com.example.jiajiale.activity

import android.content.Intent

import androidx.fragment.app.FragmentTransaction

import com.example.jiajiale.adapter.NewHomeLineAdapter
import com.example.jiajiale.bean.RecomNewBean
import com.example.jiajiale.dialog.MessVoidFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.SerchManageFragment
import com.example.jiajiale.utils.Utils

//实现adapter提供的点击接口
internal class LeaseExamineShowdatalineListener(private val activity: LeaseExamineActivity) : NewHomeLineAdapter.GetItemClick {
    /**
     * Opens the follow-up screen for the tapped lead, passing its name, phone, id as a Long,
     * status and the activity's isstatus; the result returns to the activity under request code
     * 1000.
     */
    override fun itemclick(pos: Int) {
        val intent = Intent(activity, ThreadFollowActivity::class.java)
        intent.putExtra("username", (activity.listnewline[pos] as RecomNewBean).customs_name)
        intent.putExtra("userphone", (activity.listnewline[pos] as RecomNewBean).customs_phone)
        intent.putExtra("threadid", (activity.listnewline[pos] as RecomNewBean).id.toLong())
        intent.putExtra("isstatus", activity.isstatus)
        intent.putExtra("isnewhome", true)
        intent.putExtra("itemstatus", (activity.listnewline[pos] as RecomNewBean).status)
        activity.startActivityForResult(intent, 1000)
    }

    override fun callphone(pos: Int) {
        // The prompt appears only when Utils.getpermissphone returns true; otherwise the tap does
        // nothing here.
        if (Utils.getpermissphone(activity)) {
            val promptDialog = PromptDialog(activity)
            promptDialog.setPromptText(
                "是否拨打用户电话",
                (activity.listnewline[pos] as RecomNewBean).customs_phone
            )
            promptDialog.setButtonText("取消", "拨打")
            promptDialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                override fun onConfirm() {
                    // The phone number is read from the list again when the user confirms, not
                    // when the prompt was built.
                    activity.callPhone((activity.listnewline[pos] as RecomNewBean).customs_phone)
                }

                override fun onCancel() {

                }
            })
            promptDialog.show()
        }
    }

    override fun allotbt(pos: Int) {
        // Offers to assign this lead, passing its id as a String; the success callback gets the
        // activity and the position so it can act on the same row.
        val serchfragment = SerchManageFragment(
            "线索分配",
            activity.isstatus,
            (activity.listnewline[pos] as RecomNewBean).id.toString(),
            true
        )
        val fragmentTransaction =
            activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        serchfragment.show(fragmentTransaction, "df")
        serchfragment.Setsuccess(LeaseExamineShowdatalineAllotCallback(activity, pos))
    }

    /**
     * Builds the same Intent as itemclick but leaves out isstatus, so ThreadFollowActivity sees
     * that extra as absent.
     */
    override fun followbt(pos: Int) {
        val intent = Intent(activity, ThreadFollowActivity::class.java)
        intent.putExtra("username", (activity.listnewline[pos] as RecomNewBean).customs_name)
        intent.putExtra("userphone", (activity.listnewline[pos] as RecomNewBean).customs_phone)
        intent.putExtra("threadid", (activity.listnewline[pos] as RecomNewBean).id.toLong())
        intent.putExtra("isnewhome", true)
        intent.putExtra("itemstatus", (activity.listnewline[pos] as RecomNewBean).status)
        activity.startActivityForResult(intent, 1000)
    }

    override fun allvoid(pos: Int) {
        // On success, MessVoidFragment reports to LeaseExamineShowdatalineVoidCallback, which
        // receives the same activity and position.
        val messageVoidFragment = MessVoidFragment(true)
        val fragmentTransaction: FragmentTransaction =
            activity.supportFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        messageVoidFragment.show(fragmentTransaction, "df")
        messageVoidFragment.setsuccess(LeaseExamineShowdatalineVoidCallback(activity, pos))
    }

}
