/*
 * Shared, stateless constraint block for the title text on the reward card. It calls f2.g_2.c with
 * the parent from j(). It then links the receiver's l() to the parent's g(), with 117 passed
 * through d2.h_2.l. It holds no anchor, so the single INSTANCE serves every pass.
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BottomTitleConstraint extends Lambda implements Function1 {
    public static final BottomTitleConstraint INSTANCE = new BottomTitleConstraint();

    BottomTitleConstraint() {
        super(1);
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        f2.g_2.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
        x_2.a_2.a($this$constrainAs.l(), $this$constrainAs.j().g(), d2.h_2.l(117), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
