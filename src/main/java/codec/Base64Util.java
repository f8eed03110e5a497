package codec;

import android.util.Base64;

/**
 * Base64 text for stored and sent values: standard, or URL safe (- and _ for + and /, no
 * padding), always on one line.
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static String encodeUrlSafe(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    /**
     * Reads both the standard and the URL-safe alphabet.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT);
    }
}
