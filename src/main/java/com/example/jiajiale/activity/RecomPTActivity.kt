/*
 * Shows the platform recommendation records as four swipeable tabs. initData creates every
 * fragment with "平台推荐" and true, and the tab strip takes its titles from arr. list and arr are
 * read by the same page index, so they must keep the same length and order.
 */
package com.example.jiajiale.activity

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.fragment.AllClientFragment
import com.example.jiajiale.fragment.AlreadyFragment
import com.example.jiajiale.fragment.AwaitFragment
import com.example.jiajiale.fragment.FollowFragment
import kotlinx.android.synthetic.main.activity_recom_pt.*

/**
 * 推荐平台
 **/
class RecomPTActivity : BaseActivity() {
    // Page order here must match arr, because the adapter reads both by position.
    private var list: MutableList<Fragment> = mutableListOf<Fragment>()
    private var arr: Array<String> = arrayOf("全部", "进行中", "已完成", "已取消"
    )

    override fun initLayout(): Int = R.layout.activity_recom_pt

    override fun initView() {
        tv_title.text = "推荐房源"
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun initData() {

        list.add(AllClientFragment("平台推荐", true))
        list.add(FollowFragment("平台推荐", true))
        list.add(AlreadyFragment("平台推荐", true))
        list.add(AwaitFragment("平台推荐", true))

        // The adapter is set first so the tab strip can read the page count when it is attached.
        myclient_vp.adapter = MyAdapter(supportFragmentManager)
        myclient_tablayout.setViewPager(myclient_vp, arr)
    }

    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return arr!![position]
        }

        /**
         * Empty body skips the base adapter's detach step, so pages that scroll off stay attached.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }
}
