/*
 * The shared instance stands in for onClose in TipView when defaults bit 8 is set, and invoke
 * returns Unit.
 */
package app.mine.ui2;

import kotlin.Unit;

// Default no-op callback
final class NoopActionTwo extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public static final NoopActionTwo instance = new NoopActionTwo();

    NoopActionTwo() {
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
