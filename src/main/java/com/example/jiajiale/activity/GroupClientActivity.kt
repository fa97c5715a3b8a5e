/*
 * Shows a paged list of client records in one of three modes, picked by the "toptitle" extra:
 * "我的客户", "小组客户" or "全部客户". The "titlestatu" boolean (isstatus) then picks between two request
 * variants, two sets of filter rows and two detail screens. Filters come from three places, the
 * search box, the status popup and the "more" panel, and all of them land in plain fields that
 * every request method reads. The "more" panel stages its choices in the momen* fields and the
 * *cont fields, and only its confirm button copies them into the number* fields, begintime,
 * overtime and fromtv that the requests send. Each refresh resets page to 1 and replaces the list,
 * each load-more appends the next page, and showdata advances page after every non-empty result.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.AllClientAdapter
import com.example.jiajiale.adapter.AllPuAdapter
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.adapter.HomeMoreFiveAdapter
import com.example.jiajiale.adapter.HomeMoreFourAdapter
import com.example.jiajiale.adapter.HomeMoreOneAdapter
import com.example.jiajiale.adapter.HomeMoreTwoAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.bean.ClientBean
import com.example.jiajiale.bean.GroupAllBean
import com.example.jiajiale.bean.PoltNameBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.DisplayGridType
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Handles clicks on the header controls through one onClick and receives pull-to-refresh and
 * load-more callbacks from the SmartRefreshLayout. Both callbacks pick the request method from
 * titletv.
 */
class GroupClientActivity : BaseActivity(), View.OnClickListener,OnRefreshLoadmoreListener {

    //筛选
    var cutadapter : HomeAddressAdapter?=null
    /**
     * RecyclerView inside the status popup. It is assigned only when windowtype is first created,
     * from the first inflated view.
     */
    var cuttyperv: RecyclerView?=null
    var typeadapter : HomeAddressAdapter?=null
    /**
     * Position chosen in cutlist. It is written together with status so that the popup shows the
     * same row the last request used.
     */
    var cuttype=0
    /**
     * Status popup. It is built on the first tap and then reused, so its adapter and dismiss
     * listener live across openings.
     */
    var windowtype: PopupWindow?=null

    //地址
    var adapter : HomeAddressAdapter?=null
    /**
     * RecyclerView inside the search-field popup. It is assigned only when window is first
     * created.
     */
    var addressrv: RecyclerView?=null
    /**
     * Popup that lets the user choose which field the search text applies to.
     */
    var window: PopupWindow?=null
    /**
     * Search field names. An entry's index must match the branches of the when on rentoraddress in
     * the editor listener: 0 name, 1 phone, 2 house, 3 manname, 4 shname, 5 invname.
     */
    var addresslist= mutableListOf<CityListBean>()
    var typelist = mutableListOf<CityListBean>()
    /**
     * Status options for the current mode, filled in initData. The chosen index itself is sent as
     * status, so the order of entries is significant.
     */
    var cutlist = mutableListOf<CityListBean>()
    /**
     * Staged selections of the "more" panel rows. Row clicks change only these, and confirm copies
     * them into the number* fields below.
     */
    var momenone=0
    var momentwo=0
    var momenthree=0
    var momenfour=0
    var momentfive=0
    /**
     * Committed row selections. They are sent with each request and used to re-highlight the rows
     * when the panel reopens.
     */
    var numberone=0
    var numbertwo=0
    var numberthree=0
    var numberfour=0
    var numberfive=0

    /**
     * Allowed range for the date picker, set in initData.
     */
    var startDate: Calendar? = null
    var endDate:Calendar? = null
    /**
     * Last picked day. The date picker reopens on it.
     */
    var selectedDate: Calendar? = null

    /**
     * True while the "more" panel, its bottom bar and the dimming overlay are visible. Several
     * click branches check it so they can close the panel first.
     */
    var isshow=false
    /**
     * Whether the third filter row is shown: store check boxes in "全部客户" mode, group names in
     * "小组客户" mode.
     */
    var isshowpu=false
    var titletv=""
    /**
     * Branch filter as comma-separated ids, e.g. "3,7", or a single id when the workbench entry
     * has a branch.
     */
    var branchid=""
    /**
     * Next page to request. It starts at 1, onRefresh resets it and showdata raises it after each
     * non-empty page.
     */
    var page=1
    /**
     * Page size sent with every list request.
     */
    val limit=20

    /**
     * Backing list of clientadapter. Refresh clears it and load-more appends to it.
     */
    var listall= mutableListOf<ClientBean>()
    var clientadapter : AllClientAdapter?=null
    /**
     * Search filters. The editor listener sets one of these and the three below and blanks the
     * other five, so at most one is non-empty per request.
     */
    var serchnames = ""
    var serchphone = ""
    var serchhouse = ""
    /**
     * Set by onRefresh so that showdata replaces the old rows instead of appending.
     */
    var isrefrsh=false
    /**
     * True until a refresh returns rows. While true, an empty result shows the placeholder image;
     * after that, an empty result only ends load-more.
     */
    var isnull=false

    var manname=""
    var shname=""
    /**
     * Status filter, equal to the position picked in cutlist, 0 for the first entry.
     */
    var status=0
    var invname=""
    /**
     * Child-group id sent by groupclient. getgrouplist sets it to the first child of the first
     * group, and confirm sets it to the chosen one.
     */
    var groupid=""
    var ordername="myorder"
    /**
     * Permission level from the "clientcut" extra, -1 when the extra is missing. showdata uses it
     * to block opening details.
     */
    var iscut=0

