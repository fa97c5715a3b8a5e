/*
 * Shows one managed listing's detail screen and lets staff sign, edit, delete or call the
 * listing's maintainer. On start, initData reads the launch extras and the current workbench
 * entry's branch setup, then getdata loads the listing. showdata fills an endless media carousel,
 * the text fields and, only when the user owns the listing, two content tabs; it also builds the
 * top-right menu list. Menu picks in showDiaLog run signing (an optional shop picker, then the
 * sign dialog, then checkland), edits, deletion (detailhome) or a phone call. relauchhome is the
 * shared launcher: any child screen that returns RESULT_OK makes this screen return RESULT_OK and
 * close.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FdUserBean
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.HomeMessBean
import com.example.jiajiale.bean.JJDetailBean
import com.example.jiajiale.bean.LandMessBean
import com.example.jiajiale.bean.WbTakerBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.dialog.ManageDialogFragment
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.dialog.SignDialogFragment
import com.example.jiajiale.fragment.ContractFragment
import com.example.jiajiale.fragment.JJFdMessFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.NoScrollViewPager
import com.example.jiajiale.view.SegmentControlView
import com.freddy.silhouette.widget.button.SleTextButton
import com.google.android.material.appbar.AppBarLayout

import java.io.Serializable

/**
 * Listens for clicks on the back button and the top-right title; all other actions come from
 * dialogs and callbacks set up after the detail data arrives.
 */
