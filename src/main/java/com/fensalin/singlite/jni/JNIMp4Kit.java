/*
 * Declares native calls named for an MP4 coder, tracks and audio and video data writes, reached
 * through INSTANCE. The Mp4Kit library loads in the static block.
 */
package com.fensalin.singlite.jni;

public final class JNIMp4Kit {

    public static final JNIMp4Kit INSTANCE = new JNIMp4Kit();

    public final native int aAudioTrack(byte[] data, int value, int value2, int value3);

    public final native int aVideoTrack(int value, int value2, float floatValue, byte[] data, float floatValue2, int value3);

    /**
     * cMp4Coder and rMp4Coder work in ints, while wAudioData's first parameter is a long.
     */
    public final native int cMp4Coder(String text, long longValue);

    public final native int rMp4Coder(int value);

    public final native int wAudioData(long longValue, byte[] data, int value, long longValue2);

    public final native int wVideoData(int value, float floatValue, byte[] data, long longValue);

    private JNIMp4Kit() {
    }

    static {
        System.loadLibrary("Mp4Kit");
    }
}
