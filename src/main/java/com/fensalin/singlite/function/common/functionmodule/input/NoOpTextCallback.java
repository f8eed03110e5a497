/*
 * Provides a single shared callback that takes a String, ignores it and returns Unit, used as the
 * default send handler.
 */
package com.fensalin.singlite.function.common.functionmodule.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpTextCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public static final NoOpTextCallback INSTANCE = new NoOpTextCallback();

    NoOpTextCallback() {
        // The 1 is the function's arity.
        super(1);
    }

    @Override
    public final Unit invoke(String it) {
        return Unit.INSTANCE;
    }
}
