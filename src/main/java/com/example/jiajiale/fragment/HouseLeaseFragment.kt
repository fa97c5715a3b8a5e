/*
 * Hosts four list fragments in a ViewPager with a tab strip, each created with the same label
 * string and flag. initview builds the fragments once into list and installs MyAdapter on
 * childFragmentManager, which serves pages by position. MyAdapter takes tab titles from arr by the
 * same index, so list and arr must keep equal length and matching order.
 */
package com.example.jiajiale.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseFragment
import kotlinx.android.synthetic.main.houselease_layout.*

class HouseLeaseFragment : BaseFragment() {

    private var list: MutableList<Fragment> = ArrayList()

    // Title i belongs to the fragment at index i of list.
    private var arr = arrayOf<String>("全部", "待签约","已完成","已取消")

    override fun setContentView(): Int {
        return R.layout.houselease_layout
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initview()
    }

    override fun lazyLoad() {

    }

    fun initview() {
        // This order decides which title from arr each page shows; for example, FollowFragment
        // gets "待签约".
        list.add(AllClientFragment("房东租约", true))
        list.add(FollowFragment("房东租约",true))
        list.add(AlreadyFragment("房东租约",true))
        list.add(AwaitFragment("房东租约",true))

        houselease_vp.adapter = MyAdapter(childFragmentManager)

        // The tab strip reads its titles from arr rather than from getPageTitle.
        myclient_tablayout.setViewPager(houselease_vp, arr)
    }


    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return list.get(position)
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return arr.get(position)
        }

        // Pages are kept instead of being destroyed
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        }

    }

}
