/*
 * Shows one resale home's details: getdata requests it by the id passed in the intent and, on
 * success, fills a looping image pager and many text fields from the response. The pager's
 * adapter, page listener and touch listener all read the shared list, so it must be filled before
 * the adapter is attached. A tap without horizontal drag on the pager opens the media viewer at
 * the current real index. The stored response later feeds the navigation button, and a failed
 * request shows the error and closes the screen.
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

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.base.BasesActivity
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.OldHomeDetailBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.ListCache
import com.example.jiajiale.utils.Utils
import kotlinx.android.synthetic.main.activity_old_home_detail.*

import java.io.Serializable

/**
 * Subclass hooks: initLayout supplies the layout, and initView and initData set up clicks and
 * start loading.
 */
class OldHomeDetailActivity  : BasesActivity(),View.OnClickListener{
    override fun initLayout(): Int {
        return R.layout.activity_old_home_detail
    }

    /**
     * Home id from the intent extra "homeid", -1 when absent; it is sent to the request as a
     * string.
     */
    var homeid=0
    override fun initView() {
        navigation.setOnClickListener(this)
        backimg_layout.setOnClickListener(this)
    }

    override fun initData() {
        // Must be set before getdata runs, since the request reads homeid when it is built.
        homeid=intent.getIntExtra("homeid",-1)
        getdata()
    }


    /**
     * Media shown in the pager, shared by the adapter, the page listener and the touch listener;
     * filled or replaced in onSuccess.
     */
    var list:MutableList<FullHomeBean.FilesListBean> =ArrayList()

    /**
     * Null until the request succeeds, and the navigation click does nothing while it is null.
     */
    var alldata:OldHomeDetailBean?=null

