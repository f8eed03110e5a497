/*
 * Shared handler that render installs for onFollow when defaults bit 0x10 is set; the uid is
 * accepted and dropped.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class UidNoOpHandler
extends Lambda
implements Function1 {
    public static final UidNoOpHandler INSTANCE;

    static {
        INSTANCE = new UidNoOpHandler();
    }

    UidNoOpHandler() {
        super(1);
    }

    public final void accept(int uid) {
    }

    @Override
    public Object invoke(Object object) {
        // Unboxes through Number before ignoring the value, so only boxed numbers pass.
        this.accept(((Number)object).intValue());
        return Unit.INSTANCE;
    }
}
