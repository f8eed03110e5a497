/*
 * Countdown that ticks once per second, writes the time left into the pendant's rechargeText, and
 * hides the whole pendant when it finishes.
 */
package com.fensalin.singlite.function.party.widgt.firstrecharge;

import android.os.CountDownTimer;

import app.ext.CommonExtensionsKt;
import app.util.DateUtil;

public final class PendantCountdown extends CountDownTimer {
   final FirstRechargeView view;

   PendantCountdown(long millisInFuture, FirstRechargeView view) {
      super(millisInFuture, 1000L);
      this.view = view;
   }

   @Override
   public void onFinish() {
      CommonExtensionsKt.gone(this.view);
   }

   @Override
   public void onTick(long millisUntilFinished) {
      // Milliseconds are floored to whole seconds before formatting, so 61999 ms is shown as 61
      // seconds.
      String text = DateUtil.formatDuration(millisUntilFinished / 1000L, true, true);
      FirstRechargeView.getBinding(this.view).rechargeText.setText(text);
   }
}
