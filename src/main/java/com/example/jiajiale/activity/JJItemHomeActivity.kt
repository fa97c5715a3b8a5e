/*
 * Edits one listing: it loads the house detail for the homeid extra, fills the room form and a
 * collapsible shared-area panel, and lets the user reorder, label, edit, add and delete media in
 * two grids, photolist for the room and photolistbig for the shared area. Entries with an empty
 * compressPath come from the server's files_list (or are the picked video entry), entries with a
 * compressPath are local picks, and a non-null imgbitmap marks an image edited in
 * SpinImageActivity and sent back through EventBus. Submitting either section resets pzphoto,
 * pzsubstring and photonumber, then getpushpz walks the chosen list one file per request,
 * collecting ids in grid order, and pushhome sends them with the form values. For the room section
 * a newly picked video is uploaded first through getpushvideo and infourl, so its id leads
 * pzphoto. Both sections share those upload fields and the single LoadProgressDialog.
 */
package com.example.jiajiale.activity

import android.Manifest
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
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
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
import java.io.Serializable
import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every listener registered in initView points at this activity, so all taps land in onClick,
 * which tells the views apart by comparing the clicked view with the ones found by id.
 */
class JJItemHomeActivity : BaseSerchActivity(), View.OnClickListener {
    var wheelview4: WheelView? = null
    var wheelview5: WheelView? = null
    var canceltv: TextView? = null
    var successtv: TextView? = null
    /**
     * Filled in initView with ten orientation strings; the index chosen from it in settitle
     * becomes upnumber, so the order of these entries is the order of the direction codes sent on
     * submit.
     */
    var homeuplist: MutableList<String> = ArrayList()
    /**
     * Holds "1" to "12" for both payment wheels; wheel position p stands for the count p + 1, e.g.
     * position 0 means 1.
     */
    var cashlist: MutableList<String> = ArrayList()//压押金额集合
    var markadapter: HomeMarkAdapter? = null//房源备注
    var window4: PopupWindow? = null
    var localadapter: HomeLocalAdapter? = null//房源管理
    var typeadapter: HomeLocalAdapter? = null//房源管理
    var typeadapterbig: HomeLocalAdapter? = null
    var dialog: LoadProgressDialog? = null
    /**
     * Scratch counter used while deleting: it is recounted from zero as the number of entries
     * whose compressPath is empty, and the remaining picker slots become 20 minus that count.
     */
    var lagernum = 0//求已经选取的图片数量
    /**
     * Room grid data, in the order shown and submitted; labels here line up position by position
     * with the ids collected into pzphoto and the slots in homelabel.
     */
    var photolist: MutableList<FullHomeBean.FilesListBean> = ArrayList()
    /**
     * Shared-area grid data, handled like photolist but with no cover or video rules; its labels
     * are joined into homelabelbig.
     */
    var photolistbig: MutableList<FullHomeBean.FilesListBean> = ArrayList()
    var photoadapter: EnterPVAdapter? = null
    var photoadapterbig: EnterPVAdapter? = null
    /**
     * Maximum number of images the room picker may return: 20 minus the server files loaded for
     * the room, e.g. 7 files leave 13 slots.
     */
    var addphotonum = 20
    var addphotonumbig = 20
    /**
     * Local images from the last room pick, passed back to the picker as its preselection; rebuilt
     * from each request-3000 result and trimmed when a local entry is deleted.
     */
    var listphoto: MutableList<LocalMedia> = ArrayList()//保存的图片
    var listphotobig: MutableList<LocalMedia> = ArrayList()//保存的图片
    /**
     * Exchanged with HomeLocalActivity under request 1000; at room submit the names of checked
     * entries are joined with commas into homelocal.
     */
    var locallist: MutableList<PoltNameBean> = ArrayList()//保存的房屋描述
    var marklist: MutableList<RemarkBean> = ArrayList()
    /**
     * At room submit the ids of checked entries are joined with commas into hometype.
     */
    var typelist: MutableList<PoltNameBean> = ArrayList()
    /**
     * Full shared-area option list from gethomealltype; entries whose id appears in joint.furnis
     * start checked, and checked ids are joined into hometypebig on shared-area submit.
     */
    var typelistbig: MutableList<PoltNameBean> = ArrayList()
    var homemoney = ""
    var homeid = ""
    var dingmoney = ""
    var homesize = ""
    var homelocal = ""
    var hometype = ""
    var homeremark = ""
    /**
     * Comma-terminated list of file ids built during an upload run, e.g. "12,40,41,"; pzsubstring
     * is the same text without the final comma and is what pushhome sends.
     */
    var pzphoto = ""
    var pzsubstring = ""
    /**
     * Index of the entry getpushpz is currently handling; it only grows during a run and must be
     * reset to 0 before a new one starts.
     */
    var photonumber = 0
    /**
     * Deposit and payment counts from the server or the payment wheels; room submit refuses to
     * continue while either is still 0.
     */
    var yasize = 0
    var paysize = 0
    var window2: PopupWindow? = null
    /**
     * Orientation index sent on room submit; taken from the server's direction on load and
     * replaced by the picker position in settitle.
     */
    var upnumber = 0
    var alldata: JJDetailBean? = null
    /**
     * Created on the first add-photo tap without a video, then shown again on later taps instead
     * of building a new dialog.
     */
    var dialogFragment: VideoDialogFragment? = null
    var mastid = ""
    /**
     * Position of the room image opened in SpinImageActivity; onGetMessage writes the returned
     * bitmap to this slot, so it must be set before the viewer starts.
     */
    var spinitem = 0
    /**
     * Same as spinitem but for the shared-area grid.
     */
    var spinitembig = 0
    var overtime = ""
    var hometypebig = ""
    var landmoney = ""
    var clientmoney = ""
    /**
     * Maintainer id loaded from joint.maintainer_id and sent only with the shared-area save.
     */
    var mannameid = ""
    /**
     * Label choices offered by showlable, taken from MyApplition.imglocal in initData; a picked
     * label is applied only when it matches one of these strings.
     */
    var listlable: MutableList<String> = ArrayList()
    /**
     * Holds the picked video, at most one since gopickvideo sets maxSelectNum(1); getpushvideo
     * uploads its first element.
     */
    var listallvideo: MutableList<LocalMedia> = ArrayList();//添加的视频数据
    /**
     * Comma-joined per-image labels for the shared grid, one slot per image in grid order, with
     * the "请选择" placeholder written as an empty slot.
     */
    var homelabelbig = ""
    /**
     * Comma-joined per-image labels for the room grid; "视频", "封面" and "请选择" entries become empty
     * slots so positions still match pzphoto.
     */
    var homelabel = ""

