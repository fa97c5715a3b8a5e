/*
 * Menu screen that turns each tap on one of its views into a jump to another activity, mostly by
 * building an Intent with a few extras. initView registers this activity as the single click
 * listener for all eight views. initData decides whether land_goapprove is shown, and onClick's
 * last branch reads the same MyApplition.user.auth_url value again when that view is tapped.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BasesActivity
import kotlinx.android.synthetic.main.activity_landlord_home.*

class LandlordHomeActivity : BasesActivity(), View.OnClickListener {

    override fun initView() {
        back.setOnClickListener(this)
        landlord_weixiu.setOnClickListener(this)
        landlord_baojie.setOnClickListener(this)
        landlord_house.setOnClickListener(this)
        landlord_lease.setOnClickListener(this)
        landlord_housepays.setOnClickListener(this)
        landlord_wallet.setOnClickListener(this)
        land_goapprove.setOnClickListener(this)
    }

    // The approval entry point depends only on the current user's auth_url.
    override fun initData() {
        val user = MyApplition.user
        // TextUtils.isEmpty is true for null as well as "", so a missing user or a missing
        // auth_url leaves land_goapprove at its layout visibility; this code only ever shows it,
        // never hides it.
        if (!TextUtils.isEmpty(user?.auth_url)) {
            land_goapprove.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
        // Views are matched against the synthetic layout properties one by one; a view that
        // matches no branch does nothing.
        if (v == back) {
            finish()
        } else if (v == landlord_weixiu) {
            // landlord_weixiu and landlord_baojie both open SweepServiceActivity with island true;
            // only the cleartype extra tells them apart, true here and false below.
            var intent = Intent(this, SweepServiceActivity::class.java).apply {
                putExtra("cleartype", true)
                putExtra("island", true)
            }
            startActivity(intent)
        } else if (v == landlord_baojie) {
            var intent = Intent(this, SweepServiceActivity::class.java).apply {
                putExtra("cleartype", false)
                putExtra("island", true)
            }
            startActivity(intent)
        } else if (v == landlord_house) {
            var intent = Intent(this, LandlordHouseActivity::class.java)
            startActivity(intent)
        } else if (v == landlord_lease) {
            var intent = Intent(this, LandlordLeaseActivity::class.java)
            startActivity(intent)
        } else if (v == landlord_housepays) {
            var intent = Intent(this, MyBillActivity::class.java).apply {
                putExtra("island", true)
            }
            startActivity(intent)
        } else if (v == landlord_wallet) {
            var intent = Intent(this, MoneyActivity::class.java).apply {
                putExtra("island", true)
            }
            startActivity(intent)
        } else if (v == land_goapprove) {//跳转认证
            var intent = Intent(this, BankHtmlActivity::class.java).apply {
                // auth_url is read again at click time rather than cached from initData, so the
                // extra may be null if MyApplition.user has been cleared since.
                putExtra("bankurl", MyApplition.user?.auth_url)
                putExtra("istitle", "房东认证")
            }
            startActivity(intent)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_landlord_home
    }


}
