package app.evlavia.ui

import android.content.Context
import app.diagnostics.ReportUtil
import wallet.WalletLauncher

/**
 * 显式回调类：余额不足弹窗的回调，为 true 时打开充值面板，并上报按钮点击。
 */
internal class ChargeResultCallback(
    private val context: Context,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // true opens the wallet and reports Button 1; false only reports Button 2.
        if (isSuccess) {
            // The wallet is launched before the click is tracked.
            // openWallet(context, requestCode, entrance, params, entrancePanel, showType,
            // buttonMode, minimumCoins, h5Config, enableVerticalMode, sourceId, sourceSubId):
            // from is the entrance, the open mode the button mode, the capability id the source id.
            WalletLauncher.openWallet(
                    context, 0, "showPayPanel", null, null, 0,
                    1, 0, null, false, 40001, 0
                )
            ReportUtil.trackEventWithPairs(
                "InsufficientBalanceWindow_GoCharge_click",
                "BalanceWindowDisplay_form" to "4",
                "Button" to "1"
            )
        } else {
            ReportUtil.trackEventWithPairs(
                "InsufficientBalanceWindow_GoCharge_click",
                "BalanceWindowDisplay_form" to "4",
                "Button" to "2"
            )
        }
    }
}
