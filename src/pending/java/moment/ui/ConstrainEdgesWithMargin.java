package moment.ui;

import kotlin.Unit;

import d2.h_2;

import layout.constraint.c0_2;
import layout.constraint.g_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * It captures no reference, so one shared instance serves every caller. The margins are 14 and 15.
 */
final class ConstrainEdgesWithMargin extends Lambda implements Function1 {
    public static final ConstrainEdgesWithMargin INSTANCE = new ConstrainEdgesWithMargin();

    ConstrainEdgesWithMargin() {
        super(1);
    }

    public final void constrainEdges(g_2 $this$constrainAs) {
        Intrinsics.g($this$constrainAs, "$this$constrainAs");
        // pinned to the parent's top and start with fixed margins
        x_2.a_2.a($this$constrainAs.l(), $this$constrainAs.j().g(), h_2.l(14), 0.0F, 4, null);
        // Mask 4 keeps the margin argument, so only the final float falls back to its default.
        c0_2.a_2.a($this$constrainAs.k(), $this$constrainAs.j().f(), h_2.l(15), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        constrainEdges((g_2) o);
        return Unit.INSTANCE;
    }
}
