package com.fensalin.singlite.function.discover.focus.ui;

import layout.constraint.c0_2;
import layout.constraint.g_2;
import layout.constraint.h_2;
import layout.constraint.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Links this item's l(), k() and h() anchors to reference.
 */
final class FocusedUserWorkPlayingCardKt$CommentConstraints extends Lambda implements Function1 {
    final h_2 reference;

    FocusedUserWorkPlayingCardKt$CommentConstraints(h_2 reference) {
        super(1);
        this.reference = reference;
    }

    public final void apply(g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.u(v_2.a_5.a());
        // Called directly rather than with a default mask, so both 10 values reach l().a as given.
        $this$constrainAs.l().a(reference.c(), d2.h_2.l(10), d2.h_2.l(10));
        c0_2.a_2.a($this$constrainAs.k(), reference.f(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.h(), reference.d(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((g_2) obj);
        return Unit.INSTANCE;
    }
}
