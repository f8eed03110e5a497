/*
 * Stateless constraint block for the badge slot. invoke casts its argument to ConstrainScope and
 * calls constrainBadge, which calls ConstrainScope.c against scope.j() and links scope.g() to
 * scope.j().c() with 20 dp.
 */
package app.evlavia.ui;

import kotlin.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.HorizontalAnchorable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BadgeConstraint extends Lambda implements Function1 {
    /**
     * Holds no state, so this one shared instance is what layoutScope.i receives on every pass.
     */
    public static final BadgeConstraint INSTANCE = new BadgeConstraint();

    BadgeConstraint() {
        super(1);
    }

    public final void constrainBadge(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainScope.c(scope, scope.j(), 0.0f, 2, (Object) null);
        HorizontalAnchorable.DefaultImpls.a(scope.g(), scope.j().c(), d2.Dp.l(20), 0.0f, 4, (Object) null);
    }

    @Override
    public Object invoke(Object obj) {
        constrainBadge((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
