/*
 * Wraps a callback as a Function0 whose invoke runs it through invokeAction and returns Unit;
 * TipView builds one for the action-text click.
 */
package app.mine.ui2;

import kotlin.Unit;

final class BellClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    final kotlin.jvm.functions.Function0<Unit> action;

    BellClickAction(kotlin.jvm.functions.Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        action.invoke();
    }

}
