/*
 * Shared constraint block for the reward image in SingleRewardBody. The receiver's l() is linked
 * to the parent's g() with 2 passed through d2.h_2.l. Then f2.g_2.c is called with the parent from
 * j(). CountConstraint and BelowImageConstraint anchor to the reference this block places.
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LeftEdgeConstraint extends Lambda implements Function1 {
    public static final LeftEdgeConstraint INSTANCE = new LeftEdgeConstraint();

    LeftEdgeConstraint() {
        super(1);
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.l(), $this$constrainAs.j().g(), d2.h_2.l(2), 0.0F, 4, null);
        f2.g_2.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
