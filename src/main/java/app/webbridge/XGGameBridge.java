/*
 * Static no-op fallbacks for the three XGGameInterface methods. Each ignores the self instance and
 * any orientation value, so delegating to them has no effect.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

/** Default no-op implementations of the {@link XGGameInterface} methods. */
public final class XGGameBridge {
    @JavascriptInterface
    public static void XGPay(final XGGameInterface self) {}

    @JavascriptInterface
    public static void XGGameClose(final XGGameInterface self) {}

    @JavascriptInterface
    public static void XGOrientation(final XGGameInterface self, final int orientation) {}
}
