/*
 * Kotlin zero-argument function object that opens the recharge page with scenes 2, no bubble and
 * source id 50002. FirstRechargeView hands its single INSTANCE to the login check after a gift
 * tap.
 */
package com.fensalin.singlite.function.party.widgt.firstrecharge;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class OpenRechargeAction extends Lambda implements Function0 {
   public static final OpenRechargeAction INSTANCE = new OpenRechargeAction();

   OpenRechargeAction() {
      super(0);
   }

   public final void invokeAction() {
      FirstRechargeView.companion.openRechargePage(2, false, "50002");
   }

   @Override
   public Object invoke() {
      this.invokeAction();
      return Unit.INSTANCE;
   }
}
