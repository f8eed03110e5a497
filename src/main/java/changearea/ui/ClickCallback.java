/*
 * Adapts a Function0<Unit> into the no-argument click callback that city caches, forwarding each
 * invocation to the wrapped action and returning Unit.
 */
package changearea.ui;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class ClickCallback extends Lambda implements kotlin.jvm.functions.Function0 {
    final kotlin.jvm.functions.Function0<Unit> onClick;

    ClickCallback(kotlin.jvm.functions.Function0<Unit> onClick2) {
        super(0);
        this.onClick = onClick2;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        this.onClick.invoke();
    }
}
