/*
 * Displays a single lease record and, for editable paper leases, lets the user replace its voucher
 * photos and contract photos and submit them. showdata fills the page from result. It runs first
 * in onViewCreated and again whenever the hosting MerchFdLeaseActivity pushes a new item through
 * its listener. It also sets isupdata, which decides whether the two photo grids use editable
 * PhotoAllAdapter instances backed by zplistimg and htlistimg, or read-only adapters over the
 * server lists. Tapping the submit view walks both photo lists one entry at a time, uploading
 * local files and collecting ids into comma-joined strings, then sends both strings in one request
 * and notifies getitemclick. Picked photos come back through onActivityResult under the request
 * codes 2000 and 3000 that pickFromFile hands to the gallery.
 */
package com.example.jiajiale.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.activity.BigImageActivity
import com.example.jiajiale.activity.FurnitrueActivity
import com.example.jiajiale.activity.MerchFdLeaseActivity
import com.example.jiajiale.adapter.FdItemAdapter
import com.example.jiajiale.adapter.LeaseContrAdapter
import com.example.jiajiale.adapter.LeasePhotoAdapter
import com.example.jiajiale.adapter.OtherMoneyAdapter
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.Bill
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.Serializable
import java.math.BigDecimal

/**
 * Holds the lease being shown in result, which the activity listener can replace, and island,
 * which when true keeps the submit view hidden even for paper leases in status 2 or 4.
 */
class LeaseFiveFragment(var result: FdLeaseBeanItem, var island: Boolean) : BaseFragment() {
    /**
     * Editable adapters for the voucher and contract grids, built only in editable mode; until
     * then they stay null, so the notify calls in onActivityResult have no effect.
     */
    var zpadapter: PhotoAllAdapter? = null
    var htadapter: PhotoAllAdapter? = null
    /**
     * Callback told to addimg after a successful submission; set through setItemClick.
     */
    var getitemclick: getItemClick? = null
    /**
     * Left empty because data arrives through the constructor and the activity listener rather
     * than a lazy fetch.
     */
    override fun lazyLoad() {
    }

    override fun setContentView(): Int {
        return R.layout.leasefive_layout
    }

