/*
 * Constraint block that stretches an element across the horizontal span of one reference and hangs
 * its top from the bottom of a second reference. invoke casts its argument to ConstrainScope and
 * delegates to constrainBelow, where all constraints are set in one pass.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import layout.constraint.g_2;
import layout.constraint.x_2;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Layout block anchored to two references: previous supplies both values for ConstrainScope.p,
 * next supplies the target linked to scope.getTop().
 */
final class ConstraintChainPair extends Lambda implements Function1 {

    final ConstrainedLayoutReference previous;
    final ConstrainedLayoutReference next;

    ConstraintChainPair(ConstrainedLayoutReference previous, ConstrainedLayoutReference next) {
        super(1);
        this.previous = previous;
        this.next = next;
    }

    public final void constrainBelow(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // Fill-to-constraints width is set before the horizontal links, so the element takes the
        // whole span between the start and end passed next instead of its own measured width.
        scope.setWidth(Dimension.Companion.getFillToConstraints());
        g_2.p(scope, previous.getStart(), previous.getEnd(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60, null);
        // The vertical link uses next rather than previous, so the horizontal span and the
        // vertical position can come from two different references.
        x_2.a_2.a(scope.getTop(), next.getBottom(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrainBelow((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
