/*
 * Singleton zero-argument function that always returns 0; VerticalWheel passes it when building
 * its default state.
 */
package focusui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ZeroIntProvider extends Lambda<Integer> implements Function0<Integer> {

    public static final ZeroIntProvider INSTANCE = new ZeroIntProvider();

    ZeroIntProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 0;
    }
}
