package com.fensalin.singlite.function.discover.focus.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import layout.constraint.g_2;
import layout.constraint.x_2;

import kotlin.Unit;

import d2.Dp;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Anchors to two references, previous for ConstrainScope.p and next for the scope.getTop() link.
 */
final class ConstraintOffsetBlock extends Lambda implements Function1 {

    final ConstrainedLayoutReference previous;
    final ConstrainedLayoutReference next;

    ConstraintOffsetBlock(ConstrainedLayoutReference previous, ConstrainedLayoutReference next) {
        super(1);
        this.previous = previous;
        this.next = next;
    }

    /**
     * Like ConstraintChainPair, but skips the scope.u call and passes Dp.l(4) instead of zero for
     * the scope.getTop() link.
     */
    public final void constrainOffset(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        g_2.p(scope, previous.getStart(), previous.getEnd(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60, null);
        x_2.a_2.a(scope.getTop(), next.getBottom(), Dp.l(4), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrainOffset((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
