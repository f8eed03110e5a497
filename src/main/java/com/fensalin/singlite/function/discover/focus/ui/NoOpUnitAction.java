package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback that does nothing and returns Unit.INSTANCE; stateless, so share INSTANCE.
 */
final class NoOpUnitAction extends Lambda implements Function0 {

    public static final NoOpUnitAction INSTANCE = new NoOpUnitAction();

    NoOpUnitAction() {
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
