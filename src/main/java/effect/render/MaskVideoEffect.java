/*
 * Plays a video together with a mask video, decoding both with VideoFrameReader and drawing the
 * video with an alpha channel built from the mask through BitmapEffectsKt.addAlphaChannel. Each
 * draw loops the clip time over the shorter of the two durations and returns any leftover pooled
 * frames. It then polls whichever decoder lags until both report the same time near the position.
 * A matched pair is copied into persistent buffers and returned to BitmapPool, so the last pair
 * keeps being drawn while no new pair is ready. update starts both decoders, release stops them,
 * and seek moves both.
 */
package effect.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.Log;

import app.media2.BitmapEffectsKt;
import app.media2.BitmapPool;
import app.media2.VideoFrameReader;
import app.render2.ClipLayer;

import com.fensalin.singlite.media.ve.model.Animation;
import com.fensalin.singlite.media.ve.model.Clip;

import kotlin.jvm.internal.Intrinsics;

import media.editor.RenderContext;

import org.jetbrains.annotations.NotNull;

/**
 * render a video combined with its mask video
 */
public final class MaskVideoEffect extends ClipLayer {
    private VideoFrameReader videoDecoder;
    private VideoFrameReader maskDecoder;
    /**
     * Allocated on the first draw at the canvas size.
     */
    private Bitmap compositeBitmap;
    private Canvas compositeCanvas;
    /**
     * The buffers are sized by the first matched frames and reused; they hold the last pair that
     * was drawn.
     */
    private Bitmap maskBuffer;
    private Bitmap videoBuffer;
    private Canvas videoBufferCanvas;
    private Canvas maskBufferCanvas;


    /**
     * Frames polled from the decoders are pool bitmaps; each is recycled before being replaced.
     */
    private Bitmap videoFrame;
    private Bitmap maskFrame;
    private final Paint paint2 = new Paint();
    /**
     * -1 stands for no decoder or no known time, and the sync checks below exclude it.
     */
    private long videoFrameTime = -1;
    private long maskFrameTime = -1;

    public MaskVideoEffect(@NotNull Clip clip, @NotNull RenderContext param, @NotNull String videoPath, @NotNull String maskVideoPath, boolean highLevelRender) {
        super(clip, param, false, highLevelRender, false, 16, null);

        Intrinsics.checkNotNullParameter(clip, "clip");
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(videoPath, "videoPath");
        Intrinsics.checkNotNullParameter(maskVideoPath, "maskVideoPath");

        maskDecoder = new VideoFrameReader(maskVideoPath, true, highLevelRender);
        videoDecoder = new VideoFrameReader(videoPath, true, highLevelRender);
    }

    /**
     * Advances the mask by one frame and records the decoder's time. It throws if no frame is
     * returned, so callers rely on the decoder having one ready.
     */
    private final void loadMaskFrame() {
        if (maskFrame != null) {
            BitmapPool.factory.recycle(maskFrame);
        }

        VideoFrameReader decoder = maskDecoder;
        Bitmap frame = decoder != null ? decoder.pollFrame() : null;
        Intrinsics.checkNotNull(frame);
        maskFrame = frame;

        decoder = maskDecoder;
        maskFrameTime = decoder != null ? decoder.peekTime() : -1;
    }

    /**
     * Same as loadMaskFrame, but for the video decoder.
     */
    private final void loadVideoFrame() {
        if (videoFrame != null) {
            BitmapPool.factory.recycle(videoFrame);
        }

        VideoFrameReader decoder = videoDecoder;
        Bitmap frame = decoder != null ? decoder.pollFrame() : null;
        Intrinsics.checkNotNull(frame);
        videoFrame = frame;

        decoder = videoDecoder;
        videoFrameTime = decoder != null ? decoder.peekTime() : -1;
    }

    @Override
    public void release() {
        if (maskDecoder != null) {
            maskDecoder.stop();
        }

        if (videoDecoder != null) {
            videoDecoder.stop();
        }
    }

    @Override
    public void update(long time) {
        if (maskDecoder != null) {
            maskDecoder.start();
        }

        if (videoDecoder != null) {
            videoDecoder.start();
        }
    }

    @Override
    public void draw(@NotNull Canvas canvas, long time) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (compositeBitmap == null) {
            getTileRect().set(0, 0, canvas.getWidth(), canvas.getHeight());
            compositeBitmap = Bitmap.createBitmap(getTileRect().width(), getTileRect().height(), Bitmap.Config.ARGB_8888);
            compositeCanvas = new Canvas(compositeBitmap);
        }
        time = time - getParam().getStartTime();
        // A missing decoder counts as duration 0, which makes the minimum 0.
        long videoDuration = Math.min(videoDecoder != null ? videoDecoder.getDurationMs() : 0L, maskDecoder != null ? maskDecoder.getDurationMs() : 0L);
        // Example: durations 4000 and 3800 give 3800, and time 8000 maps to 8000 % 3800 = 400. A
        // duration of 0 leaves the time as it is and avoids a modulo by zero.
        long position = videoDuration != 0 ? time % videoDuration : time;
        videoFrameTime = videoDecoder != null ? videoDecoder.peekTime() : -1;
        maskFrameTime = maskDecoder != null ? maskDecoder.peekTime() : -1;
        // Frames left over from an earlier draw go back to the pool, so only frames polled during
        // this draw reach the buffers.
        if (videoFrame != null) {
            BitmapPool.factory.recycle(videoFrame);
        }
        if (maskFrame != null) {
            BitmapPool.factory.recycle(maskFrame);
        }
        videoFrame = null;
        maskFrame = null;
        Log.e("MaskEffectRender", "time1=" + videoFrameTime + " time2=" + maskFrameTime + " videoTime=" + position + " videoDuration=" + videoDuration);

