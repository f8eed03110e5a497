/*
 * Action with an empty run. drawMineTopBar passes its single INSTANCE as the action for the whole
 * bar's modifier chain.
 */
package app.mine.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoopAction3 extends Lambda implements Function0 {
    public static final NoopAction3 INSTANCE = new NoopAction3();

    NoopAction3() {
        super(0);
    }

    public final void run() {
    }

    @Override
    public Object invoke() {
        this.run();
        return Unit.INSTANCE;
    }
}
