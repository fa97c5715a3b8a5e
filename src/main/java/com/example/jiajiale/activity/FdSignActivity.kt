/*
 * Drives a lease-signing form. Incoming extras supply the house and the tenant, and they can also
 * supply an existing lease whose values are written straight into the views. Most form state lives
 * in the views themselves, where placeholder texts such as "开始日期", "结束日期", "-" and "请选择付款方式" mark
 * unfilled fields. Pickers opened from onClick, the inflated fee and bill rows and
 * onActivityResult all write back into those views or into the photo and furniture lists. On
 * submit, onClick validates the form and turns the rows into bean lists. It then runs the upload
 * chain getpushzj, getpushcq, getpushpz and getpushht, where each step hands off to the next
 * non-empty photo group, and the chain ends in pushdata. The upload counters and id strings are
 * reset at the start of each submit, so a chain started anywhere else would continue from stale
 * values.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.BillsBean
import com.example.jiajiale.bean.FdBillBean
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.TypeBean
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
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.io.Serializable
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acting as View.OnClickListener lets one onClick serve every registered control, told apart by
 * view id.
 *
 * Signing form for a house. It shows the house summary from "homemess" and, when "isall" is set,
 * prefills every section from the FdLeaseBeanItem in "itemdata".
 *
 * Collects three photo groups (cq, zp, ht), a bank choice and furniture and net selections. Each
 * picker's request code decides which group receives its result.
 *
 * Sign screen where a preset lease term is picked, and the end date and term length are filled in
 * from the chosen start date.
 *
 * Holds the signing form state. pushdata sends it and, on success, returns RESULT_OK to the caller
 * and closes the screen.
 *
 * Builds the signing form from three containers of inflated rows: ll_addView and ll_addViews hold
 * fee rows, and bill_addView holds bill-period rows. The print methods turn each container back
 * into a list.
 *
 * The bill rows live in bill_addView and the lease dates in sign_begindate_tv and
 * sign_overtime_tv; the row logic below reads placeholder texts to tell empty fields from filled
 * ones.
 */
class FdSignActivity : BaseActivity(), View.OnClickListener {
    /**
     * These dates stay null until set, so any reader of them has to handle the null case.
     */
    //开始时间和结束时间
    private var startDate: Calendar? = null
    /**
     * Upper bound of every date picker on this screen; initData sets it to 31 Dec 2030, and
     * startDate gets 1 Jan 2021.
     */
    private var endDate: Calendar? = null
    //已选择已选择日期的年月日
    private var selectedDate: Calendar? = null
    //提交中的加载框
    var dialog: LoadProgressDialog? = null
    /**
     * Holds the most recent picker built by showdata or showdatamiss; each call replaces it with a
     * new instance.
     */
    var timePickerBuilder: TimePickerView? = null
    /**
     * Adapter of the lease-level preset term grid built in creattime; the date pickers call
     * selectedItemPosition(10) on it, an index beyond the four entries of serchtimelist.
     */
    var timeAdapter: SerchTimeAdapter? = null
    /**
     * Taken from the first popup layout inflated in onClick; the click listener on it is set again
     * on every tap of the type selector.
     */
    var recordrent: TextView? = null
    /**
     * Like recordrent, captured once when moneywindow is first created, and its listener switches
     * the form back to the regular bill mode.
     */
    var recordone: TextView? = null
    /**
     * Holds the picker built by showbilldata for the end date of the last custom bill row.
     */
    var timebillBuilder: TimePickerView? = null
    /**
     * The index order matters: creattime's callback maps positions 0 to 3 to 12, 24, 36 and 60
     * months, matching these four labels.
     */
    val serchtimelist=  mutableListOf("一年", "两年", "三年","五年")
    /**
     * Built lazily on the first tap of fdsign_type and then reused, so the same popup view and its
     * two option views serve every later tap.
     */
    var moneywindow: PopupWindow?= null
    /**
     * Payment method code. 0 means none; settitle stores overlist index + 1, so "现金" is 1 and "其他"
     * is 6. On submit it drops back to 0 when the chosen method's required fields are empty.
     */
    var getmoneytype = 0
    /**
     * Which of the three payment-day options is active: 0 days in advance, 1 a day of the month, 2
     * the third option. 10 means none is chosen, and submit rejects the form in that state.
     */
    var changetype =10 //默认
    /**
     * These lists start empty, so code that indexes into them must first check that they have
     * entries.
     */
    //每月还款日期
    private var pledgelist: MutableList<String> = ArrayList()
    //提前还款日期
    private var pledgedate: MutableList<String> = ArrayList()
    /**
     * Filled in initData with "付1" to "付12"; every reader strips the first character and parses
     * the rest, so "付3" becomes 3.
     */
    private var paylist: MutableList<String> = ArrayList()
    var popdialogFragment:FurnitrueDialogFragment? = null
    //是否添加家具
    var ischeck= false
    //家具是否为必须
    var isfurnicheck= false
    /**
     * 0 when the tenant's type is "纸质", otherwise 1; it is passed unchanged to whichever lease
     * request pushdata sends.
     */
    var leasetype= 0
    var furnun= 0
    /**
     * The delivery list of a prefilled lease; it is handed to FurnitureActivity as "writedata" for
     * as long as iswrite stays true.
     */
    var oldnetbean :List<WriNetBean> ?= null
    /**
     * Grid adapter for the cq photo group, created in creatphoto over cqlistimg; zpadapter and
     * htadapter follow the same pattern.
     */
    var adapter: PhotoAllAdapter? = null
    var zpadapter: PhotoAllAdapter? = null
    /**
     * Created only when the tenant's type is "纸质", so for other tenants it stays null and the ?.
     * calls on it do nothing.
     */
    var htadapter: PhotoAllAdapter? = null
    var house: SignMessBean.HouseBean? = null
    /**
     * Set only when isall is true, from the "itemdata" extra; the prefill code reads it with !! on
     * that path.
     */
    var alldata : FdLeaseBeanItem? = null
    /**
     * Tenant data from the "usermess" extra. Its peopleimg becomes zjlistimg, its type decides the
     * paper layout, and its fields go into every lease request.
     */
    var usermess : FdUserBean? = null
    /**
     * Together with isall this picks the endpoint in pushdata: fdupdatalease when both are true,
     * fdgolease when only isall is true.
     */
    var isupdata  =false
    /**
     * Set by coverday to tell the submit code which toast to show: true means the rows are
     * complete but the last end date differs from the lease end.
     */
    var isshowmess = false
    /**
     * Rent-free mode labels for custom rows; printDatabill maps the first to 2, the second to 3,
     * and anything else to 1.
     */
    var yeslist: List<String> = mutableListOf("账期内", "跟随账期")
    /**
     * Unit labels for the rent-free value; printDatabill turns 元, 天 and 月 into the suffixes a, d
     * and m, and initData maps them back.
     */
    var billcodelist: List<String> = mutableListOf("元", "天", "月")
    /**
     * Payment method labels; a picked index plus one becomes getmoneytype, so the order here must
     * match the codes initData reads from payment_type.
     */
    var overlist: List<String> = mutableListOf("现金", "支付宝转账", "微信转账", "银行转账", "POS刷卡", "其他")
    //关联人的列表
    var codelist: List<String> = mutableListOf("亲属", "朋友", "同事", "其他")
    /**
     * True when an existing lease is passed in "itemdata"; it turns on the prefill in initData and
     * the renewal or update endpoints in pushdata.
     */
    var isall =false
    /**
     * Parent fee-type names, filled by gettypedata in the same order as listtype, so picker
     * indices can be used on both.
     */
    var listone: MutableList<String> = mutableListOf<String>()
    /**
     * For each parent in listone, the list of its child names; getshowtype feeds both lists to a
     * two-level picker.
     */
    var listtwo: MutableList<MutableList<String>> = mutableListOf<MutableList<String>>()
    /**
     * Fee types from the server; getshowtype reads the id of the picked child from here by the
     * picker's two indices.
     */
    private var listtype: List<TypeBean> = ArrayList()
    //显示常规还是自定义账单  true为自定义
    var paytype = false
    /**
     * Rebuilt by printData from the ll_addView rows just before upload, and sent as JSON.
     */
    private var listbill: MutableList<BillsBean> = mutableListOf<BillsBean>()
    /**
     * Rebuilt by printDatas from the ll_addViews rows, and sent as JSON in the same request.
     */
    private var listbills: MutableList<BillsBean> = mutableListOf<BillsBean>()
    //账单列表
    private var fdlistbill = mutableListOf<FdBillBean>()
    /**
     * True when the prefilled lease has delivery entries; a 5000 result sets it back to false, so
     * the reopened furniture screen stops receiving oldnetbean.
     */
    var iswrite = false
    /**
     * The picker's own records for the cq group, passed back as preselection and matched by
     * compressPath when a photo is deleted.
     */
    var listphoto: MutableList<LocalMedia> = ArrayList()
    var zplistphoto: MutableList<LocalMedia> = ArrayList()
    var htlistphoto: MutableList<LocalMedia> = ArrayList()
    //照片列表
    var zjlistimg : List<PhotoAllBean> = ArrayList()
    /**
     * Comma-joined ids of the zj photos, built by getpushzj; cqphoto, pzphoto and htphoto hold the
     * same for their groups.
     */
    var zjphoto = ""
    var cqphoto = ""
    var pzphoto = ""
    var htphoto = ""
    /**
     * Index of the next zj photo for the upload chain; the other three counters track their own
     * groups the same way.
     */
    var zjnumber=0
    var cqnumber=0
    var pznumber=0
    var htnumber=0
    var backimg = ""
    var postimg = ""
    //区分紧急联系人
    var jjtype = ""
    /**
     * Public furniture items with a count above zero; they become furPushBean.c.
     */
    private var poppublic: MutableList<FurniBean.PublicBean> = ArrayList()
    /**
     * Private furniture items with a count above zero; they become furPushBean.r.
     */
    private var popprivate: MutableList<FurniBean.PrivateBean> = ArrayList()
    /**
     * furniture_info from the prefilled lease; it is passed to FurnitureActivity as "ishasfui"
     * while isfurnicheck is true.
     */
    var student2: FurniBean? = null
    /**
     * 0 for regular billing and 1 for custom; the type popup and the prefill set it, and it is the
     * last argument of every lease request.
     */
    var cutnum = 0
    /**
     * Serialized by Gson in pushdata; its c and r lists point to poppublic and popprivate once
     * assigned.
     */
    var furPushBean = FurniBean()
    //公私有家具列表
    var publicX: List<FurniBean.PublicBean> = ArrayList()
    var privateX: List<FurniBean.PrivateBean> = ArrayList()
    /**
     * Each item is either already on the server (empty imgpath, code set) or local (imgpath set);
     * the upload chain tells them apart by imgpath.
     */
    var cqlistimg: MutableList<PhotoAllBean> = ArrayList<PhotoAllBean>()
    var zplistimg: MutableList<PhotoAllBean> = ArrayList<PhotoAllBean>()
    var htlistimg: MutableList<PhotoAllBean> = ArrayList<PhotoAllBean>()
    /**
     * Day of the month parsed from sign_monthtv or sign_allsmonthtv on submit, used by options 1
     * and 2.
     */
    var changmonum=0
    /**
     * Number of days in advance parsed from sign_advancedtv on submit, used by option 0.
     */
    var changnum=0
    var oldid = ""
    //修改房东信息所要的家具数据
    var netbean: List<WriNetBean> = ArrayList()
    /**
     * Delivery entries with a non-empty v, sent as JSON; it is filled either from the prefilled
     * lease or from a 5000 result.
     */
    private var listnet= mutableListOf<WriNetBean>()
    /**
     * The getter runs findViewById on each access, so it always returns the current container; it
     * holds the rows from additembill.
     */
    private val bill_addView: LinearLayout
        get() = findViewById(R.id.bill_addView)
    /**
     * Lease start date text; "开始日期" means not yet chosen, and the custom rows take their first
     * begin date from it.
     */
    private val sign_begindate_tv: TextView
        get() = findViewById(R.id.sign_begindate_tv)
    /**
     * Lease end date text; "结束日期" means not yet chosen, and coverday compares the last custom
     * row's end against it.
     */
    private val sign_overtime_tv: TextView
        get() = findViewById(R.id.sign_overtime_tv)

    override fun initLayout(): Int {
        return R.layout.activity_fd_sign
    }

