// Stands for kotlin.text.StringsKt (shrunk name): string helpers; the $default forms apply Kotlin's defaults by mask bit.
package xr;

import java.util.List;

public final class h_2 {
    private h_2() {
    }

    /** startsWith$default(String, String, ignoreCase) */
    public static boolean F(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** endsWith$default(String, String, ignoreCase) */
    public static boolean K(String text, String suffix, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** equals$default(String?, String?, ignoreCase) */
    public static boolean s(String text, String other, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.equals(text, other, ignoreCase);
    }

    /** isBlank */
    public static boolean u(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** indexOf$default(CharSequence, char, startIndex, ignoreCase) */
    public static int W(CharSequence text, char ch, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.indexOf(text, ch, startIndex, ignoreCase);
    }

    /** indexOf$default(CharSequence, String, startIndex, ignoreCase) */
    public static int X(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** lastIndexOf$default(CharSequence, String, startIndex, ignoreCase) */
    public static int c0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startIndex = kotlin.text.StringsKt.getLastIndex(text);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.lastIndexOf(text, string, startIndex, ignoreCase);
    }

    /** split$default(CharSequence, vararg String, ignoreCase, limit) */
    public static List<String> t0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return kotlin.text.StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
