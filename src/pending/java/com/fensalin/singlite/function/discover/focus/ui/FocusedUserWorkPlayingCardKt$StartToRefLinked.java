package com.fensalin.singlite.function.discover.focus.ui;

import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same body as StartToRef: links g() to reference.c(). Changing one does not change the other.
 */
final class FocusedUserWorkPlayingCardKt$StartToRefLinked extends Lambda implements Function1 {
    final h_2 reference;

    FocusedUserWorkPlayingCardKt$StartToRefLinked(h_2 reference) {
        super(1);
        this.reference = reference;
    }

    public final void apply(g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        // Mask 6 defaults both floats, so these 0.0f values have no effect.
        x_2.a_2.a($this$constrainAs.g(), reference.c(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((g_2) obj);
        return Unit.INSTANCE;
    }
}
