/*
 * Shows the records for one house as four tabs: viewing, signing, bills and maintenance. initData
 * reads houseid and managerphone from the intent and passes them to each fragment under the "记录"
 * mode. The fragments in list and the titles in arr are paired by index, so their order must
 * match.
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
import kotlinx.android.synthetic.main.activity_record.*

/**
 * 记录
 **/
class RecordActivity : BaseActivity() {
    private var list: MutableList<Fragment> = mutableListOf<Fragment>()
    private var arr: Array<String> = arrayOf("看房", "签约", "账单", "维保")

    override fun initLayout(): Int = R.layout.activity_record

    override fun initView() {
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    override fun initData() {
        tv_title.text = "记录"

        // A missing extra gives -1, which is still passed on to every fragment.
        var houseid = intent.getLongExtra("houseid", -1)
        // Null when the caller sends no phone; the three fragments that take it receive that null.
        var managerphone = intent.getStringExtra("managerphone")

        // The first page gets only the house id, while the other three also get the manager phone.
        list.add(AllClientFragment("记录", houseid))
        list.add(FollowFragment("记录", houseid,managerphone))
        // Both the third and fourth pages pass false as the last argument.
        list.add(AlreadyFragment("记录", houseid,managerphone,false))
        list.add(AwaitFragment("记录", houseid,managerphone,false))

        // Setting the adapter first lets the tab strip read the four titles when it is attached.
        houselease_vp.adapter = MyAdapter(supportFragmentManager)
        myclient_tablayout.setViewPager(houselease_vp, arr)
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
         * Left empty, so fragments are never detached when their page scrolls out of range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
    }

}
