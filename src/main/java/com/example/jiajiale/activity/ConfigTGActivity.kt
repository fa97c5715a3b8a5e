/*
 * Edits the promotion configuration of one listing, identified by the homeid extra. It loads the
 * saved configuration, lets the user change the rent mode, the deposit and payment months, the
 * extra and periodic fee rows, the collection day, the included costs, the furniture and the
 * remarks, and then posts the result back. Data arrives through gettypedata, which fills the bill
 * type picker lists, and through gethomeconfig, which writes server values into the views and the
 * fields below. Clicks in onClick then change those fields, and the save click gathers them for
 * pushdata. The fee rows exist only as inflated child views, which printData and printDatas read
 * back into listbill and listbills. While isalltrue is set, every editing branch ignores input.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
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
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.GridSpaceItemDecoration
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AmountEditText
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_config.*
import java.io.Serializable

/**
 * Registers itself as the one click listener for every section wired in initView, so onClick tells
 * the sources apart by comparing identity with the synthetic view properties.
 */
class ConfigTGActivity : BaseActivity(), View.OnClickListener {
    /**
     * Deposit month choices shown in config_yarv: entries 1 to 12 and then a custom entry, added
     * in initData. The custom entry is always last, and both the load and the save code rely on
     * that when they map it to and from "0".
     */
    var cashlist: MutableList<RentBean> = ArrayList()
    /**
     * Payment month choices shown in config_payrv: entries 1 to 12, with no custom entry.
     */
    var cashlists: MutableList<RentBean> = ArrayList()
    var list: MutableList<OthreMoneyBean> = ArrayList()
    /**
     * Bill type tree from getpaytype. listone holds its parent names and listtwo the child names
     * of each parent, at the same indices, so a picker selection (i, j) maps back to
     * listtype[i].childs[j].
     */
    var listtype: MutableList<TypeBean> = ArrayList()
    var listone: MutableList<String> = ArrayList()
    var listtwo: MutableList<MutableList<String>> = ArrayList()
    /**
     * Rebuilt from scratch on every printData call, so it holds only the rows that had both a bill
     * id and an amount at that moment.
     */
    var listbill: MutableList<BillsBean> = ArrayList()      //循环押金的费用
    var listbills: MutableList<BillsBean> = ArrayList()     //周期费用

    var havalist: MutableList<HavaBean> = ArrayList()
    /**
     * Thirty labels for the advance days picker. pledgelist holds the matching numbers 1 to 30 for
     * the two monthly day pickers.
     */
    var pledgedate: MutableList<String> = ArrayList()
    var pledgelist: MutableList<String> = ArrayList()
    var includelist: MutableList<String> = ArrayList()
    var homeid = ""            //房源id
    var configid = 0           //配置id
    /**
     * Cost items from rent_include or from the CostActivity result. On save, only entries whose
     * isIstrue is set reach havalist.
     */
    var aPublic: MutableList<RentBean> = ArrayList()              //基本费用
    var publicX: MutableList<FurniBean.PublicBean> = ArrayList()
    var privateX: MutableList<FurniBean.PrivateBean> = ArrayList()
    /**
     * Furniture entries to be sent. They are filled from the server furniture_list, or after
     * FurnitureActivity returns, from returned entries whose c text is a positive integer.
     */
    var poppublic: MutableList<FurniBean.PublicBean> = ArrayList()
    var popprivate: MutableList<FurniBean.PrivateBean> = ArrayList()
    /**
     * Last furniture_list received from the server. While isfurnicheck is set, it is handed to
     * FurnitureActivity as ishasfui.
     */
    var student2 = FurniBean()

    var successtv: TextView? = null

    var ischeck = false       //家具配置是否被选择
    var isrent = false        //是否被选择基本费用
    /**
     * Set only from the checknum extra of the CostActivity result. While it is 0, the included
     * costs lock cannot be switched on.
     */
    var checknum = 0          //选择包含费用个数
    var isinclude = false     //基本费用是否包含

    var isfurnicheck = false   //家具是否存在
    var furnun = 0

    /**
     * Collection mode. 0 is a number of days in advance, 1 and 2 are a day of the month read from
     * config_monthtv or config_allsmonthtv, and 3 is no collection. On save, a chosen mode whose
     * label still shows a dash becomes 3.
     */
    var recyclenumber = 3       //周期
    /**
     * Sent to pushhomeconfig as it stands; nothing in this class assigns it.
     */
    var souce = 2             //来源
    /**
     * Rent mode: 1 is a fixed price, 2 is a price range and 3 is no fixed price. On save, 1 or 2
     * becomes 0 when the inputs it needs are empty.
     */
    var renttype = 3               //收费模式
    var rentprice = ""        //固定收费
    var minprice = ""         //最低
    var maxprice = ""         //最高

    var beforeday: Int = 0         //提前天数
    var monthday: Int = 0          //每月多少号

    var iscommon: Boolean = false  //经纪人
    var iscycle: Boolean = false   //周期费用
    var isrecycle: Boolean = false  //循环押金
    var ishavamoney: Boolean = false  //费用包容
    var ishavafurni: Boolean = false  //家具根式
    /**
     * Furniture payload that pushdata serializes. After each load and each furniture result, its c
     * and r are assigned poppublic and popprivate.
     */
    var furPushBean: FurniBean? = null

    var ismark: Boolean = false         //备注

    /**
     * True while the configuration is synced with the sales configuration. initData sets it when
     * the homesynced extra is true, gethomeconfig(1) sets it after a sync, and a successful cancel
     * clears it.
     */
    var isalltrue = false              //是否与销售配置同步
    var synced = false
    /**
     * Comma-joined month choices built on save, for example deposit 1, 3 and custom give "1,3,0".
     * Both strings are reset to empty at the start of each save.
     */
    var paystring = ""
    var yastring = ""


    override fun initLayout(): Int {
        return R.layout.activity_config
    }

    /**
     * Wires every fixed clickable section to onClick. The fee row views are wired separately in
     * addViewItem, because they are created later.
     */
    override fun initView() {
        back.setOnClickListener(this)
        tv_righttitle.setOnClickListener(this)
        config_money_layout.setOnClickListener(this)
        config_have_layout.setOnClickListener(this)
        config_commonlayout.setOnClickListener(this)
        config_addmoney_tv.setOnClickListener(this)
        config_success.setOnClickListener(this)
        config_addperiod_tv.setOnClickListener(this)
        config_cyclelayout.setOnClickListener(this)
        config_recyclelayout.setOnClickListener(this)
        config_leftlayout.setOnClickListener(this)
        config_rightlayout.setOnClickListener(this)
        config_allslayout.setOnClickListener(this)
        config_havamoney.setOnClickListener(this)
        config_havafurni.setOnClickListener(this)
        config_havalayout.setOnClickListener(this)
        config_furnilayout.setOnClickListener(this)
        config_marklayout.setOnClickListener(this)
        config_toplayout.setOnClickListener(this)
        config_nomoney_layout.setOnClickListener(this)
        config_nodaylayout.setOnClickListener(this)
        tv_title.text = "推广配置"
        tv_title_smail.visibility = View.VISIBLE
    }

