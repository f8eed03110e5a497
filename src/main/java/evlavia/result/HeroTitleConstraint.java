/*
 * Constraint block for the hero title image on the reward card, anchored to the card's title image
 * reference. The receiver's l() is linked to the anchor's g() with 23 passed through d2.h_2.l.
 * Then f2.g_2.c is called with the parent from j().
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HeroTitleConstraint extends Lambda implements Function1 {
    final f2.h_2 anchor;

    HeroTitleConstraint(f2.h_2 refer) {
        super(1);
        this.anchor = refer;
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.l(), anchor.g(), d2.h_2.l(23), 0.0F, 4, null);
        f2.g_2.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
