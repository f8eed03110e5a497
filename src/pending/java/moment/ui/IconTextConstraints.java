package moment.ui;

import br.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.c0_2;
import layout.constraint.h_2;
import layout.constraint.x_2;

import kotlin.jvm.functions.Function1;

import or.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IconTextConstraints extends Lambda implements Function1<ConstrainScope, Unit> {
        final h_2 $iconRef;

        IconTextConstraints(h_2 constrainedReference) {
            super(1);
            this.$iconRef = constrainedReference;
        }

        /**
         * Aligns the label's l() and g() anchors to the icon's g() and c() with no margin. k()
         * links to the icon's d() with a margin of d2.h_2.l(7), which sets the gap between the
         * icon and the label.
         */
        public final void constrain(ConstrainScope constrainAs) {
            Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
            x_2.a_2.a(constrainAs.l(), this.$iconRef.g(), 0.0f, 0.0f, 6, null);
            x_2.a_2.a(constrainAs.g(), this.$iconRef.c(), 0.0f, 0.0f, 6, null);
            c0_2.a_2.a(constrainAs.k(), this.$iconRef.d(), d2.h_2.l(7), 0.0f, 4, null);
        }

        @Override
        public Unit invoke(ConstrainScope constrainScope) {
            constrain(constrainScope);
            return Unit.a;
        }
    }
