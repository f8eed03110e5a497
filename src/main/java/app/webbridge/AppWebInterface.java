/*
 * Declares the native callbacks a WebView page can call, each marked @JavascriptInterface, which
 * WebView requires for a method to be reachable from script. Parameters are limited to strings,
 * ints, floats and booleans, and returns to int, long and String, so structured payloads arrive as
 * plain strings that implementations must parse. WebView invokes these methods on a background
 * thread rather than the UI thread, so an implementation that touches views must post that work to
 * the main thread. AppWebBridge offers a static no-op fallback for each method.
 */
package app.webbridge;

import android.webkit.JavascriptInterface;

public interface AppWebInterface {
    @JavascriptInterface
    void closeWeb();

    @JavascriptInterface
    void backWeb();

    @JavascriptInterface
    void toast(String msg);

    /**
     * Both bar heights go back to script as bare ints; this contract fixes no unit, so the
     * implementation and the page must agree on one.
     */
    @JavascriptInterface
    int getNavigationBarHeight();

    @JavascriptInterface
    int getStatusBarHeight();

    @JavascriptInterface
    void onPostComplete();

    @JavascriptInterface
    void onWebMethodCallback(String content);

    @JavascriptInterface
    void resetWebHistory();

    @JavascriptInterface
    void onCopyComplete(String invitationCode);

    /**
     * String results go straight back to the calling script; the fallbacks return empty strings
     * instead of null.
     */
    @JavascriptInterface
    String getWebViewUserTag();

    @JavascriptInterface
    String getDeviceId();

    @JavascriptInterface
    void exitGameRoom();

    @JavascriptInterface
    void sendSocketData(String jsonData);

    @JavascriptInterface
    void gotoGameRoom(String jsonData);

    @JavascriptInterface
    void onOpenComplete(boolean success);

    @JavascriptInterface
    void onReportComplete(boolean success);

    /**
     * Declared void, so it sends no value back to the caller.
     */
    @JavascriptInterface
    void isGame();

    @JavascriptInterface
    void updateRaffle();

    @JavascriptInterface
    void toMyProps(int type);

    @JavascriptInterface
    void goToKSongLib();

    @JavascriptInterface
    void showPage(String data);

    @JavascriptInterface
    String gas(String content);

    /**
     * Answers as text, not as a boolean, for the given tag.
     */
    @JavascriptInterface
    String isSupported(String tag);

    @JavascriptInterface
    void notifyEmoticon();

    @JavascriptInterface
    void shareFamily(String json);

    @JavascriptInterface
    void onOpenAppComplete(String transactionId);

    /**
     * The only member that returns a long.
     */
    @JavascriptInterface
    long getLeftTime();

    @JavascriptInterface
    void onRenewComplete(boolean success);

    @JavascriptInterface
    void callApp(String msg);

    @JavascriptInterface
    void sensorsTrack(String data);

    @JavascriptInterface
    void onCreatektvComplete();

    @JavascriptInterface
    void adjustTrack(String data);

    @JavascriptInterface
    String getUserTag();

    @JavascriptInterface
    void sendLuckyBox(String jsonData);

    @JavascriptInterface
    void newUrl(String url);

    @JavascriptInterface
    void onNobilityChange(int level);

    @JavascriptInterface
    void onGetProductList();

    @JavascriptInterface
    void uploadPhoto(String value);

    @JavascriptInterface
    void setFullScreen(boolean fullScreen);

    @JavascriptInterface
    void showGiftPanel(int giftType);

    @JavascriptInterface
    void setAppData(String data);

    @JavascriptInterface
    void toCreateFamily();

    @JavascriptInterface
    void nativeAppFunc(String funcName);

    @JavascriptInterface
    void shareOutside(String jsonParams);

    @JavascriptInterface
    void onGotoSafari(String url);

    @JavascriptInterface
    void onHideLoading();

    @JavascriptInterface
    void onPayProduct(String value);

    @JavascriptInterface
    void toPropCenter(int type);

    @JavascriptInterface
    void toPropDetails(int type);

    @JavascriptInterface
    void onPayProductNew(String value);

    @JavascriptInterface
    void showDialog(String value);

    @JavascriptInterface
    void showMobiChecker(String data);

    @JavascriptInterface
    void setWebViewMessage(String content);

    @JavascriptInterface
    void viewFeedDetail(String feedId);

    @JavascriptInterface
    void getMicUids();

    @JavascriptInterface
    void shareRareGift(String key);

    @JavascriptInterface
    void share(String data);

    @JavascriptInterface
    void rocketFire(String data);

    @JavascriptInterface
    void webviewReload();

    @JavascriptInterface
    void closeMusic();

    @JavascriptInterface
    void onTransComplete(boolean success);

    @JavascriptInterface
    void showPushPage(String data);

    @JavascriptInterface
    void sendPropPacket(String jsonData);

    @JavascriptInterface
    void viewCircleDetail(String circleId);

    @JavascriptInterface
    void resumeMusic();

    /**
     * The only callback here that takes a float argument.
     */
    @JavascriptInterface
    void onWindowSizeChanged(float size);

    @JavascriptInterface
    void onCarChange(int carId);

    @JavascriptInterface
    void restoreMusic();

    @JavascriptInterface
    void coinsChanged();

    @JavascriptInterface
    void pageInited();
}
