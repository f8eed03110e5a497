// Stand-in for the DorleRex voice SDK's VideoFrame types (a WebRTC-style video API; the SDK and its native engine can't be had): a frame's pixel buffer, CPU or texture.
package com.dorlerex.sdk.video;

public class VideoFrame {
    public interface Buffer {
        int getWidth();

        int getHeight();

        /** The region (cropX, cropY, cropWidth, cropHeight) scaled to scaleWidth x scaleHeight, as a new buffer. */
        Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth, int scaleHeight);

        void release();
    }

    public interface TextureBuffer extends Buffer {
        enum Type { OES, RGB }
    }
}
