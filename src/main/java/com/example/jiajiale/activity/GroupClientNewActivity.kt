/*
 * Shows a paged, pull-to-refresh list of client records for one of three scopes chosen by the
 * incoming title (我的客户, 小组客户 or 全部客户), and each scope calls an old or a new endpoint depending on
 * the isold extra. A search-field popup with search text, a status popup and a slide-down filter
 * panel (stores or groups, plus a date range) all write into shared fields that every request
 * reads. Each change ends in refreshLayout.autoRefresh(), which runs onRefresh and then the loader
 * for the scope. Every loader passes its result to showdata, which owns paging: it clears the list
 * on refresh, appends on load-more, and advances page only when a page has entries. The filter
 * panel keeps staged values apart from committed ones until its confirm button copies them across.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.AllPuAdapter
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.HomeMoreFiveAdapter
import com.example.jiajiale.adapter.HomeMoreFourAdapter
import com.example.jiajiale.adapter.NewClientAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.GroupAllBean
import com.example.jiajiale.bean.NewClientBean
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.DisplayGridType
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.activity_groupnew_client.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The activity is its own click, refresh and load-more listener, so every listener set in initView
 * points back here and onClick tells the views apart by identity.
 */
class GroupClientNewActivity() : BaseActivity(), View.OnClickListener, OnRefreshLoadmoreListener {
    /**
     * True while the filter panel (group_scr, group_bot and the group_view overlay) is open.
     * cut_more toggles it, and group_view, cut_type and the confirm button close it.
     */
    var isshow: Boolean = false
    /**
     * This is the search-field popup. It is built on the first exa_cutserch click and shown again
     * on later clicks; adapter and addressrv belong to it.
     */
    var window: PopupWindow? = null
    var adapter: HomeAddressAdapter? = null
    var typeadapter: HomeAddressAdapter? = null
    var cutadapter: HomeAddressAdapter? = null
    var addressrv: RecyclerView? = null
    var cuttyperv: RecyclerView? = null
    /**
     * These are the search-field choices. The index picked in the popup is kept in rentoraddress
     * and decides which search parameter the typed text fills.
     */
    var addresslist: MutableList<CityListBean> = ArrayList()
    var typelist: MutableList<CityListBean> = ArrayList()
    /**
     * These are the status choices for the cut_type popup. A row's position is sent as status, so
     * the row order matters.
     */
    var cutlist: MutableList<CityListBean> = ArrayList()
    var windowtype: PopupWindow? = null
    /**
     * Index into addresslist of the chosen search field. In the search handler, 0 to 3 fill
     * serchnames, serchphone, serchhouse and manname, and 4 fills invname.
     */
    var rentoraddress = 0
    /**
     * The status popup sets both cuttype and status to the same position. cuttype marks the
     * highlighted row and status is the value sent with every request; 0 is the first row, 全部.
     */
    var cuttype: Int = 0
    var status: Int = 0
    /**
     * Permission level from the clientcut extra, -1 when the extra is absent. showdata's item
     * click blocks details for 0 under 小组客户 and for 0 or 1 under 全部客户.
     */
    var iscut: Int = 0
    var titletv: String = ""
    var clientadapter: NewClientAdapter? = null
    /**
     * Comma-separated store ids sent with 全部客户 requests; for example, stores 3 and 9 give "3,9".
     */
    var branchid: String = ""
    /**
     * Next page to request, counted from 1. onRefresh resets it to 1 and showdata adds one after
     * each non-empty page. With limit 20 and 45 clients, pages 1, 2 and 3 return 20, 20 and 5, and
     * the request for page 4 returns nothing.
     */
    var page: Int = 1
    val limit: Int = 20
    /**
     * Backing list of the client adapter. showdata clears it on refresh and appends to it on
     * load-more, and item clicks index into it by position.
     */
    var listall: MutableList<NewClientBean> = ArrayList()
    /**
     * The editor action sets exactly one of these search parameters to the typed text and clears
     * the others, and client_detele clears them all.
     */
    var serchnames: String = ""
    var serchphone: String = ""
    var serchhouse: String = ""
    var manname: String = ""
    var shname: String = ""
    var invname: String = ""
    /**
     * Sub-group id sent with 小组客户 requests. getgrouplist first sets it to the first child of the
     * first group, and the filter confirm button sets it later.
     */
    var groupid: String = ""
    var ordername: String = "myorder"
    /**
     * True from onRefresh until a non-empty page arrives. It lets showdata tell an empty first
     * page, which shows nulldata_img, apart from an exhausted load-more, which stops loading.
     */
    var isnull: Boolean = false
    /**
     * begintime and overtime are the committed date range sent with requests. begintimecont and
     * overtimecont hold the picker's choice until the panel is confirmed, and reset clears only
     * this staged pair.
     */
    var begintime: String = ""
    var overtime: String = ""
    var begintimecont: String = ""
    var overtimecont: String = ""
    /**
     * Read from the isold extra. It picks the endpoint for every loader and the detail screen to
     * open, adds the 带看中 status row, drops the fifth search field and shows group_addclient.
     */
    var isold: Boolean = false
    var fromoldtv: String = ""
    var fromtv: String = ""
    /**
     * Launches the client detail screens from showdata. A RESULT_OK return reloads the list from
     * page 1.
     */
    val relach: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                refreshLayout.autoRefresh()
            }
        }

    /**
     * Whether the filter panel shows its first grid. It is set when 全部客户 has a branch_might store
     * list or when getgrouplist returns groups.
     */
    var isshowpu: Boolean = false

    override fun initLayout(): Int {
        return R.layout.activity_groupnew_client
    }

    /**
     * Wires the header views to onClick. Loading starts later in initData, once the extras and
     * choice lists are set.
     */
    override fun initView() {
        back.setOnClickListener(this)
        exa_cutserch.setOnClickListener(this)

        client_detele.setOnClickListener(this)
        cut_type.setOnClickListener(this)
        cut_more.setOnClickListener(this)
        group_view.setOnClickListener(this)
        group_addclient.setOnClickListener(this)
        refreshLayout.setOnRefreshLoadmoreListener(this)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadmore(true)
    }

    /**
     * Dispatches clicks by view identity. client_detele empties the edit text and every search
     * parameter, then reloads. group_view is the dimmed overlay behind the panel and popups, and
     * tapping it only closes the filter panel.
     */
    override fun onClick(p0: View?) {
        if (p0 == back) {
            finish()
        } else if (p0 == client_detele) {
            client_detele.visibility = View.GONE
            search_edit.text.clear()
            serchnames = ""
            serchphone = ""
            serchhouse = ""
            manname = ""
            shname = ""
            invname = ""
            refreshLayout.autoRefresh()
        } else if (p0 == group_view) {
            if (isshow) {
                isshow = false
                type_two.setTextColor(Color.parseColor("#333333"))
                group_scr.visibility = View.GONE
                group_bot.visibility = View.GONE
                group_view.visibility = View.GONE
            }
        } else if (p0 == cut_more) {
            if (isshow) {
                isshow = false
                type_two.setTextColor(Color.parseColor("#333333"))
                group_scr.visibility = View.GONE
                group_bot.visibility = View.GONE
                group_view.visibility = View.GONE
            } else {
                isshow = true
                // setmoredata runs on every opening, so the grids and date labels are reset to the
                // committed selections each time.
                setmoredata()
                type_two.setTextColor(Color.parseColor("#FA8614"))
                group_view.visibility = View.VISIBLE
                group_scr.visibility = View.VISIBLE
                group_bot.visibility = View.VISIBLE
            }
        } else if (p0 == exa_cutserch) {
            val adressview =
                LayoutInflater.from(this@GroupClientNewActivity)
                    .inflate(R.layout.home_address_layout, null, false)
            // The window and its RecyclerView are created on the first click only; later clicks
            // show the same window again.
            if (window == null) {
                addressrv = adressview.findViewById(R.id.address_rv)
                window = PopupWindow(
                    adressview,
                    windowManager.defaultDisplay.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                window?.isOutsideTouchable = true
                window?.isTouchable = true
                window?.isFocusable = true
                window?.setBackgroundDrawable(ColorDrawable(0))
                window?.animationStyle = R.style.pop_anim
                window?.showAsDropDown(group_serchlayout, 0, 0)
            } else {
                window?.showAsDropDown(group_serchlayout, 0, 0)
            }
            // The adapter is also created once and bound to addresslist. Later clicks only mark
            // rentoraddress again and redraw.
            if (adapter == null) {
                adapter = HomeAddressAdapter(
                    this@GroupClientNewActivity,
                    addresslist,
                    false
                )
                adapter?.selectedItemPosition(rentoraddress)
                addressrv?.layoutManager =
                    LinearLayoutManager(this@GroupClientNewActivity)
                addressrv?.adapter = adapter
            } else {
                adapter?.selectedItemPosition(rentoraddress)
                adapter?.notifyDataSetChanged()
            }
            // Choosing a field only records rentoraddress and relabels exa_cutserch. No request is
            // made until the user submits search text from the keyboard.
            adapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    adapter?.selectedItemPosition(pos)
                    adapter?.notifyDataSetChanged()
                    rentoraddress = pos
                    window?.dismiss()
                    exa_cutserch.text = addresslist[pos].name
                }
            })
            // group_view dims the page while the popup is open. The dismiss listener hides it
            // again, whether the popup closes from a row pick or an outside touch.
            group_view.visibility = View.VISIBLE
            window?.setOnDismissListener { group_view.visibility = View.GONE }
        } else if (p0 == cut_type) {
            // Closes the filter panel if it is open before the status popup is shown.
            if (isshow) {
                isshow = false
                type_two.setTextColor(Color.parseColor("#333333"))

                group_scr.visibility = View.GONE
                group_bot.visibility = View.GONE
                group_view.visibility = View.GONE
            }
            // type_one stays highlighted while this popup is open, and the dismiss listener below
            // restores its grey.
            type_one.setTextColor(Color.parseColor("#FA8614"))
            val adressview =
                LayoutInflater.from(this@GroupClientNewActivity)
                    .inflate(R.layout.home_address_layout, null, false)
            // Built once like the search popup, but anchored under cut_type.
            if (windowtype == null) {
                cuttyperv = adressview.findViewById(R.id.address_rv)
                windowtype = PopupWindow(
                    adressview,
                    windowManager.defaultDisplay.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                windowtype?.isOutsideTouchable = true
                windowtype?.isTouchable = true
                windowtype?.isFocusable = true
                windowtype?.setBackgroundDrawable(ColorDrawable(0))
                windowtype?.animationStyle = R.style.pop_anim
                windowtype?.showAsDropDown(cut_type, 0, 0)
            } else {
                windowtype?.showAsDropDown(cut_type, 0, 0)
            }
            if (cutadapter == null) {
                cutadapter = HomeAddressAdapter(
                    this@GroupClientNewActivity,
                    cutlist,
                    false
                )
                cutadapter?.selectedItemPosition(cuttype)
                cuttyperv?.layoutManager =
                    LinearLayoutManager(this@GroupClientNewActivity)
                cuttyperv?.adapter = cutadapter
            } else {
                cutadapter?.selectedItemPosition(cuttype)
                cutadapter?.notifyDataSetChanged()
            }
            // Picking a status sets cuttype and status to the row position and reloads at once,
            // unlike the search-field popup.
            cutadapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    cutadapter?.selectedItemPosition(pos)

                    cutadapter?.notifyDataSetChanged()
                    cuttype = pos
                    status = pos
                    windowtype?.dismiss()
                    type_one.text = cutlist[pos].name
                    refreshLayout.autoRefresh()
                }
            })
            group_view.visibility = View.VISIBLE
            windowtype?.setOnDismissListener {
                group_view.visibility = View.GONE
                type_one.setTextColor(Color.parseColor("#333333"))
            }
        } else if (p0 == group_addclient) {
            // Opens the add-client screen with request code 1000, and onActivityResult reloads
            // when that screen returns RESULT_OK.
            val intent =
                Intent(this@GroupClientNewActivity, AdditionClientActivity::class.java)
            intent.putExtra("titlestatu", "平台")
            intent.putExtra("isold", true)
            startActivityForResult(intent, 1000)
        }
    }

    /**
     * Reads the extras and builds every list the popups and panel use before the first load. If
     * toptitle is missing, toString() yields the text "null", which matches no scope title, so
     * onRefresh calls no loader.
     */
    override fun initData() {
        titletv = intent?.getStringExtra("toptitle").toString()
        iscut = intent.getIntExtra("clientcut", -1)
        isold = intent.getBooleanExtra("isold", false)
        tv_title.text = titletv
        if (isold) {
            group_addclient.visibility = View.VISIBLE
        }
        if (titletv == "全部客户") {
            // Without a fixed branch, the user may choose among the branch_might stores. Each
            // store is added to listpu and its id is appended to branchid, so the first load
            // covers all of them.
            if (MyApplition.user.workbench_list[MyApplition.itempos].branch == null) {
                val branchlist =
                    MyApplition.user.workbench_list[MyApplition.itempos].branch_might
                if (branchlist != null && branchlist.size > 0) {
                    isshowpu = true
                    for (i in 0 until branchlist.size) {
                        listpu.add(
                            PoltNameBean(
                                branchlist[i].name,
                                true,
                                branchlist[i].id.toInt()
                            )
                        )
                        branchid += branchlist[i].id + ","
                    }
                    // Drops the trailing comma: ids 3 and 9 build "3,9," and become "3,9".
                    if (branchid.isNotEmpty()) branchid = branchid.substring(0, branchid.length - 1)
                }
            } else {
                isshowpu = false
                val admin =
                    MyApplition.user.workbench_list?.get(MyApplition.itempos)?.branch
                // With a fixed branch only its id is sent, and isshowpu stays false, so the store
                // grid is hidden.
                branchid = admin?.id.toString()
            }
        }
        cutlist.add(CityListBean(1000, "全部"))
        cutlist.add(CityListBean(1000, "跟进中"))
        // This row is inserted in the middle only when isold is true, which shifts later
        // positions. 待签约 is sent as 3 with isold and as 2 without.
        if (isold) {
            cutlist.add(CityListBean(1000, "带看中"))
        }
        cutlist.add(CityListBean(1000, "待签约"))
        cutlist.add(CityListBean(1000, "已完成"))
        // The row positions match the when branches in the search handler below. The fifth row is
        // added only without isold, so position 4 cannot be picked when isold is true.
        addresslist.add(CityListBean(0, "客户姓名"))
        addresslist.add(CityListBean(0, "客户电话"))
        addresslist.add(CityListBean(0, "小区名称"))
        addresslist.add(CityListBean(0, "管家姓名"))
        if (!isold) {
            addresslist.add(CityListBean(0, "大众经纪人"))
        }

        // 小组客户 requests need groupid, so the groups are fetched first and getgrouplist starts the
        // refresh when they return. The other scopes refresh right away.
        if (titletv == "小组客户") {
            getgrouplist()
        } else {
            refreshLayout.autoRefresh()
        }
        // Calendars for the date picker. selectedDate is where the picker opens and moves to each
        // picked day; startDate and endDate bound the days that can be chosen.
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        startDate?.set(2020, 0, 1)
        endDate?.set(2026, 11, 31)
        // A search runs only on the keyboard's search action. Empty input shows a toast and keeps
        // the previous search parameters, and returning false leaves other actions unhandled.
        search_edit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, pos: Int, p2: KeyEvent?): Boolean {
                if (pos == EditorInfo.IME_ACTION_SEARCH) {
                    val content = search_edit.text.toString()
                    if (TextUtils.isEmpty(content)) {
                        showToast("搜索内容为空")
                    } else {
                        client_detele.visibility = View.VISIBLE
                        //按所选搜索类型只保留对应的搜索条件
                        when (rentoraddress) {
                            0 -> {
                                serchnames = content
                                serchphone = ""
                                serchhouse = ""
                                manname = ""
                                shname = ""
                                invname = ""
                            }

                            1 -> {
                                serchnames = ""
                                serchphone = content
                                serchhouse = ""
                                manname = ""
                                shname = ""
                                invname = ""
                            }

                            2 -> {
                                serchnames = ""
                                serchphone = ""
                                serchhouse = content
                                manname = ""
                                shname = ""
                                invname = ""
                            }

                            3 -> {
                                serchnames = ""
                                serchphone = ""
                                serchhouse = ""
                                manname = content
                                shname = ""
                                invname = ""
                            }

                            // This branch fills invname and is reachable only when isold is false.
                            4 -> {
                                serchnames = ""
                                serchphone = ""
                                serchhouse = ""
                                manname = ""
                                shname = ""
                                invname = content
                            }
                        }
                        // Hides the keyboard and clears focus before reloading, and returning true
                        // consumes the action.
                        hideSoftInput()
                        search_edit.clearFocus()
                        refreshLayout.autoRefresh()
                        return true
                    }
                }
                return false
            }

        })
    }

    /**
     * Groups returned by getgrouplist, each with its childs. Positions in the first grid index
     * this list, and positions in the second grid index the chosen group's childs.
     */
    var allgroup: MutableList<GroupAllBean> = ArrayList()
    /**
     * Fills the first grid with group names and the second with the first group's children. It
     * then starts the refresh even when the result is empty.
     */
    fun getgrouplist() {
        RequestUtils.groupallnetpt(this, object :
            BaseObserver<List<GroupAllBean>>() {
            override fun onSuccess(result: List<GroupAllBean>) {
                if (result.size > 0) {
                    isshowpu = true
                    allgroup.addAll(result)
                    // The default selection is group 0, child 0, which matches numberthree and
                    // numberfour both starting at 0.
                    groupid = result[0].childs[0].id.toString()
                    for (i in 0 until result.size) {
                        listthree.add(result[i].name)
                    }
                    for (i in 0 until result[0].childs.size) {
                        listfour.add(result[0].childs[i].name)
                    }
                }
                refreshLayout.autoRefresh()
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
            }
        })
    }

    /**
     * numberthree and numberfour are read when the panel is rebuilt and by the confirm button,
     * while grid taps write momenthree and momenfour. For example, tapping group 2 and then child
     * 1 leaves numberthree at 0 until success_tv copies the 2 across.
     */
    var numberthree = 0
    var momenthree = 0
    var numberfour = 0
    var momenfour = 0
    var numberfive = 0
    var momentfive = 0
    var momenone = 0
    var momentwo = 0

    /**
     * homepuAdapter shows listthree (group names for 小组客户) and puAdapter shows listpu (stores for
     * 全部客户), both in homethree_rv. homeFourAdapter shows listfour, the children of one group.
     */
    var homepuAdapter: HomeMoreFiveAdapter? = null
    var listthree: MutableList<String> = ArrayList()
    var homeFourAdapter: HomeMoreFourAdapter? = null
    var listfour: MutableList<String> = ArrayList()
    var puAdapter: AllPuAdapter? = null
    var listpu: MutableList<PoltNameBean> = ArrayList()


    var selectedDate: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    /**
     * Builds or refreshes the filter panel each time it opens. Adapters and item decorations are
     * added only when an adapter is first created, and the item and button listeners are set again
     * on every call.
     */
    fun setmoredata() {
        if (isshowpu) {
            homethree_rv?.visibility = View.VISIBLE
            homethree_tv?.visibility = View.VISIBLE
            if (titletv == "小组客户") {
                if (homepuAdapter == null) {
                    homepuAdapter = HomeMoreFiveAdapter(this@GroupClientNewActivity, listthree)
                    homethree_rv?.layoutManager =
                        GridLayoutManager(this@GroupClientNewActivity, 4)
                    homethree_rv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                    homepuAdapter?.selectedItemPosition(numberthree)
                    homethree_rv?.adapter = homepuAdapter
                } else {
                    homepuAdapter?.selectedItemPosition(numberthree)
                    homepuAdapter?.notifyDataSetChanged()
                }
                // Tapping a group stages it and fills listfour with that group's children. It
                // resets the staged sub-group to 0, so the selection starts at the new group's
                // first child.
                homepuAdapter?.setItemClick(object : HomeMoreFiveAdapter.getItemClick {
                    override fun itemserch(pos: Int) {
                        momenthree = pos
                        homepuAdapter?.selectedItemPosition(pos)
                        homepuAdapter?.notifyDataSetChanged()
                        listfour.clear()
                        for (i in 0 until allgroup[pos].childs.size) {
                            listfour.add(allgroup[pos].childs[i].name)
                        }
                        momenfour = 0
                        homeFourAdapter?.selectedItemPosition(0)
                        homeFourAdapter?.notifyDataSetChanged()
                    }

                })
            } else {
                if (puAdapter == null) {
                    puAdapter = AllPuAdapter(this@GroupClientNewActivity, listpu)
                    homethree_rv?.layoutManager =
                        GridLayoutManager(this@GroupClientNewActivity, 4)
                    homethree_rv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                    homethree_rv?.adapter = puAdapter
                } else {
                    // Reverts toggles that were never confirmed. ischeck, which the grid shows, is
                    // reset from isoldcheck, which the last confirm saved.
                    for (i in 0 until listpu.size) {
                        if (listpu[i].isoldcheck) {
                            listpu[i].ischeck = true
                        } else {
                            listpu[i].ischeck = false
                        }
                    }
                    puAdapter?.notifyDataSetChanged()
                }
                puAdapter?.setItemClick(object : AllPuAdapter.getItemClick {
                    override fun itemserch(pos: Int) {
                        // A checked store is unchecked only if another store is still checked.
                        // With two checked, a tap unchecks one; with one checked, a toast refuses.
                        // An unchecked store is always checked on tap.
                        if (listpu != null && listpu[pos] != null && listpu[pos].ischeck) {
                            var count = 0
                            for (i in 0 until listpu.size) {
                                if (listpu[i].ischeck) {
                                    count += 1
                                }
                            }
                            if (count == 1) {
                                showToast("至少选择一个店铺")
                            } else {
                                listpu[pos].ischeck = false
                            }

                        } else {
                            listpu[pos].ischeck = true
                        }
                        puAdapter?.notifyDataSetChanged()
                    }

                })
            }
        }
        // The sub-group grid appears only when listfour has entries, and only getgrouplist and the
        // group grid fill listfour.
        if (listfour.size > 0) {
            homefour_rv?.visibility = View.VISIBLE
            homefour_tv?.visibility = View.VISIBLE
            if (homeFourAdapter == null) {
                homeFourAdapter = HomeMoreFourAdapter(this@GroupClientNewActivity, listfour)
                homefour_rv?.layoutManager =
                    GridLayoutManager(this@GroupClientNewActivity, 4)
                homefour_rv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                homeFourAdapter?.selectedItemPosition(numberfour)
                homefour_rv?.adapter = homeFourAdapter
            } else {
                // Rebuilds listfour from the committed group numberthree, which undoes a group
                // switch that was never confirmed.
                listfour.clear()
                for (i in 0 until allgroup[numberthree].childs.size) {
                    listfour.add(allgroup[numberthree].childs[i].name)
                }
                homeFourAdapter?.selectedItemPosition(numberfour)
                homeFourAdapter?.notifyDataSetChanged()
            }
            homeFourAdapter?.setItemClick(object : HomeMoreFourAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    momenfour = pos
                    homeFourAdapter?.selectedItemPosition(pos)
                    homeFourAdapter?.notifyDataSetChanged()
                }

            })
        }
        // The staged dates restart from the committed ones each time the panel opens. An empty
        // value shows the grey placeholder text.
        if (TextUtils.isEmpty(begintime)) {
            begintimecont = ""
            add_creatbegin?.setTextColor(Color.parseColor("#BBBBBB"))
            add_creatbegin?.text = "选择开始时间"
        } else {
            begintimecont = begintime
            add_creatbegin?.setTextColor(Color.parseColor("#333333"))
            add_creatbegin?.text = begintime
        }
        if (TextUtils.isEmpty(overtime)) {
            overtimecont = ""
            add_creatover?.setTextColor(Color.parseColor("#BBBBBB"))
            add_creatover?.text = "选择结束时间"
        } else {
            overtimecont = overtime
            add_creatover?.setTextColor(Color.parseColor("#333333"))
            add_creatover?.text = overtime
        }
        add_creatbegin?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showtime("选择开始日期")
            }

        })
        add_creatover?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showtime("选择结束日期")
            }

        })
        // Resets the staged state only. It checks all stores again, or selects group 0 and its
        // first child, and clears the staged indices and dates. Nothing is committed or reloaded
        // until success_tv is tapped.
        homemore_reset?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (titletv == "全部客户") {
                    for (i in 0 until listpu.size) {
                        listpu[i].ischeck = true
                    }
                    puAdapter?.notifyDataSetChanged()
                } else if (titletv == "小组客户"){
                    homepuAdapter?.selectedItemPosition(0)
                    homepuAdapter?.notifyDataSetChanged()
                    listfour.clear()
                    for (i in 0 until allgroup[0].childs.size) {
                        listfour.add(allgroup[0].childs[i].name)
                    }
                    homeFourAdapter?.selectedItemPosition(0)
                    homeFourAdapter?.notifyDataSetChanged()
                }
                momenone = 0
                momentwo = 0
                momenthree = 0
                momenfour = 0
                momentfive = 0
                begintimecont = ""
                overtimecont = ""
                fromoldtv = ""
                add_creatbegin?.setTextColor(Color.parseColor("#BBBBBB"))
                add_creatbegin?.text = "选择开始时间"
                add_creatover?.setTextColor(Color.parseColor("#BBBBBB"))
                add_creatover?.text = "选择结束时间"
            }

        })
        //确认筛选
        success_tv?.setOnClickListener(object : View.OnClickListener {
            // Copies the staged values to the committed ones, rebuilds the scope's id, closes the
            // panel and reloads from page 1.
            override fun onClick(p0: View?) {
                numberthree = momenthree
                numberfour = momenfour
                numberfive = momentfive
                begintime = begintimecont
                overtime = overtimecont
                fromtv = fromoldtv
                if (isshowpu) {
                    branchid =
                        MyApplition.user.workbench_list[MyApplition.itempos].branch_might[numberthree].id
                }
                //门店
                if (titletv == "全部客户") {
                    branchid = ""
                    // Saves each store's state into isoldcheck and joins the checked ids, trimming
                    // the trailing comma at the last index. For example, stores 3 (checked), 7
                    // (unchecked) and 9 (checked) give "3,9".
                    for (i in 0 until listpu.size) {
                        if (listpu[i].ischeck) {
                            listpu[i].isoldcheck = true
                            branchid += listpu[i].id.toString() + ","
                        } else {
                            listpu[i].isoldcheck = false
                        }
                        if (i == listpu.size - 1 && branchid.isNotEmpty()) {
                            branchid = branchid.substring(0, branchid.length - 1)
                        }
                    }
                } else if (titletv == "小组客户") {
                    // Looks up the id of the committed sub-group inside the committed group.
                    groupid = allgroup[numberthree].childs[numberfour].id.toString()
                }
                isshow = false
                group_scr.visibility = View.GONE
                group_bot.visibility = View.GONE
                group_view.visibility = View.GONE
                type_two.setTextColor(Color.parseColor("#333333"))
                refreshLayout.autoRefresh()
            }

        })
    }

    /**
     * Opens a year-month-day picker. title labels the dialog and also decides whether the pick
     * fills the start or the end field, so the strings the two callers pass must match the checks
     * inside.
     */
    private fun showtime(title: String) {
        TimePickerBuilder(
            this,
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    val sdf = SimpleDateFormat("yyyy-MM-dd")
                    val time: String = sdf.format(date)
                    // Splits the formatted day back into numbers to move selectedDate, so the next
                    // picker opens on that day. The month is lowered by one because Calendar
                    // counts months from 0; a month text of 03 becomes index 2.
                    val times = time.split("-")
                    selectedDate?.set(
                        times[0].toInt(),
                        times[1].toInt() - 1,
                        times[2].toInt()
                    )
                    if (title == "选择开始日期") {
                        add_creatbegin?.setTextColor(Color.parseColor("#333333"))
                        add_creatbegin?.text = time
                        begintimecont = time
                    } else if (title == "选择结束日期") {
                        add_creatover?.setTextColor(Color.parseColor("#333333"))
                        add_creatover?.text = time
                        overtimecont = time
                    }
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleText(title)
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setDate(selectedDate) //时间选择器 年-月-日
            .setLineSpacingMultiplier(2.3f)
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
            .show()
    }

    /**
     * Handles the add-client screen started with request code 1000. The detail screens return
     * through relach instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Marks that the next non-empty result replaces the list instead of extending it. onRefresh
     * sets it and showdata clears it.
     */
    var isrefrsh: Boolean = false
    /**
     * Starts a fresh load: page 1, list replacement and empty-state detection are set up, and
     * load-more is turned back on in case an earlier load reached the end. The title picks the
     * loader.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        isrefrsh = true
        isnull = true
        page = 1
        refreshLayout.setLoadmoreFinished(false)
        if (titletv == "我的客户") {
            myclient()
        } else if (titletv == "小组客户") {
            groupclient()
        } else if (titletv == "全部客户") {
            getallclient()
        }

    }

    /**
     * Uses the same dispatch as onRefresh but does not reset page, so it asks for the page that
     * showdata advanced to.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if (titletv == "我的客户") {
            myclient()
        } else if (titletv == "小组客户") {
            groupclient()
        } else if (titletv == "全部客户") {
            getallclient()
        }
    }

    /**
     * Loads one 全部客户 page with every search, status, date and store filter. The two calls differ
     * only in the old or new endpoint. On failure, the server message is shown and both spinners
     * stop.
     */
    fun getallclient() {
        if (isold) {
            RequestUtils.allClientlistold(this,
                object : BaseObserver<List<NewClientBean>>() {
                    override fun onSuccess(result: List<NewClientBean>?) {
                        showdata(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadmore()
                    }
                },
                status,
                page,
                limit,
                begintime,
                overtime,
                serchnames,
                serchphone,
                invname,
                manname,
                serchhouse,
                branchid
            )
        } else {
            RequestUtils.allClientlistnew(this,
                object : BaseObserver<List<NewClientBean>>() {
                    override fun onSuccess(result: List<NewClientBean>?) {
                        showdata(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadmore()
                    }
                },
                status,
                page,
                limit,
                begintime,
                overtime,
                serchnames,
                serchphone,
                invname,
                manname,
                serchhouse,
                branchid
            )
        }
    }

    /**
     * Takes the same parameters as getallclient, but identifies the group by groupid instead of
     * branchid.
     */
    fun groupclient() {
        if (isold) {
            RequestUtils.groupClientlistold(this,
                object : BaseObserver<List<NewClientBean>>() {
                    override fun onSuccess(result: List<NewClientBean>?) {
                        showdata(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadmore()
                    }

                },
                status,
                page,
                limit,
                begintime,
                overtime,
                serchnames,
                serchphone,
                invname,
                manname,
                serchhouse,
                groupid
            )
        } else {
            RequestUtils.groupClientlistnew(this,
                object : BaseObserver<List<NewClientBean>>() {
                    override fun onSuccess(result: List<NewClientBean>?) {
                        showdata(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadmore()
                    }

                },
                status,
                page,
                limit,
                begintime,
                overtime,
                serchnames,
                serchphone,
                invname,
                manname,
                serchhouse,
                groupid
            )
        }
    }

    /**
     * Works like the other loaders but sends no store or group id.
     */
    fun myclient() {
        if (isold) {
            RequestUtils.myclientlistold(this,
                object : BaseObserver<List<NewClientBean>>() {
                    override fun onSuccess(result: List<NewClientBean>?) {
                        showdata(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadmore()
                    }

                },
                status,
                page,
                limit,
                begintime,
                overtime,
                serchnames,
                serchphone,
                invname,
                manname,
                serchhouse
            )
        } else {
            RequestUtils.myclientlistnew(this,
                object : BaseObserver<List<NewClientBean>>() {
                    override fun onSuccess(result: List<NewClientBean>?) {
                        showdata(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        refreshLayout.finishRefresh()
                        refreshLayout.finishLoadmore()
                    }

                },
                status,
                page,
                limit,
                begintime,
                overtime,
                serchnames,
                serchphone,
                invname,
                manname,
                serchhouse
            )
        }
    }

    /**
     * Shared success path for all six requests. It stops both spinners before anything else.
     */
    fun showdata(result: List<NewClientBean>?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadmore()
        // A non-empty page hides the empty image, replaces or extends listall and advances page.
        if (result?.size!! > 0) {
            nulldata_img.visibility = View.GONE
            allclient_rv.visibility = View.VISIBLE
            isnull = false
            if (isrefrsh) {
                listall.clear()
                allclient_rv.smoothScrollToPosition(0)
            }
            isrefrsh = false
            page += 1
            listall.addAll(result)
            // The adapter holds listall itself, so later pages only need a notify. The item click
            // listener is set again on every page.
            if (clientadapter == null) {
                allclient_rv.layoutManager =
                    LinearLayoutManager(this@GroupClientNewActivity)
                clientadapter = NewClientAdapter(
                    this@GroupClientNewActivity,
                    listall,
                    isold
                )
                allclient_rv.adapter = clientadapter
            } else {
                clientadapter?.notifyDataSetChanged()
            }
            clientadapter?.setItemClick(object : NewClientAdapter.getItemClick {
                override fun postitem(pos: Int) {
                    // Opening details is refused for the limited iscut values. Otherwise the old
                    // or new detail screen gets the row's id through relach.
                    if (titletv == "小组客户" && iscut == 0) {
                        showToast("暂无权限查看")
                    } else if (titletv == "全部客户" && (iscut == 0 || iscut == 1)) {
                        showToast("暂无权限查看")
                    } else {
                        if (isold) {
                            val intent = Intent(
                                this@GroupClientNewActivity,
                                OldClientDetailActivity::class.java
                            )
                            intent.putExtra("orderid", listall[pos].id)
                            relach.launch(intent)
                        } else {
                            val intent = Intent(
                                this@GroupClientNewActivity,
                                NewClientDetailActivity::class.java
                            )
                            intent.putExtra("orderid", listall[pos].id)
                            relach.launch(intent)
                        }
                    }

                }

            })
        } else {
            // An empty page right after a refresh (isnull still true) swaps the list for the empty
            // image. After earlier pages it means the end, so load-more stays off until onRefresh
            // turns it back on.
            if (isnull) {
                allclient_rv.visibility = View.GONE
                nulldata_img.visibility = View.VISIBLE
            } else {
                refreshLayout.setLoadmoreFinished(true)
            }
        }
    }
}
