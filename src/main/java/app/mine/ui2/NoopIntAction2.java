/*
 * Action that casts its argument to Number, takes its int value and ignores it. drawMineTopBar
 * uses it as onChatClick when bit 0x80 of defaults is set.
 */
package app.mine.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoopIntAction2 extends Lambda implements Function1 {
    public static final NoopIntAction2 INSTANCE = new NoopIntAction2();

    NoopIntAction2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        accept(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void accept(int i) {
    }
}
