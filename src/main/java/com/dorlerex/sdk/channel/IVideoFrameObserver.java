/*
 * Defines the callbacks a video observer implements for captured and rendered frames, along with
 * frame type codes and a plain holder for plane-based frame data. Subclasses must handle both
 * capture forms and rendered frames, while the three getters supply defaults they may override.
 */
package com.dorlerex.sdk.channel;

import com.dorlerex.sdk.video.VideoFrame;

import java.nio.ByteBuffer;

public abstract class IVideoFrameObserver {
    public static final int FRAME_TYPE_YUV420 = 0;
    public static final int FRAME_TYPE_YUV422 = 1;
    public static final int FRAME_TYPE_RGBA = 2;
    public static final int FRAME_TYPE_OES = 3;

    /**
     * Holds up to three planes with their row strides, plus the frame size, rotation and render
     * time; the constructor stores the buffers as given.
     */
    public static class BufferVideoFrame {
        public int type;
        public int width;
        public int height;
        public int yStride;
        public int uStride;
        public int vStride;
        public ByteBuffer yBuffer;
        public ByteBuffer uBuffer;
        public ByteBuffer vBuffer;
        public int rotation;
        public long renderTimeMs;

        public BufferVideoFrame(int type, int width, int height, int yStride, int uStride, int vStride, ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int rotation, long renderTimeMs) {
            this.type = type;
            this.width = width;
            this.height = height;
            this.yStride = yStride;
            this.uStride = uStride;
            this.vStride = vStride;
            this.yBuffer = yBuffer;
            this.uBuffer = uBuffer;
            this.vBuffer = vBuffer;
            this.rotation = rotation;
            this.renderTimeMs = renderTimeMs;
        }

        /**
         * Null planes print as "null" instead of throwing.
         */
        @Override
        public String toString() {
            String description = "BufferVideoFrame{" +
                    "type=" + this.type +
                    ", width=" + this.width +
                    ", height=" + this.height +
                    ", yStride=" + this.yStride +
                    ", uStride=" + this.uStride +
                    ", vStride=" + this.vStride +
                    ", yBuffer=" + (this.yBuffer == null ? "null" : this.yBuffer.toString()) +
                    ", uBuffer=" + (this.uBuffer == null ? "null" : this.uBuffer.toString()) +
                    ", vBuffer=" + (this.vBuffer == null ? "null" : this.vBuffer.toString()) +
                    ", rotation=" + this.rotation +
                    ", renderTimeMs=" + this.renderTimeMs +
                    '}';
            return description;
        }
    }


    public abstract boolean onCaptureVideoFrame(VideoFrame frame);

    public abstract boolean onCaptureVideoFrame(BufferVideoFrame frame);

    public abstract boolean onRenderVideoFrame(int uid, BufferVideoFrame frame);

    /**
     * Defaults to FRAME_TYPE_YUV420; override to report another of the type codes above.
     */
    public int getVideoFormatPreference() {
        return FRAME_TYPE_YUV420;
    }

    /**
     * Both this and getMirrorApplied default to false; subclasses override them to report
     * otherwise.
     */
    public boolean getRotationApplied() {
        return false;
    }

    public boolean getMirrorApplied() {
        return false;
    }
}
