package com.fensalin.singlite.function.discover.focus.ui;

import br.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.ConstrainedLayoutReference;
import layout.constraint.Dimension;
import layout.constraint.HorizontalAnchorable;
import layout.constraint.Visibility;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same anchoring as ConstraintChainPair, but one reference serves both roles, plus visibility
 * driven by the comment list.
 */
final class ConstraintCollectionBlock extends Lambda implements Function1 {

    final ConstrainedLayoutReference anchor;
    final WorkPlayingCardState state;

    ConstraintCollectionBlock(ConstrainedLayoutReference anchor, WorkPlayingCardState state) {
        super(1);
        this.anchor = anchor;
        this.state = state;
    }

    public final void constrainCollection(ConstrainScope scope) {
        Intrinsics.g(scope, "$this$constrainAs");
        scope.u(Dimension.a_5.a());
        ConstrainScope.p(scope, anchor.f(), anchor.d(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60, null);
        HorizontalAnchorable.a_2.a(scope.l(), anchor.c(), 0.0f, 0.0f, 6, null);
        // A null list counts as empty, so both choose Visibility.b.a(); any entry selects
        // Visibility.b.c().
        Collection<?> commentList = state.getCommentList();
        // Visibility depends on whether the list has any entries
        scope.t((commentList == null || commentList.isEmpty()) ? Visibility.b.a() : Visibility.b.c());
    }

    @Override
    public Object invoke(Object obj) {
        constrainCollection((ConstrainScope) obj);
        return Unit.a;
    }
}
