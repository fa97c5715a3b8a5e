/*
 * Hosts a WebView that is created in code and placed in web_layout. initView sets up the clients
 * and the back button, and initData sets the title text and loads the URL taken from the intent.
 * The WebViewClient watches each navigation and ends the screen with RESULT_OK when the
 * interaction page is reached. The WebChromeClient fills the title only while it is empty, so a
 * title from the caller takes priority. onDestroy detaches the WebView and destroys it before the
 * base class runs.
 */
package com.example.jiajiale.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;

/**
 * Web page of the certification and check-in flows: loads "bankurl" under the title "istitle".
 * When the page goes on to the app's /page/interaction.html, the flow is done: the screen closes
 * with RESULT_OK.
 */
public class BankHtmlActivity extends BaseActivity {
    protected TextView title;
    protected WebView mWebView;

    @Override
    protected int initLayout() {
        return R.layout.activity_sign_html;
    }

    @Override
    protected void initView() {
        LinearLayout backactivity = findViewById(R.id.back_activity);
        title = findViewById(R.id.title_tv);
        FrameLayout webLayout = findViewById(R.id.web_layout);
        // Built from the application context and added by code, so onDestroy can remove it from
        // its parent and destroy it on its own.
        mWebView = new WebView(getApplicationContext());
        webLayout.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This is a substring test, so any host or query string that contains this path
                // matches; returning true stops the WebView from loading that page.
                if (url.contains("/page/interaction.html")) {
                    setResult(RESULT_OK, new Intent());
                    finish();
                    return true;
                }
                // Returning false lets the WebView load every other URL itself.
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pagetitle) {
                // Without a title from the caller, the page's own title is shown.
                if (title.getText().length() == 0) {
                    title.setText(pagetitle);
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
        // If the extra is missing, TextView shows empty text, which lets onReceivedTitle put in
        // the page title.
        title.setText(getIntent().getStringExtra("istitle"));
        mWebView.loadUrl(getIntent().getStringExtra("bankurl"));
    }

    @Override
    protected void onDestroy() {
        ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        // Destroyed only after it has been detached from web_layout, and before super.onDestroy().
        mWebView.destroy();
        super.onDestroy();
    }
}
