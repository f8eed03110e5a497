/*
 * Constraint block for every tab's title in MineTab.singleTab; it holds no state, so one INSTANCE
 * serves all tabs.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.x_2;

final class TextConstraints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TextConstraints INSTANCE = new TextConstraints();
    TextConstraints() {super(1);}

    /**
     * Ties l() to j().g() with 10 through d2.h_2.l, and ties k() and h() to j().f() and j().d(),
     * the same pair that EndConstraint uses for the indicator. A null receiver is rejected before
     * any constraint is set.
     */
    public final void constrainText(f2.g_2 $this$constrainAs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.l(), $this$constrainAs.j().g(), d2.h_2.l(10), 0.0f, 4, null);
        c0_2.a_2.a($this$constrainAs.k(), $this$constrainAs.j().f(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.h(), $this$constrainAs.j().d(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object $this$constrainAs) {
        constrainText((f2.g_2) $this$constrainAs); return Unit.INSTANCE;
    }
}
