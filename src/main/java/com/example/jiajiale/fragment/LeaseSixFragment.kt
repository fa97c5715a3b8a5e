/*
 * Shows one lease's tenant details read-only: name, ID document, address, emergency contact, ID
 * photos and, for one contract type, how rent is paid. The record arrives through the constructor,
 * and the hosting MerchFdLeaseActivity can replace it later through its dynamic listener. Each
 * change goes through showdata, which rebuilds every view from result and isnew. An edit button
 * opens UpdataUserActivity, and a successful return is passed to the owner through getItemClick.
 */
package com.example.jiajiale.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.activity.BigImageActivity
import com.example.jiajiale.activity.MerchFdLeaseActivity
import com.example.jiajiale.activity.UpdataUserActivity
import com.example.jiajiale.adapter.LeaseCardAdapter
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.LeaseBean
import java.io.Serializable

/**
 * result is the record drawn on screen, and isnew decides whether the edit button shows; both can
 * be replaced after construction.
 */
class LeaseSixFragment(result: FdLeaseBeanItem,isnew:Boolean) : BaseFragment() {
    var result:FdLeaseBeanItem = result
    /**
     * Callback set by the owner through setItemClick; lacher calls it only after the edit screen
     * returns RESULT_OK, and stays silent if nothing was set.
     */
    var getitemclick:getItemClick? = null
    /**
     * Starts false and is overwritten in init from the constructor argument, then again whenever
     * the host activity pushes a new record.
     */
    var isnew:Boolean = false
    init {
        this.isnew = isnew
    }
    fun  setItemClick(getitemclick:getItemClick){
            this.getitemclick = getitemclick
    }
    /**
     * Photo list shared with LeaseCardAdapter and BigImageActivity; showdata clears it first, so
     * repeated renders do not pile up duplicates.
     */
    val list = mutableListOf<LeaseBean.PersonImagesListBean>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host activity can push a replacement record and flag at any time; each push
        // overwrites both fields before redrawing, so showdata never mixes old and new data.
        var activity = activity as MerchFdLeaseActivity?
        activity?.setLinstenr_dynamic(object : MerchFdLeaseActivity.ListenerDynamic {
            override fun listener(position: FdLeaseBeanItem, isnews: Boolean) {
                result = position;
                isnew = isnews

                showdata()
            }

        })

