/*
 * Lets a user view and edit a house's rental configuration and save it back: the pricing mode,
 * deposit and payment month choices, default and periodic bills, rent collection day, included
 * fees, furniture and notes. initData fills the option lists and then starts two requests.
 * gettypedata loads the bill type tree used by the row picker, and gethomeconfig restores any
 * saved configuration into the views and fields. The user's choices live partly in fields
 * (renttype, recyclenumber, the lock flags, the bean lists) and partly in the views, because bill
 * rows are read straight from their containers by printData and printDatas. The done button
 * validates and gathers all of this, then pushdata sends it; CostActivity, FurnitureActivity and
 * ConfigTGActivity report back through onActivityResult with request codes 3000, 2000 and 1000.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.example.jiajiale.R
import com.example.jiajiale.adapter.YaSizeAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.BillsBean
import com.example.jiajiale.bean.ConfigBean
import com.example.jiajiale.bean.FurniBean
import com.example.jiajiale.bean.HavaBean
import com.example.jiajiale.bean.OthreMoneyBean
import com.example.jiajiale.bean.RentBean
import com.example.jiajiale.bean.TypeBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText
import com.google.gson.Gson

/**
 * One click listener serves every tappable view by comparing the clicked view with findViewById
 * results. Most lock toggles refuse to switch on until their section has content, and every lock
 * flag is sent with the save.
 */
class ConfigActivity : BaseActivity(), View.OnClickListener {
    /**
     * Taken from a loaded configuration with a non-zero id and sent back by pushdata; it stays 0
     * when the house has no saved configuration yet.
     */
    var configid: Int = 0//配置id
    var iscommon: Boolean = false//是否常规订制选中
    var iscycle: Boolean = false//是否周期处是否选中
    var ismark: Boolean = false//是否锁定备注
    var isrecycle: Boolean = false//是否锁定收租日期
    var ischeck: Boolean = false//是否已选择配置家具
    /**
     * True while student2 holds the server's furniture list, which FurnitureActivity then receives
     * as "ishasfui". A FurnitureActivity result sets this false and ischeck true, so the next
     * launch passes the user's own lists instead.
     */
    var isfurnicheck: Boolean = false//是否带有已配置的家具
    var ishavamoney: Boolean = false//是否锁定包含的费用
    var ishavafurni: Boolean = false//是否锁定配置的家具
    var beforeday: Int = 0//提前多少天收租
    var monthday: Int = 0//每月几号收租
    /**
     * Count of included fees reported by CostActivity. Only that result updates it, so after a
     * configuration is loaded from the server it stays 0, and the include lock cannot be switched
     * on again until CostActivity returns.
     */
    var checknum: Int = 0
    var successtv: TextView? = null
    /**
     * Passed to ConfigTGActivity as "homesynced" and replaced by its "ispush" result.
     */
    var synced: Boolean = false//是否同步到推广  默认false
    /**
     * Holds 12 month entries plus a final "自定义" entry. It is shared with the deposit grid's
     * adapter, so taps and the save read the same objects. The final entry is written as "0" in
     * yastring.
     */
    var cashlist: MutableList<RentBean> = mutableListOf<RentBean>()//压数集合
    /**
     * Holds 12 month entries for the payment grid and has no custom entry.
     */
    var cashlists: MutableList<RentBean> = mutableListOf<RentBean>()//付款集合
    var list: MutableList<OthreMoneyBean> = mutableListOf<OthreMoneyBean>()
    /**
     * listtype, listone and listtwo are built in parallel by gettypedata: listone[i] and
     * listtwo[i] hold names taken from listtype[i], so picker indices map back to listtype to find
     * the type id.
     */
    var listtype: MutableList<TypeBean> = mutableListOf<TypeBean>()//账单类型数据
    var listone: MutableList<String> = mutableListOf<String>()//账单一级数据
    var listtwo: MutableList<MutableList<String>> =
        mutableListOf<MutableList<String>>()//二级账单数据
    /**
     * Default bills gathered from config_ll_addView by printData. It is rebuilt from the views
     * each time, so it is only current right after printData runs.
     */
    var listbill: MutableList<BillsBean> = mutableListOf<BillsBean>()
    /**
     * Periodic bills gathered from config_ll_addViews by printDatas, under the same rebuild rule
     * as listbill.
     */
    var listbills: MutableList<BillsBean> = mutableListOf<BillsBean>()
    /**
     * Included fees sent on save; rebuilt from aPublic each time the done button is pressed.
     */
    var havalist: MutableList<HavaBean> = mutableListOf<HavaBean>()
    /**
     * The 30 options are built in initData. This list feeds the advance-days chooser, and
     * pledgelist feeds both monthly-day choosers.
     */
    var pledgedate: MutableList<String> = mutableListOf<String>()//提前日期数据
    var pledgelist: MutableList<String> = mutableListOf<String>()//每月日期数据
    /**
     * Names of server-stored included fees, handed to CostActivity as "inclides" while isinclude
     * is true.
     */
    var includelist: MutableList<String> = mutableListOf<String>()//房租包含的列表
    /**
     * Must hold numeric text, since it goes through toLong before CostActivity and
     * FurnitureActivity are launched.
     */
    var homeid: String = ""
    /**
     * Fee entries with a selected flag. They are filled from the server with every entry selected,
     * or replaced by CostActivity's "public" list, and on save the selected ones become havalist.
     */
    var aPublic: MutableList<RentBean> = mutableListOf<RentBean>()
    /**
     * publicX and privateX are the full lists last returned by FurnitureActivity, passed back to
     * it while ischeck is true.
     */
    var publicX: MutableList<FurniBean.PublicBean> = mutableListOf<FurniBean.PublicBean>()
    var privateX: MutableList<FurniBean.PrivateBean> = mutableListOf<FurniBean.PrivateBean>()
    /**
     * poppublic and popprivate hold either the server's furniture or only the returned items whose
     * count is above zero; they are assigned to furPushBean as c and r.
     */
    var poppublic: MutableList<FurniBean.PublicBean> = mutableListOf<FurniBean.PublicBean>()
    var popprivate: MutableList<FurniBean.PrivateBean> = mutableListOf<FurniBean.PrivateBean>()
    var isrent: Boolean = false//是否已选择包含费用
    var isinclude: Boolean = false//传递包含的列表
    /**
     * Created in initData. Its c and r lists are serialized to JSON by pushdata.
     */
    var furPushBean: FurniBean? = null//提交的家具实体

