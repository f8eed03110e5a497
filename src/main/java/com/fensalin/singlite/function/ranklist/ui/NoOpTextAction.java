package com.fensalin.singlite.function.ranklist.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that accepts a String and does nothing with it beyond the Intrinsics.checkNotNullParameter check.
 */
final class NoOpTextAction extends Lambda implements Function1 {
    public static final NoOpTextAction INSTANCE = new NoOpTextAction();

    NoOpTextAction() {
        super(1);
    }

    public final void invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object it) {
        invoke((String) it);
        return Unit.INSTANCE;
    }
}
