/*
 * Shows customer-count statistics for one of three scopes chosen by the "stattype" extra: a
 * five-cell summary grid and, for the group and store scopes, a ranked per-manager list. initData
 * picks the scope. The group and store scopes first fetch groups into typelist and typeidlist,
 * select index 0 as zuid and then call getdata. getdata fetches the summary, showui fills the
 * grid, and for those two scopes showui chains into getdatalist, so each summary refresh also
 * reloads the list. Time tabs, the group picker, the sort picker and the search box change the
 * shared range, zuid, sorytype and managername fields before requesting again, and isstatus picks
 * one of two parallel RequestUtils endpoints for every request.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.StatAdapter
import com.example.jiajiale.adapter.StatListAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.GroupAllBean
import com.example.jiajiale.bean.GroupBean
import com.example.jiajiale.bean.StatBean
import com.example.jiajiale.bean.StatItemBean
import com.example.jiajiale.bean.StatListBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.GridSpaceItemDecoration

class StatNumberActivity : BaseActivity(), View.OnClickListener {
    /**
     * Summary-grid adapter built over listall; it is created on the first showui result and only
     * notified after that.
     */
    var adapter: StatAdapter? = null
    /**
     * Per-manager list adapter built over alllist; it is created on the first non-empty list
     * result.
     */
    var listadapter: StatListAdapter? = null
    /**
     * Cells of the summary grid; getdata clears it and showui appends five entries, so after each
     * successful load it holds five items. It is refilled in place rather than reassigned, so the
     * list handed to StatAdapter stays the same object.
     */
    var listall: MutableList<StatItemBean> = ArrayList()
    /**
     * Time range sent with both the summary and list requests; the three time tabs set it to 1, 2
     * or 3, and the default is the first tab's value.
     */
    var range = 1//得统计方式
    /**
     * Scope level passed to the summary request, set once in initData from the title to 1, 2 or 3.
     */
    var level = 1//类型 我的客户 小组客户 全部客户
    /**
     * isleft and islayout are copied into every StatItemBean built by showui; the first, second
     * and third time tabs set them to true/true, false/true and false/false.
     */
    var isleft = true
    var islayout = true
    /**
     * Scope title from the intent; showui compares it again to decide whether the manager list is
     * loaded.
     */
    var tvtitle = "" //标题
    /**
     * Read once from the intent; true sends every request to the first endpoint of each pair,
     * false to the variants ending in pt.
     */
    var isstatus = false   //决定使用哪一组接口
    /**
     * typelist holds picker labels and typeidlist the matching ids at the same indices; every code
     * path appends to both together, so typelist[i] and typeidlist[i] describe one group. In the
     * store scope index 0 is the store-wide entry with id "-1".
     */
    var typelist: MutableList<String> = ArrayList()
    var typeidlist: MutableList<String> = ArrayList()
    /**
     * The five sort labels; getshowsort turns the picked position into sorytype.
     */
    var sortlist: MutableList<String> = ArrayList()
    /**
     * Rows of the per-manager list, replaced on every successful getdatalist response.
     */
    var alllist: MutableList<StatListBean> = ArrayList()
    /**
     * Name filter sent to the list request; "" means no search. The search box sets it and the
     * delete icon resets it.
     */
    var managername = ""
    /**
     * Selected group id sent with both requests; it stays "" in the own-customer scope, which
     * never loads groups.
     */
    var zuid = ""
    /**
     * Sort code sent to the list request; it is 0 until a sort is picked.
     */
    var sorytype = 0
    var allgroup: MutableList<GroupAllBean.ChildsBean> = ArrayList()
    override fun initLayout(): Int {
        return R.layout.activity_stat_number
    }


    /**
     * Only sets the static title and wires listeners; the back button, the three time tabs, the
     * group label, the search delete icon and the sort label all go to onClick.
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "数据统计"
        findViewById<TextView>(R.id.tv_title_smail).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.stat_timeone).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.stat_timetwo).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.stat_timethree).setOnClickListener(this)
        findViewById<TextView>(R.id.stat_groptv).setOnClickListener(this)
        findViewById<ImageView>(R.id.stat_detele).setOnClickListener(this)
        findViewById<TextView>(R.id.stat_sorttv).setOnClickListener(this)
    }

    override fun initData() {
        // If the extra is missing, toString yields the text "null", which matches none of the
        // three titles below, so level stays 1 and no request starts.
        tvtitle = intent?.getStringExtra("stattype").toString()
        isstatus = intent.getBooleanExtra("isstatus", false)
        // Own-customer scope: there is no group to choose, so getdata runs at once with zuid "".
        if (tvtitle.equals("我的客户")) {
            level = 1
            findViewById<TextView>(R.id.tv_title_smail).text = MyApplition.user.nickname
            getdata()
        } else if (tvtitle.equals("小组客户")) {
            level = 2
            findViewById<LinearLayout>(R.id.stat_botlayout).visibility = View.VISIBLE
            getgrouplist()
        } else if (tvtitle.equals("全部客户")) {
            level = 3
            findViewById<LinearLayout>(R.id.stat_botlayout).visibility = View.VISIBLE
            typelist.add("全店")
            typeidlist.add("-1")
            getallgrouplist()
        }

        // Order matters, because getshowsort maps the picked index to the sorytype code that is
        // sent; adding or reordering entries changes the codes.
        sortlist.add("按跟进中数量排序")
        sortlist.add("按约看中数量排序")
        sortlist.add("按待签约数量排序")
        sortlist.add("按已签约数量排序")
        sortlist.add("按录入数量排序")
        findViewById<EditText>(R.id.stat_edit).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled. A non-empty search returns true to consume
                // it, while an empty box shows a toast and returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val searchContent =
                        findViewById<EditText>(R.id.stat_edit).text.toString()
                    if (!TextUtils.isEmpty(searchContent)) {
                        findViewById<ImageView>(R.id.stat_detele).visibility = View.VISIBLE
                        // The box stays locked while a search is active; the delete icon in
                        // onClick unlocks it and clears managername.
                        findViewById<EditText>(R.id.stat_edit).setEnabled(false)
                        hideSoftInput()
                        findViewById<EditText>(R.id.stat_edit).clearFocus()
                        managername = searchContent
                        // A search reloads only the manager list, not the summary grid.
                        getdatalist()
                        return true
                    } else {
                        showToast("搜索内容为空")
                    }
                }
                return false
            }
        })
    }


    /**
     * Loads the summary for the current range, level and zuid and passes a non-null result to
     * showui. On failure it shows the message and closes the screen, unlike getdatalist, which
     * only shows a toast.
     */
    fun getdata() {
        // Cleared before the request so showui's five appends replace the previous grid instead of
        // extending it.
        listall.clear()
        if (isstatus) {
            RequestUtils.getstatdata(
                this,
                object : BaseObserver<StatBean>() {
                    override fun onSuccess(statBean: StatBean?) {
                        if (statBean != null) {
                            showui(statBean)
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        finish()
                    }
                },
                range, level, zuid, ""
            )
        } else {
            RequestUtils.getstatdatapt(
                this,
                object : BaseObserver<StatBean>() {
                    override fun onSuccess(statBean: StatBean?) {
                        if (statBean != null) {
                            showui(statBean)
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        finish()
                    }
                },
                range, level, zuid, ""
            )
        }
    }


    /**
     * Builds one cell per status from the StatBean count and rate fields s0, s1, s2, s3 and s5, in
     * that order, and tags each with the current isleft and islayout.
     */
    fun showui(statBean: StatBean) {
        listall.add(StatItemBean("跟进中(个)", statBean.s0, statBean.s0_rate, isleft, islayout))//跟进中
        listall.add(StatItemBean("约看中(个)", statBean.s1, statBean.s1_rate, isleft, islayout))//约看中
        listall.add(StatItemBean("待签约(个)", statBean.s2, statBean.s2_rate, isleft, islayout))//待签约
        listall.add(StatItemBean("已签约(个)", statBean.s3, statBean.s3_rate, isleft, islayout))//已签约
        listall.add(StatItemBean("录入(个)", statBean.s5, statBean.s5_rate, isleft, islayout))//录入
        // The first result sets up a three-column grid with vertical scrolling turned off. The
        // spacing decoration is added only here because each addItemDecoration call adds another
        // decoration, so adding one on every refresh would pile up the offsets.
        if (adapter == null) {
            adapter = StatAdapter(this, listall)
            findViewById<RecyclerView>(R.id.stat_rv).layoutManager =
                object : GridLayoutManager(this, 3) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
            findViewById<RecyclerView>(R.id.stat_rv).addItemDecoration(
                GridSpaceItemDecoration(3, 30, 30)
            )
            findViewById<RecyclerView>(R.id.stat_rv).adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        // In the group and store scopes the list reloads after every summary load, so a tab or
        // group change refreshes both areas; the own-customer scope never loads a list.
        if (tvtitle.equals("小组客户") || tvtitle.equals("全部客户")) {
            getdatalist()
        }
    }


    /**
     * Loads the per-manager rows for the current managername, range, zuid and sorytype. The
     * response replaces alllist, and a null or empty response shows the placeholder image and
     * hides the list. A failure only shows a toast and leaves the rows on screen.
     */
    fun getdatalist() {
        if (isstatus) {
            RequestUtils.getstatlist(
                this,
                object : MyObserver<List<StatListBean>>(this) {
                    override fun onSuccess(list: List<StatListBean>?) {
                        // Cleared before the emptiness check, so an empty result also empties the
                        // rows the adapter holds.
                        alllist.clear()
                        if (list != null && list.isNotEmpty()) {
                            alllist.addAll(list)
                            findViewById<ImageView>(R.id.stat_nullimg).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.stat_listrv).visibility =
                                View.VISIBLE
                            if (listadapter == null) {
                                listadapter = StatListAdapter(this@StatNumberActivity, alllist)
                                findViewById<RecyclerView>(R.id.stat_listrv).layoutManager =
                                    LinearLayoutManager(this@StatNumberActivity)
                                findViewById<RecyclerView>(R.id.stat_listrv).adapter = listadapter
                            } else {
                                listadapter?.notifyDataSetChanged()
                            }
                            // The click listener is set again after each non-empty load, and the
                            // position it receives indexes alllist, which holds the rows just
                            // loaded.
                            listadapter?.SetItemClick(object : StatListAdapter.getItemClick {
                                override fun showpos(pos: Int) {
                                    val intent = Intent(
                                        this@StatNumberActivity,
                                        StatUserActivity::class.java
                                    )
                                    // Hands the row's manager name, its id converted to a string,
                                    // and isstatus to StatUserActivity under the keys
                                    // "mangername", "mangerid" and "isstatus".
                                    intent.putExtra("mangername", alllist[pos].manager_name)
                                    intent.putExtra("mangerid", alllist[pos].manager_id.toString())
                                    intent.putExtra("isstatus", isstatus)
                                    startActivity(intent)
                                }
                            })
                        } else {
                            findViewById<ImageView>(R.id.stat_nullimg).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.stat_listrv).visibility =
                                View.GONE
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                },
                managername, range, zuid, sorytype
            )
        } else {
            // Same handling as the branch above, but through the pt list endpoint.
            RequestUtils.getstatlistpt(
                this,
                object : MyObserver<List<StatListBean>>(this) {
                    override fun onSuccess(list: List<StatListBean>?) {
                        alllist.clear()
                        if (list != null && list.isNotEmpty()) {
                            alllist.addAll(list)
                            findViewById<ImageView>(R.id.stat_nullimg).visibility = View.GONE
                            findViewById<RecyclerView>(R.id.stat_listrv).visibility =
                                View.VISIBLE
                            if (listadapter == null) {
                                listadapter = StatListAdapter(this@StatNumberActivity, alllist)
                                findViewById<RecyclerView>(R.id.stat_listrv).layoutManager =
                                    LinearLayoutManager(this@StatNumberActivity)
                                findViewById<RecyclerView>(R.id.stat_listrv).adapter = listadapter
                            } else {
                                listadapter?.notifyDataSetChanged()
                            }
                            listadapter?.SetItemClick(object : StatListAdapter.getItemClick {
                                override fun showpos(pos: Int) {
                                    val intent = Intent(
                                        this@StatNumberActivity,
                                        StatUserActivity::class.java
                                    )
                                    intent.putExtra("mangername", alllist[pos].manager_name)
                                    intent.putExtra("mangerid", alllist[pos].manager_id.toString())
                                    intent.putExtra("isstatus", isstatus)
                                    startActivity(intent)
                                }
                            })
                        } else {
                            findViewById<ImageView>(R.id.stat_nullimg).visibility = View.VISIBLE
                            findViewById<RecyclerView>(R.id.stat_listrv).visibility =
                                View.GONE
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }
                },
                managername, range, zuid, sorytype
            )
        }

    }


    /**
     * Loads the groups for the group scope, flattens the childs of every returned GroupAllBean
     * into typelist and typeidlist, selects index 0 and loads the data. For example, two entries
     * with two and one childs give three picker rows, and the first child of the first entry is
     * selected. An empty response shows a toast and closes the screen.
     */
    fun getgrouplist() {
        if (isstatus) {
            RequestUtils.groupallnet(this, object : BaseObserver<List<GroupAllBean>>() {
                override fun onSuccess(dataBean: List<GroupAllBean>) {
                    if (dataBean.isNotEmpty() && dataBean.size > 0) {
                        for (i in dataBean.indices) {
                            for (j in 0 until dataBean[i].childs.size) {
                                typelist.add(dataBean[i].childs[j].name.toString())
                                typeidlist.add(dataBean[i].childs[j].id.toString())
                            }
                        }
                        findViewById<TextView>(R.id.stat_groptv).text = typelist[0]
                        findViewById<TextView>(R.id.tv_title_smail).text = typelist[0]
                        zuid = typeidlist[0]
                        getdata()
                    } else {
                        showToast("您不在任何小组内")
                        finish()
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                }
            })
        } else {
            // Same flattening and first-entry selection, but through the pt group endpoint.
            RequestUtils.groupallnetpt(this, object : BaseObserver<List<GroupAllBean>>() {
                override fun onSuccess(dataBean: List<GroupAllBean>) {
                    if (dataBean.isNotEmpty() && dataBean.size > 0) {
                        for (i in dataBean.indices) {
                            for (j in 0 until dataBean[i].childs.size) {
                                typelist.add(dataBean[i].childs[j].name.toString())
                                typeidlist.add(dataBean[i].childs[j].id.toString())
                            }
                        }
                        findViewById<TextView>(R.id.stat_groptv).text = typelist[0]
                        findViewById<TextView>(R.id.tv_title_smail).text = typelist[0]
                        zuid = typeidlist[0]
                        getdata()
                    } else {
                        showToast("您不在任何小组内")
                        finish()
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                }
            })
        }
    }


    /**
     * Loads the groups for the store scope and appends each name and id after the store-wide entry
     * added in initData. Index 0 is still that entry, so the default selection is the whole store
     * with zuid "-1". A null or empty response still reaches getdata with that entry.
     */
    fun getallgrouplist() {
        if (isstatus) {
            RequestUtils.merchgrouplist(this, object : BaseObserver<List<GroupBean?>>() {
                override fun onSuccess(groupBeans: List<GroupBean?>?) {
                    if (groupBeans != null && groupBeans.isNotEmpty() && groupBeans.size > 0) {
                        for (i in groupBeans.indices) {
                            // If the element or its field is null, toString gives the text "null",
                            // so the entry still takes a slot and the two lists stay aligned.
                            groupBeans.let { typelist.add(it[i]?.name.toString()) }
                            groupBeans.let { typeidlist.add(it[i]?.id.toString()) }
                        }
                    }
                    findViewById<TextView>(R.id.stat_groptv).text =
                        typelist[0]
                    findViewById<TextView>(R.id.tv_title_smail).text =
                        typelist[0]
                    zuid = typeidlist[0]
                    getdata()
                }

                // On failure no summary request is made; only the message is shown.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            })
        } else {
            RequestUtils.merchgrouplistpt(this, object : BaseObserver<List<GroupBean?>>() {
                override fun onSuccess(groupBeans: List<GroupBean?>?) {
                    if (groupBeans != null && groupBeans.isNotEmpty() && groupBeans.size > 0) {
                        for (i in groupBeans.indices) {
                            groupBeans.let { typelist.add(it[i]?.name.toString()) }
                            groupBeans.let { typeidlist.add(it[i]?.id.toString()) }
                        }
                    }
                    findViewById<TextView>(R.id.stat_groptv).text =
                        typelist[0]
                    findViewById<TextView>(R.id.tv_title_smail).text =
                        typelist[0]
                    zuid = typeidlist[0]
                    getdata()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            })
        }
    }

    //显示小组列表
    private fun getshowtype() {
        // Builds a new picker over typelist on every tap. The chosen index picks both the label
        // and the id at the same position in typeidlist, so the two lists must keep the same
        // length and order.
        val pvOptions: OptionsPickerView<Any> =
            OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    findViewById<TextView>(R.id.stat_groptv).text =
                        typelist[options1]
                    findViewById<TextView>(R.id.tv_title_smail).text =
                        typelist[options1]
                    zuid = typeidlist[options1]
                    // A group change reloads the summary, and through showui the list as well.
                    getdata()
                }
            }).setSubmitText("确定") //确定按钮文字
                .setCancelText("取消") //取消按钮文字
                .setTitleText("选择小组") //标题
                .setContentTextSize(15) //设置滚轮文字大小
                .setSubCalSize(15) //确定和取消文字大小
                .setTitleSize(15) //标题文字大小
                .setLineSpacingMultiplier(2f) //行间距
                .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
                .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
                .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
                .setSubmitColor(Color.parseColor("#FEB727")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .build()
        pvOptions.setPicker(typelist)
        pvOptions.show()
    }


    //显示排序列表
    private fun getshowsort() {
        // Builds a picker over sortlist. A choice reloads only the list, because sorytype is sent
        // only with the list request.
        val pvOptions: OptionsPickerView<Any> =
            OptionsPickerBuilder(this, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    // Positions 0 to 3 are sent unchanged and position 4 is sent as 5: picking the
                    // last entry gives sorytype 5, picking the second gives 1.
                    if (options1 == 4) {
                        sorytype = 5
                    } else {
                        sorytype = options1
                    }
                    findViewById<TextView>(R.id.stat_sorttv).text =
                        sortlist[options1]
                    getdatalist()
                }
            }).setSubmitText("确定") //确定按钮文字
                .setCancelText("取消") //取消按钮文字
                .setTitleText("选择排序方式") //标题
                .setContentTextSize(15) //设置滚轮文字大小
                .setSubCalSize(15) //确定和取消文字大小
                .setTitleSize(15) //标题文字大小
                .setLineSpacingMultiplier(2f) //行间距
                .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色
                .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
                .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
                .setSubmitColor(Color.parseColor("#FEB727")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .build()
        pvOptions.setPicker(sortlist)
        pvOptions.show()
    }


    /**
     * Finds the tapped control by comparing the clicked view with the findViewById result for each
     * id in turn.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (v == findViewById<LinearLayout>(R.id.stat_timeone)) {
            // Each time tab highlights its own label and underline, dims the other two, then sets
            // range and the two cell flags before reloading; for example, the second tab gives
            // range 2, isleft false and islayout true.
            findViewById<TextView>(R.id.stat_tvone).setTextColor(Color.parseColor("#FA8614"))
            findViewById<TextView>(R.id.stat_tvtwo).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.stat_tvthree).setTextColor(Color.parseColor("#333333"))
            findViewById<View>(R.id.stat_viewone).visibility = View.VISIBLE
            findViewById<View>(R.id.stat_viewtwo).visibility = View.GONE
            findViewById<View>(R.id.stat_viewthree).visibility = View.GONE
            range = 1
            isleft = true
            islayout = true
            getdata()
        } else if (v == findViewById<LinearLayout>(R.id.stat_timetwo)) {
            findViewById<TextView>(R.id.stat_tvone).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.stat_tvtwo).setTextColor(Color.parseColor("#FA8614"))
            findViewById<TextView>(R.id.stat_tvthree).setTextColor(Color.parseColor("#333333"))
            findViewById<View>(R.id.stat_viewone).visibility = View.GONE
            findViewById<View>(R.id.stat_viewtwo).visibility = View.VISIBLE
            findViewById<View>(R.id.stat_viewthree).visibility = View.GONE
            range = 2
            isleft = false
            islayout = true
            getdata()
        } else if (v == findViewById<LinearLayout>(R.id.stat_timethree)) {
            findViewById<TextView>(R.id.stat_tvone).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.stat_tvtwo).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.stat_tvthree).setTextColor(Color.parseColor("#FA8614"))
            findViewById<View>(R.id.stat_viewone).visibility = View.GONE
            findViewById<View>(R.id.stat_viewtwo).visibility = View.GONE
            findViewById<View>(R.id.stat_viewthree).visibility = View.VISIBLE
            // The third tab is the only one that sets both cell flags to false.
            range = 3
            isleft = false
            islayout = false
            getdata()
        } else if (v == findViewById<TextView>(R.id.stat_groptv)) {
            getshowtype()
        } else if (v == findViewById<TextView>(R.id.stat_sorttv)) {
            getshowsort()
        } else if (v == findViewById<ImageView>(R.id.stat_detele)) {
            // Ends a search: hides the icon, empties and unlocks the box, drops the name filter
            // and reloads the list without it.
            findViewById<ImageView>(R.id.stat_detele).visibility = View.GONE
            findViewById<EditText>(R.id.stat_edit).text.clear()
            findViewById<EditText>(R.id.stat_edit).setEnabled(true)
            managername = ""
            getdatalist()
        }

    }

}
