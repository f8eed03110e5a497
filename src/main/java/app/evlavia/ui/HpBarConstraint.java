/*
 * Stateless constraint block for the HP area at hpBarRef. It calls ConstrainScope.c against
 * scope.j(), sets Dimension.Companion.a() through u and a 26 dp Dimension through s, and links
 * scope.g() to scope.j().c() with a 14.5 dp margin.
 */
package app.evlavia.ui;

import kotlin.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.Dimension;
import layout.constraint.HorizontalAnchorable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HpBarConstraint extends Lambda implements Function1 {
    /**
     * One shared instance, since the block holds no state.
     */
    public static final HpBarConstraint INSTANCE = new HpBarConstraint();

    HpBarConstraint() {
        super(1);
    }

    public final void constrainHpBar(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        ConstrainScope.c(scope, scope.j(), 0.0f, 2, (Object) null);
        Dimension.Companion dimensions = Dimension.Companion;
        scope.u(dimensions.a());
        scope.s(dimensions.e(d2.Dp.l(26)));
        HorizontalAnchorable.DefaultImpls.a(scope.g(), scope.j().c(), d2.Dp.l(14.5f), 0.0f, 4, (Object) null);
    }

    @Override
    public Object invoke(Object obj) {
        constrainHpBar((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
