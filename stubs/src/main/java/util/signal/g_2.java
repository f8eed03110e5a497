// Stands for com.google.zxing.Writer (shrunk name) as the app's writers implement it.
package util.signal;

import java.util.Map;

public interface g_2 {
    /** encode(contents, format, width, height, hints) */
    cb.b_2 a(String contents, za.a_2 format, int width, int height, Map<za.c_2, ?> hints);
}