    /**
     * Committed date filter as "yyyy-MM-dd" text, empty for none. The *cont pair below holds the
     * staged value until confirm.
     */
    var begintime=""
    var overtime=""
    var begintimecont=""
    var overtimecont=""
    /**
     * First column of the source picker. Each index selects the list at the same index in fromtwo.
     */
    var fromone= mutableListOf("全部","线上平台","线下平台","其他")
    /**
     * Second column of the source picker, filled in initData in the same order as fromone, with
     * the empty fromall under "全部".
     */
    var fromtwo= mutableListOf<MutableList<String>>()
    var fromin= mutableListOf("天猫好房", "58同城", "闲鱼", "贝壳", "安居客", "蘑菇租房", "赶集网")
    var fromto= mutableListOf("租客介绍", "中介介绍", "传单宣传")
    var fromcn= mutableListOf("其他", "签约生成")
    /**
     * Empty second-level list paired with "全部", so that option has no sub-choices.
     */
    var fromall= mutableListOf<String>()
    /**
     * Staged source text from the picker. Empty means no source filter.
     */
    var fromoldtv=""
    /**
     * Committed source text sent with requests.
     */
    var fromtv=""
    /**
     * The "titlestatu" flag. It chooses the request variants without the "pt" suffix, the
     * OrderDetailActivity screen and fewer search fields and status options.
     */
    var isstatus=false

    /**
     * Groups returned by getgrouplist. Each item's childs list feeds listfour and groupid.
     */
    var allgroup= mutableListOf<GroupAllBean>()

    var homeTwoAdapter:HomeMoreTwoAdapter?=null
    var homeTypeAdapter:HomeMoreOneAdapter?=null
    /**
     * First row of the "more" panel. The chosen index is sent as numberone.
     */
    var listone= mutableListOf("全部","审核中","已驳回","待确认","已签约")

    /**
     * Second row of the panel. The chosen index is sent as numbertwo.
     */
    var listtwo= mutableListOf("全部","待审批","已收取","待付款","已作废")

    /**
     * Group names shown in the third row in "小组客户" mode, in the same order as allgroup.
     */
    var listthree= mutableListOf<String>()
    var puAdapter:AllPuAdapter?=null
    /**
     * Stores shown as check boxes in the third row in "全部客户" mode. ischeck is the staged state and
     * isoldcheck the confirmed one.
     */
    var listpu= mutableListOf<PoltNameBean>()
    var listoldpu= mutableListOf<Int>()


    /**
     * Single-choice adapter over listthree, used only in "小组客户" mode.
     */
    var homepuAdapter:HomeMoreFiveAdapter?=null


    /**
     * Names of the children of the selected group. They are rebuilt whenever the group changes.
     */
    var listfour= mutableListOf<String>()
    var homeFourAdapter:HomeMoreFourAdapter?=null
    /**
     * Fifth row, shown only when isstatus is false. The chosen index is sent as numberfive.
     */
    var listfive= mutableListOf<String>("全部","居间")
    var homeFiveAdapter:HomeMoreTwoAdapter?=null
    /**
     * Layout inflated by BaseActivity for this screen.
     */
    override fun initLayout(): Int {
        return R.layout.activity_group_client
    }

