package moment.ui;

import kotlin.Unit;

import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.v_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Placement rule built from two references captured at construction. A null start or end throws
 * NullPointerException when invoked.
 */
final class ConstrainBetween extends Lambda implements Function1 {
    final h_2 start;
    final h_2 end;

    ConstrainBetween(h_2 start, h_2 end) {
        super(1);
        this.start = start;
        this.end = end;
    }

    public final void constrainBetween(g_2 $this$constrainAs) {
        Intrinsics.g($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.u(v_2.a_5.a());
        // spans between the start and end of the first reference, below the second one
        g_2.p($this$constrainAs, start.f(), start.d(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60, null);
        // Mask 6 marks the two zero floats as defaulted, following the mask convention noted
        // elsewhere.
        x_2.a_2.a($this$constrainAs.l(), end.c(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        constrainBetween((g_2) o);
        return Unit.INSTANCE;
    }
}
