/*
 * Declares native methods from the ijkplayer library. Instance calls are named for an H264
 * decoder, buffers and video size; Companion calls cover JPEG size and conversion. The library is
 * loaded in the constructor rather than in a static block.
 */
package com.fensalin.singlite.jni;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class JNIIjkKit {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    private long ptr;

    public final native int gVideoHeight(long longValue);

    public final native int gVideoWidth(long longValue);

    public final native int getDoneLen(long longValue);

    public final native boolean isDone(int value);

    public final native long pBuff(long longValue, ByteBuffer buffer);

    public final native void rH264Decoder(long longValue);

    public final native int sData(long longValue, long longValue2, int value, ByteBuffer buffer);

    public final native void cH264Decoder(int width, int height);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final native int gJpegHeight(long longValue);

        public final native int gJpegWidth(long longValue);

        public final native int[] jpeg2Srgb(int value, byte[] data, long longValue);
    }

    public JNIIjkKit() {
        // This runs on every construction, and System.loadLibrary ignores calls after the first
        // for the same name. Companion's native methods also need this library, which this class
        // loads only here.
        System.loadLibrary("ijkplayer");
    }
}
