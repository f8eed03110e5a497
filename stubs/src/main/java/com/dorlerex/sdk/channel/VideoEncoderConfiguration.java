// Stand-in for the DorleRex voice SDK's VideoEncoderConfiguration: the encoder settings ChannelEngine hands to the engine.
package com.dorlerex.sdk.channel;

public class VideoEncoderConfiguration {
    public VideoDimensions dimensions = new VideoDimensions();
    public int frameRate;
    public int minFrameRate;
    public int bitrate;
    public int minBitrate;
    public int mirrorMode;
    public ORIENTATION_MODE orientationMode = ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE;

    /** How the encoded picture follows the capture device: its value is what the engine takes. */
    public enum ORIENTATION_MODE {
        ORIENTATION_MODE_ADAPTIVE(0),
        ORIENTATION_MODE_FIXED_LANDSCAPE(1),
        ORIENTATION_MODE_FIXED_PORTRAIT(2);

        private final int value;

        ORIENTATION_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class VideoDimensions {
        public int width;
        public int height;
    }
}
