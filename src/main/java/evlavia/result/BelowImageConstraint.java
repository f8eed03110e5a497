/*
 * Constraint block for the price row in SingleRewardBody, anchored to the reward image reference.
 * It links the receiver's l() to the anchor's c() with 5 passed through d2.h_2.l. It then calls
 * f2.g_2.c with the parent from j(), as BelowIconConstraint does, but in the opposite order.
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BelowImageConstraint extends Lambda implements Function1 {
    final f2.h_2 anchor;

    BelowImageConstraint(f2.h_2 imageB) {
        super(1);
        this.anchor = imageB;
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.l(), anchor.c(), d2.h_2.l(5), 0.0F, 4, null);
        f2.g_2.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
