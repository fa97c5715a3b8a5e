/*
 * Shows a paged, pull-to-refresh list of second-hand homes, with drop-down filter popups for area,
 * price, layout and orientation, and for size, property type and (in management mode) sale status.
 * Intent extras read in initData pick one of four modes. The mode sets the title area and decides
 * which of gethomedata, getonline or gethomemanage onRefresh and onLoadmore call. Each popup keeps
 * taps in pending fields while open and copies them into committed fields on its confirm button,
 * then calls autoRefresh so the list reloads from page 1. Search keywords come back from
 * SearchActivity through an activity-result launcher. serchdata groups rows by region and
 * community name, and showtime ends the screen with a picked viewing date and home id as its
 * result.
 */
package com.example.jiajiale.activity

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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.HomePriceAdapter
import com.example.jiajiale.adapter.OldHomeAdapter
import com.example.jiajiale.adapter.OldHomeMerchAdapter
import com.example.jiajiale.adapter.TypeMoreAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.HomeCodeBean
import com.example.jiajiale.bean.OldHomeBean
import com.example.jiajiale.bean.OldMerchBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.DisplayGridType
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText
import com.freddy.silhouette.widget.button.SleTextButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as its own click handler for the filter tabs and title buttons and as the refresh/load-more
 * listener of the SmartRefreshLayout, so onClick tells views apart by comparing them with
 * findViewById results.
 */
class OldHomeActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadmoreListener {
    /**
     * The four popups are created on first open and then cached; later opens call showAsDropDown
     * on the same instance, so the child views stored in fields at creation stay the ones on
     * screen.
     */
    var window: PopupWindow? = null
    var pricewindow: PopupWindow? = null
    var typewindow: PopupWindow? = null
    var sizewindow: PopupWindow? = null
    var addressrv: RecyclerView? = null
    var pricerv: RecyclerView? = null
    /**
     * Price popup views are looked up once, when pricewindow is first built, and are null until
     * then; showpricedata reaches them only through safe calls.
     */
    var priceLefttv: TextView? = null
    var priceRighttv: TextView? = null
    var priceLeftEdit: AmountEditText? = null
    var priceRightEdit: AmountEditText? = null
    var homepriceReset: TextView? = null
    var successtv: TextView? = null
    var checkOne: TextView? = null
    var checkTwo: TextView? = null
    var checkThree: TextView? = null
    var adapter: HomeAddressAdapter? = null
    /**
     * Row 0 is a synthetic entry with id 0, followed by MyApplition.citylist, so a list position
     * maps straight to the region id and name used by the filter.
     */
    var addresslist: MutableList<CityListBean> = ArrayList()
    /**
     * Starts at 0, the id given to the synthetic first row of addresslist.
     */
    var region = 0//区域id
    var regionname: String = ""//区域名称
    var keywords: String = ""//小区名称搜索
    var priceAdapter: HomePriceAdapter? = null
    /**
     * Labels of the seven price presets. Their indices line up with the cases in the price confirm
     * handler, so row 2 of this total list maps to bounds 60 and 80, and row 2 of the unit list
     * below to 8000 and 10000.
     */
    var allpricelist = mutableListOf<String>("40万以下", "40-60万", "60-80万", "80-100万", "100-150万", "150-200万", "200万以上")//全款价格
    var pricelist = mutableListOf<String>("0.5万以下", "0.5-0.8万", "0.8-1万", "1-1.2万", "1.2-1.5万", "1.5-2万", "2万以上")//单价
    /**
     * Backing list of HomePriceAdapter; it is cleared and refilled in place from allpricelist or
     * pricelist rather than replaced, so the adapter keeps pointing at the same list instance.
     */
    var pricedata: MutableList<HomeCodeBean> = ArrayList()
    /**
     * 100 is the no-preset sentinel. priceitem is the pending choice inside the popup and
     * priceitemcode the committed one; both are compared with 100 before being used as an index
     * into pricedata.
     */
    var priceitem = 100//价格区间筛选item
    var priceitemcode = 100//价格区间筛选item
    /**
     * Unit bounds are stored scaled by 10000 (typing 0.5 stores '5000.0'), while total bounds keep
     * the number as typed; an empty string means the bound is unset.
     */
    var minmoney = ""//最小价格筛选--单价
    var maxmoney = ""//最大价格筛选--单价
    var minallmoney = ""//最小价格筛选--全款
    var maxallmoney = ""//最大价格筛选--全款
    /**
     * Index of the selected row in addresslist, used to re-select it when the area popup reopens
     * and to choose the tab label on dismiss.
     */
    var rentoraddress = 0
    /**
     * Sort choice 0, 1 or 2: order is the pending value set by checkOne to checkThree, ordercode
     * the committed one copied on price confirm and sent with requests.
     */
    var order = 0
    var ordercode = 0
    /**
     * Set on size confirm from homecont: the text of rows 1 to 3 of contlist, or the empty string
     * for row 0.
     */
    var usage = ""//房源类型
    /**
     * true selects the total-price preset list and false the unit-price list; isoldpriceall is the
     * pending tab, ispriceall the committed one.
     */
    var isoldpriceall = true
    var ispriceall = true

    var typerv: RecyclerView? = null
    var chaorv: RecyclerView? = null
    var typeadapter: TypeMoreAdapter? = null
    var chaoadapter: TypeMoreAdapter? = null
    /**
     * Layout and orientation follow a pending/committed pattern: the *code fields hold the row
     * tapped in the open popup, hometype and homechao the values copied on confirm; 0 is the first
     * row of each list.
     */
    var hometype = 0//户型
    var hometypecode = 0
    var homechao = 0//朝向
    var homechaocode = 0
    var typereset: TextView? = null
    var typesuccess: TextView? = null

