/*
 * Hashes data into lowercase hex digests, defaulting to MD5, and XORs text with a repeating key.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {
	public static String hashString(String data, String algorithm) {
		// Bytes come from the platform default charset.
		return digest(data.getBytes(), algorithm);
	}

	public static String digest(byte[] input, String algorithm) {
		try {
			if (algorithm == null || algorithm.equals("")) {  // md5 默认
				algorithm = "MD5";
			}
			MessageDigest mdTemp = MessageDigest.getInstance(algorithm);
			mdTemp.update(input);
			return toHex(mdTemp.digest());
		} catch (NoSuchAlgorithmException e) {
			return null;
		}
	}

	private static String toHex(byte[] buffer) {
		String s = "";
		String s1 = null;
		for (int i = 0; i < buffer.length; i++) {
			// Masking with 0xFF maps a negative byte to 0-255; 0x0A gives "a", which is padded to
			// "0a".
			s1 = Integer.toHexString(buffer[i] & 0xFF);
			s += s1.length() == 1 ? "0"+s1 : s1;
		}
		return s;
	}

	public static String xorCipher(String data, String key) {
		try {
			byte[] bytes = data.getBytes("utf-8");
			byte[] keyBytes = key.getBytes("utf-8");
			byte[] outBytes = new byte[bytes.length];
			for (int i = 0; i < bytes.length; i++) {
				// The key wraps around: with a 3-byte key, data byte 3 reuses key byte 0.
				outBytes[i] = (byte) (bytes[i] ^ keyBytes[i % keyBytes.length]);
			}
			return new String(outBytes, "utf-8");
		}
		catch (UnsupportedEncodingException e) {
			throw rethrow(e);
		}
	}

	// 不声明受检异常，原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast rethrows the original exception; the RuntimeException return type
		// only lets callers write throw rethrow(e).
		throw (T) thrown;
	}
}
