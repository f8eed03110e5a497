/*
 * Shared constraint block for the card's title image. It only links the receiver's l() to the
 * parent's g() with no offset. Unlike StartCenterConstraint, it makes no f2.g_2.c call.
 * HeroTitleConstraint anchors to the reference this block places.
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TopCenterConstraint extends Lambda implements Function1 {
    public static final TopCenterConstraint INSTANCE = new TopCenterConstraint();

    TopCenterConstraint() {
        super(1);
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.l(), $this$constrainAs.j().g(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