    /**
     * Builds the fixed choice lists before any request returns, so the grids and pickers already
     * have items for gethomeconfig to mark.
     */
    override fun initData() {
        // homeid is sent with every request, and it is converted with toLong when the cost and
        // furniture screens are started.
        homeid = "${intent.getStringExtra("homeid")}"
        synced = intent.getBooleanExtra("homesynced", false)    // 是否同步
        val smalltitle = intent.getStringExtra("homename")
        tv_title_smail.text = smalltitle
        config_toptv.text = "推广配置"
        config_toplayout.visibility = View.VISIBLE
        // Twelve month entries per grid; only the deposit grid gets the extra custom entry after
        // the loop.
        for (i in 1..12) {
            cashlist.add(RentBean("$i", false))
            cashlists.add(RentBean("$i", false))
        }
        cashlist.add(RentBean("自定义", false))
        for (i in 1..30) {
            pledgedate.add("提前$i")
            pledgelist.add("$i")
        }
        // Created before loading, so that gethomeconfig and onActivityResult have an object whose
        // c and r they can assign.
        furPushBean = FurniBean()
        // Requests the bill type tree independently of the configuration load. Until it returns,
        // tapping a row's type area does nothing, because listone is still empty.
        gettypedata()
        // For a synced listing, locks the page before loading: it clears selections, removes fee
        // rows and disables the text inputs. Because isalltrue is already true, the load below
        // also disables the fee rows it adds.
        if (synced) {
            config_topicon.setImageResource(R.drawable.check_sexpre)
            isalltrue = true
            config_botlayout.visibility = View.GONE
            for (i in 0 until cashlist.size) {
                cashlist[i].isIstrue = false
            }
            for (i in 0 until cashlists.size) {
                cashlists[i].isIstrue = false
            }
            config_ll_addView.removeAllViews()
            config_ll_addViews.removeAllViews()
            recyclenumber = 3
            config_yesedit.isEnabled = false
            config_lowest_edit.isEnabled = false
            config_height_edit.isEnabled = false
            config_message.isEnabled = false
        }
        // Argument 2 marks the initial load, which is the only case that stores the returned id in
        // configid for saving.
        gethomeconfig(2)
    }

    /**
     * Attaches adapters for both month grids from cashlist and cashlists. It is called only after
     * gethomeconfig has set the isIstrue flags, so the cells show the loaded selections.
     */
    fun settypeadapter() {
        val adapter = YaSizeAdapter(this, cashlist)        //压几
        // Five columns with vertical scrolling disabled, so the 13 deposit entries take three rows
        // inside the outer page.
        config_yarv.layoutManager = object : GridLayoutManager(this, 5) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        config_yarv.addItemDecoration(GridSpaceItemDecoration(5, 20, 0))
        config_yarv.adapter = adapter
        adapter?.setItemClieck(object : YaSizeAdapter.getItemCleck {
            override fun success(pos: Int) {
                // Clicks are ignored while synced. Otherwise the tapped entry's flag is flipped
                // and only that cell is redrawn.
                if (isalltrue == true) {

                } else {
                    if (cashlist[pos].isIstrue) {
                        cashlist[pos].isIstrue = false
                    } else {
                        cashlist[pos].isIstrue = true
                    }
                    adapter.notifyItemChanged(pos)
                }

            }

        })

        // Same toggle behaviour for the payment grid, writing to cashlists.
        val payadapter = YaSizeAdapter(this, cashlists)      //付几
        config_payrv.layoutManager = object : GridLayoutManager(this, 5) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        config_payrv.addItemDecoration(GridSpaceItemDecoration(5, 20, 0))
        config_payrv.adapter = payadapter
        payadapter?.setItemClieck(object : YaSizeAdapter.getItemCleck {
            override fun success(pos: Int) {
                if (isalltrue == true) {

                } else {
                    if (cashlists[pos].isIstrue) {
                        cashlists[pos].isIstrue = false
                    } else {
                        cashlists[pos].isIstrue = true
                    }
                    payadapter.notifyItemChanged(pos)
                }

            }

        })

    }


