package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Does nothing when run; returns Unit.INSTANCE so it fits the Function0 contract.
 */
final class NoOpVoidRunnable extends Lambda implements Function0 {

    public static final NoOpVoidRunnable INSTANCE = new NoOpVoidRunnable();

    NoOpVoidRunnable() {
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
