/*
 * Action with an empty run. drawMineTopBar uses its single INSTANCE as onIdCardClick when bit
 * 0x100 of defaults is set.
 */
package app.mine.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoopAction2 extends Lambda implements Function0 {
    public static final NoopAction2 INSTANCE = new NoopAction2();

    NoopAction2() {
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
