/*
 * An empty Function0. invoke calls run, which does nothing, and returns Unit.INSTANCE through the
 * shared INSTANCE.
 */
package moment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoOpAction7 extends Lambda implements Function0 {
    public static final NoOpAction7 INSTANCE = new NoOpAction7();

    NoOpAction7() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