    //获取房源配置
    @SuppressLint("SetTextI18n")
    fun gethomeconfig(number: Int) {
        // Loads the saved configuration for homeid. number 1 is passed after a successful sync and
        // marks the page synced; number 2 is the initial load and keeps the configuration id. A
        // null result or an id of 0 counts as no configuration and takes the final else branch.
        RequestUtils.gethomeconfig(this, object : MyObserver<ConfigBean?>(this) {
            override fun onSuccess(result: ConfigBean?) {
                if (number == 1) {
                    config_topicon.setImageResource(R.drawable.check_sexpre)
                    isalltrue = true
                }
                if (result != null && result.id != 0) {
                    // 配置ID
                    if (number == 2) {
                        // configid is later sent by pushdata to identify the configuration being
                        // saved.
                        configid = result.id
                    }
                    // Each rent branch highlights one option, shows only that option's input and
                    // sets renttype, in the same way as the click handlers for config_have_layout,
                    // config_money_layout and config_nomoney_layout.
                    if (result.rent_type == 1) {  //固定
                        configyes_ic.setImageResource(R.drawable.check_sexpre)
                        configyes_tv.setTextColor(Color.parseColor("#FA8614"))

                        configno_ic.setImageResource(R.drawable.check_sexnor)
                        configno_tv.setTextColor(Color.parseColor("#333333"))

                        config_nomoney_img.setImageResource(R.drawable.check_sexnor)
                        config_nomoney_tv.setTextColor(Color.parseColor("#333333"))

                        config_noedit_layout.visibility = View.GONE
                        config_yesedit.visibility = View.VISIBLE
                        renttype = 1

                        config_yesedit.setText("${result.rent_price}")

                    } else if (result.rent_type == 2) {  //范围

                        configno_ic.setImageResource(R.drawable.check_sexpre)
                        configno_tv.setTextColor(Color.parseColor("#FA8614"))

                        configyes_ic.setImageResource(R.drawable.check_sexnor)
                        configyes_tv.setTextColor(Color.parseColor("#333333"))

                        config_nomoney_img.setImageResource(R.drawable.check_sexnor)
                        config_nomoney_tv.setTextColor(Color.parseColor("#333333"))

                        config_noedit_layout.visibility = View.VISIBLE

                        config_yesedit.visibility = View.GONE

                        renttype = 2

                        config_lowest_edit.setText("${result.rent_min}")
                        config_height_edit.setText("${result.rent_max}")

                    } else {  //无固定价格
                        configyes_ic.setImageResource(R.drawable.check_sexnor)
                        configyes_tv.setTextColor(Color.parseColor("#333333"))

                        configno_ic.setImageResource(R.drawable.check_sexnor)
                        configno_tv.setTextColor(Color.parseColor("#333333"))

                        config_nomoney_img.setImageResource(R.drawable.check_sexpre)
                        config_nomoney_tv.setTextColor(Color.parseColor("#FA8614"))

                        config_noedit_layout.visibility = View.GONE
                        config_yesedit.visibility = View.GONE

                        renttype = 3
                    }

                    // 压值 这里存入是压多少

                    val yas = result.mortgage
                    // mortgage is a comma list of month names in which "0" stands for the custom
                    // entry. For example, "2,0" marks entry 2 and the last entry of cashlist.
                    if (!TextUtils.isEmpty(yas)) {
                        val strings = yas.split(",")

                        for (i in 0 until cashlist.size) {
                            for (j in strings.indices) {
                                if (strings[j] == cashlist[i].name) {
                                    cashlist[i].isIstrue = true
                                }
                                if (strings[j] == "0") {
                                    cashlist[cashlist.size - 1].isIstrue = true
                                }
                            }

                        }
                    }

                    //付几
                    val pays = result.payfor_once
                    // payfor_once uses the same comma format and is matched against the names 1 to
                    // 12.
                    if (!TextUtils.isEmpty(pays)) {
                        val strings = pays.split(",")
                        for (i in 0 until cashlists.size) {
                            for (j in strings.indices) {
                                if (strings[j] == cashlists[i].name) {
                                    cashlists[i].isIstrue = true
                                }
                            }

                        }
                    }
                    // The grid adapters are attached only here, after the flags above have been
                    // set.
                    settypeadapter()

                    // Each uneditable flag from the server sets the matching lock icon and
                    // boolean, and pushdata later sends these booleans back.
                    if (result.isBills_uneditable) {
                        config_commonicon.setImageResource(R.drawable.check_sexpre)
                        iscommon = true
                    } else {
                        config_commonicon.setImageResource(R.drawable.check_sexnor)
                        iscommon = false
                    }

                    //押金费用
                    val billslist = result.bills
                    // Adds one row per bill and fills it by index. This relies on the container
                    // being empty beforehand, so that child i is the row just added. The tag
                    // "true" lets getsuccess accept these rows as already typed.
                    if (billslist != null && billslist.size > 0) {
                        for (i in billslist.indices) {
                            addViewItem(
                                config_ll_addView
                            )
                            val billtitle =
                                config_ll_addView.getChildAt(i)
                                    .findViewById<TextView>(R.id.sign_billtv)
                            val billmoneys =
                                config_ll_addView.getChildAt(i)
                                    .findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                            var billdes =
                                config_ll_addView.getChildAt(i)
                                    .findViewById<EditText>(R.id.sign_billdes_edit)
                            val billids =
                                config_ll_addView.getChildAt(i)
                                    .findViewById<TextView>(R.id.sign_billid)

                            billtitle.text = billslist[i].bills_type_name
                            billtitle.setTextColor(Color.parseColor("#333333"))
                            billtitle.tag = "true"
                            billmoneys.setText("${billslist[i].amount}")
                            billdes.setText(billslist[i].remark)
                            billids.text = "${billslist[i].bills_type_id}"
                        }
                    }
                    // On a synced page the loaded rows get disabled amount and description inputs,
                    // and the row listeners in addViewItem also ignore clicks.
                    if (isalltrue) {
                        stateEditText(config_ll_addView, false)
                    }
                    //押金费用end


                    //周期费用支出
                    if (result.isPeriod_bills_uneditable) {
                        // A set period_bills lock turns on iscycle, which printDatas copies into
                        // every periodic BillsBean.
                        config_cycleicon.setImageResource(R.drawable.check_sexpre)
                        iscycle = true
                    } else {
                        config_cycleicon.setImageResource(R.drawable.check_sexnor)
                        iscycle = false
                    }

                    //经纪人推送 备注
                    if (result.roomnotes != null && !TextUtils.isEmpty(result.roomnotes)) {
                        config_jjrmessage.setText(result.roomnotes)
                    }

                    //周期费用支出
                    val periodbillslist = result.period_bills
                    // Periodic bills fill config_ll_addViews in the same way, with the same
                    // reliance on an empty container.
                    if (periodbillslist != null && periodbillslist.size > 0) {
                        for (i in periodbillslist.indices) {
                            addViewItem(
                                config_ll_addViews
                            )
                            val billtitle =
                                config_ll_addViews.getChildAt(i)
                                    .findViewById<TextView>(R.id.sign_billtv)
                            val billmoneys =
                                config_ll_addViews.getChildAt(i)
                                    .findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                            var billdes =
                                config_ll_addViews.getChildAt(i)
                                    .findViewById<EditText>(R.id.sign_billdes_edit)
                            val billids =
                                config_ll_addViews.getChildAt(i)
                                    .findViewById<TextView>(R.id.sign_billid)

                            billtitle.text = periodbillslist[i].bills_type_name
                            billtitle.setTextColor(Color.parseColor("#333333"))
                            billtitle.tag = "true"
                            billmoneys.setText("${periodbillslist[i].amount}")
                            billdes.setText(periodbillslist[i].remark)
                            billids.text = "${periodbillslist[i].bills_type_id}"
                        }
                    }
                    if (isalltrue) {
                        stateEditText(config_ll_addViews, false)
                    }
                    //周期费用支出end

                    //收款方式
                    if (result.charge_type == 0) {      //提前
                        // charge_type picks one of four collection modes and sets recyclenumber to
                        // 0, 1, 2 or 3. The other day labels are cleared or set to a dash, so the
                        // save code can tell which label holds a real day.
                        config_left.setImageResource(R.drawable.check_sexpre)
                        config_advancedtv.text = "${result.charge_beforeday}"

                        config_right.setImageResource(R.drawable.check_sexnor)
                        config_monthtv.text = "-"

                        config_allsimg.setImageResource(R.drawable.check_sexnor)
                        config_allsmonthtv.text = ""

                        config_nodayic.setImageResource(R.drawable.check_sexnor)
                        recyclenumber = 0
                    } else if (result.charge_type == 1) {          //每月(循环)
                        config_right.setImageResource(R.drawable.check_sexpre)
                        config_monthtv.text = "${result.charge_onmonthday}"

                        config_left.setImageResource(R.drawable.check_sexnor)
                        config_advancedtv.text = "-"

                        config_allsimg.setImageResource(R.drawable.check_sexnor)
                        config_allsmonthtv.text = ""

                        config_nodayic.setImageResource(R.drawable.check_sexnor)

                        recyclenumber = 1
                    } else if (result.charge_type == 2) {     //每月

                        config_allsimg.setImageResource(R.drawable.check_sexpre)
                        config_allsmonthtv.text = "${result.charge_onmonthday}"

                        config_left.setImageResource(R.drawable.check_sexnor)
                        config_advancedtv.text = "-"

                        config_right.setImageResource(R.drawable.check_sexnor)
                        config_monthtv.text = "-"

                        config_nodayic.setImageResource(R.drawable.check_sexnor)

                        recyclenumber = 2
                    } else {        //不需要收款
                        config_left.setImageResource(R.drawable.check_sexnor)
                        config_advancedtv.text = "-"

                        config_right.setImageResource(R.drawable.check_sexnor)
                        config_monthtv.text = "-"

                        config_allsimg.setImageResource(R.drawable.check_sexnor)
                        config_allsmonthtv.text = "-"

                        config_nodayic.setImageResource(R.drawable.check_sexpre)

                        recyclenumber = 3
                    }
                    if (result.isCharge_uneditable) {
                        config_recycleicon.setImageResource(R.drawable.check_sexpre)
                        isrecycle = true
                    } else {
                        config_recycleicon.setImageResource(R.drawable.check_sexnor)
                        isrecycle = false
                    }
                    //收款方式 end
                    if (result.isRent_include_uneditable) {
                        config_havaicon.setImageResource(R.drawable.check_sexpre)
                        ishavamoney = true
                    } else {
                        config_havaicon.setImageResource(R.drawable.check_sexnor)
                        ishavamoney = false
                    }

                    //费用包含
                    includelist.clear()
                    // Included costs are rebuilt from rent_include. A non-empty list sets
                    // isinclude, so the next CostActivity launch receives these names, and every
                    // entry starts checked in aPublic.
                    aPublic.clear()
                    val includelist1 = result.rent_include
                    if (includelist1 != null && includelist1.size > 0) {
                        isinclude = true
                        config_havamoney.setTextColor(Color.parseColor("#666666"))
                        config_havamoney.text = "包含了" + includelist1.size + "项费用"
                        for (i in includelist1.indices) {
                            includelist.add(includelist1[i].text)
                            aPublic.add(RentBean(includelist1[i].text, true))
                        }
                    }


                    if (result.isFurniture_list_uneditable) {
                        config_furniicon.setImageResource(R.drawable.check_sexpre)
                        ishavafurni = true
                    } else {
                        config_furniicon.setImageResource(R.drawable.check_sexnor)
                        ishavafurni = false
                    }
                    //费用包含  家具现实
                    poppublic.clear()
                    // The furniture lists are cleared and refilled from furniture_list. A present
                    // list also sets isfurnicheck, so FurnitureActivity gets it back as ishasfui.
                    popprivate.clear()
                    val furnilist = result.furniture_list
                    if (furnilist != null) {
                        isfurnicheck = true
                        student2 = furnilist
                        if (student2.c != null && student2.c.size > 0) {
                            for (i in student2.c.indices) {
                                poppublic.add(student2.c[i])
                            }

                        }
                        furPushBean?.c = poppublic
                        if (student2.r != null) {
                            if (student2.r.size > 0) {
                                for (i in student2.r.indices) {
                                    popprivate.add(student2.r[i])
                                }
                            }

                        }
                        furPushBean?.r = popprivate
                    }

                    if (result.isRemark_uneditable) {
                        config_markicon.setImageResource(R.drawable.check_sexpre)
                        ismark = true
                    } else {
                        config_markicon.setImageResource(R.drawable.check_sexnor)
                        ismark = false
                    }

                    //备注
                    config_message.setText(result.remark)

                } else {     // 全部不同步
                    // With no saved configuration, every deposit and payment month starts
                    // selected.
                    for (i in 0 until cashlist.size) {
                        cashlist[i].isIstrue = true
                    }

                    for (i in 0 until cashlists.size) {
                        cashlists[i].isIstrue = true
                    }
                    settypeadapter()
                }
            }

            // On failure only the message is shown, and the page keeps whatever it already
            // displays.
            public override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, homeid, number)
    }

    //获取账单类型
    fun gettypedata() {
        // Fills listtype, listone and listtwo in parallel, one parent at a time. Each call
        // appends, and initData calls it once per screen.
        RequestUtils.getpaytype(this, object : BaseObserver<List<TypeBean>?>() {
            override fun onSuccess(result: List<TypeBean>?) {
                if (result != null) {
                    listtype.addAll(result)
                    for (i in result.indices) {
                        listone.add(result[i].name)
                        val childs: MutableList<String> = ArrayList()
                        for (j in result[i].childs.indices) {
                            childs.add(result[i].childs[j].name)
                        }
                        listtwo.add(childs)
                    }
                }
            }

            // After a failure the lists stay empty, so the type area of every row stays inert.
            override fun onFailure(e: Throwable?, errorMsg: String) {
                showToast("获取账单类型出错")
            }
        })
    }

    /**
     * Enables or disables the amount and description inputs of every row in the given container.
     * The type picker and the delete button are guarded separately by isalltrue.
     */
    private fun stateEditText(linearLayout: LinearLayout, status: Boolean) {
        val number = linearLayout.childCount
        for (i in 0 until number) {
            val child = linearLayout.getChildAt(i)
            val amount = child.findViewById<AmountEditText>(R.id.sign_billmoney_edit)
            val businessplatformedit =
                child.findViewById<EditText>(R.id.sign_billdes_edit)
            amount.isEnabled = status
            businessplatformedit.isEnabled = status
        }
    }

    /**
     * Dispatches by view identity. The back and sync branches stand apart from the main chain, and
     * every editing branch in the chain does nothing while isalltrue is set.
     */
    override fun onClick(v: View?) {
        // Returns isalltrue as ispush, so the caller learns the final sync state.
        if (v === back) {
            val intent = Intent()
            intent.putExtra("ispush", isalltrue)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // When the page is synced, a click cancels the sync without asking. Otherwise a
        // confirmation dialog must be accepted before the sync request is sent.
        if (v === config_toplayout) {
            if (isalltrue) {
                settingyes(true)
            } else {
                val dialog1 = PromptDialog(this)
                dialog1.setPromptText("该配置将与销售配置一致\n并且无法修改", "是否继续")
                dialog1.setButtonText("取消", "确定")
                dialog1.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        settingyes(false)
                    }

                    override fun onCancel() {}
                })
                dialog1.show()
            }
        }

