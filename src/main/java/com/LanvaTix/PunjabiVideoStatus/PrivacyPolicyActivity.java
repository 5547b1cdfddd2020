/*
 * Shows one fixed policy web page in a WebView with a progress bar. onCreate sets the layout and
 * status bar color, then initWebView configures the WebView and either closes the activity when
 * offline or loads the page. The two inner clients drive the progress bar through getProgressBar
 * while pages load. The back key steps through web history before leaving, and onResume and
 * onPause keep a foreground flag in PrefManager.
 */
package com.LanvaTix.PunjabiVideoStatus;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import unnamed.BaseActivity;
import unnamed.NetworkUtil;
import unnamed.PrefManager;

public class PrivacyPolicyActivity extends BaseActivity  {

    public WebView webView;
    public ProgressBar progressBar;
    public String url;
    public PrefManager prefManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.netbanking_detail_activity);

        Window window = getWindow();
        // The status bar tint is applied only on API 23 and newer; older devices keep the theme's
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(PrivacyPolicyActivity.this, R.color.colorPrimaryDark));
        }

        initWebView();
    }

    public final void initWebView() {
        prefManager = new PrefManager(PrivacyPolicyActivity.this);
        url = "https://sites.example/view/app-policy";
        webView = findViewById(R.id.webView_BookingTab);
        // PageClient shows and hides the bar around each load, and ChromeClient feeds it the
        // percentage in between.
        webView.setWebViewClient(new PageClient());
        webView.setWebChromeClient(new ChromeClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // The initial scale is given in percent, so 1 asks for the smallest zoom the WebView
        // allows, used together with the wide view port.
        webView.setInitialScale(1);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        progressBar = findViewById(R.id.prgBar_BookingTab);
        // When offline the activity shows a toast and finishes without calling loadPage, so no
        // request is made.
        if (!NetworkUtil.isConnected(this)) {
            Toast.makeText(this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            loadPage();

        }

    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history, and only leaves the activity when no earlier
        // page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super .onBackPressed();
        }
    }

    public final void loadPage() {
        // The bar is shown before loading starts; onPageStarted then resets it to 0 as the load
        // begins.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The action bar home button closes the activity directly instead of going back
            // through web history.
            case android.R.id.home:
                finish();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag reads "1" only between onResume and the next onPause, which writes "0".
        prefManager.setValue(prefManager.foregroundKey,"1");
    }

    @Override
    public void onPause() {
        super.onPause();
        prefManager.setValue(prefManager.foregroundKey,"0");
    }

    private class ChromeClient extends WebChromeClient {

        /**
         * progress runs from 0 to 100 and is copied straight onto the bar while it is visible.
         */
        public void onProgressChanged(WebView view, int progress) {
            getProgressBar().setProgress(progress);
        }

    }
    private ProgressBar getProgressBar() {
        return progressBar;
    }
    private class PageClient extends WebViewClient {

        PageClient() {
        }

        public void onPageFinished(WebView view, String url) {

            super .onPageFinished(view, url);
            // The bar is hidden when a page finishes and left at 100.
            getProgressBar().setVisibility(View.GONE);
            getProgressBar().setProgress(100);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super .onPageStarted(view, url, favicon);
            getProgressBar().setVisibility(View.VISIBLE);
            getProgressBar().setProgress(0);
        }

        /**
         * Every link is loaded in this same WebView by the code itself, with the bar shown again;
         * returning true tells the WebView the navigation is already handled.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            getProgressBar().setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }
    }
}
