/*
 * An Android screen that pages through one of four kinds of records and picks which from the
 * "exaname" extra: "租约审批", "房源预定", "推广订单", or clue lists for any other value. initData fills the
 * filter lists from that mode and from the MyApplition user's current workbench entry. Popups and
 * tabs in onClick change filter fields such as status, branchid, light, threadid or timedata, then
 * call autoRefresh. onRefresh resets paging and dispatches to one RequestUtils call; onLoadmore
 * makes the same call without resetting. Each result handler closes the refresh indicators,
 * appends the rows, advances page and creates or notifies its adapter. Clue rows can also be
 * called, copied, marked invalid or allotted through threadcancel and pushdata.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.ExaHomeListAdapter
import com.example.jiajiale.adapter.ExaListAdapter
import com.example.jiajiale.adapter.ExaOrderListAdapter
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.NewHomeLineAdapter
import com.example.jiajiale.adapter.ThreadListAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.ExaHomeBean
import com.example.jiajiale.bean.ExaListBean
import com.example.jiajiale.bean.RecomNewBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * One instance receives every click on the filter bar and every pull-to-refresh and load-more
 * event, so all paging and filter state lives in the fields below.
 */
class LeaseExamineActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadmoreListener {
    /**
     * Built lazily on the first click of exa_cutserch; holds the search-field list.
     */
    var window: PopupWindow? = null
    /**
     * Built lazily on the first click of cut_type; holds the status list.
     */
    var windowcut: PopupWindow? = null
    /**
     * Built lazily on the first click of cut_putv; holds the shop list.
     */
    var windowpu: PopupWindow? = null

    /**
     * Popup adapters are created once, on a popup's first open. After that, each open only moves
     * the selected position and notifies.
     */
    var adapter: HomeAddressAdapter? = null
    var puadapter: HomeAddressAdapter? = null
    var typeadapter: HomeAddressAdapter? = null
    /**
     * List adapters are each created by the first non-empty page of their kind. Later pages only
     * call notifyDataSetChanged on them.
     */
    var orderadapter: ExaOrderListAdapter? = null
    var homeadapter: ExaListAdapter? = null
    var threadadapter: ThreadListAdapter? = null
    var homelistadapter: ExaHomeListAdapter? = null
    var lineadapter: NewHomeLineAdapter? = null          //新房线索
    /**
     * The search action matches the name at index rentoraddress against fixed strings to decide
     * which filter field gets the text. In clue mode, the tab clicks rename index 2.
     */
    var addresslist: MutableList<CityListBean> = ArrayList<CityListBean>() //列表底部类型
    var typelist: MutableList<CityListBean> = ArrayList<CityListBean>() //列表顶部类型
    /**
     * Index 0 is "全部店铺", followed by one entry per branch_might item. Position pos therefore maps
     * to branch_might[pos - 1].
     */
    var pulist: MutableList<CityListBean> = ArrayList<CityListBean>()
    /**
     * Holds the index picked in typelist and is sent to the server as-is. For example, "已驳回" is 2
     * in the lease mode but 4 in the booking mode.
     */
    var status = 0 //列表顶部类型
    /**
     * Index into addresslist that chooses the search field. It changes only through the
     * exa_cutserch popup.
     */
    var rentoraddress = 0      //列表底部类型
    var rentortype = 0 //列表顶部类型
    /**
     * Index into pulist; it drives both the shop popup's highlight and branchid.
     */
    var rentorpu = 0
    /**
     * Only one of the six search strings below is filled by a search; the other five are set to
     * empty at the same time.
     */
    var orderid = ""  //订单编号
    var homename = ""  //房源名称
    var username = ""  //客户姓名
    var userphone = ""  //客户电话
    var manname = ""  //管家姓名
    var manphone = ""  //管家电话
    /**
     * Read from the "isstatus" extra. In clue mode it selects the threadlist, threadcancel and
     * threadallot endpoints over the tabbed ones.
     */
    var isstatus = false
    /**
     * When true and isstatus is false, clue requests, invalidations and allotments go to the
     * new-home endpoints, and allclienttwo_rv is the list shown.
     */
    var isnewhome = false//是否是新房线索

    var addressrv:RecyclerView?=null
    var typerv:RecyclerView?=null
    var purv:RecyclerView?=null
    /**
     * One-based page number. onRefresh sets it to 1, and every non-empty page adds one, so it
     * always names the next page to fetch.
     */
    var page = 1
    val limit = 10
    /**
     * 0 while the thread_pose tab is active and 1 while thread_order is active. It is sent only to
     * RequestUtils.threadlist.
     */
    var threadid = 0
    /**
     * Filter flag that switches between 0 and 1 on each tap of exa_checklayout. It is sent with
     * every list request except the two tabbed clue endpoints.
     */
    var light = 0
    /**
     * Holds "yyyy-MM-dd" text from the date picker. It stays empty until a date is chosen and is
     * sent only by the clue requests.
     */
    var timedata=""
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * Reused as the picker's starting date, so the picker reopens on the last chosen day.
     */
    var selectedDate: Calendar? = null
    /**
     * Shared by GetdataObserver, GetorderlistObserver and showdata. Whichever adapter is bound
     * reads this same list.
     */
    var listall: MutableList<ExaListBean> = ArrayList()
    var listhome: MutableList<ExaHomeBean> = ArrayList()
    var listnewline: MutableList<RecomNewBean> = ArrayList()
    var exaname = ""
    /**
     * True from onRefresh until the first non-empty page arrives. An empty result then shows
     * nulldata_img instead of just ending load-more.
     */
    var isnull=false
    /**
     * Set by onRefresh so that the next non-empty page clears the list before appending and
     * scrolls to the top.
     */
    var isrefrsh=false
    /**
     * Sent with the request as text. It is "0" for all shops, a branch_might id from the shop
     * popup, or the workbench branch id.
     */
    var branchid=""

