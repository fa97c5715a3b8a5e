/*
 * Loads one listing by the id passed in the launching intent, fills an editable room section and a
 * shared-area section, and submits each section back through RequestUtils. Control starts in
 * initData, which calls gethomedata; its success callback writes alldata and the views, fills
 * photolist and photolistbig, and only then builds the adapters and starts the lookup loads for
 * locations, types, remarks and shared furnishings. Both submit buttons share one pipeline: reset
 * photonumber and pzphoto, upload an optional video first, then walk the file list one request at
 * a time in getpushpz, and finish in pushhome. Edited bitmaps come back from SpinImageActivity
 * through EventBus, so initView registers and onDestroy unregisters the subscriber.
 */
package com.example.jiajiale.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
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
import com.example.jiajiale.bean.OneHomeBean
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
import com.example.jiajiale.utils.HiddenAnimUtils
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
import java.io.OutputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen state lives in mutable fields shared by the click handlers, network callbacks and
 * onActivityResult. Lists without the "big" suffix belong to the room section, and lists with it
 * belong to the shared-area section.
 */
class ItemHomeActivity : BaseSerchActivity(), View.OnClickListener {

    /**
     * The payment-cycle popup and its two wheels are created on the first showpaytype call and
     * reused afterwards.
     */
    var window2: PopupWindow? = null
    var wheelview4: WheelView? = null
    var wheelview5: WheelView? = null
    var canceltv: TextView? = null
    var successtv: TextView? = null
    /**
     * Direction choices for the orientation picker; the index chosen in settitle is stored as
     * upnumber.
     */
    var homeuplist: MutableList<String> = ArrayList()
    var localadapter: HomeLocalAdapter? = null
    var markadapter: HomeMarkAdapter? = null
    /**
     * Months of deposit and months paid at once, each 1..12 once chosen; 0 means not chosen yet,
     * and item_success refuses to submit while either is 0.
     */
    var yasize: Int = 0
    var paysize: Int = 0

    /**
     * Filled with "1".."12" in initView and shown by both payment wheels, so wheel index i means
     * value i + 1.
     */
    var cashlist: MutableList<String> = ArrayList()

    var nameadapter: HomeAddressAdapter? = null

    var photoadapter: EnterPVAdapter? = null
    /**
     * Room files shown by photoadapter, mixing server files, newly picked images and at most one
     * picked video, each carrying a display label.
     */
    var photolist: MutableList<FullHomeBean.FilesListBean> = ArrayList()
    var photoadapterbig: EnterPVAdapter? = null
    /**
     * Shared-area files shown by photoadapterbig; same element type as photolist, with no cover or
     * video handling.
     */
    var photolistbig: MutableList<FullHomeBean.FilesListBean> = ArrayList()
    /**
     * Remaining picker slots: 20 minus the number of server files loaded, so 5 existing files
     * leave 15 new picks.
     */
    var addphotonum: Int = 20
    var addphotonumbig: Int = 20
    /**
     * The current picker selection, passed back into the picker so it opens preselected;
     * onActivityResult replaces it with each new result.
     */
    var listphoto: MutableList<LocalMedia> = ArrayList()
    var listphotobig: MutableList<LocalMedia> = ArrayList()
    /**
     * Index of the next file to handle in getpushpz; every submit path resets it to 0 before the
     * upload chain starts.
     */
    var photonumber: Int = 0
    var locallist: MutableList<PoltNameBean> = ArrayList()
    var marklist: MutableList<RemarkBean> = ArrayList()
    var typelist: MutableList<PoltNameBean> = ArrayList()
    var typelistbig: MutableList<PoltNameBean> = ArrayList()
    var homemoney = ""
    var dingmoney = ""
    var homesize = ""
    var homelocal = ""
    var hometype = ""
    var homeremark = ""
    /**
     * pzphoto accumulates uploaded or existing file ids, each followed by a comma; pzsubstring is
     * the same text with the last comma cut, and is what pushhome sends.
     */
    var pzphoto = ""
    var pzsubstring = ""
    /**
     * Direction index; it starts with the server value and settitle overwrites it with the picked
     * option index.
     */
    var upnumber: Int = 0
    var typeadapter: HomeLocalAdapter? = null
    var typeadapterbig: HomeLocalAdapter? = null
    /**
     * homeid selects the listing for the detail load and the room update; mastid is used for the
     * shared-area update and for deletion.
     */
    var homeid = ""
    var mastid = ""
    var dialog: LoadProgressDialog? = null
    var selectedDate: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * Consign end date string sent with the shared-area update; initialised from the server value.
     */
    var overtime = ""
    var hometypebig = ""
    var dialogFragment: VideoDialogFragment? = null
    var listitemdialog = mutableListOf("删除房源")
    /**
     * Maintainer id sent with the shared-area update; it is blanked at submit time when the
     * maintainer name field is empty.
     */
    var mannameid = ""
    var listlable: MutableList<String> = ArrayList()
    /**
     * Picked video media; onActivityResult keeps at most the single returned entry, and
     * getpushvideo uploads index 0.
     */
    var listallvideo: MutableList<LocalMedia> = ArrayList()
    var homelabelbig = ""
    var homelabel = ""

    var namelist: MutableList<CityListBean> = ArrayList()
    var window4: PopupWindow? = null
    /**
     * Scratch counter used while deleting photos to count entries that have no local compress
     * path.
     */
    var lagernum: Int = 0
    var videopath = ""
    /**
     * True while the room list holds a video entry; it sends the add button straight to the image
     * picker and, with listallvideo non-empty, makes item_success upload the video before the
     * images.
     */
    var ispushtype: Boolean = false
    /**
     * Full detail response, kept so gethomealltype can read joint.furnis after the detail call has
     * returned.
     */
    var alldata: OneHomeBean? = null
    override fun initLayout(): Int {
        return R.layout.activity_item_home
    }


