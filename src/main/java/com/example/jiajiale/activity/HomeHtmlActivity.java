package com.example.jiajiale.activity;

/**
 * Web page of a home banner: loads "htmlurl" and shows the page's title.
 */
public class HomeHtmlActivity extends BankHtmlActivity {

    @Override
    protected void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("htmlurl"));
    }
}
