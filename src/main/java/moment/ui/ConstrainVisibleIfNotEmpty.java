/*
 * Places the comment section below the anchor, spanning the anchor's start and end. It hides the
 * section unless MomentCardState reports at least one comment. invoke casts to ConstrainScope,
 * applies the constraints and returns Unit.INSTANCE.
 */
package moment.ui;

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

final class ConstrainVisibleIfNotEmpty extends Lambda implements Function1 {
    /**
     * Both the horizontal edges and the top link come from this reference.
     */
    final ConstrainedLayoutReference anchor;
    /**
     * The comments are read from the state when constrainWithCollection runs, not at construction.
     */
    final MomentCardState state;

    ConstrainVisibleIfNotEmpty(ConstrainedLayoutReference anchor, MomentCardState state) {
        super(1);
        this.anchor = anchor;
        this.state = state;
    }

    public final void constrainWithCollection(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        // The anchor's start and end go to g_2.p with zero floats and 60 as the next-to-last
        // argument, the same as in ConstrainBetween.
        g_2.p($this$constrainAs, anchor.getStart(), anchor.getEnd(), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60, null);
        x_2.a_2.a($this$constrainAs.getTop(), anchor.getBottom(), 0.0F, 0.0F, 6, null);
        Collection collection = state.getComments();
        // Null and empty comment lists are treated alike and select Visibility.Companion.getGone(). One or more
        // comments selects Visibility.Companion.getVisible().
        int empty = collection != null && !collection.isEmpty() ? 0/*false*/ : 1/*true*/;
        // Example: three comments give empty = 0 and the section is visible. A null list gives
        // empty = 1 and the section is gone.
        $this$constrainAs.setVisibility(empty != 0 ? Visibility.Companion.getGone() : Visibility.Companion.getVisible());
    }

    @Override
    public Object invoke(Object o) {
        constrainWithCollection((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
