package com.example.jiajiale.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.view.TimePickerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAllAdapter
import com.example.jiajiale.adapter.SerchTimeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.BillsBean
import com.example.jiajiale.bean.FdBillBean
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.TypeBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.dialog.FurnitrueDialogFragment
import com.example.jiajiale.dialog.LoadProgressDialog
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList
import java.util.Calendar

/**
 * Acting as View.OnClickListener lets one onClick serve every registered control, told apart by
 * view id.
 */
class FdSignActivity : BaseActivity(), View.OnClickListener {
    /**
     * These dates stay null until set, so any reader of them has to handle the null case.
     */
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var selectedDate: Calendar? = null
    var dialog: LoadProgressDialog? = null
    var timePickerBuilder: TimePickerView? = null
    var timeAdapter: SerchTimeAdapter? = null
    var recordrent: TextView? = null
    var recordone: TextView? = null
    var timebillBuilder: TimePickerView? = null
    val serchtimelist=  mutableListOf("一年", "两年", "三年","五年")
    var moneywindow: PopupWindow?= null
    var getmoneytype = 0
    var changetype =10 //默认
    /**
     * These lists start empty, so code that indexes into them must first check that they have
     * entries.
     */
    var pledgelist :List<String> = ArrayList()
    var pledgedate :List<String> = ArrayList()
    var paylist :List<String> = ArrayList()
    var popdialogFragment:FurnitrueDialogFragment? = null
    var ischeck= false
    var isfurnicheck= false
    var leasetype= 0
    var furnun= 0
    var oldnetbean :List<WriNetBean> ?= null
    var adapter: PhotoAllAdapter? = null
    var zpadapter: PhotoAllAdapter? = null
    var htadapter: PhotoAllAdapter? = null
    var house: SignMessBean.HouseBean? = null
    var alldata : FdLeaseBeanItem? = null
    var usermess : FdUserBean? = null
    var isupdata  =false
    var isshowmess = false
    /**
     * Declared as read-only List, so code going through these properties cannot add or remove
     * options even though mutableListOf backs them.
     */
    var yeslist: List<String> = mutableListOf("账期内", "跟随账期")
    var billcodelist: List<String> = mutableListOf("元", "天", "月")
    var overlist: List<String> = mutableListOf("现金", "支付宝转账", "微信转账", "银行转账", "POS刷卡", "其他")
    var codelist: List<String> = mutableListOf("亲属", "朋友", "同事", "其他")
    var isall =false
    var listone: List<String> = ArrayList()
    var listtwo :List<List<String>> = ArrayList()
    private var listtype: List<TypeBean> = ArrayList()
    var paytype = false
    var listbill: List<BillsBean> = ArrayList()
    var listbills: List<BillsBean> = ArrayList()
    var fdlistbill: List<FdBillBean> = ArrayList()
    var iswrite = false
    /**
     * Kept as MutableList so picked media can be appended or removed in place per photo group.
     */
    var listphoto: MutableList<LocalMedia> = ArrayList()
    var zplistphoto: MutableList<LocalMedia> = ArrayList()
    var htlistphoto: MutableList<LocalMedia> = ArrayList()
    var zjlistimg : List<PhotoAllBean> = ArrayList()
    var zjphoto = ""
    var cqphoto = ""
    var pzphoto = ""
    var htphoto = ""
    var zjnumber=0
    var cqnumber=0
    var pznumber=0
    var htnumber=0
    var backimg = ""
    var postimg = ""
    var jjtype = ""
    var poppublic: List<FurniBean.PublicBean> = ArrayList()
    var popprivate: List<FurniBean.PrivateBean> = ArrayList()
    /**
     * Null until assigned, unlike furPushBean, which always starts as a fresh FurniBean.
     */
    var student2: FurniBean? = null

    var cutnum = 0
    var furPushBean = FurniBean()
    var publicX: List<FurniBean.PublicBean> = ArrayList()
    var privateX: List<FurniBean.PrivateBean> = ArrayList()
    var cqlistimg : List<PhotoAllBean> = ArrayList()
    var zplistimg : List<PhotoAllBean> = ArrayList()
    var htlistimg : List<PhotoAllBean> = ArrayList()
    var changmonum=0
    var changnum=0
    var oldid = ""
    var netbean: List<WriNetBean> = ArrayList()
    var listnet: List<WriNetBean> = ArrayList()

    /**
     * Every id looked up here must exist in the layout already set as content view; otherwise
     * findViewById returns null and the chained call throws NullPointerException.
     */
    override fun initView() {
        // All listed controls share this activity as their one click listener, so adding a
        // clickable view means registering it here and handling its id in onClick.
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
}
