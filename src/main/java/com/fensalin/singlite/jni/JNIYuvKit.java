/*
 * Declares native conversions between YUV layouts (I420, NV12, NV21, YV12) and packed RGB forms
 * held in byte or int arrays, all reached through the single INSTANCE object. Every method is an
 * instance native that returns an int produced by the library, and nothing here checks buffers,
 * sizes or strides before the call. The static initializer builds INSTANCE and then loads the
 * YuvKit library, so the library is loaded the first time the class is touched, before any
 * conversion can run.
 */
package com.fensalin.singlite.jni;

public final class JNIYuvKit {
    /**
     * Sole instance, and the only way to reach the native methods from other classes.
     */
    public static final JNIYuvKit INSTANCE;

    public final native int swNv21(byte[] in, int rgbStride, byte[] out2, int size, int inputStride);

    public final native int cgAbgrToI420(byte[] abgr, int width, byte[] yPlane, int yStride, int height);

    public final native int cgArgb32ToI420(int width, byte[] yPlane, int yStride, int[] args, long size);

    public final native int cgArgb32ToNv12(int[] args, byte[] nv12, int width, int height, float scale);

    public final native int cgArgb32ToNv21(int width, int height, byte[] nv21, int[] args, int stride);

    public final native int cgArgb32ToYv12(int width, int height, int[] args, byte[] yv12, int stride);

    public final native int cgArgbToI420(int bufSize, boolean hasAlpha, int width, byte[] yPlane, int yStride, byte[] argb);

    public final native int cgArgbToNv12(byte[] argb, byte[] nv12, int width, int height, float scale);

    public final native int cgArgbToNv21(int width, int height, int stride, byte[] argb, byte[] nv21);

    public final native int cgBgraToI420(int width, int height, long bgra, byte[] i420, byte[] extra);

    public final native int cgI420ToAbgr(int width, byte[] srcY, int yStride, byte[] argb, int height);

    public final native int cgI420ToArgb(byte[] srcY, int yStride, byte[] argb, int width, int height);

    public final native int cgI420ToArgb32(int width, int height, byte[] yuv, int stride, int[] argb);

    public final native int cgI420ToBgra(int width, byte[] srcY, long srcUV, byte[] bgra, int height);

    public final native int cgI420ToNv12(float scale, byte[] i420, int width, int height, byte[] nv12);

    public final native int cgI420ToNv21(byte[] srcY, int yStride, byte[] nvOut, int uvStride, int height);

    public final native int cgI420ToRgb24(int width, int height, byte[] yuv, int stride, byte[] rgb);

    public final native int cgI420ToRgba(int width, byte[] i420, byte[] rgba, int srcStride, int height);

    public final native int cgNv12ToArgb(int width, byte[] nv12, int uvStride, int height, byte[] argb);

    public final native int cgNv12ToArgb32(int width, int height, byte[] nv12, int[] argb, int stride);

    public final native int cgNv21To420p(int width, byte[] nv21, int yStride, byte[] dst, int height, boolean flag);

    public final native int cgNv21ToArgb(int width, byte[] nv21, int yStride, byte[] dst, long dstLen);

    public final native int cgNv21ToArgb32(byte[] nv21, int[] result, int width, int height, int stride);

    public final native int cgRgbaToI420(int width, int height, byte[] rgba, byte[] dst, float scale);

    public final native int cgYv12ToArgb32(int[] argb, int width, byte[] yv12, float scale, int stride);

    /**
     * Private so that INSTANCE, set once in the static initializer, stays the only object.
     */
    private JNIYuvKit() {
    }

    static {
        INSTANCE = new JNIYuvKit();
        // Loading happens during class initialization; if the library cannot be found, the error
        // propagates out of the initializer and the class, INSTANCE included, cannot be used.
        System.loadLibrary("YuvKit");
    }
}