    /**
     * Registers this activity as the click handler for the header controls and turns on both
     * pull-to-refresh and load-more.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.exa_cutserch).setOnClickListener(this)
        findViewById<ImageView>(R.id.client_detele).setOnClickListener(this)
        findViewById<TextView>(R.id.group_addclient).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.cut_type).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.cut_more).setOnClickListener(this)
        findViewById<View>(R.id.group_view).setOnClickListener(this)
        // Pull and load gestures come back through onRefresh and onLoadmore below.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
    }

    /**
     * Reads the mode from the intent, builds the option lists for that mode and starts the first
     * load. Group mode loads the group list first.
     */
    override fun initData() {
        // The string template turns a missing extra into the text "null", so titletv is never null
        // but then matches no mode.
        titletv = "${intent.getStringExtra("toptitle")}"
        isstatus = intent.getBooleanExtra("titlestatu",false)
        // Defaults to -1, so no permission branch in showdata matches when the extra is absent.
        iscut=intent.getIntExtra("clientcut",-1)
        findViewById<TextView>(R.id.tv_title).text = titletv
        // In "全部客户" mode, a workbench entry without a branch gets one checked store per
        // branch_might item, and branchid becomes all their ids joined by commas.
        if(titletv.equals("全部客户")){
            if(MyApplition.user.workbench_list[MyApplition.itempos].branch==null){
                if(MyApplition.user.workbench_list[MyApplition.itempos].branch_might!=null&&MyApplition.user.workbench_list[MyApplition.itempos].branch_might.size>0){
                    isshowpu=true
                    for(i in 0  until  MyApplition.user.workbench_list[MyApplition.itempos].branch_might.size){
                        // Every store starts checked, matching the branchid built next to it.
                        listpu.add(PoltNameBean(MyApplition.user.workbench_list[MyApplition.itempos].branch_might[i].name,true,MyApplition.user.workbench_list[MyApplition.itempos].branch_might[i].id.toInt()))
                        branchid+=MyApplition.user.workbench_list[MyApplition.itempos].branch_might[i].id+","
                    }
                    if(branchid.isNotEmpty()){
                        // Drops the trailing comma, e.g. "3,7," becomes "3,7".
                        branchid=branchid.substring(0,branchid.length-1)

                    }
                }

            }else{
                isshowpu=false
                // With a single branch, the store row stays hidden and that branch's id is the
                // only filter.
                branchid="${MyApplition.user.workbench_list[MyApplition.itempos].branch.id}"
            }


        }
        // Group mode does not refresh here; getgrouplist refreshes once groupid is known.
        if(titletv.equals("小组客户")){
            findViewById<TextView>(R.id.tv_righttitle).text="数据统计"
            cutlist.add(CityListBean(1000, "全部"))
            cutlist.add(CityListBean(1000, "跟进中"))
            cutlist.add(CityListBean(1000, "已约看"))
            cutlist.add(CityListBean(1000, "待签约"))
            cutlist.add(CityListBean(1000, "已签约"))
            getgrouplist()
        }else if(titletv.equals("全部客户")){
            findViewById<TextView>(R.id.tv_righttitle).text="数据统计"
            cutlist.add(CityListBean(1000, "全部"))
            cutlist.add(CityListBean(1000, "跟进中"))
            cutlist.add(CityListBean(1000, "已约看"))
            cutlist.add(CityListBean(1000, "待签约"))
            cutlist.add(CityListBean(1000, "已签约"))
            // autoRefresh runs onRefresh, which starts the first page load.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }else if(titletv.equals("我的客户")){
            findViewById<TextView>(R.id.tv_righttitle).text="数据统计"
            cutlist.add(CityListBean(1000, "全部"))
            cutlist.add(CityListBean(1000, "跟进中"))
            cutlist.add(CityListBean(1000, "已约看"))
            cutlist.add(CityListBean(1000, "待签约"))
            cutlist.add(CityListBean(1000, "已签约"))
            // The extra status option exists only when isstatus is false, so status can then reach
            // index 5.
            if(!isstatus){
                cutlist.add(CityListBean(1000, "已入住"))
            }
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }

        // The first three search fields exist in both variants. The last three are added only when
        // isstatus is false, so the when branches 3 to 5 are reachable only then.
        addresslist.add(CityListBean(0, "租客姓名"))
        addresslist.add(CityListBean(0, "租客电话"))
        addresslist.add(CityListBean(0, "房源名称"))
        if(!isstatus){
            addresslist.add(CityListBean(0, "管家姓名"))
            addresslist.add(CityListBean(0, "商户"))
            addresslist.add(CityListBean(0, "大众经纪人"))
        }



        // The order must match fromone, since the picker pairs fromone[i] with fromtwo[i].
        fromtwo.add(fromall)
        fromtwo.add(fromin)
        fromtwo.add(fromto)
        fromtwo.add(fromcn)


        // All three start at now. The next two are then narrowed to the picker's allowed range.
        selectedDate = Calendar.getInstance()
        startDate = Calendar.getInstance()
        endDate = Calendar.getInstance()
        // Calendar months are zero-based, so month 0 is January and month 11 is December.
        startDate?.set(2020, 0, 1)
        endDate?.set(2026, 11, 31)




        // Runs a search when the keyboard's search action fires, using the field chosen in the
        // search popup.
        findViewById<EditText>(R.id.search_edit).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Other editor actions return false so the default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    val string = findViewById<EditText>(R.id.search_edit).text.toString()
                    if(!TextUtils.isEmpty(string)){

                        findViewById<ImageView>(R.id.client_detele).visibility=View.VISIBLE
                        // Puts the text into the field picked by rentoraddress and blanks the
                        // other five, so one search never combines two fields.
                        when(rentoraddress){
                            0->{
                                serchnames = string
                                serchphone  =""
                                serchhouse  =""
                                manname=""
                                shname=""
                                invname=""
                            }
                            1->{
                                serchnames = ""
                                serchphone  =string
                                serchhouse  =""
                                manname=""
                                shname=""
                                invname=""
                            }
                            2->{
                                serchnames = ""
                                serchphone  =""
                                serchhouse  =string
                                manname=""
                                shname=""
                                invname=""
                            }
                            3->{
                                serchnames = ""
                                serchphone  =""
                                serchhouse  =""
                                manname=string
                                shname=""
                                invname=""
                            }
                            4->{
                                serchnames = ""
                                serchphone  =""
                                serchhouse  =""
                                manname=""
                                shname=string
                                invname=""
                            }
                            5->{
                                serchnames = ""
                                serchphone  =""
                                serchhouse  =""
                                manname=""
                                shname=""
                                invname=string
                            }
                        }



                        // Hides the keyboard, drops focus and refreshes. The refresh resets page
                        // to 1 so the search starts from the first page.
                        hideSoftInput()
                        findViewById<EditText>(R.id.search_edit).clearFocus()
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                        return true
                    }else{
                        // Empty text only shows a toast; the filters and the list stay as they
                        // were.
                        showToast("搜索内容为空")
                    }

                }
                return false
            }

        })


    }


    /**
     * Index into addresslist chosen in the search popup, 0 (the first field) by default.
     */
    var rentoraddress=0
    /**
     * Loads the groups for "小组客户" mode from the endpoint for the current isstatus. Then it fills
     * the group row, the child row and the initial groupid before starting the first list refresh.
     */
    fun getgrouplist(){
        if(isstatus){
            RequestUtils.groupallnet(this,object : BaseObserver<List<GroupAllBean>>(){
                override fun onSuccess(result: List<GroupAllBean>) {
                    // With an empty result the group rows stay empty and groupid keeps its
                    // previous value, but the refresh below still runs.
                    if(result.size>0){
                        isshowpu=true
                        allgroup.addAll(result)
                        // The initial filter is the first child of the first group, matching the
                        // preselected position 0 in both rows.
                        groupid="${result[0].childs[0].id}"
                        for(i in 0 until result.size){
                            listthree.add(result[i].name)
                        }
                        // The child row starts with the first group's children, matching
                        // numberthree at 0.
                        var childs=result[0].childs
                        for(i in 0 until childs.size){
                            listfour.add(childs[i].name)
                        }
                    }
                    // Refreshing only after groupid is set makes the first groupclient call carry
                    // a group id.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {

                }

            })
        }else{
            // Same steps as above on the variant endpoint used when isstatus is false.
            RequestUtils.groupallnetpt(this,object : BaseObserver<List<GroupAllBean>>(){
                override fun onSuccess(result: List<GroupAllBean>) {
                    if(result.size>0){
                        isshowpu=true
                        allgroup.addAll(result)
                        groupid="${result[0].childs[0].id}"
                        for(i in 0 until result.size){
                            listthree.add(result[i].name)
                        }
                        var childs=result[0].childs
                        for(i in 0 until childs.size){
                            listfour.add(childs[i].name)
                        }
                    }
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }

                override fun onFailure(e: Throwable, errorMsg: String) {

                }

            })
        }

    }

    /**
     * Opens a two-column source picker. Choosing index 0 in the first column stages "" (no filter)
     * and shows "全部". Any other choice stages fromtwo[options1][options2], e.g. options1 = 2 and
     * options2 = 1 gives the second entry of fromto. fromtv changes only on confirm.
     */
    private fun getshowtype(){
        val pvOptions = OptionsPickerBuilder(context,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    if (options1 == 0) {
                        findViewById<TextView>(R.id.client_from).text = "全部"
                        fromoldtv=""
                    } else {
                        findViewById<TextView>(R.id.client_from).text =  fromtwo[options1][options2]
                        fromoldtv=  fromtwo[options1][options2]
                    }

                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择客户来源")
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setLineSpacingMultiplier(2.3F) //设置两横线之间的间隔倍数
                .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
                .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
                .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
                .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .isRestoreItem(true) //切换时是否还原，设置默认选中第一项。
                .build<Any>()
        // The casts satisfy the picker's element type. The second list must line up with the first
        // by index.
        pvOptions.setPicker(fromone as List<Any>?, fromtwo as List<MutableList<Any>>?)
        pvOptions.show()
    }

    /**
     * when compares the clicked view with each looked-up view, so every branch matches exactly one
     * control.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> {
              finish()
            }
            // Hides the clear icon, empties the box and all six search fields, and refreshes to
            // page 1.
            findViewById<ImageView>(R.id.client_detele) -> {
                findViewById<ImageView>(R.id.client_detele).visibility=View.GONE
                findViewById<EditText>(R.id.search_edit).text.clear()
                serchnames = ""
                serchphone  =""
                serchhouse  =""
                manname=""
                shname=""
                invname=""
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
            // Tapping the dim overlay closes the "more" panel without applying its staged choices.
            findViewById<View>(R.id.group_view)->{
                if(isshow){
                    isshow=false
                    findViewById<TextView>(R.id.type_two).setTextColor(Color.parseColor("#333333"))
                    findViewById<ScrollView>(R.id.group_scr).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.group_bot).visibility=View.GONE
                    findViewById<View>(R.id.group_view).visibility=View.GONE
                }
            }
            // Toggles the "more" panel. Opening calls setmoredata first so the rows show the
            // committed selections before they become visible.
            findViewById<LinearLayout>(R.id.cut_more)->{
                if(isshow){
                    isshow=false
                    findViewById<TextView>(R.id.type_two).setTextColor(Color.parseColor("#333333"))
                    findViewById<ScrollView>(R.id.group_scr).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.group_bot).visibility=View.GONE
                    findViewById<View>(R.id.group_view).visibility=View.GONE
                }else{
                    isshow=true
                    setmoredata()
                    findViewById<TextView>(R.id.type_two).setTextColor(Color.parseColor("#FA8614"))
                    findViewById<View>(R.id.group_view).visibility=View.VISIBLE
                    findViewById<ScrollView>(R.id.group_scr).visibility=View.VISIBLE
                    findViewById<LinearLayout>(R.id.group_bot).visibility=View.VISIBLE
                }

            }
            // Opens the add-client screen with the current variant name and request code 1000, so
            // a RESULT_OK return refreshes the list in onActivityResult.
            findViewById<TextView>(R.id.group_addclient) -> {
                var intent= Intent(this,AdditionClientActivity::class.java)
                if(isstatus){
                    intent.putExtra("titlestatu","商户")
                }else{
                    intent.putExtra("titlestatu","平台")
                }
                startActivityForResult(intent,1000)
            }
            // Opens the search-field popup under the search bar. The popup and its RecyclerView
            // come from the first inflated view only; later taps reuse them.
            findViewById<TextView>(R.id.exa_cutserch) -> {
                val inflate =
                    LayoutInflater.from(this).inflate(R.layout.home_address_layout, null, false)
                if (window == null) {
                    addressrv = inflate.findViewById(R.id.address_rv)
                    // Full display width, height wrapping the list, focusable so that outside
                    // touches and back dismiss it.
                    window = PopupWindow(
                        inflate,
                        windowManager.defaultDisplay.width,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    window?.run {
                        isOutsideTouchable = true
                        isTouchable = true
                        isFocusable = true
                        // A transparent background is set, which PopupWindow uses for
                        // outside-touch dismissal.
                        setBackgroundDrawable(ColorDrawable(0) as Drawable?)
                        animationStyle = com.example.jiajiale.R.style.pop_anim
                        showAsDropDown(findViewById(R.id.group_serchlayout), 0, 0)

                    }

                } else {
                    window?.showAsDropDown(findViewById(R.id.group_serchlayout), 0, 0)
                }

                // The adapter is created once over addresslist. Later openings only move the
                // highlight to rentoraddress.
                if (adapter == null) {
                    adapter = HomeAddressAdapter(this, addresslist, false)
                    adapter?.selectedItemPosition(rentoraddress)
                    addressrv?.setLayoutManager(LinearLayoutManager(this))
                    addressrv?.setAdapter(adapter)

                } else {
                    adapter?.selectedItemPosition(rentoraddress)
                    adapter?.notifyDataSetChanged()
                }

                // Choosing a field only changes rentoraddress and the label; the list is not
                // reloaded until the next search action.
                adapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                    override fun itemserch(postition: Int) {
                        adapter?.selectedItemPosition(postition)
                        adapter?.notifyDataSetChanged()
                        rentoraddress=postition
                        window?.dismiss()
                        findViewById<TextView>(R.id.exa_cutserch).setText(addresslist[postition].name)

                    }

                })
                // The overlay shows while the popup is open, and the dismiss listener hides it
                // again on any dismissal.
                findViewById<View>(R.id.group_view).visibility = View.VISIBLE
                window?.setOnDismissListener(object : PopupWindow.OnDismissListener{
                    override fun onDismiss() {
                        findViewById<View>(R.id.group_view).visibility = View.GONE
                    }

                })
            }
            // Opens the status popup. An open "more" panel is closed first so only one filter
            // surface shows at a time.
            findViewById<LinearLayout>(R.id.cut_type) -> {
                if(isshow){
                    isshow=false
                    findViewById<TextView>(R.id.type_two).setTextColor(Color.parseColor("#333333"))
                    findViewById<ScrollView>(R.id.group_scr).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.group_bot).visibility=View.GONE
                    findViewById<View>(R.id.group_view).visibility=View.GONE
                }
                findViewById<TextView>(R.id.type_one).setTextColor(Color.parseColor("#FA8614"))
                val inflate =
                    LayoutInflater.from(this).inflate(R.layout.home_address_layout, null, false)
                // Built on first use and then reused, the same way as the search-field popup.
                if (windowtype == null) {
                    cuttyperv = inflate.findViewById(R.id.address_rv)
                    windowtype = PopupWindow(
                        inflate,
                        windowManager.defaultDisplay.width,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        true
                    )
                    windowtype?.run {
                        isOutsideTouchable = true
                        isTouchable = true
                        isFocusable = true
                        setBackgroundDrawable(ColorDrawable(0) as Drawable?)
                        animationStyle = com.example.jiajiale.R.style.pop_anim
                        showAsDropDown(findViewById(R.id.cut_type), 0, 0)

                    }

                } else {
                    windowtype?.showAsDropDown(findViewById(R.id.cut_type), 0, 0)
                }

                // Created once over cutlist. Later openings re-highlight cuttype.
                if (cutadapter == null) {
                    cutadapter = HomeAddressAdapter(this, cutlist, false)
                    cutadapter?.selectedItemPosition(cuttype)
                    cuttyperv?.setLayoutManager(LinearLayoutManager(this))
                    cuttyperv?.setAdapter(cutadapter)

                } else {
                    cutadapter?.selectedItemPosition(cuttype)
                    cutadapter?.notifyDataSetChanged()
                }

                // A pick sets both cuttype and status to the index and reloads from page 1. E.g.
                // index 2 sends status 2 and shows cutlist[2].name.
                cutadapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                    override fun itemserch(postition: Int) {
                        cutadapter?.selectedItemPosition(postition)
                        cutadapter?.notifyDataSetChanged()
                        cuttype=postition
                        status=postition
                        windowtype?.dismiss()
                        findViewById<TextView>(R.id.type_one).setText(cutlist[postition].name)

                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()

                    }

                })
                findViewById<View>(R.id.group_view).visibility = View.VISIBLE
                // Dismissal restores the default color of the status label and hides the overlay.
                windowtype?.setOnDismissListener(object : PopupWindow.OnDismissListener{
                    override fun onDismiss() {
                        findViewById<View>(R.id.group_view).visibility = View.GONE
                        findViewById<TextView>(R.id.type_one).setTextColor(Color.parseColor("#333333"))

                    }

                })
            }
            // Closes the "more" panel and opens the statistics screen with the current mode title
            // and isstatus.
            findViewById<TextView>(R.id.tv_righttitle) -> {
                if(isshow){
                    isshow=false
                    findViewById<TextView>(R.id.type_two).setTextColor(Color.parseColor("#333333"))
                    findViewById<ScrollView>(R.id.group_scr).visibility=View.GONE
                    findViewById<LinearLayout>(R.id.group_bot).visibility=View.GONE
                    findViewById<View>(R.id.group_view).visibility=View.GONE
                }
                var intent=Intent(this,StatNumberActivity::class.java)
                intent.putExtra("stattype",titletv)
                intent.putExtra("isstatus",isstatus)
                if(titletv.equals("小组客户")){
                }
                startActivity(intent)
            }

        }
    }

    /**
     * Binds every row of the "more" panel. Each adapter is created once, and later calls
     * re-highlight the committed number* values. Row clicks write only the momen* fields. The
     * reset and confirm buttons are bound at the end.
     */
    fun setmoredata(){

        if (homeTypeAdapter == null) {
            homeTypeAdapter = HomeMoreOneAdapter(this, listone)
            findViewById<RecyclerView>(R.id.homeone_rv)?.setLayoutManager(
                GridLayoutManager(
                    this,
                    4
                )
            )
            // The spacing decoration is added only when the adapter is first created, so reopening
            // the panel does not stack spacing.
            findViewById<RecyclerView>(R.id.homeone_rv)?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
            homeTypeAdapter?.selectedItemPosition(numberone)
            findViewById<RecyclerView>(R.id.homeone_rv)?.setAdapter(homeTypeAdapter)

        } else {
            homeTypeAdapter?.selectedItemPosition(numberone)
            homeTypeAdapter?.notifyDataSetChanged()
        }

        // Click handlers are rebound on each call. They change only the staged momen* value and
        // the highlight.
        homeTypeAdapter?.setItemClick(object : HomeMoreOneAdapter.getItemClick {
            override fun itemserch(postition: Int) {
                momenone = postition
                homeTypeAdapter?.selectedItemPosition(postition)
                homeTypeAdapter?.notifyDataSetChanged()

            }

        })

        if (homeTwoAdapter == null) {
            homeTwoAdapter = HomeMoreTwoAdapter(this, listtwo)
            findViewById<RecyclerView>(R.id.hometwo_rv)?.setLayoutManager(
                GridLayoutManager(
                    this,
                    4
                )
            )
            findViewById<RecyclerView>(R.id.hometwo_rv)?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
            homeTwoAdapter?.selectedItemPosition(numbertwo)
            findViewById<RecyclerView>(R.id.hometwo_rv)?.setAdapter(homeTwoAdapter)

        } else {
            homeTwoAdapter?.selectedItemPosition(numbertwo)
            homeTwoAdapter?.notifyDataSetChanged()
        }

        homeTwoAdapter?.setItemClick(object : HomeMoreTwoAdapter.getItemClick {
            override fun itemserch(postition: Int) {
                momentwo = postition
                homeTwoAdapter?.selectedItemPosition(postition)
                homeTwoAdapter?.notifyDataSetChanged()

            }

        })

        //把平台居间放在这里
        if(!isstatus){
            findViewById<TextView>(R.id.homefive_tv).visibility=View.VISIBLE
            findViewById<RecyclerView>(R.id.homefive_rv).visibility=View.VISIBLE

            if (homeFiveAdapter == null) {
                homeFiveAdapter = HomeMoreTwoAdapter(this, listfive)
                findViewById<RecyclerView>(R.id.homefive_rv)?.setLayoutManager(
                    GridLayoutManager(
                        this,
                        4
                    )
                )
                findViewById<RecyclerView>(R.id.homefive_rv)?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                homeFiveAdapter?.selectedItemPosition(numberfive)
                findViewById<RecyclerView>(R.id.homefive_rv)?.setAdapter(homeFiveAdapter)

            } else {
                homeFiveAdapter?.selectedItemPosition(numberfive)
                homeFiveAdapter?.notifyDataSetChanged()
            }

            homeFiveAdapter?.setItemClick(object : HomeMoreTwoAdapter.getItemClick {
                override fun itemserch(postition: Int) {
                    momentfive = postition
                    homeFiveAdapter?.selectedItemPosition(postition)
                    homeFiveAdapter?.notifyDataSetChanged()

                }

            })
        }


        // The third row is single-choice group names in "小组客户" mode and multi-select store check
        // boxes otherwise. Only group mode feeds the child row.
        if(isshowpu){
            findViewById<RecyclerView>(R.id.homethree_rv)?.visibility=View.VISIBLE
            findViewById<TextView>(R.id.homethree_tv)?.visibility=View.VISIBLE
            if(titletv.equals("小组客户")){
                if (homepuAdapter == null) {
                    homepuAdapter = HomeMoreFiveAdapter(this,listthree)
                    findViewById<RecyclerView>(R.id.homethree_rv)?.setLayoutManager(
                        GridLayoutManager(
                            this,
                            4
                        )
                    )
                    findViewById<RecyclerView>(R.id.homethree_rv)?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                    homepuAdapter?.selectedItemPosition(numberthree)
                    findViewById<RecyclerView>(R.id.homethree_rv)?.setAdapter(homepuAdapter)

                } else {
                    homepuAdapter?.selectedItemPosition(numberthree)
                    homepuAdapter?.notifyDataSetChanged()
                }

                homepuAdapter?.setItemClick(object : HomeMoreFiveAdapter.getItemClick {
                    override fun itemserch(postition: Int) {
                        momenthree = postition
                        homepuAdapter?.selectedItemPosition(postition)
                        homepuAdapter?.notifyDataSetChanged()
                        // Picking a group refills the child row with that group's children and
                        // resets the staged child to 0, so the pair always points at an existing
                        // child.
                        listfour.clear()
                        var childs=allgroup[postition].childs
                        for(i in 0 until childs.size){
                            listfour.add(childs[i].name)
                        }
                        momenfour=0
                        homeFourAdapter?.selectedItemPosition(0)
                        homeFourAdapter?.notifyDataSetChanged()
                    }

                })
            }else{

               // Store adapter, created once over listpu.
               if(puAdapter==null){
                    puAdapter = AllPuAdapter(this,listpu)
                   findViewById<RecyclerView>(R.id.homethree_rv)?.setLayoutManager(
                       GridLayoutManager(
                           this,
                           4
                       ))
                   findViewById<RecyclerView>(R.id.homethree_rv)?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                   findViewById<RecyclerView>(R.id.homethree_rv)?.setAdapter(puAdapter)

               }else{
                   // Reopening restores each check box from isoldcheck, discarding toggles that
                   // were never confirmed.
                   for(i in 0 until listpu.size){

                       if(listpu[i].isoldcheck){
                           listpu[i].ischeck=true
                       }else{
                           listpu[i].ischeck=false
                       }
                   }
                   puAdapter?.notifyDataSetChanged()
               }

               puAdapter?.setItemClick(object : AllPuAdapter.getItemClick {
                   override fun itemserch(postition: Int) {
                       // Unchecking is refused when it would leave no store checked. E.g. with one
                       // of three checked a toast shows; with two checked the tap unchecks.
                       if (listpu[postition]!=null&&listpu[postition].ischeck) {
                           var ischecknum=0
                           for (i in 0 until listpu.size) {
                               if(listpu[i].ischeck){
                                   ischecknum++
                               }
                           }
                           if(ischecknum==1){
                               showToast("至少选择一个店铺")
                           }else{
                               listpu[postition]?.ischeck=false
                           }
                       } else {
                           listpu[postition]?.ischeck=true
                       }
                       puAdapter?.notifyDataSetChanged()

                   }

               })
           }
        }

        // The child row is shown only when listfour has names, which happens only after
        // getgrouplist filled it.
        if(listfour.size>0){
            findViewById<RecyclerView>(R.id.homefour_rv)?.visibility=View.VISIBLE
            findViewById<TextView>(R.id.homefour_tv)?.visibility=View.VISIBLE
            if (homeFourAdapter == null) {
                homeFourAdapter = HomeMoreFourAdapter(this, listfour)
                findViewById<RecyclerView>(R.id.homefour_rv)?.setLayoutManager(
                    GridLayoutManager(
                        this,
                        4
                    )
                )
                findViewById<RecyclerView>(R.id.homefour_rv)?.addItemDecoration(DisplayGridType.SpacesItemDecoration())
                homeFourAdapter?.selectedItemPosition(numberfour)
                findViewById<RecyclerView>(R.id.homefour_rv)?.setAdapter(homeFourAdapter)

            } else {
                // On reopen, the child row is rebuilt from the committed group numberthree, so
                // unconfirmed group picks are dropped.
                listfour.clear()
                var childs=allgroup[numberthree].childs
                for(i in 0 until childs.size){
                    listfour.add(childs[i].name)
                }
                homeFourAdapter?.selectedItemPosition(numberfour)
                homeFourAdapter?.notifyDataSetChanged()

            }
            homeFourAdapter?.setItemClick(object : HomeMoreFourAdapter.getItemClick {
                override fun itemserch(postition: Int) {
                    momenfour = postition
                    homeFourAdapter?.selectedItemPosition(postition)
                    homeFourAdapter?.notifyDataSetChanged()

                }

            })
        }
        // Staged dates are reset to the committed ones and the labels redrawn, showing a
        // placeholder when empty.
        if(TextUtils.isEmpty(begintime)){
            begintimecont=""
            findViewById<TextView>(R.id.add_creatbegin)?.setTextColor(Color.parseColor("#BBBBBB"))
            findViewById<TextView>(R.id.add_creatbegin)?.text="选择开始时间"
        }else{
            begintimecont=begintime
            findViewById<TextView>(R.id.add_creatbegin)?.setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.add_creatbegin)?.text=begintime
        }
        if(TextUtils.isEmpty(overtime)){
            overtimecont=""
            findViewById<TextView>(R.id.add_creatover)?.setTextColor(Color.parseColor("#BBBBBB"))
            findViewById<TextView>(R.id.add_creatover)?.text="选择结束时间"
        }else{
            overtimecont=overtime
            findViewById<TextView>(R.id.add_creatover)?.setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.add_creatover)?.text=overtime
        }
        // The source label shows the committed source, "全部" when none.
        if(TextUtils.isEmpty(fromtv)){
            findViewById<TextView>(R.id.client_from).text="全部"
        }else{
            findViewById<TextView>(R.id.client_from).text=fromtv
        }
        findViewById<TextView>(R.id.add_creatbegin)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showtime("选择开始日期")
            }

        })

        findViewById<TextView>(R.id.add_creatover)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showtime("选择结束日期")
            }

        })
        findViewById<TextView>(R.id.client_from)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getshowtype()
            }

        })
        // Reset returns every staged value and highlight to its default: all stores checked, or
        // the first group with its children. Nothing is sent until confirm.
        findViewById<TextView>(R.id.homemore_reset)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                homeTypeAdapter?.selectedItemPosition(0)
                homeTypeAdapter?.notifyDataSetChanged()
                homeTwoAdapter?.selectedItemPosition(0)
                homeTwoAdapter?.notifyDataSetChanged()
                homeFiveAdapter?.selectedItemPosition(0)
                homeFiveAdapter?.notifyDataSetChanged()
               if(titletv.equals("全部客户")){
                   for(i in 0 until listpu.size){
                       listpu[i].ischeck=true

                   }
                   puAdapter?.notifyDataSetChanged()
               }else if(titletv.equals("小组客户")){
                   homepuAdapter?.selectedItemPosition(0)
                   homepuAdapter?.notifyDataSetChanged()
                   listfour.clear()
                   var childs=allgroup[0].childs
                   for(i in 0 until childs.size){
                       listfour.add(childs[i].name)
                   }
                   homeFourAdapter?.selectedItemPosition(0)
                   homeFourAdapter?.notifyDataSetChanged()
               }


                // Only staged values are cleared, so closing the panel without confirming keeps
                // the previous filters.
                momenone=0
                momentwo=0
                momenthree=0
                momenfour=0
                momentfive=0
                begintimecont=""
                overtimecont=""
                fromoldtv=""

                findViewById<TextView>(R.id.client_from).text="全部"

                findViewById<TextView>(R.id.add_creatbegin)?.setTextColor(Color.parseColor("#BBBBBB"))
                findViewById<TextView>(R.id.add_creatbegin)?.text="选择开始时间"

                findViewById<TextView>(R.id.add_creatover)?.setTextColor(Color.parseColor("#BBBBBB"))
                findViewById<TextView>(R.id.add_creatover)?.text="选择结束时间"
            }

        })


        // Confirm copies every staged value into the committed fields, rebuilds the branch or
        // group filter for the mode, closes the panel and reloads from page 1.
        findViewById<TextView>(R.id.success_tv)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                numberone=momenone
                numbertwo=momentwo
                numberthree=momenthree
                numberfour=momenfour
                numberfive=momentfive
                begintime=begintimecont
                overtime=overtimecont
                fromtv=fromoldtv
                if(isshowpu){
                    // When the third row is shown, branchid first takes the branch_might id at the
                    // committed third-row position.
                    branchid=MyApplition.user.workbench_list[MyApplition.itempos].branch_might[numberthree].id
                }
                // In "全部客户" mode branchid is rebuilt from the checked stores, which also become
                // the confirmed state. E.g. ids 3, 5 and 9 with 5 unchecked give "3,9".
                if(titletv.equals("全部客户")){
                    branchid=""
                    for(i in 0 until listpu.size){
                        if(listpu[i].ischeck){
                            listpu[i].isoldcheck=true
                            branchid+="${listpu[i].id},"
                        }else{
                            listpu[i].isoldcheck=false
                        }
                        // The trailing comma is removed once the last store has been visited.
                        if(i==listpu.size-1){
                            if(!TextUtils.isEmpty(branchid)){
                                branchid=branchid.substring(0,branchid.length-1)
                            }
                        }
                    }
                }else if(titletv.equals("小组客户")){
                    // The group filter becomes the chosen child of the chosen group.
                    groupid="${allgroup[numberthree].childs[numberfour].id}"
                }

                // Closes the panel and refreshes so the new filters apply from page 1.
                isshow=false
                findViewById<ScrollView>(R.id.group_scr).visibility=View.GONE
                findViewById<LinearLayout>(R.id.group_bot).visibility=View.GONE
                findViewById<View>(R.id.group_view).visibility=View.GONE
                findViewById<TextView>(R.id.type_two).setTextColor(Color.parseColor("#333333"))
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }

        })
    }
    /**
     * Opens a date picker that shows only year, month and day. The title decides whether the pick
     * becomes the staged start or the staged end.
     */
    private fun showtime(title:String) {
        //时间选择器
        val timePickerView = TimePickerBuilder(
                this,
                OnTimeSelectListener { date, v ->
                    val format = SimpleDateFormat("yyyy-MM-dd")
                    // The picked date is formatted and split back into parts to move selectedDate.
                    // The month part has 1 subtracted because Calendar months start at 0.
                    val format1 = format.format(date)
                    var aa=format1.split("-")
                    selectedDate?.set(aa[0].toInt(), aa[1].toInt() - 1, aa[2].toInt())
                    // The pick is only staged; confirm copies it into begintime or overtime.
                    if(title.equals("选择开始日期")){
                        findViewById<TextView>(R.id.add_creatbegin)?.setTextColor(Color.parseColor("#333333"))
                        findViewById<TextView>(R.id.add_creatbegin)?.text = format1
                        begintimecont=format1
                    }else if(title.equals("选择结束日期")){
                        findViewById<TextView>(R.id.add_creatover)?.setTextColor(Color.parseColor("#333333"))
                        findViewById<TextView>(R.id.add_creatover)?.text = format1
                        overtimecont =format1
                    }

                })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setContentTextSize(15)
                .setSubCalSize(15)
                .setTitleSize(15)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.3F)
                .setDividerColor(Color.parseColor("#CCCCCC"))
                .setRangDate(startDate, endDate)
                .setTitleBgColor(Color.parseColor("#FFFFFF")) //标题背景颜色
                .setTitleColor(Color.parseColor("#333333")) //标题文字颜色
                .setSubmitColor(Color.parseColor("#FA8614")) //确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333")) //取消按钮文字颜色
                .setTextColorCenter(Color.parseColor("#FA8614"))
                .isCenterLabel(false)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isDialog(false)
                .build()
        // Shows the picker built above, opened at selectedDate and limited to startDate..endDate.
        timePickerView.show()
    }

    /**
     * Request code 1000 is used by both the add-client and the detail screens, so a RESULT_OK from
     * either reloads the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==1000&&resultCode== RESULT_OK){
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }

    }

    /**
     * Starts a fresh load: page 1, replace the rows on success, show the placeholder if empty, and
     * allow load-more again.
     */
    override fun onRefresh(refreshlayout: RefreshLayout?) {
        isrefrsh=true
        isnull=true
        page=1
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(false)
        if(titletv.equals("我的客户")){
            myclient()
        }else if(titletv.equals("小组客户")){
            groupclient()
        }else if(titletv.equals("全部客户")){
            getallclient()
        }
    }

    /**
     * Requests the next page with the current filters. page already points past the last loaded
     * page.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        if(titletv.equals("我的客户")){
            myclient()
        }else if(titletv.equals("小组客户")){
            groupclient()
        }else if(titletv.equals("全部客户")){
            getallclient()
        }
    }

    /**
     * Loads "全部客户" rows filtered by branchid. The variant for isstatus false also sends the three
     * extra search fields and numberfive.
     */
    fun getallclient(){
        if(isstatus){
            RequestUtils.allClientlist(this,object : BaseObserver<List<ClientBean>>(){
                override fun onSuccess(result: List<ClientBean>?) {
                    showdata(result)
                }

                // On failure both indicators stop and page stays unchanged, so the next load asks
                // for the same page.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }

            },status,page,limit,serchnames,serchphone,serchhouse,branchid,numberone,numbertwo,begintime,overtime,fromtv)
        }else{
            RequestUtils.allClientlistpt(this,object : BaseObserver<List<ClientBean>>(){
                override fun onSuccess(result: List<ClientBean>?) {
                    showdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }

            },status,page,limit,serchnames,serchphone,serchhouse,branchid,numberone,numbertwo,begintime,overtime,manname,shname,invname,fromtv,numberfive)
        }

    }
    /**
     * Same as getallclient, but filtered by groupid instead of branchid.
     */
    fun groupclient(){
        if(isstatus){
            RequestUtils.groupClientlist(this,object : BaseObserver<List<ClientBean>>(){
                override fun onSuccess(result: List<ClientBean>?) {
                    showdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }

            },status,page,limit,serchnames,serchphone,serchhouse,groupid,numberone,numbertwo,begintime,overtime,fromtv)
        }else{
            RequestUtils.groupClientlistpt(this,object : BaseObserver<List<ClientBean>>(){
                override fun onSuccess(result: List<ClientBean>?) {
                    showdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }

            },status,page,limit,serchnames,serchphone,serchhouse,groupid,numberone,numbertwo,begintime,overtime,manname,shname,invname,fromtv,numberfive)
        }

    }
    /**
     * Loads "我的客户" rows with no branch or group filter.
     */
    fun myclient(){
        if(isstatus){
            RequestUtils.myclientlist(this,object : BaseObserver<List<ClientBean>>(){
                override fun onSuccess(result: List<ClientBean>?) {
                    showdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }

            },status,page,limit,serchnames,serchphone,serchhouse,numberone,numbertwo,begintime,overtime,fromtv)
        }else{
            RequestUtils.myclientlistpt(this,object : BaseObserver<List<ClientBean>>(){
                override fun onSuccess(result: List<ClientBean>?) {
                    showdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }

            },status,page,limit,serchnames,serchphone,serchhouse,numberone,numbertwo,begintime,overtime,manname,shname,invname,fromtv,numberfive)
        }



    }

    /**
     * Applies one page to the list. Non-empty results replace the rows after a refresh or are
     * appended otherwise, and page advances. An empty result shows the placeholder after a refresh
     * and otherwise marks load-more finished. E.g. a refresh returns 20 rows and page becomes 2;
     * if the next load-more returns 0 rows, load-more is disabled.
     */
    fun showdata(result: List<ClientBean>?){
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        if(result?.size!!>0){
            findViewById<ImageView>(R.id.nulldata_img).visibility=View.GONE
            findViewById<RecyclerView>(R.id.allclient_rv).visibility=View.VISIBLE
            // Once rows exist, a later empty page means the end of the data, not an empty list.
            isnull=false
            if(isrefrsh){
                listall.clear()
                // After a refresh the list scrolls back to the top so the new first page is
                // visible.
                findViewById<RecyclerView>(R.id.allclient_rv).smoothScrollToPosition(0);
            }
            isrefrsh=false
            page++
            listall.addAll(result)
            // Created once over listall. Later pages only notify the change.
            if(clientadapter==null){
                findViewById<RecyclerView>(R.id.allclient_rv).setLayoutManager(LinearLayoutManager(this))
                clientadapter = AllClientAdapter(this,listall)
                findViewById<RecyclerView>(R.id.allclient_rv).setAdapter(clientadapter)
            }else{
                clientadapter?.notifyDataSetChanged()
            }
            // Opening a row is blocked for iscut 0 in "小组客户" mode and for iscut 0 or 1 in "全部客户"
            // mode. "我的客户" and a missing extra (-1) always allow it.
            clientadapter?.setItemClick(object : AllClientAdapter.getItemClick {
                override fun postitem(postition: Int) {
                    if(titletv.equals("小组客户")&&iscut==0){
                        showToast("暂无权限查看")
                    }else if(titletv.equals("全部客户")&&(iscut==0||iscut==1)){
                        showToast("暂无权限查看")
                    }else{
                        // The detail screen matches the variant that loaded the row, and request
                        // code 1000 makes a RESULT_OK return reload the list.
                        if(isstatus){
                            val intent=Intent(this@GroupClientActivity,OrderDetailActivity::class.java)
                            intent.putExtra("orderid",listall.get(postition).id)
                            startActivityForResult(intent,1000)
                        }else{
                            var intent=Intent(this@GroupClientActivity,OrderPTDetailActivity::class.java)
                            intent.putExtra("orderid",listall.get(postition).id)
                            startActivityForResult(intent,1000)
                        }

                    }


                }

            })
        }else{
            // isnull is still true only when this result answers a refresh, so the placeholder
            // replaces the list.
            if(isnull){
                findViewById<RecyclerView>(R.id.allclient_rv).visibility=View.GONE
                findViewById<ImageView>(R.id.nulldata_img).visibility=View.VISIBLE
            }else{
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
            }
        }
    }

}
