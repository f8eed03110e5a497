/*
 * Singleton no-op zero-argument function; ConfirmButton puts it in place of onClick when bit 2 of
 * defaults is set, but CoinRankTypeFilterLayout always passes its own ConfirmClick with defaults
 * 0.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/** Default no-op click handler of the confirm button. */
final class ConfirmButtonDefaultAction extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final ConfirmButtonDefaultAction INSTANCE = new ConfirmButtonDefaultAction();

        ConfirmButtonDefaultAction() {
            super(0);
        }

        public final void doInvoke() {
        }

        @Override
        public Object invoke() {
            doInvoke();
            return Unit.INSTANCE;
        }
    }
