package moment.ui;

import androidx.constraintlayout.compose.ConstrainScope;
import layout.constraint.c0_2;
import layout.constraint.x_2;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IconConstraints extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    public static final IconConstraints INSTANCE = new IconConstraints();

    IconConstraints() {
        super(1);
    }

    /**
     * Links three of the icon's anchors to anchors of constrainAs.getParent(), each with zero margin. The
     * icon is sized by its modifier, not by these links.
     */
    public final void constrain(ConstrainScope constrainAs) {
        Intrinsics.checkNotNullParameter(constrainAs, "$this$constrainAs");
        c0_2.a_2.a(constrainAs.getStart(), constrainAs.getParent().getStart(), 0.0f, 0.0f, 6, null);
        x_2.a_2.a(constrainAs.getTop(), constrainAs.getParent().getTop(), 0.0f, 0.0f, 6, null);
        x_2.a_2.a(constrainAs.getBottom(), constrainAs.getParent().getBottom(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(ConstrainScope constrainScope) {
        constrain(constrainScope);
        return Unit.INSTANCE;
    }
}
