/*
 * Handles the yes/no answer of the insufficient-balance prompt. A confirm opens the wallet with
 * the RechargeData's minimum cost and recharge status, and each answer is tracked as a click.
 */
package com.fensalin.singlite.function.party.room;

import gift.panel2.RechargeData;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.diagnostics.ReportUtil;

import app.util.ActivityStack;

import wallet.WalletLauncher;

final class GoChargeCallback extends Lambda implements Function1 {
    final RechargeData rechargeData;
    final int rechargeStatus;

    GoChargeCallback(RechargeData rechargeData, int rechargeStatus) {
        super(1);
        this.rechargeData = rechargeData;
        this.rechargeStatus = rechargeStatus;
    }

    public final void onResult(boolean confirm) {
        if (confirm) {
            // The last integer is the Kotlin default-argument mask, which decides which earlier
            // arguments take the launcher's defaults.
            WalletLauncher.openWallet$default(ActivityStack.getTopActivity(), 0, "", null, null, 0, 0,
                    rechargeData.getMinCost(), null, false, rechargeStatus, 0, 2938, null);
            // A confirm on a first-discount prompt sends no click event; only the plain prompt
            // reports Button 1.
            if (!rechargeData.isFirstDiscount()) {
                ReportUtil.track2("InsufficientBalanceWindow_GoCharge_click",
                        MapsKt.mapOf(TuplesKt.to("Button", 1)));
            }
        } else {
            ReportUtil.track2("InsufficientBalanceWindow_GoCharge_click",
                    MapsKt.mapOf(TuplesKt.to("Button", 2)));
        }
    }

    @Override
    public Object invoke(Object item) {
        // A null argument would fail on unboxing.
        onResult((Boolean) item);
        return Unit.INSTANCE;
    }
}
