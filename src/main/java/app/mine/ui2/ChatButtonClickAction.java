/*
 * Zero-argument action that forwards to the onClick given to drawChatButton. The chat button's
 * content remembers one and rebuilds it when that callback changes.
 */
package app.mine.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ChatButtonClickAction extends Lambda implements Function0 {
    final Function0<Unit> callback;

    ChatButtonClickAction(Function0<Unit> function0) {
        super(0);
        callback = function0;
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }

    public final void run() {
        callback.invoke();
    }
}
