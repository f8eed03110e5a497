/*
 * Shared constraint block for the reward name text in SingleRewardBody. The receiver's g() is
 * linked to the parent's c() with 5 passed through d2.h_2.l. Then f2.g_2.c is called with the
 * parent from j(). It holds no state, so one instance serves every tile.
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EndEdgeConstraint extends Lambda implements Function1 {
    public static final EndEdgeConstraint INSTANCE = new EndEdgeConstraint();

    EndEdgeConstraint() {
        super(1);
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.g(), $this$constrainAs.j().c(), d2.h_2.l(5), 0.0F, 4, null);
        f2.g_2.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
