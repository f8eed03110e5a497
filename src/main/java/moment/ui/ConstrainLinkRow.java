/*
 * Places the link row below the anchor and centers it on a second reference. It shows the row only
 * when the moment held by MomentCardState has an extra with a non-null link. invoke casts to
 * ConstrainScope and returns Unit.INSTANCE.
 */
package moment.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.Visibility;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import layout.constraint.x_2;

import kotlin.Unit;

import com.fensalin.singlite.function.squre.model.MomentExtra;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainLinkRow extends Lambda implements Function1 {
    final ConstrainedLayoutReference anchor;
    final ConstrainedLayoutReference other;
    /**
     * Only state.getMoment().getExtra() is read, and it is read at each run rather than at
     * construction.
     */
    final MomentCardState state;

    ConstrainLinkRow(ConstrainedLayoutReference anchor, ConstrainedLayoutReference other, MomentCardState state) {
        super(1);
        this.anchor = anchor;
        this.other = other;
        this.state = state;
    }

    public final void constrainLink(ConstrainScope $this$constrainAs) {
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        HorizontalAnchorable top = $this$constrainAs.getTop();
        ConstraintLayoutBaseScope.HorizontalAnchor anchorBottom = anchor.getBottom();
        // The same size of 10 feeds both float slots of the next call through d2.h_2.l.
        float size = 10;
        x_2.a_2.a(top, anchorBottom, d2.h_2.l(size), d2.h_2.l(size), 0, null);
        // Centering ties the start and end to the other reference with a bias of 0.0F. The fill
        // width set next then spans between those links.
        $this$constrainAs.centerHorizontallyTo(other, 0.0F);
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        Visibility visibility;
        // The moment is fetched fresh here, so the visibility reflects the state's moment when the
        // block runs.
        MomentExtra extra = state.getMoment().getExtra();
        // Both a missing extra and an extra with a null link select Visibility.Companion.getGone(). Only a non-null
        // link selects Visibility.Companion.getVisible().
        if ((extra != null ? extra.getLink() : null) == null) {
            visibility = Visibility.Companion.getGone();
        } else {
            visibility = Visibility.Companion.getVisible();
        }
        // Exactly one of the two branches assigns the visibility, so it is always set before this
        // call.
        $this$constrainAs.setVisibility(visibility);
    }

    @Override
    public Object invoke(Object o) {
        constrainLink((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
