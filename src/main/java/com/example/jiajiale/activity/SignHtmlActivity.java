/*
 * Shows a contract in a WebView that is created in code. initData picks one of two paths from
 * intent extras. With contract set, it reads a SignBean and getdata asks the server to generate
 * the contract, then loads the returned string into a PDF preview page. Otherwise it loads the
 * lookurl extra directly and chooses the title from leasestatu. The isjj extra switches getdata to
 * a request that also sends the landmess user and bank details. A loading dialog opened in
 * initView is dismissed at full page progress or on request failure, and page JavaScript can call
 * downs to open a link outside the app.
 */
package com.example.jiajiale.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.FdUserBean;
import com.example.jiajiale.bean.SignBean;
import com.example.jiajiale.dialog.LoadProgressDialog;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.MyObserver;

/**
 * 功能描述：展示合同
 */
public class SignHtmlActivity extends BaseActivity {
    private TextView title;
    private WebView mWebView;
    /**
     * Set only on the contract path. getdata reads every request field from it.
     */
    private SignBean allbean;
    /**
     * Read in initData before getdata runs, so it both gates the extra fields below and picks
     * which request getdata sends.
     */
    private boolean isjj;
    private LoadProgressDialog dialog;
    /**
     * These are filled only when isjj is true and are passed unchanged into the isjj contract
     * request. moneytype defaults to -1 when the extra is missing.
     */
    private FdUserBean landmess;
    private int moneytype;
    private String bankcode,bankhang,bankname,bankphone;

    @Override
    protected int initLayout() {
        return R.layout.activity_sign_html;
    }

