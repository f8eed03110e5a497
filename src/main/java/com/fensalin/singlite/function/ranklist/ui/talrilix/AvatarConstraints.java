/*
 * Constraint block for the first-place head in RankTopThree, built around the podium reference. It
 * links the scope's g() anchor to the podium's g() anchor with 4.5 passed through h_2.l, then
 * calls ConstrainScope.c against that same reference.
 */
package com.fensalin.singlite.function.ranklist.ui.talrilix;

import kotlin.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AvatarConstraints extends Lambda implements Function1 {

    final ConstrainedLayoutReference reference;

    AvatarConstraints(ConstrainedLayoutReference reference) {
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
        x_2.a_2.a(constrainScope.g(), this.reference.g(), d2.h_2.l((float) 4.5), 0.0F, 4, null);
        // This runs after the x_2 link. Both steps use only the reference captured at
        // construction, so RankTopThree rebuilds this object when podiumRef changes.
        ConstrainScope.c(constrainScope, this.reference, 0.0F, 2, null);
    }
}
