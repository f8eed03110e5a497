/*
 * HotTalriLixContent swaps in this singleton when defaults has the 8 bit set. invoke runs the
 * empty doNothing and returns Unit.INSTANCE, so ConditionalClickAction can call it like any other
 * callback.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * Default onLoadMore for HotTalriLixContent. Invoking it has no effect.
 */
final class EmptyAction extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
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
