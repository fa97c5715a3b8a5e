/*
 * Screen for one lease's details: the back row closes it, and the title is set before the id
 * passed in the intent is handed to getData.
 */
package com.example.jiajiale.activity

import android.widget.LinearLayout
import android.widget.TextView

import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity

class LandLeaseDetailActivity: BaseActivity() {
    override fun initLayout(): Int {
        return R.layout.activity_land_lease_detail
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            finish()
        }
    }
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "合约详情"
        // A missing leaseid extra yields -1.
        var leaseid = intent.getLongExtra("leaseid",-1)
        getData(leaseid)
    }

    fun getData(leaseid: Long) {

    }
}
