/*
 * Lets a user fill in a broadband installation request, pick the residential compound through an
 * AMap POI keyword search, and submit it. The compound field drives the search: when it gains
 * focus the result panel is shown and its current text is searched, and each text change starts a
 * new asynchronous search. The onPoiSearched callback refills listall and the list. Tapping a
 * result fills the compound name and address fields, stores the chosen title in plotname and
 * stores its coordinates in position. On submit the fields are checked in order, and position is
 * dropped if the typed compound no longer matches plotname before the request goes out through
 * RequestUtils.broadpush.
 */
package com.example.jiajiale.activity

import android.content.Intent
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

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.PoltGdAdapter
import com.example.jiajiale.base.BaseSerchActivity
import com.example.jiajiale.bean.CityDataBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils

/**
 * 宽带装机类
 *
 */
class BroadPushActivity : BaseSerchActivity(), View.OnClickListener, PoiSearchV2.OnPoiSearchListener {
    /**
     * Backing list shared with PoltGdAdapter; it is cleared and refilled in place on each result,
     * so the adapter built once keeps reading the same list object.
     */
    var listall = mutableListOf<PoiItemV2>()
    /**
     * Both query and poiSearch are rebuilt on every getplot call.
     */
    private var query: PoiSearchV2.Query? = null
    private var poiSearch: PoiSearchV2? = null
    var adapter: PoltGdAdapter? = null
    /**
     * Holds "latitude,longitude" of the picked POI, for example "39.9,116.4"; it is empty when
     * nothing was picked, after a successful submit, or when the typed compound name differs from
     * plotname at submit time.
     */
    var position = ""
    /**
     * Title of the last picked POI, compared against the compound field at submit.
     */
    var plotname = ""


    override fun initLayout(): Int {
        return R.layout.activity_broad_push
    }

    // 按 id 查找控件
    private fun <T : View> find(id: Int): T = findViewById(id)


    /**
     * This activity listens for four views; onClick tells them apart by comparing the clicked view
     * with fresh lookups of the same ids.
     */
    override fun initView() {

        find<LinearLayout>(R.id.back).setOnClickListener(this)
        find<TextView>(R.id.tv_righttitle).setOnClickListener(this)
        find<TextView>(R.id.broad_push).setOnClickListener(this)
        find<TextView>(R.id.plot_close).setOnClickListener(this)

        var tv_title = find<TextView>(R.id.tv_title)//标题
        tv_title.text = "宽带报装"

        var tv_righttitle = find<TextView>(R.id.tv_righttitle)//我的订单
        tv_righttitle.text = "我的订单"

    }

