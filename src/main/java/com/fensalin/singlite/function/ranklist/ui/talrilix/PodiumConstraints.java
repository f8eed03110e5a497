/*
 * Constraint block for the podium image in RankTopThree. Unlike the head constraints it holds no
 * reference: it calls ConstrainScope.c against the scope's own j(), then links g() to j().c().
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PodiumConstraints extends Lambda implements Function1 {

    public static final PodiumConstraints INSTANCE = new PodiumConstraints();

    PodiumConstraints() {
        super(1);
    }

    @Override
    public Object invoke(Object scopeArg) {
        constrain((ConstrainScope) scopeArg);
        return Unit.INSTANCE;
    }

    public final void constrain(ConstrainScope constrainScope) {
        Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        ConstrainScope.c(constrainScope, constrainScope.j(), 0.0F, 2, null);
        // This passes mask 6 where the head constraints pass 4, and both of its float arguments
        // are 0.0F.
        x_2.a_2.a(constrainScope.g(), constrainScope.j().c(), 0.0F, 0.0F, 6, null);
    }
}
