/*
 * Title constraint for the wealth-level item in functionItemType1. It passes constrainScope.k()
 * and iconRef.d() with d2.h_2.l(7) to c0_2.a_2.a, and constrainScope.g() and j().c() with
 * d2.h_2.l(29) to x_2.a_2.a. It differs from BagTextConstraint only in using 7 where that class
 * uses 6, and is rebuilt only when iconRef changes.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.x_2;

final class LevelTextConstraint extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final f2.h_2 iconRef;

    LevelTextConstraint(f2.h_2 iconRef) {
        super(1);
        this.iconRef = iconRef;
    }

    public final void applyConstraints(f2.g_2 constrainScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        c0_2.a_2.a(constrainScope.k(), this.iconRef.d(), d2.h_2.l(7), 0.0F, 4, null);
        x_2.a_2.a(constrainScope.g(), constrainScope.j().c(), d2.h_2.l(29), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scopeArg) {
        this.applyConstraints((f2.g_2) scopeArg);
        return Unit.INSTANCE;
    }
}
