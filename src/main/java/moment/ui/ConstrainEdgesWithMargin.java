/*
 * A stateless constraint block shared through INSTANCE. It passes the scope's top with the
 * parent's top and an h_2.l(14) value. It passes its start with the parent's start and an
 * h_2.l(15) value. Width, end and bottom are not touched here.
 */
package moment.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.Unit;

import d2.h_2;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainEdgesWithMargin extends Lambda implements Function1 {
    /**
     * Nothing is captured, so a single shared instance serves every layout that uses it.
     */
    public static final ConstrainEdgesWithMargin INSTANCE = new ConstrainEdgesWithMargin();

    ConstrainEdgesWithMargin() {
        super(1);
    }

    public final void constrainEdges(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        // pinned to the parent's top and start with fixed margins
        x_2.a_2.a($this$constrainAs.getTop(), $this$constrainAs.getParent().getTop(), h_2.l(14), 0.0F, 4, null);
        c0_2.a_2.a($this$constrainAs.getStart(), $this$constrainAs.getParent().getStart(), h_2.l(15), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException if the argument is not a ConstrainScope.
        constrainEdges((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