    var sizerv: RecyclerView? = null
    var contrv: RecyclerView? = null
    var sizeadapter: TypeMoreAdapter? = null
    var contadapter: TypeMoreAdapter? = null
    /**
     * Area bounds derived from homesize on size confirm; the defaults 0 and 999 are exactly what
     * row 0 maps to.
     */
    var maxsize = 999//房屋面积最大值
    /**
     * homesizecode, homecontcode and homelinecode change on taps in the size popup; homesize,
     * homecont and homeline change only when its confirm button is pressed.
     */
    var homesize = 0//面积
    var homesizecode = 0
    var minsize = 0//房屋面积最小值
    var homecont = 0//房源类型
    var homecontcode = 0
    var contreset: TextView? = null
    var contsuccess: TextView? = null

    /**
     * Page number sent with each request, with limit as the page size; onRefresh sets page back to
     * 1 and onLoadmore sends it as it stands.
     */
    var page = 1
    val limit = 20
    var listall: MutableList<OldHomeBean> = ArrayList()
    /**
     * Mode flags read from the intent in initData; ismanage wins over ischeck or isupdata, which
     * win over isonelineold when choosing the title layout.
     */
    var ischeck = false
    var isnull = false
    var isupdata = false
    var isrefrsh = false//是否下拉刷新
    /**
     * Picker bounds and initial date for showtime; initData sets them only when ischeck or
     * isupdata is true, and they stay null otherwise.
     */
    var startDate: Calendar? = null//开始时间
    var endDate: Calendar? = null//结束时间
    var selectedDate: Calendar? = null
    /**
     * Label lists for the grid choosers. A row's index is what the pending and committed fields
     * store, so reordering these changes the meaning of stored values and of the size and type
     * mappings on confirm.
     */
    var typelist = mutableListOf<String>("不限", "1居", "2居", "3居", "4居", "5居", "6居", "6居+")
    var chaolist = mutableListOf<String>("不限", "东", "南", "西", "北", "东南", "西南", "东北", "西北", "东西", "南北")
    var sizelist = mutableListOf<String>("不限", "50㎡以下", "50-70㎡", "70-90㎡", "90-120㎡", "120-150㎡", "150-200㎡", "200㎡以上")
    var contlist = mutableListOf<String>("不限", "住宅", "商铺", "写字楼")

    var merchadapter: OldHomeMerchAdapter? = null
    var homeadapter: OldHomeAdapter? = null
    var homelinerv: RecyclerView? = null

    var lineadapter: TypeMoreAdapter? = null
    /**
     * Sale status labels, shown in the size popup only when ismanage is true.
     */
    var linetypelist = mutableListOf<String>("不限", "暂不销售", "在售", "已售")

    var homeline = 0//销售状态
    var homelinecode = 0//销售状态
    /**
     * Groups built by serchdata; each entry collects consecutive homes that share one
     * region-community key. serchdata appends to it and never clears it.
     */
    var alldata: ArrayList<OldMerchBean> = ArrayList()//数据

    var isonelineold = false
    var ismanage = false//是否是管理

