/*
 * Computes MD5 digests of strings or byte arrays and returns them as 32 lowercase hex characters.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lombok.Lombok;
import lombok.SneakyThrows;

public class Md5Util {
    private static MessageDigest getMd5Digest() throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5");
    }

    private static String toHex(byte[] input) {
        final char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        // MD5 digests are always 16 bytes, so the loop and the 32-char buffer are fixed to that
        // length.
        final char[] digest = new char[16 * 2];
        int i, j = 0;
        for (i = 0; i < 16; i++) {
            final byte b = input[i];
            // The mask removes sign extension. Byte 0xAB is -85, and (-85 >>> 4) & 0xf is 10,
            // giving 'a'. Then -85 & 0xf gives 'b'.
            digest[j++] = hex[(b >>> 4) & 0xf];
            digest[j++] = hex[b & 0xf];
        }
        return new String(digest);
    }

    public static String md5(String from) {
        try {
            // Any failure, including a missing MD5 algorithm, becomes an empty string.
            return md5(from, null);
        } catch (Exception e) {
            return "";
        }
    }

    @SneakyThrows
    public static String md5(String from, String charset) {
        try {
        byte[] bytes;
        // A null or empty charset falls back to the platform default; an unknown charset name
        // throws UnsupportedEncodingException without it being declared.
        if (charset != null && !"".equals(charset)) {
            bytes = from.getBytes(charset);
        } else {
            bytes = from.getBytes();
        }
        final MessageDigest messageDigest = getMd5Digest();
        messageDigest.update(bytes);
        return toHex(messageDigest.digest());
        } catch (Throwable t) {
            // What Lombok writes for @SneakyThrows (no annotation processor runs here).
            throw Lombok.sneakyThrow(t);
        }
    }

    public static String md5Bytes(byte[] from) {
        try {
            final MessageDigest messageDigest = getMd5Digest();
            messageDigest.update(from);
            return toHex(messageDigest.digest());
        } catch (Exception e) {
            // Unlike md5(String), failure here, including null input, yields null rather than an
            // empty string.
            return null;
        }
    }
}
