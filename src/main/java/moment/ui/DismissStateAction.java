/*
 * Passes false to MomentCardKt.accessSetMenuShown for the captured state on each invoke. It does
 * nothing else, and invoke returns Unit.INSTANCE.
 */
package moment.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DismissStateAction extends Lambda implements Function0 {
    final MutableState<Boolean> expanded;

    DismissStateAction(MutableState<Boolean> expanded) {
        super(0);
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        MomentCardKt.accessSetMenuShown(expanded, false);
    }
}
