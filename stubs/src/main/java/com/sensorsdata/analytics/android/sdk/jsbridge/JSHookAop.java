// Stand-in for Sensors Analytics' WebView hook, called after loadUrl: the page gets no analytics bridge; the call is logged.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.util.Log;
import android.webkit.WebView;

public class JSHookAop {
    public static void loadUrl(WebView webView, String url) {
        Log.d("JSHookAop", "page loaded without analytics bridge: " + url);
    }
}
