/*
 * Integer callback that does nothing. Its shared INSTANCE stands in for EditSexScreen's
 * onSexSelected when that argument is defaulted, so taps there have no effect.
 */
package app.mine.editsex;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpIntConsumer extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    NoOpIntConsumer() {
        super(1);
    }

    @Override
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int value) {
    }
}
