/*
 * On each invoke, hands LoginKt.runAfterLogin a new ShowStateAction that wraps the same state.
 * invoke returns Unit.INSTANCE.
 */
package moment.ui;

import kotlin.Unit;

import app.common.LoginKt;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class LaunchShowStateAction extends Lambda implements Function0 {
    final MutableState<Boolean> showState;

    LaunchShowStateAction(MutableState<Boolean> showState) {
        super(0);
        this.showState = showState;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    /**
     * A fresh ShowStateAction is built per call. Whatever runAfterLogin does with it, the true
     * value goes to the captured state.
     */
    public final void run() {
        // the leading flag is left at its default (mask 1)
        LoginKt.runAfterLogin(false, new ShowStateAction(showState));
    }
}
