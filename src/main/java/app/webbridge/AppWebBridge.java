/*
 * Static fallback bodies for every AppWebInterface method. Each takes the implementing instance as
 * self and ignores it. The void methods do nothing. The others return fixed values: 0 for both bar
 * heights, empty strings for getWebViewUserTag, getDeviceId, gas and getUserTag, the string "0"
 * for isSupported, and 0L for getLeftTime. An implementation can pass itself to the matching
 * static for any method it does not handle, so a method added to AppWebInterface needs a
 * counterpart here to keep the two in step.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

/** Default no-op implementations of the {@link AppWebInterface} methods. */
public final class AppWebBridge {
    /**
     * Calling closeWeb or backWeb through these fallbacks has no navigation effect.
     */
    @JavascriptInterface
    public static void closeWeb(final AppWebInterface self) {}

    @JavascriptInterface
    public static void backWeb(final AppWebInterface self) {}

    /**
     * The message is dropped, so nothing is shown.
     */
    @JavascriptInterface
    public static void toast(final AppWebInterface self, final String msg) {}

    /**
     * Returns 0 rather than a measured height, so a caller relying on the fallback sees a
     * zero-height navigation bar.
     */
    @JavascriptInterface
    public static int getNavigationBarHeight(final AppWebInterface self) {
        return 0;
    }

    /**
     * The status bar height also falls back to 0, with no unit conversion applied here.
     */
    @JavascriptInterface
    public static int getStatusBarHeight(final AppWebInterface self) {
        return 0;
    }

    @JavascriptInterface
    public static void onPostComplete(final AppWebInterface self) {}

    /**
     * The only fallback that checks its argument: a null content throws through
     * Intrinsics.checkNotNullParameter even though the body does nothing else.
     */
    @JavascriptInterface
    public static void onWebMethodCallback(final AppWebInterface self, final String content) {
        Intrinsics.checkNotNullParameter(content, "content");
    }

    @JavascriptInterface
    public static void resetWebHistory(final AppWebInterface self) {}

    @JavascriptInterface
    public static void onCopyComplete(final AppWebInterface self, final String invitationCode) {}

    /**
     * Returns an empty string rather than null, so callers can use the result without a null
     * check; getDeviceId, gas and getUserTag do the same.
     */
    @JavascriptInterface
    public static String getWebViewUserTag(final AppWebInterface self) {
        return "";
    }

    @JavascriptInterface
    public static String getDeviceId(final AppWebInterface self) {
        return "";
    }

    @JavascriptInterface
    public static void exitGameRoom(final AppWebInterface self) {}

    /**
     * Like gotoGameRoom, sendLuckyBox and sendPropPacket, this receives a string payload and drops
     * it unparsed.
     */
    @JavascriptInterface
    public static void sendSocketData(final AppWebInterface self, final String jsonData) {}

    @JavascriptInterface
    public static void gotoGameRoom(final AppWebInterface self, final String jsonData) {}

    /**
     * The success flag is ignored here, as it is in onReportComplete, onRenewComplete and
     * onTransComplete.
     */
    @JavascriptInterface
    public static void onOpenComplete(final AppWebInterface self, final boolean success) {}

    @JavascriptInterface
    public static void onReportComplete(final AppWebInterface self, final boolean success) {}

    @JavascriptInterface
    public static void isGame(final AppWebInterface self) {}

    @JavascriptInterface
    public static void updateRaffle(final AppWebInterface self) {}

    @JavascriptInterface
    public static void toMyProps(final AppWebInterface self, final int type) {}

    @JavascriptInterface
    public static void goToKSongLib(final AppWebInterface self) {}

    @JavascriptInterface
    public static void showPage(final AppWebInterface self, final String data) {}

    /**
     * Returns an empty string whatever content is passed in.
     */
    @JavascriptInterface
    public static String gas(final AppWebInterface self, final String content) {
        return "";
    }

    /**
     * Gives the same text answer, "0", for every tag, as a string rather than a boolean.
     */
    @JavascriptInterface
    public static String isSupported(final AppWebInterface self, final String tag) {
        return "0";
    }

    @JavascriptInterface
    public static void notifyEmoticon(final AppWebInterface self) {}

    @JavascriptInterface
    public static void shareFamily(final AppWebInterface self, final String json) {}

    @JavascriptInterface
    public static void onOpenAppComplete(final AppWebInterface self, final String transactionId) {}

    /**
     * Returns 0L on every call.
     */
    @JavascriptInterface
    public static long getLeftTime(final AppWebInterface self) {
        return 0L;
    }

