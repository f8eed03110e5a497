package com.fensalin.singlite.function.discover.focus.ui;

import br.Unit;

import d2.Dp;

import layout.constraint.ConstrainScope;
import layout.constraint.HorizontalAnchorable;
import layout.constraint.VerticalAnchorable;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstraintEdgeOffsets extends Lambda implements Function1 {

    public static final ConstraintEdgeOffsets INSTANCE = new ConstraintEdgeOffsets();

    ConstraintEdgeOffsets() {
        super(1);
    }

    /**
     * Uses only references reached through scope.j(), so nothing is captured and one shared
     * INSTANCE serves every use.
     */
    public final void constrainEdges(ConstrainScope scope) {
        Intrinsics.g(scope, "$this$constrainAs");
        // The two offsets differ: 15 here, 18 below.
        VerticalAnchorable.a_2.a(scope.h(), scope.j().d(), Dp.l(15), 0.0f, 4, null);
        HorizontalAnchorable.a_2.a(scope.g(), scope.j().c(), Dp.l(18), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        constrainEdges((ConstrainScope) obj);
        return Unit.a;
    }
}
