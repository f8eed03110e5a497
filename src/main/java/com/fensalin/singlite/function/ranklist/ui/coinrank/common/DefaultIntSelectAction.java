/*
 * Singleton one-argument function that unboxes its argument as a Number and ignores it;
 * CoinRankTypeFilterLayout uses it as onConfirm when bit 0x10 of defaults is set, so
 * ConfirmClick's rank type is dropped.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Default no-op confirm handler of the filter layout. */
final class DefaultIntSelectAction extends Lambda implements Function1 {
        public static final DefaultIntSelectAction INSTANCE = new DefaultIntSelectAction();

        DefaultIntSelectAction() {
            super(1);
        }

        public final void accept(int it) {
        }

        @Override
        public Object invoke(Object obj) {
            accept(((Number) obj).intValue());
            return Unit.INSTANCE;
        }
    }
