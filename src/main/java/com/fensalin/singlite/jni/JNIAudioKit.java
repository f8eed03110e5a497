/*
 * Declares the Java side of native routines from the AudioKit library, reached through the single
 * INSTANCE. Most routines come in groups that share a stem (Mp3Decoder, Mp3Encoder, Pitcher,
 * Resample, Reverb1, Reverb2), made up of a c-prefixed creator, a p-prefixed processor, optional
 * s-prefixed setters and an r-prefixed release. Standalone score, mix and stereo calls sit
 * alongside these groups. Every method is native, so each call depends on the static initializer
 * having loaded the library.
 */
package com.fensalin.singlite.jni;

import com.fensalin.singlite.deprecate.bean.BeatCallback;
import com.fensalin.singlite.deprecate.model.DecObj;

public final class JNIAudioKit {

    public static final JNIAudioKit INSTANCE = new JNIAudioKit();

    /**
     * cMp3Decoder returns a long, and pMp3Decoder and rMp3Decoder each take long parameters. The
     * Mp3Encoder, Pitcher, Resample and Reverb2 groups follow the same long-typed shape.
     */
    public final native long cMp3Decoder(long longValue);

    public final native int gMp3BitRate(long longValue, long longValue2);

    public final native int gMp3SampleRate(long longValue, long longValue2);

    public final native int gOrgDura(String text, long longValue, Object obj, int value);

    public final native boolean gOrgFile(int value, String text, Object obj, int value2, DecObj decObj, BeatCallback beatCallback);

    public final native float gScoreFeq(byte[] data, int value);

    public final native int gScoreLevel(int value, int value2, byte[] data);

    public final native String gScoreList(int value, int value2, String text, Object obj);

    public final native boolean getOrgMp3(String text, String text2, Object obj, int value);

    public final native String getOrgTxt(int value, Object obj, String text, int value2);

    /**
     * Three byte arrays have floats and ints between them. Native code reads them by position, so
     * swapping two arrays or two floats at a call site still compiles.
     */
    public final native int mixSound(byte[] data, byte[] data2, int value, float floatValue, byte[] data3, float floatValue2, int value2, float floatValue3);

    public final native int pMp3Decoder(long longValue, int value, int value2, byte[] data, byte[] data2);

    public final native void rMp3Decoder(long longValue, long longValue2);

    public final native void rMp3Encoder(long longValue, long longValue2);

    public final native void rPitcher(long longValue, long longValue2);

    public final native void rResample(long longValue, long longValue2);

    public final native int rReverb1(long longValue);

    public final native void rReverb2(long longValue, long longValue2);

    public final native void sPitcher(long longValue, long longValue2, float floatValue);

    public final native void sReverb1(int value, int value2);

    public final native void sReverb2(long longValue, int value, long longValue2);

    public final native int stereo(byte[] data, byte[] data2, int value, float floatValue);

    public final native long cMp3Encoder(int value, int value2, int value3, int value4);

    public final native long cPitcher(int value, int value2, int value3);

    public final native long cResample(int value, int value2, int value3, int value4);

    /**
     * cReverb1 returns an int rather than a long. pReverb1 and sReverb1 take ints in those
     * positions, while rReverb1 takes a long.
     */
    public final native int cReverb1(int value, float floatValue, int value2, int value3, int value4);

    public final native long cReverb2(int value, int value2, int value3, int value4);

    public final native int pMp3Encoder(byte[] data, byte[] data2, long longValue, long longValue2);

    public final native int pPitcher(byte[] data, boolean flag, int value, long longValue, int value2, byte[] data2);

    public final native int pResample(byte[] data, byte[] data2, long longValue, int value, int value2);

    public final native int pReverb1(int value, byte[] data);

    public final native int pReverb2(byte[] data, long longValue, int value);

    private JNIAudioKit() {
    }

    static {
        // This runs after INSTANCE is created, because static initializers run in textual order.
        // If loading throws, class initialization fails and later uses of the class fail too.
        // Repeat loads of the same name are ignored, so JNIMixKit and JNINativePlayerKit loading
        // AudioKit as well does no harm.
        System.loadLibrary("AudioKit");
    }
}
