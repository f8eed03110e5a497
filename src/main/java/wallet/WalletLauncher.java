/*
 * Routes wallet and recharge requests to one of three screens: a native wallet activity, a payment
 * web page in a plain or vertical wrapper activity, or a dialog-style web activity. The short
 * openWallet overloads fill defaults through openWallet$default, whose bit mask picks which
 * arguments take defaults. The full overload then switches on the configured walletType. The web
 * paths track the recharge click, build a URL from a base plus query parameters and pack it with
 * other extras into an Intent. Every path then calls startActivityForResult when given a positive
 * request code and an Activity context, and otherwise makes a guarded startActivity call.
 */
package wallet;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.build.UrlConfig;

import app.ext.CommonExtensionsKt;

import app.dordazo.PayPanelConfig;

import app.model.H5Config;

import app.diagnostics.ReportUtil;

import app.util.ResourceProvider;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.deprecate.web.activity.DialogWebActivity;
import com.fensalin.singlite.deprecate.web.activity.PaymentWebActivity;
import com.fensalin.singlite.deprecate.web.activity.PaymentWebWrapperActivity;
import com.fensalin.singlite.function.payment.WalletActivity;

import kotlin.jvm.internal.Intrinsics;

import xr.RegexReplacer;

public final class WalletLauncher {

    public static final WalletLauncher INSTANCE = new WalletLauncher();

    /**
     * Builds the payment page URL. It starts from the base that PayPanelConfig returns for this
     * panel, payment mode and button mode, and adds the extra params when they are non-empty and
     * min_coins when it is non-zero. It then appends fixed flags, hou_p and the source ids, fills
     * the entrance placeholder and removes the source-flag placeholder. For example, with minCoins
     * 0 and sourceSubId 0 the result ends in "&source_id=<id>&source_sub_id=0" and has no
     * min_coins.
     */
    private static String buildWebUrl(String entranceStr, String extraParams, String entrance,
                                      boolean paymentWeb, int mode, int minCoins,
                                      int sourceId, int sourceSubId) {
        PayPanelConfig.Companion cfg = PayPanelConfig.Companion;
        String url = cfg.getButtonText(entrance, paymentWeb, mode);
        String url2 = extraParams;
        if (!TextUtils.isEmpty(url2)) {
            url = url + extraParams;
        }
        if (minCoins != 0) {
            url = url + "&min_coins=" + minCoins;
        }
        // Throws if PayPanelConfig returned null, so later steps never see a null URL.
        Intrinsics.checkNotNull(url);
        // hou_p is computed from the URL as it stands before these trailing parameters are added.
        String result = url + "&room_mini_disable=1&hou_p=" + cfg.isUrlAllowed(url) + "&source_id=" + sourceId;
        String result2 = result + "&source_sub_id=" + sourceSubId;
        // In regex terms the pattern matches the token in any letter case between one of '#', '|'
        // or '{' and one of '#', '|' or '}', for example "{recharge_entrance}" or
        // "#RECHARGE_ENTRANCE#".
        String result3 = new RegexReplacer("[#|{](?i)RECHARGE_ENTRANCE[#|}]")
                .replace(result2, entranceStr);
        return new RegexReplacer("[#|{](?i)SRC_FLAG[#|}]").replace(result3, "");
    }

