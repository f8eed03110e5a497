// Stands for kotlin.text.StringsKt, called by a shrunk member name.
package xr;

public final class StringsKt {
    private StringsKt() {
    }

    /** equals$default(String?, String?, ignoreCase) */
    public static boolean s(String text, String other, boolean ignoreCase, int mask, Object marker) {
        return h_2.s(text, other, ignoreCase, mask, marker);
    }
}