    @JavascriptInterface
    public static void onRenewComplete(final AppWebInterface self, final boolean success) {}

    @JavascriptInterface
    public static void callApp(final AppWebInterface self, final String msg) {}

    @JavascriptInterface
    public static void sensorsTrack(final AppWebInterface self, final String data) {}

    @JavascriptInterface
    public static void onCreatektvComplete(final AppWebInterface self) {}

    @JavascriptInterface
    public static void adjustTrack(final AppWebInterface self, final String data) {}

    @JavascriptInterface
    public static String getUserTag(final AppWebInterface self) {
        return "";
    }

    @JavascriptInterface
    public static void sendLuckyBox(final AppWebInterface self, final String jsonData) {}

    @JavascriptInterface
    public static void newUrl(final AppWebInterface self, final String url) {}

    /**
     * Integer arguments such as level here, or carId and type elsewhere, are accepted and ignored.
     */
    @JavascriptInterface
    public static void onNobilityChange(final AppWebInterface self, final int level) {}

    @JavascriptInterface
    public static void onGetProductList(final AppWebInterface self) {}

    @JavascriptInterface
    public static void uploadPhoto(final AppWebInterface self, final String value) {}

    /**
     * Leaves the screen mode unchanged whichever flag is passed.
     */
    @JavascriptInterface
    public static void setFullScreen(final AppWebInterface self, final boolean fullScreen) {}

    @JavascriptInterface
    public static void showGiftPanel(final AppWebInterface self, final int giftType) {}

    @JavascriptInterface
    public static void setAppData(final AppWebInterface self, final String data) {}

    @JavascriptInterface
    public static void toCreateFamily(final AppWebInterface self) {}

    @JavascriptInterface
    public static void nativeAppFunc(final AppWebInterface self, final String funcName) {}

    @JavascriptInterface
    public static void shareOutside(final AppWebInterface self, final String jsonParams) {}

    @JavascriptInterface
    public static void onGotoSafari(final AppWebInterface self, final String url) {}

    @JavascriptInterface
    public static void onHideLoading(final AppWebInterface self) {}

    @JavascriptInterface
    public static void onPayProduct(final AppWebInterface self, final String value) {}

    @JavascriptInterface
    public static void toPropCenter(final AppWebInterface self, final int type) {}

    @JavascriptInterface
    public static void toPropDetails(final AppWebInterface self, final int type) {}

    @JavascriptInterface
    public static void onPayProductNew(final AppWebInterface self, final String value) {}

    @JavascriptInterface
    public static void showDialog(final AppWebInterface self, final String value) {}

    @JavascriptInterface
    public static void showMobiChecker(final AppWebInterface self, final String data) {}

    @JavascriptInterface
    public static void setWebViewMessage(final AppWebInterface self, final String content) {}

    @JavascriptInterface
    public static void viewFeedDetail(final AppWebInterface self, final String feedId) {}

    @JavascriptInterface
    public static void getMicUids(final AppWebInterface self) {}

    @JavascriptInterface
    public static void shareRareGift(final AppWebInterface self, final String key) {}

    @JavascriptInterface
    public static void share(final AppWebInterface self, final String data) {}

    @JavascriptInterface
    public static void rocketFire(final AppWebInterface self, final String data) {}

    @JavascriptInterface
    public static void webviewReload(final AppWebInterface self) {}

    @JavascriptInterface
    public static void closeMusic(final AppWebInterface self) {}

    @JavascriptInterface
    public static void onTransComplete(final AppWebInterface self, final boolean success) {}

    @JavascriptInterface
    public static void showPushPage(final AppWebInterface self, final String data) {}

    @JavascriptInterface
    public static void sendPropPacket(final AppWebInterface self, final String jsonData) {}

    @JavascriptInterface
    public static void viewCircleDetail(final AppWebInterface self, final String circleId) {}

    @JavascriptInterface
    public static void resumeMusic(final AppWebInterface self) {}

    /**
     * The float size is received and ignored.
     */
    @JavascriptInterface
    public static void onWindowSizeChanged(final AppWebInterface self, final float size) {}

    @JavascriptInterface
    public static void onCarChange(final AppWebInterface self, final int carId) {}

    @JavascriptInterface
    public static void restoreMusic(final AppWebInterface self) {}

    @JavascriptInterface
    public static void coinsChanged(final AppWebInterface self) {}

    /**
     * Last fallback; like the other void ones, it returns without side effects.
     */
    @JavascriptInterface
    public static void pageInited(final AppWebInterface self) {}
}
