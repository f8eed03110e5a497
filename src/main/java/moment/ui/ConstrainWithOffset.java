/*
 * Spans a scope between the anchor's start and end and sets its top from another reference's
 * bottom with a small offset. Width and visibility are left as they are. invoke casts to
 * ConstrainScope and returns Unit.INSTANCE.
 */
package moment.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import layout.constraint.g_2;
import layout.constraint.x_2;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainWithOffset extends Lambda implements Function1 {
    /**
     * Supplies only the horizontal edges that are passed to g_2.p.
     */
    final ConstrainedLayoutReference anchor;
    /**
     * Supplies only the bottom that the scope's top is passed with.
     */
    final ConstrainedLayoutReference other;

    ConstrainWithOffset(ConstrainedLayoutReference anchor, ConstrainedLayoutReference other) {
        super(1);
        this.anchor = anchor;
        this.other = other;
    }

    public final void constrainWithOffset(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        g_2.p($this$constrainAs, anchor.getStart(), anchor.getEnd(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60, null);
        // The offset comes from d2.h_2.l(2), with 4 as the next-to-last argument.
        x_2.a_2.a($this$constrainAs.getTop(), other.getBottom(), d2.h_2.l(2), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        constrainWithOffset((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
