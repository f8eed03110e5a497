package com.fensalin.singlite.function.discover.focus.ui;

import br.Unit;

import d2.Dp;

import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.HorizontalAnchorable;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Anchors to two references, previous for ConstrainScope.p and next for the scope.l() link.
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
     * the scope.l() link.
     */
    public final void constrainOffset(ConstrainScope scope) {
        Intrinsics.g(scope, "$this$constrainAs");
        ConstrainScope.p(scope, previous.f(), previous.d(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60, null);
        HorizontalAnchorable.a_2.a(scope.l(), next.c(), Dp.l(4), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrainOffset((ConstrainScope) obj);
        return Unit.a;
    }
}
