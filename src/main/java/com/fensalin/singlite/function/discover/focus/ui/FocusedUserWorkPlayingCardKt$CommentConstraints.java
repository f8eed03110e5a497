/*
 * Constraint block for an item below a reference. It fills the width between its start and end
 * pairings, pairs its top with the reference's bottom, and pairs its start and end with the
 * reference's start and end, so its width follows the reference's horizontal extent.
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

final class FocusedUserWorkPlayingCardKt$CommentConstraints extends Lambda implements Function1 {
    final ConstrainedLayoutReference reference;

    FocusedUserWorkPlayingCardKt$CommentConstraints(ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }

    public final void apply(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        // Only this pairing in these blocks passes d2.h_2.l(10) in both float positions together
        // with the int argument 0; the others pass 4 or 6.
        x_2.a_2.a($this$constrainAs.getTop(), reference.getBottom(), d2.h_2.l(10), d2.h_2.l(10), 0, null);
        c0_2.a_2.a($this$constrainAs.getStart(), reference.getStart(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.getEnd(), reference.getEnd(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
