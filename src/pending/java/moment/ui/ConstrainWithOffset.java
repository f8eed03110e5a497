package moment.ui;

import kotlin.Unit;

import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * anchor supplies the pair passed to p. other supplies the reference for the offset link.
 */
final class ConstrainWithOffset extends Lambda implements Function1 {
    final h_2 anchor;
    final h_2 other;

    ConstrainWithOffset(h_2 anchor, h_2 other) {
        super(1);
        this.anchor = anchor;
        this.other = other;
    }

    public final void constrainWithOffset(g_2 $this$constrainAs) {
        Intrinsics.g($this$constrainAs, "$this$constrainAs");
        g_2.p($this$constrainAs, anchor.f(), anchor.d(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60, null);
        // The offset here is d2.h_2.l(2). Siblings pass 0 with mask 6, while mask 4 keeps this
        // offset.
        x_2.a_2.a($this$constrainAs.l(), other.c(), d2.h_2.l(2), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        constrainWithOffset((g_2) o);
        return Unit.INSTANCE;
    }
}
