/*
 * Shows the management screen for one second-hand house listing. It reads the house id from the
 * launching intent, requests the listing detail, and fills the views from the response: the media
 * carousel, prices, attributes, labels and two bottom tabs. The carousel uses VpAdapter with a
 * huge page count so swiping wraps around the media list, and a touch listener tells taps from
 * swipes so a tap opens a full-screen viewer. The top-right action opens LeaseMoreDialogFragment
 * with the options that toplist gathered during loading, and the chosen option starts an edit or
 * signing screen through lacher. When that screen, or the landlord tab's close callback, reports
 * success, this activity returns RESULT_OK to its caller and finishes.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PointF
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
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.OldHomeDetailManBean
import com.example.jiajiale.bean.OldHouseBean
import com.example.jiajiale.dialog.LeaseMoreDialogFragment
import com.example.jiajiale.fragment.ContractFragment
import com.example.jiajiale.fragment.OldFdMessFragment
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.NoScrollViewPager
import com.example.jiajiale.view.SegmentControlView
import com.freddy.silhouette.widget.button.SleTextButton
import java.io.Serializable
import kotlin.math.abs

class OldHomeManageActivity : BaseActivity(), View.OnClickListener{
    var homeid = ""
    /**
     * Option labels for the "more" dialog, in display order. getdata appends to this list on every
     * success, so calling it again would duplicate entries.
     */
    var toplist= mutableListOf<String>()
    /**
     * Media entries shown in the carousel. Replaced by the response's files_list when that is
     * non-empty, otherwise filled with a single default image entry, so it is never empty once the
     * adapter is installed.
     */
    var list= mutableListOf<FullHomeBean.FilesListBean>()
    /**
     * Bottom tab titles; their order must match fragmentlist, which getdata fills in the same
     * order.
     */
    var toptextarr= mutableListOf<String>("房东信息","房源记录")
    var fragmentlist= mutableListOf<Fragment>()
    var titlename = ""
    /**
     * Full detail response, sent to the edit screen. It is null until the request succeeds, and
     * the dialog options that read it only exist after that point.
     */
    var alldata : OldHomeDetailManBean? = null
    /**
     * Subset of the response copied field by field in getdata for the signing screen.
     */
    var housedata = OldHouseBean()
    /**
     * Shared launcher for the edit and signing screens. When either returns RESULT_OK, the same
     * result is passed on to this screen's caller and this screen closes.
     */
    private val lacher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val intent = Intent()
            setResult(RESULT_OK, intent)
            finish()
        }
    }
    /**
     * Routes the back button and the top-right title to onClick.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_righttitle).setOnClickListener(this)
    }

    override fun initData() {
        // A missing extra becomes the text "null" through toString, and that text is then sent as
        // the id.
        homeid = intent?.getStringExtra("homeid").toString()
        getdata()
    }

    override fun initLayout(): Int = R.layout.activity_old_home_manage

    @SuppressLint("SetTextI18n")
    fun getdata(){
        RequestUtils.oldhomedetailman(this,object : MyObserver<OldHomeDetailManBean>(this){
            override fun onSuccess(result: OldHomeDetailManBean?) {
                // Added first, so the edit option is always the dialog's first entry.
                toplist.add("房源编辑")
                alldata = result
                housedata.house_info_all = result?.house_info_all
                housedata.in_floor = result?.in_floor!!
                housedata.max_floor = result.max_floor
                housedata.built_up = result.built_up
                housedata.usage = result?.usage
                housedata.id = result.id.toString()
                // A status of 2 shows the locked text and skips sale_status entirely, so a locked
                // house never gets the signing option.
                if (result != null && result.status == 2){
                    findViewById<SleTextButton>(R.id.man_close).text = "已锁定"
                }else{
                    // Only 1 (on sale) adds "发起签约". A value outside 0..2 leaves the button text
                    // unchanged.
                    when(result.sale_status){
                        0-> findViewById<SleTextButton>(R.id.man_close).text = "不出售"
                        1-> {
                            toplist.add("发起签约")
                            findViewById<SleTextButton>(R.id.man_close).text = "在售中"}
                        2-> findViewById<SleTextButton>(R.id.man_close).text = "已售出"
                    }}
                findViewById<SleTextButton>(R.id.man_pried).text = result?.usage
                if(result?.files_list != null && result?.files_list!!.size>0){
                    list = result.files_list!!
                }else{
                    list.add(FullHomeBean.FilesListBean(  "http://file.example/public/brace/images/house_default.png"))
                }
                val vpAdapter = VpAdapter()
                findViewById<ViewPager>(R.id.homedetail_vp).adapter = vpAdapter
                findViewById<ViewPager>(R.id.homedetail_vp).offscreenPageLimit = 2
                // Starts far from page 0 so the user can also swipe left. Being a multiple of the
                // size, it maps to entry 0; for example, 3 items gives page 300, and 300 % 3 = 0.
                findViewById<ViewPager>(R.id.homedetail_vp).currentItem = list.size*100
                findViewById<RelativeLayout>(R.id.topimg_layout).visibility = View.VISIBLE
                // The counter starts at 1 to match the starting entry.
                findViewById<TextView>(R.id.topimg_tv).text = "1/"+list.size
                // file_type 3 is treated as a video (see VpAdapter). A leading video passes the
                // cover label to the second entry, and the badge stays hidden because page one is
                // the video. A lone video gets no label at all.
                if(list.get(0).file_type==3 && list.size>1){//有视频
                    list.get(1)!!.label = "封面"
                }else if(list.get(0).file_type != 3){//无视频
                    list.get(0)!!.label= "封面"
                    findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.toplable_tv).text = list.get(0)!!.label
                }
                findViewById<ViewPager>(R.id.homedetail_vp).addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener{
                    override fun onPageScrolled(position: Int,
                                                positionOffset: Float, positionOffsetPixels: Int
                    ) {
                    }
                    @SuppressLint("SetTextI18n")
                    override fun onPageSelected(position: Int) {
                        // Maps the virtual page to an entry; for example, page 301 with 3 items is
                        // entry 1, shown as "2/3".
                        findViewById<TextView>(R.id.topimg_tv).text = (position%list.size+1).toString()+"/"+list.size
                        // The label badge follows each entry's label, so only entries carrying a
                        // label, such as the cover, show it.
                        if (!TextUtils.isEmpty(list.get(position%list.size).label)){
                            findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.toplable_tv).text = list.get(position%list.size).label
                        }else{
                            findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.GONE
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })
                // Down position shared between the events of one gesture.
                val downPF  = PointF()
                findViewById<ViewPager>(R.id.homedetail_vp).setOnTouchListener(object : View.OnTouchListener{
                    // 0 while no horizontal movement has been seen since the last ACTION_DOWN; 1
                    // once isRelMove reports one.
                    var flage = 0
                    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                        when(p1?.getAction()){
                            MotionEvent.ACTION_DOWN ->{
                                flage = 0
                                downPF.set(p1.getX(), p1.getY())
                            }
                            MotionEvent.ACTION_MOVE ->{
                                if(isRelMove(downPF, p1)){
                                    flage = 1
                                }
                            }
                        }
                        // A release with no horizontal movement counts as a tap and opens
                        // LookPVActivity at the current entry. Returning false lets the ViewPager
                        // still handle every event, so swiping keeps working.
                        if (p1?.getAction() == MotionEvent.ACTION_UP && flage == 0){
                            var i: Int = findViewById<ViewPager>(R.id.homedetail_vp).currentItem % list.size
                            val intent = Intent(this@OldHomeManageActivity, LookPVActivity::class.java)
                            intent.putExtra("images",  list as Serializable)
                            intent.putExtra("position", i)
                            startActivity(intent)
                            // Passing zero for both animations removes the transition animation.
                            overridePendingTransition(0, 0)
                        }
                        return false
                    }
                })
                // Dialog title. It is the same text as manhome_name: community, building, unit and
                // house number joined by "-", then the room counts, for example "...   3室2厅1卫".
                titlename = result?.re_name.toString() + "-" + result?.building_number.toString() + "-" + result?.unit_number.toString() + "-" + result?.house_number.toString() + "   " + result?.bedroom.toString() + '室' + result?.living_room.toString() + '厅' + result?.toilet.toString() + '卫'
                findViewById<AlignTextView>(R.id.manhome_name).text = result?.re_name.toString() + "-" + result?.building_number.toString() + "-" + result?.unit_number.toString() + "-" + result?.house_number.toString() + "   " + result?.bedroom.toString() + '室' + result?.living_room.toString() + '厅' + result?.toilet.toString() + '卫'
                if(!TextUtils.isEmpty(result?.labels)){
                    // Spaces are removed and the text is split on commas; for example, "a, b"
                    // gives ["a","b"]. The branches below show up to three labels and ignore the
                    // rest.
                    val split = result?.labels!!.replace(" ", "").split(",".toRegex()).toTypedArray()
                    if(split.size==1){
                        findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerone)!!.text =  split[0]
                    }else if(split.size==2){
                        findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerone)!!.text =  split[0]
                        findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablertwo)!!.text =  split[1]
                    }else{
                        findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerone)!!.text =  split[0]
                        findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablertwo)!!.text =  split[1]
                        findViewById<SleTextButton>(R.id.home_lablerthree).visibility = View.VISIBLE
                        findViewById<SleTextButton>(R.id.home_lablerthree)!!.text =  split[2]
                    }
                }
                findViewById<TextView>(R.id.home_idtv)!!.text = "房源编号:"+result?.id.toString()
                findViewById<TextView>(R.id.man_allprice)!!.text = result?.total_price!!.toString()+"万元"
                findViewById<TextView>(R.id.man_homeprice)!!.text = result?.price!!.toString()+"元/㎡"
                findViewById<TextView>(R.id.man_homefoot)!!.text = result?.in_floor.toString()+"/"+result?.max_floor.toString()
                // An elevator value of 0 shows "无"; any other value shows "有".
                if (result!!.elevator ==0){
                    findViewById<TextView>(R.id.lease_hometype).text = "无"
                }else{
                    findViewById<TextView>(R.id.lease_hometype).text = "有"
                }
                findViewById<TextView>(R.id.lease_homesize).text = result!!.built_up.toString()+'㎡'
                if (result!!.direction ==null){
                    findViewById<TextView>(R.id.lease_homereflex).text = "无"
                }else{
                    findViewById<TextView>(R.id.lease_homereflex).text = Utils.getdirection(  result!!.direction )
                }
                if(TextUtils.isEmpty(result.remarks)){
                    findViewById<TextView>(R.id.home_remark).text = "暂无"
                }else{
                    findViewById<TextView>(R.id.home_remark)!!.text = result!!.remarks
                }
                // The landlord tab receives the whole response, and its close callback is wired
                // below.
                var manFragment = OldFdMessFragment( result )
                fragmentlist.add(manFragment)
                // The second tab lists the response's logs.
                fragmentlist.add( ContractFragment("二手房记录",result.logs))
                findViewById<NoScrollViewPager>(R.id.land_vp).adapter = MyAdapter(supportFragmentManager)
                findViewById<SegmentControlView>(R.id.land_segments).setTexts(toptextarr.toTypedArray())
                findViewById<SegmentControlView>(R.id.land_segments).setViewPager(findViewById(R.id.land_vp))
                findViewById<SegmentControlView>(R.id.land_segments).selectedIndex
                findViewById<SegmentControlView>(R.id.land_segments).setGradient(true)
                // Switching segments jumps straight to the page without smooth scrolling.
                findViewById<SegmentControlView>(R.id.land_segments).setOnSegmentChangedListener(object : SegmentControlView.OnSegmentChangedListener{
                    override fun onSegmentChanged(position: Int) {
                        findViewById<NoScrollViewPager>(R.id.land_vp).setCurrentItem(position, false)
                    }
                })
                // The landlord tab's close behaves like a successful launch result: RESULT_OK is
                // passed back and the screen finishes.
                manFragment.setClose(object : OldFdMessFragment.getClose{
                    override fun success() {
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                })
            }

            // Without data the screen cannot be built, so the error is shown and the activity
            // closes.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }

        },homeid)
    }


    /**
     * Endless carousel adapter. getCount reports Int.MAX_VALUE, and each virtual position shows
     * list[position % list.size], so swiping keeps cycling through the entries.
     */
    inner class VpAdapter() : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@OldHomeManageActivity).inflate(R.layout.home_topvp_layout, container, false)
            val imageView = view.findViewById<ImageView>(R.id.topvp_img)
            val videoImg = view.findViewById<ImageView>(R.id.video_img)
            val i = position%list.size
            if(list.get(i)!!.file_type==3){
                videoImg.visibility =  View.VISIBLE
                // For videos, a snapshot processing parameter is appended to the URL so Glide
                // loads a still frame, and the play icon is shown over it.
                Glide.with(this@OldHomeManageActivity).load(list.get(i)!!.file_url+ "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto").placeholder(R.drawable.image_loader).into(imageView)
            }else{
                videoImg.visibility = View.GONE
                Glide.with(this@OldHomeManageActivity).load(list.get(i)!!.file_url).placeholder(R.drawable.image_loader).into(imageView)
            }
            container.addView(view)
            return view
        }
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // instantiateItem returns the page view itself, so the object here is that view and
            // can be removed directly.
            container.removeView(`object` as View)
        }
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
        override fun getCount(): Int {
            return Int.MAX_VALUE
        }
    }

    /**
     * Serves fragmentlist by index, in the same order as toptextarr.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm){
        override fun getItem(position: Int): Fragment {
            return fragmentlist.get(position)
        }
        override fun getCount(): Int {
            return fragmentlist.size
        }
        /**
         * The empty override skips the base class's detach, so tab fragments stay attached when
         * they go off screen.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }

    /**
     * Returns true only for ACTION_MOVE with any non-zero horizontal distance from the down point.
     * Vertical distance is ignored, so a purely vertical drag still ends as a tap.
     */
    fun isRelMove(downpoint: PointF?, motioneven:MotionEvent):Boolean {
        if ((motioneven.action == MotionEvent.ACTION_MOVE) && (abs(motioneven.x - downpoint!!.x) > 0 )){
            return true
        }
        return false
    }

    override fun onClick(view: View?) {
        // Compares the clicked view with the same views looked up again by id.
        when(view){
            findViewById<LinearLayout>(R.id.back)-> finish()
            findViewById<TextView>(R.id.tv_righttitle)->{
                showDiaLog(titlename,toplist)
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun showDiaLog(title:String,liststring:List<String>){
        val moreFragment = LeaseMoreDialogFragment(title,liststring,true)
        moreFragment.show(supportFragmentManager, "moreFragment")
        moreFragment.getPassWord(object : LeaseMoreDialogFragment.setPassWord{
            override fun passstr(str: String?) {
                when(str){
                    "房源编辑"->{
                        val intent = Intent(this@OldHomeManageActivity.context, OldHomeEditActivity::class.java)
                        // Sends the full response as "resultdata".
                        intent.putExtra("resultdata", alldata!! as Serializable)
                        lacher.launch( intent )
                    }
                    "发起签约"->{
                        val intent = Intent(this@OldHomeManageActivity.context, OldSignCqActivity::class.java)
                        // Sends the copied subset as "homedata".
                        intent.putExtra("homedata", housedata!! as Serializable)
                        lacher.launch(intent)
                    }
                }
            }
        })
    }

}
