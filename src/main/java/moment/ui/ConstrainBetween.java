/*
 * Configures one ConstrainScope from two references. The width fills its constraints. The
 * horizontal edges come from the first reference and the top comes from the second reference's
 * bottom. invoke casts to ConstrainScope and returns Unit.INSTANCE.
 */
package moment.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import layout.constraint.g_2;
import layout.constraint.x_2;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainBetween extends Lambda implements Function1 {
    /**
     * Despite its name, this reference supplies both edges passed to g_2.p, its start and its end.
     */
    final ConstrainedLayoutReference start;
    /**
     * Despite its name, only this reference's bottom is used, as the partner of the scope's top.
     */
    final ConstrainedLayoutReference end;

    ConstrainBetween(ConstrainedLayoutReference start, ConstrainedLayoutReference end) {
        super(1);
        this.start = start;
        this.end = end;
    }

    public final void constrainBetween(ConstrainScope $this$constrainAs) {
        // Fails fast on a null scope, so g_2.p never sees one.
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        // spans between the start and end of the first reference, below the second one
        g_2.p($this$constrainAs, start.getStart(), start.getEnd(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60, null);
        // The top call runs after g_2.p, so horizontal and vertical setup stay separate and apply
        // to the same scope.
        x_2.a_2.a($this$constrainAs.getTop(), end.getBottom(), 0.0F, 0.0F, 6, null);
    }

    @Override
    public Object invoke(Object o) {
        constrainBetween((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
