/*
 * Turns a string into Base64 text. It XORs the string against the MD5 string of a key name, then
 * encodes the UTF-8 bytes of that result. The key is the given package name, or the running app's
 * own package name when none is given.
 */
package app.ktx;

import codec.Base642;

import com.fensalin.singlite.App;

import app.util2.HashUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.util.Md5Util;

public final class Crypto {

    // Encodes the string with the MD5 of the given name (or the app's package name), then Base64-encodes it.
    public static final String encodeSignature(String $this$encodeSignature,String pkgName) {
        String result;
        Intrinsics.checkNotNullParameter($this$encodeSignature, "<this>");
        String keyPkg = pkgName;
        String key = pkgName;
        // Both null and "" fall back to App.getInstance(), so the output depends on which
        // installed app runs the code.
        if (keyPkg == null || keyPkg.length() == 0) {
            key = App.getInstance().getPackageName();
        }
        String keyStr = Md5Util.md5(key, "utf-8");
        result = HashUtil.xorCipher($this$encodeSignature, keyStr);
        Intrinsics.checkNotNullExpressionValue(result, "result");
        // The XOR output is converted to UTF-8 before encoding, so any character above 127 that it
        // yields becomes several bytes.
        byte[] bytes = result.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        String encoded = Base642.encode(bytes);
        Intrinsics.checkNotNullExpressionValue(encoded, "encode(result.toByteArray())");
        return encoded;
    }
}
