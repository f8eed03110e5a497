/*
 * Singleton one-argument function that unboxes its argument as a Number and ignores it;
 * CoinRankTypeFilterLayout uses it as onSelect when bit 0x20 of defaults is set, so taps on grid
 * cells go nowhere.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Default no-op selection handler of the filter layout. */
final class DefaultIntChangeAction extends Lambda implements Function1 {
        public static final DefaultIntChangeAction INSTANCE = new DefaultIntChangeAction();

        DefaultIntChangeAction() {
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
