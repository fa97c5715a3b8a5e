/*
 * Edits one house listing in one of two modes chosen by the "souce" intent extra. 0 loads a
 * split-home detail with a public-area configuration grid; any other value loads a full-home
 * detail with rent, deposit, payment terms, size, orientation, location tags and remarks. Loading
 * runs detail, then summary and photo grid, then the configuration, location and remark lists.
 * Saving reads the form, uploads the video through AliyunUploadFile and infourl, uploads each
 * photo through getpushpz, and ends in pushhome. Picker and child-screen results arrive in
 * onActivityResult by request code, and rotated bitmaps arrive through EventBus, so the register
 * in initView and the unregister in onDestroy must stay paired.
 */
package com.example.jiajiale.activity

import android.Manifest
import android.annotation.SuppressLint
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
import android.view.WindowManager
import android.widget.LinearLayout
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
import com.example.jiajiale.view.SetScrollView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

import kotlinx.android.synthetic.main.activity_home_edit.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Suppresses the lint warning about passing concatenated strings to setText, which this class does
 * for the room layout, floor and area texts.
 */
@SuppressLint("SetTextI18n")
class HomeEditActivity : BaseSerchActivity(), View.OnClickListener {
    /**
     * These four views are looked up once, when showpaytype first builds window2, and are reused
     * on later openings of the same popup.
     */
    var canceltv: TextView? = null
    var successtv: TextView? = null
    var wheelview4: WheelView? = null
    var wheelview5: WheelView? = null
    /**
     * Built with a string template, so a missing "homeid" extra gives the text "null" rather than
     * a Kotlin null.
     */
    var homeid = ""
    /**
     * Backs the photo grid and holds four kinds of entry: server files (empty compressPath, with
     * id and file_url), newly picked images (compressPath set), a picked video (path set, label
     * "视频") and rotated images (imgbitmap set). Its order is the upload order in getpushpz and the
     * slot order in homelable.
     */
    var photolist: MutableList<FullHomeBean.FilesListBean> = mutableListOf()
    /**
     * Images picked from the gallery, passed back to the picker as its preselection and replaced
     * as a whole on every image result.
     */
    var listphoto: MutableList<LocalMedia> = mutableListOf()
    var photoadapter: EnterPVAdapter? = null
    var localadapter: HomeLocalAdapter? = null
    var typeadapter: HomeLocalAdapter? = null
    var markadapter: HomeMarkAdapter? = null
    /**
     * Upper bound for one gallery pick, set to 20 minus the number of server files; for example, 6
     * server files leave room for 14 picks.
     */
    var addphotonum = 20
    var window4: PopupWindow? = null
    /**
     * locallist, typelist and marklist hold the location tags, the configuration items and the
     * remarks; each item's ischeck flag decides what is sent on save.
     */
    var locallist: MutableList<PoltNameBean> = mutableListOf()
    var typelist: MutableList<PoltNameBean> = mutableListOf()
    var marklist: MutableList<RemarkBean> = mutableListOf()
    /**
     * Holds "1" to "12" for both payment wheels, filled only when souce is not 0.
     */
    var cashlist: MutableList<String> = mutableListOf()
    /**
     * Orientation choices for the settitle picker; the position picked is stored in upnumber.
     */
    var homeuplist: MutableList<String> = mutableListOf()
    /**
     * Entries for the menu opened from the right title; both modes add the same single entry.
     */
    var listdialog: MutableList<String> = mutableListOf()
    /**
     * Defaults to -1 when the extra is missing, which takes the same non-zero branches as any
     * other value.
     */
    var souce = 0
    /**
     * Passed to EnterPVAdapter; false in split mode and true in full mode.
     */
    var isshow = true
    /**
     * Delegation end date sent by pushhome; filled from consign_time in setdata.
     */
    var overtime = ""
    var homemoney = ""
    var dingmoney = ""
    var homesize = ""
    var homelocal = ""
    var hometype = ""
    var homeremark = ""
    /**
     * Both ids are reset before each save; pzphoto keeps a trailing comma until pzsubstring strips
     * it.
     */
    var pzphoto = ""           //上传的照片id
    var pzsubstring = ""       //最后上传的照片id
    var window2: PopupWindow? = null
    /**
     * Set from the second wheel's index plus one, so it ranges from 1 to 12; it starts from
     * payfor_once.
     */
    var paysize = 0            //付款方式
    /**
     * Set from the first wheel's index plus one; it starts from mortgage.
     */
    var yasize = 0            //压几
    /**
     * Either the server's direction value or, after a pick in settitle, the picked position in
     * homeuplist.
     */
    var upnumber = 0            //朝向
    /**
     * Title of the menu dialog, copied from house_info_all.
     */
    var dialogtitle = ""
    /**
     * Maintainer id sent on save; it is cleared when the maintainer text field is empty at save
     * time.
     */
    var mannameid = ""
    /**
     * Position of the photo last opened in SpinImageActivity, so onGetMessage knows which entry
     * receives the returned bitmap.
     */
    var spinitem = 0
    /**
     * Cursor over photolist while getpushpz uploads one entry after another; it is reset to 0
     * before every save.
     */
    var photonumber = 0
    var listlable = mutableListOf<String>()
    /**
     * Scratch counter of server photos, used only inside the delete callback.
     */
    var lagernum = 0
    /**
     * The picked video; it holds at most one entry because gopickvideo caps selection at 1. When
     * it is non-empty and ispushtype is true, the video is uploaded before any photo.
     */
    var listallvideo = mutableListOf<LocalMedia>()
    /**
     * Created on first use and shown again on later taps of the add button.
     */
    var dialogFragment: VideoDialogFragment? = null
    /**
     * Comma-joined photo labels with one slot per photolist entry, in the same order as the
     * uploaded ids.
     */
    var homelable = ""
    var listitemdialog: MutableList<String> = mutableListOf("房间编辑", "房间配置")
    var namelist = mutableListOf<CityListBean>()
    var nameadapter: HomeAddressAdapter? = null
    /**
     * True while photolist holds a video. It is set in setdata and by the video result, and
     * cleared by the delete callback. While it is true, the add button skips the photo/video
     * chooser.
     */
    var ispushtype = false
    /**
     * Progress dialog created on first save and reused afterwards.
     */
    var dialog: LoadProgressDialog? = null
    var videopath = ""
    /**
     * Bounds and current value for the date picker in showtime; selectedDate moves to each picked
     * date, so the picker reopens there.
     */
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var selectedDate: Calendar? = null//设置默认选中的日

