package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdLeaseBeanItem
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
import com.example.jiajiale.utils.ImgUtil
import com.google.gson.Gson
import java.io.File

// Upload-and-submit flow: the images of each photo list are uploaded one by one,
// then the lease data is sent to the server.
class FdLightSignActivity : BaseActivity(), View.OnClickListener {
    private var changnum = 0
    private var changmonum = 0
    /**
     * Starts at 10 and is sent as-is with changnum and changmonum.
     */
    private var changetype = 10
    private var house: SignMessBean.HouseBean? = null
    private var usermess: FdUserBean? = null
    var dialog: LoadProgressDialog? = null
    private var fdlistbill: MutableList<LightBillBean> = ArrayList()
    private var leasetype = 0
    private var isupdata = false
    private var zjphoto = "";
    private var htphoto = ""
    private var jjtype = ""
    private var furPushBean= FurniBean()
    private var oldid = ""
    private var alldata: FdLeaseBeanItem? = null
    private var isall = false
    private var listnet: MutableList<WriNetBean> = ArrayList()

    /**
     * Sends the lease only after all photo ids are collected. Form fields are read from the views
     * at this moment, not when the uploads started.
     */
    fun pushdata() {
        val gson = Gson()
        // isall chooses between update or renewal and a new signing. The update call also sends
        // oldid, the renewal call sends only alldata's id, and the new signing sends neither.
        if (isall){
            if (isupdata){
                RequestUtils.fdlightupdatalease(this, object : BaseObserver<Any>() {
                    // On success the caller gets RESULT_OK and this screen closes. On failure it
                    // stays open with the entered data.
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

    var cqlistimg: MutableList<PhotoAllBean> = ArrayList()
    var zplistimg: MutableList<PhotoAllBean> = ArrayList()
    var htlistimg: MutableList<PhotoAllBean> = ArrayList()
    /**
     * Index of the next cqlistimg entry to handle. It is never reset here.
     */
    var cqnumber = 0
    /**
     * Comma-separated server ids for cqlistimg, sent as-is by pushdata.
     */
    var cqphoto = ""
    /**
     * Walks cqlistimg one entry at a time, re-entering itself after each step or upload so the
     * images go up in list order. When it reaches the end, it hands on to getpushpz, then
     * getpushht, and finally pushdata, skipping any empty list. Needs cqlistimg to be non-empty
     * and cqnumber to start at 0, since the first index is read unchecked.
     */
    private fun getpushcq() {
        // An entry with no local path is already on the server, so its existing code is reused
        // without uploading.
        if (TextUtils.isEmpty(cqlistimg[cqnumber].imgpath)) {
            cqphoto += cqlistimg[cqnumber].code.toString() + ","
            cqnumber++
            if (cqnumber < cqlistimg.size)
                getpushcq()
            else {
                // Drops the trailing comma. For example, ids 5, 7 and 9 build "5,7,9," and this
                // leaves "5,7,9". At least one id has always been appended by this point.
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

                // cqnumber and cqphoto are left as they are, so calling again resumes at the entry
                // that failed and keeps the ids already collected.
                override fun onFailure(e: Throwable, errorMsg: String) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })

        }
    }

    var pznumber = 0
    /**
     * Stays "" if zplistimg is empty, and pushdata then sends it empty.
     */
    var pzphoto = ""
    /**
     * Same walk as getpushcq over zplistimg, with the same preconditions. On finishing, it goes to
     * getpushht, or straight to pushdata if htlistimg is empty.
     */
    private fun getpushpz() {
        if (TextUtils.isEmpty(zplistimg[pznumber].imgpath)) {
            pzphoto += zplistimg[pznumber].code.toString() + ","
            pznumber++
            if (pznumber < zplistimg.size)
                getpushpz()
            else {
                // Strips the trailing comma, as in getpushcq.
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

                // pznumber and pzphoto keep their progress, so a retry resumes at the failed
                // entry.
                override fun onFailure(e: Throwable, errorMsg: String) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })

        }
    }

}
