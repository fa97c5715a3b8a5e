/*
 * Shows the detail screen for one cleaning order, fetched by id, and lets the user act on it.
 * initData reads the order id from the launching intent and calls getdata. The success callback of
 * getdata fills the header, the section for the order's stage, the customer block and the
 * follow-up log. For stages 0 and 1 it also calls getwxtaker, which stores the worker list in
 * takerall. The title-bar button opens a menu chosen by ismore, and each entry leads through a
 * dialog to overorder, refuorder or fentaker, which set RESULT_OK and close on success; sendmess
 * posts a note and callpop starts a phone call.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.LineproAdapter
import com.example.jiajiale.adapter.wxdetailPhotoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ClientBean
import com.example.jiajiale.bean.WbTakerBean
import com.example.jiajiale.bean.WxManBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.TakerDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.PhotoGridRvUtils
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.RatingBars
import com.freddy.silhouette.widget.button.SleTextButton

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The activity is its own click listener: onClick matches the clicked view against lookups by id
 * for the four views registered in initView.
 */
class BjMangeDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Order id as text, set in initData and sent with every request in this class, so it has to be
     * set before getdata or any action runs.
     */
    var orderid: String = ""
    // true while the order is still unassigned (stage 0), false once a worker is assigned (stage 1)
    var ismore = false
    /**
     * Worker list from getwxtaker; it stays null until that request succeeds, and while it is null
     * the assign and change entries show a toast instead of the picker.
     */
    var takerall: List<WbTakerBean>? = null

    /**
     * Customer phone, filled in getdata only when the customer name is non-empty; while it is
     * empty the call button shows a toast instead of dialing.
     */
    var userphone: String = ""
    /**
     * Backing list of lineproAdapter, filled from the order logs; sendmess inserts new notes at
     * index 0 so they appear first.
     */
    var logall = mutableListOf<ClientBean.ActLog_>()
    var lineproAdapter: LineproAdapter? = null
    /**
     * Menu for an unassigned order; these labels must match the strings checked in showDiaLog
     * exactly, or picking one does nothing.
     */
    var listnoup: List<String> = mutableListOf<String>("分配订单", "拒绝订单", "完结订单")
    /**
     * Menu used whenever ismore is false.
     */
    var listup: List<String> = mutableListOf<String>("修改师傅")


    /**
     * Registers this activity for the back, title-bar action, send-note and call views; onClick
     * dispatches on them.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)
        findViewById<TextView>(R.id.mangebj_send).setOnClickListener(this)
        findViewById<TextView>(R.id.sweepbj_callphone).setOnClickListener(this)
    }

    override fun initData() {
        val tvback = findViewById<TextView>(R.id.tv_title)
        tvback.text = "保洁订单"
        // A missing extra falls back to -1, so orderid becomes "-1" and is sent to the server as
        // is.
        orderid = intent.getIntExtra("orderid", -1).toString()

        getdata()

    }
    /**
     * Loads the order detail for orderid and builds the whole screen from the response in one
     * pass; on failure it shows the error text and closes the activity.
     */
    fun getdata() {
        RequestUtils.getmanwxdetail(this,object : MyObserver<WxManBean>(this){
            override fun onSuccess(result: WxManBean?) {
                // Shows the placeholder image while the cover loads.
                Glide.with(this@BjMangeDetailActivity).load(result?.house_cover)
                    .placeholder(R.drawable.image_loader)
                    .into(findViewById<ImageView>(R.id.manbj_homeimg))

                val hometitle = findViewById<AlignTextView>(R.id.manbj_hometitle)
                hometitle.text = result?.house_info_all


                // 0 unassigned, 1 awaiting visit, 2 started, 3 finished, 4 refused
                when (result?.stage) {
                    // Unassigned: shows the assign section and sets ismore to true so the menu
                    // offers assign, refuse and finish, then loads workers for the picker.
                    0 -> {
                        val hometype = findViewById<TextView>(R.id.manbj_hometype)
                        hometype.text = "待分配"
                        val peilayout = findViewById<RelativeLayout>(R.id.manbj_peilayout)
                        peilayout.visibility = View.VISIBLE
                        val tvright = findViewById<TextView>(R.id.tv_righttitle)
                        tvright.text = "更多"
                        ismore = true

                        getwxtaker()
                    }
                    // Awaiting visit: shows the assigned worker, and ismore false limits the menu
                    // to changing the worker; the worker list is still loaded because that change
                    // uses the same picker.
                    1 -> {
                        val hometype = findViewById<TextView>(R.id.manbj_hometype)
                        hometype.text = "待上门"
                        val dailayout = findViewById<RelativeLayout>(R.id.manbj_dailayout)
                        dailayout.visibility = View.VISIBLE
                        val name = findViewById<TextView>(R.id.manbj_takername)
                        name.text = result?.taker_name

                        val tvright = findViewById<TextView>(R.id.tv_righttitle)
                        tvright.text = "更多"
                        ismore = false
                        getwxtaker()


                    }
                    // Started: setbeginui fills the arrival section, and the bottom layout is
                    // revealed.
                    2 -> {
                        val hometype = findViewById<TextView>(R.id.manbj_hometype)
                        hometype.text = "已开始"
                        setbeginui(result)
                        val botlayout = findViewById<RelativeLayout>(R.id.manbj_beginbotlayout)
                        botlayout.visibility = View.VISIBLE
                        val botview = findViewById<View>(R.id.manbj_viewone)
                        botview.visibility = View.VISIBLE
                    }
                    // Finished: reuses the started section from setbeginui and adds the finish
                    // time, finish photos, remark and rating.
                    3 -> {
                        val hometype = findViewById<TextView>(R.id.manbj_hometype)
                        hometype.text = "已完成"
                        val overlayout = findViewById<LinearLayout>(R.id.manbj_overlayout)
                        overlayout.visibility = View.VISIBLE

                        setbeginui(result)

                        val overtime = findViewById<TextView>(R.id.manbj_overtime)
                        overtime.text=result?.finish_time_s

                        val arrpath = result?.image_finish_files



                        // The grid is built only when there are finish photos; with a null or
                        // empty list the RecyclerView is left without an adapter.
                        if (arrpath!=null&&arrpath.size > 0) {
                            val wxdetailPhotoAdapter = wxdetailPhotoAdapter(this@BjMangeDetailActivity, result?.image_finish_files)
                            // Three columns with vertical scrolling turned off, so the grid never
                            // scrolls on its own.
                            findViewById<RecyclerView>(R.id.manbj_overrv).layoutManager = object : GridLayoutManager(this@BjMangeDetailActivity, 3) {
                                override fun canScrollVertically() = false
                            }

                            findViewById<RecyclerView>(R.id.manbj_overrv).addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
                            findViewById<RecyclerView>(R.id.manbj_overrv).adapter = wxdetailPhotoAdapter
                            // Tapping a photo opens BigImageActivity with the whole list and the
                            // tapped index, for example position 2 of 5, and
                            // overridePendingTransition(0,0) turns off the switch animation.
                            wxdetailPhotoAdapter.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                                override fun position(position: Int) {
                                    val intent = Intent(this@BjMangeDetailActivity, BigImageActivity::class.java)
                                    intent.putExtra("leasename","维修工作台")
                                    intent.putExtra("images", arrpath as Serializable)
                                    intent.putExtra("position", position)
                                    startActivity(intent)
                                    overridePendingTransition(0,0)
                                }

                            })
                        }


                        // A null or empty remark shows "无" instead of a blank line.
                        if (TextUtils.isEmpty(result?.finish_remark)) findViewById<TextView>(R.id.manbj_overmess).text = "无"
                        else findViewById<TextView>(R.id.manbj_overmess).text = result?.finish_remark

                        // result can't be null here because the when matched 3 on result?.stage; a
                        // positive evaluate goes to setStar, while zero or less shows the
                        // no-rating view.
                        if (result!!.evaluate>0) {
                            findViewById<RatingBars>(R.id.manbj_gradebar).visibility = View.VISIBLE
                            findViewById<RatingBars>(R.id.manbj_gradebar).setStar(result.evaluate)
                        } else {
                            findViewById<TextView>(R.id.manbj_nobar).visibility = View.VISIBLE
                        }

                    }
                    // Refused: shows the reason from follow after a fixed prefix; if follow is
                    // null, string concatenation prints the word "null".
                    4 -> {
                        val hometype = findViewById<TextView>(R.id.manbj_hometype)
                        hometype.text = "已拒绝"

                        val tvbottom = findViewById<TextView>(R.id.manbj_overtv)
                        tvbottom.text = "拒绝原因:  " + result?.follow
                        val botview = findViewById<View>(R.id.manbj_viewthree)
                        botview.visibility = View.GONE


                    }

                }

                // getIdent picks the color and one-character label of manbj_taker; any value other
                // than 0, 1 or 2 leaves the button as laid out.
                when (result?.getIdent()) {
                    0 -> {
                        findViewById<SleTextButton>(R.id.manbj_taker).setColor(Color.parseColor("#21C79F"))
                        findViewById<SleTextButton>(R.id.manbj_taker).text = "租"
                    }
                    1 -> {
                        findViewById<SleTextButton>(R.id.manbj_taker).setColor(Color.parseColor("#FF8275"))
                        findViewById<SleTextButton>(R.id.manbj_taker).text = "业"
                    }
                    2 -> {
                        findViewById<SleTextButton>(R.id.manbj_taker).setColor(Color.parseColor("#3274FC"))
                        findViewById<SleTextButton>(R.id.manbj_taker).text = "管"
                    }
                }

                // The customer block appears only when a name exists, and userphone is set only
                // here.
                if (!TextUtils.isEmpty(result?.getCustoms_name())) {
                    val userlayout = findViewById<RelativeLayout>(R.id.bjsweep_userlayout)
                    userlayout.visibility = View.VISIBLE
                    val username = findViewById<TextView>(R.id.sweepbj_name)
                    username.text = result?.getCustoms_name()
                    userphone = result?.getCustoms_phone().toString()
                }

                // Creation time is shown exactly as the server formats it.
                val creattime = findViewById<TextView>(R.id.manbj_creattime)
                creattime.text = result?.getCreate_time_s()

                // A missing or empty expected time shows "无".
                if (TextUtils.isEmpty(result?.getExpected_time())) {
                    val uptime = findViewById<TextView>(R.id.manbj_uptime)
                    uptime.text = "无"
                } else {
                    val uptime = findViewById<TextView>(R.id.manbj_uptime)
                    uptime.text = result?.getExpected_time()
                }


                // clean_type 1 gets the daily-cleaning label; any other value, including a missing
                // one, gets the heavy-cleaning label.
                if (result?.clean_type == 1) {
                    val cleantype = findViewById<TextView>(R.id.manbj_cleantype)
                    cleantype.text = "日常打扫"
                } else {
                    val cleantype = findViewById<TextView>(R.id.manbj_cleantype)
                    cleantype.text = "重度清洁"
                }

                // An empty description shows "无".
                if (TextUtils.isEmpty(result?.getDepict())) {
                    val desc = findViewById<TextView>(R.id.manbj_mess)
                    desc.text = "无"
                } else {
                    val desc = findViewById<TextView>(R.id.manbj_mess)
                    desc.text = result?.getDepict()
                }


                // The log list is set up only when the order has entries; it appends to logall, so
                // nothing shows if logs is null or empty.
                result?.let {
                    if (it.logs != null&&it.logs.size>0) {
                        logall.addAll(result?.logs!!)
                        lineproAdapter = LineproAdapter(this@BjMangeDetailActivity, logall)

                        // Vertical scrolling is off, so the log list never scrolls on its own.
                        val linearLayoutManager = object : LinearLayoutManager(context) {
                            override fun canScrollVertically() = false
                        }

                        findViewById<RecyclerView>(R.id.manbj_linerv).layoutManager = linearLayoutManager
                        findViewById<RecyclerView>(R.id.manbj_linerv).adapter = lineproAdapter
                    }
                }

            }

            // No detail means nothing to show, so the error is reported and the screen closes.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }

        },orderid)
    }
    /**
     * Loads the worker list into takerall, passing "" and 1 as given. A failure is ignored, so
     * takerall keeps its old value and the picker entries toast instead.
     */
    fun getwxtaker() {
        RequestUtils.gettakername(this,object : BaseObserver<List<WbTakerBean>>() {
            override fun onSuccess(result: List<WbTakerBean>?) {
                result?.let {
                    takerall = result
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
            }

        },"",1)

    }

    /**
     * Fills the started-cleaning section used by stages 2 and 3: worker name, arrival time, and a
     * three-column grid of image_files that opens the same full-screen viewer on tap.
     */
    fun setbeginui(result: WxManBean?) {
        findViewById<LinearLayout>(R.id.manbj_begincleanlayout).visibility = View.VISIBLE

        findViewById<TextView>(R.id.bj_takername).text = result?.getTaker_name()

        var arrpath = result?.image_files

        val begintime = findViewById<TextView>(R.id.manbj_begintime)
        begintime.text = result?.arrival_time_s


        // Same rule as the finish photos: no grid for a null or empty list.
        if (arrpath!=null&&arrpath.size > 0) {
            val wxdetailPhotoAdapter = wxdetailPhotoAdapter(this, result?.image_files)
            findViewById<RecyclerView>(R.id.manbj_beginrv).layoutManager = object : GridLayoutManager(this, 3) {
                override fun canScrollVertically() = false
            }

            findViewById<RecyclerView>(R.id.manbj_beginrv).addItemDecoration(PhotoGridRvUtils.SpacesItemDecoration())
            findViewById<RecyclerView>(R.id.manbj_beginrv).adapter = wxdetailPhotoAdapter

            wxdetailPhotoAdapter.setItemClick(object : wxdetailPhotoAdapter.getItemClick {
                override fun position(position: Int) {
                    val intent = Intent(this@BjMangeDetailActivity, BigImageActivity::class.java)
                    intent.putExtra("leasename","维修工作台")
                    intent.putExtra("images", arrpath as Serializable)
                    intent.putExtra("position", position)
                    startActivity(intent)
                    overridePendingTransition(0,0)
                }

            })
        }
    }

    /**
     * Layout resource that BaseActivity inflates for this screen.
     */
    override fun initLayout(): Int {
        return R.layout.activity_bj_mange_detail
    }

    /**
     * Each branch compares v with a new lookup by id; this works because findViewById returns the
     * same view instance every time.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> finish()
            // Only non-empty text is sent; an empty box shows a prompt asking for follow-up text.
            findViewById<TextView>(R.id.mangebj_send) -> {
                val editmess = findViewById<EditText>(R.id.mangebj_edit).text.toString()
                if (!TextUtils.isEmpty(editmess)) {
                    sendmess(editmess)
                } else {
                    showToast("请输入跟进内容")
                }
            }

            // The call dialog needs a phone from getdata; with none, a toast reports that there is
            // no contact.
            findViewById<TextView>(R.id.sweepbj_callphone) -> {
                if (!TextUtils.isEmpty(userphone)) {
                    callpop(userphone,"是否拨打联系电话")
                } else {
                    showToast("暂无联系方式")
                }
            }

            // ismore, set by the stage in getdata, decides between the three-entry menu and the
            // change-worker menu.
            findViewById<TextView>(R.id.tv_righttitle) -> {
                if (ismore) {
                    showDiaLog(listnoup)
                }  else {
                    showDiaLog(listup)
                }
            }
        }
    }

    /**
     * Shows the action menu and branches on the exact label the dialog returns. Assign and change
     * both open TakerDialogFragment and pass the string it returns to fentaker. Refuse and finish
     * open a text-input dialog and pass the entered text to refuorder or overorder.
     */
    fun showDiaLog(liststring:List<String>) {
        val leasemorefragment = LeaseMoreDialogFragment("订单处理", liststring, true)
        leasemorefragment.show(supportFragmentManager, "moreFragment")

        leasemorefragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
            override fun passstr(title: String?) {
                when(title) {
                    "分配订单"->{
                        takerall?.let {
                            // The picker lists takerall; the string it hands back is sent as the
                            // worker id.
                            val takerdialogfragment = TakerDialogFragment(takerall,"分配订单")
                            takerdialogfragment.show(supportFragmentManager.beginTransaction().apply {
                                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            },"df")
                            takerdialogfragment.Setshow(object :TakerDialogFragment.Getshowsuccess{
                                override fun shows(name: String) {
                                    fentaker(name)
                                }
                            })
                        }?:showToast("未获取到保洁人员")
                    }
                    "拒绝订单"->{
                        // The entered reason becomes the second argument of refuorder.
                        val leaserevorefragment = LeaseRevoreFragment("拒绝订单", "请输入拒绝原因")
                        leaserevorefragment.show(supportFragmentManager.beginTransaction().apply {
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        },"removelease")
                        leaserevorefragment.setsuccess(object : LeaseRevoreFragment.getsuccess {
                            override fun onclicker(smscode: String?) {
                                refuorder(smscode!!)
                            }

                        })
                    }

                    "完结订单"->{
                        // The entered text becomes the second argument of overorder.
                        val leaserevorefragment = LeaseRevoreFragment("完结订单", "请输入完结原因")
                        leaserevorefragment.show(supportFragmentManager.beginTransaction().apply {
                            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        },"removelease")
                        leaserevorefragment.setsuccess(object : LeaseRevoreFragment.getsuccess {
                            override fun onclicker(smscode: String?) {
                                overorder(smscode!!)
                            }

                        })
                    }
                    "修改师傅"->{let {
                        takerall?.let {
                            // Same picker and request as assigning; only the dialog title differs,
                            // and ismore picks the success message.
                            val takerdialogfragment = TakerDialogFragment(takerall,"修改师傅")
                            takerdialogfragment.show(supportFragmentManager.beginTransaction().apply {
                                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            },"df")
                            takerdialogfragment.Setshow(object :TakerDialogFragment.Getshowsuccess{
                                override fun shows(name: String) {
                                    fentaker(name)
                                }
                            })
                        }?:showToast("未获取到保洁人员")
                    }}
                }
            }
        })
    }

    /**
     * Sends the finish request with orderid and the entered text. On success it shows a toast,
     * returns RESULT_OK with an empty intent and closes. On failure it only shows the error, so
     * the screen stays open for another try.
     */
    fun overorder(takerid: String) {
        RequestUtils.overorder(this,object :MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                showToast("完结成功")
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },orderid,takerid)
    }


    /**
     * Same flow as overorder, but it sends the refuse request with the entered reason.
     */
    fun refuorder(takerid: String) {
        RequestUtils.refuseorder(this,object :MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                showToast("拒绝成功")
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },orderid,takerid)
    }

    /**
     * One request serves both assigning and changing the worker; ismore only chooses the success
     * toast, and success returns RESULT_OK and closes.
     */
    fun fentaker(takerid: String) {
        RequestUtils.updatataker(this,object :MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                if (ismore) {
                    showToast("分配成功")
                } else {
                    showToast("修改成功")
                }
                val intent = Intent()
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },orderid,takerid)
    }

    /**
     * On success the note is added locally instead of reloading the log. It gets the device time,
     * for example "2000-01-02 08:05:09", is inserted at index 0, and the input box is cleared. On
     * failure the text stays in the box.
     */
    fun sendmess(titlemess: String) {
        RequestUtils.manwxaddmess(this,object :MyObserver<Any>(this){
            override fun onSuccess(result: Any?) {
                val data = Date()
                val mDateFormat = SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss")
                val time = mDateFormat.format(data)
                logall.add(0,ClientBean.ActLog_("我添加了跟进",titlemess,time))

                lineproAdapter?.notifyDataSetChanged()
                val findViewById = findViewById<EditText>(R.id.mangebj_edit)
                findViewById.text.clear()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)

            }

        },orderid,titlemess)
    }


    /**
     * Opens the confirm dialog only when Utils.getpermissphone returns true and Utils.isFastClick
     * returns true; otherwise it returns with no feedback. Only the confirm button dials.
     */
    private fun callpop(phones: String, text: String) {
        if (Utils.getpermissphone(this)) {
            if (!Utils.isFastClick()) {
                return
            }
            if (!TextUtils.isEmpty(phones)) {
                val promptDialog = PromptDialog(this@BjMangeDetailActivity)
                promptDialog.setPromptText(text, phones)
                promptDialog.setButtonText("取消", "拨打")
                promptDialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        callPhone(phones)
                    }

                    override fun onCancel() {}
                })
                promptDialog.show()
            }
        }

    }


    /**
     * ACTION_CALL dials right away rather than opening the dialer, with a tel: URI built from the
     * number, for example "123" becomes "tel:123".
     */
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        val data: Uri = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }
}