    /**
     * Wires click targets, fills the fixed option lists, registers for EventBus messages and sets
     * up the maintainer search field; it must run before any message from SpinImageActivity can
     * arrive.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        findViewById<LinearLayout>(R.id.bigback).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.item_paytypelayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.item_homeuplayout).setOnClickListener(this)
        findViewById<TextView>(R.id.item_addphoto).setOnClickListener(this)

        findViewById<TextView>(R.id.item_manage).setOnClickListener(this)
        findViewById<TextView>(R.id.item_remark).setOnClickListener(this)
        findViewById<ImageView>(R.id.item_smiltip).setOnClickListener(this)
        findViewById<TextView>(R.id.item_success).setOnClickListener(this)
        findViewById<TextView>(R.id.item_othertv).setOnClickListener(this)
        findViewById<TextView>(R.id.big_addphoto).setOnClickListener(this)
        findViewById<TextView>(R.id.big_success).setOnClickListener(this)
        findViewById<TextView>(R.id.big_righttitle).setOnClickListener(this)
        findViewById<TextView>(R.id.wh_close).setOnClickListener(this)
        for (i in 1..12) {
            cashlist.add(i.toString())
        }
        // Registration pairs with the unregister in onDestroy; onGetMessage is the subscriber that
        // receives edited bitmaps.
        EventBus.getDefault().register(this)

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

        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Kotlin's indexed set on Calendar calls set(year, month, day); months are zero-based, so
        // 0 and 11 are the first and last month of the year.
        startDate!![2020, 0] = 1
        endDate!![2026, 11] = 31
        //点击外界隐藏管家列表
        findViewById<EditText>(R.id.enter_whpeople).onFocusChangeListener = object :
            View.OnFocusChangeListener {
            // Gaining focus shows the suggestion list, runs a search with the current text and
            // turns off outer scrolling; losing focus hides the list and turns scrolling back on.
            // wh_close clears focus to reach the hide branch.
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    findViewById<RelativeLayout>(R.id.enter_whlayout).visibility = View.VISIBLE
                    getwhname(findViewById<EditText>(R.id.enter_whpeople).text.toString())
                    findViewById<SetScrollView>(R.id.jjitem_sc).setScroll(false)
                } else {
                    findViewById<RelativeLayout>(R.id.enter_whlayout).visibility = View.GONE
                    findViewById<SetScrollView>(R.id.jjitem_sc).setScroll(true)
                }
            }
        }
        findViewById<EditText>(R.id.enter_whpeople).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every text change sends a new search request, so typing three characters issues
            // three requests.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                getwhname(s.toString())
            }
        })
    }

    /**
     * Sends the search text to RequestUtils.whhomenamesh with a HomeAddressObserver bound to this
     * activity.
     */
    fun getwhname(serchname: String) {
        RequestUtils.whhomenamesh(this, HomeAddressObserver(this), serchname)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A missing extra becomes the text "null", because Kotlin's toString on a null String returns
     * that word.
     */
    override fun initData() {
        homeid = intent?.getStringExtra("homeid").toString()
        mastid = intent?.getStringExtra("homemasth").toString()
        listlable = MyApplition.imglocal
        gethomedata()
    }

    /**
     * Fetches the listing by homeid and fills both sections. Views and lists are filled before the
     * adapters are built in getphotodatabig and getphotodata, and alldata is set before
     * gethomealltype so it can read joint.furnis. A failed load shows the message and closes the
     * screen.
     */
    fun gethomedata() {
        RequestUtils.getonehomedetail(this, object : MyObserver<OneHomeBean>(this) {
            override fun onSuccess(result: OneHomeBean?) {
                if (result != null) {
                    alldata = result
                    findViewById<TextView>(R.id.bigsmil_title).text = result.house_info_all
                    findViewById<TextView>(R.id.item_putv).text =
                        result.joint?.branch?.name
                    if (!TextUtils.isEmpty(result.joint?.consign_time)) {
                        findViewById<TextView>(R.id.item_timeleft).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.item_time).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.item_time).text =
                            result.joint?.consign_time
                    }
                    // A missing consign time turns into the text "null" here, because toString is
                    // called on a nullable value.
                    overtime = result.joint?.consign_time.toString()
                    //户型设置
                    findViewById<TextView>(R.id.item_homesezi).text =
                        result.joint?.bedroom.toString() + "室" + result.joint?.living_room + "厅" +
                                result.joint?.toilet + "卫"
                    findViewById<TextView>(R.id.item_homeheight).text =
                        result.joint?.in_floor.toString() + "/" + result.joint?.max_floor
                    findViewById<TextView>(R.id.item_homeover).text =
                        result.joint?.built_up.toString() + "㎡"
                    // Elevator flag: 0 shows "无", and any other value, including a missing joint,
                    // shows "有".
                    if (result.joint?.elevator == 0) {
                        findViewById<TextView>(R.id.item_elevtv).text = "无"
                    } else {
                        findViewById<TextView>(R.id.item_elevtv).text = "有"
                    }
                    findViewById<EditText>(R.id.jjr_message).setText(result.roomnotes)
                    gethomealltype()
                    if (result.joint?.files_list != null && alldata?.joint != null
                        && alldata?.joint?.files_list != null
                    ) {
                        alldata?.joint!!.files_list?.let { photolistbig.addAll(it) }
                        // Shared-area slots left for new picks: with 8 server files, 20 - 8 = 12.
                        addphotonumbig = 20 - alldata?.joint?.files_list?.size!!
                    }
                    // Server files without a label get the placeholder "请选择", which submit later
                    // turns back into an empty slot.
                    if (photolistbig.size > 0) {
                        for (i in photolistbig.indices) {
                            if (TextUtils.isEmpty(photolistbig[i].label)) {
                                photolistbig[i].label = "请选择"
                            }
                        }

                    }
                    getphotodatabig()
                    findViewById<EditText>(R.id.enter_whpeople).setText(result.joint?.maintainer)
                    mannameid = result.joint?.maintainer_id.toString()

                    // Zero rent, deposit or area leave the field blank rather than showing 0.
                    if (result.price != 0) {
                        findViewById<EditText>(R.id.item_money).setText(result.price.toString())
                    }
                    if (result.deposit != 0) {
                        findViewById<EditText>(R.id.item_dingmoney).setText(result.deposit.toString())
                    }
                    // Both payment values are taken from the server only when mortgage is
                    // non-zero; otherwise yasize and paysize stay 0 and the user must choose them
                    // before submitting.
                    if (result.mortgage != 0) {
                        findViewById<TextView>(R.id.item_pledgenum).text =
                            result.mortgage.toString()
                        findViewById<TextView>(R.id.item_paynum).text =
                            result.payfor_once.toString()
                        yasize = result.mortgage
                        paysize = result.payfor_once
                    }
                    findViewById<EditText>(R.id.enter_title).setText(result.title)

                    if (result.built_up.toInt() != 0) {
                        findViewById<EditText>(R.id.item_homesize).setText(
                            result.built_up.toString()
                        )
                    }
                    findViewById<TextView>(R.id.item_homeuptv).text =
                        Utils.getdirection(result.direction)
                    upnumber = result.direction
                    findViewById<EditText>(R.id.item_message).setText(result.remark)

                    if (result.files_list != null) {
                        result.files_list?.let { photolist.addAll(it) }
                        // Room slots left for new picks, computed the same way as addphotonumbig.
                        addphotonum = 20 - result.files_list!!.size
                    }
                    // The first file of type 1 is labelled as the cover and the first file of type
                    // 3 as the video, which also sets ispushtype; every other file with an empty
                    // label gets the placeholder.
                    if (photolist.size > 0) {
                        for (k in photolist.indices) {
                            if (photolist[k].file_type == 1) {
                                photolist[k].label = "封面"
                                break
                            }
                        }
                        for (k in photolist.indices) {
                            if (photolist[k].file_type == 3) {
                                photolist[k].label = "视频"
                                ispushtype = true
                                break
                            }
                        }

                        for (i in photolist.indices) {
                            if (TextUtils.isEmpty(photolist[i].label)) {
                                photolist[i].label = "请选择"
                            }
                        }

                    }

                    // The adapters are built only after the lists are filled, and the lookup loads
                    // for locations, types and remarks run last.
                    getphotodata()
                    gethomelocal()
                    gethometype()
                    gethomeremark()
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }
        }, homeid)

    }

