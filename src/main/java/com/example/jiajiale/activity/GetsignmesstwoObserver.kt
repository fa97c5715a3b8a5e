/*
 * Handles a SignMessBean response by opening an FdDialogFragment built from the two workbench
 * lease flags. Both dialog callbacks start AddFdMessActivity with request code 5000, passing the
 * chosen type and the house as a Serializable extra. They differ only in islight and in whether an
 * FdMessBean from the dialog is attached. A null result does nothing, and failures end in a toast.
 */
package com.example.jiajiale.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentTransaction

import com.example.jiajiale.bean.FdMessBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.dialog.FdDialogFragment
import com.example.jiajiale.network.Utils.MyObserver

import java.io.Serializable

class GetsignmesstwoObserver(private val activity: HomeManageActivity, context: Context) : MyObserver<SignMessBean>(context){

    override fun onSuccess(result: SignMessBean?) {
        if(result != null){
            val ft = activity.supportFragmentManager.beginTransaction()
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            val fddfg = FdDialogFragment(result.isWorkbench_lease_0,result.isWorkbench_lease_1)
            fddfg.setshow(object : FdDialogFragment.showsuccess {
                override fun shows(open: String) {
                    val intent = Intent(activity, AddFdMessActivity::class.java)
                    intent.putExtra("islight", false)
                    intent.putExtra("istype", open)
                    // The house must implement Serializable, or the cast throws before the
                    // activity starts.
                    intent.putExtra("homemess", result.house as Serializable)
                    activity.startActivityForResult(intent, 5000)
                }

                // Unlike shows, this path sets islight true and also attaches the dialog's
                // FdMessBean under fdmess.
                override fun islight(fdresult: FdMessBean?, open: String?) {
                    val intent = Intent(activity, AddFdMessActivity::class.java)
                    intent.putExtra("islight", true)
                    intent.putExtra("istype", open)
                    intent.putExtra("homemess", result.house as Serializable)
                    intent.putExtra("fdmess", fdresult as Serializable)
                    activity.startActivityForResult(intent, 5000)
                }
            })
            fddfg.show(ft, "df")
        }
    }

    override fun onFailure(e: Throwable, errorMsg: String) {
        activity.showToast(errorMsg)
    }

}
