/*
 * Edits an existing second-hand home listing passed in the "resultdata" extra. The listing's fixed
 * details are displayed, and the user can change the prices, orientation, sale status,
 * description, remarks, maintainer, feature list and a photo/video gallery. initData fills the
 * pick lists and calls gethomedata, which fills the views and builds photolist; getphotodata then
 * wires that list to a draggable grid. Picker and editor results come back through
 * onActivityResult and onGetMessage and update the shared lists. Submitting chains getpushvideo →
 * infourl → getpushpz (one item per call, indexed by photonumber) → pushhome, collecting server
 * IDs in pzphoto along the way.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.EnterPVAdapter
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.adapter.HomeMarkAdapter
import com.example.jiajiale.base.BaseSerchActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.MessageWrap
import com.example.jiajiale.bean.OldHomeDetailManBean
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.bean.RemarkBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.dialog.VideoDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.AliyunUploadFile
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountsEditText
import com.example.jiajiale.view.SetScrollView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.math.BigDecimal
import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OldHomeEditActivity : BaseSerchActivity(), View.OnClickListener {


    /**
     * Progress dialog for submission. It is created on the first submit and reused on later ones.
     * Every failure callback dismisses it; on success the activity finishes instead.
     */
    var dialog: LoadProgressDialog?=null
    var window4: PopupWindow?=null
    /**
     * Listing read in gethomedata; it supplies every initial value and the id sent by pushhome.
     * gethomedata dereferences its sale status with !!, so it must be present in the intent.
     */
    var alldata: OldHomeDetailManBean?=null
    var window2: PopupWindow?=null
    var dialogFragment: VideoDialogFragment?=null
    var canceltv: TextView?=null
    var successtv: TextView?=null
    var nameadapter: HomeAddressAdapter?=null
    var markadapter: HomeMarkAdapter?=null
    var localadapter: HomeLocalAdapter?=null
    var souce :Int=0
    /**
     * Sale status sent to the server: 0, 1 or 2, matching the open_layout, opentwo_layout and
     * openthree_layout rows.
     */
    var saletype:Int=0
    /**
     * Scratch counter that detele resets before each count.
     */
    var lagernum:Int=0
    var homeid=""
    var photoadapter: EnterPVAdapter?=null
    /**
     * Backing list of the gallery grid, in upload order. Server files have an empty compressPath
     * and carry an id and file_url, picked images carry a compressPath, and a picked video carries
     * only path.
     */
    var photolist = mutableListOf<FullHomeBean.FilesListBean>()
    /**
     * Current picker selection of local images. It is handed back to the picker as selectionMedia
     * so previous picks show as selected, and it is replaced on each 3000 result.
     */
    var listphoto = mutableListOf<LocalMedia>()
    /**
     * Maximum number of images the picker may select: 20 minus the server files loaded in
     * gethomedata. For example, 5 server files leave 15.
     */
    var addphotonum = 20
    var itemdata: FullHomeBean.SplitHome?=null
    /**
     * Feature options edited in HomeLocalActivity (request 1000); the checked names are joined
     * into homelocal on submit.
     */
    var locallist = mutableListOf<PoltNameBean>()
    var typeadapter: HomeLocalAdapter?=null
    var typelist = mutableListOf<PoltNameBean>()
    var marklist = mutableListOf<RemarkBean>()
    var cashlist = mutableListOf<String>()
    /**
     * Orientation names shown by settitle; the chosen index, not the text, is stored in upnumber.
     */
    var homeuplist = mutableListOf<String>()
    /**
     * When true, the add button opens the image picker directly instead of the photo/video
     * chooser.
     */
    var ispushtype=false //是否选择视频
    /**
     * Index of the next photolist entry to upload in getpushpz; reset to 0 on each submit.
     */
    var photonumber=0
    /**
     * Checked feature names joined by commas, with no trailing comma.
     */
    var homelocal=""
    /**
     * Comma-terminated list of server IDs being built during upload; a new video's ID, when
     * present, comes first.
     */
    var pzphoto=""
    /**
     * pzphoto without its trailing comma, as sent by pushhome.
     */
    var pzsubstring=""
    var dialogtitle=""
    /**
     * Maintainer id taken from alldata; toString turns a missing id into the text "null".
     */
    var mannameid=""
    /**
     * Orientation index sent to the server, taken from the listing or from the picker's options1.
     */
    var upnumber=0
    /**
     * Position of the image opened in SpinImageActivity; onGetMessage writes the returned bitmap
     * back at this position.
     */
    var spinitem=0
    /**
     * Allowed photo tags; showlable accepts only a label equal to one of these.
     */
    var listlable= mutableListOf<String>()
    /**
     * Video chosen in this session (the picker allows one); only its first element is uploaded.
     */
    var listallvideo = mutableListOf<LocalMedia>()
    /**
     * Per-photo tag string built on submit, with one comma-separated slot per photolist entry.
     */
    var homelable=""
    var namelist= mutableListOf<CityListBean>()
    var videopath=""
    override fun initLayout(): Int {
        return R.layout.activity_oldhome_edit
    }

    /**
     * Registers this activity on EventBus here; onDestroy unregisters it. Focusing the maintainer
     * field shows the suggestion layout and stops the outer scroll view from scrolling, and
     * leaving the field reverses both. Each text change runs a new name query.
     */
    override fun initView() {
        findViewById<TextView>(R.id.edit_manage).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.edit_homeuplayout).setOnClickListener(this)
        findViewById<TextView>(R.id.edit_addphoto).setOnClickListener(this)
        findViewById<TextView>(R.id.edit_success).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.open_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.opentwo_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.openthree_layout).setOnClickListener(this)
        EventBus.getDefault().register(this)
        findViewById<EditText>(R.id.enter_whpeople).onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                findViewById<RelativeLayout>(R.id.enter_whlayout).visibility =View.VISIBLE
                getwhname(findViewById<EditText>(R.id.enter_whpeople).text.toString())
                findViewById<SetScrollView>(R.id.jjitem_sc).setScroll(false)
            }else{
                findViewById<RelativeLayout>(R.id.enter_whlayout).visibility =View.GONE
                findViewById<SetScrollView>(R.id.jjitem_sc).setScroll(true)
            }
        }
        findViewById<EditText>(R.id.enter_whpeople).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               getwhname(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }
    /**
     * Sends the search text to the whhomename request; WhNameObserver, bound to this activity,
     * receives the response.
     */
    fun getwhname(serchname:String){
        RequestUtils.whhomename(this, WhNameObserver(this),serchname)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    /**
     * A missing homeid extra becomes the text "null" through toString. The orientation list must
     * be filled before the picker is used, because upnumber is an index into it.
     */
    override fun initData() {
        homeid=intent?.getStringExtra("homeid").toString()
       for (i in 1..12){
           cashlist.add(i.toString())
       }

        homeuplist.add("东")
        homeuplist.add("南")
        homeuplist.add("西")
        homeuplist.add("北")
        homeuplist.add("东南")
        homeuplist.add("西南")
        homeuplist.add("东北")
        homeuplist.add("西北")
        homeuplist.add("东西")
        homeuplist.add("南北")
        listlable=MyApplition.imglocal
        gethomedata()
    }

    /**
     * Starts the feature-list request first, then fills the views synchronously from the listing.
     * The gallery is wired last, after photolist holds the server files.
     */
    fun gethomedata(){
        gethomelocal()
        alldata=intent.getSerializableExtra("resultdata") as OldHomeDetailManBean?
        findViewById<TextView>(R.id.smil_title).setText(alldata?.getHouse_info_all())
        dialogtitle=alldata?.getHouse_info_all().toString()
        findViewById<TextView>(R.id.edit_putv).setText(alldata?.branch_name)
        findViewById<TextView>(R.id.edit_time).setText(alldata?.getUsage())
        findViewById<TextView>(R.id.edit_homesezi).setText("${alldata?.getBedroom()}室${alldata?.getLiving_room()}厅${alldata?.getToilet()}卫")
        findViewById<TextView>(R.id.edit_homeheight).setText("${alldata?.getIn_floor()}/${alldata?.getMax_floor()}")
        findViewById<TextView>(R.id.edit_homeover).setText("${alldata?.getBuilt_up()}㎡")
        if (alldata?.getElevator()==0){
            findViewById<TextView>(R.id.edit_elevtv).setText("无")
        }else{
            findViewById<TextView>(R.id.edit_elevtv).setText("有")
        }
        // Unit price and total price are set before the total-price watcher is attached, so
        // loading the listing does not recompute the unit price.
        saletype= alldata?.getSale_status()!!
      when(alldata?.getSale_status()){
          0->{
              findViewById<ImageView>(R.id.open_ic).setImageResource(R.drawable.check_sexpre)
          }
          1->{
              findViewById<ImageView>(R.id.opentwo_ic).setImageResource(R.drawable.check_sexpre)
          }
          2->{
              findViewById<ImageView>(R.id.openthree_ic).setImageResource(R.drawable.check_sexpre)
          }
      }
        findViewById<AmountsEditText>(R.id.edit_money).setText(alldata?.getPrice().toString())
        findViewById<AmountsEditText>(R.id.edit_dingmoney).setText(alldata?.getTotal_price().toString())
        // Keeps the unit price in step with the total price. An empty total clears the unit price,
        // and a total failing Utils.isConformRules only shows a toast.
        findViewById<AmountsEditText>(R.id.edit_dingmoney).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(findViewById<AmountsEditText>(R.id.edit_dingmoney).text.toString())){
                    findViewById<AmountsEditText>(R.id.edit_money).text.clear()
                }else{
                    if (!Utils.isConformRules(findViewById<AmountsEditText>(R.id.edit_dingmoney).text.toString())) {
                        showToast("总价不符合规则")
                    }else{
                        // 总价(万元)换算为单价
                        val bigDecimal = (findViewById<AmountsEditText>(R.id.edit_dingmoney).text.toString().toDouble()*10000).toString()
                        val big1=BigDecimal(bigDecimal)
                        val big2=BigDecimal(alldata?.getBuilt_up().toString())
                        val divide=big1.divide(big2,BigDecimal.ROUND_UP)
                        findViewById<AmountsEditText>(R.id.edit_money).setText(divide.toInt().toString())
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
     if (alldata?.getDirection()!=null){
         findViewById<TextView>(R.id.edit_homeuptv).setText(Utils.getdirection(alldata?.getDirection()!!))
         upnumber= alldata?.getDirection()!!
     }
        // Server files reduce the remaining picker allowance, so loaded plus picked images stay
        // within 20.
        if ( alldata?.getFiles_list()==null){
        }else{
            alldata?.getFiles_list()?.let { photolist.addAll(it) }
            addphotonum=20-alldata?.getFiles_list()!!.size
        }
        // Only the first file of type 1 gets the cover label "封面", and only the first of type 3
        // gets the video label "视频" and sets the video flag. Every other file without a label gets
        // "请选择".
        if (photolist.size>0){
            for (i in photolist.indices) {
                if (photolist[i].getFile_type() == 1) {
                    photolist[i].label = "封面"
                    break
                }
            }
            //判断 是否存在视频
            for (i in photolist.indices) {
                if (photolist[i].getFile_type() == 3) {
                    photolist[i].label = "视频"
                    ispushtype=true
                    break
                }
            }
            for (i in photolist.indices) {
                if (TextUtils.isEmpty(photolist[i].label)){
                    photolist[i].label="请选择"
                }
            }
        }
        findViewById<EditText>(R.id.mark_message).setText(alldata?.getDesc())
        //备注
        findViewById<EditText>(R.id.mark_remark).setText(alldata?.getRemarks())
        mannameid= alldata?.maintainer_id.toString()
        findViewById<EditText>(R.id.enter_whpeople).setText(alldata?.maintainer_name)
        getphotodata()
    }
     fun gethomelocal(){
        RequestUtils.gethomelocalpt(this,OldHomeEditLocalObserver(this))
    }

    /**
     * The grid has 3 columns and its vertical scrolling is disabled, so the surrounding scroll
     * view handles all scrolling. Long-press dragging reorders photolist, which also changes the
     * upload order.
     */
    private fun getphotodata() {
        photoadapter = EnterPVAdapter(this, photolist, true)
        findViewById<RecyclerView>(R.id.editphoto_rv).setLayoutManager(object :
            GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })
        findViewById<RecyclerView>(R.id.editphoto_rv).addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        findViewById<RecyclerView>(R.id.editphoto_rv).setAdapter(photoadapter)
        val callback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback(){

            // Grid layouts may drag in all four directions and linear layouts only vertically;
            // swiping stays disabled because swipeFlags remains 0.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                var dragFlags=0
                var swipeFlags=0
                if (recyclerView.getLayoutManager() is GridLayoutManager){
                    dragFlags= ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                }else if (recyclerView.getLayoutManager() is LinearLayoutManager){
                    dragFlags= ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                return makeMovementFlags(dragFlags,swipeFlags)
            }
            override fun onMove(recyclerView: RecyclerView, src: RecyclerView.ViewHolder,
                                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves the item by successive adjacent swaps, so photolist changes exactly as
                // notifyItemMoved shows. For example, src 0 and target 3 swaps (0,1), (1,2),
                // (2,3): the dragged item ends at index 3 and items 1–3 shift down by one.
                val srcPosition = src.getAdapterPosition()
                val targetPosition = target.getAdapterPosition()
                if (srcPosition < targetPosition) {
                    for (i in srcPosition until targetPosition) {
                        Collections.swap(photolist,  i, i + 1)
                    }
                } else if (srcPosition >= targetPosition + 1) {
                    for (i in srcPosition downTo targetPosition + 1) {
                        Collections.swap(photolist, i, i - 1)
                    }
                }
                photoadapter?.notifyItemMoved(srcPosition, targetPosition)
                return true
            }

            override fun onSwiped(rv: RecyclerView.ViewHolder, direction: Int) {

            }
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState!=ItemTouchHelper.ACTION_STATE_IDLE){
                    if (viewHolder!=null){
                        val animate = ViewCompat.animate(viewHolder.itemView)
                        animate.setDuration(150)
                        animate.scaleX(1.2f).scaleY(1.2f).start()
                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
            // Restores the normal scale enlarged in onSelectedChanged. A drop at position 0 or 1
            // reassigns the cover: the first cover label is cleared, then position 0 gets it if it
            // has a compressPath or is file type 1. Otherwise position 1 gets it, when it exists.
            override fun clearView(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(rv, viewHolder)
                val animate = ViewCompat.animate(viewHolder.itemView)
                animate.setDuration(150)
                animate.scaleX(1f).scaleY(1f).start();
                // 拖到前两位时重新确定封面
                if (viewHolder.adapterPosition==0||viewHolder.adapterPosition==1){
                    for (i in photolist.indices) {
                        if (photolist[i].label.equals("封面")){
                            photolist[i].label="请选择"
                            break
                        }
                    }
                    if (TextUtils.isEmpty(photolist[0].compressPath)&&photolist[0].getFile_type()!=1){
                        if (TextUtils.isEmpty(photolist[0].compressPath)||photolist[0].getFile_type()==3){
                            if (photolist.size>1){
                                photolist[1].label="封面"
                            }
                        }
                    }else{
                        photolist[0].label="封面"
                    }
                }
                photoadapter?.notifyDataSetChanged()
            }

        }
        ItemTouchHelper(callback).attachToRecyclerView(findViewById<RecyclerView>(R.id.editphoto_rv))
        // For a picked local image, the matching LocalMedia is also removed from listphoto, so the
        // next picker session does not preselect it.
        photoadapter?.setAddPhoot(object : EnterPVAdapter.getAddphoto {
            override fun detele(pos: Int) {
                if (!TextUtils.isEmpty(photolist[pos].compressPath)&&photolist[pos].getFile_type()!=3){
                    for (i in listphoto.indices) {
                        if (listphoto[i].getCompressPath().equals(photolist[pos].compressPath)){
                            listphoto.removeAt(i)
                            break
                        }
                    }
                      lagernum=0
                     if (TextUtils.isEmpty(photolist[pos].compressPath)){
                        for (i in photolist.indices) {
                            if (TextUtils.isEmpty(photolist[i].compressPath)){
                                lagernum +=1
                            }
                        }
                        addphotonum = 20-lagernum
                    }
                }else{
                    ispushtype = false
                    listallvideo.clear()
                }
                photolist.removeAt(pos)
                photoadapter?.notifyDataSetChanged()
            }

            // A picked video (path set) is previewed in PictureSelector, and a server video plays
            // in PlayVideoActivity. An image opens SpinImageActivity with spintype 1 for an edited
            // bitmap, sent as a sticky EventBus message numbered 100, with spintype 2 for a server
            // URL, or with spintype 3 for a local file.
            override fun itemclick(pos: Int) {
                if (!TextUtils.isEmpty(photolist[pos].path)) {
                    PictureSelector.create(this@OldHomeEditActivity)
                        .externalPictureVideo(photolist[pos]?.path)
                }else{
                    if (photolist[pos].getFile_type() == 3) {
                        val intent = Intent(this@OldHomeEditActivity,PlayVideoActivity::class.java)
                        intent.putExtra("videourl", photolist[pos].getFile_url())
                        startActivity(intent)
                    }else{
                        spinitem=pos
                        val intent = Intent(this@OldHomeEditActivity,SpinImageActivity::class.java)
                        if (photolist[pos].imgbitmap!=null){
                            intent.putExtra("spintype",1)
                            EventBus.getDefault().postSticky(MessageWrap.getInstance(photolist[pos].imgbitmap,100))
                        }else{
                            if (TextUtils.isEmpty(photolist[pos].compressPath)){
                                intent.putExtra("spintype",2)
                                intent.putExtra("imgurl",photolist[pos].getFile_url())
                            }else{
                                intent.putExtra("spintype",3)
                                intent.putExtra("imgpath",photolist[pos].compressPath)
                            }
                        }
                        startActivity(intent)
                    }

                }
            }

            override fun botcheack(pos: Int) {
                showlable(listlable,pos)
            }

        })

    }
    /**
     * Shows the tag list for one photo. The chosen label is applied only if it equals an entry of
     * listlable, and then only that grid cell is refreshed.
     */
    fun showlable(lable:List<String>,pos:Int){
        var titletext="选择标签"
        val dialog = LeaseMoreDialogFragment(titletext, lable,false)
        dialog.show(this@OldHomeEditActivity.getSupportFragmentManager(), "moreFragment")
        dialog.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
            override fun passstr(label: String) {
                for (i in listlable.indices) {
                    if (label.equals(listlable[i])){
                        photolist[pos].label=label
                        photoadapter?.notifyItemChanged(pos)
                        break
                    }
                }
            }

        })
    }
    /**
     * Opens the multi-select image picker, limited to addphotonum and preselected with the given
     * list. Compressed copies are saved under Const.getImgPath(), and the result returns with the
     * given request code.
     */
    private fun pickFromFile(listner:List<LocalMedia>,code:Int){
        PictureSelector.create(this@OldHomeEditActivity)
            .openGallery(PictureMimeType.ofImage()).
            imageSpanCount(4)
            .maxSelectNum(addphotonum).
            selectionMode(PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true )
            .previewImage(true)
            .isCamera(false)
            .imageFormat(".JPEG")
            .isZoomAnim(true)//动画
            .setOutputCameraPath(Const.getImgPath())
            .enableCrop(false)
            .compress(true)
            .freeStyleCropEnabled(true)
            .showCropGrid(true)
            .selectionMedia(listner)
            .compressSavePath(Const.getImgPath())
            .forResult(code)
    }

   /**
    * Request 3000 returns the whole selection, including earlier picks, so every local image is
    * first removed from photolist and the new set is appended. Server files and the video keep
    * their places.
    */
   override  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode== Activity.RESULT_OK&&data!=null&&requestCode==3000){
            listphoto.clear()
            val iterator = photolist.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (!TextUtils.isEmpty(item.compressPath)){
                    iterator.remove()
                }
            }

            val pic = PictureSelector.obtainMultipleResult(data) as MutableList<LocalMedia>
            listphoto.addAll(pic)
            var isadd=false
            // Once local images are removed, this effectively checks only for a file of type 1. If
            // there is none, the first new image becomes the cover. For example, with no type-1
            // server file and 3 picks, the labels are "封面", "请选择", "请选择".
            for (i in photolist.indices) {
                if (photolist[i].getFile_type()==1||!TextUtils.isEmpty(photolist[i].compressPath)){
                    isadd=true
                    break
                }
            }
            for (i in pic.indices) {
                if (i==0&&!isadd){
                    photolist.add(FullHomeBean.FilesListBean(pic.get(i).compressPath,"","封面"))
                }else{
                    photolist.add(FullHomeBean.FilesListBean(pic.get(i).compressPath,"","请选择"))
                }
            }
            photoadapter?.notifyDataSetChanged()
        }else if (resultCode== Activity.RESULT_OK&&requestCode==1000){
            locallist.clear()
            locallist.addAll(data?.getSerializableExtra("locallist") as List<PoltNameBean>)
            localadapter?.notifyDataSetChanged()
        }else  if (resultCode== Activity.RESULT_OK&&requestCode==2000){
            marklist.clear()
            marklist.addAll(data?.getSerializableExtra("locallist") as List<RemarkBean>)
            markadapter?.notifyDataSetChanged()
        }else  if (resultCode== Activity.RESULT_OK&&requestCode==4000){
            setResult(Activity.RESULT_OK,Intent())
            finish()

        }else  if (resultCode== Activity.RESULT_OK&&requestCode==5000){
            ispushtype=true
            listallvideo.clear()
            val local = PictureSelector.obtainMultipleResult(data) as MutableList<LocalMedia>
            listallvideo.addAll(local)
            photolist.add(FullHomeBean.FilesListBean("",local[0].path,"视频"))
            photoadapter?.notifyDataSetChanged()
        }
    }

        /**
         * A message numbered 20 carries an edited bitmap for the image at spinitem. getpushpz
         * uploads that bitmap instead of the file or the server id.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: MessageWrap) {
        if (message.number == 20) {
            photolist[spinitem].imgbitmap=message.message
            photoadapter?.notifyDataSetChanged()
        }
    }
   /**
    * Matches the clicked view against the registered views by calling findViewById again for each
    * branch.
    */
   override  fun onClick(v: View?) {
       when(v){
           findViewById<LinearLayout>(R.id.back)->{ finish()}
           findViewById<TextView>(R.id.edit_manage)->{
               val intent = Intent(this@OldHomeEditActivity,HomeLocalActivity::class.java)
               intent.putExtra("locallist",locallist as Serializable);
               intent.putExtra("isjj", true)
               startActivityForResult(intent,1000)
           }
           findViewById<RelativeLayout>(R.id.edit_homeuplayout)->{ settitle(findViewById<TextView>(R.id.edit_homeuptv),"房间朝向", homeuplist,"")
           }
           // With a video already present, only images can be added. Otherwise the reused chooser
           // offers photos or video, and video picking starts only if the storage permission check
           // returns true.
           findViewById<TextView>(R.id.edit_addphoto) -> {
               if (ispushtype){
                   pickFromFile(listphoto,3000)
               }else{
                   val manager = this@OldHomeEditActivity.getSupportFragmentManager()
                   val homeft = manager.beginTransaction()
                   homeft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                   if (dialogFragment == null) {
                       dialogFragment = VideoDialogFragment()
                       dialogFragment?.show(homeft, "xv")
                   } else {
                       dialogFragment?.show(homeft, "xv")
                   }
                   dialogFragment?.setsuccess(object : VideoDialogFragment.getsuccess {
                       override fun onphoto() {
                           pickFromFile(listphoto,3000)
                       }

                       override fun onvideo() {
                           if (Utils.getpermissone(this@OldHomeEditActivity,"android.permission.WRITE_EXTERNAL_STORAGE")){
                               gopickvideo(5000)
                           }
                       }

                   })
               }

           }
           // Joins the checked features, adding the comma after each name and trimming it at the
           // last index. For example, checked A and C give "A,C".
           findViewById<TextView>(R.id.edit_success)->{
                homelocal=""
              for (i in locallist.indices) {
                  if (locallist[i].ischeck){
                      homelocal=homelocal+locallist[i].getName()+","
                  }
                  if (i==locallist.size-1){
                      if (!TextUtils.isEmpty(homelocal)){
                          homelocal=homelocal.substring(0,homelocal.length-1)
                      }
                  }
              }
               // Both prices must be filled in; a failed check returns before the dialog appears
               // or any upload starts.
               if (TextUtils.isEmpty(findViewById<AmountsEditText>(R.id.edit_money).text.toString())){
                   showToast("房源单价未填写")
               }else if (TextUtils.isEmpty(findViewById<AmountsEditText>(R.id.edit_dingmoney).text.toString())){
                   showToast("房源总价未填写")
               }else{
                   // Resets the upload accumulators so a resubmit after a failure starts again
                   // from the first entry.
                   pzphoto=""
                   pzsubstring=""
                   photonumber=0
                   homelable=""
                   // Writes each photo's tag into its own comma slot, leaving it empty for video,
                   // cover and "请选择". For example, labels [封面, 客厅, 视频] build ",客厅,," and the final
                   // trim gives ",客厅,".
                   for (i in photolist.indices) {
                       if (!photolist[i].label.equals("视频")  &&
                           !photolist[i].label.equals("封面")  &&
                           !photolist[i].label.equals("请选择")){
                           homelable=homelable+photolist[i].label+","
                       }else{
                           homelable=homelable+","
                       }
                       if (i==photolist.size-1){
                           homelable=homelable.substring(0,homelable.length-1)
                       }
                   }
                   if (dialog == null) {
                       dialog = LoadProgressDialog(this, "提交中...")
                       dialog?.show()
                   } else {
                       dialog?.setMessage("提交中...")
                       dialog?.show()
                   }
                   // The upload order is: the new video first, then every gallery entry, and then
                   // the listing itself. Each step starts the next from its success callback.
                   if (listallvideo.size>0&&ispushtype){
                       getpushvideo()
                   }else{
                       if (photolist.size>0){
                           getpushpz()
                       }else{
                           pushhome()
                       }
                   }
               }
           }
           // The three sale-status rows act as radio buttons: each click marks one icon, clears
           // the other two and sets saletype.
           findViewById<LinearLayout>(R.id.open_layout)->{
               findViewById<ImageView>(R.id.open_ic).setImageResource(R.drawable.check_sexpre)
               findViewById<ImageView>(R.id.opentwo_ic).setImageResource(R.drawable.check_sexnor)
               findViewById<ImageView>(R.id.openthree_ic).setImageResource(R.drawable.check_sexnor)
               saletype=0
           }
           findViewById<LinearLayout>(R.id.opentwo_layout)->{
               findViewById<ImageView>(R.id.opentwo_ic).setImageResource(R.drawable.check_sexpre)
               findViewById<ImageView>(R.id.open_ic).setImageResource(R.drawable.check_sexnor)
               findViewById<ImageView>(R.id.openthree_ic).setImageResource(R.drawable.check_sexnor)
               saletype=1
           }
           findViewById<LinearLayout>(R.id.openthree_layout)->{
               findViewById<ImageView>(R.id.openthree_ic).setImageResource(R.drawable.check_sexpre)
               findViewById<ImageView>(R.id.opentwo_ic).setImageResource(R.drawable.check_sexnor)
               findViewById<ImageView>(R.id.open_ic).setImageResource(R.drawable.check_sexnor)
               saletype=2
           }

       }
   }
    private fun getpushvideo() {
        videopath= listallvideo[0].getPath()
        if (videopath.contains("content://")){
            val filePathByUri = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(videopath), this)
            videopath=filePathByUri
        }
        AliyunUploadFile(object  : AliyunUploadFile.AliyunUploadView{
            override fun UploadSuccess(url: String) {
                dialog?.setMessage("上传完成,请稍后...")
                if (!TextUtils.isEmpty(url)){
                    val substring = url.substring(url.indexOf("/public"))
                    infourl(substring)
                }
            }

            override fun Uploaddefeated(error: String?) {
                showToast("上传视频失败")
                dialog?.dismiss()
            }

            override fun Uploaddetime(loading: String?) {
                dialog?.setMessage(loading)
            }

        }).UploadFile(this,videopath)
    }
    /**
     * Exchanges the uploaded video path for a server id, which starts pzphoto. With no gallery
     * entries, pzphoto is trimmed and the listing is submitted directly.
     */
    fun infourl(urlpath:String){
        RequestUtils.infourl(this,object : BaseObserver<String>() {
            override fun onSuccess(video: String?) {
                pzphoto=video+","
                if (photolist.size>0){
                    getpushpz()
                }else{
                    pzsubstring=pzphoto.substring(0,pzphoto.length-1)
                    pushhome()
                }
            }
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast("获取视频id失败")
                dialog?.dismiss()
            }
        },urlpath)
    }
    /**
     * Picks one video, allowing camera capture with a 30-second recording limit and a 31-second
     * maximum for gallery videos; the current selection is preselected.
     */
    private fun gopickvideo(code:Int){
        PictureSelector.create(this@OldHomeEditActivity)
            .openGallery(PictureMimeType.ofVideo())
            .imageSpanCount(4)
            .maxSelectNum(1)
            .selectionMode(PictureConfig.MULTIPLE)
            .isSingleDirectReturn(false)
            .isCamera(true) //是否可拍摄
            .videoQuality(1) //视频质量0|1
            .compress(true)
            .recordVideoSecond(30)
            .videoMaxSecond(31)
            .previewVideo(true) //是否预览视频
            .selectionMedia(listallvideo)
            .forResult(code)
    }
    /**
     * Handles photolist[photonumber], then calls itself from the success path until every entry is
     * processed, so uploads run one at a time and in grid order. An edited bitmap is written as
     * JPEG to one fixed file and uploaded; the chaining keeps the next write from overwriting it
     * during an upload. A server file reuses its id without any request. Any failure stops the
     * chain and keeps photonumber where it stopped.
     */
    private fun getpushpz() {
        if (photolist[photonumber].imgbitmap!=null){
            val file: File
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            val fname= "${externalStorageDirectory.path}/示例空间"
            file = File(fname)
            try {
                var os: OutputStream? = FileOutputStream(file)
                var bos: BufferedOutputStream = BufferedOutputStream(os)
                photolist[photonumber].imgbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            RequestUtils.uploadimg(this, file, object :
                BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean?) {
                    pzphoto=pzphoto+result?.id+","
                    photonumber++
                    if (photonumber<photolist.size){
                        getpushpz()
                    }else{
                        pzsubstring=pzphoto.substring(0,pzphoto.length-1)
                        pushhome()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }


            })

        }else{
            if (TextUtils.isEmpty(photolist[photonumber].compressPath)){
                pzphoto=pzphoto+photolist[photonumber].id+","
                photonumber++
                if (photonumber<photolist.size){
                    getpushpz()
                }else{
                    pzsubstring=pzphoto.substring(0,pzphoto.length-1)
                    pushhome()
                }
            }else{
                var path=photolist[photonumber].compressPath
                if (path.contains("content://")){
                    val filePathByUri = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this)
                    path=filePathByUri
                }
              val file: File = File(path)
                RequestUtils.uploadimg(this, file, object :
                    BaseObserver<ImageBean>() {
                    override fun onSuccess(result: ImageBean?) {
                        pzphoto=pzphoto+result?.id+","
                        photonumber++
                        if (photonumber<photolist.size){
                            getpushpz()
                        }else{
                            pzsubstring=pzphoto.substring(0,pzphoto.length-1)
                            pushhome()
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        dialog?.dismiss()
                        showToast(errorMsg)
                    }


                })
            }
        }
    }

    /**
     * Sends the listing id, both prices, the media ID list, the tags, features, description,
     * remarks, maintainer id, orientation index and sale status. Success closes with RESULT_OK
     * without dismissing the dialog, because the activity finishes.
     */
    fun pushhome() {
        RequestUtils.oldhomeupdata(this,object : BaseObserver<Any>() {
            override fun onSuccess(result: Any?) {
                val intent = Intent()
                setResult(Activity.RESULT_OK,intent)
                finish()

            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                dialog?.dismiss()
            }


        },alldata?.getId().toString(),findViewById<AmountsEditText>(R.id.edit_money).text.toString(),findViewById<AmountsEditText>(R.id.edit_dingmoney).text.toString(),pzsubstring,homelable,homelocal,findViewById<EditText>(R.id.mark_message).text.toString(),findViewById<EditText>(R.id.mark_remark).text.toString(),mannameid,upnumber,saletype)

    }

    /**
     * Builds a single-column wheel picker over the given list. A confirmed choice writes the text
     * into textView and the index into upnumber, so it serves only the orientation field.
     */
    private fun settitle(textView: TextView, str: String,listner: List<String>,lable:String) {
        val view1: OptionsPickerView<Any> = OptionsPickerBuilder(this, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                textView.setText(listner[options1])
                upnumber=options1
            }

        })
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消") //取消按钮文字
            .setTitleText(str) //标题
            .setContentTextSize(15) //设置滚轮文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setTitleSize(15) //标题文字大小
            .setLineSpacingMultiplier(2.0f)
            .setLabels(lable, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter( Color.parseColor("#FA8614"))
            .setOutSideCancelable(true)
            .isRestoreItem(true)
            .build()
        view1.setPicker(listner)
       view1.show()

    }





}