    @Override
    protected void initView() {
        LinearLayout backactivity=findViewById(R.id.back_activity);
        title=findViewById(R.id.title_tv);
        FrameLayout webLayout=findViewById(R.id.web_layout);
        FrameLayout.LayoutParams mWebViewLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The WebView is built with the application context and added to web_layout by hand
        // instead of being looked up by id. onDestroy later removes and destroys it.
        mWebView = new WebView(getApplicationContext());
        webLayout.addView(mWebView);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setLayoutParams(mWebViewLP);
        // Single-column layout and overview mode fit pages to the screen width. JavaScript must be
        // enabled for page scripts to call JSInterface, which is exposed to them under the name
        // Android.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(new JSInterface(), "Android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding, so a page with a
                // certificate problem is not shown.
                handler.cancel();
            }
            /**
             * 拦截不是http的请求跳转，交给系统处理
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL not starting with http (a test that also matches https) is handed to the
                // system as ACTION_VIEW. If no app can open it, the exception is only logged. True
                // is returned either way, so the WebView never tries to load such a URL itself.
                if (!url.startsWith("http")) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The dialog is shown before initData loads anything, so it covers the whole first load.
        dialog=new LoadProgressDialog(SignHtmlActivity.this,"加载中,请稍后...");
        dialog.show();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a progress value of 100 dismisses the dialog; intermediate values are
                // ignored.
                if (newProgress==100){
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            }
        });

        backactivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Both flags default to false, so an intent carrying neither extra takes the lookurl path.
        boolean isgetcontract=getIntent().getBooleanExtra("contract",false);
        isjj=getIntent().getBooleanExtra("isjj",false);
        if(isjj){
            landmess= (FdUserBean) getIntent().getSerializableExtra("landmess");
            moneytype=getIntent().getIntExtra("moneytype",-1);
            bankcode=getIntent().getStringExtra("bankcode");
            bankname=getIntent().getStringExtra("bankname");
            bankphone=getIntent().getStringExtra("bankphone");
            bankhang=getIntent().getStringExtra("bankhang");
        }
        if(isgetcontract){
            title.setText("合同预览");
            allbean=(SignBean)getIntent().getSerializableExtra("contractbean");
            getdata();
        } else {
            String urlhtml=getIntent().getStringExtra("lookurl");
            // leasestatu defaults to -1. Like any value other than 1 or 2, it falls into the last
            // branch and shows the cancelled title.
            int leasestatu=getIntent().getIntExtra("leasestatu",-1);
            mWebView.loadUrl(urlhtml);
            if(leasestatu==1){
                title.setText("签署合同");
            }else if(leasestatu==2){
                title.setText("我的合同");
            } else {
                title.setText("已取消");
            }
        }
    }

    /**
     * 获取合同
     */
    private void getdata(){
        // Both requests take the SignBean fields positionally, with the literal 1 and an empty
        // string in fixed slots. The isjj request also adds the landmess fields, moneytype and the
        // four bank strings, and it passes netbean right after landimg. The other request passes
        // netbean last. Argument order must follow the RequestUtils signatures exactly.
        if(isjj){
            RequestUtils.getcontractjj(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    // The returned string is appended as the file query parameter of the preview
                    // page. The loading dialog then stays up until that page reports full
                    // progress.
                    mWebView.loadUrl("http://pdf.preview.example/common/pdfPreview/preview?file="+data);
                }

                @Override
                public void onFailure(Throwable e,String errorMsg) {
                    // The dialog is dismissed here because no page load follows a failure, so
                    // progress would never reach 100.
                    showToast(errorMsg);
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            },allbean.orderid,allbean.homeid, 1,allbean.name,allbean.phone
                    ,allbean.sex,allbean.cardtype,allbean.cardcode,allbean.state,allbean.address,""
                    ,allbean.zumoney,allbean.yamoney,allbean.yanumber
                    ,allbean.zunumber,allbean.begintime,allbean.overtime,allbean.list,allbean.prostr
                    ,allbean.paytype,allbean.ahead,allbean.moneyday,allbean.photo,allbean.yerphoto
                    ,allbean.remark,allbean.billbegin,allbean.rent,allbean.fuini,landmess.getId()
                    ,landmess.getUsername(),landmess.getSex(),landmess.getPhone(),landmess.getPapercode()
                    ,landmess.getState(),landmess.getAddress(),allbean.landimg,allbean.netbean
                    ,allbean.urgent,allbean.urgentname,allbean.urgentphone,moneytype,bankcode,bankname
                    ,bankphone,bankhang);
        }else {
            RequestUtils.getcontract(this, new MyObserver<String>(this) {
                @Override
                public void onSuccess(String data) {
                    mWebView.loadUrl("http://pdf.preview.example/common/pdfPreview/preview?file="+data);
                }
                @Override
                public void onFailure(Throwable e,String errorMsg) {
                    showToast(errorMsg);
                    if(dialog!=null){
                        dialog.dismiss();
                    }
                }
            },allbean.orderid,allbean.homeid, 1,allbean.name,allbean.phone
                    ,allbean.sex,allbean.cardtype,allbean.cardcode,allbean.state,allbean.address,""
                    ,allbean.zumoney,allbean.yamoney,allbean.yanumber
                    ,allbean.zunumber,allbean.begintime,allbean.overtime,allbean.list,allbean.prostr
                    ,allbean.paytype,allbean.ahead,allbean.moneyday,allbean.photo,allbean.yerphoto
                    ,allbean.remark,allbean.billbegin,allbean.rent,allbean.fuini
                    ,allbean.urgent,allbean.urgentname,allbean.urgentphone,allbean.netbean);
        }
    }

    /**
     * JavaScript通信对象
     */
    class JSInterface {
        /**
         * Page scripts call this as Android.downs, and it runs on a WebView background thread
         * rather than the UI thread. Only http or https URLs are passed to openBrowser; anything
         * else is dropped without feedback.
         */
        @JavascriptInterface
        public void downs(String pdfurl){
            if (isWebUrl(pdfurl)) {
                openBrowser(SignHtmlActivity.this,pdfurl);
            }
        }

        private boolean isWebUrl(String url) {
            if (url == null) {
                return false;
            }
            String scheme = Uri.parse(url).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }
    }

    @Override
    public void onPause() {
        // pauseTimers acts on every WebView in the process, not just this one. That is why
        // onResume must call resumeTimers to restart JavaScript timers.
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
        mWebView.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        // History is cleared and the WebView is detached from web_layout before stopLoading and
        // destroy, since a WebView should be removed from its parent before it is destroyed. The
        // field is then nulled so this block runs only once.
        if (mWebView != null) {
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.stopLoading();

            mWebView.destroy();
            mWebView = null;
        }

        super.onDestroy();
    }

    /**
     * 跳转浏览器下载
     */
    public static void openBrowser(Context context, String url) {
        // Uses the same fallback as SettingActivity.openBrowser: a chooser when some app handles
        // ACTION_VIEW for the URL, otherwise the URL goes to the clipboard with a toast.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            //没有安装浏览器时复制到粘贴板
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newRawUri("Label", content_url));
            Toast.makeText(context.getApplicationContext(), "已复制到粘贴板,进入浏览器下载", Toast.LENGTH_SHORT).show();
        }
    }
}
