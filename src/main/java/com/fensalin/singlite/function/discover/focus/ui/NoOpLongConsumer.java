/*
 * Stateless one-argument callback that accepts a Long and ignores it; invoke unboxes the argument
 * through Number and returns Unit.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpLongConsumer extends Lambda implements Function1 {

    public static final NoOpLongConsumer INSTANCE = new NoOpLongConsumer();

    NoOpLongConsumer() {
        super(1);
    }

    public final void consumeLong(long value) {
    }

    @Override
    public Object invoke(Object value) {
        // A null or non-Number argument throws during this unboxing.
        consumeLong(((Number) value).longValue());
        return Unit.INSTANCE;
    }
}
