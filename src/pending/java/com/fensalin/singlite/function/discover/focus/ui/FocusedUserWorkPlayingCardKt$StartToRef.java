package com.fensalin.singlite.function.discover.focus.ui;

import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Links g() of the constrained item to reference.c(). StartToRefLinked has the identical body.
 */
final class FocusedUserWorkPlayingCardKt$StartToRef extends Lambda implements Function1 {
    final h_2 reference;

    FocusedUserWorkPlayingCardKt$StartToRef(h_2 reference) {
        super(1);
        this.reference = reference;
    }

    public final void apply(g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        // Mask 6 marks both floats as defaulted, so these 0.0f values are ignored.
        x_2.a_2.a($this$constrainAs.g(), reference.c(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((g_2) obj);
        return Unit.INSTANCE;
    }
}
