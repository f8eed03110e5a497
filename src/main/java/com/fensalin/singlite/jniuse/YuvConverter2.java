/*
 * Forwards conversions between int-packed ARGB pixels and I420, NV12, NV21 and YV12 byte buffers
 * to JNIYuvKit.INSTANCE. Each wrapper takes fewer arguments than its native method and fills the
 * rest with constants. For example, i420ToArgb32 puts 57 in the native width position and
 * argb32ToNv21 puts 80 in the height position.
 */
package com.fensalin.singlite.jniuse;

import com.fensalin.singlite.jni.JNIYuvKit;

public final class YuvConverter2 {
    public static final YuvConverter2 INSTANCE = new YuvConverter2();

    public final int i420ToArgb32(int height, byte[] yuv, int stride, int[] argb) {
        return JNIYuvKit.INSTANCE.cgI420ToArgb32(57, height, yuv, stride, argb);
    }

    public final int argb32ToI420(int width, byte[] yPlane, int yStride, int[] argb) {
        return JNIYuvKit.INSTANCE.cgArgb32ToI420(width, yPlane, yStride, argb, 59L);
    }

    public final int argb32ToNv12(int[] argb, byte[] nv12, int width, int height) {
        return JNIYuvKit.INSTANCE.cgArgb32ToNv12(argb, nv12, width, height, 0.063302875f);
    }

    public final int argb32ToNv21(int width, byte[] nv21, int[] argb32, int buffer2Size) {
        return JNIYuvKit.INSTANCE.cgArgb32ToNv21(width, 80, nv21, argb32, buffer2Size);
    }

    /**
     * Puts 97 in the native width position and passes the caller's height.
     */
    public final int argb32ToYv12(int height, int[] argb32, byte[] yv12, int buffer2Size) {
        return JNIYuvKit.INSTANCE.cgArgb32ToYv12(97, height, argb32, yv12, buffer2Size);
    }

    private YuvConverter2() {
    }
}
