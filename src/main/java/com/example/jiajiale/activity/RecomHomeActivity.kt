/*
 * Collects a property recommendation (contact name, sex, phone, district, address, decoration,
 * room layout, area, optional rent, photos) and submits it through RequestUtils. The pickers write
 * their choices into activity fields such as usercityid, citytype and homeshi..homechu, and the
 * submit handler treats 0 in usercityid or citytype as not chosen yet. On a valid submit with
 * photos, getpushpz uploads them one at a time, starting each upload from the previous one's
 * success and building a comma-separated id string; after the last one, getpushrecom sends the
 * form with that string. One LoadProgressDialog is shown before this chain starts, and any failure
 * or the final success dismisses it. The photo grid, the gallery picker and onActivityResult all
 * share listphoto, which the upload chain reads by index.
 */
package com.example.jiajiale.activity

import android.Manifest
import android.app.ActionBar
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.contrarywind.view.WheelView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.io.Serializable

// 推荐房源
class RecomHomeActivity : BaseActivity(), View.OnClickListener {
    /**
     * Built on the first showyapop call and reused after that; the wheel and button fields below
     * are assigned only during that first build, so later opens rely on them still pointing at the
     * first inflated layout.
     */
    var popupWindow: PopupWindow? = null
    var wheelview: WheelView? = null
    var wheelview2: WheelView? = null
    var wheelview3: WheelView? = null
    var wheelview4: WheelView? = null
    var canceltv: TextView? = null
    var successtv: TextView? = null

    // 选择的城市id
    var usercityid = 0

    // 选择的装修情况
    var citytype = 0

    // 房间类型
    var homeshi = 0
    /**
     * Room counts from the layout wheels, together with homeshi: shi and wei are the wheel index
     * plus one (1..12), while ting and chu equal the index (0..12). They stay 0 until the popup is
     * confirmed, and submit does not check them.
     */
    var hometing = 0
    var homewei = 0
    var homechu = 0

    // 期望租金
    var homemoney = 0f

    /**
     * Created on the first valid submit and reused afterwards; both request callbacks dismiss it
     * on failure, and the recommendation callback also dismisses it on success.
     */
    var dialog: LoadProgressDialog? = null

    /**
     * District names in the same order as MyApplition.citylist, so a picker position maps back to
     * that list's id.
     */
    var list: MutableList<String> = mutableListOf()

    /**
     * Index into listphoto of the next photo to upload; reset to 0 on each submit.
     */
    var photonumber = 0

    /**
     * Decoration options; the picked position plus one becomes citytype, so 简装 at index 1 gives 2
     * and 0 keeps meaning "not chosen".
     */
    var listsprce: MutableList<String> = mutableListOf()
    /**
     * Selected images, shared with PhotoAdapter; each gallery result replaces the whole list.
     */
    var listphoto: MutableList<LocalMedia> = ArrayList()
    var adapter: PhotoAdapter? = null

    //上传后的照片id
    var pzphoto = ""
    /**
     * pzphoto without its trailing comma, so "12,34," becomes "12,34"; it stays empty when there
     * are no photos and is sent as is.
     */
    var pzsubstring = ""

    /**
     * Values "1".."12" for the bedroom and bathroom wheels, while cashlists ("0".."12") feeds the
     * living-room and kitchen wheels, which allow zero.
     */
    var cashlist: MutableList<String> = mutableListOf()

    var cashlists: MutableList<String> = mutableListOf()

    // 男女
    var usersex = "男"

    override fun initLayout(): Int {
        return R.layout.activity_recom_home
    }

