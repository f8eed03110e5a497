// Stand-in for Agora's IVideoFrameObserver: an app's video frame observer, asked how it wants its frames.
package io.agora.rtc2.video;

public interface IVideoFrameObserver {
    boolean getMirrorApplied();

    boolean getRotationApplied();

    int getVideoFormatPreference();
}
