/*
 * Runs the form for entering a rental listing in two modes: whole rent when the "isfull" extra is
 * set, and shared rent otherwise. The isjj extra picks the alternate request endpoints and adds
 * extra fields. Fields are filled from text inputs, live search panels, wheel and option pickers,
 * and a reorderable photo/video grid, and each choice is stored in a member field. On submit the
 * chosen mode's checks run in a fixed order, then uploads run one at a time through chained
 * success callbacks: video, then zj images, then cq images, then photos. The collected ids then go
 * to one of four add requests in pushhome. EventBus carries edited bitmaps back from
 * SpinImageActivity, and onActivityResult receives tag, description, photo and video results under
 * request codes 1000, 2000, 3000 and 5000.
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
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.view.WheelView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.EnterPVAdapter
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.HomeLocalAdapter
import com.example.jiajiale.adapter.HomeMarkAdapter
import com.example.jiajiale.adapter.PoltNameAdapter
import com.example.jiajiale.base.BaseSerchActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.MessageWrap
import com.example.jiajiale.bean.PhotoAllBean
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
import com.example.jiajiale.utils.UpperCaseTransform
import com.example.jiajiale.utils.Utils
import com.luck.picture.lib.PictureSelector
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
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One onClick handles every registered view by comparing the clicked view with a fresh
 * findViewById lookup in a when block, so a new clickable view needs both a setOnClickListener
 * call in initView and a branch in onClick.
 */
class EnteringHomeActivity : BaseSerchActivity(), View.OnClickListener {
    /**
     * Created on the first non-empty community search result and reused afterwards; later results
     * only refresh it through notifyDataSetChanged.
     */
    var adapter: PoltNameAdapter? = null
    /**
     * Backing list of the community search adapter, cleared and refilled on every non-empty
     * result, so a clicked position always refers to the latest result.
     */
    var listall: MutableList<PoltNameBean> = mutableListOf()
    /**
     * Filled only in whole-rent mode. localshow allows at most three items to be checked, and the
     * names of the checked items are joined into homelocal on submit. A HomeLocalActivity result
     * (request 1000) replaces its contents.
     */
    var locallist: MutableList<PoltNameBean> = mutableListOf() //房间标签
    /**
     * The ids of checked items are joined with commas into hometype on submit. Items are toggled
     * without any limit in settype.
     */
    var typelist: MutableList<PoltNameBean> = mutableListOf() // 户型配置
    /**
     * Single-choice list: selecting an item unchecks the others and copies its content into
     * mark_message. A HomeMarkActivity result (request 2000) replaces its contents.
     */
    var marklist: MutableList<RemarkBean> = mutableListOf() //描述配置
    /**
     * Backing list for the enter_whpeople search results, replaced on every non-empty result.
     */
    var namelist: MutableList<CityListBean> = mutableListOf()
    /**
     * Holds the strings "1" to "12". It backs all three wheels of the room popup and both wheels
     * of the payment popup, so wheel index i always means the value i + 1.
     */
    var cashlist: MutableList<String> = mutableListOf()
    /**
     * Holds the strings "1" to "33" and backs both floor wheels.
     */
    var tierlist: MutableList<String> = mutableListOf() //楼层
    /**
     * Ten orientation names. The picked index, not the text, is what goes into upnumber.
     */
    var homeuplist: MutableList<String> = mutableListOf() //朝向
    /**
     * Display names for the store picker. They are appended in the same loop that fills pulist, so
     * index i in both lists is the same store, and settitle relies on that.
     */
    var storelist: MutableList<String> = mutableListOf() //店铺
    /**
     * Store objects parallel to storelist. settitle reads the id at the picked index into puid.
     */
    var pulist: MutableList<PoltNameBean> = mutableListOf()//店铺

    /**
     * LocalMedia picked in the gallery under request 3000. It is passed back to the picker as the
     * preselection, and its compressPath values are uploaded by getpushpz.
     */
    var listphoto: MutableList<LocalMedia> = mutableListOf()//图片
    /**
     * Rows of the media grid. Photo rows have a non-empty compressPath; the single video row has
     * an empty compressPath and a path. Row order comes from dragging, and the order of the labels
     * in homelable follows it.
     */
    var photolist: MutableList<FullHomeBean.FilesListBean> = mutableListOf()//图片
    /**
     * Bound to photolist. Its callbacks (delete, click, label) are set in getphotodata.
     */
    var photoadapter: EnterPVAdapter? = null
    var localadapter: HomeLocalAdapter? = null
    var typeadapter: HomeLocalAdapter? = null
    var markadapter: HomeMarkAdapter? = null
    var nameadapter: HomeAddressAdapter? = null  //维护人
    /**
     * Index of the photolist row opened in SpinImageActivity. onGetMessage writes the returned
     * bitmap back into that row.
     */
    var spinitem: Int = 0
    /**
     * Set only by a click in the community search list. Typing a name alone does not set it, which
     * is why submission checks it separately from the name field.
     */
    var plotid: String = ""//小区
    var louone: String = ""//行
    var loutwo: String = ""//列
    var louthree: String = ""// 号
    /**
     * Room counts from showyapop, each 1 to 12 once picked. A value of 0 in homesizeshi means the
     * popup has not been confirmed, and both validations test for that.
     */
    var homesizeshi: Int = 0//室
    var homesizeting: Int = 0//厅
    var homesizewei: Int = 0//卫
    /**
     * Starts at 1 and is switched to 1 or 0 by the yes/no rows. It is sent as-is by every add
     * request.
     */
    var havaent: Int = 1//地铁
    /**
     * Set from the second floor wheel (index + 1). 0 means not yet chosen, which both validations
     * reject.
     */
    var homeheight: Int = 0//楼层
    /**
     * Set from the first floor wheel (index + 1). It is shown before the slash in
     * enter_tirenumber.
     */
    var homeatheight: Int = 0//楼层
    /**
     * Index into homeuplist. 0 is a valid choice, so isupnumber records whether a pick happened.
     */
    var upnumber: Int = 0//朝向
    /**
     * Store id taken from pulist by settitle. An empty value blocks submission in both modes.
     */
    var puid: String = ""//店铺
    /**
     * Set only by the orientation picker. Whole-rent validation needs it, because upnumber alone
     * cannot tell index 0 apart from no choice.
     */
    var isupnumber: Boolean = false//朝向
    /**
     * Formatted as yyyy-MM-dd by showtime. It is empty until a date is picked and is sent as-is.
     */
    var overtime: String = ""
    var homemoney: String = ""
    var dingmoney: String = ""
    /**
     * Set to 1 to 12 from the first payment wheel. 0 means not chosen, which whole-rent validation
     * rejects.
     */
    var yasize: Int = 0//押
    /**
     * Set to 1 to 12 from the second payment wheel. It is not validated.
     */
    var paysize: Int = 0//支付方式
    var homesize: String = ""
    var homelocal: String = ""
    var hometype: String = ""
    var homeremark: String = ""//描述
    /**
     * Each PopupWindow is built on first use and then reused, so its wheels keep their last
     * positions between openings.
     */
    var window: PopupWindow? = null
    var window2: PopupWindow? = null//押跟一起
    var window3: PopupWindow? = null//层
    var window4: PopupWindow? = null//地铁
    /**
     * Set from the popup that was built most recently. Each show method attaches its dismiss and
     * confirm listeners to whatever these hold at that moment.
     */
    var canceltv: TextView? = null
    var successtv: TextView? = null
    /**
     * wheelview, wheelview2 and wheelview3 are the room wheels, 4 and 5 the payment wheels, and 6
     * and 7 the floor wheels. Each is assigned only when its popup is first built.
     */
    var wheelview //室
            : WheelView? = null
    var wheelview2 //厅
            : WheelView? = null
    var wheelview3 //卫
            : WheelView? = null
    var wheelview4: WheelView? = null
    var wheelview5: WheelView? = null
    var wheelview6: WheelView? = null
    var wheelview7: WheelView? = null
    /**
     * Upload ids joined with a comma after each one. A video id, when present, is put in first by
     * infourl, and photo ids follow.
     */
    var pzphoto: String = ""//组拼字符创来
    /**
     * pzphoto with its trailing comma removed once the last photo upload succeeds. This is the
     * value pushhome sends, and it stays empty when no photos were uploaded.
     */
    var pzsubstring: String = ""
    /**
     * Shared cursor for getpushpz. It is reset to 0 on each submit and advanced after each
     * successful upload.
     */
    var photonumber: Int = 0
    /**
     * Cursors for the zj and cq upload chains. Each is reset on submit and advanced in the success
     * callbacks.
     */
    var zjnumber: Int = 0//证件号 个数
    var cqnumber: Int = 0//产权号
    private var location: IntArray? = null
    /**
     * selectedDate remembers the last picked day so the picker reopens there. startDate and
     * endDate bound the range offered by showtime and are set in initData.
     */
    var selectedDate: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    private var measuredHeight = 0
    private var measuredWidth = 0
    var isshow: Boolean = true
    /**
     * Becomes true when a video is picked (request 5000) and false when the video row is deleted.
     * It decides whether submission uploads the video first and whether add-photo goes straight to
     * the gallery.
     */
    var ispushtype: Boolean = false
    /**
     * Read from the intent. It selects whole-rent or shared mode for layout, checks, label rules
     * and the endpoint.
     */
    var isfull: Boolean = false
    /**
     * Id of the person picked from the enter_whpeople search. It is empty until a result row is
     * clicked.
     */
    var whnameid: String = ""//维护人id
    /**
     * Read from the intent only when isjj is set. Its fields and image lists go into the isjj add
     * requests.
     */
    var usermess: FdUserBean? = null
    /**
     * Copied from usermess in initData. getpushzj uploads them in order.
     */
    var zjlistimg: MutableList<PhotoAllBean> = mutableListOf()//证件
    var cqlistimg: MutableList<PhotoAllBean> = mutableListOf()//产权
    /**
     * Entered amount divided by 100 and turned into a string; for example "1500" gives "15.0". Set
     * only when isjj.
     */
    var landmoney: String = ""
    var clientmoney: String = ""
    /**
     * zj upload ids joined by commas, with the last comma trimmed when the chain ends.
     */
    var postimg: String = ""
    /**
     * cq upload ids, built the same way and reset to empty on each submit.
     */
    var cqphoto: String = ""
    var isjj: Boolean = false;
    /**
     * 0 after the nameyes row, 1 after the nameno row. Only the shared-mode add requests send it.
     */
    var namcity: Int = 0//人
    /**
     * Progress dialog created on the first submit and reused. Every terminal success or failure
     * path of the upload chain dismisses it, except a zj upload failure.
     */
    var dialog: LoadProgressDialog? = null
    var dialogFragment: VideoDialogFragment? = null
    var listallvideo: MutableList<LocalMedia> = mutableListOf()//视频
    /**
     * One comma-separated slot per photolist row, built on submit.
     */
    var homelable: String = ""
    override fun initLayout(): Int {
        return R.layout.activity_entering_home
    }

