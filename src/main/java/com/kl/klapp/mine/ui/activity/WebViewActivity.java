/*
 * Shows a web page in a WebView with a header title, both passed in through the launch bundle
 * under the keys URL and TITLE. startActivity builds the intent, initIntent copies the two strings
 * into fields, and initView either shows an empty view when offline or loads the page and
 * configures the WebView. The MyClient callbacks then show a progress indicator, log load timing
 * and keep link navigation inside this view.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.kl.klapp.mine.R2;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;
import com.jalsalio.log.AppLogger;
import com.jalsalio.net.NetworkUtils;

public class WebViewActivity extends BaseActivity {

    @BindView(R2.id.webView)
    WebView webView;

    @BindView(R2.id.empty_layout)
    View mEmptyView;

    @BindView(R2.id.mHeaderBar)
    HeaderBar mHeaderBar;

    private String URL;
    private String TITLE;

    /**
     * The new-task flag lets a non-activity context start this screen, and the exclude flag keeps
     * it out of the recents list.
     */
    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        context.startActivity(intent);
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        URL = bundle.getString("URL");
        TITLE = bundle.getString("TITLE");
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public Object setLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view is looked up inside the header bar by its own id and shows whatever TITLE
        // initIntent stored.
        TextView mTitleTv = (TextView) mHeaderBar.findViewById(R.id.mTitleTv);
        mTitleTv.setText(TITLE);
    }


    @Override
    public void initView() {
        // When offline, the page is hidden behind the empty view, and nothing is loaded or
        // configured.
        if (!NetworkUtils.isNetWorkAvailable(this)) {
            webView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        int density = this.getResources().getDisplayMetrics().densityDpi;

        // Densities other than the three listed, such as 320 dpi, keep the MEDIUM default; for
        // example, 120 dpi maps to CLOSE and 240 dpi maps to FAR.
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        // 服务条款 is shown from the bundled asset
        if (TextUtils.equals("服务条款", TITLE)) {
            webView.loadUrl("file:///android_asset/user_protocol.html");
        } else {
            webView.loadUrl(URL);
        }
        // 自适应屏幕大小
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultZoom(zoomDensity);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new MyClient());
    }

    /**
     * Shared by the MyClient callbacks. Each page start overwrites startTime, so the logged
     * duration covers the latest navigation; for example, a start at 1000 and a finish at 1350
     * logs 350ms.
     */
    long startTime = 0;
    long endTime = 0;

    class MyClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each start shows the progress indicator that onPageFinished hides.
            showProgress("");
            startTime = System.currentTimeMillis();
            AppLogger.e("h5加载开始时间=" + startTime);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
            endTime = System.currentTimeMillis();
            AppLogger.e("h5加载结束时间=" + endTime);

            AppLogger.e("h5加载耗时=" + (endTime - startTime)+"ms");
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
