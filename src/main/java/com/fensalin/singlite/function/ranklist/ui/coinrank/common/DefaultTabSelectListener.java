/*
 * Shared one-argument callback that unboxes the tab index, ignores it and returns Unit;
 * RankTypeSwitchLayout uses it as the tab handler when that argument is defaulted.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DefaultTabSelectListener extends Lambda implements Function1 {
    public static final DefaultTabSelectListener INSTANCE = new DefaultTabSelectListener();

    DefaultTabSelectListener() {
        super(1);
    }

    public final void onSelect(int index) {
    }

    @Override
    public Object invoke(Object index) {
        onSelect(((Number) index).intValue());
        return Unit.INSTANCE;
    }
}
