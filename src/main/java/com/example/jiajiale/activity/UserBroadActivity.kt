/*
 * Shows a paged list of broadband orders that can be filtered by order stage and by payment
 * status, inside a pull-to-refresh layout. Each of the two drop-down popups selects one filter
 * value, stores it in a field and calls autoRefresh. That calls onRefresh, which resets paging and
 * calls getdata. getdata sends stage, paystatus, page and limit to RequestUtils.getbroadlist, then
 * either replaces or appends to listall depending on isrefrsh. Tapping an order opens
 * BroadDetailActivity through lancher, and an OK result refreshes the list again.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.jiajiale.R
import com.example.jiajiale.adapter.BroadAdapter
import com.example.jiajiale.adapter.HomeAddressAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.BroadBean
import com.example.jiajiale.bean.CityListBean
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

class UserBroadActivity:BaseActivity(),OnClickListener,OnRefreshLoadmoreListener{
    /**
     * Assigned the clicked position in typelist, so the order of typelist must match these codes.
     */
    var stage = 0//状态(0：全部，1：已提交，2：已受理，3：已完成，4：已取消)
    /**
     * Assigned the clicked position in addresslist, so the order of addresslist must match these
     * codes.
     */
    var paystatus = 0//支付状态(0：全部，1：未支付，2：已支付)
    /**
     * Popup for the order-stage filter, anchored under broad_left. It is built on the first click
     * and reused after that.
     */
    var windowcut: PopupWindow? = null
    /**
     * Popup for the payment-status filter, anchored under broad_right. It is built once, like
     * windowcut.
     */
    var window: PopupWindow? = null
    /**
     * Always equal to paystatus after a selection. It restores the highlighted row when the popup
     * is reopened.
     */
    var rentoraddress = 0//支付状态选中项
    var rentortype = 0//订单状态选中项
    var typerv: RecyclerView? = null
    var addressrv: RecyclerView? = null
    var typeadapter: HomeAddressAdapter? = null
    var adapter: HomeAddressAdapter? = null

    /**
     * Set by onRefresh and cleared by the first non-empty result, which clears listall before
     * appending.
     */
    var isrefrsh = false//是否为刷新

    /**
     * Incremented only after a non-empty result and reset to 1 on refresh. For example, a refresh
     * loads page 1 and two load-mores then request pages 2 and 3.
     */
    var page = 1//默认页数
    val limit = 20//每页个数

    /**
     * Shared by reference with BroadAdapter, so it is changed in place and the adapter is notified
     * rather than replaced.
     */
    var listall = mutableListOf<BroadBean>()

    var moneyadapter:BroadAdapter? = null

    /**
     * Stays true from onRefresh until a non-empty result arrives. It decides whether an empty
     * result means no orders at all or only no further pages.
     */
    var isnull = false//返回数据个数是否是0
    //订单状态
    var typelist =mutableListOf(CityListBean(0,"全部"),CityListBean(0,"已提交"),CityListBean(0,"已受理"),CityListBean(0,"已完成"),CityListBean(0,"已取消"))
    //支付状态
    var addresslist = mutableListOf(CityListBean(0,"全部"),CityListBean(0,"未支付"),CityListBean(0,"已支付"))

    override fun initLayout(): Int {
        return R.layout.activity_user_broad
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_title).text = "宽带订单"
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
        findViewById<RelativeLayout>(R.id.broad_left).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.broad_right).setOnClickListener(this)

    }

    /**
     * The automatic refresh goes through onRefresh, so the first request starts at page 1 with
     * both filters at 0.
     */
    override fun initData() {
        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun onClick(v: View?) {
        if (v==findViewById<LinearLayout>(R.id.back)){
            finish()
        }
        //状态
        else if (v==findViewById<RelativeLayout>(R.id.broad_left)){
            // Inflated on every click, but only used when the popup is first created. Later clicks
            // show the existing popup with its original view.
            val getWindowView: View = LayoutInflater.from(this).inflate(R.layout.home_address_layout,null,false)
            if (windowcut==null) {
                //初始化popupwindow
                typerv = getWindowView.findViewById(R.id.address_rv)
                // Half the screen width and as tall as its content. The final true makes the popup
                // focusable.
                windowcut = PopupWindow(getWindowView, windowManager.defaultDisplay.width/2, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                windowcut?.isOutsideTouchable = true
                windowcut?.isTouchable = true
                windowcut?.isFocusable = true
                // A background drawable is set together with outside-touchable so that touches
                // outside close the popup.
                windowcut?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                //动画
                windowcut?.animationStyle = R.style.pop_anim
                windowcut?.showAsDropDown(findViewById<RelativeLayout>(R.id.broad_left),0,0)
            }else{
                windowcut?.showAsDropDown(findViewById<RelativeLayout>(R.id.broad_left),0,0)
            }
            // The adapter is created once. When the popup is reopened, the highlight is reset to
            // rentortype, the last confirmed choice.
            if (typeadapter==null){
                typeadapter = HomeAddressAdapter(this,typelist,false)
                typeadapter?.selectedItemPosition(rentortype)
                typerv?.layoutManager = LinearLayoutManager(this)
                typerv?.adapter = typeadapter
            }else{
                typeadapter?.selectedItemPosition(rentortype)
                typeadapter?.notifyDataSetChanged()
            }
            // Re-registered on every open. Picking a row updates the highlight, stage and label,
            // closes the popup, then reloads from page 1 with the new filter.
            typeadapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                override fun itemserch(i: Int) {
                    typeadapter?.selectedItemPosition(i)
                    typeadapter?.notifyDataSetChanged()
                    rentortype = i
                    stage = i
                    windowcut?.dismiss()
                    findViewById<TextView>(R.id.broad_ordertv).text = typelist[i].name
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }

            })
            //显示阴影
            findViewById<View>(R.id.exacont_view).visibility = View.VISIBLE
            // Hides the shadow shown above, whether the popup closes through a selection or an
            // outside touch.
            windowcut?.setOnDismissListener(object :PopupWindow.OnDismissListener{
                override fun onDismiss() {
                    findViewById<View>(R.id.exacont_view).visibility = View.GONE
                }

            })
        }
        //支付状态
        else if (v==findViewById<RelativeLayout>(R.id.broad_right)){
            // Same flow as the stage popup, but the choice is stored in rentoraddress and
            // paystatus and shown in broad_paytv.
            val getWindowView: View = LayoutInflater.from(this).inflate(R.layout.home_address_layout,null,false)
            if (window==null) {
                //初始化popupwindow
                addressrv = getWindowView.findViewById(R.id.address_rv)
                this.window = PopupWindow(getWindowView, windowManager.defaultDisplay.width/2, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                window?.isOutsideTouchable = true
                window?.isTouchable = true
                window?.isFocusable = true
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                //动画
                window?.animationStyle = R.style.pop_anim
                window?.showAsDropDown(findViewById<RelativeLayout>(R.id.broad_right),0,0)
            }else{
                window?.showAsDropDown(findViewById<RelativeLayout>(R.id.broad_right),0,0)
            }
            if (adapter==null){
                adapter = HomeAddressAdapter(this,addresslist,false)
                adapter?.selectedItemPosition(rentoraddress)
                addressrv?.layoutManager = LinearLayoutManager(this)
                addressrv?.adapter = adapter
            }else{
                adapter?.selectedItemPosition(rentoraddress)
                adapter?.notifyDataSetChanged()
            }
            adapter?.setItemClick(object : HomeAddressAdapter.getItemClick {
                override fun itemserch(i: Int) {
                    adapter?.selectedItemPosition(i)
                    adapter?.notifyDataSetChanged()
                    rentoraddress = i
                    paystatus = i
                    window?.dismiss()
                    findViewById<TextView>(R.id.broad_paytv).text = addresslist[i].name
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
                }

            })

            //显示阴影
            findViewById<View>(R.id.exacont_view).visibility = View.VISIBLE
            window?.setOnDismissListener(object :PopupWindow.OnDismissListener{
                override fun onDismiss() {
                    findViewById<View>(R.id.exacont_view).visibility = View.GONE
                }

            })
        }
    }

    /**
     * 获取宽带列表
     */
    fun getdata() {
        RequestUtils.getbroadlist(this, object : BaseObserver<List<BroadBean>>(){
            override fun onSuccess(result: List<BroadBean>) {
                // Both calls are made because the request may come from either a refresh or a
                // load-more gesture.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                if (result.size>0){
                    findViewById<ImageView>(R.id.nulldata_img).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.broad_rv).visibility = View.VISIBLE
                    isnull = false
                    // On a refresh, the old rows are dropped and the list scrolls to the top
                    // before the new page is appended.
                    if (isrefrsh){
                        listall.clear()
                        findViewById<RecyclerView>(R.id.broad_rv).smoothScrollToPosition(0)
                    }
                    isrefrsh = false
                    listall.addAll(result)
                    // Advanced only here, so an empty or failed load-more requests the same page
                    // again next time.
                    page++
                    if (moneyadapter==null){
                        moneyadapter = BroadAdapter(this@UserBroadActivity,listall)
                        findViewById<RecyclerView>(R.id.broad_rv).layoutManager = LinearLayoutManager(this@UserBroadActivity)
                        findViewById<RecyclerView>(R.id.broad_rv).adapter = moneyadapter
                    }else{
                        moneyadapter?.notifyDataSetChanged()
                    }
                    // The click reads listall at click time, so pos indexes the current, possibly
                    // grown list.
                    moneyadapter?.setItemClick(object : BroadAdapter.getItemClick {
                        override fun itemck(pos: Int) {
                            val intent = Intent(this@UserBroadActivity,BroadDetailActivity::class.java)
                            intent.putExtra("orderid",listall[pos].id)
                            lancher.launch(intent)
                        }

                    })
                }else{
                    // Example: a refresh with a filter that has no orders keeps isnull true, so
                    // the list is hidden and the empty image is shown. An empty page 4 after three
                    // full pages has isnull false, so load-more is switched off instead.
                    if (isnull){
                        findViewById<RecyclerView>(R.id.broad_rv).visibility = View.GONE
                        findViewById<ImageView>(R.id.nulldata_img).visibility = View.VISIBLE
                    }else{
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
                    }
                }
            }

            // page, listall and isrefrsh are left unchanged, so the next gesture retries the same
            // request.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                //结束刷新
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }

        },stage,paystatus,page,limit)
    }

    /**
     * Resets paging and re-enables load-more, which an earlier empty page may have switched off.
     */
    override fun onRefresh(refreshlayout: RefreshLayout) {
        isrefrsh = true
        isnull = true
        page = 1
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(false)
        getdata()
    }

    /**
     * Uses the current page and flags, so it appends the next page.
     */
    override fun onLoadmore(refreshlayout: RefreshLayout) {
        getdata()
    }

    //更新数据
    val lancher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode==RESULT_OK){
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

}
