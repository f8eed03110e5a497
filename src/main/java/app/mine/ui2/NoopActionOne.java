/*
 * The shared instance stands in for onActionClick in TipView when defaults bit 4 is set, and
 * invoke returns Unit.
 */
package app.mine.ui2;

import kotlin.Unit;

// Default no-op callback
final class NoopActionOne extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final NoopActionOne instance = new NoopActionOne();

    NoopActionOne() {
        super(0);
    }

    public final void invokeAction() {
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

}
