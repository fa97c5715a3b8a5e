/*
 * Contract screen with two pages, HouseLeaseFragment and EntrLeaseFragment, held in myclient_vp
 * and linked to land_segment. Picking a segment switches the pager to that index without
 * animation.
 */
package com.example.jiajiale.activity

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.fragment.EntrLeaseFragment
import com.example.jiajiale.fragment.HouseLeaseFragment
import kotlinx.android.synthetic.main.activity_landlord_lease.*

class LandlordLeaseActivity : BaseActivity() {
    override fun initLayout(): Int {
        return R.layout.activity_landlord_lease
    }


    // Order here sets the page order, index 0 then 1, which the segment indices must match.
    private var list = mutableListOf<Fragment>()

    override fun initView() {
    }

    override fun initData() {
        tv_title.text = "我的合约"
        list.add(HouseLeaseFragment())
        list.add(EntrLeaseFragment())
        // MyAdapter reads list directly, so both fragments are added before the adapter is
        // attached.
        myclient_vp.adapter = MyAdapter(supportFragmentManager)
        land_segment.setViewPager(myclient_vp)
        var selectedIndex = land_segment.selectedIndex
        land_segment.setGradient(true)
        land_segment.setOnSegmentChangedListener {
            myclient_vp.setCurrentItem(it, false)
        }
        back.setOnClickListener { finish() }

    }

    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        /**
         * Returns the stored instances instead of creating new ones, so each page keeps a single
         * fragment object.
         */
        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        // Pages are kept alive; nothing is destroyed when they leave the screen
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }
}
