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
 * Places the item against reference's g(), c() and d() anchors and against the d() anchor of j().
 */
final class FocusedUserWorkPlayingCardKt$AvatarConstraints extends Lambda implements Function1 {
    final h_2 reference;

    FocusedUserWorkPlayingCardKt$AvatarConstraints(h_2 reference) {
        super(1);
        this.reference = reference;
    }

    public final void apply(g_2 $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.u(v_2.a_5.a());
        // Mask 6 defaults both floats on this link and the next two. Only the last link, with mask
        // 4, applies its margin of 10.
        x_2.a_2.a($this$constrainAs.l(), reference.g(), 0.0f, 0.0f, 6, null);
        x_2.a_2.a($this$constrainAs.g(), reference.c(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.h(), $this$constrainAs.j().d(), 0.0f, 0.0f, 6, null);
        c0_2.a_2.a($this$constrainAs.k(), reference.d(), d2.h_2.l(10), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        apply((g_2) obj);
        return Unit.INSTANCE;
    }
}
