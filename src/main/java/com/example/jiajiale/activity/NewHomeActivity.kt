/*
 * Shows a paged list of new-home projects with filter popups for region, price, room count and
 * floor area, plus a keyword search. Each popup stores its choice in fields of the activity, and a
 * committed choice calls autoRefresh on the refresh layout. That triggers onRefresh, which resets
 * page to 1, and gethomedata then sends every committed field to RequestUtils.newhomelist. The
 * price popup keeps pending values (priceitem, isoldpriceall, order) apart from committed ones
 * (priceitemcode, ispriceall, ordercode), so closing it without confirming drops the edits.
 * gethometype and getdetail either finish the activity with a project id and a layout id as its
 * result, or open a detail screen whose OK result also finishes this one.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.HomePriceAdapter
import com.example.jiajiale.adapter.NewHomeAdapter
import com.example.jiajiale.adapter.TypeMoreAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.HomeCodeBean
import com.example.jiajiale.bean.NewClientBean
import com.example.jiajiale.bean.NewHomeBean
import com.example.jiajiale.bean.NewHomeDetailBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.DisplayGridType
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import java.io.Serializable

//新房/楼盘页
class NewHomeActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadmoreListener {
    /**
     * Pending sort choice in the price popup: 0, 1 or 2, set by checkOne, checkTwo and checkThree.
     * It is copied into ordercode only when the confirm button is pressed.
     */
    var order: Int = 0
    /**
     * Read from the launching intent. Either flag being true switches the title to the picking
     * title; otherwise the normal title is used.
     */
    var ischeck: Boolean = false
    var isupdata: Boolean = false
    /**
     * Index into addresslist of the committed region. Index 0 is the "全部" entry that is always
     * added first, so 0 means no region filter.
     */
    var rentoraddress: Int = 0
    var typerv: RecyclerView? = null
    /**
     * Each popup is built on its first click and kept, so later clicks only show it again.
     */
    var typewindow: PopupWindow? = null
    var sizerv: RecyclerView? = null
    var sizewindow: PopupWindow? = null
    var addressrv: RecyclerView? = null
    var window: PopupWindow? = null
    /**
     * Filled once, when the address adapter is first created: a CityListBean with id 0 named "全部",
     * followed by MyApplition.citylist.
     */
    var addresslist: MutableList<CityListBean> = ArrayList()
    /**
     * The id and name of the picked region, both sent in the list request. region is 0 when "全部"
     * is picked, because that entry is built with id 0.
     */
    var regionname: String = ""
    var region: Int = 0
    /**
     * Search text sent with the request; an empty string means no keyword. It is set from the
     * "serchtext" extra or the search screen's result, and emptied by query_clear.
     */
    var keywords: String = ""
    var pricerv: RecyclerView? = null
    var sizeadapter: TypeMoreAdapter? = null
    var priceAdapter: HomePriceAdapter? = null
    var adapter: HomeAddressAdapter? = null
    var homepriceReset: TextView? = null
    var successtv: TextView? = null
    var typeadapter: TypeMoreAdapter? = null
    /**
     * Total-price preset labels. The confirm handler maps each index to minallmoney/maxallmoney in
     * units of 万, e.g. index 1 "40-60万" gives "40" and "60".
     */
    var allpricelist: MutableList<String> = mutableListOf("40万以下", "40-60万", "60-80万", "80-100万","100-150万", "150-200万", "200万以上")
    /**
     * Unit-price preset labels. The confirm handler maps each index to minmoney/maxmoney in yuan,
     * e.g. index 2 "0.8-1万" gives "8000" and "10000".
     */
    var pricelist: MutableList<String> = mutableListOf("0.5万以下", "0.5-0.8万", "0.8-1万", "1-1.2万","1.2-1.5万", "1.5-2万", "2万以上")
    var priceLefttv: TextView? = null
    var priceRighttv: TextView? = null
    var priceLeftEdit: AmountEditText? = null
    var priceRightEdit: AmountEditText? = null
    /**
     * Rows shown by priceAdapter. They are refilled from allpricelist or pricelist whenever the
     * tab changes, and each row's ischeck flag marks the highlighted preset.
     */
    var pricedata: MutableList<HomeCodeBean> = ArrayList()
    /**
     * Pending preset index in the price popup. 100 means no preset is picked; this value is used
     * as the empty marker in every price handler.
     */
    var priceitem = 100
    /**
     * Committed preset index, using the same 100 marker. showpricedata copies it back into
     * priceitem each time the popup reopens.
     */
    var priceitemcode = 100
    /**
     * Committed price bounds sent to the request; an empty string means that bound is not set.
     * minmoney/maxmoney hold yuan, and minallmoney/maxallmoney hold 万 as typed.
     */
    var minmoney: String = ""
    var maxmoney: String = ""
    var minallmoney: String = ""
    var maxallmoney: String = ""
    /**
     * ispriceall is the committed tab and isoldpriceall the tab the popup currently shows.
     * Confirming copies the second into the first.
     */
    var ispriceall = true //标记总价或单价
    var isoldpriceall = true //标记总价或单价
    var checkOne: TextView? = null
    var checkTwo: TextView? = null
    var checkThree: TextView? = null
    /**
     * Committed index into sizelist. The size click handler turns it into minsize/maxsize, and
     * index 0 keeps the full range 0..999.
     */
    var homesizecode = 0
    var minsize = 0
    var maxsize = 999
    /**
     * Committed index into typelist, sent to the request as is; 0 is the "不限" entry.
     */
    var hometypecode = 0
    /**
     * Committed sort choice, sent to the request and used to restore the sort marks when the price
     * popup reopens.
     */
    var ordercode = 0
    var isnull = false
    /**
     * page is reset to 1 by onRefresh. limit is sent as the page size of 20 on every request.
     */
    var page = 1
    val limit = 20
    var listall: MutableList<NewHomeBean> = ArrayList()
    var homeadapter: NewHomeAdapter? = null
    var isrefrsh = false

    /**
     * Room-count labels for the type popup; the picked index becomes hometypecode.
     */
    var typelist:MutableList<String> = mutableListOf("不限", "1居", "2居", "3居", "4居", "5居", "6居", "6居+")
    /**
     * Area labels for the size popup. Their order must match the index-to-bounds mapping in the
     * size click handler.
     */
    var sizelist:MutableList<String> = mutableListOf("不限", "50㎡以下", "50-70㎡", "70-90㎡", "90-120㎡", "120-150㎡", "150-200㎡", "200㎡以上")
    /**
     * Labels for the room-layout picker. gethometype rebuilds this list on every call.
     */
    var listsize:MutableList<String> = ArrayList()

    /**
     * Supplies the layout for BaseActivity, which is expected to inflate it before calling
     * initView.
     */
    override fun initLayout(): Int {
        return R.layout.activity_new_home
    }

    /**
     * Attaches this activity as click listener for the back button, the four filter labels, the
     * search bar and the clear icon. It also enables pull-to-refresh and auto load-more on the
     * refresh layout, so reaching the list end calls onLoadmore.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.newaddress_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.newprice_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.newtype_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.newsize_tv).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.query_layout).setOnClickListener(this)
        findViewById<ImageView>(R.id.query_clear).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadmore(true)
    }

    /**
     * Reads the launch extras, sets the title and an optional starting keyword, then triggers the
     * first load.
     */
    override fun initData() {
        ischeck = intent.getBooleanExtra("ischeck", false)
        isupdata = intent.getBooleanExtra("isupdata", false)
        var text = intent.getStringExtra("serchtext")
        if (ischeck || isupdata) {
            findViewById<TextView>(R.id.tv_title).setText("选择楼盘")
        } else {
            findViewById<TextView>(R.id.tv_title).setText("众享新房")
        }
        // A passed search text is shown in the dark text color with the clear icon visible, and
        // becomes the keyword of the first request.
        if (text != null) {
            findViewById<ImageView>(R.id.query_clear).visibility= View.VISIBLE
            findViewById<TextView>(R.id.query_address).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.query_address).setText(text.toString())
            keywords = text.toString()
        }
        // pricedata is seeded with the total-price presets here, so the first open of the price
        // popup, which skips the refill branch in showpricedata, already shows rows. The
        // autoRefresh that follows calls onRefresh, which loads page 1.
        for (i in 0 until allpricelist!!.size) {
            pricedata!!.add(HomeCodeBean(allpricelist!![i]))
        }
        //请求数据
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    /**
     * Compares the clicked view with each looked-up view in turn and runs the matching branch.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            // Region popup. The label stays in the active color while the popup is open, and
            // onDismiss sets its final text and color.
            findViewById<TextView>(R.id.newaddress_tv) -> {
                findViewById<TextView>(R.id.newaddress_tv).setTextColor(Color.parseColor("#FA8614"))
                var view = LayoutInflater.from(this@NewHomeActivity)
                    .inflate(R.layout.home_address_layout, null, false)
                // Built only once, at full screen width and one third of the screen height, and
                // dropped below hometop_liner. Later clicks just show it again.
                if (window == null) {
                    addressrv = view.findViewById(R.id.address_rv)
                    window = PopupWindow(view, windowManager.defaultDisplay.width,
                        windowManager.defaultDisplay.height / 3, true)
                    window?.setOutsideTouchable(true)
                    window?.isTouchable = true
                    window?.isFocusable = true
                    window?.setBackgroundDrawable(ColorDrawable(0x00000000))
                    window?.animationStyle = R.style.pop_anim
                    window?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
                } else {
                    window?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
                }
                // The adapter is created once. On reopen, the committed index rentoraddress is
                // applied again so the list highlights the current region.
                if (adapter == null) {
                    addresslist.clear()
                    addresslist.add(CityListBean(0,"全部"))
                    var list = MyApplition.citylist
                    addresslist.addAll(list!!)
                    adapter = HomeAddressAdapter(this@NewHomeActivity, addresslist!!,false)
                    adapter?.selectedItemPosition(rentoraddress)
                    addressrv?.layoutManager = LinearLayoutManager(this@NewHomeActivity)
                    addressrv?.adapter = adapter
                } else {
                    adapter?.selectedItemPosition(rentoraddress)
                    adapter?.notifyDataSetChanged()
                }
                // Picking a region commits it at once, with no confirm step: it stores the id,
                // name and index, closes the popup and reloads.
                adapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                    override fun itemserch(poi: Int) {
                        adapter?.selectedItemPosition(poi)
                        adapter?.notifyDataSetChanged()
                        region = addresslist.get(poi).id
                        regionname = addresslist.get(poi).name
                        rentoraddress = poi

                        window?.dismiss()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                })
                // maincont_view is shown while any popup is open and hidden again in that popup's
                // onDismiss.
                findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
                window?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        findViewById<View>(R.id.maincont_view).visibility = View.GONE
                        // A non-zero index puts the region name on the label. Index 0 restores the
                        // "区域" text in the plain color.
                        if (rentoraddress != 0) {
                            findViewById<TextView>(R.id.newaddress_tv).setText(addresslist.get(rentoraddress).name)
                            findViewById<TextView>(R.id.newaddress_tv).setTextColor(Color.parseColor("#FA8614"))
                        } else {
                            findViewById<TextView>(R.id.newaddress_tv).setText("区域")
                            findViewById<TextView>(R.id.newaddress_tv).setTextColor(Color.parseColor("#333333"))
                        }
                    }
                })
            }
            // Price popup. The view fields are bound only when the popup is first built, and
            // showpricedata relies on them.
            findViewById<TextView>(R.id.newprice_tv) -> {
                findViewById<TextView>(R.id.newprice_tv).setTextColor(Color.parseColor("#FA8614"))
                var view = LayoutInflater.from(this@NewHomeActivity)
                    .inflate(R.layout.newhomeprice_layout, null, false)
                // pricewindow is declared further down, next to showpricedata, and stays null
                // until this first click.
                if (pricewindow == null) {
                    pricerv = view.findViewById(R.id.price_rv)
                    priceLefttv = view.findViewById(R.id.price_lefttv)
                    priceRighttv = view.findViewById(R.id.price_righttv)
                    priceLeftEdit = view.findViewById(R.id.price_left_edit)
                    priceRightEdit = view.findViewById(R.id.price_right_edit)
                    homepriceReset = view.findViewById(R.id.homeprice_reset)
                    successtv = view.findViewById(R.id.success_tv)
                    checkOne = view.findViewById(R.id.check_one)
                    checkTwo = view.findViewById(R.id.check_two)
                    checkThree = view.findViewById(R.id.check_three)
                    pricewindow = PopupWindow(
                        view, windowManager.defaultDisplay.width,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true
                    )
                    pricewindow?.setOutsideTouchable(true)
                    pricewindow?.isTouchable = true
                    pricewindow?.isFocusable = true
                    pricewindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
                    pricewindow?.animationStyle = R.style.pop_anim
                    pricewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
                } else {
                    pricewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
                }
                // Must run after the popup and its views exist. It restores the state and attaches
                // all listeners on every open.
                showpricedata()
            }
            // Room-count popup, using the shared home_more_layout with its title set to "户型" and a
            // 4-column grid.
            findViewById<TextView>(R.id.newtype_tv) -> {
                findViewById<TextView>(R.id.newtype_tv).setTextColor(Color.parseColor("#FA8614"))
                var view = LayoutInflater.from(this@NewHomeActivity)
                    .inflate(R.layout.home_more_layout, null, false)
                if (typewindow == null) {
                    typerv = view.findViewById(R.id.homemore_rv)
                    var typett = view.findViewById<TextView>(R.id.homemore_tv)
                    typett.setText("户型")
                    typewindow = PopupWindow(view, windowManager.defaultDisplay.width,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    typewindow?.setOutsideTouchable(true)
                    typewindow?.isTouchable = true
                    typewindow?.isFocusable = true
                    typewindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
                    typewindow?.animationStyle = R.style.pop_anim
                    typewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
                } else {
                    typewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
                }
                // The adapter is created once. On reopen it is told the committed index so the
                // grid shows the current choice.
                if (typeadapter == null) {
                    typeadapter = TypeMoreAdapter(this@NewHomeActivity, typelist!!)
                    typeadapter?.selectedItemPosition(hometypecode)
                    typerv?.layoutManager = GridLayoutManager(this@NewHomeActivity, 4)
                    typerv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                    typerv?.adapter = typeadapter
                } else {
                    typeadapter?.selectedItemPosition(hometypecode)
                    typeadapter?.notifyDataSetChanged()
                }
                // Selecting a cell commits hometypecode right away, closes the popup and reloads.
                typeadapter?.setItemClick(object : TypeMoreAdapter.getItemClick {
                    override fun itemserch(poi: Int) {
                        typeadapter?.selectedItemPosition(poi)
                        typeadapter?.notifyItemChanged(poi)
                        hometypecode = poi
                        typewindow?.dismiss()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                })
                findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
                typewindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        findViewById<View>(R.id.maincont_view).visibility = View.GONE
                        // The label keeps the active color while a room filter other than index 0
                        // is set.
                        if (hometypecode != 0) {
                            findViewById<TextView>(R.id.newtype_tv).setTextColor(Color.parseColor("#FA8614"))
                        } else {
                            findViewById<TextView>(R.id.newtype_tv).setTextColor(Color.parseColor("#333333"))
                        }
                    }
                })
            }
            // Area popup, built the same way as the room popup but titled "面积(㎡)".
            findViewById<TextView>(R.id.newsize_tv) -> {
                findViewById<TextView>(R.id.newsize_tv).setTextColor(Color.parseColor("#FA8614"))
                var view = LayoutInflater.from(this@NewHomeActivity)
                    .inflate(R.layout.home_more_layout, null, false)
                if (sizewindow == null) {
                    sizerv = view.findViewById(R.id.homemore_rv)
                    var sizett = view.findViewById<TextView>(R.id.homemore_tv)
                    sizett.setText("面积(㎡)")
                    sizewindow = PopupWindow(view, windowManager.defaultDisplay.width,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    sizewindow?.setOutsideTouchable(true)
                    sizewindow?.isTouchable = true
                    sizewindow?.isFocusable = true
                    sizewindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
                    sizewindow?.animationStyle = R.style.pop_anim
                    sizewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
                } else {
                    sizewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.hometop_liner), 0, 0)
                }
                if (sizeadapter == null) {
                    sizeadapter = TypeMoreAdapter(this@NewHomeActivity, sizelist!!)
                    sizeadapter?.selectedItemPosition(homesizecode)
                    sizerv?.layoutManager = GridLayoutManager(this@NewHomeActivity, 4)
                    sizerv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                    sizerv?.adapter = sizeadapter
                } else {
                    sizeadapter?.selectedItemPosition(homesizecode)
                    sizeadapter?.notifyDataSetChanged()
                }
                sizeadapter?.setItemClick(object : TypeMoreAdapter.getItemClick {
                    override fun itemserch(poi: Int) {
                        sizeadapter?.selectedItemPosition(poi)
                        sizeadapter?.notifyItemChanged(poi)
                        homesizecode = poi

                        sizewindow?.dismiss()
                        // Maps the picked index to area bounds that match the sizelist labels,
                        // e.g. index 3 "70-90㎡" gives 70..90. Indexes 0 and 7 use 999 as the open
                        // upper bound.
                        when (homesizecode) {
                            0 -> {
                                minsize = 0
                                maxsize = 999
                            }
                            1 -> {
                                minsize = 0
                                maxsize = 50
                            }
                            2 -> {
                                minsize = 50
                                maxsize = 70
                            }
                            3 -> {
                                minsize = 70
                                maxsize = 90
                            }
                            4 -> {
                                minsize = 90
                                maxsize = 120
                            }
                            5 -> {
                                minsize = 120
                                maxsize = 150
                            }
                            6 -> {
                                minsize = 150
                                maxsize = 200
                            }
                            7 -> {
                                minsize = 200
                                maxsize = 999
                            }
                        }
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }
                })
                findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
                sizewindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        findViewById<View>(R.id.maincont_view).visibility = View.GONE
                        if (homesizecode != 0) {
                            findViewById<TextView>(R.id.newsize_tv).setTextColor(Color.parseColor("#FA8614"))
                        } else {
                            findViewById<TextView>(R.id.newsize_tv).setTextColor(Color.parseColor("#333333"))
                        }
                    }
                })
            }
            // Opens the search screen through relauch with no transition animation. The typed text
            // comes back in that launcher's callback.
            findViewById<RelativeLayout>(R.id.query_layout) -> {
                val layoutintent = Intent(this@NewHomeActivity, SearchActivity::class.java)
                relauch.launch(layoutintent)
                overridePendingTransition(0, 0)
            }
            // Restores the placeholder text and hint color, hides the icon, clears the keyword and
            // reloads.
            findViewById<ImageView>(R.id.query_clear) -> {
                findViewById<TextView>(R.id.query_address).setTextColor(Color.parseColor("#BBBBBB"))
                findViewById<TextView>(R.id.query_address).setText("请输入要搜索的小区名")
                findViewById<ImageView>(R.id.query_clear).visibility= View.GONE
                keywords = ""
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }
    }

    var pricewindow: PopupWindow? = null
    /**
     * Prepares the price popup each time it opens. On reopen it rebuilds the pending state from
     * the committed fields, then attaches handlers for preset taps, tab switches, typed bounds,
     * sort choice, reset and confirm. Only confirm writes committed fields and reloads; every
     * other action changes pending state alone, and onDismiss colors the price label by the
     * committed state.
     */
    fun showpricedata() {
        findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
        // drawableLeft marks the checked sort option and drawableLefts the unchecked ones.
        var drawableLeft = resources.getDrawable(R.drawable.check_sexpre)
        var drawableLefts = resources.getDrawable(R.drawable.check_sexnor)

        // On the first open the adapter wraps pricedata as initData left it. On later opens the
        // else branch discards any unconfirmed edits by copying the committed tab and preset back
        // into the pending ones.
        if (priceAdapter == null) {
            priceAdapter = HomePriceAdapter(this@NewHomeActivity, pricedata!!)
            pricerv?.layoutManager = GridLayoutManager(this@NewHomeActivity, 4)
            pricerv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
            pricerv?.adapter = priceAdapter
        } else {
            isoldpriceall = ispriceall
            priceitem = priceitemcode
            // Refills the rows for the committed tab. It then marks the committed preset, or puts
            // committed custom bounds back into the edits.
            if (ispriceall) {
                priceLefttv?.setTextColor(Color.parseColor("#FA8614"))
                priceRighttv?.setTextColor(Color.parseColor("#999999"))
                pricedata?.clear()
                for (i in 0 until allpricelist!!.size) {
                    pricedata!!.add(HomeCodeBean(allpricelist!![i]))
                }
                // With a committed preset, the edits are cleared and given the hint that matches
                // the tab.
                if (priceitemcode != 100) {
                    pricedata?.get(priceitemcode)?.ischeck = true
                    priceLeftEdit?.hint = "最低总价"
                    priceRightEdit?.hint = "最高总价"
                    priceLeftEdit?.setText("")
                    priceRightEdit?.setText("")
                } else {
                    priceLeftEdit?.setText(minallmoney)
                    priceRightEdit?.setText(maxallmoney)
                }
            } else {
                priceRighttv?.setTextColor(Color.parseColor("#FA8614"))
                priceLefttv?.setTextColor(Color.parseColor("#999999"))
                pricedata?.clear()
                for (i in 0 until pricelist!!.size) {
                    pricedata!!.add(HomeCodeBean(pricelist!![i]))
                }
                if (priceitemcode != 100) {
                    pricedata?.get(priceitemcode)?.ischeck = true
                    priceLeftEdit?.hint = "最低单价"
                    priceRightEdit?.hint = "最高单价"
                    priceLeftEdit?.setText("")
                    priceRightEdit?.setText("")
                } else {
                    // Unit bounds are stored in yuan but typed in 万, so they are divided back:
                    // "12000.0" becomes 12000f / 10000 and shows as "1.2".
                    if (!TextUtils.isEmpty(minmoney)) {
                        priceLeftEdit?.setText((minmoney.toFloat() / 10000).toString())
                    }else{
                        priceLeftEdit?.setText("")
                    }
                    if (!TextUtils.isEmpty(maxmoney)) {
                        priceRightEdit?.setText((maxmoney.toFloat() / 10000).toString())
                    }else{
                        priceRightEdit?.setText("")
                    }
                }
            }
            priceAdapter?.notifyDataSetChanged()

            // Restores the sort marks from the committed ordercode; any value other than 0 or 1
            // marks the third option.
            if (ordercode==0){
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            }else if (ordercode==1){
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            }else{
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            }
        }
        // Tapping the checked preset again unchecks it and sets priceitem to 100. Tapping another
        // preset first clears every flag, so at most one row stays checked. The edits are then
        // cleared, because a preset and a typed range exclude each other.
        priceAdapter?.setItemClick(object : HomePriceAdapter.getItemClick {
            override fun itemserch(poi: Int) {
                if (pricedata?.get(poi)?.ischeck == true) {
                    pricedata?.get(poi)?.ischeck = false
                    priceitem = 100
                } else {
                    for (i in 0 until pricedata!!.size) {
                        pricedata?.get(i)?.ischeck = false
                    }
                    pricedata?.get(poi)?.ischeck = true
                    priceitem = poi
                }
                priceAdapter?.notifyDataSetChanged()

                priceLeftEdit?.setText("")
                priceRightEdit?.setText("")
                priceLeftEdit?.clearFocus()
                priceRightEdit?.clearFocus()
            }
        })
        // Switching to total price reloads the rows and clears the pending preset and the edits.
        // Only the pending tab changes; the committed one waits for confirm.
        priceLefttv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                priceLefttv?.setTextColor(Color.parseColor("#FA8614"))
                priceRighttv?.setTextColor(Color.parseColor("#999999"))
                pricedata?.clear()
                for (i in 0 until allpricelist!!.size) {
                    pricedata!!.add(HomeCodeBean(allpricelist!![i]))
                }
                priceAdapter?.notifyDataSetChanged()

                priceLeftEdit?.setText("")
                priceRightEdit?.setText("")
                priceLeftEdit?.hint = "最低总价"
                priceRightEdit?.hint = "最高总价"
                priceitem = 100
                isoldpriceall = true
            }
        })
        // Same as the total-price tab, but loads pricelist and marks the pending tab as unit
        // price.
        priceRighttv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                priceRighttv?.setTextColor(Color.parseColor("#FA8614"))
                priceLefttv?.setTextColor(Color.parseColor("#999999"))
                pricedata?.clear()
                for (i in 0 until pricelist!!.size) {
                    pricedata!!.add(HomeCodeBean(pricelist!![i]))
                }
                priceAdapter?.notifyDataSetChanged()

                priceLeftEdit?.setText("")
                priceRightEdit?.setText("")
                priceLeftEdit?.hint = "最低单价"
                priceRightEdit?.hint = "最高单价"
                priceitem = 100
                isoldpriceall = false
            }
        })
        // Focusing either edit clears every preset flag and the pending preset, so the typed range
        // takes their place.
        priceLeftEdit?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                for (i in 0 until pricedata!!.size) {
                    pricedata?.get(i)?.ischeck = false
                }
                priceAdapter?.notifyDataSetChanged()
                priceitem = 100
            }
        }
        priceRightEdit?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                for (i in 0 until pricedata!!.size) {
                    pricedata?.get(i)?.ischeck = false
                }
                priceAdapter?.notifyDataSetChanged()
                priceitem = 100
            }
        }
        // The sort options write only the pending order and move the checked mark.
        checkOne?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                order = 0
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            }
        })
        checkTwo?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                order = 1
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            }
        })
        checkThree?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                order = 2
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            }
        })

        // Clears the pending preset, both edits and the sort choice. The popup stays open and
        // nothing is committed.
        homepriceReset?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (priceitem != 100) {
                    pricedata?.get(priceitem)?.ischeck = false
                    priceAdapter?.notifyItemChanged(priceitem)
                }
                priceitem = 100
                priceLeftEdit?.setText("")
                priceRightEdit?.setText("")

                order = 0
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            }
        })
        // Commits the pending popup state, then closes the popup and reloads, or stays open with a
        // toast when the input fails a check.
        successtv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Copied first, so the sort choice is committed even when a later check returns
                // early with a toast.
                ordercode=order
                // Preset branch. It commits the index and tab, writes the bounds of the chosen
                // preset and empties the other pair of bounds.
                if (priceitem != 100) {
                    priceitemcode = priceitem
                    ispriceall = isoldpriceall
                    if (ispriceall) {
                        // Total presets in 万, e.g. index 4 "100-150万" gives "100".."150". Index 6
                        // uses "9999" as the open upper bound.
                        when (priceitemcode) {
                            0 -> {
                                minallmoney = "0"
                                maxallmoney = "40"
                                minmoney = ""
                                maxmoney = ""
                            }
                            1 -> {
                                minallmoney = "40"
                                maxallmoney = "60"
                                minmoney = ""
                                maxmoney = ""
                            }
                            2 -> {
                                minallmoney = "60"
                                maxallmoney = "80"
                                minmoney = ""
                                maxmoney = ""
                            }
                            3 -> {
                                minallmoney = "80"
                                maxallmoney = "100"
                                minmoney = ""
                                maxmoney = ""
                            }
                            4 -> {
                                minallmoney = "100"
                                maxallmoney = "150"
                                minmoney = ""
                                maxmoney = ""
                            }
                            5 -> {
                                minallmoney = "150"
                                maxallmoney = "200"
                                minmoney = ""
                                maxmoney = ""
                            }
                            6 -> {
                                minallmoney = "200"
                                maxallmoney = "9999"
                                minmoney = ""
                                maxmoney = ""
                            }
                        }
                    } else {
                        // Unit presets in yuan, e.g. index 1 "0.5-0.8万" gives "5000".."8000".
                        // Index 6 uses "99999" as the open upper bound.
                        when (priceitemcode) {
                            0 -> {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "0"
                                maxmoney = "5000"
                            }
                            1 -> {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "5000"
                                maxmoney = "8000"
                            }
                            2 -> {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "8000"
                                maxmoney = "10000"
                            }
                            3 -> {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "10000"
                                maxmoney = "12000"
                            }
                            4 -> {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "12000"
                                maxmoney = "15000"
                            }
                            5 -> {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "15000"
                                maxmoney = "20000"
                            }
                            6 -> {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "20000"
                                maxmoney = "99999"
                            }
                        }
                    }

                    pricewindow?.dismiss()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                } else {
                    // Custom-range branch. priceitem is always 100 here, so the local ischeck is
                    // false only when both edits are empty. In that case every bound is cleared
                    // and the list reloads unfiltered.
                    var ischeck = true
                    if (priceitem == 100){
                        if (TextUtils.isEmpty(priceLeftEdit?.text.toString())&&TextUtils.isEmpty(priceRightEdit?.text.toString())){
                            ischeck = false
                        }
                    }
                    if (ischeck){
                        priceitemcode = 100
                        ispriceall = isoldpriceall
                    }else{
                        priceitemcode = 100
                        minallmoney = ""
                        maxallmoney = ""
                        minmoney = ""
                        maxmoney = ""

                        pricewindow?.dismiss()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                        return
                    }
                    // A non-empty edit must pass Utils.isConformRules. A failure shows a toast and
                    // returns with the popup still open and nothing else committed.
                    if (!TextUtils.isEmpty(priceLeftEdit?.text.toString())){
                        if (!Utils.isConformRules(priceLeftEdit?.text.toString())){
                            showToast("请检查最低金额是否正确")
                            return
                        }
                    }
                    if (!TextUtils.isEmpty(priceRightEdit?.text.toString())){
                        if (!Utils.isConformRules(priceRightEdit?.text.toString())){
                            showToast("请检查最高金额是否正确")
                            return
                        }
                    }
                    // Only a maximum was typed, so the minimum becomes "0". Unit values are turned
                    // from 万 into yuan, e.g. 1.5 gives 1.5f * 10000 = "15000.0".
                    if (TextUtils.isEmpty(priceLeftEdit?.text.toString())) {
                        if (TextUtils.isEmpty(priceRightEdit?.text.toString())) {
                            //不设置  为全部  为priceitemcode=100
                        } else {
                            if (ispriceall) {
                                minallmoney = "0"
                                maxallmoney = priceRightEdit?.text.toString()
                            } else {
                                minmoney = "0"
                                maxmoney = (priceRightEdit?.text.toString().toFloat() * 10000).toString()
                            }
                            priceitemcode = 100
                            pricewindow?.dismiss()
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            return
                        }
                    } else {
                        // Only a minimum was typed. The open upper bound is "9999" for total price
                        // and "999999" for unit price.
                        if (TextUtils.isEmpty(priceRightEdit?.text.toString())) {
                            if (ispriceall) {
                                minallmoney = priceLeftEdit?.text.toString()
                                maxallmoney = "9999"
                            } else {
                                minmoney = (priceLeftEdit?.text.toString().toFloat() * 10000).toString()
                                maxmoney = "999999"
                            }
                            priceitemcode = 100
                            pricewindow?.dismiss()
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            return
                        } else {
                            // Compared as BigDecimal, so "10" and "9.5" are ordered by value
                            // rather than as text. Equal bounds are accepted.
                            if (priceLeftEdit?.text.toString().toBigDecimal() > priceRightEdit?.text.toString().toBigDecimal()) {
                                showToast("最低金额不可大于最高金额")
                                return
                            } else {
                                if (ispriceall) {
                                    minallmoney = priceLeftEdit?.text.toString()
                                    maxallmoney = priceRightEdit?.text.toString()
                                } else {
                                    minmoney = (priceLeftEdit?.text.toString().toFloat() * 10000).toString()
                                    maxmoney = (priceRightEdit?.text.toString().toFloat() * 10000).toString()
                                }
                                priceitemcode = 100
                                pricewindow?.dismiss()
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                                return
                            }
                        }
                    }

                }

            }
        })

        // The price label returns to the plain color only when no preset, no bound and no sort
        // other than 0 is committed.
        pricewindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                findViewById<View>(R.id.maincont_view).visibility = View.GONE
                if (priceitemcode == 100&&TextUtils.isEmpty(minmoney)&&TextUtils.isEmpty(maxmoney)&&TextUtils.isEmpty(minallmoney)&&TextUtils.isEmpty(maxallmoney)&&ordercode==0) {
                    findViewById<TextView>(R.id.newprice_tv).setTextColor(Color.parseColor("#333333"))
                } else {
                    findViewById<TextView>(R.id.newprice_tv).setTextColor(Color.parseColor("#FA8614"))
                }
            }
        })
    }

    /**
     * Sends the current city id and every committed filter, sort, page and page size to the list
     * request. The response is handled by NewHomeListObserver.
     */
    fun gethomedata() {
        RequestUtils.newhomelist(
            this,
            NewHomeListObserver(this),
            MyApplition.citydata.cityid,
            region,
            regionname,
            keywords,
            minmoney,
            maxmoney,
            minallmoney,
            maxallmoney,
            hometypecode,
            minsize,
            maxsize,
            ordercode,
            page,
            limit
        )
    }

    /**
     * Loads the room layouts of the project with this id. With no layouts it returns the id with
     * an empty typeid and finishes; otherwise it builds labels and opens the picker.
     */
    fun gethometype(id: Int) {
        // Emptied first so repeated calls do not stack labels from an earlier project.
        if (listsize!!.size>0){
            listsize!!.clear()
        }
        RequestUtils.gethomesize(this, object : MyObserver<List<NewClientBean.HouseholdBean>>(this) {
            override fun onSuccess(result: List<NewClientBean.HouseholdBean>) {
                if (result.size == 0) {
                    var intent = Intent()
                    intent.putExtra("homeid", id.toString())
                    intent.putExtra("typeid", "")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // The first label, "暂不选择", lets the user pick no layout; settitle treats
                    // option 0 as that choice.
                    listsize!!.add("暂不选择")
                    for (i in 0 until result.size) {
                        // Only layouts with sale_status 1 and sale_num above 0 are listed. A label
                        // reads like "3室2厅2卫  89㎡", and toInt truncates the area, so 89.6 shows as
                        // 89.
                        if (result.get(i).sale_status == 1 && result.get(i).sale_num > 0) {
                            listsize!!.add(
                                result.get(i).bedroom.toString() + "室" +
                                        result.get(i).living_room.toString() + "厅" +
                                        result.get(i).toilet.toString() + "卫  " +
                                        result.get(i).built_up.toInt().toString() + "㎡"
                            )
                        }
                    }
                    //选择户型
                    settitle(listsize!!, "", result, id.toString())
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, id.toString())
    }

    /**
     * Shows a one-column picker over listner. On submit it returns homeid and typeid with
     * RESULT_OK and finishes. Option 0 leaves typeid empty; any other option reads the id of
     * result at options1 - 1.
     */
    private fun settitle(
        listner: MutableList<String>?,
        lable: String?,
        result: List<NewClientBean.HouseholdBean>,
        homeid: String
    ) {
        var typeid = ""
        val optionsPvCustom: OptionsPickerView<Any> = OptionsPickerBuilder(
            context,
            OnOptionsSelectListener { options1, option2, options3, v -> //返回的分别是三个级别的选中位置
                if (options1 != 0) {
                    typeid = result.get(options1 - 1).id.toString()
                }
                val intent = Intent()
                intent.putExtra("homeid", homeid)
                intent.putExtra("typeid", typeid)
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
            .setSubmitText("确定")
            .setCancelText("")
            .setTitleText("请选择户型信息")
            .setContentTextSize(15)
            .setSubCalSize(15)
            .setTitleSize(15)
            .setLineSpacingMultiplier(2.0f)
            .setLabels(lable, null, null)
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true)
            .isRestoreItem(true)
            .build()
        // Single-level data, so only options1 of the select listener carries a position.
        optionsPvCustom.setPicker(listner) //添加数据源
        optionsPvCustom.show()
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed, before it starts, as the Activity Result API requires. It reads the
     * "searchtext" extra and ignores an empty or missing value; otherwise it shows the text,
     * stores it as the keyword and reloads.
     */
    val relauch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val text = data?.getStringExtra("searchtext")
                if (!TextUtils.isEmpty(text)) {
                    findViewById<ImageView>(R.id.query_clear).visibility= View.VISIBLE
                    findViewById<TextView>(R.id.query_address).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.query_address).setText(text)
                    keywords = text.toString()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }
        }

    /**
     * Loads the detail bean for the id and passes it as a Serializable extra to
     * RecomNewHomeActivity through recomrelauch. A failure shows a fixed toast.
     */
    fun getdetail(id: Int) {
        RequestUtils.newhomedetail(
            this,
            object : MyObserver<NewHomeDetailBean>(this@NewHomeActivity) {
                override fun onSuccess(result: NewHomeDetailBean?) {
                    var intent = Intent(this@NewHomeActivity, RecomNewHomeActivity::class.java)
                    intent.putExtra("alldata", result as Serializable)
                    recomrelauch.launch(intent)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast("获取信息出错")
                }
            }, id
        )
    }

    /**
     * When the detail screen ends with RESULT_OK, this screen closes as well.
     */
    val recomrelauch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Pull-to-refresh and every autoRefresh call land here. It sets isrefrsh and isnull, goes back
     * to page 1 and clears the no-more-data state so load-more works again after an earlier last
     * page.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        isrefrsh = true
        isnull = true
        //刷新数据
        page = 1
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(false)
        gethomedata()
    }

    /**
     * Called by auto load-more at the list end. It requests with whatever value page holds at that
     * moment.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        gethomedata()
    }
}
