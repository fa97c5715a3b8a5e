/*
 * Shows a paged list of houses, grouped by estate and then by master record, with filter popups
 * and an action menu for each house; the "merchname" extra picks one of two modes: "居间" or any
 * other value. Every filter change ends in SmartRefreshLayout.autoRefresh, which leads to
 * onRefresh; onRefresh resets the page and calls gethomedata, which sends the current filter
 * fields to one of two list endpoints. setdata then groups the rows through serchdata into listall
 * and binds MerchHomeAdapter. Tapping a house builds an option list from its status, the mode and
 * the user's operations_btn, then opens LeaseMoreDialogFragment, which passes the choice to
 * HouseMenuListener. The signing, renewal and spread methods chain more requests and open other
 * screens, and a RESULT_OK coming back from them refreshes the list or closes this screen.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.HomeMoreFiveAdapter
import com.example.jiajiale.adapter.HomeMoreFourAdapter
import com.example.jiajiale.adapter.HomeMoreOneAdapter
import com.example.jiajiale.adapter.HomeMoreThreeAdapter
import com.example.jiajiale.adapter.HomeMoreTwoAdapter
import com.example.jiajiale.adapter.MerchHomeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.HomeMessBean
import com.example.jiajiale.bean.LandMessBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.MerchAllBean
import com.example.jiajiale.bean.MerchHomeBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.WbTakerBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.SignDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.DisplayGridType
import com.example.jiajiale.utils.DisplayGridUtils
import com.freddy.silhouette.widget.button.SleTextButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import java.io.Serializable

/**
 * Acts as the click listener for every header control, all routed through onClick, and as
 * SmartRefreshLayout's refresh and load-more listener. Most state sits in mutable fields that the
 * popups, the request builder and the list binder all share, so a field written by one popup is
 * read by every later gethomedata call until something resets it.
 */
class MerchHouseListActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadmoreListener {
    /**
     * RecyclerViews inside the filter popups are looked up only when their popup is first created,
     * so they stay null until then and every use goes through a safe call.
     */
    var addressrv: RecyclerView? = null//城区
    var homeonerv: RecyclerView? = null
    var hometworv: RecyclerView? = null
    var homethreerv: RecyclerView? = null
    var homefourrv: RecyclerView? = null
    var homefiverv: RecyclerView? = null//部门分类
    /**
     * Adapter for the district popup, built on its first opening and reused afterwards; only its
     * selected position changes between openings.
     */
    var adapter: HomeAddressAdapter? = null
    /**
     * The popup and option rows that set `source`. Each option writes homemoneynumber and source
     * with the same number.
     */
    var moneywindow: PopupWindow? = null
    var moneyall: TextView? = null
    var moneyno: TextView? = null
    var moneyyes: TextView? = null
    /**
     * The popup and option rows that set `status`. Each option writes hometypenumber and status
     * with the same number.
     */
    var typewindow: PopupWindow? = null
    var typeall: TextView? = null
    var typeno: TextView? = null
    var typeyes: TextView? = null
    var typeball: TextView? = null
    /**
     * The "more" popup holding up to five option grids, plus its reset and confirm buttons, which
     * setmoredata wires up.
     */
    var morewindow: PopupWindow? = null
    var morereset: TextView? = null //重置
    var moresuccess: TextView? = null //确认
    var homeonetv: TextView? = null
    var homethreetv: TextView? = null
    /**
     * Adapters for the grids in the "more" popup. setmoredata creates them on the first opening;
     * in "居间" mode the first and third are never created and stay null.
     */
    var homeTypeAdapter: HomeMoreOneAdapter? = null
    var homeTwoAdapter: HomeMoreTwoAdapter? = null
    var homeThreeAdapter: HomeMoreThreeAdapter? = null
    var homeFourAdapter: HomeMoreFourAdapter? = null
    var homepuAdapter: HomeMoreFiveAdapter? = null //部门分类
    /**
     * Set in initData only when the user has no own branch and at least one branch_might entry. It
     * controls whether the department grid is shown and whether confirm and restore rewrite
     * branchid.
     */
    var isshowpu = false //是否显示部门
    /**
     * Activity already has getWindow(), so without a different JVM name this property's generated
     * getter would clash with it.
     */
    @get:JvmName("getWindow_2")
    var window: PopupWindow? = null
    /**
     * Index of the chosen option in the type popup, 0 to 3. It decides which row is highlighted
     * and what text the header shows after the popup closes.
     */
    var hometypenumber = 0
    /**
     * Index of the chosen option in the source popup, 0 to 2. It is used in the same way for the
     * header and the highlight.
     */
    var homemoneynumber = 0
    /**
     * The fields from here to `locked` are the filter values that gethomedata sends with each list
     * request; 0 means no filter for each of them.
     */
    var source = 0
    var region = 0//城区Id
    var status = 0
    var show = 0
    var light = 0//轻托管 0=》不是 1=》是
    var expire = 0//0 为全部 1即将到期
    var overdue = 0//是否逾期 0=》全部 1=》逾期
    var vacant = 0//是否空置 0 =全 1 =空置
    var locked = 0//是否锁定 0 =全  1=锁定
    /**
     * Committed choices of the five grids in the "more" popup. Only the confirm button writes
     * them, and restore sets them back to 0.
     */
    var numberone = 0
    var numbertwo = 0
    var numberthree = 0
    var numberfour = 0
    var numberfive = 0
    /**
     * Pending choices while the "more" popup is open. Taps on a cell write these, reset zeroes
     * them, and confirm copies them into numberone to numberfive.
     */
    var momenone = 0
    var momentwo = 0
    var momenthree = 0
    var momenfour = 0
    var momenfive = 0
    /**
     * Built the first time the district popup opens: a "全部" entry with id 0, then
     * MyApplition.citylist. rentoraddress is an index into this list, while region holds the
     * entry's id.
     */
    var addresslist = mutableListOf<CityListBean>() //城区列表
    var homeadapter: MerchHomeAdapter? = null
    /**
     * Index of the selected district in addresslist; 0 means "全部", and the header then reads
     * "全部地区".
     */
    var rentoraddress = 0
    /**
     * Labels of the grids. A label's position is the value that moresuccess maps to filter fields;
     * for example, index 2 of listone, "已逾期", gives expire 0 and overdue 1.
     */
    var listone = mutableListOf("全部", "即将到期", "已逾期")
    var listtwo = mutableListOf("全部", "空置房源", "已锁定")
    var listthree = mutableListOf("全部", "轻托管")
    var listfour = mutableListOf("全部", "未推广", "审核中", "推广中")
    /**
     * Starts with "全部". initData appends one name for each branch_might entry, so index i above 0
     * stands for branch_might[i - 1].
     */
    var listfive = mutableListOf("全部")
    /**
     * Search text returned by SearchActivity; an empty string sends no keyword filter.
     */
    var keywords = ""
    /**
     * Number of the next page to request, with up to `limit` rows per page. onRefresh resets it to
     * 1, and setdata increments it only after a non-empty page.
     */
    var page = 1
    val limit = 20
    /**
     * Stays "0" when the user has no own branch and no department is chosen. Otherwise it holds
     * the user's branch id or the id of the chosen branch_might entry.
     */
    var branchid = ""//部门id
    var leasetypetv = ""
    /**
     * Grouped rows shared with MerchHomeAdapter. setdata clears it on refresh, serchdata appends
     * to it, and the menu click reads houses from it by the three indices.
     */
    var listall = ArrayList<MerchAllBean>()
    var listother = mutableListOf<MerchAllBean.HouseBig>()
    /**
     * listdia, listdialog and listnull are the option lists for rented houses, vacant houses and
     * incomplete houses respectively. Each is cleared and refilled before its dialog opens.
     */
    var listdia = mutableListOf<String>()
    var listdialog: MutableList<String> = ArrayList()
    var listnull: MutableList<String> = mutableListOf("")
    /**
     * Ids of the lease's person images, refilled by getleasedetail and passed as "cardimg" to the
     * renewal screens.
     */
    var cardlist: MutableList<PhotoAllBean> = ArrayList()
    var topname = ""//上层传递工单名字
    /**
     * Set by onRefresh. It tells setdata to clear listall and scroll to the top before adding the
     * new page, and setdata clears it once a non-empty page has arrived.
     */
    var isrefrsh = false //是否刷新
    /**
     * True from onRefresh until a non-empty page arrives. It lets setdata tell an empty first
     * page, which shows the empty image, from an empty later page, which ends load-more.
     */
    var isnull = false
    /**
     * Taken from the clicked house's source: true only when source is 0. cancelspread and
     * homespread use it to choose between endpoint pairs.
     */
    var isone = false //是否自己房源
    /**
     * Set only when the user's workbench entry has a branch; otherwise it stays "". getsignmesspp
     * copies it into housemess.branchid.
     */
    var signbranchid = ""//签约部门
    /**
     * One WbTakerBean per branch_might entry, built in initData in the same order as the names in
     * listfive.
     */
    var branlist = mutableListOf<WbTakerBean>()

