package moment.ui;

import kotlin.Unit;

import layout.constraint.f0_2;
import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.v_2;
import layout.constraint.x_2;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * All edges use the same anchor. Comments are read from state on every invoke, not at
 * construction.
 */
final class ConstrainVisibleIfNotEmpty extends Lambda implements Function1 {
    final h_2 anchor;
    final MomentCardState state;

    ConstrainVisibleIfNotEmpty(h_2 anchor, MomentCardState state) {
        super(1);
        this.anchor = anchor;
        this.state = state;
    }

    public final void constrainWithCollection(g_2 $this$constrainAs) {
        Intrinsics.g($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.u(v_2.a_5.a());
        g_2.p($this$constrainAs, anchor.f(), anchor.d(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60, null);
        x_2.a_2.a($this$constrainAs.l(), anchor.c(), 0.0F, 0.0F, 6, null);
        Collection collection = state.getComments();
        // Null and empty comment lists are treated alike and select f0_2.b.a(). One or more
        // comments selects f0_2.b.c().
        int empty = collection != null && !collection.isEmpty() ? 0/*false*/ : 1/*true*/;
        $this$constrainAs.t(empty != 0 ? f0_2.b.a() : f0_2.b.c());
    }

    @Override
    public Object invoke(Object o) {
        constrainWithCollection((g_2) o);
        return Unit.INSTANCE;
    }
}
