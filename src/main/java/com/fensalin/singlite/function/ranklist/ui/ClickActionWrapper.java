package com.fensalin.singlite.function.ranklist.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Adapts onClick to a Function0 returning Unit.INSTANCE. It holds the onClick it was built with until
 * replaced.
 */
final class ClickActionWrapper extends Lambda implements Function0 {
    final Function0<Unit> onClick;

    ClickActionWrapper(Function0<Unit> onClick) {
        super(0);
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        this.invokeOnClick();
        return Unit.INSTANCE;
    }

    public final void invokeOnClick() {
        this.onClick.invoke();
    }
}
