/*
 * Constraint block that centres an element on one captured reference; invoke casts its argument to
 * ConstrainScope and hands it to constrainAnchor, which sets the constraint.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstraintAnchorBlock extends Lambda implements Function1 {

    final ConstrainedLayoutReference anchor;

    ConstraintAnchorBlock(ConstrainedLayoutReference anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainAnchor(ConstrainScope scope) {
        // A null scope throws here before any constraint is set, so the centring call never runs
        // on a missing scope.
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        scope.centerTo(anchor);
    }

    @Override
    public Object invoke(Object obj) {
        constrainAnchor((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
