/*
 * Extends the SVGA player view so one private load method fetches a movie from any source, shows
 * it and reports to a ViewCallback. Every public loader, instance or static, hands its string to
 * load. mLoadUrl doubles as a token: parse results whose source no longer equals it are ignored,
 * so only the latest request can change the view. stopAnimation and stepToFirst decide whether a
 * stopped movie is cleared or rests on its first frame.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;

/**
 * An SVGA view that loads its movie itself, from a web address, a local file or an asset name, and
 * plays it once loaded. A load that finishes after another source was asked for is dropped.
 */
public class WrapSVGAImageView extends SVGAImageView {

    public interface ViewCallback {
        void onLoadStarted();

        void onLoadFailed(Drawable errorDrawable);

        void onLoadCompleted();

        /**
         * Either default can be overridden; the no-argument failure reports a null drawable, and
         * success forwards to onLoadCompleted.
         */
        default void onLoadFailed() {
            onLoadFailed(null);
        }

        default void onLoadSuccess(Drawable drawable) {
            onLoadCompleted();
        }
    }

    public boolean mIsNet;
    /**
     * Holds the most recent source asked for; setting it to null makes every pending result stale.
     */
    public String mLoadUrl;
    public boolean mLoadCompleted;
    public ViewCallback mCallback;
    public int placeholderRes;
    private boolean needAttachAndDetached = true;
    private boolean stepToFirst;
    /** Where the next load starts playing, as a fraction of the movie (0 from the start). */
    private float startProgress;

    public WrapSVGAImageView(@NotNull Context context) {
        this(context, null);
    }

    public WrapSVGAImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapSVGAImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadCallback(ViewCallback callback) {
        mCallback = callback;
    }

    /**
     * With true (the default), leaving the window stops the movie.
     */
    public void setNeedAttachAndDetached(boolean need) {
        needAttachAndDetached = need;
    }

    /**
     * With true, a stopped movie rests on its first frame instead of being cleared.
     */
    public void setStepToFirst(boolean stepToFirst) {
        this.stepToFirst = stepToFirst;
    }

    @Override
    public void stopAnimation(boolean clear) {
        // With stepToFirst the drawable is kept rather than cleared, then paused on frame 0.
        super.stopAnimation(clear && !stepToFirst);
        if (stepToFirst) {
            stepToFrame(0, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (needAttachAndDetached && isAnimating()) {
            stopAnimation();
        }
    }

    /**
     * This and the other named loaders are aliases for load; the static variants below ignore
     * their extra arguments.
     */
    public void loadUrl(String url) {
        load(url);
    }

    public void startPlay(String path) {
        load(path);
    }

    public void loadFile(String path) {
        load(path);
    }

    public void play(String asset) {
        load(asset);
    }

    public void playAsset(String asset) {
        load(asset);
    }

    /**
     * Plays asset from progress (0 to 1, the fraction already played), so a movie can resume
     * mid-way.
     */
    public void play(String asset, float progress) {
        startProgress = progress;
        load(asset);
    }

    public void onLoadCompleted() {
        if (mCallback != null) {
            mCallback.onLoadCompleted();
        }
    }

    public void resetImage() {
        mLoadCompleted = false;
        // This calls the superclass directly, so stepToFirst cannot keep a frame before the
        // drawable is removed.
        super.stopAnimation(true);
        setImageDrawable(null);
    }

    public void resetState() {
        mLoadUrl = null;
        resetImage();
    }

    public void reset() {
        resetState();
    }

    public static void startAnimation$default(WrapSVGAImageView view, String url, int loops, boolean clear, Object callback, int mask, Object marker) {
        view.load(url);
    }

    public static void startAnimation$default(WrapSVGAImageView view, String asset, float scale, int mask, Object marker) {
        view.load(asset);
    }

    public static void loadSvga(WrapSVGAImageView view, String asset, float scale, int mask, Object marker) {
        view.load(asset);
    }

    public static void loadFile(WrapSVGAImageView view, String path, float scale, int mask, Object marker) {
        view.load(path);
    }

    /**
     * Reads source as a web address (http, https, file, content), else as a file path when such a
     * file exists, else as an asset name.
     */
    private void load(String source) {
        // The progress is consumed at once, so only this call resumes mid-way and later loads
        // start from the beginning.
        final float from = startProgress;
        startProgress = 0f;
        // The same source already loaded and playing is left alone, so it does not restart.
        if (source != null && source.equals(mLoadUrl) && mLoadCompleted && isAnimating()) {
            return;
        }
        mLoadUrl = source;
        mLoadCompleted = false;
        // An empty or null source clears the view and counts as a failed load; since mLoadUrl has
        // changed, older loads still pending are dropped.
        if (source == null || source.isEmpty()) {
            resetImage();
            if (mCallback != null) {
                mCallback.onLoadFailed();
            }
            return;
        }
        // The placeholder shows while the movie is parsed.
        if (placeholderRes != 0) {
            setImageResource(placeholderRes);
        }
        if (mCallback != null) {
            mCallback.onLoadStarted();
        }
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.init(getContext().getApplicationContext());
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (!source.equals(mLoadUrl)) {
                    return;
                }
                SVGADrawable drawable = new SVGADrawable(videoItem);
                setImageDrawable(drawable);
                if (from > 0f) {
                    // Resumes at the frame matching the fraction and plays from there; 0.5 of a
                    // 120-frame movie starts at frame 60.
                    stepToFrame((int) (from * videoItem.getFrames()), true);
                } else {
                    startAnimation();
                }
                mLoadCompleted = true;
                if (mCallback != null) {
                    mCallback.onLoadSuccess(drawable);
                }
            }

            @Override
            public void onError() {
                if (!source.equals(mLoadUrl)) {
                    return;
                }
                // resetImage clears the drawable, so the placeholder is set again afterwards.
                resetImage();
                if (mCallback != null) {
                    mCallback.onLoadFailed();
                }
                if (placeholderRes != 0) {
                    setImageResource(placeholderRes);
                }
            }
        };
        try {
            mIsNet = source.matches("^(https?|file|content)://.*");
            if (source.startsWith("content://")) {
                parser.decodeFromInputStream(getContext().getContentResolver().openInputStream(Uri.parse(source)), source, completion, true, null, null);
            } else if (mIsNet) {
                parser.decodeFromURL(new URL(source), completion, null);
            } else if (new File(source).isFile()) {
                parser.decodeFromInputStream(new FileInputStream(source), source, completion, true, null, null);
            } else {
                parser.decodeFromAssets(source, completion, null);
            }
        } catch (IOException e) {
            // Failing to open a stream or to build the URL is handled like a parse error, through
            // the same stale-source check.
            completion.onError();
        }
    }
}
