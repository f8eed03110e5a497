// Stand-in for the DorleRex voice SDK's NV12Buffer: a Y plane, then interleaved U/V rows at sliceHeight; crops into an I420 buffer.
package com.dorlerex.sdk.video;

import java.nio.ByteBuffer;

public class NV12Buffer implements VideoFrame.Buffer {
    private final int width;
    private final int height;
    private final int stride;
    private final int sliceHeight;
    private final ByteBuffer buffer;
    private final Runnable releaseCallback;

    public NV12Buffer(int width, int height, int stride, int sliceHeight, ByteBuffer buffer, Runnable releaseCallback) {
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.sliceHeight = sliceHeight;
        this.buffer = buffer;
        this.releaseCallback = releaseCallback;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    private int sample(int plane, int x, int y) {
        if (plane == 0) return buffer.get(y * stride + x);
        int index = stride * sliceHeight + (y / 2) * stride + (x / 2) * 2;
        return buffer.get(plane == 1 ? index : index + 1);
    }

    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        return JavaI420Buffer.cropAndScale(this::sample, cropX, cropY, cropWidth, cropHeight, scaleWidth, scaleHeight);
    }

    @Override
    public void release() {
        if (releaseCallback != null) releaseCallback.run();
    }
}
