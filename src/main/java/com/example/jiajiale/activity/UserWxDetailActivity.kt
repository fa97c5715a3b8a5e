/*
 * Shows one repair order's details and lets the user rate a finished job, call the assigned
 * worker, and add extra photos or a video. initData reads the order id and the island flag from
 * the intent, and island picks the landlord or user variant of each request: detail fetch, rating
 * and supplementary submit. setdata fills the views according to the order stage and wires up to
 * three read-only media grids with viewers. Newly picked media is kept in listall for display and
 * split into listallphoto and listallvideo for upload. Pressing wx_pushmore uploads the video
 * first when one was picked, then the photos one at a time, and joins the returned ids into
 * pzsubstring for the final submit.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PhotoVideoAdapter
import com.example.jiajiale.adapter.wxdetailPhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.WxDetaiBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.VideoDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.AliyunUploadFile
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.PhotoGridRvUtils
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.RatingBars
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_user_wx_detail.*

import java.io.File
import java.io.Serializable

class UserWxDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Collects uploaded file ids during a submit, each followed by a comma; cleared on every
     * wx_pushmore press so a retry starts empty.
     */
    var pzphoto: String = ""
    /**
     * Comma-joined id list with no trailing comma, built once all uploads finish and sent by
     * getpushrecom.
     */
    var pzsubstring: String = ""
    /**
     * Repair order id from the "itemid" extra, -1 when the extra is absent; sent with the detail,
     * rating and supplement requests.
     */
    var recomid: Int = 0
    /**
     * Star count picked on the rating bar; 0 means nothing has been picked, and the rating submit
     * refuses it.
     */
    var grade: Int = 0
    /**
     * Worker phone taken from the order at stage 1, or at stage 2 when one is present; both call
     * buttons do nothing while it is empty.
     */
    var userphone: String = ""
    var videourl: String = ""

    var comPressPath: String = ""

    /**
    * ispushtype  false  上传照片或者视频
    * recomid 维修单id
    * photonumber 照片张数
    * pzphoto  已经上传成功的照片id
    */
    var photonumber: Int = 0
    /**
     * Set to true when a video result arrives and back to false when that video is deleted. While
     * true, the add tile opens the photo picker directly instead of the photo-or-video chooser,
     * and wx_pushmore starts with the video upload.
     */
    var ispushtype: Boolean = false
    /**
     * Adapter for the editable grid of picked media, created only when the supplement section is
     * opened through tv_righttitle.
     */
    var adapter: PhotoVideoAdapter? = null

    /*
    * 要上传的图片
    * */
    var listall: MutableList<LocalMedia> = ArrayList()


    /*
     *  维修工作台返回的图片资源
     *  */
    var imglist: MutableList<WxDetaiBean.ImageFilesBean> = ArrayList()

    /*
  *  维修完成的图片资源
  *  */
    var imglistover: MutableList<WxDetaiBean.ImageFilesBean> = ArrayList()

    /*
 * 维修追加的图片资源
 * */
    var imgaddlist: MutableList<WxDetaiBean.ImageFilesBean> = ArrayList()


    /**
     * Photos from the latest photo-picker result; also handed back to the picker as the
     * preselection and uploaded in this order by getpushpz.
     */
    var listallphoto: MutableList<LocalMedia> = ArrayList()
    /**
     * Videos from the latest video-picker result; getpushvideo uploads only index 0.
     */
    var listallvideo: MutableList<LocalMedia> = ArrayList()

    /**
     * Set while filling the report grid when a file of type 3 appears at any index except the
     * last; the grid's photo click handler then subtracts one from the tapped position. The next
     * two flags do the same for the finished and added grids.
     */
    var havevideo: Boolean = false
    var havevideoover: Boolean = false
    var haveaddvideo: Boolean = false
    /**
     * From the "island" extra, false when absent; true routes every request to the land variant.
     */
    var island: Boolean = false
    override fun initLayout(): Int {
        return R.layout.activity_user_wx_detail
    }

    override fun initView() {
        tv_title.text = "我的订单"

        // All clickable views route to onClick, which tells them apart by view identity.
        back.setOnClickListener(this)
        callphone.setOnClickListener(this)
        callphones.setOnClickListener(this)
        wx_servicebotton.setOnClickListener(this)
        wx_pushmore.setOnClickListener(this)
        tv_righttitle.setOnClickListener(this)

    }

    override fun initData() {
        // Both values must be read before getdata, since it picks its endpoint from island and
        // sends recomid.
        recomid = intent.getIntExtra("itemid", -1)
        island = intent.getBooleanExtra("island", false)
        getdata()
    }

    /**
     * Either branch hands the result to setdata; on failure only the error text is shown and the
     * views keep their layout defaults.
     */
    fun getdata() {
        if(island){
            RequestUtils.getLandwxDetail(this,object :MyObserver<WxDetaiBean>(this){
                override fun onSuccess(result: WxDetaiBean) {
                    setdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            },recomid)
        }else {
            RequestUtils.getUserwxDetail(this, object : MyObserver<WxDetaiBean>(this) {
                override fun onSuccess(result: WxDetaiBean) {
                    setdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }

            }, recomid)
        }
    }

    /**
     * Each block below reads the result directly, so calling this a second time adds more item
     * decorations and appends to the image lists again.
     */
    fun setdata(result: WxDetaiBean?) {
        wx_hometitle.text = result?.house_info_all
        Glide.with(this@UserWxDetailActivity)
            .load(result?.house_cover)
            .placeholder(R.drawable.image_loader)
            .into(wx_homeimg)
        // Stage 0 is submitted, 1 is waiting for a visit with the worker card shown, 2 is
        // finished, 3 is rejected; any other value fills only the shared fields below.
        when (result?.stage) {
            0 -> {
                wx_hometype.text = "已提交"
                wx_toplayout.visibility = View.VISIBLE
            }
            1 -> {
                wx_hometype.text = "等待上门"
                wx_topslayout.visibility = View.VISIBLE
                Glide.with(this@UserWxDetailActivity)
                    .load(result?.taker_head_img)
                    .placeholder(R.drawable.image_loader)
                    .into(wxsweep_userimg)
                wxsweep_name.text = result?.taker_name
                userphone = result!!.taker_phone
            }
            2 -> {
                wx_hometype.text = "已完成"
                wx_toplayout.visibility = View.VISIBLE
                wx_toptv.text = "本次维修已完成，祝你生活愉快！"
                sweep_bottonview.visibility = View.VISIBLE
                // The worker card on a finished order appears only when the order still carries a
                // phone, and only then can the call button dial.
                if (result.taker_phone != null) {
                    sweep_bottonuserlayout.visibility = View.VISIBLE
                    userphone = result.taker_phone
                    Glide.with(this@UserWxDetailActivity)
                        .load(result.taker_head_img)
                        .placeholder(R.drawable.image_loader)
                        .into(wxsweep_userimgs)
                    wxsweep_names.text = result.taker_name
                }


                //完成时间
                wx_overtimelayout.visibility = View.VISIBLE
                remark_botonview.visibility = View.VISIBLE
                wx_overtime.text = result?.finish_time_s

                //完成备注
                wx_remarklayout.visibility = View.VISIBLE
                if (TextUtils.isEmpty(result.finish_remark)) {
                    wx_remark.text = "无"
                } else {
                    wx_remark.text = result.finish_remark
                }

                //服务评分
                wx_servicelayout.visibility = View.VISIBLE
                remark_botonviews.visibility = View.VISIBLE
                // evaluate 0 means not yet rated, so the submit button is shown and star changes
                // are stored in grade; any other value is shown as a fixed score with the bar made
                // unclickable.
                if (result.evaluate == 0) {
                    wx_servicebotton.visibility = View.VISIBLE
                    wx_servicebar.setOnRatingChangeListener(object : RatingBars.OnRatingChangeListener {
                        override fun onRatingChange(i: Float) {
                            grade = i.toInt()
                        }

                    })
                } else {
                    wx_servicebar.isClickable = false
                    wx_servicebar.setStar(result.evaluate)
                }
            }
            3 -> {
                wx_hometype.text = "已拒绝"
                wx_toplayout.visibility = View.VISIBLE
                wx_toptvs.visibility = View.VISIBLE
                wx_toptv.text = "本次维修预约已被商户拒绝！"
                // Shows the text "null" after the label when the order has no follow value.
                wx_toptvs.text = "拒绝原因：" + (result?.follow ?: "null")
            }
        }
        wx_uptime.text = result?.expected_time
        // Same fallback: a missing creation time prints as "null".
        wxsweep_timetv.text = "报修时间： " + if (result?.create_time_s == null) "null" else result.create_time_s

        wx_type.text = result?.repair_type
        if (TextUtils.isEmpty(result?.depict)) {
            wx_mess.text = "无"
        } else {
            wx_mess.text = result?.depict
        }

         //报修照片 报修视频
        if (result?.image_files != null && result.image_files.size > 0) {
            wx_photoview.visibility = View.VISIBLE
            wx_phototv.visibility = View.VISIBLE
            wx_photorv.visibility = View.VISIBLE

            val photo = wxdetailPhotoAdapter(this@UserWxDetailActivity, result.image_files)
            // Three columns, with vertical scrolling turned off on the grid itself.
            wx_photorv.layoutManager = object : GridLayoutManager(this@UserWxDetailActivity, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            wx_photorv.addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
            wx_photorv.adapter = photo

            //遍历加入到List中 判断查看图片时下标 是否需要减一
            for (i in 0 until result.image_files.size) {
                if (result.image_files[i].file_type != 3) {
                    imglist.add(result.image_files[i])
                } else if (result.image_files[i].file_type == 3 && i != result.image_files.size - 1) {
                    havevideo = true
                }
            }
            photo.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                override fun position(positions: Int) {
                    // Type 3 files open PlayVideoActivity with their own URL; every other type
                    // opens BigImageActivity on the filtered list at the shifted index.
                    if (result.image_files[positions].file_type == 3) {
                        var intent = Intent(this@UserWxDetailActivity, PlayVideoActivity::class.java)
                        intent.putExtra("videourl", result.image_files[positions].file_url)
                        startActivity(intent)
                    } else {
                        var intent = Intent(this@UserWxDetailActivity, BigImageActivity::class.java)
                        intent.putExtra("leasename", "维修工作台")
                        intent.putExtra("images", imglist as Serializable)
                        if (havevideo) {
                            intent.putExtra("position", positions - 1)
                        } else {
                            intent.putExtra("position", positions)
                        }
                        startActivity(intent)
                        overridePendingTransition(0, 0);
                    }

                }

            })


        }

        //完成照片 完成视频
        if (result?.image_finish_files != null && result.image_finish_files.size > 0) {
            wx_oldphototv.visibility = View.VISIBLE
            wx_oldphotorv.visibility = View.VISIBLE
            wx_oldphotoview.visibility = View.VISIBLE
            val photoover = wxdetailPhotoAdapter(this@UserWxDetailActivity, result.image_finish_files)
            wx_oldphotorv.layoutManager = object : GridLayoutManager(this@UserWxDetailActivity, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            wx_oldphotorv.addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
            wx_oldphotorv.adapter = photoover

            //遍历加入到List中 判断查看图片时 下标是否需要减一
            for (j in 0 until result.image_finish_files.size) {
                if (result.image_finish_files[j].file_type != 3) {
                    imglistover.add(result.image_finish_files[j])
                } else if (result.image_finish_files[j].file_type == 3 && j != result.image_finish_files.size - 1) {
                    havevideoover = true
                }
            }
            photoover.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                override fun position(positions: Int) {
                    if (result.image_finish_files[positions].file_type == 3) {
                        var intent = Intent(this@UserWxDetailActivity, PlayVideoActivity::class.java)
                        intent.putExtra("videourl", result.image_finish_files[positions].file_url)
                        startActivity(intent)
                    } else {
                        var intent = Intent(this@UserWxDetailActivity, BigImageActivity::class.java)
                        intent.putExtra("leasename", "维修工作台")
                        intent.putExtra("images", imglistover as Serializable)
                        if (havevideoover) {
                            intent.putExtra("position", positions - 1)
                        } else {
                            intent.putExtra("position", positions)
                        }
                        startActivity(intent)
                        overridePendingTransition(0, 0);
                    }

                }

            })
        }

        //追加照片 追加视频
        if (result?.image_addition_files != null && result.image_addition_files.size > 0) {
            wx_alginphototv.visibility = View.VISIBLE
            wx_alginphotorv.visibility = View.VISIBLE
            val photoadd = wxdetailPhotoAdapter(this@UserWxDetailActivity, result.image_addition_files)
            wx_alginphotorv.layoutManager = object : GridLayoutManager(this@UserWxDetailActivity, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            wx_alginphotorv.addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
            wx_alginphotorv.adapter = photoadd


            //遍历加入到List中 判断查看图片时 下标是否需要减一
            for (j in 0 until result.image_addition_files.size) {
                if (result.image_addition_files[j].file_type != 3) {
                    imgaddlist.add(result.image_addition_files[j])
                } else if (result.image_addition_files[j].file_type == 3 && j != result.image_addition_files.size - 1) {
                    haveaddvideo = true
                }
            }
            photoadd.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                override fun position(positions: Int) {
                    if (result.image_addition_files[positions].file_type == 3) {
                        var intent = Intent(this@UserWxDetailActivity, PlayVideoActivity::class.java)
                        intent.putExtra("videourl", result.image_addition_files[positions].file_url)
                        startActivity(intent)
                    } else {
                        var intent = Intent(this@UserWxDetailActivity, BigImageActivity::class.java)
                        intent.putExtra("leasename", "维修工作台")
                        intent.putExtra("images", imgaddlist as Serializable)
                        if (haveaddvideo) {
                            intent.putExtra("position", positions - 1)
                        } else {
                            intent.putExtra("position", positions)
                        }
                        startActivity(intent)
                        overridePendingTransition(0, 0);
                    }

                }

            })
        } else if (result?.stage == 0 || result?.stage == 1) {
            tv_righttitle.text = "补充视图"
        }
    }

    //图片适配器
    private fun getphotodata() {
        adapter = PhotoVideoAdapter(this@UserWxDetailActivity, listall)
        wx_alginphotorv.layoutManager = object : GridLayoutManager(this@UserWxDetailActivity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // Three columns with a spacing of 20 between items.
        wx_alginphotorv.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        wx_alginphotorv.adapter = adapter
        adapter?.setAddPhoot(object : PhotoVideoAdapter.getAddphoto {
            override fun addsrc() {
                // Once a video is held, only photos can be added, so the chooser is skipped.
                if (ispushtype) {
                    pickFromFile(listallphoto, 1000)
                } else {
                    var transaction = supportFragmentManager.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    // One VideoDialogFragment is kept and shown again on later taps; its listener
                    // is set again on each tap.
                    if (dialogFragment == null) {
                        dialogFragment = VideoDialogFragment()
                        dialogFragment?.show(transaction, "xv")
                    } else {
                        dialogFragment?.show(transaction, "xv")
                    }
                    dialogFragment?.setsuccess(object : VideoDialogFragment.getsuccess {
                        override fun onphoto() {
                            pickFromFile(listallphoto, 1000)
                        }

                        override fun onvideo() {
                            // Request code 2000, at most one video.
                            gopickvideo(2000, 1, PictureConfig.MULTIPLE)
                        }

                    })
                }
            }

            // A deleted photo is also removed from listallphoto, matched by compressPath, so it is
            // not uploaded. Deleting the video empties listallvideo and re-enables the chooser.
            override fun detele(pos: Int, isvideo: Boolean) {
                if (!isvideo) {
                    for (i in 0 until listallphoto.size) {
                        if (listallphoto[i].compressPath.equals(listall[pos].compressPath)) {
                            listallphoto.removeAt(i)
                            break
                        }
                    }
                } else {
                    ispushtype = false
                    listallvideo.clear()
                }
                listall.removeAt(pos)
                adapter?.notifyDataSetChanged()
            }

            override fun itemclick(pos: Int, isvideo: Boolean) {
                if (isvideo) {
                    // Only video tiles react to taps, by playing the local file.
                    PictureSelector.create(this@UserWxDetailActivity).externalPictureVideo(listall[pos].path)
                }
            }

        })
    }

    //直接返回图片
    fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        PictureSelector.create(this)
            .openGallery(1)
            .imageSpanCount(4)
            .maxSelectNum(8)
            .selectionMode(PictureConfig.MULTIPLE)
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

    //直接返回视频
    fun gopickvideo(code: Int, maxnum: Int, type: Int) {
        // Opens the gallery for videos. Camera recording is capped at 10 seconds and picked videos
        // at 11; listallvideo is the preselection.
        PictureSelector.create(this)
            .openGallery(2)
            .imageSpanCount(4)
            .maxSelectNum(maxnum)
            .selectionMode(type)
            .isSingleDirectReturn(true)
            .isCamera(true)
            .videoQuality(1)
            .compress(true)
            .recordVideoSecond(10)
            .videoMaxSecond(11)
            .previewVideo(true)
            .selectionMedia(listallvideo)
            .forResult(code)
    }


    /**
     * Reused across taps on the add tile; see getphotodata.
     */
    var dialogFragment: VideoDialogFragment? = null
    /**
     * Handles only request codes 1000 (photos) and 2000 (video) with RESULT_OK and data; a
     * cancelled pick changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /**
         * 图片 视频选择的结果回调
         */
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1000) {
            //多张图片
            listallphoto.clear()
            val photoList = PictureSelector.obtainMultipleResult(data)
            listallphoto.addAll(photoList)
            // Entries with a compressPath are removed before the new result is appended. The
            // picker was given the old photos as preselection, so they return in the result.
            // Example: listall [p1], picker returns [p1, p2], p1 is removed and [p1, p2] appended,
            // giving [p1, p2] with no duplicate.
            var iterator = listall.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!TextUtils.isEmpty(item.compressPath)) {
                    iterator.remove()
                }
            }
            listall.addAll(listallphoto)
            adapter?.notifyDataSetChanged()
        } else if (resultCode == Activity.RESULT_OK && data != null && requestCode == 2000) {
            // Marks that a video is now held; the add tile and the upload order both read this.
            ispushtype = true
            //视频
            listallvideo.clear()
            val videoList = PictureSelector.obtainMultipleResult(data)
            listallvideo.addAll(videoList)
            listall.addAll(listallvideo)
            adapter?.notifyDataSetChanged()
        }
    }


    /**
     * Compares the clicked view by identity against the synthetic view properties.
     */
    override fun onClick(p0: View?) {
        when (p0) {
            back -> finish()
            callphone -> {
                if (!TextUtils.isEmpty(userphone)) {
                    callpop(userphone,"是否拨打维修师傅电话")

                }
            }
            callphones -> {
                if (!TextUtils.isEmpty(userphone)) {
                    callpop(userphone,"是否拨打维修师傅电话")
                }
            }
            wx_servicebotton -> {
                // A rating of 0 is never sent, so a star must be picked first.
                if (grade == 0) {
                    showToast("分数不能为空呦~")
                } else {
                    if(island){
                        RequestUtils.getLandwxgrade(this,object :MyObserver<Any>(this){
                            override fun onSuccess(result: Any) {
                                showToast("评分成功")
                                // The button is hidden and the bar locked at the sent grade,
                                // matching how setdata shows an already rated order.
                                wx_servicebotton.visibility = View.GONE
                                wx_servicebar.isClickable = false
                                wx_servicebar.setStar(grade)
                            }

                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                showToast(errorMsg)
                            }

                        },recomid,grade)
                    }else {
                        RequestUtils.getUserwxgrade(this, object : MyObserver<Any>(this) {
                            override fun onSuccess(result: Any) {
                                showToast("评分成功")
                                wx_servicebotton.visibility = View.GONE
                                wx_servicebar.isClickable = false
                                wx_servicebar.setStar(grade)
                            }

                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                showToast(errorMsg)
                            }

                        }, recomid, grade)
                    }
                }
            }
            wx_pushmore -> {
                // Resets upload state so each press, including a retry after a failure, starts
                // from the first photo with an empty id list.
                photonumber = 0
                pzphoto = ""
                pzsubstring = ""
                if (listall.size == 0) {
                    showToast("请选择补充的视频或照片")
                    return
                } else {
                    // One progress dialog is created and reused; it is dismissed on an upload or
                    // submit failure, or by onDestroy once the activity finishes.
                    if (dialog == null) {
                        dialog = LoadProgressDialog(this, "上传中...")
                        dialog?.show()
                    } else {
                        dialog?.show()
                    }
                    // Photos without a video go straight to getpushpz. With a video, getpushvideo
                    // runs first and infourl then continues to the photos.
                    if (listallphoto.size > 0 && !ispushtype) getpushpz() else if (listallvideo.size > 0 && ispushtype) getpushvideo()
                }
            }
            // Hides the entry label, reveals the supplement area and builds its editable grid.
            tv_righttitle -> {
                tv_righttitle.visibility = View.GONE
                wx_alginphototv.visibility = View.VISIBLE
                wx_alginphotorv.visibility = View.VISIBLE
                wx_pushlayout.visibility = View.VISIBLE
                getphotodata()
            }
        }
    }

    //推送视频
    private fun getpushvideo() {
        var path = listallvideo[0].path
        if(path.contains("content://")){
            path= ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),this)
        }
        AliyunUploadFile(object : AliyunUploadFile.AliyunUploadView {
            override fun UploadSuccess(url: String) {
                dialog?.setMessage("上传完成,请稍后...")
                if (!TextUtils.isEmpty(url)) {
                    // Only the part of the returned URL from the first "/public" onward is sent to
                    // infourl; an empty URL stops the chain with the dialog still showing.
                    val urlpath = url.substring(url.indexOf("/public", 0))
                    infourl(urlpath)
                }

            }

            override fun Uploaddetime(loading: String?) {
                // Progress text from the uploader replaces the dialog message.
                dialog?.setMessage(loading)
            }

            override fun Uploaddefeated(error: String?) {

            }
        }).UploadFile(this, path)

    }

    /**
     * Swaps the uploaded video path for an id. If photos were also picked, the id and a comma seed
     * pzphoto before the photo uploads; otherwise the id alone becomes pzsubstring and is
     * submitted.
     */
    fun infourl(urlpath: String) {
        RequestUtils.infourl(this, object : BaseObserver<String>() {
            override fun onSuccess(result: String) {
                if (listallphoto.size > 0) {
                    pzphoto = result + ","
                    getpushpz()
                }else{
                    pzsubstring=result
                    getpushrecom()
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast("获取视频id失败")
                dialog?.dismiss()
            }

        }, urlpath)
    }

    /**
     * Sends recomid and the comma-joined ids to the land or user endpoint. On success the activity
     * closes, and onDestroy then dismisses the progress dialog.
     */
    private fun getpushrecom() {
        if(island){
            RequestUtils.newlyphotoland(this,object :BaseObserver<Any>(){
                override fun onSuccess(result: Any?) {
                    showToast("补充成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            },recomid,pzsubstring)
        }else {
            RequestUtils.newlyphoto(this, object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    showToast("补充成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            }, recomid, pzsubstring)
        }
    }

    var timer: CountDownTimer? = null
    var dialog: LoadProgressDialog? = null

    /**
     * Dismisses a dialog that is still showing before the activity goes away, so its window does
     * not outlive the activity.
     */
    override fun onDestroy() {
        if (dialog != null) {
            if (dialog != null && dialog?.isShowing!!) {
                dialog?.dismiss()
            }
        }
        super.onDestroy()
    }

    //推送图片
    private fun getpushpz() {
        var path = listallphoto[photonumber].compressPath
        if(path.contains("content://")){
            path= ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path),this)
        }
        val file: File? = File(path)
        RequestUtils.uploadimg(this@UserWxDetailActivity, file!!, object : BaseObserver<ImageBean?>() {
            override fun onSuccess(result: ImageBean?) {
                pzphoto=pzphoto+result?.id+","
                photonumber += 1
                if (photonumber < listallphoto.size) {
                    getpushpz()
                } else {
                    // Drops the trailing comma left by the last append.
                    pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                    getpushrecom()
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // The first failed photo stops the chain; the ids collected so far are not
                // submitted.
                dialog?.dismiss()
                showToast(errorMsg)
            }
        })
    }
    /**
     * Shows a cancel/call prompt, only when Utils.getpermissphone and Utils.isFastClick both
     * return true and the number is non-empty.
     */
    private fun callpop(phones: String, title: String) {
        //拨号确认弹窗
        if (Utils.getpermissphone(this)) {
            if (Utils.isFastClick() && !TextUtils.isEmpty(phones)) {
                var sharepop = PromptDialog(this)
                sharepop!!.setPromptText(title, phones)
                sharepop.setButtonText("取消", "拨打")
                sharepop.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        callPhone(phones)
                    }

                    override fun onCancel() {

                    }

                })
                sharepop.show()
            }
        }
    }
    /**
     * 拨打电话（直接拨打）
     * @param phoneNum 电话号码
     */
    fun callPhone(phoneNum: String) {
        var intent = Intent(Intent.ACTION_CALL)
        var data = Uri.parse("tel:" + phoneNum)
        intent.setData(data)
        startActivity(intent)

    }
}
