/*
 * On each invoke, passes true to MomentCardKt.accessSetMenuShown for the captured state.
 * LaunchShowStateAction hands it to runAfterLogin.
 */
package moment.ui;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ShowStateAction extends Lambda implements Function0 {
    final MutableState<Boolean> state;

    ShowStateAction(MutableState<Boolean> state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        MomentCardKt.accessSetMenuShown(state, true);
    }
}
