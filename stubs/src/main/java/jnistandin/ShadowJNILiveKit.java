// Stand-in for the app's native LiveKit library (libLiveKit.so cannot be had here): under Robolectric this
// shadow answers its signing call, the one native whose result the app's Kotlin code requires non-null.
package jnistandin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.fensalin.singlite.jni.JNILiveKit", isInAndroidSdk = false)
public class ShadowJNILiveKit {

    /** The request signature: an MD5 hex digest of the sorted key/value string the caller joined. */
    @Implementation
    protected String gFoo(int op, Object owner, String params, int flavor, boolean flag) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(params).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
