/*
 * Shows a paged list of houses fetched through RequestUtils.getlandhouse, with limit set to 10 per
 * request. SmartRefreshLayout pull and load-more gestures drive the loading. onRefresh resets page
 * and sets the isrefrsh and isnull flags, then gethousedata appends each non-empty response to
 * listall. listall is the same object the adapter displays, so it is changed in place. The item
 * callbacks open HomeManageLandActivity or MerchFdLeaseActivity, and the HomeManageLandActivity
 * routes check a house status first.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.jiajiale.R
import com.example.jiajiale.adapter.LandHouseAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.LandHomeBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import kotlinx.android.synthetic.main.activity_landlord_house.*

class LandlordHouseActivity : BaseActivity(), OnRefreshLoadmoreListener {
    override fun initLayout(): Int {
        return R.layout.activity_landlord_house
    }

    // Next page to request: it starts at 1, goes up after every non-empty response and is set back
    // to 1 by onRefresh.
    var page = 1
    var adapter: LandHouseAdapter? = null
    // Set by onRefresh so that the next non-empty response clears listall before appending; it is
    // reset straight after.
    var isrefrsh = false
    private var limit = 10
    // True while a refresh is pending, so an empty first page means there is no data at all rather
    // than the end of the list; only a non-empty response clears it.
    var isnull = false
    // Passed by reference to LandHouseAdapter; assigning a new object here would leave the adapter
    // showing the old list.
    var listall = LandHomeBean()

    override fun initView() {
        back.setOnClickListener {
            finish()
        }
        refreshLayout.setOnRefreshLoadmoreListener(this)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadmore(true)
    }

    override fun initData() {
        tv_title.text = "我的房源"
        // Starts the first load through the onRefresh callback, so page, flags and load-more state
        // are set before gethousedata runs.
        refreshLayout.autoRefresh()
    }

    fun gethousedata() {
        RequestUtils.getlandhouse(this,
            object : BaseObserver<LandHomeBean>() {
                override fun onSuccess(bean: LandHomeBean) {
                    // Both finish calls run whichever gesture started the request, since one
                    // success path serves refresh and load-more alike.
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadmore()
                    if (bean.size > 0) {
                        nulldata_img.visibility = View.GONE
                        landhouse_rv.visibility = View.VISIBLE
                        isnull = false
                        // Example: pages 1 and 2 loaded 20 items and page is 3; a refresh sets
                        // page to 1, and a 10-item reply clears the 20, adds 10 and leaves page at
                        // 2.
                        if (isrefrsh) listall.clear()
                        isrefrsh = false
                        listall.addAll(bean)
                        page++
                        if (adapter == null) {
                            landhouse_rv.layoutManager = LinearLayoutManager(this@LandlordHouseActivity)
                            adapter = LandHouseAdapter(this@LandlordHouseActivity, listall)
                            landhouse_rv.adapter = adapter
                        } else {
                            adapter?.notifyDataSetChanged()
                        }
                        // The click listener is set again after every page; each callback reads
                        // listall by position when the click happens.
                        adapter?.setItemClick(object : LandHouseAdapter.getItemClick {
                            override fun looklease(pos: Int) {
                                var intent = Intent(
                                    this@LandlordHouseActivity,
                                    MerchFdLeaseActivity::class.java
                                ).apply {
                                    putExtra("homeid", listall[pos].id)
                                    putExtra("island", true)
                                }
                                startActivity(intent)
                            }

                            override fun gohome(pos: Int) {
                                // Only parent status 2 or 4 allows opening; gohome sends master_id
                                // with islight false, while lookhouse sends the nested house id
                                // with islight true.
                                if (listall[pos].status == 2 || listall[pos].status == 4) {
                                    var intent =
                                        Intent(this@LandlordHouseActivity, HomeManageLandActivity::class.java).apply {
                                            putExtra("homeid", listall[pos].master_id)
                                            putExtra("islight", false)
                                        }
                                    startActivity(intent)
                                } else {
                                    showToast("该房子未签约成功,不可查看")
                                }
                            }

                            override fun lookhouse(bigpos: Int, smilpos: Int) {
                                if (listall[bigpos].status == 2 || listall[bigpos].status == 4) {
                                    // Even when the parent status allows it, a nested house with
                                    // status 0 is blocked with a toast.
                                    if (listall[bigpos].house_list[smilpos].status == 0) {
                                        showToast("房源信息未完善,暂不可查看")
                                    } else {
                                        var intent =
                                            Intent(this@LandlordHouseActivity, HomeManageLandActivity::class.java).apply {
                                                putExtra("homeid", listall[bigpos].house_list[smilpos].id)
                                                putExtra("islight", true)
                                            }
                                        startActivity(intent)
                                    }

                                } else {
                                    showToast("该房子未签约成功,不可查看")
                                }

                            }

                        })

                    } else {
                        // Empty after a refresh shows the placeholder image; empty during
                        // load-more marks the list as finished.
                        if (isnull) {
                            landhouse_rv.visibility = View.GONE
                            nulldata_img.visibility = View.VISIBLE
                        } else {
                            // Load-more stays disabled until onRefresh turns it back on.
                            refreshLayout.setLoadmoreFinished(true)
                        }

                    }
                }

                // A failure leaves page, the flags and listall unchanged, so the next attempt asks
                // for the same page, and a failed refresh still clears the list on its next
                // success.
                override fun onFailure(e: Throwable?, errorMsg: String) {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadmore()
                    showToast(errorMsg)
                }
            }, page, limit
        )
    }

    override fun onRefresh(refreshlayout: RefreshLayout) {
        isrefrsh = true
        isnull = true
        page = 1
        // Undoes setLoadmoreFinished(true) from an earlier empty page so load-more works again
        // after a refresh.
        refreshLayout.setLoadmoreFinished(false)
        gethousedata()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout) {
        // Load-more only requests the current page, with no flag changes, so the results are
        // appended.
        gethousedata()
    }


}
