/*
 * Fills the house-detail screen of HomeManageActivity when the detail request succeeds, and on
 * failure shows the error and closes the screen. onSuccess writes straight into the activity's
 * shared fields (isover, alldate, list, fragmentlist, toptextarr), then attaches adapters that are
 * created only after those fields are filled. It first builds an endlessly swipeable image pager
 * whose listeners keep the counter and label bar in sync and open LookPVActivity on a tap. Next it
 * fills the text fields, tags and payment terms. Last, it adds the bottom tabs according to the
 * permission codes of the current workbench entry.
 */
package com.example.jiajiale.activity

import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.HomeDetailBean
import com.example.jiajiale.fragment.AllClientFragment
import com.example.jiajiale.fragment.AlreadyFragment
import com.example.jiajiale.fragment.AwaitFragment
import com.example.jiajiale.fragment.FollowFragment
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.example.jiajiale.view.NoScrollViewPager
import com.example.jiajiale.view.SegmentControlView
import com.freddy.silhouette.widget.button.SleTextButton
import java.io.Serializable

/**
 * Holds a direct reference to the activity and drives its views by id; the context goes to
 * MyObserver.
 */
class HomeDetailObserver(private  var activity: HomeManageActivity,context: Context?) : MyObserver<HomeDetailBean>(context){

