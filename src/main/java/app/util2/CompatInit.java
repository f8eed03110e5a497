package app.util2;

import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

/**
 * Readies the API 24 zip path: the GBK decoder that ZipStreams.openZip is handed must exist on
 * this platform, or the unzip stops here, before any file is opened.
 */
final class CompatInit {
    private CompatInit() {
    }

    static void init() {
        if (!Charset.isSupported("gbk")) {
            throw new UnsupportedCharsetException("gbk");
        }
    }
}
