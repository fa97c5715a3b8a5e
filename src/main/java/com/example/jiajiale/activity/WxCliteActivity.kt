/*
 * Shows orders in three swipeable tabs joined to a SlidingTabLayout, each tab being a fragment
 * built with the same label and flag. ViewPager page i shows list[i] with the title arr[i], so
 * both must keep the same order and length.
 */
package com.example.jiajiale.activity

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.fragment.AllClientFragment
import com.example.jiajiale.fragment.AlreadyFragment
import com.example.jiajiale.fragment.FollowFragment
import com.flyco.tablayout.SlidingTabLayout

/**
 * 维修
 */
class WxCliteActivity : BaseActivity() {
    /**
     * Filled once in initView and read by position, so indexes 0, 1 and 2 are the all, in-progress
     * and completed pages.
     */
    private var list = mutableListOf<Fragment>()
    override fun initLayout()=R.layout.activity_wx_clite

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })
        list.add(AllClientFragment("维修订单",true))
        list.add(FollowFragment("维修订单",true))
        list.add(AlreadyFragment("维修订单",true))

        findViewById<ViewPager>(R.id.houselease_vp).adapter=MyAdapter(supportFragmentManager)
        // The tab layout is linked after the adapter is set, and it uses arr for the tab captions.
        findViewById<SlidingTabLayout>(R.id.myclient_tablayout).setViewPager(findViewById(R.id.houselease_vp), arr)
    }
    /**
     * Although it is declared below initView, this initializer runs in the constructor, so arr
     * exists before initView reads it.
     */
    private var arr = arrayOf("全部", "进行中", "已完成")

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "我的订单"
    }
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return arr[position]
        }

        /**
         * Left empty without calling super, so the adapter never detaches a page's fragment when
         * it scrolls out of view.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }
}
