package moment.ui;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.v_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainTrailingRow extends Lambda implements Function1 {
    final h_2 anchor;

    ConstrainTrailingRow(h_2 anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainTrailing(g_2 $this$constrainAs) {
        Intrinsics.g($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.u(v_2.a_5.a());
        // Mask 4 keeps the gap of d2.h_2.l(5). On the next line, mask 6 leaves its zero to the
        // default.
        x_2.a_2.a($this$constrainAs.l(), anchor.c(), d2.h_2.l(5), 0.0F, 4, null);
        c0_2.a_2.a($this$constrainAs.k(), anchor.f(), 0.0F, 0.0F, 6, null);
        // The only parent link here, reached through j() with a margin of 15.
        c0_2.a_2.a($this$constrainAs.h(), $this$constrainAs.j().d(), d2.h_2.l(15), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        constrainTrailing((g_2) o);
        return Unit.INSTANCE;
    }
}