        // The three rent options are exclusive. Each one highlights its own icon and text, resets
        // the other two and shows only its own input.
        if (v === config_money_layout) {
            if (isalltrue) {

            } else {
                configno_ic.setImageResource(R.drawable.check_sexpre)
                configno_tv.setTextColor(Color.parseColor("#FA8614"))

                configyes_ic.setImageResource(R.drawable.check_sexnor)
                configyes_tv.setTextColor(Color.parseColor("#333333"))

                config_nomoney_img.setImageResource(R.drawable.check_sexnor)
                config_nomoney_tv.setTextColor(Color.parseColor("#333333"))

                config_yesedit.visibility = View.GONE
                config_noedit_layout.visibility = View.VISIBLE
                renttype = 2
            }

        } else if (v === config_have_layout) {
            if (isalltrue) {

            } else {
                configyes_ic.setImageResource(R.drawable.check_sexpre)
                configyes_tv.setTextColor(Color.parseColor("#FA8614"))

                configno_ic.setImageResource(R.drawable.check_sexnor)
                configno_tv.setTextColor(Color.parseColor("#333333"))

                config_nomoney_img.setImageResource(R.drawable.check_sexnor)
                config_nomoney_tv.setTextColor(Color.parseColor("#333333"))

                config_yesedit.visibility = View.VISIBLE
                config_noedit_layout.visibility = View.GONE
                renttype = 1
            }

        } else if (v === config_nomoney_layout) {
            if (isalltrue) {

            } else {
                configyes_ic.setImageResource(R.drawable.check_sexnor)
                configyes_tv.setTextColor(Color.parseColor("#333333"))

                configno_ic.setImageResource(R.drawable.check_sexnor)
                configno_tv.setTextColor(Color.parseColor("#333333"))

                config_yesedit.visibility = View.GONE
                config_noedit_layout.visibility = View.GONE

                config_nomoney_img.setImageResource(R.drawable.check_sexpre)
                config_nomoney_tv.setTextColor(Color.parseColor("#FA8614"))

                renttype = 3
            }
        } else if (v === config_commonlayout) {       //经纪人推送费用
            if (isalltrue) {

            } else {
                // Turning the extra fee lock on needs at least one complete fee row. printData
                // runs first so that listbill reflects the rows as they are now.
                if (iscommon) {
                    config_commonicon.setImageResource(R.drawable.check_sexnor)
                    iscommon = false
                } else {
                    printData()
                    if (listbill.size > 0) {
                        config_commonicon.setImageResource(R.drawable.check_sexpre)
                        iscommon = true
                    } else {
                        showToast("添加费用后才可选中")
                    }

                }
            }
        } else if (v === config_cyclelayout) {         //周期费用
            if (isalltrue) {

            } else {
                // Same rule for periodic fees, using printDatas and listbills.
                if (iscycle) {
                    config_cycleicon.setImageResource(R.drawable.check_sexnor)
                    iscycle = false
                } else {
                    printDatas()

                    if (listbills.size > 0) {
                        config_cycleicon.setImageResource(R.drawable.check_sexpre)
                        iscycle = true
                    } else {
                        showToast("添加费用后才可选中")
                    }
                }
            }

        } else if (v === config_marklayout) {
            if (isalltrue) {

            } else {
                if (ismark) {
                    config_markicon.setImageResource(R.drawable.check_sexnor)
                    ismark = false
                } else {
                    // The remark lock can only be switched on when the remark text is non-empty.
                    if (!TextUtils.isEmpty(config_message.text)) {
                        config_markicon.setImageResource(R.drawable.check_sexpre)
                        ismark = true
                    } else {
                        showToast("填写内容后才可选中")
                    }


                }

            }
        } else if (v === config_recyclelayout) {        //周期
            if (isalltrue) {

            } else {
                if (isrecycle) {
                    config_recycleicon.setImageResource(R.drawable.check_sexnor)
                    isrecycle = false
                } else {
                    // The collection lock is refused only when all three day labels show a dash,
                    // which is the state the no collection option leaves.
                    if (config_advancedtv.text.toString() == "-"
                        && config_monthtv.text.toString() == "-"
                        && config_allsmonthtv.text.toString() == "-"
                    ) {
                        showToast("选择收款日期后才可选中")
                    } else {
                        config_recycleicon.setImageResource(R.drawable.check_sexpre)
                        isrecycle = true
                    }

                }
            }
        } else if (v === config_havalayout) {            //费用包含
            if (isalltrue) {

            } else {
                if (ishavamoney) {
                    config_havaicon.setImageResource(R.drawable.check_sexnor)
                    ishavamoney = false
                } else {
                    // checknum stays 0 until CostActivity returns a non-zero count, and while it
                    // is 0 the included costs lock is refused.
                    if (checknum == 0) {
                        showToast("未选择包含费用")
                    } else {
                        config_havaicon.setImageResource(R.drawable.check_sexpre)
                        ishavamoney = true
                    }

                }
            }
        } else if (v === config_furnilayout) {  //家具配置
            if (isalltrue) {

            } else {
                // The furniture lock toggles without any precondition.
                if (ishavafurni) {
                    config_furniicon.setImageResource(R.drawable.check_sexnor)
                    ishavafurni = false
                } else {
                    config_furniicon.setImageResource(R.drawable.check_sexpre)
                    ishavafurni = true
                }


            }
        } else if (v === config_addmoney_tv) {            //看房费用  增加费用
            if (isalltrue) {

            } else {

                // A new fee row is added only when the container is empty or its last row passes
                // getsuccess, so a new row never follows an incomplete last row.
                if (config_ll_addView.childCount == 0) {
                    addViewItem(config_ll_addView)
                } else {
                    //判断上一个view是否选择账单类型
                    if (getsuccess(config_ll_addView)) {
                        addViewItem(config_ll_addView)
                    }
                }
            }
        } else if (v === config_addperiod_tv) {
            if (isalltrue) {

            } else {
                if (config_ll_addViews.childCount == 0) {
                    addViewItem(config_ll_addViews)
                } else {
                    //判断上一个view是否选择账单类型
                    if (getsuccess(config_ll_addViews)) {
                        addViewItem(config_ll_addViews)
                    }
                }

            }
        } else if (v === config_leftlayout) {                 //提前几天
            if (isalltrue) {

            } else {
                // Each collection option selects its own icon, sets the other day labels to a dash
                // and sets recyclenumber. It then calls Utils.settitle with the label, a title,
                // the choice list and a suffix.
                config_left.setImageResource(R.drawable.check_sexpre)
                config_right.setImageResource(R.drawable.check_sexnor)
                config_allsimg.setImageResource(R.drawable.check_sexnor)
                config_nodayic.setImageResource(R.drawable.check_sexnor)
                config_monthtv.text = "-"
                config_allsmonthtv.text = "-"
                recyclenumber = 0
                Utils.settitle(
                    config_advancedtv,
                    "提前还款天数",
                    pledgedate,
                    this,
                    "天"
                )
            }

        } else if (v === config_rightlayout) {                 //每月几号
            if (isalltrue) {

            } else {
                config_right.setImageResource(R.drawable.check_sexpre)
                config_left.setImageResource(R.drawable.check_sexnor)
                config_allsimg.setImageResource(R.drawable.check_sexnor)
                config_nodayic.setImageResource(R.drawable.check_sexnor)
                config_advancedtv.text = "-"
                config_allsmonthtv.text = "-"
                recyclenumber = 1
                Utils.settitle(
                    config_monthtv,
                    "每月还款日期",
                    pledgelist,
                    this,
                    "号"
                )
            }

        } else if (v === config_allslayout) {            //每月几号 分析
            if (isalltrue) {

            } else {
                config_allsimg.setImageResource(R.drawable.check_sexpre)
                config_left.setImageResource(R.drawable.check_sexnor)
                config_right.setImageResource(R.drawable.check_sexnor)
                config_nodayic.setImageResource(R.drawable.check_sexnor)
                config_advancedtv.text = "-"
                config_monthtv.text = "-"
                recyclenumber = 2
                Utils.settitle(
                    config_allsmonthtv,
                    "每月还款日期",
                    pledgelist,
                    this,
                    "号"
                )
            }

        } else if (v === config_nodaylayout) {            //不需要
            if (isalltrue) {

            } else {
                config_allsimg.setImageResource(R.drawable.check_sexnor)
                config_left.setImageResource(R.drawable.check_sexnor)
                config_right.setImageResource(R.drawable.check_sexnor)
                config_nodayic.setImageResource(R.drawable.check_sexpre)
                config_advancedtv.text = "-"
                config_monthtv.text = "-"
                config_allsmonthtv.text = "-"
                recyclenumber = 3
            }

        } else if (v === config_havamoney) {          //费用包含
            if (isalltrue) {

            } else {
                // Passes the current included costs so CostActivity can restore them. While
                // isinclude is set it sends the server names, and once a result has come back it
                // sends the edited aPublic with its count.
                val intent = Intent(this, CostActivity::class.java)
                intent.putExtra("isrent", isrent)    //是否被选择
                intent.putExtra("isinclude", isinclude) //基本费用是否包含
                intent.putExtra("houseid", homeid.toLong())
                if (isinclude) {
                    intent.putExtra("inclides", includelist as Serializable)
                }
                if (isrent) {
                    intent.putExtra("publics", aPublic as Serializable)
                    intent.putExtra("chenus", checknum)
                }
                startActivityForResult(intent, 3000)
            }
        } else if (v === config_havafurni) {      //家具配置
            if (isalltrue) {

            } else {
                // Furniture follows the same pattern. While isfurnicheck is set it passes the
                // server furniture_list, and once ischeck is set it passes the previously returned
                // lists.
                val intent = Intent(this, FurnitureActivity::class.java)
                intent.putExtra("ischecks", ischeck)    //是否被选择
                intent.putExtra("isfurnicheck", isfurnicheck) //家具是否存在
                intent.putExtra("isconfig", true)
                intent.putExtra("houseid", homeid.toLong())
                if (isfurnicheck) {
                    intent.putExtra("ishasfui", student2 as Serializable)
                }
                if (ischeck) {
                    intent.putExtra("publics", publicX as Serializable)

                    intent.putExtra("privates", privateX as Serializable)

                }
                startActivityForResult(intent, 2000)
            }

        } else if (v === config_success) {         //保存
            // Save: builds the two month strings and validates them, then refreshes the fee lists,
            // adjusts the rent and collection settings, collects the included costs and marks the
            // furniture, and finally sends everything through pushdata.
            yastring = ""
            paystring = ""
            havalist.clear()
            // Selected deposit entries are joined with commas, with the custom entry written as 0.
            // At the last index the trailing comma is dropped, so choosing 2 and custom gives
            // "2,0".
            for (i in 0 until cashlist.size) {
                if (cashlist[i].isIstrue) {
                    if (cashlist[i].name == "自定义") {
                        yastring += "0" + ","
                    } else {
                        yastring += cashlist[i].name + ","
                    }
                }
                if (i == cashlist.size - 1) {
                    if (!TextUtils.isEmpty(yastring)) {
                        yastring = yastring.substring(0, yastring.length - 1)
                    }

                }
            }
            for (i in 0 until cashlists.size) {
                if (cashlists[i].isIstrue) {
                    paystring += cashlists[i].name + ","
                }
                if (i == cashlists.size - 1) {
                    if (!TextUtils.isEmpty(paystring)) {
                        paystring = paystring.substring(0, paystring.length - 1)
                    }

                }
            }

            // At least one deposit month and one payment month are required; otherwise nothing is
            // sent.
            if (TextUtils.isEmpty(yastring)) {
                showToast("付款方式押钱月数最少选一个")
                return
            }
            if (TextUtils.isEmpty(paystring)) {
                showToast("付款方式付钱月数最少选一个")
                return
            }

            // Reads the rows again so that the current iscommon and iscycle flags are copied into
            // every BillsBean that is sent.
            printData()
            printDatas()

            // An empty fixed price, or either range bound left empty, turns renttype into 0 and
            // hides that option's input before sending.
            if (renttype == 1) {
                rentprice = config_yesedit.text.toString()
                if (TextUtils.isEmpty(rentprice)) {
                    renttype = 0
                    configyes_ic.setImageResource(R.drawable.check_sexnor)
                    configyes_tv.setTextColor(Color.parseColor("#333333"))
                    config_yesedit.visibility = View.GONE

                }

            } else if (renttype == 2) {
                minprice = config_lowest_edit.text.toString()
                maxprice = config_height_edit.text.toString()
                if (TextUtils.isEmpty(minprice) || TextUtils.isEmpty(maxprice)) {
                    renttype = 0
                    configno_ic.setImageResource(R.drawable.check_sexnor)
                    configno_tv.setTextColor(Color.parseColor("#333333"))
                    config_noedit_layout.visibility = View.GONE
                }

            }

            //收款方式
            if (recyclenumber == 0 && config_advancedtv.text.toString() != "-") {     //提前
                // Advance mode sends the day count with a month day of 0; the two monthly modes do
                // the reverse.
                beforeday = config_advancedtv.text.toString().toInt()
                monthday = 0
            } else if (recyclenumber == 1 && config_monthtv.text.toString() != "-") {
                monthday = config_monthtv.text.toString().toInt()
                beforeday = 0
            } else if (recyclenumber == 2 && config_allsmonthtv.text.toString() != "-") {
                monthday = config_allsmonthtv.text.toString().toInt()
                beforeday = 0
            } else {
                // A chosen mode whose label still shows a dash is sent as no collection.
                recyclenumber = 3
            }
            //收款方式 end
            //费用包含
            for (i in 0 until aPublic.size) {
                // Only checked cost items are sent, and each one carries the current state of the
                // included costs lock.
                if (aPublic[i].isIstrue) {
                    if (ishavamoney) {
                        havalist.add(HavaBean(aPublic[i].name, true))
                    } else {
                        havalist.add(HavaBean(aPublic[i].name, false))
                    }
                }
            }
            //家具配置
            if (ishavafurni) {
                // With the furniture lock on, setU(true) is called on every entry in both of
                // furPushBean's lists before serialization.
                val privater = furPushBean?.c
                if (privater != null) {
                    for (i in 0 until privater.size) {
                        privater[i].setU(true)
                    }
                }

                val privater2 = furPushBean?.r
                if (privater2 != null) {
                    for (i in 0 until privater2.size) {
                        privater2[i].setU(true)
                    }
                }

            }
            /**
             * 推送配置网络请求
             */
            pushdata()

        }
    }

    /**
     * true cancels the sync and enables the inputs again. false syncs with the sales
     * configuration: it clears local selections and rows, disables the inputs, then reloads with
     * gethomeconfig(1), which sets isalltrue and fills the page from the server.
     */
    fun settingyes(isyes: Boolean) {
        if (isyes) {          //取消
            RequestUtils.settingnotype(this, object : MyObserver<Any?>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("取消成功")
                    config_topicon.setImageResource(R.drawable.check_sexnor)
                    isalltrue = false
                    config_botlayout.visibility = View.VISIBLE
                    config_yesedit.isEnabled = true
                    config_lowest_edit.isEnabled = true
                    config_height_edit.isEnabled = true
                    config_message.isEnabled = true
                    // The rows are enabled again here, and the row listeners respond again because
                    // isalltrue is now false.
                    stateEditText(config_ll_addView, true);
                    stateEditText(config_ll_addViews, true)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, homeid)

        } else {               //同步
            RequestUtils.settingsync(this, object : MyObserver<Any?>(this) {
                override fun onSuccess(result: Any?) {
                    showToast("同步成功")
                    config_botlayout.visibility = View.GONE
                    for (i in 0 until cashlist.size) {
                        cashlist[i].isIstrue = false
                    }
                    for (i in 0 until cashlists.size) {
                        cashlists[i].isIstrue = false
                    }
                    config_ll_addView.removeAllViews()
                    config_ll_addViews.removeAllViews()
                    recyclenumber = 3
                    config_yesedit.isEnabled = false
                    config_lowest_edit.isEnabled = false
                    config_height_edit.isEnabled = false
                    config_message.isEnabled = false
                    // Reloads so the page shows the synced values. The containers were emptied
                    // just above, which the index-based row filling in gethomeconfig needs.
                    gethomeconfig(1)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, homeid)
        }
    }

    /**
     * When the back key is released, sets the ispush result and leaves the closing to the default
     * handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            intent.putExtra("ispush", isalltrue)
            setResult(Activity.RESULT_OK, intent)
        }

        return super.onKeyUp(keyCode, event)
    }

    /**
     * Sends every field in one request, with the fee lists, included costs and furniture passed as
     * Gson JSON. On success the screen returns ispush and closes; on failure it stays open and
     * shows the message.
     */
    fun pushdata() {
        val gson = Gson()
        val logins: BaseObserver<Any?> = object : MyObserver<Any?>(this@ConfigTGActivity) {
            override fun onSuccess(result: Any?) {
                showToast("保存成功")
                val intent = Intent()
                intent.putExtra("ispush", isalltrue)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }
        RequestUtils.pushhomeconfig(
            this, logins, configid, homeid, souce, renttype, rentprice, minprice,
            maxprice, gson.toJson(listbill), gson.toJson(listbills),
            iscommon, iscycle, recyclenumber, beforeday, monthday,
            isrecycle, gson.toJson(havalist), ishavamoney,
            gson.toJson(furPushBean), ishavafurni,
            config_message.text.toString(), ismark, yastring, paystring, config_jjrmessage.text.toString()
        )
    }


    /**
     * Handles the two editor screens started from onClick: 3000 for included costs and 2000 for
     * furniture. Any other request code, or a result other than OK, leaves the state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 3000) {    //基本费用返回
            // After a cost result, the local list replaces the server one. isrent makes the next
            // launch pass aPublic and checknum, and clearing isinclude stops the old names from
            // being passed.
            isrent = true
            isinclude = false
            havalist.clear()
            aPublic = (data?.getSerializableExtra("public") as List<RentBean>).toMutableList()
            // The count drives the summary text: for example 3 shows three items in the darker
            // colour, while 0 shows zero items greyed out.
            checknum = data?.getIntExtra("checknum", -1) as Int
            if (checknum == 0) {
                config_havamoney.setTextColor(Color.parseColor("#BBBBBB"))
                config_havamoney.text = "包含了0项费用"
            } else {
                config_havamoney.setTextColor(Color.parseColor("#666666"))
                config_havamoney.text = "包含了" + checknum + "项费用"
            }
        } else if (resultCode == RESULT_OK && requestCode == 2000) {   //家具配置返回
            // After a furniture result, the returned lists replace the server copy. Only entries
            // whose c text is a positive integer go to poppublic and popprivate, so "2" is kept
            // while "0" or an empty value is dropped.
            ischeck = true
            isfurnicheck = false
            poppublic.clear()
            popprivate.clear()
            publicX = (data?.getSerializableExtra("public") as List<FurniBean.PublicBean>).toMutableList()
            privateX = (data?.getSerializableExtra("private") as List<FurniBean.PrivateBean>).toMutableList()
            for (i in publicX.indices) {
                if (!TextUtils.isEmpty(publicX[i].c)) {
                    if (publicX[i].c.toInt() > 0) {
                        poppublic.add(publicX[i])
                    }
                }
            }
            furPushBean?.c = poppublic
            for (i in privateX.indices) {
                if (!TextUtils.isEmpty(privateX[i].c)) {
                    if (privateX[i].c.toInt() > 0) {
                        popprivate.add(privateX[i])
                    }
                }
            }
            furPushBean?.r = popprivate
        }
    }


    /**
     * 读取已添加的费用项
     */
    private fun printData() {
        // Rebuilds listbill from the extra fee rows. Rows missing a bill id or an amount are
        // skipped, and each bean's flag copies the current iscommon.
        listbill.clear()
        if (config_ll_addView.childCount > 0) {
            for (i in 0 until config_ll_addView.childCount) {
                val bills =
                    config_ll_addView.getChildAt(i)
                        .findViewById<TextView>(R.id.sign_billtv)
                val billsid =
                    config_ll_addView.getChildAt(i)
                        .findViewById<TextView>(R.id.sign_billid)
                val money =
                    config_ll_addView.getChildAt(i)
                        .findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                val moneydetail =
                    config_ll_addView.getChildAt(i)
                        .findViewById<EditText>(R.id.sign_billdes_edit)
                // The id text comes from the picker and the amount is parsed as a float, for
                // example "12.5" becomes 12.5.
                if (!TextUtils.isEmpty(billsid.text.toString()) && !TextUtils.isEmpty(money.text.toString())) {
                    val idss = billsid.text.toString().toInt()
                    val moneys = money.text.toString().toFloat()
                    if (iscommon) {
                        var marketSeft =
                            BillsBean(
                                idss,
                                moneys,
                                moneydetail.text.toString(),
                                bills.text.toString(),
                                true
                            )
                        listbill.add(marketSeft)
                    } else {
                        var marketSeft =
                            BillsBean(
                                idss,
                                moneys,
                                moneydetail.text.toString(),
                                bills.text.toString(),
                                false
                            )
                        listbill.add(marketSeft)
                    }

                }
            }

        }
    }

    /**
     * 读取已添加的周期费用项
     */
    private fun printDatas() {
        // Same reading for the periodic rows into listbills, with each bean flagged by iscycle.
        listbills.clear()
        if (config_ll_addViews.childCount > 0) {
            for (i in 0 until config_ll_addViews.childCount) {

                val bills =
                    config_ll_addViews.getChildAt(i)
                        .findViewById<TextView>(R.id.sign_billtv)
                val billsid =
                    config_ll_addViews.getChildAt(i)
                        .findViewById<TextView>(R.id.sign_billid)
                val money =
                    config_ll_addViews.getChildAt(i)
                        .findViewById<AmountEditText>(R.id.sign_billmoney_edit)
                val moneydetail =
                    config_ll_addViews.getChildAt(i)
                        .findViewById<EditText>(R.id.sign_billdes_edit)

                if (!TextUtils.isEmpty(billsid.text.toString()) && !TextUtils.isEmpty(money.text.toString())) {
                    val idss = billsid.text.toString().toInt()
                    val moneys = money.text.toString().toFloat()

                    if (iscycle) {
                        var marketSeft =
                            BillsBean(
                                idss,
                                moneys,
                                moneydetail.text.toString(),
                                bills.text.toString(),
                                true
                            )
                        listbills.add(marketSeft)
                    } else {
                        var marketSeft =
                            BillsBean(
                                idss,
                                moneys,
                                moneydetail.text.toString(),
                                bills.text.toString(),
                                false
                            )
                        listbills.add(marketSeft)
                    }
                }
            }
        }
    }


    /**
     * 弹出试弹框  账单类型
     */
    @SuppressLint("SetTextI18n")
    private fun getshowtype(billtv: TextView, billid: TextView) {
        //条件选择器
        val pvOptions =
            OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
                billtv?.setTextColor(Color.parseColor("#333333"))
                // options1 and option2 index listtwo and listtype in parallel, so the name shown
                // and the id stored come from the same child type.
                billtv?.text = listtwo[options1][option2]
                // The tag marks the row as typed, which getsuccess checks before another row may
                // be added.
                billtv?.tag = "true"
                billid?.text = listtype[options1].childs[option2].id.toString() + ""
            }).setSubmitText("确定") //确定按钮文字
                .setCancelText("取消") //取消按钮文字
                .setTitleText("账单类型") //标题
                .setContentTextSize(15) //设置滚轮文字大小
                .setSubCalSize(15) //确定和取消文字大小
                .setTitleSize(15) //标题文字大小
                .setLineSpacingMultiplier(2f)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色 Night mode
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#FEB727")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                .setOutSideCancelable(false)
                .isRestoreItem(true)
                .build<Any>()
        // Two-level picker, with parents from listone and children from the matching list in
        // listtwo.
        pvOptions.setPicker(listone, listtwo)
        pvOptions.show()
    }

    /**
     * 动态添加布局
     */
    @SuppressLint("MissingInflatedId")
    private fun addViewItem(linearall: LinearLayout) {
        //动态加载一个布局，其实一个 item 包含一个编辑框，外加一个删除该view的按钮。
        val evaluateView =
            View.inflate(this, R.layout.config_othermoney_layout, null)
        // Rows are appended at the end, so getsuccess and the index-based filling in gethomeconfig
        // both address the newest row.
        linearall.addView(evaluateView)
        list.add(OthreMoneyBean(false, "", ""))
        val layout = evaluateView.findViewById<LinearLayout>(R.id.sign_billlayout)
        val billtv = evaluateView.findViewById<TextView>(R.id.sign_billtv)
        val billid = evaluateView.findViewById<TextView>(R.id.sign_billid)
        val views = evaluateView.findViewById<TextView>(R.id.sign_billdetail)

        // Rows start untyped. getshowtype sets the tag to "true", and gethomeconfig does the same
        // for loaded rows.
        billtv?.tag = "false"
        // 选择账单类型
        layout?.setOnClickListener(View.OnClickListener {
            if (isalltrue) {
                return@OnClickListener
            }
            // The picker opens only once the bill type lists have been loaded.
            if (listone.size > 0 && listtwo.size > 0) {
                if (isalltrue) {

                } else {
                    getshowtype(billtv, billid)
                }
            }
        })

        // 删除 item
        views.setOnClickListener(View.OnClickListener {
            if (isalltrue) {
                return@OnClickListener
            }
            // Deleting removes only the view; listbill and listbills lose the row at their next
            // rebuild.
            linearall.removeView(evaluateView)
        })

    }

    /**
     * Checks only the last row of the container and expects at least one row; both callers check
     * childCount first. It requires a chosen type, a non-empty amount and an amount accepted by
     * Utils.isConformRules, and shows a message for the first check that fails.
     */
    private fun getsuccess(billlinlayout: LinearLayout): Boolean {
        var isadd = false
        val childCount = billlinlayout.childCount
        val lastitem = billlinlayout.getChildAt(childCount - 1)
        val billtv = lastitem.findViewById<TextView>(R.id.sign_billtv)
        val othermoneyedit = lastitem.findViewById<AmountEditText>(R.id.sign_billmoney_edit)

        val money = othermoneyedit.text.toString()

        if (billtv.tag == "false") {
            isadd = false
            showToast("选择账单类型")
        } else if (TextUtils.isEmpty(money)) {
            isadd = false
            showToast("输入费用金额")
        } else {
            if (Utils.isConformRules(money)) {
                isadd = true
            } else {
                isadd = false
                showToast("输入金额不符合规则")
            }

        }
        return isadd
    }

    /**
     * Sets the window alpha to t and turns on background dimming.
     */
    fun light(t: Float) {
        val window = this.window
        val lp = window.attributes
        lp.alpha = t
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        this.window.attributes = lp
    }
}