        // read video frames while the video is past the duration or behind the mask
        while (videoFrameTime >= videoDuration
                || (videoFrameTime != -1 && videoFrameTime < maskFrameTime && maskFrameTime < position)) {
            // The first loop drops video frames at or past the looped duration, or while the video
            // trails a mask that is itself still before the position.
            loadVideoFrame();
            Log.e("MaskEffectRender", "while1");
        }

        // read mask frames while the mask is past the duration or behind the video
        while (maskFrameTime >= videoDuration
                || (maskFrameTime != -1 && maskFrameTime < videoFrameTime && videoFrameTime < position)) {
            // The second loop does the same for the mask, so the two times converge.
            loadMaskFrame();
            Log.e("MaskEffectRender", "while2");
        }

        long videoTime1 = videoFrameTime;
        // Both streams advance only when they report the same valid time.
        if (videoTime1 == maskFrameTime && videoTime1 != -1) {
            if (videoTime1 <= position) {
                // Example with duration 3800: at position 3700 a decoder at 100 has already
                // wrapped, so it waits until the position wraps too. If the decoder is at 300, or
                // the position is at 3500, it advances.
                if (videoTime1 >= 200L || videoDuration - position >= 200L) {
                    loadVideoFrame();
                    loadMaskFrame();
                    videoTime1 = videoFrameTime;

                    // Pairs keep advancing while the decoder is still more than 20 ms behind the
                    // position, within the same wrap rule.
                    while (videoTime1 == maskFrameTime && videoTime1 != -1 && videoTime1 < position - 20 && (videoTime1 >= 200L || videoDuration - position >= 200L)) {
                        loadVideoFrame();
                        loadMaskFrame();
                        Log.e("MaskEffectRender", "while3, time1=" + videoFrameTime + " time2=" + maskFrameTime + " videoTime=" + position + " videoDuration=" + videoDuration);
                        videoTime1 = videoFrameTime;
                    }
                } else {
                    Log.e("MaskEffectRender", "wait in this condition");
                }
            } else if (videoDuration - videoTime1 < 200L && position < 200L) {
                loadVideoFrame();
                loadMaskFrame();
            }
        }

        Bitmap video = videoFrame;
        Bitmap mask = maskFrame;
        int width;
        Bitmap frame;
        Canvas bufferCanvas;
        int height;
        // New frames are copied only when both a video and a mask frame were polled in this draw.
        if (video != null && mask != null) {
            if (videoBuffer == null) {
                Intrinsics.checkNotNull(video);
                width = video.getWidth();
                frame = video;
                videoBuffer = Bitmap.createBitmap(width, frame.getHeight(), Bitmap.Config.ARGB_8888);
                videoBufferCanvas = new Canvas(videoBuffer);
            }

            bufferCanvas = videoBufferCanvas;
            Intrinsics.checkNotNull(bufferCanvas);
            frame = video;
            width = frame.getWidth();
            height = frame.getHeight();
            bufferCanvas.drawBitmap(frame, null, new Rect(0, 0, width, height), paint2);

            if (maskBuffer == null) {
                Intrinsics.checkNotNull(mask);
                width = mask.getWidth();
                frame = mask;
                maskBuffer = Bitmap.createBitmap(width, frame.getHeight(), Bitmap.Config.ARGB_8888);
                maskBufferCanvas = new Canvas(maskBuffer);
            }

            bufferCanvas = maskBufferCanvas;
            Intrinsics.checkNotNull(bufferCanvas);
            frame = mask;
            width = frame.getWidth();
            height = frame.getHeight();
            bufferCanvas.drawBitmap(frame, null, new Rect(0, 0, width, height), paint2);

            // After the copy the buffers own the pixels, so the polled frames go back to the pool.
            BitmapPool.factory.recycle(video);
            BitmapPool.factory.recycle(mask);
            videoFrame = null;
            maskFrame = null;
        }

        // This runs whenever the buffers exist, so it redraws the last pair even when no new pair
        // arrived.
        if (maskBuffer != null && videoBuffer != null) {
            saveState(canvas, getPaint());
            // Layout and animations use the clip-relative time, not the looped position.
            layoutBitmap(getTileRect(), time, videoBuffer);

            if (getClip().getAnimations() != null && !getClip().getAnimations().isEmpty()) {
                for (int i = 0, size = getClip().getAnimations().size(); i < size; i++) {
                    Animation animation = (Animation) getClip().getAnimations().get(i);
                    updateAnimation(animation, time, videoBuffer);
                }

                applyAlpha(canvas, getPaint(), time, videoBuffer);
                applyTransform(canvas, getPaint(), time, videoBuffer);
            }

            // The composited bitmap is drawn into the full-canvas tile rect and then returned to
            // the pool.
            frame = BitmapEffectsKt.addAlphaChannel(videoBuffer, maskBuffer);
            if (frame != null) {
                getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                canvas.drawBitmap(frame, null, getTileRect(), getPaint());
                getPaint().setXfermode(null);
                BitmapPool.factory.recycle(frame);
            }

            restoreState(canvas, getPaint());
        }
    }

    @Override
    public void seek(long timestamp) {
        super.seek(timestamp);

        if (videoDecoder != null) {
            videoDecoder.seekTo(timestamp);
        }

        if (maskDecoder != null) {
            maskDecoder.seekTo(timestamp);
        }
    }
}
