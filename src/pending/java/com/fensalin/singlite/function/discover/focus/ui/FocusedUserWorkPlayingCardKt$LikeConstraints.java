package com.fensalin.singlite.function.discover.focus.ui;

import layout.constraint.c0_2;
import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.v_2;
import layout.constraint.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Links l() to reference.c() with 5, k() to reference.f(), and h() to the d() anchor of j() with
 * 15.
 */
final class FocusedUserWorkPlayingCardKt$LikeConstraints extends Lambda implements Function1 {
    final h_2 reference;

    FocusedUserWorkPlayingCardKt$LikeConstraints(h_2 reference) {
        super(1);
        this.reference = reference;
    }

    public final void apply(g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.u(v_2.a_5.a());
        // Mask 4 keeps the 5 and 15 given. The k() link uses mask 6, so its floats are defaulted.
        x_2.a_2.a($this$constrainAs.l(), reference.c(), d2.h_2.l(5), 0.0f, 4, null);
        c0_2.a_2.a($this$constrainAs.k(), reference.f(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.h(), $this$constrainAs.j().d(), d2.h_2.l(15), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((g_2) obj);
        return Unit.INSTANCE;
    }
}
