/*
 * Collects the payment details for one or more bills passed in the launching intent, then submits
 * them. The details are channel, amount, date, optional receipt photos and a message. On a submit
 * click, onClick checks the inputs, resets the upload state and shows the progress dialog. It then
 * either goes straight to pushpay or first runs getpushpz, which uploads the photos one at a time.
 * Each upload's callback starts the next upload, and the last one calls pushpay. photonumber,
 * pzphoto and pzsubstring are shared across these callbacks, and only one submit chain should run
 * at a time.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_diss_bill.*

import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class DissBillActivity : BaseActivity(),View.OnClickListener {
    /**
     * selectedDate is the date the time picker opens on and moves to each pick; startDate and
     * endDate bound the picker's range.
     */
    var selectedDate: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * 0 means no channel chosen yet. settitle stores the picked index plus one, so 1 to 6 match
     * listput in order; picking "支付宝转账" (index 1) gives 2.
     */
    var disstype:Int=0
    var disstime:String="" //支付时间
    var dissamout:String=""//支付金额
    var billids:String=""//账单id
    /**
     * pzphoto collects uploaded image ids, each followed by a comma. pzsubstring is the same
     * string without the last comma and is what pushpay sends; it stays empty when there are no
     * photos.
     */
    var pzphoto:String=""
    var pzsubstring:String=""
    /**
     * Index into listphoto of the photo that getpushpz uploads next.
     */
    var photonumber:Int=0
    /**
     * Read from the intent, -1 when the extra is missing; pushpay and initData branch on it.
     */
    var billnumber:Int=0
    var dialog: LoadProgressDialog? = null
    var listphoto: MutableList<LocalMedia>  = ArrayList()
    var listput: MutableList<String> = mutableListOf("现金","支付宝转账","微信转账","银行转账","POS刷卡","其他")
    var adapter: PhotoAdapter? = null
    override fun initLayout(): Int =R.layout.activity_diss_bill
    override fun initView() {
        back.setOnClickListener(this)
        dissbill_push.setOnClickListener(this)
        dissbill_putlayout.setOnClickListener(this)
        dissbill_paylayout.setOnClickListener(this)
        tv_title.text="账单核销"
        tv_title_smail.visibility= View.VISIBLE
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months are zero-based, so the picker range runs from 1 January 2020 to 31
        // December 2026.
        startDate?.set(2020, 0, 1)
        endDate?.set(2026, 11, 31)
    }

    override fun initData() {
        tv_title_smail.text=intent.getStringExtra("homename")
        dissbill_mess.text=intent.getStringExtra("homemess")
        dissbill_money.text=intent.getStringExtra("homeprice")
        billids= intent?.getStringExtra("billids").toString()
        billnumber=intent.getIntExtra("billnumber",-1)
        // With more than one bill the amount is fixed to the passed price and cannot be edited; a
        // value of 1 or -1 leaves the field editable.
        if (billnumber>1){
            dissbill_putmoney.setText(intent.getStringExtra("homeprice"))
            dissbill_putmoney.isEnabled=false
        }
        getphotodata()
    }
    private fun getphotodata() {
        adapter = PhotoAdapter(this, listphoto)
        // Three-column grid with vertical scrolling turned off.
        dissbill_rv.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically() = false
        }
        dissbill_rv.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        dissbill_rv.adapter = adapter
        adapter?.setAddPhoot(object : PhotoAdapter.getAddphoto {
            override fun addsrc() {
                // Passes the current list as the picker's preselection; the result comes back to
                // onActivityResult under request code 1000.
                pickFromFile(listphoto,1000)
            }
            override fun detele(pos: Int)
            { listphoto.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }
            override fun lookimg(pos: Int)
            {
                val intent = Intent(this@DissBillActivity, BigImageActivity::class.java)
                intent.putExtra("leasename","照片新增")
                // Sends the whole photo list plus the tapped position so the viewer can open on
                // that image.
                intent.putExtra("images", listphoto as Serializable)
                intent.putExtra("position",pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        })
    }
    /**
     * Opens the gallery for up to 9 compressed images, with a camera button and no cropping, and
     * returns the result under the given request code.
     */
    private fun pickFromFile(listner:MutableList<LocalMedia>, code:Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageSpanCount(4) // 每行显示个数
            .maxSelectNum(9)// 最大图片选择数量
            .selectionMode(PictureConfig.MULTIPLE) // 单选 or 多选.PictureConfig.SINGLE or PictureConfig.MULTIPLE
            .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
            .previewImage(true)// 是否可预览图片
            .isCamera(true)// 是否显示拍照按钮
            .imageFormat(".JPEG")
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .setOutputCameraPath(Const.getImgPath())// 自定义拍照保存路径
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩 true or false
            .selectionMedia(listner)// 是否传入已选图片
            .compressSavePath(Const.getImgPath())//压缩图片保存地址
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .forResult(code)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data != null)
            {
                when (requestCode) {// 图片选择结果回调
                    1000 ->{
                        // The list is cleared and refilled because the picker was seeded with the
                        // existing items, so its result is the full new selection, not an
                        // addition.
                        listphoto.clear()
                        var list = PictureSelector.obtainMultipleResult(data)
                        listphoto.addAll(list)
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
    override fun onClick(view: View?) {
     when(view)
     {
         back->finish()
         dissbill_push->{
             dissamout= dissbill_putmoney.text.toString()
             // Checks channel, then amount, then date; only the first missing value is reported.
             if (disstype==0)
             {
                 showToast("请选择收款渠道")
             }else if ( TextUtils.isEmpty(dissamout))
             {
                 showToast("请输入收款金额")
             }
             else if (TextUtils.isEmpty(disstime))
             {
                 showToast("请选择付款日期")
             }
             else{
                 // Resets upload state so a resubmit after a failed upload starts again from the
                 // first photo with no leftover ids.
                 photonumber=0
                 pzphoto=""
                 pzsubstring=""
                 // The dialog is created on first submit and reused afterwards.
                 if (dialog==null)
                 { dialog = LoadProgressDialog(this, "提交中...")
                     dialog?.show()
                 }else{ dialog?.show()}
                 // Photos are uploaded first so their ids can go with the payment request.
                 if (listphoto.size>0)
                 { getpushpz() }else{ pushpay() }
             }
         }
         dissbill_putlayout->{
            settitle(listput)
         }
         dissbill_paylayout->{
             showtime()
         }
     }
    }
    //提交接口
    fun pushpay()
    {
        // Exactly one bill uses paydissbill; any other value, including -1, uses paydissbills.
        // Both get the same arguments and on success return RESULT_OK to the caller and close.
        if (billnumber==1)
        {
            RequestUtils.paydissbill(this, object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    dialog?.dismiss()
                    showToast("核销成功")
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish()
                }
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    showToast(errorMsg)
                    dialog?.dismiss()
                }

            },billids,disstype,dissamout,disstime,pzsubstring, diss_message.text.toString())
        }else{ RequestUtils.paydissbills(this, object : BaseObserver<Any>() {
            override fun onSuccess(result: Any?) {
                dialog?.dismiss()
                showToast("核销成功")
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast(errorMsg)
                dialog?.dismiss()
            }

        },billids,disstype,dissamout,disstime,pzsubstring, diss_message.text.toString())}

    }
    //递归上传图片
    private fun getpushpz()
    { var url=listphoto[photonumber].compressPath
        // Content URIs are turned into a file path because File needs a filesystem path.
        if (url.contains("content://"))
        { url=  ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(url),this)

        }
        val file = File(url)
        // Each success appends the returned id, advances photonumber and recurses until every
        // photo is done. For example, three photos returning ids 5, 8 and 9 give pzphoto "5,8,9,"
        // and pzsubstring "5,8,9". A failure stops the chain and hides the dialog without
        // submitting.
        RequestUtils.uploadimg(this, file,object : BaseObserver<ImageBean>() {
            override fun onSuccess(result: ImageBean?) {
                pzphoto = "$pzphoto" + result?.id + ","
                photonumber++
                if (photonumber<listphoto.size)
                { getpushpz()}
                else{
                    // At least one id was appended, since this runs only when listphoto is not
                    // empty, so dropping the last character always removes a comma.
                    pzsubstring=pzphoto.substring(0,pzphoto.length-1)
                    pushpay()
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String) {
                dialog?.dismiss()
                showToast(errorMsg)
            }

        })
    }
    private fun showtime()
    {
        var pvTime = TimePickerBuilder(this, OnTimeSelectListener() { date, v ->
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val gettime=sdf.format(date)
            // The formatted yyyy-MM-dd text is split into year, month and day to move
            // selectedDate, with the month reduced by one for Calendar, so the picker reopens on
            // the last chosen day.
            val times =gettime.split("-")
            selectedDate?.set(times[0].toInt(),times[1].toInt()-1,times[2].toInt())
            dissbill_paytv.setTextColor(Color.parseColor("#333333"))
            dissbill_paytv.text=gettime
            disstime=gettime
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setTitleText("选择日期")//标题文字
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.3f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setRangDate(startDate, endDate)//起始终止年月日设定

            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FA8614"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .isCenterLabel(false)//是否显示标签
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false).build()//是否显示为对话框样式
        pvTime.show()
    }
    private fun settitle(listner: List<String>)
    {
        val pvOptions = OptionsPickerBuilder(context)
        { options1, option2, options3, v ->

            dissbill_put.setTextColor(Color.parseColor("#333333"))
            dissbill_put.text=listner[options1]
            // Stored as index plus one so that 0 can keep meaning that nothing was picked.
            disstype=options1+1
        }
            .setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleText("收款渠道")//标题
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2f)
            .setLabels(null,null,null)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true)
            .isRestoreItem(true)
            .build<Any>()
        // The picker takes a List<Any>, so the strings are passed as a single-level list.
        val data: List<Any> = listner
        pvOptions.setPicker(data)
        pvOptions.show()
    }

}