    override fun onSuccess(result: HomeDetailBean?) {
        // Marks loading as finished and keeps the raw result on the activity before any view is
        // touched.
        activity.isover=true
        activity.alldate=result
        activity.findViewById<TextView>(R.id.mansmil_title).text=result?.house_info_all
        if(result?.files_list!=null) {
            if (result!!.files_list!!.size > 0) {
                // Assigns the result's own list, so the label writes further down change items
                // inside result.files_list as well.
                activity.list = result!!.files_list!!
            } else {
                // A null or empty file list falls back to one default image, so list is never
                // empty and the later modulo and list[0] calls cannot fail.
                activity.list.add(FullHomeBean.FilesListBean("http://files.example/public/brace/images/house_default.png"))
            }
        }else{
            activity.list.add(FullHomeBean.FilesListBean("http://files.example/public/brace/images/house_default.png"))
        }
        // The adapter is attached only after list has reached its final contents.
        val  vpAdapter=activity.VpAdapter()
        activity.findViewById<ViewPager>(R.id.homedetail_vp).adapter=vpAdapter
        // With 3 images the pager starts at item 300, and 300 % 3 = 0, so the first image shows
        // and the counter reads 1/3.
        activity.findViewById<ViewPager>(R.id.homedetail_vp).offscreenPageLimit=2
        // Start far from position 0 so the pager can be swiped in both directions in a loop
        activity.findViewById<ViewPager>(R.id.homedetail_vp).currentItem=activity.list.size*100
        activity.findViewById<RelativeLayout>(R.id.topimg_layout).visibility=View.VISIBLE
        activity.findViewById<TextView>(R.id.topimg_tv).text="1/"+activity.list.size
        // If the first file has type 3 and a second file exists, the cover label goes on the
        // second file without showing the label bar. Otherwise the first file is labelled and the
        // bar is shown. A lone type-3 file gets no label.
        if(activity.list[0].file_type==3&&activity.list.size>1) {
            activity.list[1].label = "封面"
        }else if(activity.list[0].file_type!=3) {
            activity.list[0].label = "封面"

            activity.findViewById<RelativeLayout>(R.id.toplable_layout).visibility=View.VISIBLE
            activity.findViewById<TextView>(R.id.toplable_tv).text=activity.list[0].label
        }
        activity.findViewById<ViewPager>(R.id.homedetail_vp).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Maps the virtual position back to a real index: with 3 images, position 301
                // gives 301 % 3 = 1 and shows "2/3".
                activity.findViewById<TextView>(R.id.topimg_tv).text=(position%activity.list.size+1).toString()+"/"+activity.list.size
                // Only items with a non-empty label, such as the cover, show the label bar; the
                // rest hide it.
                if(!TextUtils.isEmpty(activity.list[position%activity.list.size].label)) {
                    activity.findViewById<RelativeLayout>(R.id.toplable_layout).visibility=View.VISIBLE
                    activity.findViewById<TextView>(R.id.toplable_tv).text=activity.list[position%activity.list.size].label

                }else{
                    activity.findViewById<RelativeLayout>(R.id.toplable_layout).visibility=View.GONE

                }
            }

        })
        // Set to 1 once the finger has moved, so releasing after a drag does not open the image viewer
        var flage:Int=0
        // Remembers where the finger went down so each move event can be compared against that
        // point.
        val mot=PointF()
        activity.findViewById<ViewPager>(R.id.homedetail_vp).setOnTouchListener(object :
            View.OnTouchListener{
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                when(p1?.action){
                    MotionEvent.ACTION_DOWN->{
                        flage=0
                        mot.set(p1.x,p1.y)
                    }
                    MotionEvent.ACTION_MOVE->{
                        // Once activity.isRelMove reports enough travel from the down point, the
                        // gesture counts as a drag for the rest of the touch.
                        if(activity.isRelMove(mot,p1)){
                            flage=1
                        }
                    }
                    MotionEvent.ACTION_UP->{
                        if(flage==0) {
                            // Uses the same modulo as the counter, so the viewer opens on the
                            // image currently shown.
                            val index =
                                activity.findViewById<ViewPager>(R.id.homedetail_vp).currentItem % activity.list.size
                            val intent: Intent = Intent(activity, LookPVActivity::class.java)
                            intent.putExtra("images", activity.list as Serializable)
                            intent.putExtra("position", index)
                            activity.startActivity(intent)
                            // Passing 0 for both animations switches to the viewer with no
                            // transition.
                            activity.overridePendingTransition(0, 0)
                        }
                    }
                }
                // Returning false lets the ViewPager still receive every event, so swiping keeps
                // working alongside tap detection.
                return false
            }

        })
        activity.findViewById<AlignTextView>(R.id.manhome_name).text=result?.house_info_all
        // The expiry note appears only for 1 to 30 days; 45 days or 0 leaves the view as it was.
        if(result!!.expiry_days>0&&result.expiry_days<=30){
            activity.findViewById<TextView>(R.id.man_overday).text="${result?.expiry_days}天到期"
        }
        var souce=""
        // A souce value of 0 picks the shared-rent prefix and any other value the whole-rent
        // prefix. An empty title is replaced by a placeholder.
        if(activity.souce==0){
            souce="合租"
        }else{
            souce="整租"
        }
        if(TextUtils.isEmpty(result?.title)){
            activity.findViewById<AlignTextView>(R.id.manhome_title).text="$souce | 无标题"
        }else{
            activity.findViewById<AlignTextView>(R.id.manhome_title).text="$souce | ${result?.title}"
        }
        if(!TextUtils.isEmpty(result!!.label)) {
            // Spaces are removed and the rest is split on commas. For example "a, b" shows two
            // tags, and more than three parts show only the first three. A trailing comma yields
            // an empty extra tag.
            val s= result!!.label!!.replace(" ","")
            val regex = Regex(",")
            val strings =regex.split(s)
            if (strings.size == 1) {
                activity.findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                activity.findViewById<SleTextButton>(R.id.home_lablerone).text = strings.get(0)
            } else if (strings.size == 2) {
                activity.findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                activity.findViewById<SleTextButton>(R.id.home_lablerone).text = strings.get(0)
                activity.findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                activity.findViewById<SleTextButton>(R.id.home_lablertwo).text = strings.get(1)
            } else {
                activity.findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                activity.findViewById<SleTextButton>(R.id.home_lablerone).text = strings.get(0)
                activity.findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                activity.findViewById<SleTextButton>(R.id.home_lablertwo).text = strings.get(1)
                activity.findViewById<SleTextButton>(R.id.home_lablerthree).visibility = View.VISIBLE
                activity.findViewById<SleTextButton>(R.id.home_lablerthree).text = strings.get(2)
            }
        }
        if(activity.hometype==2){
            activity.findViewById<SleTextButton>(R.id.man_close).visibility=View.VISIBLE
        }
        if(activity.isshow==2){
            activity.findViewById<SleTextButton>(R.id.man_pried).visibility=View.VISIBLE
        }
        activity.findViewById<TextView>(R.id.home_idtv).text="房源编号:${result!!.id}"
        activity.findViewById<TextView>(R.id.man_homeprice).text=result?.price_c
        activity.findViewById<TextView>(R.id.lease_homesize).text="${result!!.built_up}㎡"
        // Shown as current floor over top floor, for example 5/18.
        activity.findViewById<TextView>(R.id.man_homefoot).text="${result!!.in_floor}/${result!!.max_floor}"
        val direction= Utils.getdirection(result?.direction)
        activity.findViewById<TextView>(R.id.lease_homereflex).text=direction
        // An elevator value of 0 shows "无" and any other value shows "有".
        if(result!!.elevator==0){
            activity.findViewById<TextView>(R.id.lease_hometype).text="无"
        }else{
            activity.findViewById<TextView>(R.id.lease_hometype).text="有"
        }
        // Each comma entry is joined with "/", and an entry of "0" becomes "自定义". So "1,0" builds
        // "1/自定义/", and the trailing slash is trimmed to give "1/自定义". The payment text is set
        // only inside this branch.
        if(result?.mortgage_c!=null) {
            val s = result!!.mortgage_c!!.replace(" ", "")
            val split = s.split(",")
            val size = split.size
            var text: String = ""
            for (i in 0 until size) {
                if (split[i] == "0") {
                    text = text + "自定义/"
                } else {
                    text = text + split[i] + "/"
                }
            }
            if(!TextUtils.isEmpty(text)){
                text=text.substring(0,text.length-1)
            }
            activity.findViewById<TextView>(R.id.manage_yatv).text=text
            activity.findViewById<TextView>(R.id.manage_paytv).text = result.payfor_once_c!!.replace(",", "/")
        }
        // A null or empty note shows "无".
        if(!TextUtils.isEmpty(result?.roomnotes)&&result?.roomnotes!=null){
            activity.findViewById<TextView>(R.id.home_jjmess).text=result!!.roomnotes
        }else{
            activity.findViewById<TextView>(R.id.home_jjmess).text="无"
        }
        // Called only after the basic fields above have been filled.
        activity.gethomeconfig()

        // MyApplition.itempos selects the workbench entry whose codes gate each tab. Each tab adds
        // its fragment and its title together, so tab i and page i stay matched. Codes 108 and 115
        // are checked in operations_item, and 196 and 199 in operations_btn.
        if(MyApplition.user.workbench_list[MyApplition.itempos].operations_item.contains(108)) {
            activity.fragmentlist.add(AllClientFragment("房源租约",
                activity.homeid.toLong(), result,false,false
            )
            )
            activity.toptextarr.add("房源租约")
        }
        if(MyApplition.user.workbench_list[MyApplition.itempos].operations_item.contains(115)) {
            // Receives the area as "N㎡" and the layout as, for example, "2室1厅1卫" built from the
            // bedroom, living room and toilet counts.
            activity.fragmentlist.add(FollowFragment("房源租约",
                activity.homeid.toLong(), result?.house_info_all, "${result!!.built_up}㎡", "${result!!.bedroom}室${result!!.living_room}厅${result!!.toilet}卫",
                direction, false
            )
            )
            activity.toptextarr.add("房源账单")
        }
        if(MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(196)) {
            activity.fragmentlist.add(AlreadyFragment("房源租约",
                activity.homeid.toLong(), "", false))
            activity.toptextarr.add("维修订单")
        }
        if(MyApplition.user.workbench_list[MyApplition.itempos].operations_btn.contains(199)) {
            activity.fragmentlist.add(AwaitFragment("房源租约",
                activity.homeid.toLong(), "", false))
            activity.toptextarr.add("保洁订单")
        }
        // At most four tabs are added, and a limit of 3 on each side keeps all of them alive once
        // they have been created.
        activity.findViewById<NoScrollViewPager>(R.id.merch_vp).offscreenPageLimit = 3
        activity.findViewById<NoScrollViewPager>(R.id.merch_vp).adapter = activity.MyAdapter(activity.supportFragmentManager)
        // Titles are set from toptextarr before the pager is linked, so the segments line up with
        // the pages the adapter serves.
        activity.findViewById<SegmentControlView>(R.id.land_segment).setTexts(activity.toptextarr.toTypedArray())
        activity.findViewById<SegmentControlView>(R.id.land_segment).setViewPager(activity.findViewById<NoScrollViewPager>(R.id.merch_vp))
        activity.findViewById<SegmentControlView>(R.id.land_segment).selectedIndex
        activity.findViewById<SegmentControlView>(R.id.land_segment).setGradient(true)
        activity.findViewById<SegmentControlView>(R.id.land_segment).setOnSegmentChangedListener(object : SegmentControlView.OnSegmentChangedListener{
            override fun onSegmentChanged(index: Int) {
                // A tap on a segment switches pages without the scroll animation.
                activity.findViewById<NoScrollViewPager>(R.id.merch_vp).setCurrentItem(index, false)
            }
        })
    }

    /**
     * On failure the message is shown and the activity finishes, so a half-filled detail page is
     * never left open.
     */
    override fun onFailure(e: Throwable?, errorMsg: String?) {
        activity.showToast(errorMsg)
        activity.finish()
    }
}
