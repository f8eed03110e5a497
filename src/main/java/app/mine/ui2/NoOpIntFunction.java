/*
 * Supplies one shared Function1 that accepts an int and does nothing with it.
 */
package app.mine.ui2;

import kotlin.Unit;

// Default uid callback that ignores its argument
final class NoOpIntFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpIntFunction instance = new NoOpIntFunction();

    NoOpIntFunction() {
        super(1);
    }

    public final void invoke(int i) {
    }

    @Override
    public Object invoke(Object value) {
        // A null argument throws NullPointerException, and a non-Number argument fails the cast
        // with ClassCastException.
        invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }
}
