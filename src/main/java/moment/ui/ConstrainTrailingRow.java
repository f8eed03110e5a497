/*
 * Places a row under the anchor, starting at the anchor's start and ending at the parent's end
 * with an inset. Its width fills those constraints. invoke casts to ConstrainScope and returns
 * Unit.INSTANCE.
 */
package moment.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainTrailingRow extends Lambda implements Function1 {
    /**
     * Only the bottom and start of this reference are used.
     */
    final ConstrainedLayoutReference anchor;

    ConstrainTrailingRow(ConstrainedLayoutReference anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainTrailing(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        // The top gets a d2.h_2.l(5) value in the first float slot and 4 as the next-to-last
        // argument.
        x_2.a_2.a($this$constrainAs.getTop(), anchor.getBottom(), d2.h_2.l(5), 0.0F, 4, null);
        c0_2.a_2.a($this$constrainAs.getStart(), anchor.getStart(), 0.0F, 0.0F, 6, null);
        // The end is tied to the parent, not to the anchor, with a d2.h_2.l(15) value. The row can
        // therefore extend past the anchor's end.
        c0_2.a_2.a($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd(), d2.h_2.l(15), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        constrainTrailing((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
