/*
 * Three script-callable methods: two take no arguments and one takes an int orientation.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

public interface XGGameInterface {
    @JavascriptInterface
    void XGPay();

    @JavascriptInterface
    void XGGameClose();

    @JavascriptInterface
    void XGOrientation(int orientation);
}
