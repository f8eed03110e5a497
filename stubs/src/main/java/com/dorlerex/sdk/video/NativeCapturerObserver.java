// Stand-in for the DorleRex voice SDK's NativeCapturerObserver: holds the app's video frame observer (ChannelEngine's IVideoFrameObserver) that captured frames would go to directly (format preference 3); no camera frames here.
package com.dorlerex.sdk.video;

public class NativeCapturerObserver {
    private static Object videoFrameObserver;

    public static void setVideoFrameObserver(Object observer) {
        videoFrameObserver = observer;
    }
}
