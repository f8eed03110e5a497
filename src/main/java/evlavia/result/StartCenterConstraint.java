/*
 * Shared constraint block for the reward card inside KillBossRewardLayout. The receiver's l() is
 * linked to the parent's g() with no offset. Then f2.g_2.c is called with the parent from j().
 * BelowIconConstraint places the confirm button relative to the reference this block positions.
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StartCenterConstraint extends Lambda implements Function1 {
    public static final StartCenterConstraint INSTANCE = new StartCenterConstraint();

    StartCenterConstraint() {
        super(1);
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.l(), $this$constrainAs.j().g(), 0.0F, 0.0F, 6, null);
        f2.g_2.c($this$constrainAs, $this$constrainAs.j(), 0.0F, 2, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
