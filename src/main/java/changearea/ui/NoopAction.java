/*
 * Shared no-op action that changeAreaScreen substitutes when onBack is omitted.
 */
package changearea.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class NoopAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    NoopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
    }
}
