/*
 * Runs the landlord lease-signing form for one house. It is filled from intent extras (house,
 * tenant and, for edits or renewals, an existing lease) and lets the user set lease dates, either
 * one rent/rate pair or a chain of billing-period rows, photos, and furniture and delivery data
 * from FurnitureActivity. Submitting validates the form, builds fdlistbill, and starts a
 * one-at-a-time upload chain over the identity, deed, voucher and lease photo lists. The later
 * steps of that chain call pushdata, which posts the lease with the collected image ids. Upload
 * cursors and id strings, photo lists and furniture beans are fields shared between these steps,
 * and submit resets the cursors and id strings before each attempt.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurPopBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.LightBillBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.dialog.FurnitrueDialogFragment
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.CalendarUtil
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.DisplayHorUtilst
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.AmountEditText
import com.example.jiajiale.view.RoundImageView
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.Serializable
import java.math.BigDecimal
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.Period
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_fdlight_sign.*

//房东-电灯-录入
/**
 * The activity is itself the click listener. Every view registered in initView reports to the same
 * onClick, which must tell them apart by view id.
 *
 * Lets the user pick a lease term, fills in its end date from the chosen start date, and counts a
 * span between two dates for display.
 *
 * Lease signing screen. Each row in bill_addView is one billing period, and only the last row can
 * be edited or extended.
 */
class FdLightSignActivity: BaseActivity(),View.OnClickListener{
    // House shown in the header card. Its id is sent with every lease request and handed to
    // FurnitureActivity. It is read from the homemess extra and may be null when that extra is
    // absent.
    var house: SignMessBean.HouseBean? = null
    // Lower and upper bounds for both date pickers, set in initData to 2021-01-01 and 2030-12-31.
    // Calendar months are zero-based, so set(2030, 11, 31) means 31 December.
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    // Initial wheel position shared by showdata and showbilldata. Every confirmed pick writes its
    // year, month and day back here, so the next picker opens on the last chosen date, whichever
    // picker chose it.
    private var selectedDate: Calendar? = null
    /**
     * This is a fixed list of four labels, so any code that maps a chosen position to a value must
     * follow this order.
     *
     * The four labels read one, two, three and five years; list position i is the index the click
     * handler switches on, so order must match the month counts 12, 24, 36 and 60 below.
     *
     * Order must match the term indices in additembill: index 0..3 add 12, 24, 36 and 60 months.
     */
    val serchtimelist = mutableListOf("一年","两年","三年","五年")
    // Adapter of the top four-term grid built in creattime. showdata sets its selected position to
    // 10, past the last of the four labels, whenever a date is picked by hand.
    var timeAdapter : SerchTimeAdapter? = null
    // Each picker is built again on every open. These fields only hold the most recently built
    // instance, which is then shown.
    var timePickerBuilder: TimePickerView? = null
    var timebillBuilder : TimePickerView? = null
    // Popup for choosing 常规 or 自定义 billing. It is created on the first tap of fdsign_type and
    // reused afterwards.
    var moneywindow : PopupWindow? = null
    var changetype = 10
    var changnum = 0
    var changmonum = 0
    var pledgelist = mutableListOf<String>()
    var pledgedate = mutableListOf<String>()
    /**
     * This is a fixed list of four labels, kept in this order for position-based selection.
     *
     * These are the options for the emergency contact's relation to the tenant.
     */
    var codelist = mutableListOf("亲属","朋友","同事","其他")
    // Both views come from the layout inflated for the first popup, which is the one kept in
    // moneywindow. Later taps inflate a new layout that is never shown, so the listeners must stay
    // on these two views.
    var recordone : TextView? = null
    var recordrent : TextView? = null
    // Bill list sent as JSON by pushdata, rebuilt on each submit. It holds one entry from the 常规
    // fields, or one entry per bill_addView row via printDatabill. Rates are typed as percentages
    // and stored divided by 100, so 55 becomes 0.55.
    var fdlistbill = mutableListOf<LightBillBean>()
    // Tenant data from the usermess extra. Its fields go into every lease request, type 纸质 selects
    // a paper lease, and a non-empty peopleimg list becomes zjlistimg.
    var usermess : FdUserBean? = null
    // Grid adapters for the deed (cq), voucher (zp) and paper-lease (ht) photo lists. htadapter is
    // created only when usermess.type is 纸质.
    var adapter: PhotoAllAdapter? = null
    var zpadapter: PhotoAllAdapter? = null
    var htadapter: PhotoAllAdapter? = null
    // Each *listphoto keeps the LocalMedia the picker last returned and is given back to it as the
    // preselection. Each *listimg is what the grid shows: server images with an empty imgpath and
    // a code, followed by local picks carrying a file path.
    var listphoto = mutableListOf<LocalMedia>()
    var cqlistimg = mutableListOf<PhotoAllBean>()
    var zplistphoto = mutableListOf<LocalMedia>()
    var zplistimg = mutableListOf<PhotoAllBean>()
    var htlistphoto = mutableListOf<LocalMedia>()
    var htlistimg = mutableListOf<PhotoAllBean>()
    // true means the rows in bill_addView are validated and sent. false means the single
    // monthmoney_edit/fdsign_bledit pair is used instead.
    var paytype = false//是否为多账单
    // Set by coverday so the submit handler can choose its toast. true means the last row is
    // complete but its end date differs from the lease end. false means the last row itself is
    // incomplete.
    var isshowmess = false
    // Upload state for the four photo lists: each *photo collects comma-separated ids, and each
    // *number is the index of the next entry to process. The submit handler clears all eight
    // before starting, so a retry after a failed upload starts every list again from index 0.
    var zjphoto = ""
    var cqnumber = 0
    var zjnumber = 0
    var cqphoto = ""
    var pznumber = 0
    var pzphoto = ""
    var htnumber = 0
    var htphoto = ""
    // Progress dialog covering the whole upload-and-post sequence. It is created once and reused,
    // and dismissed on any upload failure and on the request's success or failure.
    var dialog : LoadProgressDialog? = null
    var leasetype = 0//合同类型  1电子合同，  0纸质合同
    // Contact relation sent with the lease. It is empty when sign_urgenttv still shows the 请选择
    // placeholder at submit time.
    var jjtype = ""
    var getmoneytype = 0
    // Set from an existing lease's furniture_info in initData. It is cleared when
    // FurnitureActivity returns, so the old furniture is no longer passed back as ishasfui after
    // that.
    var isfurnicheck:Boolean=false//是否带家具
    // Becomes true once FurnitureActivity has returned (request 5000). From then on the next visit
    // receives netbean, publicX and privateX, its own previous result.
    var ischeck = false
    var poplist = mutableListOf<FurPopBean>()
    // Furniture items that get submitted. For an existing lease these are every item of its c and
    // r lists. After the furniture screen returns, only items whose count c is a positive number
    // are kept.
    var poppublic = mutableListOf<FurniBean.PublicBean>()
    var popprivate = mutableListOf<FurniBean.PrivateBean>()
    // Serialised by Gson in pushdata. Its c and r are set to poppublic and popprivate themselves,
    // so clearing and refilling those lists changes what is sent without reassigning.
    var furPushBean = FurniBean()
    // furniture_info of the existing lease. It is passed to FurnitureActivity as ishasfui while
    // isfurnicheck is true.
    var student2: FurniBean? = null
    // Unfiltered lists returned by FurnitureActivity. They are kept so they can be handed back to
    // it unchanged on the next visit.
    var publicX = mutableListOf<FurniBean.PublicBean>()
    var privateX = mutableListOf<FurniBean.PrivateBean>()
    var furnun = 0
    // isall means the form works on an existing lease (alldata). pushdata then calls
    // fdlightupdatalease when isupdata is true and fdlightgolease otherwise. With isall false,
    // fdlightlease is used.
    var isall = false
    var isupdata = false
    // Existing lease from the itemdata extra, read only when isall is true. It prefills dates,
    // bills, photos, furniture, delivery, remark and contact fields, and its id goes back in the
    // edit and renewal requests.
    var alldata : FdLeaseBeanItem? = null
    var popdialogFragment: FurnitrueDialogFragment? = null
    // In the isupdata path, a non-empty value locks the lease start and the bill start, and the
    // bill start shows rent_begin. It is sent only by the edit request.
    private var oldid = ""//原合同号
    // netbean is the full delivery list returned by FurnitureActivity. listnet keeps only entries
    // whose v is non-empty, and it is the list pushdata sends as JSON.
    var netbean  = mutableListOf<WriNetBean>()
    var listnet  = mutableListOf<WriNetBean>()
    // Delivery list of the existing lease. While iswrite is true it is passed to FurnitureActivity
    // as writedata. Returning from that screen sets iswrite to false.
    var oldnetbean: List<WriNetBean>? = null
    var iswrite = false
    // Identity photos taken from usermess.peopleimg. They have no grid on this screen, and the
    // upload chain handles them first.
    var zjlistimg = mutableListOf<PhotoAllBean>()

    override fun initLayout(): Int {
        return R.layout.activity_fdlight_sign
    }

