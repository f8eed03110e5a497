/*
 * Supplies a shared tab-selection callback that takes an Int index, ignores it and returns Unit;
 * RankAnimatedTabRankView starts with its INSTANCE as the listener.
 */
package com.fensalin.singlite.function.ranklist.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DefaultTabSelectListener extends Lambda implements Function1 {
    public static final DefaultTabSelectListener INSTANCE = new DefaultTabSelectListener();

    DefaultTabSelectListener() {
        super(1);
    }

    public final void onTabSelected(int it) {
    }

    @Override
    public Object invoke(Object it) {
        onTabSelected(((Number) it).intValue());
        return Unit.INSTANCE;
    }
}
