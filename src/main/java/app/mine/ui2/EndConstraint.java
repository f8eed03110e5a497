/*
 * Constraint block that MineTab.singleTab applies to the selected tab's indicator, with anchor
 * being the title's reference. constrainEnd rejects a null receiver, then ties k() and h() to
 * j().f() and j().d(), and ties l() to anchor.c() with 4 through d2.h_2.l.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.x_2;

final class EndConstraint extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final f2.h_2 anchor;

    EndConstraint(f2.h_2 anchor) { super(1); this.anchor = anchor; }

    public final void constrainEnd(f2.g_2 $this$constrainAs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        c0_2.a_2.a($this$constrainAs.k(), $this$constrainAs.j().f(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.h(), $this$constrainAs.j().d(), 0.0f, 0.0f, 6, null);
        x_2.a_2.a($this$constrainAs.l(), anchor.c(), d2.h_2.l(4), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object $this$constrainAs) {
        constrainEnd((f2.g_2) $this$constrainAs); return Unit.INSTANCE;
    }
}
