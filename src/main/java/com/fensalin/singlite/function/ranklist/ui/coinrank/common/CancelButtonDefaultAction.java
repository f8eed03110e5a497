/*
 * Shared singleton no-op zero-argument function returning Unit; CoinRankTypeFilterLayout uses it
 * as onCancel when bit 8 of defaults is set, and it is then passed on to CancelButton as its click
 * handler.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/** Default no-op cancel handler of the filter layout. */
final class CancelButtonDefaultAction extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final CancelButtonDefaultAction INSTANCE = new CancelButtonDefaultAction();

        CancelButtonDefaultAction() {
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
