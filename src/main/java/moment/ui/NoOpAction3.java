/*
 * A no-op Function0. run has no body and invoke only returns Unit.INSTANCE through the shared
 * INSTANCE.
 */
package moment.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoOpAction3 extends Lambda implements Function0 {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    NoOpAction3() {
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
