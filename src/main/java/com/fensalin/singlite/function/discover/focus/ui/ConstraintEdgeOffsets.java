/*
 * Constraint block that pins an element's end and bottom edges to the parent's end and bottom,
 * each with its own margin; invoke casts its argument to ConstrainScope and delegates to
 * constrainEdges.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.Unit;

import d2.Dp;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstraintEdgeOffsets extends Lambda implements Function1 {

    public static final ConstraintEdgeOffsets INSTANCE = new ConstraintEdgeOffsets();

    ConstraintEdgeOffsets() {
        super(1);
    }

    /**
     * Uses only references reached through scope.getParent(), so nothing is captured and one shared
     * INSTANCE serves every use.
     */
    public final void constrainEdges(ConstrainScope scope) {
        // A null scope throws here before either edge is linked.
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // The end margin is built from 15 and the bottom margin on the next line from 18, each
        // passed through Dp.l, so the two edges get different insets.
        c0_2.a_2.a(scope.getEnd(), scope.getParent().getEnd(), Dp.l(15), 0.0f, 4, null);
        x_2.a_2.a(scope.getBottom(), scope.getParent().getBottom(), Dp.l(18), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrainEdges((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
