// Stand-in for Agora's VideoEncoderConfiguration: the encoder settings the DorleRex adapter reads.
package io.agora.rtc2.video;

/**
 * This stub starts with zero width, height and frame rate, unlike Agora's, whose default
 * constructor sets nonzero ones.
 */
public class VideoEncoderConfiguration {
    public VideoDimensions dimensions = new VideoDimensions();
    public int frameRate;
    public int minFrameRate = -1;
    public int bitrate;
    public int minBitrate = -1;
    public MIRROR_MODE_TYPE mirrorMode = MIRROR_MODE_TYPE.MIRROR_MODE_AUTO;

    public static class VideoDimensions {
        public int width;
        public int height;
    }

    public enum MIRROR_MODE_TYPE {
        MIRROR_MODE_AUTO(0), MIRROR_MODE_ENABLED(1), MIRROR_MODE_DISABLED(2);

        private final int value;

        MIRROR_MODE_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