    /**
     * Sends the detail request; every view update happens inside the observer callbacks, not after
     * this call returns.
     */
    fun getdata() {
        RequestUtils.oldhomedetail(
            this,
            object : MyObserver<OldHomeDetailBean>(this) {
                override fun onSuccess(response: OldHomeDetailBean?) {
                    alldata=response
                    //刷新vp
                    if (response?.files_list!=null&&response.files_list!!.size>0){
                        list=response.files_list!!
                    }else{
                        list.add(FullHomeBean.FilesListBean("http://files.homes.example/public/brace/images/house_default.png"))
                    }
                    var adapter=VpAdapter()
                    homedetail_vp.adapter=adapter
                    homedetail_vp.offscreenPageLimit=2
                    // Starts deep inside the huge page range so the user can swipe backwards at
                    // once; with 3 items it starts at page 300, and 300 % 3 = 0 shows the first
                    // item.
                    homedetail_vp.currentItem=list.size*100

                    topimg_layout.visibility=View.VISIBLE
                    topimg_tv.text="1/${list.size}"

                    // The cover label goes on the first non-video item: if item 0 is a video (type
                    // 3) and there are more items, item 1 gets it. A lone video gets no label.
                    // Only the second branch shows the label right away.
                    if (list[0].file_type==3&&list.size>1){
                        list[1].label="封面"
                    }else if (list[0].file_type!=3){
                        list[0].label="封面"
                        toplable_layout.visibility=View.VISIBLE
                        toplable_tv.text=list[0].label
                    }
                    homedetail_vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                        override fun onPageScrollStateChanged(state: Int) {
                        }

                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }
                        override fun onPageSelected(position: Int) {
                            // Maps the virtual page to a 1-based counter; page 301 with 3 items
                            // shows "2/3".
                            topimg_tv.text="${(position%list.size)+1}/${list.size}"
                            if (!TextUtils.isEmpty(list[position%list.size].label)) {
                                toplable_layout.visibility=View.VISIBLE
                                toplable_tv.text = list[position % list.size].label
                            }else{
                                toplable_layout.visibility=View.GONE
                            }
                        }
                    })
                    // The down position is kept outside the listener so a later MOVE can compare
                    // against it.
                    var downpoint = PointF()
                    homedetail_vp.setOnTouchListener(object : View.OnTouchListener{
                        //0表示点击，1表示是move
                        var flage=0
                        override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                            when (p1?.action) {
                                MotionEvent.ACTION_DOWN ->{
                                    flage=0
                                    downpoint.set(p1.x,p1.y)
                                }
                                MotionEvent.ACTION_MOVE -> {  // 滑动事件
                                    // Any horizontal change at all counts as a drag, so only a
                                    // perfectly still press is treated as a tap.
                                    if (isRelMove(downpoint,p1)) {
                                        flage=1
                                    }
                                }
                                MotionEvent.ACTION_UP ->{ // 松开事件
                                    if (flage==0) {
                                        // Sends the whole list and the real index so the viewer
                                        // opens on the same item.
                                        val position=homedetail_vp.currentItem % list.size
                                        val intent = Intent(this@OldHomeDetailActivity,LookPVActivity::class.java)
                                        intent.putExtra("images", list as Serializable)
                                        intent.putExtra("position",position)
                                        startActivity(intent)
                                        // Zero animations make the viewer appear without a
                                        // transition.
                                        overridePendingTransition(0,0)
                                    }
                                }

                            }
                            // Returning false leaves every event to the ViewPager, so swiping
                            // still works alongside the tap detection.
                            return false
                        }

                    })
                    // Builds the title from community name, room counts and the orientation text
                    // from Utils.getdirection.
                    home_title.text = response?.re_name+"  "+response?.bedroom+"室"+response?.living_room+"厅"+response?.toilet+"卫  "+Utils.getdirection(response?.direction!!)
                    // Labels arrive comma-separated; at most the first three are shown and any
                    // beyond that are ignored.
                    val split = response.labels?.split(",")
                    if (split != null&&split.isNotEmpty()) {
                        if (split.size==1){
                            home_lablerone.visibility=View.VISIBLE
                            home_lablerone.text=split[0]
                        }else if (split.size==2){
                            home_lablerone.visibility=View.VISIBLE
                            home_lablerone.text=split[0]
                            home_lablertwo.visibility=View.VISIBLE
                            home_lablertwo.text=split[1]
                        }else if (split.size>=3){
                            home_lablerone.visibility=View.VISIBLE
                            home_lablerone.text=split[0]
                            home_lablertwo.visibility=View.VISIBLE
                            home_lablertwo.text=split[1]
                            home_lablerthree.visibility=View.VISIBLE
                            home_lablerthree.text=split[2]
                        }
                    }
                    home_price.text=response.total_price.toString()+"万元"
                    home_allprice.text=response.price.toString()+"元/㎡"
                    home_size.text=response.built_up.toString()+"㎡"
                    // Floor codes 0, 1 and 2 mean low, middle and high; any other value leaves the
                    // text as it was.
                    when(response.floor){
                        0->baseone_tv.text="楼层 : 低楼层(共${response.max_floor}层)"
                        1->baseone_tv.text="楼层 : 中楼层(共${response.max_floor}层)"
                        2->baseone_tv.text="楼层 : 高楼层(共${response.max_floor}层)"
                    }
                    basetwo_tv.text="朝向 : "+Utils.getdirection(response.direction!!)

                    // Each field below shows "暂无" when its value is null instead of printing
                    // "null".
                    basethree_tv.text=if (response.usage==null)"建筑用途: 暂无" else "建筑用途: "+response.usage.toString()
                    when(response.elevator){
                        0->basefour_tv.text="电梯 : 无"
                        1->basefour_tv.text="电梯 : 有"
                    }
                    basefive_tv.text=if (response.real_estate?.build_type==null)"建筑类型: 暂无" else "建筑类型: "+response.real_estate?.build_type
                    basesix_tv.text=if (response.real_estate?.region_name==null)"所在区域: 暂无" else "所在区域: "+response.real_estate?.region_name

