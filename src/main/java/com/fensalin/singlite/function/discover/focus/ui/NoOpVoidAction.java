package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless no-op action; every invocation returns Unit.INSTANCE and touches no state.
 */
final class NoOpVoidAction extends Lambda implements Function0 {

    public static final NoOpVoidAction INSTANCE = new NoOpVoidAction();

    NoOpVoidAction() {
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
