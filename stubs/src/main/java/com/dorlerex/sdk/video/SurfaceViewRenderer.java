// Stand-in for the DorleRex voice SDK's SurfaceViewRenderer: a SurfaceView holding its EglRenderer's state (plain: no video is drawn).
package com.dorlerex.sdk.video;

import android.content.Context;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    private final EglRenderer eglRenderer = new EglRenderer();

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events, int[] configAttributes, GlRectDrawer drawer) {
        eglRenderer.initialized = true;
    }

    public void release() {
        eglRenderer.initialized = false;
    }

    public void setMirror(boolean mirror) {
        eglRenderer.mirror = mirror;
    }

    public EglRenderer getEglRender() {
        return eglRenderer;
    }
}
