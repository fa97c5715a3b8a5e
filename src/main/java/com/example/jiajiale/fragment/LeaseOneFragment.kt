/*
 * Shows one lease's details. When the lease is a paper contract in status 2 or 4 and island is
 * false, it also lets the user replace the voucher and contract photos and resubmit them. showdata
 * fills every section from result and sets isupdata, which chooses editable PhotoAllAdapter grids
 * over read-only ones; it runs at view creation and again whenever MerchLeaseActivity pushes a new
 * lease. Picked images return through onActivityResult into zplistimg and htlistimg, with
 * LocalMedia copies kept alongside. On submit, getpushpz and then getpushht walk those lists one
 * entry at a time, uploading local files and collecting ids into comma-separated strings, and
 * pushdata sends both strings in one request.
 */
package com.example.jiajiale.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.activity.BigImageActivity
import com.example.jiajiale.activity.FurnitrueActivity
import com.example.jiajiale.activity.LeaseDetailActivity
import com.example.jiajiale.activity.MerchLeaseActivity
import com.example.jiajiale.adapter.LeaseContrAdapter
import com.example.jiajiale.adapter.LeasePhotoAdapter
import com.example.jiajiale.adapter.OtherMoneyAdapter
import com.example.jiajiale.adapter.PdfLookAdapter
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.Serializable

/**
 * result is the lease being shown and is replaced when the host pushes a new one. islease enables
 * that host listener. isnew shows the remark edit button for paper contracts. island set to true
 * keeps the photo edit mode off.
 */
class LeaseOneFragment(var result: LeaseBean, var islease: Boolean, var isnew: Boolean, var island: Boolean) : BaseFragment() {
    /**
     * Furniture data handed to FurnitrueActivity. It is assigned only when the lease has furniture
     * entries, otherwise it keeps whatever it held before.
     */
    private var student2: FurniBean? = null
    /**
     * Set by showdata; together with havawri it decides whether the furniture/delivery row is
     * visible.
     */
    var havafur: Boolean = false
    var havawri: Boolean = false
    private var lease_pdf_list: List<LeaseBean.LeaseImagesListBean?>? = null
    /**
     * Delivery list from the lease, passed to FurnitrueActivity under the "wribean" extra.
     */
    var oldnetbean: List<WriNetBean>? = null
    /**
     * True only in photo edit mode (paper contract, island false, status 2 or 4). Both photo grids
     * and showdata's list rebuilding branch on it.
     */
    var isupdata: Boolean = false
    /**
     * Host callback told about a changed remark or a finished image submission; it may be null, in
     * which case nothing is notified.
     */
    var getitemclick: getItemClick? = null

