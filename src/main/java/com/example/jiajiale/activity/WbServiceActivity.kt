/*
 * Shows a menu with two entries, wbser_wx and wbser_bj. Each entry opens WxManageActivity with a
 * boolean listtype extra, false for wbser_wx and true for wbser_bj. An entry opens only when its
 * flag on MyApplition is set; otherwise a no-permission toast is shown.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout
import android.widget.TextView
import com.example.jiajiale.MyApplition
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity

class WbServiceActivity:BaseActivity(),OnClickListener{
    override fun initLayout(): Int {
        return R.layout.activity_wb_service
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.wbser_wx).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.wbser_bj).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "维保管理"

    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        if (v==findViewById<LinearLayout>(R.id.back)){
            finish()
        }else if (v==findViewById<LinearLayout>(R.id.wbser_wx)){

            // The flag is read at click time, so any change to MyApplition.isweixiu takes effect
            // on the next tap.
            if (MyApplition.isweixiu) {
                val intent = Intent(this, WxManageActivity::class.java)
                intent.putExtra("listtype", false)
                startActivity(intent)
            }else{
                showToast("您没有此权限")
            }
        }else if (v==findViewById<LinearLayout>(R.id.wbser_bj)){

            if (MyApplition.isbaojie) {
                val intent = Intent(this, WxManageActivity::class.java)
                // true here and false in the other branch is all that separates the two lists
                // opened in WxManageActivity.
                intent.putExtra("listtype", true)
                startActivity(intent)
            }else{
                showToast("您没有此权限")
            }
        }
    }


}
