/*
 * Argument-free constraint block that pairs the item's top with the parent's top, passing
 * h_2.l(14), and its start with the parent's start, passing h_2.l(15). It sets no width, bottom or
 * end.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import d2.h_2;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FocusedUserWorkPlayingCardKt$OffsetConstraint extends Lambda implements Function1 {
    /**
     * Nothing is captured, so a single shared instance is reused for every call.
     */
    public static final FocusedUserWorkPlayingCardKt$OffsetConstraint INSTANCE = new FocusedUserWorkPlayingCardKt$OffsetConstraint();

    FocusedUserWorkPlayingCardKt$OffsetConstraint() {
        super(1);
    }

    public final void apply(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.getTop(), $this$constrainAs.getParent().getTop(), h_2.l(14), 0.0f, 4, null);
        c0_2.a_2.a($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart(), h_2.l(15), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