    /**
     * Wires every tap target to onClick and lets SmartRefreshLayout drive both pull-to-refresh and
     * automatic load-more through onRefresh and onLoadmore.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.newaddress_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.newprice_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.newtype_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.newsize_tv).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.query_layout).setOnClickListener(this)
        findViewById<ImageView>(R.id.query_clear).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.online_back).setOnClickListener(this)
        findViewById<TextView>(R.id.online_zlin).setOnClickListener(this)
        findViewById<SleTextButton>(R.id.go_manage).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableAutoLoadmore(true)
    }

    /**
     * Reads the mode flags and an optional search text, configures the title area for the mode,
     * seeds the price list with total-price labels, and starts the first load through autoRefresh.
     */
    override fun initData() {
        ismanage = intent.getBooleanExtra("ismanage", false)
        isupdata = intent.getBooleanExtra("isupdata", false)

        ischeck = intent.getBooleanExtra("ischeck", false)
        isonelineold = intent.getBooleanExtra("oldpush", false)

        val serchtext = intent.getStringExtra("serchtext")
        // Only the first matching branch applies, so a launch with both ismanage and ischeck
        // behaves as management mode.
        if (ismanage) {//房源管理
            findViewById<View>(R.id.toplinelayout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.home_onlinelayouttwo).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_title).setText("房源管理")
            findViewById<TextView>(R.id.tv_righttitle).setText("录入房源")
        } else if (ischeck || isupdata) {
            findViewById<View>(R.id.toplinelayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_title).setText("选择房源")

            // Calendar months are zero-based, so months 0 and 11 are the first and last months of
            // the range the picker in showtime allows.
            selectedDate = Calendar.getInstance()
            startDate = Calendar.getInstance()
            endDate = Calendar.getInstance()
            startDate?.set(2020, 0, 1)
            endDate?.set(2030, 11, 31)

        } else if (isonelineold) {
            // Online mode shows its own header layout and leaves toplinelayout hidden.
            findViewById<RelativeLayout>(R.id.home_onlinelayouts).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.toplinelayout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_title).setText("众享二手房")
        }

        // A search text passed in at launch is shown in the search bar and becomes the keywords
        // filter before the first fetch.
        if (serchtext != null) {
            findViewById<ImageView>(R.id.query_clear).visibility = View.VISIBLE
            findViewById<TextView>(R.id.query_address).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.query_address).text = serchtext.toString()
            keywords = serchtext.toString()
        }

        // pricedata must be filled before the price popup first opens, because showpricedata
        // builds the adapter on it and skips its refill branch that time.
        for (item in allpricelist.indices) {
            pricedata.add(HomeCodeBean(allpricelist.get(item)))
        }

        // autoRefresh ends up in onRefresh, which resets the page and picks the request for the
        // mode.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

    }

    override fun initLayout(): Int {
        return R.layout.activity_old_home
    }

    /**
     * Dispatches by comparing the clicked view with each findViewById result in turn. Filter tabs
     * open their popup; the other targets close the screen, start another activity or clear the
     * search.
     */
    override fun onClick(v: View?) {
        // Both back buttons return RESULT_OK with an empty intent; online_zlin and go_manage
        // finish without setting a result and with the transition animation turned off.
        if (v == findViewById<LinearLayout>(R.id.back)) {
            setResult(RESULT_OK, Intent())
            finish()
        } else if (v == findViewById<TextView>(R.id.online_zlin)) {
            finish()
            overridePendingTransition(0, 0)
        } else if (v == findViewById<SleTextButton>(R.id.go_manage)) {
            finish()
            overridePendingTransition(0, 0)
        } else if (v == findViewById<LinearLayout>(R.id.online_back)) {
            setResult(RESULT_OK, Intent())
            finish()
        } else if (v == findViewById<TextView>(R.id.newaddress_tv)) {
            // The tab is highlighted as soon as the popup opens; its final colour is set in the
            // dismiss listener from rentoraddress.
            findViewById<TextView>(R.id.newaddress_tv).setTextColor(Color.parseColor("#FA8614"))
            // A layout is inflated on every tap but only used when the popup is built the first
            // time; after that the cached window and the views stored from it are reused.
            val view = LayoutInflater.from(this).inflate(
                R.layout.home_address_layout,
                null,
                false
            )
            if (window == null) {
                addressrv = view.findViewById(R.id.address_rv)

                // The area popup spans the full display width and a third of its height, while the
                // other popups wrap their content. Focusable plus outside-touchable lets a tap
                // outside dismiss it, which runs the dismiss listener.
                window = PopupWindow(
                    view,
                    windowManager.defaultDisplay.width,
                    windowManager.defaultDisplay.height / 3,
                    true
                )
                window?.isOutsideTouchable = true
                window?.isTouchable = true
                window?.isFocusable = true
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setAnimationStyle(R.style.pop_anim)
                window?.showAsDropDown(findViewById(R.id.hometop_liner), 0, 0)
            } else {
                //有缓存时，显示
                window?.showAsDropDown(findViewById(R.id.hometop_liner), 0, 0)
            }
            // The adapter is built once; on reopen it is only told which row is selected, so the
            // rows stay as MyApplition.citylist was at first open.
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
            // There is no confirm button in this popup: picking a row sets region, regionname and
            // rentoraddress, closes the popup and reloads the list right away.
            adapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    adapter?.selectedItemPosition(pos)
                    adapter?.notifyDataSetChanged()
                    region = addresslist[pos].id
                    regionname = addresslist[pos].name
                    rentoraddress = pos
                    window?.dismiss()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            })
            // maincont_view is shown while any popup is open and hidden again in each popup's
            // dismiss listener.
            findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
            // A PopupWindow holds one dismiss listener, so setting it on every open replaces the
            // previous one.
            window?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    findViewById<View>(R.id.maincont_view).visibility = View.GONE
                    // Example: after picking row 3, the tab shows addresslist[3].name in the
                    // highlight colour; picking row 0 restores the default label and the normal
                    // colour.
                    if (rentoraddress != 0) {
                        findViewById<TextView>(R.id.newaddress_tv).text =
                            addresslist[rentoraddress].name
                        findViewById<TextView>(R.id.newaddress_tv).setTextColor(
                            Color.parseColor(
                                "#FA8614"
                            )
                        )
                    } else {
                        findViewById<TextView>(R.id.newaddress_tv).text = "区域"
                        findViewById<TextView>(R.id.newaddress_tv).setTextColor(
                            Color.parseColor(
                                "#333333"
                            )
                        )
                    }
                }
            })
        } else if (v == findViewById<TextView>(R.id.newprice_tv)) {
            // Builds or reuses the price popup, then leaves syncing its state and wiring its
            // listeners to showpricedata.
            findViewById<TextView>(R.id.newprice_tv).setTextColor(Color.parseColor("#FA8614"))
            val view = LayoutInflater.from(this).inflate(
                R.layout.newhomeprice_layout,
                null,
                false
            )
            // The price popup's child views are stored in fields only here, on first build, so
            // showpricedata finds them non-null on every later call.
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
                    view,
                    windowManager.defaultDisplay.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                pricewindow?.isOutsideTouchable = true
                pricewindow?.isTouchable = true
                pricewindow?.isFocusable = true
                pricewindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                pricewindow?.setAnimationStyle(R.style.pop_anim)
                pricewindow?.showAsDropDown(findViewById(R.id.hometop_liner), 0, 0)

            } else {
                //有缓存时，显示
                pricewindow?.showAsDropDown(findViewById(R.id.hometop_liner), 0, 0)
            }
            showpricedata()
        } else if (v == findViewById<TextView>(R.id.newtype_tv)) {
            // Layout and orientation use home_oldtype_layout with its two grids homemore_rv and
            // homechao_rv; the size popup reuses the same layout.
            findViewById<TextView>(R.id.newtype_tv).setTextColor(Color.parseColor("#FA8614"))
            val view = LayoutInflater.from(this).inflate(
                R.layout.home_oldtype_layout,
                null,
                false
            )
            if (typewindow == null) {
                typerv = view.findViewById(R.id.homemore_rv)
                chaorv = view.findViewById(R.id.homechao_rv)

                typereset = view.findViewById(R.id.hometype_reset)
                typesuccess = view.findViewById(R.id.typesuccess_tv)

                typewindow = PopupWindow(
                    view,
                    windowManager.defaultDisplay.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                typewindow?.isOutsideTouchable = true
                typewindow?.isTouchable = true
                typewindow?.isFocusable = true
                typewindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                typewindow?.setAnimationStyle(R.style.pop_anim)
                typewindow?.showAsDropDown(findViewById(R.id.hometop_liner), 0, 0)
            } else {
                //有缓存时，显示
                typewindow?.showAsDropDown(findViewById(R.id.hometop_liner), 0, 0)
            }
            // On reopen the grid is re-selected from the committed hometype, so a tap that was
            // never confirmed no longer shows as selected, while hometypecode still holds that
            // tapped row.
            if (typeadapter == null) {
                typeadapter = TypeMoreAdapter(this, typelist)
                typeadapter?.selectedItemPosition(hometype)
                // Four columns, so the eight layout labels fill two rows.
                typerv?.layoutManager = GridLayoutManager(this, 4)
                typerv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                typerv?.adapter = typeadapter
            } else {
                typeadapter?.selectedItemPosition(hometype)
                typeadapter?.notifyDataSetChanged()
            }
            // Taps only change the pending hometypecode and the highlighted cell; nothing is
            // applied until typesuccess is pressed.
            typeadapter?.setItemClick(object : TypeMoreAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    typeadapter?.selectedItemPosition(pos)
                    typeadapter?.notifyDataSetChanged()
                    hometypecode = pos
                }
            })
            if (chaoadapter == null) {
                chaoadapter = TypeMoreAdapter(this, chaolist)
                chaoadapter?.selectedItemPosition(homechao)
                chaorv?.layoutManager = GridLayoutManager(this, 4)
                chaorv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                chaorv?.adapter = chaoadapter
            } else {
                chaoadapter?.selectedItemPosition(homechao)
                chaoadapter?.notifyDataSetChanged()
            }
            chaoadapter?.setItemClick(object : TypeMoreAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    chaoadapter?.selectedItemPosition(pos)
                    chaoadapter?.notifyDataSetChanged()
                    homechaocode = pos
                }
            })
            findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
            typewindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    findViewById<View>(R.id.maincont_view).visibility = View.GONE
                    // The tab stays highlighted while either committed value is non-zero, that is,
                    // not the first row of its list.
                    if (hometype == 0 && homechao == 0) {
                        findViewById<TextView>(R.id.newtype_tv).setTextColor(
                            Color.parseColor(
                                "#333333"
                            )
                        )
                    } else {
                        findViewById<TextView>(R.id.newtype_tv).setTextColor(
                            Color.parseColor(
                                "#FA8614"
                            )
                        )
                    }
                }
            })
            // Reset clears only the pending values and the highlighted cells; the committed
            // filters and the list stay as they are until confirm.
            typereset?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    hometypecode = 0
                    homechaocode = 0

                    typeadapter?.selectedItemPosition(0)
                    typeadapter?.notifyDataSetChanged()
                    chaoadapter?.selectedItemPosition(0)
                    chaoadapter?.notifyDataSetChanged()
                }
            })
            // Confirm copies the pending rows into the committed fields, closes the popup so the
            // dismiss listener recolours the tab, and reloads the list.
            typesuccess?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    hometype = hometypecode
                    homechao = homechaocode

                    typewindow?.dismiss()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            })
        } else if (v == findViewById<TextView>(R.id.newsize_tv)) {
            // Reuses home_oldtype_layout, relabelling its two sections for area and property type
            // and, in management mode, showing the third sale-status grid.
            findViewById<TextView>(R.id.newsize_tv).setTextColor(Color.parseColor("#FA8614"))
            val view = LayoutInflater.from(this).inflate(
                R.layout.home_oldtype_layout,
                null,
                false
            )
            if (sizewindow == null) {
                sizerv = view.findViewById(R.id.homemore_rv)
                contrv = view.findViewById(R.id.homechao_rv)

                val homemore_tv = view.findViewById<TextView>(R.id.homemore_tv)
                val homechao_tv = view.findViewById<TextView>(R.id.homechao_tv)
                contreset = view.findViewById(R.id.hometype_reset)
                contsuccess = view.findViewById(R.id.typesuccess_tv)
                val homeline_tv = view.findViewById<TextView>(R.id.homeline_tv)
                homelinerv = view.findViewById(R.id.homeline_rv)
                homemore_tv.text = "面积(㎡)"
                homechao_tv.text = "房源类型"
                // ismanage is fixed in initData before any tap, so setting this visibility once at
                // build time matches every later open.
                if (ismanage) {
                    homeline_tv.visibility = View.VISIBLE
                    homelinerv?.visibility = View.VISIBLE
                }

                sizewindow = PopupWindow(
                    view,
                    windowManager.defaultDisplay.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                sizewindow?.isOutsideTouchable = true
                sizewindow?.isTouchable = true
                sizewindow?.isFocusable = true
                sizewindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                sizewindow?.setAnimationStyle(R.style.pop_anim)
                sizewindow?.showAsDropDown(findViewById(R.id.hometop_liner), 0, 0)
            } else {
                //有缓存时，显示
                sizewindow?.showAsDropDown(findViewById(R.id.hometop_liner), 0, 0)
            }
            // Grid adapters follow the same build-once, reselect-on-reopen pattern as the type
            // popup, each restoring its committed row.
            if (sizeadapter == null) {
                sizeadapter = TypeMoreAdapter(this, sizelist)
                sizeadapter?.selectedItemPosition(homesize)
                sizerv?.layoutManager = GridLayoutManager(this, 4)
                sizerv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                sizerv?.adapter = sizeadapter
            } else {
                sizeadapter?.selectedItemPosition(homesize)
                sizeadapter?.notifyDataSetChanged()
            }
            sizeadapter?.setItemClick(object : TypeMoreAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    sizeadapter?.selectedItemPosition(pos)
                    sizeadapter?.notifyDataSetChanged()
                    homesizecode = pos
                }
            })
            if (contadapter == null) {
                contadapter = TypeMoreAdapter(this, contlist)
                contadapter?.selectedItemPosition(homecont)
                contrv?.layoutManager = GridLayoutManager(this, 4)
                contrv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                contrv?.adapter = contadapter
            } else {
                contadapter?.selectedItemPosition(homecont)
                contadapter?.notifyDataSetChanged()
            }
            contadapter?.setItemClick(object : TypeMoreAdapter.getItemClick {
                override fun itemserch(pos: Int) {
                    contadapter?.selectedItemPosition(pos)
                    contadapter?.notifyDataSetChanged()
                    homecontcode = pos
                }
            })

            // lineadapter exists only in management mode; in other modes homelinecode stays 0 and
            // confirm copies that 0 into homeline.
            if (ismanage) {
                if (lineadapter == null) {
                    lineadapter = TypeMoreAdapter(this, linetypelist)
                    lineadapter?.selectedItemPosition(homeline)
                    homelinerv?.layoutManager = GridLayoutManager(this, 4)
                    homelinerv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                    homelinerv?.adapter = lineadapter
                } else {
                    lineadapter?.selectedItemPosition(homeline)
                    lineadapter?.notifyDataSetChanged()
                }
                lineadapter?.setItemClick(object : TypeMoreAdapter.getItemClick {
                    override fun itemserch(pos: Int) {
                        lineadapter?.selectedItemPosition(pos)
                        lineadapter?.notifyDataSetChanged()
                        homelinecode = pos
                    }
                })
            }


            findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE
            sizewindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    findViewById<View>(R.id.maincont_view).visibility = View.GONE
                    // Highlighted if size or type is not the first row. When both are, management
                    // mode still highlights for a non-zero sale status; other modes do not.
                    if (homesize == 0 && homecont == 0) {
                        if (!ismanage) {
                            findViewById<TextView>(R.id.newsize_tv).setTextColor(
                                Color.parseColor(
                                    "#333333"
                                )
                            )
                        } else if (homeline == 0) {
                            findViewById<TextView>(R.id.newsize_tv).setTextColor(
                                Color.parseColor(
                                    "#333333"
                                )
                            )
                        } else {
                            findViewById<TextView>(R.id.newsize_tv).setTextColor(
                                Color.parseColor(
                                    "#FA8614"
                                )
                            )
                        }
                    } else {
                        findViewById<TextView>(R.id.newsize_tv).setTextColor(
                            Color.parseColor(
                                "#FA8614"
                            )
                        )
                    }
                }
            })
            // As in the type popup, reset touches only pending values and highlights; the
            // sale-status part is reset only in management mode, where its grid is shown.
            contreset?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    homesizecode = 0
                    homecontcode = 0

                    if (ismanage) {
                        homelinecode = 0
                        lineadapter?.selectedItemPosition(0)
                        lineadapter?.notifyDataSetChanged()
                    }

                    sizeadapter?.selectedItemPosition(0)
                    sizeadapter?.notifyDataSetChanged()
                    contadapter?.selectedItemPosition(0)
                    contadapter?.notifyDataSetChanged()
                }
            })
            // Confirm commits size, type and status, derives the numeric area bounds and the usage
            // text, then closes the popup and reloads.
            contsuccess?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    homesize = homesizecode
                    homecont = homecontcode
                    homeline = homelinecode

                    // Maps the size row to the bounds sent with requests: row 3 (70-90) gives
                    // minsize 70 and maxsize 90. Rows 0 and 7 use 999 as the open upper end.
                    when (homesize) {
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
                    // Rows 1 to 3 become the same text as the matching contlist entry; row 0 sets
                    // usage to the empty string.
                    when (homecont) {
                        0 -> {
                            usage = ""
                        }
                        1 -> {
                            usage = "住宅"
                        }
                        2 -> {
                            usage = "商铺"
                        }
                        3 -> {
                            usage = "写字楼"
                        }
                    }

                    sizewindow?.dismiss()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            })
        } else if (v == findViewById<RelativeLayout>(R.id.query_layout)) {
            // relauch starts SearchActivity and handles its result in the launcher below; the zero
            // transition makes the switch instant.
            val intent = Intent(this, SearchActivity::class.java)
            relauch.launch(intent)
            overridePendingTransition(0, 0)
        } else if (v == findViewById<ImageView>(R.id.query_clear)) {
            // Clearing the search resets the bar to its placeholder look and refetches without a
            // keyword.
            findViewById<TextView>(R.id.query_address).setTextColor(Color.parseColor("#BBBBBB"))
            findViewById<TextView>(R.id.query_address).text = "请输入要搜索的小区名"
            findViewById<ImageView>(R.id.query_clear).visibility = View.GONE
            keywords = ""
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        } else if (v == findViewById<TextView>(R.id.tv_righttitle)) {
            // Opens the add-home screen; recomrelauch reloads the list when that screen reports
            // RESULT_OK.
            val intent = Intent(this@OldHomeActivity, OldHomeAddFdMessActivity::class.java)
            recomrelauch.launch(intent)
        }
    }

    /**
     * Launchers are created as property initializers, so registration happens while the activity
     * is constructed, before it starts, as the Activity Result API requires.
     */
    val relauch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                val name = data?.getStringExtra("searchtext")
                // An empty or missing searchtext leaves the current keywords and list untouched.
                if (!TextUtils.isEmpty(name)) {
                    findViewById<ImageView>(R.id.query_clear).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.query_address).setTextColor(Color.parseColor("#333333"))
                    findViewById<TextView>(R.id.query_address).text = name
                    keywords = name.toString()

                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }
        }

    val recomrelauch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code leaves the list as it is.
            if (it.resultCode == RESULT_OK) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }

    /**
     * Shows the overlay, syncs the price popup with the committed price filter and attaches every
     * listener inside it again. On the first call it only creates the adapter over pricedata. On
     * later calls it restores the committed tab, preset or typed bounds and sort icons, dropping
     * anything left pending from an unconfirmed session.
     */
    fun showpricedata() {
        findViewById<View>(R.id.maincont_view).visibility = View.VISIBLE

        // drawableLeft marks the chosen sort option and drawableLefts the other two, both here and
        // in the sort listeners below.
        val drawableLeft =
            resources.getDrawable(R.drawable.check_sexpre)
        val drawableLefts =
            resources.getDrawable(R.drawable.check_sexnor)
        if (priceAdapter == null) {
            priceAdapter = HomePriceAdapter(this, pricedata)
            pricerv?.layoutManager = GridLayoutManager(this, 4)
            pricerv?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
            pricerv?.adapter = priceAdapter
        } else {
            // Pending values are reset from the committed ones, so the popup opens showing what is
            // actually applied.
            isoldpriceall = ispriceall
            priceitem = priceitemcode
            if (ispriceall) {
                priceLefttv?.setTextColor(Color.parseColor("#FA8614"))
                priceRighttv?.setTextColor(Color.parseColor("#999999"))
                pricedata.clear()
                for (item in allpricelist.indices) {
                    pricedata.add(HomeCodeBean(allpricelist.get(item)))
                }
                // A committed preset is checked again and the boxes are emptied; without one, the
                // typed total bounds are put back as stored.
                if (priceitemcode != 100) {
                    pricedata.get(priceitemcode).ischeck = true
                    priceLeftEdit?.setHint("最低总价")
                    priceRightEdit?.setHint("最高总价")
                    priceLeftEdit?.setText("")
                    priceRightEdit?.setText("")
                } else {
                    priceLeftEdit?.setText(minallmoney)
                    priceRightEdit?.setText(maxallmoney)
                }
            } else {
                priceRighttv?.setTextColor(Color.parseColor("#FA8614"))
                priceLefttv?.setTextColor(Color.parseColor("#999999"))
                pricedata.clear()
                for (item in pricelist.indices) {
                    pricedata.add(HomeCodeBean(pricelist.get(item)))
                }

                if (priceitemcode != 100) {
                    pricedata.get(priceitemcode).ischeck = true
                    priceLeftEdit?.setHint("最低单价")
                    priceRightEdit?.setHint("最高单价")
                    priceLeftEdit?.setText("")
                    priceRightEdit?.setText("")
                } else {
                    // Unit bounds are stored scaled by 10000, so they are divided back for
                    // display: a stored '5000.0' shows as 0.5.
                    if (!TextUtils.isEmpty(minmoney)) {
                        priceLeftEdit?.setText("" + minmoney.toFloat() / 10000)
                    } else {
                        priceLeftEdit?.setText("")
                    }
                    if (!TextUtils.isEmpty(maxmoney)) {
                        priceRightEdit?.setText("" + maxmoney.toFloat() / 10000)
                    } else {
                        priceRightEdit?.setText("")
                    }
                }
            }
            priceAdapter?.notifyDataSetChanged()
            // Sort icons follow the committed ordercode; any value other than 0 or 1 is shown as
            // the third option.
            if (ordercode == 0) {
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            } else if (ordercode == 1) {
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            } else {
                checkThree?.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                checkTwo?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
                checkOne?.setCompoundDrawablesWithIntrinsicBounds(drawableLefts, null, null, null)
            }
        }
        // Tapping a checked preset unchecks it and sets the sentinel 100; tapping another makes it
        // the only checked row. Either way the typed bounds are cleared, so presets and typed
        // ranges never both count.
        priceAdapter?.setItemClick(object : HomePriceAdapter.getItemClick {
            override fun itemserch(pos: Int) {
                if (pricedata[pos].ischeck) {
                    pricedata[pos].ischeck = false
                    priceitem = 100
                } else {
                    for (item in pricedata.indices) {
                        pricedata[item].ischeck = false
                    }
                    pricedata[pos].ischeck = true
                    priceitem = pos
                }
                priceAdapter?.notifyDataSetChanged()
                priceLeftEdit?.setText("")
                priceRightEdit?.setText("")
                // Dropping focus means the next touch on a box counts as gaining focus, so the
                // focus listeners below can uncheck the preset.
                priceLeftEdit?.clearFocus()
                priceRightEdit?.clearFocus()
            }
        })
        // Switching tabs swaps the preset list between total and unit labels and clears the
        // pending preset and typed text; only isoldpriceall changes, and ispriceall waits for
        // confirm.
        priceLefttv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                priceLefttv?.setTextColor(Color.parseColor("#FA8614"))
                priceRighttv?.setTextColor(Color.parseColor("#999999"))
                pricedata.clear()
                for (item in allpricelist.indices) {
                    pricedata.add(HomeCodeBean(allpricelist.get(item)))
                }
                priceAdapter?.notifyDataSetChanged()
                priceLeftEdit?.setText("")
                priceRightEdit?.setText("")
                priceLeftEdit?.setHint("最低总价")
                priceRightEdit?.setHint("最高总价")
                priceitem = 100
                isoldpriceall = true
            }
        })
        priceRighttv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                priceRighttv?.setTextColor(Color.parseColor("#FA8614"))
                priceLefttv?.setTextColor(Color.parseColor("#999999"))
                pricedata.clear()
                for (item in pricelist.indices) {
                    pricedata.add(HomeCodeBean(pricelist.get(item)))
                }
                priceAdapter?.notifyDataSetChanged()
                priceLeftEdit?.setText("")
                priceRightEdit?.setText("")
                priceLeftEdit?.setHint("最低单价")
                priceRightEdit?.setHint("最高单价")
                priceitem = 100
                isoldpriceall = false
            }
        })
        // Focusing a box unchecks every preset and sets the pending preset to the sentinel, so a
        // typed range replaces any preset.
        priceLeftEdit?.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    for (item in pricedata.indices) {
                        pricedata[item].ischeck = false
                    }
                    priceAdapter?.notifyDataSetChanged()
                    priceitem = 100
                }
            }
        })
        priceRightEdit?.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    for (item in pricedata.indices) {
                        pricedata[item].ischeck = false
                    }
                    priceAdapter?.notifyDataSetChanged()
                    priceitem = 100
                }
            }
        })

        // These only change the pending order; ordercode is copied from it when success_tv is
        // pressed.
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

        // Reset clears the pending preset, the boxes and the sort choice, but neither closes the
        // popup nor reloads; the committed filter changes only on confirm.
        homepriceReset?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (priceitem != 100) {
                    pricedata[priceitem].ischeck = false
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

        // The sort choice is committed first, before any validation, and then one of three paths
        // runs: a preset row, a typed range, or nothing selected.
        successtv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ordercode = order
                // Preset path: the row index and tab are committed, the matching pair of bounds is
                // set and the other pair is cleared. Example: unit tab row 2 gives minmoney '8000'
                // and maxmoney '10000', with both total bounds empty.
                if (priceitem != 100) {
                    priceitemcode = priceitem
                    ispriceall = isoldpriceall

                    when (priceitemcode) {
                        0 -> {
                            if (ispriceall) {
                                minallmoney = "0"
                                maxallmoney = "40"
                                minmoney = ""
                                maxmoney = ""
                            } else {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "0"
                                maxmoney = "5000"
                            }
                        }
                        1 -> {
                            if (ispriceall) {
                                minallmoney = "40"
                                maxallmoney = "60"
                                minmoney = ""
                                maxmoney = ""
                            } else {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "5000"
                                maxmoney = "8000"
                            }
                        }
                        2 -> {
                            if (ispriceall) {
                                minallmoney = "60"
                                maxallmoney = "80"
                                minmoney = ""
                                maxmoney = ""
                            } else {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "8000"
                                maxmoney = "10000"
                            }
                        }
                        3 -> {
                            if (ispriceall) {
                                minallmoney = "80"
                                maxallmoney = "100"
                                minmoney = ""
                                maxmoney = ""
                            } else {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "10000"
                                maxmoney = "12000"
                            }
                        }
                        4 -> {
                            if (ispriceall) {
                                minallmoney = "100"
                                maxallmoney = "150"
                                minmoney = ""
                                maxmoney = ""
                            } else {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "12000"
                                maxmoney = "15000"
                            }
                        }
                        5 -> {
                            if (ispriceall) {
                                minallmoney = "150"
                                maxallmoney = "200"
                                minmoney = ""
                                maxmoney = ""
                            } else {
                                minallmoney = ""
                                maxallmoney = ""
                                minmoney = "15000"
                                maxmoney = "20000"
                            }
                        }
                        // The last preset's label has no upper limit, so a large fixed value fills
                        // the max bound.
                        6 -> {
                            if (ispriceall) {
                                minallmoney = "200"
                                maxallmoney = "9999"
                                minmoney = ""
                                maxmoney = ""
                            } else {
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
                    // Typed path, entered only when at least one box has text. Each non-empty box
                    // must pass Utils.isConformRules; a failure shows a toast and returns with the
                    // popup still open.
                    if (priceitem == 100 && (!TextUtils.isEmpty(priceLeftEdit?.text.toString()) || !TextUtils.isEmpty(
                            priceRightEdit?.text.toString()
                        ))
                    ) {
                        priceitemcode = 100
                        ispriceall = isoldpriceall

                        if (!TextUtils.isEmpty(priceLeftEdit?.text.toString()) && !Utils.isConformRules(
                                priceLeftEdit?.text.toString()
                            )
                        ) {
                            showToast("请检查最低金额是否正确")
                            return
                        }
                        if (!TextUtils.isEmpty(priceRightEdit?.text.toString()) && !Utils.isConformRules(
                                priceRightEdit?.text.toString()
                            )
                        ) {
                            showToast("请检查最高金额是否正确")
                            return
                        }
                        // Only a minimum typed: the max is filled with a large fixed value. In
                        // unit mode the number is scaled, so typing 0.5 stores minmoney '5000.0'.
                        if (!TextUtils.isEmpty(priceLeftEdit?.text.toString()) && TextUtils.isEmpty(
                                priceRightEdit?.text.toString()
                            )
                        ) {
                            if (ispriceall) {
                                minallmoney = "" + priceLeftEdit?.text.toString()
                                maxallmoney = "9999"
                            } else {
                                minmoney = "" + priceLeftEdit?.text.toString().toFloat() * 10000
                                maxmoney = "999999"
                            }
                            priceitemcode = 100
                            pricewindow?.dismiss()
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            return
                        }
                        // Only a maximum typed: the min becomes '0', and unit values are scaled by
                        // 10000 as above.
                        if (TextUtils.isEmpty(priceLeftEdit?.text.toString()) && !TextUtils.isEmpty(
                                priceRightEdit?.text.toString()
                            )
                        ) {
                            if (ispriceall) {
                                minallmoney = "0"
                                maxallmoney = "" + priceRightEdit?.text.toString()
                            } else {
                                minmoney = "0"
                                maxmoney = "" + priceRightEdit?.text.toString().toFloat() * 10000
                            }
                            priceitemcode = 100
                            pricewindow?.dismiss()
                            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            return
                        }
                        // Both typed: BigDecimal compares the exact text values, and compareTo
                        // returning 1 means min is greater, so 80 and 60 are rejected while equal
                        // values pass.
                        val min = BigDecimal(priceLeftEdit?.text.toString())
                        val max = BigDecimal(priceRightEdit?.text.toString())
                        val maxtest = min.compareTo(max)
                        if (maxtest == 1) {
                            showToast("最低金额不可大于最高金额")
                            return
                        }
                        if (ispriceall) {
                            minallmoney = "" + priceLeftEdit?.text.toString()
                            maxallmoney = "" + priceRightEdit?.text.toString()
                        } else {
                            minmoney = "" + priceLeftEdit?.text.toString().toFloat() * 10000
                            maxmoney = "" + priceRightEdit?.text.toString().toFloat() * 10000
                        }
                        priceitemcode = 100
                        pricewindow?.dismiss()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                        return
                    }
                    // Nothing chosen and both boxes empty: all four bounds are cleared and the
                    // list reloads.
                    priceitemcode = 100
                    minallmoney = ""
                    maxallmoney = ""
                    minmoney = ""
                    maxmoney = ""
                    pricewindow?.dismiss()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }
            }
        })
        // The tab highlight reflects the committed price state: a preset, any stored bound, or a
        // non-zero sort choice.
        pricewindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                findViewById<View>(R.id.maincont_view).visibility = View.GONE
                if (priceitemcode != 100 || !TextUtils.isEmpty(minmoney) || !TextUtils.isEmpty(
                        maxmoney
                    ) || !TextUtils.isEmpty(minallmoney) || !TextUtils.isEmpty(
                        maxallmoney
                    ) || ordercode != 0
                ) {
                    findViewById<TextView>(R.id.newprice_tv).setTextColor(
                        Color.parseColor(
                            "#FA8614"
                        )
                    )
                } else {
                    findViewById<TextView>(R.id.newprice_tv).setTextColor(
                        Color.parseColor(
                            "#333333"
                        )
                    )
                }
            }
        })
    }

    /**
     * Requests the default list for the current page through RequestUtils.oldhomelist, passing the
     * current city id and the filter fields in a fixed order, with OldHomeListObserver receiving
     * the response; the ischeck and isupdata modes also use this request.
     */
    fun gethomedata() {
        RequestUtils.oldhomelist(
            this@OldHomeActivity,
            OldHomeListObserver(this),
            MyApplition.citydata.cityid,
            usage,
            region,
            keywords,
            minmoney,
            maxmoney,
            minallmoney,
            maxallmoney,
            hometypecode,
            minsize,
            maxsize,
            ordercode,
            homechao,
            page,
            limit
        )
    }

    // 按“区域-小区”合并相邻的同小区房源
    fun serchdata(mydata: List<OldHomeBean>) {
        // Each row is compared only with the last group in alldata, so neighbours with the same
        // key merge, also across pages since alldata is not cleared. Keys A, A, B, A give three
        // groups of 2, 1 and 1 rows.
        for (idd in mydata.indices) {
            // This branch is reached only at index 0 when alldata starts empty, so seeding from
            // mydata[0] does not add that row twice.
            if (alldata.size == 0) {
                alldata.add(
                    OldMerchBean(
                        mydata[0].region_name + "-" + mydata[0].re_name, mydata[0].address, mutableListOf<OldHomeBean>(mydata[0])
                    )
                )
            } else {
                // The key is region_name, a hyphen, then re_name; a group's address comes from its
                // first row only.
                if ((mydata[idd].region_name + "-" + mydata[idd].re_name).equals(alldata[alldata.size - 1].housingname)) {
                    alldata[alldata.size - 1].housebig.add(mydata[idd])
                } else {
                    alldata.add(
                        OldMerchBean(
                            mydata[idd].region_name + "-" + mydata[idd].re_name,
                            mydata[idd].address,
                            mutableListOf<OldHomeBean>(mydata[idd])
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens a date picker limited to startDate..endDate. On selection it returns the home id, the
     * formatted date and a morning/afternoon flag as the activity result, then closes this screen.
     */
    fun showtime(homeid: String) {
        // setType shows year, month, day and hour wheels and hides minutes and seconds; setDate
        // and setRangDate use the Calendars set in initData.
        TimePickerBuilder(this@OldHomeActivity, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) { //选中事件回调
                // With the Simplified Chinese locale, the 'a' pattern ends the string in a
                // two-character AM/PM marker, which the next line reads; the hour itself is not
                // kept in the string.
                val ft: String = SimpleDateFormat(
                    "yyyy-MM-dd a",
                    Locale.SIMPLIFIED_CHINESE
                ).format(date)
                // specific is 0 when the marker is 上午 (morning) and 1 otherwise; choosing hour 15
                // gives the afternoon marker and so 1.
                val specific = if (ft.substring(ft.length - 2, ft.length) != "上午") {
                    1
                } else {
                    0
                }

                // The caller receives homeid, hometime and specific together with RESULT_OK.
                var intent = Intent()
                intent.putExtra("homeid", homeid)
                intent.putExtra("hometime", ft)
                intent.putExtra("specific", specific)
                setResult(RESULT_OK, intent)
                finish()
            }
        }) //年月日时分秒 的显示与否
            .setType(booleanArrayOf(true, true, true, true, false, false))
            .setCancelText("取消") //取消按钮文字
            .setSubmitText("确定") //确认按钮文字
            .setTitleText("选择约看时间") //标题文字
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false) //是否循环滚动
            .setContentTextSize(15) //滚轮文字大小
            .setSubCalSize(15) //确定和取消文字大小
            .setTitleSize(15) //标题文字大小
            .setDate(selectedDate) //初始选中时间
            .setLineSpacingMultiplier(2.3f) //设置间距倍数
            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
            .setRangDate(startDate, endDate) //起始终止年月日设定
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
            .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614")) //设置选中项文字颜色
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setLabel("年", "月", "日", "时", "分", "秒") //设置选中项的label文字
            .isDialog(false) //是否显示为对话框样式
            .build()
            .show()
    }

    /**
     * Pull-to-refresh and autoRefresh both end up here: page goes back to 1, load-more is enabled
     * again, and the fetch for the current mode starts.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        isrefrsh = true
        isnull = true
        page = 1
        // setLoadmoreFinished(false) clears an earlier no-more-data state, so scrolling can load
        // again after a filter change.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(false)
        if (ismanage) {
            gethomemanage()
        } else if (isonelineold) {
            getonline()
        } else {
            gethomedata()
        }
    }

    /**
     * Load-more uses the same mode dispatch as onRefresh but leaves page as it is.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        if (ismanage) {
            gethomemanage()
        } else if (isonelineold) {
            getonline()
        } else {
            gethomedata()
        }
    }

    /**
     * The online mode's request: it takes the same parameters as gethomedata and sends them
     * through RequestUtils.onelinehomelist, with OldHomeOnlineObserver receiving the response.
     */
    fun getonline() {
        RequestUtils.onelinehomelist(
            this@OldHomeActivity,
            OldHomeOnlineObserver(this),
            MyApplition.citydata.cityid,
            usage,
            region,
            keywords,
            minmoney,
            maxmoney,
            minallmoney,
            maxallmoney,
            hometypecode,
            minsize,
            maxsize,
            ordercode,
            homechao,
            page,
            limit
        )
    }

    /**
     * The management mode's request, and the only one that also sends the committed sale status
     * homeline, placed just before page and limit.
     */
    fun gethomemanage() {
        RequestUtils.oldhomelistman(
            this@OldHomeActivity,
            OldHomeManageObserver(this),
            MyApplition.citydata.cityid,
            usage,
            region,
            keywords,
            minmoney,
            maxmoney,
            minallmoney,
            maxallmoney,
            hometypecode,
            minsize,
            maxsize,
            ordercode,
            homechao,
            homeline,
            page,
            limit
        )
    }

}
