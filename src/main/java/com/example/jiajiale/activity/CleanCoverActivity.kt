/*
 * Shows a paged, searchable list of cleaning records fetched through RequestUtils, with a
 * SmartRefreshLayout for pull-to-refresh and load-more. Every load goes through getclearlist,
 * which reads the shared page, limit and serchmess fields: the first autoRefresh, the refresh
 * gesture, the search button and a successful returning screen. onRefresh resets page to 1 and
 * sets isrefrsh and isnull, so the next successful response replaces the list, while onLoadmore
 * reuses the already advanced page to append. Tapping a row opens a detail or upload screen, and
 * tapping the phone action confirms through a dialog before dialing.
 */
package com.example.jiajiale.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.jiajiale.R
import com.example.jiajiale.adapter.CleanOrderAdapter
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ClearCoverBean
import com.example.jiajiale.dialog.PromptDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.utils.Utils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener

class CleanCoverActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadmoreListener {
    /**
     * Created on the first non-empty page and kept afterward; it holds listall itself, so later
     * pages only need notifyDataSetChanged.
     */
    var cleanadapter: CleanOrderAdapter? = null
    /**
     * Stays true until a page returns data after a refresh, and decides whether an empty response
     * shows the placeholder image or just ends load-more.
     */
    var isnull = true
    /**
     * Set by onRefresh so the next successful page clears listall instead of appending to it.
     */
    var isrefrsh = true
    /**
     * Next page to request; it starts at 1 and increments only after a non-empty response, so a
     * failed or empty call leaves it unchanged.
     */
    var page = 1
    var limit = 10
    var listall: MutableList<ClearCoverBean> = mutableListOf()
    /**
     * Search text sent with every request; it changes only when the search button is pressed, so
     * typing in the field alone does not filter anything.
     */
    var serchmess = ""
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).setText("保洁记录")
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.client_button).setOnClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadmoreListener(this)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadmore(true)
    }

    override fun initLayout(): Int {
        return R.layout.activity_clean_cover
    }

    override fun initData() {
        // The first fetch happens through onRefresh, which this call triggers via the layout.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<LinearLayout>(R.id.back) -> {
                finish()
            }
            findViewById<TextView>(R.id.client_button) -> {
                // The query is stored before refreshing so the page-1 request issued by onRefresh
                // already uses it.
                serchmess = findViewById<EditText>(R.id.client_edit).text.toString()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            }
        }
    }

    /**
     * Requests page `page` of `limit` items filtered by serchmess; on success both the refresh and
     * load-more indicators are finished, whichever one started the call.
     */
    fun getclearlist() {
        RequestUtils.getbjWrodhomeclean(this, object : BaseObserver<List<ClearCoverBean>>() {
            override fun onSuccess(result: List<ClearCoverBean>?) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                if (result!=null&&result!!.size>0){
                    findViewById<ImageView>(R.id.clean_nulldata_img).visibility=View.GONE
                    findViewById<RecyclerView>(R.id.clean_rv).visibility=View.VISIBLE
                    isnull=false
                    // Example: after a pull-to-refresh, page is 1 and isrefrsh is true, so old
                    // rows are dropped, page 1 is added and page becomes 2; a following load-more
                    // appends page 2 and leaves page at 3.
                    if (isrefrsh){
                        listall.clear()
                        findViewById<RecyclerView>(R.id.clean_rv).smoothScrollToPosition(0)
                    }
                    isrefrsh=false
                    listall.addAll(result!!)
                    page++
                    if (cleanadapter==null){
                        cleanadapter= CleanOrderAdapter(this@CleanCoverActivity,listall)
                        findViewById<RecyclerView>(R.id.clean_rv).layoutManager=LinearLayoutManager(this@CleanCoverActivity)
                        findViewById<RecyclerView>(R.id.clean_rv).adapter=cleanadapter
                    }else{
                        cleanadapter?.notifyDataSetChanged()
                    }
                    // The click listener is set again after every page; its callbacks index
                    // listall, which is the same list the adapter displays.
                    cleanadapter?.setItemClick(object : CleanOrderAdapter.getItemClick{
                        override fun callphone(pos: Int) {
                            if (!TextUtils.isEmpty(listall[pos].customs_phone)){
                                callpop(listall[pos].customs_phone,"是否拨打用户电话")
                            }else{
                                showToast("无联系方式")
                            }
                        }

                        override fun itemclick(pos: Int) {
                            // Record type 0 opens the detail screen without waiting for a result;
                            // other types are routed by stage, and a stage other than 1, 2 or 3
                            // does nothing.
                            if (listall[pos].getClean_record_type()==0){
                                var intent=Intent(this@CleanCoverActivity,CleanDetailActivity::class.java)
                                intent.putExtra("houseid",listall[pos].getId())
                                startActivity(intent)
                            }else{
                                if (listall[pos].getStage()==1){
                                    val intent = Intent(this@CleanCoverActivity, ShowUpActivity::class.java)
                                    intent.putExtra("homeid",listall[pos].getId())
                                    intent.putExtra("homeimg",listall[pos].getHouse_cover())
                                    intent.putExtra("hometitle",listall[pos].getHouse_info())
                                    intent.putExtra("havatype",listall[pos].getClean_type())
                                    intent.putExtra("homesoure",listall[pos].getSource())
                                    // Request code 1000 matches the check in onActivityResult, so
                                    // a RESULT_OK return reloads the list from page 1.
                                    startActivityForResult(intent,1000)
                                }else if (listall[pos].getStage()==2||listall[pos].getStage()==3){
                                    var intent=Intent(this@CleanCoverActivity,CleanDetailActivity::class.java)
                                    intent.putExtra("houseid",listall[pos].getId())
                                    startActivityForResult(intent,1000)
                                }
                            }
                        }
                    })
                }else{
                    // An empty response right after a refresh means there are no records at all;
                    // an empty later page means the end of the data, so load-more is turned off
                    // until the next refresh.
                    if (isnull){
                        findViewById<RecyclerView>(R.id.clean_rv).visibility=View.GONE
                        findViewById<ImageView>(R.id.clean_nulldata_img).visibility=View.VISIBLE
                    }else{
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(true)
                    }
                }

            }

            // Only the message is shown; page, listall and the flags keep their values.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
              showToast(errorMsg)
            }

        },null,page,limit,serchmess)
    }

    override fun onRefresh(refreshlayout: RefreshLayout?) {
        isrefrsh=true
        isnull=true
        page=1
        // Re-enables load-more, which an earlier load may have turned off on reaching the end.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setLoadmoreFinished(false)
        getclearlist()
    }

    override fun onLoadmore(refreshlayout: RefreshLayout?) {
        getclearlist()
    }

    private fun callpop(phones: String, title: String) {
        // The dialog appears only when both Utils checks return true and the number is non-empty;
        // otherwise the tap does nothing.
        if (Utils.getpermissphone(this@CleanCoverActivity) && Utils.isFastClick() && !TextUtils.isEmpty(phones)) {
            val dialog = PromptDialog(this@CleanCoverActivity)
            dialog.setPromptText(title, phones)
            dialog.setButtonText("取消", "拨打")
            dialog.setOnDialogClickListener(object : PromptDialog.OnDialogClickListener {
                override fun onCancel() {

                }

                override fun onConfirm() {
                    callPhone(phones)
                }

            })
            dialog.show()
        }
    }


    /**
     * 拨打电话
     *
     * @param phoneNum 电话
     */
    fun callPhone(phoneNum: String) {
        // ACTION_CALL places the call directly rather than opening the dialer, so the confirmation
        // in callpop is the only step before dialing.
        val intent = Intent(Intent.ACTION_CALL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the list after returning from a detail or upload screen
        if (resultCode==RESULT_OK&&requestCode==1000){
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        }
    }

}
