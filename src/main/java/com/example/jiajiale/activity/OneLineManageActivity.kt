/*
 * Shows the detail page of one listed home. initData reads the "homeid" extra, and getdata
 * requests the home's detail through RequestUtils; the observer's onSuccess then fills every view.
 * The returned media files become the list shared by three parts: the looping ViewPager adapter,
 * the page-change listener that updates the counter and label badge, and the touch listener that
 * opens LookPVActivity on a tap. The branch phone number from the same response is stored in
 * shphone, so a click on the phone row can offer a call through a confirmation dialog. The adapter
 * is attached only inside the callback, after list holds at least one entry.
 */
package com.example.jiajiale.activity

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
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.FullHomeBean
import com.example.jiajiale.bean.OldHomeDetailManBean
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.Utils
import com.example.jiajiale.view.AlignTextView
import com.freddy.silhouette.widget.button.SleTextButton
import java.io.Serializable

/**
 * Acts as its own click listener for the back and phone rows, which initView registers and onClick
 * tells apart by comparing the clicked view.
 */
class OneLineManageActivity : BaseActivity(), View.OnClickListener {
    override fun initLayout(): Int {
        return R.layout.activity_oneline_manage
    }
    /**
     * Holds the id passed in the launching intent and is sent as the request parameter in getdata.
     */
    var homeid: String = ""
    /**
     * Stays empty until onSuccess fills it, so a tap on the phone row before the response arrives
     * shows no dialog.
     */
    var shphone:String=""
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.shanghu_phone).setOnClickListener(this)
    }
    override fun initData() {
        homeid = intent?.getStringExtra("homeid").toString()
        getdata()
    }

    /**
     * Shared by the adapter and both listeners, which all index it modulo its size, so it must
     * never be empty once the adapter is set.
     */
    var list: MutableList<FullHomeBean.FilesListBean> = ArrayList()

    fun getdata() {
        RequestUtils.onelinedetailman(
            this,
            object : MyObserver<OldHomeDetailManBean>(this) {
                override fun onSuccess(result: OldHomeDetailManBean?) {
                    // A status of 2 takes precedence over sale_status; a sale_status outside 0..2
                    // leaves the button's layout text unchanged.
                    if (result?.status == 2) {
                        findViewById<SleTextButton>(R.id.man_close).text = "已锁定"
                    } else {
                        when (result?.sale_status) {
                            0 -> findViewById<SleTextButton>(R.id.man_close).text = "不出售"
                            1 -> findViewById<SleTextButton>(R.id.man_close).text = "在售中"
                            2 -> findViewById<SleTextButton>(R.id.man_close).text = "已售出"
                        }
                    }
                    findViewById<SleTextButton>(R.id.man_pried).text = result?.usage



                    // With no files returned, a single default house image is added so the pager
                    // and the modulo math below still have one entry.
                    if (result?.files_list != null && result.files_list.size > 0) {
                        list = result.files_list
                    } else {
                        list.add(
                            FullHomeBean.FilesListBean(
                                "http://file.example/public/brace/images/house_default.png"
                            )
                        )
                    }

                    // The adapter reports Int.MAX_VALUE pages. Starting at list.size * 100 puts
                    // the pager on the first file with many pages available in both directions,
                    // e.g. 3 files gives item 300 and 300 % 3 = 0.
                    findViewById<ViewPager>(R.id.homedetail_vp).adapter = VpAdapter()
                    findViewById<ViewPager>(R.id.homedetail_vp).offscreenPageLimit = 2
                    findViewById<ViewPager>(R.id.homedetail_vp).currentItem = list.size * 100

                    findViewById<RelativeLayout>(R.id.topimg_layout).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.topimg_tv).text =
                        "1/" + list.size
                    // When the first file is a video (file_type 3), the cover label goes on the
                    // second file instead, and the label badge stays as the layout left it until
                    // the user swipes.
                    if (list.get(0).file_type == 3 && list.size > 1) {
                        list.get(1).label = "封面"
                    } else if (list.get(0).file_type != 3) {
                        list.get(0).label = "封面"

                        findViewById<RelativeLayout>(R.id.toplable_layout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.toplable_tv).text = list.get(0).label
                    }

                    //设置滑动事件
                    findViewById<ViewPager>(R.id.homedetail_vp).addOnPageChangeListener(object :
                            ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            // Maps the virtual position back to a file. For example, position 301
                            // with 3 files gives index 1 and the counter "2/3". The badge is shown
                            // only when that file has a label.
                            override fun onPageSelected(position: Int) {

                                findViewById<TextView>(R.id.topimg_tv).text =
                                    "${(position % list.size + 1)}/${list.size}"
                                //如果有标签就设置标签

                                if (!TextUtils.isEmpty(list.get(position % list.size).label)) {
                                    //如果有标签就设置标签
                                    findViewById<RelativeLayout>(R.id.toplable_layout).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.toplable_tv).text =
                                        list.get(position % list.size).label
                                } else {
                                    findViewById<RelativeLayout>(R.id.toplable_layout).visibility =
                                        View.GONE
                                }

                            }

                            override fun onPageScrollStateChanged(state: Int) {
                            }
                        })


                    //viewpager 图片点击跳转大图
                    val downPointF = PointF()
                    findViewById<ViewPager>(R.id.homedetail_vp).setOnTouchListener(object : View.OnTouchListener {
                        // Set to 0 on each ACTION_DOWN and to 1 once a move is seen, so ACTION_UP
                        // opens the viewer only for a tap without any drag.
                        var flage = 0
                        override fun onTouch(p0: View?, event: MotionEvent?): Boolean {

                            when (event?.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    flage = 0
                                    downPointF.set(event.x, event.y)
                                }
                                // isRelMove counts any horizontal change at all as a drag, so even
                                // a one-pixel slide cancels the tap.
                                MotionEvent.ACTION_MOVE ->
                                    if (isRelMove(downPointF, event)) {
                                        flage = 1
                                    }
                                MotionEvent.ACTION_UP -> if (flage == 0) {
                                    // Converts the pager's virtual item to an index into list,
                                    // which the viewer receives as its starting position.
                                    var vppostion: Int =
                                        findViewById<ViewPager>(R.id.homedetail_vp).currentItem % list.size
                                    val intent = Intent(this@OneLineManageActivity, LookPVActivity::class.java)
                                    // Passes the whole file list as a Serializable extra. Passing
                                    // 0 to overridePendingTransition below turns off the switch
                                    // animation.
                                    intent.putExtra("images", list as Serializable)
                                    intent.putExtra("position", vppostion)
                                    startActivity(intent)
                                    overridePendingTransition(0, 0)
                                }
                            }
                            return false//这里返回false,则让触发的事件继续执行，true则代表这里已经处理完毕，不在继续处理此事件
                        }
                    })



                    // Builds the title as "name-building-unit-house", followed by the room counts.
                    // Any null field appears as the text "null".
                    findViewById<AlignTextView>(R.id.manhome_name).text =
                        StringBuilder().append(result?.re_name)
                            .append('-').append(result?.building_number)
                            .append('-').append(result?.unit_number)
                            .append('-').append(result?.house_number)
                            .append("   ")
                            .append(result?.bedroom)
                            .append('室').append(result?.living_room)
                            .append('厅').append(result?.toilet)
                            .append('卫')
                            .toString()

                    if (!TextUtils.isEmpty(result?.labels)) {
                        // Spaces are removed before splitting on commas, so "a, b" yields the two
                        // labels "a" and "b".
                        val labels = result?.labels?.replace(" ", "")
                        val labelList = labels?.split(",")
                        if (labelList?.size == 1) {
                            findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                            findViewById<SleTextButton>(R.id.home_lablerone).text = labelList.get(0)

                        } else if (labelList?.size == 2) {
                            findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                            findViewById<SleTextButton>(R.id.home_lablerone).text = labelList.get(0)

                            findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                            findViewById<SleTextButton>(R.id.home_lablertwo).text = labelList.get(1)

                        } else {
                            findViewById<SleTextButton>(R.id.home_lablerone).visibility = View.VISIBLE
                            findViewById<SleTextButton>(R.id.home_lablerone).text = labelList?.get(0)

                            findViewById<SleTextButton>(R.id.home_lablertwo).visibility = View.VISIBLE
                            findViewById<SleTextButton>(R.id.home_lablertwo).text = labelList?.get(1)

                            findViewById<SleTextButton>(R.id.home_lablerthree).visibility = View.VISIBLE
                            findViewById<SleTextButton>(R.id.home_lablerthree).text = labelList?.get(2)
                        }
                    }

                    findViewById<TextView>(R.id.home_idtv).text =
                        "房源编号:" + result?.id

                    findViewById<TextView>(R.id.man_allprice).text =
                        "${result?.total_price}万元"
                    findViewById<TextView>(R.id.man_homeprice).text =
                        "${result?.price}元/㎡"

                    findViewById<TextView>(R.id.man_homefoot).text =
                        "${result?.in_floor}/${result?.max_floor}"

                    // Only an elevator value of 0 shows the "none" text; any other value,
                    // including null, shows the "yes" text.
                    if (result?.elevator == 0) {
                        findViewById<TextView>(R.id.lease_hometype).text = "无"
                    } else {
                        findViewById<TextView>(R.id.lease_hometype).text = "有"
                    }

                    findViewById<TextView>(R.id.lease_homesize).text =
                        "${result?.built_up}㎡"

                    if (result?.direction == null) {
                        findViewById<TextView>(R.id.lease_homereflex).text = "无"
                    } else {
                        // A non-null direction code is turned into display text by
                        // Utils.getdirection.
                        val direction = Utils.getdirection(result?.direction)
                        findViewById<TextView>(R.id.lease_homereflex).text = direction
                    }
                    if(TextUtils.isEmpty(result?.remarks)){
                        findViewById<TextView>(R.id.home_remark).text = "暂无"
                    }else{
                        findViewById<TextView>(R.id.home_remark).text = result?.remarks
                    }
                    findViewById<TextView>(R.id.shanghu_name).text =
                        result?.branch_name
                    findViewById<TextView>(R.id.shanghu_number).text =
                        "在售" + result?.sale_num + "套"

                    // Stored for onClick, which uses it both in the dialog text and in the tel:
                    // URI.
                    shphone = result?.branch_phone.toString()

                }

                // On a failed request the error message is shown and the screen closes, since no
                // part of the page has been filled.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    finish()
                }
            },
            homeid
        )
    }


    /**
     * Returns true only for a move event whose x differs from the down point, so vertical motion
     * alone still counts as a tap.
     */
    internal fun isRelMove(downPointF: PointF, moveEvent: MotionEvent): Boolean {
        return moveEvent.action == MotionEvent.ACTION_MOVE && Math.abs(moveEvent.x - downPointF.x) > 0
    }
    /**
     * Turns a finite list into an endless carousel: the page count is effectively unbounded, and
     * each position is reduced modulo list.size to pick a file.
     */
    inner class VpAdapter : PagerAdapter() {
        //返回极大值，实现无限循环滑动
        override fun getCount(): Int {
            return Int.MAX_VALUE
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        /**
         * Inflates a fresh page for each position. The page is the key object, which is why
         * isViewFromObject compares by identity.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view =
                LayoutInflater.from(this@OneLineManageActivity).inflate(
                    R.layout.home_topvp_layout,
                    container,
                    false
                )
            val topvp_img: ImageView = view.findViewById<ImageView>(R.id.topvp_img)
            val video_img: ImageView = view.findViewById<ImageView>(R.id.video_img)
            // Positions are very large, so the modulo keeps the index within list; with a single
            // file every page shows that same file.
            var postion = position % list.size


            // For video files, a processing query is appended to the URL to ask the file server
            // for a still snapshot, and the play icon is made visible.
            if (list.get(postion).file_type == 3) {
                video_img.visibility = View.VISIBLE
                Glide.with(this@OneLineManageActivity)
                    .load(list[postion].file_url + "?x-oss-process=video/snapshot,t_1000,m_fast,ar_auto")
                    .placeholder(R.drawable.image_loader)
                    .into(topvp_img)
            } else {
                video_img.visibility = View.GONE
                Glide.with(this@OneLineManageActivity)
                    .load(list[postion].file_url)
                    .placeholder(R.drawable.image_loader)
                    .into(topvp_img)
            }


            // The view must be added to the container before it is returned, or the pager would
            // match an object that is never displayed.
            container.addView(view)
            return view
        }

        //kill position page
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the page that instantiateItem added, so only the pages kept by
            // offscreenPageLimit stay in memory.
            container.removeView(`object` as View)
        }
    }


    override fun onClick(v: View?) {
        if (v == findViewById<LinearLayout>(R.id.back)) {
            finish()
        } else if (v == findViewById<LinearLayout>(R.id.shanghu_phone)) {
            // The dialog appears only when a number has been received and Utils.getpermissphone
            // returns true for this activity.
            if (!TextUtils.isEmpty(shphone)&&Utils.getpermissphone(this)) {
                val dialog = PromptDialog(this)
                dialog.setPromptText("是否拨打电话", shphone)
                dialog.setButtonText("取消", "拨打")
                dialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                    override fun onConfirm() {
                        callPhone(shphone)
                    }

                    override fun onCancel() {
                    }

                })
                dialog.show()
            }
        }
    }

    /**
     * Starts an ACTION_CALL intent, which dials the number directly instead of opening the dialer.
     */
    fun callPhone(phoneNum :String){
        //用intent启动拨打电话
        val intent = Intent(Intent.ACTION_CALL);
        val data: Uri = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent);
    }
}