class HomeManageJJActivity : BaseActivity(), View.OnClickListener {
    /**
     * When true the listing is treated as a room in a shared rental: other detail and delete
     * requests are used and fields are read from the nested joint object.
     */
    var isone = false
    var houseid = ""
    var bighomeid = ""
    /**
     * Read from the intent with -1 when absent; 2 hides signing behind a toast and shows the
     * man_close badge, 1 or 2 can show man_nopried.
     */
    var hometype = 0
    /**
     * Compared only against 2: 2 shows man_pried, any other value allows man_nopried when hometype
     * is 1 or 2.
     */
    var isshow = 0
    /**
     * Media entries for the top carousel; replaced by the response's files_list or given one
     * default image, so it is never empty once showdata has run.
     */
    var list: MutableList<FullHomeBean.FilesListBean> = ArrayList()
    /**
     * Tab titles for the segment control; their order must match the fragments added to
     * fragmentlist in showdata.
     */
    var toptextarr: MutableList<String> = mutableListOf("房东信息", "房源记录")
    var fragmentlist: MutableList<Fragment> = ArrayList()
    var fromhome = false
    /**
     * Menu entries for the top-right dialog; showDiaLog dispatches on these exact strings, so any
     * text added here needs a matching branch there.
     */
    var toplist: MutableList<String> = ArrayList()
    var titlename = ""
    var userphone = ""
    /**
     * True when the workbench entry has no fixed branch but a non-empty branch_might list; signing
     * then asks for a shop first.
     */
    var isshowpu = false
    /**
     * Shop choices built from branch_might, shown by ManageDialogFragment before signing.
     */
    var branlist: MutableList<WbTakerBean> = ArrayList()
    /**
     * Shop id sent with signing: set from the fixed branch in initData or by the shop picker when
     * isshowpu is true.
     */
    var branchid = ""
    /**
     * Shared launcher for edit and signing screens; a RESULT_OK from any of them is passed on to
     * this screen's caller and this screen finishes, so the caller can refresh.
     */
    val relauchhome = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_home_manage_j_j
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)
    }

    /**
     * Reads all extras before getdata, since the request and showdata rely on houseid, isone,
     * fromhome, hometype and isshow.
     */
    override fun initData() {
        isone = intent.getBooleanExtra("isone", false)
        houseid = intent?.getStringExtra("houseid").toString()
        bighomeid = intent?.getStringExtra("bighomeid").toString()
        hometype = intent.getIntExtra("hometype", -1)
        isshow = intent.getIntExtra("isshow", -1)
        fromhome = intent.getBooleanExtra("fromhome", false)
        // The branch setup comes from the workbench entry at MyApplition.itempos; a null fixed
        // branch means the user may sign for several shops.
        if (MyApplition.user.workbench_list.get(MyApplition.itempos).branch == null) {
            val pubranlist = MyApplition.user.workbench_list[MyApplition.itempos].branch_might
            if (pubranlist != null && pubranlist.size > 0) {
                //多选
                isshowpu = true
                // Copies each possible branch into a WbTakerBean, turning the id into an Int for
                // the picker.
                for (i in 0..pubranlist.size - 1) {
                    branlist.add(
                        WbTakerBean(
                            pubranlist[i].id.toInt(),
                            pubranlist[i].name
                        )
                    )
                }
            }
        } else {
            //单选
            isshowpu = false
            // With a fixed branch, its id is used directly and no shop picker is shown.
            branchid =
                MyApplition.user.workbench_list?.get(MyApplition.itempos)?.branch?.id.toString()
        }
        // Loaded once per launch; showdata appends to toplist and fragmentlist rather than
        // replacing them.
        getdata()
    }

    /**
     * Loads the listing by houseid and passes it to showdata; the first branch is for
     * shared-rental rooms, the second for whole listings.
     */
    fun getdata() {
        if (isone) {
//            群租详情
            RequestUtils.jjhousedetails(this, object : MyObserver<JJDetailBean>(this) {
                override fun onSuccess(result: JJDetailBean) {
                    // Kept for the menu actions and checkland, which read ids, files and prices
                    // from it after the screen is built.
                    alldata = result
                    showdata(result)
                }

                // Without data the screen cannot be shown, so a failed load shows the error and
                // closes.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    finish()
                }

            }, houseid)
        } else {
//            非群租详情
            RequestUtils.jjhousedetail(this, object : MyObserver<JJDetailBean>(this) {
                override fun onSuccess(result: JJDetailBean) {
                    alldata = result
                    showdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    finish()
                }

            }, houseid)
        }
    }

    /**
     * Filled in checkland and sent to both signing screens; the same instance is reused on every
     * signing attempt.
     */
    var housemess: HomeMessBean = HomeMessBean()
    /**
     * Carries only the client id from checkland when the existing-client signing screen is opened.
     */
    var userbean: FdUserBean = FdUserBean()
    var alldata: JJDetailBean? = null

    /**
     * Builds the whole screen from one response: menu entries first, then the carousel, then text
     * fields, then either the tabs or a locked app bar.
     */
    fun showdata(result: JJDetailBean) {
        //      顶部 标题权限
        if (result?.status == 1 || result?.status == 2) {
            toplist.add("发起签约")
        }
        // Opened from home, the menu offers only contact (plus signing); the edit, delete and the
        // two status badges below are not shown.
        if (fromhome) {
            toplist.add("联系房源维护人")
        } else {
            if (result?.status == 3) {
                if (isone) {
                    toplist.add("房间编辑")
                } else {
                    toplist.add("房源编辑")
                }
            } else {
                // An edit entry is offered when status is 3, or when the room's joint or the whole
                // listing belongs to the user; the label depends on isone.
                if (isone && result?.joint != null && result?.joint!!.isSelf) {
//                群租直接编辑 joint
                    toplist.add("房间编辑")
                } else if (!isone && result?.isSelf!!) {
                    toplist.add("房源编辑")
                }
            }
            // Deletion shows only when the current workbench entry's operations_btn contains 204.
            if (MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(204)) {
                toplist.add("删除房源")
            }

            if (isshow == 2) {
                findViewById<SleTextButton>(R.id.man_pried).visibility = View.VISIBLE
            }
            if (isshow != 2 && (hometype == 2 || hometype == 1)) {
                findViewById<SleTextButton>(R.id.man_nopried).visibility = View.VISIBLE
            }
        }

        // An empty or null file list falls back to one default image so the modulo arithmetic in
        // the carousel never divides by zero.
        if (result?.files_list != null && result?.files_list!!.size > 0) {
            list = result?.files_list!!
        } else {
            list.add(FullHomeBean.FilesListBean("http://cdn.example/public/brace/images/house_default.png"))
        }
//        顶部视频
        findViewById<ViewPager>(R.id.homedetail_vp).adapter = VpAdapter()
        findViewById<ViewPager>(R.id.homedetail_vp).offscreenPageLimit = 2
        // Starting at list.size * 100 leaves room to swipe left and still lands on file 0; for 3
        // files the start page 300 gives 300 % 3 = 0.
        findViewById<ViewPager>(R.id.homedetail_vp).currentItem = list.size * 100
        findViewById<RelativeLayout>(R.id.topimg_layout).visibility = View.VISIBLE
        findViewById<TextView>(R.id.topimg_tv).text = "1/" + list.size
        // A first file with type 3 is a video, so the cover label goes on the second file and no
        // badge shows until the user reaches it; otherwise the first file is the cover and its
        // badge shows at once.
        if (list[0].file_type == 3 && list.size > 1) {
            list[1].label = "封面"
        } else if (list[0].file_type != 3) {
            list[0].label = "封面"
            findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.toplable_tv).text = list[0].label
        }
        findViewById<ViewPager>(R.id.homedetail_vp).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Maps the virtual page back to a file: with 3 files, page 301 gives index 1 and the
            // counter text 2/3; the label badge follows that file's label.
            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.topimg_tv).text =
                    (position % (list.size) + 1).toString() + "/" + list.size
                if (!TextUtils.isEmpty(list[position % list.size].label)) {
                    findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.toplable_tv).text =
                        list[position % list.size].label
                } else {
                    findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Tells a tap from a swipe: any horizontal movement after ACTION_DOWN marks a swipe, and
        // only a tap opens the full-screen viewer.
        findViewById<ViewPager>(R.id.homedetail_vp).setOnTouchListener(object : View.OnTouchListener {
            var flage = 0
            var pointF = PointF()
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        flage = 0
                        pointF.set(event.x, event.y)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (isRelMove(pointF, event)) {
                            flage = 1
                        }
                    }

                    // The viewer gets the whole list and the index of the current file, so it can
                    // open on the same item.
                    MotionEvent.ACTION_UP -> {
                        if (flage == 0) {
                            val index =
                                findViewById<ViewPager>(R.id.homedetail_vp).currentItem % list.size
                            var intent =
                                Intent(this@HomeManageJJActivity, LookPVActivity::class.java)
                            intent.putExtra("images", list as Serializable)
                            intent.putExtra("position", index)
                            startActivity(intent)
                            // Zero animations make the viewer open without a transition.
                            overridePendingTransition(0, 0)
                        }
                    }
                }
                // Returning false leaves the events to the ViewPager, so swiping still works.
                return false
            }

        })
        findViewById<AlignTextView>(R.id.manhome_name).text = result.house_info_all
        titlename = result.house_info_all