    var itemdata: FullHomeBean.SplitHome? = null

    /**
     * The full-home detail response; setdata and gethometype read it after it is assigned.
     */
    var alldata: FullHomeBean? = null

    /**
     * Wires every clickable view to onClick, sets the date picker bounds and subscribes to
     * EventBus.
     */
    override fun initView() {
        edit_smiltip.setOnClickListener(this)
        edit_manage.setOnClickListener(this)
        edit_remark.setOnClickListener(this)
        edit_paytypelayout.setOnClickListener(this)
        edit_homeuplayout.setOnClickListener(this)
        edit_addphoto.setOnClickListener(this)
        edit_success.setOnClickListener(this)
        tv_righttitle.setOnClickListener(this)
        back.setOnClickListener(this)
        wh_close.setOnClickListener(this)

        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months are zero-based, so (2020, 0, 1) is 1 January 2020 and (2026, 11, 31) is
        // 31 December 2026.
        startDate?.set(2020, 0, 1)
        endDate?.set(2026, 11, 31)

        // Registration needs a public @Subscribe method on this class; onGetMessage fills that
        // role.
        EventBus.getDefault().register(this)
    }

    /**
     * Unregisters so EventBus drops its reference to this activity once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reads the extras, switches visible sections and option lists by mode, starts loading the
     * detail and sets up the maintainer search box.
     */
    override fun initData() {
        homeid = "${intent.getStringExtra("homeid")}"
        souce = intent.getIntExtra("souce", -1)

        // Split mode relabels the configuration and photo sections and shows the item section; the
        // else branch shows the full-home form rows instead.
        if (souce == 0) {
            listdialog.add("删除房源")
            edit_typetv.text = "公区配置"
            edit_hometv.text = "房源公区照片"
            isshow = false
            edit_itemtv.visibility = View.VISIBLE
            edit_itemlayout.visibility = View.VISIBLE
        } else {
            listdialog.add("删除房源")
            isshow = true
            edit_moneylayout.visibility = View.VISIBLE
            edit_dinglayout.visibility = View.VISIBLE
            edit_paytypelayout.visibility = View.VISIBLE
            edit_homesizelayout.visibility = View.VISIBLE
            edit_homeuplayout.visibility = View.VISIBLE
            jj_onelayout.visibility = View.VISIBLE
            jj_fourlayout.visibility = View.VISIBLE
            edit_locallayout.visibility = View.VISIBLE
            edit_homelocalrv.visibility = View.VISIBLE
            edit_marklayout.visibility = View.VISIBLE
            edit_remarkrv.visibility = View.VISIBLE
            edit_message.visibility = View.VISIBLE
            // The wheel options are the strings "1" to "12"; showpaytype turns wheel index 0 to 11
            // back into 1 to 12.
            for (i in 1..12) {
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
        }
        // Assigns the shared list itself, so listlable and MyApplition.imglocal are the same
        // object.
        listlable = MyApplition.imglocal
        gethomedata()
        // While the maintainer field has focus, the suggestion layout is shown, a search runs for
        // the current text and jjitem_sc is switched with setScroll(false); losing focus reverses
        // both.
        enter_whpeople.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasfocus ->
                if (hasfocus) {
                    enter_whlayout.visibility = View.VISIBLE
                    getwhname(enter_whpeople.text.toString())
                    jjitem_sc.setScroll(false)
                } else {
                    enter_whlayout.visibility = View.GONE
                    jjitem_sc.setScroll(true)
                }
            }
        enter_whpeople.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }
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
                // Runs a search on every text change, including the programmatic setText in
                // gethomedata.
                getwhname(s.toString())
            }
        })
    }

    /**
     * Sends the search text to the maintainer name endpoint; HomeEditWhNameObserver handles the
     * reply.
     */
    fun getwhname(serchname: String) {
        RequestUtils.whhomenamesh(this, HomeEditWhNameObserver(this), serchname)
    }

    /**
     * Chooses the detail endpoint by mode; the split-home reply is handed to HomeEditDataObserver.
     */
    fun gethomedata() {
        if (souce == 0) {
            RequestUtils.splithomedetail(this, HomeEditDataObserver(this, this), homeid)
        } else {
            RequestUtils.fullhomedetail(this, object : MyObserver<FullHomeBean>(this) {
                override fun onSuccess(t: FullHomeBean?) {
                    // alldata must be set before setdata runs, because setdata reads everything
                    // from it.
                    alldata = t
                    setdata()
                    edit_money.setText(t?.price.toString())
                    edit_dingmoney.setText(t?.deposit.toString())
                    edit_pledgenum.text = t?.mortgage.toString()
                    edit_paynum.text = t?.payfor_once.toString()
                    // From here on t is used as non-null. yasize and paysize are seeded here so a
                    // save without opening the payment popup sends the loaded values.
                    yasize = t!!.mortgage
                    paysize = t.payfor_once
                    // This setText fires the TextWatcher, which starts a maintainer search.
                    enter_whpeople.setText(t?.maintainer)
                    mannameid = alldata?.maintainer_id.toString()
                    edit_homesize.setText(t.built_up.toString())
                    // upnumber keeps the raw direction value until settitle replaces it with a
                    // picked position.
                    edit_homeuptv.text = Utils.getdirection(t.direction)
                    upnumber = t.direction
                    edit_message.setText(t.remark)
                    // The location and remark lists are requested only after the form is filled,
                    // and only in full mode.
                    gethomelocal()
                    gethomeremark()
                }

                // Without a detail there is nothing to edit, so the screen shows the error and
                // closes.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    finish()
                }
            }, homeid)
        }

    }

    /**
     * Fills the read-only summary, copies the server files into photolist and assigns their
     * labels, then builds the photo grid and loads the configuration list.
     */
    fun setdata() {
        smil_title.text = alldata?.house_info_all
        dialogtitle = "${alldata?.house_info_all}"
        edit_putv.text = alldata?.branch?.name
        // The delegation time row appears only when consign_time is non-empty.
        if (!TextUtils.isEmpty(alldata?.consign_time)) {
            edit_timeleft.visibility = View.VISIBLE
            edit_time.visibility = View.VISIBLE
            edit_time.text = alldata?.consign_time
        }
        // The template turns a missing consign_time into the text "null"; pushhome sends this
        // value unless showtime replaces it.
        overtime = "${alldata?.consign_time}"
        // For example, bedroom 2, living_room 1 and toilet 1 give "2室1厅1卫".
        edit_homesezi.text = alldata?.bedroom.toString() + "室" + alldata?.living_room.toString() + "厅" + alldata?.toilet.toString() + "卫"
        // For example, in_floor 5 and max_floor 18 give "5/18".
        edit_homeheight.text = alldata?.in_floor.toString() + "/" + alldata?.max_floor.toString()
        edit_homeover.text = alldata?.built_up.toString() + "㎡"
        // Only an elevator value of 0 shows "无"; any other value, including a missing detail,
        // shows "有".
        if (alldata?.elevator == 0) {
            edit_elevtv.text = "无"
        } else {
            edit_elevtv.text = "有"
        }
        jjr_message.setText(alldata?.roomnotes)
        // Each reload appends to photolist; addphotonum becomes 20 minus the number of server
        // files.
        alldata?.files_list?.let {
            photolist.addAll(it)
            addphotonum = 20 - it.size
        }
        // The first file_type 1 entry gets the cover label "封面"; later file_type 1 entries fall
        // through to "请选择".
        if ((photolist?.size ?: 0) > 0) {
            for (i in 0 until photolist.size) {
                if (photolist[i].file_type == 1) {
                    photolist[i].label = "封面"
                    break
                }
            }
            // The first file_type 3 entry is labelled as the video and turns on ispushtype.
            for (i in 0 until photolist.size) {
                if (photolist[i].file_type == 3) {
                    photolist[i].label = "视频"
                    ispushtype = true
                    break
                }
            }
            // TextUtils.isEmpty also treats a null label as empty, so every entry leaves this loop
            // with some label.
            for (i in 0 until photolist.size) {
                if (TextUtils.isEmpty(photolist[i].label)) {
                    photolist[i].label = "请选择"
                }
            }
        }
        // The grid is built after photolist is filled; gethometype comes after because it reads
        // alldata.furnis.
        getphotodata()
        gethometype()
    }

    /**
     * Loads the remark choices; HomeEditRemarkObserver handles the reply.
     */
    fun gethomeremark() {
        RequestUtils.gethomeremark(this, HomeEditRemarkObserver(this))
    }

    /**
     * Loads the configuration items from the endpoint for the current mode, appends them to
     * typelist and pre-checks those whose id appears in alldata.furnis.
     */
    fun gethometype() {
        if (souce == 0) {
            RequestUtils.gethomesdeploy(
                this,
                object : BaseObserver<List<PoltNameBean>>() {
                    override fun onSuccess(t: List<PoltNameBean>?) {
                        t?.let {
                            // An empty reply leaves typelist empty and settype is not called, so
                            // the grid gets no adapter.
                            if (it.size > 0) {
                                typelist.addAll(it)
                                if (!TextUtils.isEmpty(alldata?.furnis)) {
                                    // For example, furnis "3,7" checks the items whose id is 3 or
                                    // 7; ids are compared as strings.
                                    val split = alldata?.furnis!!.split(",")
                                    for (q in 0 until split.size) {
                                        for (m in 0 until typelist.size) {
                                            if (split[q] == typelist[m].id.toString()) {
                                                typelist[m].ischeck = true
                                            }
                                        }
                                    }
                                }
                                settype()
                            }
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast("获取公区配置出错")
                    }
                })
        } else {
            RequestUtils.gethomedeploy(this, object : BaseObserver<List<PoltNameBean>>() {
                override fun onSuccess(t: List<PoltNameBean>?) {
                    t?.let {
                        if (it.size > 0) {
                            typelist.addAll(it)
                            if (!TextUtils.isEmpty(alldata?.furnis)) {
                                // Same matching as the split-mode branch, but against the room
                                // configuration endpoint.
                                val split = alldata?.furnis!!.split(",")
                                for (q in 0 until split.size) {
                                    for (m in 0 until typelist.size) {
                                        if (split[q] == typelist[m].id.toString()) {
                                            typelist[m].ischeck = true
                                        }
                                    }
                                }
                            }
                            settype()
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast("获取房间配置出错")
                }
            })
        }

    }

    /**
     * Binds typelist to a four-column grid. canScrollVertically returns false, so the grid itself
     * never scrolls vertically. A tap flips the item's ischeck flag.
     */
    fun settype() {
        typeadapter = HomeLocalAdapter(this, typelist)
        edit_hometyperv?.layoutManager = object : GridLayoutManager(this, 4) {
            override fun canScrollVertically(): Boolean {
                //禁止纵向滚动
                return false
            }
        }
        edit_hometyperv?.adapter = typeadapter
        typeadapter?.setItemClick(object : HomeLocalAdapter.getItemClick {
            // The flipped ischeck flag is what onClick reads when it builds hometype on save.
            override fun itemserch(pos: Int) {
                if (typelist[pos].ischeck) {
                    typelist[pos].ischeck = false
                } else {
                    typelist[pos].ischeck = true
                }
                typeadapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Loads the location tags; HomeEditLocalObserver handles the reply.
     */
    fun gethomelocal() {
        RequestUtils.gethomelocal(this, HomeEditLocalObserver(this))
    }

    /**
     * Builds the three-column photo grid. Items can be reordered by long-press drag, and the
     * adapter's delete, tap and label callbacks edit photolist in place.
     */
    private fun getphotodata() {
        photoadapter = EnterPVAdapter(this, photolist, isshow)
        editphoto_rv.layoutManager = object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                //禁止纵向滚动
                return false
            }
        }
        editphoto_rv.addItemDecoration(GridSpaceItemDecoration(3, 20, 0))
        editphoto_rv.adapter = photoadapter

        //拖拽Item
        val itemTouchHelperCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // GridLayoutManager extends LinearLayoutManager, so the grid check must come first
                // or a grid would get only vertical drag.
                var dragFlags = 0
                //拖动方向
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags =
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP or ItemTouchHelper.DOWN
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                // A swipe flag of 0 disables swiping, so onSwiped is never called.
                val swipeFlags = 0

                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun isLongPressDragEnabled(): Boolean {
                //长按Item拖动代理
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                //拖动Item切换位置时调用

                val fromPosition = viewHolder.adapterPosition
                // Adjacent swaps carry the item step by step. From 1 to 4 swaps (1,2), (2,3),
                // (3,4); from 4 to 1 swaps (4,3), (3,2), (2,1). The rest of the list keeps its
                // order.
                val toPosition = target.adapterPosition

                //交换list中的位置
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(photolist, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(photolist, i, i - 1)
                    }
                }
                // Only the moved rows animate here; clearView refreshes the whole grid when the
                // drag ends.
                photoadapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            // Enlarges the item to 1.2 times while it is dragged; clearView shrinks it back.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // 选中Item
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder?.let {
                        ViewCompat.animate(it.itemView)
                            .setDuration(150)
                            .scaleX(1.2f)
                            .scaleY(1.2f)
                            .start()
                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                // 恢复Item大小
                super.clearView(recyclerView, viewHolder)
                ViewCompat.animate(viewHolder.itemView)
                    .setDuration(150)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .start()
                // A drop that ends at position 0 or 1 moves the cover label. The old "封面" becomes
                // "请选择". If entry 0 has no compressPath and is not file_type 1, entry 1 becomes
                // the cover when there are at least two entries; otherwise entry 0 becomes the
                // cover.
                val adapterPosition = viewHolder.adapterPosition
                if (adapterPosition == 0 || adapterPosition == 1) {
                    for (i in photolist.indices) {
                        if (photolist[i].label == "封面") {
                            photolist[i].label = "请选择"
                            break
                        }
                    }
                    if (TextUtils.isEmpty(photolist[0].compressPath) && photolist[0].file_type != 1) {
                        if ((TextUtils.isEmpty(photolist[0].compressPath) || photolist[0].file_type == 3) && photolist.size > 1) {
                            photolist[1].label = "封面"
                        }
                    } else {
                        photolist[0].label = "封面"
                    }
                }
                photoadapter?.notifyDataSetChanged()
            }
        }
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(editphoto_rv)
        photoadapter?.setAddPhoot(object : EnterPVAdapter.getAddphoto {
            override fun detele(position: Int) {
                // Entries without compressPath, which covers server files and the picked video,
                // take this branch, which clears the video state so the chooser is offered again.
                if (TextUtils.isEmpty(photolist[position].compressPath) || photolist[position].file_type == 3) {
                    ispushtype = false
                    listallvideo.clear()
                } else {

                    // A deleted local image is also removed from listphoto, so the next gallery
                    // pick does not preselect it.
                    for (i in listphoto.indices) {
                        if (listphoto[i].compressPath == photolist[position].compressPath) {
                            listphoto.removeAt(i)
                            break
                        }
                    }
                    lagernum = 0
                    if (TextUtils.isEmpty(photolist[position].compressPath)) {
                        for (i in photolist.indices) {
                            if (TextUtils.isEmpty(photolist[i].compressPath)) {
                                lagernum++
                            }
                        }
                        addphotonum = 20 - lagernum
                    }
                }
                // The entry is removed only after the branches above have read its fields.
                photolist.removeAt(position)
                photoadapter?.notifyDataSetChanged()
            }

            // A non-empty path (a picked video) opens the picker's preview, a server file_type 3
            // entry plays in PlayVideoActivity, and any other entry opens SpinImageActivity.
            override fun itemclick(position: Int) {
                if (!TextUtils.isEmpty(photolist[position].path)) {
                    PictureSelector.create(this@HomeEditActivity)
                        .externalPictureVideo(photolist[position].path)
                } else if (photolist[position].file_type == 3) {
                    val intent = Intent(this@HomeEditActivity, PlayVideoActivity::class.java)
                    intent.putExtra("videourl", photolist[position].file_url)
                    startActivity(intent)
                } else {
                    // spinitem is remembered so that onGetMessage applies a returned bitmap to
                    // this entry.
                    spinitem = position
                    val intent = Intent(this@HomeEditActivity, SpinImageActivity::class.java)
                    // spintype tells SpinImageActivity where the image comes from: 1 is a bitmap
                    // posted as a sticky MessageWrap numbered 100, 2 is a server URL and 3 is a
                    // local compressed path.
                    if (photolist[position].imgbitmap != null) {
                        intent.putExtra("spintype", 1)
                        EventBus.getDefault()
                            .postSticky(
                                MessageWrap.getInstance(
                                    photolist[position].imgbitmap,
                                    100
                                )
                            )
                    } else if (TextUtils.isEmpty(photolist[position].compressPath)) {
                        intent.putExtra("spintype", 2)
                        intent.putExtra("imgurl", photolist[position].file_url)
                    } else {
                        intent.putExtra("spintype", 3)
                        intent.putExtra("imgpath", photolist[position].compressPath)
                    }
                    startActivity(intent)
                }
            }

            // The label control under an item opens the label chooser for that position.
            override fun botcheack(position: Int) {
                showlable(listlable, position)
            }
        })
    }

    /**
     * Shows the label list in a dialog. A chosen label is applied to photolist[pos] only when it
     * matches an entry of listlable, and only that row is refreshed.
     */
    fun showlable(lable: MutableList<String>, pos: Int) {
        val fragment = LeaseMoreDialogFragment("选择标签", lable, false)
        fragment.show(supportFragmentManager, "moreFragment")
        fragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
            override fun passstr(label: String) {
                for (i in listlable.indices) {
                    if (label == listlable[i]) {
                        photolist[pos].label = label
                        photoadapter?.notifyItemChanged(pos)
                        break
                    }
                }
            }
        })
    }

    /**
     * Opens a multi-select image gallery capped at addphotonum, with no camera. Picks are
     * compressed as JPEG into Const.getImgPath(). Because listner is passed as the preselection,
     * the result holds the whole selection, not just the new picks.
     */
    private fun pickFromFile(listner: List<LocalMedia>, code: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageSpanCount(4)// 每行显示个数
            .maxSelectNum(addphotonum)// 最大选择图片数量
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
            .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .previewImage(true)// 是否可预览图片
            .isCamera(false)
            .imageFormat(PictureMimeType.JPEG)// 拍照保存图片格式后缀,默认jpeg
            .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
            .setOutputCameraPath(Const.getImgPath()) // 自定义拍照保存路径
            .enableCrop(false)// 是否裁剪
            .compress(true)// 是否压缩
            .selectionMedia(listner)
            .compressSavePath(
                Const.getImgPath()
            ) // 压缩图片保存地址
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .forResult(code)//结果回调onActivityResult code
    }

    /**
     * Only RESULT_OK results are handled. 3000 brings images, 1000 brings locations, 2000 brings
     * remarks, 4000 closes this screen and 5000 brings a video.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The image result replaces all local images. Entries with compressPath are removed
            // and the full selection is appended again, so labels and rotations given to earlier
            // local picks are lost.
            if (requestCode == 3000 && data != null) {
                listphoto.clear()
                val iterator = photolist.iterator()
                while (iterator.hasNext()) {
                    if (!TextUtils.isEmpty(iterator.next().compressPath)) {
                        iterator.remove()
                    }
                }
                val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
                listphoto.addAll(obtainMultipleResult)
                var isf = false
                // After the removal, only a server file_type 1 entry can set isf, so the first new
                // pick becomes the cover only when no such entry is left.
                for (i in photolist.indices) {
                    if (photolist[i].file_type == 1 || !TextUtils.isEmpty(photolist[i].compressPath)) {
                        isf = true
                        break
                    }
                }
                for (i in obtainMultipleResult.indices) {
                    if (i == 0 && !isf) {
                        photolist.add(
                            FullHomeBean.FilesListBean(obtainMultipleResult[i].compressPath, "", "封面")
                        )
                    } else {
                        photolist.add(
                            FullHomeBean.FilesListBean(obtainMultipleResult[i].compressPath, "", "请选择")
                        )
                    }
                }
                photoadapter?.notifyDataSetChanged()
            } else if (requestCode == 1000) {
                locallist.clear()
                // HomeLocalActivity's list comes back under the same "locallist" key it was sent
                // with and replaces the current tags.
                locallist.addAll(data?.getSerializableExtra("locallist") as List<PoltNameBean>)
                localadapter?.notifyDataSetChanged()
            } else if (requestCode == 2000) {
                marklist.clear()
                // The remark screen also uses the "locallist" key, carrying RemarkBean items.
                marklist.addAll(data?.getSerializableExtra("locallist") as List<RemarkBean>)
                markadapter?.notifyDataSetChanged()
            } else if (requestCode == 4000) {
                // Passes RESULT_OK on to this screen's caller and closes.
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            } else if (requestCode == 5000) {
                ispushtype = true
                listallvideo.clear()
                // Only index 0 is read, since gopickvideo allows one video; the new entry keeps
                // the picker path and an empty compressPath.
                val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
                listallvideo.addAll(obtainMultipleResult)
                photolist.add(
                    FullHomeBean.FilesListBean("", obtainMultipleResult[0].path, "视频")
                )
                photoadapter?.notifyDataSetChanged()

            }
        }
    }

    /**
     * Runs on the main thread. Only a MessageWrap numbered 20 is applied: its bitmap goes to
     * photolist[spinitem], which getpushpz then uploads ahead of that entry's path or URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: MessageWrap) {
        if (message?.number == 20) {
            photolist[spinitem].imgbitmap = message.message
            photoadapter?.notifyDataSetChanged()
        }
    }

    /**
     * The branches are checked in order, and only the first matching view acts.
     */
    override fun onClick(v: View?) {
        if (v == back) {
            finish()
        } else if (v == wh_close) {
            hideSoftInput()
            enter_whpeople.clearFocus()
        } else if (v == edit_smiltip) {
            // The tips popup is inflated and configured once, then reused. measure(0, 0) measures
            // the content with unspecified sizes before it is wrapped.
            if (window4 == null) {
                val vv = LayoutInflater.from(this).inflate(R.layout.tips_pop_layout, null, false)
                vv.measure(0, 0)
                window4 = PopupWindow(vv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
                window4!!.isOutsideTouchable = true
                window4!!.isTouchable = true
                window4!!.isFocusable = true
                window4!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window4!!.animationStyle = R.style.pop_anim
                window4!!.showAsDropDown(edit_smiltip, 0, 10)
            } else {
                window4!!.showAsDropDown(edit_smiltip, 0, 10)
            }
        } else if (v == edit_manage) {
            // The current tags go to HomeLocalActivity as Serializable; the edited list returns
            // through request 1000.
            val intent = Intent(this, HomeLocalActivity::class.java)
            intent.putExtra("locallist", locallist as Serializable)
            startActivityForResult(intent, 1000)
        } else if (v == edit_remark) {
            val intent = Intent(this, HomeMarkActivity::class.java)
            intent.putExtra("locallist", marklist as Serializable)
            startActivityForResult(intent, 2000)
        } else if (v == edit_paytypelayout) {
            showpaytype()
        } else if (v == edit_homeuplayout) {
            // An empty label string means the orientation wheel shows no unit text.
            settitle(edit_homeuptv, "房间朝向", homeuplist, "")
        } else if (v == edit_addphoto) {
            // With a video already present, the add button goes straight to the image gallery, so
            // no second video can be added from here.
            if (ispushtype) {
                pickFromFile(listphoto, 3000)
            } else {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

                if (dialogFragment == null) {
                    dialogFragment = VideoDialogFragment()
                    dialogFragment!!.show(transaction, "xv")
                } else {
                    dialogFragment!!.show(transaction, "xv")
                }
                // The callbacks are attached after show on each tap. The video path runs only when
                // Utils.getpermissone returns true for storage write; otherwise this tap does
                // nothing further.
                dialogFragment!!.setsuccess(object : VideoDialogFragment.getsuccess {
                    override fun onphoto() {
                        pickFromFile(listphoto, 3000)
                    }

                    override fun onvideo() {
                        if (Utils.getpermissone(
                                this@HomeEditActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            gopickvideo(5000)
                        }
                    }
                })
            }
        } else if (v == edit_success) {
            // Save first reads the text fields into the fields that pushhome sends.
            homemoney = edit_money.text.toString()
            dingmoney = edit_dingmoney.text.toString()
            homesize = edit_homesize.text.toString()
            homeremark = edit_message.text.toString()
            hometype = ""
            // For example, checked ids 2 and 9 build "2,9," and the last pass trims it to "2,9";
            // with nothing checked, hometype stays empty.
            for (i in typelist.indices) {
                if (typelist[i].ischeck) {
                    hometype += typelist[i].id.toString() + ","
                }
                if (i == typelist.size - 1) {
                    if (!TextUtils.isEmpty(hometype)) {
                        hometype = hometype.substring(0, hometype.length - 1)
                    }
                }
            }
            // Split mode skips field checks and uploads photos before pushhome, or goes straight
            // to pushhome when there are none.
            if (souce == 0) {
                pzphoto = ""
                pzsubstring = ""
                photonumber = 0
                if (dialog == null) {
                    dialog = LoadProgressDialog(this, "提交中...")
                    dialog!!.show()
                } else {
                    dialog!!.show()
                }
                if (photolist.size > 0) {
                    getpushpz()
                } else {
                    pushhome()
                }
            } else {
                // Rent, deposit and area are checked in that order, and only the first missing one
                // is reported.
                if (TextUtils.isEmpty(homemoney)) {
                    showToast("房源租金未填写")
                } else if (TextUtils.isEmpty(dingmoney)) {
                    showToast("房源定金未填写")
                } else if (TextUtils.isEmpty(homesize)) {
                    showToast("房源面积未填写")
                } else {
                    pzphoto = ""
                    pzsubstring = ""
                    photonumber = 0
                    homelocal = ""
                    homelable = ""
                    // Location names are joined with the same trailing-comma trim as hometype.
                    for (i in locallist.indices) {
                        if (locallist[i].ischeck) {
                            homelocal += locallist[i].name.toString() + ","
                        }
                        if (i == locallist.size - 1) {
                            if (!TextUtils.isEmpty(homelocal)) {
                                homelocal = homelocal.substring(0, homelocal.length - 1)
                            }
                        }
                    }
                    if (TextUtils.isEmpty(enter_whpeople.text.toString())) {
                        mannameid = ""
                    }
                    // Placeholder labels give empty slots. For example, labels "封面", "X", "请选择"
                    // build ",X,," and trimming gives ",X,": three slots, the middle one "X".
                    for (p in photolist.indices) {
                        if (photolist[p].label == "视频" || photolist[p].label == "封面" || photolist[p].label == "请选择") {
                            homelable += ","
                        } else {
                            homelable += photolist[p].label + ","
                        }
                        if (p == photolist.size - 1) {
                            homelable = homelable.substring(0, homelable.length - 1)
                        }
                    }
                    if (dialog == null) {
                        dialog = LoadProgressDialog(this, "提交中...")
                        dialog!!.show()
                    } else {
                        // The message is reset because upload progress text from an earlier
                        // attempt may still be shown.
                        dialog!!.setMessage("提交中...")
                        dialog!!.show()
                    }
                    // Upload order is video, then photos, then the final save; each step starts
                    // the next from its success callback.
                    if (listallvideo.size > 0 && ispushtype) {
                        getpushvideo()
                    } else if (photolist.size > 0) {
                        getpushpz()
                    } else {
                        pushhome()
                    }
                }
            }
        } else if (v == tv_righttitle) {
            showDiaLog(dialogtitle, listdialog)
        }
    }

    private fun getpushvideo() {
        videopath = listallvideo[0].path
        if (videopath.contains("content://")) {
            videopath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(videopath), this)
        }
        AliyunUploadFile(object : AliyunUploadFile.AliyunUploadView {
            override fun UploadSuccess(path: String) {
                dialog?.setMessage("上传完成,请稍后...")
                if (!TextUtils.isEmpty(path)) {
                    val substring = path.substring(path.indexOf("/public"))
                    infourl(substring)
                }
            }

            override fun Uploaddefeated(path: String) {
                showToast("上传视频失败")
                dialog?.dismiss()
            }

            override fun Uploaddetime(path: String) {
                dialog?.setMessage(path)
            }
        }).UploadFile(this, videopath)
    }

    /**
     * Exchanges the uploaded video path for an id. pzphoto is assigned, not appended, so the video
     * id always comes first. For example, id 88 gives "88,"; with no photos it is trimmed to "88"
     * and saved right away.
     */
    fun infourl(urlpath: String) {
        RequestUtils.infourl(
            this,
            object : BaseObserver<String>() {
                override fun onSuccess(t: String?) {
                    pzphoto = t + ","
                    if (photolist.size > 0) {
                        getpushpz()
                    } else {
                        pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                        pushhome()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast("获取视频id失败")
                    dialog?.dismiss()
                }

            },
            urlpath
        )
    }

    /**
     * Opens a video gallery limited to one item, with camera recording up to 30 seconds and
     * listing videos up to 31 seconds; listallvideo is the preselection.
     */
    private fun gopickvideo(code: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .imageSpanCount(4)// 每行显示个数
            .maxSelectNum(1)// 最大选择图片数量
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
            .isSingleDirectReturn(false)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
            .isCamera(true)
            .videoQuality(1)// 视频录制质量 0 or 1 int
            .compress(true)// 是否压缩
            .recordVideoSecond(30)//视频秒数录制 默认60s int
            .videoMaxSecond(31)//显示多少秒以内的视频or音频也可适用 int
            .previewVideo(true)
            .selectionMedia(listallvideo)
            .forResult(code)
    }

    /**
     * Shows the bottom payment popup with two wheels over cashlist. The window is built once, at
     * one third of the display height, but its click and dismiss listeners are attached again on
     * every call.
     */
    private fun showpaytype() {
        val subublayout = LayoutInflater.from(this).inflate(R.layout.cashpledge_layout, null, false)
        if (window2 == null) {
            canceltv = subublayout.findViewById<TextView>(R.id.cash_cancel_tv)
            successtv = subublayout.findViewById<TextView>(R.id.cash_ok_tv)
            wheelview4 = subublayout.findViewById<WheelView>(R.id.wheelview)
            wheelview5 = subublayout.findViewById<WheelView>(R.id.wheelview2)
            wheelview4?.setCyclic(false)
            wheelview5?.setCyclic(false)
            wheelview4?.setAdapter(ArrayWheelAdapter(cashlist))
            wheelview5?.setAdapter(ArrayWheelAdapter(cashlist))
            val windowManager = windowManager
            val height = windowManager.defaultDisplay.height
            window2 = PopupWindow(subublayout, LinearLayout.LayoutParams.MATCH_PARENT, height / 3, true)
            window2!!.isOutsideTouchable = false //设置点击外部是否让popwindow消失
            window2!!.isTouchable = true
            window2!!.isFocusable = true
            window2!!.setBackgroundDrawable(ColorDrawable(0))
            window2!!.animationStyle = R.style.mypopwindow_anim_style
            window2!!.showAtLocation(edit_homelayout, Gravity.BOTTOM, 0, 0)
        } else {
            window2!!.showAtLocation(edit_homelayout, Gravity.BOTTOM, 0, 0)
        }
        //弹窗显示时调暗背景
        light(0.8f)
        //点击事件
        canceltv?.setOnClickListener { window2?.dismiss() }
        // Wheel indexes run from 0 to 11, so index 2 shows and stores 3; the first wheel sets
        // yasize and the second sets paysize.
        successtv?.setOnClickListener {
            window2?.dismiss()
            val ischeakmoney = wheelview4?.currentItem
            val ischeakunit = wheelview5?.currentItem
            if (ischeakmoney != null) {
                edit_pledgenum.text = "" + (ischeakmoney + 1)
                yasize = ischeakmoney + 1
            }
            if (ischeakunit != null) {
                edit_paynum.text = "" + (ischeakunit + 1)
                paysize = ischeakunit + 1
            }
        }
        //设置显示消失时屏幕亮度恢复
        window2?.setOnDismissListener { light(1.0f) }
    }

    /**
     * Sets the alpha of the whole activity window; showpaytype passes 0.8 while the popup is open
     * and 1.0 on dismiss.
     */
    fun light(t: Float) {
        val attributes = window.attributes         //获得当前窗体参数
        attributes.alpha = t                    //设置透明度
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = attributes
    }


    /**
     * Opens the menu dialog with the given entries; the choice is handed to
     * HomeEditDeleteCallback, which receives this activity.
     */
    fun showDiaLog(title: String, liststring: MutableList<String>) {
        val fragment = LeaseMoreDialogFragment(title, liststring, true)
        fragment.show(supportFragmentManager, "moreFragment")
        fragment.getPassWord(HomeEditDeleteCallback(this))
    }

    /**
     * Deletes through the endpoint for the current mode. Success returns RESULT_OK to the caller
     * and closes; failure only shows the message.
     */
    fun delhome() {
        if (souce == 0) {
            RequestUtils.splithomedel(this, object : MyObserver<Any>(this) {
                override fun onSuccess(t: Any?) {
                    showToast("删除成功")
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, homeid)
        } else {
            RequestUtils.fullhomedel(this, object : MyObserver<Any>(this) {
                override fun onSuccess(t: Any?) {
                    showToast("删除成功")
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, homeid)
        }
    }

    /**
     * Uploads photolist[photonumber] and then calls itself for the next index until every entry is
     * done, then calls pushhome. It needs photolist to be non-empty, which both callers check. For
     * example, server id 11 followed by uploads giving 21 and 22 builds "11,21,22".
     */
    private fun getpushpz() {
        if (photolist[photonumber].imgbitmap != null) {
            // Every rotated bitmap is written to this one file. This works because the next write
            // happens only in the success callback of the previous upload.
            val path = Environment.getExternalStorageDirectory().path + "/SampleApp"
            val creatimg = File(path)
            val imgbitmap = photolist[photonumber].imgbitmap
            try {
                val fileOutputStream = FileOutputStream(creatimg)
                val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                imgbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream)
                bufferedOutputStream.flush()
                bufferedOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            RequestUtils.uploadimg(
                this,
                creatimg,
                object : BaseObserver<ImageBean>() {
                    // Ids are appended in photolist order, so their positions line up with the
                    // homelable slots.
                    override fun onSuccess(t: ImageBean?) {
                        //获取服务器返回数据中的资源id
                        pzphoto += t?.id.toString() + ","
                        photonumber++
                        if (photonumber < photolist.size) {
                            getpushpz()
                        } else {
                            pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                            pushhome()
                        }
                    }

                    // A failed upload stops the chain; the partial pzphoto is discarded because
                    // the next save resets it.
                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        dialog?.dismiss()
                        showToast(errorMsg)
                    }
                }
            )
        } else if (TextUtils.isEmpty(photolist[photonumber].compressPath)) {
            pzphoto += photolist[photonumber].id.toString() + ","
            photonumber++
            if (photonumber < photolist.size) {
                getpushpz()
            } else {
                pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                pushhome()
            }
        } else {
            var path = photolist[photonumber].compressPath
            if (path.contains("content://")) {
                path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this)
            }
            val creatimg = File(path)
            RequestUtils.uploadimg(
                this,
                creatimg,
                object : BaseObserver<ImageBean>() {
                    override fun onSuccess(t: ImageBean?) {
                        pzphoto += t?.id.toString() + ","
                        photonumber++
                        if (photonumber < photolist.size) {
                            getpushpz()
                        } else {
                            pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                            pushhome()
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        dialog?.dismiss()
                        showToast(errorMsg)
                    }
                }

            )
        }
    }

    /**
     * Sends the collected values to the update endpoint for the current mode. The arguments are
     * positional, so their order must match the RequestUtils signatures. Only full mode returns
     * RESULT_OK to the caller.
     */
    fun pushhome() {
        if (souce == 0) {
            RequestUtils.splithomeupdata(
                this,
                object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                        showToast("保存成功")
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                },
                homeid,
                pzsubstring,
                hometype,
                overtime,
                mannameid,
                "",
                jjr_message.text.toString()
            )
        } else {
            RequestUtils.fullhomeupdata(
                this,
                object : BaseObserver<Any>() {
                    override fun onSuccess(t: Any?) {
                        dialog?.dismiss()
                        showToast("保存成功")
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                },
                homeid,
                homemoney,
                dingmoney,
                yasize,
                paysize,
                homesize,
                upnumber,
                homelocal,
                hometype,
                homeremark,
                pzsubstring,
                overtime,
                enter_title.text.toString(),
                mannameid,
                homelable,
                jjr_message.text.toString()
            )
        }
    }

    /**
     * Shows a single-column wheel over listner, writes the chosen text into view and stores the
     * chosen position in upnumber whatever list was passed.
     */
    private fun settitle(view: TextView, str: String, listner: MutableList<String>, lable: String) {
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, option2, options3, v ->  //返回的分别是三个级别的选中位置
            var tx = listner[options1]
            view.text = tx
            upnumber = options1
        })
            .setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleText(str) //标题
            .setContentTextSize(15)//滚轮文字大小
            .setSubCalSize(15)//确定和取消文字大小
            .setTitleSize(15)//标题文字大小
            .setLineSpacingMultiplier(2.0f) //设置两横线之间的间隔倍数
            .setLabels(lable, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色 Night mode
            .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
            .setSubmitColor(Color.parseColor("#FEB727"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true)//点击外部dismiss default true
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build<Any>()
        // setPicker gives the wheel its items before show.
        pvOptions.setPicker(listner)
        pvOptions.show()
    }

    /**
     * Returns the layout resource for this screen.
     */
    override fun initLayout(): Int {
        return R.layout.activity_home_edit
    }

    /**
     * Shows a date-only picker bounded by startDate and endDate, starting at selectedDate.
     */
    private fun showtime() {
        TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                var hometime = ""
                // The picked date is formatted as yyyy-MM-dd and split back into numbers. For
                // example, "2024-03-15" sets selectedDate to (2024, 2, 15), because Calendar
                // months start at 0. The same text goes into edit_time and overtime.
                val yearFormat = SimpleDateFormat("yyyy-MM-dd")
                hometime = yearFormat.format(date)
                val split1 = hometime.split("-")
                selectedDate?.set(Integer.parseInt(split1[0]), Integer.parseInt(split1[1]) - 1, Integer.parseInt(split1[2]))
                edit_time?.text = hometime
                overtime = hometime
            }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setTitleText("委托到期时间")
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false)//是否循环滚动
            .setContentTextSize(15)//滚轮文字大小
            .setSubCalSize(15)//确定和取消文字大小
            .setTitleSize(15)//标题文字大小
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2.0f) //设置两横线之间的间隔倍数
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setRangDate(startDate, endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色 Night mode
            .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)//是否显示为对话框样式
            .build()
            .show();
    }
}
