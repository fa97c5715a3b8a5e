package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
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
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdBillBean
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.utils.CalendarUtil
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText
import java.io.Serializable

// Click handling for the sign form, which opens pickers and the type popup and starts the submit flow.
// Members used here but declared in other parts of the class:
//   var cutnum: Int
//   fun pushdata()
//   private fun getpushzj()
//   private fun getpushcq()
//   private fun getpushpz()
//   private fun getpushht()
//   fun settitle()
//   fun coverday(): Boolean
//   private fun addViewItem()
//   private fun addViewItems()
//   private fun getsuccessbill(billlinlayout: LinearLayout): Boolean
//   private fun printData()
//   private fun printDatas()
//   private fun printDatabill()
//   fun additembill()
//   private fun showdata(view: TextView, label: String)
//   private fun showdatamiss(view: TextView, label: String)
class FdSignActivity : BaseActivity(), View.OnClickListener {

    /**
     * This picks which message is shown when coverday rejects the custom periods.
     */
    private var isshowmess = false
    private var usermess: FdUserBean? = null
    //家具是否为必须
    private var isfurnicheck = false
    private var paylist: MutableList<String> = ArrayList()
    var moneywindow: PopupWindow? = null
    //显示常规还是自定义账单  true为自定义
    var paytype = false
    /**
     * Values 0 to 6 select the receiving-account kind checked on submit. Submit may reset it to 0.
     */
    private var getmoneytype=0

    private var recordone: TextView? = null
    private var recordrent: TextView? = null

    /**
     * 0, 1 and 2 are the repayment-day modes. 10 means none has been chosen yet.
     */
    private var changetype=10
    //提前还款日期
    private var pledgedate: MutableList<String> = ArrayList()
    //每月还款日期
    private var pledgelist: MutableList<String> = ArrayList()

    //提交中的加载框
    private var dialog: LoadProgressDialog? = null
    //关联人的列表
    private var codelist= mutableListOf("亲属","朋友","同事","其他")
    //账单列表
    private var fdlistbill = mutableListOf<FdBillBean>()
    /**
     * These are reset at the start of each submit.
     */
    private var cqnumber = 0
    private var cqphoto = ""
    private var zjnumber = 0
    private var zjphoto = ""
    private var pznumber = 0
    private var pzphoto = ""
    private var htnumber = 0
    private var htphoto = ""
    //照片列表
    private var zjlistimg: MutableList<PhotoAllBean> = ArrayList()
    private var cqlistimg: MutableList<PhotoAllBean> = ArrayList()
    private var zplistimg: MutableList<PhotoAllBean> = ArrayList()
    private var htlistimg: MutableList<PhotoAllBean> = ArrayList()
    //区分紧急联系人
    private var jjtype = ""
    private var changnum = 0
    private var changmonum = 0
    //修改房东信息所要的家具数据
    private var netbean: MutableList<WriNetBean> = ArrayList()
    /**
     * This is passed to the furniture picker only when iswrite is true.
     */
    private var oldnetbean:List<WriNetBean>?=null
    private var iswrite  = false
    private var student2: FurniBean? = null
    //公私有家具列表
    private var publicX: MutableList<FurniBean.PublicBean> = ArrayList()
    private var privateX: MutableList<FurniBean.PrivateBean> = ArrayList()
    /**
     * Its id is passed to the furniture picker. When house is null, a null houseid extra is sent.
     */
    private var house: SignMessBean.HouseBean? = null
    //是否添加家具
    private var ischeck = false


