/*
 * Constraint block for an item below a reference. It fills the width between its start and end
 * pairings and pairs its top with the reference's bottom, passing d2.h_2.l(5). It pairs its start
 * with the reference's start, and its end with the parent's end, passing d2.h_2.l(15).
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import layout.constraint.c0_2;
import layout.constraint.x_2;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Links l() to reference.getBottom() with 5, k() to reference.getStart(), and h() to the d() anchor of j() with
 * 15.
 */
final class FocusedUserWorkPlayingCardKt$LikeConstraints extends Lambda implements Function1 {
    final ConstrainedLayoutReference reference;

    FocusedUserWorkPlayingCardKt$LikeConstraints(ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }

    public final void apply(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        // Start and end are paired with different items, so the fill width depends on both the
        // reference's start and the parent's end.
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        x_2.a_2.a($this$constrainAs.getTop(), reference.getBottom(), d2.h_2.l(5), 0.0f, 4, null);
        c0_2.a_2.a($this$constrainAs.getStart(), reference.getStart(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd(), d2.h_2.l(15), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