    /**
     * Loads the shared furnishing catalogue and marks the entries named in the comma-separated
     * joint.furnis. For example "2,5" checks the catalogue items whose id is 2 or 5, and ids not
     * in the catalogue are ignored. An empty catalogue leaves the grid unbuilt.
     */
    fun gethomealltype() {

        RequestUtils.gethomesdeploy(this, object : BaseObserver<List<PoltNameBean>>() {
            override fun onSuccess(result: List<PoltNameBean>?) {
                if (result != null) {
                    if (result.size > 0) {
                        typelistbig.addAll(result)
                        val hometype = alldata?.joint?.furnis
                        if (!TextUtils.isEmpty(hometype)) {
                            val homelist = hometype?.split(",")
                            for (m in 0 until homelist!!.size) {
                                for (k in typelistbig.indices) {
                                    if (homelist[m] == typelistbig[k].id.toString()) {
                                        typelistbig[k].ischeck = true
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

    }

    /**
     * Binds typelistbig to a four-column grid that does not scroll on its own, and lets each tap
     * flip an item's ischeck; big_success later reads those flags.
     */
    fun settype() {
        typeadapterbig = HomeLocalAdapter(this, typelistbig)
        findViewById<RecyclerView>(R.id.big_hometyperv)?.layoutManager = object : GridLayoutManager(
            this@ItemHomeActivity, 4
        ) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.big_hometyperv)?.adapter = typeadapterbig
        //点击切换配置的选中状态
        typeadapterbig?.setItemClick(object : HomeLocalAdapter.getItemClick {
            override fun itemserch(pos: Int) {
                if (typelistbig[pos].ischeck) {
                    typelistbig[pos].ischeck = false
                } else {
                    typelistbig[pos].ischeck = true
                }
                typeadapterbig?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Builds the shared-area photo grid, adds long-press drag reordering that writes straight into
     * photolistbig, and wires the adapter's label, delete and open callbacks.
     */
    private fun getphotodatabig() {
        photoadapterbig = EnterPVAdapter(this, photolistbig, false)
        findViewById<RecyclerView>(R.id.bigphoto_rv).layoutManager = object : GridLayoutManager(
            this@ItemHomeActivity, 3
        ) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.bigphoto_rv).addItemDecoration(
            GridSpaceItemDecoration(
                3, 20, 0
            )
        )
        findViewById<RecyclerView>(R.id.bigphoto_rv).adapter = photoadapterbig

        // Drag is allowed in all four directions for a grid, or only up and down for a linear
        // list; swipe is disabled, so onSwiped is never reached.
        val mCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags: Int
                val swipeFlags: Int
                dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                } else {
                    0
                }
                swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves the dragged item with a chain of neighbour swaps so the others keep their
                // order; from 0 to 3 swaps (0,1), (1,2), (2,3), leaving the item at 3 and shifting
                // items 1..3 down by one.
                val fromPosition = source.adapterPosition
                val toPosition = target.adapterPosition
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(photolistbig, i, i + 1)
                    }
                } else {
                    var i = fromPosition
                    while (i >= toPosition + 1) {
                        Collections.swap(photolistbig, i, i - 1)
                        i--
                    }
                }
                photoadapterbig?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            // Enlarges the picked-up item to 1.2x while it is dragged; clearView scales it back
            // and redraws the whole grid.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                    val itemView = viewHolder.itemView
                    ViewCompat.animate(itemView).setDuration(150).scaleX(1.2f).scaleY(1.2f).start()
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                val itemView = viewHolder.itemView
                ViewCompat.animate(itemView).setDuration(150).scaleX(1.0f).scaleY(1.0f).start()

                photoadapterbig?.notifyDataSetChanged()
            }
        }
        val itemTouchHelper = ItemTouchHelper(mCallback)
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.bigphoto_rv))
        photoadapterbig?.setAddPhoot(object : EnterPVAdapter.getAddphoto {
            // The "公区" title tells showlable to write the chosen label into photolistbig.
            override fun botcheack(pos: Int) {
                showlable(listlable, pos, "公区")
            }

            // Removes the tile at pos from photolistbig and redraws the grid.
            override fun detele(pos: Int) {
                for (k in listphoto.indices) {
                    if (listphoto[k].compressPath == photolistbig[pos].compressPath) {
                        listphoto.removeAt(k)
                        break
                    }
                }
                lagernum = 0
                if (TextUtils.isEmpty(photolistbig[pos].compressPath)) {
                    for (index in photolistbig.indices) {
                        if (TextUtils.isEmpty(photolistbig[index].compressPath)) {
                            lagernum++
                        }
                    }
                    addphotonum = 20 - lagernum
                }
                photolistbig.removeAt(pos)
                photoadapterbig?.notifyDataSetChanged()

            }

            // Remembers pos in spinitembig so the bitmap sent back by SpinImageActivity lands on
            // this tile. spintype 1 sends the in-memory bitmap as a sticky EventBus message, 2
            // passes the remote URL, and 3 passes the local compressed path.
            override fun itemclick(pos: Int) {
                spinitembig = pos
                val intent = Intent(this@ItemHomeActivity, SpinImageActivity::class.java)
                if (photolistbig[pos].imgbitmap != null) {
                    intent.putExtra("spintype", 1)
                    EventBus.getDefault().postSticky(
                        MessageWrap.getInstance(photolistbig[pos].imgbitmap, 100)
                    )
                } else {
                    if (TextUtils.isEmpty(photolistbig[pos].compressPath)) {
                        intent.putExtra("spintype", 2)
                        intent.putExtra("imgurl", photolistbig[pos].file_url)
                    } else {
                        intent.putExtra("spintype", 3)
                        intent.putExtra("imgpath", photolistbig[pos].compressPath)
                    }

                }
                startActivity(intent)
            }
        })

    }

    /**
     * Shows the label chooser and writes the chosen label into photolistbig for the "公区" title, or
     * into photolist for any other title. A label is applied only if it matches an entry of
     * listlable, so anything else returned by the dialog is ignored.
     */
    fun showlable(lable: List<String>, pos: Int, title: String) {
        val dialogFragment = LeaseMoreDialogFragment("选择标签", lable, false)
        dialogFragment.show(supportFragmentManager, "moreFragment")
        dialogFragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
            override fun passstr(label: String) {
                for (m in listlable.indices) {
                    if (label == listlable[m]) {
                        if (title == "公区") {
                            photolistbig[pos].label = label
                            photoadapterbig?.notifyItemChanged(pos)
                        } else {
                            photolist[pos].label = label
                            photoadapter?.notifyItemChanged(pos)
                        }
                        break
                    }
                }
            }
        })
    }

    /**
     * Builds the room photo grid with the same drag, label, delete and open behaviour as the
     * shared grid, and also keeps the cover label on the first item that can be a cover after each
     * drag.
     */
    private fun getphotodata() {
        photoadapter = EnterPVAdapter(this, photolist, true)
        findViewById<RecyclerView>(R.id.itemphoto_rv).layoutManager = object : GridLayoutManager(
            this@ItemHomeActivity, 3
        ) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.itemphoto_rv).addItemDecoration(
            GridSpaceItemDecoration(
                3, 20, 0
            )
        )
        findViewById<RecyclerView>(R.id.itemphoto_rv).adapter = photoadapter

        val mCallback: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags: Int
                val swipeFlags: Int
                dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                } else {
                    0
                }
                swipeFlags = 0
                return makeMovementFlags(dragFlags, swipeFlags)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = source.adapterPosition
                val toPosition = target.adapterPosition
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(photolist, i, i + 1)
                    }
                } else {
                    var i = fromPosition
                    while (i >= toPosition + 1) {
                        Collections.swap(photolist, i, i - 1)
                        i--
                    }
                }

                photoadapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
                    val itemView = viewHolder.itemView
                    ViewCompat.animate(itemView).setDuration(150).scaleX(1.2f).scaleY(1.2f).start()
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            // When a drag ends at position 0 or 1, the old cover label is cleared and moved to
            // item 0 if it is a local image or a server cover (file_type 1). Otherwise it moves to
            // item 1 when there is one, so a video dragged to the front passes the cover to the
            // next item.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                val itemView = viewHolder.itemView
                ViewCompat.animate(itemView).setDuration(150).scaleX(1.0f).scaleY(1.0f).start()

                val pos = viewHolder.adapterPosition
                if (pos == 0 || pos == 1) {
                    for (k in photolist.indices) {
                        if (photolist[k].label == "封面") {
                            photolist[k].label = "请选择"
                            break
                        }
                    }
                    if (!TextUtils.isEmpty(photolist[0].compressPath) ||
                        photolist[0].file_type == 1
                    ) {
                        photolist[0].label = "封面"
                    } else {
                        if ((TextUtils.isEmpty(photolist[0].compressPath) ||
                                    photolist[0].file_type == 3) && photolist.size > 1
                        ) {
                            photolist[1].label = "封面"
                        }
                    }
                }
                photoadapter?.notifyDataSetChanged()
            }
        }
        val itemTouchHelper = ItemTouchHelper(mCallback)
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.itemphoto_rv))
        //增加删除图片的回调
        photoadapter?.setAddPhoot(object : EnterPVAdapter.getAddphoto {
            override fun botcheack(pos: Int) {
                showlable(listlable, pos, "房间")
            }

            // A local image is also removed from listphoto, so the next picker run no longer
            // preselects it. Any entry with no local path, or of file_type 3, takes the other
            // branch, which clears the video state. Either way the tile is then removed.
            override fun detele(pos: Int) {
                if (!TextUtils.isEmpty(photolist[pos].compressPath)
                    && photolist[pos].file_type != 3
                ) {
                    for (k in listphoto.indices) {
                        if (listphoto[k].compressPath == photolist[pos].compressPath) {
                            listphoto.removeAt(k)
                            break
                        }
                    }
                    lagernum = 0
                    if (TextUtils.isEmpty(photolist[pos].compressPath)) {
                        for (index in photolist.indices) {
                            if (TextUtils.isEmpty(photolist[index].compressPath)) {
                                lagernum++
                            }
                        }
                        addphotonum = 20 - lagernum
                    }
                } else {
                    ispushtype = false
                    listallvideo.clear()
                }
                photolist.removeAt(pos)
                photoadapter?.notifyDataSetChanged()
            }

            // A non-empty path marks a freshly picked video, which PictureSelector plays locally;
            // a server video opens PlayVideoActivity with its URL. Images open SpinImageActivity
            // with the same spintype values as the shared grid, plus an upnumber flag and no
            // transition animation.
            override fun itemclick(pos: Int) {
                if (!TextUtils.isEmpty(photolist[pos].path)) {
                    PictureSelector.create(this@ItemHomeActivity)
                        .externalPictureVideo(photolist[pos].path)
                } else {
                    if (photolist[pos].file_type == 3) {
                        val intent = Intent(this@ItemHomeActivity, PlayVideoActivity::class.java)
                        intent.putExtra("videourl", photolist[pos].file_url)
                        startActivity(intent)
                    } else {
                        spinitem = pos
                        val intent = Intent(this@ItemHomeActivity, SpinImageActivity::class.java)
                        if (photolist[pos].imgbitmap != null) {
                            intent.putExtra("spintype", 1)
                            EventBus.getDefault().postSticky(
                                MessageWrap.getInstance(photolist[pos].imgbitmap, 100)
                            )
                        } else {
                            if (TextUtils.isEmpty(photolist[pos].compressPath)) {
                                intent.putExtra("spintype", 2)
                                intent.putExtra("imgurl", photolist[pos].file_url)
                            } else {
                                intent.putExtra("spintype", 3)
                                intent.putExtra("imgpath", photolist[pos].compressPath)
                            }

                        }
                        intent.putExtra("upnumber", true)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                    }
                }
            }
        })

    }

    /**
     * Each branch compares the clicked view with a fresh findViewById lookup, so the order of the
     * branches does not matter.
     */
    override fun onClick(v: View) {
        if (v == findViewById<LinearLayout>(R.id.bigback)) {
            finish()
        } else if (v == findViewById<TextView>(R.id.wh_close)) {
            hideSoftInput()
            findViewById<EditText>(R.id.enter_whpeople).clearFocus()
        } else if (v == findViewById<RelativeLayout>(R.id.item_homeuplayout)) {
            settitle(
                findViewById<TextView>(R.id.item_homeuptv),
                "房间朝向", homeuplist, ""
            )
        } else if (v == findViewById<RelativeLayout>(R.id.item_paytypelayout)) {
            showpaytype()
        } else if (v == findViewById<TextView>(R.id.item_addphoto)) {
            // Adding room media needs the storage permission. With a video already present only
            // images may be added (request 3000); otherwise a reused VideoDialogFragment offers
            // images or a video (request 5000), and its callback is attached again on every click.
            if (Utils.getpermissone(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (ispushtype) {
                    pickFromFile(listphoto, 3000, addphotonum)
                } else {
                    val fragmentManager: FragmentManager = supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    if (dialogFragment == null) {
                        dialogFragment = VideoDialogFragment()
                        dialogFragment!!.show(transaction, "xv")
                    } else {
                        dialogFragment!!.show(transaction, "xv")
                    }
                    dialogFragment!!.setsuccess(object : VideoDialogFragment.getsuccess {
                        override fun onphoto() {
                            pickFromFile(listphoto, 3000, addphotonum)
                        }

                        override fun onvideo() {
                            if (Utils.getpermissone(
                                    this@ItemHomeActivity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                gopickvideo(5000)
                            }
                        }

                    })
                }
            }

        } else if (v == findViewById<TextView>(R.id.big_addphoto)) {
            pickFromFile(listphotobig, 4000, addphotonumbig)
        } else if (v == findViewById<TextView>(R.id.item_manage)) {
            // Request codes 1000 and 2000 return edited lists under the "locallist" extra, which
            // onActivityResult copies back into locallist and marklist.
            startActivityForResult(
                Intent(this@ItemHomeActivity, HomeLocalActivity::class.java)
                    .putExtra("locallist", locallist as Serializable), 1000
            )
        } else if (v == findViewById<TextView>(R.id.item_remark)) {
            startActivityForResult(
                Intent(this@ItemHomeActivity, HomeMarkActivity::class.java)
                    .putExtra("locallist", marklist as Serializable), 2000
            )
        } else if (v == findViewById<ImageView>(R.id.item_smiltip)) {
            // The tip popup is inflated once and reused; ColorDrawable(0) gives it a transparent
            // background, and showAsDropDown places it 10 px below the icon.
            if (window4 == null) {
                val view = LayoutInflater.from(this).inflate(
                    R.layout.tips_pop_layout, null, false
                )
                view.measure(0, 0)
                window4 = PopupWindow(
                    view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                window4?.isOutsideTouchable = true
                window4?.isTouchable = true
                window4?.isFocusable = true
                window4?.setBackgroundDrawable(ColorDrawable(0))
                window4?.animationStyle = R.style.pop_anim
                window4?.showAsDropDown(findViewById<ImageView>(R.id.item_smiltip), 0, 10)
            } else {
                window4?.showAsDropDown(findViewById<ImageView>(R.id.item_smiltip), 0, 10)
            }
        } else if (v == findViewById<TextView>(R.id.item_success)) {
            // Room submit: read the inputs, join the checked ids and names, validate, build the
            // label string, then start the upload chain.
            homemoney = findViewById<EditText>(R.id.item_money).text.toString()
            dingmoney = findViewById<EditText>(R.id.item_dingmoney).text.toString()
            homesize = findViewById<EditText>(R.id.item_homesize).text.toString()
            homeremark = findViewById<EditText>(R.id.item_message).text.toString()
            hometype = ""
            // Builds a comma-joined id list and cuts the trailing comma at the last index; checked
            // ids 3 and 7 give "3,7,", then "3,7". With nothing checked the result stays empty.
            for (i in typelist.indices) {

                if (typelist[i].ischeck) {
                    hometype = hometype + typelist[i].id + ","
                }
                if (i == typelist.size - 1 && !TextUtils.isEmpty(hometype))
                    hometype = hometype.substring(0, hometype.length - 1)

            }
            homelocal = ""
            for (i in locallist.indices) {
                if (locallist[i].ischeck) {
                    homelocal = homelocal + locallist[i].name + ","
                }
                if (i == locallist.size - 1 && !TextUtils.isEmpty(homelocal)) {
                    homelocal = homelocal.substring(0, homelocal.length - 1)
                }
            }
            // Checks run in order: rent, deposit, area, then payment cycle; only the first missing
            // item is reported.
            if (TextUtils.isEmpty(homemoney)) {
                showToast("房源租金未填写")
            } else if (TextUtils.isEmpty(dingmoney)) {
                showToast("房源定金未填写")
            } else if (TextUtils.isEmpty(homesize)) {
                showToast("房源面积未填写")
            } else if (paysize == 0 || yasize == 0) {
                showToast("请选择付款方式")
            } else {

                pzphoto = ""
                pzsubstring = ""
                photonumber = 0
                homelabel = ""
                // Builds one slot per photo in list order, so positions match the file ids sent.
                // Cover, video and placeholder labels become empty slots; labels cover, A,
                // placeholder give ",A,," and then ",A,".
                for (i in photolist.indices) {
                    if (photolist[i].label == "视频" || photolist[i].label == "封面" || photolist[i].label == "请选择") {
                        homelabel = homelabel + ","
                    } else {
                        homelabel = homelabel + photolist[i].label + ","
                    }
                    if (i == (photolist.size - 1)) {
                        homelabel = homelabel.substring(0, homelabel.length - 1)
                    }

                }
                if (dialog == null) {
                    dialog = LoadProgressDialog(this@ItemHomeActivity, "提交中...")
                    dialog!!.show()
                } else {
                    dialog!!.setMessage("提交中...")
                    dialog!!.show()
                }
                // With a video, upload it first, and infourl continues with the images; otherwise
                // upload the images, or send the update straight away when there are none.
                if (listallvideo.size > 0 && ispushtype) {
                    getpushvideo()
                } else {
                    if (photolist.size > 0) {
                        getpushpz(photolist, false)
                    } else {
                        pushhome(false)
                    }
                }
            }

        } else if (v == findViewById<TextView>(R.id.item_othertv)) {
            val sizes = HiddenAnimUtils.unDisplayViewSize(
                findViewById<RelativeLayout>(R.id.item_otherlayout)
            )
            HiddenAnimUtils.newInstance(
                this, findViewById<RelativeLayout>(R.id.item_otherlayout),
                findViewById<TextView>(R.id.item_othertv), sizes[1], false
            ).toggle()
        } else if (v == findViewById<TextView>(R.id.big_success)) {
            // Shared-area submit resets the same upload state as the room submit, because both
            // chains write pzphoto, pzsubstring and photonumber.
            pzphoto = ""
            pzsubstring = ""
            photonumber = 0
            hometypebig = ""
            homelabelbig = ""
            for (i in typelistbig.indices) {
                if (typelistbig[i].ischeck) {
                    hometypebig = hometypebig + typelistbig[i].id + ","
                }
                if (i == typelistbig.size - 1 && !TextUtils.isEmpty(hometypebig))
                    hometypebig = hometypebig.substring(0, hometypebig.length - 1)
            }
            // Only the placeholder becomes an empty slot here; labels X and "请选择" give "X,," and
            // then "X,".
            for (k in photolistbig.indices) {
                if (photolistbig[k].label == "请选择") {
                    homelabelbig = homelabelbig + ","
                } else {
                    homelabelbig = homelabelbig + photolistbig[k].label + ","
                }
                if (k == (photolistbig.size - 1)) {
                    homelabelbig = homelabelbig.substring(0, homelabelbig.length - 1)
                }
            }
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.enter_whpeople).text.toString())) {
                mannameid = ""
            }
            if (dialog == null) {
                dialog = LoadProgressDialog(this@ItemHomeActivity, "提交中...")
                dialog!!.show()
            } else {
                dialog!!.show()
            }

            if (photolistbig.size > 0) {
                getpushpz(photolistbig, true)
            } else {
                pushhome(true)
            }


        } else if (v == findViewById<TextView>(R.id.big_righttitle)) {
            // Offers the single delete option; the choice is handled by a DeleteHomeListener bound
            // to this activity.
            showDiaLog("操作", listitemdialog)
        }
    }

    private fun getpushvideo() {
        videopath = listallvideo[0].path
        if (videopath.contains("content://")) {
            videopath =
                ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(videopath), this)//把本地的视频uri转成path文件路径
        }
        AliyunUploadFile(object : AliyunUploadFile.AliyunUploadView {
            override fun UploadSuccess(url: String) {
                dialog?.setMessage("上传完成,请稍后...")
                if (!TextUtils.isEmpty(url)) {
                    infourl(url.substring(url.indexOf("/public")))
                }
            }

            override fun Uploaddefeated(error: String) {
                showToast("上传视频失败")
                dialog?.dismiss()
            }

            override fun Uploaddetime(loading: String) {
                dialog?.setMessage(loading)
            }

        }).UploadFile(this, videopath)


    }

    /**
     * Turns the uploaded video path into an id through RequestUtils.infourl. That id starts
     * pzphoto, so the video id always comes before the image ids; with no room files the trailing
     * comma is cut and the room update is sent at once.
     */
    fun infourl(urlpath: String) {
        RequestUtils.infourl(this, object : BaseObserver<String>() {
            override fun onSuccess(result: String?) {
                this@ItemHomeActivity.pzphoto = result + ","
                if (this@ItemHomeActivity.photolist.size > 0) {
                    getpushpz(this@ItemHomeActivity.photolist, false)
                } else {
                    this@ItemHomeActivity.pzsubstring =
                        this@ItemHomeActivity.pzphoto.substring(0, this@ItemHomeActivity.pzphoto.length - 1)
                    pushhome(false)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast("获取视频id失败")
                dialog?.dismiss()
            }
        }, urlpath)

    }

    /**
     * Opens the video picker for one video, allowing camera recording up to 30 seconds, with the
     * current listallvideo preselected; the result arrives under the given request code.
     */
    private fun gopickvideo(code: Int) {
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

    /**
     * Shows a list dialog with the given title and options; the selection goes to
     * DeleteHomeListener.
     */
    fun showDiaLog(title: String, liststring: List<String>) {
        val dialogFragment = LeaseMoreDialogFragment(title, liststring, true)
        dialogFragment.show(supportFragmentManager, "moreFragment")
        dialogFragment.getPassWord(DeleteHomeListener(this))
    }

    /**
     * 删除房源的api
     */

    fun delhome() {
        // Deletes by mastid; on success it returns RESULT_OK and closes the screen, and on failure
        // it shows the server message and stays open.
        RequestUtils.splithomedel(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any?) {
                showToast("删除成功")
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        }, mastid)
    }


    private fun showtime() {
        val pvtime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                val time = formatter.format(date)
                val getuptime = time.split("-").toTypedArray()
                selectedDate?.set(
                    getuptime[0].toInt(),
                    getuptime[1].toInt() - 1,
                    getuptime[2].toInt()
                )
                findViewById<TextView>(R.id.item_time).text = time
                overtime = time

            }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText("委托到期时间")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setDate(selectedDate)
            .setLineSpacingMultiplier(2f)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setRangDate(startDate, endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FA8614"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false).build()
        pvtime.show()

    }


    /**
     * Handles imglist[photonumber] and calls itself from the callback for the next index, so
     * requests run one at a time and ids are appended in list order. An edited bitmap is written
     * to a JPEG file and uploaded; an entry with no local path reuses its existing id without a
     * request; a local path is uploaded as is. For example, server id 11 then a local upload
     * returning 42 gives "11,42,", which is cut to "11,42" before pushhome. Callers must reset
     * photonumber and pass a non-empty list.
     */
    private fun getpushpz(imglist: List<FullHomeBean.FilesListBean>, isone: Boolean) {
        //判断文件类型
        if (imglist[photonumber].imgbitmap != null) {

            // The bitmap is written at JPEG quality 100 to one fixed file under external storage,
            // which each edited image overwrites before it is uploaded.
            val sdCardDir = Environment.getExternalStorageDirectory()
            val fileName = sdCardDir.path + "/示例应用"
            val file = File(fileName)
            val pzmoney = imglist[photonumber].imgbitmap
            try {
                val fos: OutputStream = FileOutputStream(file)
                val bos = BufferedOutputStream(fos)
                pzmoney.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                bos.flush()
                bos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean?) {
                    pzphoto = pzphoto + result?.id + ","
                    photonumber++
                    if (photonumber < imglist.size) {
                        getpushpz(imglist, isone)
                    } else {
                        pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                        pushhome(isone)
                    }
                }

                // A failed upload stops the chain and closes the dialog; the next submit starts
                // again from index 0.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    if (dialog != null) {
                        dialog!!.dismiss()
                    }
                    showToast(errorMsg)
                }
            })
        } else {
            if (TextUtils.isEmpty(imglist[photonumber].compressPath)) {
                pzphoto = pzphoto + imglist[photonumber].id + ","
                photonumber++
                if (photonumber < imglist.size) {
                    getpushpz(imglist, isone)
                } else {
                    pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                    pushhome(isone)
                }
            } else {

                val fileString = if (imglist[photonumber].compressPath.contains("content://")) {
                    val path = Uri.parse(imglist[photonumber].compressPath)
                    ImgUtil.getFilePathByUri_BELOWAPI11(path, this)//把本地的uri转成path文件路径
                } else {
                    imglist[photonumber].compressPath
                }

                val file: File = File(fileString)
                RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
                    override fun onSuccess(result: ImageBean?) {
                        pzphoto = pzphoto + result?.id + ","
                        photonumber++
                        if (photonumber < imglist.size) {
                            getpushpz(imglist, isone)
                        } else {
                            pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                            pushhome(isone)
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        if (dialog != null) {
                            dialog!!.dismiss()
                        }
                        showToast(errorMsg)
                    }
                })
            }


        }

    }

    /**
     * isone true sends the shared-area fields keyed by mastid and, on success, toggles the shared
     * section; false sends the room fields keyed by homeid and closes with RESULT_OK. Both send
     * pzsubstring as the file id list, so the upload chain must finish first.
     */
    fun pushhome(isone: Boolean) {
        if (isone) {
            RequestUtils.splithomeupdata(
                this, object : BaseObserver<Any>() {
                    override fun onSuccess(result: Any?) {
                        showToast("公区配置保存成功")
                        dialog?.dismiss()
                        val sizes = HiddenAnimUtils.unDisplayViewSize(
                            findViewById<RelativeLayout>(R.id.item_otherlayout)
                        )
                        HiddenAnimUtils.newInstance(
                            this@ItemHomeActivity, findViewById<RelativeLayout>(R.id.item_otherlayout),
                            findViewById<TextView>(R.id.item_othertv), sizes[1], false
                        ).toggle()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        dialog?.dismiss()
                    }

                },
                mastid, pzsubstring, hometypebig, overtime, mannameid, homelabelbig,
                findViewById<EditText>(R.id.jjr_message).text.toString()
            )
        } else {
            RequestUtils.splithomecopy(
                this, object : MyObserver<Any>(this) {
                    override fun onSuccess(result: Any?) {
                        showToast("修改成功")
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        dialog?.dismiss()
                    }
                }, homeid, homemoney, dingmoney, yasize, paysize, homesize, upnumber,
                homelocal, hometype, homeremark, pzsubstring,
                findViewById<EditText>(R.id.enter_title).text.toString(),
                homelabel,
                findViewById<EditText>(R.id.jjr_message).text.toString()
            )
        }

    }

    /**
     * Each loader passes an observer bound to this activity to RequestUtils.
     */
    fun gethomeremark() {
        RequestUtils.gethomeremark(this, HomeRemarkObserver(this))
    }

    fun gethomelocal() {
        RequestUtils.gethomelocal(this, HomeLocalObserver(this))
    }

    fun gethometype() {
        RequestUtils.getsplithometype(this, HomeTypeObserver(this))
    }

    /**
     * Opens the multi-image picker with at most maxnum picks, the given list preselected, and
     * compressed copies saved under Const.getImgPath(); results come back under code.
     */
    private fun pickFromFile(listner: List<LocalMedia>, code: Int, maxnum: Int) {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageSpanCount(4)
            .maxSelectNum(maxnum)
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
            .compressSavePath(Const.getImgPath())//压缩图片保存地址
            .freeStyleCropEnabled(true)
            .showCropGrid(true)
            .forResult(code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returns the full selection, not only new items, because it opens preselected;
        // so every local entry is removed from photolist before the whole result is added again,
        // and server entries and the video entry stay.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 3000) {
            listphoto.clear()
            val cc: MutableIterator<FullHomeBean.FilesListBean> = photolist.iterator()
            while (cc.hasNext()) {
                val userWorks = cc.next()
                if (!TextUtils.isEmpty(userWorks.compressPath)) {
                    cc.remove()
                }
            }
            val list: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            listphoto.addAll(list)

            // After the removal, cover is true only if a server cover remains; otherwise the first
            // new image gets the cover label and the rest get the placeholder.
            var cover = false
            for (k in photolist.indices) {
                if (photolist[k].file_type == 1 || !TextUtils.isEmpty(photolist[k].compressPath)) {
                    cover = true
                    break
                }
            }
            for (kk in list.indices) {
                if (kk == 0 && !cover) {
                    photolist.add(
                        FullHomeBean.FilesListBean(
                            list[kk].compressPath, "",
                            "封面"
                        )
                    )
                } else {
                    photolist.add(
                        FullHomeBean.FilesListBean(
                            list[kk].compressPath, "", "请选择"
                        )
                    )
                }

            }
            photoadapter?.notifyDataSetChanged()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            locallist.clear()
            locallist.addAll(data?.getSerializableExtra("locallist") as MutableList<PoltNameBean>)
            localadapter?.notifyDataSetChanged()

        } else if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            marklist.clear()
            marklist.addAll(data?.getSerializableExtra("locallist") as MutableList<RemarkBean>)
            markadapter?.notifyDataSetChanged()
        } else if (resultCode == Activity.RESULT_OK && data != null && requestCode == 4000) {
            listphotobig.clear()
            val cc: MutableIterator<FullHomeBean.FilesListBean> = photolistbig.iterator()
            while (cc.hasNext()) {
                val userWorks = cc.next()
                if (!TextUtils.isEmpty(userWorks.compressPath)) {
                    cc.remove()
                }
            }
            val list: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            listphotobig.addAll(list)
            for (k in list.indices) {
                photolistbig.add(
                    FullHomeBean.FilesListBean(
                        list[k].compressPath, "",
                        "请选择"
                    )
                )

            }
            photoadapterbig?.notifyDataSetChanged()
            val sizes = HiddenAnimUtils.unDisplayViewSize(findViewById<RelativeLayout>(R.id.item_otherlayout))
            HiddenAnimUtils.newInstance(
                this, findViewById<RelativeLayout>(R.id.item_otherlayout), findViewById<TextView>(R.id.item_othertv),
                sizes[1], true
            ).toggle()
        } else if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
            // One video entry is added with the picked path in the second argument; the path is
            // what itemclick checks to play it locally.
            ispushtype = true
            listallvideo.clear()
            val list: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            listallvideo.addAll(list)
            photolist.add(
                FullHomeBean.FilesListBean(
                    "", list[0].path, "视频"
                )
            )
            photoadapter?.notifyDataSetChanged()
        }

    }

    /**
     * Index of the tile last opened in SpinImageActivity, for the room list and the shared list;
     * onGetMessage writes the returned bitmap there.
     */
    var spinitem = 0
    var spinitembig = 0

    //使用EventBus封装类传递数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(message: MessageWrap) {
        if (message.number == 10) {
            photolist[spinitem].imgbitmap = message.message
            photoadapter?.notifyDataSetChanged()
        } else {
            photolistbig[spinitembig].imgbitmap = message.message
            photoadapterbig?.notifyDataSetChanged()
        }

    }

    /**
     * A new view is inflated on every call, but only the first one is used, because the wheels and
     * buttons are kept in fields and the popup is reused. The click listeners are attached again
     * on each show.
     */
    private fun showpaytype() {
        val view = LayoutInflater.from(
            this@ItemHomeActivity
        ).inflate(R.layout.cashpledge_layout, null, false)
        if (window2 == null) {
            canceltv = view.findViewById(R.id.cash_cancel_tv)
            successtv = view.findViewById(R.id.cash_ok_tv)
            wheelview4 = view.findViewById(R.id.wheelview)
            wheelview5 = view.findViewById(R.id.wheelview2)
            wheelview4?.setCyclic(false)
            wheelview5?.setCyclic(false)
            wheelview4?.setAdapter(ArrayWheelAdapter(cashlist))
            wheelview5?.setAdapter(ArrayWheelAdapter(cashlist))
            val display =
                windowManager.defaultDisplay
            val hight = display.height / 3
            window2 = PopupWindow(
                view, ViewGroup.LayoutParams.MATCH_PARENT, hight,
                true
            )
            window2?.isOutsideTouchable = false
            window2?.isTouchable = true
            window2?.isFocusable = true
            window2?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window2?.animationStyle = R.style.mypopwindow_anim_style
            window2?.showAtLocation(findViewById<LinearLayout>(R.id.item_homelayout), Gravity.BOTTOM, 0, 0)
        } else {
            window2?.showAtLocation(findViewById<LinearLayout>(R.id.item_homelayout), Gravity.BOTTOM, 0, 0)

        }

        // Dims the screen while the popup is open; the dismiss listener restores full opacity.
        light(0.8f)
        canceltv?.setOnClickListener { window2?.dismiss() }
        successtv?.setOnClickListener {
            window2?.dismiss()
            // Wheel positions start at 0, so position 2 stores and shows 3 for both deposit and
            // payment months.
            val num4 =
                wheelview4?.currentItem
            val num5 =
                wheelview5?.currentItem
            if (num4 != null) {
                findViewById<TextView>(R.id.item_pledgenum).text = (num4 + 1).toString()
                yasize = num4 + 1
            }
            if (num5 != null) {
                findViewById<TextView>(R.id.item_paynum).text = (num5 + 1).toString()
                paysize = num5 + 1
            }

        }
        window2?.setOnDismissListener { light(1f) }
    }

    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND; 0.8 dims the screen and 1
     * restores it.
     */
    fun light(t: Float) {
        val attributes = window.attributes
        attributes.alpha = t
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = attributes

    }

    /**
     * Shows a one-column picker over listner, writes the chosen text into view and stores the
     * chosen index in upnumber; here it serves only the direction field, so picking "南" stores 1.
     */
    private fun settitle(
        view: TextView, str: String,
        listner: List<String>, lable: String
    ) {
        val optionsPickerView =
            OptionsPickerBuilder(
                this,
                OnOptionsSelectListener { options1, _, _, _ ->
                    view.text = listner[options1]
                    upnumber = options1
                }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(str)
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2f)
                .setLabels(lable, null, null)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .setOutSideCancelable(true)
                .isRestoreItem(true).build<Any>()
        optionsPickerView.setPicker(listner)
        optionsPickerView.show()
    }
}
