/*
 * Lists repair or cleaning work orders for the current workbench and lets the user narrow them
 * with filters before reloading. The boolean intent extra "listtype" picks the mode once in
 * initData. That method fills the option lists and titles and sets sourse, and in repair mode it
 * also fetches the repair type tree. Each filter control (status popup, type popup, search box,
 * "more" panel) only writes fields on this activity and then calls autoRefresh on the
 * SmartRefreshLayout. onRefresh resets paging, and getdata sends all those fields in one request
 * to RequestUtils.getwxmanage. Popups are built on first use and reused afterwards, and the
 * overlay view contlayout_view is shown while a popup or the more panel is open.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.BjManageAdapter
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.HomeMoreFiveAdapter
import com.example.jiajiale.adapter.HomeMoreOneAdapter
import com.example.jiajiale.adapter.HomeMoreThreeAdapter
import com.example.jiajiale.adapter.HomeMoreTwoAdapter
import com.example.jiajiale.adapter.ManageTypeAdapter
import com.example.jiajiale.adapter.ManageTypeRightAdapter
import com.example.jiajiale.adapter.WxManageAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.TypeBean
import com.example.jiajiale.bean.WbListBean
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.DisplayGridType
import com.example.jiajiale.utils.DisplayGridUtils
import com.example.jiajiale.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * @Description: 管理
 */
class WxManageActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadmoreListener {

    /**
     * Sent as a request parameter. initData sets it to 1 in cleaning mode and to 0 in repair mode.
     */
    var sourse=0//0维修 1表洁
    /**
     * The creation date range is copied from the two creation-date TextViews only when the more
     * panel is confirmed with both dates picked. Both values stay blank until that happens.
     */
    var creattime=""//创建开始时间
    var creatovertime=""
    /**
     * The update date range works the same way as the creation range, but reads the two
     * update-date TextViews.
     */
    var uptime=""//更新时间
    var upovertime=""
    /**
     * Status filter, sent as is. It takes the row position chosen in the status popup, so 0 is the
     * first row, 全部.
     */
    var stage=0//0全部
    /**
     * The search fields username, userphone, houserinfo and takername are filled from the search
     * box. The search action and the clear button leave at most one of them non-empty, chosen by
     * serchcode.
     */
    var username=""//姓名
    var userphone=""//电话
    var houserinfo=""//房源信息
    var takername=""//接单人
    /**
     * Id of the repair subtype picked in the right-hand list of the type popup. It is emptied
     * again by the 全部 text on the left of that popup.
     */
    var wxtypecode=""//维修类型code
    /**
     * light, ident and evaluate are the committed picks of the first three grids in the more
     * panel. Each is an index into listone, listtwo or listthree, where index 0 is 全部.
     */
    var light =0//0全部
    var ident =0//0全部
    var evaluate =0//0全部1已评价2未评价
    /**
     * Page number for the request. onRefresh resets it to 1, and each request asks for limit (20)
     * rows.
     */
    var page=1
    val limit=20
    var listall=ArrayList<WbListBean>()

    /**
     * True while the more panel is open. The more tab toggles it, and confirming or tapping the
     * overlay clears it.
     */
    var ismore=false
    var isrefrsh=false

    var window:PopupWindow?=null//分配状态
    var adapter:WxManageAdapter?=null
    var homeTypeAdapter: HomeMoreOneAdapter?=null
    var homeTwoAdapter: HomeMoreTwoAdapter?=null
    var homeThreeAdapter: HomeMoreThreeAdapter?=null
    /**
     * leftcut is the left category the user is currently browsing, while leftnumber and
     * rightnumber are the committed category and subtype. rightnumber 100 means no subtype is
     * chosen. Example: browsing category 2 sets only leftcut=2, and picking its row 1 then commits
     * leftnumber=2 and rightnumber=1.
     */
    var leftcut=0//左边切换
    var leftnumber=0
    var rightnumber=100//右边
    /**
     * Committed grid selections from the more panel. They change only when the confirm button
     * copies the pending momen values into them.
     */
    var numberone=0
    var numbertwo=0
    var numberthree=0
    var numberfive=0
    var bjadapter: BjManageAdapter?=null
    /**
     * Pending grid selections, written on each grid tap. They take effect only when
     * manage_success_tv is pressed.
     */
    var momenone=0
    var momentwo=0
    var momenthree=0
    var momenfive=0

    /**
     * iscreat and isuptime are true when the last confirm had both dates of that range picked.
     * showmore reads them to decide whether the more tab is highlighted.
     */
    var iscreat=false
    var isuptime=false

