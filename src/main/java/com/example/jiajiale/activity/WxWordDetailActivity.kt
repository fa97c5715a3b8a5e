/*
 * Shows one repair order's details, lets the worker add follow-up notes, and lets them submit the
 * job as finished with photos or a video. initData reads the order id and calls getdata, which
 * fills the page from the detail request. If the order has no finish media yet, getdata turns the
 * finish grid into a picker through getphotodata. Picker results come back in onActivityResult and
 * fill listall, listallphoto and listallvideo. The finish button then runs a chain of callbacks:
 * optionally getpushvideo and infourl, then getpushpz once per photo, and finally getpushrecom,
 * which reports completion and closes the screen.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.LineproAdapter
import com.example.jiajiale.adapter.PhotoVideoAdapter
import com.example.jiajiale.adapter.wxdetailPhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ClientBean.ActLog_
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.WxDetaiBean
import com.example.jiajiale.bean.WxDetaiBean.ImageFilesBean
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
import com.example.jiajiale.utils.PhotoGridRvUtils.SpacesItemDecoration
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.android.synthetic.main.activity_wx_word_detail.*
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 *  维修订单详情
 **/
class WxWordDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Order id read from the "recomid" extra, or -1 when the extra is absent; it is sent with the
     * detail, follow-up and completion requests.
     */
    var recomid = 0
    var adapter: PhotoVideoAdapter? = null
    var dialog: LoadProgressDialog? = null
    var dialogFragment: VideoDialogFragment? = null
    /**
     * Set by getdata when the first media list has a type-3 (video) entry that is not its last
     * item; the image viewer position is then shifted down by one.
     */
    var havevideo = false
    var havevideoover = false
    /**
     * Index into listallphoto of the photo that getpushpz is uploading; the finish button resets
     * it to 0 and each successful upload increments it.
     */
    var photonumber = 0 //所有图片的角标

    /**
     * Everything shown in the picker grid, photos and videos together; the adapter renders this
     * list, so each change here is followed by notifyDataSetChanged.
     */
    var listall: MutableList<LocalMedia> = ArrayList()//显示的相片和视频信息
    /**
     * Photos from the last gallery pick (request 1000); each new pick replaces this list, and it
     * is also passed back to the picker as the preselection.
     */
    var listallphoto: MutableList<LocalMedia> = ArrayList()//选择相片的数据list
    /**
     * Video from the last video pick (request 2000); only its first entry is uploaded by
     * getpushvideo.
     */
    var listallvideo: MutableList<LocalMedia> = ArrayList() //视频选择结果上传
    /**
     * Becomes true once a video has been picked and false when it is deleted; it decides whether
     * tapping add opens the photo/video chooser or only the photo gallery, and which upload path
     * the finish button takes.
     */
    var ispushtype = false //是否是提交视频
    /**
     * Comma-terminated list of uploaded file ids built up during submission, for example
     * "7,11,12," after a video and two photos.
     */
    var pzphoto: String = "" //相片传的id
    /**
     * Final id string sent with the completion request: either a single video id, or pzphoto with
     * its trailing comma removed.
     */
    var pzsubstring: String = "" //最后相片id
    var remark = ""  //说明
    var videourl = ""  //视频url



    /**
     * Non-video entries of the first media list; passed to the full-screen image viewer. Like
     * imgaddlist and imglistover it is only appended to, so each getdata call adds to it.
     */
    var imglist: MutableList<ImageFilesBean> = ArrayList() //所有相片
    var imglistover: MutableList<ImageFilesBean> = ArrayList() //结束所有相片
    var imgaddlist: MutableList<ImageFilesBean> = ArrayList() //补充相片
    var lineproAdapter: LineproAdapter? = null
    /**
     * Customer phone taken from the detail; the call button does nothing while it is empty.
     */
    var userphone = ""
    var haveaddvideo = false
    var timer: CountDownTimer? = null
    var comPressPath: String = ""

    /**
     * Follow-up log shown in wx_addmessrv; filled from the detail and given new entries at the
     * front by addmess.
     */
    var logall: MutableList<ActLog_> = ArrayList()  //日志跟进内容

    override fun initLayout(): Int {
        return R.layout.activity_wx_word_detail
    }

    override fun initView() {
        tv_title.text = "订单详情"
        back.setOnClickListener(this)
        wxsweep_callphone.setOnClickListener(this)
        wx_success.setOnClickListener(this)
        wx_send.setOnClickListener(this)

    }

    override fun initData() {
        // A missing extra gives -1, which is still passed on to the detail request.
        recomid = intent.getIntExtra("recomid", -1)
        getdata()
    }

    /**
     * 获取详情
     */
    fun getdata() {
        // Everything below runs in the success callback, so the views are filled only after the
        // response arrives; a failure just shows the server's message.
        RequestUtils.getwxDetail(this@WxWordDetailActivity, object : MyObserver<WxDetaiBean?>(this) {
            override fun onSuccess(result: WxDetaiBean?) {
                wx_hometitle.text = result?.getHouse_info_all()
                // 绑定图片
                Glide.with(this@WxWordDetailActivity).load(result?.getHouse_cover()).placeholder(R.drawable.image_loader).into(wx_homeimg)
                // 设置状态
                when (result?.stage) {
                    // Stage 0: submitted; only the follow-up section is shown.
                    0 ->{
                        wx_hometype.text = "已提交"
                        wx_addmesslayout.visibility = View.VISIBLE
                    }

                    // Stage 1: in progress; this is the only stage that shows the finish remark
                    // field and the finish button.
                    1 ->{
                        wx_hometype.text = "进行中"
                        wxrecommend_message.visibility = View.VISIBLE
                        wx_successlayout.visibility = View.VISIBLE
                        wx_addmesslayout.visibility = View.VISIBLE
                    }

                    // Stage 2: finished; shows the finish time, the remark ("无" when empty) and,
                    // below, the rating.
                    2 ->{
                        wx_hometype.text = "已完成"
                        wx_overtimelayout.visibility = View.VISIBLE
                        wx_overtime.text = result?.finish_time_s
                        if (TextUtils.isEmpty(result?.finish_remark)) {
                            wx_remark.text = "无"
                        } else {
                            wx_remark.text = result?.finish_remark
                        }
                        // The rating row appears only for a non-zero evaluate value; here result
                        // is asserted non-null, so a null result in stage 2 would throw.
                        if (result!!.evaluate != 0) {
                            wx_gradeview.visibility = View.VISIBLE
                            wx_gradelayout.visibility = View.VISIBLE
                            wx_gradebar.setStar(result.evaluate)
                        }
                    }

                    // Stage 3: rejected; like stage 0, only the follow-up section is shown. Any
                    // other stage value leaves the status text unchanged.
                    3 ->{
                        wx_hometype.text = "已驳回"
                        wx_addmesslayout.visibility = View.VISIBLE
                    }
                }
                wx_uptime.text = "期望上门时间: " + result?.expected_time
                wxsweep_name.text = result?.customs_name
                // toString on a null phone gives the text "null", which is non-empty, so the call
                // button would still react.
                userphone = result?.customs_phone.toString()
                wxsweep_timetv.text = result?.create_time_s
                wx_type.text = result?.repair_type
                wx_mess.text = result?.depict
                //相片列表
                val image_files = result?.image_files
                //前端展示的图片和视频
                if (image_files != null && image_files.size > 0) {
                    // The grid adapter gets the full list, videos included, while imglist keeps
                    // only images; the click handler below maps between the two.
                    wx_photoview.visibility = View.VISIBLE
                    wx_phototv.visibility = View.VISIBLE
                    for (i in image_files.indices) {
                        if (image_files[i]!!.file_type != 3) {
                            imglist.add(image_files[i])
                        } else {
                            // The flag is set only for a video that is not the last item. Example:
                            // [video, image, image] sets it, so tapping position 2 opens imglist
                            // index 1. [image, image, video] does not set it, so position 1 stays
                            // index 1.
                            if (image_files[i]!!.file_type == 3 && i != image_files.size - 1) {
                                havevideo = true
                            }
                        }
                    }
                    wx_photorv.visibility = View.VISIBLE
                    // This adapter and its click handler capture the local image_files list, not
                    // the imglist field.
                    val adapter = wxdetailPhotoAdapter(this@WxWordDetailActivity, image_files)
                    // Vertical scrolling is turned off in the grid's own layout manager, so the
                    // grid does not scroll on its own; the same pattern is used for every list on
                    // this screen.
                    val manager: GridLayoutManager = object : GridLayoutManager(this@WxWordDetailActivity, 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    wx_photorv.layoutManager = manager
                    wx_photorv.addItemDecoration(SpacesItemDecoration())
                    wx_photorv.adapter = adapter
                    adapter.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                        override fun position(position: Int) {
                            // Type 3 opens the video player with the file URL; any other type
                            // opens the image viewer over imglist with no transition animation.
                            if (image_files[position]!!.file_type == 3) {
                                //是视频
                                val intent =
                                    Intent(this@WxWordDetailActivity, PlayVideoActivity::class.java)
                                intent.putExtra("videourl", image_files[position]!!.file_url)
                                startActivity(intent)
                            } else {
                                //图片

                                val intent = Intent(this@WxWordDetailActivity, BigImageActivity::class.java)
                                intent.putExtra("leasename", "维修工作台")
                                intent.putExtra("images", imglist as Serializable)
                                // Turns the adapter position (which counts videos) into an index
                                // in imglist (which has no videos) by subtracting one when
                                // havevideo is set.
                                if (havevideo) {
                                    intent.putExtra("position", position - 1)
                                } else {
                                    intent.putExtra("position", position)
                                }
                                startActivity(intent)
                                overridePendingTransition(
                                    0,
                                    0
                                )
                            }
                        }
                    })
                }
                // Additional media: same layout as above, but it keeps its own list (imgaddlist)
                // and flag (haveaddvideo) for the position mapping.
                val image_addition_files = result?.image_addition_files //相片
                if (image_addition_files != null && image_addition_files.size > 0) {
                    word_alginphototv.visibility = View.VISIBLE
                    word_alginphotorv.visibility = View.VISIBLE
                    val adapter = wxdetailPhotoAdapter(
                        this@WxWordDetailActivity,
                        image_addition_files
                    )
                    val manager: GridLayoutManager =
                        object : GridLayoutManager(this@WxWordDetailActivity, 3) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                    word_alginphotorv.layoutManager = manager
                    word_alginphotorv.addItemDecoration(SpacesItemDecoration())
                    word_alginphotorv.adapter = adapter
                    // Same filter as for the first list: images go to imgaddlist, and a type-3
                    // entry sets haveaddvideo unless it is last.
                    for (i in image_addition_files.indices) {
                        if (image_addition_files[i]!!.file_type != 3) {
                            imgaddlist.add(image_addition_files[i])
                        } else {
                            if (image_addition_files[i]!!.file_type == 3 && i != image_addition_files.size - 1) {
                                haveaddvideo = true
                            }
                        }
                    }
                    adapter.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                        override fun position(position: Int) {
                            if (image_addition_files[position]!!.file_type == 3) {

                                //是视频
                                val intent =
                                    Intent(this@WxWordDetailActivity, PlayVideoActivity::class.java)
                                intent.putExtra("videourl", image_addition_files[position]!!.file_url)
                                startActivity(intent)
                            } else {
                                //图片
                                val intent = Intent(this@WxWordDetailActivity, BigImageActivity::class.java)
                                intent.putExtra("leasename", "维修工作台")
                                intent.putExtra("images", imgaddlist as Serializable?)
                                // The same one-step position shift as for the first list, driven
                                // by haveaddvideo.
                                if (haveaddvideo) {
                                    intent.putExtra("position", position - 1)
                                } else {
                                    intent.putExtra("position", position)
                                }
                                startActivity(intent)
                                overridePendingTransition(
                                    0,
                                    0
                                )
                            }
                        }
                    })
                }
                //结束后的相片和视频
                val image_finish_files = result?.image_finish_files
                // If finish media exist, wx_oldphotorv shows them read-only. Otherwise the same
                // view becomes the picker for new finish media through getphotodata.
                if (image_finish_files != null && image_finish_files.size > 0) {
                    val adapter = wxdetailPhotoAdapter(this@WxWordDetailActivity, result?.image_finish_files)
                    val manager: GridLayoutManager = object : GridLayoutManager(this@WxWordDetailActivity, 3) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    wx_oldphotorv.layoutManager = manager
                    wx_oldphotorv.addItemDecoration(SpacesItemDecoration())
                    wx_oldphotorv.adapter = adapter
                    // Fills imglistover and havevideoover with the same rule as the other two
                    // lists.
                    for (i in image_finish_files.indices) {
                        if (image_finish_files[i]!!.file_type != 3) {
                            imglistover.add(image_finish_files[i])
                        } else {
                            if (image_finish_files[i]!!.file_type == 3 && i != image_finish_files.size - 1) {
                                havevideoover = true
                            }
                        }
                    }
                    // Same click behaviour as the other grids, using imglistover and havevideoover
                    // for viewer positions.
                    adapter.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                        override fun position(position: Int) {
                            if (image_finish_files[position]!!.file_type == 3) {

                                //是视频
                                val intent =
                                    Intent(this@WxWordDetailActivity, PlayVideoActivity::class.java)
                                intent.putExtra("videourl", image_finish_files[position]!!.file_url)
                                startActivity(intent)
                            } else {
                                //图片

                                val intent = Intent(this@WxWordDetailActivity, BigImageActivity::class.java)
                                intent.putExtra("leasename", "维修工作台")
                                intent.putExtra("images", imglistover as Serializable?)
                                if (havevideoover) {
                                    intent.putExtra("position", position - 1)
                                } else {
                                    intent.putExtra("position", position)
                                }
                                startActivity(intent)
                                overridePendingTransition(
                                    0,
                                    0
                                )
                            }
                        }
                    })
                } else {
                    // No finish media means the order can still be completed, so the "finish
                    // media" label is shown and the picker is set up.
                    wx_word_videotv.visibility = View.VISIBLE
                    getphotodata() //选择相册
                }
                val logs = result?.logs//添加日志
                // Server logs are appended after anything already in logall; the adapter is then
                // created over that same list, so later additions only need notifyDataSetChanged.
                if (logs != null && logs.size > 0) {
                    logall.addAll(logs)
                }
                lineproAdapter = LineproAdapter(this@WxWordDetailActivity, logall)
                val layoutmanager = object : LinearLayoutManager(this@WxWordDetailActivity.context) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                wx_addmessrv.layoutManager = layoutmanager
                wx_addmessrv.adapter = lineproAdapter
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, recomid)
    }

    override fun onDestroy() {
        // Dismisses the progress dialog if it is still showing, so its window does not outlive the
        // activity.
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * 选择相册
     */
    fun getphotodata() {
        // The adapter holds the listall instance itself, so the field must never be reassigned;
        // only its contents change.
        adapter = PhotoVideoAdapter(this@WxWordDetailActivity, listall)
        val manager: GridLayoutManager = object : GridLayoutManager(this@WxWordDetailActivity, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        wx_oldphotorv.layoutManager = manager
        // Each call adds a further spacing decoration to wx_oldphotorv; getdata calls this at most
        // once per detail load.
        wx_oldphotorv.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        wx_oldphotorv.adapter = adapter
        if (adapter != null) {
            adapter!!.setAddPhoot(object : PhotoVideoAdapter.getAddphoto {
                override fun addsrc() {
                    // After a video has been chosen, add goes straight to the photo gallery.
                    // Before that, a dialog asks whether to pick photos or a video.
                    if (ispushtype) {
                        //点击选择相片
                        pickFromFile(listallphoto, 1000)
                    } else {
                        //点击相册或者视频选择
                        val transaction = supportFragmentManager.beginTransaction()
                        //切换动画
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        // The dialog fragment is created once and shown again under the tag "xv"
                        // on later taps; its callback is set again after each show.
                        if (dialogFragment == null) {
                            dialogFragment = VideoDialogFragment()
                            dialogFragment?.show(transaction, "xv")
                        } else {
                            dialogFragment?.show(transaction, "xv")
                        }
                        // Photo choice uses request 1000 with the current photos preselected.
                        // Video choice uses request 2000 with at most one item.
                        dialogFragment?.setsuccess(object : VideoDialogFragment.getsuccess {
                            override fun onphoto() {
                                //相片
                                pickFromFile(listallphoto, 1000)
                            }

                            override fun onvideo() {
                                //视频
                                gopickvideo(2000, 1, PictureConfig.MULTIPLE)
                            }
                        })
                    }
                }

                // Called when an item in the grid is removed. For a photo, the first listallphoto
                // entry with the same compressPath is dropped. For a video, the video list is
                // cleared and add again offers the chooser. In both cases the item at pos in
                // listall is removed.
                override fun detele(pos: Int, isvideo: Boolean) {
                    if (!isvideo) {
                        for (i in listallphoto.indices) {
                            if (listallphoto[i].compressPath.equals(listall[pos].compressPath)) {
                                listallphoto.removeAt(i)
                                break
                            }
                        }
                    } else {
                        //是视频
                        ispushtype = false
                        // Clears the whole video list, since this screen keeps at most one picked
                        // video.
                        listallvideo.clear()
                    }
                    // Removal from listall happens after the search above, because the search
                    // reads listall[pos].
                    listall.removeAt(pos)
                    adapter?.notifyDataSetChanged()
                }

                // Only videos have a tap action: they open in the library's external video
                // preview.
                override fun itemclick(pos: Int, isvideo: Boolean) {
                    if (isvideo) {
                        PictureSelector.create(this@WxWordDetailActivity) //外部预览视频
                            .externalPictureVideo(listall[pos].path)
                    }
                }
            })
        }
    }

    /**
     * 从文件选择
     */
    fun pickFromFile(
        listner: List<LocalMedia>,
        code: Int
    ) {
        // Opens the image gallery with camera, up to 8 images and compression on. Compressed and
        // camera files are saved under Const.getImgPath(). The picked list comes back in
        // onActivityResult with the given request code.
        PictureSelector.create(this@WxWordDetailActivity)
            .openGallery(PictureMimeType.ofImage())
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

    /**
     *视频
     */
    fun gopickvideo(  //进入相册 打开选择页面
        code: Int,
        maxnum: Int,
        type: Int
    ) {
        // Opens the video gallery with camera, capped at maxnum items. Camera recording is limited
        // to 10 seconds and the video maximum is set to 11 seconds. The current video is
        // preselected.
        PictureSelector.create(this@WxWordDetailActivity)
            .openGallery(PictureMimeType.ofVideo())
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

    // 处理相片和视频的选择结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 1000 replaces the photos in the grid. Entries whose compressPath is empty stay
        // in listall, and the new photos are appended after them.
        if (resultCode == RESULT_OK && data != null && requestCode == 1000) {
            //处理相片，替换已显示的相片
            listallphoto.clear()
            val selectList = PictureSelector.obtainMultipleResult(data)
            listallphoto.addAll(selectList)
            // Uses an explicit iterator so entries can be removed while walking the list.
            val iterator = listall.iterator()
            while (iterator.hasNext()) {
                if (!TextUtils.isEmpty(iterator.next().compressPath)) {
                    iterator.remove()
                }
            }
            listall.addAll(listallphoto)
            adapter?.notifyDataSetChanged()
        } else if (resultCode == RESULT_OK && data != null && requestCode == 2000) {
            //处理视频
            ispushtype = true //是视频
            // Request 2000 switches to video mode and replaces the video list. The new video is
            // appended to listall without removing earlier grid entries.
            listallvideo.clear()
            val selectList = PictureSelector.obtainMultipleResult(data)
            listallvideo.addAll(selectList)
            listall.addAll(listallvideo)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            back ->{
                finish()
            }
            wxsweep_callphone ->{
                if (!TextUtils.isEmpty(userphone)) {
                    callpop(userphone, "是否拨打用户电话")
                }
            }
            wx_success ->{
                //完工
                remark = wxrecommend_message.text.toString()
                // Resets the upload state before each attempt, so a retry after a failed upload
                // starts again from the first photo with no ids.
                photonumber = 0
                pzphoto = ""
                pzsubstring = ""
                // Requires at least one grid item. The dialog is reused across attempts and is
                // dismissed only by a failure callback or onDestroy.
                if (listall.size == 0) {
                    showToast("请选择完成视频或照片")
                } else {
                    if (dialog == null) {
                        dialog = LoadProgressDialog(this@WxWordDetailActivity, "提交中...")
                        dialog?.show()
                    } else {
                        dialog?.show()
                    }
                    // Photo mode uploads photos only. Video mode uploads the video first, and
                    // infourl then continues with any photos.
                    if (listallphoto.size > 0 && !ispushtype) {
                        //点击提交相片
                        getpushpz()
                    } else if (listallvideo.size > 0 && ispushtype) {
                        //点击提交视频
                        getpushvideo()
                    }
                }
            }

            wx_send ->{
                // Empty input shows a prompt and sends nothing.
                val input = wx_edit.text.toString()
                if (TextUtils.isEmpty(input)) {
                    showToast("请先输入跟进内容")
                } else {
                    addmess(input)
                }
            }

        }
    }

    /**
     * 添加跟进
     */
    fun addmess(follow: String) {
        // The request is sent with the order id as text and the note.
        RequestUtils.wxaddmess(this@WxWordDetailActivity, object : MyObserver<Any?>(this) {
            override fun onSuccess(result: Any?) {
                val sDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date()
                val s = sDateFormat.format(date)
                showToast("添加成功")
                // Adds the note to the top of the local log list with the phone's current time in
                // "yyyy-MM-dd HH:mm:ss", without loading the details again.
                logall.add(0, ActLog_("我添加了跟进", follow, s))
                lineproAdapter?.notifyDataSetChanged()
                wx_edit.text.clear()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, recomid.toString(), follow)
    }

    /**
     * 视频上传
     */
    private fun getpushvideo() {
        // Uploads only the first picked video, using its original path rather than a compressed
        // one.
        val comPressPath = listallvideo[0].getPath() //拿到路径转换file
        val path: String?
        path = if (comPressPath.contains("content://")) { //判断是否是绝对路径
            ImgUtil.getFilePathByUri_BELOWAPI11(
                Uri.parse(comPressPath),
                this@WxWordDetailActivity
            )
        } else {
            comPressPath
        }
        // Upload progress text is shown in the progress dialog. A failed upload callback does
        // nothing, so the dialog stays open.
        val uploader = AliyunUploadFile(object : AliyunUploadFile.AliyunUploadView {
            override fun Uploaddetime(loading: String?) {
                if (dialog != null) {
                    dialog?.setMessage(loading)
                }
            }

            override fun Uploaddefeated(error: String?) {}
            // Only the part of the returned URL starting at "/public" is sent to infourl. An empty
            // URL stops the chain here.
            override fun UploadSuccess(url: String) {
                if (dialog != null) {
                    dialog?.setMessage("上传完成,请稍后...") //上传成功前后最后的等待
                }
                if (!TextUtils.isEmpty(url)) {
                    val substring = url.substring(url.indexOf("/public"))
                    infourl(substring)
                }
            }
        })
        uploader.UploadFile(this@WxWordDetailActivity, path)
    }

    /**
     * 拿到上传视频成功的url,传给后台 换取id
     */
    fun infourl(urlpath: String) {
        // Exchanges the uploaded video path for a file id, which starts the id list.
        RequestUtils.infourl(this@WxWordDetailActivity, object : BaseObserver<String>() {
            override fun onSuccess(result: String) {
                // With photos also picked, the video id becomes the first part of pzphoto and the
                // photo uploads continue from it. Example: video id 7 gives "7,".
                if (listallphoto.size > 0) {
                    pzphoto = result + ","
                    getpushpz()
                } else {
                    // With no photos, the video id alone is the final id string.
                    pzsubstring = result
                    getpushrecom()
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast("获取视频id失败")
                if (dialog != null) {
                    dialog?.dismiss()
                }
            }
        }, urlpath)
    }


    /**
     * 点击提交，上传相片的
     */
    private fun getpushpz() {
        var comPressPath = listallphoto[photonumber].compressPath //拿到路径转换file
        //判断是否是绝对路径
        comPressPath = if (comPressPath.contains("content://")) {
            ImgUtil.getFilePathByUri_BELOWAPI11(
                Uri.parse(comPressPath),
                this@WxWordDetailActivity
            )
        } else {
            comPressPath
        }
        // Each photo is uploaded as a file, and the callback either starts the next upload or
        // finishes the chain. The uploads therefore run one at a time in list order.
        val file = File(comPressPath)
        RequestUtils.uploadimg(
            this@WxWordDetailActivity,
            file,
            object : BaseObserver<ImageBean?>() {
                override fun onSuccess(result: ImageBean?) {
                    // Appends the returned image id with a comma. Example: "7," becomes "7,11,"
                    // and then "7,11,12,".
                    pzphoto += result?.id.toString() + ","
                    photonumber += 1
                    // Calls itself until every photo is uploaded. The last step removes the
                    // trailing comma, giving "7,11,12", and sends the completion request.
                    if (photonumber < listallphoto.size) {
                        getpushpz()
                    } else {
                        pzsubstring = pzphoto.substring(0, pzphoto.length - 1)  //去掉末尾的逗号
                        getpushrecom()
                    }
                }

                // Stops the chain at the first failed photo: the dialog is hidden and the error
                // shown. Ids already collected are discarded on the next attempt.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    if (dialog != null) {
                        dialog?.dismiss()
                    }
                    showToast(errorMsg)
                }
            })
    }

    /**
     * 确认完工
     */
    fun getpushrecom() {
        // Sends the order id, the remark and the id string in one completion request.
        RequestUtils.getwxDetailOver(this@WxWordDetailActivity, object : BaseObserver<Any?>() {
            override fun onSuccess(result: Any?) {
                showToast("提交成功")
                val data = Intent()
                // Returns RESULT_OK to the activity that started this one, then closes the screen.
                setResult(RESULT_OK, data)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
                showToast(errorMsg)
            }
        }, recomid, remark, pzsubstring)
    }

    /**
     * 拨打电话确认弹窗
     */
    private fun callpop(phones: String, title: String) {
        // The dialog appears only when both Utils checks return true and the number is not empty.
        // Confirming calls callPhone.
        if (Utils.getpermissphone(this) && Utils.isFastClick() && !TextUtils.isEmpty(phones)) {
            val dialog = PromptDialog(this)
            dialog.setPromptText(title, phones)
            dialog.setButtonText("取消", "拨打")
            dialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                override fun onConfirm() {
                    callPhone(phones)
                }

                override fun onCancel() {}
            })
            dialog.show()
        }
    }

    /**
     * 拨打电话
     */
    fun callPhone(phoneNum: String) {
        // ACTION_CALL dials the tel: URI directly instead of opening the dialer, so the app must
        // hold the call-phone permission.
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

}