    /**
     * Each branch compares the clicked view with a fresh findViewById result. Branches are tried
     * in order until one matches.
     */
    override fun onClick(view: View?) {
        when (view) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            findViewById<LinearLayout>(R.id.sign_begindate) -> {
                val tv=findViewById<TextView>(R.id.sign_begindate_tv)
                showdata(tv,"租约开始日期")
            }
            findViewById<LinearLayout>(R.id.sign_overdate) -> {
                val tv=findViewById<TextView>(R.id.sign_overtime_tv)
                showdata(tv,"租约结束日期")
            }
            findViewById<LinearLayout>(R.id.miss_begindate) -> {
                val tv=findViewById<TextView>(R.id.miss_begindate_tv)
                showdatamiss(tv,"租约开始日期")
            }
            findViewById<LinearLayout>(R.id.miss_overdate) -> {
                val tv=findViewById<TextView>(R.id.miss_overtime_tv)
                showdatamiss(tv,"租约结束日期")
            }
            findViewById<TextView>(R.id.fdsign_type)-> {
                // A layout is inflated on every click, but it is used only on the first one.
                // recordone and recordrent keep pointing at the first popup's views.
                val view = LayoutInflater.from(this).inflate(R.layout.sign_type_layout, null, false)
                if (moneywindow==null) {
                    recordone=view.findViewById(R.id.record_one)
                    recordrent=view.findViewById(R.id.record_rent)
                    moneywindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true).apply { this.isOutsideTouchable=true }
                    moneywindow?.isTouchable = true
                    moneywindow?.isFocusable = true
                    // The transparent background, together with isOutsideTouchable, lets a tap
                    // outside dismiss the popup.
                    moneywindow?.setBackgroundDrawable(ColorDrawable(0))
                    // 设置弹出的动画效果
                    moneywindow?.animationStyle=R.style.pop_anim
                    // The -30 x offset shifts the popup left of the type label.
                    moneywindow?.showAsDropDown(findViewById<TextView>(R.id.fdsign_type), -30, 0)
                }else{
                    moneywindow?.showAsDropDown(findViewById<TextView>(R.id.fdsign_type), -30, 0)
                }

                // setOnClickListener replaces the previous listener, so re-running this on every
                // click does not stack handlers.
                recordone?.setOnClickListener {
                    moneywindow?.dismiss()
                    val type=findViewById<TextView>(R.id.fdsign_type)
                    type.text="常规"
                    // cutnum is kept in step with paytype: 0 for regular, 1 for custom.
                    cutnum=0
                    paytype=false
                    val layone=findViewById<LinearLayout>(R.id.recordone_layout)
                    layone.visibility=View.VISIBLE
                    val laybill=findViewById<LinearLayout>(R.id.bill_addView)
                    laybill.visibility=View.GONE
                }

                recordrent?.setOnClickListener {
                    moneywindow?.dismiss()
                //先判断开始日期和结束日期
                    val begintime=findViewById<TextView>(R.id.sign_begindate_tv)
                    val endtime=findViewById<TextView>(R.id.sign_overtime_tv)
                    // "开始日期" and "结束日期" are the unset placeholders. A custom bill is built inside
                    // the lease range, so both dates must be picked first.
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
                    // One empty row is seeded only when the list is empty. Switching back to
                    // custom keeps rows that were already entered.
                    if (laybill.childCount == 0) {
                        //为0就添加一条数据
                        additembill()
                    }
                }
            }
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
                // The three modes are exclusive. Each branch clears the other two texts to "-", so
                // the submit check only looks at the active mode's text. Mode 0 picks from
                // pledgedate in days; modes 1 and 2 pick from pledgelist as a day of the month.
                changetype=0
                Utils.settitle(findViewById<TextView>(R.id.sign_advancedtv),"提前还款天数",pledgedate,this,"天")
            }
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
            findViewById<TextView>(R.id.addmoney_tv)->{
                val laymoney=findViewById<LinearLayout>(R.id.ll_addView)
                // The first row is added without checks. Later rows are added only after
                // getsuccessbill accepts the rows already in the container.
                if (laymoney.childCount == 0) {
                    //为0就添加一条数据
                    addViewItem()
                }else{
                   if(getsuccessbill(findViewById(R.id.ll_addView))){
                       addViewItem()
                   }
                }
            }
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
            findViewById<RelativeLayout>(R.id.sign_creattime)-> {
                val begintime=findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                val endtime=findViewById<TextView>(R.id.sign_overtime_tv).text.toString()
                if(begintime=="开始日期" || endtime=="结束日期"){
                    showToast("请先完善租约起止日期")
                   return
                }
                // The bill-start options are derived from the lease range, so both dates must be
                // set.
                val querylist = CalendarUtil.queryData(begintime, endtime)
                Utils.settitle(findViewById<TextView>(R.id.sign_creattimetv),"账单起始",querylist,this,"")
            }
            findViewById<RelativeLayout>(R.id.sign_rece_type) -> settitle()
            findViewById<RelativeLayout>(R.id.sign_banklayout)->{
                // Request code 4000 tells the bank picker's result apart from the furniture
                // picker's 5000.
                startActivityForResult(Intent(this, BankSortActivity::class.java), 4000)
            }
            findViewById<RelativeLayout>(R.id.sign_urgentlayout)-> {
                Utils.settitle(findViewById<TextView>(R.id.sign_urgenttv),"与本人关系",codelist,this,"")
            }
            // Extras are attached conditionally. writedata is sent only in write mode, ishasfui
            // only when furniture is required, and the current selection only when furniture was
            // already added.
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

                val begintime=findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
                val endtime=findViewById<TextView>(R.id.sign_overtime_tv).text.toString()
                if(begintime=="开始日期" || endtime=="结束日期"){
                    showToast("请完善租约起始时间")
                    return
                }
                // A changetype of 10 means no repayment-day mode was chosen, and submit falls
                // through to the final toast. Each check below returns at the first failure, so
                // only one message shows.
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

                    if(paytype) {
                        if (!coverday()) {
                            // isshowmess selects the message. It reports either that the last
                            // period's end does not match the lease end, or that the custom
                            // periods are incomplete.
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
                    // Only a "纸质" contract requires a bill start time.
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
                    // The photo counters and paths are reset on every submit, so a second attempt
                    // does not reuse the previous attempt's values.
                    zjnumber = 0
                    zjphoto = ""
                    cqnumber = 0
                    cqphoto = ""
                    pznumber = 0
                    pzphoto = ""
                    htnumber = 0
                    htphoto = ""

                    // getmoneytype picks the kind of receiving account. Fields that do not belong
                    // to the picked kind are cleared so stale input is not submitted. If a
                    // required field of the picked kind is empty, its fields are cleared too and
                    // getmoneytype falls back to 0.
                    when(getmoneytype){

                        // Kind 0 uses no account fields, so all four are emptied.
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

                        // Kind 1 needs both the name and the phone. Kind 1 never uses the bank
                        // code or the bank text.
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

                        // Kinds 2, 3, 5 and 6 share one rule: the code and the name are required,
                        // and the phone and the bank text are always cleared.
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
                        // Kind 4 is the only kind that also needs the bank text set from the bank
                        // picker. Kind 4 keeps that text when it is valid.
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


                    // The loading dialog is created once and reused on later submits.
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
                        // The list is cleared so that a repeated submit sends exactly one regular
                        // bill.
                        fdlistbill.clear()
                        val paytv = findViewById<TextView>(R.id.fdsign_paynumtv).text.toString()
                        // This drops the first character and parses the rest as an integer. The
                        // picked pay-method text must be a single leading character followed by
                        // digits, or toInt throws NumberFormatException. The placeholder text was
                        // already rejected above.
                        val paytypenum=paytv.substring(1).toInt()
                        var missbegin=""
                        var missover=""
                        // The miss dates are sent only when both are picked; otherwise both stay
                        // empty strings.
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
                        // "请选择" is the unchosen placeholder, and it is sent as an empty relation.
                        findViewById<TextView>(R.id.sign_urgenttv).text.toString()
                    }
                    //判断租金支出的时间
                    when (changetype) {
                        // Each parse is safe only because submit already rejected "-" for the
                        // active mode. changnum holds mode 0's days, and modes 1 and 2 both write
                        // changmonum.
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
                    printData()
                    printDatas()
                    // Only the first non-empty photo list, in the order zj, cq, pz, ht, is started
                    // here. pushdata is called directly only when all four lists are empty.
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
                    // This is reached when changetype is still 10, meaning no repayment-day mode
                    // was chosen.
                    showToast("请选择付款日")
                }
            }
        }
    }

}