    /**
     * Server-side contract and voucher records kept for the read-only grids and for the
     * full-screen viewer.
     */
    var lease_images_list: List<LeaseBean.LeaseImagesListBean>? = null
    var vouchers_list: List<LeaseBean.VouchersListBean>? = null
    /**
     * Furniture info passed to FurnitrueActivity; assigned only when it has a non-empty r or c
     * list, so otherwise it keeps whatever an earlier showdata call left.
     */
    private var student2: FurniBean? = null
    /**
     * Bill list adapter, built once by setadapter and bound to allbill.
     */
    var adapter: FdItemAdapter? = null
    /**
     * Refilled in place rather than replaced, so the adapter built over it sees new bills after
     * notifyDataSetChanged.
     */
    var allbill = mutableListOf<Bill>() //计算项
    /**
     * Set true for contract_type 1; FdItemAdapter receives it only when the adapter is first
     * created.
     */
    var isold: Boolean = false //判断简版还是复杂版
    /**
     * Comma-joined codes or uploaded ids for the voucher and contract photos, e.g. "12,34";
     * rebuilt from empty on every submit tap.
     */
    var pzphoto: String = ""
    var htphoto: String = ""
    /**
     * Cursors into zplistimg and htlistimg used by the recursive upload chain; reset to 0 on each
     * submit tap.
     */
    var pznumber: Int = 0
    var htnumber: Int = 0
    /**
     * True only for paper leases in status 2 or 4 while island is false; it switches the photo
     * grids into editable mode and shows the submit view.
     */
    var isupdata: Boolean = false //判断标签
    /**
     * Delivery records passed to FurnitrueActivity.
     */
    var oldnetbean: List<WriNetBean>? = null
    /**
     * Entries of the editable voucher and contract grids. Entries built from server records have
     * an empty path, and locally picked ones carry their compressed path.
     */
    var zplistimg = mutableListOf<PhotoAllBean>()
    var htlistimg = mutableListOf<PhotoAllBean>()
    /**
     * Gallery results for each grid, handed back to the picker as its preselected list so that
     * reopening it keeps the previous choice.
     */
    var zplistphoto = mutableListOf<LocalMedia>()
    var htlistphoto = mutableListOf<LocalMedia>()
    var isnew: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MerchFdLeaseActivity?)?.setLinstenr_dynamic(object : MerchFdLeaseActivity.ListenerDynamicFour {
            override fun listener(
                position: FdLeaseBeanItem,
                isnews: Boolean
            ) {
                // Swaps in the new lease and redraws the page from it.
                result = position
                isnew = isnews
                showdata()
            }
        })
        // Initial render from the constructor's lease.
        showdata()
        view?.findViewById<TextView>(R.id.updata_sign)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //签署
                pznumber = 0
                pzphoto = ""
                htnumber = 0
                htphoto = ""
                // The progress dialog is created on the first tap and reused afterwards; each
                // branch of the chain dismisses it on success or failure.
                if (dialog == null) {
                    dialog = LoadProgressDialog(context, "提交中...")
                    dialog?.show()
                } else {
                    dialog?.show()
                }
                // Voucher photos go first, and getpushpz moves on to contract photos itself;
                // contract photos alone start with getpushht. Because editable mode loads the
                // server photos into these lists, they are both empty only when neither grid has a
                // photo left.
                if (zplistimg.size > 0) {
                    getpushpz() //开始提交
                } else if (htlistimg.size > 0) {
                    getpushht()
                } else {
                    showToast("您并未操作,无需提交")
                    // The dialog was just shown, so it is closed again at once.
                    dialog?.dismiss()
                }
            }
        })

    }

    /**
     * Handles the voucher entry at pznumber and recurses until the list ends. An entry with an
     * empty imgpath is already on the server, so its code is appended directly. Otherwise the file
     * is uploaded and the returned id is appended in the callback, which keeps uploads one at a
     * time and in list order. Example: code 12 followed by an upload returning id 34 gives
     * "12,34,", then "12,34" once the trailing comma is cut. The caller checks that zplistimg is
     * not empty first.
     */
    private fun getpushpz() {
        var file: File?
        if (TextUtils.isEmpty(zplistimg.get(pznumber).imgpath)) {//图片已存在,添加code
            pzphoto = pzphoto + zplistimg.get(pznumber).code + ","
            pznumber++
            if (pznumber < zplistimg.size) {
                getpushpz()
            } else {
                pzphoto = pzphoto.substring(0, pzphoto.length - 1)
                // Contract photos are chained next when present; otherwise htphoto stays empty and
                // the lease request is sent now.
                if (htlistimg.size > 0) {
                    getpushht()
                } else {
                    pushdata()
                }
            }
        } else {
            //图片未存在,上传图片
            var path = zplistimg.get(pznumber).imgpath
            // Paths given as content URIs are turned into file paths before the File for upload is
            // built.
            if (path.contains("content://")) {
                path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), context)
            }
            file = File(path)
            // The observer receives the stored image, and its id is what the lease request
            // collects.
            RequestUtils.uploadimg(context, file, object : BaseObserver<ImageBean?>() {
                override fun onSuccess(result: ImageBean?) {
                    pzphoto = pzphoto + result?.id + ","
                    pznumber++
                    if (pznumber < zplistimg.size) {
                        getpushpz()
                    } else {
                        pzphoto = pzphoto.substring(0, pzphoto.length - 1)
                        if (htlistimg.size > 0) {
                            getpushht()
                        } else {
                            pushdata()
                        }
                    }
                }

                // A failed upload ends the chain, so no lease request is sent; the next tap starts
                // over.
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })
        }
    }

    /**
     * Same walk as getpushpz, for contract photos at htnumber, ending in pushdata; each upload
     * starts only from the previous one's success callback.
     */
    private fun getpushht() {
        var file: File?
        if (TextUtils.isEmpty(htlistimg.get(htnumber).imgpath)) {//图片已存在,添加code
            htphoto = htphoto + htlistimg.get(htnumber).code + ","
            htnumber++
            if (htnumber < htlistimg.size) {
                getpushht()
            } else {
                // Drops the trailing comma, e.g. "7,8," becomes "7,8".
                htphoto = htphoto.substring(0, htphoto.length - 1)
                pushdata()
            }
        } else {
            //图片未存在,上传图片
            var path = htlistimg.get(htnumber).imgpath
            if (path.contains("content://")) {
                path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), context)
            }
            file = File(path)
            RequestUtils.uploadimg(context, file, object : BaseObserver<ImageBean?>() {
                override fun onSuccess(result: ImageBean?) {
                    htphoto = htphoto + result?.id + ","
                    htnumber++
                    if (htnumber < htlistimg.size) {
                        getpushht()
                    } else {
                        htphoto = htphoto.substring(0, htphoto.length - 1)
                        pushdata()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })
        }
    }

    /**
     * Sends the lease id with both comma-joined strings; either string is empty when its list was
     * skipped. On success it closes the dialog and calls getitemclick.addimg so the owner can
     * react.
     */
    fun pushdata() {
        //拿着id和字符串 去提交网络
        RequestUtils.leaseAddImgland(context, object : BaseObserver<Any?>() {
            override fun onSuccess(result: Any?) {
                showToast("操作成功!")
                dialog?.dismiss()
                getitemclick?.addimg()
            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast(errorMsg)
                dialog?.dismiss()
            }
        }, result.id, pzphoto, htphoto, null)
    }

    /**
     * Fills the page from result. Views are set visible or gone explicitly because the same views
     * are reused across updates. It relies on requireView, so it must run only while the view
     * exists.
     */
    fun showdata() {
        // For a paper lease, shows period_begin and the creation-time row, and enables editing
        // only when island is false and status is 2 or 4. lease_type 1 turns editing off; any
        // other lease_type leaves isupdata at its previous value.
        if (result.lease_type == 0) {
            requireView().findViewById<TextView>(R.id.lease_type_tv).setText("纸质合同")
            requireView().findViewById<TextView>(R.id.lease_billtime_tv).setText(result.period_begin)
            requireView().findViewById<RelativeLayout>(R.id.fd_creattimelayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.lease_billtime_tv).setText(result.period_begin)
            // This hide is overridden further down by the furniture and delivery check.
            requireView().findViewById<RelativeLayout>(R.id.lease_furinlayout).visibility = View.GONE
            if (!island && (result.status == 2 || result.status == 4)) {
                isupdata = true
                requireView().findViewById<TextView>(R.id.updata_sign).visibility = View.VISIBLE
            } else {
                isupdata = false
                requireView().findViewById<TextView>(R.id.updata_sign).visibility = View.GONE
            }
        } else if (result.lease_type == 1) {
            requireView().findViewById<TextView>(R.id.lease_type_tv).setText("电子合同")
            requireView().findViewById<RelativeLayout>(R.id.fd_creattimelayout).visibility = View.GONE
            isupdata = false
        }
        // havafur is true when furniture_info has a non-empty r list or, failing that, a non-empty
        // c list; e.g. an empty r and a c with two items gives true.
        if (result.furniture_info != null) {
            if (result.furniture_info.r != null && result.furniture_info.r.size > 0) {
                this.student2 = result.furniture_info
                havafur = true
            } else {
                if (result.furniture_info.c == null) {
                    havafur = false
                } else {
                    if (result.furniture_info.c.size > 0) {
                        this.student2 = result.furniture_info
                        havafur = true
                    } else {
                        havafur = false
                    }

                }
            }
        } else {
            havafur = false
        }
        if (result.delivery != null && result.delivery!!.size > 0) {
            this.oldnetbean = result.delivery
            havawri = true
        } else {
            havawri = false
        }
        // The furniture row opens FurnitrueActivity, so it is shown when either furniture or
        // delivery data exists.
        if (havafur || havawri) {
            requireView().findViewById<RelativeLayout>(R.id.lease_furinlayout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.lease_furinlayout).visibility = View.GONE
        }
        // status_str supplies the text, while the numeric status below picks its colour.
        requireView().findViewById<TextView>(R.id.merch_type).setText(result.status_str)
        // Only status -1 also shows follow as a reason line, and only when follow is non-empty. A
        // value outside -1..6 keeps the previous colour.
        when (result.status) {
            -1 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#FF0000"))
                if (!TextUtils.isEmpty(result.follow)) {
                    requireView().findViewById<TextView>(R.id.merch_typemess).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.merch_typemess).setText("驳回原因:" + result.follow)
                }
            }

            0 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#BBBBBB"))
                requireView().findViewById<TextView>(R.id.merch_typemess).visibility = View.GONE
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#FA8614"))
                requireView().findViewById<TextView>(R.id.merch_typemess).visibility = View.GONE
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#333333"))
                requireView().findViewById<TextView>(R.id.merch_typemess).visibility = View.GONE
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#BBBBBB"))
                requireView().findViewById<TextView>(R.id.merch_typemess).visibility = View.GONE
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#BBBBBB"))
                requireView().findViewById<TextView>(R.id.merch_typemess).visibility = View.GONE
            }
            5 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#BBBBBB"))
                requireView().findViewById<TextView>(R.id.merch_typemess).visibility = View.GONE
            }
            6 -> {
                requireView().findViewById<TextView>(R.id.merch_type).setTextColor(Color.parseColor("#BBBBBB"))
                requireView().findViewById<TextView>(R.id.merch_typemess).visibility = View.GONE
            }
        }
        requireView().findViewById<TextView>(R.id.lease_id_tv).setText("" + result.id)
        requireView().findViewById<TextView>(R.id.lease_time).setText(result.rent_begin + "  至  " + result.rent_end)
        requireView().findViewById<TextView>(R.id.lease_cout).setText(result.month_count.toString())
        // contract_type 1 shows rent, payment cycle and deposit. Any other value takes the second
        // label and shows base rent and a service fee rate instead.
        if (result.contract_type == 1) {
            requireView().findViewById<TextView>(R.id.lease_fdtype).setText("普通")
            isold = true
            requireView().findViewById<RelativeLayout>(R.id.lease_paylayout).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.lease_payview).visibility = View.VISIBLE
            // calcu_type 1 lists every bill through FdItemAdapter. Otherwise only bills[0] is
            // shown, as monthly rent, payment count and an optional rent-free range, so bills must
            // hold at least one entry.
            if (result.calcu_type == 1) {
                requireView().findViewById<RelativeLayout>(R.id.fdsign_layout).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.fdsign_type).setText("账单计算方式")
                requireView().findViewById<RelativeLayout>(R.id.lease_onelayout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.lease_twolayout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.miss_moneylayout).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.lease_itemrv).visibility = View.VISIBLE
                allbill.clear()
                allbill.addAll(result.bills!!)
                setadapter()
            } else {
                requireView().findViewById<TextView>(R.id.lease_monthleft).setText("月租金")
                requireView().findViewById<TextView>(R.id.lease_payeleft).setText("付款方式")
                requireView().findViewById<RelativeLayout>(R.id.fdsign_layout).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.lease_month).setText(result.bills.get(0).price.toString() + '元')
                requireView().findViewById<TextView>(R.id.lease_paytype).setText("付" + result.bills.get(0).pay4once.toString())
                requireView().findViewById<RelativeLayout>(R.id.lease_onelayout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.lease_twolayout).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.lease_itemrv).visibility = View.GONE
                // The rent-free row appears only when both its start and its end are set.
                if (!TextUtils.isEmpty(result.bills.get(0).rentfree_start) && !TextUtils.isEmpty(result.bills.get(0).rentfree_end)) {
                    requireView().findViewById<RelativeLayout>(R.id.miss_moneylayout).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.miss_moneytv)
                        .setText(result.bills.get(0).rentfree_start + "  至  " + result.bills.get(0).rentfree_end)
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.miss_moneylayout).visibility = View.GONE
                }
            }
            //付款周期
            if (result.charge_type == 0) {
                // charge_type 0 shows a number of days in advance, while 1 and 2 show a day of the
                // month; any other value leaves the text unchanged.
                requireView().findViewById<TextView>(R.id.lease_payyear).setText("提前" + result.charge_beforeday + "天")
            } else if (result.charge_type == 1) {
                requireView().findViewById<TextView>(R.id.lease_payyear).setText("每月" + result.charge_onmonthday + "号 (当月)")
            } else if (result.charge_type == 2) {
                requireView().findViewById<TextView>(R.id.lease_payyear).setText("每月" + result.charge_onmonthday + "号 (提前一个月)")
            }
            //押金
            requireView().findViewById<View>(R.id.yalayout_view).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.yalayout_bot).visibility = View.VISIBLE
            // The deposit row is shown only for contract_type 1.
            requireView().findViewById<TextView>(R.id.lease_yamoney).setText(result.mort_price.toString() + "元")
        } else {
            requireView().findViewById<TextView>(R.id.lease_fdtype).setText("轻托管")
            isold = false
            requireView().findViewById<RelativeLayout>(R.id.miss_moneylayout).visibility = View.GONE
            // More than one bill is listed through FdItemAdapter; a single bill shows its price
            // and fee rate directly.
            if (result.bills.size > 1) {//服务费比例 --按账单计算方式 账单一个计 则按原始的算
                requireView().findViewById<RelativeLayout>(R.id.fdsign_layout).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.fdsign_type).setText("服务费计算方式")
                requireView().findViewById<RelativeLayout>(R.id.lease_onelayout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.lease_twolayout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.miss_moneylayout).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.lease_itemrv).visibility = View.VISIBLE
                allbill.clear()
                allbill.addAll(result.bills!!)
                setadapter()
            } else {
                requireView().findViewById<RelativeLayout>(R.id.fdsign_layout).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id.lease_onelayout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.lease_twolayout).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.miss_moneylayout).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.lease_itemrv).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.lease_monthleft).setText("基准租金价格")
                requireView().findViewById<TextView>(R.id.lease_payeleft).setText("服务费比例")
                requireView().findViewById<TextView>(R.id.lease_month).setText(result.bills.get(0).price.toString() + '元')
                // The fee goes through its string form into BigDecimal, so multiplying by 100
                // stays exact before toLong truncates. For example, 0.29 gives 29.00 and then
                // "29%", where double arithmetic would give 28.999... and "28%". A fee of 0.085
                // gives 8.5, which truncates to "8%".
                val fee = BigDecimal(result.bills[0].fee.toString())
                val hundred = BigDecimal(100.toString())
                requireView().findViewById<TextView>(R.id.lease_paytype).setText(fee.multiply(hundred).toLong().toString() + "%")
            }
        }
        //其他账单
        if (result.other_bills != null && result.other_bills.size > 0) {
            // Other bills get their own list; with none, the header, the list and the divider are
            // all hidden.
            requireView().findViewById<TextView>(R.id.lease_other).setVisibility(View.VISIBLE)
            requireView().findViewById<RecyclerView>(R.id.lease_othrerv).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.other_view).visibility = View.VISIBLE
            var oberadapter = OtherMoneyAdapter(context, result.other_bills)
            var rv = requireView().findViewById<RecyclerView>(R.id.lease_othrerv)
            // Turns off the list's own vertical scrolling.
            rv.setLayoutManager(object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            requireView().findViewById<RecyclerView>(R.id.lease_othrerv).setAdapter(oberadapter)
        } else {
            requireView().findViewById<TextView>(R.id.lease_other).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.lease_othrerv).setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.other_view).visibility = View.GONE
        }
        //周期账单
        if (result.periodic_bills != null && result.periodic_bills.size > 0) {
            // Periodic bills follow the same pattern as other bills.
            requireView().findViewById<TextView>(R.id.lease_protv).setVisibility(View.VISIBLE)
            requireView().findViewById<RecyclerView>(R.id.lease_prorv).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.pro_view).visibility = View.VISIBLE
            val otherbilladapter = OtherMoneyAdapter(context, result.periodic_bills)
            val rv = requireView().findViewById<RecyclerView>(R.id.lease_prorv)
            rv.setLayoutManager(object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            requireView().findViewById<RecyclerView>(R.id.lease_prorv).setAdapter(otherbilladapter)
        } else {
            requireView().findViewById<TextView>(R.id.lease_protv).setVisibility(View.GONE)
            requireView().findViewById<RecyclerView>(R.id.lease_prorv).setVisibility(View.GONE)
            requireView().findViewById<View>(R.id.pro_view).visibility = View.GONE
        }
        // An empty remark shows a placeholder.
        if (TextUtils.isEmpty(result.remark)) {
            requireView().findViewById<TextView>(R.id.lease_remark).text = "无"
        } else {
            requireView().findViewById<TextView>(R.id.lease_remark).text = result.remark
        }

        // Deed photos are shown read-only when present; with none, the grid is left untouched.
        if (result.deed_list != null && result.deed_list.size > 0) {
            getcqlist(result.deed_list)
        }
        // In editable mode zplistimg is rebuilt from the server vouchers, each entry carrying the
        // voucher id as its code and an empty path, and earlier picks are dropped. With no
        // vouchers, editable mode still shows an empty grid so that photos can be added.
        if (result.vouchers_list != null && result.vouchers_list.size > 0) {
            //房源照片
            requireView().findViewById<LinearLayout>(R.id.lease_photo_layout).visibility = View.VISIBLE
            this.vouchers_list = result.vouchers_list
            if (isupdata) {
                zplistimg.clear()
                zplistphoto.clear()
                for (i in 0 until vouchers_list!!.size) {
                    zplistimg.add(PhotoAllBean(vouchers_list?.get(i)?.id.toString(), vouchers_list?.get(i)?.file_url, ""))
                }
            }
            getphotolist()
        } else {
            if (isupdata) {
                zplistimg.clear()
                zplistphoto.clear()
                requireView().findViewById<LinearLayout>(R.id.lease_photo_layout).visibility = View.VISIBLE
                getphotolist()
            } else {
                requireView().findViewById<LinearLayout>(R.id.lease_photo_layout).visibility = View.GONE
            }
        }
        // Contract photos follow the same rules and fill htlistimg.
        if (result.lease_images_list != null && result.lease_images_list.size > 0) {
            requireView().findViewById<LinearLayout>(R.id.lease_ht_layout).visibility = View.VISIBLE
            this.lease_images_list = result.lease_images_list
            if (isupdata) {
                htlistimg.clear()
                htlistphoto.clear()
                for (i in 0 until lease_images_list!!.size) {
                    htlistimg.add(PhotoAllBean(lease_images_list?.get(i)?.id.toString(), lease_images_list?.get(i)?.file_url, ""))
                }
            }
            getcontractlist()
        } else {
            if (isupdata) {
                htlistimg.clear()
                htlistphoto.clear()
                requireView().findViewById<LinearLayout>(R.id.lease_ht_layout).visibility = View.VISIBLE
                getcontractlist()
            } else {
                requireView().findViewById<LinearLayout>(R.id.lease_ht_layout).visibility = View.GONE

            }
        }
        //家具家电
        requireView().findViewById<RelativeLayout>(R.id.lease_furinlayout).setOnClickListener(object : View.OnClickListener {
            // Passes student2 and oldnetbean to FurnitrueActivity; either one is null if showdata
            // never assigned it.
            override fun onClick(v: View?) {
                var furin = Intent(context, FurnitrueActivity::class.java)
                furin.putExtra("furlist", student2 as Serializable?)
                furin.putExtra("wribean", oldnetbean as Serializable?)
                startActivity(furin)
            }
        })
    }

    /**
     * Progress dialog shared by the submit chain.
     */
    var dialog: LoadProgressDialog? = null

    /**
     * Owner callback fired after pushdata succeeds.
     */
    interface getItemClick {
        fun addimg()
    }

    /**
     * Records whether furniture data or delivery data exists; both are set in showdata.
     */
    var havafur: Boolean = false
    var havawri: Boolean = false

    /**
     * Builds the bill adapter once over allbill; later calls only notify it, since showdata
     * refills the same list in place.
     */
    fun setadapter() {
        if (adapter == null) {
            adapter = FdItemAdapter(this, allbill, isold)
            var rv = requireView()?.findViewById<RecyclerView>(R.id.lease_itemrv)
            rv?.setLayoutManager(object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            requireView()?.findViewById<RecyclerView>(R.id.lease_itemrv)?.setAdapter(adapter)
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Read-only, three-column deed photo grid; tapping an item opens BigImageActivity at that
     * index with the whole list.
     */
    private fun getcqlist(photolists: List<LeaseBean.VouchersListBean>) {
        var photoadapter = LeasePhotoAdapter(context, photolists)
        val rv = requireView().findViewById<RecyclerView?>(R.id.fd_cqrv)
        rv.setLayoutManager(object : GridLayoutManager(context, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        requireView().findViewById<RecyclerView>(R.id.fd_cqrv).setAdapter(photoadapter)
        photoadapter.setItemClick(object : LeasePhotoAdapter.getItemClick {
            override fun position(i: Int) {
                var intent = Intent(context, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片凭证")
                intent.putExtra("images", photolists as Serializable)
                intent.putExtra("position", i)
                startActivity(intent)
                activity?.overridePendingTransition(0, 0)
            }
        })
    }

    //房源照片
    private fun getphotolist() {
        // Editable mode builds a new PhotoAllAdapter over zplistimg, with add, delete and preview
        // hooks. Otherwise a LeasePhotoAdapter shows vouchers_list read-only.
        if (isupdata) {
            zpadapter = PhotoAllAdapter(context, zplistimg)
            requireView()?.findViewById<RecyclerView>(R.id.photorv)
                ?.setLayoutManager(object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                })
            requireView()?.findViewById<RecyclerView>(R.id.photorv)
                ?.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
            requireView()?.findViewById<RecyclerView>(R.id.photorv)?.setAdapter(zpadapter)
            zpadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
                override fun addsrc() {
                    // Opens the gallery with the current picks preselected; the result returns
                    // under request code 2000.
                    pickFromFile(zplistphoto, 2000)
                }

                // First removes the picker entry whose compressed path matches, so the gallery's
                // preselection stays in step, then drops the grid entry. The loop stops at the
                // first match.
                override fun detele(pos: Int) {
                    for (size in zplistphoto.indices) {
                        if (zplistphoto.get(size).getCompressPath().equals(zplistimg.get(pos).imgpath)) {
                            zplistphoto.removeAt(size)
                            break
                        }
                    }
                    zplistimg.removeAt(pos)
                    zpadapter?.notifyDataSetChanged()
                }

                override fun lookbig(pos: Int) {
                    val intent = Intent(context, BigImageActivity::class.java)
                    intent.putExtra("leasename", "照片预览")
                    // The viewer receives the whole grid list, server and local entries alike, and
                    // opens at pos.
                    intent.putExtra("images", zplistimg as Serializable)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                    activity?.overridePendingTransition(0, 0)
                }
            })
        } else {
            // Reached only when vouchers_list was just set from a non-empty server list.
            val photoadapter = LeasePhotoAdapter(context, vouchers_list)
            val rv = requireView().findViewById<RecyclerView?>(R.id.photorv)
            rv.setLayoutManager(object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            })
            requireView().findViewById<RecyclerView>(R.id.photorv).setAdapter(photoadapter)
            photoadapter.setItemClick(object : LeasePhotoAdapter.getItemClick {
                override fun position(i: Int) {
                    val intent = Intent(context, BigImageActivity::class.java)
                    intent.putExtra("leasename", "照片凭证")
                    intent.putExtra("images", vouchers_list as Serializable)
                    intent.putExtra("position", i)
                    startActivity(intent)
                    activity?.overridePendingTransition(0, 0)
                }
            })
        }
    }

    //合同照片
    private fun getcontractlist() {
        // Same two modes as getphotolist, for contract photos. Editable mode uses htlistimg and
        // request code 3000; read-only mode uses LeaseContrAdapter over lease_images_list.
        if (isupdata) {
            htadapter = PhotoAllAdapter(context, htlistimg)
            requireView()?.findViewById<RecyclerView>(R.id.contract_rv)
                ?.setLayoutManager(object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                })
            requireView()?.findViewById<RecyclerView>(R.id.contract_rv)
                ?.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
            requireView()?.findViewById<RecyclerView>(R.id.contract_rv)?.setAdapter(htadapter)
            htadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
                override fun addsrc() {
                    pickFromFile(htlistphoto, 3000)
                }

                // Same removal order as in the voucher grid.
                override fun detele(pos: Int) {
                    for (size in htlistphoto.indices) {
                        if (htlistphoto.get(size).getCompressPath().equals(htlistimg.get(pos).imgpath)) {
                            htlistphoto.removeAt(size)
                            break
                        }
                    }
                    htlistimg.removeAt(pos)
                    htadapter?.notifyDataSetChanged()
                }

                override fun lookbig(pos: Int) {
                    val intent = Intent(context, BigImageActivity::class.java)
                    intent.putExtra("leasename", "照片预览")
                    intent.putExtra("images", htlistimg as Serializable)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                    activity?.overridePendingTransition(0, 0)
                }
            })
        } else {
            val photoadapter = LeaseContrAdapter(context, lease_images_list)
            requireView().findViewById<RecyclerView>(R.id.contract_rv)
                .setLayoutManager(object : GridLayoutManager(context, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                })

            requireView().findViewById<RecyclerView>(R.id.contract_rv).setAdapter(photoadapter)
            photoadapter.setItemClick(object : LeaseContrAdapter.getItemClick {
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
     * Opens the PictureSelector gallery for up to nine images, with a camera option and
     * compression, saving into Const.getImgPath(). The passed list is preselected, and the result
     * comes back to onActivityResult under code.
     */
    private fun pickFromFile(listner: MutableList<LocalMedia>, code: Int) {
        // 进入相册
        PictureSelector.create(this)
            .openGallery(1)// 图片
            .imageSpanCount(4)// 每行显示个数 int
            .maxSelectNum(9)// 最大图片选择数量 int
            .selectionMode(2)// 多选
            .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .previewImage(true)// 是否可预览图片 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .imageFormat(".JPEG")// 拍照保存图片格式后缀
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .setOutputCameraPath(Const.getImgPath()) //设置相机保存路径
            .enableCrop(false)// 是否裁剪 true or false
            .compress(true)// 是否压缩 true or false
            .selectionMedia(listner)// 是否传入已选图片 List<LocalMedia> list
            .compressSavePath(Const.getImgPath())//压缩图片保存地址
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .showCropGrid(true)// 是否显示裁剪矩形网格 true or false
            .forResult(code)//结果回调onActivityResult code
    }

    /**
     * Acts only when resultCode is -1, which is Activity.RESULT_OK, and data is present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == -1 && data != null) {
            when (requestCode) {
                // Code 2000 belongs to the voucher grid. Local entries (non-empty imgpath) are
                // removed while server entries stay, then each picked item is appended with its
                // compressed path. The picker started with the old picks preselected, so its
                // result is the full new selection. Example: two server photos plus picks A and B,
                // returning A, B and C, leaves the two server entries followed by A, B and C.
                2000 -> {
                    zplistphoto.clear()
                    val iterator = zplistimg.iterator()
                    while (iterator.hasNext()) {
                        if (!TextUtils.isEmpty(iterator.next().imgpath)) {//之前选择的本地图片,移除
                            iterator.remove()
                        }
                    }
                    var selectedlist = PictureSelector.obtainMultipleResult(data)
                    zplistphoto.addAll(selectedlist)
                    for (i in 0 until selectedlist.size) {
                        zplistimg.add(PhotoAllBean("", "", selectedlist[i].compressPath))
                    }
                    zpadapter?.notifyDataSetChanged()
                }
                // Code 3000 does the same for the contract grid.
                3000 -> {
                    htlistphoto.clear()
                    val iterator = htlistimg.iterator()
                    while (iterator.hasNext()) {
                        if (!TextUtils.isEmpty(iterator.next().imgpath)) {//之前选择的本地图片,移除
                            iterator.remove()
                        }
                    }
                    var htlist = PictureSelector.obtainMultipleResult(data)
                    htlistphoto.addAll(htlist)
                    for (i in 0 until htlist.size) {
                        htlistimg.add(PhotoAllBean("", "", htlist[i].compressPath))

                    }
                    htadapter?.notifyDataSetChanged()


                }
            }
        }
    }

    class LeaseFiveFragment_2

    /**
     * Registers the callback that runs after a successful submission.
     */
    fun setItemClick(getitemclick: getItemClick) {
        this.getitemclick = getitemclick
    }
}
