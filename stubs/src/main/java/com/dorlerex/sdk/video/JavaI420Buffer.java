// Stand-in for the DorleRex voice SDK's JavaI420Buffer: an I420 frame in three heap planes (Y full size, U and V at half width and height).
package com.dorlerex.sdk.video;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;

    private JavaI420Buffer(int width, int height) {
        this.width = width;
        this.height = height;
        int chroma = ((width + 1) / 2) * ((height + 1) / 2);
        dataY = ByteBuffer.allocateDirect(width * height);
        dataU = ByteBuffer.allocateDirect(chroma);
        dataV = ByteBuffer.allocateDirect(chroma);
    }

    public static JavaI420Buffer allocate(int width, int height) {
        return new JavaI420Buffer(width, height);
    }

    public ByteBuffer getDataY() {
        return dataY;
    }

    public ByteBuffer getDataU() {
        return dataU;
    }

    public ByteBuffer getDataV() {
        return dataV;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /** A sample of plane 0 (Y), 1 (U) or 2 (V) at full-size coordinates. */
    int sample(int plane, int x, int y) {
        if (plane == 0) return dataY.get(y * width + x);
        int index = (y / 2) * ((width + 1) / 2) + x / 2;
        return plane == 1 ? dataU.get(index) : dataV.get(index);
    }

    /** Nearest-neighbour crop and scale of any source whose samples are read per plane. */
    static JavaI420Buffer cropAndScale(Sampler source, int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        JavaI420Buffer out = allocate(scaleWidth, scaleHeight);
        for (int y = 0; y < scaleHeight; y++) {
            int sy = cropY + y * cropHeight / scaleHeight;
            for (int x = 0; x < scaleWidth; x++) {
                int sx = cropX + x * cropWidth / scaleWidth;
                out.dataY.put(y * scaleWidth + x, (byte) source.sample(0, sx, sy));
                if (x % 2 == 0 && y % 2 == 0) {
                    int index = (y / 2) * ((scaleWidth + 1) / 2) + x / 2;
                    out.dataU.put(index, (byte) source.sample(1, sx, sy));
                    out.dataV.put(index, (byte) source.sample(2, sx, sy));
                }
            }
        }
        return out;
    }

    interface Sampler {
        int sample(int plane, int x, int y);
    }

    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight) {
        return cropAndScale(this::sample, cropX, cropY, cropWidth, cropHeight, scaleWidth, scaleHeight);
    }

    @Override
    public void release() {
    }
}
