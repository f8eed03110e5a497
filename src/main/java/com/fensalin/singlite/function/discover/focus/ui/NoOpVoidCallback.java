package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument placeholder callback; invoking it has no effect besides returning Unit.INSTANCE.
 */
final class NoOpVoidCallback extends Lambda implements Function0 {

    public static final NoOpVoidCallback INSTANCE = new NoOpVoidCallback();

    NoOpVoidCallback() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
