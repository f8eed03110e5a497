/*
 * Shared constraint block for the reward grid on the card. The receiver's k() and h() are linked
 * with no offset to the parent's f() and d(). Next, u() receives v_2.a_5.a(). Last, l() is linked
 * to the parent's g() with 150 passed through d2.h_2.l. It holds no anchor, so the card passes the
 * same INSTANCE on every pass.
 */
package evlavia.result;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.v_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FullWidthConstraint extends Lambda implements Function1 {
    public static final FullWidthConstraint INSTANCE = new FullWidthConstraint();

    FullWidthConstraint() {
        super(1);
    }

    public final void constrain(f2.g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        c0_2.a_2.a($this$constrainAs.k(), $this$constrainAs.j().f(), 0.0F, 0.0F, 6, null);
        c0_2.a_2.a($this$constrainAs.h(), $this$constrainAs.j().d(), 0.0F, 0.0F, 6, null);
        $this$constrainAs.u(v_2.a_5.a());
        x_2.a_2.a($this$constrainAs.l(), $this$constrainAs.j().g(), d2.h_2.l(150), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object receiver) {
        constrain((f2.g_2) receiver);
        return Unit.INSTANCE;
    }
}
