/*
 * Shared no-argument callback that does nothing and returns Unit; RankTypeSwitchLayout uses it as
 * the filter-click handler when the caller leaves that argument defaulted.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class DefaultFilterClickListener extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultFilterClickListener INSTANCE = new DefaultFilterClickListener();

    DefaultFilterClickListener() {
        super(0);
    }

    public final void invokeFilter() {
    }

    @Override
    public Object invoke() {
        invokeFilter();
        return Unit.INSTANCE;
    }
}