    //返回成功后刷新列表
    val relauchhome: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    //返回成功后关闭当前页面
    val relauchold: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * BaseActivity inflates this layout; initView and initData then look views up in it.
     */
    override fun initLayout(): Int {
        return R.layout.activity_merch_house_list
    }

    /**
     * Every header control sends its clicks to onClick. The refresh layout reports pull-to-refresh
     * and load-more to onRefresh and onLoadmore.
     */
    override fun initView() {
        findViewById<TextView>(R.id.home_address).setOnClickListener(this)
        findViewById<TextView>(R.id.home_type).setOnClickListener(this)//出租类型
        findViewById<TextView>(R.id.home_money).setOnClickListener(this)
        findViewById<TextView>(R.id.home_more).setOnClickListener(this)//更多
        findViewById<RelativeLayout>(R.id.merch_layout).setOnClickListener(this)
        findViewById<ImageView>(R.id.query_clear).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.merch_back).setOnClickListener(this)
        findViewById<TextView>(R.id.merch_recordhome).setOnClickListener(this)
        findViewById<SleTextButton>(R.id.go_oldhome).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)

    }

    override fun initData() {
        // getStringExtra returns a nullable String, and toString on null gives "null", so a
        // missing extra runs the non-"居间" branches everywhere.
        topname = intent?.getStringExtra("merchname").toString()
        if (topname == "居间") {
            findViewById<TextView>(R.id.tv_title).text = "房源管理"
            findViewById<LinearLayout>(R.id.home_onlinelayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.query_address).text = "搜索您要查询的房源"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "房源列表"
            findViewById<TextView>(R.id.query_address).text = "搜索您要查询的城区、小区、房源名称、租客姓名"
        }
        // MyApplition.itempos selects the current workbench entry. With no branch the list starts
        // at branchid "0", and the department filter appears only if branch_might is non-empty.
        if (MyApplition.user.workbench_list[MyApplition.itempos].branch == null) {//无部门
            branchid = "0"
            //可查看多部门
            if (MyApplition.user.workbench_list[MyApplition.itempos].branch_might != null && MyApplition.user.workbench_list[MyApplition.itempos].branch_might.size > 0) {
                isshowpu = true
                for (i in MyApplition.user.workbench_list[MyApplition.itempos].branch_might.indices) {
                    listfive.add(MyApplition.user.workbench_list[MyApplition.itempos].branch_might[i].name)
                    branlist.add(WbTakerBean(MyApplition.user.workbench_list[MyApplition.itempos].branch_might[i].id.toInt(), MyApplition.user.workbench_list[MyApplition.itempos].branch_might[i].name))
                }
            }
        } else {//有部门
            // A user with a branch is fixed to it: the department grid stays hidden, and both the
            // list filter and the signing branch use this id.
            isshowpu = false
            branchid = MyApplition.user.workbench_list[MyApplition.itempos].branch.id
            signbranchid =  MyApplition.user.workbench_list[MyApplition.itempos].branch.id
        }
        // Runs after topname and branchid are set, so the first request already carries the right
        // mode and branch.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    /**
     * Each branch compares the clicked view against the result of findViewById for one control.
     * Exactly one branch runs for each click.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.merch_back)) {
            finish()
        }else if (v == findViewById<SleTextButton>(R.id.go_oldhome)) {
            // Opened through relauchold, so a RESULT_OK from OldHomeActivity finishes this screen
            // too. overridePendingTransition(0, 0) turns off the transition animation.
            val intents = Intent(this, OldHomeActivity::class.java)
            intents.putExtra("ismanage", true)
            relauchold.launch(intents)
            overridePendingTransition(0, 0)
        }
        else if (v == findViewById<TextView>(R.id.home_address)) {
            // The header item is highlighted and its arrow switched while the popup is open; the
            // dismiss listener below sets the final look.
            findViewById<TextView>(R.id.home_address).setTextColor(Color.parseColor("#FA8614"))
            findViewById<ImageView>(R.id.home_address_img).setImageResource(R.drawable.homedown_nor)
            // A fresh view is inflated on every click, but it is used only when the window does
            // not exist yet; later clicks show the existing window with its original views.
            val view = LayoutInflater.from(this).inflate(R.layout.home_address_layout, null)
            if (window == null) {
                addressrv = view.findViewById(R.id.address_rv)
                // Full display width and one third of its height; for example, a 2340-pixel-tall
                // display gives a 780-pixel popup.
                window = PopupWindow(view, windowManager.defaultDisplay.width, windowManager.defaultDisplay.height / 3, true)
                window?.isOutsideTouchable = true // 设置外部点击关闭ppw窗口
                window?.isTouchable = true
                window?.isFocusable = true
                window?.setBackgroundDrawable(ColorDrawable())
                //动画效果
                window?.animationStyle = R.style.pop_anim
                window?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
            } else if (window != null) {
                window?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
            }
            // The list is built only once, so changes to MyApplition.citylist after the first
            // opening are not picked up. Later openings only re-mark rentoraddress as selected.
            if (adapter == null) {
                addresslist.clear()
                addresslist.add(CityListBean(0, "全部"))
                addresslist.addAll(MyApplition.citylist)
                adapter = HomeAddressAdapter(this, addresslist, false)
                adapter?.selectedItemPosition(rentoraddress)
                addressrv?.layoutManager = LinearLayoutManager(this)
                addressrv?.adapter = adapter
            } else {
                adapter?.selectedItemPosition(rentoraddress)
                adapter?.notifyDataSetChanged()
            }
            // Registered again on each opening and replacing the earlier handler. A tap at index 3
            // whose entry has id 12 sets region to 12 and rentoraddress to 3, closes the popup and
            // refreshes the list.
            adapter!!.setItemClick { position ->
                adapter?.selectedItemPosition(position)
                adapter?.notifyDataSetChanged()
                region = addresslist[position].id
                rentoraddress = position
                window?.dismiss()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            // An overlay view is shown behind the popup while it is open, and the dismiss listener
            // hides it again.
            findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
            // Runs on every close, whether it came from an item tap or a touch outside. A non-zero
            // rentoraddress shows that district's name highlighted; 0 restores "全部地区" in the
            // neutral color.
            window?.setOnDismissListener {
                findViewById<View>(R.id.maincont_view).visibility = View.GONE
                if (rentoraddress != 0) {
                    findViewById<TextView>(R.id.home_address).text = addresslist[rentoraddress].name
                    findViewById<TextView>(R.id.home_address).setTextColor(Color.parseColor("#FA8614"))
                    findViewById<ImageView>(R.id.home_address_img).setImageResource(R.drawable.address_pro)
                } else {
                    findViewById<TextView>(R.id.home_address).text = "全部地区"
                    findViewById<TextView>(R.id.home_address).setTextColor(Color.parseColor("#333333"))
                    findViewById<ImageView>(R.id.home_address_img).setImageResource(R.drawable.address_right)
                }
            }
        }
        else if (v == findViewById<TextView>(R.id.home_type)) { //出租类型
            // Same pattern as the district popup: built on the first click, and shown below
            // hometop_liner on every click.
            findViewById<TextView>(R.id.home_type).setTextColor(Color.parseColor("#FA8614"))
            findViewById<ImageView>(R.id.home_type_img).setImageResource(R.drawable.homedown_nor)
            val view = LayoutInflater.from(this).inflate(R.layout.home_type_layout, null)
            if (typewindow == null) {
                typeall = view.findViewById(R.id.hometype_all)
                typeno = view.findViewById(R.id.hometype_no)
                typeyes = view.findViewById(R.id.hometype_yes)
                typeball = view.findViewById(R.id.hometype_ball)
                typewindow = PopupWindow(
                        view,
                        windowManager.defaultDisplay.width, WindowManager.LayoutParams.WRAP_CONTENT, true
                )
                typewindow?.isOutsideTouchable = true // 设置外部点击关闭ppw窗口
                typewindow?.isTouchable = true
                typewindow?.isFocusable = true
                typewindow?.setBackgroundDrawable(ColorDrawable())
                //动画效果
                typewindow?.animationStyle = R.style.pop_anim
                typewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
            } else if (typewindow != null) {
                typewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
            }
            //全部
            typeall?.setOnClickListener {
                hometypenumber = 0
                typewindow?.dismiss()
                status = 0
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            //未出租
            typeno?.setOnClickListener {
                hometypenumber = 1
                typewindow?.dismiss()
                status = 1
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            //已出租
            typeyes?.setOnClickListener {
                hometypenumber = 2
                typewindow?.dismiss()
                status = 2
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            //未完善
            typeball?.setOnClickListener {
                hometypenumber = 3
                typewindow?.dismiss()
                status = 3
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            // Highlights the row that matches the current hometypenumber; the other three rows are
            // drawn in the muted color.
            when (hometypenumber) {
                0 -> {
                    typeall?.setTextColor(Color.parseColor("#FA8614"))
                    typeno?.setTextColor(Color.parseColor("#666666"))
                    typeyes?.setTextColor(Color.parseColor("#666666"))
                    typeball?.setTextColor(Color.parseColor("#666666"))
                }
                1 -> {
                    typeall?.setTextColor(Color.parseColor("#666666"))
                    typeno?.setTextColor(Color.parseColor("#FA8614"))
                    typeyes?.setTextColor(Color.parseColor("#666666"))
                    typeball?.setTextColor(Color.parseColor("#666666"))
                }
                2 -> {
                    typeall?.setTextColor(Color.parseColor("#666666"))
                    typeno?.setTextColor(Color.parseColor("#666666"))
                    typeyes?.setTextColor(Color.parseColor("#FA8614"))
                    typeball?.setTextColor(Color.parseColor("#666666"))
                }
                3 -> {
                    typeall?.setTextColor(Color.parseColor("#666666"))
                    typeno?.setTextColor(Color.parseColor("#666666"))
                    typeyes?.setTextColor(Color.parseColor("#666666"))
                    typeball?.setTextColor(Color.parseColor("#FA8614"))
                }

            }

            findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
            // Header text follows hometypenumber: 1 "未出租", 2 "已出租", 3 "未完善", and 0 resets it to
            // "出租状态" in the neutral color.
            typewindow?.setOnDismissListener {
                findViewById<View>(R.id.maincont_view).visibility = View.GONE
                if (hometypenumber != 0) {
                    when (hometypenumber) {
                        1 -> {
                            findViewById<TextView>(R.id.home_type).text = "未出租"
                        }
                        2 -> {
                            findViewById<TextView>(R.id.home_type).text = "已出租"
                        }
                        3 -> {
                            findViewById<TextView>(R.id.home_type).text = "未完善"
                        }
                    }
                    findViewById<TextView>(R.id.home_type).setTextColor(Color.parseColor("#FA8614"))
                    findViewById<ImageView>(R.id.home_type_img).setImageResource(R.drawable.address_pro)
                } else {
                    findViewById<TextView>(R.id.home_type).text = "出租状态"
                    findViewById<TextView>(R.id.home_type).setTextColor(Color.parseColor("#333333"))
                    findViewById<ImageView>(R.id.home_type_img).setImageResource(R.drawable.address_right)
                }
            }
        } else if (v == findViewById<TextView>(R.id.home_money)) {

            // Same pattern again, for the source filter.
            findViewById<TextView>(R.id.home_money).setTextColor(Color.parseColor("#FA8614"))
            findViewById<ImageView>(R.id.home_money_img).setImageResource(R.drawable.homedown_nor)
            val view = LayoutInflater.from(this).inflate(R.layout.home_joint_layout, null)
            if (moneywindow == null) {
                moneyall = view.findViewById(R.id.homemoney_all)
                moneyno = view.findViewById(R.id.homemoney_no)
                moneyyes = view.findViewById(R.id.homemoney_yes)
                moneywindow = PopupWindow(
                        view,
                        windowManager.defaultDisplay.width, WindowManager.LayoutParams.WRAP_CONTENT, true
                )
                moneywindow?.isOutsideTouchable = true // 设置外部点击关闭ppw窗口
                moneywindow?.isTouchable = true
                moneywindow?.isFocusable = true
                moneywindow?.setBackgroundDrawable(ColorDrawable())
                //动画效果
                moneywindow?.animationStyle = R.style.pop_anim
                moneywindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
            } else if (moneywindow != null) {
                moneywindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
            }
            //全部房源
            moneyall?.setOnClickListener {
                homemoneynumber = 0
                moneywindow?.dismiss()
                source = 0
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            //合租房源
            moneyno?.setOnClickListener {
                homemoneynumber = 1
                moneywindow?.dismiss()
                source = 1
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            //整租房源
            moneyyes?.setOnClickListener {
                homemoneynumber = 2
                moneywindow?.dismiss()
                source = 2
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            // Highlights the row that matches the current homemoneynumber.
            when (homemoneynumber) {
                0 -> {
                    moneyall?.setTextColor(Color.parseColor("#FA8614"))
                    moneyno?.setTextColor(Color.parseColor("#666666"))
                    moneyyes?.setTextColor(Color.parseColor("#666666"))
                }
                1 -> {
                    moneyall?.setTextColor(Color.parseColor("#666666"))
                    moneyno?.setTextColor(Color.parseColor("#FA8614"))
                    moneyyes?.setTextColor(Color.parseColor("#666666"))
                }
                2 -> {
                    moneyall?.setTextColor(Color.parseColor("#666666"))
                    moneyno?.setTextColor(Color.parseColor("#666666"))
                    moneyyes?.setTextColor(Color.parseColor("#FA8614"))
                }
            }

            findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
            // Shows "合租房源" or "整租房源" for values 1 and 2; for 0 it resets to "全部房源" in the neutral
            // color.
            moneywindow?.setOnDismissListener {
                findViewById<View>(R.id.maincont_view).visibility = View.GONE
                if (homemoneynumber != 0) {
                    when (homemoneynumber) {
                        1 -> {
                            findViewById<TextView>(R.id.home_money).text = "合租房源"
                        }
                        2 -> {
                            findViewById<TextView>(R.id.home_money).text = "整租房源"
                        }
                    }

                    findViewById<TextView>(R.id.home_money).setTextColor(Color.parseColor("#FA8614"))
                    findViewById<ImageView>(R.id.home_money_img).setImageResource(R.drawable.address_pro)
                } else {
                    findViewById<TextView>(R.id.home_money).text = "全部房源"
                    findViewById<TextView>(R.id.home_money).setTextColor(Color.parseColor("#333333"))
                    findViewById<ImageView>(R.id.home_money_img).setImageResource(R.drawable.address_right)
                }
            }
        } else if (v == findViewById<TextView>(R.id.home_more)) { //更多
            // The "more" popup holds several grids. Its selections stay pending until the confirm
            // button is pressed.
            findViewById<TextView>(R.id.home_more).setTextColor(Color.parseColor("#FA8614"))
            findViewById<ImageView>(R.id.homemore_img).setImageResource(R.drawable.homedown_nor)
            val view = LayoutInflater.from(this).inflate(R.layout.homemore_layout, null)
            if (morewindow == null) {
                homeonerv = view.findViewById(R.id.homeone_rv)
                hometworv = view.findViewById(R.id.hometwo_rv)
                homethreerv = view.findViewById(R.id.homethree_rv)
                homefourrv = view.findViewById(R.id.homefour_rv)
                morereset = view.findViewById(R.id.homemore_reset)
                moresuccess = view.findViewById(R.id.success_tv)
                homefiverv = view.findViewById(R.id.homefive_rv)
                homeonetv = view.findViewById(R.id.homeone_tv)
                homethreetv = view.findViewById(R.id.homethree_tv)
                // The department label and grid are made visible only when isshowpu is set;
                // otherwise they keep the visibility given in the layout.
                val homepu = view.findViewById<TextView>(R.id.more_putv)
                if (isshowpu){
                    homepu.visibility = View.VISIBLE
                    homefiverv?.visibility = View.VISIBLE
                }
                morewindow = PopupWindow(
                        view,
                        windowManager.defaultDisplay.width,windowManager.defaultDisplay.height*2/5,true
                )
                morewindow?.isOutsideTouchable = true // 设置外部点击关闭ppw窗口
                morewindow?.isTouchable = true
                morewindow?.isFocusable = true
                morewindow?.setBackgroundDrawable(ColorDrawable())
                //动画效果
                morewindow?.animationStyle = R.style.pop_anim
                morewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
            } else if (morewindow != null) {
                morewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
            }
            // Runs on every opening, after the view fields were assigned the first time, so the
            // grids re-mark the committed selections.
            setmoredata()
            findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
            morewindow?.setOnDismissListener {
                findViewById<View>(R.id.maincont_view).visibility = View.GONE
                // The header stays highlighted if any committed choice is not "全部".
                if (numberone != 0 || numbertwo != 0 || numberthree != 0 || numberfour != 0 || numberfive != 0) {
                    findViewById<TextView>(R.id.home_more).setTextColor(Color.parseColor("#FA8614"))
                    findViewById<ImageView>(R.id.homemore_img).setImageResource(R.drawable.address_pro)
                } else {
                    findViewById<TextView>(R.id.home_more).setTextColor(Color.parseColor("#333333"))
                    findViewById<ImageView>(R.id.homemore_img).setImageResource(R.drawable.address_right)
                }
            }
        }
        else if (v == findViewById<RelativeLayout>(R.id.merch_layout)) {
            // Request code 1000 is matched in onActivityResult, which reads the "searchtext" extra
            // from the result.
            val intent = Intent(this, SearchActivity::class.java)
            startActivityForResult(intent, 1000)
            overridePendingTransition(0, 0)
        } else if (v == findViewById<ImageView>(R.id.query_clear)) {
            // Clearing the search restores the hint text for the mode, hides the clear icon,
            // empties keywords and refreshes. All other filters stay as they are.
            findViewById<TextView>(R.id.query_address).setTextColor(Color.parseColor("#BBBBBB"))
            if (topname == "居间"){
                findViewById<TextView>(R.id.query_address).text = "搜索您要查询的房源"
            }else{
                findViewById<TextView>(R.id.query_address).text = "搜索您要查询的城区、小区、房源名称、租客姓名"
            }
            findViewById<ImageView>(R.id.query_clear).visibility = View.GONE
            keywords = ""
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
        else if (v == findViewById<TextView>(R.id.merch_recordhome)) {
            //录入房源
            if ((topname != "居间" && MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(103)) || topname == "居间") {
                pushhome()
            }else{
                showToast("暂无权限")
            }

        }
    }

    var recordwindow: PopupWindow? = null
    var recordone: TextView? = null
    var recordrent: TextView? = null
    /**
     * Shows a small popup with two entry options under the "录入房源" button. The first option passes
     * isfull true and the second isfull false, to AddJJMessActivity in "居间" mode and to
     * EnteringHomeActivity otherwise.
     */
    fun pushhome() {
        val view = LayoutInflater.from(this).inflate(R.layout.record_home_layout, null)
        if (recordwindow == null) {
            recordone = view.findViewById(R.id.record_one)
            recordrent = view.findViewById(R.id.record_rent)
            recordwindow = PopupWindow(
                    view,
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true
            )
            recordwindow?.isOutsideTouchable = true // 设置外部点击关闭ppw窗口
            recordwindow?.isTouchable = true
            recordwindow?.isFocusable = true
            recordwindow?.setBackgroundDrawable(ColorDrawable())
            //动画效果
            recordwindow?.animationStyle = R.style.pop_anim
            // Anchored to the button and shifted 20 pixels to the left, with the same
            // show-or-reuse pattern as the filter popups.
            recordwindow?.showAsDropDown(findViewById<TextView>(R.id.merch_recordhome), -20, 0)
        } else if (recordwindow != null) {
            recordwindow?.showAsDropDown(findViewById<TextView>(R.id.merch_recordhome), -20, 0)
        }

        recordone?.setOnClickListener {
            recordwindow?.dismiss()
            if (topname == "居间") {
                val intent = Intent(this, AddJJMessActivity::class.java)
                intent.putExtra("isfull", true)
                // Launched through relauchhome, so saving the new house and returning RESULT_OK
                // reloads the list.
                relauchhome.launch(intent)
            }else{
                val intent = Intent(this, EnteringHomeActivity::class.java)
                intent.putExtra("isfull", true)
                relauchhome.launch(intent)
            }

        }
        recordrent?.setOnClickListener {
            recordwindow?.dismiss()
            if (topname == "居间") {
                val intent = Intent(this, AddJJMessActivity::class.java)
                intent.putExtra("isfull", false)
                relauchhome.launch(intent)
            }else{
                val intent = Intent(this, EnteringHomeActivity::class.java)
                intent.putExtra("isfull", false)
                relauchhome.launch(intent)
            }

        }
    }

    /**
     * Fills the grids of the "more" popup and wires their cell, reset and confirm handlers. It
     * must run after the popup's views were found, or the safe calls skip all of it.
     */
    fun setmoredata() {
        // The expiry and light-managed grids exist only in the non-"居间" mode. In "居间" mode their
        // adapters are never created, so numberone and numberthree remain 0.
        if (topname != "居间") {
            homeonetv?.visibility = View.VISIBLE
            homeonerv?.visibility = View.VISIBLE
            homethreetv?.visibility = View.VISIBLE
            homethreerv?.visibility = View.VISIBLE
            // The item decoration is added only when the adapter is first created; adding it on
            // every opening would stack the spacing.
            if (homeTypeAdapter == null) {
                homeTypeAdapter = HomeMoreOneAdapter(this, listone)
                val typeManager: GridLayoutManager = GridLayoutManager(this, 4)
                homeonerv?.layoutManager = typeManager
                homeonerv?.addItemDecoration(DisplayGridUtils.SpacesItemDecoration())
                homeTypeAdapter?.selectedItemPosition(numberone)
                homeonerv?.adapter = homeTypeAdapter
            } else {
                homeTypeAdapter?.selectedItemPosition(numberone)
                homeTypeAdapter?.notifyDataSetChanged()
            }
            // A tap only moves the highlight and records the index in momenone. Nothing is sent
            // until confirm is pressed.
            homeTypeAdapter!!.setItemClick { position ->
                momenone = position
                homeTypeAdapter?.selectedItemPosition(position)
                homeTypeAdapter?.notifyDataSetChanged()
            }
            if (homeThreeAdapter == null) {
                homeThreeAdapter = HomeMoreThreeAdapter(this, listthree)
                val typeManager: GridLayoutManager = GridLayoutManager(this, 4)
                homethreerv?.layoutManager = typeManager
                homethreerv?.addItemDecoration(DisplayGridUtils.SpacesItemDecoration())
                homeThreeAdapter?.selectedItemPosition(numberthree)
                homethreerv?.adapter = homeThreeAdapter
            } else {
                homeThreeAdapter?.selectedItemPosition(numberthree)
                homeThreeAdapter?.notifyDataSetChanged()
            }
            homeThreeAdapter!!.setItemClick { position ->
                momenthree = position
                homeThreeAdapter?.selectedItemPosition(position)
                homeThreeAdapter?.notifyDataSetChanged()
            }
        }


        if (homeTwoAdapter == null) {
            homeTwoAdapter = HomeMoreTwoAdapter(this, listtwo)
            val typeManager: GridLayoutManager = GridLayoutManager(this, 4)
            hometworv?.layoutManager = typeManager
            hometworv?.addItemDecoration(DisplayGridUtils.SpacesItemDecoration())
            homeTwoAdapter?.selectedItemPosition(numbertwo)
            hometworv?.adapter = homeTwoAdapter
        } else {
            homeTwoAdapter?.selectedItemPosition(numbertwo)
            homeTwoAdapter?.notifyDataSetChanged()
        }
        // Same staging as the other grids: the index waits in momentwo until confirm.
        homeTwoAdapter!!.setItemClick { position ->
            momentwo = position
            homeTwoAdapter?.selectedItemPosition(position)
            homeTwoAdapter?.notifyDataSetChanged()
        }

        if (homeFourAdapter == null) {
            homeFourAdapter = HomeMoreFourAdapter(this, listfour)
            val typeManager: GridLayoutManager = GridLayoutManager(this, 4)
            homefourrv?.layoutManager = typeManager
            homefourrv?.addItemDecoration(DisplayGridUtils.SpacesItemDecoration())
            homeFourAdapter?.selectedItemPosition(numberfour)
            homefourrv?.adapter = homeFourAdapter
        } else {
            homeFourAdapter?.selectedItemPosition(numberfour)
            homeFourAdapter?.notifyDataSetChanged()
        }
        homeFourAdapter!!.setItemClick { position ->
            momenfour = position
            homeFourAdapter?.selectedItemPosition(position)
            homeFourAdapter?.notifyDataSetChanged()
        }

        // Uses DisplayGridType's decoration instead of DisplayGridUtils'. With isshowpu false the
        // grid still gets an adapter, holding only "全部", but stays hidden.
        if (homepuAdapter == null) {
            homepuAdapter = HomeMoreFiveAdapter(this, listfive) //部门分类
            val typeManager: GridLayoutManager = GridLayoutManager(this, 4)
            homefiverv?.layoutManager = typeManager
            homefiverv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
            homepuAdapter?.selectedItemPosition(numberfive)
            homefiverv?.adapter = homepuAdapter
        } else {
            homepuAdapter?.selectedItemPosition(numberfive)
            homepuAdapter?.notifyDataSetChanged()
        }
        homepuAdapter!!.setItemClick { position ->
            momenfive = position
            homepuAdapter?.selectedItemPosition(position)
            homepuAdapter?.notifyDataSetChanged()
        }
        // Reset clears only the highlights and the pending momen values. The committed filters
        // change only if confirm is pressed afterwards.
        morereset?.setOnClickListener {
            homeTypeAdapter?.selectedItemPosition(0)
            homeTypeAdapter?.notifyDataSetChanged()
            homeTwoAdapter?.selectedItemPosition(0)
            homeTwoAdapter?.notifyDataSetChanged()
            homeThreeAdapter?.selectedItemPosition(0)
            homeThreeAdapter?.notifyDataSetChanged()
            homeFourAdapter?.selectedItemPosition(0)
            homeFourAdapter?.notifyDataSetChanged()
            homepuAdapter?.selectedItemPosition(0)
            homepuAdapter?.notifyDataSetChanged()
            momenone = 0
            momentwo = 0
            momenthree = 0
            momenfour = 0
            momenfive = 0
        }
        // Confirm commits the pending choices, closes the popup, translates each index into
        // request fields and refreshes.
        moresuccess?.setOnClickListener {
            numberone = momenone
            numbertwo = momentwo
            numberthree = momenthree
            numberfour = momenfour
            numberfive = momenfive
            morewindow?.dismiss()
            // Maps the department index back through listfive's leading "全部": index 0 gives "0",
            // and index 2 gives branch_might[1].id. Without isshowpu the user's own branchid is
            // kept.
            if (isshowpu && numberfive == 0) {
                //全部
                branchid = "0"
            }else if (isshowpu) {
                //选中的部门
                branchid = MyApplition.user.workbench_list[MyApplition.itempos].branch_might[numberfive - 1].id
            }
            // At most one of expire and overdue is 1, so the list can be filtered by near expiry
            // or by overdue, not both.
            when (numberone) {
                0 -> {
                    expire = 0
                    overdue = 0
                }
                1 -> {
                    expire = 1
                    overdue = 0
                }
                2 -> {
                    expire = 0
                    overdue = 1
                }
            }
            // Index 1 filters vacant houses and index 2 locked ones; the two flags are never set
            // together.
            when (numbertwo) {
                0 -> {
                    vacant = 0
                    locked = 0
                }
                1 -> {
                    vacant = 1
                    locked = 0
                }
                2 -> {
                    vacant = 0
                    locked = 1
                }
            }
            when (numberthree) {
                0 -> {
                    light = 0
                }
                1 -> {
                    light = 1
                }
            }

            // show takes the index of listfour unchanged, 0 to 3.
            when (numberfour) {
                0 -> {
                    show = 0

                }
                1 -> {
                    show = 1

                }
                2 -> {
                    show = 2
                }
                3 -> {
                    show = 3
                }
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

    /**
     * Brings every filter back to "全部" before a new keyword search. It resets the committed
     * indices, the request fields and the header colors and icons, while keywords is left to the
     * caller.
     */
    fun restore() {
        rentoraddress = 0
        hometypenumber = 0
        homemoneynumber = 0
        numberone = 0
        numbertwo = 0
        numberthree = 0
        numberfour = 0
        numberfive = 0
        findViewById<TextView>(R.id.home_address).setTextColor(Color.parseColor("#333333"))
        findViewById<ImageView>(R.id.home_address_img).setImageResource(R.drawable.address_right)
        findViewById<TextView>(R.id.home_type).setTextColor(Color.parseColor("#333333"))
        findViewById<ImageView>(R.id.home_type_img).setImageResource(R.drawable.address_right)
        findViewById<TextView>(R.id.home_money).setTextColor(Color.parseColor("#333333"))
        findViewById<ImageView>(R.id.home_money_img).setImageResource(R.drawable.address_right)
        findViewById<TextView>(R.id.home_more).setTextColor(Color.parseColor("#333333"))
        findViewById<ImageView>(R.id.homemore_img).setImageResource(R.drawable.address_right)
        source = 0
        region = 0
        status = 0
        show = 0
        light = 0
        expire = 0
        overdue = 0
        vacant = 0
        locked = 0
        // branchid returns to "0" only when the department filter exists; otherwise it holds the
        // user's fixed branch and must stay.
        if (isshowpu) {
            branchid = "0"
        }
    }

    /**
     * Request 1000 is the search screen. Request 2000 comes from the renewal and add-tenant
     * screens started by dissadd, dissIntent and paperIntent, and a RESULT_OK from them reloads
     * the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val desc = data?.getStringExtra("searchtext")
            // A non-empty search text shows the clear icon, becomes keywords and resets the other
            // filters before the refresh. An empty one only hides the icon and keeps the previous
            // keywords.
            if (!TextUtils.isEmpty(desc)) {
                findViewById<ImageView>(R.id.query_clear).visibility = View.VISIBLE
                findViewById<TextView>(R.id.query_address).setTextColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.query_address).text = desc
                keywords = desc.toString()
                restore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            } else {
                findViewById<ImageView>(R.id.query_clear).visibility = View.GONE
            }
        }else if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }

    }

    /**
     * Both modes send the same parameters in the same order and differ only in the endpoint and in
     * which title views show the count. The current `page` decides whether this request loads the
     * first or a later page.
     */
    fun gethomedata() {
        if (topname == "居间") { //居间
            RequestUtils.merchhomespt(this, object : BaseObserver<MerchHomeBean>() {
                override fun onSuccess(t: MerchHomeBean) {
                    // The count shown is the total the server reports, not the number of rows
                    // loaded so far.
                    findViewById<TextView>(R.id.merch_numtitle).text = "共" + t.count + "间"
                    setdata(t)

                }

                // Both spinners are stopped on failure, because this call may have come from
                // either a refresh or a load-more.
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    showToast(errorMsg)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }
            }, source, MyApplition.citydata.cityid, region, keywords, status, show, light, expire, overdue, vacant, locked, page, limit, branchid)
        } else {
            RequestUtils.merchhomes(this, object : BaseObserver<MerchHomeBean>() {
                override fun onSuccess(t: MerchHomeBean) {
                    findViewById<TextView>(R.id.merch_smail).text = topname
                    findViewById<TextView>(R.id.merch_righttitle).text = "(共" + t.count + "间)"
                    setdata(t)
                }

                override fun onFailure(e: Throwable?, errorMsg: String) {
                    showToast(errorMsg)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }
            }, source, MyApplition.citydata.cityid, region, keywords, status, show, light, expire, overdue, vacant, locked, page, limit, branchid)
        }


    }

    /**
     * Stops both spinners first, then either appends the page or handles an empty result. dataList
     * is asserted non-null with !!, so a null list throws here.
     */
    fun setdata(t: MerchHomeBean) {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        //设置空数据
        if (t.dataList!!.size > 0) {
            findViewById<ImageView>(R.id.null_img).visibility = View.GONE
            findViewById<RecyclerView>(R.id.myhome_rv).visibility = View.VISIBLE
            isnull = false
            // On a refresh the old rows are dropped and the list scrolls to the top before
            // serchdata appends the new page.
            if (isrefrsh) {
                listall.clear()
                findViewById<RecyclerView>(R.id.myhome_rv).smoothScrollToPosition(0)
            }
            isrefrsh = false
            serchdata(t)
            // Advancing only after a non-empty page means the next load-more asks for the page
            // after this one: 1, then 2, and so on.
            page += 1
            // The adapter is created once with listall; later pages only notify it, since
            // serchdata has already added to the same list.
            if (homeadapter == null) {
                findViewById<RecyclerView>(R.id.myhome_rv).layoutManager = LinearLayoutManager(this)
                homeadapter = MerchHomeAdapter(this, listall, topname)
                findViewById<RecyclerView>(R.id.myhome_rv).adapter = homeadapter
            } else {
                // 更新数据
                homeadapter?.notifyDataSetChanged()
            }
            // Registered again on every page. The three indices locate a house as
            // listall[pos].housebig[old].housesmil[nesold], the grouping that serchdata builds.
            homeadapter?.setSourItemClick(object : MerchHomeAdapter.getSourItemClick {
                override fun getposition(pos: Int, old: Int, nesold: Int) {
                    val housesmil = listall[pos].housebig[old].housesmil[nesold]

                    // Status 0 gets a one-entry menu: "房源管理" in the normal mode, "房源详情" in "居间"
                    // mode.
                    if (housesmil.status == 0) { //待完善
                        leasetypetv = "未完善"
                        listnull.clear()
                        if (topname != "居间") {
                            listnull.add("房源管理")
                        }else{
                            listnull.add("房源详情")
                        }
                        showDiaLog(housesmil.house_info_all, listnull, housesmil.id, housesmil.master_id, housesmil.source, 0, 0)
                    } else if (housesmil.status == 1 || housesmil.status == 2) { //未出租
                        leasetypetv = "未出租"
                        listdialog.clear()
                        if (housesmil.source == 0){
                            isone = true
                        }else{
                            isone = false
                        }
                        listdialog.add("房源详情")
                        if (topname == "居间") {
                            listdialog.add("发起签约")
                            // An is_show of 1 or 2 offers "取消推广"; any other value offers "推广房源".
                            when (housesmil.is_show) { //是否推广
                                1 -> {
                                    listdialog.add("取消推广")
                                }
                                2 -> {
                                    listdialog.add("取消推广")
                                }
                                else ->{
                                    listdialog.add("推广房源")
                                }
                            }
                            // Only status 1, not 2, offers "设置为已出租状态" in "居间" mode.
                            if (housesmil.status == 1) {
                                listdialog.add("设置为已出租状态")
                            }
                        } else {
                            // "添加租客" is offered only when operations_btn contains 109.
                            if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(109)){
                                listdialog.add("添加租客")
                            }
                            when (housesmil.is_show) { //是否推广
                                1 -> {
                                    listdialog.add("取消推广")
                                }
                                2 -> {
                                    listdialog.add("取消推广")
                                }
                                else ->{
                                    listdialog.add("推广房源")
                                }
                            }
                            listdialog.add("房源管理")
                        }

                        // Only this branch forwards the house's real status and is_show to the
                        // menu handler; the other two branches pass 0 for both.
                        showDiaLog(housesmil.house_info_all, listdialog, housesmil.id, housesmil.master_id, housesmil.source, housesmil.status, housesmil.is_show)
                    } else { //已出租
                        leasetypetv = "已出租"
                        listdia.clear()
                        listdia.add("房源详情")
                        if (topname != "居间") {
                            // "租约信息" needs code 110 and "续租" needs code 149 in operations_btn;
                            // "房源管理" is always added in this mode.
                            if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(110)){
                                listdia.add("租约信息")
                            }

                            if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(149)){
                                listdia.add("续租")
                            }

                            listdia.add("房源管理")

                        } else {
                            listdia.add("重置为未出租状态")
                        }
                        showDiaLog(housesmil.house_info_all, listdia, housesmil.id, housesmil.master_id, housesmil.source, 0, 0)
                    }
                }
            })
        } else {
            // An empty first page, after a refresh, hides the list and shows the empty image. An
            // empty later page only marks load-more as finished, so the list does not keep asking.
            if (isnull) {
                findViewById<RecyclerView>(R.id.myhome_rv).visibility = View.GONE
                findViewById<ImageView>(R.id.null_img).visibility = View.VISIBLE
            } else {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
            }

        }
    }

    //展示数据Dialog
    fun showDiaLog(title: String, liststring: MutableList<String>, homeid: Long, masthomeid: Long, pulltype: Int, homestu: Int, isshow: Int) {
        // Opens the shared option dialog with the house title as heading. The choice goes to a
        // HouseMenuListener that carries the house id, master id, source, status and is_show for
        // this tap.
        val dialogFragment = LeaseMoreDialogFragment(title, liststring, true)
        dialogFragment.show(supportFragmentManager, "moreFragment")
        //房源列表点击事件
        dialogFragment.getPassWord(HouseMenuListener(this, homeid, pulltype, masthomeid, homestu, isshow))
    }



    /**
     * Sends the house id and a remark to updatahometype; success shows "设置成功" and reloads the
     * list.
     */
    fun updatatype(homeid: String, remark: String) {
        RequestUtils.updatahometype(this, object : MyObserver<Any?>(this) {
            override fun onSuccess(t: Any?) {
                showToast("设置成功")
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast(errorMsg)
            }
        }, homeid, remark)
    }

    /**
     * Reused across signing flows: each getsignmesspp call overwrites housemess's fields, and each
     * checkland call that finds an existing id sets userbean.id.
     */
    var housemess = HomeMessBean()
    var userbean = FdUserBean()
    /**
     * First step of a signing flow. It fills housemess from the house in the response, then calls
     * checkland with the same house id and the chosen signing type.
     */
    fun getsignmesspp(homeid: String, pos: Int) {
        RequestUtils.getsignmesspt(this, object : MyObserver<SignMessBean?>(this) {
            override fun onSuccess(t: SignMessBean?) {
                housemess.title = t?.house?.house_info_all
                housemess.cover = t?.house?.cover
                housemess.lable = t?.house?.label
                // Built as a string template; for example, built_up 89 gives "89m²".
                housemess.size = "${t?.house?.built_up}m²"
                housemess.price = t?.house?.price.toString()
                housemess.houseid = t?.house?.id.toString()
                housemess.branchid = signbranchid
                checkland(pos,homeid)

            }

            // On failure nothing is shown and the flow stops before checkland.
            override fun onFailure(e: Throwable?, errorMsg: String) {
            }

        }, homeid)
    }

    /**
     * Second step of a signing flow: an empty id in the response leads to AddJJMessActivity, a
     * non-empty one to AddJJClientMessActivity. Both get housemess and the signing type and are
     * launched through relauchhome.
     */
    fun checkland(position: Int, homeid: String) {
        RequestUtils.jjcheckland(this, object : MyObserver<LandMessBean?>(this) {
            override fun onSuccess(t: LandMessBean?) {
                // TextUtils.isEmpty is true for both null and "", so a missing id also takes this
                // branch.
                if (TextUtils.isEmpty(t?.id)) {
                    val intent = Intent(this@MerchHouseListActivity, AddJJMessActivity::class.java)
                    intent.putExtra("issign", true)
                    intent.putExtra("signtype", position)
                    intent.putExtra("messdata", t as Serializable)
                    intent.putExtra("housemess", housemess)
                    intent.putExtra("odername", "")
                    intent.putExtra("odersex", "")
                    intent.putExtra("oderphone", "")
                    relauchhome.launch(intent)
                } else {
                    // Only the id is copied into userbean before it is passed on as "usermess".
                    userbean.id = t?.id
                    val intent = Intent(
                        this@MerchHouseListActivity,
                        AddJJClientMessActivity::class.java
                    )
                    intent.putExtra("signtype", position)
                    intent.putExtra("usermess", userbean)
                    intent.putExtra("housemess", housemess)
                    intent.putExtra("odername", "")
                    intent.putExtra("odersex", "")
                    intent.putExtra("oderphone", "")
                    relauchhome.launch(intent)
                }

            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast(errorMsg)
            }

        }, homeid)
    }

    /**
     * Sends the given id to jjcanceltype; success shows "操作成功" and reloads the list.
     */
    fun canceltype(allid: String) {
        RequestUtils.jjcanceltype(this, object : MyObserver<Any?>(this) {
            override fun onSuccess(t: Any?) {
                showToast("操作成功")
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast(errorMsg)
            }

        }, allid)
    }

    //跳转新增租客（续租）
    private fun dissadd(pos: Int, t: LeaseBean?) {
        // Opens AddClientActivity flagged as a renewal ("gorelet") of lease t, with the request
        // code 2000 that onActivityResult answers with a refresh. pos is passed on as "leasepos".
        val intent = Intent(this, AddClientActivity::class.java)
        intent.putExtra("isall", true)
        intent.putExtra("leasebean", t)
        intent.putExtra("houseid", t?.house?.id)
        intent.putExtra("orderid", "")
        intent.putExtra("isstatus", true)
        intent.putExtra("gorelet", true) //是续租
        intent.putExtra("leaseoldid", t?.id)
        intent.putExtra("leasepos", pos)

        // Whether the next screen requires an ID card comes from the lease's function settings.
        intent.putExtra("isidcard", t?.function?.isSign_required_ID_card())
        startActivityForResult(intent,2000)
    }

    /**
     * Kept in a field so that SignHandler can close the signing dialog after it starts the tenant
     * screen.
     */
    var dialogFragments: LeaseMoreDialogFragment? = null
    /**
     * Asks whether the house already has a contract and builds the signing menu from the answer.
     * The position of the chosen label in that list becomes the message number for SignHandler.
     */
    fun getsignmess(homeid: Long, isxuzu: Boolean) {
        //获取是否签约或 收款
        RequestUtils.getsignmess(this, object : MyObserver<SignMessBean>(this) {
            override fun onSuccess(t: SignMessBean) {
                val list = mutableListOf<String>()
                // With is_sign 1 the list is just ["续租"], so any choice sends 0. Otherwise it is
                // ["电子合同", "纸质合同"], or ["电子合同", "电子合同付款续租", "纸质合同"] when this is a renewal and
                // is_sign_need_pay() is true.
                if (t.is_sign == 1) {
                    //已有合同
                    list.add("续租")
                    dialogFragments = LeaseMoreDialogFragment("签约", list, true)
                    dialogFragments!!.show(supportFragmentManager, "SignFragment")
                    // Each choice creates a new SignHandler and posts the message, so the action
                    // runs after this callback returns rather than inside it.
                    dialogFragments!!.getPassWord { SignHandler(this@MerchHouseListActivity, homeid, t, isxuzu).sendEmptyMessage(list.indexOf(it)) }
                } else {
                    list.add("电子合同")
                    if (t.function?.is_sign_need_pay() == true && isxuzu) { //是续租
                        list.add("电子合同付款续租")
                    }
                    list.add("纸质合同")
                    dialogFragments = LeaseMoreDialogFragment("签约", list, true)
                    dialogFragments!!.getPassWord { SignHandler(this@MerchHouseListActivity, homeid, t, isxuzu).sendEmptyMessage(list.indexOf(it)) }
                    dialogFragments!!.show(supportFragmentManager, "SignFragment")
                }

            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast(errorMsg)
            }
        }, homeid.toString())
    }

    /**
     * Receives the index of the option chosen in LeaseMoreDialogFragment as msg.what. It is an inner
     * class so it can reach relauchhome, dialogFragments and dissadd.
     */
    @SuppressLint("HandlerLeak")
    inner class SignHandler(private val context: Context, private val homeid: Long, private val bean: SignMessBean, private val isxuzu: Boolean) : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Works from list positions, not labels: for a renewal 0 and 1 go to dissadd;
            // otherwise 0 opens TenantManageActivity and 1 calls getsignmesspp(homeid, 1).
            // Position 2 always calls getsignmesspp(homeid, 2); for example, "纸质合同" in the
            // three-entry list arrives as 2.
            when (msg.what) {
                0 -> {
                    if (isxuzu) { //续租
                        // bill_info is asserted non-null with !!, so a renewal whose response has
                        // no bill_info throws here.
                        dissadd(0, bean.bill_info!!)
                    } else {
                        val intent = Intent(context, TenantManageActivity::class.java)
                        intent.putExtra("signtype", 0)
                        intent.putExtra("housemess", bean)
                        intent.putExtra("customsid", 0)
                        relauchhome.launch(intent)
                        // Only this branch closes the dialog itself.
                        dialogFragments?.dismiss()
                    }
                }
                1 -> {
                    if (isxuzu) { //续租
                        dissadd(1, bean.bill_info!!)
                    } else {
                        getsignmesspp(homeid.toString(), 1)
                    }
                }
                2 -> {
                    getsignmesspp(homeid.toString(), 2)
                }
            }
        }
    }

    /**
     * Loads one lease, then continues the renewal. Leases with lease_type 0 go to
     * AddClientActivity. For other types cardlist is rebuilt from the lease's person images, and
     * pos picks the target: 0 opens SignActivity and any other value opens ElectrSignActivity.
     */
    fun getleasedetail(leaseid: Long, pos: Int) {
        RequestUtils.examineleasedetail(this, object : MyObserver<LeaseBean?>(this) {
            override fun onSuccess(t: LeaseBean?) {
                cardlist.clear()
                if (t?.lease_type == 0) {
                    dissadd(pos, t)
                } else {
                    val personImagesList = t?.person_images_list
                    // person_images_list is asserted non-null, and only each image's id is kept;
                    // the other two PhotoAllBean fields are passed as "".
                    for (index in 0 until personImagesList!!.size) {
                        cardlist.add(PhotoAllBean(personImagesList[index].id.toString(), "", ""))
                    }
                    //0 纸质合同 其他 电子合同
                    if (pos == 0) {
                        paperIntent(t)
                    } else {
                        dissIntent(t)
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast(errorMsg)
            }

        }, leaseid)
    }

    //跳转电子合同续租
    private fun dissIntent(t: LeaseBean?) {
        // Opens ElectrSignActivity as a renewal of lease t, pre-filled with the house and tenant
        // details. Request code 2000 makes a RESULT_OK reload the list.
        val intent = Intent(this, ElectrSignActivity::class.java)
        intent.putExtra("isall", true)
        intent.putExtra("leasebean", t)
        intent.putExtra("houseimg", t?.house?.cover)
        intent.putExtra("housetitle", t?.house?.house_info_all)
        // Joins size and layout into one label; for example, built_up 89, bedroom 2, living_room 1
        // and toilet 1 give "89m²2室1厅1卫".
        intent.putExtra("housesize", "${t?.house?.built_up}m²${t?.house?.bedroom}室${t?.house?.living_room}厅${t?.house?.toilet}卫")
        intent.putExtra("houselabel", t?.house?.label)
        intent.putExtra("houseprice", t?.house?.price)
        intent.putExtra("houseid", t?.house?.id)
        intent.putExtra("orderid", "")
        intent.putExtra("isstatus", true)
        intent.putExtra("username", t?.customs_name)
        intent.putExtra("userphone", t?.customs_phone)
        intent.putExtra("usersex", t?.customs_sex)
        intent.putExtra("cardtype", t?.customs_code_type)
        intent.putExtra("cardcode", t?.customs_code_num)
        intent.putExtra("userstate", t?.customs_region)
        intent.putExtra("useraddress", t?.customs_address)
        // cardlist is an ArrayList, which implements Serializable, so the cast succeeds and the
        // list travels as a Serializable extra.
        intent.putExtra("cardimg", cardlist as Serializable)
        intent.putExtra("gorelet", true)
        intent.putExtra("leaseoldid", t?.id)
        startActivityForResult(intent, 2000)
    }

    //跳转纸质合同续租
    private fun paperIntent(t: LeaseBean?) {
        // Same extras as dissIntent plus an empty "oldcode", sent to SignActivity for a paper
        // renewal; it also uses request code 2000.
        val intent = Intent(this, SignActivity::class.java)
        intent.putExtra("isall", true)
        intent.putExtra("leasebean", t)
        intent.putExtra("oldcode", "")
        intent.putExtra("houseimg", t?.house?.cover)
        intent.putExtra("housetitle", t?.house?.house_info_all)
        intent.putExtra("housesize", "${t?.house?.built_up}m²${t?.house?.bedroom}室${t?.house?.living_room}厅${t?.house?.toilet}卫")
        intent.putExtra("houselabel", t?.house?.label)
        intent.putExtra("houseprice", t?.house?.price)
        intent.putExtra("houseid", t?.house?.id)
        intent.putExtra("orderid", "")
        intent.putExtra("isstatus", true)
        intent.putExtra("username", t?.customs_name)
        intent.putExtra("userphone", t?.customs_phone)
        intent.putExtra("usersex", t?.customs_sex)
        intent.putExtra("cardtype", t?.customs_code_type)
        intent.putExtra("cardcode", t?.customs_code_num)
        intent.putExtra("userstate", t?.customs_region)
        intent.putExtra("useraddress", t?.customs_address)
        intent.putExtra("cardimg", cardlist as Serializable)
        intent.putExtra("gorelet", true)
        intent.putExtra("leaseoldid", t?.id)
        startActivityForResult(intent, 2000)
    }

    /**
     * Picks one of four cancel endpoints from isone and the mode. isone comes from the last vacant
     * house tapped in the list, so it must have been set by that tap before this call.
     */
    fun cancelspread(homeid: String) {
        if (isone){
            if (topname == "居间"){
                RequestUtils.homespreadcancelpt(this,object :MyObserver<Any?>(this){
                    override fun onSuccess(t: Any?) {
                        showToast("取消成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                },homeid)
            }else{
                RequestUtils.homespreadcancel(this,object :MyObserver<Any?>(this){
                    override fun onSuccess(t: Any?) {
                        showToast("取消成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                },homeid)
            }
        }else{
            if (topname == "居间"){
                RequestUtils.onehomespreadcancelpt(this,object :MyObserver<Any?>(this){
                    override fun onSuccess(t: Any?) {
                        showToast("取消成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                },homeid)
            }else{
                RequestUtils.onehomespreadcancel(this,object :MyObserver<Any?>(this){
                    override fun onSuccess(t: Any?) {
                        showToast("取消成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                },homeid)
            }
        }
    }

    /**
     * Same four-way choice as cancelspread, calling the promote endpoints instead. Every branch
     * shows "操作成功" and reloads the list on success.
     */
    fun homespread(homeid: String) {
        if (isone){
            if (topname == "居间"){
                RequestUtils.homespreadpt(this,object :MyObserver<Any?>(this){
                    override fun onSuccess(t: Any?) {
                        showToast("操作成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                },homeid)
            }else{
                RequestUtils.homespread(this,object :MyObserver<Any?>(this){
                    override fun onSuccess(t: Any?) {
                        showToast("操作成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                },homeid)
            }
        }else{
            if (topname == "居间"){
                RequestUtils.onehomespreadpt(this,object :MyObserver<Any?>(this){
                    override fun onSuccess(t: Any?) {
                        showToast("操作成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                },homeid)
            }else{
                RequestUtils.onehomespread(this,object :MyObserver<Any?>(this){
                    override fun onSuccess(t: Any?) {
                        showToast("操作成功")
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                },homeid)
            }
        }
    }

    /**
     * Appends a page to listall, comparing each row only with the last group. A row whose
     * district_name matches the last estate joins it, and the same master_id as that estate's last
     * HouseBig puts it inside that record. Rows a, a, b with master ids 1, 1, 2 in districts A, A,
     * B give [A: [1: a, a]], [B: [2: b]].
     */
    fun serchdata(mydata:MerchHomeBean){
        for (i in mydata.dataList!!.indices) {

            // Only the first row of a page can meet an empty listall, and it then starts the first
            // group. On load-more listall is not empty, so the first row of the new page may join
            // the last group of the previous page.
            if (listall.size == 0) {
                listall.add(MerchAllBean(mydata.dataList!![0].district_name,mydata.dataList!![0].district_addr, mutableListOf(MerchAllBean.HouseBig(mydata.dataList!![0].house_record, mydata.dataList!![0].master_id, mutableListOf(mydata.dataList!![0])))))
            } else {
                // Equal districts that are not next to each other produce separate groups, because
                // only the last group is checked.
                if (mydata.dataList!![i].district_name == listall[listall.size - 1].housingname) { //如果房源名字相同
                    if (mydata.dataList!![i].master_id == listall[listall.size - 1].housebig[listall[listall.size - 1].housebig.size - 1].housecodeid) { //如果编号相同
                        listall[listall.size - 1].housebig[listall[listall.size - 1].housebig.size - 1].housesmil.add(mydata.dataList!![i])
                    } else {
                        listall[listall.size - 1].housebig.add(MerchAllBean.HouseBig(mydata.dataList!![i].house_record, mydata.dataList!![i].master_id, mutableListOf(mydata.dataList!![i])))
                    }
                } else { //房源不同
                    listall.add(MerchAllBean(mydata.dataList!![i].district_name,mydata.dataList!![i].district_addr, mutableListOf(MerchAllBean.HouseBig(mydata.dataList!![i].house_record, mydata.dataList!![i].master_id, mutableListOf(mydata.dataList!![i])))))
                }
            }
        }
    }

    /**
     * Every autoRefresh in this class ends here. The flags make setdata replace the list rather
     * than append to it, and the first page is requested again.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        isrefrsh = true
        isnull = true
        page = 1
        // Re-enables load-more in case an earlier empty page had marked it finished.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(false)
        gethomedata()
    }

    /**
     * Requests the current `page`, which setdata already advanced after the previous non-empty
     * page; the flags are left as they are, so the rows are appended.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        gethomedata()
    }
}
