/*
 * Constraint block for the second-place head in RankTopThree, built around the podium reference.
 * It links the scope's g() to the podium's g() with -11 through h_2.l, and the scope's k() to the
 * podium's f() with 8.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BadgeConstraints extends Lambda implements Function1 {

    final ConstrainedLayoutReference reference;

    BadgeConstraints(ConstrainedLayoutReference reference) {
        super(1);
        this.reference = reference;
    }

    @Override
    public Object invoke(Object scopeArg) {
        constrain((ConstrainScope) scopeArg);
        return Unit.INSTANCE;
    }

    public final void constrain(ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        x_2.a_2.a(constrainScope.g(), this.reference.g(), d2.h_2.l(-11), 0.0F, 4, null);
        // ScoreConstraints repeats the first link exactly and differs only in this one, where it
        // pairs h() with d() instead.
        c0_2.a_2.a(constrainScope.k(), this.reference.f(), d2.h_2.l(8), 0.0F, 4, null);
    }
}
