/*
 * Constraint block that MineTab.singleTab applies to the count shown beside the title, with anchor
 * being the title's reference; singleTab builds a new instance whenever that reference changes.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.x_2;

final class StartConstraint extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final f2.h_2 anchor;

    StartConstraint(f2.h_2 anchor) { super(1); this.anchor = anchor; }

    /**
     * Ties l() and g() both to anchor.g() and k() to anchor.d(), all with 0.0f arguments; nothing
     * here refers to j().
     */
    public final void constrainStart(f2.g_2 $this$constrainAs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        x_2.a_2.a($this$constrainAs.l(), anchor.g(), 0.0f, 0.0f, 6, null);
        x_2.a_2.a($this$constrainAs.g(), anchor.g(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.k(), anchor.d(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object $this$constrainAs) {
        constrainStart((f2.g_2) $this$constrainAs); return Unit.INSTANCE;
    }
}
