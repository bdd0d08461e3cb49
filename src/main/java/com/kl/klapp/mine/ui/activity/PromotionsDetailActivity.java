/*
 * Shows a web page whose address joins the REST base url with a relative url from the intent.
 * initIntent computes webUrl, then onCreate configures the WebView, sets the title for system
 * notices and loads the page. The progress bar follows load progress. A load error hides the
 * WebView and shows a retry layout, and tapping that layout reloads the same webUrl.
 */
package com.kl.klapp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.kl.klapp.mine.R;
import com.jalsalio.base.widget.heardbar.HeaderBar;
import com.jalsalio.baselibrary.common.AppConstants;
import com.jalsalio.baselibrary.net.RestCreator;
import com.jalsalio.baselibrary.ui.activity.BaseActivity;

public class PromotionsDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mHeaderBar)
    HeaderBar mHeaderBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.h_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_null)
    TextView mTvNull;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    public static final int PROMOTIONS_FLAGS = 2;
    public static final int SYSTEM_NOTICE_FLAGS = 1;
    /**
     * Stays null when the intent has no "url" extra, and onCreate then loads nothing.
     */
    private String webUrl;

    @Override
    public Object setLayout() {
        return R.layout.fragment_promotions_detail;
    }

    @Override
    public void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("url");
            if (url != null) {
                // Joined with one slash to the server the REST calls use. For example, server "B"
                // and url "p/1" give "B/p/1". A url with a leading slash yields a double slash.
                webUrl = String.format("%s/%s", RestCreator.baseUrl(), url);
            }
        }
    }

    private void initToolBar(Intent intent) {
        // The whole flags value is compared, so the title changes only when the flags equal
        // exactly 1; if any other flag is also set, the layout's default title stays.
        if (SYSTEM_NOTICE_FLAGS == intent.getFlags()) {
            TextView middleTitle = mHeaderBar.findViewById(R.id.mTitleTv);
            middleTitle.setText("公告详情");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLlNull.setOnClickListener(this);
        initWebView();
        // initIntent runs before the views are bound, so the title and the page are set here.
        initToolBar(getIntent());
        if (webUrl != null) {
            mWebView.loadUrl(webUrl);
        }
    }

    private void initView(boolean visibility) {
        mWebView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    private void initWebView() {
        // Low density maps to CLOSE, medium to MEDIUM and high to FAR; any other density, for
        // example 320 dpi, keeps the MEDIUM default.
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (densityDpi) {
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
        mWebView.getSettings().setDefaultZoom(zoomDensity);
        // With overview mode below, the page is laid out at its own declared width and then zoomed
        // out to fit the screen.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page is made visible again, unless onReceivedError hid it and the
                // retry layout is shown.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    if (mWebView.getVisibility() == View.GONE && mLlNull.getVisibility() != View.VISIBLE) {
                        mWebView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload is also called for failed subresources, so one failed image hides
                // the page as well. The visible retry layout then keeps onProgressChanged from
                // showing the page again.
                mWebView.setVisibility(View.GONE);
                mLlNull.setVisibility(View.VISIBLE);
                super.onReceivedError(view, request, error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) mWebView.destroy();
    }

    @Override
    public void onClick(View v) {
        try {
            // After the retry layout is hidden, the WebView becomes visible again when progress
            // reaches 100.
            mWebView.removeAllViews();
            mWebView.loadUrl(webUrl);
            mLlNull.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reports every touch that no view handled as consumed by the activity.
        return true;
    }
}
