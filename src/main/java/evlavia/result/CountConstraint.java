/*
 * Constraint block for the amount badge in SingleRewardBody, anchored to the reward image
 * reference. The receiver's g() is linked to the anchor's c() with no offset. Its k() is linked
 * through c0_2.a_2.a to the anchor's f(), with 30 passed through d2.h_2.l.
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CountConstraint extends Lambda implements Function1 {
    final f2.h_2 anchor;

    CountConstraint(f2.h_2 countB) {
        super(1);
        this.anchor = countB;
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.g(), anchor.c(), 0.0F, 0.0F, 6, null);
        c0_2.a_2.a($this$constrainAs.k(), anchor.f(), d2.h_2.l(30), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
