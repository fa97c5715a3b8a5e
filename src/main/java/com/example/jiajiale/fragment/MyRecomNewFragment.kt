/*
 * Builds the same four-page tabbed pager as the home variant, but every page gets the buyer label
 * string instead. initview runs from onViewCreated: it adds the pages, attaches MyAdapter to the
 * pager, then links the SlidingTabLayout with arr. The adapter serves fragments and titles by
 * index from the outer list and arr, which hold four entries each after one initview call.
 */
package com.example.jiajiale.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseFragment
import com.flyco.tablayout.SlidingTabLayout

class MyRecomNewFragment : BaseFragment() {
    private var list: MutableList<Fragment> = ArrayList()
    private var arr: Array<String> = arrayOf("全部","进行中","已完成","已取消")


    override fun setContentView(): Int {
        return R.layout.myrecom_layout
    }

    override fun lazyLoad() {

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initview()
    }

    fun initview(){
        list.add(AllClientFragment("我的推荐买家",true))
        list.add(FollowFragment("我的推荐买家",true))
        list.add(AlreadyFragment("我的推荐买家",true))
        list.add(AwaitFragment("我的推荐买家",true))
        // The pager needs its adapter first; setViewPager then builds one tab per title in arr.
        requireView().findViewById<ViewPager>(R.id.houselease_vp).adapter = MyAdapter(childFragmentManager)
        requireView().findViewById<SlidingTabLayout>(R.id.myclient_tablayout).setViewPager(requireView().findViewById<ViewPager>(R.id.houselease_vp),arr)
    }
    /**
     * Behavior flag 1 (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) keeps off-screen pages below
     * RESUMED. getItem returns the instances already in list rather than creating new ones.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        override fun getItem(position: Int): Fragment {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return arr[position]
        }

        // Pages are kept alive instead of being destroyed
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }

}
