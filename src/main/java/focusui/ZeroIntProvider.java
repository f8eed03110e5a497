package focusui;

import nr.a_2;

import kotlin.jvm.internal.Lambda;

/**
 * Supplier that always returns 0. VerticalWheel passes its shared instance when no state is given.
 */
final class ZeroIntProvider extends Lambda<Integer> implements a_2<Integer> {

    public static final ZeroIntProvider INSTANCE = new ZeroIntProvider();

    ZeroIntProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 0;
    }
}
