// Stand-in for the DorleRex voice SDK's SurfaceTextureHelper: the named thread that camera frames would arrive on (no GL texture here).
package com.dorlerex.sdk.video;

import android.os.HandlerThread;

public class SurfaceTextureHelper {
    private final HandlerThread thread;

    private SurfaceTextureHelper(HandlerThread thread) {
        this.thread = thread;
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        HandlerThread thread = new HandlerThread(threadName);
        thread.start();
        return new SurfaceTextureHelper(thread);
    }

    public void dispose() {
        thread.quitSafely();
    }
}
