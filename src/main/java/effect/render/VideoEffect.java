/*
 * Plays a video clip by asking VideoFrameReader for the frame at the clip-relative time. It draws
 * the latest frame with SCREEN blending over what is already on the canvas, applying the clip's
 * layout, animations, alpha and transform. update starts the decoder, release stops it and returns
 * the held frame to BitmapPool, and seek moves it to a new timestamp. Each new frame replaces
 * currentFrame, and the older frame is recycled.
 */
package effect.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import app.media2.BitmapPool;
import app.media2.VideoFrameReader;
import app.render2.ClipLayer;

import com.fensalin.singlite.media.ve.model.Animation;
import com.fensalin.singlite.media.ve.model.Clip;

import kotlin.jvm.internal.Intrinsics;

import media.editor.RenderContext;

import org.jetbrains.annotations.NotNull;

/**
 * render video frames with SCREEN blending
 */
public final class VideoEffect extends ClipLayer {
    private VideoFrameReader videoDecoder;
    /**
     * Last decoded frame. It is returned to the pool when a newer frame replaces it or the layer is released.
     */
    private Bitmap currentFrame;

    public VideoEffect(@NotNull Clip clip, @NotNull RenderContext param, @NotNull String videoPath, boolean highLevelRender) {
        super(clip, param, false, highLevelRender, false, 16, null);

        Intrinsics.checkNotNullParameter(clip, "clip");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");

        // The decoder is created here; update starts it.
        videoDecoder = new VideoFrameReader(videoPath, true, highLevelRender);
    }

    @Override
    public void release() {
        if (videoDecoder != null) {
            videoDecoder.stop();
        }
        // The held frame is returned to the pool and cleared, so a later release does not recycle
        // it twice.
        if (currentFrame != null) {
            BitmapPool.factory.recycle(currentFrame);
            currentFrame = null;
        }
    }

    @Override
    public void update(long time) {
        if (videoDecoder != null) {
            videoDecoder.start();
        }
    }

    @Override
    public void draw(@NotNull Canvas canvas, long time) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        getTileRect().set(0, 0, canvas.getWidth(), canvas.getHeight());
        Log.d("ddddd", "dddd3 timestamp: " + time);
        // The start time is recorded for the render-time log at the end of draw.
        long start1 = System.currentTimeMillis();
        Bitmap bitmap = null;
        // Example: time 5200 with start 5000 gives position 200.
        long position = time - getParam().getStartTime();
        if (videoDecoder != null) {
            bitmap = videoDecoder.getFrame(position);
        }
        // A null frame keeps the previous frame on screen.
        if (bitmap != null) {
            if (currentFrame != null)
                BitmapPool.factory.recycle(currentFrame);
            currentFrame = bitmap;
        }

        if (currentFrame != null) {
            saveState(canvas, getPaint());
            layoutBitmap(getTileRect(), position, currentFrame);
            // Animations, alpha and transform are applied only when the clip has animations.
            if (getClip().getAnimations() != null && !getClip().getAnimations().isEmpty()) {
                for (int i = 0, size = getClip().getAnimations().size(); i < size; i++) {
                    Animation animation = getClip().getAnimations().get(i);
                    updateAnimation(animation, position, currentFrame);
                }
                applyAlpha(canvas, getPaint(), position, currentFrame);
                applyTransform(canvas, getPaint(), position, currentFrame);
            }
            // SCREEN computes s + d − s·d, so black source pixels leave the canvas unchanged and
            // bright ones lighten it.
            getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
            canvas.drawBitmap(currentFrame, null, getBoundsRect(), getPaint());
            // The blend mode is cleared before the state is restored, so other layers that share
            // the paint are unaffected.
            getPaint().setXfermode(null);
            restoreState(canvas, getPaint());
        }
        long end1 = System.currentTimeMillis();
        Log.d("ddddd", "normal effect render time: " + (end1 - start1));
    }

    @Override
    public void seek(long timestamp) {
        super.seek(timestamp);
        // The decoder follows the base layer to the same timestamp.
        videoDecoder.seekTo(timestamp);
    }
}
