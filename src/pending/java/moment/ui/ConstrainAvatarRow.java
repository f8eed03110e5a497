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

/**
 * Four links: three to anchor and one to the parent through j().
 */
final class ConstrainAvatarRow extends Lambda implements Function1 {
    final h_2 anchor;

    ConstrainAvatarRow(h_2 anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainAvatarRow(g_2 $this$constrainAs) {
        Intrinsics.g($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.u(v_2.a_5.a());
        x_2.a_2.a($this$constrainAs.l(), anchor.g(), 0.0F, 0.0F, 6, null);
        x_2.a_2.a($this$constrainAs.g(), anchor.c(), 0.0F, 0.0F, 6, null);
        // This is the only link that targets the parent rather than anchor.
        c0_2.a_2.a($this$constrainAs.h(), $this$constrainAs.j().d(), 0.0F, 0.0F, 6, null);
        // Mask 4 keeps the margin of 10. The other three links pass 0 under mask 6.
        c0_2.a_2.a($this$constrainAs.k(), anchor.d(), d2.h_2.l(10), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        constrainAvatarRow((g_2) o);
        return Unit.INSTANCE;
    }
}