        // First render from the constructor data; this needs requireView(), so it can only run
        // here, after the view exists.
        showdata()
        // Sends the current record and an "island" flag of true to the edit screen; the reply
        // arrives in lacher, not in this listener.
        requireView().findViewById<RelativeLayout>(R.id.lease_bjlayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var intent = Intent(context, UpdataUserActivity::class.java)
                intent.putExtra("resultdata",result as Serializable)
                intent.putExtra("island",true)
                lacher.launch(intent)
            }

        })
    }
   /**
    * Registered as a property initializer so it exists before the fragment starts, as the Activity
    * Result API requires. Only the result code is read; any returned Intent data is ignored.
    */
   private val  lacher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {        if (it.resultCode == Activity.RESULT_OK) {
         getitemclick?.itemover()
    }

    }

    /**
     * Nothing is deferred; all loading happens in onViewCreated and showdata.
     */
    override fun lazyLoad() {

    }

    override fun setContentView()= R.layout.leasesix_layout

    /**
     * Sets every visibility explicitly on each branch, so it can be called again with a different
     * record and leaves no stale rows or photos behind.
     */
    fun showdata(){
        list.clear()
        if(isnew){
            requireView().findViewById<RelativeLayout>(R.id.lease_bjlayout).visibility =View.VISIBLE
        }else{
            requireView().findViewById<RelativeLayout>(R.id.lease_bjlayout).visibility =View.GONE
        }
        requireView().findViewById<TextView>(R.id.lease_name).setText(result?.customs_name)
        requireView().findViewById<TextView>(R.id.lease_sex).setText(result?.customs_sex)
        requireView().findViewById<TextView>(R.id.lease_phone).setText(result?.customs_phone)
        // Maps the document type code to its display name: 0 resident ID card, 1 passport, 2
        // Taiwan compatriot permit, 3 Hong Kong/Macau travel permit. Any other code leaves the
        // text from the previous render in place.
        if(result!!?.customs_code_type!!.equals(0)){
            requireView().findViewById<TextView>(R.id.lease_type).setText("居民身份证")
        }else if(result!=null && result!!?.customs_code_type!!.equals(1)){
            requireView().findViewById<TextView>(R.id.lease_type).setText("护照")
        }else if(result!=null && result!!?.customs_code_type!!.equals(2)){
            requireView().findViewById<TextView>(R.id.lease_type).setText("台胞证")
        }else if(result!=null && result!!?.customs_code_type!!.equals(3)){
            requireView().findViewById<TextView>(R.id.lease_type).setText("港澳通行证")
        }
        requireView().findViewById<TextView>(R.id.lease_code).setText(result?.customs_code_num)
        requireView().findViewById<TextView>(R.id.lease_state).setText(result?.customs_region)
        requireView().findViewById<TextView>(R.id.lease_address).setText(result?.customs_address)
        // Null contact parts become empty strings, so the dashes always appear: relation null,
        // name "A", phone "1" gives "-A-1".
        var lxrrelather:String? = ""; var lxrname:String? =""; var lxrphone:String? ="";
        if(result?.contact_relation!=null){
           lxrrelather =result?.contact_relation
        }
        if(result?.contact_name!=null){
           lxrname=result?.contact_name
        }
        if(result?.contact_phone!=null){
            lxrphone=result?.contact_phone
        }
        requireView().findViewById<TextView>(R.id.lease_urgent).setText(lxrrelather+"-"+lxrname+"-"+lxrphone)
        if(result.person_images_list!=null && result.person_images_list.size>0){
            list.addAll(result.person_images_list)
        }
        // The photo title, divider and grid show together, and only when at least one photo
        // exists.
        if(list.size>0){

            requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.tenant_cardview).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility = View.VISIBLE
             var adapter =    LeaseCardAdapter(context,list)
            // Three columns with vertical scrolling turned off, so the grid is laid out at full
            // height; for example, 7 photos take 3 rows.
            requireView().findViewById<RecyclerView>(R.id.lease_rv).layoutManager = object :GridLayoutManager(context,3){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            requireView().findViewById<RecyclerView>(R.id.lease_rv).adapter = adapter
            // A tap opens the full-screen viewer with the whole list and the tapped index;
            // overridePendingTransition(0, 0) removes the switch animation.
            adapter.setItemClick(object : LeaseCardAdapter.getItemClick{
                override fun position(position: Int) {
                    val intent =  Intent(context,BigImageActivity::class.java)
                    intent.putExtra("leasename","证件照片")
                    intent.putExtra("images",list as Serializable)
                    intent.putExtra("position",position)
                    startActivity(intent)
                    activity?.overridePendingTransition(0, 0)
                }

            })
        }else{
            requireView().findViewById<TextView>(R.id.tenant_cardtv).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.lease_rv).visibility = View.GONE
            requireView().findViewById<View>(R.id.tenant_cardview).visibility = View.GONE
        }
       // The payment section is shown only when contract_type equals 1; otherwise the whole block
       // is hidden and payment_type is not read.
       if( result!=null && result!!.contract_type.equals(1)){
            requireView().findViewById<LinearLayout>(R.id.six_moneylayout).visibility = View.VISIBLE
           // payment_type is compared as text against "1" to "6". Anything else, including null
           // (which becomes "null"), matches no branch and leaves the labels and rows as the last
           // render set them.
           when(result!!?.payment_type.toString()){
               //租金支付方式：1=现金；2=支付宝转账；3=微信转账；4=银行转账；5=Pos刷卡；6=其他
               "1"->{
                   requireView().findViewById<TextView>(R.id.sign_rece_typetv).text ="现金"
                   requireView().findViewById<TextView>(R.id.sign_nameleft).text ="收款人姓名"
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.VISIBLE
                   requireView().findViewById<TextView>(R.id.fdsign_bankname).text =result?.payee_name
                   requireView().findViewById<TextView>(R.id.fdsign_bankphone).text =result?.payee_phone
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.GONE
                   requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE

               }
               "2"->{
                   requireView().findViewById<TextView>(R.id.sign_rece_typetv).text ="支付宝转账"
                   requireView().findViewById<TextView>(R.id.sign_nameleft).text ="收款人姓名"
                   requireView().findViewById<TextView>(R.id.sign_codeleft).text ="账号"
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.GONE
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                   requireView().findViewById<TextView>(R.id.fdsign_bankcode).text = result?.payee_account
                   requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE
                   requireView().findViewById<TextView>(R.id.fdsign_bankname).text =result?.payee_name
               }
               "3"->{
                   requireView().findViewById<TextView>(R.id.sign_rece_typetv).text ="微信转账"
                   requireView().findViewById<TextView>(R.id.sign_nameleft).text ="收款人姓名"
                   requireView().findViewById<TextView>(R.id.sign_codeleft).text ="账号"
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.GONE
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                   requireView().findViewById<TextView>(R.id.fdsign_bankcode).text = result?.payee_account
                   requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE
                   requireView().findViewById<TextView>(R.id.fdsign_bankname).text =result?.payee_name
               }
               "4"->{
                   requireView().findViewById<TextView>(R.id.sign_rece_typetv).text ="银行转账"
                   requireView().findViewById<TextView>(R.id.sign_nameleft).text ="持卡姓名"
                   requireView().findViewById<TextView>(R.id.sign_codeleft).text ="银行卡号"
                   requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.VISIBLE
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                   requireView().findViewById<TextView>(R.id.fdsign_bankcode).text = result?.payee_account
                   requireView().findViewById<TextView>(R.id.fdsign_bankname).text =result?.payee_name
                   requireView().findViewById<TextView>(R.id.sign_banktv).text =result?.payee_bank
               }
               "5"->{
                   requireView().findViewById<TextView>(R.id.sign_rece_typetv).text ="Pos刷卡"
                   requireView().findViewById<TextView>(R.id.sign_nameleft).text ="收款人姓名"
                   requireView().findViewById<TextView>(R.id.sign_codeleft).text ="账号"
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.GONE
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                   requireView().findViewById<TextView>(R.id.fdsign_bankcode).text = result?.payee_account
                   requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE
                   requireView().findViewById<TextView>(R.id.fdsign_bankname).text =result?.payee_name

               }
               "6"->{
                   requireView().findViewById<TextView>(R.id.sign_rece_typetv).text ="其他"
                   requireView().findViewById<TextView>(R.id.sign_nameleft).text ="收款人姓名"
                   requireView().findViewById<TextView>(R.id.sign_codeleft).text ="账号"
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.GONE
                   requireView().findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                   requireView().findViewById<TextView>(R.id.fdsign_bankcode).text = result?.payee_account
                   requireView().findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE
                   requireView().findViewById<TextView>(R.id.fdsign_bankname).text =result?.payee_name
               }
           }
        }else{
            requireView().findViewById<LinearLayout>(R.id.six_moneylayout).visibility = View.GONE
        }

    }
    /**
     * Owner-side hook; itemover takes no arguments and only signals that the edit screen returned
     * RESULT_OK.
     */
    interface getItemClick{
        fun itemover()
    }
}
