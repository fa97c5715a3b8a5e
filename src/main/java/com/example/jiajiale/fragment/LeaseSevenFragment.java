/*
 * Shows a house lease's agreement files either as a two-column grid of file entries or as a web
 * page in a WebView created in code. leasetype 0 picks the grid; any other value loads conurl or a
 * merch house-lease file page keyed by lease id and stored tokens. lazyLoad opens a progress
 * dialog once, and the WebChromeClient closes it at 100% progress. The fragment always registers a
 * listener with its host MerchFdLeaseActivity, which can later switch the view between grid and
 * page.
 */
package com.example.jiajiale.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.MyApplition;
import com.example.jiajiale.R;
import com.example.jiajiale.activity.LeaseDetailActivity;
import com.example.jiajiale.activity.MerchFdLeaseActivity;
import com.example.jiajiale.adapter.PdfLookAdapter;
import com.example.jiajiale.base.BaseFragment;
import com.example.jiajiale.bean.LeaseBean;
import com.example.jiajiale.dialog.LoadProgressDialog;

import java.util.List;

public class LeaseSevenFragment extends BaseFragment {
    private long leaseid;
    /**
     * Zero means grid mode with no progress dialog; any other value means web mode.
     */
    private int leasetype;
    private LoadProgressDialog dialog;
    /**
     * isdialog limits lazyLoad to one dialog; isfinish marks that the page already completed.
     */
    private boolean isdialog = false,isfinish=false;
    private boolean islease;
    private WebView mWebView;
    /**
     * A non-empty value is loaded directly and overrides leaseid.
     */
    private String conurl;
    private List<LeaseBean.LeaseImagesListBean> listpdf;
    private RecyclerView pdfrv;

    /**
     * Leaves leasetype 0 and listpdf null, which leads onViewCreated to show the empty image.
     */
    public LeaseSevenFragment() {
    }

    public LeaseSevenFragment(long leaseid, int leasetype, boolean islease, String conurl) {
        this.leaseid = leaseid;
        this.leasetype = leasetype;
        this.islease = islease;
        this.conurl = conurl;
    }

    /**
     * For grid mode; leaseid and conurl keep their defaults.
     */
    public LeaseSevenFragment(List<LeaseBean.LeaseImagesListBean> listpdf, int leasetype, boolean islease) {
        this.listpdf = listpdf;
        this.leasetype = leasetype;
        this.islease = islease;
    }

    @Override
    protected int setContentView() {
        return R.layout.leasefour_layout;
    }