    override fun initLayout(): Int {
        return R.layout.activity_lease_examine
    }

    /**
     * Registers this activity for every filter-bar click and turns on pull-to-refresh, manual
     * load-more and automatic load-more when scrolling reaches the end.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.cut_type).setOnClickListener(this)
        findViewById<TextView>(R.id.exa_cutserch).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.exa_checklayout).setOnClickListener(this)
        findViewById<TextView>(R.id.thread_pose).setOnClickListener(this)
        findViewById<TextView>(R.id.thread_order).setOnClickListener(this)
        findViewById<TextView>(R.id.cut_time).setOnClickListener(this)
        findViewById<TextView>(R.id.cut_putv).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadmore(true)
    }

    /**
     * Reads the mode from the intent, fills typelist, addresslist and pulist for that mode,
     * settles branchid, and installs the keyboard search action. It also starts the first load
     * with autoRefresh.
     */
    override fun initData() {
        // A missing extra becomes the text "null" through the nullable toString. That matches none
        // of the three names, so the screen runs in clue mode.
        exaname = intent?.getStringExtra("exaname").toString()
        // This local Boolean shadows the Int field light. It only decides whether the check row is
        // visible and does not change the value sent to the server.
        val light = intent.getBooleanExtra("islight", false)
        isstatus = intent.getBooleanExtra("isstatus", false)
        if (light) {
            findViewById<LinearLayout>(R.id.exa_checklayout).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_title).setText(exaname)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months count from zero, so these two calls set the first day of one year and
        // the last day of another. Together they bound setRangDate in showtime.
        startDate?.set(2020, 0, 1)
        endDate?.set(2026, 11, 31)
        // The order of typelist entries fixes the status number sent, because status is the chosen
        // index. The order of addresslist fixes which field rentoraddress 0 points to.
        if (exaname == "租约审批") {
            typelist.add(CityListBean(0, "全部状态"))
            typelist.add(CityListBean(0, "待审核"))
            typelist.add(CityListBean(0, "已驳回"))
            addresslist.add(CityListBean(0, "客户姓名"))
            addresslist.add(CityListBean(0, "客户电话"))
            addresslist.add(CityListBean(0, "管家姓名"))
            addresslist.add(CityListBean(0, "租约编号"))
            addresslist.add(CityListBean(0, "房源名称"))
        } else if (exaname == "房源预定") {
            typelist.add(CityListBean(0, "全部状态"))
            typelist.add(CityListBean(0, "待审核"))
            typelist.add(CityListBean(0, "待签约"))
            typelist.add(CityListBean(0, "已签约"))
            typelist.add(CityListBean(0, "已驳回"))
            typelist.add(CityListBean(0, "已作废"))
            addresslist.add(CityListBean(0, "客户姓名"))
            addresslist.add(CityListBean(0, "客户电话"))
            addresslist.add(CityListBean(0, "管家姓名"))
            addresslist.add(CityListBean(0, "房源名称"))
        } else if (exaname == "推广订单") {
            findViewById<TextView>(R.id.exa_cutserch).setText("管家姓名")
            typelist.add(CityListBean(0, "全部状态"))
            typelist.add(CityListBean(0, "待签约"))
            typelist.add(CityListBean(0, "已签约"))
            typelist.add(CityListBean(0, "已完成"))
            typelist.add(CityListBean(0, "已失效"))
            addresslist.add(CityListBean(0, "管家姓名"))
            addresslist.add(CityListBean(0, "管家电话"))
            addresslist.add(CityListBean(0, "订单编号"))
            addresslist.add(CityListBean(0, "房源名称"))
        } else {
            findViewById<LinearLayout>(R.id.thread_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.cut_time).visibility = View.VISIBLE
            typelist.add(CityListBean(0, "全部状态"))
            typelist.add(CityListBean(0, "待跟进"))
            typelist.add(CityListBean(0, "待分配"))
            typelist.add(CityListBean(0, "已分配"))
            typelist.add(CityListBean(0, "无效"))
            addresslist.add(CityListBean(0, "客户姓名"))
            addresslist.add(CityListBean(0, "客户电话"))
            addresslist.add(CityListBean(0, "房源名称"))
            // Without isstatus, two extra search fields are added and the tabs get their labels.
            // Index 2 stays "房源名称" until the new-home tab renames it.
            if (!isstatus) {
                addresslist.add(CityListBean(0, "大众经纪人姓名"))
                addresslist.add(CityListBean(0, "大众经纪人电话"))
                findViewById<TextView>(R.id.thread_pose).setText("租房线索")
                findViewById<TextView>(R.id.thread_order).setText("新房线索")
                // If operations_btn lacks 209, the rental tab is hidden and isnewhome is set, so
                // the first clue request already goes to newhomelinelist. threadid stays 0 in that
                // case.
                if (!MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(
                        209
                    )
                ) {
                    findViewById<TextView>(R.id.thread_pose).visibility = View.GONE
                    isnewhome = true
                }
                // If operations_btn lacks 205, the new-home tab is hidden. The rental tab stays
                // selected with isnewhome false, unless the check above already changed it.
                if (!MyApplition.user.workbench_list.get(MyApplition.itempos).operations_btn.contains(
                        205
                    )
                ) {
                    findViewById<TextView>(R.id.thread_order).visibility = View.GONE
                }
            }
        }
        // Outside "线索管理", an entry with no branch starts at "0" (all shops), and the shop button
        // appears only when branch_might has items. For example, two branch_might items give a
        // three-entry pulist.
        if (exaname != "线索管理" && MyApplition.user.workbench_list.get(MyApplition.itempos).branch == null){
            branchid="0"
            if (MyApplition.user.workbench_list.get(MyApplition.itempos).branch_might != null &&MyApplition.user.workbench_list.get(MyApplition.itempos).branch_might.size>0 ) {
                findViewById<TextView>(R.id.cut_putv).visibility= View.VISIBLE
                pulist.add(CityListBean(0, "全部店铺"))
                val size = MyApplition.user.workbench_list.get(MyApplition.itempos).branch_might.size
                for (i in 0 until size) {
                    pulist.add(
                        CityListBean(
                            0,
                            MyApplition.user.workbench_list.get(MyApplition.itempos).branch_might.get(i).name
                        )
                    )
                }
            }
        }else {
            // The safe-call chain turns a missing branch or id into the text "null", because
            // toString is applied to the nullable result.
            branchid = MyApplition.user.workbench_list?.get(MyApplition.itempos)?.branch?.id.toString()
        }
        // Only IME_ACTION_SEARCH is handled here. Returning false for other actions leaves them to
        // the default editor behaviour.
        findViewById<EditText>(R.id.search_edit).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val s = findViewById<EditText>(R.id.search_edit).getText().toString()
                    // Non-empty text goes to exactly one field, picked by the currently selected
                    // addresslist name, and every other field is blanked. "大众经纪人姓名" and "大众经纪人电话"
                    // reuse manname and manphone, and "楼盘名称" reuses homename.
                    if (!TextUtils.isEmpty(s)) {
                        when (addresslist.get(rentoraddress).name) {
                            "客户姓名" -> {
                                username = s
                                userphone = ""
                                manname = ""
                                manphone = ""
                                orderid = ""
                                homename = ""
                            }
                            "客户电话" -> {
                                username = ""
                                userphone = s
                                manname = ""
                                manphone = ""
                                orderid = ""
                                homename = ""
                            }
                            "管家姓名" -> {
                                username = ""
                                userphone = ""
                                manname = s
                                manphone = ""
                                orderid = ""
                                homename = ""
                            }
                            "管家电话" -> {
                                username = ""
                                userphone = ""
                                manname = ""
                                manphone = s
                                orderid = ""
                                homename = ""
                            }
                            "大众经纪人姓名" -> {
                                username = ""
                                userphone = ""
                                manname = s
                                manphone = ""
                                orderid = ""
                                homename = ""
                            }
                            "大众经纪人电话" -> {
                                username = ""
                                userphone = ""
                                manname = ""
                                manphone = s
                                orderid = ""
                                homename = ""
                            }
                            "租约编号" -> {
                                username = ""
                                userphone = ""
                                manname = ""
                                manphone = ""
                                orderid = s
                                homename = ""
                            }
                            "订单编号" -> {
                                username = ""
                                userphone = ""
                                manname = ""
                                manphone = ""
                                orderid = s
                                homename = ""
                            }
                            "楼盘名称" -> {
                                username = ""
                                userphone = ""
                                manname = ""
                                manphone = ""
                                orderid = ""
                                homename = s
                            }
                            "房源名称" -> {
                                username = ""
                                userphone = ""
                                manname = ""
                                manphone = ""
                                orderid = ""
                                homename = s
                            }
                        }
                    } else {
                        username = ""
                        userphone = ""
                        manname = ""
                        manphone = ""
                        orderid = ""
                        homename = ""
                    }
                    // The keyboard is closed and focus cleared before refreshing, so the new
                    // search starts again from page 1.
                    hideSoftInput()
                    findViewById<EditText>(R.id.search_edit).clearFocus()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    return true
                }
                return false
            }
        })
    }


    /**
     * Each branch compares the clicked view with a fresh findViewById lookup, so one handler
     * covers the whole filter bar.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (v == findViewById<TextView>(R.id.cut_type)) {
            val mContext: Context = this
            val inflate = LayoutInflater.from(mContext).inflate(R.layout.home_address_layout, null, false)
            if (windowcut == null) {
                typerv=inflate.findViewById(R.id.address_rv) as RecyclerView?
                windowcut = PopupWindow(inflate, this.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                    this.setOutsideTouchable(true)
                }
                if (windowcut != null) {
                    windowcut!!.isTouchable = true
                }
                if (windowcut != null) {
                    windowcut!!.isFocusable = true
                }
                if (windowcut != null) {
                    // PopupWindow needs a background before outside touches dismiss it on older
                    // Android versions; ColorDrawable(0) adds one that is fully transparent.
                    windowcut!!.setBackgroundDrawable(ColorDrawable(0))
                }
                if (windowcut != null) {
                    windowcut!!.setAnimationStyle(R.style.pop_anim)
                }
                if (windowcut != null) {
                    windowcut!!.showAsDropDown(findViewById<RelativeLayout>(R.id.exa_poplayout), 0, 0)
                }
            } else {
                windowcut!!.showAsDropDown(findViewById<RelativeLayout>(R.id.exa_poplayout), 0, 0)
            }
            // The first open binds the adapter with the saved selection. Later opens only move the
            // highlight back to rentortype, in case the list was changed elsewhere.
            if (typeadapter == null) {
                typeadapter = HomeAddressAdapter(mContext, typelist, false).apply {

                    this.selectedItemPosition(rentortype)
                }
                if (typerv != null) {
                    typerv!!.layoutManager = LinearLayoutManager(mContext)
                }
                if (typerv != null) {
                    typerv!!.adapter = typeadapter
                }
            } else {
                typeadapter!!.selectedItemPosition(rentortype)
                if (typeadapter != null) {
                    typeadapter!!.notifyDataSetChanged()
                }
            }
            if (typeadapter != null) {
                // The listener is attached again on every open. The tapped position becomes both
                // the remembered highlight and the status sent, and the label and list then
                // refresh.
                typeadapter!!.setItemClick(object : HomeAddressAdapter.getItemClick {
                    override fun itemserch(pos: Int) {
                        if (typeadapter != null) {
                            typeadapter!!.selectedItemPosition(pos)
                        }
                        if (typeadapter != null) {
                            typeadapter!!.notifyDataSetChanged()
                        }
                        rentortype = pos
                        status = pos
                        if (windowcut != null) {
                            windowcut!!.dismiss()
                        }
                        findViewById<TextView>(R.id.cut_type).setText(typelist.get(pos).name)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                })
            }
            // exacont_view is shown while the popup is open and hidden again by the dismiss
            // listener, whether the popup closes by a pick or by an outside touch.
            findViewById<View>(R.id.exacont_view).visibility = View.VISIBLE
            if (windowcut != null) {
                windowcut!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        findViewById<View>(R.id.exacont_view).visibility = View.GONE
                    }
                })
            }
        }
        else if (v == findViewById<TextView>(R.id.cut_putv)) {
            val mContext: Context = this
            val inflate = LayoutInflater.from(mContext).inflate(R.layout.home_address_layout, null, false)
            if (windowpu == null) {
                purv=inflate.findViewById(R.id.address_rv) as RecyclerView?
                windowpu = PopupWindow(inflate,this.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                    this.setOutsideTouchable(true)
                }
                if (windowpu != null) {
                    windowpu!!.isTouchable = true
                }
                if (windowpu != null) {
                    windowpu!!.isFocusable = true
                }
                if (windowpu != null) {
                    windowpu!!.setBackgroundDrawable(ColorDrawable(0))
                }
                if (windowpu != null) {
                    windowpu!!.setAnimationStyle(R.style.pop_anim)
                }
                if (windowpu != null) {
                    windowpu!!.showAsDropDown(findViewById<RelativeLayout>(R.id.exa_poplayout), 0, 0)
                }
            } else {
                windowpu!!.showAsDropDown(findViewById<RelativeLayout>(R.id.exa_poplayout), 0, 0)
            }
            if (puadapter == null) {
                puadapter = HomeAddressAdapter(mContext, pulist, false).apply {
                    this.selectedItemPosition(rentorpu)
                }
                if (purv != null) {
                    purv!!.layoutManager = LinearLayoutManager(mContext)
                }
                if (purv != null) {
                    purv!!.adapter = puadapter
                }
            } else {
                puadapter!!.selectedItemPosition(rentorpu)
                if (puadapter != null) {
                    puadapter!!.notifyDataSetChanged()
                }
            }
            if (puadapter != null) {
                puadapter!!.setItemClick(object : HomeAddressAdapter.getItemClick {
                    override fun itemserch(pos: Int) {
                        if (puadapter != null) {
                            puadapter!!.selectedItemPosition(pos)
                        }
                        if (puadapter != null) {
                            puadapter!!.notifyDataSetChanged()
                        }
                        rentorpu = pos
                        // Position 0 stands for all shops. For example, position 2 reads
                        // branch_might[1].id, because pulist has one extra entry in front.
                        if (pos==0){
                            branchid="0"
                        }else {
                            branchid = MyApplition.user.workbench_list.get(MyApplition.itempos).branch_might.get(pos-1).id
                        }
                        if (windowpu != null) {
                            windowpu!!.dismiss()
                        }
                        findViewById<TextView>(R.id.cut_putv).setText(pulist.get(pos).name)
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                })
            }
            findViewById<View>(R.id.exacont_view).visibility = View.VISIBLE
            if (windowpu != null) {
                windowpu!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        findViewById<View>(R.id.exacont_view).visibility = View.GONE
                    }
                })
            }
        }
        else if (v == findViewById<TextView>(R.id.exa_cutserch)) {
            val mContext: Context = this
            val inflate = LayoutInflater.from(mContext).inflate(R.layout.home_address_layout, null, false)
            if (window == null) {
                addressrv=inflate.findViewById(R.id.address_rv) as RecyclerView?
                window = PopupWindow(inflate, this.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                    this.setOutsideTouchable(true)
                }
                if (window != null) {
                    window!!.isTouchable = true
                }
                if (window != null) {
                    window!!.isFocusable = true
                }
                if (window != null) {
                    window!!.setBackgroundDrawable(ColorDrawable(0))
                }
                if (window != null) {
                    window!!.setAnimationStyle(R.style.pop_anim)
                }
                if (window != null) {
                    window!!.showAsDropDown(findViewById<RelativeLayout>(R.id.exa_poplayout), 0, 0)
                }
            } else {
                window!!.showAsDropDown(findViewById<RelativeLayout>(R.id.exa_poplayout), 0, 0)
            }
            if (adapter == null) {
                adapter = HomeAddressAdapter(mContext, addresslist, false).apply {
                    this.selectedItemPosition(rentoraddress)
                }
                if (addressrv != null) {
                    addressrv!!.layoutManager = LinearLayoutManager(mContext)
                }
                if (addressrv != null) {
                    addressrv!!.adapter = adapter
                }
            } else {
                adapter!!.selectedItemPosition(rentoraddress)
                if (adapter != null) {
                    adapter!!.notifyDataSetChanged()
                }
            }
            if (adapter != null) {
                adapter!!.setItemClick(object : HomeAddressAdapter.getItemClick {
                    override fun itemserch(pos: Int) {
                        if (adapter != null) {
                            adapter!!.selectedItemPosition(pos)
                        }
                        if (adapter != null) {
                            adapter!!.notifyDataSetChanged()
                        }
                        rentoraddress = pos
                        if (window != null) {
                            window!!.dismiss()
                        }
                        findViewById<TextView>(R.id.exa_cutserch).setText(addresslist.get(pos).name)
                    }
                })
            }
            findViewById<View>(R.id.exacont_view).visibility = View.VISIBLE
            if (window != null) {
                window!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        findViewById<View>(R.id.exacont_view).visibility = View.GONE
                    }
                })
            }
        } else if (v == findViewById<LinearLayout>(R.id.exa_checklayout)) {
            if (light == 0) {
                findViewById<ImageView>(R.id.exa_check).setImageResource(R.drawable.check_pre)
                light = 1
            } else {
                findViewById<ImageView>(R.id.exa_check).setImageResource(R.drawable.check_nor)
                light = 0
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }else if (v==findViewById<TextView>(R.id.thread_pose)){  //租房线索
            if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).state== RefreshState.None) {
                if (threadid==1) {
                    threadid=0
                    findViewById<TextView>(R.id.thread_pose).setBackgroundResource(R.drawable.login_botton_bg)
                    findViewById<TextView>(R.id.thread_pose).setTextColor(Color.parseColor("#FFFFFF"))
                    findViewById<TextView>(R.id.thread_order).setBackgroundResource(R.drawable.login_code_bg)
                    findViewById<TextView>(R.id.thread_order).setTextColor(Color.parseColor("#FA8614"))
                    // setName changes the shared bean in place, so the search popup shows the new
                    // name the next time it opens. The search action then routes text to homename
                    // under either name.
                    if(!isstatus) {
                        addresslist.get(2).setName("房源名称")
                        isnewhome=false
                    }
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }
        }else if (v==findViewById<TextView>(R.id.thread_order)){  //新房线索
            // Mirror of the rental tab: it acts only when idle and while threadid is 0, and it
            // points index 2 and isnewhome at new-home clues.
            if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).state== RefreshState.None) {
                if (threadid==0) {
                    threadid=1
                    findViewById<TextView>(R.id.thread_pose).setBackgroundResource(R.drawable.login_code_bg)
                    findViewById<TextView>(R.id.thread_pose).setTextColor(Color.parseColor("#FA8614"))
                    findViewById<TextView>(R.id.thread_order).setBackgroundResource(R.drawable.login_botton_bg)
                    findViewById<TextView>(R.id.thread_order).setTextColor(Color.parseColor("#FFFFFF"))
                    if (!isstatus) {
                        addresslist.get(2).setName("楼盘名称")
                        isnewhome=true
                    }
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }
        }else if (v==findViewById<TextView>(R.id.cut_time)){
            showtime()
        }
    }

    /**
     * Opens a year-month-day wheel picker. A confirmed date becomes timedata, updates the button
     * text, and reloads the clue list.
     */
    private fun showtime() {
        val listender = object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                val format = SimpleDateFormat("yyyy-MM-dd").format(date)
                // The formatted text is split to move selectedDate to the chosen day. The month is
                // lowered by one because Calendar counts from zero; for example, "07" becomes
                // month 6.
                val split = format.split("-")
                selectedDate?.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]))
                findViewById<TextView>(R.id.cut_time).text = format
                timedata=format
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }
        // The six flags show only the year, month and day wheels. The range set later is bounded
        // by startDate and endDate from initData.
        TimePickerBuilder(this, listender).setType(booleanArrayOf(true, true, true, false, false, false)).setCancelText("取消") //取消按钮文字
            .setSubmitText("确定") //确认按钮文字
            .setTitleText("请选择线索时间") //标题文字
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false) //是否循环滚动
            .setContentTextSize(15) //滚轮文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setTitleSize(15) //标题文字大小
            .setDate(selectedDate) //如果不设置的话，默认是系统时间
            .setLineSpacingMultiplier(2f) //设置两横线之间的间隔倍数
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题字体颜色
            .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项文字颜色
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLabel("年", "月", "日", "时", "分", "秒").isDialog(false) //是否显示为对话框样式
            .build().show()
    }

    /**
     * Lease-approval request. It sends status, orderid, homename, username, userphone, manname,
     * light, page, limit and branchid; manphone is not sent.
     */
    fun getdata() {
        RequestUtils.examinelease(
            this,
            LeaseExamineGetdataObserver(this),
            status,
            orderid,
            homename,
            username,
            userphone,
            manname,
            light,
            page,
            limit,branchid
        )
    }

    /**
     * Booking request. It sends the same filters as getdata, minus orderid.
     */
    fun gethomedata() {
        RequestUtils.examinehomelist(
            this,
            LeaseExamineGethomedataObserver(this),
            status,
            homename,
            username,
            userphone,
            manname,
            light,
            page,
            limit,branchid

        )
    }

    /**
     * Promotion-order request. It sends manname, manphone, homename and orderid; username and
     * userphone are not sent.
     */
    fun getorderlist() {
        RequestUtils.examineorderlist(
            this,
            LeaseExamineGetorderlistObserver(this),
            status,
            manname,
            manphone,
            homename,
            orderid,
            light,
            page,
            limit,branchid
        )
    }

    /**
     * Applies a page of ExaListBean rows to listall and binds ExaListAdapter on the first
     * non-empty page. Empty-page handling depends on isnull: right after a refresh, an empty page
     * shows nulldata_img; after earlier pages, it only marks load-more as finished.
     */
    class GetdataObserver(var activity: LeaseExamineActivity) : BaseObserver<List<ExaListBean>>() {
        override fun onSuccess(result: List<ExaListBean>?) {
            // Both indicators are closed on every success, because the same handler serves pulls
            // and loads.
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
            if (result != null && result.size > 0) {
                activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.VISIBLE
                activity.isnull = false
                // After a refresh, the old rows are cleared only once a non-empty page arrives. An
                // empty refresh therefore keeps the old rows in the list but hides the list view.
                if (activity.isrefrsh) {
                    activity.listall.clear()
                    activity.findViewById<RecyclerView>(R.id.allclient_rv).smoothScrollToPosition(0)
                }
                activity.isrefrsh = false
                activity.page++
                activity.listall.addAll(result)
                if (activity.homeadapter == null) {
                    activity.findViewById<RecyclerView>(R.id.allclient_rv).layoutManager = LinearLayoutManager(activity)
                    activity.homeadapter = ExaListAdapter(activity, activity.listall)
                    activity.findViewById<RecyclerView>(R.id.allclient_rv).adapter = activity.homeadapter
                } else {
                    activity.homeadapter!!.notifyDataSetChanged()
                }
            } else if (activity.isnull) {
                activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.VISIBLE
            } else {
                // Any later empty page means there are no more rows, so load-more stops until the
                // next onRefresh re-enables it.
                activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }

        /**
         * Failures only show errorMsg and do not change page, isnull or isrefrsh.
         */
        override fun onFailure(e: Throwable?, errorMsg: String?) {
            activity.showToast(errorMsg)
        }
    }

    /**
     * Same paging pattern as GetdataObserver, but for ExaHomeBean rows in listhome with
     * ExaHomeListAdapter.
     */
    class GethomedataObserver(var activity: LeaseExamineActivity) : BaseObserver<List<ExaHomeBean>>() {
        override fun onSuccess(result: List<ExaHomeBean>?) {
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
            if (result != null && result.size > 0) {
                activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.VISIBLE
                activity.isnull = false
                if (activity.isrefrsh) {
                    activity.listhome.clear()
                    activity.findViewById<RecyclerView>(R.id.allclient_rv).smoothScrollToPosition(0)
                }
                activity.isrefrsh = false
                activity.page++
                activity.listhome.addAll(result)
                if (activity.homelistadapter == null) {
                    activity.findViewById<RecyclerView>(R.id.allclient_rv).layoutManager = LinearLayoutManager(activity)
                    activity.homelistadapter = ExaHomeListAdapter(activity, activity.listhome)
                    activity.findViewById<RecyclerView>(R.id.allclient_rv).adapter = activity.homelistadapter
                } else {
                    activity.homelistadapter!!.notifyDataSetChanged()
                }
            } else if (activity.isnull) {
                activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.VISIBLE
            } else {
                activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }

        override fun onFailure(e: Throwable?, errorMsg: String?) {
            activity.showToast(errorMsg)
        }
    }

    /**
     * Same paging pattern as GetdataObserver, still on listall, but bound to ExaOrderListAdapter.
     */
    class GetorderlistObserver(var activity: LeaseExamineActivity) : BaseObserver<List<ExaListBean>>() {
        override fun onSuccess(result: List<ExaListBean>?) {
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
            if (result != null && result.size > 0) {
                activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.VISIBLE
                activity.isnull = false
                if (activity.isrefrsh) {
                    activity.listall.clear()
                    activity.findViewById<RecyclerView>(R.id.allclient_rv).smoothScrollToPosition(0)
                }
                activity.isrefrsh = false
                activity.page++
                activity.listall.addAll(result)
                if (activity.orderadapter == null) {
                    activity.findViewById<RecyclerView>(R.id.allclient_rv).layoutManager = LinearLayoutManager(activity)
                    activity.orderadapter = ExaOrderListAdapter(activity, activity.listall)
                    activity.findViewById<RecyclerView>(R.id.allclient_rv).adapter = activity.orderadapter
                } else {
                    activity.orderadapter!!.notifyDataSetChanged()
                }
            } else if (activity.isnull) {
                activity.findViewById<RecyclerView>(R.id.allclient_rv).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.nulldata_img).visibility = View.VISIBLE
            } else {
                activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }

        override fun onFailure(e: Throwable?, errorMsg: String?) {
            activity.showToast(errorMsg)
        }
    }

    /**
     * Chooses one of three clue endpoints: threadlist when isstatus is set, otherwise
     * newhomelinelist or threadlistpt depending on isnewhome. Each endpoint gets a different set
     * of filters.
     */
    fun getthreadlist() {
        if (isstatus){
            RequestUtils.threadlist(this,object : BaseObserver<List<ExaListBean>>(){
                override fun onSuccess(result: List<ExaListBean>?) {
                    // result!! throws if the observer delivers a null list.
                    showdata(result!!)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            },status,username,userphone,homename,light,threadid,timedata,page,limit)
        }else {
            if (isnewhome) {  //新房线索
                // timedata fills two argument positions. The new-home callback swaps the visible
                // RecyclerView to allclienttwo_rv before showing rows.
                RequestUtils.newhomelinelist(
                    this,
                    object : BaseObserver<List<RecomNewBean>>() {
                        override fun onSuccess(result: List<RecomNewBean>) {
                            findViewById<RecyclerView>(R.id.allclienttwo_rv).visibility=View.VISIBLE
                            findViewById<RecyclerView>(R.id.allclient_rv).visibility=View.GONE
                            showdataline(result)
                        }

                        override fun onFailure(e: Throwable?, errorMsg: String?) {
                            showToast(errorMsg)
                        }
                    },
                    status,
                    timedata,
                    timedata,
                    username,
                    userphone,
                    manname,
                    manphone,
                    homename,
                    page, limit
                )
            } else {  //平台线索
                // Tabbed rental clues use allclient_rv, so switching tabs flips which of the two
                // RecyclerViews is visible.
                RequestUtils.threadlistpt(this,object : BaseObserver<List<ExaListBean>>(){
                    override fun onSuccess(result: List<ExaListBean>?) {
                        findViewById<RecyclerView>(R.id.allclient_rv).visibility=View.VISIBLE
                        findViewById<RecyclerView>(R.id.allclienttwo_rv).visibility=View.GONE
                        showdata(result!!)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                },status,timedata,username,userphone,homename,manname,manphone,page,limit)
            }
        }
    }

    /**
     * Paging logic for new-home clues: it fills listnewline and allclienttwo_rv, with the same
     * isnull and isrefrsh rules as the observers.
     */
    fun showdataline(result: List<RecomNewBean>) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        if (result.size>0){
            findViewById<ImageView>(R.id.nulldata_img).visibility=View.GONE
            findViewById<RecyclerView>(R.id.allclienttwo_rv).visibility=View.VISIBLE
            isnull=false
            if (isrefrsh){
                listnewline.clear()
                findViewById<RecyclerView>(R.id.allclienttwo_rv).smoothScrollToPosition(0)
            }
            isrefrsh=false
            page++
            listnewline.addAll(result)
            if (lineadapter==null){
                findViewById<RecyclerView>(R.id.allclienttwo_rv).layoutManager=LinearLayoutManager(this)
                lineadapter= NewHomeLineAdapter(this,listnewline)
                findViewById<RecyclerView>(R.id.allclienttwo_rv).adapter=lineadapter
            }else{
                lineadapter!!.notifyDataSetChanged()
            }
            if (lineadapter!=null){
                // The row click listener is attached again after every non-empty page. It is not
                // attached when a page is empty.
                lineadapter!!.SetItemClick(LeaseExamineShowdatalineListener(this))
            }
        }else{
            if (isnull){
                findViewById<RecyclerView>(R.id.allclienttwo_rv).visibility=View.GONE
                findViewById<ImageView>(R.id.nulldata_img).visibility=View.VISIBLE
            }else{
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }
    }

    /**
     * Opens the follow-up screen as LeaseExamineShowdatalineListener does.
     */
    class ShowdatalineItemClick(var activity: LeaseExamineActivity){
        fun click(pos: Int) {
            LeaseExamineShowdatalineListener(activity).itemclick(pos)
        }
    }


    /**
     * Paging logic for clue rows in listall. ThreadListAdapter receives isstatus, and a fresh
     * item-click listener is attached after every non-empty page.
     */
    fun showdata(result: List<ExaListBean>) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        if (result.size>0){
            findViewById<ImageView>(R.id.nulldata_img).visibility=View.GONE
            findViewById<RecyclerView>(R.id.allclient_rv).visibility=View.VISIBLE
            isnull=false
            if (isrefrsh){
                listall.clear()
                findViewById<RecyclerView>(R.id.allclient_rv).smoothScrollToPosition(0)
            }
            isrefrsh=false
            page++
            listall.addAll(result)
            if (threadadapter==null){
                findViewById<RecyclerView>(R.id.allclient_rv).layoutManager=LinearLayoutManager(this)
                // The isstatus value is fixed when the adapter is created; later pages reuse the
                // same adapter.
                threadadapter= ThreadListAdapter(this,listall,isstatus)
                findViewById<RecyclerView>(R.id.allclient_rv).adapter=threadadapter
            }else{
                threadadapter!!.notifyDataSetChanged()
            }
            if (threadadapter!=null){
                threadadapter!!.SetItemClick(LeaseExamineShowdataItemClick(this))
            }
        }else{
            if (isnull){
                findViewById<RecyclerView>(R.id.allclient_rv).visibility=View.GONE
                findViewById<ImageView>(R.id.nulldata_img).visibility=View.VISIBLE
            }else{
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }
    }

    /**
     * `type` 1 calls and 4 copies the first `loan_list` phone; both are refused when the list is
     * empty. 2 marks the clue invalid only when `is_depreciation` allows it, passing the first
     * follow-up id or an empty string. 3 opens the allot dialog only when
     * `is_delivery` allows it. Any other value opens the detail screen.
     */
    class ShowdataItemClick(var activity:LeaseExamineActivity){
        fun click(pos: Int, type: Int) {
            if (type==1){ //拨打电话
                // pos indexes listall directly, so it must refer to a row that is still in the
                // current list.
                if (activity.listall.get(pos).loan_list.size>0){
                    activity. callPhone(activity.listall.get(pos).loan_list.get(0).phone)
                }else{
                    activity.showToast("暂无联系方式")
                }
            }else if (type==2){ //无效
                if(activity.listall.get(pos).is_depreciation== false){
                    activity.showToast("无效功能禁用，请联系超管开通")
                }else {
                    // The null check runs before the size check, so a null followupList sends an
                    // empty follow-up id instead of throwing.
                    if (activity.listall.get(pos).followupList != null && activity.listall.get(pos).followupList.size > 0) {
                        activity.threadcancel(
                            activity.listall.get(pos).id.toString(),
                            1,
                            activity.listall.get(pos).followupList.get(0).follow_up_id
                        )
                    } else {
                        activity.threadcancel(
                            activity.listall.get(pos).id.toString(),
                            1,
                            ""
                        )
                    }
                }
            }else if (type==3){ //推送
                if(activity.listall.get(pos).is_delivery== false){
                    activity.showToast("分配功能禁用，请联系超管开通")
                }else {
                    // Allotment is handed to a new LeaseExamineShowdataItemClick built around the
                    // activity, which receives the row position.
                    LeaseExamineShowdataItemClick(activity).allotbt(pos)
                }
            }else if (type==4){ //加微
                // The first phone in loan_list is placed on the clipboard through
                // ClipboardManager.text.
                if (activity.listall.get(pos).loan_list.size>0){
                    (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text = activity.listall.get(pos).loan_list.get(0).phone
                }else{
                    activity.showToast("没有手机号码")
                }
            }else {
                LeaseExamineShowdataItemClick(activity).itemclick(pos)
            }
        }
    }

    //拨打电话
    fun callPhone(phoneNum: String) {
        // ACTION_CALL dials without showing the dialer and requires that the CALL_PHONE permission
        // has been granted.
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * Picks the invalidation endpoint with the same isstatus and isnewhome rules as getthreadlist,
     * so the call targets the same source the rows came from. On success it reloads from page 1.
     */
    fun threadcancel(id: String,type:Int,follow:String) {
        if (isstatus){
            RequestUtils.threadcancel(this,object :MyObserver<Any>(this){
                override fun onSuccess(result: Any?) {
                    showToast("无效成功")
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            },id,type,follow)
        }else {
            if (isnewhome) {
                RequestUtils.threadcancelnew(this, object : MyObserver<Any>(this) {
                    override fun onSuccess(result: Any?) {
                        showToast("无效成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                }, id, type, follow)
            } else {
                RequestUtils.threadcancelpt(this, object : MyObserver<Any>(this) {
                    override fun onSuccess(result: Any?) {
                        showToast("无效成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                }, id, type, follow)
            }
        }
    }

    /**
     * Allots a clue. With isstatus, the id goes to threadallot together with userid; otherwise bid
     * is sent to the new-home or rental endpoint chosen by isnewhome. Each path shows a toast and
     * reloads on success.
     */
    fun pushdata(allotid:Long, userid:Int,bid:String) {
        if (isstatus) {
            RequestUtils.threadallot(
                this,
                object : MyObserver<Any>(this) {
                    override fun onSuccess(result: Any?) {
                        showToast("分配成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                },
                allotid,
                userid
            )
        }else {
            if (isnewhome) {
                RequestUtils.threadallotnew(
                    this,
                    object : MyObserver<Any>(this) {
                        override fun onSuccess(result: Any?) {
                            showToast("分配成功")
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                        }

                        override fun onFailure(e: Throwable?, errorMsg: String?) {
                            showToast(errorMsg)
                        }
                    },
                    allotid,
                    bid
                )
            } else {
                RequestUtils.threadallotpt(this, object : MyObserver<Any>(this) {
                    override fun onSuccess(result: Any?) {
                        showToast("分配成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                }, allotid, bid)
            }
        }
    }

    /**
     * Starts from page 1 and sets isrefrsh and isnull, so the next non-empty page replaces the
     * list and an empty one shows nulldata_img. Load-more is re-enabled in case an earlier empty
     * page stopped it.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        isrefrsh=true
        isnull=true
        page=1
        // Without this reset, a list that once reached its end would never page again after a
        // refresh.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(false)
        if (exaname == "租约审批") {
            getdata()
        } else if (exaname == "房源预定") {
            gethomedata()
        } else if (exaname == "推广订单") {
            getorderlist()
        } else {
            getthreadlist()
        }
    }

    /**
     * Keeps page, isrefrsh and isnull as they are, so the request asks for the next page. For
     * example, after a refresh and two loaded pages, page is 3.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        if (exaname == "租约审批") {
            getdata()
        } else if (exaname == "房源预定") {
            gethomedata()
        } else if (exaname == "推广订单") {
            getorderlist()
        } else {
            getthreadlist()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request code 1000 that returns RESULT_OK reloads the list; any other
        // result leaves it unchanged.
        if (requestCode==1000 && resultCode== Activity.RESULT_OK){
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

}
