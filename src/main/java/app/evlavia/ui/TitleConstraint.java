/*
 * Stateless constraint block for the title text. constrainTitle links scope.g() to scope.j().c()
 * with 1.5 dp and then calls ConstrainScope.c against scope.j(), the reverse of the order used in
 * the badge and HP blocks.
 */
package app.evlavia.ui;

import kotlin.Unit;

import layout.constraint.ConstrainScope;
import layout.constraint.HorizontalAnchorable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TitleConstraint extends Lambda implements Function1 {
    public static final TitleConstraint INSTANCE = new TitleConstraint();

    TitleConstraint() {
        super(1);
    }

    public final void constrainTitle(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        HorizontalAnchorable.DefaultImpls.a(scope.g(), scope.j().c(), d2.Dp.l(1.5f), 0.0f, 4, (Object) null);
        ConstrainScope.c(scope, scope.j(), 0.0f, 2, (Object) null);
    }

    @Override
    public Object invoke(Object obj) {
        constrainTitle((ConstrainScope) obj);
        return Unit.INSTANCE;
    }
}
