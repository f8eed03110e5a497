/*
 * Stateless one-argument callback that takes a Long and discards it; invoke unboxes through Number
 * and returns Unit.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpLongSink extends Lambda implements Function1 {

    public static final NoOpLongSink INSTANCE = new NoOpLongSink();

    NoOpLongSink() {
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
