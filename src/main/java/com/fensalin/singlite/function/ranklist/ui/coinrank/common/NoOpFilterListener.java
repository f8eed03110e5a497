/*
 * Default selection listener that ignores both arguments, shared as one instance; it stays in
 * place until newInstance replaces the dialog's listener.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NoOpFilterListener extends Lambda implements Function2 {

    public static final NoOpFilterListener INSTANCE = new NoOpFilterListener();

    NoOpFilterListener() {
        super(2);
    }

    public void accept(@org.jetbrains.annotations.Nullable Integer rankType, int index) {
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public Object invoke(@org.jetbrains.annotations.Nullable Object first, Object second) {
        // The first argument may be null because it comes from getFilterValue, which returns an
        // Integer.
        this.accept((Integer) first, ((Number) second).intValue());
        return Unit.INSTANCE;
    }
}
