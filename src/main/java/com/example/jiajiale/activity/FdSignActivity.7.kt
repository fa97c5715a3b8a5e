package com.example.jiajiale.activity

import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.ImgUtil
import java.io.File
import java.util.ArrayList

class FdSignActivity : BaseActivity(), View.OnClickListener {
    var zjphoto = ""
    var zjnumber = 0
    var zjlistimg: MutableList<PhotoAllBean> = ArrayList<PhotoAllBean>()
    var cqphoto = ""
    var cqnumber = 0
    var cqlistimg: MutableList<PhotoAllBean> = ArrayList<PhotoAllBean>()
    var pzphoto = ""
    var pznumber = 0
    var zplistimg: MutableList<PhotoAllBean> = ArrayList<PhotoAllBean>()
    var htphoto = ""
    var htnumber = 0
    var htlistimg: MutableList<PhotoAllBean> = ArrayList<PhotoAllBean>()
    /**
     * Position matters: settitle sends the index plus one as getmoneytype.
     */
    var overlist =
        mutableListOf<String>("现金", "支付宝转账", "微信转账", "银行转账", "POS刷卡", "其他")
    var dialog: LoadProgressDialog? = null

    // Uploads the images one after another, collecting their ids (or existing codes)
    // as a comma-separated list, then moves on to the next image list.
    private fun getpushzj() {
        // Throws if zjlistimg is empty, so callers must check it first. zjnumber must start at 0
        // and zjphoto empty; nothing here resets them.
        if (TextUtils.isEmpty(zjlistimg.get(zjnumber).imgpath)) {
            // An empty imgpath marks an image the server already holds, so its code is reused
            // instead of uploading again.
            zjphoto = zjphoto + zjlistimg.get(zjnumber).code + ","
            zjnumber++
            if (zjnumber < zjlistimg!!.size) {
                // Already-held images recurse synchronously, so stack depth grows with the number
                // of consecutive such entries.
                getpushzj()
            } else {
                // Drops the trailing comma, e.g. "12,34," becomes "12,34". The list is non-empty
                // here, so at least one comma was appended.
                zjphoto = zjphoto.substring(0, zjphoto.length - 1)
                // Fixed chain order: zj, cq, pz, ht, then pushdata. Empty lists are skipped, and
                // pushdata runs only once every non-empty list has finished.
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
            // The next image is requested only from onSuccess, so uploads run one at a time and
            // ids keep list order.
            RequestUtils.uploadimg(this,
                file1, object : BaseObserver<ImageBean>() {
                    override fun onSuccess(result: ImageBean?) {
                        // If result is null, the text "null" is appended in place of an id.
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

                    // Ends the whole chain, and pushdata is not reached. The counter stays on the
                    // failed image, and ids already collected stay in zjphoto.
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        dialog?.dismiss()
                        showToast(errorMsg)
                    }
                })
        }
    }
    /**
     * Same pattern as getpushzj for cqlistimg. It is only entered when cqlistimg is non-empty, and
     * it hands over to pz, ht or pushdata.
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
     * Same pattern for zplistimg, whose counter and result are pznumber and pzphoto. It hands over
     * to ht or pushdata.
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
     * Last list in the chain, so it always ends in pushdata on success.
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
     * Opens the payment-method picker and adjusts which account, bank and phone rows are shown for
     * the chosen method.
     */
    fun settitle() {
        val pvOptions: OptionsPickerView<Any> = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                findViewById<TextView>(R.id.sign_rece_typetv).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.sign_rece_typetv).text = overlist.get(options1)
                // The method code is 1-based by position in overlist, e.g. 现金 gives 1 and 其他 gives
                // 6. Reordering overlist changes the codes sent.
                getmoneytype = options1 + 1
                // Branches match on the label text, so these strings must stay identical to the
                // overlist entries.
                if (overlist[options1] == "银行转账") {
                    // Bank transfer relabels the shared code and name rows for a card number and
                    // cardholder, and also shows the bank row.
                    findViewById<TextView>(R.id.sign_codeleft).text = "银行卡号"
                    findViewById<TextView>(R.id.sign_nameleft).text = "持卡姓名"
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.VISIBLE
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.VISIBLE
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.GONE
                } else if (overlist[options1] == "现金") {
                    // Cash needs no account, so the code and bank rows are hidden and the phone
                    // row is shown.
                    findViewById<TextView>(R.id.sign_nameleft).text = "收款人姓名"
                    findViewById<RelativeLayout>(R.id.sign_banklayout).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_codelayout).visibility =
                        View.GONE
                    findViewById<RelativeLayout>(R.id.fdsign_phonelayout).visibility =
                        View.VISIBLE
                } else {
                    // Every other method shows a generic account row and hides the bank and phone
                    // rows.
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
}
