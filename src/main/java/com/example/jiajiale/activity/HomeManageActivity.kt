/*
 * Shows the management screen for one house or room and sends the user from it to editing,
 * configuration, signing, repair and cleaning screens. initData reads the ids and flags from the
 * launching intent and calls getdata, which passes HomeDetailObserver to the detail request; the
 * click handlers and getshare then read the shared alldate detail. The contract paths,
 * getsignmess, getsignmesstwo and getleasedetail, send requests through observers or an inline
 * MyObserver, and the three screens that getleasedetail can open all use request code 2000, so an
 * OK result from any of them closes this activity with OK. Fragments hear about OK results from
 * the repair (3000) and clean (4000) screens through the SentOneFrag and SentTwoFrag callbacks
 * they register here.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.PointF
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.adapter.ManageConfigAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.HomeDetailBean
import com.example.jiajiale.bean.LeaseBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.ManageMoreDialogFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.HiddenAnimUtils
import com.example.jiajiale.utils.Utils
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import java.io.Serializable
import kotlin.math.abs

class HomeManageActivity : BaseActivity(), View.OnClickListener {
    var fromtype = false
    var hometype = 0
    /**
     * House id from the "homeid" extra. It is used for the detail, config and contract requests,
     * and it is parsed with toLong for signing, so it must be numeric when signing is chosen.
     */
    var homeid = ""
    /**
     * Id from the "homemasth" extra. When souce is 0 it is sent in place of homeid to the repair
     * and clean screens.
     */
    var masthid = ""
    /**
     * Set once "房东管理" has been appended to both menu lists, so repeated taps on the edit title do
     * not add it again.
     */
    var isfdmess = false
    /**
     * Chooses between the two menu lists and the two id/name forms. 0 selects the room variants,
     * and any other value, including the -1 default, selects the house variants.
     */
    var souce = 0
    /**
     * Media entries shown by VpAdapter. Entries with file_type 3 are treated as videos.
     */
    var list: MutableList<FullHomeBean.FilesListBean> = ArrayList()

    /**
     * Share is only allowed while this is true.
     */
    var isover = false
    /**
     * Detail of the current house. The contract, share and menu paths read it, and the more-menu
     * dereferences its business function flags and cstatus with !!.
     */
    var alldate: HomeDetailBean? = null

    /**
     * Pages served by MyAdapter, in page order.
     */
    var fragmentlist: MutableList<Fragment> = ArrayList()

    /**
     * Menu used when souce is 0. Its labels must match the cases in showDiaLog exactly.
     */
    var listitemdialog: MutableList<String> = mutableListOf("房间编辑", "房间配置")
    /**
     * Menu used when souce is not 0. As with the room list, each label is matched literally in
     * showDiaLog.
     */
    var listdialog: MutableList<String> = mutableListOf("房源编辑", "房源配置")
    /**
     * Lease state label from the intent. Signing compares it with the literal texts "未出租" and
     * "已出租".
     */
    var leasetypetv = ""
    /**
     * ID-card photo entries built by getleasedetail and passed to the signing screens as the
     * "cardimg" extra.
     */
    var cardlist: MutableList<PhotoAllBean> = ArrayList()

    var billadapter: ManageConfigAdapter? = null
    var zhouadapter: ManageConfigAdapter? = null
    var toptextarr: MutableList<String> = ArrayList()
    /**
     * Listener registered through setLinstenr_dynamic. It is called with an empty string when the
     * screen started with request 3000 returns OK.
     */
    var sendone: SentOneFrag? = null
    /**
     * Listener registered through setLinstenr_dynamictwo. It is called with an empty string when
     * request 4000 returns OK.
     */
    var sendtwo: SentTwoFrag? = null
    var isshow = 0

    interface SentOneFrag {
        fun listener(position: String)
    }

    interface SentTwoFrag {
        fun listener(position: String)
    }

    override fun initLayout(): Int {
        return R.layout.activity_home_manage
    }

    override fun initView() {
//获取组件+监听
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)
        findViewById<ImageView>(R.id.man_shareimg).setOnClickListener(this)
        findViewById<ImageView>(R.id.manage_more).setOnClickListener(this)
        findViewById<TextView>(R.id.manage_config_tv).setOnClickListener(this)
    }

    override fun initData() {
//获取页面传参
        homeid = intent?.getStringExtra("homeid").toString()
        masthid = intent?.getStringExtra("homemasth").toString()
        souce = intent.getIntExtra("souce", -1)
        leasetypetv = intent?.getStringExtra("leasetype").toString()
        hometype = intent.getIntExtra("hometype", -1)
        isshow = intent.getIntExtra("isshow", -1)
        // The detail request starts as soon as the intent values are stored, because every request
        // below uses homeid.
        getdata()
    }

    fun getdata() {
        // HomeDetailObserver receives the response. The trailing 1 is passed through to
        // RequestUtils unchanged.
        RequestUtils.managehomedetail(this, HomeDetailObserver(this, this), homeid, 1)
    }

    fun gethomeconfig() {
        RequestUtils.gethomeconfig(this, HomeConfigObserver(this), homeid, 1)
    }

    /**
     * Returns true only for an ACTION_MOVE event whose x differs at all from the down point. Any
     * other action, or a purely vertical move, gives false.
     */
    fun isRelMove(downPointF: PointF, moveEvent: MotionEvent): Boolean {
        return if (moveEvent.action == MotionEvent.ACTION_MOVE) {
            (abs(moveEvent.x - downPointF.x) > 0)
        } else false
    }

    //点击事件
    override fun onClick(v: View) {
        // Each branch compares v with the view that findViewById returns, which is the same
        // instance that initView registered.
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> finish()
//分享
            findViewById<ImageView>(R.id.man_shareimg) -> {
                // Share needs isover, a non-empty cover and an installed WeChat. It does nothing
                // silently in the first two cases and shows a toast only when WeChat is missing.
                if (isover) {
                    if (!TextUtils.isEmpty(alldate?.cover)) {
                        if (Utils.isWeixinAvilible(this)) {
                            getshare()
                        } else {
                            showToast("手机上暂未安装微信")
                        }
                    }
                }
            }
//编辑
            findViewById<TextView>(R.id.tv_righttitle) -> {
                // A null alldate also passes this check, because null != 0 is true in Kotlin.
                if (alldate?.cstatus != 0) {
                    if (!isfdmess) {
                        listitemdialog.add("房东管理")
                        listdialog.add("房东管理")
                        isfdmess = true
                    }
                }
                if (souce == 0) {
                    // The house_info_all text becomes the dialog title. If alldate is null,
                    // toString turns it into the text "null".
                    showDiaLog(alldate?.house_info_all.toString(), listitemdialog)
                } else {
                    showDiaLog(alldate?.house_info_all.toString(), listdialog)
                }
            }
            findViewById<TextView>(R.id.manage_config_tv) -> {
                // The hidden layout is measured first so that the animation knows the height to
                // expand to. Index 1 of the result is used as the height, plus 20.
                val viewSize =
                    HiddenAnimUtils.unDisplayViewSize(findViewById<LinearLayout>(R.id.manage_configlayout))
                HiddenAnimUtils.newInstance(
                    this, findViewById<LinearLayout>(R.id.manage_configlayout),
                    findViewById<TextView>(R.id.manage_config_tv), viewSize[1] + 20, false
                ).toggle()
            }
            findViewById<ImageView>(R.id.manage_more) -> {
                // The four trailing values come straight from alldate. The !! operators throw if
                // the detail or its function block has not been loaded.
                val dialogFragment = ManageMoreDialogFragment(
                    false, leasetypetv, false,
                    alldate?.business?.function?.wb_repair!!,
                    alldate?.business?.function?.wb_clean!!, alldate?.cstatus!!
                )
                dialogFragment.show(supportFragmentManager, "moreFragment")
                // The callback receives a numeric choice. 1 signs, 2 opens the repair screen, 3
                // opens the clean screen and 5 is the landlord contract. Any other value is
                // ignored.
                dialogFragment.getPassWord {
                    when (it) {
                        1 -> {
                            // A vacant house can start a new contract only when hometype is 1. A
                            // let house renews with isxuzu true, and any other label does nothing.
                            if (leasetypetv == "未出租") {
                                if (hometype == 1) {
                                    getsignmess(homeid.toLong(), false)
                                } else {
                                    showToast("该房源已被锁定,无法签约")
                                }

                            } else if (leasetypetv == "已出租") {
                                getsignmess(homeid.toLong(), true)
                            }

                        }
                        3 -> {
                            val intent = Intent(this, AddBjActivity::class.java)
                            intent.putExtra("havahome", true)
                            // For souce 0 the id sent is masthid, and the name drops its last two
                            // characters: "ABCDE12" becomes "ABCDE". The substring throws if the
                            // text is shorter than two characters.
                            if (souce == 0) {
                                intent.putExtra("homeid", masthid)
                                intent.putExtra(
                                    "homename",
                                    alldate?.house_info_all?.substring(
                                        0,
                                        alldate?.house_info_all!!.length - 2
                                    )
                                )
                            } else {
                                intent.putExtra("homeid", homeid)
                                intent.putExtra("homename", alldate?.house_info_all)
                            }
                            intent.putExtra(
                                "homewx",
                                alldate?.business?.function?.wb_clean_workbench
                            )
                            // Request 4000 routes an OK result to sendtwo in onActivityResult.
                            startActivityForResult(intent, 4000)
                        }
                        2 -> {
                            val intent = Intent(this, AddWxActivity::class.java)
                            intent.putExtra("havahome", true)
                            if (souce == 0) {
                                intent.putExtra("homeid", masthid)
                                intent.putExtra(
                                    "homename",
                                    alldate?.house_info_all?.substring(
                                        0,
                                        alldate?.house_info_all!!.length - 2
                                    )
                                )
                            } else {
                                intent.putExtra("homeid", homeid)
                                intent.putExtra("homename", alldate?.house_info_all)
                            }
                            intent.putExtra(
                                "homewx",
                                alldate?.business?.function?.wb_repair_workbench
                            )
                            // Request 3000 routes an OK result to sendone in onActivityResult.
                            startActivityForResult(intent, 3000)
                        }
                        5 -> {
                            // cstatus 0 fetches the landlord contract, 1 only shows a toast, and
                            // any other value does nothing.
                            if (alldate?.cstatus == 0) {
                                getsignmesstwo()
                            } else if (alldate?.cstatus == 1) {
                                showToast("房东租约锁定中")
                            }
                        }
                    }
                }
            }
        }
    }

    //获取签约信息
    fun getsignmess(homeid: Long, isxuzu: Boolean) {
        // GetsignmessObserver gets the renewal flag and the id so that it can act on the result.
        // The id is sent back to the server as a string.
        RequestUtils.getsignmess(
            this,
            GetsignmessObserver(this, isxuzu, homeid, this),
            homeid.toString()
        )
    }

    //获取房东签约信息
    fun getsignmesstwo() {
        // The landlord request is keyed by master_id rather than homeid. A null alldate sends the
        // text "null".
        RequestUtils.getfdsignmess(
            this,
            GetsignmesstwoObserver(this, this),
            alldate?.master_id.toString()
        )
    }

    /**
     * Loads one lease and opens one of three screens. A lease_type of 0 goes to AddClientActivity,
     * and any other type collects the person image ids and then goes to SignActivity when pos is 0
     * or to ElectrSignActivity otherwise.
     */
    fun getleasedetail(leaseid: Long, pos: Int) {
        RequestUtils.examineleasedetail(
            this,
            object : MyObserver<LeaseBean?>(this) {
                override fun onSuccess(result: LeaseBean?) {
                    // Cleared first so that photos from a previously loaded lease are not passed
                    // along with this one.
                    cardlist.clear()
                    if (result?.lease_type == 0) {
                        dissadd(pos, result)
                    } else {
                        // Only the image id is carried. The two other PhotoAllBean fields are left
                        // empty.
                        for (p in 0 until result?.person_images_list?.size!!) {
                            cardlist.add(
                                PhotoAllBean(
                                    result.person_images_list?.get(p)?.id.toString(),
                                    "", ""
                                )
                            )
                        }
                        if (pos == 0) {
                            paperIntent(result)
                        } else {
                            dissIntent(result)
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, leaseid
        )
    }

    /**
     * Opens the electronic signing screen prefilled from the old lease. The extras match
     * paperIntent except that there is no "oldcode".
     */
    private fun dissIntent(result: LeaseBean?) {
        val intent = Intent(this, ElectrSignActivity::class.java)
        intent.putExtra("isall", true)
        intent.putExtra("leasebean", result as Serializable?)
        intent.putExtra("houseimg", result?.house?.cover)
        intent.putExtra("housetitle", result?.house?.house_info_all)
        intent.putExtra(
            "housesize",
            "${result?.house?.built_up}m²${result?.house?.bedroom}室${result?.house?.living_room}厅${result?.house?.toilet}卫"
        )
        intent.putExtra("houselabel", result?.house?.label)
        intent.putExtra("houseprice", result?.house?.price as Serializable?)
        intent.putExtra("houseid", result?.house?.id as Serializable?)
        intent.putExtra("orderid", "")
        intent.putExtra("isstatus", true)
        intent.putExtra("username", result?.customs_name)
        intent.putExtra("userphone", result?.customs_phone)
        intent.putExtra("usersex", result?.customs_sex)
        intent.putExtra("cardtype", result?.customs_code_type as Serializable?)
        intent.putExtra("cardcode", result?.customs_code_num)
        intent.putExtra("userstate", result?.customs_region)
        intent.putExtra("useraddress", result?.customs_address)
        // cardlist has just been refilled by getleasedetail, so the photos belong to this lease.
        intent.putExtra("cardimg", cardlist as Serializable)
        intent.putExtra("gorelet", true)
        intent.putExtra("leaseoldid", result?.id as Serializable?)
        // Request 2000 makes onActivityResult close this screen with OK once signing succeeds.
        startActivityForResult(intent, 2000)
    }

    /**
     * Opens the paper signing screen with the same house and customer extras as dissIntent, plus
     * an empty "oldcode".
     */
    private fun paperIntent(result: LeaseBean?) {
        val intent = Intent(this, SignActivity::class.java)
        intent.putExtra("isall", true)
        intent.putExtra("leasebean", result as Serializable?)
        intent.putExtra("oldcode", "")
        intent.putExtra("houseimg", result?.house?.cover)
        intent.putExtra("housetitle", result?.house?.house_info_all)
        intent.putExtra(
            "housesize",
            "${result?.house?.built_up}m²${result?.house?.bedroom}室${result?.house?.living_room}厅${result?.house?.toilet}卫"
        )
        intent.putExtra("houselabel", result?.house?.label)
        intent.putExtra("houseprice", result?.house?.price as Serializable?)
        intent.putExtra("houseid", result?.house?.id as Serializable?)
        intent.putExtra("orderid", "")
        intent.putExtra("isstatus", true)
        intent.putExtra("username", result?.customs_name)
        intent.putExtra("userphone", result?.customs_phone)
        intent.putExtra("usersex", result?.customs_sex)
        intent.putExtra("cardtype", result?.customs_code_type as Serializable?)
        intent.putExtra("cardcode", result?.customs_code_num)
        intent.putExtra("userstate", result?.customs_region)
        intent.putExtra("useraddress", result?.customs_address)
        intent.putExtra("cardimg", cardlist as Serializable)
        intent.putExtra("gorelet", true)
        intent.putExtra("leaseoldid", result?.id as Serializable?)
        startActivityForResult(intent, 2000)
    }

    /**
     * Used for lease_type 0, where no customer data is prefilled. It forwards pos as "leasepos"
     * together with the lease's ID-card requirement flag.
     */
    private fun dissadd(pos: Int, result: LeaseBean?) {
        val intent = Intent(this, AddClientActivity::class.java)
        intent.putExtra("isall", true)
        intent.putExtra("leasebean", result as Serializable?)
        intent.putExtra("houseid", result?.house?.id as Serializable?)
        intent.putExtra("orderid", "")
        intent.putExtra("isstatus", true)
        intent.putExtra("gorelet", true)
        intent.putExtra("leaseoldid", result?.id as Serializable?)
        intent.putExtra("leasepos", pos)
        intent.putExtra("isidcard", result?.function?.isSign_required_ID_card() as Serializable?)
        startActivityForResult(intent, 2000)
    }

    /**
     * Shows the list as a menu titled with the house name and acts on the tapped label. Edit and
     * config entries first check the current workbench's operations_btn for code 104 or 191
     * respectively, and show "暂无权限" if it is missing.
     */
    fun showDiaLog(title: String, liststring: List<String>) {
        val dialogFragment = LeaseMoreDialogFragment(title, liststring, true)
        dialogFragment.show(supportFragmentManager, "moreFragment")
        dialogFragment.getPassWord { s ->
            when (s) {
                "房源编辑" -> {
                    // MyApplition.itempos selects the workbench whose permissions apply. The same
                    // lookup is repeated in every gated branch.
                    if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(
                            104
                        )
                    ) {
                        val intent = Intent(this, HomeEditActivity::class.java)
                        intent.putExtra("souce", souce)
                        intent.putExtra("homeid", homeid.toString())
                        // Request 5000 makes onActivityResult close this screen when the edit
                        // returns OK.
                        startActivityForResult(intent, 5000)
                    } else {
                        showToast("暂无权限")
                    }
                }
                "房源配置" -> {
                    if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(
                            191
                        )
                    ) {
                        val intent = Intent(this, ConfigActivity::class.java)
                        intent.putExtra("homeid", homeid)
                        intent.putExtra("homename", title)
                        // Started without a request code, so returning from configuration triggers
                        // nothing here.
                        startActivity(intent)
                    } else {
                        showToast("暂无权限")
                    }
                }
                "房间编辑" -> {
                    if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(
                            104
                        )
                    ) {
                        val intent = Intent(this, ItemHomeActivity::class.java)
                        intent.putExtra("homeid", homeid.toString())
                        intent.putExtra("homemasth", masthid)
                        startActivityForResult(intent, 5000)
                    } else {
                        showToast("暂无权限")
                    }
                }
                "房间配置" -> {
                    if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(
                            191
                        )
                    ) {
                        val intent = Intent(this, ConfigActivity::class.java)
                        intent.putExtra("homeid", homeid)
                        intent.putExtra("homename", title)
                        startActivity(intent)
                    } else {
                        showToast("暂无权限")
                    }
                }
                "房东管理" -> {
                    // Not permission-gated. It only appears in the menu after the edit tap has
                    // added it for a cstatus other than 0.
                    val intent = Intent(this, MerchFdLeaseActivity::class.java)
                    intent.putExtra("homeid", alldate?.master_id as Serializable?)
                    startActivity(intent)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. Any other result code, or an unknown request code, leaves the
        // screen as it is.
        if (resultCode == RESULT_OK && requestCode == 2000) {
            // Passes the signing success on to whoever opened this screen before closing it.
            setResult(RESULT_OK, Intent())
            finish()
        } else if (resultCode == RESULT_OK && requestCode == 3000) {
            sendone?.listener("")
        } else if (resultCode == RESULT_OK && requestCode == 4000) {
            sendtwo?.listener("")
        } else if (resultCode == RESULT_OK && requestCode == 5000) {
            finish()
        }
    }

    private fun getshare() {
        // Both the cover and the mini-program path come from alldate, which onClick checked before
        // calling this method.
        val shareimg = alldate?.cover

//分享小程序参数填写
        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = "http://www.qq.com"//低版本微信需要看这个
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE//正式版
        miniProgram.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"//小程序原始ID
        // The mini-program page receives the house id as its id query parameter. A null detail
        // puts the text "null" there.
        miniProgram.path = "/pages/search_housemore/search_housemore?id=${alldate?.id}"
        val msg = WXMediaMessage(miniProgram)
        msg.title = alldate?.house_info_all

        msg.description = "小程序消息Desc"

        // The cover is loaded as a bitmap without the memory cache. The shared image_loader
        // drawable stands in while the image loads, on error and when the URL is null, and
        // GetshareTarget receives the message with 300 and 240.
        Glide.with(applicationContext).asBitmap()
            .load(shareimg)
            .apply(RequestOptions().skipMemoryCache(true)
                .placeholder(R.drawable.image_loader)
                .error(R.drawable.image_loader)
                .fallback(R.drawable.image_loader).centerCrop())
            .into(
                GetshareTarget(
                    msg, 300, 240
                )
            )

    }

    /**
     * Pager for the top media. getCount reports Int.MAX_VALUE and each position is mapped back
     * into list by modulo, so the pages repeat endlessly.
     */
    inner class VpAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@HomeManageActivity)
                .inflate(R.layout.home_topvp_layout, container, false)
            val img = view.findViewById<ImageView>(R.id.topvp_img)
            val videoimg = view.findViewById<ImageView>(R.id.video_img)
            // Wraps the virtual position onto a real entry. For example, position 7 with 3 items
            // shows item 1.
            val p = position % list.size
            if (list[p].file_type == 3) {
                videoimg.visibility = View.VISIBLE
                // For videos the x-oss-process query string is added to file_url, and the video
                // icon is made visible.
                Glide.with(this@HomeManageActivity)
                    .load("${list[p].file_url}?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
                    .placeholder(R.drawable.image_loader)
                    .into(img)
            } else {
                videoimg.visibility = View.GONE
                Glide.with(this@HomeManageActivity).load(list[p].file_url)
                    .placeholder(R.drawable.image_loader)
                    .into(img)
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes the page view that instantiateItem added.
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return Int.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page object is the inflated view itself, so an identity comparison is enough.
            return view === `object`
        }
    }


    /**
     * Serves the fragments stored in fragmentlist.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * The empty override replaces the default FragmentPagerAdapter behaviour, so pages that
         * scroll away are not detached.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
        override fun getItem(position: Int): Fragment {
            return fragmentlist[position]
        }

        override fun getCount(): Int {
            return fragmentlist.size
        }
    }

    /**
     * Called by a page to be told, through listener(""), when the screen started with 3000 returns
     * OK. A later call replaces the earlier listener.
     */
    fun setLinstenr_dynamic(sendone: SentOneFrag) {
        this.sendone = sendone
    }

    /**
     * Same as setLinstenr_dynamic, but for the screen started with 4000.
     */
    fun setLinstenr_dynamictwo(sendtwo: SentTwoFrag) {
        this.sendtwo = sendtwo
    }
}
