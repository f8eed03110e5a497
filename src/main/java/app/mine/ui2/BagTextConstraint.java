/*
 * Title constraint for the recharge and bag items, holding the icon reference it is laid out
 * against. It passes constrainScope.k() and iconRef.d() with d2.h_2.l(6) to c0_2.a_2.a, and
 * constrainScope.g() and j().c() with d2.h_2.l(29) to x_2.a_2.a. functionItemType2 keeps one
 * instance per iconRef.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.x_2;

final class BagTextConstraint extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final f2.h_2 iconRef;

    BagTextConstraint(f2.h_2 iconRef) {
        super(1);
        this.iconRef = iconRef;
    }

    public final void applyConstraints(f2.g_2 constrainScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        c0_2.a_2.a(constrainScope.k(), this.iconRef.d(), d2.h_2.l(6), 0.0F, 4, null);
        x_2.a_2.a(constrainScope.g(), constrainScope.j().c(), d2.h_2.l(29), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scopeArg) {
        this.applyConstraints((f2.g_2) scopeArg);
        return Unit.INSTANCE;
    }
}
