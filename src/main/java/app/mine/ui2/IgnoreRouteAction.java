/*
 * One-argument action that only checks that its TipAction is non-null. drawMineTopBar uses the
 * single INSTANCE as onActionClick when bit 0x10 of defaults marks it unset.
 */
package app.mine.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreRouteAction extends Lambda implements Function1 {
    public static final IgnoreRouteAction INSTANCE = new IgnoreRouteAction();

    IgnoreRouteAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        TipAction it = (TipAction) o;
        accept(it);
        return Unit.INSTANCE;
    }

    public final void accept(TipAction it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }
}
