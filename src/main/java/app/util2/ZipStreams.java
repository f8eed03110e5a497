/*
 * Wraps the ZipInputStream constructor that takes a Charset, so entry names decode in that
 * charset.
 */
package app.util2;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipInputStream;

/**
 * API >= 24 才有的 ZipInputStream 构造方法放这里.
 */
public final class ZipStreams {
	public static ZipInputStream openZip(InputStream inputStream, Charset charset) {
		return new ZipInputStream(inputStream, charset);
	}
}
