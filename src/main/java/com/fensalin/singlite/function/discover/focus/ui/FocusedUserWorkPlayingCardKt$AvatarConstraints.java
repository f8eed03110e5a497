/*
 * Constraint block for an item beside a reference item. It fills the width left by its start and
 * end pairings and pairs its top and bottom with the reference's top and bottom through x_2.a_2.a.
 * Through c0_2.a_2.a it pairs its end with the parent's end and its start with the reference's
 * end.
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

final class FocusedUserWorkPlayingCardKt$AvatarConstraints extends Lambda implements Function1 {
    final ConstrainedLayoutReference reference;

    FocusedUserWorkPlayingCardKt$AvatarConstraints(ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }

    public final void apply(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        // The fill-to-constraints width is decided by the start and end pairings below, so
        // changing either pairing changes the item's width.
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        x_2.a_2.a($this$constrainAs.getTop(), reference.getTop(), 0.0f, 0.0f, 6, null);
        x_2.a_2.a($this$constrainAs.getBottom(), reference.getBottom(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        // Only this pairing passes a non-zero float, d2.h_2.l(10), and it passes the int argument
        // 4 where the other three pass 6.
        c0_2.a_2.a($this$constrainAs.getStart(), reference.getEnd(), d2.h_2.l(10), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
