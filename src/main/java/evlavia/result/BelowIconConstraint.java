/*
 * Constraint block that KillBossRewardLayout applies to the confirm button, anchored to the reward
 * card's reference. It first calls f2.g_2.c with the parent from j(). It then links the receiver's
 * l() to the anchor's c(), with 20 passed through d2.h_2.l. The layout builds a new instance only
 * when the card reference changes.
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BelowIconConstraint extends Lambda implements Function1 {
    final f2.h_2 anchor;

    BelowIconConstraint(f2.h_2 iconB) {
        super(1);
        this.anchor = iconB;
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        f2.g_2.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
        x_2.a_2.a($this$constrainAs.l(), anchor.c(), d2.h_2.l(20), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
