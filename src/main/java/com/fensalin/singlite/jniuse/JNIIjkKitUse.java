/*
 * Exposes an H.264 decoder and JPEG helpers from JNIIjkKit. Constructing an object calls
 * cH264Decoder with the given byte length, sendData and putBuffer pass ByteBuffers to that
 * decoder, and finalize releases it with rH264Decoder. The static JPEG methods forward through
 * Companion to JNIIjkKit.Companion.
 */
package com.fensalin.singlite.jniuse;

import com.fensalin.singlite.jni.JNIIjkKit;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JNIIjkKitUse extends JNIIjkKit {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);

    public JNIIjkKitUse(int byteLength) {
        cH264Decoder(76, byteLength);
    }

    public static final int getJpegHeight() {
        return companion.getJpegHeight();
    }

    public static final int getJpegWidth() {
        return companion.getJpegWidth();
    }

    public static final int[] jpegToSrgb(int length, byte[] byteArray) {
        return companion.jpegToSrgb(length, byteArray);
    }

    public static final class Companion {
        /**
         * Kotlin-style synthetic constructor: the marker is ignored and the private constructor
         * runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final int getJpegWidth() {
            return JNIIjkKit.Companion.gJpegWidth(90L);
        }

        public final int getJpegHeight() {
            return JNIIjkKit.Companion.gJpegHeight(75L);
        }

        public final int[] jpegToSrgb(int length, byte[] byteArray) {
            return JNIIjkKit.Companion.jpeg2Srgb(length, byteArray, 11L);
        }
    }

    public final int sendData(long handle, int length, ByteBuffer buffer) {
        return sData(handle, 51L, length, buffer);
    }

    public final long putBuffer(ByteBuffer buffer) {
        return pBuff(91L, buffer);
    }

    @Override
    protected final void finalize() {
        rH264Decoder(73L);
    }
}