    // sign_creattime is registered here even for electronic leases. initData makes that row
    // visible only for 纸质 leases.
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "房东签约(轻托管)"
        findViewById<LinearLayout>(R.id.sign_begindate).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sign_overdate).setOnClickListener(this)
        findViewById<TextView>(R.id.fdsign_type).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sign_urgentlayout).setOnClickListener(this)
        findViewById<TextView>(R.id.fdsign_success).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sign_furlayout).setOnClickListener(this)

        findViewById<RelativeLayout>(R.id.sign_creattime).setOnClickListener(this)
    }

    // Fills the sign screen from the data passed in the intent: house details, dates,
    // pledge lists, photos, furniture, delivery and contact information.
    override fun initData() {
        // Nullable casts: a missing homemess or usermess extra leaves the field null, and the ?.
        // chains below then produce "null" text.
        house = intent.getSerializableExtra("homemess") as SignMessBean.HouseBean?
        usermess = intent.getSerializableExtra("usermess") as FdUserBean?
        isall = intent.getBooleanExtra("isall", false)
        isupdata = intent.getBooleanExtra("isupdata", false)
        oldid = intent?.getStringExtra("isoldid").toString()

        // The tenant's photo list is used only when present and non-empty. Otherwise zjlistimg
        // stays empty and submit skips the identity step.
        if (usermess?.peopleimg != null) {
            if (usermess?.peopleimg!!.isNotEmpty()) {
                zjlistimg = usermess?.peopleimg as MutableList<PhotoAllBean>
            }
        }
        Glide.with(this)
            .load(house?.cover)
            .placeholder(R.drawable.image_loader)
            .into(findViewById<RoundImageView>(R.id.lookhome_img))
        findViewById<AlignTextView>(R.id.lookhome_title).text = house?.house_info_all
        // Builds a size line such as 89.5m²·3室2厅1卫 from built_up 89.5, bedroom 3, living_room 2
        // and toilet 1.
        findViewById<TextView>(R.id.lookhome_size).text =
            house?.built_up.toString() + "m²" + "·" + house?.bedroom + "室" + house?.living_room + "厅" + house?.toilet + "卫"

        // Up to three comma-separated labels are shown, one chip each. For example, 近地铁,精装 shows
        // two chips. A label string with four or more parts matches no branch and shows no chips.
        if (!TextUtils.isEmpty(house?.label)) {
            val label = house?.label?.split(",")
            when (label?.size) {
                1 -> {
                    findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lableone).text = label[0]
                }
                2 -> {
                    findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_labletwo).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lableone).text = label[0]
                    findViewById<TextView>(R.id.home_labletwo).text = label[1]
                }
                3 -> {
                    findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_labletwo).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lablethree).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lableone).text = label[0]
                    findViewById<TextView>(R.id.home_labletwo).text = label[1]
                    findViewById<TextView>(R.id.home_lablethree).text = label[2]
                }

            }
        }
        // The price and its unit view appear only when price differs from 0. With price 0 both
        // keep their layout defaults.
        if (house?.price != 0) {
            findViewById<TextView>(R.id.lookhome_price).text = house?.price.toString()
            findViewById<TextView>(R.id.lookhome_rig).visibility = View.VISIBLE
        }
        // The picker range is fixed here. The initial wheel date is today until the first pick
        // moves selectedDate.
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        startDate?.set(2021, 0, 1)
        endDate?.set(2030, 11, 31)
        // Only wires the term grid. A tap reads sign_begindate_tv at that moment, so no start date
        // is needed yet.
        creattime()

        for (i in 0..29) {
            pledgelist.add("${i + 1}")
            pledgedate.add("提前" + (i + 1))
        }
        // A 纸质 type shows the lease-photo area and the bill-start row, and later makes a bill
        // start mandatory at submit. Any other type counts as electronic (leasetype 1), and the
        // remark field is relabelled for additional terms.
        if (usermess?.type.equals("纸质")){
            findViewById<LinearLayout>(R.id.sign_htlayout).visibility = View.VISIBLE
            leasetype = 0
            findViewById<RelativeLayout>(R.id.sign_creattime).visibility = View.VISIBLE
        }else{
            leasetype = 1
            findViewById<TextView>(R.id.fdsign_marktv).text = "附加条款"
            findViewById<EditText>(R.id.sign_remark).hint = "请输入附加条款"
        }

        //续签或换房重签
        if (isall){
            // Non-null cast: when isall is true, the itemdata extra must be present, or this line
            // throws.
            alldata = intent.getSerializableExtra("itemdata") as FdLeaseBeanItem
            if (isupdata){//续签
                // For an edit that carries an original lease number, the lease start and bill
                // start cannot be changed, and the bill start shows the old rent_begin.
                if (!TextUtils.isEmpty(oldid)){//换房、延期、退房
                    findViewById<LinearLayout>(R.id.sign_begindate).isEnabled = false
                    findViewById<RelativeLayout>(R.id.sign_creattime).isEnabled = false
                    findViewById<TextView>(R.id.sign_creattimetv).text = alldata?.rent_begin
                }
                findViewById<TextView>(R.id.sign_begindate_tv).text = alldata?.rent_begin
                findViewById<TextView>(R.id.sign_overtime_tv).text = alldata?.rent_end
                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                // One stored bill restores the 常规 form. The price goes into monthmoney_edit, and
                // the fee is shown as a percentage through BigDecimal built from its text. For
                // example, fee 0.29 becomes 29 this way, whereas a double product 0.29*100 is
                // 28.999999999999996. toLong drops any further fraction, so 0.555 shows as 55.
                if (alldata?.bills != null && alldata?.bills!!.size == 1){//单周期
                    paytype = false
                    findViewById<AmountEditText>(R.id.monthmoney_edit).setText("${alldata?.bills?.get(0)?.price}")
                    val number: BigDecimal =  BigDecimal("${alldata?.bills?.get(0)?.fee}")
                    val numbermark = BigDecimal("100")
                    val valuefbl= number.multiply(numbermark).toLong()
                    findViewById<EditText>(R.id.fdsign_bledit).setText("$valuefbl")
                }else if (alldata?.bills?.size!! > 1){//多账单
                    findViewById<TextView>(R.id.fdsign_type).text = "自定义"
                    paytype = true
                    findViewById<LinearLayout>(R.id.recordone_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.bill_addView).visibility = View.VISIBLE
                    for (i in 0 until alldata?.bills?.size!!) {
                        additembill()
                        val billone =
                            findViewById<LinearLayout>(R.id.bill_addView).getChildAt(i)
                        val begindate = billone.findViewById<TextView>(R.id.bill_begindate_tv)
                        val overdate = billone.findViewById<TextView>(R.id.bill_overtime_tv)
                        val billnum = billone.findViewById<TextView>(R.id.bill_number)
                        val billnumedit = billone.findViewById<AmountEditText>(R.id.billmoney_edit)
                        val fbledit = billone.findViewById<EditText>(R.id.sign_lightbl)
                        begindate.text = alldata?.bills?.get(i)?.start
                        begindate.setTextColor(Color.parseColor("#333333"))
                        overdate.text = alldata?.bills?.get(i)?.end
                        overdate.setTextColor(Color.parseColor("#333333"))
                        billnum.text = alldata?.bills?.get(i)?.month_count
                        billnumedit.setText("${alldata?.bills?.get(i)?.price}")
                        val numbers: BigDecimal =  BigDecimal("${alldata?.bills?.get(i)?.fee}")
                        val numbermarks = BigDecimal("100")
                        val valuefbls= numbers.multiply(numbermarks).toLong()
                        fbledit.setText("$valuefbls")
                    }
                }
            }else{
                // A renewal (not an edit) starts from Utils.dateAddMonth(rent_end, 0, 1), the same
                // call form used elsewhere to move one day forward. The start row and bill-start
                // row are locked to that value.
                findViewById<TextView>(R.id.sign_begindate_tv).text = Utils.dateAddMonth(alldata?.rent_end,0,1)
                findViewById<LinearLayout>(R.id.sign_begindate).isEnabled = false
                findViewById<RelativeLayout>(R.id.sign_creattime).isEnabled = false
                findViewById<TextView>(R.id.sign_creattimetv).text = Utils.dateAddMonth(alldata?.rent_end,0,1)

            }
            findViewById<TextView>(R.id.sign_begindate_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.sign_creattimetv).setTextColor(Color.parseColor("#333333"))
            // Stored photos enter the lists as PhotoAllBean(id, link, "") with an empty third
            // argument. Entries with an empty imgpath are the ones the upload steps send by code
            // without uploading, so these ids go out unchanged. Local picks are added after them.
            if (alldata?.deed_list!=null && alldata?.deed_list!!.isNotEmpty()){//产权
                for (i in 0 until alldata?.deed_list!!.size){
                    val id = alldata?.deed_list!![i].id.toString()
                    val link = alldata?.deed_list!![i].file_url
                    cqlistimg.add(PhotoAllBean(id, link, ""))
                }
            }
            if (alldata?.vouchers_list!=null && alldata?.vouchers_list!!.isNotEmpty()){//证件
                for (i in 0 until alldata?.vouchers_list!!.size){
                    val id = alldata?.vouchers_list!![i].id.toString()
                    val link = alldata?.vouchers_list!![i].file_url
                    zplistimg.add(PhotoAllBean(id, link, ""))
                }
            }
            if (alldata?.lease_images_list!=null && alldata?.lease_images_list!!.isNotEmpty()){//租房签署图片
                for (i in 0 until alldata?.lease_images_list!!.size){
                    val id = alldata?.lease_images_list!![i].id.toString()
                    val link = alldata?.lease_images_list!![i].file_url
                    htlistimg.add(PhotoAllBean(id, link, ""))
                }
            }
            if (!TextUtils.isEmpty(alldata?.remark)){
                findViewById<EditText>(R.id.sign_remark).setText(alldata?.remark)
            }
            // Furniture counts as present when either r or c is non-null. Items are copied into
            // popprivate and poppublic, which furPushBean then points at. A resubmit therefore
            // sends the stored furniture unless the furniture screen replaces it.
            if (alldata?.furniture_info != null){
                if (alldata?.furniture_info?.r!=null || alldata?.furniture_info?.c!=null){
                    isfurnicheck = true
                    student2 = alldata?.furniture_info
                    if (student2!!.c!=null &&  student2!!.c.size>0){
                        for (i in 0 until student2!!.c.size) {
                            poppublic.add(student2!!.c[i])
                        }
                    }
                    furPushBean.c = poppublic
                    if (student2!!.r !=null && student2!!.r.size>0){
                        for (i in 0 until student2!!.r.size) {
                            popprivate.add(student2!!.r[i])
                        }
                    }
                    furPushBean.r = popprivate
                }else{
                    isfurnicheck = false
                }
            }else{
                isfurnicheck = false
            }
            // A non-empty delivery list is kept for FurnitureActivity as writedata and copied into
            // listnet, so it is sent again unless that screen returns a new list.
            if (alldata?.delivery !=null && alldata?.delivery!!.size>0){
                iswrite = true
                oldnetbean = alldata?.delivery
                listnet.addAll(oldnetbean!!)
            }else{
                iswrite = false
            }
            // The relation text is restored and darkened only for a real value. The 请选择
            // placeholder is left in its hint styling, and submit maps it to an empty jjtype.
            if (!TextUtils.isEmpty(alldata?.contact_relation)){
                if (alldata?.contact_relation != "请选择"){
                    findViewById<TextView>(R.id.sign_urgenttv).text = alldata?.contact_relation
                    findViewById<TextView>(R.id.sign_urgenttv).setTextColor(Color.parseColor("#333333"))
                }
            }
            if (!TextUtils.isEmpty(alldata?.contact_name)){
                findViewById<EditText>(R.id.sign_urgentname).setText(alldata?.contact_name)
            }
            if (!TextUtils.isEmpty(alldata?.contact_phone)){
                findViewById<EditText>(R.id.sign_urgentphone).setText(alldata?.contact_phone)
            }
        }
        //签约照片
        creatphoto()

    }

    // Builds the photo grids after initData has filled the lists, because each adapter is created
    // over the list object itself. onActivityResult therefore edits these same lists in place and
    // only calls notifyDataSetChanged. Every grid has three columns and cannot scroll vertically.
    // Each gets an add action that opens the picker with its request code (1000 deed, 2000
    // voucher, 3000 paper lease), a delete action and a full-screen preview.
    fun creatphoto() {
        //创建三个区域的recyclerview

        adapter = PhotoAllAdapter(
                this@FdLightSignActivity,
                cqlistimg as MutableList<PhotoAllBean>
        )
        findViewById<RecyclerView>(R.id.sign_cqrv).layoutManager = object : GridLayoutManager(this@FdLightSignActivity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.sign_cqrv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        findViewById<RecyclerView>(R.id.sign_cqrv).adapter = adapter
        adapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                pickFromFile(listphoto, 1000)

            }

            // Deleting a grid entry also drops the first LocalMedia whose compressPath equals its
            // imgpath. This keeps the next picker preselection in step with the grid. Entries with
            // an empty imgpath, the server images, are normally only removed from the grid.
            override fun detele(pos: Int) {
                for (i in listphoto.indices) {
                    if (listphoto[i].compressPath == cqlistimg[pos].imgpath) {
                        listphoto.removeAt(i)
                        break
                    }
                }
                cqlistimg.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

            // The preview receives the whole list plus the tapped index.
            // overridePendingTransition(0, 0) turns off the switch animation.
            override fun lookbig(pos: Int) {
                var intent: Intent?
                intent = Intent(this@FdLightSignActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                intent.putExtra("images", cqlistimg as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        })
        zpadapter = PhotoAllAdapter(
                this@FdLightSignActivity,
                zplistimg as MutableList<PhotoAllBean>
        )
        findViewById<RecyclerView>(R.id.sign_zprv).layoutManager = object : GridLayoutManager(this@FdLightSignActivity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.sign_zprv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        findViewById<RecyclerView>(R.id.sign_zprv).adapter = zpadapter
        zpadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
            override fun addsrc() {
                pickFromFile(zplistphoto, 2000)
            }

            override fun detele(pos: Int) {
                for (i in zplistphoto.indices) {
                    if (zplistphoto[i].compressPath == zplistimg[pos].imgpath) {
                        zplistphoto.removeAt(i)
                        break
                    }
                }
                zplistimg.removeAt(pos)
                zpadapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                var intent: Intent
                intent = Intent(this@FdLightSignActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                intent.putExtra("images", zplistimg as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        })
        // The paper-lease grid exists only for 纸质 tenants. htlistimg can still hold images from an
        // existing lease, and submit uploads whatever it holds.
        if (usermess?.type == "纸质") {
            htadapter = PhotoAllAdapter(
                    this@FdLightSignActivity,
                    htlistimg as MutableList<PhotoAllBean>
            )
            findViewById<RecyclerView>(R.id.sign_htrv).layoutManager = object : GridLayoutManager(this@FdLightSignActivity, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            findViewById<RecyclerView>(R.id.sign_htrv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
            findViewById<RecyclerView>(R.id.sign_htrv).adapter = htadapter
            htadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto {
                override fun addsrc() {
                    pickFromFile(htlistphoto, 3000)
                }

                override fun detele(pos: Int) {
                    for (i in htlistphoto.indices) {
                        if (htlistphoto[i].compressPath == htlistimg[pos].imgpath) {
                            htlistphoto.removeAt(i)
                            break
                        }
                    }
                    htlistimg.removeAt(pos)
                    htadapter?.notifyDataSetChanged()
                }

                override fun lookbig(pos: Int) {
                    var intent: Intent
                    intent = Intent(this@FdLightSignActivity, BigImageActivity::class.java)
                    intent.putExtra("leasename", "照片预览")
                    intent.putExtra("images", htlistimg as Serializable)
                    intent.putExtra("position", pos)
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            })
        }
    }

    /**
     * 打开本地相册
     */
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        //相册，多选
        PictureSelector.create(this@FdLightSignActivity)
                .openGallery(1)
                .imageSpanCount(4) // 每行显示个数 int
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .previewImage(true) // 预览图片 开启 or 禁止
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .setOutputCameraPath(Const.imgPath)// 自定义拍照保存路径
                .enableCrop(false) // 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .selectionMedia(listner)
                .compressSavePath(Const.imgPath)// 压缩图片保存地址
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格// true or false
                .forResult(code)//结果回调onActivityResult code
    }

    // Handles only RESULT_OK with non-null data, so a cancelled picker or furniture screen leaves
    // all state as it was. Requests 1000, 2000 and 3000 are the three photo grids, and 5000 is
    // FurnitureActivity.
    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return
            }
            when (requestCode) {
                // The picker was opened with listphoto as its preselection, so its result is the
                // full local set. Every local entry (non-empty imgpath) is therefore removed
                // first, and the result is appended after the server images. For example, a grid
                // [server A, local B] where the user keeps B and adds C becomes [A, B, C]. The
                // picker's nine-item limit applies to local picks only.
                1000 -> {
                    listphoto.clear()
                    val it = cqlistimg.iterator()
                    while (it.hasNext()) {
                        if (!TextUtils.isEmpty(it.next().imgpath)) {
                            it.remove()
                        }
                    }
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    listphoto.addAll(selectList)
                    for (i in selectList.indices) {
                        cqlistimg.add(PhotoAllBean("", "", selectList[i].compressPath))
                    }
                    adapter?.notifyDataSetChanged()
                }

                // Same replace-local-entries step as request 1000, applied to the voucher lists.
                2000 -> {
                    zplistphoto.clear()
                    val it = zplistimg.iterator()
                    while (it.hasNext()) {
                        if (!TextUtils.isEmpty(it.next().imgpath)) {
                            it.remove()
                        }
                    }
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    zplistphoto.addAll(selectList)
                    for (i in selectList.indices) {
                        zplistimg.add(PhotoAllBean("", "", selectList[i].compressPath))
                    }
                    zpadapter?.notifyDataSetChanged()

                }

                // Same replace-local-entries step as request 1000, applied to the paper-lease
                // lists. htadapter can be null here, in which case the call is skipped.
                3000 -> {
                    htlistphoto.clear()
                    val it = htlistimg.iterator()
                    while (it.hasNext()) {
                        if (!TextUtils.isEmpty(it.next().imgpath)) {
                            it.remove()
                        }
                    }
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    htlistphoto.addAll(selectList)
                    for (i in selectList.indices) {
                        htlistimg.add(PhotoAllBean("", "", selectList[i].compressPath))
                    }
                    htadapter?.notifyDataSetChanged()
                }

                // The furniture screen's result replaces all earlier furniture and delivery state.
                // ischeck becomes true, and isfurnicheck and iswrite become false. The next visit
                // to that screen is then given this result rather than the existing lease's data.
                5000 -> {
                    ischeck = true
                    isfurnicheck = false
                    iswrite = false
                    poppublic.clear()
                    popprivate.clear()
                    poplist.clear()
                    listnet.clear()
                    publicX =
                            (data.getSerializableExtra("public") as List<FurniBean.PublicBean>).toMutableList()
                    privateX =
                            (data.getSerializableExtra("private") as List<FurniBean.PrivateBean>).toMutableList()
                    // Only delivery entries with a non-empty v are sent. For example, returned
                    // values "", "3" and "" leave a single entry in listnet.
                    netbean = (data.getSerializableExtra("netbean") as List<WriNetBean>).toMutableList()
                    for (x in netbean.indices) {
                        if (!TextUtils.isEmpty(netbean[x].v)) {
                            listnet.add(netbean[x])
                        }
                    }

                    // c holds a count as text, and an item is kept only when that count is above
                    // zero. For example, counts "0", "" and "2" keep only the last item.
                    for (z in publicX.indices) {
                        if (!TextUtils.isEmpty(publicX[z].c) && publicX[z].c.toInt() > 0) {
                            poppublic.add(publicX[z])
                        }
                    }

                    furPushBean?.c = poppublic
                    for (z in privateX.indices) {
                        if (!TextUtils.isEmpty(privateX[z].c) && privateX[z].c.toInt() > 0) {
                            popprivate.add(privateX[z])
                        }
                        furPushBean?.r = popprivate
                    }


                }
            }
        }

    }

    // Wires the top term grid. A tap requires a start date, writes a fixed duration label to
    // fdsign_number, and derives sign_overtime_tv from the start plus 12, 24, 36 or 60 months. The
    // four branches differ only in that month count. Dates are yyyy-MM-dd text, so substring(5,7)
    // is the month and substring(8,10) the day.
    fun creattime(){
        timeAdapter = SerchTimeAdapter(this@FdLightSignActivity,serchtimelist,true)
        findViewById<RecyclerView>(R.id.fdsing_timerv).layoutManager = GridLayoutManager(this@FdLightSignActivity,4)
        findViewById<RecyclerView>(R.id.fdsing_timerv).addItemDecoration(
            DisplayHorUtilst.SpacesItemDecoration())
        findViewById<RecyclerView>(R.id.fdsing_timerv).adapter = timeAdapter
        timeAdapter?.setOnItemClick(object : SerchTimeAdapter.getOnItemClick {
            override fun success(i: Int) {
                // 开始日期 is the placeholder text of the start field. While it is showing, the tap
                // only raises a toast and the highlight does not move.
                if(findViewById<TextView>(R.id.sign_begindate_tv).text.toString() == "开始日期") {
                    showToast("请先选择开始日期")
                }else{
                    val begintime = findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                        when (i) {
                            0 -> {
                                findViewById<TextView>(R.id.fdsign_number).text = "共1年0月0天"
                                try {
                                    // Usual case: the end shown is one day before the date N
                                    // months on. For example, if dateAddMonth turns 2021-03-15
                                    // into 2022-03-15, the end shown is
                                    // Utils.dateAddMonth(2022-03-15, 0, -1).
                                    val endtime = Utils.dateAddMonth(begintime, 12, 0)
                                    val year = endtime.substring(5,7)
                                    // February result on the 28th. If the start was also the 28th,
                                    // the end steps back one day as usual. Otherwise the start day
                                    // (29, 30 or 31) did not exist that February, and the returned
                                    // date is taken as is. For example, a start of 2024-02-29
                                    // whose result is 2025-02-28 shows 2025-02-28.
                                    if(year == "02"){
                                        val yes = endtime.substring(8,10)
                                        if(yes =="28"){
                                            val yes = begintime.substring(8,10)
                                            if(yes =="28"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = Utils.dateAddMonth(endtime,0,-1)
                                            }else{
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }
                                        }else{
                                            findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                            val yes = begintime.substring(8,10)
                                            // Start on the 31st. A result that is not on the 31st
                                            // is taken unchanged, and one that is steps back a
                                            // day. For example, 2021-01-31 with result 2022-01-31
                                            // shows 2022-01-30.
                                            if(yes =="31"){
                                                val yes = endtime.substring(8,10)
                                                if(yes != "31"){
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                                }else{
                                                    val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                                }
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }
                                    }else{
                                        findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                        val yes = begintime.substring(8,10)
                                        if(yes =="31"){
                                            val yes = endtime.substring(8,10)
                                            if(yes != "31"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }else{
                                            val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                            findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any exception from the date text is only logged, and nothing
                                    // is shown to the user.
                                    e.printStackTrace()
                                }
                            }
                            1 -> {
                                // Same end-date rules as the one-year branch, with 24 months
                                // added.
                                findViewById<TextView>(R.id.fdsign_number).text = "共2年0月0天"
                                try {
                                    val endtime = Utils.dateAddMonth(begintime, 24, 0)
                                    val year = endtime.substring(5,7)
                                    if(year == "02"){
                                        val yes = endtime.substring(8,10)
                                        if(yes =="28"){
                                            val yes = begintime.substring(8,10)
                                            if(yes =="28"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = Utils.dateAddMonth(endtime,0,-1)
                                            }else{
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }
                                        }else{
                                            findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                            val yes = begintime.substring(8,10)
                                            if(yes =="31"){
                                                val yes = endtime.substring(8,10)
                                                if(yes != "31"){
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                                }else{
                                                    val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                                }
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }
                                    }else{
                                        findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                        val yes = begintime.substring(8,10)
                                        if(yes =="31"){
                                            val yes = endtime.substring(8,10)
                                            if(yes != "31"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }else{
                                            val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                            findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                        }
                                    }


                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            2 -> {
                                // Same end-date rules as the one-year branch, with 36 months
                                // added.
                                findViewById<TextView>(R.id.fdsign_number).text = "共3年0月0天"
                                try {
                                    val endtime = Utils.dateAddMonth(begintime, 36, 0)
                                    val year = endtime.substring(5,7)
                                    if(year == "02"){
                                        val yes = endtime.substring(8,10)
                                        if(yes =="28"){
                                            val yes = begintime.substring(8,10)
                                            if(yes =="28"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = Utils.dateAddMonth(endtime,0,-1)
                                            }else{
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }
                                        }else{
                                            findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                            val yes = begintime.substring(8,10)
                                            if(yes =="31"){
                                                val yes = endtime.substring(8,10)
                                                if(yes != "31"){
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                                }else{
                                                    val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                                }
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }
                                    }else{
                                        findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                        val yes = begintime.substring(8,10)
                                        if(yes =="31"){
                                            val yes = endtime.substring(8,10)
                                            if(yes != "31"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }else{
                                            val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                            findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            3 -> {
                                // Same end-date rules as the one-year branch, with 60 months
                                // added.
                                findViewById<TextView>(R.id.fdsign_number).text = "共5年0月0天"
                                try {
                                    val endtime = Utils.dateAddMonth(begintime, 60, 0)
                                    val year = endtime.substring(5,7)
                                    if(year == "02"){
                                        val yes = endtime.substring(8,10)
                                        if(yes =="28"){
                                            val yes = begintime.substring(8,10)
                                            if(yes =="28"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = Utils.dateAddMonth(endtime,0,-1)
                                            }else{
                                                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }
                                        }else{
                                            findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                            val yes = begintime.substring(8,10)
                                            if(yes =="31"){
                                                val yes = endtime.substring(8,10)
                                                if(yes != "31"){
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                                }else{
                                                    val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                    findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                                }
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }
                                    }else{
                                        findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                        val yes = begintime.substring(8,10)
                                        if(yes =="31"){
                                            val yes = endtime.substring(8,10)
                                            if(yes != "31"){
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime
                                            }else{
                                                val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                                findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                            }
                                        }else{
                                            val endtime2 = Utils.dateAddMonth(endtime,0,-1)
                                            findViewById<TextView>(R.id.sign_overtime_tv).text = endtime2
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    // The highlight moves to the tapped term only on this path, that is, only when
                    // a start date exists.
                    timeAdapter?.selectedItemPosition(i)
                    timeAdapter?.notifyDataSetChanged()
                }
            }

        })
    }

    // Counts from the start to the day after the end, so both end days are included. For example,
    // 2021-03-15 to 2022-03-14 becomes 2021-03-15 to 2022-03-15, which Period.between reports as 1
    // year 0 months 0 days, shown as 共1年0月0天. The date conversion uses java.time, which exists
    // from API 26.
    fun counttime(begintime:String,overtime:String,isbill:Boolean,view:TextView){
        val format = SimpleDateFormat("yyyy-MM-dd")
        val date1 = format.parse(begintime, ParsePosition(0))
        val date2 = format.parse(Utils.dateAddMonth(overtime,0,1), ParsePosition(0))
        val localDate1 = date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val localDate2 = date2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val period = Period.between(localDate1, localDate2)
        findViewById<TextView>(R.id.fdsign_number).text = "共${period.years}年${period.months}月${period.days}天"
    }

    // Each branch compares the clicked view with a fresh findViewById lookup of the same id, which
    // returns the same view instance every time.
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.back)){
            finish()
        }else if (v== findViewById<LinearLayout>(R.id.sign_begindate)){
            showdata(findViewById<TextView>(R.id.sign_begindate_tv),"租约开始日期")
        }else if (v== findViewById<LinearLayout>(R.id.sign_overdate)){
            showdata(findViewById<TextView>(R.id.sign_overtime_tv),"租约结束日期")
        }else if (v==findViewById<TextView>(R.id.fdsign_type)){
            // The layout is inflated on every tap, but only the first inflation is kept as the
            // popup's content.
            val shareView = LayoutInflater.from(this).inflate(R.layout.sign_type_layout, null, false)
            if (moneywindow==null) {
                recordone = shareView.findViewById(R.id.record_one)
                recordrent = shareView.findViewById(R.id.record_rent)
                // The popup is focusable, touchable outside, and has a transparent background
                // drawable, so a touch outside it or Back dismisses it.
                moneywindow = PopupWindow(shareView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                moneywindow?.isOutsideTouchable = true
                moneywindow?.isTouchable = true
                moneywindow?.isFocusable = true
                moneywindow?.setBackgroundDrawable(ColorDrawable(0))
                moneywindow?.animationStyle = R.style.pop_anim
                moneywindow?.showAsDropDown(findViewById<TextView>(R.id.fdsign_type),-30,0)
            }else{
                moneywindow?.showAsDropDown(findViewById<TextView>(R.id.fdsign_type),-30,0)
            }
            // Both listeners are reassigned on every open. Each assignment replaces the previous
            // listener, so only one handler is active per option.
            recordone?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    moneywindow?.dismiss()
                    // Choosing 常规 hides the billing rows but keeps them. Choosing 自定义 later shows
                    // the same rows again instead of starting over.
                    findViewById<TextView>(R.id.fdsign_type).text = "常规"
                    paytype=false
                    findViewById<LinearLayout>(R.id.recordone_layout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.bill_addView).visibility = View.GONE
                }
            })
            recordrent?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    moneywindow?.dismiss()
                    // Custom billing needs both lease dates, because updataview copies the lease
                    // start into the first row and coverday compares the last row's end with the
                    // lease end. A first row is added only when the container is empty.
                    if (findViewById<TextView>(R.id.sign_begindate_tv).text.toString()!="开始日期" && findViewById<TextView>(R.id.sign_overtime_tv).text.toString()!="结束日期") {
                        findViewById<TextView>(R.id.fdsign_type).text = "自定义"
                        paytype=true
                        findViewById<LinearLayout>(R.id.recordone_layout).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.bill_addView).visibility = View.VISIBLE
                        if (findViewById<LinearLayout>(R.id.bill_addView).childCount == 0) {
                            additembill()
                        }
                    }else{
                        showToast("请先完善租约起始时间")
                    }
                }
            })
        }else if (v== findViewById<RelativeLayout>(R.id.sign_creattime)){
            // The bill-start options come from CalendarUtil.queryData over the lease start and
            // end. They are passed to Utils.settitle together with the text view that receives the
            // choice.
            val startime = findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
            val endtime = findViewById<TextView>(R.id.sign_overtime_tv).text.toString()
            if (startime != "开始日期" && endtime != "结束日期") {
                val rentdata = CalendarUtil.queryData(startime, endtime)
                Utils.settitle(findViewById<TextView>(R.id.sign_creattimetv), "账单起始", rentdata,this,"")
            } else {
                showToast("请先完善租约起止日期")
            }
        }else if (v== findViewById<RelativeLayout>(R.id.sign_urgentlayout)){
            // The four relation labels are handed to Utils.settitle along with sign_urgenttv. The
            // chosen text later becomes jjtype unless it is still 请选择.
            Utils.settitle(findViewById<TextView>(R.id.sign_urgenttv), "与本人关系", codelist,this,"")
        }else if (v==findViewById<RelativeLayout>(R.id.sign_furlayout)){
            // The extras tell FurnitureActivity what it may prefill. writedata holds the old
            // delivery list while iswrite is true, and ishasfui holds the old furniture while
            // isfurnicheck is true. Once ischeck is set, netbean, publics and privates return its
            // own last result. The answer comes back as request 5000.
            val intent=Intent(this,FurnitureActivity::class.java)
            intent.putExtra("isstatus",true)
            intent.putExtra("ischecks",ischeck)
            intent.putExtra("isfurnicheck",isfurnicheck)
            intent.putExtra("houseid",house?.id)
            intent.putExtra("iswrite",iswrite)
            if(iswrite){
                intent.putExtra("writedata",oldnetbean as Serializable)
            }
            if(isfurnicheck){
                intent.putExtra("ishasfui",student2 as Serializable)
            }
            if(ischeck){
                intent.putExtra("netbean",netbean as Serializable)
                intent.putExtra("publics",publicX as Serializable)
                intent.putExtra("privates",privateX as Serializable)
            }
            startActivityForResult(intent,5000)
        }else if (v==findViewById<TextView>(R.id.fdsign_success)) {
            // Checks run in this order, and the first failure shows a toast and stops: both lease
            // dates set; in 常规 mode both fee fields non-empty; in 自定义 mode coverday; for paper
            // leases a chosen bill start. Nothing is uploaded before all of them pass.
            if (findViewById<TextView>(R.id.sign_begindate_tv).text.toString()!= "开始日期" && findViewById<TextView>(R.id.sign_overtime_tv).text.toString()!= "结束日期") {
                if (!paytype) {
                    if (TextUtils.isEmpty(findViewById<AmountEditText>(R.id.monthmoney_edit).text.toString())) {
                        showToast("请完善服务费计算方式")
                        return
                    }
                    if ( TextUtils.isEmpty(findViewById<EditText>(R.id.fdsign_bledit).text.toString())) {
                        showToast("请完善服务费计算方式")
                        return
                    }
                }
                if (paytype) {
                    // coverday can fail for two reasons, and isshowmess tells them apart. true
                    // means the last row's end differs from the lease end. false means the last
                    // row is incomplete.
                    val b = coverday()
                    if (!b) {
                        if (isshowmess) {
                            Toast.makeText(
                                this,
                                "最后一条周期的结束日期应与租约结束日期一致",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(this, "自定义周期不完整,请检查", Toast.LENGTH_LONG).show()
                        }
                        return
                    }
                }
                if (usermess?.type.equals("纸质")){
                    if (findViewById<TextView>(R.id.sign_creattimetv).text.toString() == "请选择账单起始时间") {
                        showToast("请选择账单起始时间")
                        return
                    }
                }
                // Reset on every attempt, because the upload steps append to these strings and
                // advance these cursors. A failed earlier attempt would otherwise leave them
                // part-way.
                zjphoto = ""
                zjnumber = 0
                cqphoto = ""
                cqnumber = 0
                pzphoto = ""
                pznumber = 0
                htphoto = ""
                htnumber = 0
                if (dialog != null){
                    dialog?.show()
                }else{
                    dialog= LoadProgressDialog(this,"提交中...")
                    dialog?.show()
                }
                if(paytype){
                    printDatabill()
                }else{
                    fdlistbill.clear()
                    // The rate is typed as a percentage and sent as a fraction, so 55 becomes
                    // 0.55. The period runs from the lease start to the lease end.
                    var ourwatt=findViewById<EditText>(R.id.fdsign_bledit).text.toString().toDouble()/100
                    fdlistbill.add(LightBillBean(findViewById<TextView>(R.id.sign_begindate_tv).text.toString(),findViewById<TextView>(R.id.sign_overtime_tv).text.toString(),
                        findViewById<AmountEditText>(R.id.monthmoney_edit).text.toString(),ourwatt))
                }
                // jjtype takes the relation text unless it is still the 请选择 placeholder.
                if (findViewById<TextView>(R.id.sign_urgenttv).text.toString() == "请选择") {
                    jjtype = ""
                } else {
                    jjtype = findViewById<TextView>(R.id.sign_urgenttv).text.toString()
                }

                // The upload chain starts at the first non-empty list in this order: identity,
                // deed, voucher, lease photos. With no photos at all, the lease is posted
                // directly. Each step starts the next upload from the previous callback, so at
                // most one upload request is in flight.
                if (zjlistimg.size>0){
                    getpushzj()
                }else if (cqlistimg.size>0){
                    getpushcq()
                }else if (zplistimg.size>0){
                    getpushpz()
                }else if (htlistimg.size>0){
                    getpushht()
                }else{
                    pushdata()
                }




            }else{
                showToast("请完善租约起始时间")
            }

        }
    }

    //上传身份证
    private fun getpushzj(){
        // An entry with an empty imgpath is already on the server, so its code is appended without
        // a request. Otherwise the file is uploaded and the returned id is appended. Either way
        // zjnumber advances and the method runs again until the list is used up, then the trailing
        // comma is cut. For example, codes 7 and 9 give "7,9," and then "7,9".
        if (TextUtils.isEmpty(zjlistimg.get(zjnumber).imgpath)){
            zjphoto = zjphoto + zjlistimg.get(zjnumber).code + ","
            zjnumber += 1
            if (zjnumber < zjlistimg.size) {
                getpushzj()
            } else {
                zjphoto = zjphoto.substring(0, zjphoto.length - 1)
                if (cqlistimg.size>0){
                    getpushcq()
                }
            }
        }else{
            var imgpath = zjlistimg.get(zjnumber).imgpath
            if (imgpath.contains("content://")){
                imgpath=ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(imgpath), this);
            }
            val file=File(imgpath)
            RequestUtils.uploadimg(this@FdLightSignActivity, file, object :
                BaseObserver<ImageBean>(){
                override fun onSuccess(t: ImageBean?) {
                    zjphoto = zjphoto + t?.id + ","
                    zjnumber += 1
                    if (zjnumber < zjlistimg.size) {
                        getpushzj()
                    } else {
                        zjphoto = zjphoto.substring(0, zjphoto.length - 1)
                        if (cqlistimg.size>0){
                            getpushcq()
                        }
                    }
                }

                // A failed upload ends the chain here. The dialog closes, the error message is
                // shown, and the partial id string is kept until the next submit resets it.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            })
        }
    }

    // Upload-and-submit flow: the images of each photo list are uploaded one by one,
    // then the lease data is sent to the server.
    fun pushdata() {
        // The three requests send the same form values in the same order. The edit call adds oldid
        // before the existing lease id, the renewal call sends only the lease id, and the
        // new-lease call sends neither. Bills, furniture and delivery are passed as Gson JSON
        // strings. The id strings are empty for any list that had no entries.
        val gson = Gson()
        if (isall){
            if (isupdata){
                // On success the activity returns RESULT_OK with an empty intent and closes. On
                // failure the dialog closes but every field stays filled, so the user can submit
                // again.
                RequestUtils.fdlightupdatalease(this, object : BaseObserver<Any>() {
                    override fun onSuccess(result: Any?) {
                        showToast("修改成功")
                        dialog?.dismiss()
                        var intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable, errorMsg: String) {
                        showToast(errorMsg)
                        dialog?.dismiss()
                    }
                },
                    house?.id.toString(),
                    leasetype,
                    usermess?.username,
                    usermess?.phone,
                    usermess?.sex,
                    usermess?.state,
                    usermess?.papertype,
                    usermess?.papercode,
                    usermess?.address,
                    zjphoto,
                    jjtype,
                    findViewById<EditText>(R.id.sign_urgentname).text.toString(),
                    findViewById<EditText>(R.id.sign_urgentphone).text.toString(),
                    findViewById<TextView>(R.id.sign_begindate_tv).text.toString(),
                    findViewById<TextView>(R.id.sign_overtime_tv).text.toString(),
                    "",
                    gson.toJson(fdlistbill),
                    gson.toJson(furPushBean),
                    cqphoto,
                    pzphoto,
                    findViewById<EditText>(R.id.sign_remark).text.toString(),
                    htphoto,
                    MyApplition.citydata.cityid.toString(),
                    changetype,
                    changnum,
                    changmonum,
                    findViewById<TextView>(R.id.sign_creattimetv).text.toString(),
                    oldid,
                    alldata?.id.toString(),
                    gson.toJson(listnet)
                )
            }else{
                // Renewal request: same values as the edit call except that no original lease
                // number is passed.
                RequestUtils.fdlightgolease(this, object : BaseObserver<Any>() {
                    override fun onSuccess(result: Any?) {
                        showToast("续租成功")
                        dialog?.dismiss()
                        var intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable, errorMsg: String) {
                        showToast(errorMsg)
                        dialog?.dismiss()
                    }
                },
                    house?.id.toString(),
                    leasetype,
                    usermess?.username,
                    usermess?.phone,
                    usermess?.sex,
                    usermess?.state,
                    usermess?.papertype,
                    usermess?.papercode,
                    usermess?.address,
                    zjphoto,
                    jjtype,
                    findViewById<EditText>(R.id.sign_urgentname).text.toString(),
                    findViewById<EditText>(R.id.sign_urgentphone).text.toString(),
                    findViewById<TextView>(R.id.sign_begindate_tv).text.toString(),
                    findViewById<TextView>(R.id.sign_overtime_tv).text.toString(),
                    "",
                    gson.toJson(fdlistbill),
                    gson.toJson(furPushBean),
                    cqphoto,
                    pzphoto,
                    findViewById<EditText>(R.id.sign_remark).text.toString(),
                    htphoto,
                    MyApplition.citydata.cityid.toString(),
                    changetype,
                    changnum,
                    changmonum,
                    findViewById<TextView>(R.id.sign_creattimetv).text.toString(),
                    alldata?.id.toString(),
                    gson.toJson(listnet)
                )
            }
        }else{
            // New-lease request: same form values, with no existing lease id.
            RequestUtils.fdlightlease(this, object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    showToast("签约成功")
                    dialog?.dismiss()
                    var intent = Intent()
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast(errorMsg)
                    dialog?.dismiss()
                }
            },
                house?.id.toString(),
                leasetype,
                usermess?.username,
                usermess?.phone,
                usermess?.sex,
                usermess?.state,
                usermess?.papertype,
                usermess?.papercode,
                usermess?.address,
                zjphoto,
                jjtype,
                findViewById<EditText>(R.id.sign_urgentname).text.toString(),
                findViewById<EditText>(R.id.sign_urgentphone).text.toString(),
                findViewById<TextView>(R.id.sign_begindate_tv).text.toString(),
                findViewById<TextView>(R.id.sign_overtime_tv).text.toString(),
                "",
                gson.toJson(fdlistbill),
                gson.toJson(furPushBean),
                cqphoto,
                pzphoto,
                findViewById<EditText>(R.id.sign_remark).text.toString(),
                htphoto,
                MyApplition.citydata.cityid.toString(),
                changetype,
                changnum,
                changmonum,
                findViewById<TextView>(R.id.sign_creattimetv).text.toString(),
                gson.toJson(listnet)
            )
        }
    }

    // Same cursor pattern as getpushzj, applied to cqlistimg. When the list is done, it moves to
    // the voucher list if it has entries, otherwise to the lease-photo list, otherwise straight to
    // pushdata.
    private fun getpushcq() {
        if (TextUtils.isEmpty(cqlistimg[cqnumber].imgpath)) {
            cqphoto += cqlistimg[cqnumber].code.toString() + ","
            cqnumber++
            if (cqnumber < cqlistimg.size)
                getpushcq()
            else {
                cqphoto = cqphoto.substring(0, cqphoto.length - 1)
                if (zplistimg.size > 0) {
                    getpushpz()
                } else {
                    if (htlistimg.size > 0)
                        getpushht()
                    else
                        pushdata()
                }
            }
        } else {
            var image = cqlistimg[cqnumber].imgpath
            if (image!!.contains("content://")) {
                image = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(image), this)
            }
            val file = File(image)
            RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean?) {
                    cqphoto += result?.id + ","
                    cqnumber++
                    if (cqnumber < cqlistimg.size)
                        getpushcq()
                    else {
                        cqphoto = cqphoto.substring(0, cqphoto.length - 1)
                        if (zplistimg.size > 0) {
                            getpushpz()
                        } else {
                            if (htlistimg.size > 0)
                                getpushht()
                            else
                                pushdata()
                        }
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })

        }
    }

    // Same cursor pattern, applied to the voucher list. When done, it continues with the lease
    // photos if there are any, otherwise it posts the lease.
    private fun getpushpz() {
        if (TextUtils.isEmpty(zplistimg[pznumber].imgpath)) {
            pzphoto += zplistimg[pznumber].code.toString() + ","
            pznumber++
            if (pznumber < zplistimg.size)
                getpushpz()
            else {
                pzphoto = pzphoto.substring(0, pzphoto.length - 1)
                if (htlistimg.size > 0) {
                    getpushht()
                } else {
                    pushdata()
                }
            }
        } else
        {
            var image = zplistimg[pznumber].imgpath
            if (image!!.contains("content://")) {
                image = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(image), this)
            }
            val file = File(image)
            RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean?) {
                    pzphoto += result?.id + ","
                    pznumber++
                    if (pznumber < zplistimg.size)
                        getpushpz()
                    else {
                        pzphoto = pzphoto.substring(0, pzphoto.length - 1)
                        if (htlistimg.size > 0) {
                            getpushht()
                        } else {
                            pushdata()
                        }
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })

        }
    }

    // Appends one billing row to bill_addView and wires it. The row gets a term grid like the top
    // one that writes into this row's end date and count label, a delete link, and an add link.
    // updataview runs right after insertion, so the new row is numbered and its start is chained
    // before the user sees it.
    fun additembill() {
        val view = View.inflate(this, R.layout.addbill_light_layout, null)
        findViewById<LinearLayout>(R.id.bill_addView).addView(view)
        val bill_begindate_tv = view.findViewById<View>(R.id.bill_begindate_tv) as TextView
        val bill_overtime_tv = view.findViewById<TextView>(R.id.bill_overtime_tv)
        val bill_timerv = view.findViewById<RecyclerView>(R.id.bill_timerv)
        val bill_number = view.findViewById<TextView>(R.id.bill_number)
        val bill_addtv = view.findViewById<TextView>(R.id.bill_addtv)
        val bill_detailtv = view.findViewById<TextView>(R.id.bill_detailtv)
        val adapter = SerchTimeAdapter(this@FdLightSignActivity, serchtimelist, true)
        bill_timerv.layoutManager = GridLayoutManager(this@FdLightSignActivity, 4)
        bill_timerv.addItemDecoration(DisplayHorUtilst.SpacesItemDecoration())
        bill_timerv.adapter = adapter
        // The same end-date rules as creattime, with the nested checks merged. A February 28
        // result from a start not on the 28th is kept. A start on the 31st keeps a result not on
        // the 31st. Every other case steps back one day. A tap needs this row's start date, which
        // updataview has usually filled already.
        adapter.setOnItemClick { i ->
            if (bill_begindate_tv.text.toString() == "开始日期") {
                showToast("请先选择开始日期")
                return@setOnItemClick
            }
            val begin_time = bill_begindate_tv.text.toString()
            when (i) {
                0 -> {
                    // For example, a row starting 2022-03-15 whose twelve-month result is
                    // 2023-03-15 ends one day earlier, and its count label reads 共1年0月0天.
                    bill_number.text = "共1年0月0天"
                    try {
                        val ym = Utils.dateAddMonth(begin_time, 12, 0)
                        val dateStr = ym.substring(5, 7)
                        if (dateStr == "02" && ym.substring(8, 10) == "28" && begin_time.substring(8, 10) != "28"
                        ) {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = ym
                        } else {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = if (begin_time.substring(8, 10) == "31") {
                                if (ym.substring(8, 10) != "31") {
                                    ym
                                } else {
                                    Utils.dateAddMonth(ym, 0, -1)
                                }
                            } else {
                                Utils.dateAddMonth(ym, 0, -1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                1 -> {
                    // Same rule as the first branch, with 24 months added.
                    bill_number.text = "共2年0月0天"
                    try {
                        val ym = Utils.dateAddMonth(begin_time, 24, 0)
                        val dateStr = ym.substring(5, 7)
                        if (dateStr == "02" && ym.substring(8, 10) == "28" && begin_time.substring(8, 10) != "28"
                        ) {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = ym
                        } else {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = if (begin_time.substring(8, 10) == "31") {
                                if (ym.substring(8, 10) != "31") {
                                    ym
                                } else {
                                    Utils.dateAddMonth(ym, 0, -1)
                                }
                            } else {
                                Utils.dateAddMonth(ym, 0, -1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                2 -> {
                    // Same rule as the first branch, with 36 months added.
                    bill_number.text = "共3年0月0天"
                    try {
                        val ym = Utils.dateAddMonth(begin_time, 36, 0)
                        val dateStr = ym.substring(5, 7)
                        if (dateStr == "02" && ym.substring(8, 10) == "28" && begin_time.substring(8, 10) != "28"
                        ) {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = ym
                        } else {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = if (begin_time.substring(8, 10) == "31") {
                                if (ym.substring(8, 10) != "31") {
                                    ym
                                } else {
                                    Utils.dateAddMonth(ym, 0, -1)
                                }
                            } else {
                                Utils.dateAddMonth(ym, 0, -1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                3 -> {
                    // Same rule as the first branch, with 60 months added.
                    bill_number.text = "共5年0月0天"
                    try {
                        val ym = Utils.dateAddMonth(begin_time, 60, 0)
                        val dateStr = ym.substring(5, 7)
                        if (dateStr == "02" && ym.substring(8, 10) == "28" && begin_time.substring(8, 10) != "28"
                        ) {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = ym
                        } else {
                            bill_overtime_tv.setTextColor(Color.parseColor("#333333"))
                            bill_overtime_tv.text = if (begin_time.substring(8, 10) == "31") {
                                if (ym.substring(8, 10) != "31") {
                                    ym
                                } else {
                                    Utils.dateAddMonth(ym, 0, -1)
                                }
                            } else {
                                Utils.dateAddMonth(ym, 0, -1)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The highlight moves only after a start date was present, because the missing-date
            // case returned early.
            adapter.selectedItemPosition(i)
            adapter.notifyDataSetChanged()
        }
        // Must run after addView, because updataview reads the row count and the previous row's
        // end to set up the new last row.
        updataview(adapter, bill_number)

        //删除后 默认选中时间添加
        bill_detailtv.setOnClickListener {
            // After a row is removed, updataview renumbers the remaining rows, chains their start
            // dates again, and makes the new last row editable.
            findViewById<LinearLayout>(R.id.bill_addView).removeView(view)
            updataview(adapter, bill_number)
        }
        bill_addtv.setOnClickListener {
            // A new row is allowed only when the current last row is complete. getsuccess(false)
            // shows the toast explaining why it is not.
            if (getsuccess(false)) {
                additembill()
            }
        }
    }

    // Needs at least one row in bill_addView. Entering 自定义 adds one when the container is empty,
    // and updataview hides the delete link while a single row remains. The end comparison is on
    // the displayed yyyy-MM-dd text, so the last row must end on exactly the lease end date.
    fun coverday(): Boolean {
        val bill_overtime_tv =
            findViewById<LinearLayout>(R.id.bill_addView).getChildAt(findViewById<LinearLayout>(R.id.bill_addView).childCount - 1).findViewById<TextView>(R.id.bill_overtime_tv)
        return if (!getsuccess(true)) {
            isshowmess = false
            false
        } else {
            if (bill_overtime_tv.text.toString() == findViewById<TextView>(R.id.sign_overtime_tv).text.toString()) {
                true
            } else {
                isshowmess = true
                false
            }
        }
    }

    // Reads every row from top to bottom into fdlistbill, dividing each rate by 100 as the 常规 path
    // does. It runs only after coverday has passed.
    private fun printDatabill() {
        fdlistbill.clear()
        if (findViewById<LinearLayout>(R.id.bill_addView).childCount > 0) {
            for (p in 0 until findViewById<LinearLayout>(R.id.bill_addView).childCount) {
                val view = findViewById<LinearLayout>(R.id.bill_addView).getChildAt(p)
                val bill_begindate_tv = view.findViewById<TextView>(R.id.bill_begindate_tv)
                val bill_overtime_tv = view.findViewById<TextView>(R.id.bill_overtime_tv)
                val billmoney_edit = view.findViewById<AmountEditText>(R.id.billmoney_edit)
                val sign_lightbl = view.findViewById<EditText>(R.id.sign_lightbl)
                // For example, a row rate of 60 becomes 0.6 in the LightBillBean.
                val lightbl = (sign_lightbl.text.toString().toDouble()) / 100
                fdlistbill.add(
                    LightBillBean(
                        bill_begindate_tv.text.toString(),
                        bill_overtime_tv.text.toString(),
                        billmoney_edit.text.toString(),
                        lightbl
                    )
                )
            }
        }
    }

    // Last step of the upload chain, applied to htlistimg. After its final entry it always calls
    // pushdata.
    private fun getpushht() {
        if (TextUtils.isEmpty(htlistimg[htnumber].imgpath)) {// no local file: reuse the existing image code
            htphoto = htphoto + htlistimg[htnumber].code + ","
            htnumber++
            if (htnumber < htlistimg.size) {
                getpushht()
            } else {
                htphoto = htphoto.substring(0, htphoto.length - 1)
                pushdata()
            }

        } else {
            val sss = if (htlistimg[htnumber].imgpath.contains("content://")) {
                ImgUtil.getFilePathByUri_BELOWAPI11(
                    Uri.parse(
                        htlistimg[htnumber].imgpath
                    ), this
                )
            } else {
                htlistimg[htnumber].imgpath
            }

            RequestUtils.uploadimg(this, File(sss), object : BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean?) {
                    htphoto = htphoto + result?.id + ","
                    htnumber++
                    if (htnumber < htlistimg.size) {
                        getpushht();
                    } else {
                        htphoto = htphoto.substring(0, htphoto.length - 1)
                        pushdata()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss();
                    showToast(errorMsg)
                }
            })
        }
    }

    // Recomputes every row from top to bottom after each add or delete, because row i's start is
    // read from row i-1's end. For example, a row ending 2022-03-14 gives the next row the start
    // Utils.dateAddMonth(2022-03-14, 0, 1). Labels are renumbered 周期1, 周期2 and so on.
    fun updataview(adapter: SerchTimeAdapter, numbertv: TextView) {
        for (i in 0 until bill_addView.childCount) {
            bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_code).text = "周期${i + 1}"
            //周期中间横线
            if (i > 0)
                // The connecting line is shown only on the last row, and only when there are at
                // least two rows.
                if (i == bill_addView.childCount - 1)
                    bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_logtv).visibility = View.VISIBLE
                else
                    bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_logtv).visibility = View.GONE
            else
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_logtv).visibility = View.GONE
            // With a single row its delete link is hidden, so the container can never be emptied
            // from inside a row.
            if (bill_addView.childCount == 1)
                bill_addView.getChildAt(0).findViewById<TextView>(R.id.bill_detailtv).visibility = View.GONE
            else if (bill_addView.childCount > 1)
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_detailtv).visibility = View.VISIBLE

            //开始日期
            if (i == 0) {
                // The first row always starts on the lease start, so a changed lease start has to
                // flow through here.
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv).text = sign_begindate_tv.text.toString()
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv).setTextColor(Color.parseColor("#333333"))
            } else {
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv).text =
                    Utils.dateAddMonth(bill_addView.getChildAt(i - 1).findViewById<TextView>(R.id.bill_overtime_tv).text.toString(), 0, 1)
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv).setTextColor(Color.parseColor("#333333"))
            }
            //最后一行添加按钮显示
            if (i == bill_addView.childCount - 1) {
                // The last row gets the add link, an enabled end-date row and no overlay. Earlier
                // rows get the overlay view with a listener that swallows taps.
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_addtv).visibility = View.VISIBLE
                bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate).isEnabled = true
                bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view).visibility = View.GONE
                val billBegindateTv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv)
                val billOvertimeTv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_overtime_tv)
                // The end-date picker is bound to the current last row, its dates, and the term
                // adapter and count label passed in by the caller.
                bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        //设置结束日期
                        showbilldata(billBegindateTv, billOvertimeTv, "租约结束日期", adapter, numbertv)
                    }

                })

            } else {
                bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate).isEnabled = false
                bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_addtv).visibility = View.GONE
                bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view).visibility = View.VISIBLE
                //遮罩层拦截点击
                bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view).setOnClickListener(FdLightSignNoOpClickListener)
            }
        }

    }

    /**
     * 检查是否可以添加周期
     * @param isonener  为true时周期不完整不弹提示
     * @return true 可正常添加  false不满足
     */
    private fun getsuccess(isonener: Boolean): Boolean {
        // Only the last row is checked: both dates chosen (not the 开始日期 or 结束日期 placeholders),
        // amount and rate non-empty, then Utils.isConformRules on the amount. isonener silences
        // only the incomplete-row toast, and the rent-rule toast always shows.
        bill_addView.getChildAt(bill_addView.childCount - 1).apply {
            val beginTime = findViewById<TextView>(R.id.bill_begindate_tv).text.toString()
            val overTime = findViewById<TextView>(R.id.bill_overtime_tv).text.toString()
            val amount = findViewById<AmountEditText>(R.id.billmoney_edit).text.toString()
            val payment = findViewById<EditText>(R.id.sign_lightbl).text.toString()
            if (beginTime.equals("开始日期") || overTime.equals("结束日期") || TextUtils.isEmpty(amount) || TextUtils.isEmpty(payment)) {
                if (!isonener)
                    showToast("本条周期并未完整,不可添加")
                return false
            }
            if (!Utils.isConformRules(findViewById<AmountEditText>(R.id.billmoney_edit).text.toString())) {
                showToast("基准租金价格不符合规则")
                return false

            }
        }
        return true
    }

    /**
     * 显示日期选择器
     * @param tv 选中日期应当设置的控件
     * @param str 标题
     */
    private fun showdata(tv: TextView, str: String) {
        // Serves both lease date rows. str is both the picker title and the switch that decides
        // which field is being set. Any pick clears the top term highlight, because the span may
        // no longer match a fixed term.
        timePickerBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // The yyyy-MM-dd format matches the fixed substring positions used in the term
                // logic and the text comparisons with the placeholders.
                val timenow = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE).format(date)

                val split = timenow.split("-")
                if (selectedDate != null) {
                    // Calendar months are zero-based, hence the -1. For example, 2022-03-14 stores
                    // month 2.
                    selectedDate?.set(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
                }
                timeAdapter?.selectedItemPosition(10)
                timeAdapter?.notifyDataSetChanged()
                if (str == "租约结束日期") {
                    if (sign_begindate_tv.text.toString() == "开始日期") {
                        tv.setTextColor(Color.parseColor("#333333"))
                        tv.text = timenow
                    } else {
                        // A timeCompare result of 1 is treated as the start falling after the end.
                        // In that case the pick is rejected with a toast and nothing changes.
                        if (SignActivity.timeCompare(sign_begindate_tv.text.toString(), timenow) == 1) {
                            showToast("结束日期不得早于开始日期")
                        } else {
                            tv.setTextColor(Color.parseColor("#333333"))
                            tv.text = timenow
                            counttime(sign_begindate_tv.text.toString(), timenow, false, sign_begindate_tv)
                        }
                    }
                } else {
                    // No end date yet: the start is accepted without a comparison, and the billing
                    // rows are dropped because they chain from the old start.
                    if (sign_overtime_tv.text.toString() == "结束日期") {
                        tv.setTextColor(Color.parseColor("#333333"))
                        tv.text = timenow
                        // The periods chain from the lease begin date, so changing it discards
                        // every row. A fresh first row is added only when paytype is true.
                        bill_addView.removeAllViews()
                        if (paytype == true)
                            additembill()
                    } else {
                        // A valid new start refreshes the span label and then discards all billing
                        // rows. A fresh first row follows only in 自定义 mode.
                        if (SignActivity.timeCompare(timenow, sign_overtime_tv.text.toString()) == 1) {
                            showToast("开始日期不得晚于结束日期")
                        } else {
                            tv.setTextColor(Color.parseColor("#333333"))
                            tv.text = timenow
                            counttime(timenow, sign_overtime_tv.text.toString(), false, sign_begindate_tv)
                            bill_addView.removeAllViews()
                            if (paytype == true) {
                                additembill()
                            }
                        }
                    }
                }
            }
        }).apply {
            // Only the year, month and day wheels are shown. The hour, minute and second labels
            // below belong to hidden wheels.
            setType(booleanArrayOf(true, true, true, false, false, false))
            setCancelText("取消")
            setSubmitText("确定")
            setTitleText(str)//标题
            setOutSideCancelable(false)//点击空白处是否消失
            isCyclic(false)//是否循环

            setContentTextSize(15)//滚轮各项的字符大小
            setSubCalSize(15)//确定和取消的字符大小
            setTitleSize(15)
            setLineSpacingMultiplier(2.0f)//条目间距
            setDividerColor(Color.parseColor("#CCCCCC"))//分割线颜色

            // Opens on the last picked date and limits the wheels to the 2021–2030 range from
            // initData.
            setDate(selectedDate)

            setRangDate(startDate, endDate)
            setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            setTitleColor(Color.parseColor("#333333"))//标题字体颜色
            setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
            setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色

            isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。

            setLabel("年", "月", "日", "时", "分", "秒")

            isDialog(false)//是否显示为对话框样式
        }.build()
        timePickerBuilder?.show()
    }

    // Date picker for one billing row. updataview opens it only with the 租约结束日期 title for the last
    // row. A pick also clears that row's term highlight through the adapter passed in.
    private fun showbilldata(begintv: TextView, overtv: TextView, str: String, adapter: SerchTimeAdapter?, view: TextView) {
        timebillBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                val timenow = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE).format(date)
                val split = timenow.split("-")
                if (selectedDate != null) {
                    selectedDate?.set(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
                }
                adapter?.selectedItemPosition(10)
                adapter?.notifyDataSetChanged()
                if (str == "租约结束日期") {
                    if (begintv.text.toString() == "开始日期") {
                        overtv.setTextColor(Color.parseColor("#333333"))
                        overtv.text = timenow
                    } else {
                        if (SignActivity.timeCompare(begintv.text.toString(), timenow) == 1) {
                            showToast("结束日期不得早于开始日期")
                        } else {
                            overtv.setTextColor(Color.parseColor("#333333"))
                            overtv.text = timenow
							// counttime uses java.time, which exists from API 26 (Android O). On
							// older versions the date is still written, but counttime is not
							// called.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								counttime(begintv.text.toString(), timenow, true, view)
							}
						}
                    }
                } else {
                    // When overtv is still the 结束日期 placeholder, the picked date goes into the
                    // start field without a comparison.
                    if (overtv.text.toString() == "结束日期") {
                        begintv.setTextColor(Color.parseColor("#333333"))
                        begintv.text = timenow
                    } else {
                        if (SignActivity.timeCompare(timenow, overtv.text.toString()) == 1) {
                            showToast("开始日期不得晚于结束日期")
                        } else {
                            begintv.setTextColor(Color.parseColor("#333333"))
                            begintv.text = timenow
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								counttime(timenow, overtv.text.toString(), true, view)
							}
						}
                    }
                }
            }
        }).apply {
            setType(booleanArrayOf(true, true, true, false, false, false))
            setCancelText("取消")
            setSubmitText("确定")
            setTitleText(str)//标题
            setOutSideCancelable(false)//点击空白处是否消失
            isCyclic(false)//是否循环


            setContentTextSize(15)//滚轮各项的字符大小
            setSubCalSize(15)//确定和取消的字符大小
            setTitleSize(15)
            setLineSpacingMultiplier(2.0f)//条目间距
            setDividerColor(Color.parseColor("#CCCCCC"))//分割线颜色
            // Shares selectedDate and the date range with showdata, so both pickers open on the
            // same last-picked date.
            setDate(selectedDate)
            setRangDate(startDate, endDate)
            setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            setTitleColor(Color.parseColor("#333333"))//标题字体颜色
            setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
            setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
            setLabel("年", "月", "日", "时", "分", "秒")
            isDialog(false)//是否显示为对话框样式

        }.build()
        timebillBuilder?.show()


    }
}
