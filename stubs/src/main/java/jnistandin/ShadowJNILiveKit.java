// Stand-in for the app's native LiveKit library (libLiveKit.so cannot be had here): under Robolectric this
// shadow answers its signing call, the one native whose result the app's Kotlin code requires non-null, and
// its request gate (surfing), which hands each request back to the app's listeners as an accepted result.
package jnistandin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * A request (login 1, room join 2, …) passes the library's gate: it comes back as the result of its type,
     * {"ret":true,"type":type,"data":text}, through JNILiveKitUse.dispatch(1, …), as the library answers.
     */
    @Implementation
    protected void surfing(String text, Context context, int type) throws ReflectiveOperationException, JSONException {
        String result = new JSONObject().put("ret", true).put("type", type).put("data", text).toString();
        Class<?> use = Class.forName("com.fensalin.singlite.jniuse.JNILiveKitUse");
        Object instance = use.getMethod("getInstance").invoke(null);
        use.getMethod("dispatch", int.class, String.class).invoke(instance, 1, result);
    }
}
