// Stand-in for the DorleRex voice SDK's CameraCapturer: a device camera's capture session; there is no camera here, so it records its state and delivers no frames.
package com.dorlerex.sdk.video;

import android.content.Context;

public class CameraCapturer {
    private final String deviceName;
    private CapturerObserver observer;
    private boolean capturing;

    CameraCapturer(String deviceName) {
        this.deviceName = deviceName;
    }

    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    public void startCapture(int width, int height, int fps) {
        capturing = true;
    }

    public void stopCapture() {
        capturing = false;
    }
}
