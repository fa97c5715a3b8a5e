/*
 * Loads one listing by the id passed in the intent and fills an edit form with its data. The form
 * covers price, deposit, pledge and pay counts, area, orientation, furnishings, location and
 * remark tags, and a photo/video grid. `initData` starts `gethomedata`, whose success handler
 * calls `setdata`; that builds `photolist` and then requests the furnishing options. `photolist`
 * is the shared state behind the grid, and dragging, deleting, picker results and the EventBus
 * bitmap handler all change it. Tapping `edit_success` checks the fields and then runs a chain of
 * callbacks: `getpushvideo` → `infourl` when a new video was picked, then `getpushpz` once per
 * grid entry, then `pushhome`. EventBus is registered in `initView` and unregistered in
 * `onDestroy`.
 */
package com.example.jiajiale.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.contrarywind.view.WheelView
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
import com.example.jiajiale.bean.JJDetailBean
import com.example.jiajiale.bean.MessageWrap
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.bean.RemarkBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.dialog.VideoDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.AliyunUploadFile
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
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
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

import kotlinx.android.synthetic.main.activity_jjhome_edit.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One `onClick` dispatches every tap registered in `initView` by comparing the clicked view with
 * each widget.
 */
class JJHomeEditActivity : BaseSerchActivity(),View.OnClickListener{
    /**
     * Registers click handlers and sets up the three calendars used by `showtime`. It also
     * subscribes to EventBus so that `onGetMessage` can receive the edited bitmap; the matching
     * unregister is in `onDestroy`.
     */
    override fun initView() {
        edit_smiltip.setOnClickListener(this)
        edit_manage.setOnClickListener(this)
        edit_remark.setOnClickListener(this)
        edit_paytypelayout.setOnClickListener(this)
        edit_homeuplayout.setOnClickListener(this)
        edit_addphoto.setOnClickListener(this)
        edit_success.setOnClickListener(this)
        back.setOnClickListener(this)
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months start at 0, so (2020,0,1) is the first of January and (2026,11,31) is
        // the last of December; these bound the range of the date picker.
        startDate?.set(2020,0,1)
        endDate?.set(2026,11,31)
        EventBus.getDefault().register(this)
        // While the maintainer field has focus, the suggestion layout is shown and a search runs
        // for the current text. `jjitem_sc.setScroll` is switched together with that visibility:
        // false while the list is open, true when it closes.
        enter_whpeople.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus){
                    enter_whlayout.visibility= View.VISIBLE
                    getwhname(enter_whpeople.text.toString())
                    jjitem_sc.setScroll(false)
                }else{
                    enter_whlayout.visibility= View.GONE
                    jjitem_sc.setScroll(true)
                }
            }

        }

        // Every text change sends a new search request; nothing merges rapid keystrokes into one
        // call.
        enter_whpeople.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                getwhname(s.toString())
            }
        })



    }

    /**
     * The query text goes to `RequestUtils.whhomename`; `HomeNameObserver` receives the response
     * for this activity.
     */
    fun getwhname(serchname: String) {
        RequestUtils.whhomename(this,HomeNameObserver(this),serchname)
    }

    /**
     * Unregisters the EventBus subscriber that `initView` registered, so a finished activity no
     * longer receives messages.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initLayout(): Int {
        return R.layout.activity_jjhome_edit
    }
    /**
     * `typeadapter` drives the furnishing grid built in `settype`. `localadapter` and
     * `markadapter` are refreshed in `onActivityResult` when the location or remark lists come
     * back.
     */
    var typeadapter: HomeLocalAdapter? =null
    var localadapter: HomeLocalAdapter? =null
    var markadapter: HomeMarkAdapter? =null
    var nameadapter:HomeAddressAdapter ?= null
    var homeid = ""
    /**
     * `alldata` is the detail response; `setdata` and `gethometype` read it after `gethomedata`
     * succeeds.
     */
    var alldata: JJDetailBean? = null
    var itemdata: FullHomeBean.SplitHome? = null
    var namelist: MutableList<CityListBean> = ArrayList()
    /**
     * Fills `cashlist` with "1" to "12" (13 is excluded by `until`) for the two pay wheels. Fills
     * `homeuplist` with ten orientation names, then fetches the listing.
     */
    override fun initData() {
        homeid = intent?.getStringExtra("homeid").toString()
        for (i in 1 until 13){
            cashlist.add(i.toString())
        }
        // The position in this list is the index that `settitle` stores in `upnumber` and that
        // `pushhome` submits, so changing the order changes the codes sent.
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
        // `listlable` refers to the application-wide `MyApplition.imglocal` list; `showlable`
        // accepts only strings found in it.
        listlable = MyApplition.imglocal
        gethomedata()
    }

    /**
     * On success, `setdata` runs first to build the photo grid and request the furnishing options.
     * The editable fields are then filled and the location and remark requests start. On failure
     * the screen shows the error and closes, since there is nothing to edit.
     */
    fun gethomedata(){
        RequestUtils.jjhousedetail(this,object : MyObserver<JJDetailBean>(this){
            override fun onSuccess(result: JJDetailBean?) {
                alldata = result
                setdata()
                edit_money.setText(result?.price.toString())
                edit_dingmoney.setText(result?.deposit.toString())
                edit_pledgenum.text = result?.mortgage.toString()
                edit_paynum.text =result?.payfor_once.toString()
                // Seeds the pledge and pay counts from the server so they are submitted even if
                // the pay popup is never opened. The `!!` throws a NullPointerException when
                // either field is null.
                yasize = result?.mortgage!!
                paysize = result.payfor_once!!
                edit_homesize.setText(result.built_up.toString())
                edit_homeuptv.text = result.direction?.let { Utils.getdirection(it) }
                // Seeds `upnumber` with the stored direction code, so an untouched orientation is
                // resubmitted as it was.
                upnumber = result.direction!!
                edit_message.setText(result.remark)
                // Fees are stored as fractions and shown as whole numbers: lfee 0.5 becomes "50".
                // `edit_success` divides by 100 again before submitting. A null fee shows as "0".
                enter_landed.setText((((result.lfee ?: 0.0 ) *100).toInt()).toString())
                enter_cliented.setText((((result.ufee ?: 0.0) * 100).toInt()).toString())
                enter_whpeople.setText(result.maintainer)
                // `mannameid` is sent as the maintainer id in `pushhome`.
                mannameid = result.maintainer_id.toString()
                enter_title.setText(result.title)
                jjr_message.setText(result.roomnotes)
                gethomelocal()
                gethomeremark()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }
        },homeid)
    }

    /**
     * Fills the read-only header. For example, bedroom 2, living_room 1 and toilet 1 display as
     * "2室1厅1卫", and in_floor 5 with max_floor 18 displays as "5/18". It then copies the server
     * files into `photolist`, labels them and builds the photo and furnishing grids.
     */
    fun setdata(){
        smil_title.text = alldata?.house_info_all
        dialogtitle = alldata?.house_info_all.toString()
        edit_putv.text = alldata?.branch?.name
        edit_homesezi.text = "${alldata?.bedroom}室${alldata?.living_room}厅${alldata?.toilet}卫"
        edit_homeheight.text = "${alldata?.in_floor}/${alldata?.max_floor}"
        edit_homeover.text = "${alldata?.built_up}㎡"
        // An elevator value of 0 shows "无"; any other value shows "有".
        if(alldata?.elevator == 0){
            edit_elevtv.text="无"
        }else{
            edit_elevtv.text = "有"
        }

        if(alldata?.files_list != null){
            if(alldata?.files_list  != null){
                alldata?.files_list?.let { photolist.addAll(it) }
            }

            // The picker limit is 20 minus the number of server files: with 6 server files, at
            // most 14 pictures can be picked.
            addphotonum = 20- (alldata?.files_list?.size!!)
        }


        // Three labelling passes: the first entry with file_type 1 gets the cover label "封面", the
        // first with file_type 3 gets "视频", and every entry still without a label gets "请选择". The
        // "视频" and "封面" labels later count as empty slots in `homelable`.
        if(photolist.size >0){
            for (i in 0 until photolist.size){
                if(photolist[i].file_type == 1 ){
                    photolist[i].label = "封面"
                    break
                }
            }
            for (i in 0 until photolist.size){
                if(photolist[i].file_type == 3){
                    photolist[i].label = "视频"
                    // `ispushtype` set to true means a video is already in the grid.
                    // `edit_addphoto` then skips the photo/video choice dialog and opens the image
                    // picker directly.
                    ispushtype = true
                    break
                }
            }
            for (i in 0 until photolist.size){
                if(TextUtils.isEmpty(photolist[i].label)){
                    photolist[i].label = "请选择"
                }
            }
        }
        getphotodata()
        gethometype()
    }
    /**
     * Requests the remark options; `JJHomeEditRemarkObserver` handles the response for this
     * activity.
     */
    fun gethomeremark(){
        RequestUtils.gethomeremarkpt(this,JJHomeEditRemarkObserver(this))
    }

    /**
     * Fetches the furnishing options and pre-checks those whose id appears in the comma-separated
     * `alldata.furnis`. For example, "3,7" checks the options with ids 3 and 7. It depends on
     * `alldata` already being set, which holds because only `setdata` calls it. An empty or null
     * response leaves the grid unbuilt.
     */
    fun gethometype(){
        RequestUtils.gethomedeploy(this,object : BaseObserver<List<PoltNameBean>>(){
            override fun onSuccess(result: List<PoltNameBean>?) {
                if(result != null && result.size>0){
                    typelist.addAll(result)
                    val lable = alldata?.furnis
                    if(!TextUtils.isEmpty(lable)){
                        val lablearray = lable?.split(",")
                        for (i in 0 until (lablearray?.size ?: 0)){
                            for (j in 0 until typelist.size){
                                if(lablearray?.get(i) == typelist[j].id.toString()){
                                    typelist[j].ischeck = true
                                }
                            }
                        }
                    }

                    settype()
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
               showToast("获取房间配置出错")
            }
        })
    }

    /**
     * Builds a 4-column grid that does not scroll vertically and lays out all its rows. A tap
     * flips the option's `ischeck`, and `edit_success` later joins the checked ids into
     * `hometype`.
     */
    fun settype(){
        typeadapter = HomeLocalAdapter(this,typelist)
        edit_hometyperv?.layoutManager = object : GridLayoutManager(this,4){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        edit_hometyperv?.adapter = typeadapter
        typeadapter?.setItemClick(object : HomeLocalAdapter.getItemClick{
            override fun itemserch(pos: Int) {
                if(typelist.get(pos)?.ischeck!!){
                    typelist.get(pos)!!.ischeck = false
                }else{
                    typelist.get(pos)!!.ischeck = true
                }
                typeadapter?.notifyDataSetChanged()
            }

        })
    }

    /**
     * Requests the location options; `JJHomeEditLocalObserver` handles the response for this
     * activity.
     */
    fun gethomelocal(){
        RequestUtils.gethomelocalpt(this,JJHomeEditLocalObserver(this))
    }

    /**
     * Grid entries come in several kinds. Server files have an empty compressPath and carry an id.
     * Picked pictures have a compressPath. A picked video has a path and the label "视频". Pictures
     * edited in SpinImageActivity also carry an `imgbitmap`. Both `getpushpz` and the delete
     * handler branch on these fields.
     */
    var photolist:MutableList<FullHomeBean.FilesListBean> = ArrayList()
    /**
     * `listphoto` holds the current picker selection. It is passed back as `selectionMedia` so the
     * picker opens with earlier choices already checked.
     */
    var listphoto: MutableList<LocalMedia> = ArrayList()
    var photoadapter: EnterPVAdapter? = null
    /**
     * `addphotonum` is the maximum number of pictures `pickFromFile` lets the user select.
     */
    var addphotonum = 20
    var locallist:MutableList<PoltNameBean> = ArrayList()
    var typelist:MutableList<PoltNameBean> = ArrayList()
    var marklist:MutableList<RemarkBean> = ArrayList()
    /**
     * Builds the 3-column photo grid and attaches drag-to-reorder. It also wires the adapter's
     * delete, preview and label callbacks to `photolist`.
     */
    private fun getphotodata() {
        photoadapter = EnterPVAdapter(this, photolist,true)
        editphoto_rv.layoutManager = object : GridLayoutManager(this,3){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        editphoto_rv.addItemDecoration(GridSpaceItemDecoration(3,20,0))
        editphoto_rv.adapter = photoadapter
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags: Int
                // A grid allows dragging in all four directions, a linear list only up and down;
                // swiping is always disabled because the swipe flags are 0.
                dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                } else {
                    0
                }
                val swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // The dragged item moves by swapping neighbours one step at a time. Moving from 0
                // to 3 swaps (0,1), (1,2), (2,3), which shifts the others back one place; moving
                // from 4 to 1 swaps (4,3), (3,2), (2,1). This keeps `photolist` in the order
                // `notifyItemMoved` shows. The condition `fromPosition >= targetPosition+1` is the
                // same as from > target.
                val fromPosition = viewHolder.adapterPosition
                val targetPosition = target.adapterPosition
                if (fromPosition < targetPosition) {
                    for (i in fromPosition until targetPosition) {
                        Collections.swap(photolist, i, i+1)
                    }
                } else if (fromPosition >= targetPosition+1) {
                    for (i in fromPosition downTo targetPosition+1) {
                        Collections.swap(photolist, i, i-1)
                    }
                }
                photoadapter?.notifyItemMoved(fromPosition, targetPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            // A picked-up cell grows to 1.2× over 150 ms; `clearView` scales it back to 1.0 when
            // the drag ends.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                    val animate = ViewCompat.animate(viewHolder.itemView)
                    animate.setDuration(150)
                        .scaleX(1.2f).scaleY(1.2f).start()
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                val animate = ViewCompat.animate(viewHolder.itemView)
                animate.setDuration(150).scaleX(1.0f).scaleY(1.0f).start()
                // The cover goes to index 0 when that entry is a picked picture or has file_type
                // 1. Otherwise, when there is more than one entry, it goes to index 1. For
                // example, a server video dropped into first place passes the cover to the second
                // cell.
                val position = viewHolder.adapterPosition
                // When an item lands in the first two slots, move the cover label to the new first picture
                if(position == 0 || position ==1){
                    for (i in 0 until photolist.size){
                        if(photolist[i].label == "封面"){
                            photolist[i].label = "请选择"
                            break
                        }
                    }
                    if (!TextUtils.isEmpty(photolist[0].compressPath) || photolist[0].file_type == 1){
                        photolist[0].label = "封面"
                    }else if((TextUtils.isEmpty(photolist[0].compressPath) || photolist[0].file_type == 3) && photolist.size > 1){
                        photolist[1].label = "封面"
                    }
                }
                photoadapter?.notifyDataSetChanged()
            }

       }).attachToRecyclerView(editphoto_rv)

      // Deleting an entry with an empty compressPath or file_type 3 clears the video state, so the
      // add button offers video again. Deleting any other entry also removes the picker item with
      // the same compressPath from `listphoto`, so the next picker launch does not reselect it.
      photoadapter?.setAddPhoot(object : EnterPVAdapter.getAddphoto{
          override fun detele(pos: Int) {
              if(TextUtils.isEmpty(photolist[pos].compressPath) || photolist[pos].file_type == 3){
                  ispushtype = false
                  listallvideo.clear()
              }else{
                  for (i in 0 until listphoto.size){
                      if(listphoto[i].compressPath == photolist[pos].compressPath){
                          listphoto.removeAt(i)
                          break
                      }
                  }
                  lagernum = 0
                  if(TextUtils.isEmpty(photolist[pos].compressPath)){
                      for (i in 0 until photolist.size){
                          if(TextUtils.isEmpty(photolist[i].compressPath)){
                              lagernum++
                          }
                      }
                      addphotonum = 20 - lagernum
                  }
              }
              photolist.removeAt(pos)
              photoadapter?.notifyDataSetChanged()
          }

          // An entry with a path, such as the video entry built in `onActivityResult`, plays in
          // the picker's external player. A server video opens PlayVideoActivity with its url. Any
          // picture opens SpinImageActivity, and `spinitem` records which index the returned
          // bitmap belongs to.
          override fun itemclick(pos: Int) {
              if(!TextUtils.isEmpty(photolist[pos].path)){
                  PictureSelector.create(this@JJHomeEditActivity).externalPictureVideo(photolist[pos].path)
              }else if(photolist[pos].file_type == 3){
                  val videointent = Intent(this@JJHomeEditActivity,PlayVideoActivity::class.java)
                  videointent.putExtra("videourl",photolist[pos].file_url)
                  startActivity(videointent)
              }else{
                  spinitem = pos
                  val intent = Intent(this@JJHomeEditActivity,SpinImageActivity::class.java)
                  if(photolist[pos].imgbitmap != null){
                      intent.putExtra("spintype",1)
                      // 1番绘制
                      EventBus.getDefault().postSticky(MessageWrap.getInstance(photolist[pos].imgbitmap,100))
                  }else {
                      if(TextUtils.isEmpty(photolist[pos].compressPath)){
                          // 2番网络
                          intent.putExtra("spintype",2)
                          intent.putExtra("imgurl",photolist[pos].file_url)
                      }else{
                          // 3番本地
                          intent.putExtra("spintype",3)
                          intent.putExtra("imgpath",photolist[pos].compressPath)
                      }
                  }
                  startActivity(intent)
              }

          }

          // The label area under a cell opens the label chooser for that position.
          override fun botcheack(pos: Int) {
              showlable(listlable,pos)
          }
      })
    }
    /**
     * Shows the labels in a dialog. The chosen string is applied only if it matches an entry of
     * `listlable`, and then only that one cell is redrawn.
     */
    fun showlable(lable:List<String>, pos:Int){
        val moreDialog = LeaseMoreDialogFragment("选择标签",lable,false)
        moreDialog.show(supportFragmentManager,"moreFragment")
        moreDialog.getPassWord(object : LeaseMoreDialogFragment.setPassWord{
            override fun passstr(str: String?) {
                for (i in 0 until listlable.size){
                    if(str == listlable[i]){
                        photolist[pos].label = str
                        photoadapter?.notifyItemChanged(pos)
                        break
                    }
                }
            }
        })
    }
    /**
     * Opens the gallery for pictures only, with multi-select capped at `addphotonum` and no
     * camera. Output is compressed into `Const.getImgPath()`. The prior selection is pre-checked,
     * so the result is the complete new picture set, which `onActivityResult` relies on for code
     * 3000.
     */
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageSpanCount(4)
            .maxSelectNum(addphotonum)
            .selectionMode(PictureConfig.MULTIPLE)
            .isSingleDirectReturn(true)
            .previewImage(true)
            .isCamera(false)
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
     * These calendars bound and preset the picker in `showtime`; `initView` creates them.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var selectedDate: Calendar? = null
    /**
     * One progress dialog is created on first submit and reused afterwards with its message reset.
     */
    var dialog: LoadProgressDialog? = null
    /**
     * Routes results by request code: 3000 is pictures from `pickFromFile`, 1000 the location list
     * from HomeLocalActivity, 2000 the remark list from HomeMarkActivity, 4000 closes with
     * RESULT_OK, and 5000 is the video from `gopickvideo`.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returns the whole selection, so every picked picture (non-empty compressPath)
        // is first removed from `photolist` and then re-added from the result. Server files and
        // the video entry stay. `isfengmian` is set when a remaining entry has file_type 1. When
        // it is not set, the first new picture gets "封面": with no server cover and 3 pictures
        // picked, the labels are cover, 请选择, 请选择.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode ==3000) {
            var isfengmian = false
            listphoto.clear()
            val iterator = photolist.iterator()
            while (iterator.hasNext()) {
                val data1 = iterator.next()
                if(!TextUtils.isEmpty(data1.compressPath)){
                    iterator.remove()
                }
            }
            val list = PictureSelector.obtainMultipleResult(data)
            listphoto.addAll(list)
            for (i in 0 until photolist.size){
                if(photolist[i].file_type == 1 ){
                    isfengmian = true
                    break
                }else if(!TextUtils.isEmpty(photolist[i].compressPath)){
                    isfengmian = true
                    break
                }
            }
            for (i in 0 until list.size){
                if (i == 0 && !isfengmian){
                    photolist.add(FullHomeBean.FilesListBean(list[i].compressPath,"","封面"))
                }else{
                    photolist.add(FullHomeBean.FilesListBean(list[i].compressPath,"","请选择"))
                }
            }
            photoadapter?.notifyDataSetChanged()
        }else if (resultCode == Activity.RESULT_OK && requestCode ==1000){
            // The returned list replaces the previous one completely, and it is what
            // `edit_success` joins into `homelocal`.
            locallist.clear()
            locallist.addAll(data?.getSerializableExtra("locallist") as List<PoltNameBean>)
            localadapter?.notifyDataSetChanged()
        }else if(resultCode == Activity.RESULT_OK && requestCode ==2000){
            marklist.clear()
            marklist.addAll(data?.getSerializableExtra("locallist") as List<RemarkBean>)
            markadapter?.notifyDataSetChanged()
        }else if(resultCode == Activity.RESULT_OK && requestCode ==4000){
            val intent = Intent()
            setResult(Activity.RESULT_OK,intent)
            finish()
        }else if (resultCode == Activity.RESULT_OK && requestCode ==5000){
            // A picked video sets `ispushtype`, replaces `listallvideo` with the result and
            // appends one "视频" entry built from the first result's path. `edit_success` then
            // uploads it through `getpushvideo`.
            ispushtype = true
            listallvideo.clear()
            val list = PictureSelector.obtainMultipleResult(data)
            listallvideo.addAll(list)
            photolist.add(FullHomeBean.FilesListBean("",list[0].path,"视频"))
            photoadapter?.notifyDataSetChanged()
        }
    }
    /**
     * `spinitem` is the index of the picture opened in SpinImageActivity; `onGetMessage` writes
     * the returned bitmap there.
     */
    var spinitem = 0

    /**
     * Runs on the main thread so it can refresh the adapter directly. Message number 20 carries
     * the edited bitmap. Storing it in `imgbitmap` makes `getpushpz` upload that bitmap instead of
     * the file or server id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: MessageWrap) {
        when(message.number) {
            20 -> {
                photolist[spinitem].imgbitmap = message.message
                photoadapter?.notifyDataSetChanged()
            }
        }
    }

    var souce = 0
    /**
     * `yasize` and `paysize` are the pledge and pay counts sent by `pushhome`. `gethomedata` seeds
     * them and the pay popup overwrites them.
     */
    var yasize = 0
    var paysize = 0
    /**
     * Both popups are created on first use and re-shown after that.
     */
    var window2: PopupWindow? = null
    var window4: PopupWindow? = null
    override fun onClick(v: View?) {
        when(v) {
            back -> finish()
            // The tips popup is measured with UNSPECIFIED specs before being shown, so it wraps
            // its content. It is shown 10 px below `edit_smiltip`.
            edit_smiltip -> {
                if(window4 == null) {
                    val conentView: View =
                        LayoutInflater.from(this).inflate(R.layout.tips_pop_layout, null, false)
                    conentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    window4 =
                        PopupWindow(conentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    window4?.isOutsideTouchable = true
                    window4?.isTouchable = true
                    window4?.isFocusable = true
                    window4?.setBackgroundDrawable(ColorDrawable(0x00000000))
                    window4?.animationStyle = R.style.pop_anim
                    window4?.showAsDropDown(edit_smiltip, 0,10)
                }else{
                    window4?.showAsDropDown(edit_smiltip, 0,10)
                }
            }
            // Passes the current location list to the chooser; the edited list returns under
            // request code 1000.
            edit_manage -> {
                val localintent = Intent(this, HomeLocalActivity::class.java)
                localintent.putExtra("locallist", locallist as Serializable)
                localintent.putExtra("isjj",true)
                startActivityForResult(localintent, 1000)
            }
            // Passes the current remark list to the chooser; the edited list returns under request
            // code 2000.
            edit_remark -> {
                val markintent = Intent(this, HomeMarkActivity::class.java)
                markintent.putExtra("locallist", marklist as Serializable)
                markintent.putExtra("isjj",true)
                startActivityForResult(markintent, 2000)
            }
            edit_paytypelayout -> {
                showpaytype()
            }
            edit_homeuplayout -> {
                val uptop = edit_homeuptv
                settitle(uptop,"房间朝向",homeuplist,"")
            }
            // With a video already present, only pictures can be added. Otherwise
            // VideoDialogFragment offers photo or video. The video path continues only when
            // `Utils.getpermissone` returns true for WRITE_EXTERNAL_STORAGE.
            edit_addphoto -> {
                if(ispushtype){
                    pickFromFile(listphoto,3000)
                }else{
                    val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    if (dialogFragment == null) {
                        dialogFragment = VideoDialogFragment()
                        dialogFragment?.show(ft, "xv")
                    } else {
                        dialogFragment?.show(ft, "xv")
                    }
                    dialogFragment?.setsuccess(object : VideoDialogFragment.getsuccess{
                        override fun onphoto() {
                            pickFromFile(listphoto,3000)
                        }

                        override fun onvideo() {
                            if(Utils.getpermissone(this@JJHomeEditActivity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                                gopickvideo(5000)
                            }
                        }
                    })
                }
            }
            // Copies the field values into the submit fields, then joins the checked furnishing
            // ids and location names. It validates the required fields, shows the progress dialog
            // and starts the upload chain.
            edit_success -> {
                homemoney = edit_money.text.toString()
                dingmoney = edit_dingmoney.text.toString()
                homesize = edit_homesize.text.toString()
                homeremark = edit_message.text.toString()
                hometype = ""
                // Each checked id is appended with a trailing comma, and the last iteration
                // removes the final comma. With ids 2, 5 and 9 where 2 and 9 are checked, the
                // result is "2,9". With nothing checked it stays "".
                for (i in 0 until typelist.size){
                    if(typelist[i].ischeck){
                        hometype += typelist[i].id.toString()+","
                    }
                    if (i == typelist.size-1 && !TextUtils.isEmpty(hometype)){
                        hometype = hometype.substring(0,hometype.length-1)
                    }
                }

                homelocal = ""
                for (i in 0 until locallist.size){
                    if(locallist[i].ischeck){
                        homelocal += locallist[i].name+","
                    }
                    if (i == locallist.size-1 && !TextUtils.isEmpty(homelocal)){
                        homelocal = homelocal.substring(0,homelocal.length-1)
                    }
                }
                // The checks run before the dialog appears, so a missing value returns without any
                // network call.
                if(TextUtils.isEmpty(homemoney)){
                   showToast("房源租金未填写")
                    return
                }
                if (TextUtils.isEmpty(dingmoney)){
                    showToast("房源定金未填写")
                    return
                }
                if (TextUtils.isEmpty(homesize)){
                    showToast("房源面积未填写")
                    return
                }
                if (TextUtils.isEmpty(enter_landed.text.toString()) || TextUtils.isEmpty(enter_cliented.text.toString())){
                    showToast("居间服务费不可为空")
                    return
                }
                // The accumulators are reset on every submit so a retry after a failed upload
                // starts again from the first grid entry with an empty id list.
                pzphoto = ""
                pzsubstring = ""
                photonumber =0
                landmoney = ""
                clientmoney = ""
                homelable = ""
                // Converts the displayed whole numbers back to fractions: "50" becomes "0.5".
                landmoney = (enter_landed.text.toString().toDouble()/100).toString()
                clientmoney = (enter_cliented.text.toString().toDouble()/100).toString()
                // Builds one slot per grid entry, in grid order. A custom label is written as is;
                // "视频", "封面" and "请选择" leave the slot empty. With labels 封面, L, 请选择 the loop
                // builds ",L,," and the final trim gives ",L,". An empty grid leaves `homelable`
                // as "".
                for (i in 0 until photolist.size){
                    if(photolist[i].label != "视频" && photolist[i].label !="封面" && photolist[i].label !="请选择"){
                        homelable +=photolist[i].label+","
                    }else{
                        homelable +=","
                   }
                    if (i == photolist.size-1){
                        homelable = homelable.substring(0,homelable.length-1)
                    }
                }
                if(dialog == null){
                    dialog = LoadProgressDialog(this,"提交中...")
                    dialog?.show()
                }else{
                    dialog?.setMessage("提交中...")
                    dialog?.show()
                }
                // A newly picked video is uploaded first. Its callback chain goes on to the
                // pictures and the save, so the `return` stops the code below from starting a
                // second chain.
                if(listallvideo.size > 0 && ispushtype) {
                    getpushvideo()
                    return
                }
                if(photolist.size > 0){
                    getpushpz()
                }else{
                    pushhome()
                }
            }
        }
    }
    /**
     * `pzphoto` collects uploaded or existing ids, each followed by a comma. `pzsubstring` is that
     * string without the last comma and is what `pushhome` sends. `photonumber` is the cursor
     * `getpushpz` uses to step through `photolist`.
     */
    var pzphoto = ""
    var pzsubstring =""
    var photonumber =0
    var lagernum = 0
    var dingmoney = ""
    var homesize = ""
    var homelocal = ""
    var hometype = ""
    var homeremark = ""
    /**
     * `overtime` is written only by `showtime` and is sent in `pushhome`; it stays "" until a date
     * is picked.
     */
    var overtime = ""
    var dialogtitle = ""
    var landmoney = ""
    var clientmoney = ""
    var mannameid = ""
    var listlable: MutableList<String> = ArrayList()
    var listallvideo : MutableList<LocalMedia> = ArrayList()
    /**
     * `ispushtype` is true while the grid holds a video, either from the server or newly picked.
     */
    var ispushtype = false
    var videopath = ""


    private fun getpushvideo(){
        videopath = listallvideo[0].path
        if(videopath.contains("content://")){
            videopath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(videopath),this)
        }
        AliyunUploadFile(object : AliyunUploadFile.AliyunUploadView{
            override fun UploadSuccess(url: String) {
                dialog?.setMessage("上传完成,请稍后...")
                if(!TextUtils.isEmpty(url)){
                    val index = url.indexOf("/public")
                    val path = url.substring(index)
                    infourl(path)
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
     * Exchanges the uploaded video path for an id. The id becomes the first element of `pzphoto`,
     * replacing any earlier content. Pictures are then appended by `getpushpz`; with an empty grid
     * the comma is trimmed and the listing is saved directly.
     */
    fun infourl(urlpath:String){
          RequestUtils.infourl(this,object : BaseObserver<String>(){
             override fun onSuccess(result: String?) {
                pzphoto = result+","
                 if(photolist.size>0){
                     getpushpz()
                 }else{
                     pzsubstring = pzphoto.substring(0,pzphoto.length-1)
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
     * Opens the gallery for a single video, with camera recording up to 30 s and selectable videos
     * up to 31 s. The current `listallvideo` is pre-checked, and the result comes back under the
     * given code.
     */
    private fun gopickvideo(code: Int){
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .imageSpanCount(4)
            .maxSelectNum(1)
            .selectionMode(PictureConfig.MULTIPLE)
            .isSingleDirectReturn(false)
            .isCamera(true)
            .videoQuality(1)
            .compress(true)
            .recordVideoSecond(30)
            .videoMaxSecond(31)
            .previewVideo(true)
            .selectionMedia(listallvideo)
            .forResult(code)
    }

    // Uploads the pictures one after another, collecting their ids in pzphoto, then saves the house
    private fun getpushpz(){
       if(photolist[photonumber].imgbitmap != null){
           val savePath: String =
               Environment.getExternalStorageDirectory().path + "/示例应用"
           val file = File(savePath)
           val bitmap: Bitmap = photolist[photonumber].imgbitmap!!
           try {
               val fout: OutputStream = FileOutputStream(file)
               val bos = BufferedOutputStream(fout)
               bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
               bos.flush()
               bos.close()
           } catch (e: IOException) {
               e.printStackTrace()
           }
           // A failed upload closes the dialog and stops the chain; the next submit resets
           // `photonumber` to 0.
           RequestUtils.uploadimg(this,file,object : BaseObserver<ImageBean>(){
               override fun onSuccess(result: ImageBean?) {
                   pzphoto += "${result?.id}" +","
                   photonumber++
                   if(photonumber < photolist.size){
                       getpushpz()
                   }else{
                       pzsubstring = pzphoto.substring(0,pzphoto.length-1)
                       pushhome()
                   }

               }

               override fun onFailure(e: Throwable?, errorMsg: String?) {
                   dialog?.dismiss()
                   showToast(errorMsg)
               }

           })
       }else{
           // A server file keeps its existing id, so it is not uploaded again.
           if(TextUtils.isEmpty(photolist[photonumber].compressPath)){
               pzphoto += "${photolist[photonumber].id}" +","
               photonumber++
               if(photonumber < photolist.size){
                   getpushpz()
               }else{
                   pzsubstring = pzphoto.substring(0,pzphoto.length-1)
                   pushhome()
               }
           }else{
               var compresspath = photolist[photonumber].compressPath
               if(compresspath.contains("content://")){
                   compresspath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(compresspath),this)
               }
               val file = File(compresspath)
               // Same callback as the bitmap branch: append the returned id, then continue or
               // finish.
               RequestUtils.uploadimg(this,file,object : BaseObserver<ImageBean>(){
                   override fun onSuccess(result: ImageBean?) {
                       pzphoto += "${result?.id}" +","
                       photonumber++
                       if(photonumber < photolist.size){
                           getpushpz()
                       }else{
                           pzsubstring = pzphoto.substring(0,pzphoto.length-1)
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
    var homelable = ""
    /**
     * Sends every collected field with `homeid` in one update request. On success it returns
     * RESULT_OK to the caller and closes the screen; on failure it only shows the error.
     */
    fun pushhome(){
        RequestUtils.fullhomeupdatapt(this,object : BaseObserver<Any>(){
            override fun onSuccess(result: Any?) {
                showToast("保存成功")
                val intent = Intent()
                setResult(Activity.RESULT_OK,intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },homeid,homemoney,dingmoney,yasize,paysize,homesize,upnumber,homelocal,hometype,homeremark,pzsubstring,
            overtime,landmoney,clientmoney,mannameid,enter_title.text.toString(),homelable,jjr_message.text.toString())
    }

    var homemoney = ""
    var upnumber =0
    var cashlist: MutableList<String> = ArrayList()
    var homeuplist: MutableList<String> = ArrayList()
    /**
     * Shows a single-column wheel picker. The selection writes the chosen text into `view` and its
     * index into `upnumber`, so each use of this method sets the orientation code.
     */
    private fun settitle(view: TextView, str: String, listner: List<String?>?, lable: String?) {
        val optionsPickerView = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                view.text = listner?.get(options1)
                upnumber = options1

            }).setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleText(str)//标题
            .setContentTextSize(15)//滚轮文字大小
            .setSubCalSize(15)//确定和取消文字大小
            .setTitleSize(15)//标题文字大小
            .setLineSpacingMultiplier(2f)
            .setLabels(lable, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
            .setSubmitColor(Color.parseColor("#FEB727"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true)//点击外部dismiss default true
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build<Any>()
        // The picker's wheel is filled from `listner`, so index `options1` in the callback matches
        // the position in that list.
        optionsPickerView.setPicker(listner)
        optionsPickerView.show()
    }

    var canceltv: TextView? = null
    var successtv: TextView? = null
    var wheelview4: WheelView? = null
    var wheelview5: WheelView? = null
    /**
     * The popup and its wheels are built only on the first call; later calls inflate a layout that
     * is not used and re-show the existing popup. The height is one third of the display, for
     * example 640 px on a 1920 px screen. The window is dimmed to 0.8 while the popup is open and
     * restored when it closes.
     */
    private fun showpaytype() {
        val conentView: View = LayoutInflater.from(this).inflate(R.layout.cashpledge_layout, null, false)
        if(window2 == null){
            canceltv = conentView.findViewById(R.id.cash_cancel_tv) as TextView?
            successtv = conentView.findViewById(R.id.cash_ok_tv) as TextView?
            wheelview4 = conentView.findViewById(R.id.wheelview) as WheelView?
            wheelview5 = conentView.findViewById(R.id.wheelview2) as WheelView?
            wheelview4?.setCyclic(false)
            wheelview5?.setCyclic(false)
            // Both wheels use the "1" to "12" list, so wheel index i means the count i+1.
            wheelview4?.adapter = ArrayWheelAdapter(cashlist)
            wheelview5?.adapter = ArrayWheelAdapter(cashlist)

            val manager = windowManager
            val height = manager.defaultDisplay.height / 3
            window2 = PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT,
                height, true)
            window2?.isOutsideTouchable = false
            window2?.isTouchable = true
            window2?.isFocusable = true
            window2?.setBackgroundDrawable(ColorDrawable(0x00000000))
            window2?.animationStyle = R.style.mypopwindow_anim_style
            window2?.showAtLocation(edit_homelayout, Gravity.BOTTOM, 0, 0)
        }else{
            window2?.showAtLocation(edit_homelayout, Gravity.BOTTOM, 0, 0)
        }

        light(0.8f)
        canceltv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                window2?.dismiss()
            }
        })

        // Confirming converts wheel indexes to counts: index 2 becomes 3. The local `paysize`
        // hides the field of the same name, which is why the field is written through
        // `this@JJHomeEditActivity`.
        successtv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                window2?.dismiss()
                var piyasize = wheelview4?.currentItem
                var paysize = wheelview5?.currentItem
                if(piyasize != null){
                    edit_pledgenum.text = (piyasize+1).toString()
                    yasize = piyasize+1
                }
                if(paysize!=null){
                    edit_paynum.text = (paysize+1).toString()
                    this@JJHomeEditActivity.paysize = paysize+1
                }
            }
        })

        window2?.setOnDismissListener {
            light(1.0f)
        }
    }
    /**
     * Sets the alpha of the whole activity window: values below 1 dim the screen behind a popup,
     * and 1.0 restores it.
     */
    fun light(t: Float) {
        val lp = window.attributes
        lp.alpha = t
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }
    /**
     * Shows a year-month-day picker limited to `startDate`..`endDate` and preset to
     * `selectedDate`. The chosen date is formatted as yyyy-MM-dd and written to `edit_time` and
     * `overtime`. It is also parsed back into `selectedDate`, with 1 subtracted from the month
     * because Calendar months start at 0, so the next opening shows that day.
     */
    private fun showtime() {
        val pvCustomTime =TimePickerBuilder(this,OnTimeSelectListener { date, v ->
                val format =  SimpleDateFormat("yyyy-MM-dd")
                val str = format.format(date)
                val strngarray = str.split("-")
                selectedDate?.set(strngarray[0].toInt(),strngarray[1].toInt()-1,strngarray[2].toInt())
                val time = edit_time
                time.text = str
                overtime = str

        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确定按钮文字
            .setTitleText("委托到期时间")//标题文字
            .setOutSideCancelable(true)//点击屏幕
            .isCyclic(false)//循环滚动
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setDate(selectedDate)//默认选中时间
            .setLineSpacingMultiplier(2f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setRangDate(startDate, endDate)//起始终止年月日设定
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
            .isDialog(false)//是否显示为对话框样式
            .build()
        pvCustomTime.show()
    }
    /**
     * The choice dialog is created once and shown again on later taps; the callback is set again
     * on every tap.
     */
    var dialogFragment: VideoDialogFragment? = null
}
