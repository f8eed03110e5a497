package app.mine.ui2;

import kotlin.Unit;

/**
 * Default onClick for singleTab when bit 4 of defaults is set. It does nothing.
 * Also the default for onMenuActionClick, so a menu item click only closes the menu.
 */
final class EmptyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();
    EmptyAction() { super(0); }
    public final void invoke_2() {}

    @Override
    public Object invoke() {
        invoke_2(); return Unit.INSTANCE;
    }
}
