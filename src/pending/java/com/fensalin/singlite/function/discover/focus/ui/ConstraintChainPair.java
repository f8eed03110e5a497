package com.fensalin.singlite.function.discover.focus.ui;

import br.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.Dimension;
import layout.constraint.HorizontalAnchorable;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Layout block anchored to two references: previous supplies both values for ConstrainScope.p,
 * next supplies the target linked to scope.l().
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
        Intrinsics.g(scope, "$this$constrainAs");
        scope.u(Dimension.a_5.a());
        ConstrainScope.p(scope, previous.f(), previous.d(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60, null);
        // Both margins are zero here, unlike ConstraintOffsetBlock, which passes Dp.l(4).
        HorizontalAnchorable.a_2.a(scope.l(), next.c(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrainBelow((ConstrainScope) obj);
        return Unit.a;
    }
}
