// Stand-in for the SVGA player's SVGAImageView: plays the SVGADrawable it is given, frame by frame at the movie's
// frame rate, for the set number of loops (0 = forever), telling the callback each step, repeat, pause and finish.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private int loops;
    private int loopsDone;
    private boolean animating;
    private boolean autoPlay;

    /**
     * Advances one frame per tick posted to the main thread, each tick scheduled after the last
     * one runs, whereas the SVGA player drives frames from a timed ValueAnimator.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            SVGADrawable drawable = svgaDrawable();
            if (!animating || drawable == null) {
                return;
            }
            int frames = Math.max(1, drawable.getVideoItem().getFrames());
            if (callback != null) {
                callback.onStep(drawable.currentFrame, (drawable.currentFrame + 1) / (double) frames);
            }
            if (drawable.currentFrame + 1 >= frames) {
                loopsDone++;
                if (loops > 0 && loopsDone >= loops) {
                    animating = false;
                    if (callback != null) {
                        callback.onFinished();
                    }
                    return;
                }
                drawable.currentFrame = 0;
                if (callback != null) {
                    callback.onRepeat();
                }
            } else {
                drawable.currentFrame++;
            }
            invalidate();
            handler.postDelayed(this, 1000L / Math.max(1, drawable.getVideoItem().getFPS()));
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SVGADrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** With auto play on, a movie set on the view (setImageDrawable) starts at once, as the SVGA player's autoPlay does. */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean getAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (autoPlay && drawable instanceof SVGADrawable) {
            startAnimation();
        }
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        handler.removeCallbacks(tick);
        drawable.cleared = false;
        drawable.currentFrame = 0;
        loopsDone = 0;
        animating = true;
        invalidate();
        handler.post(tick);
    }

    public void pauseAnimation() {
        handler.removeCallbacks(tick);
        animating = false;
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(true);
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(tick);
        animating = false;
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null && clear) {
            drawable.cleared = true;
            invalidate();
        }
    }

    /** Stops the animation and drops the loaded movie. */
    public void clear() {
        stopAnimation(true);
        setImageDrawable(null);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        handler.removeCallbacks(tick);
        drawable.cleared = false;
        drawable.currentFrame = Math.max(0, Math.min(frame, drawable.getVideoItem().getFrames() - 1));
        invalidate();
        animating = andPlay;
        if (andPlay) {
            handler.post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(false);
    }
}
