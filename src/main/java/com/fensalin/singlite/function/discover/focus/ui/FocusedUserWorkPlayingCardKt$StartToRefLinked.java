/*
 * Constraint block that pairs only the item's bottom with the reference's bottom through
 * x_2.a_2.a, with zero floats and the int 6. It sets no width, top, start or end.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import layout.constraint.x_2;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same body as StartToRef: links g() to reference.getBottom(). Changing one does not change the other.
 */
final class FocusedUserWorkPlayingCardKt$StartToRefLinked extends Lambda implements Function1 {
    /**
     * Held for the lifetime of this block; every apply call pairs against this one reference.
     */
    final ConstrainedLayoutReference reference;

    FocusedUserWorkPlayingCardKt$StartToRefLinked(ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }

    public final void apply(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.getBottom(), reference.getBottom(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
