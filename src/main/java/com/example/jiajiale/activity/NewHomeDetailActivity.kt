/*
 * Shows the full details of one new-home listing, fetched by the id passed in the launching
 * intent, and lets the user navigate, recommend it or browse its photos. initData reads the id and
 * calls getdata, whose success callback stores the bean in alldata, fills every text view and
 * list, and builds an endlessly looping image pager from allImgData. The scroll listener set up in
 * initView fades the top bar in over nuall, the pager height measured in onWindowFocusChanged. A
 * tap on the pager opens the photo viewer, but only when isimgnull shows that real images arrived.
 * A failed request shows the error and closes the screen.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.HomeTypeDtailAdapter
import com.example.jiajiale.adapter.PresellAdapter
import com.example.jiajiale.base.BasesActivity
import com.example.jiajiale.bean.NewHomeDetailBean
import com.example.jiajiale.bean.NewHomeImgBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.ListCache
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.MyScrollView

import kotlinx.android.synthetic.main.activity_new_home_detail.*

import java.io.Serializable

/**
 * One onClick handles all three clickable views; initView registers this activity as their
 * listener.
 */
class NewHomeDetailActivity : BasesActivity(), View.OnClickListener {
    override fun initView() {
        navigation.setOnClickListener(this)
        backimg_layout.setOnClickListener(this)
        detele_recommend.setOnClickListener(this)
        // Fades the top bar from transparent to opaque white as the page scrolls over the top
        // image; for example, with nuall = 600 and y = 300, f = 0.5 and alpha = 127.
        homedetail_scroll.setScrollViewListener(object : MyScrollView.ScrollViewListener {
            override fun onScrollChanged(scrollView: MyScrollView, x: Int, y: Int, oldx: Int, oldy: Int) {
                // At or above the top the bar has alpha 0, so its colour channels are invisible.
                if (y <= 0) {
                    myline.setBackgroundColor(Color.argb((0x00), 0x02, 0XFF, 0x25))
                } else if (y > 0 && y <= nuall) {
                    val f = (y.toFloat() / nuall)
                    val data = (f * 255).toInt()
                    myline.setBackgroundColor(Color.argb(data, 255, 255, 255))

                    // Switches the back icon and shows the title in the last 200 px of the image;
                    // with nuall = 600 that starts at y = 400. Past nuall the icon keeps whatever
                    // was set last.
                    if (y >= nuall - 200) {
                        backimg.setImageResource(R.drawable.back_lefts)
                        tv_title.visibility = View.VISIBLE
                    } else {
                        backimg.setImageResource(R.drawable.back_left)
                        tv_title.visibility = View.GONE
                    }
                } else {
                    myline.setBackgroundColor(Color.argb((255), 255, 255, 255))
                }
            }
        })

    }

    /**
     * Falls back to -1 when the extra is missing, and that value is still sent to the request.
     */
    var homeid: Int = 0
    /**
     * Stays null until the detail request succeeds; the click handlers depend on it.
     */
    var alldata: NewHomeDetailBean? = null

    override fun initData() {
        homeid = intent.getIntExtra("homeid", -1)
        getdata()
    }

    override fun onClick(p0: View?) {
        when (p0) {
            navigation -> {
                alldata?.apply {
                    // Expects position as two comma-separated numbers and passes them to the map
                    // in swapped order, second part first; any other shape shows a toast instead.
                    val split = position?.split(",")
                    if (split != null && split.size == 2) {
                        ListCache.goGaodeMap(this@NewHomeDetailActivity, split[1].toDouble(), split[0].toDouble(), alldata?.name)
                    } else {
                        showToast("暂无位置信息,无法导航")
                    }
                }
            }
            backimg_layout -> {
                finish()
            }
            detele_recommend -> {
                // Ignores the tap until the detail has loaded, since the bean is what gets passed
                // on.
                if (alldata == null) {
                    return
                }
                // Opens the recommend screen only when Utils.getLogin returns true, handing over
                // the whole bean.
                if (Utils.getLogin(this))
                    startActivity(Intent(this, RecomNewHomeActivity::class.java).putExtra("alldata", alldata as Serializable))
            }
        }
    }