    /**
     * Only registers click listeners; onClick later matches the clicked view against fresh
     * findViewById lookups of the same ids.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "推荐房源"
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.recomhome_citylayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.recomhome_sprucelayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.recomhome_hometypelayout).setOnClickListener(this)
        findViewById<TextView>(R.id.recomhome_success).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.man_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.woman_layout).setOnClickListener(this)
    }

    override fun initData() {
        // Copies only the names; the picker callback reads ids from MyApplition.citylist by the
        // same index, so both must keep the same order.
        if (MyApplition.citylist.size > 0) {
            for (i in MyApplition.citylist.indices) {
                list.add(MyApplition.citylist[i].name)
            }
        }
        for (i in 1..12) {
            cashlist.add(i.toString())
        }
        for (i in 0..12) {
            cashlists.add(i.toString())
        }
        listsprce.add("精装")
        listsprce.add("简装")
        listsprce.add("毛坯")

        getphotodata()
    }

    /**
     * The clicked view is compared by equality with each looked-up view, and only the first
     * matching branch runs.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            findViewById<RelativeLayout>(R.id.recomhome_citylayout) -> {
                val mName = findViewById<TextView>(R.id.recomhome_citytv)
                settitle(mName, "选择区域", list, this, "")
            }
            findViewById<RelativeLayout>(R.id.recomhome_sprucelayout) -> {
                val mName = findViewById<TextView>(R.id.recomhome_sprucetv)
                settitle(mName, "装修情况", listsprce, this, "")
            }
            findViewById<RelativeLayout>(R.id.recomhome_hometypelayout) -> {
                showyapop()
            }
            findViewById<TextView>(R.id.recomhome_success) -> {
                // The form is read and checked only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    val name = findViewById<EditText>(R.id.recommend_name).text.toString()
                    val phone = findViewById<EditText>(R.id.recommend_phone).text.toString()
                    val address = findViewById<EditText>(R.id.recomhome_cityaddress).text.toString()
                    val homerent = findViewById<EditText>(R.id.recomhome_rent).text.toString()
                    val homemoneystr = findViewById<EditText>(R.id.recomhome_money).text.toString()
                    // The checks run in order and stop at the first failure with a single toast;
                    // rent is optional, but any rent entered must pass Utils.isConformRules.
                    if (TextUtils.isEmpty(name)) {
                        showToast("请输入姓名")
                    } else if (TextUtils.isEmpty(phone)) {
                        showToast("请输入联系电话")
                    } else if (!Utils.isPhoneNumber(phone)) {
                        showToast("请检查手机号码是否正确")
                    } else if (usercityid == 0) {
                        showToast("请选择房源区域")
                    } else if (TextUtils.isEmpty(address)) {
                        showToast("请输入房源地址")
                    } else if (citytype == 0) {
                        showToast("请选择装修情况")
                    } else if (TextUtils.isEmpty(homerent)) {
                        showToast("请输入房源面积")
                    } else if (!TextUtils.isEmpty(homemoneystr) && !Utils.isConformRules(homemoneystr)) {
                        showToast("所输金额不符合规则")
                    } else {
                        // If the rent field is empty, homemoney keeps its earlier value, which is
                        // 0 unless an earlier submit set it.
                        if (!TextUtils.isEmpty(homemoneystr)) {
                            homemoney = homemoneystr.toFloat()
                        }
                        // toInt throws NumberFormatException when the area text is not a whole
                        // number, such as "85.5".
                        val homerentmoney = homerent.toInt()
                        // Resetting here makes a retry after a failed upload start again from the
                        // first photo with an empty id string.
                        photonumber = 0
                        pzphoto = ""
                        pzsubstring = ""
                        if (dialog == null) {
                            dialog = LoadProgressDialog(this@RecomHomeActivity, "提交中...")
                            dialog!!.show()
                        } else {
                            dialog!!.show()
                        }
                        // With photos, the upload chain calls getpushrecom itself after the last
                        // upload; without photos, the form is sent right away with an empty
                        // pzsubstring.
                        if (listphoto.size > 0) {
                            getpushpz(name, phone, address, homerentmoney)
                        } else {
                            getpushrecom(name, phone, address, homerentmoney)
                        }
                    }
                }
            }
            findViewById<LinearLayout>(R.id.man_layout) -> {
                usersex = "男"
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexnor)
            }
            findViewById<LinearLayout>(R.id.woman_layout) -> {
                usersex = "女"
                findViewById<ImageView>(R.id.man_ic).setImageResource(R.drawable.check_sexnor)
                findViewById<ImageView>(R.id.woman_ic).setImageResource(R.drawable.check_sexpre)
            }
        }
    }

    /**
     * Uploads listphoto[photonumber] and, on success, either recurses for the next index or sends
     * the form. With three photos returning ids 5, 8 and 9, pzphoto grows to "5,8,9,", photonumber
     * reaches 3, and getpushrecom receives "5,8,9".
     */
    private fun getpushpz(name:String,phone:String,address:String,homerent:Int) {
        var compressPath = listphoto[photonumber].compressPath
        // Content URIs are turned into a file path first, because the upload is built from a
        // java.io.File.
        if (compressPath.contains("content://")) {

            compressPath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(compressPath), this)
        }
        var file = File(compressPath)
        RequestUtils.uploadimg(
            this,
            file,
            object :BaseObserver<ImageBean>(){

                override fun onSuccess(result: ImageBean?) {
                    pzphoto = pzphoto + result?.id+","
                    photonumber += 1
                    // The next upload starts only inside this success callback, so uploads never
                    // overlap and ids stay in photo order.
                    if (photonumber < listphoto.size) {

                        getpushpz(name, phone, address, homerent)
                    } else {
                        pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                        getpushrecom(name, phone, address, homerent)
                    }
                }

                // A failure ends the chain: the remaining photos are not uploaded and no
                // recommendation is sent, so the user can submit again.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                    showToast(errorMsg)
                }

            }
        )
    }

    /**
     * Sends every form field plus pzsubstring. On success it closes the screen; on failure the
     * screen stays open with its inputs so the user can retry.
     */
    fun getpushrecom(name:String,phone:String,address:String,homerent:Int) {
        RequestUtils.userRecomHome(
            this,
            object :BaseObserver<Any>(){

                override fun onSuccess(result: Any?) {
                    showToast("推荐成功")
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                }

            },name, usersex, phone, usercityid, address, citytype, homeshi, hometing, homewei, homechu, homerent, homemoney, pzsubstring
        )
    }

    private fun showyapop() {
        // A new layout is inflated on every call, but it is only used when the popup is first
        // built.
        val layout = LayoutInflater.from(this)
            .inflate(R.layout.homenumber_layout, null, false)
        if (popupWindow == null) {
            wheelview = layout.findViewById(R.id.wheelview)
            wheelview2 = layout.findViewById(R.id.wheelview2)
            wheelview3 = layout.findViewById(R.id.wheelview3)
            wheelview4 = layout.findViewById(R.id.wheelview4)

            canceltv = layout.findViewById(R.id.cash_cancel_tv)
            successtv = layout.findViewById(R.id.cash_ok_tv)
            wheelview?.setCyclic(false)
            wheelview2?.setCyclic(false)
            wheelview3?.setCyclic(false)
            wheelview4?.setCyclic(false)

            wheelview?.setAdapter(ArrayWheelAdapter(cashlist))
            wheelview2?.setAdapter(ArrayWheelAdapter(cashlists))
            wheelview3?.setAdapter(ArrayWheelAdapter(cashlist))
            wheelview4?.setAdapter(ArrayWheelAdapter(cashlists))

            wheelview?.setLabel("室")
            wheelview2?.setLabel("厅")
            wheelview3?.setLabel("卫")
            wheelview4?.setLabel("厨")
            // The popup spans the full width and one third of the display height, for example 640
            // px on a 1920 px tall display.
            val display = windowManager.defaultDisplay
            popupWindow =
                PopupWindow(layout, ActionBar.LayoutParams.MATCH_PARENT, display.height / 3, true)
            popupWindow!!.setOutsideTouchable(false)
            popupWindow!!.setTouchable(true)
            popupWindow!!.setFocusable(true)
            popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            popupWindow!!.setAnimationStyle(R.style.mypopwindow_anim_style)
            popupWindow!!.showAtLocation(
                findViewById<LinearLayout>(R.id.homeall),
                Gravity.BOTTOM,
                0,
                0
            )
        } else {
            popupWindow!!.showAtLocation(
                findViewById<LinearLayout>(R.id.homeall),
                Gravity.BOTTOM,
                0,
                0
            )
        }
        // Dims the activity window to 0.8 alpha while the popup is open; the dismiss listener
        // below restores it to 1.
        light(0.8f)
        // The listeners are set again on every open and replace the previous ones on the same
        // views.
        canceltv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                popupWindow?.dismiss()
            }
        })
        successtv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                popupWindow?.dismiss()

                // Wheel positions are zero-based. Picking "2", "0", "1", "1" gives indices 1, 0,
                // 0, 1, which display as "2室0厅1卫1厨" and store homeshi=2, hometing=0, homewei=1,
                // homechu=1.
                val i1 = wheelview?.currentItem
                val i2 = wheelview2?.currentItem
                val i3 = wheelview3?.currentItem
                val i4 = wheelview4?.currentItem

                findViewById<TextView>(R.id.recomhome_hometypetv).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.recomhome_hometypetv).text =
                    "${i1?.plus(1)}室" + "${i2}厅" + "${i3?.plus(1)}卫" + "${i4}厨"
                homeshi = i1!! + 1
                hometing = i2!!
                homewei = i3!! + 1
                homechu = i4!!
            }
        })
        popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                light(1f)
            }
        })
    }

    /**
     * Changes the whole activity window's alpha rather than the popup's, which is how light(0.8f)
     * and light(1f) dim and restore the screen behind the popup.
     */
    fun light(t: Float) {
        var windowManager: WindowManager.LayoutParams = getWindow().getAttributes()
        windowManager.alpha = t;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getWindow().setAttributes(windowManager)
    }

    // 设置展示List布局
    private fun getphotodata() {
        // A three-column grid with vertical scrolling turned off, so the grid does not scroll on
        // its own.
        adapter = PhotoAdapter(this, listphoto)
        findViewById<RecyclerView>(R.id.recomhome_photorv).layoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        findViewById<RecyclerView>(R.id.recomhome_photorv).addItemDecoration(
            GridSpaceItemDecoration(3, 20, 0)
        )
        findViewById<RecyclerView>(R.id.recomhome_photorv).adapter = adapter
        adapter?.setAddPhoot(object : PhotoAdapter.getAddphoto {
            override fun addsrc() {
                // Without storage permission, the explanation dialog is shown instead, and
                // confirming it opens the gallery.
                if (!XXPermissions.hasPermission(
                        this@RecomHomeActivity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    getpers()
                } else {
                    pickFromFile(listphoto, 1000)
                }
            }

            override fun detele(pos: Int) {
                // The adapter redraws from the shared list, so removing the item here is enough to
                // update the grid.
                listphoto.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

            override fun lookimg(pos: Int) {
                val intent = Intent(this@RecomHomeActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片新增")
                // Passes the current image list to BigImageActivity together with the tapped
                // position.
                intent.putExtra("images", listphoto as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }

        })

    }

    // 权限申请
    private fun getpers() {
        val dialog = PromptDialog(this@RecomHomeActivity)
        dialog.setPromptText("提示", "我们需要向您申请存储权限,以便您获取本地相册图片进行上传")
        dialog.setButtonText("拒绝", "同意")
        dialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
            override fun onConfirm() {
                pickFromFile(listphoto, 1000)
            }

            // Rejecting the prompt does nothing, and no picker is opened.
            override fun onCancel() {}
        })
        dialog.show()
    }


    // 启动相册
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        // Opens a multi-select image gallery (up to 9, with camera, JPEG, compressed into
        // Const.getImgPath()) and preselects the given list, so the result holds the full new
        // selection.
        PictureSelector.create(this@RecomHomeActivity)
            .openGallery(PictureMimeType.ofImage())
            .imageSpanCount(4)
            .maxSelectNum(9)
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //结果回调
        when (requestCode) {
            1000 -> if (resultCode == RESULT_OK && data != null) {
                // Clearing before addAll replaces the photos instead of appending, because the
                // picker returns the whole selection, including the preselected items.
                listphoto.clear()
                val list = PictureSelector.obtainMultipleResult(data)
                listphoto.addAll(list)
                adapter?.notifyDataSetChanged()

            }
        }
    }

    // 弹窗
    private fun settitle(textView: TextView, title: String, options: List<String>, context: Context, label: String) {
        // Shows a single-level wheel over options and copies the chosen entry into textView. The
        // title decides which field the position updates.
        val pvOptions = OptionsPickerBuilder(
            context
        ) { options1, options2, options3, v -> //返回的分别是三个级别的选中位置
            textView.setTextColor(Color.parseColor("#333333"))
            textView.text = options[options1]
            // Only the district picker uses this title; every other title, here only the
            // decoration picker, sets citytype to the position plus one.
            if (title == "选择区域") {
                // 市辖区
                usercityid = MyApplition.citylist[options1].id
            } else {
                // 装修情况
                citytype = options1 + 1
            }
        }
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消") //取消按钮文字
            .setTitleText(title) //标题
            .setContentTextSize(15) //设置滚轮文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setTitleSize(15) //标题文字大小
            .setLineSpacingMultiplier(2.0f)
            .setLabels(label, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项文字颜色
            .setOutSideCancelable(true)
            .isRestoreItem(true)
            .build<Any>()
        // Only the first level is set, so only options1 in the callback carries a meaningful
        // position.
        pvOptions.setPicker(options)
        pvOptions.show()
    }

}