                    baseent_tv.text=if (response.real_estate?.address==null)"小区地址: 暂无" else "小区地址: "+response.real_estate?.address
                    plot_one.text=if (response.real_estate?.floor_space==null)"占地面积: 暂无" else "占地面积: "+response.real_estate?.floor_space
                    plot_two.text=if (response.real_estate?.build_space==null)"建筑面积: 暂无" else "建筑面积: "+response.real_estate?.build_space
                    plot_three.text=if (response.real_estate?.green_rate==null)"绿化率: 暂无" else "绿化率: "+response.real_estate?.green_rate
                    plot_four.text=if (response.real_estate?.volume_rate==null)"容积率: 暂无" else "容积率: "+response.real_estate?.volume_rate
                    plot_ent.text=if (response.real_estate?.manage_company==null)"物业公司: 暂无" else "物业公司: "+response.real_estate?.manage_company
                    plot_nice.text=if (response.real_estate?.manage_fee==null)"物业费用: 暂无" else "物业费用: "+response.real_estate?.manage_fee
                    plot_ten.text=if (response.real_estate?.heat==null)"供暖: 暂无" else "供暖: "+response.real_estate?.heat

                    plot_ylw.text=if (response.real_estate?.water==null)"供水: 暂无" else "供水: "+response.real_estate?.water
                    plot_kot.text=if (response.real_estate?.electric==null)"供电: 暂无" else "供电: "+response.real_estate?.electric
                }

                // On failure the error message is shown and the screen closes, since it has
                // nothing to display.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    finish()
                }
            },homeid.toString())

    }



    /**
     * Looping pager adapter: a near-unbounded page count combined with modulo indexing makes the
     * list repeat in both directions.
     */
    inner class VpAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // The huge count allows endless swiping; every use reduces the position with %
            // list.size.
            return Integer.MAX_VALUE
        }
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
        /**
         * Inflates a fresh page each time; the page view itself is the key object that
         * isViewFromObject matches.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@OldHomeDetailActivity).inflate(R.layout.home_topvp_layout, container, false)
            val vpimgiv = view.findViewById<ImageView>(R.id.topvp_img)
            val vpvideoiv = view.findViewById<ImageView>(R.id.video_img)
            val realposition=position%list.size
            // Videos (type 3) show a play icon overlay and load a still frame by appending a
            // processing query to the file URL; other files load the URL directly.
            if (list[realposition].file_type==3){
                vpvideoiv.visibility=View.VISIBLE
                Glide.with(this@OldHomeDetailActivity)
                    .load(list[realposition].file_url+"?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
                    .placeholder(R.drawable.image_loader)
                    .into(vpimgiv)
            }else {
                vpvideoiv.visibility=View.GONE
                Glide.with(this@OldHomeDetailActivity)
                    .load(list[realposition].file_url)
                    .placeholder(R.drawable.image_loader)
                    .into(vpimgiv)
            }
            container.addView(view) //一定要将view添加到容器中.并将view返回
            return view
        }
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView(`object` as View)
        }
    }
    //判断是否为有效的滚动事件
    fun isRelMove(downPointF: PointF, moveEvent: MotionEvent): Boolean {
        // Checks only horizontal distance from the down point, so vertical movement alone never
        // counts.
        if (moveEvent.action == MotionEvent.ACTION_MOVE && Math.abs(moveEvent.x - downPointF.x) > 0) {
            return true

        }
        return false
    }

    override fun onClick(p0: View?) {
        when(p0){
            navigation->{
                if (alldata!=null){
                    // The position string is split on a comma; the second part is passed first and
                    // the first part second.
                    val split = alldata!!.real_estate?.position?.split(",")
                    if (split!=null&&split.size==2) {
                        ListCache.goGaodeMap(this,split[1].toDouble(),split[0].toDouble(),alldata?.re_name)
                    }else{
                        // A missing position, or one without exactly two parts, shows a toast
                        // instead of starting navigation.
                        showToast("暂无位置信息,无法导航")
                    }
                }
            }
            backimg_layout->{
                // The back button simply closes the screen.
                finish()
            }
        }
    }
}