    /**
     * Registers click listeners and the EventBus subscriber; onDestroy unregisters the subscriber.
     * Each of the two search fields shows its result panel while focused and sends a search on
     * focus and on every text change.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.enter_close).setOnClickListener(this)
        findViewById<TextView>(R.id.enter_addpolt).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.enter_hometypelayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.enter_tierlayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.enter_paytypelayout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.yes_layout).setOnClickListener(this)//地铁
        findViewById<LinearLayout>(R.id.no_layout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.enter_overtimelayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.enter_homeuplayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.enter_storelayout).setOnClickListener(this)
        findViewById<ImageView>(R.id.enter_smiltip).setOnClickListener(this)
        findViewById<TextView>(R.id.local_manage).setOnClickListener(this)
        findViewById<TextView>(R.id.enter_remark).setOnClickListener(this)
        findViewById<TextView>(R.id.enter_success).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nameyes_layout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nameno_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.enter_addphoto).setOnClickListener(this)
        findViewById<TextView>(R.id.wh_close).setOnClickListener(this)
        EventBus.getDefault().register(this);
        // On focus gain the panel opens and a search runs with the current text; losing focus
        // hides the panel. Clicking a result clears focus, which is what closes the panel.
        findViewById<EditText>(R.id.enter_name)
            .onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(p0: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        findViewById<RelativeLayout>(R.id.enter_serchlayout).visibility =
                            View.VISIBLE
                        getcityhome(findViewById<EditText>(R.id.enter_name).text.toString())
                    } else {
                        findViewById<RelativeLayout>(R.id.enter_serchlayout).visibility =
                            View.GONE
                    }
                }
            }
        findViewById<EditText>(R.id.enter_name).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Every keystroke, and every programmatic setText, starts a new community search
            // request.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                getcityhome(p0.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Works the same way as the community field, but for the enter_whpeople panel and
        // getwhname.
        findViewById<EditText>(R.id.enter_whpeople)
            .onFocusChangeListener =
            object : View.OnFocusChangeListener {
                override fun onFocusChange(p0: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        findViewById<RelativeLayout>(R.id.enter_whlayout).visibility =
                            View.VISIBLE
                        getwhname(findViewById<EditText>(R.id.enter_whpeople).text.toString())
                    } else {
                        findViewById<RelativeLayout>(R.id.enter_whlayout).visibility =
                            View.GONE
                    }
                }
            }
        findViewById<EditText>(R.id.enter_whpeople).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Each change to the enter_whpeople text sends a new getwhname search.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                getwhname(p0.toString())

            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // The transformation only changes how the text is displayed; the stored text keeps its
        // case until submit upper-cases it.
        findViewById<EditText>(R.id.enter_lou_one).transformationMethod =
            UpperCaseTransform()
        findViewById<EditText>(R.id.enter_lou_two).transformationMethod =
            UpperCaseTransform()
    }

    /**
     * Unregisters the EventBus subscriber that initView registered, so the bus drops its reference
     * to this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must run before the pickers are used, because it fills the option lists, the date range and
     * the photo grid. isfull and isjj are read first because every later choice depends on them.
     */
    override fun initData() {
        isfull = intent.getBooleanExtra("isfull", false)
        isjj = intent.getBooleanExtra("isjj", false)
        // The isjj mode shows two extra sections and takes its zj and cq image lists from the
        // usermess extra.
        if (isjj) {
            usermess = intent.getSerializableExtra("usermess") as FdUserBean?
            findViewById<RelativeLayout>(R.id.jj_twolayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.jj_threelayout).visibility = View.VISIBLE
            zjlistimg = usermess?.peopleimg as MutableList<PhotoAllBean>
            cqlistimg = usermess?.cqlistimg as MutableList<PhotoAllBean>


        }
        // Whole-rent mode shows the rent, deposit, payment, orientation, tag and description
        // sections and fetches tags and descriptions. Shared mode skips both fetches, so locallist
        // and marklist stay empty there.
        if (isfull) {
            findViewById<TextView>(R.id.tv_title).text = "房源录入(整租)"
            isshow = true
            findViewById<RelativeLayout>(R.id.enter_moneylayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.enter_dinglayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.enter_paytypelayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.enter_homeuplayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.enter_locallayout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.enter_homelocalrv).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.enter_marklayout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.enter_remarkrv).visibility = View.VISIBLE
            findViewById<EditText>(R.id.mark_message).visibility = View.VISIBLE
            findViewById<TextView>(R.id.enter_typetv).text = "房源配置"
            gethomelocal()
            gethomeremark()
        } else {
            findViewById<TextView>(R.id.tv_title).text = "房源录入(合租)"
            isshow = false
            findViewById<TextView>(R.id.enter_typetv).text = "公区配置"
            findViewById<TextView>(R.id.enter_phototv).text = "房源公区照片"
            findViewById<TextView>(R.id.enter_copytv).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.enter_copylayout).visibility = View.VISIBLE
        }
        // 1 until 13 yields the strings "1" to "12".
        for (i in 1 until 13) {
            cashlist.add(i.toString())
        }
        // 1 until 34 yields the strings "1" to "33".
        for (i in 1 until 34) {
            tierlist.add(i.toString())
        }
        // The insertion order fixes the index sent as upnumber: "东" is 0 and "南北" is 9.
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
        // Label choices offered by showlable. showlable only applies a chosen label that appears
        // in this list.
        listlable = MyApplition.imglocal
        // Calendar months are zero-based, so month 0 is January and month 11 in endDate is
        // December.
        startDate?.set(2020, 0, 1)
        endDate?.set(2026, 11, 31)
        // The configuration grid is fetched in both modes, from a different endpoint in each. The
        // photo grid is set up last.
        gethometype()
        getphotodata()
    }

    /**
     * Builds the three-column, non-scrolling media grid and attaches drag-to-reorder, which works
     * directly on photolist. It also registers the adapter callbacks for delete, open and label
     * choice.
     */
    private fun getphotodata() {
        photoadapter = EnterPVAdapter(this, photolist, isfull)
        findViewById<RecyclerView>(R.id.photo_rv).layoutManager =
            object : GridLayoutManager(this, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        findViewById<RecyclerView>(R.id.photo_rv).addItemDecoration(
            GridSpaceItemDecoration(3, 20, 0)
        )
        findViewById<RecyclerView>(R.id.photo_rv).adapter = photoadapter
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Grids can drag in all four directions. Swipe flags are 0, so onSwiped never runs
                // and rows cannot be swiped away.
                var dragFlags = 0
                if (recyclerView.layoutManager is GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else if (recyclerView.layoutManager is LinearLayoutManager) {
                    dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                return makeMovementFlags(dragFlags, 0)
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Consecutive swaps shift the rows in between instead of exchanging the two ends.
                // For example, moving 0 to 2 in [A,B,C] swaps (0,1) and then (1,2), giving
                // [B,C,A], which matches notifyItemMoved.
                val fromPos = viewHolder.adapterPosition
                val toPos = target.adapterPosition
                if (fromPos < toPos) {
                    for (i in fromPos until toPos) {
                        Collections.swap(photolist, i, i + 1)
                    }
                } else {
                    for (i in fromPos downTo toPos + 1) {
                        Collections.swap(photolist, i, i - 1)
                    }
                }
                if (photoadapter != null) {
                    photoadapter?.notifyItemMoved(fromPos, toPos)
                }
                return true
            }

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            // Any non-idle state (a drag) enlarges the row to 1.2 scale; clearView brings it back
            // to 1.0.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder != null) {
                        ViewCompat.animate(viewHolder.itemView)
                            .setDuration(150)
                            .scaleX(1.2f)
                            .scaleY(1.2f)
                            .start(); //选中（长按）时执行动画
                    }
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            // Runs when a drag ends. In whole-rent mode, a row dropped at position 0 or 1 makes
            // the "封面" label move: the first row holding it gets "请选择", then the label goes to row
            // 0 if row 0 is a photo, or to row 1 if row 0 is the video. For example, [video, P1,
            // P2] gives P1 the label.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                ViewCompat.animate(viewHolder.itemView).setDuration(150).scaleX(1.0f).scaleY(1.0f)
                    .start(); //释放动画
                val pos = viewHolder.adapterPosition
                if (isfull) {
                    if (pos == 0 || pos == 1) {
                        val size = photolist.size
                        for (i in 0 until size) {
                            if (photolist.get(i).label == "封面") {
                                photolist.get(i).label = "请选择"
                                break
                            }
                        }
                        // An empty compressPath marks the video row, which must not get the "封面"
                        // label.
                        if (!TextUtils.isEmpty(photolist.get(0).compressPath)) {
                            photolist.get(0).label = "封面"
                        } else {
                            if (TextUtils.isEmpty(photolist.get(0).compressPath) && photolist.size > 1) {
                                photolist.get(1).label = "封面"
                            }

                        }
                    }
                }
                if (photoadapter != null) {
                    photoadapter?.notifyDataSetChanged()
                }
            }
        })
        itemTouchHelper.attachToRecyclerView(findViewById(R.id.photo_rv)) //绑定到rv
        // Adapter callbacks keep photolist, listphoto and listallvideo consistent with each other.
        photoadapter?.setAddPhoot(object : EnterPVAdapter.getAddphoto {
            // A photo row also removes its matching LocalMedia from listphoto by compressPath, so
            // the picker preselection and the upload list agree. The video row resets ispushtype
            // and clears listallvideo, so add-photo offers the photo/video choice again.
            override fun detele(pos: Int) {
                if (!TextUtils.isEmpty(photolist.get(pos).compressPath)) {
                    for (i in 0 until listphoto.size) {
                        if (listphoto.get(i).compressPath == photolist.get(pos).compressPath) {
                            (listphoto as MutableList).removeAt(i)
                            break
                        }
                    }
                } else {
                    ispushtype = false
                    (listallvideo as MutableList).clear()
                }
                photolist.removeAt(pos)
                if (photoadapter != null) {
                    photoadapter!!.notifyDataSetChanged()
                }
            }

            // The video row (empty compressPath) is played through PictureSelector. A photo row
            // opens SpinImageActivity: a row that already holds an edited bitmap sends it as a
            // sticky event with spintype 1, otherwise the file path goes with spintype 3.
            override fun itemclick(pos: Int) {
                if (TextUtils.isEmpty(photolist.get(pos).compressPath)) {
                    //拉起视频
                    PictureSelector.create(this@EnteringHomeActivity)
                        .externalPictureVideo(photolist.get(pos).path)
                } else {

                    // Records which row was opened; onGetMessage writes the result to this index.
                    spinitem = pos
                    val intent =
                        Intent(this@EnteringHomeActivity, SpinImageActivity::class.java)
                    if (photolist.get(pos).imgbitmap != null) {
                        intent.putExtra("spintype", 1)
                        EventBus.getDefault().postSticky(
                            MessageWrap.getInstance(
                                photolist.get(pos).imgbitmap, 100
                            )
                        );
                    } else {
                        intent.putExtra("spintype", 3)
                        intent.putExtra("imgpath", photolist.get(pos).compressPath)
                    }
                    startActivity(intent)
                    overridePendingTransition(0, 0)
                }
            }

            // Opens the label chooser for this row with the label list loaded in initData.
            override fun botcheack(pos: Int) {
                showlable(listlable, pos)
            }

        })


    }

    /**
     * Taken from MyApplition.imglocal in initData.
     */
    var listlable: MutableList<String> = mutableListOf()//标签
    /**
     * Shows the choices in LeaseMoreDialogFragment. A returned string is applied to the row only
     * when it equals an entry of listlable, and then only that row is refreshed.
     */
    fun showlable(lable: MutableList<String>, pos: Int) {
        val fragment = LeaseMoreDialogFragment("选择标签", lable, false)
        fragment.show(supportFragmentManager, "moreFragment")
        fragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
            override fun passstr(pass: String) {
                for (i in 0 until listlable.size) {
                    if (pass == listlable.get(i)) {
                        photolist.get(pos).label = pass
                        if (photoadapter != null) photoadapter!!.notifyItemChanged(pos)
                        break
                    }
                }
            }
        })
    }

    /**
     * Opens the image gallery (up to 20, multi-select, compressed into Const.getImgPath()) with
     * the given list preselected. The result comes back to onActivityResult under the given code,
     * always 3000 here.
     */
    private fun pickFromFile(listner: MutableList<LocalMedia>, code: Int) {
        PictureSelector.create(this).openGallery(1) // 图片
            .imageSpanCount(4)
            .maxSelectNum(20)
            .selectionMode(2) // 多选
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
     * isjj selects the alternate endpoint. Both endpoints hand their result to homeremarkshow, and
     * a failure only shows a toast.
     */
    fun gethomeremark() {
        if (isjj) {
            RequestUtils.gethomeremarkpt(this, object : BaseObserver<List<RemarkBean>>() {
                override fun onSuccess(result: List<RemarkBean>?) {
                    homeremarkshow(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast("获取描述配置出错")
                }

            })
        } else {
            RequestUtils.gethomeremark(this, object : BaseObserver<List<RemarkBean>>() {
                override fun onSuccess(result: List<RemarkBean>?) {
                    homeremarkshow(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast("获取描述配置出错")
                }

            })
        }
    }

    /**
     * Appends the result to marklist and binds a new three-column adapter; a null or empty result
     * leaves the grid unset. Selection is single-choice, and every tap copies the item's content
     * into mark_message, even a tap on the item already checked.
     */
    fun homeremarkshow(result: List<RemarkBean>?) {
        if (result != null && result.size > 0) {
            marklist?.addAll(result)
            markadapter = HomeMarkAdapter(this, marklist)
            findViewById<RecyclerView>(R.id.enter_remarkrv)?.layoutManager =
                object : GridLayoutManager(this, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }

            findViewById<RecyclerView>(R.id.enter_remarkrv)?.adapter = markadapter
            if (markadapter != null) {
                markadapter?.setItemClick(object : HomeMarkAdapter.getItemClick {
                    override fun itemserch(pos: Int) {
                        // Only an unchecked item triggers re-marking; when it does, every other
                        // item is unchecked first.
                        if (marklist != null && marklist?.get(pos) != null && !marklist?.get(pos)?.ischeck!!) {
                            for (i in 0 until marklist.size) {
                                if (i != pos) marklist?.get(i)?.ischeck = false
                            }
                            marklist?.get(pos)?.ischeck = true
                            if (markadapter != null) markadapter?.notifyDataSetChanged()
                        }
                        findViewById<EditText>(R.id.mark_message)?.setText(marklist?.get(pos)?.content)
                    }
                })
            }

        }
    }

    /**
     * The mode picks the whole-rent or shared endpoint. A non-empty result is appended to typelist
     * and bound by settype, while a null or empty result leaves the grid unbound.
     */
    fun gethometype() {
        if (isfull) {
            RequestUtils.gethomedeploy(this, object : BaseObserver<List<PoltNameBean>>() {
                override fun onSuccess(result: List<PoltNameBean>?) {
                    if (result != null && result.size > 0) {
                        typelist?.addAll(result)
                        settype()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast("获取房间配置出错")
                }

            })
        } else {
            RequestUtils.gethomesdeploy(this, object : BaseObserver<List<PoltNameBean>>() {
                override fun onSuccess(result: List<PoltNameBean>?) {
                    if (result != null && result.size > 0) {
                        typelist?.addAll(result)
                        settype()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast("获取公区配置出错")
                }

            })
        }

    }

    /**
     * Binds typelist in a four-column grid. Each tap flips the item's ischeck with no limit on how
     * many are checked, and the checked ids are collected on submit.
     */
    fun settype() {
        typeadapter = HomeLocalAdapter(this, typelist)
        findViewById<RecyclerView>(R.id.enter_hometyperv)?.layoutManager =
            object : GridLayoutManager(this, 4) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        findViewById<RecyclerView>(R.id.enter_hometyperv)?.adapter = typeadapter
        if (typeadapter != null) {
            typeadapter?.setItemClick(object : HomeLocalAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    if (typelist != null && typelist?.get(pos) != null && typelist?.get(pos)!!.ischeck) {
                        typelist?.get(pos)?.ischeck = false
                    } else {
                        typelist?.get(pos)?.ischeck = true
                    }
                    if (typeadapter != null) {
                        typeadapter?.notifyDataSetChanged()
                    }
                }
            })
        }

    }

    /**
     * isjj selects the alternate tags endpoint, and both endpoints feed localshow.
     */
    fun gethomelocal() {
        if (isjj) {
            RequestUtils.gethomelocalpt(this, object : BaseObserver<List<PoltNameBean>>() {
                override fun onSuccess(result: List<PoltNameBean>?) {
                    localshow(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast("获取房间标签出错")
                }

            })
        } else {
            RequestUtils.gethomelocal(this, object : BaseObserver<List<PoltNameBean>>() {
                override fun onSuccess(result: List<PoltNameBean>?) {
                    localshow(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast("获取房间标签出错")
                }

            })
        }

    }

    /**
     * Appends the result and binds a four-column grid. Unchecking is always allowed. Checking
     * first counts the items already checked: with three checked, a fourth tap only shows a toast
     * and changes nothing.
     */
    fun localshow(result: List<PoltNameBean>?) {
        if (result != null && result.size > 0) {
            locallist?.addAll(result)
            localadapter = HomeLocalAdapter(this, locallist)
            findViewById<RecyclerView>(R.id.enter_homelocalrv)?.layoutManager =
                object : GridLayoutManager(this, 4) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }

            findViewById<RecyclerView>(R.id.enter_homelocalrv)?.adapter = localadapter
            if (localadapter != null) {
                localadapter?.setItemClick(object : HomeLocalAdapter.getItemClick {
                    override fun itemserch(pos: Int) {
                        if (locallist != null && locallist?.get(pos) != null && locallist?.get(
                                pos
                            )!!.ischeck
                        ) {
                            locallist?.get(pos)?.ischeck = false
                        } else {
                            var checknumber = 0
                            for (i in 0 until (locallist?.size ?: 0)) {
                                if (locallist!![i].ischeck) checknumber++
                            }
                            if (checknumber >= 3) {
                                showToast("最多只可选三个")
                            } else {
                                locallist?.get(pos)?.ischeck = true
                            }
                        }
                        if (localadapter != null) {
                            localadapter?.notifyDataSetChanged()
                        }
                    }
                })
            }

        }
    }

    /**
     * Sends the search text to the endpoint chosen by isjj. Results go to showdata, and failures
     * show the server's message.
     */
    fun getwhname(serchname: String) {
        if (isjj) {
            RequestUtils.whhomename(this,
                object : BaseObserver<List<CityListBean>>() {
                    override fun onSuccess(result: List<CityListBean>?) {
                        showdata(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                }, serchname)
        } else {
            RequestUtils.whhomenamesh(this,
                object : BaseObserver<List<CityListBean>>() {
                    override fun onSuccess(result: List<CityListBean>?) {
                        showdata(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                }, serchname)
        }

    }

    /**
     * An empty or null result shows the whimg placeholder and hides the list. A non-empty result
     * replaces namelist; the adapter is created once and only refreshed afterwards. Clicking a row
     * fills the field, stores the id in whnameid, and clears focus, which hides the panel through
     * the focus listener.
     */
    fun showdata(result: List<CityListBean>?) {
        if (result != null && result.size > 0) {
            findViewById<ImageView>(R.id.whimg).visibility = View.GONE
            findViewById<RecyclerView>(R.id.whrv).visibility = View.VISIBLE
            namelist.clear()
            namelist.addAll(result)
            if (nameadapter == null) {
                nameadapter = HomeAddressAdapter(this, namelist, true)
                findViewById<RecyclerView>(R.id.whrv)?.layoutManager = LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.whrv)?.adapter = nameadapter
            } else {
                nameadapter?.notifyDataSetChanged()
            }
            if (nameadapter != null) {
                nameadapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                    override fun itemserch(pos: Int) {
                        findViewById<EditText>(R.id.enter_whpeople).setText(namelist.get(pos).name)
                        whnameid = namelist.get(pos).id.toString()
                        hideSoftInput()
                        findViewById<EditText>(R.id.enter_whpeople).clearFocus()
                    }
                })
            }
        } else {
            findViewById<ImageView>(R.id.whimg).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.whrv).visibility = View.GONE
        }
    }

    /**
     * Searches communities in the city held in MyApplition.citydata.cityid, using the endpoint
     * chosen by isjj, and passes the results to showpolt.
     */
    fun getcityhome(serchname: String) {
        if (isjj) {
            RequestUtils.getenterplotlistpt(this,
                object : BaseObserver<List<PoltNameBean>>() {
                    override fun onSuccess(result: List<PoltNameBean>?) {
                        showpolt(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                }, MyApplition.citydata.cityid, serchname)
        } else {
            RequestUtils.getenterplotlist(this,
                object : BaseObserver<List<PoltNameBean>>() {
                    override fun onSuccess(result: List<PoltNameBean>?) {
                        showpolt(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                }, MyApplition.citydata.cityid, serchname)
        }

    }

    /**
     * Same pattern as showdata, but for communities. Clicking a row writes the name into
     * enter_name, which sends one more search through the TextWatcher. It also stores plotid and
     * copies the name into enter_title as the default title.
     */
    fun showpolt(result: List<PoltNameBean>?) {
        if (result != null && result.size > 0) {
            findViewById<ImageView>(R.id.enter_null).visibility = View.GONE
            findViewById<RecyclerView>(R.id.address_rv).visibility = View.VISIBLE
            listall.clear()
            listall.addAll(result)
            if (adapter == null) {
                //初始化Adapter
                adapter = PoltNameAdapter(this, listall, false)
                findViewById<RecyclerView>(R.id.address_rv)?.layoutManager =
                    LinearLayoutManager(this)
                findViewById<RecyclerView>(R.id.address_rv)?.adapter = adapter
            } else {
                adapter?.notifyDataSetChanged()
            }
            if (adapter != null) {
                adapter?.SetItemClick(object : PoltNameAdapter.GetItemClick {
                    override fun itemclick(pos: Int) {
                        findViewById<EditText>(R.id.enter_name).setText(listall.get(pos).name)
                        plotid = listall.get(pos).id.toString()
                        findViewById<EditText>(R.id.enter_title)
                            .setText(listall.get(pos).name.toString());
                        hideSoftInput()
                        findViewById<EditText>(R.id.enter_name).clearFocus()
                    }

                })
            }
        } else {
            findViewById<ImageView>(R.id.enter_null).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.address_rv).visibility = View.GONE
        }
    }

    var videopath: String = ""
    /**
     * Each branch matches one registered view. The submit branch holds the validation and the
     * start of the upload chain.
     */
    override fun onClick(p0: View?) {
        when (p0) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            findViewById<TextView>(R.id.enter_close) -> {
                hideSoftInput()
                findViewById<EditText>(R.id.enter_name).clearFocus()
            }
            findViewById<TextView>(R.id.wh_close) -> {
                hideSoftInput()
                findViewById<EditText>(R.id.enter_whpeople).clearFocus()
            }
            // Opens AddPlotActivity with the isjj flag. Nothing is read back here, so a newly
            // added community still has to be searched and picked.
            findViewById<TextView>(R.id.enter_addpolt) -> {
                hideSoftInput()
                findViewById<EditText>(R.id.enter_name).clearFocus()
                startActivity(Intent(this, AddPlotActivity::class.java).apply {
                    putExtra("isjj", isjj)
                })
            }
            findViewById<RelativeLayout>(R.id.enter_hometypelayout) -> {
                //户型
                showyapop()
            }
            findViewById<RelativeLayout>(R.id.enter_tierlayout) -> {
                //楼层
                showtierpop()

            }
            findViewById<RelativeLayout>(R.id.enter_paytypelayout) -> {
                //方式
                showpaytype()
            }
            // The two rows act as a radio pair by swapping their check icons; havaent records the
            // choice as 1 or 0.
            findViewById<LinearLayout>(R.id.yes_layout) -> {
                //有地铁
                findViewById<ImageView>(R.id.enterhava_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.enterno_ic).setImageResource(R.drawable.check_sexnor)
                havaent = 1
            }
            findViewById<LinearLayout>(R.id.no_layout) -> {
                //无地铁
                findViewById<ImageView>(R.id.enterhava_ic).setImageResource(R.drawable.check_sexnor)
                findViewById<ImageView>(R.id.enterno_ic).setImageResource(R.drawable.check_sexpre)
                havaent = 0
            }
            // Radio pair for namcity. The "yes" row stores 0 and the "no" row stores 1, the
            // reverse of havaent.
            findViewById<LinearLayout>(R.id.nameyes_layout) -> {
                //有人住
                findViewById<ImageView>(R.id.nameyes_ic).setImageResource(R.drawable.check_sexpre)
                findViewById<ImageView>(R.id.nameno_ic).setImageResource(R.drawable.check_sexnor)
                namcity = 0
            }
            findViewById<LinearLayout>(R.id.nameno_layout) -> {
                //无人住
                findViewById<ImageView>(R.id.nameyes_ic).setImageResource(R.drawable.check_sexnor)
                findViewById<ImageView>(R.id.nameno_ic).setImageResource(R.drawable.check_sexpre)
                namcity = 1
            }
            findViewById<RelativeLayout>(R.id.enter_overtimelayout) -> {
                //时间
                showtime()
            }
            // The empty label argument shows no unit next to the wheel. The pick sets upnumber and
            // isupnumber in settitle.
            findViewById<RelativeLayout>(R.id.enter_homeuplayout) -> {
                settitle(findViewById<TextView>(R.id.enter_homeuptv), "房间朝向", homeuplist, "")
            }
            // The first click fetches stores, fills the two parallel lists and opens the picker;
            // later clicks reuse the cached names. A null or empty result leaves storelist empty,
            // so the next click fetches again.
            findViewById<RelativeLayout>(R.id.enter_storelayout) -> {
                if (storelist.size != 0) {
                    settitle(findViewById<TextView>(R.id.enter_storetv), "所属店铺", storelist, "")
                } else {
                    //查询店铺
                    if (isjj) {
                        RequestUtils.getstorelistpt(this,
                            object : MyObserver<List<PoltNameBean>>(this) {
                                override fun onSuccess(result: List<PoltNameBean>?) {
                                    if (result != null && result.size > 0) {
                                        pulist.addAll(result)
                                        for (i in 0 until result.size) {
                                            storelist.add(result[i].name)
                                        }
                                        settitle(
                                            findViewById<TextView>(R.id.enter_storetv),
                                            "所属店铺",
                                            storelist,
                                            ""
                                        )
                                    }
                                }

                                override fun onFailure(e: Throwable?, errorMsg: String?) {
                                    showToast(errorMsg)
                                }

                            })
                    } else {
                        RequestUtils.getstorelist(this,
                            object : MyObserver<List<PoltNameBean>>(this) {
                                override fun onSuccess(result: List<PoltNameBean>?) {
                                    if (result != null && result.size > 0) {
                                        pulist.addAll(result)
                                        for (i in 0 until result.size) {
                                            storelist.add(result[i].name)
                                        }
                                        settitle(
                                            findViewById<TextView>(R.id.enter_storetv),
                                            "所属店铺",
                                            storelist,
                                            ""
                                        )
                                    }
                                }

                                override fun onFailure(e: Throwable?, errorMsg: String?) {
                                    showToast(errorMsg)
                                }

                            })
                    }

                }

            }
            // The tip popup is built once, with a transparent background and outside-touch
            // dismissal, then shown 10 px below the icon every time.
            findViewById<ImageView>(R.id.enter_smiltip) -> {
                //地铁
                if (window4 == null) {
                    val contentView = LayoutInflater.from(this@EnteringHomeActivity)
                        .inflate(R.layout.tips_pop_layout, null, false)
                    contentView.measure(
                        View.MeasureSpec.UNSPECIFIED,
                        View.MeasureSpec.UNSPECIFIED
                    )
                    //获取焦点，点击外面的区域会隐藏
                    window4 = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    window4?.isOutsideTouchable = true
                    window4?.isTouchable = true
                    window4?.isFocusable = true
                    window4?.setBackgroundDrawable(ColorDrawable(0))
                    window4?.animationStyle = R.style.pop_anim
                    window4?.showAsDropDown(findViewById<ImageView>(R.id.enter_smiltip), 0, 10)
                } else {
                    window4?.showAsDropDown(findViewById<ImageView>(R.id.enter_smiltip), 0, 10)
                }

            }
            // Passes the current tags; the edited list comes back under request 1000 and replaces
            // locallist.
            findViewById<TextView>(R.id.local_manage) -> {
                //房间标签
                val intent = Intent(this, HomeLocalActivity::class.java)
                intent.putExtra("locallist", locallist as Serializable)
                intent.putExtra("isjj", isjj)
                startActivityForResult(intent, 1000)
            }
            // The descriptions go under the "locallist" key, the same key HomeMarkActivity's
            // result is read from under request 2000.
            findViewById<TextView>(R.id.enter_remark) -> {
                //描述
                val intent = Intent(this, HomeMarkActivity::class.java)
                intent.putExtra("locallist", marklist as Serializable)
                intent.putExtra("isjj", isjj)
                startActivityForResult(intent, 2000)
            }
            // Shared mode, and whole-rent mode once a video exists, go straight to the image
            // gallery. Otherwise VideoDialogFragment lets the user pick photos or a single video.
            // The video picker opens only if Utils.getpermissone returns true for
            // WRITE_EXTERNAL_STORAGE.
            findViewById<TextView>(R.id.enter_addphoto) -> {
                if (isfull) {
                    if (ispushtype) {
                        pickFromFile(listphoto, 3000)
                    } else {
                        //弹出选择框 照片或者视频
                        val beginTransaction: FragmentTransaction = supportFragmentManager
                            .beginTransaction()
                        //设置Fragment弹出与关闭的动画
                        beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        if (dialogFragment == null) {
                            dialogFragment = VideoDialogFragment()
                            dialogFragment?.show(beginTransaction, "xv")
                        } else {
                            dialogFragment?.show(beginTransaction, "xv")
                        }
                        // The callbacks are set again on every opening, replacing the ones from
                        // the previous opening.
                        dialogFragment?.setsuccess(object : VideoDialogFragment.getsuccess {
                            override fun onphoto() {
                                pickFromFile(listphoto, 3000)
                            }

                            override fun onvideo() {
                                if (Utils.getpermissone(
                                        this@EnteringHomeActivity,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                ) gopickvideo(5000)
                            }

                        })
                    }
                } else {
                    pickFromFile(listphoto, 3000)
                }
            }
            // Reads all text inputs into fields, builds hometype, and then runs the checks for the
            // mode. The two building numbers are upper-cased here, which is what turns the
            // display-only transformation into stored text.
            findViewById<TextView>(R.id.enter_success) -> {
                //提交房源
                louone = findViewById<EditText>(R.id.enter_lou_one).text.toString().uppercase(Locale.getDefault())
                loutwo = findViewById<EditText>(R.id.enter_lou_two).text.toString().uppercase(Locale.getDefault())
                louthree = findViewById<EditText>(R.id.enter_lou_three).text.toString()
                homemoney = findViewById<EditText>(R.id.enter_money).text.toString()
                dingmoney = findViewById<EditText>(R.id.enter_dingmoney).text.toString()
                homesize = findViewById<EditText>(R.id.enter_homesize).text.toString()
                homeremark = findViewById<EditText>(R.id.mark_message).text.toString()
                hometype = ""
                // Collects the ids of checked items, for example ids 3 and 7 give "3,7,". The
                // trailing comma is trimmed when the last index is reached, and hometype stays
                // empty when nothing is checked.
                for (i in 0 until (typelist?.size ?: 0)) {
                    if (typelist[i].ischeck) {
                        hometype = hometype + typelist[i].id + ","
                    }
                    if (i == typelist?.size!! - 1) {
                        if (!TextUtils.isEmpty(hometype))
                            hometype = hometype.substring(
                                0,
                                hometype.length - 1
                            )
                    }
                }
                // Whole-rent mode also joins the names of checked tags into homelocal the same
                // way.
                if (isfull) {
                    homelocal = ""
                    for (i in 0 until (locallist?.size ?: 0)) {
                        if (locallist[i].ischeck) {
                            homelocal = homelocal + locallist[i].name + ","
                        }
                        if (i == locallist?.size!! - 1) {
                            if (!TextUtils.isEmpty(homelocal))
                                homelocal = homelocal.substring(
                                    0,
                                    homelocal.length - 1
                                )
                        }
                    }
                    when {
                        TextUtils.isEmpty(findViewById<EditText>(R.id.enter_name).text.toString()) -> {
                            showToast("小区名称不可为空")
                        }
                        TextUtils.isEmpty(plotid) -> {
                            showToast("请从小区弹框里选择小区")
                        }
                        TextUtils.isEmpty(louone) || TextUtils.isEmpty(louthree) -> {
                            showToast("楼号或房间号未填")
                        }
                        homesizeshi == 0 -> {
                            showToast("未选择室厅卫")
                        }
                        homeheight == 0 -> {
                            showToast("未选择楼层或楼层信息有误")
                        }
                        TextUtils.isEmpty(puid) -> {
                            showToast("未选择所属店铺")
                        }
                        TextUtils.isEmpty(homemoney) -> {
                            showToast("房源租金未填写")
                        }
                        TextUtils.isEmpty(dingmoney) -> {
                            showToast("房源定金未填写")
                        }
                        yasize == 0 -> {
                            showToast("请选择付款方式")
                        }
                        TextUtils.isEmpty(homesize) -> {
                            showToast("房源面积未填写")
                        }
                        !isupnumber -> {
                            showToast("请选择房源朝向")
                        }
                        else -> {
                            // isjj additionally requires both fee fields. Both show the same toast
                            // and return before the dialog or any upload starts.
                            if (isjj) {
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.enter_landed).text.toString()
                                    )
                                ) {
                                    showToast("居间服务费不可为空")
                                    return
                                }
                                if (TextUtils.isEmpty(
                                        findViewById<EditText>(R.id.enter_cliented).text.toString()
                                    )
                                ) {
                                    showToast("居间服务费不可为空")
                                    return
                                }
                            }
                            // Resets the cursors and accumulators so a retry after a failed upload
                            // starts from the first file.
                            photonumber = 0//图片个数
                            pzphoto = ""//组拼字符创来
                            pzsubstring = ""//组拼字符创来
                            zjnumber = 0//证件号 个数
                            cqnumber = 0//产权号
                            cqphoto = ""//产权id
                            homelable = ""
                            if (isjj) {
                                // Both fee inputs are divided by 100, for example "250" becomes
                                // "2.5".
                                landmoney =
                                    (findViewById<EditText>(R.id.enter_landed).text.toString()
                                        .toDouble() / 100).toString()
                                clientmoney =
                                    (findViewById<EditText>(R.id.enter_cliented).text.toString()
                                        .toDouble() / 100).toString()
                            }
                            // Builds one comma-separated slot per photolist row. "视频", "封面" and
                            // "请选择" rows give an empty slot, so the positions keep photolist
                            // order: [封面, X, 请选择] builds ",X,," and the trim at the last row
                            // leaves ",X,".
                            for (i in 0 until photolist.size) {
                                if (photolist.get(i).label == "视频" || photolist.get(i).label == "封面"|| photolist.get(i).label == "请选择") {
                                    homelable = homelable + ","
                                } else {
                                    homelable =
                                        homelable + photolist.get(i).label + ","
                                }
                                if (i == photolist.size - 1) {
                                    if (!TextUtils.isEmpty(homelable)) {
                                        homelable = homelable.substring(
                                            0,
                                            homelable.length - 1
                                        )
                                    }
                                }

                            }
                            // Shows the progress dialog, which stays up while the asynchronous
                            // upload chain runs.
                            if (dialog == null) {
                                dialog = LoadProgressDialog(this, "提交中...")
                                dialog?.show()
                            } else {
                                dialog?.setMessage("提交中...")
                                dialog?.show()
                            }
                            // A picked video starts the chain through getpushvideo and infourl.
                            // Otherwise the order is zj images, cq images, photos, each step
                            // starting the next from its success callback. With nothing to upload,
                            // pushhome is called directly.
                            if (ispushtype) {
                                //上传的是视频

                                if (listallvideo.size > 0 && ispushtype) getpushvideo()
                            } else {
                                //上传的是图片
                                if (isjj && zjlistimg.size > 0) {
                                    getpushzj()//证件

                                } else {
                                    if (isjj && cqlistimg.size > 0) {
                                        //产权
                                        getpushcq();
                                    } else {
                                        if (listphoto.size > 0) {
                                            getpushpz()
                                        } else {
                                            pushhome()
                                        }
                                    }
                                }
                            }

                        }
                    }

                } else {
                    // Shared mode checks fewer fields: no rent, deposit, payment type or
                    // orientation. In isjj mode an empty fee becomes "0" instead of blocking
                    // submission.
                    when {
                        TextUtils.isEmpty(findViewById<EditText>(R.id.enter_name).text.toString()) -> {
                            showToast("小区名称不可为空")
                        }
                        TextUtils.isEmpty(plotid) -> {
                            showToast("请从小区弹框里选择小区")
                        }
                        TextUtils.isEmpty(louone)|| TextUtils.isEmpty(louthree) -> {
                            showToast("楼号或房间号未填")
                        }
                        homesizeshi == 0 -> {
                            showToast("未选择室厅卫")
                        }
                        homeheight == 0 -> {
                            showToast("未选择楼层或楼层信息有误")
                        }
                        TextUtils.isEmpty(puid) -> {
                            showToast("未选择所属店铺")
                        }
                        TextUtils.isEmpty(homesize) -> {
                            showToast("房源面积未填写")
                        }
                        else -> {
                            photonumber = 0//图片个数
                            pzphoto = ""//组拼字符创来
                            pzsubstring = ""//组拼字符创来
                            zjnumber = 0//证件号 个数
                            cqnumber = 0//产权号
                            cqphoto = ""//产权id
                            homelable = ""
                            if (isjj) {
                                landmoney =
                                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.enter_landed).text.toString())) "0" else (findViewById<EditText>(
                                        R.id.enter_landed
                                    ).text.toString().toDouble() / 100).toString()
                                clientmoney =
                                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.enter_cliented).text.toString())) "0" else (findViewById<EditText>(
                                        R.id.enter_cliented
                                    ).text.toString().toDouble() / 100).toString()
                            }
                            // Here only "请选择" rows give an empty slot; "封面" and "视频" labels are
                            // sent as they are.
                            for (i in 0 until photolist.size) {
                                if (photolist.get(i).label == "请选择") {
                                    homelable = homelable + ","
                                } else {
                                    homelable =
                                        homelable + photolist.get(i).label + ","
                                }
                                if (i == photolist.size - 1) {
                                    if (!TextUtils.isEmpty(homelable)) {
                                        homelable = homelable.substring(
                                            0,
                                            homelable.length - 1
                                        )
                                    }
                                }

                            }
                            if (dialog == null) {
                                dialog = LoadProgressDialog(this, "提交中...")
                                dialog?.show()
                            } else {
                                dialog?.setMessage("提交中...")
                                dialog?.show()
                            }
                            // Same upload order as in whole-rent mode.
                            if (ispushtype) {
                                //上传的是视频

                                if (listallvideo.size > 0 && ispushtype) getpushvideo()
                            } else {
                                //上传的是图片
                                if (isjj && zjlistimg.size > 0) {
                                    getpushzj()

                                } else {
                                    if (isjj && cqlistimg.size > 0) {
                                        getpushcq();
                                    } else {
                                        if (listphoto.size > 0) {
                                            getpushpz()
                                        } else {
                                            pushhome()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }


    private fun getpushvideo() {
        videopath = listallvideo.get(0).path
        if (videopath.contains("content://")) {
            videopath = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(videopath), this)
        }
        AliyunUploadFile(object : AliyunUploadFile.AliyunUploadView {
            override fun UploadSuccess(url: String) {
                if (dialog != null) dialog?.setMessage("上传完成,请稍后...")
                if (!TextUtils.isEmpty(url)) {
                    val substring =
                        url.substring(url.indexOf("/public"))
                    infourl(substring)
                }
            }

            override fun Uploaddefeated(error: String) {

            }

            override fun Uploaddetime(loading: String) {
                dialog?.setMessage(loading)
            }
        }).UploadFile(this, videopath)
    }

    /**
     * Exchanges the uploaded video path for an id, which starts pzphoto so the video id comes
     * before any photo ids. It then continues with the same zj, cq, photos, pushhome order as
     * submit; a failure shows a toast, dismisses the dialog and stops the chain.
     */
    fun infourl(urlpath: String) {
        RequestUtils.infourl(this, object : BaseObserver<String>() {
            override fun onSuccess(result: String?) {
                pzphoto = result + ","
                if (isjj && zjlistimg.size > 0) {
                    getpushzj()//证件

                } else {
                    if (isjj && cqlistimg.size > 0) {
                        //产权
                        getpushcq();
                    } else {
                        if (listphoto.size > 0) {
                            getpushpz()
                        } else {
                            pushhome()
                        }
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast("获取视频id失败")
                if(dialog!=null)
                    dialog?.dismiss()
            }

        }, urlpath)
    }

    /**
     * Video picker allowing a single clip, recorded for up to 30 seconds or picked up to 31
     * seconds long, with listallvideo preselected. The result comes back under code 5000.
     */
    private fun gopickvideo(code: Int) {
        PictureSelector.create(this).openGallery(2) // 视频
            .imageSpanCount(4)
            .maxSelectNum(1)
            .selectionMode(2) // 多选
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
     * Uploads cqlistimg[cqnumber] and calls itself from the success callback until every image has
     * been sent, so uploads happen strictly one at a time. For example, ids 11 and 12 build
     * "11,12," and then "11,12". It then moves on to photos or pushhome; a failure dismisses the
     * dialog and stops.
     */
    private fun getpushcq() {
        var path = cqlistimg.get(cqnumber).imgpath
        if (path.contains("content://")) {
            path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this)
        }
        val file = File(path)
        RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
            override fun onSuccess(result: ImageBean?) {
                cqphoto = cqphoto + result?.id + ","
                cqnumber++
                if (cqnumber < cqlistimg.size) {
                    getpushcq()
                } else {
                    cqphoto = cqphoto.substring(0, cqphoto.length - 1)
                    if (listphoto.size > 0) {
                        getpushpz()
                    } else {
                        pushhome()
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                if(dialog!=null)
                dialog?.dismiss()
                showToast(errorMsg)
            }

        })
    }

    /**
     * Same one-at-a-time pattern over zjlistimg, collecting ids into postimg. After the last image
     * it continues with cq images when present, otherwise photos, otherwise pushhome.
     */
    private fun getpushzj() {
        var path = zjlistimg.get(zjnumber).imgpath
        if (path.contains("content://")) {
            path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this)
        }
        val file = File(path)
        RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
            override fun onSuccess(result: ImageBean) {
                zjnumber++
                postimg = postimg + result.id + ","
                if (zjnumber < zjlistimg.size) {
                    getpushzj()
                } else {
                    postimg = postimg.substring(0, postimg.length - 1)
                    if (cqlistimg.size > 0) {
                        getpushcq()
                    } else {
                        if (listphoto.size > 0) {
                            getpushpz()
                        } else {
                            pushhome()
                        }
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
            }

        })
    }

    /**
     * Uploads the photo at photonumber and calls itself until done, then trims pzphoto into
     * pzsubstring and calls pushhome. A row with an edited bitmap is uploaded from a JPEG written
     * first; other rows upload listphoto's compressPath for the same index.
     */
    private fun getpushpz() {
        if (photolist.get(photonumber).imgbitmap != null) {
            // Every edited bitmap is written to the same fixed file under external storage and
            // overwritten for each upload.
            val dirs = Environment.getExternalStorageDirectory()
            val zyyj = File("${dirs.path}/样例图库")
            val bitmap = photolist.get(photonumber).imgbitmap as Bitmap
            var out: OutputStream? = null
            try {
                out = BufferedOutputStream(FileOutputStream(zyyj))
                // Quality 100 keeps the edited image at full JPEG quality before upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
                out.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            RequestUtils.uploadimg(this, zyyj, object : BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean?) {
                    pzphoto = pzphoto + result?.id + ","
                    photonumber++
                    if (photonumber < photolist.size) {
                        getpushpz()
                    } else {
                        pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                        pushhome()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    if(dialog!=null)
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            })
        } else {
            var path = listphoto.get(photonumber).compressPath
            if (path.contains("content://")) {
                path = ImgUtil.getFilePathByUri_BELOWAPI11(Uri.parse(path), this)
            }
            val file = File(path)
            RequestUtils.uploadimg(this, file, object : BaseObserver<ImageBean>() {
                override fun onSuccess(result: ImageBean?) {
                    pzphoto = pzphoto + result?.id + ","
                    photonumber++
                    if (photonumber < listphoto.size) {
                        getpushpz()
                    } else {
                        pzsubstring = pzphoto.substring(0, pzphoto.length - 1)
                        pushhome()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    if(dialog!=null)
                    dialog?.dismiss()
                    showToast(errorMsg)
                }

            })
        }

    }

    /**
     * Sends the listing to one of four endpoints chosen by isfull and isjj. Whole-rent calls send
     * rent, deposit, payment, orientation, tags and description; shared calls send namcity
     * instead. The isjj calls add the usermess fields, postimg, the fees and cqphoto. Parameters
     * are positional, and the title and whnameid swap places between the isjj and other variants,
     * so each must follow its RequestUtils signature.
     */
    fun pushhome() {
        if (isfull) {
            if (isjj) {
                RequestUtils.addhomefullpt(this,
                    object : BaseObserver<String>() {
                        override fun onSuccess(result: String?) {
                            // Success shows a toast, dismisses the dialog, reports RESULT_OK to
                            // the caller and closes the activity.
                            showToast("录入成功")
                          if(dialog!=null)
                              dialog?.dismiss()
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }

                        // Failure keeps the screen open with all inputs, so the user can submit
                        // again; the counters are reset on that submit.
                        override fun onFailure(e: Throwable?, errorMsg: String?) {
                            showToast(errorMsg)
                           if(dialog!= null)
                               dialog?.dismiss()
                        }

                    },
                    puid,
                    plotid,
                    louone,
                    loutwo,
                    louthree,
                    homesizeshi,
                    homesizeting,
                    homesizewei,
                    homesize,
                    homeheight.toString(),
                    homeatheight.toString(),
                    havaent,
                    homemoney,
                    dingmoney,
                    yasize,
                    paysize,
                    upnumber,
                    homelocal,
                    hometype,
                    homeremark,
                    pzsubstring,
                    overtime,
                    usermess?.username,
                    usermess?.sex,
                    usermess?.phone,
                    usermess?.papercode,
                    usermess?.state,
                    usermess?.address,
                    postimg,
                    landmoney,
                    clientmoney,
                    cqphoto,
                    usermess?.remark,
                    whnameid,
                    findViewById<EditText>(R.id.enter_title).text.toString(),
                    homelable,
                    findViewById<EditText>(R.id.jjr_message).text.toString()
                )
            } else {
                RequestUtils.addhomefull(this, object : BaseObserver<String>() {
                    override fun onSuccess(result: String?) {
                        showToast("录入成功")
                        if(dialog!=null)
                        dialog?.dismiss()
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        if(dialog!=null)
                        dialog?.dismiss()
                    }

                },
                    puid,
                    plotid,
                    louone,
                    loutwo,
                    louthree,
                    homesizeshi,
                    homesizeting,
                    homesizewei,
                    homesize,
                    homeheight.toString(),
                    homeatheight.toString(),
                    havaent,
                    homemoney,
                    dingmoney,
                    yasize,
                    paysize,
                    upnumber,
                    homelocal,
                    hometype,
                    homeremark,
                    pzsubstring,
                    overtime,
                    findViewById<EditText>(R.id.enter_title).text.toString(),
                    whnameid,
                    homelable,
                    findViewById<EditText>(R.id.jjr_message).text.toString())
            }

        } else {
            if (isjj) {
                RequestUtils.addhomespitpt(this,
                    object : BaseObserver<String>() {
                        override fun onSuccess(result: String?) {
                            showToast("录入成功")
                            if(dialog!=null)
                            dialog?.dismiss()
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }

                        override fun onFailure(e: Throwable?, errorMsg: String?) {
                            showToast(errorMsg)
                            if(dialog!=null)
                            dialog?.dismiss()
                        }

                    },
                    puid,
                    plotid,
                    louone,
                    loutwo,
                    louthree,
                    homesizeshi,
                    homesizeting,
                    homesizewei,
                    homesize,
                    homeheight.toString(),
                    homeatheight.toString(),
                    havaent,
                    hometype,
                    namcity,
                    pzsubstring,
                    overtime,
                    usermess?.username,
                    usermess?.sex,
                    usermess?.phone,
                    usermess?.papercode,
                    usermess?.state,
                    usermess?.address,
                    postimg,
                    landmoney,
                    clientmoney,
                    cqphoto,
                    usermess?.remark,
                    whnameid,
                    findViewById<EditText>(R.id.enter_title).text.toString(),
                    homelable,
                    findViewById<EditText>(R.id.jjr_message).text.toString()
                )
            } else {
                RequestUtils.addhomespit(this, object : BaseObserver<String>() {
                    override fun onSuccess(result: String?) {
                        showToast("录入成功")
                        if(dialog!=null)
                        dialog?.dismiss()
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        if(dialog!=null)
                        dialog?.dismiss()
                    }

                },
                    puid,
                    plotid,
                    louone,
                    loutwo,
                    louthree,
                    homesizeshi,
                    homesizeting,
                    homesizewei,
                    homesize,
                    homeheight.toString(),
                    homeatheight.toString(),
                    havaent,
                    hometype,
                    namcity,
                    pzsubstring,
                    overtime,
                    findViewById<EditText>(R.id.enter_title).text.toString(),
                    whnameid,
                    homelable,
                    findViewById<EditText>(R.id.jjr_message).text.toString()
                )
            }

        }
    }


    /**
     * Builds a one-column option picker each time it is called. The picked text is written to
     * titleView, and the title string decides the side effects: "所属店铺" stores the pulist id at the
     * same index in puid, and "房间朝向" stores the index in upnumber. Any other title only changes
     * the text.
     */
    private fun settitle(
        titleView: TextView,
        title: String,
        items: MutableList<String>,
        lable: String
    ) {
        val pvOptions: OptionsPickerView<Any> =
            OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, v ->
                titleView.setTextColor(Color.parseColor("#333333"));
                titleView.text = items[options1]
                if (title.equals("所属店铺")) {
                    puid = pulist.get(options1).id.toString()
                } else {
                    if (title.equals("房间朝向")) {
                        upnumber = options1
                        isupnumber = true
                    }
                }
            }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(title)
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2f)
                .setLabels(lable, null, null).setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727"))
                .setCancelColor(Color.parseColor("#333333"))
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .setOutSideCancelable(true)
                .isRestoreItem(true)
                .build()

        pvOptions.setPicker(items)
        pvOptions.show()
    }

    /**
     * Date-only picker bounded by startDate and endDate. The chosen day is written to
     * enter_overtimetv and overtime as yyyy-MM-dd and also into selectedDate, so the next opening
     * starts on it.
     */
    private fun showtime() {
        val pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->
                //选中事件回调
                val format = SimpleDateFormat("yyyy-MM-dd")
                val formatstr = format.format(date)
                val str_list = formatstr.split("-".toRegex()).toTypedArray()
                // The month from the string is 1-based and Calendar's is 0-based, so month "03" is
                // stored as 2.
                selectedDate?.set(str_list[0].toInt(), str_list[1].toInt() - 1, str_list[2].toInt())

                findViewById<TextView>(R.id.enter_overtimetv).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.enter_overtimetv).text = formatstr
                overtime = format.format(date)
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText("委托到期时间")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setDate(
                (selectedDate)

            )
            .setLineSpacingMultiplier(2f) //设置两横线之间的间隔倍数,只能显示奇数个为中间的，偶数无焦点
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setRangDate(startDate, endDate)
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FA8614"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false)
            .build()

        pvTime!!.show()
    }

    /**
     * Popup with two floor wheels, a third of the screen high, anchored to the bottom. A new
     * layout is inflated on every call but used only when the popup is first built. Confirming
     * shows "first/second" and sets homeatheight and homeheight: wheels at 4 and 17 give "5/18",
     * homeatheight 5 and homeheight 18.
     */
    fun showtierpop() {
        val contentView = LayoutInflater.from(this@EnteringHomeActivity)
            .inflate(R.layout.cashtirepop_layout, null, false)
        if (window3 == null) {
            canceltv = contentView.findViewById(R.id.cash_cancel_tv)
            successtv = contentView.findViewById(R.id.cash_ok_tv)
            wheelview6 = contentView.findViewById(R.id.wheelview)
            wheelview7 = contentView.findViewById(R.id.wheelview2)
            wheelview6?.setCyclic(false)
            wheelview7?.setCyclic(false)
            wheelview6?.adapter = ArrayWheelAdapter(tierlist)
            wheelview7?.adapter = ArrayWheelAdapter(tierlist)
            val manager = windowManager
            val display = manager.defaultDisplay
            val height = display.height / 3
            //屏幕高度的三分之一
            window3 = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
            window3?.isOutsideTouchable = false
            window3?.isTouchable = true
            window3?.isFocusable = true
            window3?.setBackgroundDrawable(ColorDrawable(0))
            //给popupwindow安放一个动画
            window3?.animationStyle = R.style.mypopwindow_anim_style
            // The second wheel starts at index 6, which is value "7", and only on the first build;
            // later openings keep the last position.
            wheelview7?.setCurrentItem(6)
            window3?.showAtLocation(
                findViewById<LinearLayout?>(R.id.homelayout),
                Gravity.BOTTOM,
                0,
                0
            )
            // Dims the activity while the popup is open; the dismiss listener restores full
            // opacity.
            light(0.8f)
        } else {
            window3?.showAtLocation(
                findViewById<LinearLayout?>(R.id.homelayout),
                Gravity.BOTTOM,
                0,
                0
            )
            light(0.8f)

        }
        canceltv?.setOnClickListener {
            window3?.dismiss()
        }
        successtv?.setOnClickListener {
            window3?.dismiss()
            val item = wheelview6?.currentItem
            val item2 = wheelview7?.currentItem
            if (item != null && item2 != null) {
                findViewById<TextView>(R.id.enter_tirenumber).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.enter_tirenumber).text =
                    (item + 1).toString() + "/" + (item2 + 1)
                homeheight = item2 + 1
                homeatheight = item + 1
            }
        }
        window3?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                light(1f)
            }
        })

    }

    /**
     * Payment popup with two "1" to "12" wheels. Confirming stores index + 1 in yasize and paysize
     * and shows each number, which also satisfies the whole-rent yasize check.
     */
    private fun showpaytype() {
        val contentView = LayoutInflater.from(this@EnteringHomeActivity)
            .inflate(R.layout.cashpledge_layout, null, false)
        if (window2 == null) {
            canceltv = contentView.findViewById(R.id.cash_cancel_tv)
            successtv = contentView.findViewById(R.id.cash_ok_tv)
            wheelview4 = contentView.findViewById(R.id.wheelview)
            wheelview5 = contentView.findViewById(R.id.wheelview2)
            wheelview4?.setCyclic(false)
            wheelview5?.setCyclic(false)
            wheelview4?.adapter = ArrayWheelAdapter(cashlist)
            wheelview5?.adapter = ArrayWheelAdapter(cashlist)
            val manager = windowManager
            val display = manager.defaultDisplay
            val height = display.height / 3
            //屏幕高度的三分之一
            window2 = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
            window2?.isOutsideTouchable = false
            window2?.isTouchable = true
            window2?.isFocusable = true
            window2?.setBackgroundDrawable(ColorDrawable(0))
            //给popupwindow安放一个动画
            window2?.animationStyle = R.style.mypopwindow_anim_style
            window2?.showAtLocation(
                findViewById<LinearLayout?>(R.id.homelayout),
                Gravity.BOTTOM,
                0,
                0
            )
            light(0.8f)
        } else {
            window2?.showAtLocation(
                findViewById<LinearLayout?>(R.id.homelayout),
                Gravity.BOTTOM,
                0,
                0
            )
            light(0.8f)

        }
        canceltv?.setOnClickListener {
            window2?.dismiss()
        }
        successtv?.setOnClickListener {
            window2?.dismiss()
            val item = wheelview4?.currentItem
            val item2 = wheelview5?.currentItem
            if (item != null) {
                findViewById<TextView>(R.id.sign_pledgenum).text = (item + 1).toString()
                yasize = item + 1
            }
            if (item2 != null) {
                findViewById<TextView>(R.id.sign_paynum).text =
                    (item2 + 1).toString()
                paysize = item2 + 1;
            }
        }
        window2?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                light(1f)
            }
        })

    }

    /**
     * Room popup with three labelled "1" to "12" wheels. Confirming shows for example "3室2厅1卫" for
     * indices 2, 1 and 0 and stores 3, 2 and 1 in homesizeshi, homesizeting and homesizewei.
     */
    private fun showyapop() {
        val contentView = LayoutInflater.from(this@EnteringHomeActivity)
            .inflate(R.layout.homenumenter_layout, null, false)
        if (window == null) {
            wheelview = contentView.findViewById(R.id.wheelview)
            wheelview2 = contentView.findViewById(R.id.wheelview2)
            wheelview3 = contentView.findViewById(R.id.wheelview3)
            canceltv = contentView.findViewById(R.id.cash_cancel_tv)
            successtv = contentView.findViewById(R.id.cash_ok_tv)
            wheelview?.setCyclic(false)
            wheelview2?.setCyclic(false)
            wheelview3?.setCyclic(false)
            wheelview?.adapter = ArrayWheelAdapter(cashlist)
            wheelview2?.adapter = ArrayWheelAdapter(cashlist)
            wheelview3?.adapter = ArrayWheelAdapter(cashlist)
            wheelview?.setLabel("室")
            wheelview2?.setLabel("厅")
            wheelview3?.setLabel("卫")
            val manager = windowManager
            val display = manager.defaultDisplay
            val height = display.height / 3
            //屏幕高度的三分之一
            window = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true)
            window?.isOutsideTouchable = false
            window?.isTouchable = true
            window?.isFocusable = true
            window?.setBackgroundDrawable(ColorDrawable(0))
            //给popupwindow安放一个动画
            window?.animationStyle = R.style.mypopwindow_anim_style
            window?.showAtLocation(
                findViewById<LinearLayout?>(R.id.homelayout),
                Gravity.BOTTOM,
                0,
                0
            )

            light(0.8f)
        } else {
            window?.showAtLocation(
                findViewById<LinearLayout?>(R.id.homelayout),
                Gravity.BOTTOM,
                0,
                0
            )
            light(0.8f)

        }
        canceltv?.setOnClickListener {
            window?.dismiss()
        }
        successtv?.setOnClickListener {
            window?.dismiss()
            val item = wheelview?.currentItem
            val item2 = wheelview2?.currentItem
            val item3 = wheelview3?.currentItem
            findViewById<TextView>(R.id.recomhome_hometypetv).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.recomhome_hometypetv).text =
                item?.plus(1).toString() + "室" + item2?.plus(1) + "厅" + item3?.plus(1) + "卫"
            // The wheels are assigned when this popup is first built, so the non-null assertions
            // expect that the popup was created before the confirm button can be tapped.
            homesizeshi = item?.plus(1)!!
            homesizeting = item2?.plus(1)!!
            homesizewei = item3?.plus(1)!!
        }
        window?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                light(1f)
            }
        })

    }

    /**
     * Sets the whole activity window's alpha: 0.8 while a bottom popup is open, 1 again on
     * dismiss. FLAG_DIM_BEHIND is added each time and never cleared.
     */
    fun light(t: Float) {
        var lp = getWindow().getAttributes()
        lp.alpha = t
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        getWindow().setAttributes(lp)

    }

    /**
     * Request 1000 and 2000 replace the tag and description lists with the edited copies. 3000
     * rebuilds the photo rows, and 5000 adds the video row. Results that are not RESULT_OK, and
     * other codes, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            locallist?.clear()
            locallist?.addAll(data?.getSerializableExtra("locallist") as MutableList<PoltNameBean>)
            if (localadapter != null) {
                localadapter?.notifyDataSetChanged()
            }
        } else {
            if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
                marklist?.clear()
                marklist?.addAll(data?.getSerializableExtra("locallist") as MutableList<RemarkBean>)
                if (markadapter != null) {
                    markadapter?.notifyDataSetChanged()
                }
            } else if (resultCode == Activity.RESULT_OK && data != null
                && requestCode == 3000
            ) {
                // The gallery was opened with listphoto preselected, so the returned selection
                // replaces it rather than being added to it.
                listphoto.clear()
                // Removes every photo row through the iterator, which allows removal while
                // looping. The video row, which has an empty compressPath, is kept, and earlier
                // labels and edited bitmaps of photo rows are dropped.
                val it: MutableIterator<FullHomeBean.FilesListBean> = photolist.iterator()
                while (it.hasNext()) {
                    val x = it.next()
                    if (!TextUtils.isEmpty(x.compressPath)) {
                        it.remove()
                    }
                }
                // 图片选择结果回调
                val selectList =
                    PictureSelector.obtainMultipleResult(data)
                listphoto?.addAll(selectList)
                for (i in selectList.indices) {
                    // In whole-rent mode the first newly picked photo gets "封面"; every other new
                    // row starts as "请选择".
                    if (i == 0 && isfull) {
                        photolist.add(FullHomeBean.FilesListBean(selectList[i].compressPath, "", "封面"))
                    } else {
                        photolist.add(FullHomeBean.FilesListBean(selectList[i].compressPath, "", "请选择"))
                    }

                }
                if (photoadapter != null) {
                    photoadapter?.notifyDataSetChanged()
                }

            } else {
                // Marks video mode, replaces listallvideo and adds one row with an empty
                // compressPath and label "视频". That row is what the grid, clearView and submission
                // treat as the video.
                if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
                    ispushtype = true
                    listallvideo.clear()
                    val selectList =
                        PictureSelector.obtainMultipleResult(data)
                    listallvideo?.addAll(selectList)
                    photolist.add(FullHomeBean.FilesListBean("", selectList[0].path, "视频"))
                    if (photoadapter != null) {
                        photoadapter?.notifyDataSetChanged()
                    }
                }
            }
        }

    }


    //EventBus收到的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(wrap: MessageWrap) {
        (photolist.get(spinitem) as FullHomeBean.FilesListBean).imgbitmap =
            wrap.message as Bitmap
        // The line above stores the bitmap returned from SpinImageActivity into the row recorded
        // in spinitem; refreshing shows it. getpushpz later uploads that bitmap instead of the
        // file.
        if (photoadapter != null) {
            photoadapter!!.notifyDataSetChanged()
        }


    }
}