    /**
     * Stays 0 until the window first gains focus, which the scroll listener treats as "already
     * past the image".
     */
    var nuall: Int = 0  //顶部图片的高度
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Measured height is only reliable after layout, so it is read here; it is re-read each
        // time focus returns.
        if (hasFocus) {
            var homedetail_vp = findViewById<ViewPager>(R.id.homedetail_vp)
            nuall = homedetail_vp.measuredHeight
        }

    }

    /**
     *    顶部轮播图片数据
     */
    var allImgData = mutableListOf<NewHomeImgBean>()


    /**
     * Requests the detail for homeid; everything visible on the screen is filled inside the
     * success callback.
     */
    fun getdata() {
        RequestUtils.newhomedetail(this, object : MyObserver<NewHomeDetailBean>(this@NewHomeDetailActivity) {
            override fun onSuccess(result: NewHomeDetailBean?) {
                alldata = result
                tv_title.text = result?.name
                val atlas = result?.atlas
                // isimgnull becomes true only when the gallery groups are non-empty, which is what
                // allows a tap to open the photo viewer.
                if (atlas != null && atlas.size > 0) {
                    isimgnull = true
                    // Flattens the groups in order; for example, group A with 2 images and group B
                    // with 1 gives [A, A, B], size 3.
                    for (i in 0 until atlas.size) {
                        for (j in 0 until atlas[i].list.size) {
                            allImgData.add(NewHomeImgBean(atlas[i].name, atlas[i].list[j].file_url))
                        }
                    }
                }
                // Adds one default image when nothing arrived, so the modulo in the pager never
                // divides by zero; isimgnull stays false, so taps do nothing.
                if (allImgData.size == 0) {
                    allImgData.add(NewHomeImgBean("", "http://file.example/public/brace/images/house_default.png"))
                }
                val vpadapter = VpAdapter()
                findViewById<ViewPager>(R.id.homedetail_vp).adapter = vpadapter
                findViewById<ViewPager>(R.id.homedetail_vp).offscreenPageLimit = 2
                // Starts far from zero so the user can swipe backwards at once; with size 3, item
                // 300 maps to 300 % 3 = 0, the first image.
                findViewById<ViewPager>(R.id.homedetail_vp).currentItem = allImgData.size * 100
                //设置数量
                findViewById<RelativeLayout>(R.id.topimg_layout).visibility = View.VISIBLE
                // Initial counter and group label for the first image.
                findViewById<TextView>(R.id.topimg_tv).text = "1/${allImgData.size}"
                findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.toplable_tv).text = allImgData[0].name
                findViewById<ViewPager>(R.id.homedetail_vp).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {

                        // Maps the virtual page back to a real one; with position 301 and size 3
                        // the counter reads "2/3".
                        findViewById<TextView>(R.id.topimg_tv).text = "${position % allImgData.size + 1}/${allImgData.size}"
                        findViewById<TextView>(R.id.toplable_tv).text = allImgData[position % allImgData.size].name
                    }

                })

                //点击事件  跳转到大图 判断move和up两个事件 点击事件就是down--》up
                val downPointF = PointF()
                // Returns false so the ViewPager still receives every event and keeps swiping;
                // this listener only watches for taps.
                findViewById<ViewPager>(R.id.homedetail_vp).setOnTouchListener(object : View.OnTouchListener {
                    // 0 means no horizontal movement since the last ACTION_DOWN, 1 means the
                    // finger moved.
                    var flage: Int = 0

                    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                        when (p1?.action) {
                            MotionEvent.ACTION_DOWN -> {
                                flage = 0
                                downPointF.set(p1!!.x, p1.y)
                            }
                            MotionEvent.ACTION_MOVE -> {
                                p1?.apply {
                                    // Any horizontal change at all counts as a move, so only a
                                    // perfectly still tap opens the viewer.
                                    if (isRelMove(downPointF, this)) {
                                        flage = 1
                                    }
                                }
                            }
                            MotionEvent.ACTION_UP -> {
                                // On a tap, sends the raw groups, the flat list and the real index
                                // of the current page to the photo viewer.
                                if (flage == 0 && isimgnull) {
                                    var currentpo = findViewById<ViewPager>(R.id.homedetail_vp).currentItem
                                    currentpo %= allImgData.size
                                    startActivity(Intent(this@NewHomeDetailActivity, CheckPhotoActivity::class.java).putExtra("alldata", result?.atlas as Serializable).putExtra("imglist", allImgData as Serializable).putExtra("cutsize", currentpo))
                                    // Zero animation ids turn off the transition animation.
                                    overridePendingTransition(0, 0)
                                }
                            }
                        }
                        return false
                    }
                })
                //赋值
                findViewById<TextView>(R.id.home_title).text = result?.name
                //标签
                val datalit = result?.label?.split(",")

                // Shows at most the first three labels; a non-null label always splits into at
                // least one part, so an empty string shows one empty label.
                if (datalit != null && datalit.size > 0) {
                    if (datalit.size == 1) {
                        findViewById<TextView>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.home_lablerone).text = datalit[0]
                    } else if (datalit.size == 2) {
                        findViewById<TextView>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.home_lablerone).text = datalit[0]
                        findViewById<TextView>(R.id.home_lablertwo).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.home_lablertwo).text = datalit[1]

                    } else if (datalit.size >= 3) {
                        findViewById<TextView>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.home_lablerone).text = datalit[0]
                        findViewById<TextView>(R.id.home_lablertwo).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.home_lablertwo).text = datalit[1]
                        findViewById<TextView>(R.id.home_lablerthree).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.home_lablerthree).text = datalit[2]
                    }
                }

                // toInt truncates the decimals; a null price prints as "null" inside the template.
                findViewById<TextView>(R.id.home_price).text = "约${result?.price?.toInt()}元/㎡"
                findViewById<TextView>(R.id.home_allprice).text = "${result?.min_total_price?.toInt()}-${result?.max_total_price?.toInt()}万元/套"
                findViewById<TextView>(R.id.home_size).text = "${result?.min_built_up?.toInt()}-${result?.max_built_up?.toInt()}㎡"
                // Bedrooms is shown as-is, so null prints as "null".
                findViewById<TextView>(R.id.home_sizecode).text = "${result?.bedrooms}"
                // Each basic field falls back to "暂无" when the server sends null.
                findViewById<TextView>(R.id.baseone_tv).text = if (result?.usage == null) {
                    "用途: 暂无"
                } else {
                    "用途: ${result?.usage}"
                }
                findViewById<TextView>(R.id.basetwo_tv).text = if (result?.property == null) {
                    "产权: 暂无"
                } else {
                    "产权: ${result?.property}"
                }
                findViewById<TextView>(R.id.basethree_tv).text = if (result?.build_type == null) {
                    "建筑类型: 暂无"
                } else {
                    "建筑类型: ${result?.build_type}"
                }
                findViewById<TextView>(R.id.basefour_tv).text = if (result?.adorn_standard == null) {
                    "装修标准: 暂无"
                } else {
                    "装修标准: ${result?.adorn_standard}"
                }
                findViewById<TextView>(R.id.basefive_tv).text = if (result?.open_time == null) {
                    "开盘时间: 暂无"
                } else {
                    "开盘时间: ${result?.open_time}"
                }
                findViewById<TextView>(R.id.basesix_tv).text = if (result?.region_name == null) {
                    "所在区域: 暂无"
                } else {
                    "所在区域: ${result?.region_name}"
                }
                findViewById<TextView>(R.id.baseseven_tv).text = if (result?.developer == null) {
                    "开发商: 暂无"
                } else {
                    "开发商: ${result?.developer}"
                }
                findViewById<TextView>(R.id.baseent_tv).text = if (result?.address == null) {
                    "楼盘地址: 暂无"
                } else {
                    "楼盘地址: ${result?.address}"
                }

                //在售户型 先判断是否有数据
                val households = result?.households
                // The unit-type section is made visible only when there is at least one household
                // entry.
                if (households != null && households.size > 0) {
                    findViewById<RelativeLayout>(R.id.hometype_top).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.hometype_rv).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.hometype_tv).text = "在售户型: ${households.size}"
                    //recycview 的adapter  设置布局
                    val houseadapter = HomeTypeDtailAdapter(this@NewHomeDetailActivity, households)
                    // Turning off vertical scrolling stops the list from scrolling on its own
                    // inside the outer scroll view.
                    findViewById<RecyclerView>(R.id.hometype_rv).layoutManager = object : LinearLayoutManager(this@NewHomeDetailActivity) {
                        override fun canScrollVertically(): Boolean {
                            return false          //禁止纵向滑动
                        }
                    }
                    findViewById<RecyclerView>(R.id.hometype_rv).adapter = houseadapter
                }

                //项目详情
                findViewById<TextView>(R.id.plot_one).text = if (result?.floor_space == null) {
                    "占地面积: 暂无"
                } else {
                    "占地面积: ${result?.floor_space}"
                }
                findViewById<TextView>(R.id.plot_two).text = if (result?.build_space == null) {
                    "建筑面积: 暂无"
                } else {
                    "建筑面积: ${result?.build_space}"
                }
                findViewById<TextView>(R.id.plot_three).text = if (result?.green_rate == null) {
                    "绿化率: 暂无"
                } else {
                    "绿化率: ${result?.green_rate}"
                }
                findViewById<TextView>(R.id.plot_four).text = if (result?.volume_rate == null) {
                    "容积率: 暂无"
                } else {
                    "容积率: ${result?.volume_rate}"
                }
                // Building, household and parking counts get a unit suffix only when present.
                findViewById<TextView>(R.id.plot_five).text = if (result?.roof == null) {
                    "规划楼栋: 暂无"
                } else {
                    "规划楼栋: ${result?.roof}栋"
                }
                findViewById<TextView>(R.id.plot_six).text = if (result?.door == null) {
                    "规划户数: 暂无"
                } else {
                    "规划户数: ${result?.door}户"
                }
                findViewById<TextView>(R.id.plot_seven).text = if (result?.parking_space == null) {
                    "规划车位: 暂无"
                } else {
                    "规划车位: ${result?.parking_space}个"
                }
                findViewById<TextView>(R.id.plot_ent).text = if (result?.manage_company == null) {
                    "物业公司: 暂无"
                } else {
                    "物业公司: ${result?.manage_company}"
                }
                findViewById<TextView>(R.id.plot_nice).text = if (result?.manage_fee == null) {
                    "物业费用: 暂无"
                } else {
                    "物业费用: ${result?.manage_fee}"
                }
                findViewById<TextView>(R.id.plot_ten).text = if (result?.heat == null) {
                    "供暖: 暂无"
                } else {
                    "供暖: ${result?.heat}"
                }
                findViewById<TextView>(R.id.plot_ylw).text = if (result?.water == null) {
                    "供水: 暂无"
                } else {
                    "供水: ${result?.water}"
                }
                findViewById<TextView>(R.id.plot_kot).text = if (result?.electric == null) {
                    "供电: 暂无"
                } else {
                    "供电: ${result?.electric}"
                }
                val presaleLicensesList = result?.presaleLicenses
                // Presale licenses follow the same pattern: the section is shown only when the
                // list is non-empty, in a list that does not scroll vertically.
                if (presaleLicensesList != null && presaleLicensesList.size > 0) {
                    findViewById<LinearLayout>(R.id.prese_layout).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.presell_rv).visibility = View.VISIBLE
                    //recycview 的adapter  设置布局
                    val presellAdapter = PresellAdapter(this@NewHomeDetailActivity, presaleLicensesList)
                    findViewById<RecyclerView>(R.id.presell_rv).layoutManager = object : LinearLayoutManager(this@NewHomeDetailActivity) {
                        override fun canScrollVertically(): Boolean {
                            return false          //禁止纵向滑动
                        }
                    }
                    findViewById<RecyclerView>(R.id.presell_rv).adapter = presellAdapter
                }

            }

            // Any failure shows the message and closes, since the screen has nothing to show
            // without the detail.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }
        }, homeid)
    }

    /**
     * 获取是否发生移动
     * 通过偏移量
     */
    private fun isRelMove(downPointF: PointF, moveEvent: MotionEvent): Boolean {
        // Checks only the x offset from the down point and ignores y, and is true only for
        // ACTION_MOVE events.
        return if (moveEvent.action == MotionEvent.ACTION_MOVE) {
            Math.abs(moveEvent.x - downPointF.x) > 0
        } else false
    }


    /**
     * vp 适配器
     */
    inner class VpAdapter : PagerAdapter() {
        /**
         * A huge count makes the pager appear endless; each page maps to a real image through
         * position % allImgData.size.
         */
        override fun getCount(): Int {
            return Integer.MAX_VALUE
        }

        /**
         * Each page's key object is its own inflated view.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * allImgData is never empty here, because getdata adds the default image before it sets
         * this adapter.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflate = LayoutInflater.from(this@NewHomeDetailActivity).inflate(R.layout.home_topvp_layout, container, false)
            val topvp_img = inflate.findViewById<ImageView>(R.id.topvp_img)
            // Real image index for this virtual position; for example, position 302 with 3 images
            // gives index 2.
            val cuttisze = position % allImgData.size
            // Shows the loader drawable until the image url finishes loading.
            Glide.with(this@NewHomeDetailActivity)
                    .load(allImgData[cuttisze].imgurl)
                    .placeholder(R.drawable.image_loader).into(topvp_img)
            container.addView(inflate)
            return inflate
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removes pages that fall outside the offscreen limit of 2 set in getdata.
            container.removeView(obj as View)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_new_home_detail
    }

    /**
     * True only when the server returned real gallery images rather than the default picture.
     */
    var isimgnull = false

}
