/*
 * Zero-argument action that passes the captured user's uid to a one-argument callback.
 * drawMineTopBar builds one for the follow button shown when getFocus() is false.
 */
package app.mine.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class FollowClickAction extends Lambda implements Function0 {
    final Function1<Integer, Unit> callback;
    final UserFocusBean userState;

    FollowClickAction(Function1<? super Integer, Unit> function1, UserFocusBean userFocusBean) {
        super(0);
        callback = (Function1<Integer, Unit>) function1;
        userState = userFocusBean;
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // The uid is read from the captured bean when clicked, not when built.
        callback.invoke(userState.getUserBean().getUid());
    }
}
