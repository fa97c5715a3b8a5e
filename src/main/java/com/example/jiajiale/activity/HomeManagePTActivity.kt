/*
 * Shows the detail screen for one managed house listing. It reads the house id, lease type and
 * house type from the launching intent, and works out from the current workbench entry whether
 * signing uses a fixed branch or a branch picked from a list. It then requests the house detail,
 * and only after that succeeds does it request the billing configuration, so the lower section
 * always fills after the upper one. The detail response fills an endlessly looping image/video
 * pager, its counter, cover label and tap-to-preview, plus labels, price, floor, deposit and
 * merchant info; the config response fills two bill lists, charge timing, furniture, rent
 * inclusions and remark. The overflow menu either starts signing by requesting sign info and
 * launching AddClientActivity, or offers to call the listing's phone. Sharing sends the listing to
 * WeChat as a mini-program card once its cover bitmap has loaded, so it depends on alldate being
 * set by the detail request.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.ManageConfigAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ConfigBean
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.HomeDetailBean
import com.example.jiajiale.bean.SignMessBean
import com.example.jiajiale.bean.WbTakerBean
import com.example.jiajiale.dialog.ManageDialogFragment
import com.example.jiajiale.dialog.ManageMoreDialogFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.NiceImageView
import com.freddy.silhouette.widget.button.SleTextButton
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import java.io.Serializable

class HomeManagePTActivity:BaseActivity(),View.OnClickListener {

    /**
     * House id from the intent, used by the detail, config and sign requests; the sign flow
     * converts it with toLong, which throws if it is not numeric.
     */
    var homeid=""

    /**
     * Media shown in the pager, read by the adapter, the page listener and the tap handler. After
     * getdata succeeds it holds either the response's files or one default image, so it is never
     * empty and the modulo by list.size below cannot divide by zero.
     */
    var list:MutableList<FullHomeBean.FilesListBean> = ArrayList()

    /**
     * Last detail response; null until getdata succeeds. Sharing is skipped while it is null or
     * has no cover, and calling reads its phone.
     */
    var alldate: HomeDetailBean? =null

    /**
     * Passed to the more-menu dialog and compared with the unrented text to decide whether signing
     * is allowed.
     */
    var leasetypetv=""

    /**
     * Branch choices for the signing picker; filled only when the current workbench entry has no
     * fixed branch.
     */
    var branlist: MutableList<WbTakerBean> = ArrayList()

    /**
     * True only when branlist received at least one entry; signing then asks for a branch before
     * requesting sign info.
     */
    var isshowpu=false

    /**
     * Either the fixed branch id from the workbench entry or the id picked in the branch dialog;
     * forwarded to AddClientActivity.
     */
    var branchid=""

    /**
     * Defaults to -1 when the intent lacks it; signing proceeds only when it is 1.
     */
    var hometype=0

    var fromtype=false

    /**
     * Each of these views routes to onClick, which tells them apart by comparing the clicked view
     * with findViewById results.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<ImageView>(R.id.man_shareimg).setOnClickListener(this)
        findViewById<ImageView>(R.id.manage_more).setOnClickListener(this)
        findViewById<TextView>(R.id.manage_config_tv).setOnClickListener(this)
    }

    override fun initData() {
        // A missing extra becomes the text "null" here, because Kotlin's toString on a null value
        // returns that text rather than an empty string.
        homeid=intent?.getStringExtra("homeid").toString()

        leasetypetv=intent?.getStringExtra("leasetype").toString()

        // getIntExtra with a default never yields null, so the !! only throws if the activity has
        // no intent.
        hometype= intent?.getIntExtra("hometype",-1)!!

        // When the current workbench entry has no branch, its branch_might list becomes the
        // candidate list; otherwise the fixed branch id is stored and the expression yields null,
        // so no picker is built.
        var brancher = if (MyApplition.user.workbench_list.get( MyApplition.itempos).branch == null) {
            MyApplition.user.workbench_list.get( MyApplition.itempos).branch_might
        } else {
           isshowpu=false
            branchid= MyApplition.user.workbench_list?.get( MyApplition.itempos)?.branch?.id.toString()
            null
        }
        if (brancher != null && brancher.size > 0) {
            isshowpu=true
            for (i in brancher.indices) {
                // Each candidate's id is parsed to Int for the picker entry; a non-numeric id
                // would throw here.
                branlist.add(WbTakerBean(brancher[i].id.toInt(), brancher[i].name))
            }
        }

        getdata()
    }
    var isover=false
    /**
     * Requests the detail for homeid with a flag of 1. On success it fills the upper screen and
     * then calls gethomeconfig; on failure it shows the error message and closes the activity.
     */
    fun getdata(){
        RequestUtils.managehomedetailpt(this, object : MyObserver<HomeDetailBean>(this) {
            override fun onSuccess(result: HomeDetailBean?) {
                isover=true
                alldate = result
                findViewById<TextView>(R.id.mansmil_title).text = result?.house_info_all
                val files = result?.files_list
                if (files != null && files.size > 0) {
                    list = files
                } else {
                    // The fallback keeps list non-empty, so every position % list.size in the
                    // pager and listeners stays valid.
                    list.add(FullHomeBean.FilesListBean("http://file.zxyjia.com/public/brace/images/house_default.png"))
                }
                findViewById<ViewPager>(R.id.homedetail_vp).adapter = VpAdapter()
                findViewById<ViewPager>(R.id.homedetail_vp).setOffscreenPageLimit(2)
                // Starting at list.size * 100 lets the user swipe backwards right away while still
                // landing on item 0; with 4 items the start page is 400, and 400 % 4 = 0 matches
                // the initial counter "1/4".
                findViewById<ViewPager>(R.id.homedetail_vp).setCurrentItem(list.size * 100)
                findViewById<RelativeLayout>(R.id.topimg_layout).visibility=View.VISIBLE
                findViewById<TextView>(R.id.topimg_tv).text="1/"+list.size

                // The cover label goes to the first non-video among the first two items. If item 0
                // is a video and a second item exists, item 1 gets the label, and the label bar
                // stays hidden because item 0 is shown first. If item 0 is not a video, it gets
                // the label and the bar shows at once. A single video gets no label.
                if(list.get(0).file_type==3 && list.size>1){
                     list.get(1).label="封面"
                }else if(list.get(0).file_type!=3){
                    list.get(0).label="封面"
                    findViewById<RelativeLayout>(R.id.toplable_layout).visibility=View.VISIBLE
                    findViewById<TextView>(R.id.toplable_tv).text=list.get(0).label
                }

                findViewById<ViewPager>(R.id.homedetail_vp).addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(p0: Int) {
                        // Maps the virtual page back to a real index; with 4 items, page 401 shows
                        // "2/4" and reads the label of item 1.
                        findViewById<TextView>(R.id.topimg_tv).text="${p0 % list.size + 1}/"+list.size
                        if(!TextUtils.isEmpty(list.get( p0 % list.size).label)){
                            findViewById<RelativeLayout>(R.id.toplable_layout).visibility=View.VISIBLE
                            findViewById<TextView>(R.id.toplable_tv).text=list.get( p0 % list.size).label
                        }else{
                            findViewById<RelativeLayout>(R.id.toplable_layout).visibility=View.GONE
                        }
                    }

                    override fun onPageScrollStateChanged(p0: Int) {
                    }

                })

                // The down position is kept so that on release the gesture counts as a tap only if
                // no horizontal movement happened in between.
                var downPointF = PointF()//按下时坐标
                findViewById<ViewPager>(R.id.homedetail_vp).setOnTouchListener(object:View.OnTouchListener{
                    // 0 means no horizontal movement since the last ACTION_DOWN, and 1 means the
                    // finger moved, which suppresses the preview on ACTION_UP.
                    var flage=0
                    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                        when (p1?.action) {
                            MotionEvent.ACTION_DOWN -> {
                                flage=0
                                downPointF.set(p1.x, p1.y)
                            }
                            MotionEvent.ACTION_MOVE -> if (isRelMove(downPointF, p1)) {flage=1}
                            MotionEvent.ACTION_UP -> {
                                // On a tap, LookPVActivity receives the whole list and the real
                                // index of the current page; overridePendingTransition(0, 0) turns
                                // off the switch animation.
                                if(flage==0){
                                    val pos=findViewById<ViewPager>(R.id.homedetail_vp).currentItem % list.size
                                    val intent=Intent(this@HomeManagePTActivity,LookPVActivity::class.java)
                                    intent.putExtra("images",list as Serializable)
                                    intent.putExtra("position",pos)
                                    startActivity(intent)
                                    overridePendingTransition(0, 0)
                                }
                            }
                        }
                        // Returning false leaves the event to the ViewPager, so swiping keeps
                        // working alongside tap detection.
                        return false
                    }

                })
                findViewById<AlignTextView>(R.id.manhome_name).text = result?.house_info_all

                // The expiry text appears only for 1 to 30 days; the !! throws if the response or
                // expiry_days is null.
                if(result!!.expiry_days!! >0 && result.expiry_days!! <=30){
                    findViewById<TextView>(R.id.man_overday).text=result.expiry_days.toString()+"天到期"
                }
                // A source of 0 is shown as shared rent, and any other value as whole rent.
                val leasetv=if(result.source==0) "合租" else "整租"
                if(TextUtils.isEmpty(result.title)){
                    findViewById<AlignTextView>(R.id.manhome_title).text="$leasetv | 无标题"
                }else{
                    findViewById<AlignTextView>(R.id.manhome_title).text="$leasetv | ${result.title}"
                }

                if (!TextUtils.isEmpty(result.label)) {
                    // Spaces are removed and the labels are split on commas, with at most three
                    // shown. For example, "a, b, c, d" shows a, b and c. A trailing comma, as in
                    // "a,", yields an empty second entry, so the second button shows blank text.
                    val ss = result.label.replace(" ", "").split(",".toRegex())
                    if (ss.size == 1) {
                        findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerone).text = ss[0]
                    } else if (ss.size == 2) {
                        findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerone).text = ss[0]

                        findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablertwo).text = ss[1]

                    } else {
                        findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerone).text = ss[0]

                        findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablertwo).text = ss[1]

                        findViewById<SleTextButton>(R.id.home_lablerthree).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerthree).text = ss[2]
                    }
                }

                findViewById<TextView>(R.id.home_idtv).text = "房源编号:${result.id}"

                findViewById<TextView>(R.id.man_homeprice).text = result.price_c

                findViewById<TextView>(R.id.lease_homesize).text = "${result.built_up}㎡"

                findViewById<TextView>(R.id.man_homefoot).text = "${result.in_floor}/${result.max_floor}"

                // Converts the direction code to text through Utils.getdirection; the !! throws if
                // direction is null.
                findViewById<TextView>(R.id.lease_homereflex).text = Utils.getdirection(result.direction!!)

                if (result.elevator == 0) {//有无电梯
                    findViewById<TextView>(R.id.lease_hometype).text = "无"
                } else {
                    findViewById<TextView>(R.id.lease_hometype).text = "有"
                }

                // The deposit and payment rows appear only when mortgage_c is present. Each
                // comma-separated value becomes a slash-separated item, and a value of "0" is
                // replaced by the custom text, so "1,0" becomes "1/" followed by that text.
                if (result.mortgage_c != null) {
                    findViewById<TextView>(R.id.paytv_top).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.manage_yalayout).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.manage_paylayout).visibility = View.VISIBLE
                    val stringtr = result.mortgage_c.replace(" ", "").split(",")
                    var str = ""
                    for (i in stringtr.indices) {
                        if (stringtr[i].equals("0")) {
                            str += "自定义/"
                        } else {
                            str += stringtr[i] + "/"
                        }
                    }
                    // Drops the trailing slash. str is non-empty whenever this runs, because split
                    // always returns at least one element.
                    if (!TextUtils.isEmpty(str)) {
                        str = str.substring(0, str.length - 1)
                    }
                    findViewById<TextView>(R.id.manage_yatv).text = str

                    findViewById<TextView>(R.id.manage_paytv).text = result.payfor_once_c.replace(",", "/")
                }

                // A null business leaves the logo as the placeholder and sets the merchant texts
                // to null.
                Glide.with(context).load(result.business?.logo_image).placeholder(R.drawable.image_loader).into(findViewById<NiceImageView>(R.id.shanghu_img))
                findViewById<TextView>(R.id.shanghu_name).text=result.business?.name
                findViewById<TextView>(R.id.shanghu_text).text=result.business?.brief
                // The config request starts only here, so its section never fills before the
                // detail has loaded.
                gethomeconfig()
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }

        }, homeid,1)
    }

    /**
     * Adapter for the one-time bill list; it stays null when the response has no bills.
     */
    var billadapter:ManageConfigAdapter?=null

    /**
     * Adapter for period_bills; it stays null when that list is empty.
     */
    var zhouadapter:ManageConfigAdapter?=null

    /**
     * Requests the billing configuration for homeid. The section is shown only for a non-null
     * result with a non-zero id. A failure only shows a toast and leaves the activity open, unlike
     * the detail request.
     */
    fun gethomeconfig(){
        RequestUtils.getPThomeconfig(this,object:BaseObserver<ConfigBean>(){
            override fun onSuccess(result: ConfigBean?) {
                if(result!=null && result.id!=0){
                    findViewById<RelativeLayout>(R.id.manage_toptv).visibility=View.VISIBLE

                    findViewById<LinearLayout>(R.id.manage_configlayout).visibility=View.VISIBLE

                    if(result.bills!=null && result.bills.size>0){
                        billadapter=ManageConfigAdapter(this@HomeManagePTActivity,result.bills)
                        // Uses a layout manager that refuses vertical scrolling, so this list
                        // never scrolls on its own; the period list below uses the same setup.
                        findViewById<RecyclerView>(R.id.manage_billrv).layoutManager = object : LinearLayoutManager(this@HomeManagePTActivity) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                        findViewById<RecyclerView>(R.id.manage_billrv).adapter=billadapter
                    }else{
                        // When there are no bills, both the heading and the list are hidden rather
                        // than left empty.
                        findViewById<TextView>(R.id.manage_billtv).visibility=View.GONE
                        findViewById<RecyclerView>(R.id.manage_billrv).visibility=View.GONE
                    }

                    if(result.period_bills!=null && result.period_bills.size>0){
                        zhouadapter=ManageConfigAdapter(this@HomeManagePTActivity,result.period_bills)
                        findViewById<RecyclerView>(R.id.manage_zhourv).layoutManager = object : LinearLayoutManager(this@HomeManagePTActivity) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }
                        findViewById<RecyclerView>(R.id.manage_zhourv).adapter=zhouadapter
                    }else{
                        findViewById<TextView>(R.id.manage_zhoutv).visibility=View.GONE
                        findViewById<RecyclerView>(R.id.manage_zhourv).visibility=View.GONE
                    }
                    // charge_type chooses the timing text: 0 gives a number of days in advance, 1
                    // gives a day of the month, 2 gives a day of the month one month ahead, and
                    // any other value shows the no-configuration text.
                    when(result.charge_type){
                        0->{
                            findViewById<TextView>(R.id.manage_daytv).text="提前${result.charge_beforeday}天"
                        }
                        1->{
                            findViewById<TextView>(R.id.manage_daytv).text="每月${result.charge_onmonthday}号"
                        }
                        2->{
                            findViewById<TextView>(R.id.manage_daytv).text="每月${result.charge_onmonthday}号(提前一个月)"
                        }
                        else ->{
                            findViewById<TextView>(R.id.manage_daytv).text="无配置"
                        }
                    }

                    // Appends every entry of it.r and then of it.c as n, "*", c and two spaces.
                    // For example, one r entry with n "x" and c 2 gives "x*2  ". When both lists
                    // are null or empty, the placeholder is shown instead.
                    var furnistr=""
                    result.furniture_list?.let {
                        if(it.r!=null && it.r.size>0){
                            for( i in it.r.indices){
                                furnistr+= it.r[i].n +"*"+ it.r[i].c + "  "
                            }
                        }
                        if(it.c!=null && it.c.size>0){
                            for( i in it.c.indices){
                                furnistr+= it.c[i].n +"*"+ it.c[i].c + "  "
                            }
                        }
                    }

                    if(TextUtils.isEmpty(furnistr)){
                        findViewById<TextView>(R.id.manage_furitv).text="无"
                    }else{
                        findViewById<TextView>(R.id.manage_furitv).text=furnistr
                    }

                    var includestr=""
                    // Joins each included item's text with two trailing spaces; a null or empty
                    // list leaves includestr empty and shows the placeholder.
                    result.rent_include.let {
                        if(it!=null && it.size>0){
                            for( i in it.indices){
                                includestr+= it[i].text + "  "
                            }
                        }
                    }
                    if(TextUtils.isEmpty(includestr)){
                        findViewById<TextView>(R.id.manage_includtv).text="无"
                    }else{
                        findViewById<TextView>(R.id.manage_includtv).text=includestr
                    }

                    if(TextUtils.isEmpty(result.remark)){
                        findViewById<TextView>(R.id.manage_mess).text="无"
                    }else{
                        findViewById<TextView>(R.id.manage_mess).text=result.remark
                    }
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },homeid)
    }

    /**
     * Any non-zero horizontal distance counts as a move, even one pixel. Vertical distance is
     * ignored, so a purely vertical drag still counts as a tap on release.
     */
    private fun isRelMove(downPointF: PointF, moveEvent: MotionEvent):Boolean {
        return if (moveEvent.action == MotionEvent.ACTION_MOVE) {

            Math.abs(moveEvent.x - downPointF.x) > 0
        } else false
    }

    /**
     * Branches are matched by view identity against fresh findViewById lookups of the clickable
     * views.
     */
    override fun onClick(p0: View?) {
        when(p0){
            findViewById<LinearLayout>(R.id.back)->{
                finish()
            }
            findViewById<ImageView>(R.id.man_shareimg)->{
                // Sharing requires loaded detail with a non-empty cover and WeChat installed;
                // without a cover the click does nothing, and without WeChat a toast is shown.
                if(alldate!=null && !TextUtils.isEmpty(alldate?.cover)){
                    if(Utils.isWeixinAvilible(this)){
                        getshare()
                    }else{
                        showToast("手机上暂未安装微信")
                    }
                }

            }
            findViewById<TextView>(R.id.manage_config_tv)->{

            }
            findViewById<ImageView>(R.id.manage_more)->{

                // The dialog receives the lease-type text and fixed flags, and it reports the
                // chosen action back through passstr as an integer code.
                var manageDialogFragment = ManageMoreDialogFragment(false,leasetypetv,true,false,false,10)
                manageDialogFragment?.show(supportFragmentManager, "moreFragment")

                manageDialogFragment!!.getPassWord(object : ManageMoreDialogFragment.setPassWord {
                    override fun passstr(keystr: Int) {
                        when(keystr){
                            // Code 1 starts signing only for the unrented lease text and hometype
                            // 1; other hometypes get the locked toast. When branch candidates
                            // exist, the picked id replaces branchid before the sign info is
                            // requested.
                            1->{
                                if(leasetypetv.equals("未出租")){
                                    if(hometype==1){
                                        //签约
                                        if(isshowpu){
                                            val ft = supportFragmentManager.beginTransaction()
                                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                            var manalog = ManageDialogFragment(branlist,"签约店铺","请选择店铺")
                                            manalog.Setshow(object:ManageDialogFragment.Getshowsuccess{
                                                override fun shows(taker: String, takername: String?) {
                                                    branchid= taker
                                                    getsignmess(homeid.toLong())
                                                }

                                            })
                                            manalog.show(ft, "pu")
                                        }else{
                                            getsignmess(homeid.toLong())
                                        }

                                    }else{
                                        showToast("该房源已被锁定,无法签约")
                                    }
                                }
                            }
                            // Code 4 offers a call only after Utils.getpermissphone returns true.
                            // A null phone is dialled as the text "null", because toString is
                            // called on it.
                            4-> {
                                if (Utils.getpermissphone(this@HomeManagePTActivity)) {
                                    val dialog = PromptDialog(this@HomeManagePTActivity)
                                    dialog.setPromptText("是否拨打电话", alldate?.phone)
                                    dialog.setButtonText("取消", "拨打")
                                    dialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                                        override fun onConfirm() {
                                            callPhone(alldate?.phone.toString())
                                        }

                                        override fun onCancel() {

                                        }

                                    })
                                    dialog.show()
                                }
                            }
                        }
                    }
                })

            }
        }

    }



    /**
     * ACTION_CALL dials immediately without a dialer screen, so Android requires the CALL_PHONE
     * permission, which is why the call path first checks Utils.getpermissphone.
     */
    fun callPhone(phoneNum:String){
        var intent = Intent(Intent.ACTION_CALL)
        intent.setData(Uri.parse("tel:$phoneNum"))
        startActivity(intent)
    }

    /**
     * Fetches sign info for the house and, on success, launches AddClientActivity through relauch
     * with a house summary, empty client fields, signtype 1 and the current branchid. A null
     * result launches nothing.
     */
    fun getsignmess(homeid:Long){
        RequestUtils.getsignmesspt(this,object : MyObserver<SignMessBean>(this) {
            override fun onSuccess(result: SignMessBean?) {
                result?.let {
                    var intent= Intent(this@HomeManagePTActivity,AddClientActivity::class.java)
                    var house=result.house
                    intent.putExtra("houseimg",house.cover)
                    intent.putExtra("housetitle",house.house_info_all)
                    // Concatenates size and room counts without separators; built_up 50 with 2, 1
                    // and 1 rooms gives "50m²2室1厅1卫".
                    var hstr="${house.built_up}m²"+house.bedroom+"室"+house.living_room+"厅"+house.toilet+"卫"
                    intent.putExtra("housesize",hstr)
                    intent.putExtra("houselabel",house.label)
                    intent.putExtra("houseprice",house.price.toString())
                    intent.putExtra("houseid",homeid)
                    intent.putExtra("orderid","")
                    intent.putExtra("isstatus",false)
                    intent.putExtra("signtype",1)
                    intent.putExtra("isall",false)
                    intent.putExtra("odername","")
                    intent.putExtra("odersex","")
                    intent.putExtra("oderphone","")
                    intent.putExtra("isidcard",result.isSign_required_ID_card)
                    intent.putExtra("branchid",branchid)
                    relauch.launch(intent)

                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }

        },homeid.toString())
    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * which the Activity Result API requires.
     */
    val relauch= registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(it.resultCode==RESULT_OK){
            when(hometype){

            }
        }

    }

    /**
     * Builds a mini-program message whose path carries the listing id and whose title is the house
     * description. The message is sent only from onResourceReady, so if the cover fails to load,
     * Glide reports a load failure instead and nothing is shared.
     */
    private fun getshare(){
        var imgurl=alldate?.cover

        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = "http://www.qq.com"
        miniProgram.miniprogramType = 0 // 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINI_PROGRAM_USERNAME"
        miniProgram.path = "/pages/search_housemore/search_housemore?id=${alldate?.id}"
        val msg = WXMediaMessage(miniProgram)
        msg.title = alldate?.house_info_all
        msg.description = "小程序消息Desc"

        // Loads with the application context so the request is not tied to this activity's
        // lifecycle. It skips the memory cache and center-crops the cover into a 300 by 240
        // bitmap, which becomes the thumbnail.
        Glide.with(applicationContext)
            .asBitmap()
            .load(imgurl)
            .apply(RequestOptions().skipMemoryCache(true)
                .placeholder(R.drawable.image_loader)
                .error(R.drawable.image_loader)
                .fallback(R.drawable.image_loader)
                .centerCrop())
            .into(object : CustomTarget<Bitmap>(300,240) {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    // The thumbnail bytes must be set before sendReq, because the request carries
                    // this same msg object.
                    msg.thumbData = ImgUtil.bmpToByteArray(resource)
                    var req = SendMessageToWX.Req()
                    req.message = msg
                    // WXSceneSession sends the card to a chat conversation chosen in WeChat.
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    Const.wx_api.sendReq(req)

                    }
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

    }

    override fun initLayout(): Int {
        return  R.layout.activity_home_managept
    }

    /**
     * Reports Int.MAX_VALUE pages so the pager appears endless; every virtual position is mapped
     * to a real item with position % list.size.
     */
    inner class VpAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var view =
                LayoutInflater.from(this@HomeManagePTActivity)
                    .inflate(R.layout.home_topvp_layout, container, false)
            var imageView = view.findViewById<ImageView>(R.id.topvp_img)
            var videoimg = view.findViewById<ImageView>(R.id.video_img)
            var pos = position % list.size
            // A file_type of 3 is treated as a video. The play overlay is shown, and a still frame
            // is loaded by appending snapshot processing parameters to the file URL.
            if (list.get(pos).file_type == 3) {
                videoimg.visibility = View.VISIBLE
                Glide.with(this@HomeManagePTActivity)
                    .load(list.get(pos).file_url + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
                    .placeholder(R.drawable.image_loader)
                    .into(imageView)
            } else {
                videoimg.visibility = View.GONE
                Glide.with(this@HomeManagePTActivity).load(list.get(pos).file_url)
                    .placeholder(R.drawable.image_loader)
                    .into(imageView)
            }

            // The inflated view is both added and returned, so isViewFromObject can match it by
            // identity and destroyItem can remove that same view.
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View?)
        }

        override fun getCount(): Int {
            return Int.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

    }

}
