/*
 * Handles a delete choice from a menu. It sends MomentAction.Delete to the callback and then
 * passes false to MomentCardKt.accessSetMenuShown for the expanded state. invoke wraps this and
 * returns Unit.INSTANCE.
 */
package moment.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DeleteClickAction extends Lambda implements Function0 {
    final Function1<MomentAction, Unit> action;
    final MutableState<Boolean> expanded;

    DeleteClickAction(Function1<? super MomentAction, Unit> action, MutableState<Boolean> expanded) {
        super(0);
        this.action = (Function1<MomentAction, Unit>)action;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // The callback runs first. If it throws, the menu-state call below is skipped.
        action.invoke(MomentAction.Delete);
        MomentCardKt.accessSetMenuShown(expanded, false);
    }
}