    /**
     * The server's furniture list, passed to FurnitureActivity while isfurnicheck is true.
     */
    var student2: FurniBean = FurniBean()//已配置的家具实体
    /**
     * Collection mode: 0 is days in advance, 1 is a fixed monthly day, 2 is a monthly day with
     * full collection, and 3 is no fixed day. The save falls back to 3 when the chosen mode has no
     * day picked.
     */
    var recyclenumber: Int = 3//周期性收租方式选择   =1   =2 是月份激活
    override fun initLayout(): Int {
        return R.layout.activity_config
    }

    /**
     * Sent as-is by pushdata; nothing here changes it.
     */
    var souce: Int = 1
    /**
     * 1 is a fixed price, 2 is a negotiable range and 3 is no price. The save turns 1 or 2 into 0
     * when the required price fields are empty.
     */
    var renttype: Int = 3//房租类型
    var rentprice: String = ""//定价
    var minprice: String = ""//最低价
    var maxprice: String = ""//最高价
    /**
     * yastring and paystring are comma-joined month names, rebuilt on every save.
     */
    var yastring: String = ""//压数
    var paystring: String = ""//付款

    /**
     * Registers this activity as the listener for every option row and button and sets the title
     * bar texts; the subtitle text is filled with homename in initData.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)//关闭页面
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)//推广
        findViewById<LinearLayout>(R.id.config_money_layout).setOnClickListener(this)//议价
        findViewById<LinearLayout>(R.id.config_have_layout).setOnClickListener(this)//定价
        findViewById<LinearLayout>(R.id.config_nomoney_layout).setOnClickListener(this)//暂无定价
        findViewById<LinearLayout>(R.id.config_commonlayout).setOnClickListener(this)//是否锁定默认账单
        findViewById<TextView>(R.id.config_addmoney_tv).setOnClickListener(this)//添加默认账单
        findViewById<TextView>(R.id.config_success).setOnClickListener(this)//完成
        findViewById<TextView>(R.id.config_addperiod_tv).setOnClickListener(this)//添加周期性账单
        findViewById<LinearLayout>(R.id.config_cyclelayout).setOnClickListener(this)//是否锁定周期性账单
        findViewById<LinearLayout>(R.id.config_recyclelayout).setOnClickListener(this)//是否锁定收租日期
        findViewById<LinearLayout>(R.id.config_leftlayout).setOnClickListener(this)//提前天数收租
        findViewById<LinearLayout>(R.id.config_rightlayout).setOnClickListener(this)//每月固定天数收租
        findViewById<LinearLayout>(R.id.config_allslayout).setOnClickListener(this)//每月押金多个月收租
        findViewById<LinearLayout>(R.id.config_nodaylayout).setOnClickListener(this)//不固定天数选中
        findViewById<TextView>(R.id.config_havamoney).setOnClickListener(this)//键入包含费用
        findViewById<TextView>(R.id.config_havafurni).setOnClickListener(this)//带入配置家具
        findViewById<LinearLayout>(R.id.config_havalayout).setOnClickListener(this)//是否锁定包含的费用
        findViewById<LinearLayout>(R.id.config_furnilayout).setOnClickListener(this)//是否锁定配置的家具
        findViewById<LinearLayout>(R.id.config_marklayout).setOnClickListener(this)//是否锁定备注
        findViewById<TextView>(R.id.tv_title).text = "房源配置"
        findViewById<TextView>(R.id.tv_righttitle).text = "推广配置"
        findViewById<TextView>(R.id.tv_title_smail).visibility = View.VISIBLE
    }


    /**
     * Builds the option lists before any request starts, because gethomeconfig's restore marks
     * entries in cashlist and cashlists by name and needs them to exist.
     */
    override fun initData() {

        // Appending "" turns the nullable extra into a non-null String.
        homeid = intent.getStringExtra("homeid")+""
        homename = intent.getStringExtra("homename")+""
        findViewById<TextView>(R.id.tv_title_smail).text = homename
        //房租定价类型数据
        for (i in 1..12) {
            cashlist.add(RentBean("" + i, false))
            cashlists.add(RentBean("" + i, false))
        }
        // The custom entry exists only in the deposit list and is always last, which the "0"
        // handling in gethomeconfig relies on.
        cashlist.add(RentBean("自定义", false))
        for (i in 1..30) {
            pledgedate.add("提前$i")
            pledgelist.add("" + i)
        }
        // Created before gethomeconfig starts, so the restore can assign c and r to it.
        furPushBean = FurniBean()
        // Both requests start together and nothing orders when they complete. Restored bill rows
        // get their type names and ids directly, so they do not need the type data; only the
        // picker does.
        gettypedata()
        gethomeconfig()
    }

