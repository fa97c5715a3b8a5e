/*
 * Shows one client order and lets the user act on it. initData reads the order id from the intent,
 * and getData fetches the order, draws the screen and stores alldata, clientphone, manphone and
 * housedata. The click branches read those fields, so a tap before the fetch returns sees empty or
 * null values. The house picker reports back through relauch and the contract screens through
 * relach. A successful change sets RESULT_OK and closes this screen, so the caller learns of it.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.LineproAdapter
import com.example.jiajiale.adapter.Progress2Adapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.OldClientBean
import com.example.jiajiale.bean.OldHouseBean
import com.example.jiajiale.bean.OldMessBean
import com.example.jiajiale.bean.PrograssBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.SerchManageFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.NiceImageView

/**
 * 客户详情
 */
class OldClientDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until getData succeeds; the sign button's branch in onClick picks its action from this
     * object's lease_status.
     */
    var alldata: OldClientBean? = null
    /**
     * Kept as a string for every request; it comes from a Long extra, so a missing extra becomes
     * "-1".
     */
    var orderid: String = ""
    /**
     * The four progress steps handed to Progress2Adapter; getData appends to this list and never
     * clears it.
     */
    var list: MutableList<PrograssBean> = mutableListOf()
    /**
     * House fields copied in getData and passed as "homedata" to the contract screen; it stays
     * default-filled when the order has no house.
     */
    var housedata: OldHouseBean = OldHouseBean()
    /**
     * Options for the pending-contract dialog; passstr matches the chosen text against this same
     * literal.
     */
    var listmore = mutableListOf("撤回合同")
    override fun initLayout(): Int {
        return R.layout.activity_old_client_detail
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.order_letgo).setOnClickListener(this)
        findViewById<TextView>(R.id.order_addhome).setOnClickListener(this)
        findViewById<TextView>(R.id.oldorder_sign).setOnClickListener(this)
        findViewById<TextView>(R.id.order_phone).setOnClickListener(this)
        findViewById<TextView>(R.id.order_manphone).setOnClickListener(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "客户详情"
        orderid = intent.getLongExtra("orderid", -1).toString()
        getData()
    }

    /**
     * Sends the order id with the chosen house id, appointment time and half-day type; on success
     * it returns RESULT_OK and closes, and on failure it only shows the message and stays open.
     */
    fun updatahome(homeid: String, time: String, typeid: Int) {
        RequestUtils.updataoldhome(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any) {
                showToast("房源修改成功")
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
            }
        }, orderid, homeid, time, typeid)
    }

    /**
     * Loads the order by orderid and fills the whole screen from it; any failure shows the message
     * and closes the screen, since nothing else can work without this data.
     */
    fun getData() {
        RequestUtils.oldClientDetail(this, object : MyObserver<OldClientBean>(this) {
            override fun onSuccess(result: OldClientBean) {
                findViewById<TextView>(R.id.order_username).text = result.customs_name
                findViewById<TextView>(R.id.order_userphone).text = result.customs_phone
                clientphone = result.customs_phone
                alldata = result
                // The status sets how many of the four steps are marked done: 0 marks one, 1 marks
                // two, 2 marks three and 3 marks all four. Any other value leaves the strip empty.
                // Only 0 and 1 show the change-house button, and the lease branch below can hide
                // it again.
                when (result.status) {
                    0 -> {
                        list.add(PrograssBean(true, "跟进中"))
                        list.add(PrograssBean(false, "带看中"))
                        list.add(PrograssBean(false, "已签约"))
                        list.add(PrograssBean(false, "已取消"))
                        findViewById<TextView>(R.id.order_addhome).visibility = View.VISIBLE
                    }
                    1 -> {
                        list.add(PrograssBean(true, "跟进中"))
                        list.add(PrograssBean(true, "带看中"))
                        list.add(PrograssBean(false, "已签约"))
                        list.add(PrograssBean(false, "已取消"))
                        findViewById<TextView>(R.id.order_addhome).visibility = View.VISIBLE
                    }
                    2 -> {
                        list.add(PrograssBean(true, "跟进中"))
                        list.add(PrograssBean(true, "带看中"))
                        list.add(PrograssBean(true, "已签约"))
                        list.add(PrograssBean(false, "已取消"))
                    }
                    3 -> {
                        list.add(PrograssBean(true, "跟进中"))
                        list.add(PrograssBean(true, "带看中"))
                        list.add(PrograssBean(true, "已签约"))
                        list.add(PrograssBean(true, "已取消"))
                    }
                    else -> {}
                }
                val manager = LinearLayoutManager(this@OldClientDetailActivity)
                manager.orientation = RecyclerView.HORIZONTAL
                findViewById<RecyclerView>(R.id.order_prorv).layoutManager = manager
                val adapter = Progress2Adapter(this@OldClientDetailActivity, list)
                findViewById<RecyclerView>(R.id.order_prorv).adapter = adapter
                // Without a house this block is skipped, so the house card stays in its layout
                // state and the sign button keeps its layout text.
                if (result.house != null) {
                    findViewById<LinearLayout>(R.id.odlclient_homelayout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.order_addhome).text = "修改房源"
                    Glide.with(this@OldClientDetailActivity.context).load(result.house?.cover).placeholder(R.drawable.image_loader).into(findViewById<NiceImageView>(R.id.order_homeimg))

                    findViewById<AlignTextView>(R.id.order_hometitle).text = result.house_info
                    findViewById<TextView>(R.id.order_sour).text = result.house?.usage
                    findViewById<TextView>(R.id.order_price).text = "约" + result.house?.price + "元/㎡"
                    findViewById<TextView>(R.id.order_man).text = "房源维护人:" + result.house?.maintainer_name
                    manphone = result.house?.maintainer_phone.toString()
                    findViewById<TextView>(R.id.edit_homeover).text = result.house?.built_up.toString() + '㎡'
                    // Floor shown as current over total, e.g. in_floor 5 and max_floor 18 give
                    // "5/18".
                    findViewById<TextView>(R.id.edit_homeheight).text = result.house?.in_floor.toString() + '/' + result.house?.max_floor
                    findViewById<TextView>(R.id.edit_homedir).text = Utils.getdirection(result.house?.direction!!).toString()

                    if (result.house?.elevator == 0) {
                        findViewById<TextView>(R.id.edit_elevtv).text = "无"
                    } else {
                        findViewById<TextView>(R.id.edit_elevtv).text = "有"
                    }

                    // appoint_specific 0 adds the morning label; any other value adds the
                    // afternoon label.
                    if (result.appoint_date != null) {
                        if (result.appoint_specific == 0) findViewById<TextView>(R.id.order_time).text = result.appoint_date + " 上午"
                        else findViewById<TextView>(R.id.order_time).text = result.appoint_date + " 下午"
                    }
                    housedata.house_info_all = result.house?.house_info_all
                    // The `!!` reads require the house's floors and area to be present; a null
                    // there throws a NullPointerException inside onSuccess.
                    housedata.in_floor = result.house?.in_floor!!
                    housedata.max_floor = result.house?.max_floor!!
                    housedata.built_up = result.house?.built_up!!
                    housedata.usage = result.house?.usage
                    housedata.id = result.house?.id.toString()
                    housedata.orderid = orderid
                    // The lease status picks the sign button's label: null means not yet signed,
                    // -1 means the contract can be edited, 0 pending, 1 signed and 2 cancelled.
                    // Every non-null value shown here hides the change-house button. Only -1
                    // copies lease_id into housedata.
                    when (result.lease_status) {
                        null -> {
                            findViewById<TextView>(R.id.oldorder_sign).text = "签约"
                        }
                        -1 -> {
                            findViewById<TextView>(R.id.oldorder_sign).text = "修改合同"
                            findViewById<TextView>(R.id.order_addhome).visibility = View.GONE
                            housedata.leaseid = result.lease_id
                        }
                        0 -> {
                            findViewById<TextView>(R.id.oldorder_sign).text = "待确认"
                            findViewById<TextView>(R.id.order_addhome).visibility = View.GONE
                        }
                        1 -> {
                            findViewById<TextView>(R.id.oldorder_sign).text = "查看合同"
                            findViewById<TextView>(R.id.order_addhome).visibility = View.GONE
                        }
                        2 -> {
                            findViewById<TextView>(R.id.oldorder_sign).text = "已取消"
                            findViewById<TextView>(R.id.order_addhome).visibility = View.GONE
                        }
                    }
                }
                // The follow-up log list is filled only when logs exist; its manager turns off
                // vertical scrolling.
                if (result.logs != null && result.logs.size > 0) {
                    val adapter1 = LineproAdapter(this@OldClientDetailActivity, result.logs)
                    val manager = object : LinearLayoutManager(this@OldClientDetailActivity.context) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    findViewById<RecyclerView>(R.id.order_linerv).layoutManager = manager
                    findViewById<RecyclerView>(R.id.order_linerv).adapter = adapter1
                }
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
                finish()
            }

        }, orderid)
    }

    /**
     * ACTION_CALL dials at once and needs the CALL_PHONE permission; both call branches check
     * Utils.getpermissphone before they reach this method.
     */
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data

        this.startActivity(intent)
    }

    /**
     * Filled by getData; it stays empty if the tap comes before loading finishes.
     */
    var clientphone = ""
    var manphone = ""
    /**
     * Receives the house picked in OldHomeActivity. It reads the homeid, hometime and specific
     * extras and forwards them to updatahome. The `!!` throws if the result carries no Intent.
     */
    val relauch =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val homeid = it.data?.getStringExtra("homeid").toString()
                val hometime = it.data?.getStringExtra("hometime").toString()
                val typeid = it.data?.getIntExtra("specific", -1)
                updatahome(homeid, hometime, typeid!!)
            }
        }
    /**
     * Receives the result of OldSignCqActivity; on RESULT_OK this screen passes RESULT_OK on to
     * its own caller and closes.
     */
    val relach =
        this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }
        }

    /**
     * Finds the clicked view by comparing it with each view looked up by id; each branch matches
     * one view.
     */
    override fun onClick(p0: View?) {
        when (p0) {
            findViewById<TextView>(R.id.order_phone) -> {
                // The confirm dialog only appears when the phone permission check passes; nothing
                // happens otherwise.
                if (Utils.getpermissphone(this)) {
                    val promptDialog = PromptDialog(this)
                    promptDialog.setPromptText("是否拨打客户电话", clientphone)
                    promptDialog.setButtonText("取消", "拨打")
                    promptDialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                        override fun onConfirm() {
                            callPhone(clientphone)
                        }

                        override fun onCancel() {
                        }

                    })
                    promptDialog.show()
                }
            }
            findViewById<TextView>(R.id.order_manphone) -> {
                if (Utils.getpermissphone(this)) {
                    // manphone is empty until an order with a house has loaded.
                    if (TextUtils.isEmpty(manphone)) {
                        showToast("暂无联系方式")
                    } else {
                        val promptDialog = PromptDialog(this)
                        promptDialog.setPromptText("是否拨打维护人电话", manphone)
                        promptDialog.setButtonText("取消", "拨打")
                        promptDialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                            override fun onConfirm() {
                                callPhone(manphone)
                            }

                            override fun onCancel() {
                            }

                        })
                        promptDialog.show()
                    }
                }
            }
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            findViewById<TextView>(R.id.order_letgo) -> {
                // Opens the manager search dialog; the string it returns through UpdataName goes
                // straight to updataman.
                val fragment = SerchManageFragment("修改管家", false, "", false)
                val ft = this.supportFragmentManager.beginTransaction()
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                fragment.show(ft, "df")
                fragment.Setsuccess(object : SerchManageFragment.Getsuccess {
                    override fun UpdataName(name: String) {
                        updataman(name)
                    }

                    override fun shows(userid: Int, bid: String) {
                    }

                })
            }
            findViewById<TextView>(R.id.order_addhome) -> {
                val intent = Intent(this, OldHomeActivity::class.java)
                intent.putExtra("isupdata", true)
                // Opens the house picker in update mode; its result comes back through relauch.
                relauch.launch(intent)
            }
            findViewById<TextView>(R.id.oldorder_sign) -> {
                // The action follows lease_status from the last load. -1 checks the house and then
                // loads the contract for editing. 0 offers to withdraw the contract with a reason.
                // null checks the house and then starts a new contract. 1 opens the signed
                // contract from wap_url. 2 does nothing.
                when (alldata?.lease_status) {
                    -1 -> {
                        checklease("修改合同")
                    }
                    0 -> {
                        val homedata = alldata?.house?.house_info_all
                        val fragment = LeaseMoreDialogFragment(homedata, listmore, true)
                        fragment.show(this.supportFragmentManager, "moreFragment")
                        fragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
                            override fun passstr(password: String?) {
                                when (password) {
                                    "撤回合同" -> {
                                        val fragment = LeaseRevoreFragment("撤回合同", "请输入撤回原因")
                                        val ft = supportFragmentManager.beginTransaction()
                                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                        fragment.show(ft, "removelease")
                                        fragment.setsuccess(object : LeaseRevoreFragment.getsuccess {
                                            override fun onclicker(smscode: String?) {
                                                // The reason is sent only when the dialog returns
                                                // non-null text.
                                                if (smscode != null) {
                                                    revoreLease(smscode)
                                                }
                                            }

                                        })
                                    }
                                }
                            }

                        })
                    }
                    null -> {
                        checklease("签约")
                    }
                    1 -> {
                        val intent = Intent(this, OldSingLookActivity::class.java)
                        intent.putExtra("islook", true)
                        intent.putExtra("oldsignurl", alldata?.wap_url)
                        startActivity(intent)
                    }
                    2 -> {}
                }
            }
        }
    }

    /**
     * Withdraws the pending contract, sending lease_id, the order id and the reason. On success it
     * closes without setting a result, unlike updatahome and updataman.
     */
    fun revoreLease(str: String) {
        RequestUtils.oldsigndiss(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any) {
                showToast("撤回成功")
                finish()
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
            }

        }, alldata?.lease_id, orderid, str)

    }

    /**
     * Asks the server to check the house by its id before any contract screen opens. On success,
     * str chooses the next step: "签约" opens a blank contract form with housedata and any other
     * value loads the existing contract through getleasemess. On failure it shows the message and
     * opens nothing.
     */
    fun checklease(str: String) {
        RequestUtils.checkoldsign(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any) {
                if (str == "签约") {
                    val intent = Intent(this@OldClientDetailActivity.context, OldSignCqActivity::class.java)
                    intent.putExtra("homedata", housedata)
                    relach.launch(intent)
                } else {
                    getleasemess()
                }
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
            }

        }, alldata?.house?.id.toString())
    }

    /**
     * Fetches the existing contract by lease_id and opens the contract form in update mode with
     * both the contract and housedata; relach handles its result.
     */
    fun getleasemess() {
        RequestUtils.oldsignmess(this, object : MyObserver<OldMessBean>(this) {
            override fun onSuccess(result: OldMessBean) {
                val intent = Intent(this@OldClientDetailActivity.context, OldSignCqActivity::class.java)
                intent.putExtra("isupdata", true)
                intent.putExtra("signdata", result)
                intent.putExtra("homedata", housedata)
                relach.launch(intent)

            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
            }

        }, alldata?.lease_id)
    }

    /**
     * Reassigns the order to the chosen manager; on success it returns RESULT_OK and closes, and
     * on failure it stays open with the message.
     */
    fun updataman(manid: String) {
        RequestUtils.oldupdataman(this, object : MyObserver<Any>(this) {
            override fun onSuccess(result: Any) {
                showToast("管家修改成功")
                val intent = Intent()
                setResult(RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable, errorMsg: String) {
                showToast(errorMsg)
            }

        }, orderid, manid)
    }

}
