/*
 * Singleton one-argument function that ignores its int and returns Unit; renderTabRank uses it
 * when onSelect is defaulted.
 */
package app.ranklist.tabs;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpIntConsumer extends Lambda implements Function1 {
    public static final NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    NoOpIntConsumer() {
        super(1);
    }

    public final void accept(int i) {
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Number argument fails this cast before the empty accept runs.
        accept(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
