/*
 * Supplies the one shared handler that MineConnectBar uses when defaultFlags bit 4 is set. It
 * accepts any EntryPoint and only returns Unit.
 */
package app.mine.ui2;

import kotlin.Unit;

final class NoOpActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpActionHandler INSTANCE = new NoOpActionHandler();

    NoOpActionHandler() {
        super(1);
    }

    public final void invoke(EntryPoint it) {
        // Default handler: the action is ignored.
    }

    @Override
    public Object invoke(Object o) {
        invoke((EntryPoint) o);
        return Unit.INSTANCE;
    }
}
