package codec;

import android.util.Base64;

/**
 * Standard Base64 (RFC 4648 alphabet with padding), on one line.
 */
public final class Base642 {

    private Base642() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Line breaks and other white space in the text are skipped; bad input throws
     * IllegalArgumentException.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
