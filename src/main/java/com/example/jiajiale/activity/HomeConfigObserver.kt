/*
 * Fills the configuration section of HomeManageActivity from a ConfigBean. The bill and periodic
 * bill lists go into non-scrolling RecyclerViews, each backed by a ManageConfigAdapter stored on
 * the activity. The charge day, the two furniture lists, the rent inclusions and the remark are
 * written as text, with fallbacks when they are empty. Nothing changes unless the bean's id is
 * nonzero. Every view is looked up by id at the moment it is used, so the activity's layout must
 * already be set when the response arrives.
 */
package com.example.jiajiale.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.ManageConfigAdapter
import com.example.jiajiale.bean.ConfigBean
import com.example.jiajiale.network.Utils.BaseObserver

internal class HomeConfigObserver(private val activity: HomeManageActivity) : BaseObserver<ConfigBean>() {

    override fun onSuccess(result: ConfigBean?) {
        if (result != null) {
            // An id of 0 skips every update, so the views, including manage_toptv, keep whatever
            // state the layout gave them.
            if (result.id != 0) {
                activity.findViewById<View>(R.id.manage_toptv).visibility = View.VISIBLE
                val bills = result.bills
                if (bills != null && bills.size > 0) {
                    // The adapter is stored in activity.billadapter rather than in a local, and
                    // each new response replaces any earlier one.
                    activity.billadapter = ManageConfigAdapter(activity, bills)
                    // Returning false from canScrollVertically stops this list from scrolling on
                    // its own.
                    activity.findViewById<RecyclerView>(R.id.manage_billrv).layoutManager = object : LinearLayoutManager(activity) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    activity.findViewById<RecyclerView>(R.id.manage_billrv).adapter = activity.billadapter
                } else {
                    // A null or empty list hides both its heading and the list itself.
                    activity.findViewById<View>(R.id.manage_billtv).visibility = View.GONE
                    activity.findViewById<View>(R.id.manage_billrv).visibility = View.GONE
                }

                val period_bills = result.period_bills
                if (period_bills != null && period_bills.size > 0) {
                    activity.zhouadapter = ManageConfigAdapter(activity, period_bills)
                    activity.findViewById<RecyclerView>(R.id.manage_zhourv).layoutManager = object : LinearLayoutManager(activity) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                    activity.findViewById<RecyclerView>(R.id.manage_zhourv).adapter = activity.zhouadapter
                } else {
                    activity.findViewById<View>(R.id.manage_zhoutv).visibility = View.GONE
                    activity.findViewById<View>(R.id.manage_zhourv).visibility = View.GONE
                }

                // charge_type picks the wording. For example, type 0 with charge_beforeday 5 gives
                // 提前5天, and type 1 with charge_onmonthday 10 gives 每月10号. Any value other than 0,
                // 1 or 2 gives 无配置.
                when (result.charge_type) {
                    0 -> activity.findViewById<TextView>(R.id.manage_daytv).text = "提前" + result.charge_beforeday + "天"
                    1 -> activity.findViewById<TextView>(R.id.manage_daytv).text = "每月" + result.charge_onmonthday + "号"
                    2 -> activity.findViewById<TextView>(R.id.manage_daytv).text = "每月" + result.charge_onmonthday + "号(提前一个月)"
                    else -> activity.findViewById<TextView>(R.id.manage_daytv).text = "无配置"
                }
                val furniture = result.furniture_list
                var fuString = ""
                // Each entry of r, and then each entry of c, adds its n, a *, its c and two
                // spaces. So entries with n A and c 2, then n B and c 1, give A*2  B*1 with two
                // trailing spaces.
                if(furniture?.r != null && furniture.r.size > 0){
                    for (i in 0 until furniture.r.size){
                        fuString += furniture.r.get(i).n +"*"+ furniture.r.get(i).c +"  "
                    }
                }
                if(furniture?.c != null && furniture.c.size > 0){
                    for (i in 0 until furniture.c.size){
                        fuString += furniture.c.get(i).n +"*"+ furniture.c.get(i).c +"  "
                    }
                }

                // The string is still empty here when furniture_list is null or both of its lists
                // are empty, and in that case 无 is shown.
                if (TextUtils.isEmpty(fuString)) {
                    activity.findViewById<TextView>(R.id.manage_furitv).text = "无"
                } else {
                    activity.findViewById<TextView>(R.id.manage_furitv).text = fuString
                }

                var includetext = ""
                val include = result.rent_include
                // Each rent_include entry's text is appended with two spaces after it, and the
                // same empty fallback follows.
                if (include != null && include.size > 0) {
                    for (i in include.indices) {
                        val data = include[i]
                        includetext = includetext + data.text + "  "
                    }
                }
                if (TextUtils.isEmpty(includetext)) {
                    activity.findViewById<TextView>(R.id.manage_includtv).text = "无"
                } else {
                    activity.findViewById<TextView>(R.id.manage_includtv).text = includetext
                }

                // TextUtils.isEmpty counts a null remark as empty, so both a null and an empty
                // remark show 无.
                if (TextUtils.isEmpty(result.remark)) {
                    activity.findViewById<TextView>(R.id.manage_mess).text = "无"
                } else {
                    activity.findViewById<TextView>(R.id.manage_mess).text = result.remark
                }
            }//是否配置完毕
        }
    }

    /**
     * On failure the views are left untouched and the error message is shown as a toast.
     */
    override fun onFailure(e: Throwable, errorMsg: String) {
        activity.showToast(errorMsg)
    }
}
