// Stand-in for Cocos2d-x's Cocos2dxGLSurfaceView: the game's view; its "GL thread" is a plain thread that runs the
// queued events while the view is resumed (no EGL context is made). Once attached its surface is there: the renderer
// boots the game on that thread, and the view draws the game as a plain placeholder (one solid colour, the game's name
// and its players in white). Like a SurfaceView's surface it lies below the window's other views (Z below 0).
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static HandlerThread gameThread;
    private final Handler handler;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
        setWillNotDraw(false);
        setZ(-1);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderer != null) {
            queueEvent(() -> renderer.onSurfaceCreated(this));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFF263238);
        if (renderer == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float y = getHeight() / 3f;
        paint.setTextSize(28 * density);
        canvas.drawText(renderer.getGameName(), getWidth() / 2f, y, paint);
        paint.setTextSize(18 * density);
        for (String player : renderer.getPlayers()) {
            y += 32 * density;
            canvas.drawText(player, getWidth() / 2f, y, paint);
        }
    }
}
