// Stands for kotlin.ranges.RangesKt, called by a shrunk member name.
package ur;

public final class RangesKt {
    private RangesKt() {
    }

    /** coerceIn(float) */
    public static float k(float value, float minimumValue, float maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }
}
