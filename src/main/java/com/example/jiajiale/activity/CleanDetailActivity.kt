/*
 * Shows one cleaning order's details, fetched by the id passed in the intent, and can complete
 * that order with after-cleaning photos and a remark. initData reads the id and calls getdata,
 * which fills the views and shows the finish photos. If the order has no finish photos yet, it
 * calls getphotodata to turn the same grid into an editable picker backed by listphoto. Pressing
 * clean_success uploads the picked photos one at a time through getpushpz, which joins the
 * returned ids into pzsubstring and then calls getpushrecom to submit. listphoto, photonumber,
 * pzphoto and dialog are shared across these steps.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoAdapter
import com.example.jiajiale.adapter.bjdetailPhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.CleanDetailBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_clean_detail.*

import java.io.File
import java.io.Serializable

class CleanDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * The same list instance is shown by PhotoAdapter, passed to the picker as the preselection
     * and read by the upload loop, so it is only changed in place and never reassigned.
     */
    var listphoto: MutableList<LocalMedia> = mutableListOf<LocalMedia>()
    var adapter: PhotoAdapter? = null
    var dialog: LoadProgressDialog? = null
    var remark: String = ""
    var houseid: Long = 0//保洁id
    /**
     * Index of the next photo in listphoto to upload; reset to 0 on each submit.
     */
    var photonumber: Int = 0
    /**
     * Collects uploaded image ids, each followed by a comma, e.g. ids 5 and 8 give "5,8,", and
     * pzsubstring then holds "5,8".
     */
    var pzphoto: String = ""
    var pzsubstring: String = ""

    override fun initLayout(): Int {
        return R.layout.activity_clean_detail
    }

    override fun initView() {
        tv_title.text = "订单详情"
        back.setOnClickListener(this)
        this.clean_success.setOnClickListener(this)
    }

    override fun initData() {
        // Falls back to -1 when the extra is absent, and that value is still sent in the request.
        houseid = intent.getLongExtra("houseid", -1)
        getdata()
    }

    fun getdata() {
        RequestUtils.getbjWrodDetail(this, object : MyObserver<CleanDetailBean>(this) {
            override fun onSuccess(result: CleanDetailBean?) {
                Glide.with(this@CleanDetailActivity).load(result?.house_cover)
                    .placeholder(R.drawable.image_loader)
                    .into(this@CleanDetailActivity.clean_homeimg)
                this@CleanDetailActivity.clean_hometitle.text = result?.house_info_all
                this@CleanDetailActivity.clean_uptime.text = "提交时间:" + result?.create_time_s
                this@CleanDetailActivity.cleansweep_username.text = result?.taker_name
                this@CleanDetailActivity.cleansweep_begintime.text = result?.arrival_time_s
//                保洁面积
                if (TextUtils.isEmpty(result?.area_str)) {
                    this@CleanDetailActivity.cleansweep_areatv.text = "无"
                } else {
                    this@CleanDetailActivity.cleansweep_areatv.text = result?.area_str
                }
                // Only clean_type 1 gets the first label; any other value, or a null result, shows
                // the second.
                if (result?.clean_type == 1) {
                    this@CleanDetailActivity.cleansweep_type.text = "日常打扫"
                } else {
                    this@CleanDetailActivity.cleansweep_type.text = "深度清洁"
                }

                // Stage 3 shows the finish time, remark and any rating; stage 2 shows the
                // completion layout and the remark input; any other stage shows neither.
                if (result?.stage == 3) {
                    this@CleanDetailActivity.clean_overtimelayout.visibility = View.VISIBLE
                    this@CleanDetailActivity.clean_overtime.text = result.finish_time_s
                    if (TextUtils.isEmpty(result.finish_remark)) {
                        this@CleanDetailActivity.clean_remark.text = "无"
                    } else {
                        this@CleanDetailActivity.clean_remark.text = result.finish_remark
                    }
                    //                 评分
                    if (result.evaluate != 0) {
                        this@CleanDetailActivity.clean_serviceview.visibility = View.VISIBLE
                        this@CleanDetailActivity.clean_serviceviewbotton.visibility = View.VISIBLE
                        this@CleanDetailActivity.clean_servicelayout.visibility = View.VISIBLE
                        this@CleanDetailActivity.clean_servicebar.isClickable = false
                        this@CleanDetailActivity.clean_servicebar.setStar(result.evaluate)
                    }
                } else if (result?.stage == 2) {
                    this@CleanDetailActivity.clean_successlayout.visibility = View.VISIBLE
                    this@CleanDetailActivity.cleanrecommend_message.visibility = View.VISIBLE
                }

//                保洁前照片
                var image_files = result?.image_files
                if (image_files != null && image_files.size > 0) {
                    var adapter = bjdetailPhotoAdapter(this@CleanDetailActivity, image_files)
                    // Vertical scrolling is turned off for this grid, so the RecyclerView does not
                    // scroll by itself.
                    this@CleanDetailActivity.clean_photorv.layoutManager = object :
                        GridLayoutManager(this@CleanDetailActivity, 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    this@CleanDetailActivity.clean_photorv.adapter = adapter
                    adapter.setItemClick(object : bjdetailPhotoAdapter.getItemClick {
                        override fun position(i: Int) {
                            val intent =
                                Intent(this@CleanDetailActivity, BigImageActivity::class.java)
                            intent.putExtra("leasename", "保洁工作台")
                            // The whole list and the tapped index go to BigImageActivity; the cast
                            // requires the runtime list to be Serializable.
                            intent.putExtra("images", image_files as Serializable)
                            intent.putExtra("position", i)
                            startActivity(intent)
                            overridePendingTransition(0, 0)
                        }

                    })
                }

//                保洁后照片
                var list = result?.image_finish_files
                // With no finish photos, the else branch turns this same grid into the upload
                // picker.
                if (list != null && list.size > 0) {
                    var adapter = bjdetailPhotoAdapter(this@CleanDetailActivity, list)
                    this@CleanDetailActivity.clean_newphotorv.layoutManager = object :
                        GridLayoutManager(this@CleanDetailActivity, 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    this@CleanDetailActivity.clean_newphotorv.adapter = adapter
                    adapter.setItemClick(object : bjdetailPhotoAdapter.getItemClick {
                        override fun position(i: Int) {
                            val intent =
                                Intent(this@CleanDetailActivity, BigImageActivity::class.java)
                            intent.putExtra("leasename", "保洁工作台")
                            intent.putExtra("images", list as Serializable)
                            intent.putExtra("position", i)
                            startActivity(intent)
                            overridePendingTransition(0, 0)
                        }

                    })
                }else{
                    getphotodata()
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // A failed load shows the message and closes the screen, since nothing can be
                // shown.
                showToast(errorMsg)
                finish()
            }
        }, houseid)
    }

    fun getphotodata() {
        // Kept in the field so onActivityResult and detele can refresh it after listphoto changes.
        adapter = PhotoAdapter(this, listphoto)
        clean_newphotorv.layoutManager = object : GridLayoutManager(this@CleanDetailActivity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The decoration is added on each call; getphotodata is only called from a single load, so
        // it is added once.
        clean_newphotorv.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        clean_newphotorv.adapter = adapter
        adapter?.setAddPhoot(object : PhotoAdapter.getAddphoto {

            override fun lookimg(pos: Int) {
                val intent = Intent(this@CleanDetailActivity, BigImageActivity::class.java)
                intent.putExtra("leasename", "照片新增")
                intent.putExtra("images", listphoto as Serializable)
                intent.putExtra("position", pos)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }

            override fun addsrc() {
                // The current selection is passed to the picker as preselected; request code 1000
                // must match the branch in onActivityResult.
                pickFromFile(listphoto, 1000)
            }

            override fun detele(pos: Int) {
                // Removing from the shared list and notifying is enough, because the adapter holds
                // this same list.
                listphoto.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

        })
    }

    //多选图片
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        // Opens a picker that allows up to 9 items and the camera, with no cropping, and saves
        // compressed files under Const.getImgPath(); the result arrives in onActivityResult with
        // the given code.
        PictureSelector.create(this)
            .openGallery(1)
            .imageSpanCount(4)
            .maxSelectNum(9)
            .selectionMode(2)
            .isSingleDirectReturn(true)
            .previewImage(true)
            .isCamera(true)
            .imageFormat(".JPEG")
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
        // Only RESULT_OK with code 1000 and non-null data changes the list, so cancelling leaves
        // the current selection as it is.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    1000 -> {
                        if (data != null) {
                            // The list is cleared and refilled, so the returned selection replaces
                            // the old one instead of being appended to it.
                            listphoto.clear()
                            var list = PictureSelector.obtainMultipleResult(data)
                            listphoto.addAll(list)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0) {
            this.back -> {
                finish()
            }
            this.clean_success -> {
                // At least one after-cleaning photo is required before submitting.
                if (listphoto.size == 0) {
                    showToast("请上传保洁后照片")
                } else {
                    remark = this.cleanrecommend_message.text.toString()
                    // Resetting the upload state lets a retry after a failure start again from the
                    // first photo, without ids left over from the earlier attempt.
                    photonumber = 0
                    pzphoto = ""
                    pzsubstring = ""
                    // The dialog is created once and then reused on later submits.
                    if (dialog == null) {
                        dialog = LoadProgressDialog(this, "提交中...")
                        dialog?.show()
                    } else {
                        dialog?.show()
                    }
                   getpushpz()
                }
            }
        }
    }


    private fun getpushpz() {
        // Precondition: photonumber < listphoto.size, which holds because the click checks for a
        // non-empty list and the loop stops at size.
        var path: String = listphoto.get(photonumber).compressPath
        //content:// 形式的路径需先转换成文件路径
        if (path.contains("content://")) {
            path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this)
        }
        var file = File(path)
        RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
            override fun onSuccess(result: ImageBean?) {
                pzphoto = (pzphoto + result?.id + ",")
                photonumber++
                if (photonumber < listphoto.size) {
                    getpushpz()
                } else {
                    // Drops the trailing comma; pzphoto is non-empty here because at least one id
                    // was appended.
                    pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                   getpushrecom()
                }
            }

            // A failed upload ends the chain and hides the dialog; the next click starts again
            // from the first photo.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
                showToast(errorMsg)
            }

        })
    }

    fun getpushrecom() {
        // Sends the order id, the comma-joined image ids and the remark read at click time.
        RequestUtils.getbjWrodOver(this, object : BaseObserver<Any>() {
            override fun onSuccess(result: Any?) {
                showToast("完结成功")
                val intent = Intent()
                // -1 is Activity.RESULT_OK, so the caller is told the order was completed.
                setResult(-1, intent)
                finish()
            }

            // The dialog is dismissed so the user can press submit again.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
                showToast(errorMsg)
            }

        }, houseid, pzsubstring, remark)
    }

    override fun onDestroy() {
        // A dialog still showing is dismissed before destruction, so its window is not left
        // attached to a destroyed activity.
        if (dialog != null) {
            if (dialog != null) {
                if (dialog!!.isShowing)
                    dialog?.dismiss()
            }
        }
        super.onDestroy()
    }
}