    /**
     * Every control registered here is routed to onClick, which tells them apart by comparing the
     * view with findViewById results; a control added to the layout needs both a line here and a
     * branch there.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "房东签约(普通)"
        findViewById<LinearLayout>(R.id.sign_begindate).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sign_overdate).setOnClickListener(this)
        findViewById<TextView>(R.id.fdsign_type).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sing_leftlayout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sing_rightlayout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sing_allslayout).setOnClickListener(this)
        findViewById<TextView>(R.id.addmoney_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.addperiod_tv).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.fdsign_paynum).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.miss_begindate).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.miss_overdate).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sign_creattime).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sign_rece_type).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sign_banklayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sign_urgentlayout).setOnClickListener(this)
        findViewById<TextView>(R.id.fdsign_success).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sign_furlayout).setOnClickListener(this)
    }

    /**
     * The order matters. The picker range and the preset grid are set first, then the day lists,
     * then the paper-or-not layout, then the optional prefill; creatphoto runs after the prefill
     * so the adapters start with the prefilled photo lists.
     */
    override fun initData() {
        // Required extra: the summary views and pushdata all read it through house?.
        house = intent.getSerializableExtra("homemess") as SignMessBean.HouseBean?
        usermess = intent.getSerializableExtra("usermess") as FdUserBean?
        isall = intent.getBooleanExtra("isall", false)
        isupdata = intent.getBooleanExtra("isupdata", false)
        // Read as a string; in update mode a non-empty value locks the start date and the
        // bill-start rows.
        oldid = intent?.getStringExtra("isoldid").toString()
        // Requires usermess with a non-null peopleimg list; the cast to a non-null MutableList
        // throws when either is missing.
        zjlistimg = usermess?.peopleimg as MutableList<PhotoAllBean>
        Glide.with(this).load(house?.cover).placeholder(R.drawable.image_loader).into(findViewById<RoundImageView>(R.id.lookhome_img))
        findViewById<AlignTextView>(R.id.lookhome_title).text = house?.house_info_all
        // For example built_up 89, bedroom 3, living_room 2 and toilet 1 give "89m²·3室2厅1卫".
        findViewById<TextView>(R.id.lookhome_size).text = "" + house?.built_up + "m²·" + house?.bedroom + "室" + house?.living_room + "厅" + house?.toilet + "卫"
        // The label string is split on commas and only one, two or three parts are shown; four or
        // more parts match no branch, so no label view is made visible.
        if (!TextUtils.isEmpty(house?.label)) {
            val list = house!!.label!!.split(",")
            when (list.size) {
                1 -> {
                    findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lableone).text = list[0]
                }
                2 -> {
                    findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_labletwo).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lableone).text = list[0]
                    findViewById<TextView>(R.id.home_labletwo).text = list[1]
                }
                3 -> {
                    findViewById<TextView>(R.id.home_lableone).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_labletwo).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lablethree).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.home_lableone).text = list[0]
                    findViewById<TextView>(R.id.home_labletwo).text = list[1]
                    findViewById<TextView>(R.id.home_lablethree).text = list[2]
                }
            }
        }
        // A price of 0 leaves the price view and the suffix view as the layout defines them.
        if (house?.price != 0) {
            findViewById<TextView>(R.id.lookhome_price).text = "" + house?.price
            findViewById<TextView>(R.id.lookhome_rig).visibility = View.VISIBLE
        }
        // selectedDate starts at today and is later moved by every picker callback, so each picker
        // opens at the last date chosen.
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months are zero-based: (2021, 0, 1) is 1 Jan 2021 and (2030, 11, 31) is 31 Dec
        // 2030.
        startDate?.set(2021, 0, 1)
        endDate?.set(2030, 11, 31)
        // The preset term grid is wired before any dates exist; its callback checks the start date
        // text when tapped.
        creattime()
        // i runs 0 to 29, so pledgelist gets "1" to "30", pledgedate "提前1" to "提前30", and paylist
        // "付1" to "付12" from the first 12 passes.
        for (i in 0..29) {
            pledgelist.add((i + 1).toString() + "")
            pledgedate.add("提前" + (i + 1))
            if (i < 12) {
                paylist.add("付" + (i + 1))
            }
        }
        // Paper contracts show the contract photo group and the bill-start row; other types reuse
        // the remark box for additional terms.
        if (usermess?.type.equals("纸质")) {
            findViewById<LinearLayout>(R.id.sign_htlayout).visibility = View.VISIBLE
            leasetype = 0
            findViewById<RelativeLayout>(R.id.sign_creattime).visibility = View.VISIBLE
        } else {
            leasetype = 1
            findViewById<TextView>(R.id.fdsign_marktv).text = "附加条款"
            findViewById<EditText>(R.id.sign_remark).hint = "请输入附加条款"
        }
        // Prefill path: every section below is written into the views exactly as a user would have
        // filled it, so submit reads it back the same way.
        if (isall) {
            alldata = intent.getSerializableExtra("itemdata") as FdLeaseBeanItem
            // Update of an existing lease: the dates are copied as stored. With a non-empty oldid
            // the start date and bill-start rows are locked, and the bill start is set to
            // rent_begin.
            if (isupdata) {
                if(!TextUtils.isEmpty(oldid)){
                    findViewById<LinearLayout>(R.id.sign_begindate).isEnabled=false
                    findViewById<RelativeLayout>(R.id.sign_creattime).isEnabled=false
                    findViewById<TextView>(R.id.sign_creattimetv).text = alldata!!.rent_begin
                }
                findViewById<TextView>(R.id.sign_begindate_tv).text = alldata!!.rent_begin
                findViewById<TextView>(R.id.sign_overtime_tv).text = alldata!!.rent_end
                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                cutnum=alldata!!.calcu_type
                // Regular billing keeps one period, so only the first entry of bills is read, for
                // rent, payment count and the optional rent-free window.
                if (alldata!!.calcu_type == 0) {
                    paytype = false
                    findViewById<AmountEditText>(R.id.monthmoney_edit).setText(alldata?.bills?.get(0)?.price.toString() + "")
                    // The "付" prefix is added so that submit's substring(1) gets back the number,
                    // for example "付3" → 3.
                    findViewById<TextView>(R.id.fdsign_paynumtv).text ="付"+ alldata?.bills?.get(0)?.pay4once
                    findViewById<TextView>(R.id.fdsign_paynumtv).setTextColor(Color.parseColor("#333333"))
                    // The rent-free window is restored only when both ends are stored; otherwise
                    // the placeholders stay and submit sends empty strings.
                    if (!TextUtils.isEmpty(alldata?.bills?.get(0)?.rentfree_start) && !TextUtils.isEmpty(alldata?.bills?.get(0)?.rentfree_end)) {
                        findViewById<TextView>(R.id.miss_begindate_tv).text = alldata?.bills?.get(0)?.rentfree_start
                        findViewById<TextView>(R.id.miss_overtime_tv).text = alldata?.bills?.get(0)?.rentfree_end
                        findViewById<TextView>(R.id.miss_begindate_tv).setTextColor(Color.parseColor("#333333"))
                        findViewById<TextView>(R.id.miss_overtime_tv).setTextColor(Color.parseColor("#333333"))
                    }
                } else if (alldata!!.calcu_type == 1) {
                    findViewById<TextView>(R.id.fdsign_type).text="自定义"
                    paytype = true
                    findViewById<LinearLayout>(R.id.recordone_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.bill_addView).visibility = View.VISIBLE
                    // additembill appends to the container, so child i is the row just built; its
                    // begin and end texts are then overwritten with the stored values.
                    for (i in 0 until alldata?.bills?.size!!) {
                        additembill()
                        val child = findViewById<LinearLayout>(R.id.bill_addView).getChildAt(i)
                        val bill_begin = child.findViewById<TextView>(R.id.bill_begindate_tv)
                        bill_begin.text = alldata?.bills?.get(i)?.start
                        bill_begin.setTextColor(Color.parseColor("#333333"))
                        val bill_end = child.findViewById<TextView>(R.id.bill_overtime_tv)
                        bill_end.text = alldata?.bills?.get(i)?.end
                        bill_end.setTextColor(Color.parseColor("#333333"))
                        val billmoney = child.findViewById<AmountEditText>(R.id.billmoney_edit)
                        billmoney.setText(
                            alldata?.bills?.get(i)?.price.toString() + ""
                        )
                        val billpay = child.findViewById<TextView>(R.id.bill_paytv)
                        billpay.text = "付"+ alldata?.bills?.get(i)?.pay4once
                        billpay.setTextColor(Color.parseColor("#333333"))
                        val billmun = child.findViewById<TextView>(R.id.bill_number)
                        // month_count is shown as stored in the row's term view.
                        billmun.text = alldata?.bills?.get(i)?.month_count
                        val billtv = child.findViewById<TextView>(R.id.bill_tv)
                        val billedit = child.findViewById<EditText>(R.id.bill_edit)
                        val billcode = child.findViewById<TextView>(R.id.billcode_tv)
                        // Rent-free fields are restored only when a value is stored; rentfree_type
                        // 2 and 3 pick the mode label.
                        if (!TextUtils.isEmpty(alldata?.bills?.get(i)?.rentfree_val)) {
                            when (alldata?.bills?.get(i)?.rentfree_type) {
                                2 -> billtv.text = "账期内"
                                3 -> billtv.text = "跟随账期"
                            }

                            // The last character is the unit code, the rest is the amount
                            val tip1 = alldata?.bills?.get(i)?.rentfree_val
                            // For example "15d" splits into "15" for the edit box and "d", which
                            // becomes "天"; "2m" gives "2" and "月", and "300a" gives "300" and "元".
                            val sub1=tip1?.substring(0, tip1.length - 1)
                            val sub=tip1?.substring(tip1.length - 1, tip1.length)
                            billedit.setText(sub1)
                            when(sub){
                                "m"->{
                                    billcode.text="月"
                                }
                                "d"->{
                                    billcode.text="天"
                                }
                                "a"->{
                                    billcode.text="元"
                                }
                            }
                        }
                    }
                }
            } else {
                // Renewal: the start date is fixed to the day after the old rent_end, and both the
                // start-date and bill-start rows are locked.
                findViewById<TextView>(R.id.sign_begindate_tv).text = Utils.dateAddMonth(alldata!!.rent_end, 0, 1)
                findViewById<LinearLayout>(R.id.sign_begindate).isEnabled=false
                findViewById<RelativeLayout>(R.id.sign_creattime).isEnabled=false
                findViewById<TextView>(R.id.sign_creattimetv).text = Utils.dateAddMonth(alldata!!.rent_end, 0, 1)
            }
            findViewById<TextView>(R.id.sign_begindate_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.sign_creattimetv).setTextColor(Color.parseColor("#333333"))
            // charge_type picks the payment-day option; changetype is set to the same value so
            // submit checks the matching text view.
            if (alldata!!.charge_type == 0) {
                changetype = 0
                findViewById<ImageView>(R.id.sigh_left).setImageResource(R.drawable.check_sexpre)
                findViewById<TextView>(R.id.sign_advancedtv).text =""+ alldata!!.charge_beforeday
            } else if (alldata!!.charge_type == 1) {
                changetype = 1
                findViewById<ImageView>(R.id.sigh_right).setImageResource(R.drawable.check_sexpre)
                findViewById<TextView>(R.id.sign_monthtv).text ="" +  alldata!!.charge_onmonthday
            } else if (alldata!!.charge_type == 2) {
                changetype = 2
                findViewById<ImageView>(R.id.sign_allsimg).setImageResource(R.drawable.check_sexpre)
                findViewById<TextView>(R.id.sign_allsmonthtv).text = ""+ alldata!!.charge_onmonthday
            }
            // Deposit amount; submit requires this box to be non-empty.
            findViewById<AmountEditText>(R.id.sign_yaedit).setText(alldata!!.mort_price.toString() + "")
            // Each stored one-off fee becomes an ll_addView row. The "true" tag marks the type as
            // chosen for getsuccessbill, and sign_billid holds the id that printData parses.
            if (alldata!!.other_bills != null && alldata!!.other_bills.size > 0) {
                for (k in 0 until alldata!!.other_bills.size) {
                    addViewItem()
                    val child = findViewById<LinearLayout>(R.id.ll_addView).getChildAt(k)
                    val billlayout = child.findViewById<TextView>(R.id.sign_billtv)
                    val billpricelayout = child.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                    val billremarkmun = child.findViewById<EditText>(R.id.sign_billremark_edit)
                    val billid = child.findViewById<TextView>(R.id.sign_billid)
                    billlayout.text = alldata!!.other_bills.get(k).bills_type_name
                    billlayout.setTextColor(Color.parseColor("#333333"))
                    billlayout.setTag("true")
                    billpricelayout.setText(alldata!!.other_bills.get(k).amount.toString() + "")
                    billremarkmun.setText(alldata!!.other_bills.get(k).remark)
                    billid.text = "" + alldata!!.other_bills.get(k).bills_type_id
                }
            }
            // Periodic fees are restored into ll_addViews the same way, and printDatas reads them
            // back.
            if (alldata!!.periodic_bills != null && alldata!!.periodic_bills.size > 0) {
                for (k in 0 until alldata!!.periodic_bills.size) {
                    addViewItems()
                    val child = findViewById<LinearLayout>(R.id.ll_addViews).getChildAt(k)
                    val billlayout = child.findViewById<TextView>(R.id.sign_billtv)
                    val billpricelayout = child.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                    val billremarkmun = child.findViewById<EditText>(R.id.sign_billremark_edit)
                    val billid = child.findViewById<TextView>(R.id.sign_billid)
                    billlayout.text = alldata!!.periodic_bills.get(k).bills_type_name
                    billlayout.setTextColor(Color.parseColor("#333333"))
                    billlayout.setTag("true")
                    billpricelayout.setText(alldata!!.periodic_bills.get(k).amount.toString() + "")
                    billremarkmun.setText( alldata!!.periodic_bills.get(k).remark)
                    billid.text = "" + alldata!!.periodic_bills.get(k).bills_type_id
                }
            }
            // Stored deed photos enter with the id as code and an empty imgpath, so the upload
            // chain sends their id without uploading again.
            if (alldata!!.deed_list != null && alldata!!.deed_list.size > 0) {
                for (ccc in 0 until alldata!!.deed_list.size) {
                    cqlistimg.add(PhotoAllBean(""+alldata!!.deed_list.get(ccc).id, alldata!!.deed_list.get(ccc).file_url, ""))
                }
            }
            // Voucher photos are restored the same way for the zp group.
            if (alldata!!.vouchers_list != null && alldata!!.vouchers_list.size > 0) {
                for (ccc in 0 until alldata!!.vouchers_list.size) {
                    zplistimg.add(PhotoAllBean(""+alldata!!.vouchers_list.get(ccc).id, alldata!!.vouchers_list.get(ccc).file_url, ""))
                }
            }
            // Lease photos are restored into htlistimg; they are shown only when htadapter exists,
            // that is for paper contracts.
            if (alldata!!.lease_images_list != null && alldata!!.lease_images_list.size > 0) {
                for (ccc in 0 until alldata!!.lease_images_list.size) {
                    htlistimg.add(PhotoAllBean(""+alldata!!.lease_images_list.get(ccc).id, alldata!!.lease_images_list.get(ccc).file_url, ""))
                }
            }
            if (!TextUtils.isEmpty(alldata!!.remark)) {
                findViewById<EditText>(R.id.sign_remark).setText(alldata!!.remark)
            }
            // Stored furniture counts as chosen when either list is present. Both lists are copied
            // into furPushBean so an unchanged form resubmits them, and student2 is handed to
            // FurnitureActivity on reopen.
            if (alldata!!.furniture_info != null && (alldata!!.furniture_info.r != null||alldata!!.furniture_info.c!=null)) {
                isfurnicheck = true
                student2=alldata!!.furniture_info
                if(alldata!!.furniture_info.c!=null&&alldata!!.furniture_info.c.size>0){
                    for (ccc in 0 until alldata!!.furniture_info.c.size) {
                        poppublic.add(student2!!.c[ccc])
                    }
                }
                furPushBean.c =poppublic
                if(alldata!!.furniture_info.r!=null&&alldata!!.furniture_info.r.size>0){
                    for (ccc in 0 until alldata!!.furniture_info.r.size) {
                        popprivate.add(student2!!.r[ccc])
                    }
                }
                furPushBean.r=popprivate
            } else {
                isfurnicheck = false
            }
            // Stored delivery entries go into listnet so they are resubmitted, and iswrite makes
            // them the initial data of the furniture screen.
            if (alldata!!.delivery != null && alldata!!.delivery.size > 0) {
                iswrite = true
                oldnetbean = alldata!!.delivery
                listnet.addAll(oldnetbean!!)
            } else {
                iswrite = false
            }
            // payment_type restores getmoneytype and decides which rows are visible: 1 shows name
            // and phone, 4 shows name, card number and bank, and 2, 3, 5 and 6 show name and
            // account.
            getmoneytype=alldata!!.payment_type
            when (alldata!!.payment_type) {
                1 -> {
                    findViewById<TextView>(R.id.sign_rece_typetv).text = "现金"
                    findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.fdsign_bankname).setText(alldata!!.payee_name)
                    findViewById<EditText>(R.id.fdsign_bankphone).setText(alldata!!.payee_phone)
                    findViewById<EditText>(R.id.fdsign_bankname).setTextColor(Color.parseColor("#333333"))
                    findViewById<EditText>(R.id.fdsign_bankphone).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.sign_rece_typetv).setTextColor(Color.parseColor("#333333"))
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE
                }
                2 -> {
                    findViewById<TextView>(R.id.sign_rece_typetv).text = "支付宝转账"
                    findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    findViewById<TextView>(R.id.sign_codeleft).text = "账号"
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.fdsign_bankcode).setText(alldata!!.payee_account)
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE
                    findViewById<EditText>(R.id.fdsign_bankname).setText(alldata!!.payee_name)
                    findViewById<EditText>(R.id.fdsign_bankname).setTextColor(Color.parseColor("#333333"))
                    findViewById<EditText>(R.id.fdsign_bankcode).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.sign_rece_typetv).setTextColor(Color.parseColor("#333333"))
                }
                3 -> {
                    findViewById<TextView>(R.id.sign_rece_typetv).text = "微信转账"
                    findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    findViewById<TextView>(R.id.sign_codeleft).text = "账号"
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.fdsign_bankcode).setText(alldata!!.payee_account)
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE
                    findViewById<EditText>(R.id.fdsign_bankname).setText(alldata!!.payee_name)
                    findViewById<EditText>(R.id.fdsign_bankname).setTextColor(Color.parseColor("#333333"))
                    findViewById<EditText>(R.id.fdsign_bankcode).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.sign_rece_typetv).setTextColor(Color.parseColor("#333333"))
                }
                4 -> {
                    findViewById<TextView>(R.id.sign_rece_typetv).text = "银行转账"
                    findViewById<TextView>(R.id.sign_nameleft).text = "持卡姓名"
                    findViewById<TextView>(R.id.sign_codeleft).text = "银行卡号"
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.fdsign_bankcode).setText(alldata!!.payee_account)
                    findViewById<EditText>(R.id.fdsign_bankname).setText(alldata!!.payee_name)
                    findViewById<TextView>(R.id.sign_banktv).text = alldata!!.payee_bank
                    findViewById<EditText>(R.id.fdsign_bankname).setTextColor(Color.parseColor("#333333"))
                    findViewById<EditText>(R.id.fdsign_bankcode).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.sign_rece_typetv).setTextColor(Color.parseColor("#333333"))
                }
                5 -> {
                    findViewById<TextView>(R.id.sign_rece_typetv).text = "Pos刷卡"
                    findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    findViewById<TextView>(R.id.sign_codeleft).text = "账号"
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.fdsign_bankcode).setText(alldata!!.payee_account)
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE
                    findViewById<EditText>(R.id.fdsign_bankname).setText(alldata!!.payee_name)
                    findViewById<EditText>(R.id.fdsign_bankname).setTextColor(Color.parseColor("#333333"))
                    findViewById<EditText>(R.id.fdsign_bankcode).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.sign_rece_typetv).setTextColor(Color.parseColor("#333333"))
                }
                6 -> {
                    findViewById<TextView>(R.id.sign_rece_typetv).text = "其他"
                    findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    findViewById<TextView>(R.id.sign_codeleft).text = "账号"
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.fdsign_bankcode).setText(alldata!!.payee_account)
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility = View.GONE
                    findViewById<EditText>(R.id.fdsign_bankname).setText(alldata!!.payee_name)
                    findViewById<EditText>(R.id.fdsign_bankname).setTextColor(Color.parseColor("#333333"))
                    findViewById<EditText>(R.id.fdsign_bankcode).setTextColor(Color.parseColor("#333333"))
                }
            }
            // A stored relation equal to the placeholder "请选择" is skipped, leaving the view as
            // laid out.
            if (!TextUtils.isEmpty( alldata!!.contact_relation)) {
                if(alldata!!.contact_relation=="请选择"){
                }else{
                    findViewById<TextView>(R.id.sign_urgenttv).text = alldata!!.contact_relation
                    findViewById<TextView>(R.id.sign_urgenttv).setTextColor(Color.parseColor("#333333"))
                }
            }
            if (!TextUtils.isEmpty( alldata!!.contact_name)) {
                findViewById<EditText>(R.id.sign_urgentname).setText(alldata!!.contact_name)
            }
            if (!TextUtils.isEmpty( alldata!!.contact_phone)) {
                findViewById<EditText>(R.id.sign_urgentphone).setText(alldata!!.contact_phone)
            }
        }
        // Runs after the prefill has filled cqlistimg, zplistimg and htlistimg.
        creatphoto()
        // Asynchronous; the fee-row pickers stay inert until this call has filled listone and
        // listtwo.
        gettypedata()

    }

    /**
     * Each group gets a three-column grid whose manager refuses vertical scrolling, so the grid
     * sizes to its items inside the page. Request codes 1000, 2000 and 3000 route picker results
     * back to the cq, zp and ht groups.
     */
    fun creatphoto() {
        adapter = PhotoAllAdapter(this,cqlistimg)
        findViewById<RecyclerView>(R.id.sign_cqrv).layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.sign_cqrv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        findViewById<RecyclerView>(R.id.sign_cqrv).adapter = adapter
        adapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto{
            override fun addsrc() {
                // Passing listphoto preselects the earlier local picks, so the result handled in
                // onActivityResult is the whole new selection rather than additions.
                pickFromFile(listphoto,1000)
            }

            override fun detele(pos: Int) {
                // The picker record matching the removed item's imgpath is dropped so the next
                // pick does not preselect it; server photos have an empty imgpath and leave
                // listphoto unchanged.
                for (i in 0 until listphoto.size) {
                    //compressPath路径
                    if (listphoto[i].compressPath.equals(cqlistimg[pos].imgpath)) {
                        listphoto.removeAt(i)
                        break
                    }
                }
                cqlistimg.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                val intent = Intent(this@FdSignActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                // The whole list goes to the preview together with the tapped position, so the
                // viewer can page through the group.
                intent.putExtra("images", cqlistimg as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                // Passing 0 for both animations opens the preview without a transition.
                overridePendingTransition(0, 0)
            }
        })

        zpadapter = PhotoAllAdapter(this,zplistimg)
        findViewById<RecyclerView>(R.id.sign_zprv).layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.sign_zprv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        findViewById<RecyclerView>(R.id.sign_zprv).adapter = zpadapter
        zpadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto{
            override fun addsrc() {
                pickFromFile(zplistphoto,2000)
            }

            override fun detele(pos: Int) {
                for (i in 0 until zplistphoto.size) {
                    if (zplistphoto[i].compressPath.equals(zplistimg[pos].imgpath)) {
                        zplistphoto.removeAt(i)
                        break
                    }
                }
                zplistimg.removeAt(pos)
                zpadapter?.notifyDataSetChanged()
            }

            override fun lookbig(pos: Int) {
                val intent = Intent(this@FdSignActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片预览")
                intent.putExtra("images", zplistimg as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        })
        // Contract photos exist only for paper contracts; other tenants never get a third grid or
        // a 3000 request.
        if (usermess?.type.equals("纸质")) {
            htadapter = PhotoAllAdapter(this,htlistimg)
            findViewById<RecyclerView>(R.id.sign_htrv).layoutManager = object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            findViewById<RecyclerView>(R.id.sign_htrv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
            findViewById<RecyclerView>(R.id.sign_htrv).adapter = htadapter
            htadapter?.setAddPhoot(object : PhotoAllAdapter.getAddphoto{
                override fun addsrc() {
                    pickFromFile(htlistphoto,3000)
                }

                override fun detele(pos: Int) {
                    for (i in 0 until htlistphoto.size) {
                        if (htlistphoto[i].compressPath.equals(htlistimg[pos].imgpath)) {
                            htlistphoto.removeAt(i)
                            break
                        }
                    }
                    htlistimg.removeAt(pos)
                    htadapter?.notifyDataSetChanged()
                }

                override fun lookbig(pos: Int) {
                    val intent = Intent(this@FdSignActivity, BigImageActivity::class.java)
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
     * Builds listone and listtwo in listtype's order so the picker's two indices also select the
     * matching child id in getshowtype. Failures are ignored, which leaves the lists empty and the
     * fee-type pickers closed.
     */
    private fun gettypedata() {
        RequestUtils.getpaytype(this, object : BaseObserver<List<TypeBean>>() {
            override fun onSuccess(result: List<TypeBean>) {
                listtype = result as MutableList<TypeBean>
                for (i in result.indices) {
                    listone.add(result[i].name)
                    val listitem = mutableListOf<String>()
                    // childs is read with !!, so every returned type must carry a child list.
                    for (i1 in result[i].childs!!.indices) {
                        listitem.add(result[i].childs!![i1].name)
                    }
                    listtwo.add(listitem)
                }
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
            }
        })
    }

    /**
     * 选择图片
     */
    private fun pickFromFile(listner:List<LocalMedia>,code:Int) {
        // Opens the library's gallery in multi-select mode with a camera entry, up to 9 images,
        // compressed JPEG output under Const.getImgPath(); the result arrives in onActivityResult
        // with the given request code.
        PictureSelector.create(this)
            .openGallery(1)//图片
            .imageSpanCount(4)
            .maxSelectNum(9)//最大选择图片数
            .selectionMode(PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true)
            .previewImage(true)
            .isCamera(true)
            .imageFormat(PictureMimeType.JPEG)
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
     * Only successful results with data are handled; 1000, 2000 and 3000 are photo groups, 4000
     * the bank name, and 5000 the furniture and delivery selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK&&data!=null) {
            when (requestCode) {
                // A furniture result replaces all prefilled state: ischeck turns on and both
                // prefill flags turn off, so the next FurnitureActivity launch sends these lists
                // instead.
                5000 -> {
                    ischeck = true
                    isfurnicheck = false
                    iswrite = false
                    poppublic.clear()
                    popprivate.clear()
                    listnet.clear()
                    publicX = (data.getSerializableExtra("public") as List<FurniBean.PublicBean>).toMutableList()
                    privateX = (data.getSerializableExtra("private") as List<FurniBean.PrivateBean>).toMutableList()
                    netbean = (data.getSerializableExtra("netbean") as List<WriNetBean>).toMutableList()
                    for (i in 0 until netbean.size) {
                        // Delivery entries with an empty v are dropped before submit.
                        if (!TextUtils.isEmpty(netbean[i].v)) {
                            listnet.add(netbean[i])
                        }
                    }
                    for (i in 0 until publicX.size) {
                        // Only items whose count parses to more than zero are kept; for example
                        // "0" is dropped and "2" is kept.
                        if (!TextUtils.isEmpty(publicX[i].c) && publicX[i].c.toInt() > 0) {
                            poppublic.add(publicX[i])
                        }
                    }
                    furPushBean?.c = poppublic
                    for (i in 0 until privateX.size) {
                        if (!TextUtils.isEmpty(privateX[i].c) && privateX[i].c.toInt() > 0) {
                            popprivate.add(privateX[i])
                        }
                        furPushBean?.r = popprivate
                    }
                }
                // BankSortActivity returns the chosen bank as "data_return"; submit requires this
                // text for payment method 4.
                4000->{
                    val backStr:String? = data.getStringExtra("data_return")
                    findViewById<TextView>(R.id.sign_banktv).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.sign_banktv).text = backStr
                }
                // Local entries (non-empty imgpath) are removed and server photos kept, then every
                // returned selection is appended. Because the picker was preselected with
                // listphoto, this gives no duplicates: 2 server and 3 local photos, with 2 local
                // kept and 1 added, become 2 server plus 3 local.
                1000->{
                    //返回
                    listphoto.clear() //需要需要把原来的清空再添加
                    val iterator = cqlistimg.iterator()
                    while (iterator.hasNext()) {
                        if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                            iterator.remove()
                        }
                    }
                    val selectlistphoto = PictureSelector.obtainMultipleResult(data)
                    listphoto.addAll(selectlistphoto)
                    for (i in 0 until selectlistphoto.size) {
                        cqlistimg.add(PhotoAllBean("", "", selectlistphoto[i].compressPath))
                    }
                    adapter?.notifyDataSetChanged()
                }
                // Same replacement for the zp group and its picker records.
                2000->{
                    //返回
                    zplistphoto.clear() //需要需要把原来的清空再添加
                    val iterator = zplistimg.iterator()
                    while (iterator.hasNext()) {
                        if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                            iterator.remove()
                        }
                    }
                    val selectlistphoto = PictureSelector.obtainMultipleResult(data)
                    zplistphoto.addAll(selectlistphoto)
                    for (i in 0 until selectlistphoto.size) {
                        zplistimg.add(PhotoAllBean("", "", selectlistphoto[i].compressPath))
                    }
                    zpadapter?.notifyDataSetChanged()
                }
                // Same replacement for the ht group, reachable only for paper contracts.
                3000->{
                    //返回
                    htlistphoto.clear() //需要需要把原来的清空再添加
                    val iterator = htlistimg.iterator()
                    while (iterator.hasNext()) {
                        if (!TextUtils.isEmpty(iterator.next().imgpath)) {
                            iterator.remove()
                        }
                    }
                    val selectlistphoto = PictureSelector.obtainMultipleResult(data)
                    htlistphoto.addAll(selectlistphoto)
                    for (i in 0 until selectlistphoto.size) {
                        htlistimg.add(PhotoAllBean("", "", selectlistphoto[i].compressPath))
                    }
                    htadapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Preset term grid for the whole lease. A tap needs a chosen start date, writes the fixed term
     * text, derives the end date and highlights the tapped preset.
     */
    fun creattime() {
        timeAdapter = SerchTimeAdapter(this, serchtimelist, true)
        findViewById<RecyclerView>(R.id.fdsing_timerv).layoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.fdsing_timerv).addItemDecoration(DisplayHorUtilst.SpacesItemDecoration())
        findViewById<RecyclerView>(R.id.fdsing_timerv).adapter = timeAdapter
        timeAdapter?.setOnItemClick(object : SerchTimeAdapter.getOnItemClick {
            override fun success(position: Int) {
                val butime = findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                // "开始日期" is the unset placeholder; the callback stops here before any date
                // arithmetic.
                if (butime == "开始日期") {
                    showToast("请先选择开始日期")
                } else {
                    var eidttime = ""
                    val beginDate = findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                    /*月末日期被截断时保留相加结果，否则结束日期再减一天*/
                    when (position) {
                        // 12 months. For example a start of 2021-03-15 gives 2022-03-15, and one
                        // day is taken off for 2022-03-14, so the term covers exactly one year.
                        0 -> {
                            findViewById<TextView>(R.id.fdsign_number).text = "共1年0月0天"
                            try {
                                eidttime = Utils.dateAddMonth(beginDate, 12, 0)
                                // The substrings read month (5 to 7) and day (8 to 10) from a
                                // yyyy-MM-dd text; a result on 02-28 from a start day other than
                                // 28 is used as the end without the usual minus one day.
                                if (eidttime.substring(5, 7) == "02" && eidttime.substring(8, 10) == "28" && beginDate.substring(
                                        8,
                                        10
                                    ) != "28"
                                ) {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                } else {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    // A start on day 31 whose sum no longer ends on 31 is also
                                    // kept as is; every other sum loses one day through
                                    // dateAddMonth(eidttime, 0, -1).
                                    if (beginDate.substring(8, 10) == "31" && eidttime.substring(
                                            8,
                                            10
                                        ) != "31"
                                    ) {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                    } else {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text =
                                            Utils.dateAddMonth(eidttime, 0, -1)
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Same rule with 24 months: a start of 2021-03-15 ends on 2023-03-14.
                        1 -> {
                            findViewById<TextView>(R.id.fdsign_number).text = "共2年0月0天"
                            try {
                                eidttime = Utils.dateAddMonth(beginDate, 24, 0)
                                if (eidttime.substring(5, 7) == "02" && eidttime.substring(8, 10) == "28" && beginDate.substring(
                                        8,
                                        10
                                    ) != "28"
                                ) {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                } else {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    if (beginDate.substring(8, 10) == "31" && eidttime.substring(
                                            8,
                                            10
                                        ) != "31"
                                    ) {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                    } else {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text =
                                            Utils.dateAddMonth(eidttime, 0, -1)
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Same rule with 36 months: a start of 2021-03-15 ends on 2024-03-14.
                        2 -> {
                            findViewById<TextView>(R.id.fdsign_number).text = "共3年0月0天"
                            try {
                                eidttime = Utils.dateAddMonth(beginDate, 36, 0)
                                if (eidttime.substring(5, 7) == "02" && eidttime.substring(8, 10) == "28" && beginDate.substring(
                                        8,
                                        10
                                    ) != "28"
                                ) {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                } else {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    if (beginDate.substring(8, 10) == "31" && eidttime.substring(
                                            8,
                                            10
                                        ) != "31"
                                    ) {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                    } else {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text =
                                            Utils.dateAddMonth(eidttime, 0, -1)
                                    }

                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Same rule with 60 months: a start of 2021-03-15 ends on 2026-03-14.
                        3 -> {
                            findViewById<TextView>(R.id.fdsign_number).text = "共5年0月0天"
                            try {
                                eidttime = Utils.dateAddMonth(beginDate, 60, 0)
                                if (eidttime.substring(5, 7) == "02" && eidttime.substring(8, 10) == "28" && beginDate.substring(
                                        8,
                                        10
                                    ) != "28"
                                ) {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                } else {
                                    findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                                    if (beginDate.substring(8, 10) == "31" && eidttime.substring(
                                            8,
                                            10
                                        ) != "31"
                                    ) {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text = eidttime
                                    } else {
                                        findViewById<TextView>(R.id.sign_overtime_tv).text =
                                            Utils.dateAddMonth(eidttime, 0, -1)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Marks the tapped preset; the date pickers later move the selection to 10 so
                    // that no preset stays highlighted after a manual date.
                    timeAdapter?.selectedItemPosition(position)
                    timeAdapter?.notifyDataSetChanged()
                }
            }
        })
    }

    /** * * 计算时间间隔 * */
    fun counttime(begintime: String, overtime: String, isbill: Boolean, view: TextView) {
        // The end date is moved one day forward before measuring, so the term counts both ends:
        // 2021-03-15 to 2022-03-14 becomes 2021-03-15 to 2022-03-15, which gives Period 1 year 0
        // months 0 days.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val bdate: Date = sdf.parse(begintime, ParsePosition(0))
        val edate: Date = sdf.parse(Utils.dateAddMonth(overtime, 0, 1), ParsePosition(0))
        val zoneId: ZoneId = ZoneId.systemDefault()
        val startDate: LocalDate = bdate.toInstant().atZone(zoneId).toLocalDate()
        val endDate: LocalDate = edate.toInstant().atZone(zoneId).toLocalDate()
        val peroid: Period = Period.between(startDate, endDate)
        // With isbill true the text goes to the passed view, for a custom bill row; otherwise the
        // passed view is ignored and fdsign_number gets the lease term.
        if(isbill){
            view.text="共" + peroid.years + "年" + peroid.months+"月"+peroid.days+"天"
        }else{
            findViewById<TextView>(R.id.fdsign_number).text="共" + peroid.years+"年" + peroid.months+"月"+peroid.days+"天"
        }
    }

    // Click handling for the sign form, which opens pickers and the type popup and starts the submit flow.
    override fun onClick(view: View?) {
        // Each branch compares the clicked view with a fresh findViewById result, so only controls
        // registered in initView arrive here and the first matching branch wins.
        when (view) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            // Lease start and end use showdata, which also keeps the term text and the custom rows
            // in step.
            findViewById<LinearLayout>(R.id.sign_begindate) -> {
                val tv=findViewById<TextView>(R.id.sign_begindate_tv)
                showdata(tv,"租约开始日期")
            }
            findViewById<LinearLayout>(R.id.sign_overdate) -> {
                val tv=findViewById<TextView>(R.id.sign_overtime_tv)
                showdata(tv,"租约结束日期")
            }
            // Rent-free window of the regular bill; showdatamiss only orders the two dates and
            // does no term count.
            findViewById<LinearLayout>(R.id.miss_begindate) -> {
                val tv=findViewById<TextView>(R.id.miss_begindate_tv)
                showdatamiss(tv,"租约开始日期")
            }
            findViewById<LinearLayout>(R.id.miss_overdate) -> {
                val tv=findViewById<TextView>(R.id.miss_overtime_tv)
                showdatamiss(tv,"租约结束日期")
            }
            // The layout is inflated on each tap, but only the first inflation becomes the popup
            // content, and recordone and recordrent keep pointing into it.
            findViewById<TextView>(R.id.fdsign_type)-> {
                val view = LayoutInflater.from(this).inflate(R.layout.sign_type_layout, null, false)
                if (moneywindow==null) {
                    recordone=view.findViewById(R.id.record_one)
                    recordrent=view.findViewById(R.id.record_rent)
                    // A focusable popup with a transparent background, so taps outside it dismiss
                    // it.
                    moneywindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true).apply { this.isOutsideTouchable=true }
                    moneywindow?.isTouchable = true
                    moneywindow?.isFocusable = true
                    moneywindow?.setBackgroundDrawable(ColorDrawable(0))
                    // 设置弹出的动画效果
                    moneywindow?.animationStyle=R.style.pop_anim
                    moneywindow?.showAsDropDown(findViewById<TextView>(R.id.fdsign_type), -30, 0)
                }else{
                    moneywindow?.showAsDropDown(findViewById<TextView>(R.id.fdsign_type), -30, 0)
                }

                // Regular mode: the custom rows are only hidden, not removed, and submit ignores
                // them because printDatabill runs only when paytype is true.
                recordone?.setOnClickListener {
                    moneywindow?.dismiss()
                    val type=findViewById<TextView>(R.id.fdsign_type)
                    type.text="常规"
                    cutnum=0
                    paytype=false
                    val layone=findViewById<LinearLayout>(R.id.recordone_layout)
                    layone.visibility=View.VISIBLE
                    val laybill=findViewById<LinearLayout>(R.id.bill_addView)
                    laybill.visibility=View.GONE
                }

                // Custom mode needs both lease dates, because the first row's begin date comes
                // from the lease start and coverday checks the last row against the lease end.
                recordrent?.setOnClickListener {
                    moneywindow?.dismiss()
                //先判断开始日期和结束日期
                    val begintime=findViewById<TextView>(R.id.sign_begindate_tv)
                    val endtime=findViewById<TextView>(R.id.sign_overtime_tv)
                    if(begintime.text.toString()=="开始日期" || endtime.text.toString()=="结束日期"){
                        showToast("请先完善租约起始时间")
                       return@setOnClickListener
                    }
                    val type=findViewById<TextView>(R.id.fdsign_type)
                    type.text="自定义"
                    cutnum=1
                    paytype=true
                    val layone=findViewById<LinearLayout>(R.id.recordone_layout)
                    layone.visibility=View.GONE
                    val laybill=findViewById<LinearLayout>(R.id.bill_addView)
                    laybill.visibility=View.VISIBLE
                    // The first switch to custom builds one row; later switches keep the rows
                    // already there.
                    if (laybill.childCount == 0) {
                        //为0就添加一条数据
                        additembill()
                    }
                }
            }
            // Each payment-day option marks its own icon and resets the other two texts to "-", so
            // submit checks only the text of the active option. Utils.settitle then fills
            // sign_advancedtv from pledgedate.
            findViewById<LinearLayout>(R.id.sing_leftlayout)->{
                val left=findViewById<ImageView>(R.id.sigh_left)
                left.setImageResource(R.drawable.check_sexpre)
                val right=findViewById<ImageView>(R.id.sigh_right)
                right.setImageResource(R.drawable.check_sexnor)
                val allimg=findViewById<ImageView>(R.id.sign_allsimg)
                allimg.setImageResource(R.drawable.check_sexnor)
                val monthtv=findViewById<TextView>(R.id.sign_monthtv)
                monthtv.text="-"
                val allmonthtv=findViewById<TextView>(R.id.sign_allsmonthtv)
                allmonthtv.text="-"
                changetype=0
                Utils.settitle(findViewById<TextView>(R.id.sign_advancedtv),"提前还款天数",pledgedate,this,"天")
            }
            // Option 1: day of the month from pledgelist, written into sign_monthtv; submit parses
            // that text with toInt.
            findViewById<LinearLayout>(R.id.sing_rightlayout)-> {
                val left=findViewById<ImageView>(R.id.sigh_left)
                left.setImageResource(R.drawable.check_sexnor)
                val right=findViewById<ImageView>(R.id.sigh_right)
                right.setImageResource(R.drawable.check_sexpre)
                val allimg=findViewById<ImageView>(R.id.sign_allsimg)
                allimg.setImageResource(R.drawable.check_sexnor)
                val left2tv=findViewById<TextView>(R.id.sign_advancedtv)
                left2tv.text="-"
                val allmonthtv=findViewById<TextView>(R.id.sign_allsmonthtv)
                allmonthtv.text="-"
                changetype=1
                Utils.settitle(findViewById<TextView>(R.id.sign_monthtv),"每月还款日期",pledgelist,this,"号")
            }

            // Option 2 uses the same day list as option 1 but writes into sign_allsmonthtv.
            findViewById<LinearLayout>(R.id.sing_allslayout)-> {
                val left=findViewById<ImageView>(R.id.sigh_left)
                left.setImageResource(R.drawable.check_sexnor)
                val right=findViewById<ImageView>(R.id.sigh_right)
                right.setImageResource(R.drawable.check_sexnor)
                val allimg=findViewById<ImageView>(R.id.sign_allsimg)
                allimg.setImageResource(R.drawable.check_sexpre)
                val left2tv=findViewById<TextView>(R.id.sign_advancedtv)
                left2tv.text="-"
                val monthtv=findViewById<TextView>(R.id.sign_monthtv)
                monthtv.text="-"
                changetype=2
                Utils.settitle(findViewById<TextView>(R.id.sign_allsmonthtv),"每月还款日期",pledgelist,this,"号")
            }
            // A new fee row is added only when the container is empty or its last row passes
            // getsuccessbill, so at most the newest row can be incomplete.
            findViewById<TextView>(R.id.addmoney_tv)->{
                val laymoney=findViewById<LinearLayout>(R.id.ll_addView)
                if (laymoney.childCount == 0) {
                    //为0就添加一条数据
                    addViewItem()
                }else{
                   if(getsuccessbill(findViewById(R.id.ll_addView))){
                       addViewItem()
                   }
                }
            }
            // Same rule for the periodic fee container.
            findViewById<TextView>(R.id.addperiod_tv)->{
                val laymoney=findViewById<LinearLayout>(R.id.ll_addViews)
                if ( laymoney.childCount == 0) {
                    //为0就添加一条数据
                    addViewItems()
                }else{
                if(getsuccessbill(findViewById(R.id.ll_addViews))){
                    addViewItems()
                }
                }
            }
            findViewById<RelativeLayout>(R.id.fdsign_paynum)-> {
                Utils.settitle(findViewById<TextView>(R.id.fdsign_paynumtv),"付款方式",paylist,this,"")
            }
            // Bill-start choices come from CalendarUtil.queryData over the lease dates, so both
            // must be set first.
            findViewById<RelativeLayout>(R.id.sign_creattime)-> {
                val begintime=findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                val endtime=findViewById<TextView>(R.id.sign_overtime_tv).text.toString()
                if(begintime=="开始日期" || endtime=="结束日期"){
                    showToast("请先完善租约起止日期")
                   return
                }
                val querylist = CalendarUtil.queryData(begintime, endtime)
                Utils.settitle(findViewById<TextView>(R.id.sign_creattimetv),"账单起始",querylist,this,"")
            }
            findViewById<RelativeLayout>(R.id.sign_rece_type) -> settitle()
            findViewById<RelativeLayout>(R.id.sign_banklayout)->{
                startActivityForResult(Intent(this, BankSortActivity::class.java), 4000)
            }
            findViewById<RelativeLayout>(R.id.sign_urgentlayout)-> {
                Utils.settitle(findViewById<TextView>(R.id.sign_urgenttv),"与本人关系",codelist,this,"")
            }
            // What FurnitureActivity gets depends on the flags: iswrite sends the stored delivery
            // list, isfurnicheck the stored furniture, and ischeck the lists from the last 5000
            // result.
            findViewById<RelativeLayout>(R.id.sign_furlayout)->{
             val furnituretype= Intent(this, FurnitureActivity::class.java)
                furnituretype.putExtra("isstatus",true)
                furnituretype.putExtra("ischecks",ischeck)
              furnituretype.putExtra("isfurnicheck",isfurnicheck)
                furnituretype.putExtra("houseid",house?.id)
                furnituretype.putExtra("iswrite",iswrite)
                if(iswrite){
                    furnituretype.putExtra("writedata", oldnetbean as Serializable)
                }
                if(isfurnicheck){
                    furnituretype.putExtra("ishasfui", student2 as Serializable?)
                }
                if(ischeck){
                    furnituretype.putExtra("netbean", netbean as Serializable)
                    furnituretype.putExtra("publics", publicX as Serializable)
                    furnituretype.putExtra("privates", privateX as Serializable)
                }
                startActivityForResult(furnituretype,5000)
            }
            //提交
            findViewById<TextView>(R.id.fdsign_success)->{

                // Checks run in this order: lease dates, payment-day option, regular amount and
                // payment count, custom rows, paper bill start, deposit. Each failure shows a
                // toast and returns before the progress dialog appears.
                val begintime=findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                val endtime=findViewById<TextView>(R.id.sign_overtime_tv).text.toString()
                if(begintime=="开始日期" || endtime=="结束日期"){
                    showToast("请完善租约起始时间")
                    return
                }
                // changetype still 10 means no payment-day option was picked, which is handled by
                // the final else.
                if (changetype != 10) {
                    if (changetype == 0) {
                        val sign_advancedtv = findViewById<TextView>(R.id.sign_advancedtv)
                        if (sign_advancedtv.text.toString() == "-") {
                            showToast("请选择付款日")
                            return
                        }

                    }
                    if (changetype == 1) {
                        val sign_monthtv = findViewById<TextView>(R.id.sign_monthtv)
                        if (sign_monthtv.text.toString() == "-") {
                            showToast("请选择付款日")
                            return
                        }
                    }
                    if (changetype == 2) {
                        val sign_allsmonthtv = findViewById<TextView>(R.id.sign_allsmonthtv)
                        if (sign_allsmonthtv.text.toString() == "-") {
                            showToast("请选择付款日")
                            return
                        }
                    }
                    //如果是自定义就不判断账单计算方式
                    if(!paytype){
                        val length2 = findViewById<AmountEditText>(R.id.monthmoney_edit)
                        if(TextUtils.isEmpty(length2.text.toString())) {
                            showToast("请完善账单计算方式")
                            return
                        }
                        val paynumtv = findViewById<TextView>(R.id.fdsign_paynumtv)
                        if(paynumtv.text.toString()=="请选择付款方式"){
                            showToast("请完善账单计算方式")
                            return
                        }

                    }

                    // coverday fails in two ways, and isshowmess, set inside it, tells a
                    // mismatched last end date from an incomplete last row.
                    if(paytype) {
                        if (!coverday()) {
                            if (isshowmess) {
                                Toast.makeText(
                                    this,
                                    "最后一条账期的结束日期应与租约结束日期一致",
                                    Toast.LENGTH_LONG
                                ).show()
                                return
                            } else {
                                Toast.makeText(this, "自定义账期不完整,请检查", Toast.LENGTH_LONG)
                                    .show()
                                return
                            }
                        }
                    }
                    // The bill start is required only for paper contracts, where its row is
                    // visible.
                    if(usermess?.type.equals("纸质")){
                        val sign_creattimetv = findViewById<TextView>(R.id.sign_creattimetv)
                        if(sign_creattimetv.text.toString().equals("请选择账单起始时间")){
                            showToast("请选择账单起始时间")
                            return
                        }
                    }
                    val length = findViewById<AmountEditText>(R.id.sign_yaedit)
                    if(TextUtils.isEmpty(length.text.toString())) {
                        showToast("请输入押金金额")
                        return
                    }
                    // The upload counters and id strings are cleared here, so a submit after a
                    // failed upload starts every group from index 0 with empty strings.
                    zjnumber = 0
                    zjphoto = ""
                    cqnumber = 0
                    cqphoto = ""
                    pznumber = 0
                    pzphoto = ""
                    htnumber = 0
                    htphoto = ""

                    // Fields that do not belong to the chosen method are cleared. If its required
                    // fields are empty they are cleared too and getmoneytype falls to 0; for
                    // example bank transfer with no bank chosen is sent as 0 with blank details.
                    when(getmoneytype){

                        // No method chosen: all payee fields are blanked so no leftover text is
                        // sent.
                        0->{
                            val sign_bankcode = findViewById<EditText>(R.id.fdsign_bankcode)
                            sign_bankcode.text.clear()
                            val sign_bankname = findViewById<EditText>(R.id.fdsign_bankname)
                            sign_bankname.text.clear()
                            val sign_bankphone = findViewById<EditText>(R.id.fdsign_bankphone)
                            sign_bankphone.text.clear()
                            val sign_banktv = findViewById<TextView>(R.id.sign_banktv)
                            sign_banktv.text = ""
                        }

                        // Cash needs both name and phone; it never uses an account or a bank.
                        1->{
                            val sign_bankname = findViewById<EditText>(R.id.fdsign_bankname)
                            val sign_bankphone = findViewById<EditText>(R.id.fdsign_bankphone)

                            if (TextUtils.isEmpty(sign_bankname.text.toString()) || TextUtils.isEmpty(
                                    sign_bankphone.text.toString()
                                )
                            ) {
                                sign_bankname.text.clear()
                                sign_bankphone.text.clear()
                                getmoneytype = 0

                            }
                            val sign_bankcode = findViewById<EditText>(R.id.fdsign_bankcode)
                            sign_bankcode.text.clear()
                            val sign_banktv = findViewById<TextView>(R.id.sign_banktv)
                            sign_banktv.text = ""
                        }

                        2->{
                            val sign_bankname = findViewById<EditText>(R.id.fdsign_bankname)
                            val sign_bankcode = findViewById<EditText>(R.id.fdsign_bankcode)
                            if (TextUtils.isEmpty(sign_bankcode.text.toString()) || TextUtils.isEmpty(
                                    sign_bankname.text.toString()
                                )
                            ) {
                                sign_bankname.text.clear()
                                sign_bankcode.text.clear()
                                getmoneytype = 0

                            }
                            val sign_bankphone = findViewById<EditText>(R.id.fdsign_bankphone)
                            sign_bankphone.text.clear()
                            val sign_banktv = findViewById<TextView>(R.id.sign_banktv)
                            sign_banktv.text = ""
                        }
                        3->{
                          val sign_bankname = findViewById<EditText>(R.id.fdsign_bankname)
                            val sign_bankcode = findViewById<EditText>(R.id.fdsign_bankcode)
                            if (TextUtils.isEmpty(sign_bankcode.text.toString()) || TextUtils.isEmpty(
                                    sign_bankname.text.toString()
                                )
                            ) {
                                sign_bankname.text.clear()
                                sign_bankcode.text.clear()
                                getmoneytype = 0

                            }
                          val sign_bankphone = findViewById<EditText>(R.id.fdsign_bankphone)
                            sign_bankphone.text.clear()
                          val sign_banktv = findViewById<TextView>(R.id.sign_banktv)
                            sign_banktv.text = ""
                        }
                        // Bank transfer needs the card number, the holder name and the bank from
                        // BankSortActivity; the phone is always cleared.
                        4->{
                            val sign_bankname = findViewById<EditText>(R.id.fdsign_bankname)
                            val sign_bankcode = findViewById<EditText>(R.id.fdsign_bankcode)
                            val sign_banktv = findViewById<TextView>(R.id.sign_banktv)
                            if (TextUtils.isEmpty(sign_bankcode.text.toString()) || TextUtils.isEmpty(
                                    sign_bankname.text.toString()
                                ) || TextUtils.isEmpty(
                                    sign_banktv.text.toString()
                                )
                            ) {
                                sign_bankname.text.clear()
                                sign_bankcode.text.clear()
                                sign_banktv.text=""
                                getmoneytype = 0
                            }
                            val sign_bankphone = findViewById<EditText>(R.id.fdsign_bankphone)
                            sign_bankphone.text.clear()
                        }

                        5->{
                            val sign_bankname = findViewById<EditText>(R.id.fdsign_bankname)
                            val sign_bankcode = findViewById<EditText>(R.id.fdsign_bankcode)
                            if (TextUtils.isEmpty(sign_bankcode.text.toString()) || TextUtils.isEmpty(
                                    sign_bankname.text.toString()
                                )
                            ) {
                                sign_bankname.text.clear()
                                sign_bankcode.text.clear()
                                getmoneytype = 0
                            }
                       val sign_bankphone = findViewById<EditText>(R.id.fdsign_bankphone)
                            sign_bankphone.text.clear()
                       val sign_banktv = findViewById<TextView>(R.id.sign_banktv)
                            sign_banktv.text = ""
                        }

                        6->{
                            val sign_bankname = findViewById<EditText>(R.id.fdsign_bankname)
                            val sign_bankcode = findViewById<EditText>(R.id.fdsign_bankcode)
                            if (TextUtils.isEmpty(sign_bankcode.text.toString()) || TextUtils.isEmpty(
                                    sign_bankname.text.toString()
                                )
                            ) {
                                sign_bankname.text.clear()
                                sign_bankcode.text.clear()
                                getmoneytype = 0
                            }
                            val sign_bankphone = findViewById<EditText>(R.id.fdsign_bankphone)
                            sign_bankphone.text.clear()
                            val sign_banktv = findViewById<TextView>(R.id.sign_banktv)
                            sign_banktv.text = ""
                        }

                    }


                    // Created once and reused; it is dismissed only by pushdata's callbacks or by
                    // an upload failure.
                    if (dialog == null) {
                        dialog = LoadProgressDialog(this, "提交中...")
                        dialog?.show()
                    } else {
                        dialog?.show()
                    }
                    //如果自定义账单
                    if(paytype){
                        printDatabill()
                    }else{
                        fdlistbill.clear()
                        val paytv = findViewById<TextView>(R.id.fdsign_paynumtv).text.toString()
                        // For example "付3" gives 3; the text has already been checked against the
                        // placeholder above.
                        val paytypenum=paytv.substring(1).toInt()
                        var missbegin=""
                        var missover=""
                        // The rent-free window is sent only when both ends are set; otherwise both
                        // are empty strings.
                        if (findViewById<TextView>(R.id.miss_begindate_tv).text.toString() != "开始日期") {
                            if (findViewById<TextView>(R.id.miss_overtime_tv).text.toString() != "结束日期") {
                                missbegin = findViewById<TextView>(R.id.miss_begindate_tv).text.toString()
                                missover = findViewById<TextView>(R.id.miss_overtime_tv).text.toString()
                            }
                        }
                        //如果是常规账单
                        fdlistbill.add(
                            FdBillBean(
                                findViewById<TextView>(R.id.sign_begindate_tv).text.toString(),
                                findViewById<TextView>(R.id.sign_overtime_tv).text.toString(),
                                findViewById<AmountEditText>(R.id.monthmoney_edit).text.toString(),
                                paytypenum, 0,  "",  missbegin,  missover
                            )
                        )
                    }


                    //判断紧急联系人的关联关系
                    jjtype = if( findViewById<TextView>(R.id.sign_urgenttv).text.toString()=="请选择"){
                        ""
                    }else{
                        findViewById<TextView>(R.id.sign_urgenttv).text.toString()
                    }
                    //判断租金支出的时间
                    when (changetype) {
                        0 -> {
                            changnum = findViewById<TextView>(R.id.sign_advancedtv).text.toString().toInt()
                        }
                        1 -> {
                            changmonum = findViewById<TextView>(R.id.sign_monthtv).text.toString().toInt()
                        }
                        2 -> {
                            changmonum = findViewById<TextView>(R.id.sign_allsmonthtv).text.toString().toInt()
                        }
                        else -> {
                        }
                    }
                    // Both fee lists are rebuilt now, before the asynchronous upload chain, so
                    // later edits to the fee rows do not reach this request.
                    printData()
                    printDatas()
                    // The chain starts at the first non-empty photo group; each group passes on to
                    // the next non-empty one, and pushdata runs after the last.
                    if (zjlistimg.size > 0) {
                        getpushzj()
                    } else {
                        if (cqlistimg.size > 0) {
                            getpushcq()
                        } else {
                            if (zplistimg.size > 0) {
                                getpushpz()
                            } else {
                                if (htlistimg.size > 0) {
                                    getpushht()
                                } else {
                                    pushdata()
                                }
                            }
                        }
                    }
                } else {
                    showToast("请选择付款日")
                }
            }
        }
    }

    // Sends the lease form as an update, a renewal or a new signing
    fun pushdata(){
        // The bill periods, furniture, both fee lists and delivery entries go out as JSON strings;
        // all other values are read straight from the views at call time.
        val gson=Gson()
        // The three requests share most arguments. An update adds oldid and the lease id, a
        // renewal adds only the lease id, and a new signing adds neither.
        if (isall){
            if (isupdata) {
                //修改续租信息
                RequestUtils.fdupdatalease(this, object : BaseObserver<Any?>() {
                    override fun onSuccess(o: Any?) {
                        showToast("修改成功")
                        dialog?.dismiss()
                        var intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    // On failure only the dialog closes; the form keeps its values, and the next
                    // submit reruns the uploads from the start.
                    override fun onFailure(e: Throwable, errorMsg: String?) {
                        showToast(errorMsg)
                        dialog?.dismiss()
                    }

                }, house?.id.toString(), leasetype, usermess?.username, usermess?.phone, usermess?.sex,
                    usermess?.state, usermess?.papertype, usermess?.papercode, usermess?.address, zjphoto, jjtype,
                    findViewById<EditText>(R.id.sign_urgentname).text.toString(), findViewById<EditText>(R.id.sign_urgentphone).text.toString(), findViewById<TextView>(R.id.sign_begindate_tv).text.toString(),
                    findViewById<TextView>(R.id.sign_overtime_tv).text.toString(), findViewById<AmountEditText>(R.id.sign_yaedit).text.toString(), gson.toJson(fdlistbill),
                    gson.toJson(furPushBean), cqphoto, pzphoto, findViewById<EditText>(R.id.sign_remark).text.toString(), htphoto, MyApplition.citydata.cityid.toString(),
                    changetype,changnum, changmonum,gson.toJson(listbill),gson.toJson(listbills),
                    findViewById<TextView>(R.id.sign_creattimetv).text.toString(),getmoneytype,findViewById<EditText>(R.id.fdsign_bankcode).text.toString(),
                    findViewById<EditText>(R.id.fdsign_bankname).text.toString(),findViewById<EditText>(R.id.fdsign_bankphone).text.toString(),findViewById<TextView>(R.id.sign_banktv).text.toString()
                ,oldid,alldata?.id.toString(),gson.toJson(listnet),cutnum)
            }else{
                //新签约续租
                RequestUtils.fdgolease(this, object : BaseObserver<Any?>() {
                    override fun onSuccess(o: Any?) {
                        showToast("续租成功")
                        dialog?.dismiss()
                        var intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable, errorMsg: String?) {
                        showToast(errorMsg)
                        dialog?.dismiss()
                    }

                }, house?.id.toString(), leasetype, usermess?.username, usermess?.phone, usermess?.sex,
                    usermess?.state, usermess?.papertype, usermess?.papercode, usermess?.address, zjphoto, jjtype,
                    findViewById<EditText>(R.id.sign_urgentname).text.toString(), findViewById<EditText>(R.id.sign_urgentphone).text.toString(), findViewById<TextView>(R.id.sign_begindate_tv).text.toString(),
                    findViewById<TextView>(R.id.sign_overtime_tv).text.toString(), findViewById<AmountEditText>(R.id.sign_yaedit).text.toString(), gson.toJson(fdlistbill),
                    gson.toJson(furPushBean), cqphoto, pzphoto, findViewById<EditText>(R.id.sign_remark).text.toString(), htphoto, MyApplition.citydata.cityid.toString(),
                    changetype,changnum, changmonum,gson.toJson(listbill),gson.toJson(listbills),
                    findViewById<TextView>(R.id.sign_creattimetv).text.toString(),getmoneytype,findViewById<EditText>(R.id.fdsign_bankcode).text.toString(),
                    findViewById<EditText>(R.id.fdsign_bankname).text.toString(),findViewById<EditText>(R.id.fdsign_bankphone).text.toString(),findViewById<TextView>(R.id.sign_banktv).text.toString()
                    ,alldata?.id.toString(),gson.toJson(listnet),cutnum)

            }
        }else {
                //新签约
                RequestUtils.fdcommonlease(this, object : BaseObserver<Any?>() {
                    override fun onSuccess(o: Any?) {
                        showToast("签约成功")
                        dialog?.dismiss()
                        var intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable, errorMsg: String?) {
                        showToast(errorMsg)
                        dialog?.dismiss()
                    }

                }, house?.id.toString(), leasetype, usermess?.username, usermess?.phone, usermess?.sex,
                    usermess?.state, usermess?.papertype, usermess?.papercode, usermess?.address, zjphoto, jjtype,
                    findViewById<EditText>(R.id.sign_urgentname).text.toString(), findViewById<EditText>(R.id.sign_urgentphone).text.toString(), findViewById<TextView>(R.id.sign_begindate_tv).text.toString(),
                    findViewById<TextView>(R.id.sign_overtime_tv).text.toString(), findViewById<AmountEditText>(R.id.sign_yaedit).text.toString(), gson.toJson(fdlistbill),
                    gson.toJson(furPushBean), cqphoto, pzphoto, findViewById<EditText>(R.id.sign_remark).text.toString(), htphoto, MyApplition.citydata.cityid.toString(),
                    changetype,changnum, changmonum,gson.toJson(listbill),gson.toJson(listbills),
                    findViewById<TextView>(R.id.sign_creattimetv).text.toString(),getmoneytype,findViewById<EditText>(R.id.fdsign_bankcode).text.toString(),
                    findViewById<EditText>(R.id.fdsign_bankname).text.toString(),findViewById<EditText>(R.id.fdsign_bankphone).text.toString(),findViewById<TextView>(R.id.sign_banktv).text.toString()
                ,gson.toJson(listnet),cutnum)
            }

    }

    // Uploads the images one after another, collecting their ids (or existing codes)
    // as a comma-separated list, then moves on to the next image list.
    private fun getpushzj() {
        // An item with an empty imgpath is already on the server: its code is appended at once and
        // the method recurses. A local item is uploaded, and the chain continues in onSuccess. The
        // caller must pass a non-empty list, because index zjnumber is read first.
        if (TextUtils.isEmpty(zjlistimg.get(zjnumber).imgpath)) {
            zjphoto = zjphoto + zjlistimg.get(zjnumber).code + ","
            zjnumber++
            if (zjnumber < zjlistimg!!.size) {
                getpushzj()
            } else {
                // The trailing comma is cut off after the last item, for example "11,37," →
                // "11,37".
                zjphoto = zjphoto.substring(0, zjphoto.length - 1)
                if (cqlistimg.isNotEmpty()) {
                    getpushcq()
                } else if (zplistimg.isNotEmpty()) {
                    getpushpz()
                } else if (htlistimg.isNotEmpty()) {
                    getpushht()
                } else {
                    pushdata()
                }
            }
        } else {
            var file = zjlistimg.get(zjnumber).imgpath
            if (file.contains("content://")) {
                file = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(file), this)
            }
            var file1 = File(file)
            RequestUtils.uploadimg(this,
                file1, object : BaseObserver<ImageBean>() {
                    override fun onSuccess(result: ImageBean?) {
                        zjphoto = zjphoto + result?.id + ","
                        zjnumber++
                        if (zjnumber < zjlistimg!!.size) {
                            getpushzj()
                        } else {
                            zjphoto = zjphoto.substring(
                                0, zjphoto.length - 1
                            )
                            if (cqlistimg.isNotEmpty()) {
                                getpushcq()
                            } else if (zplistimg.isNotEmpty()) {
                                getpushpz()
                            } else if (htlistimg.isNotEmpty()) {
                                getpushht()
                            } else {
                                pushdata()
                            }
                        }
                    }

                    // A failed upload ends the chain and leaves the counters where it stopped; no
                    // request is sent.
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        dialog?.dismiss()
                        showToast(errorMsg)
                    }
                })
        }
    }

    /**
     * Same pattern for the deed photos; when it finishes it hands off to the zp group, then the ht
     * group, then pushdata.
     */
    private fun getpushcq() {
        if (TextUtils.isEmpty(cqlistimg.get(cqnumber).imgpath)) {
            cqphoto = cqphoto + cqlistimg.get(cqnumber).code + ","
            cqnumber++
            if (cqnumber < cqlistimg!!.size) {
                getpushcq()
            } else {
                cqphoto = cqphoto.substring(0, cqphoto.length - 1)
                if (zplistimg.isNotEmpty()) {
                    getpushpz()
                } else if (htlistimg.isNotEmpty()) {
                    getpushht()
                } else {
                    pushdata()
                }
            }
        } else {
            var file = cqlistimg.get(cqnumber).imgpath
            if (file.contains("content://")) {
                file = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(file), this)
            }
            var file1 = File(file)
            RequestUtils.uploadimg(this, file1,
                object : BaseObserver<ImageBean>() {
                    override fun onSuccess(result: ImageBean?) {
                        cqphoto = cqphoto + result?.id + ","
                        cqnumber++
                        if (cqnumber < cqlistimg!!.size) {
                            getpushcq()
                        } else {
                            cqphoto = cqphoto.substring(
                                0, cqphoto.length - 1
                            )
                            if (zplistimg.isNotEmpty()) {
                                getpushpz()
                            } else if (htlistimg.isNotEmpty()) {
                                getpushht()
                            } else {
                                pushdata()
                            }
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        dialog?.dismiss()
                        showToast(errorMsg)
                    }
                })
        }
    }

    /**
     * Same pattern for the voucher photos; it hands off to the ht group or to pushdata.
     */
    private fun getpushpz() {
        if (TextUtils.isEmpty(zplistimg.get(pznumber).imgpath)) {
            pzphoto = pzphoto + zplistimg.get(pznumber).code + ","
            pznumber++
            if (pznumber < zplistimg!!.size) {
                getpushpz()
            } else {
                pzphoto = pzphoto.substring(0, pzphoto.length - 1)
                if (htlistimg.isNotEmpty()) {
                    getpushht()
                } else {
                    pushdata()
                }
            }
        } else {
            var file = zplistimg.get(pznumber).imgpath
            if (file.contains("content://")) {
                file = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(file), this)
            }
            var file1 = File(file)
            RequestUtils.uploadimg(this, file1,
                object : BaseObserver<ImageBean>() {
                    override fun onSuccess(result: ImageBean?) {
                        pzphoto = pzphoto + result?.id + ","
                        pznumber++
                        if (pznumber < zplistimg!!.size) {
                            getpushpz()
                        } else {
                            pzphoto = pzphoto.substring(
                                0, pzphoto.length - 1
                            )
                            if (htlistimg.isNotEmpty()) {
                                getpushht()
                            } else {
                                pushdata()
                            }
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        dialog?.dismiss()
                        showToast(errorMsg)
                    }
                })
        }
    }

    /**
     * Last group of the chain; when it finishes it always calls pushdata.
     */
    private fun getpushht() {
        if (TextUtils.isEmpty(htlistimg.get(htnumber).imgpath)) {
            htphoto = htphoto + htlistimg.get(htnumber).code + ","
            htnumber++
            if (htnumber < htlistimg!!.size) {
                getpushht()
            } else {
                htphoto = htphoto.substring(0, htphoto.length - 1)
                pushdata()
            }
        } else {
            var file = htlistimg.get(htnumber).imgpath
            if (file.contains("content://")) {
                file = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(file), this)
            }
            val file1 = File(file)
            RequestUtils.uploadimg(this, file1,
                object : BaseObserver<ImageBean>() {
                    override fun onSuccess(result: ImageBean?) {
                        htphoto = htphoto + result?.id + ","
                        htnumber++
                        if (htnumber < htlistimg!!.size) {
                            getpushht()
                        } else {
                            htphoto = htphoto.substring(
                                0, htphoto.length - 1
                            )
                            pushdata()
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        dialog?.dismiss()
                        showToast(errorMsg)
                    }
                })
        }
    }

    /**
     * Payment method picker over overlist. The picked index plus one becomes getmoneytype, for
     * example "银行转账" at index 3 gives 4. It switches the rows shown but keeps text typed for
     * another method; submit clears that text.
     */
    fun settitle() {
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                findViewById<TextView>(R.id.sign_rece_typetv).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.sign_rece_typetv).text = overlist.get(options1)
                getmoneytype = options1 + 1
                // Bank transfer shows card number and bank, cash shows phone only, and every other
                // method shows a plain account row.
                if (overlist[options1] == "银行转账") {
                    findViewById<TextView>(R.id.sign_codeleft).text = "银行卡号"
                    findViewById<TextView>(R.id.sign_nameleft).text = "持卡姓名"
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.VISIBLE
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.VISIBLE
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.GONE
                } else if (overlist[options1] == "现金") {
                    findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.sign_codeleft).text = "账号"
                    findViewById<TextView>(
                        R.id.sign_nameleft
                    ).text = "收款人姓名"
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.VISIBLE
                }
            }
        })
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消") //取消按钮文字
            .setTitleText("收款方式") //标题
            .setContentTextSize(15) //设置滚轮文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setTitleSize(15) //标题文字大小
            .setLineSpacingMultiplier(2f)
            .setLabels(null, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
            .setSubmitColor(Color.parseColor("#FEB727")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true) //点击屏幕外是否取消弹窗
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .build<Any>()
        pvOptions.setPicker(overlist)
        pvOptions.show()
    }

    /**
     * True only when the last row is complete and its end text equals the lease end text. The
     * container must have at least one row, because its last child is read first.
     */
    fun coverday(): Boolean {
        // end date of the last bill row must match the contract end date
        val billaddview = findViewById<LinearLayout>(R.id.bill_addView)
        val billOvertimeTv = billaddview.getChildAt(billaddview.childCount - 1).findViewById<TextView>(R.id.bill_overtime_tv)
        if(getsuccess(true)){
            if (billOvertimeTv.text.toString() == findViewById<TextView>(R.id.sign_overtime_tv).text.toString()) {
                return true
            }else{
                isshowmess=true
            }
        }else{
            isshowmess=false
        }
        return false
    }

    /**
     * One-off fee row. The type view starts with the tag "false", and getshowtype sets it to
     * "true"; deleting a row removes it straight away without other checks.
     */
    private fun addViewItem() {
        //动态布局View为一个Item项传递进去的参数
        val addView: View = View.inflate(this, R.layout.addothermoney_layout,null)
        findViewById<LinearLayout>(R.id.ll_addView).addView(addView)
        val liner_bill:LinearLayout=addView.findViewById(R.id.sign_billlayout)
        val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
        val tv_billid:TextView=addView.findViewById(R.id.sign_billid)
        val img_detail:ImageView=addView.findViewById(R.id.sign_billdetail)

        tv_bill.setTag("false")
        liner_bill.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // The type picker opens only after gettypedata has filled both lists; before that
                // a tap does nothing.
                if(listone.size>0&&listtwo.size>0){
                    getshowtype(tv_bill,tv_billid)
                }
            }
        })
        img_detail.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.ll_addView).removeView(addView)
            }
        })
    }

    /**
     * Periodic fee row, the same as addViewItem but appended to ll_addViews and using
     * sign_billlayouts as the tap target.
     */
    private fun addViewItems(){
        //动态布局View为一个Item项传递进去的参数
        val addView: View = View.inflate(this, R.layout.addothermoneys_layout,null)
        findViewById<LinearLayout>(R.id.ll_addViews).addView(addView)
        val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
        val tv_billid:TextView=addView.findViewById(R.id.sign_billid)
        val img_detail:ImageView=addView.findViewById(R.id.sign_billdetail)
        val liner_bill:LinearLayout=addView.findViewById(R.id.sign_billlayouts)
        tv_bill.setTag("false")
        liner_bill.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(listone.size>0&&listtwo.size>0){
                    getshowtype(tv_bill,tv_billid)
                }
            }
        })
        img_detail.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.ll_addViews).removeView(addView)
            }
        })
    }

    /**
     * Checks only the newest row. The callers call it only when the container has children, since
     * its last child is read first.
     */
    private fun getsuccessbill(billlinlayout:LinearLayout): Boolean {
        val addView = billlinlayout.getChildAt(billlinlayout.childCount-1)
        val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
        val money =addView.findViewById<AmountEditText>(R.id.sign_billmoney_edit).text.toString()
        // The tag holds the string "false" until a type is picked, and == on it compares by
        // equals.
        if(tv_bill.tag=="false"){
            showToast("选择账单类型")
        }else if(TextUtils.isEmpty(money)){
            showToast("输入费用金额")
        }else if(!Utils.isConformRules(money)){
            showToast("输入金额不符合规则")
        }else{
            return true
        }
        return false
    }

    /**
     * Rows missing an id or an amount are skipped without a message; a row whose type is picked
     * but whose amount is blank is left out of listbill.
     */
    private fun printData() {
        listbill.clear()
        if (findViewById<LinearLayout>(R.id.ll_addView).getChildCount() > 0) {
            val count = findViewById<LinearLayout>(R.id.ll_addView).getChildCount()
            for (i in 0..count - 1) {
                val addView= findViewById<LinearLayout>(R.id.ll_addView).getChildAt(i)
                val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
                val tv_billid:TextView=addView.findViewById(R.id.sign_billid)
                val monrys =addView.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                val edtext=addView.findViewById<EditText>(R.id.sign_billmessage_edit)

                if (!TextUtils.isEmpty(tv_billid.text.toString())&&!TextUtils.isEmpty(monrys.text.toString())) {
                    val id = tv_billid.text.toString().toInt()
                    val money = monrys.text.toString().toFloat()
                    val message=edtext.text.toString()
                    val type=tv_bill.text.toString()
                    //保存数据
                    listbill.add(BillsBean(id,money,message,type,false))
                }
            }
        }
    }

    /**
     * Builds listbills from ll_addViews with the same skip rule as printData.
     */
    private fun printDatas() {
        listbills.clear()
        if (findViewById<LinearLayout>(R.id.ll_addViews).getChildCount() > 0) {
            val count = findViewById<LinearLayout>(R.id.ll_addViews).getChildCount()
            for (i in 0..count - 1) {
                val addView= findViewById<LinearLayout>(R.id.ll_addViews).getChildAt(i)
                val tv_bill:TextView=addView.findViewById(R.id.sign_billtv)
                val tv_billid:TextView=addView.findViewById(R.id.sign_billid)
                val monrys =addView.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                val edtext=addView.findViewById<EditText>(R.id.sign_billmessage_edit)

                if (!TextUtils.isEmpty(tv_billid.text.toString())&&!TextUtils.isEmpty(monrys.text.toString())) {
                    val id = tv_billid.text.toString().toInt()
                    val money = monrys.text.toString().toFloat()
                    val message=edtext.text.toString()
                    val type=tv_bill.text.toString()
                    //保存数据
                    listbills.add(BillsBean(id,money,message,type,false))
                }
            }
        }
    }

    /**
     * One FdBillBean per row. The payment count is parsed from "付N". Without a rent-free value the
     * mode is 1 and the value empty; otherwise, for example, "15" with "天" and "账期内" gives "15d"
     * and 2.
     */
    private fun printDatabill() {
        fdlistbill.clear()
        if (findViewById<LinearLayout>(R.id.bill_addView).getChildCount() > 0) {
            val count = findViewById<LinearLayout>(R.id.bill_addView).getChildCount()
            for (i in 0..count - 1) {
                val addView= findViewById<LinearLayout>(R.id.bill_addView).getChildAt(i)
                val begindate=addView.findViewById<TextView>(R.id.bill_begindate_tv).text.toString()
                val enddate=addView.findViewById<TextView>(R.id.bill_overtime_tv).text.toString()
                val money=addView.findViewById<AmountEditText>(R.id.billmoney_edit).text.toString()
                val paytv=addView.findViewById<TextView>(R.id.bill_paytv)
                val paymoney= paytv.text.toString().substring(1,paytv.text.toString().length).toInt()//付款方式
                val billyestv=addView.findViewById<TextView>(R.id.bill_tv)
                val yesmess=addView.findViewById<EditText>(R.id.bill_edit).text.toString()
                var isyesday=""
                var yesdayli=1
                if(!TextUtils.isEmpty(yesmess)){
                    if(billyestv.text.toString().equals("账期内")){
                        yesdayli=2
                    }else if(billyestv.text.toString().equals("跟随账期")){
                        yesdayli=3
                    }else{
                        yesdayli=1
                    }
                    val billcodetv=addView.findViewById<TextView>(R.id.billcode_tv)
                    if(billcodetv.text.toString().equals("元")){
                        isyesday=yesmess+"a"
                    }else if(billcodetv.text.toString().equals("天")){
                        isyesday=yesmess+"d"
                    }else if(billcodetv.text.toString().equals("月")){
                        isyesday=yesmess+"m"
                    }else{
                        isyesday=""
                    }
                }
                //保存数据
                fdlistbill.add(FdBillBean(begindate,enddate,money,paymoney,yesdayli,isyesday,"",""))
            }
        }
    }

    /**
     * Two-level picker over listone and listtwo. On confirm it writes the child name, sets the tag
     * to "true" and stores the child id from listtype by the same two indices.
     */
    private fun getshowtype(tv_bill:TextView, tv_billid:TextView) {
        var optionsPickerView: OptionsPickerView<Any> = OptionsPickerBuilder(context, object: OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                tv_bill.setTextColor(Color.parseColor("#333333"))
                tv_bill.setText(listtwo.get(options1).get(option2))
                tv_bill.setTag("true")
                tv_billid.setText(""+listtype.get(options1).childs.get(option2).id)
            }
        })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("账单类型")
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)//设置标题字体大小
            .setLineSpacingMultiplier(2f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setOutSideCancelable(true) //点击外部空白处是否关闭选择器,默认为true
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build()
        optionsPickerView.setPicker(listone as List<Any?>?, listtwo as List<MutableList<Any>>?)
        optionsPickerView.show()
    }

    /**
     * Appends one custom bill row, wires its own preset grid and pickers, and then runs updataview
     * so numbering, begin dates and the active row are recomputed for every row.
     */
    fun additembill(){
        //动态布局View为一个Item项传递进去的参数
        val addView: View = View.inflate(this, R.layout.addbill_item_layout,null)
        findViewById<LinearLayout>(R.id.bill_addView).addView(addView)
        val liner_begindate:LinearLayout= addView.findViewById(R.id.bill_begindate)
        val tv_begindate:TextView=addView.findViewById(R.id.bill_begindate_tv)
        val liner_overdate:LinearLayout= addView.findViewById(R.id.bill_overdate)
        val tv_overdate:TextView=addView.findViewById(R.id.bill_overtime_tv)
        val recyclerView:RecyclerView=addView.findViewById(R.id.bill_timerv)
        val tv_presetimeday:TextView=addView.findViewById(R.id.bill_number)
        val money = addView.findViewById<AmountEditText>(R.id.billmoney_edit)
        val linear_paylayout:RelativeLayout=addView.findViewById(R.id.bill_paylayout)
        val tv_paytv:TextView=addView.findViewById(R.id.bill_paytv)
        val linear_bill:LinearLayout=addView.findViewById(R.id.bill_layout)
        val tv_bill:TextView=addView.findViewById(R.id.bill_tv)
        val linear_billday:LinearLayout=addView.findViewById(R.id.billcode_layout)
        val tv_billday:TextView=addView.findViewById(R.id.billcode_tv)
        val tv_add:TextView=addView.findViewById(R.id.bill_addtv)
        val img_detail:TextView=addView.findViewById(R.id.bill_detailtv)

        var serchtime = SerchTimeAdapter(this, serchtimelist, true);
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.addItemDecoration(DisplayHorUtilst.SpacesItemDecoration())
        recyclerView.adapter = serchtime

        // Preset taps in this row are handled by AdditembillItemClick, which gets this row's
        // begin, term and end views and its adapter.
        serchtime.setOnItemClick(AdditembillItemClick(this,tv_begindate,tv_presetimeday,tv_overdate,serchtime))
        // Run after the append, so the new row's begin date is taken from the previous row's end.
        updataview(serchtime,tv_presetimeday)

        // After removal the remaining rows are renumbered and their begin dates and controls
        // recomputed.
        img_detail.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<LinearLayout>(R.id.bill_addView).removeView(addView)
                updataview(serchtime, tv_presetimeday)
            }
        })

        // The add button is visible only on the last row, and getsuccess(false) shows the reason
        // when that row is incomplete.
        tv_add.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if(getsuccess(false)){
                    additembill()
                }
            }
        })

        // Payment count for this row; printDatabill later parses the "付N" text.
        linear_paylayout.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                Utils.settitle(tv_paytv,"付款方式", paylist,this@FdSignActivity,"")
            }
        })

        linear_bill.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                Utils.settitle(tv_bill,"免租方式", yeslist,this@FdSignActivity,"")
            }
        })

        linear_billday.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                Utils.settitle(tv_billday,"选择单位", billcodelist,this@FdSignActivity,"")
            }
        })
    }

    /**
     * For each row it sets the number label, shows bill_logtv only on the last of several rows,
     * and hides delete when one row is left. Row 0 starts on the lease start and each later row
     * the day after the previous end, for example 2021-08-31 → 2021-09-01. Only the last row's end
     * date stays editable.
     */
    fun updataview(adapter: SerchTimeAdapter,numbertv:TextView) {
        var childCount = bill_addView.childCount
        for (i in 0 until childCount){
            // 账期编号
            val view = bill_addView.getChildAt(i)
            val view_bill_code = view.findViewById<View>(R.id.bill_code) as TextView
            view_bill_code.text ="账期${i+1}"

            // 仅在多条账期时，最后一条显示 bill_logtv
            val bill_logtv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_logtv)
            if(i > 0){
                if(i == bill_addView.childCount-1){
                    bill_logtv.visibility = View.VISIBLE
                }else{
                    bill_logtv.visibility = View.GONE
                }
            }else{
                bill_logtv.visibility = View.GONE
            }

            // A single row cannot be deleted; with several rows every row shows its delete button.
            if(bill_addView.childCount == 1){
                val bill_detailtv = bill_addView.getChildAt(0).findViewById<TextView>(R.id.bill_detailtv)
                bill_detailtv.visibility = View.GONE
            }else if(bill_addView.childCount>1){
                val bill_detailtv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_detailtv)
                bill_detailtv.visibility = View.VISIBLE
            }
           //自动计算每个单元的开始日期并赋值
            if(i == 0){
                val begindatatv =  bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv)
                var text_begin = sign_begindate_tv.text.toString()
                begindatatv.text = text_begin
                begindatatv.setTextColor(Color.parseColor("#333333"))
            }else{
                val begindatatv =  bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv)
                var lastView = bill_addView.getChildAt(i-1).findViewById<TextView>(R.id.bill_overtime_tv)
                var text_begin = Utils.dateAddMonth(lastView.text.toString(),0,1)
                begindatatv.text = text_begin
                begindatatv.setTextColor(Color.parseColor("#333333"))
            }

            // 处理结束日期+添加账期的按钮
           if(i == bill_addView.childCount-1){
               val bill_overdate = bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate)
               val bill_addtv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_addtv)
               var view_bill = bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view)
               val begindatatv =  bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_begindate_tv)
               val overdatatv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_overtime_tv)
               bill_addtv.visibility = View.VISIBLE
               bill_overdate.setEnabled(true)
               view_bill.visibility = View.GONE
               bill_overdate.setOnClickListener(object : View.OnClickListener{
                   override fun onClick(p0: View?) {
                       showbilldata(begindatatv,overdatatv,"租约结束日期",adapter,numbertv)
                   }
               })
           }else{
               // Earlier rows have their end locked and show the overlay view, which takes taps
               // before they reach the row.
               val bill_overdate = bill_addView.getChildAt(i).findViewById<LinearLayout>(R.id.bill_overdate)
               bill_overdate.setEnabled(false)
               val bill_addtv = bill_addView.getChildAt(i).findViewById<TextView>(R.id.bill_addtv)
               bill_addtv.visibility = View.GONE
               val view_bill = bill_addView.getChildAt(i).findViewById<View>(R.id.bill_view)
               view_bill.visibility = View.VISIBLE
               // 遮罩层拦截非最后一条账期的点击
               view_bill.setOnClickListener(UpdataviewClickListener)
           }
        }
    }

    /**
     * 判断最后一条账期是否填写完整且月租金金额符合规则
     * @param isonener 为true时账期未完整不弹出提示
     * @return 可以继续添加账期时返回true
     */
    private fun getsuccess(isonener:Boolean):Boolean{
        // Reads the last row of bill_addView; the container must not be empty.
        val view = bill_addView.getChildAt(bill_addView.childCount-1)
        val begintime :TextView = view.findViewById<TextView>(R.id.bill_begindate_tv) as TextView
        val overtime :TextView = view.findViewById<TextView>(R.id.bill_overtime_tv) as TextView
        val money :AmountEditText = view.findViewById<AmountEditText>(R.id.billmoney_edit)
        val paytv : TextView = view.findViewById<TextView>(R.id.bill_paytv) as TextView
        // A row counts as complete when neither date shows its placeholder, the amount is
        // non-empty and a payment count is picked; the amount rule is checked after that.
        if(!begintime.text.toString().equals("开始日期")&&!overtime.text.toString().equals("结束日期")&&!TextUtils.isEmpty(money.text.toString())&&!paytv.text.toString().equals("请选择付款方式")){
            if(Utils.isConformRules(money.text.toString())){
                return true
            }else{
                // This toast appears whatever isonener says; isonener only silences the
                // incomplete-row message.
                showToast("月租金金额不符合规则")
                return  false
            }
        }else if(!isonener){
            showToast("本条账期并未完整,不可添加")
            return  false
        }
        return  false
    }

    // 开始时间和结束时间选择
    private fun showdata(view: TextView, str: String) {
        // Both lease dates go through this callback. It moves selectedDate, clears the preset
        // highlight, and accepts a date only when it keeps start no later than end, a timeCompare
        // result of 1 meaning the first date is later.
        timePickerBuilder = TimePickerBuilder(this@FdSignActivity) { date: Date, v: View? ->
            var format: SimpleDateFormat? = null
            format = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE)
            val date_log = format.format(date)
            val data_log_arr = date_log.split("-")
            // Calendar months are zero-based, so "2021-03-15" is set as (2021, 2, 15).
            selectedDate?.set(data_log_arr[0].toInt(), data_log_arr[1].toInt() - 1, data_log_arr[2].toInt())
            timeAdapter?.selectedItemPosition(10)
            timeAdapter?.notifyDataSetChanged()
            if (str == "租约结束日期") {
                // With no start date yet the end is taken as is and no term is computed.
                if ((sign_begindate_tv.getText().toString() == "开始日期")) {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                } else if (SignActivity.timeCompare(sign_begindate_tv.getText().toString(), date_log) == 1) {
                    showToast("结束日期不得早于开始日期")
                } else {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                    // With isbill false the passed view is ignored and the term goes to
                    // fdsign_number.
                    counttime(sign_begindate_tv.getText().toString(), date_log,false,sign_begindate_tv)
                }
            }else {
                if (sign_overtime_tv.getText().toString().equals("结束日期")) {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                    // Custom row dates derive from the lease start, so every accepted start date
                    // drops all rows, and custom mode starts again from one new row.
                    bill_addView.removeAllViews()
                    if (paytype) {
                        additembill()
                    }
                } else if (SignActivity.timeCompare(date_log, sign_overtime_tv.getText().toString()) == 1) {
                    showToast("开始日期不得晚于结束日期")
                } else {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                    counttime(date_log, sign_overtime_tv.getText().toString(), false,sign_begindate_tv)
                    bill_addView.removeAllViews()
                    if (paytype) {
                        additembill()
                    }
                }
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(str)
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FA8614"))
            .setCancelColor(Color.parseColor("#333333"))
            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)
            .build()
        // Shows the picker limited to startDate through endDate with year, month and day columns
        // only.
        timePickerBuilder?.show()
    }

    /**
     * Picker for the rent-free window of the regular bill. It only keeps the start no later than
     * the end, and it neither computes a term nor changes any bill row or preset.
     */
    private fun showdatamiss(view: TextView,str: String = "") {
        timePickerBuilder = TimePickerBuilder(this@FdSignActivity) { date: Date, v: View? ->
            var format: SimpleDateFormat? = null
            format = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE)
            val date_log = format.format(date)
            val data_log_arr = date_log.split("-")
            // It still moves selectedDate, so the next picker of any kind opens at this date.
            selectedDate?.set(data_log_arr[0].toInt(), data_log_arr[1].toInt() - 1, data_log_arr[2].toInt())
            if (str == "租约结束日期") {
                if ((findViewById<TextView>(R.id.miss_begindate_tv).getText().toString() == "开始日期")) {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                } else if (SignActivity.timeCompare(findViewById<TextView>(R.id.miss_begindate_tv).getText().toString(), date_log) == 1) {
                    showToast("结束日期不得早于开始日期")
                } else {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)
                }
            }else {
                if (findViewById<TextView>(R.id.miss_overtime_tv).getText().toString().equals("结束日期")) {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)

                } else if (SignActivity.timeCompare(date_log, findViewById<TextView>(R.id.miss_overtime_tv).getText().toString()) == 1) {
                    showToast("开始日期不得晚于结束日期")
                } else {
                    view.setTextColor(Color.parseColor("#333333"))
                    view.setText(date_log)

                }
            }
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(str)
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FA8614"))
            .setCancelColor(Color.parseColor("#333333"))
            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)
            .build()
        timePickerBuilder?.show()
    }

    /**
     * Picker for one custom row's dates; updataview binds it to the last row's end date. It
     * applies the same ordering rule as showdata and writes the row's term into numbertv.
     */
    private fun showbilldata(begintv: TextView, overtv: TextView, title: String, timeAdapter: SerchTimeAdapter?,numbertv: TextView) {
        //时间选择器
        timebillBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                //这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.SIMPLIFIED_CHINESE)
                val dateStr:String=sdf.format(date)
                val str = sdf.format(date).split("-")
                // selectedDate is set in initData, so this check only protects against a call made
                // before that.
                if (selectedDate != null) {
                    selectedDate!!.set(str[0].toInt(), str[1].toInt() - 1, str[2].toInt())
                }
                if (timeAdapter != null) {
                    //将下拉框的选中下标设置为10
                    timeAdapter.selectedItemPosition(10)
                    timeAdapter.notifyDataSetChanged()
                }
                if (title == "租约结束日期"){
                    if (begintv.text.toString() == "开始日期"){
                        overtv.setTextColor(Color.parseColor("#333333"))
                        // The text rebuilt from the three parts is the same yyyy-MM-dd string as
                        // dateStr.
                        overtv.text = str[0] +"-"+ str[1] +"-"+ str[2]
                    }else if(SignActivity.timeCompare(begintv.text.toString(),dateStr) == 1){
                        showToast("结束日期不得早于开始日期")
                    }else{
                        overtv.setTextColor(Color.parseColor("#333333"))
                        overtv.text = str[0] +"-"+ str[1] +"-"+ str[2]
                        // counttime uses java.time, which is only available from API 26, the level
                        // this check requires; below it the term text is left unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            counttime(begintv.text.toString(),dateStr,true,numbertv)
                        }
                    }
                }else{
                    if (overtv.text.toString() == "结束日期"){
                        begintv.setTextColor(Color.parseColor("#333333"))
                        begintv.text = str[0] +"-"+ str[1] +"-"+ str[2]
                    }else if(SignActivity.timeCompare(dateStr,overtv.text.toString()) == 1){
                        showToast("开始日期不得晚于结束日期")
                    }else{
                        begintv.setTextColor(Color.parseColor("#333333"))
                        begintv.text = str[0] +"-"+ str[1] +"-"+ str[2]
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            counttime(begintv.text.toString(),overtv.text.toString(),true,numbertv)
                        }
                    }
                }
            }
        })
            .setType(booleanArrayOf(true, true, true, false, false, false)) // 只显示年月日，不显示时分秒
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(title)
            .setOutSideCancelable(false)  //点击屏幕其他地方弹出框不消失
            .isCyclic(false)  //不循环滚动
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2.0f)
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setDate(selectedDate)  //初始化选中时间
            .setRangDate(startDate,endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF"))  //标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))  //标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614"))  //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))  //取消按钮文字颜色
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
            .setLabel("年", "月", "日", "时", "分", "秒")  //年月日时分秒的单位文字
            .isDialog(false)  //不显示为对话框样式
            .build()
        // The picker shares startDate and endDate with the lease pickers, so row dates cannot
        // leave the 2021 to 2030 window.
        timebillBuilder?.show()

    }
}
