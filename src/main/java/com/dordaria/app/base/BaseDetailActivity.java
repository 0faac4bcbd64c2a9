package com.dordaria.app.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A detail screen of a resource, product or activity: its body is a web page, shown with a
 * loading bar, that can call the app through the JS bridge.
 */
public abstract class BaseDetailActivity extends BaseWebActivity {

    /** Pages open in the web view itself, and the bar (if any) shows their loading until done. */
    public void setWebView(final ProgressBar pb, WebView webView) {
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (pb != null) {
                    pb.setProgress(newProgress);
                    pb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /** Script and page storage on, and the JS bridge under "android". */
    public void initWebViewConfig(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JsInterface(this), "android");
    }
}
