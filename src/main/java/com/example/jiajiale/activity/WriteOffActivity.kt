/*
 * Runs account cancellation. Tapping the confirm view opens a BankDialogFragment, and the code
 * that the dialog hands back is sent to RequestUtils.userwriteoff. On success, the login flag in
 * MyApplition.appmessage is set to false, the in-memory user is cleared, the cached "usermessage"
 * file is deleted and MainActivity is started. On failure, only the server message is shown.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.example.jiajiale.MainActivity
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.dialog.BankDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.ListCache
import com.example.jiajiale.utils.Utils

class WriteOffActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds the latest dialog; each accepted tap creates a new one and replaces the previous
     * reference.
     */
    var dialogFragment:BankDialogFragment?=null
    override fun initLayout(): Int {
        return R.layout.activity_write_off
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "注销"
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.writeoff_over).setOnClickListener(this)
    }

    override fun initData() {

    }

    /**
     * Compares the clicked view with fresh findViewById lookups, so it relies on those ids
     * resolving to the same views that initView registered.
     */
    override fun onClick(v: View) {
        if (v==findViewById<LinearLayout>(R.id.back)){
            finish()
        }else if (v==findViewById<TextView>(R.id.writeoff_over)){
            // The dialog opens only when Utils.isFastClick() returns true; otherwise the tap is
            // ignored.
            if (Utils.isFastClick()) {
                dialogFragment = BankDialogFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                dialogFragment?.show(transaction, "df")
                // The callback is attached after show() is queued; its getcard argument is not
                // used here.
                dialogFragment?.setsuccess(object : BankDialogFragment.getsuccess{
                    override fun onclicker(smscode: String, getcard: String?) {
                        getuserwrite(smscode)
                    }

                })
            }
        }
    }

    /**
     * code is the SMS code from the dialog and is passed as the last argument of the request.
     */
    fun getuserwrite(code:String){
        RequestUtils.userwriteoff(this,object : MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                showToast("注销成功")
                MyApplition.appmessage.put("logintype", false)
                MyApplition.user=null
                ListCache.delCacheFile(this@WriteOffActivity,"usermessage")
                val intent = Intent(this@WriteOffActivity, MainActivity::class.java)
                startActivity(intent)
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        },code)
    }
}
