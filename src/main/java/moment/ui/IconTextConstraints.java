/*
 * Positions the label relative to the icon reference. Top and bottom are tied to the icon's top
 * and bottom, and start is tied to the icon's end, so the label shares the icon's vertical span
 * and follows it.
 */
package moment.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IconTextConstraints extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
        final ConstrainedLayoutReference $iconRef;

        IconTextConstraints(ConstrainedLayoutReference constrainedReference) {
            super(1);
            this.$iconRef = constrainedReference;
        }

        public final void constrain(ConstrainScope constrainAs) {
            Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
            x_2.a_2.a(constrainAs.getTop(), this.$iconRef.getTop(), 0.0f, 0.0f, 6, null);
            x_2.a_2.a(constrainAs.getBottom(), this.$iconRef.getBottom(), 0.0f, 0.0f, 6, null);
            // Unlike the top and bottom links, which pass 0.0f, this margin is d2.h_2.l(7), so the
            // label keeps a nonzero gap after the icon's end.
            c0_2.a_2.a(constrainAs.getStart(), this.$iconRef.getEnd(), d2.h_2.l(7), 0.0f, 4, null);
        }

        @Override
        public Unit invoke(ConstrainScope constrainScope) {
            constrain(constrainScope);
            return Unit.INSTANCE;
        }
    }
