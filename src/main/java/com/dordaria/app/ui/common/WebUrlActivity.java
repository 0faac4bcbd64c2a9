/*
 * Opens the url extra in a WebView with JavaScript and DOM storage turned on, shows loading
 * progress in a bar and exposes a JsInterface to the page under the name android. invoke packs url
 * and title into the Intent, and onCreate reads them back. Calls through doAction are checked on
 * the UI thread against the WebView's current URL. The back control walks the page history before
 * it leaves.
 */
package com.dordaria.app.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordaria.app.R;
import com.dordaria.app.base.BaseWebActivity;
import com.dordaria.app.util.AppConstants;
import com.ui.widget.IconFontTextView;

import butterknife.ButterKnife;

/**
 * Shows a web page (agreements, help, banners) under a title bar; a page of the app's own server
 * reaches the app through BaseWebActivity's bridge.
 */
public class WebUrlActivity extends BaseWebActivity {

    TextView tvLeftText;
    LinearLayout llLeft;
    LinearLayout llLeftSecond;
    TextView tvTitle;
    ImageView ivRight1;
    LinearLayout llRightSencond;
    IconFontTextView tvRight;
    TextView tvRightText;
    LinearLayout llRight;
    RelativeLayout rlTitleBar;
    ProgressBar pb;
    WebView webView;

    public static void invoke(Context context, String url, String title) {
        Intent intent = new Intent(context, WebUrlActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_url);
        // Must follow setContentView and come before any use of tvTitle, webView or pb below.
        ButterKnife.bind(this);
        setTitle(tvTitle, getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JsInterface(this), "android");
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setProgress(newProgress);
                // Progress runs from 0 to 100: at 40 the bar shows 40, and at 100 it hides.
                pb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Only a page of the app's own server reaches the bridge: a banner or a link may lead to
     * another site.
     */
    @Override
    public void doAction(final String api, final String params, final String callback) {
        // WebView methods such as getUrl belong on the UI thread, so the check is posted there;
        // the URL read is the one current when the runnable runs, not when the call arrived.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String url = webView.getUrl();
                // Calls while any other page is shown, or while no URL is loaded yet, are dropped
                // and never reach the base class or its callback.
                if (url != null && url.startsWith(AppConstants.SERVER_H5)) {
                    WebUrlActivity.super.doAction(api, params, callback);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Example: after following two links, two presses go back to the first page and a third
        // press closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed first, so it stops loading and running scripts before the
        // activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
