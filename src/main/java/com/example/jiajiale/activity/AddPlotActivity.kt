/*
 * Lets the user enter a residential compound by typing its name, which runs an AMap POI keyword
 * search in the current workbench city and lists the hits. Tapping a hit fills the name and
 * address fields, stores its coordinates and area code, and centres the map on a draggable marker
 * whose drag end overwrites the coordinates. Submitting checks the fields and sends one of three
 * requests chosen by the isjj and isold intent flags. With isold, the user must also pick a store
 * and a region in wheel pickers, whose choices set puid and quyuid.
 */
package com.example.jiajiale.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PoltGdAdapter
import com.example.jiajiale.base.BaseSerchActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver

/*录入小区*/
class AddPlotActivity : BaseSerchActivity(), View.OnClickListener, PoiSearchV2.OnPoiSearchListener,
    AMap.OnMarkerDragListener {

    /**
     * A new search object is built on every getplot call, with this activity as its listener.
     */
    private var poiSearch: PoiSearchV2? = null/*搜索*/
    private var query: PoiSearchV2.Query? = null
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same list object and only needs notifyDataSetChanged.
     */
    var listall: MutableList<PoiItemV2> = ArrayList()
    var aMap: AMap? = null
    var markerOption: MarkerOptions? = null
    var adapter: PoltGdAdapter? = null
    /**
     * Holds "longitude,latitude", written by a list tap or a marker drag and sent on submit; e.g.
     * longitude 117.2 and latitude 39.1 give "117.2,39.1".
     */
    var position: String = ""//经纬度
    /**
     * Set only from a tapped result's adCode; while empty, submit is refused even if the name and
     * address are typed by hand.
     */
    var plotcode: String = ""//小区code
    /**
     * When true, submit uses addpoltpt; it is checked before isold, so if both are true addpoltpt
     * is sent after the stricter isold checks.
     */
    var isjj: Boolean = false
    /**
     * When true, the store and region rows are shown and both picker ids become required on
     * submit.
     */
    var isold: Boolean = false
    /**
     * Region beans in the same order as citylistname, so a picker index maps straight to a bean
     * id.
     */
    var citylist: List<CityListBean> = ArrayList()
    /**
     * Store names in the same order as pulist; while empty it also marks the store list as not yet
     * loaded.
     */
    var storelist: MutableList<String> = ArrayList()
    var citylistname: MutableList<String> = ArrayList()
    var pulist: MutableList<PoltNameBean> = ArrayList()

    /**
     * Id of the chosen store, set in the picker callback; quyuid below holds the chosen region the
     * same way.
     */
    var puid: String = ""
    var quyuid: String = ""
    override fun initLayout(): Int {
        return R.layout.activity_add_plot
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view has to receive onCreate with the saved state before its map is used in
        // initData.
        findViewById<TextureMapView>(R.id.address_map).onCreate(savedInstanceState)
    }

    override fun initView() {

        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.plot_close).setOnClickListener(this)
        findViewById<TextView>(R.id.plot_success).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.enter_storelayout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.enter_typelayout).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "小区录入"
        //搜索框焦点改变
        findViewById<EditText>(R.id.plot_name).onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        //开始搜索
                        findViewById<RelativeLayout>(R.id.enter_serchlayout).setVisibility(View.VISIBLE)
                        // Regaining focus re-runs the search on the current text, so the result
                        // list reappears with fresh hits.
                        getplot(findViewById<EditText>(R.id.plot_name).getText().toString())

                    } else {
                        // plot_close and a result tap clear focus, which lands here and hides the
                        // result list.
                        findViewById<RelativeLayout>(R.id.enter_serchlayout).setVisibility(View.GONE)
                        //关闭搜索

                    }
                }

        /*EditText的监听事件*/
        findViewById<EditText>(R.id.plot_name).addTextChangedListener(

            object : TextWatcher {
                //在内容改变前
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                //在内容改变
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every text change starts a new async search; whichever result arrives
                    // replaces the list contents.
                    getplot(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {


                }
            })


    }

    override fun initData() {
        // Both flags default to false, which selects the plain addpolt request.
        isjj = intent.getBooleanExtra("isjj", false)
        isold = intent.getBooleanExtra("isold", false)
        aMap = findViewById<TextureMapView>(R.id.address_map).map
        // uiSettings stays null when the map is missing, and the settings below are then skipped.
        val uiSettings = if (aMap != null) {
            aMap!!.uiSettings
        } else {
            null
        }
        uiSettings?.isZoomControlsEnabled = true // 设置默认缩放按钮是否显示。true为显示；false为不显示。
        uiSettings?.isScrollGesturesEnabled = true// 设置地图是否可以手势滑动。
        uiSettings?.isRotateGesturesEnabled = false // 设置地图是否可以手势旋转。
        uiSettings?.isTiltGesturesEnabled = false // 设置地图是否可以手势倾斜。

        // Only old-mode entry builds the region names, copied by index from the application-wide
        // city list.
        if (isold) {

            findViewById<RelativeLayout>(R.id.enter_storelayout).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.enter_typelayout).visibility = View.VISIBLE
            //区域列表
            citylist = MyApplition.citylist
            if (citylist.size > 0) {
                for (index in 0 until citylist.size) {
                    citylistname.add(citylist.get(index).name)
                }
            }
        }
    }

    //移动地图并放置可拖动的标记
    private fun setmap(latitude: Double, longitude: Double, title: String) {
        // CameraPosition takes target, zoom 16, tilt 0 and bearing 0, so the map looks straight
        // down at the picked point.
        val update =
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    LatLng(
                        latitude,
                        longitude
                    ), 16f, 0f, 0f
                )
            )
        aMap?.moveCamera(update)


        // Clearing first leaves only the newest marker on the map.
        aMap?.clear(true)
        markerOption = MarkerOptions()
        markerOption?.position(LatLng(latitude, longitude))
        // Dragging is what lets onMarkerDragEnd change the stored coordinates.
        markerOption?.draggable(true) // 设置Marker可拖动
        markerOption?.icon(
            BitmapDescriptorFactory.fromView(
                getMyView(
                    title
                )
            )
        )
        aMap?.addMarker(markerOption)
        aMap?.setOnMarkerDragListener(this) // 绑定 Marker 拖拽事件
        // Returning true consumes the click, so no info window opens.
        aMap?.setOnMarkerClickListener { true }//拦截点击，不弹出信息窗


    }

    /**
     * Inflates plot_info_window, whose view becomes the marker icon in setmap.
     */
    protected fun getMyView(title: String): View? {
        val myView: View =
            layoutInflater.inflate(R.layout.plot_info_window, null)

        return myView
    }

    /*搜索小区*/
    fun getplot(search: String) {


        // The query takes the keyword, a POI type filter and the city name of the workbench entry
        // at MyApplition.itempos.
        query =
            PoiSearchV2.Query(

                search,
                "120000|120100|120200|120201|120202|120203|120300|120301|120302|120303|120304",
                MyApplition.user.workbench_list.get(MyApplition.itempos).city_name
            )// 第一个参数表示搜索字符串，第二个参数表示搜索POI类型，第三个参数表示搜索城市，也可以使用城市编码
        // Only the first page of at most 10 items is ever requested.
        query?.pageSize = 10// 设置每页最多返回多少条poiitem
        query?.pageNum = 1// 设置查询页码
        try {
            // Privacy display and consent are declared before the search object is built; a thrown
            // AMapException is only printed.
            ServiceSettings.updatePrivacyShow(this, true, true)
            ServiceSettings.updatePrivacyAgree(this, true)
            poiSearch = PoiSearchV2(this, query)
        } catch (e: com.amap.api.services.core.AMapException) {
            e.printStackTrace()
        }

        poiSearch?.setOnPoiSearchListener(this)
        // Runs off the main flow; results come back through onPoiSearched.
        poiSearch?.searchPOIAsyn()

    }

    /**
     * Each check compares the clicked view with a looked-up view, so exactly one branch matches a
     * given tap.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        }
        if (v == findViewById<TextView>(R.id.plot_close)) {
            hideSoftInput()
            findViewById<EditText>(R.id.plot_name).clearFocus()
        }
        if (v == findViewById<TextView>(R.id.plot_success)) { //录入成功

            // plotcode stands for "a result was tapped", so this check runs before any field
            // check.
            if (TextUtils.isEmpty(plotcode)) {
                showToast("请从筛选列表中选择小区")
                return
            } else {
                // New entries need only a name and an address.
                if (!isold) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.plot_name).text.toString())) {

                        showToast("录入信息不全")
                        return
                    }

                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.plot_address).text.toString())) {

                        showToast("录入信息不全")
                        return
                    }
                }
                // Old entries also need a chosen store (puid) and region (quyuid).
                if (isold) {
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.plot_name).text.toString())) {

                        showToast("录入信息不全")
                        return
                    }

                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.plot_address).text.toString())) {

                        showToast("录入信息不全")
                        return
                    }
                    if (TextUtils.isEmpty(puid)) {

                        showToast("录入信息不全")
                        return
                    }
                    if (TextUtils.isEmpty(quyuid)) {

                        showToast("录入信息不全")
                        return
                    }

                }
                if (isjj) {
                    // Sends name, area code, address and "longitude,latitude"; on success it
                    // toasts and closes, on failure it shows the server message and stays open.
                    RequestUtils.addpoltpt(
                        this, object : MyObserver<Any>(this) {
                            override fun onSuccess(t: Any?) {
                                showToast("录入成功")
                                finish()
                            }

                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                showToast(errorMsg)

                            }

                        },
                        findViewById<EditText>(R.id.plot_name).text.toString(),
                        plotcode,
                        findViewById<EditText>(R.id.plot_address).text.toString(),
                        position
                    )

                } else if (isold) {
                    // Same fields as the other requests, plus the region and store ids.
                    RequestUtils.addpoltold(
                        this, object : MyObserver<Any>(this) {
                            override fun onSuccess(t: Any?) {
                                showToast("录入成功")
                                finish()
                            }

                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                showToast(errorMsg)

                            }

                        },
                        findViewById<EditText>(R.id.plot_name).text.toString(),
                        plotcode,
                        findViewById<EditText>(R.id.plot_address).text.toString(),
                        position,
                        quyuid, puid
                    )
                } else {


                    /*录入小区*/
                    RequestUtils.addpolt(
                        this, object : MyObserver<Any>(this) {
                            override fun onSuccess(t: Any?) {
                                showToast("录入成功")
                                finish()
                            }

                            override fun onFailure(e: Throwable?, errorMsg: String?) {
                                showToast(errorMsg)

                            }

                        },
                        findViewById<EditText>(R.id.plot_name).text.toString(),
                        plotcode,
                        findViewById<EditText>(R.id.plot_address).text.toString(),
                        position
                    )
                }
            }

        }
        /*所属店铺*/
        if (v == findViewById<RelativeLayout>(R.id.enter_storelayout)) {
            // The store list is fetched only on the first tap; an empty reply leaves storelist
            // empty, so the next tap fetches again.
            if (storelist.size == 0) {
                RequestUtils.getstorelistpt(this, object : MyObserver<List<PoltNameBean>>(this) {
                    override fun onSuccess(t: List<PoltNameBean>?) {
                        t?.let {
                            if (it.size > 0) {
                                // pulist and storelist grow in the same order, keeping store index
                                // i matched to pulist[i].
                                pulist.addAll(it)
                                for (index in 0 until it.size) {

                                    storelist.add(it.get(index).name)


                                }
                                settitle(
                                    findViewById(R.id.enter_storetv),
                                    "所属店铺",
                                    storelist, ""
                                )
                            }
                        }

                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)

                    }

                })
            } else {
                // Later taps reuse the cached names without a request.
                settitle(
                    findViewById(R.id.enter_storetv),
                    "所属店铺",
                    storelist, ""
                )
            }


        }

        /*所在区域*/
        if (v == findViewById<RelativeLayout>(R.id.enter_typelayout)) {


            // Region names were built in initData from MyApplition.citylist.
            settitle(findViewById(R.id.enter_typetv), "所在区域", citylistname, "")

        }
    }

    /**
     * Shows a one-column wheel picker over option; on confirm it writes the chosen text into
     * targetView and, picked by the title string, stores the matching id.
     */
    private fun settitle(
        targetView: TextView,
        title: String,
        option: List<String>,
        lable: String
    ) {
        val pvOptions = OptionsPickerBuilder(this) { options1, option2, options3, v ->

            targetView.setTextColor(Color.parseColor("#333333"))
            // options1 is the selected index, valid for option and for the list aligned with it.
            targetView.setText(option.get(options1))
            // The title text decides which id is set; e.g. confirming index 2 in the store picker
            // sets puid to pulist[2].id.
            if (title == "所属店铺") {
                puid = pulist.get(options1).id.toString()
            }
            if (title == "所在区域") {

                // Relies on citylistname having been built from citylist in the same order.
                quyuid = citylist.get(options1).id.toString()
            }
        }.setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleText(title)//标题
            .setContentTextSize(15)//滚轮文字大小
            .setSubCalSize(15)//确定和取消文字大小
            .setTitleSize(15)//标题文字大小
            .setLineSpacingMultiplier(2f)//Item高度间距
            .setLabels(lable, null, null)//设置选择的单位
            .setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333"))
            .setTextColorCenter(Color.parseColor("#FA8614"))
            .setOutSideCancelable(true)
            .isRestoreItem(true)
            .build<Any>()


        // Only the first level is filled, so a single column is shown.
        pvOptions.setPicker(option)//一级选择器

        pvOptions.show()
    }

    override fun onDestroy() {
        // The map view is destroyed along with the activity, matching the onCreate forwarded
        // earlier.
        super.onDestroy()

        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        findViewById<TextureMapView>(R.id.address_map).onDestroy()
    }

    override fun onMarkerDragStart(mark: Marker?) { //拖拽开始

    }

    override fun onMarkerDrag(mark: Marker?) { //拖拽过程中

    }

    /**
     * Only the coordinates change on drag; name, address and plotcode keep the values from the
     * tapped result.
     */
    override fun onMarkerDragEnd(mark: Marker?) {
        // Longitude comes first, the same order as a list tap; a null marker would turn each part
        // into the text "null".
        position = mark?.position?.longitude.toString() + ',' + mark?.position?.latitude.toString()
        val s = "" + mark?.position?.longitude + "你好啊" + mark?.position?.latitude

        println(s)


    }


    /**
     * A null result or an empty POI list shows the empty image; the status code is not read.
     */
    override fun onPoiSearched(poieResult: PoiResultV2?, code: Int) {
        if (poieResult != null && poieResult.pois.size > 0) {
            findViewById<ImageView>(R.id.plot_null).setVisibility(View.GONE)
            findViewById<RecyclerView>(R.id.address_rv).setVisibility(View.VISIBLE)
            listall.clear()
            listall.addAll(poieResult.pois)
            // The first non-empty result creates the adapter and layout manager; later results
            // only refresh it.
            if (adapter == null) {
                adapter = PoltGdAdapter(this, listall)

                findViewById<RecyclerView>(R.id.address_rv)?.layoutManager = LinearLayoutManager(
                    this
                )
                findViewById<RecyclerView>(R.id.address_rv)?.adapter = adapter

            } else {
                adapter?.notifyDataSetChanged()
            }
            // 条目点击
            adapter?.SetItemClick(object : PoltGdAdapter.GetItemClick {
                override fun itemclick(pos: Int) {
                    hideSoftInput()
                    // Focus is cleared before the text is set, so the list is hidden; setting the
                    // text still fires the watcher and starts one more search.
                    findViewById<EditText>(R.id.plot_name).clearFocus()
                    findViewById<EditText>(R.id.plot_name).setText(listall.get(pos).title)//小区名字
                    findViewById<EditText>(R.id.plot_address).setText(listall.get(pos).snippet)//小区地址
                    // E.g. a point at latitude 39.1 and longitude 117.2 gives "117.2,39.1".
                    position =
                        "" + listall.get(pos).latLonPoint.longitude + "," + listall.get(pos).latLonPoint.latitude
                    // Filling plotcode is what lets submit get past its first check.
                    plotcode = listall.get(pos).adCode
                    setmap(
                        listall.get(pos).latLonPoint.latitude,
                        listall.get(pos).latLonPoint.longitude,
                        ""
                    )


                }

            })

        } else {
            //未搜索到相关数据
            findViewById<ImageView>(R.id.plot_null).setVisibility(View.VISIBLE)
            // Hides the list so stale hits from an earlier search are not shown.
            findViewById<RecyclerView>(R.id.address_rv).setVisibility(View.GONE)
        }

    }

    override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {


    }


}
