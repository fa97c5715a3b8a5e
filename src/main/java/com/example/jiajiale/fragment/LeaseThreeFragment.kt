/*
 * Shows the bills for one lease, loading them through one of two RequestUtils calls and displaying
 * them with one of two adapters. The constructor arguments are copied into mutable fields in init.
 * When islease is set, the hosting MerchLeaseActivity can later push a new lease id and mode
 * through a listener, which reruns showdata. showdata empties listall and picks the request by
 * ispt and the mode number by isalls. setdata then appends the result and builds or refreshes the
 * adapter that matches isalls.
 */
package com.example.jiajiale.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.activity.MerchLeaseActivity
import com.example.jiajiale.adapter.MerchBillOneAdapter
import com.example.jiajiale.adapter.MerchBillgeAdapter
import com.example.jiajiale.base.BaseFragment
import com.example.jiajiale.bean.BillBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.LinearLayoutManagerWrapper
import kotlinx.android.synthetic.main.leasethree_layout.*

/**
 * 账单Frg
 * 商家
 */
class LeaseThreeFragment(leaseid: Long, isalls: Boolean, islease: Boolean, ispt: Boolean) : BaseFragment() {

    // Starts as the constructor value but is overwritten by the activity listener when islease is
    // true.
    var leaseid = 0L
    var isalls = false
    var islease = false;
    // Both adapters are built on the shared listall, and which one is created depends on isalls at
    // the time of setdata.
    var merchadapter: MerchBillgeAdapter? = null
    var merchoneadapter: MerchBillOneAdapter? = null
    var ispt = false;
    override fun setContentView() = R.layout.leasethree_layout

    init {
        this.leaseid = leaseid
        this.isalls = isalls
        this.islease = islease
        this.ispt = ispt
    }
    var listall: MutableList<BillBean.ListBean> = ArrayList<BillBean.ListBean>()
    var number = 0;
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only with islease set does this fragment follow lease changes from the activity; a null
        // activity skips registration.
        if (islease) {
            (activity as MerchLeaseActivity?)?.setLinstenr_dynamic(object : MerchLeaseActivity.ListenerDynamicThree {
                override fun listener(position: Long, isallss: Boolean) {
                    this@LeaseThreeFragment.leaseid = position
                    this@LeaseThreeFragment.isalls = isallss;
                    showdata()
                }
            })
        }

        showdata()
    }

    fun showdata() {
        // Emptied before the request so the response replaces the previous rows instead of being
        // appended to them.
        listall.clear()
        if (isalls) {
            // Mode sent with the request: 1 when isalls is true, 0 otherwise.
            number = 1
        } else {
            number = 0
        }

        // ispt selects between the two bill endpoints. Both take the same lease id and mode and
        // hand their result to setdata.
        if (ispt) {
            RequestUtils.merchhomebillpt(context, object : BaseObserver<List<BillBean.ListBean>>() {
                override fun onSuccess(result: List<BillBean.ListBean>?) {
                    setdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, leaseid, number)
        } else {
            RequestUtils.merchhomebill(context, object : BaseObserver<List<BillBean.ListBean>>() {
                override fun onSuccess(result: List<BillBean.ListBean>?) {
                    setdata(result)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                }
            }, leaseid, number)
        }
    }

    fun setdata(result: List<BillBean.ListBean>?) {
        // A null or empty result leads to the else branch, which shows the empty image and hides
        // the list.
        if (result != null && result!!.size > 0) {
            (nullimg as ImageView).visibility = View.GONE
            (leasebill_rv as RecyclerView).visibility = View.VISIBLE
            listall.addAll(result)
            if (isalls) {
                // A null adapter means this mode has not been shown yet, so it is built and
                // attached with a new layout manager. For example, a first load with isalls false
                // creates merchoneadapter, and a later switch to true creates merchadapter and
                // replaces the RecyclerView's adapter.
                if (merchadapter == null) {
                    merchadapter = MerchBillgeAdapter(context, listall)
                    leasebill_rv.layoutManager = LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false)
                    leasebill_rv.adapter = merchadapter
                } else {
                    // The existing adapter already holds listall, which was changed in place, so
                    // it only needs to be notified.
                    merchadapter?.notifyDataSetChanged()
                }
            } else {
                if (merchoneadapter == null) {
                    merchoneadapter = MerchBillOneAdapter(context, listall);
                    leasebill_rv.layoutManager = LinearLayoutManagerWrapper(context, LinearLayoutManager.VERTICAL, false)
                    leasebill_rv.adapter = merchoneadapter
                } else {
                    merchoneadapter?.notifyDataSetChanged()
                }
            }
        } else {
            (nullimg as ImageView).visibility = View.VISIBLE
            (leasebill_rv as RecyclerView).visibility = View.GONE
        }
    }

    override fun lazyLoad() {

    }
}
