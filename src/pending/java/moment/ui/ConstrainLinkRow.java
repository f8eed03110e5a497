package moment.ui;

import kotlin.Unit;

import com.fensalin.singlite.function.squre.model.MomentExtra;

import layout.constraint.f0_2;
import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.k_2;
import layout.constraint.v_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainLinkRow extends Lambda implements Function1 {
    final h_2 anchor;
    final h_2 other;
    final MomentCardState state;

    ConstrainLinkRow(h_2 anchor, h_2 other, MomentCardState state) {
        super(1);
        this.anchor = anchor;
        this.other = other;
        this.state = state;
    }

    public final void constrainLink(g_2 $this$constrainAs) {
        Intrinsics.g($this$constrainAs, "$this$constrainAs");
        x_2 top = $this$constrainAs.l();
        k_2.b_2 anchorBottom = anchor.c();
        // The same size, 10, is passed as both values to a.
        float size = 10;
        top.a(anchorBottom, d2.h_2.l(size), d2.h_2.l(size));
        $this$constrainAs.b(other, 0.0F);
        $this$constrainAs.u(v_2.a_5.a());
        f0_2 visibility;
        // getMoment() must not return null, or this throws NullPointerException.
        MomentExtra extra = state.getMoment().getExtra();
        // Both a missing extra and an extra with a null link select f0_2.b.a(). Only a non-null
        // link selects f0_2.b.c().
        if ((extra != null ? extra.getLink() : null) == null) {
            visibility = f0_2.b.a();
        } else {
            visibility = f0_2.b.c();
        }
        $this$constrainAs.t(visibility);
    }

    @Override
    public Object invoke(Object o) {
        constrainLink((g_2) o);
        return Unit.INSTANCE;
    }
}
