/*
 * Handles the reply to a signing-info request for one house and, on success, opens a
 * SignDialogFragment set up from that reply. The isxuzu flag given by the caller selects the path:
 * a renewal continues with getleasedetail on the existing lease, while a new signing starts
 * AddClientActivity carrying the house fields. Failures are shown as a toast with the message
 * passed to onFailure.
 */
package com.example.jiajiale.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentTransaction

import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.dialog.SignDialogFragment
import com.example.jiajiale.network.Utils.MyObserver

class SignMessObserver(private val activity: MerchHouseListActivity, private var isxuzu:Boolean,private var homeid:Long,context: Context): MyObserver<SignMessBean>(context) {
    override fun onSuccess(t: SignMessBean?) {
        // A null reply is ignored without any message.
        if (t != null) {
            if (isxuzu){
                //续租
                if (t.lease_id > 0){
                    var fm = activity.supportFragmentManager
                    var transaction = fm.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // The two workbench flags from the reply are passed straight to the dialog,
                    // and both paths show it under the same tag "df".
                    val df = SignDialogFragment("签约", true,homeid,t.isWorkbench_lease_0,t.isWorkbench_lease_1)
                    df.setshow(object : SignDialogFragment.showsuccess {
                        override fun shows(taker: Int) {
                            // lease_id is widened to Long for getleasedetail.
                            activity.getleasedetail(t.lease_id.toLong(),taker)
                        }
                    })
                    df.show(transaction, "df")
                }else{
                    activity.showToast("此房间当前不可续租")
                }
            }else{
                //新签
                var fm = activity.supportFragmentManager
                var transaction = fm.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                val df = SignDialogFragment("签约", true,homeid,t.isWorkbench_lease_0,t.isWorkbench_lease_1)
                df.setshow(object : SignDialogFragment.showsuccess {
                    override fun shows(taker: Int) {
                        val intent = Intent(activity, AddClientActivity::class.java)
                        intent.putExtra("houseimg", t.house.cover)
                        intent.putExtra("housetitle", t.house.house_info_all)
                        // The size is built by concatenation; for example, built_up printing as
                        // 89.5 with bedroom 2, living_room 1 and toilet 1 gives "89.5m²2室1厅1卫".
                        intent.putExtra("housesize",t.house.built_up.toString()+"m²"+t.house.bedroom+"室"+t.house.living_room+"厅"+t.house.toilet+"卫" )
                        intent.putExtra("houselabel", t.house.label)
                        intent.putExtra("houseprice",t.house.price.toString())
                        intent.putExtra("houseid", homeid)
                        // The order and contact extras are sent as empty strings rather than left
                        // out, so reads of them return an empty string instead of null.
                        intent.putExtra("orderid", "")
                        intent.putExtra("isstatus",true)
                        intent.putExtra("signtype",taker)
                        intent.putExtra("isall",false)
                        intent.putExtra("odername","")
                        intent.putExtra("odersex","")
                        intent.putExtra("oderphone","")
                        intent.putExtra("isidcard",t.isSign_required_ID_card)
                        // This uses the same request code 2000 that HouseMenuListener uses for the
                        // house-management screen.
                        activity.startActivityForResult(intent, 2000)
                    }
                })
                df.show(transaction, "df")
            }
        }
    }

    override fun onFailure(e: Throwable?, errorMsg: String?) {
        // errorMsg is passed to the toast exactly as received, even if it is null.
        activity.showToast(errorMsg)
    }
}
