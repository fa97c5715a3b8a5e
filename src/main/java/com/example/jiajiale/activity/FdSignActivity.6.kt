package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.BillsBean
import com.example.jiajiale.bean.FdBillBean
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.WriNetBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.view.AmountEditText
import com.google.gson.Gson

/**
 * Holds the signing form state. pushdata sends it and, on success, returns RESULT_OK to the caller
 * and closes the screen.
 */
class FdSignActivity : BaseActivity(), View.OnClickListener {
    private var house: SignMessBean.HouseBean? = null
    private var alldata: FdLeaseBeanItem? = null
    private var leasetype=0
    private var usermess: FdUserBean? = null
    /**
     * Read only when isall is true. It picks the update call over the renewal call.
     */
    private var isupdata=false
    /**
     * When false, a new signing is sent with neither oldid nor the alldata id.
     */
    private var isall=false
    private var listbill= mutableListOf<BillsBean>()
    private var listbills= mutableListOf<BillsBean>()
    private var fdlistbill= mutableListOf<FdBillBean>()
    private var zjphoto=""
    private var cqphoto=""
    private var pzphoto=""
    private var htphoto=""
    private var jjtype=""
    private var changetype=10
    private var changnum=0
    private var changmonum=0
    private var getmoneytype=0
    private var furPushBean= FurniBean()
    var dialog: LoadProgressDialog? =null
    /**
     * Only the update call sends this, placed just before the alldata id.
     */
    private var oldid=""
    private var cutnum=0
    /**
     * Serialized to JSON and sent by all three calls. An empty list goes out as "[]".
     */
    private var listnet= mutableListOf<WriNetBean>()

    // Sends the lease form as an update, a renewal or a new signing
    fun pushdata(){
        // One Gson instance serializes every list and furPushBean for whichever call is made.
        val gson=Gson()
        // The three calls share the same leading arguments in the same order and differ only in
        // the tail. A change to one argument list must be made in all three, or values land in the
        // wrong position.
        if (isall){
            // Form fields are read from the views at send time. If house or alldata is null, their
            // id goes out as the text "null", because toString on a null receiver returns that.
            if (isupdata) {
                //修改续租信息
                RequestUtils.fdupdatalease(this, object : BaseObserver<Any?>() {
                    // Setting the result before finish lets the caller see RESULT_OK. The Intent
                    // carries no data.
                    override fun onSuccess(o: Any?) {
                        showToast("修改成功")
                        dialog?.dismiss()
                        var intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    // Only the dialog is dismissed. The screen stays open with its field values,
                    // so the same form can be sent again.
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
}