    override fun setContentView(): Int {
        return R.layout.leaseone_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (islease) {
            // The nullable cast still throws for a non-null host of another type, so with islease
            // set the host must be a MerchLeaseActivity.
            val activity = activity as MerchLeaseActivity?
            activity?.setLinstenr_dynamic(object : MerchLeaseActivity.ListenerDynamicFour {
                override fun listener(position: LeaseBean, isnews: Boolean) {
                    // Both fields are replaced before re-rendering, because showdata reads them
                    // directly.
                    this@LeaseOneFragment.result = position
                    this@LeaseOneFragment.isnew = isnews
                    showdata()
                }
            })
        }
        // First render from the lease passed to the constructor.
        showdata()
        requireView().findViewById<View>(R.id.lease_bjmark).setOnClickListener {
            // Opens a text-entry dialog; the text it returns is sent to the server by
            // updataremark.
            var fragment= LeaseRevoreFragment("修改备注","请输入备注内容")
            var transaction=activity?.supportFragmentManager?.beginTransaction()
            transaction?.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            fragment.show(transaction!!,"removelease")
            fragment.setsuccess(object : LeaseRevoreFragment.getsuccess{
                override fun onclicker(smscode: String) {
                    updataremark(smscode)
                }

            })
        }

        // Submit button, visible only in edit mode. It starts the sequential upload chain.
        requireView().findViewById<TextView>(R.id.updata_sign).setOnClickListener{
            // Resets the indexes and id accumulators so a repeated submit, including one after a
            // failed upload, starts again from the first entry with empty strings.
            pznumber=0
            pzphoto=""
            htnumber=0
            htphoto=""
                // A single progress dialog is created once and reused on later submits; each path
                // through the chain dismisses it on success or failure.
                if(dialog==null){
                    dialog=LoadProgressDialog(context,"提交中...")
                    dialog?.show()
                }else{
                    dialog?.show()
                }
                // Vouchers are processed first and the contract chain follows them, so pushdata
                // runs only once, after both lists are done.
                if(zplistimg.size>0){
                    getpushpz()
                }else if(htlistimg.size>0){
                    getpushht()
                }else{
                    showToast("您并未操作,无需提交")
                    dialog?.dismiss()
                }




        }
    }
    /**
     * pznumber is the index of the next voucher entry to handle, and pzphoto collects their ids;
     * htnumber and htphoto do the same for contract entries.
     */
    var pznumber:Int=0
    var pzphoto:String=""
    var htphoto:String=""
    var htnumber:Int=0
    /**
     * Handles the voucher entry at pznumber, then calls itself again from the same path or from
     * the upload callback. Uploads therefore run one at a time, and the ids stay in list order.
     * The method expects at least one entry, since it reads index pznumber without a bounds check.
     */
    private fun getpushpz(){
        // An empty image path marks an entry that is already on the server; its code is reused as
        // the id, with no upload.
        if( TextUtils.isEmpty(zplistimg.get(pznumber).getImgpath()) ){
            pzphoto=pzphoto+ zplistimg.get(pznumber).getCode()+","
            pznumber++
           if(pznumber<zplistimg.size){
                getpushpz()
            }else{
               // Drops the trailing comma; for example, entries whose ids are 12 and 40 give
               // "12,40," and then "12,40".
               pzphoto=pzphoto.substring(0,pzphoto.length-1)
               // Continues with the contract list if it has entries, otherwise sends the request
               // now.
               if(htlistimg.size>0){
                   getpushht()
               }else{
                   pushdata()
               }
            }
        }else{
            var imgpath=zplistimg.get(pznumber).getImgpath()
            // Picker paths may be content URIs, which are converted to a file path because the
            // upload takes a File.
            if(imgpath.contains("content://")){
                imgpath= ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(imgpath), context)
            }
            val file= File(imgpath)
            // Asynchronous upload; the chain moves to the next index only inside onSuccess, which
            // keeps the ordering.
            RequestUtils.uploadimg(context,file,object : BaseObserver<ImageBean>() {
                override fun onSuccess(t: ImageBean?) {
                    pzphoto=pzphoto+t?.id+","
                    pznumber+=1
                    if(pznumber<zplistimg.size){
                        getpushpz()
                    }else{
                        pzphoto=pzphoto.substring(0,pzphoto.length-1)
                        if(htlistimg.size>0){
                            getpushht()
                        }else{
                            pushdata()
                        }
                    }

                }

                // A failed upload ends the chain without calling pushdata. The partial ids are
                // discarded on the next submit, because the click handler resets them.
                override fun onFailure(e: Throwable, errorMsg: String) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            })
        }


    }
    /**
     * Same walk as getpushpz, over the contract list, using htnumber and htphoto; when it finishes
     * it always calls pushdata.
     */
    private fun getpushht(){
        if(TextUtils.isEmpty(htlistimg.get(htnumber).getImgpath())){
            htphoto=htphoto+ htlistimg.get(htnumber).getCode()+","
            htnumber++
            if(htnumber<htlistimg.size){
                getpushht()
            }else{
                // Strips the trailing comma before sending, as the voucher chain does.
                htphoto=htphoto.substring(0,htphoto.length-1)
                pushdata()
            }
        }else{
            var imgpath=htlistimg.get(htnumber).getImgpath()
            if(imgpath.contains("content://")){
                imgpath= ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(imgpath), context)
            }
            val file= File(imgpath)
            RequestUtils.uploadimg(context,file,object : BaseObserver<ImageBean>() {
                override fun onSuccess(t: ImageBean?) {
                    htphoto=htphoto+t?.id+","
                    htnumber+=1
                    if(htnumber<htlistimg.size){
                        getpushht()
                    }else{
                        htphoto=htphoto.substring(0,htphoto.length-1)
                        pushdata()
                    }

                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })

        }
    }
    /**
     * Sends the lease id with both comma-separated id strings. If the voucher list was empty,
     * pzphoto is still the empty string set by the click handler.
     */
    fun pushdata(){
        RequestUtils.leaseAddImg(context,object : BaseObserver<Any>(){
            override fun onSuccess(t: Any?) {
                showToast("操作成功!")
                dialog?.dismiss()
                // After the server accepts, the host is told images were added.
                getitemclick?.addimg()
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
                dialog?.dismiss()
            }

        },result.getId(),pzphoto,htphoto,null)
    }
    /**
     * Saves a new remark for the current lease, sending the lease id as a string.
     */
    fun updataremark(mark:String){
        RequestUtils.updataleaseremark(context,object : MyObserver<Any>(context){
            override fun onSuccess(t: Any?) {
                showToast("备注修改成功")
                // The shown remark is changed only after the server accepts it; the host gets the
                // new text through itemover.
                requireView().findViewById<TextView>(R.id.lease_remark).setText(mark)
                getitemclick?.itemover(mark)
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
            }

        },result.getId().toString(),mark)
    }
    /**
     * Rebuilds every section from result. It is safe to call repeatedly because each branch sets
     * visibility both ways and edit-mode lists are cleared before refilling.
     */
    fun showdata() {
        // Lease type 0 enables remark editing (when isnew) and possibly edit mode; type 1 turns
        // both off. Any other type leaves the earlier state of these views and isupdata.
        if (result.getLease_type() === 0) {
            requireView().findViewById<TextView>(R.id.lease_type_tv).setText("纸质合同")
            if (isnew) {
                requireView().findViewById<View>(R.id.lease_bjmark).setVisibility(View.VISIBLE)
            } else {
                requireView().findViewById<View>(R.id.lease_bjmark).setVisibility(View.GONE)
            }
            // Edit mode requires island false and status 2 or 4. isupdata is set here, before the
            // photo sections below read it.
            if (!island && (result.getStatus() === 2 || result.getStatus() === 4)) {
                isupdata = true
                requireView().findViewById<TextView>(R.id.updata_sign).setVisibility(View.VISIBLE)
            } else {
                isupdata = false
                requireView().findViewById<TextView>(R.id.updata_sign).setVisibility(View.GONE)
            }
        } else if (result.getLease_type() === 1) {
            requireView().findViewById<TextView>(R.id.lease_type_tv).setText("电子合同")
            requireView().findViewById<View>(R.id.lease_bjmark).setVisibility(View.GONE)
            isupdata = false
            requireView().findViewById<TextView>(R.id.updata_sign).setVisibility(View.GONE)
        }
        requireView().findViewById<TextView>(R.id.merch_type).setText(result.status_str)
        // Colors the status text by status code. For -1 the reason line is shown only when
        // getFollow is non-empty; otherwise its visibility is left unchanged. Unlisted codes
        // change nothing.
        when (result.getStatus()) {
            1 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#FA8614"))
                requireView().findViewById<TextView>(R.id.merch_typemess).setVisibility(View.GONE)
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#333333"))
                requireView().findViewById<TextView>(R.id.merch_typemess).setVisibility(View.GONE)
            }
            -1 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#FF0000"))
                if (!TextUtils.isEmpty(result.getFollow())) {
                    requireView().findViewById<TextView>(R.id.merch_typemess).setVisibility(View.VISIBLE)
                    requireView().findViewById<TextView>(R.id.merch_typemess).setText("驳回原因:" + result.getFollow())
                }
            }
            0, 3, 4, 5, 6 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#BBBBBB"))
                requireView().findViewById<TextView>(R.id.merch_typemess).setVisibility(View.GONE)
            }
            else -> {
            }
        }
        requireView().findViewById<TextView>(R.id.lease_id_tv).setText(result.getId().toString())
        requireView().findViewById<TextView>(R.id.lease_time).setText(result.getRent_begin() + "  至  " + result.getRent_end())
        requireView().findViewById<TextView>(R.id.lease_cout).setText(result.month_count.toString() + "个月")
        requireView().findViewById<TextView>(R.id.lease_month).setText(result.getRent_price().toString() + "元")
        // Mortgage 0 shows a custom-deposit label followed by the pay count. Otherwise both counts
        // are shown; mortgage 1 with payfor_once 3 gives "押" + numberToChinese(1) + "付" +
        // numberToChinese(3).
        if (result.getMortgage() === 0) {
            requireView().findViewById<TextView>(R.id.lease_paytype).setText("(自定义押金)付" + Utils.numberToChinese(result.getPayfor_once()))
        } else {
            requireView().findViewById<TextView>(R.id.lease_paytype).setText("押" + Utils.numberToChinese(result.getMortgage()) + "付" + Utils.numberToChinese(result.getPayfor_once()))
        }
        requireView().findViewById<TextView>(R.id.lease_yamoney).setText(result.getMort_price().toString() + "元")
        requireView().findViewById<TextView>(R.id.lease_billtime_tv).setText(result.getPeriod_begin())
        // The one-off bills section, with its title, list and divider, appears only when the list
        // is non-null and non-empty.
        if (result.getBills() != null && result.getBills().size > 0) {
            requireView().findViewById<TextView>(R.id.lease_other).setVisibility(View.VISIBLE)
            requireView().findViewById<RecyclerView>(R.id.lease_othrerv).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.other_view).setVisibility(View.VISIBLE)
            val adapter = OtherMoneyAdapter(context, result.getBills())
            // Turns off the list's own vertical scrolling so it does not scroll by itself.
            requireView().findViewById<RecyclerView>(R.id.lease_othrerv).setLayoutManager(object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            requireView().findViewById<RecyclerView>(R.id.lease_othrerv).setAdapter(adapter)
        } else {
            requireView().findViewById<TextView>(R.id.lease_other).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.lease_othrerv).setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.other_view).setVisibility(View.GONE)
        }
        // Periodic bills use the same adapter type and the same show/hide rule as the bills above.
        if (result.getPeriodic_bills() != null && result.getPeriodic_bills().size > 0) {
            requireView().findViewById<TextView>(R.id.lease_protv).setVisibility(View.VISIBLE)
            requireView().findViewById<RecyclerView>(R.id.lease_prorv).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.pro_view).setVisibility(View.VISIBLE)
            val proAdapter = OtherMoneyAdapter(context, result.getPeriodic_bills())
            requireView().findViewById<RecyclerView>(R.id.lease_prorv).setLayoutManager(object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            requireView().findViewById<RecyclerView>(R.id.lease_prorv).setAdapter(proAdapter)
        } else {
            requireView().findViewById<TextView>(R.id.lease_protv).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.lease_prorv).setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.pro_view).setVisibility(View.GONE)
        }
        // Type 0 shows a number of days from getCharge_beforeday. Types 1 and 2 both show a day of
        // the month from getCharge_onmonthday, each with its own suffix. Any other type leaves the
        // text as it was.
        if (result.getCharge_type() === 0) {
            requireView().findViewById<TextView>(R.id.lease_payyear).setText("提前" + result.getCharge_beforeday() + "天")
        } else if (result.getCharge_type() === 1) {
            requireView().findViewById<TextView>(R.id.lease_payyear).setText("每月" + result.getCharge_onmonthday() + "号 (当月)")
        } else if (result.getCharge_type() === 2) {
            requireView().findViewById<TextView>(R.id.lease_payyear).setText("每月" + result.getCharge_onmonthday() + "号 (提前一个月)")
        }
        // An empty remark is shown as "无" rather than a blank field.
        if (TextUtils.isEmpty(result.getRemark())) {
            requireView().findViewById<TextView>(R.id.lease_remark).setText("无")
        } else {
            requireView().findViewById<TextView>(R.id.lease_remark).setText(result.getRemark())
        }
        // Furniture counts as present when either the getR or the getC collection is non-empty.
        // Both checks store the same bean.
        if (result.getFurniture_list() != null &&result.getFurniture_list().getR() != null &&
                result.getFurniture_list().getR().size > 0) {
            student2 = result.getFurniture_list()
            havafur = true
        } else if (result.getFurniture_list() != null && result.getFurniture_list().getC() != null && result.getFurniture_list().getC().size > 0) {
            student2 = result.getFurniture_list()
            havafur = true
        } else {
            havafur = false
        }
        if (result.delivery != null && result.delivery.size > 0) {
            oldnetbean = result.delivery
            havawri = true
        } else {
            havawri = false
        }
        // The shared row opens FurnitrueActivity, so it shows when either furniture or delivery
        // data exists.
        if (havafur || havawri) {
            requireView().findViewById<RelativeLayout>(R.id.lease_furinlayout).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<RelativeLayout>(R.id.lease_furinlayout).setVisibility(View.GONE)
        }
        // In edit mode the voucher grid is rebuilt from server entries. Each entry gets the server
        // id as its first argument and an empty path, so getpushpz reuses the id instead of
        // uploading.
        if (result.getVouchers_list() != null && result.getVouchers_list().size > 0) {
            requireView().findViewById<LinearLayout>(R.id.lease_photo_layout).setVisibility(View.VISIBLE)
            vouchers_list = result.getVouchers_list()
            if(isupdata){
                // Clearing first stops repeated renders from duplicating entries; it also drops
                // local picks that were not submitted.
                zplistimg.clear()
                zplistphoto.clear()
                for (i in vouchers_list!!.indices){
                    zplistimg.add(PhotoAllBean(vouchers_list!!.get(i)?.getId().toString(),vouchers_list!!.get(i)?.getFile_url(),""))
                }
            }
            getphotolist()
        } else if(isupdata){
            zplistimg.clear()
            zplistphoto.clear()
            requireView().findViewById<LinearLayout>(R.id.lease_photo_layout).setVisibility(View.VISIBLE)
            getphotolist()
        } else {
            requireView().findViewById<LinearLayout>(R.id.lease_photo_layout).setVisibility(View.GONE)
        }
        // Contract images follow the same rules as vouchers, filling htlistimg and htlistphoto.
        if (result.getLease_images_list() != null && result.getLease_images_list().size > 0) {
            requireView().findViewById<LinearLayout>(R.id.lease_ht_layout).setVisibility(View.VISIBLE)
            lease_images_list = result.getLease_images_list()
            if (isupdata){
                htlistimg.clear()
                htlistphoto.clear()
                for (i in lease_images_list!!.indices){
                    htlistimg.add(PhotoAllBean(lease_images_list!!.get(i)?.getId().toString(),lease_images_list!!.get(i)?.getFile_url(),""))
                }
            }
            getcontractlist()
        }else if(isupdata){
            htlistimg.clear()
            htlistphoto.clear()
            requireView().findViewById<LinearLayout>(R.id.lease_ht_layout).setVisibility(View.VISIBLE)
            getcontractlist()
        }  else {
            requireView().findViewById<LinearLayout>(R.id.lease_ht_layout).setVisibility(View.GONE)
        }
        if (TextUtils.isEmpty(result.getRent_include())) {
            requireView().findViewById<LinearLayout>(R.id.lease_rentlayout).setVisibility(View.GONE)
        } else {
            requireView().findViewById<TextView>(R.id.lease_renttv).setText(result.getRent_include())
            requireView().findViewById<LinearLayout>(R.id.lease_rentlayout).setVisibility(View.VISIBLE)
        }
        // The PDF section appears only for paper contracts with a non-empty PDF list.
        lease_pdf_list = result.getLease_pdf_list()
        if (result.getLease_type() === 0) {
            if (lease_pdf_list != null) {
                if (lease_pdf_list!!.size > 0) {
                    requireView().findViewById<LinearLayout>(R.id.lease_pdf_layout).setVisibility(View.VISIBLE)
                    getpdflist()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.lease_pdf_layout).setVisibility(View.GONE)
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.lease_pdf_layout).setVisibility(View.GONE)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.lease_pdf_layout).setVisibility(View.GONE)
        }
        // Passes the current furniture and delivery objects; either may be null if the lease never
        // had them.
        requireView().findViewById<RelativeLayout>(R.id.lease_furinlayout).setOnClickListener(View.OnClickListener {
            val intent1 = Intent(
                    context,
                    FurnitrueActivity::class.java)
            intent1.putExtra("furlist", student2 as Serializable?)
            intent1.putExtra("wribean", oldnetbean as Serializable?)
            startActivity(intent1)
        })
    }
    /**
     * Server vouchers used by the read-only grid and by edit-mode rebuilding.
     */
    var vouchers_list: List<LeaseBean.VouchersListBean?>? = null
    var zpadapter:PhotoAllAdapter?=null
    /**
     * Each list holds server entries (empty path) and local picks (path set) together. List order
     * is the order ids are sent.
     */
    var zplistimg:MutableList<PhotoAllBean> = mutableListOf()
    var htlistimg:MutableList<PhotoAllBean> = mutableListOf()
    /**
     * LocalMedia copies of the local picks. They are handed back to the picker so it opens with
     * them already selected.
     */
    var zplistphoto:MutableList<LocalMedia> = mutableListOf()
    var htlistphoto:MutableList<LocalMedia> = mutableListOf()
    var dialog: LoadProgressDialog?=null
    /**
     * Chooses the editable or the read-only voucher grid according to isupdata.
     */
    private fun getphotolist() {
        if(isupdata){
            zpadapter = PhotoAllAdapter(context, zplistimg)
            requireView().findViewById<RecyclerView>(R.id.photorv).setLayoutManager(object : GridLayoutManager(context,3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            // Adds the spacing decoration inside the edit branch on each call.
            requireView().findViewById<RecyclerView>(R.id.photorv).addItemDecoration(GridSpaceItemDecoration(3,20,0))
            requireView().findViewById<RecyclerView>(R.id.photorv).setAdapter(zpadapter)
            zpadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto{
                override fun addsrc() {
                    // Request code 2000 routes the picker result back to the voucher lists in
                    // onActivityResult.
                    pickFromFile(zplistphoto,2000)
                }

                override fun detele(pos: Int) {
                    // Also removes the matching LocalMedia, compared by compress path, so the
                    // removed image is not preselected the next time the picker opens.
                    for (i in 0 until zplistphoto.size){
                        if (zplistphoto.get(i).getCompressPath().equals(zplistimg.get(pos).getImgpath())){
                            zplistphoto.removeAt(i)
                            break
                        }
                    }
                    zplistimg.removeAt(pos)
                    zpadapter?.notifyDataSetChanged()
                }

                override fun lookbig(pos: Int) {
                    val intent=Intent(context,BigImageActivity::class.java)
                    intent.putExtra("leasename","照片预览")
                    // The preview receives the whole mixed list, local picks included.
                    intent.putExtra("images",zplistimg as Serializable?)
                    intent.putExtra("position",pos)
                    startActivity(intent)
                    activity?.overridePendingTransition(0,0)
                }

            })
        }else{
            // Read-only mode shows server vouchers with a tap-to-enlarge preview and no add or
            // delete.
            val adapter = LeasePhotoAdapter(context, vouchers_list)
            requireView().findViewById<RecyclerView>(R.id.photorv).setLayoutManager(object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            requireView().findViewById<RecyclerView>(R.id.photorv).setAdapter(adapter)
            adapter.setItemClick(object : LeasePhotoAdapter.getItemClick {
                override fun position(i: Int) {
                    val intent = Intent(context, BigImageActivity::class.java)
                    intent.putExtra("leasename", "照片凭证")
                    intent.putExtra("images", vouchers_list as Serializable?)
                    intent.putExtra("position", i)
                    startActivity(intent)
                    activity?.overridePendingTransition(0, 0)
                }

            })
        }

    }

    /**
     * Server contract images used by the read-only grid and by edit-mode rebuilding.
     */
    var lease_images_list: List<LeaseBean.LeaseImagesListBean?>? = null
    var htadapter: PhotoAllAdapter?=null
    /**
     * Mirrors getphotolist for contract images, using request code 3000 and the ht lists.
     */
    private fun getcontractlist() {
        if (isupdata){
            htadapter= PhotoAllAdapter(context, htlistimg)
            requireView().findViewById<RecyclerView>(R.id.contract_rv).setLayoutManager(object : GridLayoutManager(context, 3){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            requireView().findViewById<RecyclerView>(R.id.contract_rv).addItemDecoration(GridSpaceItemDecoration(3,20,0))
            requireView().findViewById<RecyclerView>(R.id.contract_rv).setAdapter(htadapter)
            htadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto{
                override fun addsrc() {
                    pickFromFile(htlistphoto,3000)
                }

                override fun detele(pos: Int) {
                    for (i in 0 until htlistphoto.size){
                        if (htlistphoto.get(i).getCompressPath().equals(htlistimg.get(pos).getImgpath())){
                            htlistphoto.removeAt(i)
                            break
                        }
                    }
                    htlistimg.removeAt(pos)
                    htadapter?.notifyDataSetChanged()
                }

                override fun lookbig(pos: Int) {
                    val intent=Intent(context,BigImageActivity::class.java)
                    intent.putExtra("leasename","照片预览")
                    intent.putExtra("images",htlistimg as Serializable?)
                    intent.putExtra("position",pos)
                    startActivity(intent)
                    activity?.overridePendingTransition(0,0)
                }

            })
        }else{
            val adapter = LeaseContrAdapter(context, lease_images_list)
            requireView().findViewById<RecyclerView>(R.id.contract_rv).setLayoutManager(object : GridLayoutManager(context, 3){
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            requireView().findViewById<RecyclerView>(R.id.contract_rv).setAdapter(adapter)
            adapter.setItemClick(object : LeaseContrAdapter.getItemClick {
                override fun position(i: Int) {
                    val intent = Intent(context, BigImageActivity::class.java)
                    intent.putExtra("leasename", "合同照片")
                    intent.putExtra("images", lease_images_list as Serializable?)
                    intent.putExtra("position", i)
                    startActivity(intent)
                    activity?.overridePendingTransition(0, 0)
                }

            })
        }

    }

    /**
     * Two-column grid of PDF entries. A tap passes that entry's file URL to
     * LeaseDetailActivity.openPDFInBrowser.
     */
    private fun getpdflist() {
        val adapter = PdfLookAdapter(context, lease_pdf_list)
        requireView().findViewById<RecyclerView>(R.id.pdfrv).setLayoutManager(object : GridLayoutManager(context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        requireView().findViewById<RecyclerView>(R.id.pdfrv).setAdapter(adapter)
        adapter.setItemClick { i -> LeaseDetailActivity.openPDFInBrowser(context,lease_pdf_list!![i]!!.getFile_url()) }
    }

    fun setItemClick(getitemclick: getItemClick) {
        this.getitemclick=getitemclick
    }

    /**
     * itemover receives the remark text just saved; addimg fires after pushdata succeeds.
     */
    interface getItemClick {
        fun itemover(value: String?)
        fun addimg()
    }
    /**
     * Opens a multi-select image picker with camera enabled, up to 9 picks and compression into
     * Const.getImgPath. The given list is the starting selection. The result comes back to
     * onActivityResult under the given code.
     */
    private fun pickFromFile(listner:List<LocalMedia>,code:Int) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .setOutputCameraPath(Const.getImgPath())
                .enableCrop(false)
                .compress(true)
                .selectionMedia(listner)
                .compressSavePath(Const.getImgPath())
                .freeStyleCropEnabled(true)
                .showCropGrid(true)
                .forResult(code)
    }

    /**
     * Cancelled or empty results are ignored, so the lists stay unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK&&data!=null){
            when(requestCode){
                2000-> {
                    zplistphoto.clear()
                    // Removes only local picks (non-empty path) and keeps server entries, then
                    // appends the full new selection, which includes earlier picks still selected.
                    // For example, server [A] with picks [x, y], where y is kept and z added,
                    // becomes [A, y, z].
                    with(zplistimg.iterator()){
                        forEach {
                            if(!TextUtils.isEmpty(it.getImgpath())){
                                remove()
                            }
                        }
                    }
                    var list=PictureSelector.obtainMultipleResult(data)
                    zplistphoto.addAll(list)
                    for (i in list.indices){
                        // A new entry has an empty code and an empty URL, and its path is the
                        // compressed file, so getpushpz uploads it.
                        zplistimg.add(PhotoAllBean("","",list.get(i).compressPath))
                    }
                    zpadapter?.notifyDataSetChanged()
                }
                // Same replacement for contract images under request code 3000.
                3000-> {
                    htlistphoto.clear()
                    with(htlistimg.iterator()){
                        forEach {
                            if(!TextUtils.isEmpty(it.getImgpath())){
                                remove()
                            }
                        }
                    }
                    var list=PictureSelector.obtainMultipleResult(data)
                    htlistphoto.addAll(list)
                    for (i in list.indices){
                        htlistimg.add(PhotoAllBean("","",list.get(i).compressPath))
                    }
                    htadapter?.notifyDataSetChanged()
                }
            }

        }
    }
    override fun lazyLoad() {
    }

}
