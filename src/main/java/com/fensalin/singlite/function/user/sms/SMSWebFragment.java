/*
 * Shows the SMS verification web page and hands the verified result back to native code.
 * onWebViewReady builds the page URL from the fragment arguments (scene, country code and phone
 * number) and loads it. The JsBridge created for the web view exposes onGetTokenResult to the
 * page; it parses the token, mobile and country the page sends and passes them, with the stored
 * scene, to the callback set by the host. The scene read at load time is therefore the one
 * reported back.
 */
package com.fensalin.singlite.function.user.sms;

import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.web.fragment.ActivityWebFragment.ShareJsInterface;
import com.fensalin.singlite.deprecate.web.views.HSingWebView;

import app.build.UrlConfig;

import app.webbridge.AppWebBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.util.LogUtil;

import org.json.JSONObject;

import app.billing.BillingManager;

public class SMSWebFragment extends Hilt_SMSWebFragment {

    /**
     * Read from the arguments in onWebViewReady and echoed back with every token result; 0 when no
     * arguments were given.
     */
    private int scene;
    /**
     * Receives token, mobile, country and scene; may be null, in which case results are parsed and
     * logged but dropped.
     */
    private Function4<? super String, ? super String, ? super String, ? super Integer, Unit> callback;

    public final Function4<String, String, String, Integer, Unit> getCallback() {
        return (Function4<String, String, String, Integer, Unit>) this.callback;
    }

    public final int getScene() {
        return this.scene;
    }

    public final void setCallback(Function4<? super String, ? super String, ? super String, ? super Integer, Unit> function4) {
        this.callback = function4;
    }

    @Override // com.fensalin.singlite.deprecate.web.fragment.ActivityWebFragment
    protected void onWebViewReady() {
        super.onWebViewReady();

        BaseBundle arguments = getArguments();
        // The country code defaults to empty, so an absent extra just omits the country parameter
        // below.
        String str = "";
        if (arguments != null) {
            String string = arguments.getString("countryCode");
            if (string != null) {
                str = string;
            }
        }
        String str2 = null;
        if (arguments != null) {
            str2 = arguments.getString("phoneNo");
        }
        final String packageName = App.getInstance().getPackageName();
        this.scene = arguments != null ? arguments.getInt("scene") : 0;
        StringBuilder urlBuilder = new StringBuilder().append(UrlConfig.smsKitIndexUrl + "?sms_scene=" + this.scene);
        // The base URL already carries ?sms_scene=, so the contains check always picks the & form:
        // scene 2 gives ...?sms_scene=2&bundleId=<package>.
        urlBuilder.append(StringsKt.contains(urlBuilder, "?", false) ? "&bundleId=" + packageName : "?bundleId=" + packageName);
        String sb = urlBuilder.toString();
        if (!TextUtils.isEmpty(str)) {
            StringBuilder countryBuilder = new StringBuilder().append(sb);
            // A leading + is added when missing: "86" becomes &country=+86, while "+86" is kept as
            // &country=+86.
            countryBuilder.append(StringsKt.startsWith(str, "+", false) ? "&country=" + str : "&country=+" + str);
            sb = countryBuilder.toString();
        }
        // A null or empty phone number leaves the mobile parameter out.
        if (!TextUtils.isEmpty(str2)) {
            StringBuilder mobileBuilder = new StringBuilder().append(sb);
            mobileBuilder.append("&mobile=" + str2);
            sb = mobileBuilder.toString();
        }
        this.webView.setUrl(sb);
    }

    public final class JsBridge extends ShareJsInterface {
        public JsBridge(HSingWebView hSingWebView) {
            // Passes the fragment's payment helper and the fragment itself to the shared bridge
            // base.
            super(hSingWebView, getWebClient(SMSWebFragment.this), SMSWebFragment.this);
            Intrinsics.checkNotNullParameter(hSingWebView, "hSingWebView");
        }

        @Override
        @JavascriptInterface
        public void exitGameRoom() {
            AppWebBridge.exitGameRoom(this);
        }

        @Override
        @JavascriptInterface
        public void gotoGameRoom(String data) {
            AppWebBridge.gotoGameRoom(this, data);
        }

        @JavascriptInterface
        public final void onGetTokenResult(final String str) {
            Intrinsics.checkNotNullParameter(str, "json");
            // JavaScript interface calls arrive on a WebView background thread, so the work is
            // posted to the main looper before touching the fragment or its callback.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Drops the result if the fragment's view was destroyed before the posted
                        // task ran.
                        if (!isClosed(SMSWebFragment.this)) {
                            JSONObject jSONObject = new JSONObject(str);
                            // getString throws when a key is missing, and the catch below swallows
                            // it, so a reply without token, mobile or country never reaches the
                            // callback.
                            String string = jSONObject.getString("token");
                            String string2 = jSONObject.getString("mobile");
                            String string3 = jSONObject.getString("country");
                            LogUtil.info("SMSWebFragment", "onGetTokenResult, mobile=" + string2 + " zoneCode=" + string3);
                            Function4<String, String, String, Integer, Unit> callback = getCallback();
                            if (callback != null) {
                                Intrinsics.checkNotNullExpressionValue(string, "token");
                                Intrinsics.checkNotNullExpressionValue(string2, "mobile");
                                Intrinsics.checkNotNullExpressionValue(string3, "zoneCode");
                                callback.invoke(string, string2, string3, getScene());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        @JavascriptInterface
        public void shareRareGift(String data) {
            AppWebBridge.shareRareGift(this, data);
        }

        @Override
        @JavascriptInterface
        public void toCreateFamily() {
            AppWebBridge.toCreateFamily(this);
        }

        @Override
        @JavascriptInterface
        public void viewCircleDetail(String data) {
            AppWebBridge.viewCircleDetail(this, data);
        }

        @Override
        @JavascriptInterface
        public void viewFeedDetail(String data) {
            AppWebBridge.viewFeedDetail(this, data);
        }
    }

    @Override
    public HSingWebView.WebViewListener createWebViewListener(HSingWebView hSingWebView) {
        Intrinsics.checkNotNullParameter(hSingWebView, "hSingWebView");
        return new JsBridge(hSingWebView);
    }

    /**
     * Gives the inner bridge access to the inherited payHelper field.
     */
    public static final BillingManager getWebClient(SMSWebFragment sMSWebFragment) {
        return sMSWebFragment.payHelper;
    }

    public static final boolean isClosed(SMSWebFragment sMSWebFragment) {
        return sMSWebFragment.isViewDestroyed;
    }
}