    override fun initData() {

        // Searching as soon as the field gains focus gives results for text already in it, without
        // waiting for a keystroke.
        find<EditText>(R.id.broad_plot).onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    var enterserch = find<RelativeLayout>(R.id.enter_serchlayout)
                    enterserch.visibility = View.VISIBLE
                    this@BroadPushActivity.getplot(find<EditText>(R.id.broad_plot).text.toString())
                } else {
                    var enterserch = find<RelativeLayout>(R.id.enter_serchlayout)
                    enterserch.visibility = View.GONE

                }
            }


        }

        find<EditText>(R.id.broad_plot).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every change, including deleting down to empty text, starts a separate search.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@BroadPushActivity.getplot(s.toString())
            }

        })
    }


    /**
     * Uses name as the keyword and the city name from MyApplition.citydata, asking for the first
     * page of at most 10 items. Results arrive later in onPoiSearched, because this activity is
     * registered as the listener.
     */
    fun getplot(name: String) {
        var item: CityDataBean = MyApplition.citydata
        var citycode = item.cityname
        /**
         * 城市
         */
        val cityName = citycode

        /**
         * poi搜索
         */
        query = PoiSearchV2.Query(name, "120000|120100|120200|120201|120202|120203|120300|120301|120302|120303|120304", cityName)

        if (query != null) {
            query!!.pageSize = 10// 设置每页最多返回多少条poiitem
        }
        if (query != null) {
            query!!.setPageNum(1)//设置查询页码
        }
        try {
            poiSearch = PoiSearchV2(this, query)
        } catch (e: AMapException) {
            e.printStackTrace()
        }
        if (poiSearch != null) {
            poiSearch!!.setOnPoiSearchListener(this)
        }
        if (poiSearch != null) {
            poiSearch!!.searchPOIAsyn()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            find<LinearLayout>(R.id.back) -> {
                finish()
            }
            find<TextView>(R.id.broad_push) -> {
                // 提交

                if (TextUtils.isEmpty(find<EditText>(R.id.broad_name).text.toString()) || TextUtils.isEmpty(find<EditText>(R.id.broad_phone).text.toString())) {
                    showToast( "请输入用户信息")
                    return
                }
                if (!Utils.isPhoneNumber(find<EditText>(R.id.broad_phone).text.toString())) {
                    showToast( "请检查手机号码")
                    return
                }
                if (TextUtils.isEmpty(find<EditText>(R.id.broad_plot).text.toString())) {
                    showToast( "请选择安装小区")
                    return
                }
                if (TextUtils.isEmpty(find<EditText>(R.id.broad_plotaddress).text.toString())) {
                    showToast( "请输入小区地址")
                    return
                }
                if (TextUtils.isEmpty(find<EditText>(R.id.broad_address).text.toString())) {
                    showToast( "请输入门牌号")
                    return
                }

                // Guards against sending stale coordinates: after picking "A" and then editing the
                // field to "A1", the names differ and position becomes empty.
                if (!this.plotname.equals(find<EditText>(R.id.broad_plot).text.toString())) {
                    this.position=""
                }

                // Arguments after the observer are name, phone, compound, compound address,
                // remark, position and door number. The remark and position may be empty.
                RequestUtils.broadpush(this, object : MyObserver<Any>(this) {
                    // Success clears all six input fields and the stored selection, then opens
                    // UserBroadActivity on top of this screen.
                    override fun onSuccess(result: Any?) {
                        showToast("提交成功")
                        find<EditText>(R.id.broad_name).text.clear()
                        find<EditText>(R.id.broad_phone).text.clear()
                        find<EditText>(R.id.broad_address).text.clear()
                        find<EditText>(R.id.broad_remark).text.clear()
                        find<EditText>(R.id.broad_plot).text.clear()
                        find<EditText>(R.id.broad_plotaddress).text.clear()
                        this@BroadPushActivity.position=""
                        this@BroadPushActivity.plotname=""
                        var intentj = Intent(this@BroadPushActivity, UserBroadActivity::class.java)
                        this@BroadPushActivity.startActivity(intentj)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String) {
                        showToast(errorMsg)
                    }

                }, find<EditText>(R.id.broad_name).text.toString(), find<EditText>(R.id.broad_phone).text.toString(),
                        find<EditText>(R.id.broad_plot).text.toString(), find<EditText>(R.id.broad_plotaddress).text.toString(),
                        find<EditText>(R.id.broad_remark).text.toString(),position, find<EditText>(R.id.broad_address).text.toString())
            }
            find<TextView>(R.id.tv_righttitle) -> {
                var intent = Intent(this, UserBroadActivity::class.java)
                startActivity(intent)

            }
            find<TextView>(R.id.plot_close) -> {
                // Closing hides the keyboard and clears focus, which also runs the focus
                // listener's hide branch; the panel is then hidden explicitly as well.
                this.hideSoftInput()
                find<EditText>(R.id.broad_plot).clearFocus()
                var enterserch = find<RelativeLayout>(R.id.enter_serchlayout)
                enterserch.visibility = View.GONE
            }

        }
    }

    /**
     * Only a non-null result with at least one POI counts as found; rCode is not looked at. Any
     * other case shows the plot_null image and hides the list.
     */
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {

        if (result!=null&&result.pois.size>0){
            find<ImageView>(R.id.plot_null).visibility=View.GONE
            find<RecyclerView>(R.id.address_rv).visibility=View.VISIBLE

            listall.clear()
            listall.addAll(result!!.pois)

            // The adapter and layout manager are set up on the first non-empty result only. Later
            // results reuse them and just notify the adapter that the shared list changed.
            if (adapter == null) {
                adapter = PoltGdAdapter(this, listall)
                find<RecyclerView>(R.id.address_rv)?.layoutManager = LinearLayoutManager(this)
                find<RecyclerView>(R.id.address_rv)?.adapter = adapter
            } else {
                adapter?.notifyDataSetChanged()
            }

            // The item click handler is set again on every result. pos indexes listall, which
            // holds the latest results. The address is province, city, district and snippet joined
            // with no separators.
            adapter?.SetItemClick(object : PoltGdAdapter.GetItemClick {
                override fun itemclick(pos: Int) {
                    this@BroadPushActivity.hideSoftInput()
                    find<EditText>(R.id.broad_plot).clearFocus()
                    find<EditText>(R.id.broad_plot).setText(listall[pos].title)
                    var txadd = listall[pos].provinceName + listall[pos].cityName + listall[pos].adName + listall[pos].snippet

                    find<EditText>(R.id.broad_plotaddress).setText(txadd)
                    this@BroadPushActivity.plotname=listall[pos].title
                    this@BroadPushActivity.position=listall[pos].latLonPoint.latitude.toString()+","+listall[pos].latLonPoint.longitude.toString()
                }

            })
        }else{
            find<ImageView>(R.id.plot_null).visibility=View.VISIBLE
            find<RecyclerView>(R.id.address_rv).visibility=View.GONE

        }



    }

    /**
     * Single-POI lookups are not used, so this callback does nothing.
     */
    override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {
    }
}
