/*
 * Singleton handler that does nothing; showPropertyArea uses it when bit 2 of defaults is set.
 * invoke casts its argument to MineShortcut, and onAreaClick's checkNotNullParameter throws on
 * null before returning Unit.
 */
package app.mine.ui2;

import kotlin.Unit;

final class NoopActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoopActionHandler instance;

    static {
        instance = new NoopActionHandler();
    }

    NoopActionHandler() {
        super(1);
    }

    public final void onAreaClick(MineShortcut it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object shortcutArg) {
        this.onAreaClick((MineShortcut) shortcutArg);
        return Unit.INSTANCE;
    }
}
