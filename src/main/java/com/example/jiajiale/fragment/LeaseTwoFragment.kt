/*
 * Fills leasetwo_layout with one lease's tenant details, emergency contact, ID photos and payment
 * data, all taken from a LeaseBean. onViewCreated draws the view once from the constructor values.
 * When islease is true it also registers with the hosting MerchLeaseActivity, so every bean and
 * isnew flag pushed through that listener replaces result and isnew and redraws through showdata.
 * The edit row opens UpdataUserActivity with the current bean. An OK result from it is passed to
 * the getItemClick callback, which must do any reload. The shared photo list is rebuilt on each
 * draw, and the same list feeds the grid adapter and the big-image viewer.
 */
package com.example.jiajiale.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.activity.BigImageActivity
import com.example.jiajiale.activity.MerchLeaseActivity
import com.example.jiajiale.activity.UpdataUserActivity
import com.example.jiajiale.adapter.LeaseCardAdapter
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.LeaseBean
import java.io.Serializable

/**
 * result and isnew are var because the activity listener can replace them after creation. islease
 * only decides whether that listener gets registered.
 */
class LeaseTwoFragment(
    var result: LeaseBean,
    var islease: Boolean,
    var isnew: Boolean
) : BaseFragment() {

    /**
     * Receives itemover() after a successful edit. If it is never set, an OK result from the edit
     * screen has no effect.
     */
    var getitemclick: LeaseTwoFragment.getItemClick? = null

    fun setItemClick(getitemclick: LeaseTwoFragment.getItemClick) {
        this.getitemclick = getitemclick
    }

    override fun setContentView(): Int {
        return R.layout.leasetwo_layout
    }

    override fun lazyLoad() {
    }

    val list = mutableListOf<LeaseBean.PersonImagesListBean>()

    /**
     * Lets the owner react when the edit screen returns OK, for example by fetching the lease
     * again and pushing it back in.
     */
    interface getItemClick {
        fun itemover()
    }

    //修改返回数据
    private val lacher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == -1) {
            // -1 is Activity.RESULT_OK, so a cancelled or failed edit is ignored. The launcher is
            // created as a property initializer because registerForActivityResult must run before
            // the fragment reaches STARTED.
            getitemclick?.itemover()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only in lease mode does the fragment hook into MerchLeaseActivity. The cast makes the
        // fragment depend on being hosted by that activity whenever islease is true.
        if (islease) {
            (activity as MerchLeaseActivity?)?.setLinstenr_dynamic(object :
                MerchLeaseActivity.ListenerDynamic {
                // Despite its name, position is the replacement LeaseBean. The fields are swapped
                // first so that showdata reads the new values.
                override fun listener(position: LeaseBean, isnews: Boolean) {
                    result = position
                    isnew = isnews

                    // showdata calls requireView(), so this redraw only works while the fragment's
                    // view exists.
                    showdata()
                }
            })
        }

        // The first draw uses the values given to the constructor.
        showdata()
        requireView().findViewById<RelativeLayout>(R.id.lease_bjlayout)
            .setOnClickListener(View.OnClickListener {
                val intent = Intent(context, UpdataUserActivity::class.java)
                // Sends whatever result holds at tap time, which may be a bean the listener
                // supplied later. The cast throws ClassCastException if the bean is not
                // Serializable.
                intent.putExtra("resultdata", result as Serializable?)
                lacher.launch(intent)
            })


    }

    /**
     * Redraws every section from result and isnew. It must run after the view is created, because
     * each lookup goes through requireView().
     */
    fun showdata() {
        // Clearing first stops repeated calls, such as listener pushes, from stacking earlier
        // photos in front of the new ones.
        list.clear()

        //判断是否显示修改的布局
        if (isnew) {
            // The edit row is shown only when isnew is true.
            requireView().findViewById<RelativeLayout>(R.id.lease_bjlayout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.lease_bjlayout).visibility = View.GONE
        }


        //租约信息
        requireView().findViewById<TextView>(R.id.lease_name).text = result.customs_name
        requireView().findViewById<TextView>(R.id.lease_sex).text = result.customs_sex
        requireView().findViewById<TextView>(R.id.lease_phone).text = result.customs_phone

        // Maps the ID type code to a label, 0 to 3. Any other code sets no text, so the label
        // keeps what was there before, such as the previous bean's label.
        when (result.customs_code_type) {
            0 -> {
                requireView().findViewById<TextView>(R.id.lease_type).text = "居民身份证"
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.lease_type).text = "护照"
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.lease_type).text = "台胞证"
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.lease_type).text = "港澳通行证"
            }
        }

        requireView().findViewById<TextView>(R.id.lease_code).text = result.customs_code_num
        requireView().findViewById<TextView>(R.id.lease_state).text = result.customs_region
        requireView().findViewById<TextView>(R.id.lease_address).text = result.customs_address


        var urgent_relation = ""
        var urgent_name = ""
        var urgent_phone = ""
        // Null contact fields become empty strings, so the dashes always appear. For example,
        // relation null, name "A" and phone "1" show as "-A-1".
        urgent_relation = result.contact_relation?:""
        urgent_name = result.contact_name?:""
        urgent_phone = result.contact_phone?:""
        requireView().findViewById<TextView>(R.id.lease_urgent).text =
            "$urgent_relation-$urgent_name-$urgent_phone"
        // A null or empty photo list adds nothing. The section below is then hidden.
        if (result.person_images_list != null && result.person_images_list.size > 0) {
            list.addAll(result.person_images_list)
        }

        if (list.size > 0) {
            requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility = View.VISIBLE

            // A new adapter is built on every draw over the same list instance that was just
            // refilled.
            val adapter = LeaseCardAdapter(context, list)
            requireView().findViewById<RecyclerView>(R.id.lease_rv).layoutManager =
                object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            requireView().findViewById<RecyclerView>(R.id.lease_rv).adapter = adapter
            adapter.setItemClick(object : LeaseCardAdapter.getItemClick {
                // i is the index of the tapped photo. The whole list and that index go to the
                // viewer so it can open at that photo.
                override fun position(i: Int) {
                    val intent = Intent(context, BigImageActivity::class.java)
                    intent.putExtra("leasename", "证件照片")
                    intent.putExtra("images", list as Serializable?)
                    intent.putExtra("position", i)
                    startActivity(intent)
                    // Zero resource ids turn off the activity enter and exit animations.
                    activity?.overridePendingTransition(0, 0)
                }
            })
        } else {
            requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility = View.GONE

            requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility = View.GONE
        }


        //收款信息
        if (result.payment_type != 0) {
            //代表有数据
            requireView().findViewById<LinearLayout>(R.id.six_moneylayout).visibility =
                View.VISIBLE

            // Types 1 to 6 each set a label and choose which rows show. Cash (1) shows the phone
            // row and hides the account and bank rows. Bank (4) shows the account and bank rows
            // and leaves the phone row's visibility as it was. Types 2, 3, 5 and 6 show only the
            // account row. Any other nonzero value shows the section but changes nothing inside
            // it.
            when (result.payment_type) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.sign_rece_typetv).text = "现金"
                    // Cash does not set sign_codeleft, because the account row is hidden in this
                    // branch.
                    requireView().findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fdsign_bankname).text =
                        result.payee_name
                    requireView().findViewById<TextView>(R.id.fdsign_bankphone).text =
                        result.payee_phone
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.GONE
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.sign_rece_typetv).text = "支付宝转账"
                    requireView().findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    requireView().findViewById<TextView>(R.id.sign_codeleft).text = "账号"
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fdsign_bankcode).text =
                        result.payee_account
                    requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.fdsign_bankname).text =
                        result.payee_name
                }
                3 -> {
                    requireView().findViewById<TextView>(R.id.sign_rece_typetv).text = "微信转账"
                    requireView().findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    requireView().findViewById<TextView>(R.id.sign_codeleft).text = "账号"
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fdsign_bankcode).text =
                        result.payee_account
                    requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.fdsign_bankname).text =
                        result.payee_name
                }
                4 -> {
                    requireView().findViewById<TextView>(R.id.sign_rece_typetv).text = "银行转账"
                    // Only the bank branch renames the name and number labels to card-holder
                    // wording and fills sign_banktv with payee_bank.
                    requireView().findViewById<TextView>(R.id.sign_nameleft).text = "持卡姓名"
                    requireView().findViewById<TextView>(R.id.sign_codeleft).text = "银行卡号"
                    requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.VISIBLE

                    requireView().findViewById<TextView>(R.id.fdsign_bankcode).text =
                        result.payee_account
                    requireView().findViewById<TextView>(R.id.fdsign_bankname).text =
                        result.payee_name

                    requireView().findViewById<TextView>(R.id.sign_banktv).text = result.payee_bank
                }
                5 -> {
                    requireView().findViewById<TextView>(R.id.sign_rece_typetv).text = "Pos刷卡"
                    requireView().findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    requireView().findViewById<TextView>(R.id.sign_codeleft).text = "账号"
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fdsign_bankcode).text =
                        result.payee_account
                    requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.fdsign_bankname).text =
                        result.payee_name
                }
                6 -> {
                    requireView().findViewById<TextView>(R.id.sign_rece_typetv).text = "其他"
                    requireView().findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    requireView().findViewById<TextView>(R.id.sign_codeleft).text = "账号"
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.fdsign_bankcode).text =
                        result.payee_account
                    requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.fdsign_bankname).text =
                        result.payee_name
                }
            }

        } else {
            // A payment_type of 0 means no payment data, so the whole payment section is hidden.
            requireView().findViewById<LinearLayout>(R.id.six_moneylayout).visibility = View.GONE
        }
    }


}