//        房源标签名称
        if (!TextUtils.isEmpty(result?.label)) {
            val stringlabel = result.label?.replace(" ", "")
            val arraylable = stringlabel?.split(",".toRegex())
            if (arraylable != null) {
                if (arraylable.size == 1) {
                    findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                    findViewById<SleTextButton>(R.id.home_lablerone).text = arraylable[0]
                } else if (arraylable.size == 2) {
                    findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                    findViewById<SleTextButton>(R.id.home_lablerone).text = arraylable[0]
                    findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                    findViewById<SleTextButton>(R.id.home_lablertwo).text = arraylable[1]
                } else {
                    findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                    findViewById<SleTextButton>(R.id.home_lablerone).text = arraylable[0]
                    findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                    findViewById<SleTextButton>(R.id.home_lablertwo).text = arraylable[1]
                    findViewById<SleTextButton>(R.id.home_lablerthree).visibility = View.VISIBLE
                    findViewById<SleTextButton>(R.id.home_lablerthree).text = arraylable[2]
                }
            }
        }
        if (hometype == 2) findViewById<SleTextButton>(R.id.man_close).visibility = View.VISIBLE
//        id
        findViewById<TextView>(R.id.home_idtv).text = "房源编号:" + result?.id
        findViewById<TextView>(R.id.man_homeprice).text = result.price.toString()
        // Empty or null notes show a fallback text instead of a blank field.
        if (!TextUtils.isEmpty(result.roomnotes) && result.roomnotes != null)
            findViewById<TextView>(R.id.home_jjmess).text = result.roomnotes
        else findViewById<TextView>(R.id.home_jjmess).text = "无"
