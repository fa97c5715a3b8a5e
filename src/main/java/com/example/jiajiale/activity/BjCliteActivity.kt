/*
 * Shows a "my orders" screen that splits cleaning orders into three swipeable tabs. initView
 * creates one fragment per tab, gives them to a ViewPager through the inner adapter, and binds a
 * sliding tab strip whose titles come from arr at the same index.
 */
package com.example.jiajiale.activity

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

class BjCliteActivity : BaseActivity() {
    /**
     * Tab titles by position; the order must match the fragments added in initView, since
     * getPageTitle indexes this array with the pager position.
     */
    private var arr: Array<String> = arrayOf("全部", "进行中", "已完成")
    private var list: MutableList<Fragment> = ArrayList()

    override fun initLayout(): Int {
        return R.layout.activity_bj_clite
    }

    override fun initData() {
        val tv_title: TextView = findViewById(R.id.tv_title)
        tv_title.text = "我的订单"

    }

    override fun initView() {
        val back: LinearLayout = findViewById(R.id.back)
        back.setOnClickListener {
            finish()
        }
        // Three fragments are added in the same order as arr: all, in progress, completed.
        list.add(AllClientFragment("保洁订单", true))
        list.add(FollowFragment("保洁订单", true))
        list.add(AlreadyFragment("保洁订单", true))
        val house_vp: ViewPager = findViewById(R.id.houselease_vp)
        house_vp.adapter = MyAdapter(supportFragmentManager)
        val tabLayout: SlidingTabLayout = findViewById(R.id.myclient_tablayout)
        tabLayout.setViewPager(findViewById(R.id.houselease_vp), arr)
    }

    /**
     * The adapter is an inner class, so it reads the activity's list for pages and count and arr
     * for titles.
     */
    inner class MyAdapter : FragmentPagerAdapter {
        constructor(fm: FragmentManager) : super(fm) {}

        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return arr[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Pages are kept alive; nothing is destroyed here.
        }

    }
}
