// Stand-in for Cocos2d-x's Cocos2dxGLSurfaceView: the game's view; its "GL thread" is a plain thread that runs the
// queued events while the view is resumed (no EGL context is made).
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static HandlerThread gameThread;
    private final Handler handler;
    private Cocos2dxRenderer renderer;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        synchronized (Cocos2dxGLSurfaceView.class) {
            if (gameThread == null) {
                gameThread = new HandlerThread("cocos-game");
                gameThread.start();
            }
        }
        handler = new Handler(gameThread.getLooper());
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        this.renderer = renderer;
    }

    public Cocos2dxRenderer getCocos2dxRenderer() {
        return renderer;
    }

    @Override
    public void queueEvent(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
