/*
 * Stand-in for the unserved library com.tikeyc.tandroidechartlibrary: a WebView that would draw an
 * ECharts option. No chart engine ships with the app, so it shows the option the DataSource gives
 * as text; pages it loads may call window.TEChart.actionHandlerResponseResult(params).
 */
package com.tikeyc.tandroidechartlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class TEChartWebView extends WebView {

    private DataSource dataSource;
    private OnAddEchartActionHandlerResponseResultListener actionListener;

    public TEChartWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "TEChart");
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        // Asked once the view is attached, as a page would ask once it has loaded.
        post(this::reload);
    }

    public void setOnAddEchartActionHandlerResponseResultListener(OnAddEchartActionHandlerResponseResultListener listener) {
        this.actionListener = listener;
    }

    /** Asks the DataSource for its option again and shows it. */
    @Override
    public void reload() {
        Object option = dataSource == null ? null : dataSource.markChartOptions();
        String text = option == null ? "" : TextUtils.htmlEncode(option.toString());
        loadDataWithBaseURL(null, "<html><body><pre style=\"white-space:pre-wrap\">" + text + "</pre></body></html>",
                "text/html", "utf-8", null);
    }

    public interface DataSource {
        /** The chart's ECharts option; its toString() is the option's JSON. */
        Object markChartOptions();
    }

    public interface OnAddEchartActionHandlerResponseResultListener {
        void actionHandlerResponseResult(String params);
    }

    public final class Bridge {
        @JavascriptInterface
        public void actionHandlerResponseResult(final String params) {
            post(() -> {
                if (actionListener != null) {
                    actionListener.actionHandlerResponseResult(params);
                }
            });
        }
    }
}