    override fun initView() {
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
        findViewById<TextView>(R.id.wh_close).setOnClickListener(this)
        // Values "1" to "12" feed both wheels in showpaytype.
        for (i in 1..12) {
            cashlist.add(i.toString())
        }
        // Needed for onGetMessage to receive edited bitmaps; onDestroy unregisters to match.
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
        findViewById<EditText>(R.id.enter_whpeople).apply {
            // While the maintainer field has focus, the enter_whlayout panel is shown, a lookup
            // runs with the current text and jjitem_sc scrolling is turned off; losing focus, e.g.
            // through wh_close, hides the panel and turns scrolling back on.
            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    this@JJItemHomeActivity.findViewById<RelativeLayout>(R.id.enter_whlayout).apply {
                        visibility = View.VISIBLE
                    }
                    getwhname(this.text.toString())
                    this@JJItemHomeActivity.findViewById<SetScrollView>(R.id.jjitem_sc).setScroll(false)
                } else {
                    this@JJItemHomeActivity.findViewById<RelativeLayout>(R.id.enter_whlayout).apply {
                        visibility = View.GONE
                    }
                    this@JJItemHomeActivity.findViewById<SetScrollView>(R.id.jjitem_sc).setScroll(true)
                }
            }
            // Each text change, including the setText done when the detail loads, starts its own
            // whhomename request with the whole current text.
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    getwhname(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    var namelist: MutableList<CityListBean> = ArrayList()
    var nameadapter: HomeAddressAdapter? = null

    fun getwhname(serchname: String) {
        // The request's result is handled by HomeWhNameObserver, which gets this activity to work
        // on.
        RequestUtils.whhomename(this, HomeWhNameObserver(this@JJItemHomeActivity), serchname)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        // getStringExtra gives null when the extra is missing, and Kotlin's toString on null gives
        // the text "null", so homeid and mastid are never null.
        homeid = intent?.getStringExtra("homeid").toString()
        mastid = intent?.getStringExtra("homemasth").toString()
        listlable = MyApplition.imglocal
        gethomedata()
    }

    var ispushtype = false
    /**
     * Loads the house detail and drives the whole screen set-up; on failure it shows the message
     * and closes the activity, so nothing else runs without a detail.
     */
    fun gethomedata() {
        RequestUtils.jjhousedetails(this, object : MyObserver<JJDetailBean>(this) {
            override fun onSuccess(result: JJDetailBean?) {
                result?.let {
                    // alldata is set before gethomealltype starts, because that request's callback
                    // reads alldata.joint.furnis to pre-check options.
                    alldata = it
                    findViewById<TextView>(R.id.bigsmil_title).text = it.house_info_all
                    findViewById<TextView>(R.id.item_putv).text = it.joint?.branch?.name
                    // E.g. bedroom 2, living_room 1, toilet 1 shows "2室1厅1卫".
                    findViewById<TextView>(R.id.item_homesezi)?.text = "${it.joint?.bedroom}室${it.joint?.living_room}厅${it.joint?.toilet}卫"
                    findViewById<TextView>(R.id.item_homeheight).text = "${it.joint?.in_floor}/${it.joint?.max_floor}"
                    findViewById<TextView>(R.id.item_homeover).text = "${it.joint?.built_up}㎡"
                    // Only an elevator value of exactly 0 shows "无"; any other value, including a
                    // missing joint, shows "有".
                    if (it.joint?.elevator == 0) {
                        findViewById<TextView>(R.id.item_elevtv).text = "无"
                    } else {
                        findViewById<TextView>(R.id.item_elevtv).text = "有"
                    }
                    findViewById<EditText>(R.id.jjr_message).setText(it.roomnotes)
                    // Fetches the shared-area option list in parallel with the rest of this
                    // set-up; its grid is built in its own callback.
                    gethomealltype()
                    if (alldata?.joint?.files_list != null) {
                        alldata?.let {
                            if (it.joint?.files_list != null) {
                                photolistbig.addAll(it.joint?.files_list!!)
                            }
                        }
                        // Remaining shared-area picker slots, e.g. 5 server files leave 15.
                        addphotonumbig = 20 - (alldata?.joint?.files_list?.size)!!
                    }
                    // Unlabeled entries get the "请选择" placeholder, which the label join later
                    // turns into an empty slot.
                    if (photolistbig.size > 0) {
                        for (i in 0 until photolistbig.size) {
                            if (TextUtils.isEmpty(photolistbig[i].label)) {
                                photolistbig[i].label = "请选择"
                            }
                        }
                    }
                    getphotodatabig()
                    // Fees are shown multiplied by 100 and cut to an integer, e.g. lfee 0.5 shows
                    // "50"; big_success divides by 100 again before sending.
                    findViewById<EditText>(R.id.enter_landed).setText((it.joint?.lfee?.times(100))!!.toInt().toString())
                    findViewById<EditText>(R.id.enter_cliented).setText((it.joint?.ufee?.times(100))!!.toInt().toString())
                    findViewById<EditText>(R.id.enter_whpeople).setText(it.joint?.maintainer)
                    mannameid = it.joint?.maintainer_id.toString()
                    // A zero price, deposit or area leaves its field empty so the required-field
                    // checks on submit still catch it.
                    if (it.price != 0) {
                        findViewById<EditText>(R.id.item_money).setText(it.price.toString())
                    }
                    if (it.deposit != 0) {
                        findViewById<EditText>(R.id.item_dingmoney).setText(it.deposit.toString())
                    }
                    // Deposit and payment counts are loaded together only when mortgage is
                    // non-zero; otherwise both stay 0 and submit asks for a payment type.
                    if (it.mortgage != 0) {
                        findViewById<TextView>(R.id.item_pledgenum).text = it.mortgage.toString()
                        findViewById<TextView>(R.id.item_paynum).text = it.payfor_once.toString()
                        yasize = it.mortgage!!
                        paysize = it.payfor_once!!
                    }
                    findViewById<EditText>(R.id.enter_title).setText(it.title)
                    if (it.built_up!!.toInt() != 0) {
                        findViewById<EditText>(R.id.item_homesize).setText(it.built_up.toString())
                    }
                    // The label comes from Utils.getdirection while upnumber keeps the raw code,
                    // so the code is sent back unchanged unless the user picks again.
                    if (it.direction != null) {
                        findViewById<TextView>(R.id.item_homeuptv).text =
                            it.direction?.let { it1 -> Utils.getdirection(it1) }
                        upnumber = it.direction!!
                    }
                    findViewById<EditText>(R.id.item_message).setText(it.remark)
                    if (it.files_list != null) {
                        it.files_list?.let { it1 -> photolist.addAll(it1) }
                        // Remaining room picker slots, 20 minus the server files, e.g. 4 files
                        // leave 16.
                        addphotonum = 20 - (it.files_list?.size)!!
                    }
                    // The first file_type 1 entry is labeled "封面" and the first file_type 3 entry
                    // "视频", which also sets ispushtype; the placeholder pass runs last so it does
                    // not overwrite those two labels.
                    if (photolist.size > 0) {
                        for (i in 0 until photolist.size) {
                            if (photolist[i].file_type == 1) {
                                photolist[i].label = "封面"
                                break
                            }
                        }
                        for (i in 0 until photolist.size) {
                            if (photolist[i].file_type == 3) {
                                photolist[i].label = "视频"
                                ispushtype = true
                                break
                            }
                        }
                        for (i in 0 until photolist.size) {
                            if (TextUtils.isEmpty(photolist[i].label)) {
                                photolist[i].label = "请选择"
                            }
                        }
                    }
                    // Builds the room grid before the three lists below are requested, so the grid
                    // exists before any of their callbacks run.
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
     * Fetches all shared-area options; for each id in the comma-separated joint.furnis, e.g.
     * "3,7", the options with id 3 and 7 start checked. An empty result builds no grid, and a
     * failure only shows a toast.
     */
    fun gethomealltype() {
        RequestUtils.gethomesdeploy(this, object : BaseObserver<List<PoltNameBean>>() {
            override fun onSuccess(result: List<PoltNameBean>?) {
                if (result != null && result.isNotEmpty()) {
                    typelistbig.addAll(result)
                    if (!TextUtils.isEmpty(alldata?.joint?.furnis)) {
                        val split = alldata?.joint?.furnis?.split(",")
                        for (i in 0 until split?.size!!) {
                            for (j in 0 until typelistbig.size) {
                                if (split[i] == typelistbig[j].id.toString()) {
                                    typelistbig[j].ischeck = true
                                }
                            }
                        }
                    }
                    settype()
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast("获取公区配置出错")
            }

        })
    }

    /**
     * Shows typelistbig in a four-column grid that does not scroll by itself; each tap flips the
     * ischeck flag of the tapped option and redraws the grid.
     */
    fun settype() {
        typeadapterbig = HomeLocalAdapter(this, typelistbig)
        findViewById<RecyclerView>(R.id.big_hometyperv)?.layoutManager =
            object : GridLayoutManager(this, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        findViewById<RecyclerView>(R.id.big_hometyperv)?.adapter = typeadapterbig
        typeadapterbig?.setItemClick(object : HomeLocalAdapter.getItemClick {
            override fun itemserch(pos: Int) {
                if (typelistbig.getOrNull(pos)?.ischeck == true) {
                    typelistbig[pos].ischeck = false
                } else {
                    typelistbig[pos].ischeck = true
                }
                typeadapterbig?.notifyDataSetChanged()
            }

        })
    }

    fun gethometype() {
        // The result is handled by JJItemHomeTypeObserver.
        RequestUtils.getsplithometype(this, JJItemHomeTypeObserver(this@JJItemHomeActivity))
    }

    /**
     * Builds the shared-area grid in three columns with spacing, adds long-press drag reordering,
     * and wires delete, open and label actions to photolistbig.
     */
    private fun getphotodatabig() {
        photoadapterbig = EnterPVAdapter(this, photolistbig, false)
        findViewById<RecyclerView>(R.id.bigphoto_rv).layoutManager =
            object : GridLayoutManager(this, 3) {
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
        val mCallBack: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            // Grid layouts may drag in all four directions, linear ones only up and down; the
            // swipe flags are 0, so items can never be swiped away.
            override fun getMovementFlags(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags: Int
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags = (ItemTouchHelper.UP
                            or ItemTouchHelper.DOWN
                            or ItemTouchHelper.LEFT
                            or ItemTouchHelper.RIGHT)
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    dragFlags = (ItemTouchHelper.UP
                            or ItemTouchHelper.DOWN)
                } else {
                    dragFlags = 0
                }
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                source: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Moves the item by swapping neighbours one step at a time so the others shift
                // instead of trading places, e.g. from 1 to 4 swaps (1,2), (2,3), (3,4) and the
                // items at 2 to 4 move to 1 to 3; moving down from 4 to 1 swaps (4,3), (3,2),
                // (2,1).
                val fromPosition = source.adapterPosition
                val toPosition = target.adapterPosition
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(
                            photolistbig, i, i + 1
                        )
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(
                            photolistbig, i, i - 1
                        )
                    }
                }
                // The list is already reordered above, so this only tells the adapter to animate
                // the move.
                photoadapterbig?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            // Enlarges the dragged cell to 1.2 while a drag is active; clearView shrinks it back
            // to 1.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder?.let {
                        ViewCompat.animate(viewHolder.itemView).setDuration(150).scaleX(1.2f)
                            .scaleY(1.2f).start()
                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(
                recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder
            ) {
                super.clearView(recyclerView, viewHolder)
                ViewCompat.animate(viewHolder.itemView).setDuration(150).scaleX(1f).scaleY(1f)
                    .start()
                // A full refresh after the drop rebinds every cell to its new position.
                photoadapterbig?.notifyDataSetChanged()
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }
        }
        ItemTouchHelper(mCallBack).attachToRecyclerView(findViewById<RecyclerView>(R.id.bigphoto_rv))
        photoadapterbig?.setAddPhoot(object : EnterPVAdapter.getAddphoto {
            // Also drops the matching local pick from listphotobig, so reopening the picker no
            // longer preselects it; when the deleted entry is a server file, addphotonumbig is
            // recomputed from the count of entries with an empty compressPath before the entry is
            // removed.
            override fun detele(pos: Int) {
                for (i in 0 until listphotobig.size) {
                    if (listphotobig[i].compressPath == photolistbig[pos].compressPath) {
                        listphotobig.removeAt(i)
                        break
                    }
                }
                lagernum = 0
                if (TextUtils.isEmpty(photolistbig[pos].compressPath)) {
                    for (i in 0 until photolistbig.size) {
                        if (TextUtils.isEmpty(photolistbig[i].compressPath)) {
                            lagernum += 1
                        }
                    }
                    addphotonumbig = 20 - lagernum
                }
                photolistbig.removeAt(pos)
                photoadapterbig?.notifyDataSetChanged()
            }

            // Opens the image viewer three ways: spintype 1 posts the edited bitmap as a sticky
            // EventBus message with number 100, spintype 2 passes the server file_url, spintype 3
            // passes the local compressPath. spinitembig records which slot an edited result
            // belongs to.
            override fun itemclick(pos: Int) {
                spinitembig = pos
                val spin = Intent(this@JJItemHomeActivity, SpinImageActivity::class.java)
                if (photolistbig[pos].imgbitmap != null) {
                    spin.putExtra("spintype", 1)
                    EventBus.getDefault()
                        .postSticky(MessageWrap.getInstance(photolistbig[pos].imgbitmap, 100))
                } else {
                    if (TextUtils.isEmpty(photolistbig[pos].compressPath)) {
                        spin.putExtra("spintype", 2)
                        spin.putExtra("imgurl", photolistbig[pos].file_url)
                    } else {
                        spin.putExtra("spintype", 3)
                        spin.putExtra("imgpath", photolistbig[pos].compressPath)
                    }
                }
                startActivity(spin)
            }

            override fun botcheack(pos: Int) {
                // The "公区" title tells showlable to write the label into photolistbig.
                showlable(listlable, pos, "公区")
            }
        })
    }

    /**
     * Opens a label chooser for position pos; the title decides the target list, "公区" for
     * photolistbig and any other text for photolist. A returned label is applied only when it
     * equals an entry of listlable, and then only that cell is redrawn.
     */
    fun showlable(lable: List<String>, pos: Int, title: String) {
        val moreDialogFragment = LeaseMoreDialogFragment("选择标签", lable, false)
        moreDialogFragment.show(supportFragmentManager, "moreFragment")
        moreDialogFragment.getPassWord(object :
            LeaseMoreDialogFragment.setPassWord {
            override fun passstr(label: String?) {
                for (i in 0 until listlable.size) {
                    if (label == listlable[i]) {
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
     * Builds the room grid like getphotodatabig, but on drop it also moves the "封面" label and its
     * click handling plays videos, on top of the shared delete, open and label actions.
     */
    private fun getphotodata() {
        photoadapter = EnterPVAdapter(this, photolist, true)
        findViewById<RecyclerView>(R.id.itemphoto_rv).layoutManager =
            object : GridLayoutManager(this, 3) {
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
        val mCallBack: ItemTouchHelper.Callback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val dragFlags: Int
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags = (ItemTouchHelper.UP
                            or ItemTouchHelper.DOWN
                            or ItemTouchHelper.LEFT
                            or ItemTouchHelper.RIGHT)
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    dragFlags = (ItemTouchHelper.UP
                            or ItemTouchHelper.DOWN)
                } else {
                    dragFlags = 0
                }
                return makeMovementFlags(dragFlags, 0)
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
                        Collections.swap(
                            photolist, i, i + 1
                        )
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(
                            photolist, i, i - 1
                        )
                    }
                }
                photoadapter?.notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder != null) {
                        ViewCompat.animate(viewHolder.itemView).setDuration(150).scaleX(1.2f)
                            .scaleY(1.2f).start()
                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ) {
                super.clearView(recyclerView, viewHolder)
                ViewCompat.animate(viewHolder.itemView).setDuration(150).scaleX(1f).scaleY(1f)
                    .start()
                // A drop at position 0 or 1 moves the cover: the current "封面" label becomes "请选择",
                // then index 0 gets the cover if it is a local pick or a server file_type 1 entry,
                // otherwise index 1 gets it when the list has more than one entry. E.g. a server
                // video at index 0 gives the cover to index 1. Drops at position 2 or later leave
                // labels unchanged.
                val pos = viewHolder.adapterPosition
                //拖到前两位判断是否是视频 是视屏判断下一条
                if (pos == 0 || pos == 1) {
                    for (i in 0 until photolist.size) {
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

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }
        }
        ItemTouchHelper(mCallBack).attachToRecyclerView(findViewById<RecyclerView>(R.id.itemphoto_rv))
        photoadapter?.setAddPhoot(object : EnterPVAdapter.getAddphoto {
            override fun detele(pos: Int) {
                // Entries with an empty compressPath or file_type 3 go through this branch, which
                // clears ispushtype and the picked video, so the next add-photo tap offers the
                // photo/video choice again.
                if (TextUtils.isEmpty(photolist[pos].compressPath) || photolist[pos].file_type == 3) {
                    ispushtype = false
                    listallvideo.clear()
                } else {
                    // For a local pick, removes the matching item from listphoto so the picker no
                    // longer preselects it.
                    for (i in 0 until listphoto.size) {
                        if (listphoto[i].compressPath == photolist[pos].compressPath) {
                            listphoto.removeAt(i)
                            break
                        }
                    }
                    lagernum = 0
                    if (TextUtils.isEmpty(photolist[pos].compressPath)) {
                        for (i in 0 until photolist.size) {
                            if (TextUtils.isEmpty(photolist[i].compressPath)) {
                                lagernum += 1
                            }
                        }
                        addphotonum = 20 - lagernum
                    }
                }
                photolist.removeAt(pos)
                photoadapter?.notifyDataSetChanged()
            }

            override fun itemclick(pos: Int) {
                // A non-empty path is set only on the entry added for a picked video, which plays
                // from the device; a server video (file_type 3) opens PlayVideoActivity with its
                // file_url; anything else opens the image viewer.
                if (!TextUtils.isEmpty(photolist[pos].path)) {
                    PictureSelector.create(this@JJItemHomeActivity)
                        .externalPictureVideo(photolist[pos].path)
                } else {
                    if (photolist[pos].file_type == 3) {
                        val intent =
                            Intent(this@JJItemHomeActivity, PlayVideoActivity::class.java)
                        intent.putExtra("videourl", photolist[pos].file_url)
                        startActivity(intent)
                    } else {
                        // Same viewer launch as in the shared grid, except for the extra upnumber
                        // flag and no transition animation.
                        spinitem = pos
                        val spin = Intent(this@JJItemHomeActivity, SpinImageActivity::class.java)
                        if (photolist[pos].imgbitmap != null) {
                            spin.putExtra("spintype", 1)
                            EventBus.getDefault()
                                .postSticky(MessageWrap.getInstance(photolist[pos].imgbitmap, 100))
                        } else {
                            if (TextUtils.isEmpty(photolist[pos].compressPath)) {
                                spin.putExtra("spintype", 2)
                                spin.putExtra("imgurl", photolist[pos].file_url)
                            } else {
                                spin.putExtra("spintype", 3)
                                spin.putExtra("imgpath", photolist[pos].compressPath)
                            }
                        }
                        spin.putExtra("upnumber", true)
                        startActivity(spin)
                        overridePendingTransition(0, 0)
                    }
                }
            }

            override fun botcheack(pos: Int) {
                // Any title other than "公区" makes showlable write the label into photolist.
                showlable(listlable, pos, "房间")
            }
        })
    }

    override fun onClick(v: View?) {
        // when compares the clicked view with a fresh findViewById lookup per branch, so a branch
        // only matches when its view is the one clicked.
        when (v) {
            findViewById<LinearLayout>(R.id.bigback) -> finish()
            findViewById<TextView>(R.id.wh_close) -> {
                // Clearing focus fires the maintainer field's focus listener, which hides the
                // suggestion panel and turns page scrolling back on.
                hideSoftInput()
                findViewById<EditText>(R.id.enter_whpeople).clearFocus()
            }
            findViewById<RelativeLayout>(R.id.item_homeuplayout) -> {
                settitle(findViewById(R.id.item_homeuptv), "房间朝向", homeuplist, "")
            }
            findViewById<RelativeLayout>(R.id.item_paytypelayout) -> {
                showpaytype()
            }
            findViewById<TextView>(R.id.item_addphoto) -> {
                // Once the room has a video the photo/video choice is skipped and only images can
                // be added, keeping the room at one video.
                if (ispushtype) {
                    pickFromFile(listphoto, 3000, addphotonum)
                } else {
                    val ft = this@JJItemHomeActivity.supportFragmentManager.beginTransaction()
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    if (dialogFragment == null) {
                        dialogFragment = VideoDialogFragment()
                        dialogFragment?.show(ft, "xv")
                    } else {
                        dialogFragment?.show(ft, "xv")
                    }
                    // The callbacks are set again on every tap; photo opens the room image picker,
                    // video asks for WRITE_EXTERNAL_STORAGE through Utils.getpermissone and opens
                    // the video picker only when that returns true.
                    dialogFragment?.setsuccess(object : VideoDialogFragment.getsuccess {
                        override fun onphoto() {
                            pickFromFile(listphoto, 3000, addphotonum)
                        }

                        override fun onvideo() {
                            if (Utils.getpermissone(
                                    this@JJItemHomeActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                gopickvideo(5000)
                            }
                        }

                    })
                }
            }
            findViewById<TextView>(R.id.big_addphoto) -> {
                // Request 4000 sends the picked images into the shared-area grid in
                // onActivityResult.
                pickFromFile(listphotobig, 4000, addphotonumbig)
            }
            findViewById<TextView>(R.id.item_manage) -> {
                val intent = Intent(this, HomeLocalActivity::class.java)
                // The list goes out as a Serializable extra and the edited copy comes back under
                // request 1000.
                intent.putExtra("locallist", locallist as Serializable)
                intent.putExtra("isjj", true)
                startActivityForResult(intent, 1000)
            }
            findViewById<TextView>(R.id.item_remark) -> {
                val intent = Intent(this, HomeMarkActivity::class.java)
                // Sent under the same "locallist" key as the locality list; the result comes back
                // under request 2000.
                intent.putExtra("locallist", marklist as Serializable)
                intent.putExtra("isjj", true)
                startActivityForResult(intent, 2000)
            }
            findViewById<ImageView>(R.id.item_smiltip) -> {
                // The popup is inflated once and reused on later taps.
                if (window4 == null) {
                    val vi = LayoutInflater.from(this).inflate(R.layout.tips_pop_layout, null, false)
                    vi.measure(0, 0)
                    window4 = PopupWindow(vi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    window4?.isOutsideTouchable = true
                    window4?.isTouchable = true
                    window4?.isFocusable = true
                    window4?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window4?.animationStyle = R.style.pop_anim
                    window4?.showAsDropDown(findViewById(R.id.item_smiltip), 0, 10)
                } else {
                    window4?.showAsDropDown(findViewById(R.id.item_smiltip), 0, 10)
                }
            }
            findViewById<TextView>(R.id.item_success) -> {
                // Room submit: reads the form, joins the checked options, validates rent, deposit,
                // area and payment in that order, builds homelabel, then starts the upload chain.
                homemoney = findViewById<EditText>(R.id.item_money).text.toString()
                dingmoney = findViewById<EditText>(R.id.item_dingmoney).text.toString()
                homesize = findViewById<EditText>(R.id.item_homesize).text.toString()
                homeremark = findViewById<EditText>(R.id.item_message).text.toString()
                hometype = ""
                homelocal = ""
                // E.g. ids 2, 5, 9 with 2 and 9 checked build "2,9," and the pass at the last
                // index trims it to "2,9"; with nothing checked or an empty list it stays "".
                for (i in 0 until typelist.size) {
                    if (typelist[i].ischeck) {
                        hometype += "${typelist[i].id},"
                    }
                    if (i == typelist.size - 1) {
                        if (!TextUtils.isEmpty(hometype)) {
                            hometype = hometype.substring(0, hometype.length - 1)
                        }
                    }
                }
                for (i in 0 until locallist.size) {
                    if (locallist[i].ischeck) {
                        homelocal += "${locallist[i].name},"
                    }
                    if (i == locallist.size - 1) {
                        if (!TextUtils.isEmpty(homelocal)) {
                            homelocal = homelocal.substring(0, homelocal.length - 1)
                        }
                    }
                }
                if (TextUtils.isEmpty(homemoney)) {
                    showToast("房源租金未填写")
                    return
                } else {
                    if (TextUtils.isEmpty(dingmoney)) {
                        showToast("房源定金未填写")
                        return
                    } else if (TextUtils.isEmpty(homesize)) {
                        showToast("房源面积未填写")
                        return
                    } else {
                        if (paysize != 0 && yasize != 0) {
                            pzphoto = ""
                            pzsubstring = ""
                            photonumber = 0
                            homelabel = ""
                            // E.g. labels "封面", "客厅", "请选择" give ",客厅,," and trimming the last
                            // comma leaves ",客厅,", one slot per image; an empty photolist leaves
                            // "".
                            for (i in 0 until photolist.size) {
                                if (photolist[i].label == "视频" || photolist[i].label == "封面" ||  photolist[i].label == "请选择") {
                                    homelabel += ","
                                } else {
                                    homelabel += "${photolist[i].label},"
                                }
                                if (i == photolist.size - 1) {
                                    homelabel = homelabel.substring(0, homelabel.length - 1)
                                }
                            }
                            // The progress dialog is created once and reused, and stays up until a
                            // failure callback dismisses it or a successful room save closes the
                            // activity.
                            if (dialog == null) {
                                dialog = LoadProgressDialog(this, "提交中...")
                                dialog?.show()
                            } else {
                                dialog?.setMessage("提交中...")
                                dialog?.show()
                            }
                            //有视频时先把视频上传到阿里云 再提交图片
                            if (listallvideo.size > 0 && ispushtype) {
                                // Only when a video was picked in this session and is still
                                // present does the upload start with the video; otherwise it goes
                                // straight to the images, or to the save with an empty id list.
                                getpushvideo()
                            } else {
                                if (photolist.size > 0) {
                                    getpushpz(photolist, false)
                                } else {
                                    pushhome(false)
                                }
                            }
                        } else {
                            showToast("请选择付款方式")
                            return
                        }
                    }
                }
            }
            findViewById<TextView>(R.id.item_othertv) -> {
                // Measures the collapsed panel's full height, index 1 of the result, so
                // HiddenAnimUtils can animate it open or closed.
                val yesnumber = HiddenAnimUtils.unDisplayViewSize(findViewById(R.id.item_otherlayout))
                HiddenAnimUtils.newInstance(
                    this, findViewById(R.id.item_otherlayout), findViewById(R.id.item_othertv), yesnumber[1], false
                ).toggle()
            }
            findViewById<TextView>(R.id.big_success) -> {
                // Shared-area submit: both fee fields must be filled; the checked options are
                // joined, fees converted and labels joined before the upload chain starts.
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.enter_landed).text.toString()) && !TextUtils.isEmpty(
                        findViewById<EditText>(R.id.enter_cliented).text.toString()
                    )
                ) {
                    hometypebig = ""
                    for (i in 0 until typelistbig.size) {
                        if (typelistbig[i].ischeck) {
                            hometypebig += "${typelistbig[i].id},"
                        }
                        if (i == typelistbig.size - 1) {
                            if (!TextUtils.isEmpty(hometypebig)) {
                                hometypebig = hometypebig.substring(0, hometypebig.length - 1)
                            }
                        }
                    }
                    pzphoto = ""
                    pzsubstring = ""
                    photonumber = 0
                    landmoney = ""
                    clientmoney = ""
                    homelabelbig=""
                    if (dialog == null) {
                        dialog = LoadProgressDialog(this, "提交中...")
                        dialog?.show()
                    } else {
                        dialog?.show()
                    }
                    // The fields hold hundredfold values, so "50" is sent as "0.5", the inverse of
                    // the ×100 shown on load.
                    landmoney = (findViewById<EditText>(R.id.enter_landed).text.toString()
                        .toDouble() / 100).toString()
                    clientmoney = (findViewById<EditText>(R.id.enter_cliented).text.toString()
                        .toDouble() / 100).toString()
                    for (i in 0 until photolistbig.size) {
                        // E.g. labels "请选择", "厨房" give ",厨房," and after trimming ",厨房".
                        if(photolistbig[i].label=="请选择"){
                            homelabelbig += ","
                        }else{
                            homelabelbig += "${photolistbig[i].label},"
                        }
                        if (i == photolistbig.size - 1) {
                            homelabelbig = homelabelbig.substring(0, homelabelbig.length - 1)
                        }
                    }
                    if (photolistbig.size > 0) {
                        getpushpz(photolistbig, true)
                    } else {
                        pushhome(true)
                    }
                } else {
                    showToast("居间服务费不可为空")
                }
            }
        }
    }

    private fun getpushvideo() {
        videopath = listallvideo[0].getPath()
        if (videopath.contains("content://")) {
            videopath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(videopath), this)
        }
        AliyunUploadFile(object : AliyunUploadFile.AliyunUploadView {
            override fun UploadSuccess(url: String) {
                dialog?.setMessage("上传完成,请稍后...")
                if (!TextUtils.isEmpty(url)) {
                    val subpath = url.substring(url.indexOf("/public"))
                    infourl(subpath)
                }
            }

            override fun Uploaddefeated(msg: String) {
                showToast("上传视频失败")
                dialog?.dismiss()
            }

            override fun Uploaddetime(msg: String) {
                dialog?.setMessage(msg)
            }
        }).UploadFile(this, videopath)
    }

    //把视频地址换成视频id
    fun infourl(urlpath: String) {
        // Sends the uploaded video path and gets an id back; pzphoto is set, not appended, to that
        // id plus a comma, so the video id comes first, then the room images are uploaded or, with
        // none, the save runs.
        RequestUtils.infourl(this, object : BaseObserver<String>() {
            override fun onSuccess(result: String?) {
                pzphoto = result + ","
                if (photolist.size > 0) {
                    getpushpz(photolist, false)
                } else {
                    pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                    pushhome(false)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast("获取视频id失败")
                dialog?.dismiss()
            }

        }, urlpath)
    }

    var videopath = ""
    /**
     * Opens the video picker for one video, allowing camera recording of up to 30 seconds and
     * listing videos up to 31 seconds; the previous pick is preselected and the result comes back
     * under the given request code.
     */
    private fun gopickvideo(number: Int) {
        PictureSelector.create(this@JJItemHomeActivity)
            .openGallery(PictureMimeType.ofVideo()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageSpanCount(4) // 每行显示个数 int 未配置则使用主题看的配置
            .maxSelectNum(1) // 最大图片选择数量 int
            .selectionMode(PictureConfig.MULTIPLE) // SINGLE / MULTIPLE  int
            .isSingleDirectReturn(false) //单选模式下是否直接返回，PictureConfig.SINGLE模式下有效 boolean
            .isCamera(true) // 是否显示拍照按钮 true or false
            .videoQuality(1) // 视频录制质量 0 or 1 int
            .compress(true) // 是否压缩 true or false
            .recordVideoSecond(30)//录制视频秒数 int
            .videoMaxSecond(31) //显示多少秒以内的视频or音频也可适用 int
            .previewVideo(true) // 是否可预览视频 true or false
            .selectionMedia(listallvideo) // 是否传入已选图片 List<LocalMedia> list
            .forResult(number)
    }

    /**
     * Handles imglist[photonumber] and, from its success callback, calls itself for the next
     * index, so files go up one at a time in grid order. Edited bitmaps are written to a file and
     * uploaded, server files reuse their id, local picks are uploaded from compressPath. E.g.
     * server id 12, a local pick returning 40 and an edited image returning 41 give pzsubstring
     * "12,40,41". Callers check that imglist is not empty; a failure stops the chain.
     */
    private fun getpushpz(imglist: List<FullHomeBean.FilesListBean>, isone: Boolean) {
        //判断是否是本地
        if (imglist[photonumber].imgbitmap != null) {
            // Every edited bitmap is written to this same file as a full-quality JPEG; since each
            // upload finishes before the next item is handled, one file can be reused.
            val file = File(Environment.getExternalStorageDirectory().path + "/样例公寓")//创建文件
            try {
                val fileOutputStream = FileOutputStream(file)
                val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
                imglist[photonumber].imgbitmap?.compress(
                    Bitmap.CompressFormat.JPEG, 100, bufferedOutputStream
                )//压缩
                bufferedOutputStream.flush()
                bufferedOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean?) {
                    pzphoto += result?.id.toString() + ","
                    photonumber += 1
                    if (photonumber < imglist.size) {
                        getpushpz(imglist, isone)
                    } else {
                        pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                        pushhome(isone)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            })
        } else {
            //不是本地的话 判断是图片还是视频
            if (TextUtils.isEmpty(imglist[photonumber].compressPath)) {
                // An entry with no local path is already on the server, so its id goes in as is
                // and no request is made.
                pzphoto += "${imglist[photonumber].id},"
                photonumber += 1
                if (photonumber < imglist.size) {
                    getpushpz(imglist, isone)
                } else {
                    pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                    pushhome(isone)
                }
                //说明时本地图片
            } else {
                val content = imglist[photonumber].compressPath
                var file: File? = null
                if (content.contains("content://")) {
                    file = File(ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(content), this))
                } else {
                    file = File(content)
                }
                RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
                    override fun onSuccess(result: ImageBean?) {
                        pzphoto += result?.id.toString() + ","
                        photonumber += 1
                        if (photonumber < imglist.size) {
                            getpushpz(imglist, isone)
                        } else {
                            pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                            pushhome(isone)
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

    fun pushhome(isone: Boolean) {
        // isone true saves the shared-area panel with mastid, the ids, options, converted fees,
        // maintainer id and labels, then collapses the panel and stays on screen; false saves the
        // room with homeid and the room fields, and on success returns RESULT_OK and closes the
        // activity.
        if (isone) {
            RequestUtils.splithomeupdatapt(this, object : BaseObserver<Any>() {
                override fun onSuccess(result: Any?) {
                    showToast("公区配置保存成功")
                    dialog?.dismiss()
                    val yesnumber =
                        HiddenAnimUtils.unDisplayViewSize(findViewById(R.id.item_otherlayout))
                    HiddenAnimUtils.newInstance(
                        this@JJItemHomeActivity,
                        findViewById(R.id.item_otherlayout),
                        findViewById(R.id.item_othertv),
                        yesnumber[1],
                        false
                    ).toggle()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    dialog?.dismiss()
                }
            },mastid,pzsubstring,hometypebig,landmoney,clientmoney,mannameid,homelabelbig)
        } else {
            RequestUtils.splithomecopypt(this, object : MyObserver<Any>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("修改成功")
                    val intent = Intent()
                    setResult(RESULT_OK, intent)
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    dialog?.dismiss()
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
                findViewById<EditText>(R.id.enter_title).text.toString(),
                homelabel,
                findViewById<EditText>(R.id.jjr_message).text.toString()
            )
        }
    }
    fun gethomeremark() {
        // The result is handled by JJItemHomeRemarkObserver.
        RequestUtils.gethomeremarkpt(this, JJItemHomeRemarkObserver(this@JJItemHomeActivity))
    }

    fun gethomelocal() {
        // The result is handled by JJItemHomeLocalObserver.
        RequestUtils.gethomelocalpt(this, JJItemHomeLocalObserver(this@JJItemHomeActivity))
    }

    /**
     * Opens the image picker with at most maxnum images, the given list preselected and compressed
     * copies saved under Const.getImgPath(); each result's compressPath becomes the local path of
     * a new grid entry.
     */
    private fun pickFromFile(listner: List<LocalMedia>, code: Int, maxnum: Int) {
        PictureSelector.create(this@JJItemHomeActivity).openGallery(PictureMimeType.ofImage())
            .imageSpanCount(4).maxSelectNum(maxnum).selectionMode(PictureConfig.MULTIPLE).isSingleDirectReturn(true)
            .previewImage(true).isCamera(false).imageFormat(".JPEG").isZoomAnim(true)
            .setOutputCameraPath(Const.getImgPath()).enableCrop(false)
            .compress(true).selectionMedia(listner).compressSavePath(Const.getImgPath()).freeStyleCropEnabled(true)
            .showCropGrid(true).forResult(code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null && requestCode == 3000) {
            // The returned selection replaces every earlier local pick: entries with a
            // compressPath are removed, while server files and the video entry stay.
            listphoto.clear()
            val iterator = photolist.iterator()
            while (iterator.hasNext()) {
                if (!TextUtils.isEmpty(iterator.next().compressPath)) {
                    iterator.remove()
                }
            }
            val selectList = PictureSelector.obtainMultipleResult(data)
            listphoto.addAll(selectList)
            // Local picks were just removed, so only a server file_type 1 entry can set this;
            // without one, the first new image gets "封面" and the rest "请选择".
            var isfengmian = false
            for (i in 0 until photolist.size) {
                if (photolist[i].file_type == 1 || !TextUtils.isEmpty(photolist[i].compressPath)) {
                    isfengmian = true
                    break
                }
            }
            for (i in 0 until selectList.size) {
                if (i == 0 && !isfengmian) {
                    photolist.add(FullHomeBean.FilesListBean(selectList[i].compressPath, "", "封面"))
                } else {
                    photolist.add(FullHomeBean.FilesListBean(selectList[i].compressPath, "", "请选择"))
                }
            }
            photoadapter?.notifyDataSetChanged()
        } else if (resultCode == RESULT_OK && requestCode == 1000) {
            locallist.clear()
            // Replaces the list with the edited copy from HomeLocalActivity and redraws its
            // adapter when one exists.
            locallist.addAll((data?.getSerializableExtra("locallist") as MutableList<PoltNameBean>))
            localadapter?.notifyDataSetChanged()
        } else if (resultCode == RESULT_OK && requestCode == 2000) {
            marklist.clear()
            marklist.addAll((data?.getSerializableExtra("locallist") as MutableList<RemarkBean>))
            markadapter?.notifyDataSetChanged()
        } else if (resultCode == RESULT_OK && data != null && requestCode == 4000) {
            // Same replacement as request 3000 for the shared grid, without a cover; afterwards
            // the panel is expanded again through HiddenAnimUtils with true.
            listphotobig.clear()
            val iterator = photolistbig.iterator()
            while (iterator.hasNext()) {
                if (!TextUtils.isEmpty(iterator.next().compressPath)) {
                    iterator.remove()
                }
            }
            val selectList = PictureSelector.obtainMultipleResult(data)
            listphotobig.addAll(selectList)
            for (i in 0 until selectList.size) {
                photolistbig.add(FullHomeBean.FilesListBean(selectList[i].compressPath, "", "请选择"))
            }
            photoadapterbig?.notifyDataSetChanged()
            val yesnumber = HiddenAnimUtils.unDisplayViewSize(findViewById(R.id.item_otherlayout))
            HiddenAnimUtils.newInstance(
                this, findViewById(R.id.item_otherlayout), findViewById(R.id.item_othertv), yesnumber[1], true
            ).toggle()
        } else if (resultCode == RESULT_OK && requestCode == 5000) {
            // The new video replaces any earlier pick; its entry has an empty compressPath and the
            // picked path, which is how itemclick tells it apart for playback.
            ispushtype = true
            listallvideo.clear()
            val selectList = PictureSelector.obtainMultipleResult(data)
            listallvideo.addAll(selectList)
            photolist.add(FullHomeBean.FilesListBean("", selectList[0].getPath(), "视频"))
            photoadapter?.notifyDataSetChanged()
        }
    }

    /**
     * Takes an edited bitmap back from the image viewer: number 10 stores it in photolist at
     * spinitem, any other number in photolistbig at spinitembig; getpushpz then uploads that
     * bitmap instead of the original file.
     */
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
     * Shows the deposit and payment wheels in a bottom popup built once and a third of the screen
     * tall; confirming stores wheel position plus one, e.g. positions 0 and 2 set yasize 1 and
     * paysize 3, and the page is dimmed until the popup closes.
     */
    private fun showpaytype() {
        val pop = LayoutInflater.from(this).inflate(R.layout.cashpledge_layout, null, false)
        if (window2 == null) {
            canceltv = pop.findViewById(R.id.cash_cancel_tv)
            successtv = pop.findViewById(R.id.cash_ok_tv)
            //获取滚动器对象
            wheelview4 = pop.findViewById(R.id.wheelview)
            wheelview5 = pop.findViewById(R.id.wheelview2)
            //        设置不循环滚动,刚开始是默认可以循环滚动
            wheelview4?.setCyclic(false)
            wheelview5?.setCyclic(false)
            //        给滚动器设置适配器
            wheelview4?.adapter = ArrayWheelAdapter(cashlist)
            wheelview5?.adapter = ArrayWheelAdapter(cashlist)

            val dm = windowManager.defaultDisplay
            val height = dm.height / 3
            window2 = PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
            window2?.isOutsideTouchable = false
            window2?.isTouchable = true
            window2?.isFocusable = true
            window2?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window2?.animationStyle = R.style.mypopwindow_anim_style
            window2?.showAtLocation(findViewById<LinearLayout>(R.id.item_homelayout), Gravity.BOTTOM, 0, 0)
        } else {
            window2?.showAtLocation(findViewById<LinearLayout>(R.id.item_homelayout), Gravity.BOTTOM, 0, 0)
        }
        light(0.8f)
        // Listeners are set again on each call, replacing the previous ones on the same views.
        canceltv?.setOnClickListener {
            window2?.dismiss()
        }
        successtv?.setOnClickListener {
            window2?.dismiss()
            val cashnum = wheelview4?.currentItem
            val payway = wheelview5?.currentItem
            if (cashnum != null) {
                findViewById<TextView>(R.id.item_pledgenum).text = "${cashnum + 1}"
                yasize = cashnum + 1
            }
            if (payway != null) {
                findViewById<TextView>(R.id.item_paynum).text = "${payway + 1}"
                paysize = payway + 1
            }
        }
        //    设置popupWindow的消失事件
        window2?.setOnDismissListener(PopupWindow.OnDismissListener { light(1.0f) })
    }

    /**
     * Sets the activity window's alpha, 0.8 while the payment popup is open and 1.0 when it
     * closes.
     */
    fun light(alpha: Float) {
        //1.0表示正常状态,0.5表示半透明
        val window = this.window
        val attributes = window.attributes
        attributes.alpha = alpha
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = attributes
    }

    /**
     * Shows a one-level option picker titled title and writes the chosen entry into view; the
     * chosen index always goes into upnumber whatever list is passed, and the one call here passes
     * homeuplist.
     */
    private fun settitle(view: TextView, title: String, list: MutableList<String>, label: String) {
        //条件选择器
        val pvOptions = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1, _, _, _ ->
                //返回的分别是三个级别的选中位置
                view.text = list[options1]
                upnumber = options1
            })
            .setSubmitText("确定") //确定按钮文字
            .setCancelText("取消") //取消按钮文字
            .setTitleText(title) //标题
            .setContentTextSize(15) //设置滚轮文字大小
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2f)
            .setLabels(label, null, null) //设置选择的三级单位
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项的颜色
            .setOutSideCancelable(true) //点击外部dismiss
            .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
            .build<Any>()

        pvOptions.setPicker(list) //条件选择器
        pvOptions.show()
    }

    override fun initLayout(): Int {
        return R.layout.activity_jjitem_home
    }
}