    /**
     * selectedDate is the last picked date and is where the next picker opens. startDate and
     * endDate bound the picker and are set in initData.
     */
    var selectedDate: Calendar? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var alladapter: HomeAddressAdapter?=null
    var lefttypeadapter: ManageTypeAdapter?=null
    var righttypeadapter: ManageTypeRightAdapter?=null
    /**
     * Read from the intent in initData. Many branches below split on it: cleaning when true,
     * repair when false.
     */
    var listtype=false//false维修true表洁
    var typewindow:PopupWindow?=null
    /**
     * Row highlighted in the status popup. It is kept equal to stage after a pick, so a non-zero
     * value means a status filter is active.
     */
    var rentoraddress=0
    var cleanadapter: HomeAddressAdapter?=null
    var cleanwindow:PopupWindow?=null
    /**
     * Index into cleanlist, sent with the request as the cleaning type. 0 is 全部.
     */
    var cleantype=0
    var serchadapter: HomeAddressAdapter?=null
    var serchwindow:PopupWindow?=null
    /**
     * Index into serchlist that decides which search field the typed text goes to. Index 3 is the
     * worker name in both modes.
     */
    var serchcode=0
    var serchlist:MutableList<CityListBean> = ArrayList()
    /**
     * Shared by the status popup and the cleaning-type popup. Each popup assigns it when created,
     * and its adapter is attached right after, before the other popup can overwrite it.
     */
    var addressrv:RecyclerView?=null
    var serchrv:RecyclerView?=null
    var typeleftrv:RecyclerView?=null
    var typerightrv:RecyclerView?=null
    var typelefttv: TextView?=null
    var homepuAdapter:HomeMoreFiveAdapter?=null
    /**
     * Registers this activity as the click listener for every control. onClick then tells them
     * apart by comparing the clicked view with findViewById results.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.wxlist_alllayout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.wxlist_typelayout).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.wxlist_morelayout).setOnClickListener(this)
        findViewById<TextView>(R.id.manage_creatbegin).setOnClickListener(this)
        findViewById<TextView>(R.id.manage_creatover).setOnClickListener(this)
        findViewById<TextView>(R.id.manage_upbegin).setOnClickListener(this)
        findViewById<TextView>(R.id.manage_upover).setOnClickListener(this)
        findViewById<TextView>(R.id.manage_success_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.manage_reset).setOnClickListener(this)
        findViewById<View>(R.id.contlayout_view).setOnClickListener(this)
        findViewById<TextView>(R.id.manage_cutserch).setOnClickListener(this)
        findViewById<ImageView>(R.id.manage_detele).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)
    }

    override fun initData() {
        // Defaults to repair mode (false) when the extra is missing.
        listtype=intent.getBooleanExtra("listtype",false)
        // The order of these rows must match the serchcode branches in the search action: 0 name,
        // 1 phone, 2 listing. The worker row at index 3 is added below according to the mode.
        serchlist.add(CityListBean(0,"租客姓名"))
        serchlist.add(CityListBean(0,"租客电话"))
        serchlist.add(CityListBean(0,"房源名称"))

        // The id in each row equals its position, and the status pick stores the position in
        // stage. Cleaning mode ends up with six status rows and repair mode with five, so the same
        // stage number can mean different statuses in each mode.
        addresslist.add(CityListBean(0,"全部"))
        addresslist.add(CityListBean(1,"待分配"))
        addresslist.add(CityListBean(2,"已分配"))
        // Cleaning mode uses the fixed three-entry cleanlist for its type filter instead of a
        // fetched type tree.
        if(listtype){
            findViewById<TextView>(R.id.tv_title).setText("保洁")
            findViewById<TextView>(R.id.tv_righttitle).setText("添加保洁")
            findViewById<TextView>(R.id.wxlist_type).setText("保洁类型")
            serchlist.add(CityListBean(0,"保洁师傅"))
            sourse=1
            addresslist.add(CityListBean(3,"已开始"))
            addresslist.add(CityListBean(4,"已完成"))
            addresslist.add(CityListBean(5,"已拒绝"))
            cleanlist.add(CityListBean(0,"全部"))
            cleanlist.add(CityListBean(0,"日常打扫"))
            cleanlist.add(CityListBean(0,"重度清洁"))
        }else{
            findViewById<TextView>(R.id.tv_title).setText("维修")
            findViewById<TextView>(R.id.tv_righttitle).setText("添加维修")
            serchlist.add(CityListBean(0,"维修师傅"))
            sourse=0
            // Only repair mode loads the type tree. Until the request succeeds, tapping the type
            // tab in repair mode does nothing.
            gettypelist()
            addresslist.add(CityListBean(3,"已完成"))
            addresslist.add(CityListBean(4,"已拒绝"))
        }
        // The listener is this activity, so pull-down runs onRefresh and pull-up runs onLoadmore.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
        // Starts the first load through onRefresh with whatever filters are set at that moment.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months count from 0, so months 0 and 11 are the first and last month of their
        // years. These bounds are passed to the picker as its range.
        startDate?.set(2020, 0, 1)
        endDate?.set(2026, 11, 31)
        // A workbench entry with a fixed branch uses that branch's id and hides the branch grid.
        // Otherwise branchid starts as "0" and the branch grid may be offered.
        if(MyApplition.user.workbench_list[MyApplition.itempos].branch!=null  ) {
            isshowpu=false
            branchid = MyApplition.user.workbench_list[MyApplition.itempos].branch.id
        }else{
            isshowpu=true
            branchid = "0"

            // Builds listfive from the names in branch_might. Because listfive[0] is 全部,
            // branch_might[i] appears at grid index i+1, and the confirm handler undoes that
            // offset.
            if(  MyApplition.user.workbench_list[MyApplition.itempos].branch_might!=null &&   MyApplition.user.workbench_list[MyApplition.itempos].branch_might.size>0  ){
                findViewById<TextView>(R.id.manage_putv).visibility=View.VISIBLE
                findViewById<RecyclerView>(R.id.manage_fiverv).visibility=View.VISIBLE
                for(i in 0 until MyApplition.user.workbench_list[MyApplition.itempos].branch_might.size  ){
                    listfive.add(MyApplition.user.workbench_list[MyApplition.itempos].branch_might[i].name)
                }

            }
        }
        // Handles only the keyboard search action. Other editor actions fall through and return
        // false, so the system handles them.
        findViewById<EditText>(R.id.manage_edit).setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val content: String = findViewById<EditText>(R.id.manage_edit).getText().toString()
                    // Empty text only shows a toast and returns false, so the current search
                    // fields and the list stay as they were.
                    if (TextUtils.isEmpty(content)) {
                        showToast("搜索内容为空")
                    } else {
                        findViewById<ImageView>(R.id.manage_detele).visibility=View.VISIBLE
                        // Puts the text into the one field chosen by serchcode and blanks the
                        // other three. A serchcode outside 0..3 would leave all four unchanged.
                        when(serchcode){
                            0 ->{
                                username=content
                                userphone=""
                                houserinfo=""
                                takername=""
                            }
                            1 ->{
                                username=""
                                userphone=content
                                houserinfo=""
                                takername=""
                            }
                            2 ->{
                                username=""
                                userphone=""
                                houserinfo=content
                                takername=""
                            }
                            3 ->{
                                username=""
                                userphone=""
                                houserinfo=""
                                takername=content
                            }
                        }

                        //隐藏键盘
                        hideSoftInput()
                        findViewById<EditText>(R.id.manage_edit).clearFocus()
                        // Reloads with the new search field. Returning true marks the action as
                        // handled.
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                        return true
                    }
                }
                return false

            }
        })
    }
    /**
     * Repair type tree. It stays null until gettypelist succeeds, and the type popup in repair
     * mode opens only when it is non-null and non-empty.
     */
    var typelist: List<TypeBean>?=null
    fun gettypelist(){
        RequestUtils.getwxtype(this,object :BaseObserver<  List<TypeBean> >(){
            @SuppressLint("SetTextI18n")
            override fun onSuccess(bean: List<TypeBean>?) {

                // Only stores the result. The popup reads it the next time the type tab is tapped.
                typelist=bean



            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        })
    }

    /**
     * Sends every filter field plus page and limit in one call. WxManageDataObserver receives this
     * activity.
     */
    fun getdata(){
        RequestUtils.getwxmanage(this, WxManageDataObserver(this), sourse,creattime,creatovertime,uptime,upovertime, stage,  username,userphone,houserinfo,takername,wxtypecode,light,ident, evaluate,page,limit,cleantype,branchid )

    }


    @SuppressLint("SetTextI18n")
    private fun showtime(tvtext: Int) {
        // Configured to show only year, month and day. It opens at selectedDate and stays within
        // startDate and endDate.
        val pvCustomTime: TimePickerView = TimePickerBuilder(
            this@WxManageActivity,
            object : OnTimeSelectListener {
                @SuppressLint("SetTextI18n")
                override fun onTimeSelect(date: Date?, v: View?) {
                    val log = "yyyy-MM-dd"

                    val simpleDateFormat = SimpleDateFormat(log)
                    // Formats the picked date as yyyy-MM-dd. That text is both shown in the label
                    // and split below to update selectedDate.
                    var date :String= simpleDateFormat.format(date)

                    val dateNumber = date.split("-")

                    // The month part is reduced by 1 because Calendar months are zero-based. For
                    // example, a month text of "03" becomes index 2.
                    selectedDate?.set(
                        Integer.parseInt(dateNumber[0]), Integer.parseInt(
                            dateNumber[1]
                        ) - 1, Integer.parseInt(dateNumber[2])
                    )
                    // Replacing the 选择日期 placeholder text is what the confirm handler later checks
                    // to treat a range as filled.
                    when (tvtext) {
                        1 -> {
                            findViewById<TextView>(R.id.manage_creatbegin).setText(date)
                            findViewById<TextView>(R.id.manage_creatbegin).setTextColor(Color.parseColor("#666666"))
                        }
                        2 -> {
                            findViewById<TextView>(R.id.manage_creatover).setText(date)
                            findViewById<TextView>(R.id.manage_creatover).setTextColor(Color.parseColor("#666666"))
                        }
                        3 -> {
                            findViewById<TextView>(R.id.manage_upbegin).setText(date)
                            findViewById<TextView>(R.id.manage_upbegin).setTextColor(Color.parseColor("#666666"))
                        }
                        4 -> {
                            findViewById<TextView>(R.id.manage_upover).setText(date)
                            findViewById<TextView>(R.id.manage_upover).setTextColor(Color.parseColor("#666666"))
                        }
                    }


                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")//取消按钮文字

            .setSubmitText("确定")//确认按钮文字

            .setTitleText("选择日期")
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示

            .isCyclic(false)//是否循环滚动

            .setContentTextSize(15)//滚轮文字大小

            .setSubCalSize(15)//确定和取消文字大小

            .setTitleSize(15)//标题文字大小

            .setDate(selectedDate) //控制默认显示的时间
            .setLineSpacingMultiplier(2f) //设置两横线之间的间隔倍数

            .setDividerColor(Color.parseColor("#CCCCCC")) //设置分割线的颜色

            .setRangDate(startDate, endDate) //起始和终止年月日设置
            .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色

            .setTitleColor(Color.parseColor("#333333")) //标题文字颜色

            .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色

            .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色

            .setTextColorCenter(Color.parseColor("#FA8614")) //滚轮文字颜色

            .isCenterLabel(false)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isDialog(false) //是否显示为对话框样式

            .build()
        // Picking a date only changes a label. No filter changes until the more panel is
        // confirmed.
        pvCustomTime.show()
    }
    /**
     * Proceeds only when Utils.getpermissphone and Utils.isFastClick both return true, and nothing
     * is shown for an empty number. Confirming the dialog dials the number through callPhone.
     */
    fun callpop(phones: String,title: String) {
        if (Utils.getpermissphone(this@WxManageActivity) && Utils.isFastClick()) {
            if (!TextUtils.isEmpty(phones)){
                val defaultDialog = PromptDialog(this@WxManageActivity)
                defaultDialog.setPromptText(title,phones)
                defaultDialog.setButtonText("取消", "拨打")
                defaultDialog.setOnDialogClickListener(object :
                    PromptDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        callPhone(phones)
                    }

                    override fun onCancel() {
                    }
                })
                defaultDialog.show()

            }
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun callPhone(phoneNum: String) {
        // ACTION_CALL dials at once without the dialer confirm screen, which on Android requires
        // the CALL_PHONE permission.
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * Status options filled in initData. The status popup adapter reads this list.
     */
    var addresslist:MutableList<CityListBean> = ArrayList()
    /**
     * Cleaning type options, filled only in cleaning mode. In repair mode it stays empty.
     */
    var cleanlist:MutableList<CityListBean> = ArrayList()
    /**
     * Compares the clicked view with each control in turn. Each branch either opens a filter
     * surface, edits filter fields and calls autoRefresh, or navigates.
     */
    override fun onClick(v: View?) {

        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        }else  if (v == findViewById<LinearLayout>(R.id.wxlist_alllayout)) {
            // Closes the more panel first, so only one filter surface is visible at a time.
            showmore()
             findViewById<TextView>(R.id.wxlist_all).setTextColor(Color.parseColor("#FA8614"))

            findViewById<ImageView>(R.id.wxlist_all_img).setImageResource(R.drawable.homedown_nor)

            // A new view is inflated on every tap, but it is used only when the popup does not
            // exist yet. Later taps reuse the first popup and its RecyclerView.
            val view: View = LayoutInflater.from(this@WxManageActivity).inflate(R.layout.home_address_layout,null,false)

            if (window == null) {
                addressrv = view.findViewById(R.id.address_rv)
                // The popup is as wide as the screen and focusable, and touches outside it dismiss
                // it.
                window = PopupWindow(view, windowManager.defaultDisplay.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                window?.setOutsideTouchable(true)
                window?.setTouchable(true)
                window?.setFocusable(true)
                window?.setBackgroundDrawable(ColorDrawable(0x00000000))
                window?.setAnimationStyle(R.style.pop_anim)
                window?.showAsDropDown(findViewById<LinearLayout>(R.id.group_serchlayout),0,0)
            } else {
                window?.showAsDropDown(findViewById<LinearLayout>(R.id.group_serchlayout),0,0 )
            }
            // The adapter is attached once. Later openings only move the highlight back to the
            // current status.
            if (alladapter == null) {
                alladapter = HomeAddressAdapter(this@WxManageActivity,addresslist,false)
                alladapter?.selectedItemPosition(rentoraddress)
                addressrv?.layoutManager = LinearLayoutManager(this@WxManageActivity)
                addressrv?.adapter = alladapter

            } else {
                alladapter?.selectedItemPosition(rentoraddress)
                alladapter?.notifyDataSetChanged()
            }
            // The click listener is set again on every opening, replacing the previous one.
            alladapter?.setItemClick(object :HomeAddressAdapter.getItemClick{
                override fun itemserch(position: Int) {
                    alladapter?.selectedItemPosition(position)
                    alladapter?.notifyDataSetChanged()
                    rentoraddress=position
                    // The row position becomes the status filter directly. Closing the popup then
                    // triggers a reload.
                    stage=position
                    window?.dismiss()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

                }

            })
            findViewById<View>(R.id.contlayout_view).visibility=View.VISIBLE
            // On close, the overlay is hidden and the status tab stays orange with the selected
            // icon when a status other than 全部 is active.
            window?.setOnDismissListener(object :PopupWindow.OnDismissListener{
                override fun onDismiss() {
                    findViewById<View>(R.id.contlayout_view).visibility=View.GONE
                    if(rentoraddress!=0){
                        findViewById<TextView>(R.id.wxlist_all).setTextColor(Color.parseColor("#FA8614"))
                        findViewById<ImageView>(R.id.wxlist_all_img).setImageResource(R.drawable.address_pro)
                    }else{
                        findViewById<TextView>(R.id.wxlist_all).setTextColor(Color.parseColor("#333333"))
                        findViewById<ImageView>(R.id.wxlist_all_img).setImageResource(R.drawable.address_right)
                    }
                }
            })

        }else if(v == findViewById<LinearLayout>(R.id.wxlist_typelayout)) {
            showmore()
            if(listtype){//表洁
                 findViewById<TextView>(R.id.wxlist_type).setTextColor(Color.parseColor("#FA8614"))

                findViewById<ImageView>(R.id.wxlist_type_img).setImageResource(R.drawable.homedown_nor)

                val view: View = LayoutInflater.from(this@WxManageActivity).inflate(R.layout.home_address_layout,null,false)

                if (cleanwindow == null) {
                    // Reassigns the shared addressrv to this popup's list, so the adapter attached
                    // just below goes into the cleaning popup.
                    addressrv = view.findViewById(R.id.address_rv)
                    cleanwindow = PopupWindow(view, windowManager.defaultDisplay.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    cleanwindow?.setOutsideTouchable(true)
                    cleanwindow?.setTouchable(true)
                    cleanwindow?.setFocusable(true)
                    cleanwindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
                    cleanwindow?.setAnimationStyle(R.style.pop_anim)
                    cleanwindow?.showAsDropDown(findViewById<LinearLayout>(R.id.group_serchlayout),0,0)
                } else {
                    cleanwindow?.showAsDropDown(findViewById<LinearLayout>(R.id.group_serchlayout),0,0 )
                }
                if (cleanadapter == null) {
                    cleanadapter = HomeAddressAdapter(this@WxManageActivity,cleanlist,false)
                    cleanadapter?.selectedItemPosition(cleantype)
                    addressrv?.layoutManager = LinearLayoutManager(this@WxManageActivity)
                    addressrv?.adapter = cleanadapter


                } else {
                    cleanadapter?.selectedItemPosition(cleantype)
                    cleanadapter?.notifyDataSetChanged()
                }
                cleanadapter?.setItemClick(object :HomeAddressAdapter.getItemClick{
                    override fun itemserch(position: Int) {
                        cleanadapter?.selectedItemPosition(position)
                        cleanadapter?.notifyDataSetChanged()
                        // Stores the position in cleanlist as the cleaning type filter, then
                        // reloads.
                        cleantype=position
                        cleanwindow?.dismiss()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                    }

                })
                findViewById<View>(R.id.contlayout_view).visibility=View.VISIBLE
                cleanwindow?.setOnDismissListener(object :PopupWindow.OnDismissListener{
                    override fun onDismiss() {
                        findViewById<View>(R.id.contlayout_view).visibility=View.GONE
                        // Keeps the type tab highlighted while a cleaning type other than 全部 is
                        // active.
                        if(cleantype!=0){
                            findViewById<TextView>(R.id.wxlist_type).setTextColor(Color.parseColor("#FA8614"))
                            findViewById<ImageView>(R.id.wxlist_type_img).setImageResource(R.drawable.address_pro)
                        }else{
                            findViewById<TextView>(R.id.wxlist_type).setTextColor(Color.parseColor("#333333"))
                            findViewById<ImageView>(R.id.wxlist_type_img).setImageResource(R.drawable.address_right)
                        }
                    }
                })
            }else{//維修
                // In repair mode the tab does nothing until the type tree has loaded with at least
                // one category.
                if(typelist!=null) {
                    if (typelist?.size!!>0) {


                        findViewById<TextView>(R.id.wxlist_type).setTextColor(Color.parseColor("#FA8614"))

                        findViewById<ImageView>(R.id.wxlist_type_img).setImageResource(R.drawable.homedown_nor)
                        val view: View = LayoutInflater.from(this@WxManageActivity).inflate(R.layout.type_manage_layout, null, false)
                        if (typewindow == null) {
                            typeleftrv = view.findViewById(R.id.typeleft_rv)
                            typerightrv = view.findViewById(R.id.typeright_rv)
                            typelefttv = view.findViewById(R.id.typeleft_tv)
                            // Unlike the other popups, this one is fixed at half the screen
                            // height, with the category list on the left and the subtype list on
                            // the right.
                            typewindow = PopupWindow(view, windowManager.defaultDisplay.width, windowManager.defaultDisplay.height/2, true)
                            typewindow?.setOutsideTouchable(true)
                            typewindow?.setTouchable(true)
                            typewindow?.setFocusable(true)
                            typewindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
                            typewindow?.setAnimationStyle(R.style.pop_anim)
                            typewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.group_serchlayout), 0, 0)
                        } else {
                            typewindow?.showAsDropDown(findViewById<LinearLayout>(R.id.group_serchlayout), 0, 0)
                        }
                        // The left 全部 text clears the type filter: the committed pair goes back to
                        // 0 and 100 and wxtypecode is emptied, then the list reloads.
                        typelefttv?.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                leftnumber=0
                                leftcut=0//左边切换
                                rightnumber=100
                                wxtypecode=""
                                typewindow?.dismiss()
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            }

                        })
                        if (lefttypeadapter == null) {
                            lefttypeadapter = ManageTypeAdapter(this@WxManageActivity,typelist)
                            lefttypeadapter?.selectedItemPosition(leftnumber)
                            typeleftrv?.layoutManager = LinearLayoutManager(this@WxManageActivity)
                            typeleftrv?.adapter = lefttypeadapter


                        } else {
                            lefttypeadapter?.selectedItemPosition(leftnumber)
                            lefttypeadapter?.notifyDataSetChanged()
                        }
                        // A left tap only browses. It changes leftcut and the right-hand children
                        // but commits nothing until a subtype is tapped.
                        lefttypeadapter?.setItemClick(object :ManageTypeAdapter.getItemClick{
                            override fun itemserch(position: Int) {
                                lefttypeadapter?.selectedItemPosition(position)
                                lefttypeadapter?.notifyDataSetChanged()


                                leftcut=position//左边切换
                                rightall.clear()
                                // Refills rightall in place. The right adapter keeps the same list
                                // instance, so notifyDataSetChanged shows the new children.
                                rightall.addAll(typelist?.get(position)!!.childs)
                                if(righttypeadapter!=null){
                                    // The committed subtype is highlighted only while browsing the
                                    // committed category. For any other category, 1000 is passed
                                    // so that no row is highlighted.
                                    if(position==leftnumber){
                                        righttypeadapter?.selectedItemPosition(rightnumber)

                                    }else{
                                        righttypeadapter?.selectedItemPosition(1000)
                                    }
                                    righttypeadapter?.notifyDataSetChanged()
                                }


                            }

                        })
                        // First creation shows category 0. leftnumber is still 0 at that point,
                        // because it changes only through the right list, which does not exist
                        // yet.
                        if(righttypeadapter==null){
                            rightall.clear()

                                      rightall.addAll(typelist?.get(0)?.childs!!)

                            righttypeadapter = ManageTypeRightAdapter(this@WxManageActivity,rightall)
                            typerightrv?.layoutManager = LinearLayoutManager(this@WxManageActivity)
                            typerightrv?.adapter = righttypeadapter

                        }else{
                            // When the popup is reopened, the list shows the committed category's
                            // children and its chosen row again, even if the user had browsed
                            // another category before closing.
                            rightall.clear()

                                rightall.addAll(typelist?.get(leftnumber)?.childs!!)

                            righttypeadapter?.selectedItemPosition(rightnumber)
                            righttypeadapter?.notifyDataSetChanged()
                        }
                        righttypeadapter?.setItemClick(object :ManageTypeRightAdapter.getItemClick{
                            override fun itemserch(position: Int) {
                                righttypeadapter?.selectedItemPosition(position)
                                righttypeadapter?.notifyDataSetChanged()

                                // Commits the pair: the tapped row becomes rightnumber, and the
                                // browsed category leftcut becomes leftnumber.
                                rightnumber=position
                                leftnumber=leftcut//左边切换
                                // The request uses the child's id, not its position.
                                wxtypecode=rightall.get(position).id.toString()
                                typewindow?.dismiss()
                                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                            }

                        })
                        findViewById<View>(R.id.contlayout_view).visibility=View.VISIBLE
                        typewindow?.setOnDismissListener(object :PopupWindow.OnDismissListener{
                            override fun onDismiss() {
                                findViewById<View>(R.id.contlayout_view).visibility=View.GONE
                                // rightnumber 100 means no subtype is committed, so only other
                                // values keep the type tab highlighted.
                                if(rightnumber!=100){
                                    findViewById<TextView>(R.id.wxlist_type).setTextColor(Color.parseColor("#FA8614"))
                                    findViewById<ImageView>(R.id.wxlist_type_img).setImageResource(R.drawable.address_pro)
                                }else{
                                    findViewById<TextView>(R.id.wxlist_type).setTextColor(Color.parseColor("#333333"))
                                    findViewById<ImageView>(R.id.wxlist_type_img).setImageResource(R.drawable.address_right)
                                }
                            }
                        })
                    }
                }
            }
        }else if(v == findViewById<LinearLayout>(R.id.wxlist_morelayout)) {
            // The more tab works as a toggle. Closing the panel this way discards nothing, but it
            // applies nothing either.
            if(ismore){
                ismore=false
                findViewById<View>(R.id.contlayout_view).visibility=View.GONE
                showmore()

            }else{
                findViewById<ScrollView>(R.id.more_alllayout).visibility=View.VISIBLE
                findViewById<LinearLayout>(R.id.more_alllayoutot).visibility=View.VISIBLE
                findViewById<View>(R.id.contlayout_view).visibility=View.VISIBLE
                ismore=true

                findViewById<TextView>(R.id.wxlist_mor).setTextColor(Color.parseColor("#FA8614"))
                findViewById<ImageView>(R.id.wxlist_mor_img).setImageResource(R.drawable.homedown_nor)
                // Fills the grids with the committed selections each time the panel opens.
                setmoredata()

            }
        }else if(v == findViewById<TextView>(R.id.manage_creatbegin)) {
            // Each date label opens the picker with its own code. The label it writes is read when
            // the panel is confirmed.
            showtime(1)
        }else if(v == findViewById<TextView>(R.id.manage_creatover)) {
            showtime(2)

        }else if(v == findViewById<TextView>(R.id.manage_upbegin)) {
            showtime(3)
        }else if(v == findViewById<TextView>(R.id.manage_upover)) {
            showtime(4)
        }else if(v == findViewById<TextView>(R.id.manage_success_tv)) {
            // Confirm copies the pending grid picks into the committed values, and those go
            // straight into the request fields.
            numberone=momenone
            numbertwo=momentwo
            numberthree=momenthree
            numberfive= momenfive
            light=numberone
            ident=numbertwo
            evaluate=numberthree
            // Grid index 0 means every branch ("0"). Otherwise the index is shifted by one because
            // listfive starts with 全部, so index 2 maps to branch_might[1]. With a fixed branch,
            // branchid is left unchanged.
            if(isshowpu&&numberfive==0){
                branchid="0"
            }else if(isshowpu){
                branchid=MyApplition.user.workbench_list[MyApplition.itempos].branch_might[numberfive-1].id
            }

            // A date range is applied only when both of its labels have been picked. If only one
            // is picked, both labels are reset to the placeholder and the range counts as unset.
            if(findViewById<TextView>(R.id.manage_creatbegin).text!="选择日期"&&
                findViewById<TextView>(R.id.manage_creatover).text!="选择日期"){
                iscreat=true
                creattime=findViewById<TextView>(R.id.manage_creatbegin).text.toString()
                creatovertime=findViewById<TextView>(R.id.manage_creatover).text.toString()
            }else{
                iscreat=false
                findViewById<TextView>(R.id.manage_creatbegin).setText("选择日期")
                findViewById<TextView>(R.id.manage_creatbegin).setTextColor(Color.parseColor("#BBBBBB"))
                findViewById<TextView>(R.id.manage_creatover).setText("选择日期")
                findViewById<TextView>(R.id.manage_creatover).setTextColor(Color.parseColor("#BBBBBB"))
            }
            if(findViewById<TextView>(R.id.manage_upbegin).text!="选择日期"&&
                findViewById<TextView>(R.id.manage_upover).text!="选择日期"){
                isuptime=true
                uptime=findViewById<TextView>(R.id.manage_upbegin).text.toString()
                upovertime=findViewById<TextView>(R.id.manage_upover).text.toString()
            }else{
                isuptime=false
                findViewById<TextView>(R.id.manage_upbegin).setText("选择日期")
                findViewById<TextView>(R.id.manage_upbegin).setTextColor(Color.parseColor("#BBBBBB"))
                findViewById<TextView>(R.id.manage_upover).setText("选择日期")
                findViewById<TextView>(R.id.manage_upover).setTextColor(Color.parseColor("#BBBBBB"))
            }

            // Hides the panel and recolors the more tab from the new committed values, then
            // reloads.
            showmore()
            ismore=false
            findViewById<View>(R.id.contlayout_view).visibility=View.GONE
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

        }else if(v == findViewById<TextView>(R.id.manage_reset)) {
            // Reset clears only the pending picks and the date labels, and it does not reload. The
            // committed filters stay in force until confirm is pressed.
            homeTypeAdapter?.selectedItemPosition(0)
            homeTypeAdapter?.notifyDataSetChanged()
            homeTwoAdapter?.selectedItemPosition(0)
            homeTwoAdapter?.notifyDataSetChanged()
            homeThreeAdapter?.selectedItemPosition(0)
            homeThreeAdapter?.notifyDataSetChanged()
            homepuAdapter?.selectedItemPosition(0)
            homepuAdapter?.notifyDataSetChanged()

            momenone=0
            momentwo=0
            momenthree=0
            momenfive=0
            findViewById<TextView>(R.id.manage_creatbegin).setText("选择日期")
            findViewById<TextView>(R.id.manage_creatbegin).setTextColor(Color.parseColor("#BBBBBB"))
            findViewById<TextView>(R.id.manage_creatover).setText("选择日期")
            findViewById<TextView>(R.id.manage_creatover).setTextColor(Color.parseColor("#BBBBBB"))
            findViewById<TextView>(R.id.manage_upbegin).setText("选择日期")
            findViewById<TextView>(R.id.manage_upbegin).setTextColor(Color.parseColor("#BBBBBB"))
            findViewById<TextView>(R.id.manage_upover).setText("选择日期")
            findViewById<TextView>(R.id.manage_upover).setTextColor(Color.parseColor("#BBBBBB"))

        }else if(v == findViewById<View>(R.id.contlayout_view)) {
            // Tapping the overlay closes only the more panel. The popups close themselves on
            // outside touch and hide the overlay through their dismiss listeners.
            if(ismore){
                ismore=false
                findViewById<View>(R.id.contlayout_view).visibility=View.GONE
                showmore()
            }

        }else if(v == findViewById<TextView>(R.id.manage_cutserch)) {
            // Popup for choosing which field the search box searches. It uses the same layout and
            // setup as the status popup.
            showmore()
            val view: View = LayoutInflater.from(this@WxManageActivity).inflate(R.layout.home_address_layout,null,false)

            if (serchwindow== null) {
                serchrv = view.findViewById(R.id.address_rv)
                serchwindow = PopupWindow(view, windowManager.defaultDisplay.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                serchwindow?.setOutsideTouchable(true)
                serchwindow?.setTouchable(true)
                serchwindow?.setFocusable(true)
                serchwindow?.setBackgroundDrawable(ColorDrawable(0x00000000))
                serchwindow?.setAnimationStyle(R.style.pop_anim)
                serchwindow?.showAsDropDown(findViewById<LinearLayout>(R.id.group_serchlayout),0,0)
            } else {
                serchwindow?.showAsDropDown(findViewById<LinearLayout>(R.id.group_serchlayout),0,0 )
            }
            if (serchadapter == null) {
                serchadapter = HomeAddressAdapter(this@WxManageActivity,serchlist,false)
                serchadapter?.selectedItemPosition(serchcode)
                serchrv?.layoutManager = LinearLayoutManager(this@WxManageActivity)
                serchrv?.adapter = serchadapter
            } else {
                serchadapter?.selectedItemPosition(serchcode)
                serchadapter?.notifyDataSetChanged()
            }
            serchadapter?.setItemClick(object :HomeAddressAdapter.getItemClick{
                override fun itemserch(position: Int) {
                    serchadapter?.selectedItemPosition(position)
                    serchadapter?.notifyDataSetChanged()
                    // Changing the search field does not reload. It takes effect at the next
                    // search action on the keyboard.
                    serchcode=position
                    serchwindow?.dismiss()
                    findViewById<TextView>(R.id.manage_cutserch).setText(serchlist[position].name)


                }

            })
            findViewById<View>(R.id.contlayout_view).visibility=View.VISIBLE
            serchwindow?.setOnDismissListener(object :PopupWindow.OnDismissListener{
                override fun onDismiss() {
                    findViewById<View>(R.id.contlayout_view).visibility=View.GONE

                }
            })
        }else if(v == findViewById<ImageView>(R.id.manage_detele)) {
            // Clears the box and all four search fields, then reloads without a search filter.
            findViewById<ImageView>(R.id.manage_detele).visibility=View.GONE
            findViewById<EditText>(R.id.manage_edit).text.clear()
            username=""
            userphone=""
            houserinfo=""
            takername=""
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

        }else if(v == findViewById<TextView>(R.id.tv_righttitle)) {
            // Both add screens use request code 1000, which onActivityResult checks before
            // reloading.
            showmore()
            if(listtype){
                startActivityForResult(Intent(this, AddBjActivity :: class.java),1000)
            }else{
                startActivityForResult(Intent(this, AddWxActivity :: class.java),1000)
            }

        }

    }
    var isnull=false
    /**
     * Backing list of the right-hand type adapter. It is always cleared and refilled, never
     * replaced, so the adapter keeps seeing the current children.
     */
    var rightall=ArrayList<TypeBean.ChildsBean>()
    /**
     * Hides the more panel. The more tab stays orange while any committed grid value, branch pick
     * or date range differs from its default.
     */
    fun showmore(){
        findViewById<ScrollView>(R.id.more_alllayout).visibility=View.GONE
        findViewById<LinearLayout>(R.id.more_alllayoutot).visibility=View.GONE
        if(light==0&&ident==0&&evaluate==0&&!iscreat&&!isuptime&&numberfive==0){
            findViewById<TextView>(R.id.wxlist_mor).setTextColor(Color.parseColor("#333333"))
            findViewById<ImageView>(R.id.wxlist_mor_img).setImageResource(R.drawable.address_right)
        }else{
            findViewById<TextView>(R.id.wxlist_mor).setTextColor(Color.parseColor("#FA8614"))
            findViewById<ImageView>(R.id.wxlist_mor_img).setImageResource(R.drawable.address_pro)
        }
    }

    /**
     * Reloads only when an add screen started with code 1000 returns RESULT_OK. Cancelled adds
     * leave the list as it is.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK&&requestCode==1000){
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }

    }
    /**
     * In each grid list the index is the value sent to the request: listone gives light, listtwo
     * gives ident, listthree gives evaluate, and 0 is always 全部.
     */
    var listone= mutableListOf("全部", "轻托管", "普通托管")
    var listtwo= mutableListOf("全部", "租客", "业主","管家")
    var listthree= mutableListOf("全部", "已评价", "未评价")
    /**
     * Starts with only 全部. initData appends branch names when the workbench entry has no fixed
     * branch.
     */
    var listfive= mutableListOf("全部")
    /**
     * True when the workbench entry has no fixed branch, which allows the branch grid to change
     * branchid on confirm.
     */
    var isshowpu=false
    /**
     * Branch id sent with every request. It is either the fixed branch's id, "0" for all branches,
     * or the id picked in the branch grid.
     */
    var branchid=""
    /**
     * Creates each grid adapter once, with four columns. On every opening it highlights the
     * committed value, while taps inside the panel only change the pending momen values.
     */
    fun setmoredata(){

        if(homeTypeAdapter==null){
            homeTypeAdapter= HomeMoreOneAdapter(this@WxManageActivity,listone)
            findViewById<RecyclerView>(R.id.manage_onerv)?.layoutManager = GridLayoutManager(this@WxManageActivity, 4)
            //添加分隔线
            findViewById<RecyclerView>(R.id.manage_onerv)?.addItemDecoration(DisplayGridUtils.SpacesItemDecoration())
            homeTypeAdapter?.selectedItemPosition(numberone)
            findViewById<RecyclerView>(R.id.manage_onerv)?.adapter = homeTypeAdapter
        }else{
            homeTypeAdapter?.selectedItemPosition(numberone)
            homeTypeAdapter?.notifyDataSetChanged()
        }
        homeTypeAdapter?.setItemClick(object  : HomeMoreOneAdapter.getItemClick{
            override fun itemserch(number: Int) {
                // Records the pending pick and moves the highlight. The request fields change only
                // on confirm.
                momenone=number
                homeTypeAdapter?.selectedItemPosition(number)
                homeTypeAdapter?.notifyDataSetChanged()

            }

        })
        if(homeTwoAdapter==null){
            homeTwoAdapter= HomeMoreTwoAdapter(this@WxManageActivity,listtwo)
            findViewById<RecyclerView>(R.id.manage_tworv)?.layoutManager = GridLayoutManager(this@WxManageActivity, 4)
            //添加分隔线
            findViewById<RecyclerView>(R.id.manage_tworv)?.addItemDecoration(DisplayGridUtils.SpacesItemDecoration())
            homeTwoAdapter?.selectedItemPosition(numbertwo)
            findViewById<RecyclerView>(R.id.manage_tworv)?.adapter = homeTwoAdapter
        }else{
            homeTwoAdapter?.selectedItemPosition(numbertwo)
            homeTwoAdapter?.notifyDataSetChanged()
        }
        homeTwoAdapter?.setItemClick(object  : HomeMoreTwoAdapter.getItemClick{
            override fun itemserch(number: Int) {
                momentwo=number
                homeTwoAdapter?.selectedItemPosition(number)
                homeTwoAdapter?.notifyDataSetChanged()
            }

        })
        if(homeThreeAdapter==null){
            homeThreeAdapter= HomeMoreThreeAdapter(this@WxManageActivity,listthree)
            findViewById<RecyclerView>(R.id.manage_threerv)?.layoutManager = GridLayoutManager(this@WxManageActivity, 4)
            //添加分隔线
            findViewById<RecyclerView>(R.id.manage_threerv)?.addItemDecoration(DisplayGridUtils.SpacesItemDecoration())
            homeThreeAdapter?.selectedItemPosition(numberthree)
            findViewById<RecyclerView>(R.id.manage_threerv)?.adapter = homeThreeAdapter
        }else{
            homeThreeAdapter?.selectedItemPosition(numberthree)
            homeThreeAdapter?.notifyDataSetChanged()
        }
        homeThreeAdapter?.setItemClick(object  : HomeMoreThreeAdapter.getItemClick{
            override fun itemserch(number: Int) {
                momenthree=number
                homeThreeAdapter?.selectedItemPosition(number)
                homeThreeAdapter?.notifyDataSetChanged()


            }

        })
        if(homepuAdapter==null){
            homepuAdapter= HomeMoreFiveAdapter(this@WxManageActivity,listfive)
            findViewById<RecyclerView>(R.id.manage_fiverv)?.layoutManager = GridLayoutManager(this@WxManageActivity, 4)
            //添加分隔线
            findViewById<RecyclerView>(R.id.manage_fiverv)?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
            homepuAdapter?.selectedItemPosition(numberfive)
            findViewById<RecyclerView>(R.id.manage_fiverv)?.adapter = homepuAdapter
        }else{
            homepuAdapter?.selectedItemPosition(numberfive)
            homepuAdapter?.notifyDataSetChanged()
        }
        homepuAdapter?.setItemClick(object  : HomeMoreFiveAdapter.getItemClick{
            override fun itemserch(number: Int) {
                momenfive=number
                homepuAdapter?.selectedItemPosition(number)
                homepuAdapter?.notifyDataSetChanged()


            }

        })

    }

    /**
     * Every filter change ends here. Page returns to 1 and load-more is re-enabled before the
     * request is sent.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        isrefrsh=true
        isnull=true
        page = 1
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(false)
        getdata()
    }

    /**
     * Requests with the current page. This method does not advance the page itself.
     */
    override fun onLoadmore(refreshLayout: RefreshLayout?) {

        getdata()
    }
    override fun initLayout(): Int {

        return R.layout.activity_wx_manage
    }



}