    /**
     * Opens the web wallet. With enableRecharge the page opens in the dialog web activity on the
     * native pay URL with the full-web, height-ratio and payment flags. Without it, the page opens
     * on the payment URL in the vertical wrapper or the plain payment activity. A null params adds
     * nothing to the URL.
     */
    public static void openWebWallet(Context context, int requestCode,
                                     boolean enableRecharge, String entrance,
                                     String params, H5Config h5Config,
                                     boolean enableVerticalMode) {
        // Throws at once on a null entrance, before anything is tracked.
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        String payEntranceStr = ReportUtil.getGiftTypeCode(entrance);
        Intrinsics.checkNotNullExpressionValue(payEntranceStr, "getPayEntranceStr(entry)");
        ReportUtil.trackRechargeClick(payEntranceStr);
        Intent intent;
        if (enableRecharge) {
            intent = new Intent(context, DialogWebActivity.class);
            intent.putExtra("base_webview_url", UrlConfig.nativePayUrl +
                    "&room_mini_disable=1&recharge_entrance=" + payEntranceStr +
                    (params != null ? params : ""));
            intent.putExtra("extra_full_web", true);
            intent.putExtra("extra_hw_ratio", 1.2f);
            intent.putExtra("extra_payment", true);
        } else {
            Class clazz = enableVerticalMode ? PaymentWebWrapperActivity.class : PaymentWebActivity.class;
            intent = new Intent(context, clazz);
            intent.putExtra("base_webview_url", UrlConfig.paymentUrl +
                    "&room_mini_disable=1&recharge_entrance=" + payEntranceStr +
                    (params != null ? params : ""));
        }
        intent.putExtra("actionbar_title", CommonExtensionsKt.getStringRes(R.string.wallet));
        intent.putExtra("extra_back_to_top", true);
        if (h5Config != null) {
            intent.putExtra("extra_h5config", h5Config);
        }
        // Forwarding a result back works only from an Activity with a positive code. Any other
        // case goes through the guarded start, which also handles a non-Activity context.
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            startActivitySafely(context, intent);
        }
        // Android applies this bottom-up animation only when it is called right after the start
        // call, so it must stay after it. Only the dialog path uses it.
        if (enableRecharge && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.act_bottom2top_enter, R.anim.act_bottom_exit);
        }
    }

    /**
     * Opens the payment web page with a URL from buildWebUrl. This path does not run the null
     * check on entrance that the other public methods run.
     */
    public static void startPaymentWeb(Context context, int requestCode, String entrance,
                                       String params, String entrancePanel, int showType,
                                       int buttonMode, String entrySource, int minimumCoins,
                                       Bundle backgroundBundle, H5Config h5Config,
                                       boolean enableVerticalMode, int sourceId, int sourceSubId) {
        String payEntranceStr = ReportUtil.getGiftTypeCode(entrance);
        ReportUtil.trackRechargeClick(payEntranceStr);

        // The payment-web mode for a panel other than "walletConfig" or "showPayPanel", null
        // included, is decided by PayPanelConfig. For those two panels it is on only when
        // buttonMode is non-zero and showType is 1. For example, "walletConfig" with showType 1
        // and the default buttonMode -1 gives true.
        boolean paymentWeb = false;
        if (!Intrinsics.areEqual("walletConfig", entrancePanel)
                && !Intrinsics.areEqual("showPayPanel", entrancePanel)) {
            paymentWeb = PayPanelConfig.Companion.isPanelMatched(entrancePanel);
        } else if (buttonMode != 0 && showType == 1) {
            paymentWeb = true;
        }

        // Vertical mode always turns payment-web mode off, whatever the panel rules gave.
        if (enableVerticalMode) {
            paymentWeb = false;
        }

        Intent intent = new Intent(context, enableVerticalMode
                ? PaymentWebWrapperActivity.class : PaymentWebActivity.class);
        // The caller's bundle goes in first, so extras set below with the same keys replace its
        // values.
        if (backgroundBundle != null) {
            intent.putExtras(backgroundBundle);
        }
        intent.putExtra("actionbar_title",
                ResourceProvider.getInstance().getString(R.string.wallet));
        intent.putExtra("base_webview_url", buildWebUrl(payEntranceStr, params,
                entrancePanel, paymentWeb, buttonMode, minimumCoins, sourceId, sourceSubId));
        // The page opens as a dialog only when PayPanelConfig is enabled and payment-web mode
        // survived the checks above.
        intent.putExtra("extra_dialog_web",
                PayPanelConfig.Companion.isEnabled() && paymentWeb);
        if (!TextUtils.isEmpty(entrySource)) {
            intent.putExtra("extra_callback_to", entrySource);
        }
        intent.putExtra("extra_back_to_top", true);
        if (h5Config != null) {
            intent.putExtra("extra_h5config", h5Config);
        }
        if (requestCode > 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            startActivitySafely(context, intent);
        }
    }

    /**
     * Starts the intent as a new task, which a non-Activity context needs. A null context does
     * nothing, and a missing activity or a denied start is ignored, so the caller gets no sign of
     * failure.
     */
    private static void startActivitySafely(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
        } catch (SecurityException e2) {
        }
    }

    // ==================== openWallet ====================

    public static final void openWallet(Context context, int requestCode, String entrance) {
        // Mask 4088 sets the bits 8 through 2048, so only requestCode and entrance are kept as
        // given. Every later argument takes its default, including buttonMode -1 and sourceId
        // 9999.
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        openWallet$default(context, requestCode, entrance, null, null, 0, 0, 0, null, false, 0, 0, 4088, null);
    }

    public static final void openWallet(Context context, int requestCode, String entrance,
                                        String params, String entrancePanel,
                                        int showType, int buttonMode, int minimumCoins,
                                        H5Config h5Config) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        // Mask 3584 is 512 + 1024 + 2048, so vertical mode is off, sourceId is 9999 and
        // sourceSubId is 0, whatever values are passed in those places.
        openWallet$default(context, requestCode, entrance, params, entrancePanel, showType,
                buttonMode, minimumCoins, h5Config, false, 0, 0, 3584, null);
    }

    public static final void openWallet(Context context, int requestCode, String entrance,
                                        String params, String entrancePanel,
                                        int showType, int buttonMode, int minimumCoins,
                                        H5Config h5Config, boolean enableVerticalMode) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        // Mask 3072 is 1024 + 2048, so the caller's vertical mode is kept while sourceId becomes
        // 9999 and sourceSubId 0.
        openWallet$default(context, requestCode, entrance, params, entrancePanel, showType,
                buttonMode, minimumCoins, h5Config, enableVerticalMode, 0, 0, 3072, null);
    }

    public static void openWallet(Context context, int requestCode, String entrance,
                                  String params, String entrancePanel,
                                  int showType, int buttonMode, int minimumCoins,
                                  H5Config h5Config, boolean enableVerticalMode, int sourceId, int sourceSubId) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        // Type 0 opens the native wallet, 1 opens the payment web page and 2 opens the web wallet.
        // Any other value opens nothing.
        int type = ReportUtil.getConfig().walletType;
        if (type != 0) {
            if (type == 1) {
                startPaymentWeb(context, requestCode, entrance, params, entrancePanel,
                        showType, buttonMode, null, minimumCoins, null,
                        h5Config, enableVerticalMode, sourceId, sourceSubId);
            } else if (type == 2) {
                // The web wallet path drops the panel, show type, button mode, minimum coins and
                // source ids, and always uses the non-dialog page.
                openWebWallet(context, requestCode, false, entrance,
                        params, h5Config, enableVerticalMode);
            }
        } else {
            Intent intent = new Intent(context, WalletActivity.class);
            intent.putExtra("sourceId", sourceId);
            intent.putExtra("sourceSubId", sourceSubId);
            if (requestCode > 0 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                startActivitySafely(context, intent);
            }
            // The native path tracks the raw entrance after starting, while the web paths track
            // the code that ReportUtil derives from it, before starting.
            ReportUtil.trackRechargeClick(entrance);
        }
    }

    // synthetic defaults forwarder
    public static void openWallet$default(Context context, int requestCode, String entrance,
                                          String params, String entrancePanel,
                                          int showType, int buttonMode, int minimumCoins,
                                          H5Config h5Config, boolean enableVerticalMode, int sourceId, int sourceSubId,
                                          int mask, Object handler) {
        // Each set bit replaces one argument with its default. Bit 2 is requestCode and each
        // higher bit is the next argument, up to 2048 for sourceSubId. Bit 1 and the handler are
        // never read.
        if ((mask & 2) != 0) requestCode = 0;
        if ((mask & 4) != 0) entrance = "";
        if ((mask & 8) != 0) params = null;
        if ((mask & 16) != 0) entrancePanel = null;
        if ((mask & 32) != 0) showType = 0;
        if ((mask & 64) != 0) buttonMode = -1;
        if ((mask & 128) != 0) minimumCoins = 0;
        if ((mask & 256) != 0) h5Config = null;
        if ((mask & 512) != 0) enableVerticalMode = false;
        if ((mask & 1024) != 0) sourceId = 9999;
        if ((mask & 2048) != 0) sourceSubId = 0;
        openWallet(context, requestCode, entrance, params, entrancePanel,
                showType, buttonMode, minimumCoins, h5Config, enableVerticalMode, sourceId, sourceSubId);
    }

    private WalletLauncher() {}
}
