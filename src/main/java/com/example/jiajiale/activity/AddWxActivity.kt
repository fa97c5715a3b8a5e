/*
 * Collects a maintenance request on one screen and submits it. The house comes either from the
 * launching intent or from a live name search. The room, fault type, visit time and optional
 * technician are chosen from pickers fed by server lists, and contact details, a description and
 * photos or one video are entered by hand. On submit, onClick validates the fields, and then the
 * media are uploaded one by one. The video goes first (getpushvideo then infourl), then the photos
 * (getpush), and finally pushmaintain sends the record. The steps share state through activity
 * fields: houseid, homeid, wxtype, times/timetx, takerid, the media lists, number and cardphoto.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeNameAdapter
import com.example.jiajiale.adapter.PhotoVideoAdapter
import com.example.jiajiale.base.BaseSerchActivity
import com.example.jiajiale.bean.HomeCodeBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.TypeBean
import com.example.jiajiale.bean.WbTakerBean
import com.example.jiajiale.bean.WxHomeBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.dialog.VideoDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.picks.TimePickerBuilders
import com.example.jiajiale.picks.TimePickerViews
import com.example.jiajiale.utils.AliyunUploadFile
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Screen that builds and submits one repair record; it is its own click listener, and every picker
 * writes its choice into a field that onClick later validates.
 */
