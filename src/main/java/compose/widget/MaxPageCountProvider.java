/*
 * Supplies Integer.MAX_VALUE as the page count for rememberInfiniteLoopPagerState through one
 * shared instance, giving effectively endless pages.
 */
package compose.widget;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class MaxPageCountProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final MaxPageCountProvider INSTANCE = new MaxPageCountProvider();

    MaxPageCountProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.MAX_VALUE;
    }
}
