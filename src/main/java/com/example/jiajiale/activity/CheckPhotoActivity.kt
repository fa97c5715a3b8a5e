/*
 * Shows a full-screen photo viewer that pages through one flat image list while a horizontal strip
 * of categories follows the group the current photo belongs to. initView sizes the window and
 * wires the back control. initData reads the group list and the flat image list from the intent
 * and builds listcode, the starting pager index of each group, treating the groups as laid end to
 * end. Tapping a group jumps the pager to that group's first image. Swiping finds the group again
 * through listcode, then updates the strip selection and the "n/total" counter. olditem is shared
 * by both paths to choose which way the strip scrolls.
 */
package com.example.jiajiale.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.example.jiajiale.R
import com.example.jiajiale.adapter.TypeItemAdapter
import com.example.jiajiale.base.BasesActivity
import com.example.jiajiale.bean.NewHomeDetailBean
import com.example.jiajiale.bean.NewHomeImgBean
import com.github.chrisbanes.photoview.OnPhotoTapListener
import com.github.chrisbanes.photoview.PhotoView

class CheckPhotoActivity : BasesActivity() {

    /**
     * Starting pager index of each group in listimg, in group order; for example, group sizes 3, 2
     * and 4 give [0, 3, 5].
     */
    var listcode: MutableList<Int> = mutableListOf()
    var listimg: List<NewHomeDetailBean.AtlasBean>? = null
    var imgdata: List<NewHomeImgBean>? = null

    /**
     * Last selected group position; a new position is compared against it to pick the strip's
     * scroll direction.
     */
    var olditem: Int = 0
    override fun initView() {

        // Makes the window fill the screen in both directions.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window.setWindowAnimations(R.style.photo_detail_dialog_style)
        findViewById<LinearLayout>(R.id.backimg_layout).setOnClickListener({
            finish()
        })

    }


    /**
     * Builds one zoomable PhotoView page per imgdata entry; getCount throws if imgdata is still
     * null, so initData sets it before attaching this adapter.
     */
    inner class VpAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return imgdata?.size!!
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(this@CheckPhotoActivity)
                .inflate(R.layout.photo_layout, container, false)
            view.findViewById<PhotoView>(R.id.photoview).run {
                Glide.with(this@CheckPhotoActivity).load(imgdata?.get(position)?.imgurl).placeholder(
                    R.drawable.image_loader).into(this)
            }
            container.addView(view)

            // A tap on the photo closes the viewer with no exit animation.
            view.findViewById<PhotoView>(R.id.photoview).setOnPhotoTapListener(object :
                OnPhotoTapListener {
                override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
                    finish()
                    overridePendingTransition(0, 0)
                }

            })
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        }

    }

    override fun initData() {
        listimg =
            intent.getSerializableExtra("alldata") as List<NewHomeDetailBean.AtlasBean>

        imgdata = intent.getSerializableExtra("imglist") as List<NewHomeImgBean>

        var cutsize = intent.getIntExtra("cutsize", -1)

        var adapter = TypeItemAdapter(this, listimg)
        var manager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL

        }
        findViewById<RecyclerView>(R.id.typeitem_rv).run {
            layoutManager = manager
        }
        findViewById<RecyclerView>(R.id.typeitem_rv).run {

            this.adapter = adapter
        }

        // Each start is the previous start plus the size of the previous group; this throws if
        // listimg or any group's list is null.
        for (i in 0 until listimg?.size!!) {


            if (i == 0) {
                listcode.add(0)
            } else {
                var start = listcode[listcode.size - 1] + listimg?.get(i - 1)?.list?.size!!
                listcode.add(start)
            }
        }
        // The counter starts at the first photo of the first group.
        findViewById<TextView>(R.id.photo_tv).setText("1/${listimg?.get(0)?.list?.size!!}")
        adapter.setItemClick(object : TypeItemAdapter.getItemClick {
            override fun itemserch(pos: Int) {
                adapter.selectedItemPosition(pos)
                adapter.notifyDataSetChanged()
                // Scrolls one item past the target in the direction of travel so its neighbour is
                // also visible; moving back to position 0 scrolls nothing.
                if (pos > olditem) {
                    findViewById<RecyclerView>(R.id.typeitem_rv).smoothScrollToPosition(pos + 1)
                } else if (pos != 0) {

                    findViewById<RecyclerView>(R.id.typeitem_rv).smoothScrollToPosition(pos - 1)
                }
                olditem = pos
                // Moves the pager to the first image of the tapped group, which also fires
                // onPageSelected.
                findViewById<ViewPager>(R.id.photo_vp).setCurrentItem(listcode[pos])
            }

        })
        var adapter1 = VpAdapter()
        findViewById<ViewPager>(R.id.photo_vp).run {
            this.adapter = adapter1
        }

        // Keeps two pages on each side alive.
        findViewById<ViewPager>(R.id.photo_vp).setOffscreenPageLimit(2)
        findViewById<ViewPager>(R.id.photo_vp).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {


            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {


            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {

                var cutcode = 0

                //根据position判断现在处于的类别position，然后设置recyclerview滑动
                if (listcode.size > 1) {

                    // Finds the group whose range [listcode[i], listcode[i+1]) holds position;
                    // with [0, 3, 5] and position 4, cutcode becomes 1.
                    for (i in 0 until listcode.size - 1) {

                        if (position >= listcode[i] && position < listcode[i + 1]) {
                            cutcode = i
                            break
                        }
                    }
                    // The last group has no upper bound, so with [0, 3, 5] any position from 5 up,
                    // such as 6, maps to group 2.
                    if (position >= listcode[listcode.size - 1]) {
                        cutcode = listcode.size - 1
                    }

                    // Acts only on a change of group, so swipes inside one group do not re-notify
                    // the strip adapter.
                    if (olditem != cutcode) {
                        adapter.selectedItemPosition(cutcode)
                        adapter.notifyDataSetChanged()

                        if (cutcode > olditem) {
                            findViewById<RecyclerView>(R.id.typeitem_rv).smoothScrollToPosition(
                                cutcode + 1)
                        } else if (cutcode != 0) {

                            findViewById<RecyclerView>(R.id.typeitem_rv).smoothScrollToPosition(
                                cutcode - 1)
                        }
                        olditem = cutcode

                    }
                }


                // num counts the images in all earlier groups; with sizes 3, 2, 4 and position 4,
                // num is 3 and the counter reads "2/2".
                var num = 0

                if (cutcode != 0) {
                    for (i in 0 until cutcode) {
                        num = listimg?.get(i)?.list?.size!! + num
                    }
                }

                findViewById<TextView>(R.id.photo_tv).setText("${position - num + 1}/${listimg?.get(
                    cutcode)?.list?.size!!}")


            }

        })

        // A nonzero cutsize opens at that flat index; the page listener is added before this, so
        // the jump also updates the strip and counter.
        if (cutsize != 0) {


            findViewById<ViewPager>(R.id.photo_vp).setCurrentItem(cutsize)
        }


    }

    override fun initLayout(): Int {
        return R.layout.activity_check_photo
    }
}
