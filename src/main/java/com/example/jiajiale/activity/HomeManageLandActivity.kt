/*
 * Shows one house's details to its landlord, with a landlord-only mode when the `islight` extra is
 * true. `initData` reads the house id and `islight`, then `getdata` asks `RequestUtils` for a
 * `HomeDetailBean` and, on success, fills the text views. It also builds an endless image/video
 * carousel and four tab fragments driven by a `SegmentControlView`. The "more" dialog launches
 * `MainSweepActivity` through one of two result launchers; a `RESULT_OK` result fires whichever
 * `SentOneFrag`/`SentTwoFrag` callback was registered. Sharing sends a WeChat mini-program message
 * whose thumbnail Glide loads first. `alldate` holds the fetched detail, and the click handlers
 * read it, so they see a default bean until the request succeeds.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FullHomeBean.FilesListBean
import com.example.jiajiale.bean.HomeDetailBean
import com.example.jiajiale.dialog.ManageMoreDialogFragment
import com.example.jiajiale.fragment.AllClientFragment
import com.example.jiajiale.fragment.AlreadyFragment
import com.example.jiajiale.fragment.AwaitFragment
import com.example.jiajiale.fragment.FollowFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Const
import com.example.jiajiale.utils.ImgUtil
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.NoScrollViewPager
import com.example.jiajiale.view.SegmentControlView
import com.freddy.silhouette.widget.button.SleTextButton
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject

import java.io.Serializable

class HomeManageLandActivity : BaseActivity(), View.OnClickListener {
    /**
     * Id of the house to show; it is -1 when the launching intent carries no "homeid" extra, and
     * it is passed both to the request and to every tab fragment.
     */
    var homeid: Long = 0
    /**
     * Set from the "islight" extra. It reveals the "more" button and the price row and is passed
     * on to the first two tab fragments.
     */
    var islight = false
    /**
     * Callback fired when the `relauch` launcher returns `RESULT_OK`; it stays null until
     * `setLinstenr_dynamic` is called.
     */
    var sendone: SentOneFrag? = null
    var sendtwo: SentTwoFrag? = null
    /**
     * Media items for the top carousel: either the server's `files_list` or, when that is null or
     * empty, a single default image entry.
     */
    var list: MutableList<FilesListBean> = java.util.ArrayList()
    /**
     * Segment titles. Their order must match the order in which `getdata` adds fragments to
     * `fragmentlist`, because segment index i selects page i.
     */
    var toptextarr = mutableListOf("房源租约", "房源账单", "维修记录", "保洁记录")
    var fragmentlist: MutableList<Fragment> = ArrayList()
    /**
     * Latest house detail; `onClick`, `getshare` and `disIntent` all read it, so before the
     * request succeeds they see an empty `HomeDetailBean`.
     */
    var alldate = HomeDetailBean()

    override fun initLayout(): Int {
        return R.layout.activity_home_manage_land

    }

    override fun initView() {
        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<View>(R.id.landmanage_more).setOnClickListener(this)
        findViewById<View>(R.id.land_shareimg).setOnClickListener(this)


    }

    override fun initData() {
        // Both extras must be read before `getdata`, since the request uses `homeid` and the
        // success handler checks `islight`.
        homeid = intent.getLongExtra("homeid", -1)
        islight = intent.getBooleanExtra("islight", false)
        if (islight) {
            findViewById<View>(R.id.landmanage_more).visibility = View.VISIBLE
        }
        getdata()

    }

    /**
     * Registers the listener run after the service flow (`disIntent(true)`) finishes with
     * `RESULT_OK`; a later call replaces the earlier listener.
     */
    fun setLinstenr_dynamic(sendone: SentOneFrag) {
        this.sendone = sendone
    }

    /**
     * Registers the listener run after the non-service flow (`disIntent(false)`) finishes with
     * `RESULT_OK`.
     */
    fun setLinstenr_dynamictwo(sendtwo: SentTwoFrag) {
        this.sendtwo = sendtwo
    }

    interface SentOneFrag {
        fun listener(position: String)
    }

    interface SentTwoFrag {
        fun listener(position: String)
    }


    /**
     * Fetches the house detail for `homeid`. On success it fills every section of the screen and
     * creates the tab fragments; on failure it shows the error and closes the activity.
     */
    fun getdata() {
        RequestUtils.getlandhousedetail( this@HomeManageLandActivity, object : MyObserver<HomeDetailBean>(this) {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(result: HomeDetailBean) {
                alldate = result
                findViewById<TextView>(R.id.mansmil_title).text = result.house_info_all
                // With no files from the server, one default image is added so that the modulo
                // arithmetic in the carousel never divides by zero.
                if (result.files_list != null && result.files_list.size > 0) {
                    list = result.files_list
                } else {
                    list!!.add(FilesListBean("http://file.housing.example/public/brace/images/house_default.png"))
                }
                findViewById<ViewPager>(R.id.homedetail_vp).adapter = VpAdapter()
                // Keeps two pages on each side alive so that neighbouring images are already
                // loaded while swiping.
                findViewById<ViewPager>(R.id.homedetail_vp).offscreenPageLimit = 2
                //前后加100实现无限循环
                findViewById<ViewPager>(R.id.homedetail_vp).currentItem = list!!.size * 100
                findViewById<RelativeLayout>(R.id.topimg_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.topimg_tv).text = "1/" + list!!.size
                // Items with file_type 3 are videos. When the first item is a video, the "cover"
                // label goes on the second item and stays hidden until that page is selected.
                // Otherwise the first item is labelled and its label is shown at once. A lone
                // video gets no label.
                if (list!![0].file_type == 3 && list!!.size > 1) {
                    list!![1].label = "封面"
                } else if (list!![0].file_type != 3) {
                    list!![0].label = "封面"
                    findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.toplable_tv).text = list!![0].label

                }
                findViewById<ViewPager>(R.id.homedetail_vp).addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Maps the virtual page back to a real item. For example, with 3 items,
                        // position 301 gives 301 % 3 + 1 = 2, shown as "2/3".
                        findViewById<TextView>(R.id.topimg_tv).text = (position % (list!!.size) + 1).toString() + "/" + list!!.size
                        if (!TextUtils.isEmpty(list!![position % list!!.size].label)) {
                            findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.toplable_tv).text = list!![position % list!!.size].label
                        } else {
                            findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.GONE
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
                val pointF = PointF()
                // Tells a tap apart from a swipe: `flage` resets on down and becomes 1 once
                // horizontal movement is seen. Returning false lets the ViewPager still receive
                // and handle the events.
                findViewById<ViewPager>(R.id.homedetail_vp).setOnTouchListener(object : View.OnTouchListener {
                        var flage = 0
                        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                            when (p1?.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    flage = 0
                                    pointF[p1!!.x] = p1.y
                                }
                                MotionEvent.ACTION_MOVE -> if (isRelMove(pointF, p1!!)) {
                                    flage = 1
                                }
                                // A release with no recorded horizontal move opens
                                // `LookPVActivity` with the full list and the real index. Passing
                                // 0 to `overridePendingTransition` turns off the transition
                                // animation.
                                MotionEvent.ACTION_UP -> if (flage == 0) {
                                    val position = findViewById<ViewPager>(R.id.homedetail_vp).currentItem % list!!.size
                                    val intent = Intent(this@HomeManageLandActivity, LookPVActivity::class.java)
                                    intent.putExtra("images", list as Serializable)
                                    intent.putExtra("position", position)
                                    startActivity(intent)
                                    overridePendingTransition(0, 0)
                                }
                            }
                            return false
                        }
                    })
                findViewById<AlignTextView>(R.id.manhome_name).text = result.house_info_all
                // The countdown is shown only when 1 to 30 days remain; the view is left untouched
                // otherwise.
                if (result.expiry_days > 0 && result.expiry_days <= 30) {
                    findViewById<TextView>(R.id.man_overday).text = result.expiry_days.toString() + "天到期"
                }
                // A source of 0 means a shared rental; any other value is shown as a whole-unit
                // rental.
                var htype = if (result.source == 0) "合租" else "整租"
                if (TextUtils.isEmpty(result.title)) findViewById<AlignTextView>(R.id.manhome_title).text = htype + " | " + "无标题" else findViewById<AlignTextView>(
                    R.id.manhome_title
                ).text = htype + " | " + result.title
                if (!TextUtils.isEmpty(result.label)) {
                    // Spaces are stripped and the text is split on commas. At most three labels
                    // are shown, so "a, b,c,d" shows a, b and c and ignores d.
                    val runs: List<String> = result.label.replace(" ", "").split(",".toRegex())
                    if (runs.size == 1) {
                        findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerone).text = runs[0]
                    } else if (runs.size == 2) {
                        findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerone).text = runs[0]
                        findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablertwo).text = runs[1]
                    } else {
                        findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerone).text = runs[0]
                        findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablertwo).text = runs[1]
                        findViewById<SleTextButton>(R.id.home_lablerthree).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerthree).text = runs[2]
                    }
                }
                findViewById<TextView>(R.id.home_idtv).text = "房源编号:" + result.id

                if (islight) {
                    findViewById<LinearLayout>(R.id.land_pricelayout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.man_homeprice).text = result.price.toString() + ""
                }
                findViewById<TextView>(R.id.lease_homesize).text = result.built_up.toString() + "㎡"
                // Shown as "current floor/top floor", for example "3/18".
                findViewById<TextView>(R.id.man_homefoot).text = result.in_floor.toString() + "/" + result.max_floor
                var direcstr = Utils.getdirection(result.direction)
                findViewById<TextView>(R.id.lease_homereflex).text = direcstr
                if (result.elevator == 0) {
                    findViewById<TextView>(R.id.lease_hometype).text = "无"
                } else {
                    findViewById<TextView>(R.id.lease_hometype).text = "有"
                }
                // Deposit count and payment count, for example mortgage 1 and payfor_once 3 give
                // "押1付3".
                findViewById<TextView>(R.id.land_paytype).text = "付款方式:  押" + result.mortgage + "付" + result.payfor_once
                // Four fragments in the same order as `toptextarr`: lease list, bill list, then
                // two maintenance lists that differ in which fragment class is used.
                fragmentlist.add(AllClientFragment("房源租约", homeid, result, true, islight))
                fragmentlist.add(
                    FollowFragment(
                        "房源租约", homeid,
                        result.house_info_all,
                        result.built_up.toString() + "㎡",
                        result.bedroom.toString() + "室" + result.living_room.toString() + "厅" + result.toilet.toString() + "卫",
                        direcstr, true, islight
                    )
                )
                fragmentlist.add(AlreadyFragment("房东维保", homeid, "", true))
                fragmentlist.add(AwaitFragment("房东维保", homeid, "", true))

                // A limit of 3 with four pages keeps every tab alive; together with the no-op
                // `destroyItem` in `MyAdapter`, no fragment is torn down.
                findViewById<NoScrollViewPager>(R.id.land_vp).offscreenPageLimit = 3
                findViewById<NoScrollViewPager>(R.id.land_vp).adapter =
                    MyAdapter(supportFragmentManager)
                findViewById<SegmentControlView>(R.id.land_segments).setTexts(toptextarr.toTypedArray())
                findViewById<SegmentControlView>(R.id.land_segments).setViewPager(findViewById<View>(R.id.land_vp) as NoScrollViewPager)
                findViewById<SegmentControlView>(R.id.land_segments).getSelectedIndex()
                findViewById<SegmentControlView>(R.id.land_segments).setGradient(true)
                // Changing the segment jumps straight to the matching page with no scroll
                // animation.
                findViewById<SegmentControlView>(R.id.land_segments).setOnSegmentChangedListener(object :
                    SegmentControlView.OnSegmentChangedListener {
                    override fun onSegmentChanged(i: Int) {
                       findViewById<NoScrollViewPager>(R.id.land_vp).setCurrentItem(i, false)
                    }
                })

            }

            // The screen is useless without the detail, so the error is shown and the activity is
            // closed.
            override fun onFailure(e: Throwable, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }
        },homeid)
    }
    @SuppressLint("ClickableViewAccessibilityy")
    @Suppress("DEPRECATION")

    override fun onClick(v: View?) {
        // Clicked views are matched by comparing them with fresh `findViewById` lookups of the
        // three registered ids.
        if (v == findViewById<View>(R.id.back)) {
            finish()
        } else if (v == findViewById<View>(R.id.landmanage_more)) {
            // The dialog receives the repair and clean flags and the status from the loaded
            // detail. Result code 3 starts the non-service flow, 2 starts the service flow, and
            // any other code is ignored.
            var fragment = ManageMoreDialogFragment(
                true, "", false,
                alldate.business.function.wb_repair,
                alldate.business.function.wb_clean,
                alldate.cstatus
            )
            fragment.show(supportFragmentManager, "moreFragment")
            fragment.getPassWord { s ->
                when (s) {
                    3 -> {
                        disIntent(false)
                    }
                    2 -> {
                     disIntent(true)
                    }
                }
            }
        } else if (v == findViewById<View>(R.id.land_shareimg)) {
            // Sharing is offered only when the house has a cover URL; without one, the tap does
            // nothing.
            if (!TextUtils.isEmpty(alldate!!.cover)) {
                if (Utils.isWeixinAvilible(this)) { //判断需要分享的内容（是否安装微信）
                    getshare()
                } else {
                    showToast("手机上暂未安装微信")
                }
            }

        }
    }

    /**
     * Builds a mini-program share whose page path carries the house id. The request is sent only
     * from `onResourceReady`, so nothing is shared until the thumbnail bitmap has loaded.
     */
    private fun getshare() {
        val bean: HomeDetailBean = alldate
        val coverurl: String? = bean.getCover()
        val miniProgram = WXMiniProgramObject()
        miniProgram.webpageUrl = "http://www.qq.com" // 兼容低版本的网页链接
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE // 正式版:0，测试版:1，体验版:2
        miniProgram.userName = "YOUR_MINIPROGRAM_ID" // 小程序原始id
        miniProgram.path = "/pages/search_housemore/search_housemore?id=" + bean.id //小程序页面路径
        val msg = WXMediaMessage(miniProgram)
        msg.title = bean.house_info_all // 小程序消息title


        msg.description = "小程序消息Desc" // 小程序消息desc
        // The thumbnail target is 300 by 240 pixels with centre crop. The memory cache is skipped,
        // so each share reloads the bitmap.
        val WX_THUMB_SIZE = 300 // 小程序消息封面图片
        val WX_THUMB_WITH = 240
        Glide.with(applicationContext).asBitmap().load(coverurl).apply(
            RequestOptions().skipMemoryCache(true).placeholder(R.drawable.image_loader)
                .error(R.drawable.image_loader).fallback(R.drawable.image_loader)
                .centerCrop()
        ).into(object : CustomTarget<Bitmap?>(WX_THUMB_SIZE, WX_THUMB_WITH) {

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                // The bitmap is converted to bytes for the message thumbnail, and the request goes
                // to a chat session through the shared `Const.wx_api` instance.
                msg.thumbData = ImgUtil.bmpToByteArray(resource)
                val req = SendMessageToWX.Req()
                req.message = msg
                req.scene =
                    SendMessageToWX.Req.WXSceneSession // 目前支持会话
                Const.wx_api.sendReq(req)
            }
        })
    }
    /**
     * Opens `MainSweepActivity` for this house. `istype` is sent as "leaseservice" and also
     * chooses the launcher: true uses `relauch` (which notifies `sendone`), false uses `relauchtv`
     * (which notifies `sendtwo`).
     */
    private fun disIntent(istype: Boolean) {
        val intent =Intent(this@HomeManageLandActivity, MainSweepActivity::class.java)

        intent.putExtra("leaseid", alldate.id)
        intent.putExtra("leasetitle", alldate.house_info_all)
        intent.putExtra("island", true)
        intent.putExtra("leaseservice", istype)
        intent.putExtra("username", "")
        intent.putExtra("userphone", "")
        // The safe calls make this null when `business` or `function` is null, and a null
        // Serializable extra is still put under "wbtime".
        intent.putExtra("wbtime", alldate.business?.function?.wb_time as Serializable?)
        intent.putExtra("homesoure", alldate.source)
        if (istype) relauch.launch(intent) else relauchtv.launch(intent)
    }
    /**
     * Both launchers are created as property initializers, so registration happens while the
     * activity is being constructed, before it starts, as `registerForActivityResult` requires.
     */
    val relauch: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { rult ->
                val result = rult.resultCode
                if (result == RESULT_OK) sendone?.listener("")
            })

    val relauchtv: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback { rult ->
                val result = rult.resultCode
                if (result == RESULT_OK) sendtwo?.listener("")
            })

    /**
     * Serves the fixed fragments from `fragmentlist` by index; the page count equals the list
     * size, which is four after a successful load.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentlist[position]
        }

        override fun getCount(): Int {
            return fragmentlist.size
        }
      // Left empty so that pages are never destroyed, keeping each fragment's view and state while
      // switching tabs.
      override  fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // 保留页面，不销毁
        }
    }


    /**
     * Endless carousel: it reports `Int.MAX_VALUE` pages and maps each position to `list[position
     * % size]`, building a fresh view for every page.
     */
    inner class VpAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return Int.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val layout = LayoutInflater.from(this@HomeManageLandActivity)
                .inflate(R.layout.home_topvp_layout, container, false)
            val pic = layout.findViewById<ImageView>(R.id.topvp_img)
            val video = layout.findViewById<ImageView>(R.id.video_img)
            val pposition = position % list!!.size
            if (list!![pposition].file_type == 3) {
                video.visibility = View.VISIBLE
                // Videos show the play overlay, and their image loads from the file URL with a
                // processing query appended; other files load the URL as is.
                Glide.with(this@HomeManageLandActivity).load(list!![pposition].file_url + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto").placeholder(R.drawable.image_loader).into(pic)

            } else {
                video.visibility = View.GONE
                Glide.with(this@HomeManageLandActivity).load(list!![pposition].file_url).placeholder(R.drawable.image_loader).into(pic)
            }
            container.addView(layout)
            return layout
        }

        /**
         * Removes the page view added in `instantiateItem`, so views for pages that scroll out of
         * range do not pile up in the container.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
    /**
     * Reports movement only for `ACTION_MOVE` events whose x differs at all from the down point;
     * vertical movement alone does not count.
     */
    internal fun isRelMove(downPointF: PointF, moveEvent: MotionEvent):Boolean { //判断手指是否横向移动
        return if (moveEvent.action == MotionEvent.ACTION_MOVE) {
            Math.abs(moveEvent.x - downPointF.x) > 0
        } else false
    }

}
