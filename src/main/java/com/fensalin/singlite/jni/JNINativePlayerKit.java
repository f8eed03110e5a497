/*
 * Declares native player and recorder calls from AudioKit behind the single instance. cPlayer and
 * cRecorder return nothing, so no value from creation comes back to Java. Later calls pass only
 * plain ints, longs, floats, booleans and arrays.
 */
package com.fensalin.singlite.jni;

public final class JNINativePlayerKit {

    public static final JNINativePlayerKit instance = new JNINativePlayerKit();

    public final native void cPlayer(int value, int value2, int value3);

    public final native void cRecorder(int value, int value2, int value3);

    public final native void crPlayer(int value);

    public final native void crRecorder(int value);

    /**
     * gPlayerTime and sPlayerSeek deal in longs, while rPlayer, rRecorder and restartNativePlayer
     * each take a single long.
     */
    public final native long gPlayerTime(long longValue);

    public final native int gRecorder(int value, byte[] data, long longValue);

    public final native void rPlayer(long longValue);

    public final native void rRecorder(long longValue);

    public final native void restartNativePlayer(long longValue);

    /**
     * sEarBack and sHeadsetState share a (boolean, int) signature, so their arguments cannot be
     * swapped without a compile error.
     */
    public final native void sEarBack(boolean flag, int value);

    public final native void sEarVolum(float floatValue, long longValue);

    public final native void sHeadsetState(boolean flag, int value);

    public final native void sPlayerSeek(long longValue, long longValue2);

    public final native void saPlayer(int value);

    public final native void saRecorder(int value);

    public final native void spPlayer(float floatValue);

    public final native void spRecorder(float floatValue);

    /**
     * wPlayer is the only method here that takes a byte array along with two ints. The ints are
     * read by position, so swapping them still compiles.
     */
    public final native void wPlayer(byte[] data, int value, int value2);

    private JNINativePlayerKit() {
    }

    static {
        System.loadLibrary("AudioKit");
    }
}
