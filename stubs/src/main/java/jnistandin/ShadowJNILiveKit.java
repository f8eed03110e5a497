// Stand-in for the app's native LiveKit library (libLiveKit.so cannot be had here): under Robolectric this
// shadow answers its signing call, the one native whose result the app's Kotlin code requires non-null,
// its request channel (surfing) and the keep-live loop's sleep.
package jnistandin;

import android.content.Context;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.fensalin.singlite.jni.JNILiveKit", isInAndroidSdk = false)
public class ShadowJNILiveKit {

    private static final List<String> ASKED = Collections.synchronizedList(new ArrayList<>());

    /** Every request the app sent through surfing, as "type:json", oldest first. */
    public static List<String> asked() {
        return new ArrayList<>(ASKED);
    }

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
     * The request channel: the library answers each request on {@code JNILiveKitUse.dispatch(1, {"ret":…,"type":type,
     * "data":…})}, which hands {@code data} to the listener the app registered for that type. The app's listeners read
     * their request's own fields back from {@code data} (type 1, LoginRepository's login: "account", "password",
     * "type", …; type 2, PartyServiceRepo's room join: "room", "password", "isReconnect", "shareToken") and then do the
     * work themselves, so each request comes back as its successful result. A request that is no JSON object gets no
     * answer.
     */
    @Implementation
    protected void surfing(String text, Context context, int type) {
        ASKED.add(type + ":" + text);
        try {
            new JSONObject(text);
            JSONObject answer = new JSONObject().put("ret", true).put("type", type).put("data", text);
            Class<?> use = Class.forName("com.fensalin.singlite.jniuse.JNILiveKitUse");
            Object instance = use.getMethod("getInstance").invoke(null);
            Method dispatch = use.getMethod("dispatch", int.class, String.class);
            dispatch.invoke(instance, 1, answer.toString());
        } catch (JSONException e) {
            // no answer
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("JNILiveKitUse.dispatch not reachable", e);
        }
    }

    /** The keep-live loop's pause on each pass: sleeps the milliseconds given and reports the network up (0). */
    @Implementation
    protected int threadSleep(long millis) {
        try {
            Thread.sleep(Math.max(0L, millis));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return 0;
    }
}
