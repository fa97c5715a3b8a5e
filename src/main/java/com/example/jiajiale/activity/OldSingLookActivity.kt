/*
 * Shows a sale contract for an old house in a WebView and, in preview mode, submits it. In view
 * mode it only loads a URL passed in the intent. Otherwise it builds an OldSignBean from the
 * owner, buyer and tab extras and sends it as JSON to get a preview, which it loads through a
 * preview page. On submit, the images attached to each owner and then each buyer are uploaded one
 * at a time. The returned ids are written back as comma-joined fileids, and the JSON is posted as
 * a new signing or as an update depending on isupdata.
 */
package com.example.jiajiale.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.example.jiajiale.R
import com.example.jiajiale.base.BaseActivity
import com.example.jiajiale.bean.ImageBean
import com.example.jiajiale.bean.OldHouseBean
import com.example.jiajiale.bean.OldSignBean
import com.example.jiajiale.bean.PhotoAllBean
import com.example.jiajiale.dialog.LoadProgressDialog
import com.example.jiajiale.network.RequestUtils
import com.example.jiajiale.network.Utils.BaseObserver
import com.example.jiajiale.network.Utils.MyObserver
import com.example.jiajiale.utils.ImgUtil
import com.google.gson.Gson
import java.io.File

@Suppress("DEPRECATION")
class OldSingLookActivity:BaseActivity() ,View.OnClickListener{
    /**
     * Created in code with the application context and added to fl_agreement; onDestroy detaches
     * and destroys it.
     */
    var mWebView: WebView?=null
    var cquser:List<OldSignBean.OwnerBean>?=null
    var buyuser:List<OldSignBean.OwnerBean>?=null
    var tabuser:OldSignBean.TabBean?=null
    var homedata:OldHouseBean?=null
    /**
     * When true, the submit button reads as confirm-modify and pushsign calls the update request
     * instead of the new-signing one.
     */
    var isupdata=false
    var alldata=OldSignBean()
    /**
     * Flat list of images, all owners first and then all buyers; pullset relies on this order when
     * it hands listcode back out.
     */
    var listimg:MutableList<PhotoAllBean> = ArrayList()
    /**
     * Holds one id per listimg entry at the same index, filled in order by the upload chain.
     */
    var listcode:MutableList<String> = ArrayList()
    var dialog:LoadProgressDialog?=null
    /**
     * Index into listimg of the entry being handled now; it is reset to 0 on every submit.
     */
    var imgcont=0
    override fun initLayout(): Int = R.layout.activity_old_sing_look
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.sign_push).setOnClickListener(this)
        val wlp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        mWebView = WebView(this.applicationContext)
        findViewById<FrameLayout>(R.id.fl_agreement).addView(mWebView)
        //滚动条问题
        mWebView?.setVerticalScrollBarEnabled(false) //取消/设置垂直滚动条 （1）
        mWebView?.setHorizontalScrollBarEnabled(false) //取消/设置水平滚动条 （1）
        mWebView?.layoutParams = wlp
        mWebView?.settings?.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        mWebView?.settings?.setLoadWithOverviewMode(true)
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.setDomStorageEnabled(true)//缓存
        // This local dialog is separate from the submit dialog field and closes once the page
        // reports 100% progress.
        val dialog = LoadProgressDialog(this, "加载中,请稍后...")
        dialog.show()
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    dialog.dismiss()
                }
            }
        }

    }

    override fun initData() {
        // "islook" selects read-only mode: only the title changes and the given URL is loaded,
        // with no preview request and no extras read.
        if (intent.getBooleanExtra("islook",false)){
            findViewById<TextView>(R.id.tv_title).text="合同详情"
            mWebView?.loadUrl("${intent.getStringExtra("oldsignurl")}")
        }else{
            findViewById<TextView>(R.id.tv_title).text="合同预览"
            findViewById<TextView>(R.id.sign_push).visibility=View.VISIBLE
            cquser=intent.getSerializableExtra("cquser") as List<OldSignBean.OwnerBean>
            buyuser=intent.getSerializableExtra("buyuser") as List<OldSignBean.OwnerBean>
            tabuser=intent.getSerializableExtra("tabbean") as OldSignBean.TabBean
            homedata=intent.getSerializableExtra("homedata") as OldHouseBean
            isupdata=intent.getBooleanExtra("isupdata",false)
            //生成合同书json数据组
            alldata.doc=tabuser
            alldata.owner=cquser
            alldata.buyer=buyuser
            if (isupdata){
                findViewById<TextView>(R.id.sign_push).text="确认修改"
            }
            //生成一次性上传图片数据组
            for (q in cquser!!.indices){
                for (a in cquser!![q].fillimg.indices)
                {
                    listimg.add(PhotoAllBean(cquser!![q].fillimg[a].code,"",cquser!![q].fillimg[a].imgpath))
                }
            }
            for (q in buyuser!!.indices){
                for (a in buyuser!![q].fillimg.indices)
                {
                    listimg.add(PhotoAllBean(buyuser!![q].fillimg[a].code,"",buyuser!![q].fillimg[a].imgpath))
                }
            }
            getdata()
        }
    }
    fun getdata(){

        // The server answers with a string that is appended as the pdfs parameter of the preview
        // page; on failure the screen closes.
        RequestUtils.oldlooksign(this,object :MyObserver<String>(this){
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                showToast(errorMsg)
                finish()
            }

            override fun onSuccess(result: String) {
                mWebView?.loadUrl("http://piece.example/common/pdfPreview/previews?pdfs="+result)//添加中转网页至合同显示
            }
        },Gson().toJson(alldata),homedata?.id)
    }


    override fun onClick(v: View?) {//生成合同书
        when(v){
            findViewById<LinearLayout>(R.id.back) ->{
                finish()
            }
            findViewById<TextView>(R.id.sign_push) ->{
                // The submit dialog is created on the first tap and reused on later ones.
                if (dialog == null) {
                    dialog = LoadProgressDialog(this, "提交中...")
                    dialog?.show()
                } else {
                    dialog?.show()
                }
                // Clearing both lets a retry after a failed upload start again from the first
                // image, with no stale ids.
                listcode.clear()
                imgcont = 0
                if (listimg.size>0){
                    getpushpz()
                }else{
                    pushsign()
                }
            }
        }
    }
    private fun getpushpz(){
        // An entry with no local path is not uploaded; its existing code is used as its id.
        if (TextUtils.isEmpty(listimg[imgcont].imgpath)){
            listcode.add(listimg[imgcont].code.toString())
            pullset()
        }else{
            var imgpath = listimg[imgcont].imgpath
            // A content URI is turned into a file path first, so that File gets a real path.
            if (imgpath.contains("content://")) {
                val fileUri = Uri.parse(imgpath)
                imgpath = ImgUtil.getFilePathByUri_BELOWAPI11(fileUri, this)!!
            }
            val file = File(imgpath)
            // Uploads are chained: each success calls pullset, which starts the next one, so only
            // one runs at a time and listcode stays in listimg order. A failure ends the chain and
            // closes the dialog.
            RequestUtils.uploadimg(this,file,object :BaseObserver<ImageBean>(){
                override fun onSuccess(result: ImageBean?) {
                    listcode.add("${result?.id}")
                    pullset()
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    dialog?.dismiss()
                    showToast(errorMsg)
                }
            })
        }
    }
    /**
     * Moves to the next image, or spreads listcode over owners and buyers once every image has an
     * id.
     */
    fun pullset(){
        imgcont++
        if (imgcont<listimg.size){
            getpushpz()
        }else{
            //第一次所有图片上传完成后
            // listcode 与 listimg 顺序一致，依次按下标取出
            var index=0
            for (q in cquser!!.indices){
                if(cquser!![q].fillimg.size==0){
                    cquser?.get(q)?.fileids=""
                }else{
                    var coid=""
                    for (a in cquser!![q].fillimg.indices){
                        coid="$coid${listcode[index]},"
                        index++
                        if (a == cquser!![q].fillimg.size - 1){
                            // Runs after the person's last image, so the trailing comma is dropped
                            // only once.
                            coid=coid.substring(0, coid.length - 1)//去掉最后一个逗号
                            cquser?.get(q)?.fileids=coid
                        }
                    }
                }
                // Buyers are handled after the last owner, and they continue from the same index.
                if (q==cquser!!.size-1){
                    for (q in buyuser!!.indices){
                        if(buyuser!![q].fillimg.size==0){
                            buyuser?.get(q)?.fileids=""
                            // A last buyer with no images still ends the chain here.
                            if (q==buyuser!!.size-1){
                                pushsign()
                            }
                        }else{
                            var coid=""
                            for (a in buyuser!![q].fillimg.indices){
                                coid="$coid${listcode[index]},"
                                index++
                                if (a == buyuser!![q].fillimg.size - 1){
                                    coid=coid.substring(0, coid.length - 1)//去掉最后一个逗号
                                    buyuser?.get(q)?.fileids=coid
                                    // A last buyer with images ends the chain after their fileids
                                    // are set.
                                    if (q==buyuser!!.size-1){
                                        pushsign()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Sets owner and buyer again so the JSON carries the fileids written by pullset.
     */
    fun pushsign(){
        alldata.owner=cquser
        alldata.buyer=buyuser
        // Both requests send the house id and order id; the update also sends leaseid.
        if (isupdata){
            RequestUtils.oldsignupdata(this,object :BaseObserver<Any>(){
                override fun onSuccess(result: Any?) {
                    showToast("修改提交成功")
                    dialog?.dismiss()
                    val re=Intent()
                    // RESULT_OK tells the calling screen that the submission went through before
                    // this one closes.
                    setResult(Activity.RESULT_OK, re)
                    finish()
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    dialog?.dismiss()
                }
            },Gson().toJson(alldata),homedata?.id,homedata?.orderid,homedata?.leaseid)
        }else{
            RequestUtils.oldsign(this,object :BaseObserver<Any>(){
                override fun onSuccess(result: Any?) {
                    showToast("签约提交成功")
                    dialog?.dismiss()
                    val re=Intent()
                    setResult(Activity.RESULT_OK, re)
                    finish()
                }
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    showToast(errorMsg)
                    dialog?.dismiss()
                }
            },Gson().toJson(alldata),homedata?.id,homedata?.orderid)
        }
    }

    override fun onPause() {
        super.onPause();
        mWebView?.onPause()
        // pauseTimers pauses JavaScript timers for all WebViews in the process, and onResume
        // restarts them.
        mWebView?.pauseTimers();
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
        mWebView?.resumeTimers()
    }
    override fun onDestroy() {
        if (mWebView != null) {
            mWebView?.clearHistory()
            (mWebView?.parent as ViewGroup).removeView(mWebView);
            mWebView?.stopLoading()
            mWebView?.destroy()
            mWebView = null
        }
        super.onDestroy()
    }
}
