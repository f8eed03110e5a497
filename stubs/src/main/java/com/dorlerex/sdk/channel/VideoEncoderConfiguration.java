// Stand-in for the DorleRex voice SDK's VideoEncoderConfiguration: the encoder settings ChannelEngine hands to the engine.
package com.dorlerex.sdk.channel;

public class VideoEncoderConfiguration {
    public VideoDimensions dimensions = new VideoDimensions();
    public int frameRate;
    public int minFrameRate;
    public int bitrate;
    public int minBitrate;
    public int mirrorMode;

    public static class VideoDimensions {
        public int width;
        public int height;
    }
}
