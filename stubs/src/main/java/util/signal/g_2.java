// Stand-in for ZXing's Writer under its shrunk name util.signal.g_2: a is encode(contents, format, width, height, hints).
package util.signal;

import java.util.Map;

public interface g_2 {
    cb.b_2 a(String contents, za.a_2 format, int width, int height, Map<za.c_2, ?> hints);
}
