package com.example.jiajiale.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.AmountEditText
import com.example.jiajiale.view.RoundImageView
import java.util.Calendar

/**
 * Signing form for a house. It shows the house summary from "homemess" and, when "isall" is set,
 * prefills every section from the FdLeaseBeanItem in "itemdata".
 */
class FdSignActivity : BaseActivity(), View.OnClickListener {
    private var house: SignMessBean.HouseBean? = null
    private var usermess: FdUserBean? = null
    private var isall = false
    private var isfurnicheck = false
    private var oldnetbean: List<WriNetBean>? = null
    private var iswrite = false
    private var leasetype = 0
    private var paytype = false
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var selectedDate: Calendar? = null
    private var alldata: FdLeaseBeanItem? = null
    private var student2: FurniBean?= null
    private var cutnum = 0
    private var isupdata = false
    override fun getContentView(): Int {
        return R.layout.layout_fd_signpage
    }

    /**
     * This reads the extras "homemess", "usermess", "isall", "isupdata", "isoldid" and "itemdata".
     * The prefill code below depends on the flags read here.
     */
    override fun initData() {
        house = intent.getSerializableExtra("homemess") as SignMessBean.HouseBean?
        usermess = intent.getSerializableExtra("usermess") as FdUserBean?
        isall = intent.getBooleanExtra("isall", false)
        isupdata = intent.getBooleanExtra("isupdata", false)
        oldid = intent.getStringExtra("isoldid").toString()
        // usermess and its peopleimg must be supplied. A null here fails the non-null cast before
        // any view is filled.
        zjlistimg = usermess?.peopleimg as MutableList<PhotoAllBean>
        Glide.with(this).load(house?.cover).placeholder(R.drawable.image_loader).into(findViewById<RoundImageView>(R.id.lookhome_img))
        findViewById<AlignTextView>(R.id.lookhome_title).text = house?.house_info_all
        // Worked example: built_up 89, bedroom 3, living_room 2, toilet 1 gives "89m²·3室2厅1卫".
        findViewById<TextView>(R.id.lookhome_size).text = "" + house?.built_up + "m²·" + house?.bedroom + "室" + house?.living_room + "厅" + house?.toilet + "卫"
        if (!TextUtils.isEmpty(house?.label)) {
            val list = house!!.label!!.split(",")
            // Only one to three labels fill the label views. Any other count matches no branch and
            // leaves all three at their layout visibility.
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
        // A zero price leaves the price text and lookhome_rig as the layout defines them.
        if (house?.price != 0) {
            findViewById<TextView>(R.id.lookhome_price).text = "" + house?.price
            findViewById<TextView>(R.id.lookhome_rig).visibility = View.VISIBLE
        }
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months are zero-based, so this range runs from 1 Jan 2021 to 31 Dec 2030.
        // set(y, m, d) keeps the current time of day from getInstance().
        startDate?.set(2021, 0, 1)
        endDate?.set(2030, 11, 31)
        creattime()
        // This builds pledgelist "1".."30" and pledgedate "提前1".."提前30". paylist only gets i < 12,
        // giving "付1".."付12".
        for (i in 0..29) {
            pledgelist.add((i + 1).toString() + "")
            pledgedate.add("提前" + (i + 1))
            if (i < 12) {
                paylist.add("付" + (i + 1))
            }
        }
        // A null usermess or type compares unequal here and takes the else branch. leasetype is 0
        // only for the "纸质" type.
        if (usermess?.type.equals("纸质")) {
            findViewById<LinearLayout>(R.id.sign_htlayout).visibility = View.VISIBLE
            leasetype = 0
            findViewById<RelativeLayout>(R.id.sign_creattime).visibility = View.VISIBLE
        } else {
            leasetype = 1
            findViewById<TextView>(R.id.fdsign_marktv).text = "附加条款"
            findViewById<EditText>(R.id.sign_remark).hint = "请输入附加条款"
        }
        if (isall) {
            // When isall is true, "itemdata" must be present; the cast is non-null.
            alldata = intent.getSerializableExtra("itemdata") as FdLeaseBeanItem
            if (isupdata) {
                // With an oldid present, the begin-date and creation-time rows are disabled, so
                // those dates stay fixed at the lease's rent_begin.
                if(!TextUtils.isEmpty(oldid)){
                    findViewById<LinearLayout>(R.id.sign_begindate).isEnabled=false
                    findViewById<RelativeLayout>(R.id.sign_creattime).isEnabled=false
                    findViewById<TextView>(R.id.sign_creattimetv).text = alldata!!.rent_begin
                }
                findViewById<TextView>(R.id.sign_begindate_tv).text = alldata!!.rent_begin
                findViewById<TextView>(R.id.sign_overtime_tv).text = alldata!!.rent_end
                findViewById<TextView>(R.id.sign_overtime_tv).setTextColor(Color.parseColor("#333333"))
                // cutnum and paytype both follow calcu_type. 0 fills the single-bill row from
                // bills[0]. 1 hides that row and builds one custom row per bill. Other values
                // prefill no rent bills.
                cutnum=alldata!!.calcu_type
                if (alldata!!.calcu_type == 0) {
                    paytype = false
                    // With calcu_type 0, bills must hold at least one entry; only bills[0] is
                    // read.
                    findViewById<AmountEditText>(R.id.monthmoney_edit).setText(alldata?.bills?.get(0)?.price.toString() + "")
                    findViewById<TextView>(R.id.fdsign_paynumtv).text ="付"+ alldata?.bills?.get(0)?.pay4once
                    findViewById<TextView>(R.id.fdsign_paynumtv).setTextColor(Color.parseColor("#333333"))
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
                    // Child i is read right after additembill(), so this assumes bill_addView
                    // starts empty and each call appends exactly one row at the end. Otherwise the
                    // bill data lands in the wrong row.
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
                        billmun.text = alldata?.bills?.get(i)?.month_count
                        val billtv = child.findViewById<TextView>(R.id.bill_tv)
                        val billedit = child.findViewById<EditText>(R.id.bill_edit)
                        val billcode = child.findViewById<TextView>(R.id.billcode_tv)
                        if (!TextUtils.isEmpty(alldata?.bills?.get(i)?.rentfree_val)) {
                            // A rentfree_type other than 2 or 3 leaves billtv's text unchanged.
                            when (alldata?.bills?.get(i)?.rentfree_type) {
                                2 -> billtv.text = "账期内"
                                3 -> billtv.text = "跟随账期"
                            }

                            // The last character is the unit code, the rest is the amount
                            val tip1 = alldata?.bills?.get(i)?.rentfree_val
                            // Worked example: a rentfree_val of "15d" gives the amount "15" in the
                            // edit box and the unit "d", shown as 天. The non-empty check above
                            // means the string has at least one character, so both substrings are
                            // in range. A one-character value leaves the amount empty, and an
                            // unknown unit code leaves billcode as it was.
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
                // When isupdata is false, the begin date and creation time both come from the same
                // value derived from the lease's rent_end. Their rows are disabled so the user
                // cannot move them.
                findViewById<TextView>(R.id.sign_begindate_tv).text = Utils.dateAddMonth(alldata!!.rent_end, 0, 1)
                findViewById<LinearLayout>(R.id.sign_begindate).isEnabled=false
                findViewById<RelativeLayout>(R.id.sign_creattime).isEnabled=false
                findViewById<TextView>(R.id.sign_creattimetv).text = Utils.dateAddMonth(alldata!!.rent_end, 0, 1)
            }
            // This recolour applies in both the isupdata and the derived-date paths.
            findViewById<TextView>(R.id.sign_begindate_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.sign_creattimetv).setTextColor(Color.parseColor("#333333"))
            // changetype starts at 10, which matches no charge type. It stays 10 when charge_type
            // is not 0, 1 or 2. Types 1 and 2 both read charge_onmonthday, into different views.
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
            findViewById<AmountEditText>(R.id.sign_yaedit).setText(alldata!!.mort_price.toString() + "")
            if (alldata!!.other_bills != null && alldata!!.other_bills.size > 0) {
                for (k in 0 until alldata!!.other_bills.size) {
                    // This relies on the same one-row-per-call rule as the custom bills:
                    // ll_addView must start empty so that getChildAt(k) is the row just added for
                    // other_bills[k].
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
            if (alldata!!.periodic_bills != null && alldata!!.periodic_bills.size > 0) {
                for (k in 0 until alldata!!.periodic_bills.size) {
                    // This relies on the same rule for ll_addViews and periodic_bills: one
                    // appended row per addViewItems() call, starting from an empty container.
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
            if (alldata!!.deed_list != null && alldata!!.deed_list.size > 0) {
                for (ccc in 0 until alldata!!.deed_list.size) {
                    // Each file becomes a PhotoAllBean of its id as a string, its URL and an empty
                    // third field. The same shape is used for the voucher and lease image lists.
                    cqlistimg.add(PhotoAllBean(""+alldata!!.deed_list.get(ccc).id, alldata!!.deed_list.get(ccc).file_url, ""))
                }
            }
            if (alldata!!.vouchers_list != null && alldata!!.vouchers_list.size > 0) {
                for (ccc in 0 until alldata!!.vouchers_list.size) {
                    zplistimg.add(PhotoAllBean(""+alldata!!.vouchers_list.get(ccc).id, alldata!!.vouchers_list.get(ccc).file_url, ""))
                }
            }
            if (alldata!!.lease_images_list != null && alldata!!.lease_images_list.size > 0) {
                for (ccc in 0 until alldata!!.lease_images_list.size) {
                    htlistimg.add(PhotoAllBean(""+alldata!!.lease_images_list.get(ccc).id, alldata!!.lease_images_list.get(ccc).file_url, ""))
                }
            }
            if (!TextUtils.isEmpty(alldata!!.remark)) {
                findViewById<EditText>(R.id.sign_remark).setText(alldata!!.remark)
            }
            // Furniture counts as present when either r or c is non-null, even if both lists are
            // empty. furPushBean then gets both lists assigned either way.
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
            // oldnetbean keeps the lease's delivery list as received. listnet gets its own copy of
            // the entries, and iswrite records whether any existed.
            if (alldata!!.delivery != null && alldata!!.delivery.size > 0) {
                iswrite = true
                oldnetbean = alldata!!.delivery
                listnet.addAll(oldnetbean!!)
            } else {
                iswrite = false
            }
            getmoneytype=alldata!!.payment_type
            // Every payment type fills the payee name. Type 1 adds the phone and hides the account
            // and bank rows. Type 4 shows the bank and account rows. Types 2, 3, 5 and 6 show the
            // account row and hide phone and bank.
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
            if (!TextUtils.isEmpty( alldata!!.contact_relation)) {
                // "请选择" is treated as an unset relation and is not shown.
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
        // These run after every prefill step in both branches, so anything they read from the
        // image lists or bill rows sees the lease's data.
        creatphoto()
        gettypedata()

    }

    /**
     * These fields are declared below initData, but Kotlin runs property initializers during
     * construction. initData reads the intent and the views, so it runs after construction, and
     * these lists already exist when it fills them.
     */
    private var pledgelist: MutableList<String> = ArrayList()
    private var pledgedate: MutableList<String> = ArrayList()
    private var paylist: MutableList<String> = ArrayList()
    private var zjlistimg: MutableList<PhotoAllBean> = ArrayList()
    private var changetype = 10
    private var poppublic: MutableList<FurniBean.PublicBean> = ArrayList()
    private var popprivate: MutableList<FurniBean.PrivateBean> = ArrayList()
    private var furPushBean=FurniBean()
    private var cqlistimg: MutableList<PhotoAllBean> = ArrayList()
    private var zplistimg: MutableList<PhotoAllBean> = ArrayList()
    private var htlistimg: MutableList<PhotoAllBean> = ArrayList()
    private var getmoneytype=0
    private var oldid=""
    private var listnet: MutableList<WriNetBean> = ArrayList()
}
