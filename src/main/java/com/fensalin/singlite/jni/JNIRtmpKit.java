/*
 * Declares native RTMP calls behind the single instance. No library is loaded in this class, so
 * one must be loaded before any call.
 */
package com.fensalin.singlite.jni;

public final class JNIRtmpKit {

    public static final JNIRtmpKit instance = new JNIRtmpKit();

    /**
     * cRtmp returns an int, while rRtmp takes a long. An int passed to rRtmp is sign-extended, so
     * -1 arrives as -1L.
     */
    public final native int cRtmp(String text, long longValue);

    public final native boolean isRtmpConn(float floatValue);

    public final native String rRtmp(long longValue);

    public final native int wRtmpAudioHead(int value, int value2, byte[] data);

    public final native int wRtmpData(int value, byte[] data, int value2, int value3, boolean flag);

    public final native int wRtmpVideoHead(byte[] data, byte[] data2, int value);

    private JNIRtmpKit() {
    }
}
