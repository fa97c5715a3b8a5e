/*
 * Routes a label picked in a LeaseMoreDialogFragment menu to an action on MerchHouseListActivity
 * for one house. The listener holds the house id, a second id (masthomeid) and a pulltype flag.
 * Where an action has to choose between the two ids, pulltype 0 selects homeid and any other value
 * selects masthomeid. Each branch either calls one of the activity's request methods, opens a
 * confirm or input dialog whose callback makes that call, or starts another activity with the ids
 * as extras.
 */
package com.example.jiajiale.activity

import android.content.Intent

import androidx.fragment.app.FragmentTransaction

import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.dialog.ManageDialogFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.SignDialogFragment

/**
 * homestu and isshow are only passed on to detail and management screens, except that homestu also
 * decides whether signing and adding a tenant are allowed.
 */
class HouseMenuListener(private val activity: MerchHouseListActivity, private var homeid:Long, private var pulltype:Int, private var masthomeid:Long,private var homestu:Int,private var isshow:Int): LeaseMoreDialogFragment.setPassWord {
    override fun  passstr(statusidstr: String?) {
        // Branches match the menu labels by exact string equality, so a label changed in the menu
        // but not here silently does nothing; a null label or an unmatched one matches no branch.
        when(statusidstr){
            "续租" -> {
                // Renewal passes true as the second argument to getsignmess, while adding a tenant
                // further down passes false for the same house.
                if (pulltype == 0){
                    activity.getsignmess(homeid,true)
                }else{
                    activity.getsignmess(masthomeid,true)
                }
            }
            "重置为未出租状态" -> {
                val promptDialog = PromptDialog(activity)
                promptDialog.setPromptText("提示", "重置后将变成未出租状态，您确定要重置吗?")
                promptDialog.setButtonText("取消", "确定")
                promptDialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        // Unlike the renewal and rented-state branches, the reset always sends
                        // homeid, whatever pulltype is.
                        activity.canceltype(homeid.toString())
                    }
                    override fun onCancel() {

                    }
                })
                promptDialog.show()
            }
            "设置为已出租状态" -> {
                val orderfm = LeaseRevoreFragment("设置为已出租", "请输入原因")
                var fm = activity.supportFragmentManager
                var transaction = fm.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                orderfm.show(transaction, "removelease")
                // The callback is attached after show(); taker is the reason text handed back by
                // the dialog and is forwarded with the id chosen by pulltype.
                orderfm.setsuccess(object : LeaseRevoreFragment.getsuccess {
                    override fun onclicker(taker: String) {
                        if (pulltype == 0){
                            activity.updatatype(homeid.toString(),taker)
                        }else{
                            activity.updatatype(masthomeid.toString(),taker)
                        }
                    }
                })
            }
            "发起签约" -> {
                // A homestu of 2 stops signing here with a toast, before any dialog is opened.
                if (homestu == 2){
                    activity.showToast("房源锁定中,暂无法签约")
                    return
                }
                // When isshowpu is true a branch picker comes first and the sign dialog opens from
                // its callback; otherwise the same sign dialog opens directly. Both paths end in
                // getsignmesspp with homeid and the Int sign type returned by the dialog.
                if (activity.isshowpu){
                    var fm = activity.supportFragmentManager
                    var transaction = fm.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    val df = ManageDialogFragment(activity.branlist, "签约店铺", "请选择店铺")
                    df.Setshow(object : ManageDialogFragment.Getshowsuccess {
                        override fun shows(taker: String, takername: String?) {
                            // The chosen branch id is kept on the activity, because getsignmesspp
                            // is given only the house id and the sign type.
                            activity.signbranchid = taker
                            var fm = activity.supportFragmentManager
                            var transaction = fm.beginTransaction()
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            // The third argument is 0 here, whereas SignMessObserver passes the
                            // real house id to the same dialog.
                            val df = SignDialogFragment("签约", true,0,true,true)
                            df.setshow(object : SignDialogFragment.showsuccess {
                                override fun shows(taker: Int) {
                                    activity.getsignmesspp(homeid.toString(),taker)
                                }
                            })
                            df.show(transaction, "jj")
                        }
                    })
                    df.show(transaction, "pu")
                }else{
                    var fm = activity.supportFragmentManager
                    var transaction = fm.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    val df = SignDialogFragment("签约", true,0,true,true)
                    df.setshow(object : SignDialogFragment.showsuccess {
                        override fun shows(taker: Int) {
                            activity.getsignmesspp(homeid.toString(),taker)
                        }
                    })
                    df.show(transaction, "jj")
                }
            }
            "租约信息" -> {
                val intent = Intent(activity, MerchLeaseActivity::class.java)
                // homeid goes in as a Long extra here, while the detail screens below receive ids
                // as Strings, so each receiver must read the extra with the matching type.
                intent.putExtra("homeid", homeid)
                activity.startActivity(intent)
            }
            "房源详情" -> {
                // The detail screen depends on activity.topname: the matching value launches
                // HomeManageJJActivity through relauchhome so that a result comes back, and any
                // other value opens HomeDetailActivity with plain startActivity.
                if (activity.topname == "居间"){
                    val intent = Intent(activity, HomeManageJJActivity::class.java)
                    // isone is true exactly when houseid carries homeid rather than masthomeid;
                    // bighomeid carries masthomeid in both cases.
                    if (pulltype == 0){
                        intent.putExtra("houseid", homeid.toString())
                        intent.putExtra("isone", true)
                    }else{
                        intent.putExtra("houseid", masthomeid.toString())
                        intent.putExtra("isone", false)
                    }
                    intent.putExtra("bighomeid", masthomeid.toString())
                    intent.putExtra("hometype", homestu)
                    intent.putExtra("isshow", isshow)
                    activity.relauchhome.launch(intent)
                }else{
                    val intent = Intent(activity, HomeDetailActivity::class.java)
                    intent.putExtra("homeid", homeid)
                    intent.putExtra("myorpub", "商户")
                    activity.startActivity(intent)
                }
            }
            "添加租客" -> {
                // This is the reverse of the signing check: only homestu 1 may add a tenant, and
                // every other value gets the lock toast.
                if (homestu == 1) {
                    activity.getsignmess(homeid,false)
                }else{
                    activity.showToast("该房源已被锁定,无法签约")
                }
            }
            "房源管理" -> {
                val intent = Intent(activity, HomeManageActivity::class.java)
                intent.putExtra("souce", pulltype)
                intent.putExtra("leasetype", activity.leasetypetv)
                intent.putExtra("hometype", homestu)
                intent.putExtra("isshow", isshow)
                // With pulltype 0 both ids are sent; otherwise masthomeid goes under the homeid
                // key and the homemasth extra is left out.
                if (pulltype == 0){
                    intent.putExtra("homeid", homeid.toString())
                    intent.putExtra("homemasth", masthomeid.toString())
                }else{
                    intent.putExtra("homeid", masthomeid.toString())
                }
                // Request code 2000 is also used by SignMessObserver when it starts
                // AddClientActivity.
                activity.startActivityForResult(intent,2000)
            }
            "取消推广" -> {

                // Both promotion branches follow the same confirm-dialog pattern: cancel does
                // nothing, and confirm sends homeid regardless of pulltype.
                val promptDialog = PromptDialog(activity)
                promptDialog.setPromptText("取消推广", "取消推广后。房源将不会再在众享优家APP、小程序中展示推广，您确定要取消吗?")
                promptDialog.setButtonText("取消", "确定")
                promptDialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        activity.cancelspread(homeid.toString())
                    }
                    override fun onCancel() {

                    }
                })
                promptDialog.show()

            }
            "推广房源" -> {
                val promptDialog = PromptDialog(activity)
                promptDialog.setPromptText("房源推广", "通过审核后，房源将在众享优家APP、小程序中展示推广，审核周期为24小时")
                promptDialog.setButtonText("取消", "确定")
                promptDialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        activity.homespread(homeid.toString())
                    }
                    override fun onCancel() {

                    }
                })
                promptDialog.show()
            }
        }
    }
}
