// Stands for kotlin.ranges.RangesKt (shrunk name): coercions and int ranges.
package ur;

public final class j_2 {
    private j_2() {
    }

    /** coerceAtLeast(int) */
    public static int d(int value, int minimumValue) {
        return kotlin.ranges.RangesKt.coerceAtLeast(value, minimumValue);
    }

    /** coerceAtMost(int) */
    public static int h(int value, int maximumValue) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximumValue);
    }

    /** coerceAtMost(long) */
    public static long i(long value, long maximumValue) {
        return kotlin.ranges.RangesKt.coerceAtMost(value, maximumValue);
    }

    /** downTo */
    public static g_2 q(int from, int to) {
        return new g_2(kotlin.ranges.RangesKt.downTo(from, to));
    }

    /** until */
    public static g_2 u(int from, int to) {
        return new g_2(kotlin.ranges.RangesKt.until(from, to));
    }
}
