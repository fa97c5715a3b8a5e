/*
 * Shows one of three agreement pages in a WebView, chosen by the "isreset" extra. The WebView is
 * built in code from the application context and added to a frame. A loading dialog stays up until
 * the page reports full progress. The lifecycle overrides pause and resume the WebView with the
 * activity, and onDestroy detaches and destroys it.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.dialog.LoadProgressDialog;

public class AgreementActivity extends BaseActivity {
    private TextView title;
    private WebView mWebView;

    @Override
    protected void initView() {
        LinearLayout back=findViewById(R.id.comm_back_lay);
        title=findViewById(R.id.comm_title);
        FrameLayout titlelayout=findViewById(R.id.agreement_layout);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Built with the application context rather than this activity and added in code, so
        // onDestroy can take it out of its parent.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(params);
        titlelayout.addView(mWebView);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        LoadProgressDialog dialog = new LoadProgressDialog(this,"加载中,请稍后...");
        dialog.show();
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is reported many times per load; the dialog is dismissed only at 100.
                if (newProgress == 100) {
                    if(dialog!=null){
                        dialog.dismiss();
                    }

                }
            }
        });



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent it=getIntent();
        String statu=it.getStringExtra("isreset");
        // "注册" loads the registration agreement and "隐私" the privacy one. Any other value loads
        // the booking agreement.
        if(statu.equals("注册")){
            title.setText("用户注册协议");
            mWebView.loadUrl("http://file.agreements.example/public/brace/html/registration.html");
        }else if(statu.equals("隐私")){
            title.setText("用户隐私协议");
            mWebView.loadUrl("http://file.agreements.example/public/brace/html/privacy.html");
        }else {
            title.setText("房源预定协议");
            mWebView.loadUrl("https://file.agreements.example/public/brace/html/reservehome.html");
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
        // pauseTimers is process-wide in the WebView API, so it pauses JavaScript timers for every
        // WebView, not just this one; onResume restarts them.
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
        // The view is removed from its parent before loading stops and it is destroyed, and the
        // field is set to null afterwards.
        if (mWebView != null) {
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_agreement;
    }
}
