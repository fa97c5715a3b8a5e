package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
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
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.LightBillBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.CalendarUtil
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText
import java.io.File
import java.io.Serializable

//房东-电灯-录入
class FdLightSignActivity: BaseActivity(), View.OnClickListener {
    /**
     * These are the options for the emergency contact's relation to the tenant.
     */
    private var codelist=mutableListOf("亲属", "朋友", "同事", "其他")
    var moneywindow: PopupWindow? = null
             /**
              * false means a single regular period, and true means custom periods.
              */
             var paytype:Boolean=false
    private var fdlistbill: MutableList<LightBillBean> = ArrayList()
    var zjlistimg: MutableList<PhotoAllBean> = ArrayList()
    var cqlistimg: MutableList<PhotoAllBean> = ArrayList()
    private var zplistimg: MutableList<PhotoAllBean> = ArrayList()
    private var htlistimg: MutableList<PhotoAllBean> = ArrayList()
    var zjphoto=""
    var zjnumber=0
    private var cqphoto=""
    private var cqnumber=0
    private var pzphoto=""
    private var pznumber=0
    private var htphoto=""
    private var htnumber=0
    var house: SignMessBean.HouseBean?=null
    private var jjtype=""
    private var iswrite: Boolean=false
    private var usermess: FdUserBean?= null
    private var student2: FurniBean?=null
    private var isfurnicheck: Boolean=false
    private var ischeck: Boolean=false
    private var publicX: MutableList<FurniBean.PublicBean> = ArrayList()
    private var privateX: MutableList<FurniBean.PrivateBean> = ArrayList()
    var dialog: LoadProgressDialog? = null
    private var oldnetbean:List<WriNetBean>?=null
    private var netbean: MutableList<WriNetBean> = ArrayList()
    private var recordrent:TextView?=null
    private var recordone:TextView?=null
    private var isshowmess=false
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.back)){
            finish()
        }else if (v== findViewById<LinearLayout>(R.id.sign_begindate)){
            showdata(findViewById<TextView>(R.id.sign_begindate_tv),"租约开始日期")
        }else if (v== findViewById<LinearLayout>(R.id.sign_overdate)){
            showdata(findViewById<TextView>(R.id.sign_overtime_tv),"租约结束日期")
        }else if (v==findViewById<TextView>(R.id.fdsign_type)){
            val shareView = LayoutInflater.from(this).inflate(R.layout.sign_type_layout, null, false)
            // The popup is built only once. recordone and recordrent come from that first inflated
            // view and are reused on later opens.
            if (moneywindow==null) {
                recordone = shareView.findViewById(R.id.record_one)
                recordrent = shareView.findViewById(R.id.record_rent)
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
            recordone?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    moneywindow?.dismiss()
                    findViewById<TextView>(R.id.fdsign_type).text = "常规"
                    paytype=false
                    findViewById<LinearLayout>(R.id.recordone_layout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.bill_addView).visibility = View.GONE
                }
            })
            recordrent?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    moneywindow?.dismiss()
                    // "开始日期" and "结束日期" are the unselected placeholders. Custom periods need both
                    // lease dates chosen first.
                    if (findViewById<TextView>(R.id.sign_begindate_tv).text.toString()!="开始日期" && findViewById<TextView>(R.id.sign_overtime_tv).text.toString()!="结束日期") {
                        findViewById<TextView>(R.id.fdsign_type).text = "自定义"
                        paytype=true
                        findViewById<LinearLayout>(R.id.recordone_layout).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.bill_addView).visibility = View.VISIBLE
                        // The first period row is added only when none exists, so reopening custom
                        // mode keeps the rows already entered.
                        if (findViewById<LinearLayout>(R.id.bill_addView).childCount == 0) {
                            additembill()
                        }
                    }else{
                        showToast("请先完善租约起始时间")
                    }
                }
            })
        }else if (v== findViewById<RelativeLayout>(R.id.sign_creattime)){
            val startime = findViewById<TextView>(R.id.sign_begindate_tv).text.toString()
            val endtime = findViewById<TextView>(R.id.sign_overtime_tv).text.toString()
            if (startime != "开始日期" && endtime != "结束日期") {
                // The bill start choices are derived from the chosen lease start and end dates.
                val rentdata = CalendarUtil.queryData(startime, endtime)
                Utils.settitle(findViewById<TextView>(R.id.sign_creattimetv), "账单起始", rentdata,this,"")
            } else {
                showToast("请先完善租约起止日期")
            }
        }else if (v== findViewById<RelativeLayout>(R.id.sign_urgentlayout)){
            Utils.settitle(findViewById<TextView>(R.id.sign_urgenttv), "与本人关系", codelist,this,"")
        }else if (v==findViewById<RelativeLayout>(R.id.sign_furlayout)){
            val intent=Intent(this,FurnitureActivity::class.java)
            intent.putExtra("isstatus",true)
            intent.putExtra("ischecks",ischeck)
            intent.putExtra("isfurnicheck",isfurnicheck)
            intent.putExtra("houseid",house?.id)
            intent.putExtra("iswrite",iswrite)
            // Extras must be Serializable, so the lists are cast before being put.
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
            // Request code 5000 marks the result that comes back from the furniture screen.
            startActivityForResult(intent,5000)
        }else if (v==findViewById<TextView>(R.id.fdsign_success)) {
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
                    // When coverday fails, isshowmess picks the message: either the last period
                    // must end on the lease end date, or the periods are incomplete.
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
                // Only the paper type requires a bill start time.
                if (usermess?.type.equals("纸质")){
                    if (findViewById<TextView>(R.id.sign_creattimetv).text.toString() == "请选择账单起始时间") {
                        showToast("请选择账单起始时间")
                        return
                    }
                }
                // These accumulators are cleared on every submit, so a retry after a failed upload
                // does not append ids to the earlier result.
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
                // In custom mode, the bill list is built from the added period rows.
                if(paytype){
                    printDatabill()
                }else{
                    // In regular mode, one bill covers the whole lease, from its start date to its
                    // end date, with the monthly amount.
                    fdlistbill.clear()
                    // The rate field is divided by 100, so an entry of 5 is stored as 0.05.
                    var ourwatt=findViewById<EditText>(R.id.fdsign_bledit).text.toString().toDouble()/100
                    fdlistbill.add(LightBillBean(findViewById<TextView>(R.id.sign_begindate_tv).text.toString(),findViewById<TextView>(R.id.sign_overtime_tv).text.toString(),
                        findViewById<AmountEditText>(R.id.monthmoney_edit).text.toString(),ourwatt))
                }
                // "请选择" is the unselected placeholder, so it is sent as an empty relation.
                if (findViewById<TextView>(R.id.sign_urgenttv).text.toString() == "请选择") {
                    jjtype = ""
                } else {
                    jjtype = findViewById<TextView>(R.id.sign_urgenttv).text.toString()
                }

                // The first non-empty image list starts the upload chain. When every list is
                // empty, the data is submitted straight away.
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
        // Entries with an empty imgpath already have a server code, so that code is reused instead
        // of uploading the file again.
        if (TextUtils.isEmpty(zjlistimg.get(zjnumber).imgpath)){
            zjphoto = zjphoto + zjlistimg.get(zjnumber).code + ","
            zjnumber += 1
            if (zjnumber < zjlistimg.size) {
                getpushzj()
            } else {
                // Drops the trailing comma, e.g. ids 12 and 34 build "12,34," and become "12,34".
                // The list is non-empty here, so there is always a comma to drop.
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
            // The upload is asynchronous, so the next image starts only from the success callback.
            // Images therefore go up one at a time in list order, and zjnumber always points at
            // the next entry.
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

                // A failure ends the chain with zjphoto only partly filled. The next submit clears
                // it again before retrying.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            })
        }
    }

}
