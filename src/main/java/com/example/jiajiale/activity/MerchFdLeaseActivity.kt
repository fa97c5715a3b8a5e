/*
 * Shows the lease details for one house. On start it loads the lease records for the house id
 * passed in the intent and stores them in listall. The last record in listall is treated as the
 * current signing throughout the screen. setshow fills the header views, builds the menu entries
 * in listmore from the record's status and the user's operation codes, and builds three fragments
 * that a segment control switches between in a ViewPager. leasecut lets the user pick an earlier
 * signing and pushes that record to the listeners registered through setLinstenr_dynamic. Every
 * follow-up activity is started with request code 5000, and a RESULT_OK reply to it closes this
 * screen.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdLeaseBean
import com.example.jiajiale.bean.FdLeaseBeanItem
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.LeaseRevoreFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.SignDialogFragment
import com.example.jiajiale.fragment.LeaseFiveFragment
import com.example.jiajiale.fragment.LeaseSevenFragment
import com.example.jiajiale.fragment.LeaseSixFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.SegmentControlView
import kotlinx.android.synthetic.main.activity_merch_fd_lease.*

import java.io.Serializable

class MerchFdLeaseActivity : BaseActivity(), View.OnClickListener {

    /**
     * Listener slots filled by the setLinstenr_dynamic overloads. They stay null until a listener
     * is registered, so the safe calls in leasecut skip them.
     */
    var getupdata: ListenerDynamic? = null
    var getupdatatwo: ListenerDynamicTwo? = null
    var getupdatafour: ListenerDynamicFour? = null

    override fun onClick(v: View?) {
        when (v) {
            back -> finish()
            merchlease_cut -> leasecut()
            tv_righttitle -> {
                // The menu opens only once records are loaded. Its header is the first record's
                // house description, and its entries are the ones collected in listmore.
                if (listall != null && listall.size > 0) {
                    val mess = listall[0].house?.house_info_all
                    val leaseMoreDialogFragment =
                        LeaseMoreDialogFragment(mess, listmore, true)
                    leaseMoreDialogFragment.show(supportFragmentManager, "moreFragment")
                    leaseMoreDialogFragment.getPassWord(object :
                        LeaseMoreDialogFragment.setPassWord {
                        override fun passstr(type: String?) {
                            // The callback receives the label of the chosen entry. Each branch
                            // below matches one of the strings added to listmore in initData or
                            // setshow.
                            if (type == null) return
                            when (type) {
                                "退房" -> {
                                    val intent = Intent(this@MerchFdLeaseActivity, HouseBackActivity::class.java)
                                    intent.putExtra("isfdlease", true)
                                    // Check-out always works on the latest signing, the last
                                    // element of listall.
                                    intent.putExtra("leaseall",listall[listall.size - 1]as Serializable)
                                    startActivityForResult(intent, 5000)
                                }
                                "续租" -> {
                                    // The renewal dialog is created once and then reused. Its id
                                    // and function flags come from the last record as it was when
                                    // the dialog was first built.
                                    if (dialogFragments == null) {
                                        dialogFragments = SignDialogFragment(
                                            "签约",
                                            true,
                                            listall[listall.size - 1].id,
                                            listall[listall.size - 1].function.workbench_lease_0,
                                            listall[listall.size - 1].function.workbench_lease_1
                                        )
                                    }

                                    val fragmentManager = supportFragmentManager
                                    val fragmentTransaction = fragmentManager.beginTransaction()
                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    if (dialogFragments != null) {
                                        dialogFragments!!.show(fragmentTransaction, "df")
                                    }
                                    // The callback is set again after every show. type 0 is mapped
                                    // to "纸质" and any other value to "电子", which replaces the open
                                    // value that setshow derived from lease_type.
                                    dialogFragments!!.setshow(object :
                                        SignDialogFragment.showsuccess {
                                        override fun shows(type: Int) {
                                            open = if(type == 0) "纸质" else "电子"
                                            // When the latest record has lease_type 0, choosing
                                            // type 0 copies its person images into zjlistimg and
                                            // goes to setdata, and type 1 opens AddFdMessActivity
                                            // instead. For any other lease_type, images are copied
                                            // only for type 1, and both choices end in setdata.
                                            if (listall[listall.size - 1].lease_type == 0) {
                                                if (type == 0) {
                                                    if (listall[listall.size - 1].person_images_list != null) {
                                                        // person_images_list is checked for null on the line
                                                        // above, so the !! size here only runs on a non-null
                                                        // list.
                                                        for (i in 0 until listall[listall.size - 1].person_images_list?.size!!) {
                                                            zjlistimg.add(
                                                                PhotoAllBean(
                                                                    listall[listall.size - 1].person_images_list[i].id.toString(),
                                                                    listall[listall.size - 1].person_images_list[i].file_url,
                                                                    ""
                                                                )
                                                            )
                                                        }
                                                    }
                                                    setdata()
                                                } else {
                                                    val intent = Intent(
                                                        this@MerchFdLeaseActivity,
                                                        AddFdMessActivity::class.java
                                                    )
                                                    intent.putExtra("isall", true)
                                                    // Passes the light-signing flag, the chosen signing
                                                    // method, the house from the first record and the
                                                    // latest record.
                                                    intent.putExtra("islight", islight)
                                                    intent.putExtra("istype", open)
                                                    intent.putExtra("homemess",listall[0].house as Serializable)
                                                    intent.putExtra("itemdata",listall[listall.size - 1]as Serializable)
                                                    startActivityForResult(intent, 5000)
                                                }
                                            } else {
                                                if (type == 1) {
                                                    listall[listall.size - 1].person_images_list?.let {
                                                        it.forEach { items ->
                                                            zjlistimg.add(
                                                                PhotoAllBean(
                                                                    items.id.toString(),
                                                                    items.file_url,
                                                                    ""
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                                setdata()
                                            }
                                        }
                                    })
                                }
                                "呼叫房东" -> {
                                    // The prompt appears only when Utils.getpermissphone returns
                                    // true; otherwise this entry does nothing.
                                    if(Utils.getpermissphone(this@MerchFdLeaseActivity)){
                                        val promptDialog = PromptDialog(this@MerchFdLeaseActivity)
                                        promptDialog.setPromptText("是否拨打房东电话", phone)
                                        promptDialog.setButtonText("取消", "拨打")
                                        promptDialog.setOnDialogClickListener(object :
                                            PromptDialog.OnDialogClickListener {
                                            override fun onConfirm() {
                                                // phone holds customs_phone of the latest record, or
                                                // of the record last picked in leasecut.
                                                callPhone(phone)
                                            }

                                            override fun onCancel() {

                                            }

                                        })
                                        promptDialog.show()
                                    }
                                }
                                "撤回合同" -> {

                                    // The dialog collects a withdrawal reason. A null reason is
                                    // ignored, and a non-null one is sent by revoreLease for the
                                    // latest record.
                                    val leaseRevoreFragment =  LeaseRevoreFragment("撤回合同","请输入撤回原因")
                                    val fragmentManager = supportFragmentManager
                                    val fragmentTransaction = fragmentManager.beginTransaction()
                                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                    leaseRevoreFragment.show(fragmentTransaction,"removelease")
                                    leaseRevoreFragment.setsuccess(object : LeaseRevoreFragment.getsuccess {
                                        override fun onclicker(smscode: String?) {
                                            smscode?.let {
                                                revoreLease(it)
                                            }
                                        }

                                    })
                                }
                            }
                        }

                    })
                }
            }
            // Edit button. setshow and leasecut make it visible only when the shown record has
            // status -1 and the screen is not in island mode.
            merch_updata -> {
                val intent = Intent(this, AddFdMessActivity::class.java)
                intent.putExtra("isall", true)
                intent.putExtra("isupdata",true)
                intent.putExtra("islight", islight)
                intent.putExtra("istype", open)
                intent.putExtra("homemess",listall[0].house as Serializable)
                intent.putExtra("itemdata",listall[listall.size - 1]as Serializable)
                // isoldid is the id of the second-to-last record, or an empty string when there is
                // only one. For example, with three records it is listall[1].id.
                val id = if (listall.size > 1)listall[listall.size - 2].id.toString() else ""
                intent.putExtra("isoldid",id)
                startActivityForResult(intent, 5000)
            }
        }
    }

    /**
     * Builds the customer data for the sign screen from the latest record. The light flow goes to
     * FdLightSignActivity without images. Otherwise the collected zjlistimg images go in
     * userbean.peopleimg and FdSignActivity opens. Both flows send isupdata false and an empty
     * isoldid.
     */
    fun setdata() {
        // userbean is declared non-null, so this block always runs and overwrites every customer
        // field with the latest record's values.
        userbean?.apply {
            username = listall[listall.size - 1].customs_name
            sex = listall[listall.size - 1].customs_sex
            phone = listall[listall.size - 1].customs_phone
            papertype = listall[listall.size - 1].customs_code_type
            papercode = listall[listall.size - 1].customs_code_num
            state = listall[listall.size - 1].customs_region
            address = listall[listall.size - 1].customs_address
            // type records the signing method picked in the renewal dialog.
            type = open
        }
        if (!islight) {
            userbean.peopleimg = zjlistimg
        }
        if (islight) {
            val intent = Intent(this@MerchFdLeaseActivity, FdLightSignActivity::class.java)
            intent.putExtra("homemess",listall[0].house as Serializable)
            intent.putExtra("usermess",userbean as Serializable)
            intent.putExtra("isall", true)
            intent.putExtra("isupdata",false)
            intent.putExtra("isoldid","")
            intent.putExtra("itemdata",listall[listall.size - 1]as Serializable)
            startActivityForResult(intent, 5000)
        } else {
            val intent = Intent(this@MerchFdLeaseActivity, FdSignActivity::class.java)
            intent.putExtra("homemess",listall[0].house as Serializable)
            intent.putExtra("usermess",userbean as Serializable)
            intent.putExtra("isall", true)
            intent.putExtra("isupdata",false)
            intent.putExtra("isoldid","")
            intent.putExtra("itemdata",listall[listall.size - 1]as Serializable)
            startActivityForResult(intent, 5000)
        }
    }

    override fun initData() {
        // A missing extra yields the string "-1", which is still sent to the detail request.
        homeid = intent.getLongExtra("homeid", -1).toString()
        island = intent.getBooleanExtra("island", false)
        // "呼叫房东" is always the first menu entry; setshow appends the status-dependent ones after
        // it.
        listmore.add("呼叫房东")
        // Island mode only changes the title here. The menu trigger tv_righttitle is made visible
        // only in the other branch.
        if (island) {
            tv_titletv.text = "合约详情"
        }else{
            tv_titletv.text = "租约管理(房东)"
            tv_righttitle.visibility = View.VISIBLE
        }
        getdata()

    }

    /**
     * Set in setshow: true unless the latest record's contract_type is 1.
     */
    var islight = false //是否是轻签约
    /**
     * True only outside island mode when the latest record's status is 2 or 4. leasecut recomputes
     * it for the picked record.
     */
    var isnews = false //是否能编辑
    var homeid: String = "" //房源id
    var island: Boolean = false //是否是合约详情
    /**
     * One label per record, in the same order as listall, so a picker index also indexes listall.
     */
    var listname: MutableList<String> = mutableListOf()
    /**
     * Holds all signings in order. Every action treats the last element as the current one and
     * reads the house from the first.
     */
    var listall: FdLeaseBean = FdLeaseBean()
    var listmore = mutableListOf<String>()
    /**
     * The pages served by MyAdapter, filled once in setshow.
     */
    var fragmentlist: MutableList<Fragment> = mutableListOf()
    var phone: String = ""
    var dialogFragments: SignDialogFragment? = null
    /**
     * Either "纸质" or "电子". setshow derives it from lease_type, and the renewal dialog can change
     * it.
     */
    var open: String = ""  //签约方式
    var userbean: FdUserBean = FdUserBean()
    /**
     * Person images gathered for the renewal flow. Entries are appended to it without clearing.
     */
    var zjlistimg = mutableListOf<PhotoAllBean>()

    override fun initView() {
        merchlease_cut.setOnClickListener(this)
        tv_righttitle.setOnClickListener(this)
        back.setOnClickListener(this)
        merch_updata.setOnClickListener(this)

    }

    override fun initLayout(): Int = R.layout.activity_merch_fd_lease
    /**
     * Every launch here uses request code 5000, so a successful return from any follow-up screen
     * closes this one.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == Activity.RESULT_OK && requestCode == 5000){
            finish()
        }
    }
    /**
     * Withdraws the latest signing, using its id and the entered reason. On success it shows a
     * toast and closes the screen; on failure it shows the error and stays open.
     */
    fun revoreLease(str: String){
        RequestUtils.fdleaseback(this,
            object : MyObserver<Any>(this@MerchFdLeaseActivity) {
                override fun onSuccess(result: Any?) {
                    showToast("撤回成功")
                    finish()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            },
            listall[listall.size - 1].id.toString(), str
        )
    }
    /**
     * 获取详情
     */
    fun getdata() {
        // In island mode the request returns a single item, which is appended to the empty
        // listall, so setshow sees a one-element list. Otherwise the whole record list replaces
        // listall in setshow. Either failure shows the message and closes the screen.
        if (island) {
            RequestUtils.getlanddetail(this,
                object : MyObserver<FdLeaseBeanItem>(this@MerchFdLeaseActivity) {
                    override fun onSuccess(result: FdLeaseBeanItem) {
                        listall.add(result)
                        setshow(listall)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        finish()
                    }
                },
                homeid
            )
        } else {
            RequestUtils.fdleasedetail(this,
                object : MyObserver<FdLeaseBean>(this@MerchFdLeaseActivity) {
                    override fun onSuccess(result: FdLeaseBean) {
                        setshow(result)
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                        finish()
                    }
                },
                homeid
            )
        }

    }

    /**
     * Replaces listall with the result. An empty result leaves every view untouched and creates no
     * pages.
     */
    fun setshow(result: FdLeaseBean) {
        listall = result
        if (result != null && result.size > 0) {
            phone = listall[listall.size-1].customs_phone
            homelist_title.text = result[0].house?.house_info_all
            // Builds the area and room layout text. For example, bedroom 2, living_room 1 and
            // toilet 1 show as "2室1厅1卫".
            lease_homesize.text = result[0].house.built_up.toString() + "m²"
            lease_hometype.text =
                result[0].house.bedroom.toString() + "室" + result[0].house.living_room.toString() + "厅" + result[0].house.toilet.toString() + "卫"
            if (result[0].house?.direction != null) {
                lease_homereflex.text = Utils.getdirection(result[0].house.direction)
            } else {
                lease_homereflex.text = "无"
            }
            // The signing picker appears only with more than one record. With three records the
            // labels run "第1次签约" to "第3次签约", and the button shows the last one.
            if (result.size > 1) {
                merchlease_layout.visibility = View.VISIBLE
                merchlease_cut.visibility = View.VISIBLE
                for (i in result.indices) {
                    listname.add("第${i + 1}次签约")
                }
                merchlease_cut.text = "第${listname.size}次签约"
            }
            if (listall[listall.size - 1].status == -1 && !island) {
                merchlease_layout.visibility = View.VISIBLE
                merch_updata.visibility = View.VISIBLE
            }
            // The latest record decides the light-signing flag and the signing method label.
            islight = listall[listall.size - 1].contract_type != 1
            open = if(listall[listall.size - 1].lease_type == 0) "纸质" else "电子"
            if (!island) {
                // Operation code 149 in the current workbench entry adds "续租", and code 150 adds
                // "退房". Each is added only when the latest status is 2 or 4.
                if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(
                        149
                    )
                ) {
                    if (listall[listall.size - 1].status == 2) {
                        listmore.add("续租")
                    } else if (listall[listall.size - 1].status == 4) {
                        listmore.add("续租")
                    }
                }
                if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(
                        150
                    )
                ) {
                    if (listall[listall.size - 1].status == 2) {
                        listmore.add("退房")
                    } else if (listall[listall.size - 1].status == 4) {
                        listmore.add("退房")
                    }
                }
                // "撤回合同" depends only on status 1 or 0; no operation code is checked for it.
                if(listall[listall.size - 1].status == 1){
                    listmore.add("撤回合同")
                }else if (listall[listall.size - 1].status == 0){
                    listmore.add("撤回合同")
                }
            }

            if (!island) {
                if (listall[listall.size - 1].status == 2) {
                    isnews = true
                } else if (listall[listall.size - 1].status == 4) {
                    isnews = true
                }
            }

            // All three pages start from the latest record. LeaseFiveFragment receives the island
            // flag, and LeaseSixFragment receives isnews.
            val lease_five = LeaseFiveFragment(listall[listall.size - 1], island)
            fragmentlist.add(lease_five)
            val lease_Six = LeaseSixFragment(listall[listall.size - 1], isnews)
            fragmentlist.add(lease_Six)
            // lease_type 0 passes the record's file list with mode 0. Any other type passes the
            // record id with mode 1. contract_url is passed only in island mode, where result
            // holds the single loaded item; otherwise an empty string is passed.
            if (result[result.size - 1].lease_type == 0) { //图片
                fragmentlist.add(
                    LeaseSevenFragment(
                        result[result.size - 1].lease_pdf_list,
                        0,
                        true
                    )
                )
            } else { //pdf
                if (island) {
                    fragmentlist.add(
                        LeaseSevenFragment(
                            result[result.size - 1].id,
                            1,
                            true,
                            result[0].contract_url
                        )
                    )
                } else {
                    fragmentlist.add(
                        LeaseSevenFragment(
                            result[result.size - 1].id,
                            1,
                            true,
                            ""
                        )
                    )
                }
            }
            // A limit of 3 covers the three pages, so none of them is dropped while paging.
            fdmerch_vp.offscreenPageLimit = 3
            fdmerch_vp.adapter = MyAdapter(supportFragmentManager)
            // Links the segment control to the pager. The listener below moves the pager without
            // animation when a segment is tapped.
            fd_segment.setViewPager(fdmerch_vp)
            fd_segment.selectedIndex
            fd_segment.setGradient(true)
            fd_segment.setOnSegmentChangedListener(object :
                SegmentControlView.OnSegmentChangedListener {
                override fun onSegmentChanged(pos: Int) {
                    fdmerch_vp.setCurrentItem(pos, false)
                }
            })
            // Both fragment callbacks simply close this screen.
            lease_five.setItemClick(object : LeaseFiveFragment.getItemClick {

                override fun addimg() {
                    finish()
                }

            })
            lease_Six.setItemClick(object : LeaseSixFragment.getItemClick {

                override fun itemover() {
                    finish()
                }

            })
        }
    }

    /**
     * Serves the pages straight from fragmentlist. Because destroyItem is overridden with an empty
     * body, the base adapter's detach step never runs and every page stays attached.
     */
    inner class MyAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragmentlist[position]
        }

        override fun getCount(): Int {
            return fragmentlist.size
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        }

    }

    /**
     * 选择条
     */
    fun leasecut() {

        // Picker callback. options1 indexes both listname and listall, since both are in record
        // order.
        val pvOptions = OptionsPickerBuilder(context,
            object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
                    //返回的分别是三个级别的选中位置
                    merchlease_cut.text = listname[options1]
                    phone = listall[options1].customs_phone
                    // isnews is true only for the latest record with status 2 or 4 outside island
                    // mode. For example, with three records, picking index 1 gives false even if
                    // its status is 2.
                    isnews = if (!island && options1 == listall.size - 1
                        && (listall[options1].status == 2 || listall[options1].status == 4)
                    ) {
                        true
                    } else {
                        false
                    }
                    // The edit button follows the picked record: it is shown for status -1 outside
                    // island mode and hidden otherwise.
                    if (listall[options1].status == -1 && !island){
                        merch_updata.visibility = View.VISIBLE
                    }else{
                        merch_updata.visibility = View.GONE
                    }
                    // Registered listeners receive the picked record. The two-method listener gets
                    // the file list when lease_type is 0, and the record id otherwise.
                    getupdata?.listener(listall[options1], isnews)
                    getupdatafour?.listener(listall[options1], isnews)
                    if (listall[options1].lease_type == 0){
                        getupdatatwo?.listalls(listall[options1].lease_pdf_list)
                    }else{
                        getupdatatwo?.listener(listall[options1]?.id!!)
                    }


                }
            })
            .setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleText("选择签约")//标题
            .setContentTextSize(15)//滚轮文字大小
            .setSubCalSize(15)//确定和取消文字大小
            .setTitleSize(15)//标题文字大小
            .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔倍数
            .setDividerColor(Color.parseColor("#CCCCCC"))//设置分割线的颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
            .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
            .setSubmitColor(Color.parseColor("#FEB727"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setTextColorCenter(Color.parseColor("#FA8614"))//设置选中项文字颜色
            .setOutSideCancelable(true)//点击外部dismiss
            .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
            .build<Any>()
        // listname has entries only when there is more than one record, which is also the only
        // case in which merchlease_cut is made visible.
        pvOptions.setPicker(listname)//一级选择器
        pvOptions.show()
    }

    /**
     * Callbacks through which other components are told which record is selected. ListenerDynamic
     * and ListenerDynamicFour have the same shape but are stored in separate slots.
     */
    interface ListenerDynamic {
        fun listener(position: FdLeaseBeanItem,isnews:Boolean)
    }
    interface ListenerDynamicTwo {
        fun listener(position: Long)
        fun listalls(pdflist: List<LeaseBean.LeaseImagesListBean>)
    }

    interface ListenerDynamicFour {
        fun listener(position: FdLeaseBeanItem,isnews:Boolean)
    }

    /**
     * The overload is chosen by the listener's interface type. Each call replaces the listener
     * stored before it, so only one listener per interface is kept.
     */
    fun setLinstenr_dynamic(linstenr_dynamic: ListenerDynamic) {
        this.getupdata = linstenr_dynamic
    }
    fun setLinstenr_dynamic(linstenr_dynamic: ListenerDynamicTwo) {
        this.getupdatatwo = linstenr_dynamic
    }

    fun setLinstenr_dynamic(linstenr_dynamic: ListenerDynamicFour) {
        this.getupdatafour = linstenr_dynamic
    }
    /**
     * ACTION_CALL dials at once without showing the dialer and needs the CALL_PHONE permission at
     * runtime. The only caller shown checks Utils.getpermissphone first.
     */
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }
}
