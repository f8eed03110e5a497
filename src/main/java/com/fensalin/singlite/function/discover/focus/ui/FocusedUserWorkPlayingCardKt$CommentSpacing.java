/*
 * Argument-free constraint block that pairs the item's start with the parent's start and its
 * bottom with the parent's bottom, passing h_2.l(15) each time. It sets no width, top or end.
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

final class FocusedUserWorkPlayingCardKt$CommentSpacing extends Lambda implements Function1 {
    /**
     * The block captures nothing, so one shared instance serves every use instead of a new object
     * per composition.
     */
    public static final FocusedUserWorkPlayingCardKt$CommentSpacing INSTANCE = new FocusedUserWorkPlayingCardKt$CommentSpacing();

    FocusedUserWorkPlayingCardKt$CommentSpacing() {
        super(1);
    }

    public final void apply(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        c0_2.a_2.a($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart(), h_2.l(15), 0.0f, 4, null);
        x_2.a_2.a($this$constrainAs.getBottom(), $this$constrainAs.getParent().getBottom(), h_2.l(15), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
