/*
 * Declares the native entry points of the LiveKit library behind the single instance. The static
 * block loads the library once, when the class is first initialized.
 */
package com.fensalin.singlite.jni;

import android.content.Context;

import com.fensalin.singlite.jniuse.JNILiveKitUse;

public final class JNILiveKit {

    public static final JNILiveKit instance = new JNILiveKit();

    /**
     * The JNILiveKitUse reference is handed to native code. Its class is part of the JNI
     * signature, so moving or renaming JNILiveKitUse breaks this binding.
     */
    public final native void cLive(int token, JNILiveKitUse liveKitUse);

    public final native String gFoo(int value, Object obj, String text, int value2, boolean flag);

    public final native String gStats(long longValue);

    public final native void pPosQuery(int value, int value2);

    public final native int rIPStack(int value);

    public final native void rLive(int value);

    public final native void sInfoLocate(int token, int value, double doubleValue, double doubleValue2);

    /**
     * Seven arguments come in a fixed order of four ints, two doubles, then an int. Native code
     * reads them by position.
     */
    public final native void sPosQuery(int token, int value, int value2, int value3, double doubleValue, double doubleValue2, int value4);

    public final native int sServerCfg(int value, String text);

    public final native void surfing(String text, Context context, int value);

    public final native int threadSleep(long longValue);

    private JNILiveKit() {
    }

    static {
        System.loadLibrary("LiveKit");
    }
}