//        集中独立赋不同的值
        if (isone) {
            userphone = result.joint?.maintainer_phone.toString()
//            标题
            if (TextUtils.isEmpty(result.title)) findViewById<AlignTextView>(R.id.manhome_title).text =
                "合租 | 无标题"
            else findViewById<AlignTextView>(R.id.manhome_title).text =
                "合租 | " + result.title
            findViewById<TextView>(R.id.man_homefoot).text =
                result.joint?.in_floor.toString() + "/" + result.joint?.max_floor
            if (result?.joint?.elevator == 0) findViewById<TextView>(R.id.lease_hometype).text = "无"
            else findViewById<TextView>(R.id.lease_hometype).text = "有"
            findViewById<TextView>(R.id.jj_puname).text = result?.joint?.branch?.name
            findViewById<TextView>(R.id.jj_homename).text = result?.joint?.maintainer
            // Fees are fractions turned into whole percents: lfee 0.3 shows 30%; toInt drops any
            // fraction of a percent.
            findViewById<TextView>(R.id.jj_split).text =
                "房东: ${result?.joint?.lfee?.times(100)?.toInt()}%    租客: ${result?.joint?.ufee?.times(100)?.toInt()}%"
        } else {
            userphone = result.maintainer_phone
            //            标题
            if (TextUtils.isEmpty(result.title)) findViewById<AlignTextView>(R.id.manhome_title).text =
                "整租 | 无标题"
            else findViewById<AlignTextView>(R.id.manhome_title).text = "整租 | ${result.title}"
            findViewById<TextView>(R.id.man_homefoot).text =
                (result.in_floor.toString() + "/" + result.max_floor)
            if (result.elevator == 0) findViewById<TextView>(R.id.lease_hometype).text = "无"
            else findViewById<TextView>(R.id.lease_hometype).text = "有"
            findViewById<TextView>(R.id.jj_puname).text = result.branch?.name
            findViewById<TextView>(R.id.jj_homename).text = result.maintainer
            findViewById<TextView>(R.id.jj_split).text =
                "房东: ${(result.lfee * 100).toDouble().toInt()}%    租客: ${(result.ufee * 100).toDouble().toInt()}%"
        }

        findViewById<TextView>(R.id.lease_homesize).text = result.built_up.toString() + "㎡"
        if (result.direction == null) findViewById<TextView>(R.id.lease_homereflex).text = "无"
        else findViewById<TextView>(R.id.lease_homereflex).text =
            Utils.getdirection(result.direction!!)
        // Deposit and payment-cycle counts are turned into text by Utils.sectionTrans and joined
        // as a deposit/pay pair.
        findViewById<TextView>(R.id.jj_paytype).text =
            ("押" + Utils.sectionTrans(result.mortgage) + "付" + Utils.sectionTrans(result.payfor_once))
        findViewById<TextView>(R.id.jj_dingmoney).text = result.deposit.toString() + "元"

        // Visitors from home and users who own neither the listing nor its joint see no tabs or
        // bottom bar, and the app bar's first child is made non-scrolling.
        if (fromhome || (!result.isSelf && result.joint?.isSelf != true)) {
            val appBarLayout = findViewById<AppBarLayout>(R.id.jj_bar)
            val childAt = appBarLayout.getChildAt(0)
            val params = childAt.layoutParams
            val params1 = params as AppBarLayout.LayoutParams
            params1.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            childAt.layoutParams = params1
        } else {
            findViewById<View>(R.id.jjview).visibility = View.VISIBLE
//                    只有我的和其他屋子权限
            findViewById<SegmentControlView>(R.id.land_segments).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.jj_botton).visibility = View.VISIBLE
            // Fragment order must match toptextarr: owner info first, then records.
            fragmentlist.add(JJFdMessFragment(result, isone))
            fragmentlist.add(ContractFragment("居间记录", houseid, false, ""))
            findViewById<NoScrollViewPager>(R.id.land_vp).adapter =
                MyAdapter(supportFragmentManager)
            findViewById<SegmentControlView>(R.id.land_segments).setTexts(toptextarr.toTypedArray())
            // The segment control is tied to the pager, and its change listener also switches
            // pages without animation.
            findViewById<SegmentControlView>(R.id.land_segments).setViewPager(findViewById<NoScrollViewPager>(R.id.land_vp))
            findViewById<SegmentControlView>(R.id.land_segments).selectedIndex
            findViewById<SegmentControlView>(R.id.land_segments).setGradient(true)
            findViewById<SegmentControlView>(R.id.land_segments)
                .setOnSegmentChangedListener(object : SegmentControlView.OnSegmentChangedListener {
                    override fun onSegmentChanged(param: Int) {
                        findViewById<NoScrollViewPager>(R.id.land_vp).setCurrentItem(param, false)
                    }
                })
        }
    }

    /**
     * Serves the fixed fragmentlist; destroyItem does nothing, so pages stay attached when the
     * user switches tabs.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(param: Int): Fragment = fragmentlist[param]
        override fun getCount(): Int = fragmentlist.size
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }

    /**
     * Compares the clicked view with views looked up again; other views fall through with no
     * action.
     */
    override fun onClick(v: View?) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            findViewById<TextView>(R.id.tv_righttitle) -> {
                showDiaLog(titlename, toplist)
            }
            else -> {

            }
        }
    }

    /**
     * Shows the menu built in showdata and handles the chosen entry by its exact text; a null
     * choice does nothing.
     */
    fun showDiaLog(title: String, liststring: List<String>) {
        val manageDialogFragment = LeaseMoreDialogFragment(title, liststring, true)
        manageDialogFragment.show(supportFragmentManager, "moreFragment")
        manageDialogFragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord {
            override fun passstr(param: String?) {
                if (param == null) return
                when (param) {
                    "发起签约" -> {
                        // A locked listing (hometype 2) cannot be signed, so no dialog opens.
                        if (hometype == 2) {
                            showToast("房源锁定中,暂无法签约")
                        } else {
                            val ft = supportFragmentManager.beginTransaction()
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                            // With several possible shops the user first picks one; only after the
                            // pick does the sign dialog open on a new transaction.
                            if (isshowpu) {
                                val branchFragment =
                                    ManageDialogFragment(branlist, "签约店铺", "请选择店铺")

                                branchFragment.Setshow(object :
                                        ManageDialogFragment.Getshowsuccess {
                                        override fun shows(id: String, namenum: String?) {
                                            // The picked shop id replaces any earlier one and is
                                            // kept for later signing steps.
                                            branchid = id;
                                            val ft1 =
                                                supportFragmentManager.beginTransaction()
                                            ft1.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                                            val signDialogFragment =
                                                SignDialogFragment("签约", true, 0, true, true)
                                            signDialogFragment.setshow(object :
                                                    SignDialogFragment.showsuccess {
                                                    override fun shows(param: Int) {
                                                        checkland(param)
                                                    }
                                                })
                                            signDialogFragment.show(ft1, "jj")
                                        }
                                    })

                                branchFragment.show(ft, "pu")
                            } else {
                                // With a fixed branch the sign dialog opens at once; its callback
                                // passes the chosen signing type to checkland.
                                val signDialogFragment =
                                    SignDialogFragment("签约", true, 0, true, true)
                                signDialogFragment.setshow(object : SignDialogFragment.showsuccess {
                                    override fun shows(param: Int) {
                                        checkland(param)
                                    }
                                })
                                signDialogFragment.show(ft, "jj")
                            }
                        }
                    }
                    "联系房源维护人" -> {
                        // The call prompt opens only when Utils.getpermissphone returns true;
                        // otherwise nothing happens here.
                        if (Utils.getpermissphone(this@HomeManageJJActivity)) {
                            val prompt = PromptDialog(this@HomeManageJJActivity)
                            prompt.setPromptText("是否拨打电话", userphone)
                            prompt.setButtonText("取消", "拨打")
                            prompt.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                                override fun onConfirm() {
                                    callPhone(userphone)
                                }

                                override fun onCancel() {}
                            })
                            prompt.show()
                        }
                    }
                    "房间编辑" -> {
                        // Room editing needs both the listing id and its joint id; a RESULT_OK
                        // from the editor closes this screen through relauchhome.
                        val intent = Intent(this@HomeManageJJActivity, JJItemHomeActivity::class.java)
                        intent.putExtra("homeid", alldata?.id.toString())
                        intent.putExtra("homemasth", alldata?.joint?.id.toString())
                        relauchhome.launch(intent)
                    }
                    "房源编辑" -> {
                        val intent = Intent(this@HomeManageJJActivity, JJHomeEditActivity::class.java)
                        intent.putExtra("homeid", alldata?.id.toString())
                        relauchhome.launch(intent)
                    }
                    "删除房源" -> {
                        // Deletion asks for confirmation first; cancel does nothing.
                        val prompt = PromptDialog(this@HomeManageJJActivity)
                        prompt.setPromptText("提示", "确定要删除该房源吗?")
                        prompt.setButtonText("取消", "确定")
                        prompt.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                            override fun onConfirm() {
                                detailhome()
                            }

                            override fun onCancel() {

                            }
                        })
                        prompt.show()
                    }
                }
            }
        })
    }

    /**
     * Deletes by bighomeid, not houseid, using the request that matches isone. On success the
     * caller gets RESULT_OK and the screen closes; on failure only the error toast shows and the
     * screen stays.
     */
    fun detailhome() {
        if (isone) {
            RequestUtils.detailjjhomes(this@HomeManageJJActivity,
                object : MyObserver<Any>(this@HomeManageJJActivity) {
                    override fun onSuccess(result: Any?) {
                        showToast("删除成功")
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }

                }, bighomeid)
        } else {
            RequestUtils.detailjjhome(this@HomeManageJJActivity,
                object : MyObserver<Any>(this@HomeManageJJActivity) {
                    override fun onSuccess(result: Any?) {
                        showToast("删除成功")
                        val intent = Intent()
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {
                        showToast(errorMsg)
                    }

                }, bighomeid)
        }
    }

    /**
     * Starts a direct call with ACTION_CALL rather than opening the dialer; it is reached only
     * through the confirmed prompt in showDiaLog.
     */
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    /**
     * Checks the listing's landlord by houseid, then opens one of two signing screens with the
     * signing type and the listing summary. An empty id in the result leads to the screen that
     * collects landlord details; otherwise the known id goes to the client signing screen.
     */
    fun checkland(position: Int) {
        RequestUtils.jjcheckland(this@HomeManageJJActivity, object : MyObserver<LandMessBean>(this@HomeManageJJActivity) {
            override fun onSuccess(result: LandMessBean?) {
                // The summary is copied from alldata on each call; the cover is the first file of
                // the response's own list, not the carousel's default image.
                housemess.setTitle(alldata?.house_info_all)
                housemess.setCover(alldata?.files_list?.get(0)?.file_url)
                housemess.setLable(alldata?.label)
                housemess.setSize(alldata?.built_up.toString() + "m²")
                housemess.setPrice(alldata?.price.toString())
                housemess.setHouseid(alldata?.id.toString())
                // An empty result id means no landlord record is known yet, so the full landlord
                // data is passed on as messdata.
                if (TextUtils.isEmpty(result?.id)) {
                    val masterintent =
                        Intent(this@HomeManageJJActivity, AddJJMessActivity::class.java)
                    masterintent?.putExtra("issign", true)
                    masterintent?.putExtra("signtype", position)
                    masterintent?.putExtra("messdata", result as Serializable)
                    masterintent?.putExtra("housemess", housemess as Serializable)
                    masterintent?.putExtra("odername", "")
                    masterintent?.putExtra("odersex", "")
                    masterintent?.putExtra("oderphone", "")
                    relauchhome.launch(masterintent)
                } else {
                    // Only the id is set on userbean; the three empty order fields are passed to
                    // both screens.
                    userbean?.setId(result?.id)
                    val intent = Intent(
                        this@HomeManageJJActivity,
                        AddJJClientMessActivity::class.java
                    )
                    intent?.putExtra("signtype", position)
                    intent?.putExtra("usermess", userbean as Serializable)
                    intent?.putExtra("housemess", housemess as Serializable)
                    intent?.putExtra("odername", "")
                    intent?.putExtra("odersex", "")
                    intent?.putExtra("oderphone", "")
                    relauchhome.launch(intent)
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
            }
        }, houseid)
    }

    /**
     * Counts any non-zero horizontal movement as a real move; vertical movement is ignored, so a
     * purely vertical drag still counts as a tap.
     */
    private fun isRelMove(downPointF: PointF, moveEvent: MotionEvent): Boolean {
        var isRelMove = false
        if (moveEvent.action == MotionEvent.ACTION_MOVE) {
            //得到在X轴坐标上面移动的距离
            val deltaX = moveEvent.x - downPointF.x
            if (Math.abs(deltaX) > 0) {
                isRelMove = true
            }
        }
        return isRelMove
    }

    /**
     * Endless carousel adapter: every virtual position maps to a real file by modulo, and page
     * views are built and thrown away as the pager needs.
     */
    inner class VpAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return Int.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Builds one page view; video files (type 3) show a play badge and load a snapshot frame
         * by adding a processing query to the file URL, other files load the URL as it is.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                LayoutInflater.from(this@HomeManageJJActivity)
                    .inflate(R.layout.home_topvp_layout, container, false)
            val topvpimg = view.findViewById<ImageView>(R.id.topvp_img)
            val videoimg = view.findViewById<ImageView>(R.id.video_img)
            val index = position % list.size

            if (list[index].file_type == 3) {
                videoimg.visibility = View.VISIBLE
                Glide.with(this@HomeManageJJActivity).load(list[index].file_url+"?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
                    .placeholder(R.drawable.image_loader)
                    .into(topvpimg)

            } else {
                videoimg.visibility = View.GONE
                Glide.with(this@HomeManageJJActivity).load(list[index].file_url)
                    .placeholder(R.drawable.image_loader)
                    .into(topvpimg)
            }
            container.addView(view)
            return view
        }

        /**
         * Removes exactly the view returned by instantiateItem, which isViewFromObject matches by
         * identity.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
