package app.mine.ui2;

import kotlin.Unit;

/**
 * Default callback for tabs() when bit 2 of defaults is set. The selected index is ignored.
 */
final class NoOpTabSelected extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpTabSelected INSTANCE = new NoOpTabSelected();

    NoOpTabSelected() {
        super(1);
    }

    public final void onTabSelected(int index) {}

    @Override
    public Object invoke(Object index) {
        onTabSelected(((Number) index).intValue()); return Unit.INSTANCE;
    }
}
