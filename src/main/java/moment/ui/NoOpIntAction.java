/*
 * A one-argument handler that ignores an int value. The shared INSTANCE unboxes the argument and
 * returns Unit.INSTANCE.
 */
package moment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpIntAction extends Lambda implements Function1 {
    public static final NoOpIntAction INSTANCE = new NoOpIntAction();

    NoOpIntAction() {
        super(1);
    }

    public final void onValue(int it) {
    }

    @Override
    public Object invoke(Object o) {
        // Any boxed Number is accepted. A non-Number argument throws ClassCastException.
        onValue(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
