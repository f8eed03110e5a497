/*
 * Zero-argument callback whose invoke does nothing and returns Unit.INSTANCE.
 * BalanceInsufficientDialog uses the shared INSTANCE for onCancel when bit 4 of $default is set.
 */
package app.evlavia.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction2 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    NoOpAction2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
    }
}
