/*
 * Shared no-op action that city substitutes when its onClick argument is omitted.
 */
package changearea.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class EmptyAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    EmptyAction() {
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
