/*
 * Singleton lambda that functionItemType1 passes when placing the 28-by-28 wealth-level icon.
 * applyConstraints has the same three calls as BagIconConstraint: x_2.a_2.a against
 * constrainScope.j().g() and j().c() with 0.0F values, then c0_2.a_2.a against j().f() with
 * d2.h_2.l(7). invoke casts to f2.g_2 and returns Unit.
 */
package app.mine.ui2;

import kotlin.Unit;

import layout.constraint.c0_2;
import layout.constraint.x_2;

final class WealthIconConstraint extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final WealthIconConstraint instance;

    static {
        instance = new WealthIconConstraint();
    }

    WealthIconConstraint() {
        super(1);
    }

    public final void applyConstraints(f2.g_2 constrainScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constrainScope, "$this$constrainAs");
        x_2.a_2.a(constrainScope.l(), constrainScope.j().g(), 0.0F, 0.0F, 6, null);
        x_2.a_2.a(constrainScope.g(), constrainScope.j().c(), 0.0F, 0.0F, 6, null);
        c0_2.a_2.a(constrainScope.k(), constrainScope.j().f(), d2.h_2.l(7), 0.0F, 4, null);
    }

    @Override
    public Object invoke(Object scopeArg) {
        this.applyConstraints((f2.g_2) scopeArg);
        return Unit.INSTANCE;
    }
}
