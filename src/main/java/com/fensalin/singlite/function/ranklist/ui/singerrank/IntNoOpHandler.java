/*
 * Shared handler that render installs for onRowClick when defaults bit 4 is set; it ignores the
 * int it gets.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IntNoOpHandler
extends Lambda
implements Function1 {
    public static final IntNoOpHandler INSTANCE;

    static {
        INSTANCE = new IntNoOpHandler();
    }

    IntNoOpHandler() {
        super(1);
    }

    public final void accept(int value) {
    }

    @Override
    public Object invoke(Object object) {
        // The argument is unboxed through Number, so any non-Number value fails with a cast error.
        this.accept(((Number)object).intValue());
        return Unit.INSTANCE;
    }
}