    @Override
    protected void lazyLoad() {
        // The isfinish check prevents showing a dialog after the page already hit 100%, since
        // nothing would dismiss it.
        if (!isdialog&&!isfinish&&leasetype!=0) {
            dialog = new LoadProgressDialog(getContext(), "加载中,请稍后...");
            dialog.show();
            isdialog = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout agrfragment = findViewById(R.id.agrfragment);
        ImageView nullimg = findViewById(R.id.leasefour_null);
        pdfrv = findViewById(R.id.paf_rv);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Added to agrfragment, which onDestroy later removes it from.
        mWebView = new WebView(getContext());
        agrfragment.addView(mWebView);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);//水平滚动条
        mWebView.setLayoutParams(params);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Makes JSInterface callable from page scripts as Android.
        mWebView.addJavascriptInterface(new JSInterface(), "Android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs return false and stay in the WebView. Any other scheme is
                // sent to an ACTION_VIEW intent and consumed with true, even when starting the
                // activity throws.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        LeaseSevenFragment.this.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
// 设置 WebChromeClient 为 WebView 设置事件处理
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // Marked before the null check so lazyLoad can see completion even if it has
                    // not run yet.
                    isfinish=true;
                }
                if (newProgress == 100&&dialog!=null) {
                    dialog.dismiss();
                }
            }
        });
        ((MerchFdLeaseActivity) getActivity()).setLinstenr_dynamic(new MerchFdLeaseActivity.ListenerDynamicTwo() {
            @Override
            public void listalls(List<? extends LeaseBean.LeaseImagesListBean> list) {
                // Hides the web container and shows either the empty image or the grid. The list
                // cast is only read, never written.
                agrfragment.setVisibility(View.GONE);
                if (list==null||list.size()==0){
                    nullimg.setVisibility(View.VISIBLE);
                    pdfrv.setVisibility(View.GONE);
                }else {
                    nullimg.setVisibility(View.GONE);
                    pdfrv.setVisibility(View.VISIBLE);
                    getpdflist((List<LeaseBean.LeaseImagesListBean>) list);
                }
            }

            @Override
            public void listener(long leaseId) {
                // Shows the web container and loads the house-lease file for leaseId, reading both
                // tokens from shared preferences at call time.
                agrfragment.setVisibility(View.VISIBLE);
                nullimg.setVisibility(View.GONE);
                pdfrv.setVisibility(View.GONE);
                mWebView.loadUrl("https://api.lease.example/piece/" +"merch/HouseleaseHandle/getLeaseFile?" + "lease_id=" + leaseId +
                        "&user_token=" + MyApplition.appmessage.getSharedPreference("token", "").toString().trim() +
                        "&admin_token=" + MyApplition.appmessage.getSharedPreference("adminetoken", "").toString().trim());
            }
        });
        // Grid mode: null or empty listpdf shows only the empty image.
        if (leasetype == 0) {
            agrfragment.setVisibility(View.GONE);
            if (listpdf==null||listpdf.size()==0){
                nullimg.setVisibility(View.VISIBLE);
                pdfrv.setVisibility(View.GONE);
            }else {
                nullimg.setVisibility(View.GONE);
                pdfrv.setVisibility(View.VISIBLE);
                getpdflist(listpdf);
            }
        } else {
            // Example: leaseid 7 with empty conurl produces a query starting lease_id=7, then
            // user_token and admin_token.
            if (TextUtils.isEmpty(conurl)) {
                mWebView.loadUrl("https://api.lease.example/piece/" +"merch/HouseleaseHandle/getLeaseFile?" + "lease_id=" + leaseid +
                        "&user_token=" + MyApplition.appmessage.getSharedPreference("token", "").toString().trim() +
                        "&admin_token=" + MyApplition.appmessage.getSharedPreference("adminetoken", "").toString().trim());
            } else {
                mWebView.loadUrl(conurl);
            }
        }

    }

    /**
     * 只要用户手机上有浏览器，此方法可在浏览器上显示pdf，进行下载，
     * 不需要权限
     *
     * @param context
     * @param url     pdf类型的url
     */
    public static void openBrowser(final Context context, final String url) {
        // Builds an ACTION_VIEW intent for the URL; when no activity resolves it, the URL goes to
        // the clipboard and a toast is shown instead of a chooser.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        //跳转
        //跳转之前需要判断手机上是否有浏览器
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.resolveActivity(context.getPackageManager());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            ClipData clip = ClipData.newRawUri("Label", Uri.parse(url));
            //添加ClipData对象到剪切板中
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context.getApplicationContext(), "已复制到粘贴板,进入浏览器下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * downs is the single annotated method exposed to pages.
     */
    class JSInterface {
        @JavascriptInterface
        public void downs(String url) {
            openBrowser(getContext(), url);
        }
    }


    @Override
    public void onDestroy() {
        // Removing the WebView from agrfragment comes before stopLoading and destroy; clearing the
        // field prevents reuse afterwards.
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
     * Attaches a new adapter in a non-scrolling two-column grid and opens an entry's file URL on
     * click.
     */
    private void getpdflist(List<LeaseBean.LeaseImagesListBean> pdflist) {
        PdfLookAdapter pdfLookAdapter = new PdfLookAdapter(getContext(), pdflist);
        pdfrv.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        pdfrv.setAdapter(pdfLookAdapter);
        pdfLookAdapter.setItemClick(new PdfLookAdapter.getItemClick() {
            @Override
            public void itemserch(int position) {
                // Indexes the list given to the adapter, so positions match only while that list
                // is unchanged.
                LeaseDetailActivity.openPDFInBrowser(getContext(), pdflist.get(position).getFile_url());
            }
        });
    }
}
