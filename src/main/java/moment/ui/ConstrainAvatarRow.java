/*
 * Configures one ConstrainScope for a row placed beside the anchor reference. Its width is set to
 * fill its constraints. Its top and bottom are passed to x_2.a_2.a with the anchor's top and
 * bottom. Its end is passed to c0_2.a_2.a with the parent's end, and its start with the anchor's
 * end. invoke casts its argument to ConstrainScope, calls the method and returns Unit.INSTANCE.
 */
package moment.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConstrainAvatarRow extends Lambda implements Function1 {
    final ConstrainedLayoutReference anchor;

    ConstrainAvatarRow(ConstrainedLayoutReference anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainAvatarRow(ConstrainScope $this$constrainAs) {
        // A null scope throws here, before any constraint is applied.
        Intrinsics.checkNotNullParameter($this$constrainAs, "$this$constrainAs");
        $this$constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        x_2.a_2.a($this$constrainAs.getTop(), anchor.getTop(), 0.0F, 0.0F, 6, null);
        x_2.a_2.a($this$constrainAs.getBottom(), anchor.getBottom(), 0.0F, 0.0F, 6, null);
        c0_2.a_2.a($this$constrainAs.getEnd(), $this$constrainAs.getParent().getEnd(), 0.0F, 0.0F, 6, null);
        // Only this call puts a computed d2.h_2.l(10) value in place of the first 0.0F, and it
        // passes 4 where the others pass 6.
        c0_2.a_2.a($this$constrainAs.getStart(), anchor.getEnd(), d2.h_2.l(10), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object o) {
        constrainAvatarRow((ConstrainScope) o);
        return Unit.INSTANCE;
    }
}
