/*
 * Declares native mix calls from AudioKit behind the single instance. This is the same library
 * that JNIAudioKit and JNINativePlayerKit load.
 */
package com.fensalin.singlite.jni;

public final class JNIMixKit {

    public static final JNIMixKit instance = new JNIMixKit();

    public final native int cMix(int value, int value2, int value3);

    /**
     * gMix is the only method here that returns a long. mMix, rMix, sMix, sMixOffset and sMixSeek
     * each take long arguments.
     */
    public final native long gMix(byte[] data, int value);

    public final native void mMix(long longValue, byte[] data, byte[] data2, byte[] data3);

    public final native void rMix(long longValue);

    public final native void sMix(String text, long longValue, String text2, long longValue2);

    public final native void sMixAccVolume(float floatValue, float floatValue2);

    public final native void sMixAutoPlay(boolean flag, int value);

    public final native void sMixOffset(long longValue, int value);

    public final native void sMixPitch(float floatValue, float floatValue2);

    public final native void sMixRecVolume(float floatValue, float floatValue2);

    public final native void sMixReverb(int value, int value2);

    public final native void sMixSeek(long longValue, long longValue2);

    private JNIMixKit() {
    }

    static {
        System.loadLibrary("AudioKit");
    }
}
