// Stand-in for VAP's AnimView (a native-decoded alpha mp4 player): reads the mp4's duration and frame size, steps
// through its frames at 30 fps showing each frame Android can extract, and calls the listener as VAP does
// (config ready, start, render per frame, complete, destroy, or failed).
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.util.ALog;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

/**
 * Unlike VAP, which decodes with MediaCodec and blends the alpha channel with OpenGL, this view
 * shows frames pulled one by one through MediaMetadataRetriever in an ImageView, so no
 * transparency is composed and the mp4 is shown as stored.
 */
public class AnimView extends FrameLayout {
    public static final int REPORT_ERROR_TYPE_FILE_ERROR = 10007;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ImageView frameView;
    private IAnimListener listener;
    private IFetchResource fetchResource;
    private MediaMetadataRetriever retriever;
    private AnimConfig config;
    private int frame;
    private boolean playing;
    private int playLoop = 1;
    private int loopsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            if (frame >= config.totalFrames) {
                if (loopsLeft <= 1 || config.totalFrames == 0) {
                    finishPlay(true);
                    return;
                }
                loopsLeft--;
                frame = 0;
            }
            Bitmap bitmap = null;
            try {
                bitmap = retriever.getFrameAtTime(frame * 1_000_000L / config.fps, MediaMetadataRetriever.OPTION_CLOSEST);
            } catch (RuntimeException ignored) {
            }
            if (bitmap != null) {
                frameView.setImageBitmap(bitmap);
            }
            if (listener != null) {
                listener.onVideoRender(frame, config);
            }
            frame++;
            handler.postDelayed(this, 1000L / config.fps);
        }
    };

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameView = new ImageView(context);
        frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        // Only stored: nothing in this class reads it, so the images and text that VAP merges into
        // an animation are never fetched.
        this.fetchResource = fetchResource;
    }

    /** How many times a play runs the animation through (VAP's setLoop); 1 by default. */
    public void setLoop(int playLoop) {
        this.playLoop = playLoop;
    }

    public void setScaleType(ScaleType scaleType) {
        switch (scaleType) {
            case FIT_XY:
                frameView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case CENTER_CROP:
                frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            default:
                frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }
    }

    public void startPlay(File file) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            if (file == null || !file.canRead()) {
                throw new IllegalArgumentException("cannot read " + file);
            }
            r.setDataSource(file.getAbsolutePath());
            begin(r);
        } catch (RuntimeException e) {
            fail(r, e);
        }
    }

    public void startPlay(AssetManager assets, String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try (AssetFileDescriptor fd = assets.openFd(path)) {
            r.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            begin(r);
        } catch (Exception e) {
            fail(r, e);
        }
    }

    private void fail(MediaMetadataRetriever r, Exception e) {
        release(r);
        ALog.e("AnimView", "cannot play", e);
        if (listener != null) {
            listener.onFailed(REPORT_ERROR_TYPE_FILE_ERROR, e.getMessage());
        }
    }

    private static int intOf(MediaMetadataRetriever r, int key) {
        try {
            String value = r.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void begin(MediaMetadataRetriever r) {
        stopPlay();
        AnimConfig c = new AnimConfig();
        c.width = intOf(r, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        c.height = intOf(r, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // Frames are counted from the duration at AnimConfig's fixed 30 fps, not from the file's
        // own VAP config: 2500 ms gives 2500 × 30 / 1000 = 75 frames, each shown for 1000 / 30 =
        // 33 ms.
        c.totalFrames = intOf(r, MediaMetadataRetriever.METADATA_KEY_DURATION) * c.fps / 1000;
        if (listener != null && !listener.onVideoConfigReady(c)) {
            release(r);
            return;
        }
        retriever = r;
        config = c;
        frame = 0;
        loopsLeft = playLoop;
        playing = true;
        setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onVideoStart();
        }
        handler.post(tick);
    }

    private void finishPlay(boolean complete) {
        playing = false;
        handler.removeCallbacks(tick);
        release(retriever);
        retriever = null;
        frameView.setImageDrawable(null);
        if (listener != null) {
            if (complete) {
                listener.onVideoComplete();
            }
            listener.onVideoDestroy();
        }
    }

    private static void release(MediaMetadataRetriever r) {
        if (r == null) {
            return;
        }
        try {
            r.release();
        } catch (Exception ignored) {
        }
    }

    public void stopPlay() {
        if (playing) {
            finishPlay(false);
        }
    }
}