    /**
     * Binds the deposit and payment grids to cashlist and cashlists. It is called once per
     * gethomeconfig success, after the selections are restored, so the first render shows them. A
     * second call would add another item decoration to each grid.
     */
    fun settypeadapter() {

        val yaAdapter = YaSizeAdapter(this@ConfigActivity, cashlist)
        findViewById<RecyclerView>(R.id.config_yarv).layoutManager =
            object : GridLayoutManager(this@ConfigActivity, 5) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

            }
        findViewById<RecyclerView>(R.id.config_yarv).addItemDecoration(
            GridSpaceItemDecoration(5, 20, 0)
        )
        findViewById<RecyclerView>(R.id.config_yarv).adapter = yaAdapter
        yaAdapter.setItemClieck(object : YaSizeAdapter.getItemCleck {
            // A tap flips the selected flag on the shared bean and redraws that one cell. Any
            // number of entries may be selected, but the save requires at least one in each grid.
            override fun success(pos: Int) {
                if (cashlist[pos].isIstrue) {
                    cashlist[pos].isIstrue = false
                } else {
                    cashlist[pos].isIstrue = true
                }
                yaAdapter.notifyItemChanged(pos)
            }
        })
        val payAdapter = YaSizeAdapter(this@ConfigActivity, cashlists)
        findViewById<RecyclerView>(R.id.config_payrv).layoutManager =
            object : GridLayoutManager(this@ConfigActivity, 5) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

            }
        findViewById<RecyclerView>(R.id.config_payrv).addItemDecoration(
            GridSpaceItemDecoration(5, 20, 0)
        )
        findViewById<RecyclerView>(R.id.config_payrv).adapter = payAdapter
        payAdapter.setItemClieck(object : YaSizeAdapter.getItemCleck {
            override fun success(pos: Int) {
                if (cashlists[pos].isIstrue) {
                    cashlists[pos].isIstrue = false
                } else {
                    cashlists[pos].isIstrue = true
                }
                payAdapter.notifyItemChanged(pos)
            }
        })

    }

    /**
     * 加载房源配置信息
     */
    fun gethomeconfig() {
        // A response with a non-zero id means a saved configuration exists, and every section is
        // restored from it. An id of 0 means a new configuration: every deposit and payment option
        // is preselected and nothing else changes. The trailing homeid and 1 are passed through as
        // they are.
        RequestUtils.gethomeconfig(this@ConfigActivity, object : MyObserver<ConfigBean>(this) {
            override fun onSuccess(data: ConfigBean) {
                if (data.id != 0) {
                    configid = data.id
                    synced = data.synced
                    // Restoring a pricing mode highlights that option, fills its field and sets
                    // renttype to match, so the save reads the right inputs.
                    if (data.rent_type == 1) {//定价
                        findViewById<ImageView>(R.id.configyes_ic).setImageResource(R.drawable.check_sexpre)
                        findViewById<TextView>(R.id.configyes_tv).setTextColor(Color.parseColor("#FA8614"))
                        findViewById<ImageView>(R.id.config_nomoney_img).setImageResource(R.drawable.check_sexnor)
                        findViewById<TextView>(R.id.config_nomoney_tv).setTextColor(Color.parseColor("#333333"))
                        findViewById<EditText>(R.id.config_yesedit).visibility = View.VISIBLE
                        renttype = 1
                        findViewById<EditText>(R.id.config_yesedit).setText("" + data.rent_price)
                    } else if (data.rent_type == 2) {//议价
                        findViewById<ImageView>(R.id.configno_ic).setImageResource(R.drawable.check_sexpre)
                        findViewById<TextView>(R.id.configno_tv).setTextColor(Color.parseColor("#FA8614"))
                        findViewById<ImageView>(R.id.config_nomoney_img).setImageResource(R.drawable.check_sexnor)
                        findViewById<TextView>(R.id.config_nomoney_tv).setTextColor(Color.parseColor("#333333"))
                        findViewById<RelativeLayout>(R.id.config_noedit_layout).visibility =
                            View.VISIBLE
                        renttype = 2
                        findViewById<EditText>(R.id.config_lowest_edit).setText("" + data.rent_min)
                        findViewById<EditText>(R.id.config_height_edit).setText("" + data.rent_max)
                    } else {//暂无定价
                        renttype = 3
                    }
                    // Example: mortgage "1,3,0" marks the entries named "1" and "3", and the "0"
                    // marks the last entry, "自定义". Names are compared as exact strings, so "01"
                    // would match nothing.
                    if (!TextUtils.isEmpty(data.mortgage)) {
                        val yalist = data.mortgage?.split(",")
                        for (i in 0 until cashlist.size) {
                            // The "0" check sits inside the outer loop, so it repeats once per
                            // cashlist entry; setting the same flag again has no further effect.
                            for (j in 0 until yalist?.size!!) {
                                if (yalist[j].equals(cashlist[i].name)) {
                                    cashlist[i].isIstrue = true
                                }
                                if (yalist[j].equals("0")) {
                                    cashlist[cashlist.size - 1].isIstrue = true
                                }
                            }
                        }
                    }
                    // Payment values are matched by name only. There is no "0" mapping, because
                    // cashlists has no custom entry, and values that match no entry are ignored.
                    if (!TextUtils.isEmpty(data.payfor_once)) {
                        val paylist = data.payfor_once?.split(",")
                        for (i in 0 until cashlists.size) {
                            for (j in 0 until paylist?.size!!) {
                                if (paylist[j].equals(cashlists[i].name)) {
                                    cashlists[i].isIstrue = true
                                }
                            }
                        }
                    }
                    // The adapters are created only after the flags are set, so the grids first
                    // appear with the restored selection.
                    settypeadapter()
                    if (data.isBills_uneditable) {
                        findViewById<ImageView>(R.id.config_commonicon).setImageResource(R.drawable.check_sexpre)
                        iscommon = true
                    }
                    // Each saved bill adds a row and then fills the child at index pt. This relies
                    // on config_ll_addView being empty when the response arrives, so child pt is
                    // the row just added.
                    if (data.bills != null && data.bills!!.size > 0) {
                        for (pt in 0 until data.bills!!.size) {
                            addViewItem(findViewById<LinearLayout>(R.id.config_ll_addView))
                            val childs =
                                findViewById<LinearLayout>(R.id.config_ll_addView).getChildAt(
                                    pt
                                )
                            val billTv = childs.findViewById<TextView>(R.id.sign_billtv)
                            val amountEdit =
                                childs.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                            val remarkEdit = childs.findViewById<EditText>(R.id.sign_remark_edit)
                            val billId = childs.findViewById<TextView>(R.id.sign_billid)
                            billTv.text = data.bills!![pt].bills_type_name
                            billTv.setTextColor(Color.parseColor("#333333"))
                            // The tag "true" marks the row as having a type. getsuccess checks it
                            // before it allows another row to be added.
                            billTv.tag = "true"
                            amountEdit.setText("" + data.bills!![pt].amount)
                            remarkEdit.setText(data.bills!![pt].remark)
                            // This hidden view holds bills_type_id. printData reads it back with
                            // toInt and skips any row where it is empty.
                            billId.text = "" + data.bills!![pt].bills_type_id
                        }
                    }
                    if (data.isPeriod_bills_uneditable) {
                        findViewById<ImageView>(R.id.config_cycleicon).setImageResource(R.drawable.check_sexpre)
                        iscycle = true
                    }
                    // Periodic bills are restored into config_ll_addViews under the same rules,
                    // including the need for an empty container.
                    if (data.period_bills != null && data.period_bills!!.size > 0) {
                        for (pt in 0 until data.period_bills!!.size) {
                            addViewItem(findViewById<LinearLayout>(R.id.config_ll_addViews))
                            val childs =
                                findViewById<LinearLayout>(R.id.config_ll_addViews).getChildAt(pt)
                            val billTv = childs.findViewById<TextView>(R.id.sign_billtv)
                            val amountEdit =
                                childs.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                            val remarkEdit = childs.findViewById<EditText>(R.id.sign_remark_edit)
                            val billId = childs.findViewById<TextView>(R.id.sign_billid)
                            billTv.text = data.period_bills!![pt].bills_type_name
                            billTv.setTextColor(Color.parseColor("#333333"))
                            billTv.tag = "true"
                            amountEdit.setText("" + data.period_bills!![pt].amount)
                            remarkEdit.setText(data.period_bills!![pt].remark)
                            billId.text = "" + data.period_bills!![pt].bills_type_id
                        }
                    }
                    // charge_type maps straight to recyclenumber 0 to 3, and only the matching day
                    // TextView is filled. The lock toggle and the save treat a day text of "-" as
                    // no day chosen.
                    if (data.charge_type == 0) {//提前+日
                        findViewById<ImageView>(R.id.config_left).setImageResource(R.drawable.check_sexpre)
                        findViewById<TextView>(R.id.config_advancedtv).text =
                            "" + data.charge_beforeday
                        findViewById<ImageView>(R.id.config_nodayic).setImageResource(R.drawable.check_sexnor)
                        recyclenumber = 0
                    } else if (data.charge_type == 1) {//每月  +日
                        findViewById<ImageView>(R.id.config_right).setImageResource(R.drawable.check_sexpre)
                        findViewById<TextView>(R.id.config_monthtv).text =
                            "" + data.charge_onmonthday
                        findViewById<ImageView>(R.id.config_nodayic).setImageResource(R.drawable.check_sexnor)
                        recyclenumber = 1
                    } else if (data.charge_type == 2) {//每月全收  + 日
                        findViewById<ImageView>(R.id.config_allsimg).setImageResource(R.drawable.check_sexpre)
                        findViewById<TextView>(R.id.config_allsmonthtv).text =
                            "" + data.charge_onmonthday
                        findViewById<ImageView>(R.id.config_nodayic).setImageResource(R.drawable.check_sexnor)
                        recyclenumber = 2
                    } else {//不固定日子收租
                        recyclenumber = 3
                    }
                    if (data.isCharge_uneditable) {
                        findViewById<ImageView>(R.id.config_recycleicon).setImageResource(R.drawable.check_sexpre)
                        isrecycle = true
                    }
                    if (data.isRent_include_uneditable) {
                        findViewById<ImageView>(R.id.config_havaicon).setImageResource(R.drawable.check_sexpre)
                        ishavamoney = true
                    }
                    // Marks isinclude, so CostActivity gets these names as "inclides". Each fee is
                    // also added as a selected RentBean, so a save sends them in havalist even if
                    // CostActivity is never opened.
                    if (data.rent_include != null && data.rent_include!!.size > 0) {
                        isinclude = true
                        findViewById<TextView>(R.id.config_havamoney).setTextColor(
                            Color.parseColor(
                                "#666666"
                            )
                        )
                        findViewById<TextView>(R.id.config_havamoney).text =
                            "包含了" + data.rent_include!!.size + "项费用"
                        for (t in 0 until data.rent_include!!.size) {
                            includelist.add(data.rent_include!![t].text)
                            aPublic.add(RentBean(data.rent_include!![t].text, true))
                        }
                    }
                    // roomnotes fills config_jjrmessage, whose text is sent as the last argument
                    // of pushdata.
                    if (data.roomnotes!=null&&!TextUtils.isEmpty(data.roomnotes)){
                        findViewById<EditText>(R.id.config_jjrmessage).setText(data.roomnotes)
                    }
                    if (data.isFurniture_list_uneditable) {//是否锁定配置的家具
                        findViewById<ImageView>(R.id.config_furniicon).setImageResource(R.drawable.check_sexpre)
                        ishavafurni = true
                    }
                    // The server's furniture is copied into poppublic and popprivate and then
                    // assigned to furPushBean, so a save without opening FurnitureActivity sends
                    // the same furniture back.
                    if (data.furniture_list != null) {
                        isfurnicheck = true
                        student2 = data.furniture_list!!
                        if (student2.c != null && student2.c!!.size > 0) {
                            for (i in 0 until student2.c!!.size) {
                                poppublic.add(student2.c!![i])
                            }
                        }
                        furPushBean?.c = poppublic
                        if (student2.r != null && student2.r!!.size > 0) {
                            for (i in 0 until student2.r!!.size) {
                                popprivate.add(student2.r!![i])
                            }
                        }
                        furPushBean?.r = popprivate
                    }
                    if (data.isRemark_uneditable) {
                        findViewById<ImageView>(R.id.config_markicon).setImageResource(R.drawable.check_sexpre)
                        ismark = true
                    }
                    // The remark is set whether or not it is empty.
                    findViewById<EditText>(R.id.config_message).setText(data.remark)
                } else {
                    // New configuration: every deposit option, the custom one included, and every
                    // payment option starts selected.
                    for (i in 0 until cashlist.size) {
                        cashlist[i].isIstrue = true
                    }
                    for (i in 0 until cashlists.size) {
                        cashlists[i].isIstrue = true
                    }
                    settypeadapter()
                }
            }

            // On failure settypeadapter is never called, so both grids stay without an adapter and
            // show no options.
            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
            }

        }, homeid, 1)
    }

    /**
     * Fills listtype, listone and listtwo from the bill type tree. Null data leaves them empty,
     * and bill rows then ignore taps on the type field; a failure shows a fixed toast.
     */
    fun gettypedata() {
        RequestUtils.getpaytype(
            this@ConfigActivity,
            object : BaseObserver<List<TypeBean>?>() {
                override fun onSuccess(data: List<TypeBean>?) {
                    if (data != null) {
                        // Names are appended in the same order as listtype. Example: if data[0]
                        // has children A and B, then listone[0] is data[0].name and listtwo[0] is
                        // [A, B].
                        listtype.addAll(data)
                        for (i in 0 until data.size) {
                            listone.add(data[i].name)
                            val list: MutableList<String> = mutableListOf()
                            for (j in 0 until data[i].childs.size) {
                                list.add(data[i].childs[j].name)
                            }
                            listtwo.add(list)
                        }
                    }
                }

                override fun onFailure(e: Throwable, errorMsg: String) {
                    showToast("获取账单类型出错")
                }

            })
    }

    /**
     * Dispatches on which registered view was clicked, looking each candidate view up again in
     * every branch.
     */
    override fun onClick(view: View) {
        if (view == findViewById<LinearLayout>(R.id.back)) {//退出
            finish()
        } else if (view == findViewById<TextView>(R.id.tv_righttitle)) {//推广配置
            val intent = Intent(this@ConfigActivity, ConfigTGActivity::class.java)
            intent.putExtra("homeid", homeid)
            intent.putExtra("homename", homename)
            intent.putExtra("homesynced", synced)
            startActivityForResult(intent, 1000)
        } else if (view == findViewById<LinearLayout>(R.id.config_money_layout)) {//议价
            findViewById<ImageView>(R.id.configno_ic).setImageResource(R.drawable.check_sexpre)
            findViewById<TextView>(R.id.configno_tv).setTextColor(Color.parseColor("#FA8614"))
            findViewById<ImageView>(R.id.configyes_ic).setImageResource(R.drawable.check_sexnor)
            findViewById<TextView>(R.id.configyes_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<ImageView>(R.id.config_nomoney_img).setImageResource(R.drawable.check_sexnor)
            findViewById<TextView>(R.id.config_nomoney_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<EditText>(R.id.config_yesedit).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.config_noedit_layout).visibility = View.VISIBLE
            renttype = 2
        } else if (view == findViewById<LinearLayout>(R.id.config_have_layout)) {//定价
            findViewById<ImageView>(R.id.configyes_ic).setImageResource(R.drawable.check_sexpre)
            findViewById<TextView>(R.id.configyes_tv).setTextColor(Color.parseColor("#FA8614"))
            findViewById<ImageView>(R.id.configno_ic).setImageResource(R.drawable.check_sexnor)
            findViewById<TextView>(R.id.configno_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<ImageView>(R.id.config_nomoney_img).setImageResource(R.drawable.check_sexnor)
            findViewById<TextView>(R.id.config_nomoney_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<EditText>(R.id.config_yesedit).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.config_noedit_layout).visibility = View.GONE
            renttype = 1
        } else if (view == findViewById<LinearLayout>(R.id.config_nomoney_layout)) {//暂无定价
            findViewById<ImageView>(R.id.configyes_ic).setImageResource(R.drawable.check_sexnor)
            findViewById<TextView>(R.id.configyes_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<ImageView>(R.id.configno_ic).setImageResource(R.drawable.check_sexnor)
            findViewById<TextView>(R.id.configno_tv).setTextColor(Color.parseColor("#333333"))
            findViewById<EditText>(R.id.config_yesedit).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.config_noedit_layout).visibility = View.GONE
            findViewById<ImageView>(R.id.config_nomoney_img).setImageResource(R.drawable.check_sexpre)
            findViewById<TextView>(R.id.config_nomoney_tv).setTextColor(Color.parseColor("#FA8614"))
            renttype = 3
        } else if (view == findViewById<LinearLayout>(R.id.config_commonlayout)) {//选中常规账单锁定
            if (iscommon) {
                findViewById<ImageView>(R.id.config_commonicon).setImageResource(R.drawable.check_sexnor)
                iscommon = false
            } else {
                printData()
                if (listbill.size > 0) {
                    findViewById<ImageView>(R.id.config_commonicon).setImageResource(R.drawable.check_sexpre)
                    iscommon = true
                } else {
                    showToast("添加费用后才可选中")
                }
            }

        } else if (view == findViewById<LinearLayout>(R.id.config_cyclelayout)) {//选中周期性复选框
            if (iscycle) {
                findViewById<ImageView>(R.id.config_cycleicon).setImageResource(R.drawable.check_sexnor)
                iscycle = false
            } else {
                printDatas()
                if (listbills.size > 0) {
                    findViewById<ImageView>(R.id.config_cycleicon).setImageResource(R.drawable.check_sexpre)
                    iscycle = true
                } else {
                    showToast("添加费用后才可选中")
                }
            }

        } else if (view == findViewById<LinearLayout>(R.id.config_marklayout)) {//是否选中备注
            if (ismark) {
                findViewById<ImageView>(R.id.config_markicon).setImageResource(R.drawable.check_sexnor)
                ismark = false
            } else {
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.config_message).text)){
                    findViewById<ImageView>(R.id.config_markicon).setImageResource(R.drawable.check_sexpre)
                    ismark = true
                }else{
                    showToast("填写内容后才可选中")
                }
            }

        } else if (view == findViewById<LinearLayout>(R.id.config_recyclelayout)) {//是否锁定收租日期
            if (isrecycle) {
                findViewById<ImageView>(R.id.config_recycleicon).setImageResource(R.drawable.check_sexnor)
                isrecycle = false
            } else {
                if (findViewById<TextView>(R.id.config_advancedtv).text.toString()
                        .equals("-") && findViewById<TextView>(R.id.config_monthtv).text.toString()
                        .equals("-") && findViewById<TextView>(R.id.config_allsmonthtv).text.toString()
                        .equals("-")
                ) {
                    showToast("选择收款日期后才可选中")
                } else {
                    findViewById<ImageView>(R.id.config_recycleicon).setImageResource(R.drawable.check_sexpre)
                    isrecycle = true
                }

            }

        } else if (view == findViewById<LinearLayout>(R.id.config_havalayout)) {//是否选中包含
            if (ishavamoney) {
                findViewById<ImageView>(R.id.config_havaicon).setImageResource(R.drawable.check_sexnor)
                ishavamoney = false
            } else {
                if (checknum == 0) {
                    showToast("未选择包含费用")
                } else {
                    findViewById<ImageView>(R.id.config_havaicon).setImageResource(R.drawable.check_sexpre)
                    ishavamoney = true
                }

            }

        } else if (view == findViewById<LinearLayout>(R.id.config_furnilayout)) {//选中是否锁定公共家具
            if (ishavafurni) {
                findViewById<ImageView>(R.id.config_furniicon).setImageResource(R.drawable.check_sexnor)
                ishavafurni = false
            } else {
                findViewById<ImageView>(R.id.config_furniicon).setImageResource(R.drawable.check_sexpre)
                ishavafurni = true
            }

        } else if (view == findViewById<TextView>(R.id.config_addmoney_tv)) {//添加默认账单
            if (findViewById<LinearLayout>(R.id.config_ll_addView).childCount == 0) {
                addViewItem(findViewById<LinearLayout>(R.id.config_ll_addView))
            } else {
                if (getsuccess(findViewById<LinearLayout>(R.id.config_ll_addView))) {
                    addViewItem(findViewById<LinearLayout>(R.id.config_ll_addView))
                }
            }
        } else if (view == findViewById<TextView>(R.id.config_addperiod_tv)) {//添加周期性账单
            if (findViewById<LinearLayout>(R.id.config_ll_addViews).childCount == 0) {
                addViewItem(findViewById<LinearLayout>(R.id.config_ll_addViews))
            } else {
                if (getsuccess(findViewById<LinearLayout>(R.id.config_ll_addViews))) {
                    addViewItem(findViewById<LinearLayout>(R.id.config_ll_addViews))
                }
            }
        } else if (view == findViewById<LinearLayout>(R.id.config_leftlayout)) {//提前+日
            findViewById<ImageView>(R.id.config_left).setImageResource(R.drawable.check_sexpre)
            findViewById<ImageView>(R.id.config_right).setImageResource(R.drawable.check_sexnor)
            findViewById<ImageView>(R.id.config_allsimg).setImageResource(R.drawable.check_sexnor)
            findViewById<ImageView>(R.id.config_nodayic).setImageResource(R.drawable.check_sexnor)
            findViewById<TextView>(R.id.config_monthtv).text = "-"
            findViewById<TextView>(R.id.config_allsmonthtv).text = "-"
            recyclenumber = 0
            // Receives the day TextView, a title, the options and a unit. The save parses this
            // TextView's text with toInt unless it is "-", so it must end up holding a whole
            // number or "-".
            Utils.settitle(
                findViewById<TextView>(R.id.config_advancedtv), "提前还款天数", pledgedate, this, "天"
            )
        } else if (view == findViewById<LinearLayout>(R.id.config_rightlayout)) {//每月固定天数收租
            findViewById<ImageView>(R.id.config_right).setImageResource(R.drawable.check_sexpre)
            findViewById<ImageView>(R.id.config_left).setImageResource(R.drawable.check_sexnor)
            findViewById<ImageView>(R.id.config_allsimg).setImageResource(R.drawable.check_sexnor)
            findViewById<ImageView>(R.id.config_nodayic).setImageResource(R.drawable.check_sexnor)
            findViewById<TextView>(R.id.config_advancedtv).text = "-"
            findViewById<TextView>(R.id.config_allsmonthtv).text = "-"
            recyclenumber = 1
            Utils.settitle(
                findViewById<TextView>(R.id.config_monthtv), "每月还款日期", pledgelist, this, "号"
            )
        } else if (view == findViewById<LinearLayout>(R.id.config_allslayout)) {//押金多个月均租
            findViewById<ImageView>(R.id.config_allsimg).setImageResource(R.drawable.check_sexpre)
            findViewById<ImageView>(R.id.config_left).setImageResource(R.drawable.check_sexnor)
            findViewById<ImageView>(R.id.config_right).setImageResource(R.drawable.check_sexnor)
            findViewById<ImageView>(R.id.config_nodayic).setImageResource(R.drawable.check_sexnor)
            findViewById<TextView>(R.id.config_advancedtv).text = "-"
            findViewById<TextView>(R.id.config_monthtv).text = "-"
            recyclenumber = 2
            Utils.settitle(
                findViewById<TextView>(R.id.config_allsmonthtv), "每月还款日期", pledgelist, this, "号"
            )

        } else if (view == findViewById<LinearLayout>(R.id.config_nodaylayout)) {//不定时
            findViewById<ImageView>(R.id.config_allsimg).setImageResource(R.drawable.check_sexnor)
            findViewById<ImageView>(R.id.config_left).setImageResource(R.drawable.check_sexnor)
            findViewById<ImageView>(R.id.config_right).setImageResource(R.drawable.check_sexnor)
            findViewById<ImageView>(R.id.config_nodayic).setImageResource(R.drawable.check_sexpre)
            findViewById<TextView>(R.id.config_advancedtv).text = "-"
            findViewById<TextView>(R.id.config_monthtv).text = "-"
            findViewById<TextView>(R.id.config_allsmonthtv).text = "-"
            recyclenumber = 3
        } else if (view == findViewById<TextView>(R.id.config_havamoney)) {//键入包含费用界面
            val intent = Intent(this@ConfigActivity, CostActivity::class.java)
            intent.putExtra("isrent", isrent)
            intent.putExtra("isinclude", isinclude)
            intent.putExtra("houseid", homeid.toLong())
            if (isinclude) {
                intent.putExtra("inclides", includelist as java.io.Serializable)
            }
            if (isrent) {
                intent.putExtra("publics", aPublic as java.io.Serializable)
                intent.putExtra("chenus", checknum)
            }
            startActivityForResult(intent, 3000)
        } else if (view == findViewById<TextView>(R.id.config_havafurni)) {//键入配置家具界面
            val intent = Intent(this@ConfigActivity, FurnitureActivity::class.java)
            intent.putExtra("ischecks", ischeck)
            intent.putExtra("isfurnicheck", isfurnicheck)
            intent.putExtra("isconfig", true)
            intent.putExtra("houseid", homeid.toLong())
            if (isfurnicheck) {
                intent.putExtra("ishasfui", student2 as java.io.Serializable)
            }
            if (ischeck) {
                intent.putExtra("publics", publicX as java.io.Serializable)
                intent.putExtra("privates", privateX as java.io.Serializable)
            }
            startActivityForResult(intent, 2000)
        } else if (view == findViewById<TextView>(R.id.config_success)) {//完成
            yastring = ""
            paystring = ""
            havalist?.clear()
            // Example: with "1", "3" and "自定义" selected, the loop builds "1,3,0,", and the last
            // iteration strips the trailing comma to give "1,3,0". The strip runs at the last
            // index whether or not that entry is selected.
            for (i in 0 until cashlist.size) {
                if (cashlist[i].isIstrue) {
                    if (cashlist[i].name.equals("自定义")) {
                        yastring += "0" + ","
                    } else {
                        yastring += cashlist[i].name + ","
                    }
                }
                if (i == cashlist.size - 1 && !TextUtils.isEmpty(yastring)) {
                    yastring = yastring.substring(0, yastring.length - 1)
                }
            }
            for (i in 0 until cashlists.size) {
                if (cashlists[i].isIstrue) {
                    paystring += cashlists[i].name + ","
                }
                if (i == cashlists.size - 1 && !TextUtils.isEmpty(paystring)) {
                    paystring = paystring.substring(0, paystring.length - 1)
                }
            }
            // Only these two checks block the save. Missing prices or a missing day downgrade the
            // setting instead.
            if (TextUtils.isEmpty(yastring)) {
                showToast("付款方式押钱月数最少选一个")
            } else if (TextUtils.isEmpty(paystring)) {
                showToast("付款方式付钱月数最少选一个")
            } else {
                // The lists are rebuilt here, once the lock flags are final, so each BillsBean
                // carries the current iscommon or iscycle value.
                printData()
                printDatas()
                // A fixed price with an empty field turns renttype into 0, clears its highlight
                // and sends rentprice empty. Prices are sent as text without being parsed.
                if (renttype == 1) {
                    rentprice = findViewById<EditText>(R.id.config_yesedit).text.toString()
                    if (TextUtils.isEmpty(rentprice)) {
                        renttype = 0
                        findViewById<ImageView>(R.id.configyes_ic).setImageResource(R.drawable.check_sexnor)
                        findViewById<TextView>(R.id.configyes_tv).setTextColor(
                            Color.parseColor(
                                "#333333"
                            )
                        )
                        findViewById<EditText>(R.id.config_yesedit).visibility = View.GONE
                    }
                } else if (renttype == 2) {//议价面议
                    minprice = findViewById<EditText>(R.id.config_lowest_edit).text.toString()
                    maxprice = findViewById<EditText>(R.id.config_height_edit).text.toString()
                    if (TextUtils.isEmpty(minprice) || TextUtils.isEmpty(maxprice)) {
                        renttype = 0
                        findViewById<ImageView>(R.id.configno_ic).setImageResource(R.drawable.check_sexnor)
                        findViewById<TextView>(R.id.configno_tv).setTextColor(
                            Color.parseColor(
                                "#333333"
                            )
                        )
                        findViewById<RelativeLayout>(R.id.config_noedit_layout).visibility =
                            View.GONE
                    }
                }
                // The day is read only for the current mode and only when it is not "-", and the
                // other of beforeday and monthday is set to 0. Example: mode 1 with "15" gives
                // monthday 15 and beforeday 0. With no day chosen, recyclenumber becomes 3 and
                // beforeday and monthday keep their earlier values.
                if (recyclenumber == 0 && !findViewById<TextView>(R.id.config_advancedtv).text.toString()
                        .equals("-")
                ) {
                    beforeday =
                        findViewById<TextView>(R.id.config_advancedtv).text.toString().toInt()
                    monthday = 0
                } else if (recyclenumber == 1 && !findViewById<TextView>(R.id.config_monthtv).text.toString()
                        .equals("-")
                ) {
                    monthday = findViewById<TextView>(R.id.config_monthtv).text.toString().toInt()
                    beforeday = 0
                } else if (recyclenumber == 2 && !findViewById<TextView>(R.id.config_allsmonthtv).text.toString()
                        .equals("-")
                ) {
                    monthday =
                        findViewById<TextView>(R.id.config_allsmonthtv).text.toString().toInt()
                    beforeday = 0
                } else {
                    recyclenumber = 3
                }
                // Each selected fee becomes a HavaBean whose flag copies the include lock;
                // unselected fees are left out.
                for (i in 0 until aPublic!!.size) {
                    if (aPublic[i].isIstrue) {
                        if (ishavamoney) {
                            havalist!!.add(HavaBean(aPublic[i].name, true))
                        } else {
                            havalist!!.add(HavaBean(aPublic[i].name, false))
                        }
                    }
                }
                // Locking the furniture marks every item in both lists with isU before they are
                // serialized.
                if (ishavafurni) {
                    val publicList = furPushBean?.c
                    if (publicList != null) {
                        for (i in 0 until publicList.size) {
                            publicList[i].isU = true
                        }
                    }

                    val privateList = furPushBean?.r
                    if (privateList != null) {
                        for (i in 0 until privateList.size) {
                            privateList[i].isU = true
                        }
                    }
                }
                pushdata()

            }
        }
    }

    /**
     * Sends every setting as a positional argument, so the order must match what
     * RequestUtils.pushhomeconfig expects. The lists and furniture are turned into JSON with Gson
     * at call time, so they must already be rebuilt. Success shows a toast and closes the screen;
     * failure shows the message and stays open so the user can retry.
     */
    fun pushdata() {

        var gson = Gson()
        RequestUtils.pushhomeconfig(this@ConfigActivity, object : MyObserver<Any>(this) {
            override fun onSuccess(data: Any?) {
                showToast("保存成功")
                finish()
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
            }

        }, configid, homeid, souce, renttype, rentprice, minprice, maxprice,
            gson.toJson(listbill), gson.toJson(listbills), iscommon, iscycle, recyclenumber,
            beforeday, monthday, isrecycle,
            gson.toJson(havalist), ishavamoney,
            gson.toJson(furPushBean), ishavafurni, findViewById<EditText>(R.id.config_message).text.toString(),
            ismark, yastring, paystring,findViewById<EditText>(R.id.config_jjrmessage).text.toString()
        )

    }

    /**
     * Only RESULT_OK results are handled; a cancelled child screen leaves all state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a CostActivity result, isrent becomes true and isinclude false, so the next launch
        // sends aPublic and checknum instead of the server names. checknum drives the label: a
        // value of 2 shows "包含了2项费用".
        if (resultCode == RESULT_OK && requestCode == 3000) {
            isrent = true
            isinclude = false
            havalist!!.clear()
            // Requires the "public" extra to be present as a List of RentBean; the cast fails
            // otherwise.
            aPublic = (data?.getSerializableExtra("public") as List<RentBean>).toMutableList()
            checknum= data?.getIntExtra("checknum",-1)!!
            if (checknum == 0) {
                findViewById<TextView>(R.id.config_havamoney)
                    .setTextColor(Color.parseColor("#BBBBBB"))
                findViewById<TextView>(R.id.config_havamoney).text = "包含了" + 0 + "项费用"
            } else {
                findViewById<TextView>(R.id.config_havamoney)
                    .setTextColor(Color.parseColor("#666666"))
                findViewById<TextView>(R.id.config_havamoney).text = "包含了" + checknum + "项费用"
            }
        } else if (resultCode == RESULT_OK && requestCode == 2000) {
            ischeck = true
            isfurnicheck = false
            poppublic!!.clear()
            popprivate!!.clear()
            publicX = (data?.getSerializableExtra("public") as List<FurniBean.PublicBean>).toMutableList()
            privateX = (data?.getSerializableExtra("private") as List<FurniBean.PrivateBean>).toMutableList()
            for (i in 0 until publicX.size) {
                if (!TextUtils.isEmpty(publicX[i].c)) {
                    if (publicX[i].c.toInt() > 0) {
                        poppublic!!.add(publicX[i])
                    }
                }
            }
            furPushBean?.c = poppublic
            for (i in 0 until privateX.size) {
                if (!TextUtils.isEmpty(privateX[i].c)) {
                    if (privateX[i].c.toInt() > 0) {
                        popprivate!!.add(privateX[i])
                    }
                }
            }
            furPushBean?.r = popprivate

        }else if (resultCode == RESULT_OK && requestCode == 1000) {
            synced=data?.getBooleanExtra("ispush",false)!!
        }
    }

    /**
     * 收集默认账单数据
     */
    private fun printData() {
        listbill.clear()
        if (findViewById<LinearLayout>(R.id.config_ll_addView).childCount > 0) {
            for (pt in 0 until findViewById<LinearLayout>(R.id.config_ll_addView).childCount) {
                val childs = findViewById<LinearLayout>(R.id.config_ll_addView).getChildAt(pt)
                val billTv = childs.findViewById<TextView>(R.id.sign_billtv)
                val billId = childs.findViewById<TextView>(R.id.sign_billid)
                val amountEdit = childs.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                val remarkEdit = childs.findViewById<EditText>(R.id.sign_remark_edit)
                if (!TextUtils.isEmpty(
                        billId.text.toString()
                    ) && !TextUtils.isEmpty(amountEdit.text.toString())
                ) {
                    if (iscommon) {
                        listbill.add(
                            BillsBean(
                                billId.text.toString().toInt(),
                                amountEdit.text.toString().toFloat(),
                                remarkEdit.text.toString(),
                                billTv.text.toString(), true
                            )
                        )
                    } else {
                        listbill.add(
                            BillsBean(
                                billId.text.toString().toInt(),
                                amountEdit.text.toString().toFloat(),
                                remarkEdit.text.toString(),
                                billTv.text.toString(), false
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * 收集周期性账单数据
     */
    private fun printDatas() {
        listbills.clear()
        if (findViewById<LinearLayout>(R.id.config_ll_addViews).childCount > 0) {
            for (pt in 0 until findViewById<LinearLayout>(R.id.config_ll_addViews).childCount) {
                val childs = findViewById<LinearLayout>(R.id.config_ll_addViews).getChildAt(pt)
                val billTv = childs.findViewById<TextView>(R.id.sign_billtv)
                val billId = childs.findViewById<TextView>(R.id.sign_billid)
                val amountEdit = childs.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                val remarkEdit = childs.findViewById<EditText>(R.id.sign_remark_edit)
                if (!TextUtils.isEmpty(
                        billId.text.toString()
                    ) && !TextUtils.isEmpty(amountEdit.text.toString())
                ) {
                    if (iscycle) {
                        listbills.add(
                            BillsBean(
                                billId.text.toString().toInt(),
                                amountEdit.text.toString().toFloat(),
                                remarkEdit.text.toString(),
                                billTv.text.toString(), true
                            )
                        )
                    } else {
                        listbills.add(
                            BillsBean(
                                billId.text.toString().toInt(),
                                amountEdit.text.toString().toFloat(),
                                remarkEdit.text.toString(),
                                billTv.text.toString(), false
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * Opens a two-level picker over listone and listtwo; options3 is ignored. The choice writes
     * the type name, the tag "true" and the child type id into the row that opened it.
     */
    private fun getshowtype(billTv: TextView?, billId: TextView?) {
        var pvOptions = OptionsPickerBuilder(
            context, object : OnOptionsSelectListener {
                override fun onOptionsSelect(
                    options1: Int,
                    options2: Int,
                    options3: Int,
                    v: View?
                ) {
                    billTv?.setTextColor(Color.parseColor("#333333"))
                    // Example: options1 = 1 and options2 = 0 pick the name listtwo[1][0] and the
                    // id listtype[1].childs[0].id. This works only because gettypedata built both
                    // lists in the same order.
                    billTv?.text = listtwo[options1][options2]
                    billTv?.tag = "true"
                    billId?.text = "" + listtype[options1].childs[options2].id
                }
            }).setSubmitText("确定").setCancelText("取消").setTitleText("账单类型")
            .setContentTextSize(15).setSubCalSize(15).setTitleSize(15)
            .setLineSpacingMultiplier(2.0f).setDividerColor(Color.parseColor("#CCCCCC"))
            .setTitleBgColor(Color.parseColor("#FFFFFF")).setTitleColor(Color.parseColor("#333333"))
            .setSubmitColor(Color.parseColor("#FEB727"))
            .setCancelColor(Color.parseColor("#333333")).setOutSideCancelable(false)
            .isRestoreItem(true) //切换后是否记住上次选中的条目索引
            .build<Any>()
        pvOptions.setPicker(listone, listtwo)
        pvOptions.show()
    }

    /**
     * Inflates one bill row, appends it to the given container and wires up its type picker and
     * delete button. The row starts with the tag "false", so getsuccess blocks another row until a
     * type is picked.
     */
    private fun addViewItem(linearall: LinearLayout) {
        val view = View.inflate(this@ConfigActivity, R.layout.config_othermoney_layout, null)
        linearall?.addView(view)
        list!!.add(OthreMoneyBean(false, "", ""))
        val layout = view.findViewById<LinearLayout>(R.id.sign_billlayout)
        val billTv = view.findViewById<TextView>(R.id.sign_billtv)
        val billId = view.findViewById<TextView>(R.id.sign_billid)
        val balance = view.findViewById<TextView>(R.id.sign_billdetail)
        billTv?.tag = "false"
        layout?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The picker opens only once type data has loaded; before that a tap does nothing.
                if (listone.size > 0 && listtwo.size > 0) {
                    getshowtype(billTv, billId)
                }
            }
        })
        //删除该条账单
        // Removing the view is enough, because printData and printDatas read rows straight
        // from the container.
        balance.setOnClickListener(RemoveViewClickListener(linearall, view))
    }

    /**
     * Checks only the last row of the container. Callers invoke it only when the container has at
     * least one row. It returns true only when a type is picked, the amount is non-empty and
     * Utils.isConformRules accepts it; each failure shows its own toast and returns false.
     */
    private fun getsuccess(billlinlayout: LinearLayout): Boolean {
        val childs = billlinlayout?.getChildAt(billlinlayout!!.childCount - 1)
        val billTv = childs?.findViewById<TextView>(R.id.sign_billtv)
        val amountEdit = childs?.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
        val money = amountEdit!!.text.toString()
        // "false" is the tag set by addViewItem; picked or restored rows carry "true".
        if (billTv!!.tag == "false") {
            showToast("选择账单类型")
        } else if (TextUtils.isEmpty(money)) {
            showToast("输入费用金额")
        } else {
            return if (Utils.isConformRules(money)) {
                true
            } else {
                showToast("输入金额不符合规则")
                false
            }
        }
        return false
    }

    /**
     * Sets the window's alpha to f and adds FLAG_DIM_BEHIND, then reassigns the attributes so the
     * change takes effect.
     */
    fun light(f: Float) {
        val lp = window.attributes
        lp.alpha = f
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }
    /**
     * Read from the intent in initData, shown as the subtitle and passed to ConfigTGActivity.
     */
    var homename: String=""
}
