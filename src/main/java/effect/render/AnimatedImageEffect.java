/*
 * Plays a frame sequence decoded from a file path through FrameVideoHelper and draws the newest
 * available frame with the clip's layout, animations, alpha and transform. update runs before
 * drawing: it rewinds the decoder to 0 when the timeline is before the clip start and the decoder
 * has moved past 100, and otherwise asks it to prepare at the given timestamp. draw then asks for
 * the frame at the clip-relative position. currentFrame outlives each draw, so a draw with no new
 * frame repeats the previous one. reset and release stop the decoder and drop the held frame.
 */
package effect.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.media2.FrameVideoHelper;
import app.render2.ClipLayer;
import app.util.LogUtil;

import com.fensalin.singlite.media.ve.model.Animation;
import com.fensalin.singlite.media.ve.model.Clip;

import kotlin.jvm.internal.Intrinsics;

import media.editor.RenderContext;

import org.jetbrains.annotations.NotNull;

/**
 * render frames decoded from the file at the given path
 */
public final class AnimatedImageEffect extends ClipLayer {
    private Bitmap currentFrame;
    private FrameVideoHelper frameDecoder;

    public AnimatedImageEffect(@NotNull Clip clip, @NotNull RenderContext param, @NotNull String path, boolean highLevelRender) {
        super(clip, param, false, highLevelRender, false, 16, null);

        Intrinsics.checkNotNullParameter(clip, "clip");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(path, "path");
        frameDecoder = new FrameVideoHelper(path, clip.getFrameFps(), true, highLevelRender);
    }

    @Override
    public void reset() {
        super.reset();
        // reset reuses release, so after a reset the decoder is stopped and nothing is drawn until
        // a new frame arrives.
        release();
    }

    @Override
    public void release() {
        final FrameVideoHelper f = frameDecoder;
        if (f != null) {
            f.stop();
        }
        currentFrame = null;
    }

    @Override
    public void update(long timeStampMS) {
        FrameVideoHelper decoder = frameDecoder;
        // With no decoder the time is -1, which keeps the seek condition below false.
        long lastTimeUs = decoder != null ? decoder.peekTime() : -1;
        boolean fontMs = timeStampMS < getParam().getStartTime();
        // Example: start 1000, timestamp 500 and decoder at 2000 gives a seek to 0; with the
        // decoder at 50 it calls prepareAt(500) instead.
        boolean seek = fontMs && lastTimeUs > 100;

        if (seek) {
            if (frameDecoder != null) {
                frameDecoder.seekTo(0);
            }
        } else {
            if (frameDecoder != null) {
                frameDecoder.prepareAt(timeStampMS);
            }
        }
    }

    @Override
    public void draw(@NotNull Canvas canvas, long time) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // The tile rect is reset to the full canvas on every draw, so it follows canvas size
        // changes.
        getTileRect().set(0, 0, canvas.getWidth(), canvas.getHeight());

        // Example: time 3500 with start 3000 gives position 500, the time used for the frame
        // lookup and for animations.
        long position = time - getParam().getStartTime();
        Bitmap bitmap = frameDecoder.getFrame(position);
        if (bitmap != null) {
            currentFrame = bitmap;
            LogUtil.debug(AnimatedImageEffect.class.getName(), "consumeFrame return bitmap");
        } else {
            LogUtil.debug(AnimatedImageEffect.class.getName(), "consumeFrame return null");
        }
        // Nothing is drawn until the decoder has returned a first frame.
        if (currentFrame == null) {
            return;
        }

        saveState(canvas, getPaint());
        layoutBitmap(getTileRect(), position, currentFrame);
        // Animations, alpha and transform apply only when the clip has animations and they are not
        // disabled; otherwise only the layout is used.
        if (getClip().getAnimations() != null && !getClip().getAnimations().isEmpty() && !getParam().isAnimationDisabled()) {
            for (int i = 0, size = getClip().getAnimations().size(); i < size; i++) {
                Animation animation = getClip().getAnimations().get(i);
                updateAnimation(animation, position, currentFrame);
            }
            applyAlpha(canvas, getPaint(), position, currentFrame);
            applyTransform(canvas, getPaint(), position, currentFrame);
        }
        // SRC_OVER is set just for this draw and cleared afterwards, so the shared paint does not
        // carry it into other drawing.
        getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        canvas.drawBitmap(currentFrame, null, getBoundsRect(), getPaint());

        getPaint().setXfermode(null);
        restoreState(canvas, getPaint());
    }

    @Override
    public void seek(long position) {
        super.seek(position);
        // The decoder is moved to the same position the base layer was given.
        frameDecoder.seekTo(position);
    }
}
