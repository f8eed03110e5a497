// Stand-in for the DorleRex voice SDK's NV21Buffer: a Y plane followed by interleaved V/U samples; crops into an I420 buffer.
package com.dorlerex.sdk.video;

public class NV21Buffer implements VideoFrame.Buffer {
    private final byte[] data;
    private final int width;
    private final int height;
    private final Runnable releaseCallback;

    public NV21Buffer(byte[] data, int width, int height, Runnable releaseCallback) {
        this.data = data;
        this.width = width;
        this.height = height;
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
        if (plane == 0) return data[y * width + x];
        int index = width * height + (y / 2) * width + (x / 2) * 2;
        return plane == 1 ? data[index + 1] : data[index];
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
