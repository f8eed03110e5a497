/*
 * Constraint block for the element tied to the card's comment list. It spans the anchor's width,
 * sits directly under the anchor, and is shown only when the state holds comments. The list is
 * read each time the block runs, so visibility follows the state at that layout pass, not at
 * construction.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.Visibility;
import layout.constraint.g_2;
import layout.constraint.x_2;

import kotlin.Unit;


import java.util.Collection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstraintCollectionBlock extends Lambda implements Function1 {

    final ConstrainedLayoutReference anchor;
    final WorkPlayingCardState state;

    ConstraintCollectionBlock(ConstrainedLayoutReference anchor, WorkPlayingCardState state) {
        super(1);
        this.anchor = anchor;
        this.state = state;
    }

    public final void constrainCollection(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // Fill-to-constraints width makes the element stretch between the anchor's start and end,
        // which the next call links.
        scope.setWidth(Dimension.Companion.getFillToConstraints());
        g_2.p(scope, anchor.getStart(), anchor.getEnd(), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 60, null);
        // Both the horizontal span and the top link come from the single anchor, unlike
        // ConstraintChainPair, which splits them over two references.
        x_2.a_2.a(scope.getTop(), anchor.getBottom(), 0.0f, 0.0f, 6, null);
        // A null list counts as empty, so both choose Visibility.Companion.getGone(); any entry selects
        // Visibility.Companion.getVisible().
        Collection<?> commentList = state.getCommentList();
        // Visibility depends on whether the list has any entries
        scope.setVisibility((commentList == null || commentList.isEmpty()) ? Visibility.Companion.getGone() : Visibility.Companion.getVisible());
    }

    @Override
    public Object invoke(Object obj) {
        constrainCollection((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
