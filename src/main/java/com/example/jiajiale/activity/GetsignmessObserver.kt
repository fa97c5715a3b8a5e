/*
 * Handles a SignMessBean response for one house inside HomeManageActivity by opening a
 * SignDialogFragment built from the two workbench lease flags. The dialog's shows callback either
 * passes the lease id and chosen type back to the activity, or starts AddClientActivity with the
 * house details for a new signing. The isxuzu flag fixed at construction decides which of the two
 * paths runs. Errors, and a house with no lease when isxuzu is set, end in a toast.
 */
package com.example.jiajiale.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentTransaction

import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.dialog.SignDialogFragment
import com.example.jiajiale.network.Utils.MyObserver

class GetsignmessObserver(private val activity: HomeManageActivity, private val isxuzu:Boolean, private val homeid: Long, context: Context) : MyObserver<SignMessBean>(context){

    override fun onSuccess(result: SignMessBean?) {
        // A null result does nothing at all, not even a toast.
        if(result != null){
            if(isxuzu){
                // With isxuzu set, a lease_id of 0 or less means there is no lease to work from,
                // so no dialog opens and only the toast is shown.
                if(result.lease_id > 0){
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    val signdfg = SignDialogFragment("签约", true, homeid,result.isWorkbench_lease_0,result.isWorkbench_lease_1)
                    signdfg.setshow(object : SignDialogFragment.showsuccess {
                        override fun shows(type: Int) {
                            // The type picked in the dialog is forwarded together with the lease
                            // id to the activity's getleasedetail.
                            activity.getleasedetail(result.lease_id,type)
                        }
                    })
                    signdfg.show(ft, "df")
                }else{
                    activity.showToast("此房间当前不可续租")
                }
            }else{
                val ft = activity.supportFragmentManager.beginTransaction()
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                val signdfg = SignDialogFragment("签约", true, homeid,result.isWorkbench_lease_0,result.isWorkbench_lease_1)
                signdfg.setshow(object : SignDialogFragment.showsuccess {
                    override fun shows(type: Int) {
                        val intent = Intent(activity, AddClientActivity::class.java)
                        intent.putExtra("houseimg",result.house.cover)
                        intent.putExtra("housetitle",result.house.house_info_all)
                        // The summary joins built_up's string, then m², then the bedroom,
                        // living_room and toilet counts, each followed by its unit character.
                        intent.putExtra("housesize",result.house.built_up.toString()+"m²"+result.house.bedroom+"室"+result.house.living_room+"厅"+result.house.toilet+"卫")
                        intent.putExtra("houselabel",result.house.label)
                        intent.putExtra("houseprice",result.house.price.toString())
                        intent.putExtra("houseid",homeid)
                        intent.putExtra("orderid","")
                        intent.putExtra("isstatus",true)
                        intent.putExtra("signtype",type)
                        intent.putExtra("isall",false)
                        intent.putExtra("odername","")
                        intent.putExtra("odersex","")
                        intent.putExtra("oderphone","")
                        intent.putExtra("isidcard",result.isSign_required_ID_card)
                        // Request code 2000 identifies this launch when the result comes back to
                        // HomeManageActivity.
                        activity.startActivityForResult(intent,2000)
                    }
                })
                signdfg.show(ft, "df")
            }

        }
    }

    /**
     * On failure no dialog opens; the error message is shown as a toast.
     */
    override fun onFailure(e: Throwable, errorMsg: String) {
        activity.showToast(errorMsg)
    }

}
