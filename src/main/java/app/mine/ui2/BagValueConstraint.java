/*
 * Value constraint for the recharge and bag items, holding both the icon and the title references.
 * It calls c0_2.a_2.a on constrainScope.k() against iconRef.d() with d2.h_2.l(6), then x_2.a_2.a
 * on constrainScope.l() against titleRef.c() with d2.h_2.l(1.5). functionItemType2 builds a new
 * instance only when either reference changes.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.x_2;

final class BagValueConstraint extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final f2.h_2 iconRef;
    final f2.h_2 titleRef;

    BagValueConstraint(f2.h_2 iconRef, f2.h_2 titleRef) {
        super(1);
        this.iconRef = iconRef;
        this.titleRef = titleRef;
    }

    public final void applyConstraints(f2.g_2 constrainScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        c0_2.a_2.a(constrainScope.k(), this.iconRef.d(), d2.h_2.l(6), 0.0F, 4, null);
        x_2.a_2.a(constrainScope.l(), this.titleRef.c(), d2.h_2.l((float) 1.5), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scopeArg) {
        this.applyConstraints((f2.g_2) scopeArg);
        return Unit.INSTANCE;
    }
}