class AddWxActivity : BaseSerchActivity(), View.OnClickListener {
    /**
     * Progress dialog made on the first valid submit and reused after that; it is dismissed on
     * success or on a failing upload or request.
     */
    var dialog: LoadProgressDialog? = null
    /**
     * Registers this activity for the seven tappable views; onClick tells them apart by comparing
     * the tapped view with findViewById results.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.addwx_close).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.addwx_homelayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.addwx_wxtypelayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.addwx_uplayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.addwx_takerlayout).setOnClickListener(this)
        findViewById<TextView>(R.id.addwx_push).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "添加维修"
        // When true, the house is fixed by the extras and the search UI is never wired up.
        havahome = intent.getBooleanExtra("havahome", false)
        // Any non-zero isuphometime shows the visit-time row; onClick then opens the date-and-slot
        // picker for 2 and the date-only picker for 1, and submit demands a time.
        if (MyApplition.isuphometime!=0){
            findViewById<RelativeLayout>(R.id.addwx_uplayout).visibility = View.VISIBLE
        }
        if (havahome){
            houseid = intent?.getStringExtra("homeid").toString()
            hometitle = intent?.getStringExtra("homename").toString()
            val homewx = intent.getBooleanExtra("homewx", false)
            findViewById<EditText>(R.id.addwx_name).setText(hometitle)
            // Disabled so the fixed house title cannot be edited or searched.
            findViewById<EditText>(R.id.addwx_name).isEnabled = false
            // The homewx extra alone decides whether the technician list is loaded and its row
            // shown in this branch.
            if (homewx){
                getwxtaker()
                findViewById<RelativeLayout>(R.id.addwx_takerlayout).visibility = View.VISIBLE
            }
        }else{
            // Gaining focus opens the search panel and searches with the current text at once;
            // losing focus hides the panel, which is how an item click or the close button
            // dismisses it.
            findViewById<EditText>(R.id.addwx_name).onFocusChangeListener =
                object : View.OnFocusChangeListener {
                    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                        if (hasFocus) {
                            findViewById<RelativeLayout>(R.id.addwx_serchlayout).visibility =
                                View.VISIBLE
                            getcityhome(findViewById<EditText>(R.id.addwx_name).text.toString())
                        } else {
                            findViewById<RelativeLayout>(R.id.addwx_serchlayout).visibility =
                                View.GONE
                        }
                    }
                }

            // Every text change fires a new search request, so typing three characters sends three
            // requests; each response replaces listall.
            findViewById<EditText>(R.id.addwx_name).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Runs on every change, including the setText done by a search-item click,
                    // which triggers one more search with the chosen title.
                    getcityhome(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
            // Without a fixed house, the technician row depends on the r_taker flag of the
            // workbench entry at MyApplition.itempos.
            if (MyApplition.user.workbench_list[MyApplition.itempos].r_taker) {
                getwxtaker()
                findViewById<RelativeLayout>(R.id.addwx_takerlayout).visibility = View.VISIBLE
            }
        }

        // The type list and the photo grid are set up in both branches; the calendars are only
        // read later, when a time picker opens.
        gettypelist()
        setcardphoto()
        // selectedDate is the picker's initial position; showtime moves it to the last chosen
        // date, while showdata leaves it unchanged.
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months are zero-based, so 0 and 11 mean the first and last month of each year;
        // both pickers limit choices to this range.
        startDate?.set(2020,0,1)
        endDate?.set(2026,11,31)
    }
    /**
     * Fills two parallel collections from one response: takerall keeps the beans and takerlist
     * holds "username/phone" labels in the same order, so a picker index chosen in settitle maps
     * straight to takerall.
     */
    fun getwxtaker(){
        RequestUtils.gettakername(this,object : BaseObserver<List<WbTakerBean>>(){
            override fun onSuccess(result: List<WbTakerBean>?) {
                if (result!=null) {
                    takerall = result
                    var i = 0
                    val size = result.size
                    while (i < size) {
                        takerlist.add(result[i].username + "/" + result[i].phone)
                        i++
                    }
                }
            }

            // A failure leaves takerlist empty, so tapping the row later shows the no-technician
            // toast.
            override fun onFailure(e: Throwable?, errorMsg: String?) {

            }
        },"",0)
    }
    /**
     * Backs HomeNameAdapter; it is cleared and refilled on each non-empty search result, so the
     * adapter sees the change through notifyDataSetChanged.
     */
    var listall: MutableList<WxHomeBean> = ArrayList()//搜索房源返回信息
    var adapter: HomeNameAdapter? = null
    /**
     * Id of the chosen house; it must be non-empty before the room list can be fetched.
     */
    var houseid: String = ""
    /**
     * Room names in the same order as allhome, so picker index i gives allhome[i].id.
     */
    var storelist: MutableList<String> = ArrayList()
    var takerlist: MutableList<String> = ArrayList()
    var allhome: MutableList<HomeCodeBean> = ArrayList()//房源编码返回信息
    /**
     * Id of the chosen room; submission is refused while it is empty.
     */
    var homeid = ""
    /**
     * listtype, listone and listtwo are built together in gettypelist: listone[i] is
     * listtype[i].name and listtwo[i] lists that type's child names, so picker indices index
     * listtype directly.
     */
    var listtype: MutableList<TypeBean> = ArrayList()//维修类型返回信息
    var listone: MutableList<String> = ArrayList()
    var listtwo: MutableList<MutableList<String>> = ArrayList()
    /**
     * Holds "parent/child" type names, filled in by getshowtype.
     */
    var wxtype = ""
    var photoadapter: PhotoVideoAdapter? = null
    /**
     * Everything the grid shows, photos and at most one video; the two lists below hold the picker
     * selections that are actually uploaded.
     */
    var listphoto: MutableList<LocalMedia> = ArrayList()
    var listallvideo: MutableList<LocalMedia> = ArrayList()
    /**
     * Last photo selection; it is passed back to the picker as preselection, so each pick returns
     * the full set and replaces this list.
     */
    var listallphoto: MutableList<LocalMedia> = ArrayList()
    var takerid = ""
    var havahome = false
    var hometitle = ""
    var cardphoto = ""
    var cardsubstring = ""
    var videopath = ""
    /**
     * True while a video is in the grid; it limits the add button to photos and sends submission
     * down the video-first path.
     */
    var ispushtype = false
    var comPressPath = ""
    /**
     * Builds the media grid: three columns with vertical scrolling turned off so it sizes inside
     * the page, and callbacks for add, delete and tap.
     */
    private fun setcardphoto() {
            photoadapter = PhotoVideoAdapter(this, listphoto)
            findViewById<RecyclerView>(R.id.wx_photorv).layoutManager =
                object : GridLayoutManager(this, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            findViewById<RecyclerView>(R.id.wx_photorv).addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    20,
                    0
                )
            )
            findViewById<RecyclerView>(R.id.wx_photorv).adapter = photoadapter
            photoadapter?.setAddPhoot(object : PhotoVideoAdapter.getAddphoto{
                override fun addsrc() {
                    // With a video already chosen, only more photos may be added; otherwise a
                    // dialog lets the user pick photos or a video.
                    if (ispushtype) {
                        gopickimgs(1000, 8, 2)
                    }else{
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        // One dialog fragment is kept and shown again; its callback is set anew on
                        // each tap.
                        if (dialogFragment == null) {
                            dialogFragment = VideoDialogFragment()
                            dialogFragment?.show(transaction, "xv")
                        } else {
                            dialogFragment?.show(transaction, "xv")
                        }
                        dialogFragment?.setsuccess(object : VideoDialogFragment.getsuccess{
                            override fun onphoto() {
                                gopickimgs(1000, 8, 2)
                            }

                            override fun onvideo() {
                                gopickvideo(2000, 1)
                            }

                        })
                    }
                }

                // Removing a photo also drops the entry with the same compressPath from
                // listallphoto, so it is neither preselected nor uploaded. Removing the video
                // clears listallvideo and resets ispushtype. listphoto is changed last because the
                // match reads listphoto[pos].
                override fun detele(pos: Int, isvideo: Boolean) {
                    if (!isvideo) {
                        for ((i, bean) in listallphoto.withIndex()) {
                            if (bean.compressPath == listphoto[pos].compressPath) {
                                listallphoto.removeAt(i)
                                break
                            }
                        }
                    }else{
                        ispushtype = false
                        listallvideo.clear()
                    }
                    listphoto.removeAt(pos)
                    photoadapter?.notifyDataSetChanged()
                }

                // Only video items react to a tap, by playing the video from its path.
                override fun itemclick(pos: Int, isvideo: Boolean) {
                    if (isvideo) {
                        PictureSelector.create(this@AddWxActivity).externalPictureVideo(listphoto[pos].path)
                    }
                }

            })
    }
    /**
     * Opens the gallery for up to maxnum items, with camera capture, compression to Const.imgPath
     * and no cropping; the result comes back to onActivityResult under code.
     */
    internal fun gopickimgs(code: Int, maxnum: Int, type: Int) {
        PictureSelector.create(this)
            .openGallery(1)// 图片
            .imageSpanCount(4)// 每行显示个数
            .maxSelectNum(maxnum)
            .selectionMode(type) //多选 PictureConfig.SINGLE单选
            .isSingleDirectReturn(true)
            .previewImage(true)// 是否可预览图片
            .isCamera(true)
            .imageFormat(".JPEG")// 拍照保存图片格式后缀
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .setOutputCameraPath(Const.imgPath)// 自定义拍照保存路径
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .selectionMedia(listallphoto)// 是否传入已选图片
            .compressSavePath(Const.imgPath)//压缩图片保存地址
            .forResult(code)
    }

    /**
     * Opens the video picker for up to maxnum clips, with recording capped at 10 seconds and 11 as
     * the video length limit; the result arrives under code.
     */
    internal fun gopickvideo(code: Int, maxnum: Int) {
        PictureSelector.create(this)
            .openGallery(2)// 视频
            .imageSpanCount(4)// 每行显示个数
            .maxSelectNum(maxnum)
            .selectionMode(2) //多选
            .isCamera(true)
            .videoQuality(1)// 视频录制质量
            .compress(true)// 是否压缩
            .recordVideoSecond(10)// 录制视频秒数
            .videoMaxSecond(11)
            .previewVideo(true)
            .selectionMedia(listallvideo)// 是否传入已选视频
            .forResult(code)
    }
    /**
     * Ignores cancelled picks and null data; 1000 is the photo request and 2000 the video request,
     * matching the codes passed by the grid callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                1000 -> {
                    // The new result is the whole photo selection, so the old list is replaced
                    // rather than appended to.
                    listallphoto.clear()
                    val result = PictureSelector.obtainMultipleResult(data)
                    listallphoto.addAll(result)
                    // Strips every listphoto entry that has a non-empty compressPath before
                    // appending the new selection, so photos are not doubled while entries without
                    // one, such as a video, stay. The first pass of the outer loop already removes
                    // them all.
                    for (i in 0 until listphoto.size) {
                        val iterator = listphoto.iterator()
                        while (iterator.hasNext()) {
                            if (!TextUtils.isEmpty(iterator.next().compressPath)) {
                                iterator.remove()
                            }
                        }
                    }
                    listphoto.addAll(listallphoto)
                    photoadapter?.notifyDataSetChanged()
                }
                2000 -> {
                    // Only listallvideo is replaced; photos already in listphoto stay next to the
                    // new video.
                    ispushtype = true
                    listallvideo.clear()
                    val result = PictureSelector.obtainMultipleResult(data)
                    listallvideo.addAll(result)
                    listphoto.addAll(listallvideo)
                    photoadapter?.notifyDataSetChanged()
                }
            }
        }
    }
    //获取房源维修类型列表
     fun gettypelist(){
        RequestUtils.getwxtype(this,object : BaseObserver<List<TypeBean>>(){
            override fun onSuccess(result: List<TypeBean>?) {
                if (result!=null){
                    listtype.addAll(result)
                    for (i in result.indices){
                        listone.add(result[i].name)
                        val listdata : MutableList<String> = ArrayList()
                        for (i2 in result[i].childs.indices){
                            listdata.add(result[i].childs[i2].name)
                        }
                        listtwo.add(listdata)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        })
    }
   //输入名称获取房源列表
     fun getcityhome(homename: String){
        RequestUtils.getaddwxhouse(this,object:BaseObserver<List<WxHomeBean>>(){
            override fun onSuccess(result: List<WxHomeBean>?) {
                if (result!=null&&result.size>0) {
                    findViewById<ImageView>(R.id.addwx_null).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.addwx_home_rv).visibility = View.VISIBLE
                    listall.clear()
                    listall.addAll(result)
                    // The adapter and layout manager are created on the first result only; later
                    // results reuse them through notifyDataSetChanged.
                    if (adapter == null) {
                        adapter = HomeNameAdapter(this@AddWxActivity,listall)
                        findViewById<RecyclerView>(R.id.addwx_home_rv)?.layoutManager =
                            LinearLayoutManager(this@AddWxActivity)
                        findViewById<RecyclerView?>(R.id.addwx_home_rv)?.adapter = adapter
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                    // Set again on each result. A click puts the full house text in the field,
                    // stores its id in houseid, and hides the keyboard; clearing focus then makes
                    // the focus listener hide the search panel.
                    adapter?.SetItemClick(object : HomeNameAdapter.GetItemClick {
                        override fun itemclick(pos: Int) {
                            findViewById<EditText>(R.id.addwx_name).setText(listall[pos].house_info_all)
                            houseid = listall[pos].id.toString()
                            hideSoftInput()
                            findViewById<EditText>(R.id.addwx_name).clearFocus()
                        }
                    })
                }else{
                    findViewById<ImageView>(R.id.addwx_null).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.addwx_home_rv).visibility = View.GONE
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
               showToast(errorMsg)
            }
        },homename,1,15)
    }
    override fun onClick(v: View?) {
        // Matches by equality against freshly looked-up views, so each branch works only for views
        // that exist in activity_add_wx.
        when(v){
            findViewById<LinearLayout>(R.id.back)->{
                finish()
            }
            findViewById<TextView>(R.id.addwx_close)->{
                hideSoftInput()
                findViewById<EditText>(R.id.addwx_name).clearFocus()
            }
            //选择房间
            findViewById<RelativeLayout>(R.id.addwx_homelayout)->{
                // Rooms are fetched from the server on every tap, because they depend on the house
                // chosen.
                if (!TextUtils.isEmpty(houseid)) {
                    //获取房源编码
                    gethomecode()
                }else{
                    showToast("请先选择房源")
                }
            }
            //选择故障类型
            findViewById<RelativeLayout>(R.id.addwx_wxtypelayout)->{
                // Opens the type picker only once gettypelist has filled both lists; before that,
                // the tap does nothing.
                if (listone.size>0&&listtwo.size>0){
                    getshowtype()
                }
            }
            //上门时间
            findViewById<RelativeLayout>(R.id.addwx_uplayout)->{
                if (MyApplition.isuphometime==2){
                    showdata()
                }else if (MyApplition.isuphometime==1){
                    showtime()
                }
            }
            //选择维修师傅
            findViewById<RelativeLayout>(R.id.addwx_takerlayout)->{
                // An empty list means getwxtaker failed or returned nothing.
                if (takerlist.size>0){
                    settitle("请选择维修师傅", takerlist, "")
                }else{
                    showToast("未获取到维修师傅")
                }
            }
            //提交
            findViewById<TextView>(R.id.addwx_push)->{
                // Resets the upload cursor and id buffers so a retry after a failed upload starts
                // again from the first file.
                number=0
                cardphoto = ""
                cardsubstring = ""

                username = findViewById<EditText>(R.id.addwx_username).text.toString()
                userphone = findViewById<EditText>(R.id.addwx_userphone).text.toString()
                message = findViewById<EditText>(R.id.addwx_message).text.toString()

                // Checks run in form order and stop at the first missing value, showing its toast;
                // a time is required only when isuphometime is non-zero.
                if (TextUtils.isEmpty(homeid)){
                    showToast("请选择维修房间")
                }else if (TextUtils.isEmpty(username)){
                    showToast("请输入联系人名称")
                }else if (TextUtils.isEmpty(userphone)){
                    showToast("请输入联系人电话")
                }else if (TextUtils.isEmpty(wxtype)){
                    showToast("请选择维修类型")
                }else if (MyApplition.isuphometime!=0 && TextUtils.isEmpty(times)){
                    showToast("请选择上门时间")
                }else if (TextUtils.isEmpty(message)){
                    showToast("请描述维修内容")
                }else if (listphoto.size==0){
                    showToast("请上传问题图片或视频")
                }else{
                    if (dialog==null){
                        dialog = LoadProgressDialog(this,"上传中...")
                        dialog?.show()
                    }else{
                        dialog?.show()
                    }
                    // A video, if present, is uploaded first, and any photos follow through
                    // infourl; otherwise only photos go up. Without an upload path started here,
                    // the dialog stays open.
                    if (listallphoto.size>0&&!ispushtype) {
                        getpush()
                    }else if (listallvideo.size>0&&ispushtype){
                        getpushvideo()
                    }
                }
            }
        }
    }
    /**
     * Index of the next photo in listallphoto; it equals the count already uploaded.
     */
    var number=0//图片上传成功次数
    //循环上传图片
    private fun getpush() {
        var path = listallphoto[number].compressPath
        if (path.contains("content://")) {
            path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this)
        }
        val fileimg = File(path)
        RequestUtils.uploadimg(this, fileimg, object : BaseObserver<ImageBean>() {
            override fun onSuccess(result: ImageBean?) {
                cardphoto = cardphoto.toString() + result?.id + ","
                number++
                if (number < listallphoto.size) {
                    getpush()
                }else{
                    cardsubstring = cardphoto.substring(0, cardphoto.length - 1)
                    //上传报修信息
                    pushmaintain()
                }
            }

            // The chain stops at the failed file; the next submit restarts from zero because
            // onClick resets number.
            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
                dialog?.dismiss()
            }
        })
    }
    //选择的是视频
    private fun getpushvideo() {
        videopath = listallvideo[0].path
        if (videopath.contains("content://")) {
            videopath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(videopath), this)
        }
        //上传视频文件获取URL地址
        AliyunUploadFile(object : AliyunUploadFile.AliyunUploadView {
            // The server expects the path part of the URL, so everything before the first
            // "/public" is cut off before the path is exchanged for an id.
            override fun UploadSuccess(url: String) {
                dialog?.setMessage("上传完成,请稍后...")
                if (!TextUtils.isEmpty(url)) {
                    val urlpath = url.substring(url.indexOf("/public"))
                    //视频地址换取视频id
                    infourl(urlpath)
                }
            }

            override fun Uploaddefeated(error: String?) {

            }

            // Shows the progress text from the uploader in the dialog.
            override fun Uploaddetime(loading: String?) {
                dialog?.setMessage(loading)
            }

        }).UploadFile(this, videopath)
    }
    //获取视频id
     fun infourl(urlpath: String){
        RequestUtils.infourl(this,object : BaseObserver<String>(){
            override fun onSuccess(result: String) {
                if (listallphoto.size>0) {
                    cardphoto = "$result,"
                    getpush()
                }else{
                    cardsubstring = result
                    //上传报修信息
                    pushmaintain()
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast("获取视频id失败")
                dialog?.dismiss()
            }
        },urlpath)
    }
    //上传报修信息
     fun pushmaintain(){
        RequestUtils.addmanagewx(this,object : BaseObserver<Any>(){
            override fun onSuccess(result: Any?) {
                showToast("添加成功")
                dialog?.dismiss()
                val intent = Intent()
                setResult(RESULT_OK,intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                dialog?.dismiss()
            }
        },homeid,username,userphone,timetx,times,wxtype,cardsubstring,message,takerid)
    }
    //日期选择
    var selectedDate : Calendar?=null
    var startDate : Calendar?=null
    var endDate : Calendar?=null
    var dialogFragment: VideoDialogFragment? = null
    /**
     * Date plus slot picker: the type array shows year, month, day and hour wheels, and the hour
     * column has an empty label because its value is used as a slot index rather than an hour.
     */
    private fun showdata(
    ) {
        timePickerBuilder = TimePickerBuilders(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                //时间回调
                val format = SimpleDateFormat("yyyy-MM-dd")
                val format2 = SimpleDateFormat("HH")
                val starttime = format.format(date)
                val timeige=format2.format(date)
                findViewById<TextView>(R.id.addwx_uptv).setTextColor(Color.parseColor("#333333"))
                // Hours 00 to 03 pick one of four fixed windows; for example, 01 shows "<date>
                // 12:00-14:00" and stores timetx "<date> 12:00" and times "<date> 14:00". Any
                // other hour leaves the fields unchanged.
                when (timeige) {
                    "00" -> {
                        findViewById<TextView>(R.id.addwx_uptv).text = "$starttime 08:00-12:00"
                        timetx = "$starttime 08:00"
                        times = "$starttime 12:00"
                    }
                    "01" -> {
                        findViewById<TextView>(R.id.addwx_uptv).text = "$starttime 12:00-14:00"
                        timetx = "$starttime 12:00"
                        times = "$starttime 14:00"
                    }
                    "02" -> {
                        findViewById<TextView>(R.id.addwx_uptv).text = "$starttime 14:00-18:00"
                        timetx = "$starttime 14:00"
                        times = "$starttime 18:00"
                    }
                    "03" -> {
                        findViewById<TextView>(R.id.addwx_uptv).text = "$starttime 18:00-21:00"
                        timetx = "$starttime 18:00"
                        times = "$starttime 21:00"
                    }
                }
            }
        }).setType(booleanArrayOf(true, true, true, true, false, false))
            .setCancelText("取消") //取消按钮文字
            .setSubmitText("确认") //确认按钮文字
            .setTitleText("请选择上门时间")
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false) //是否循环滚动
            .setContentTextSize(15) //滚轮文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setTitleSize(15) //标题文字大小
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.3f) //设置两横线之间的间隔倍数
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setRangDate(startDate, endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项的颜色
            .isCenterLabel(false) //设置是否显示标签
            .setLabel("年", "月", "日", "", "分", "秒")
            .isDialog(false) //是否显示为对话框样式
            .build()
        // Kept in a field, so each call replaces the previous picker.
        timePickerBuilder?.show()
    }

    /**
     * Date-only picker. The chosen day is both visit start and end and is written back into
     * selectedDate, so the picker reopens on it.
     */
    private fun showtime(){
        var timePickerBuilder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                //时间回调
                val format = SimpleDateFormat("yyyy-MM-dd")
                val starttime = format.format(date)
                val split = starttime.split("-")
                // The day is split from "yyyy-MM-dd", with one taken off the month because
                // Calendar months start at zero.
                selectedDate?.set(split[0].toInt(),split[1].toInt()-1,split[2].toInt())
                findViewById<TextView>(R.id.addwx_uptv).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.addwx_uptv).text = starttime
                this@AddWxActivity.times = starttime
                this@AddWxActivity.timetx = starttime
            }
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消") //取消按钮文字
            .setSubmitText("确定") //确认按钮文字
            .setTitleText("选择日期")
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false) //是否循环滚动
            .setContentTextSize(15) //滚轮文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setTitleSize(15) //标题文字大小
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.3f) //设置两横线之间的间隔倍数
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setRangDate(startDate, endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项的颜色
            .isCenterLabel(false) //设置是否显示标签
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false) //是否显示为对话框样式
            .build()
        timePickerBuilder.show()
    }
    /**
     * Two-level type picker; the submitted value is built from listtype by the chosen indices,
     * which works because listone and listtwo mirror listtype's order.
     */
    private fun getshowtype(){
        val pvOptions = OptionsPickerBuilder(
            context,
            OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                findViewById<TextView>(R.id.addwx_wxtype).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.addwx_wxtype).text =
                    listtype[options1].name + "/" + listtype[options1].childs[option2].name
                this@AddWxActivity.wxtype =
                    listtype[options1].name + "/" + listtype[options1].childs[option2].name
            })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("维修产品")
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2.3f) //设置两横线之间的间隔倍数
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
            .setCancelColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true) //点击外部dismiss
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .build<Any>()
        pvOptions.setPicker(listone, listtwo)
        pvOptions.show()
    }

    /**
     * Picker that showdata built last.
     */
    var timePickerBuilder: TimePickerViews? =null
    var takerall : List<WbTakerBean>? = null
    //获取房源编码
    fun gethomecode() {
        RequestUtils.gethomecode(this,object : MyObserver<List<HomeCodeBean>>(this){
            override fun onSuccess(code: List<HomeCodeBean>?) {
                allhome.clear()
                storelist.clear()
                if (code!=null&&code.size>0) {
                    allhome.addAll(code)
                    var i4 = 0
                    val size4 = code.size
                    while (i4 < size4) {
                        storelist.add(code[i4].name)
                        i4++
                    }
                    settitle("请选择房间", storelist, "")
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        },houseid,0)
    }
    /**
     * Visit start; times is the visit end, and only times is checked by validation.
     */
    var timetx = ""
    var message = ""
    var times = ""
    var timer: CountDownTimer? = null
    var username = ""
    var userphone = ""

    /**
     * Single-level picker shared by room and technician choice. The title text picks the branch,
     * so the room title must match "请选择房间" exactly. The chosen index is mapped through allhome or
     * takerall, which are in the same order as listner.
     */
    private fun settitle(title: String, listner: List<String?>?, lable: String) {
        val pvOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                if (title == "请选择房间") {
                    findViewById<TextView?>(R.id.addwx_hometypetv).setTextColor(
                        Color.parseColor("#333333")
                    )
                    findViewById<TextView?>(R.id.addwx_hometypetv).text =
                        listner?.get(options1)
                    homeid = allhome[options1].id.toString()
                } else {
                    findViewById<TextView?>(R.id.addwx_taker).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView?>(R.id.addwx_taker).text =
                        listner?.get(options1)
                    // Index options1 into takerall, which is kept parallel to takerlist by
                    // getwxtaker.
                    takerid = takerall?.get(options1)?.id.toString()
                }
            })
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText(title)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2.3f) //设置两横线之间的间隔倍数
            .setLabels(lable, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
            .setSubmitColor(Color.parseColor("#FEB727")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项的颜色
            .setOutSideCancelable(true) //点击外部dismiss
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .build<Any>()
        pvOptions.setPicker(listner)
        pvOptions.show()
    }
    /**
     * Layout resource that the base activity inflates before initView and initData are called.
     */
    override fun initLayout(): Int {
        return R.layout.activity_add_wx
    }

}
