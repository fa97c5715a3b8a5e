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
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurPopBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.LightBillBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.dialog.FurnitrueDialogFragment
import com.example.jiajiale.dialog.LoadProgressDialog
import com.luck.picture.lib.entity.LocalMedia
import java.util.Calendar

/**
 * The activity is itself the click listener. Every view registered in initView reports to the same
 * onClick, which must tell them apart by view id.
 */
class FdLightSignActivity: BaseActivity(),View.OnClickListener{

    var house: SignMessBean.HouseBean? = null
    /**
     * The three calendars start as null, so any code reading them must handle the state before a
     * date has been assigned.
     */
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var selectedDate: Calendar? = null

    /**
     * This is a fixed list of four labels, so any code that maps a chosen position to a value must
     * follow this order.
     */
    val serchtimelist = mutableListOf("一年","两年","三年","五年")
    var timeAdapter : SerchTimeAdapter? = null
    var timePickerBuilder: TimePickerView? = null
    var timebillBuilder : TimePickerView? = null
    var moneywindow : PopupWindow? = null
    var changetype = 10
    var changnum = 0
    var changmonum = 0
    var pledgelist = mutableListOf<String>()
    var pledgedate = mutableListOf<String>()
    /**
     * This is a fixed list of four labels, kept in this order for position-based selection.
     */
    var codelist = mutableListOf("亲属","朋友","同事","其他")

    var recordone : TextView? = null
    var recordrent : TextView? = null

    var fdlistbill = mutableListOf<LightBillBean>()
    var usermess : FdUserBean? = null

    var adapter: PhotoAllAdapter? = null
    var zpadapter: PhotoAllAdapter? = null
    var htadapter: PhotoAllAdapter? = null
    var listphoto = mutableListOf<LocalMedia>()
    var cqlistimg = mutableListOf<PhotoAllBean>()

    var zplistphoto = mutableListOf<LocalMedia>()
    var zplistimg = mutableListOf<PhotoAllBean>()

    var htlistphoto = mutableListOf<LocalMedia>()
    var htlistimg = mutableListOf<PhotoAllBean>()

    var paytype = false
    var isshowmess = false

    var zjphoto = ""
    var cqnumber = 0

    var zjnumber = 0
    var cqphoto = ""

    var pznumber = 0
    var pzphoto = ""

    var htnumber = 0
    var htphoto = ""
    var dialog : LoadProgressDialog? = null

    var leasetype = 0
    var jjtype = ""

    var getmoneytype = 0
    var isfurnicheck =false
    var ischeck = false
    var poplist = mutableListOf<FurPopBean>()
    var poppublic = mutableListOf<FurniBean.PublicBean>()
    var popprivate = mutableListOf<FurniBean.PrivateBean>()


    var furPushBean = FurniBean()
    var student2: FurniBean? = null
    var publicX = mutableListOf<FurniBean.PublicBean>()
    var privateX = mutableListOf<FurniBean.PrivateBean>()
    var furnun = 0
    var isall = false
    var isupdata = false
    var alldata : FdLeaseBeanItem? = null
    var popdialogFragment: FurnitrueDialogFragment? = null

    var oldid = ""
    var netbean  = mutableListOf<WriNetBean>()
    var listnet  = mutableListOf<WriNetBean>()
    var oldnetbean: List<WriNetBean>? = null
    var iswrite = false
    var zjlistimg = mutableListOf<PhotoAllBean>()

    /**
     * Every view found here must exist in the layout with the matching widget type. Otherwise
     * setOnClickListener throws a NullPointerException or the cast fails, so a layout change must
     * keep these ids and types.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        // The title is set in code, so the shared title view in the layout needs no per-screen
        // text.
        findViewById<TextView>(R.id.tv_title).text = "房东签约(轻托管)"
        findViewById<LinearLayout>(R.id.sign_begindate).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.sign_overdate).setOnClickListener(this)
        findViewById<TextView>(R.id.fdsign_type).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sign_urgentlayout).setOnClickListener(this)
        findViewById<TextView>(R.id.fdsign_success).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.sign_furlayout).setOnClickListener(this)

        findViewById<RelativeLayout>(R.id.sign_creattime).setOnClickListener(this)
    }


}
