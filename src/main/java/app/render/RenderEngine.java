/*
 * Renders a set of timed overlay tracks onto either a SurfaceView or a TextureView from a
 * TimeAnimator callback, using the position reported by a shared playback clock. play() and
 * pause() move a small state machine (0 idle, 1 playing, 2 paused, 3 released) and pass the change
 * on to the clock and to every track, and the frame callback reads that state to decide whether to
 * draw. Each drawn frame clears the canvas to transparent and then draws only the tracks whose
 * time window contains the clock position. The view callbacks and the frame callback share the
 * surface, the surface bounds and the resumePending flag, so a paused engine still repaints once
 * after its surface is created or destroyed. release() cancels the coroutine job, frees the
 * surface and stops the animator, after which play() and pause() do nothing.
 */
package app.render;

import android.animation.Animator;
import android.animation.TimeAnimator;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import kotlinx.coroutines.Job;

import app.media2.Counter;

import app.util.LogUtil;

import media.clock.PlaybackClock;

import event.PlayerEvent;

import track.OverlayTrack2;

public final class RenderEngine {
    /**
     * Single shared instance of the companion holder; Companion has no members, and its private
     * constructor stops it being created anywhere else.
     */
    public static final Companion COMPANION = new Companion();
    public static final int MAX_LAYERS;

    static {
        MAX_LAYERS = 8;
    }

    /**
     * The frame callback reads position and duration from this clock on each tick and seeks it to
     * 0 at the end; play() and pause() start and stop it.
     */
    private final PlaybackClock clock;
    /**
     * Used only on the TextureView path. The frame callback creates it lazily from the view's
     * SurfaceTexture, and it is released and nulled when that texture is destroyed or on
     * release().
     */
    private Surface surface;
    /**
     * The same array instance the caller passed in. Every loop walks it by index through keyAt, so
     * tracks are visited in ascending key order.
     */
    private final SparseArray<OverlayTrack2> tracks;
    /**
     * Bound to the main looper, so the animator cancel posted from release() runs on the main
     * thread.
     */
    private final Handler handler;
    /**
     * Null until play() first runs startTimer, then reused on later plays, so pausing and resuming
     * does not create a second animator.
     */
    private TimeAnimator timeAnimator;
    // 0 = idle, 1 = playing, 2 = paused, 3 = released
    private volatile int state;
    /**
     * Holds the canvas locked for the current frame, so the finally block posts the same canvas it
     * locked.
     */
    private Canvas canvas;
    private Counter counter;
    /**
     * Clock position seen on the previous tick; 0 means none yet. It is used to detect the clock
     * going backwards.
     */
    private long lastFrameTime;
    /**
     * When false, reaching the end rewinds the clock and pauses instead of continuing.
     */
    private volatile boolean looping;
    /**
     * Subtracted from the clock position before it is passed to a track's draw; it defaults to 0.
     */
    private int timeOffset;
    private Job job;
    private final Rect surfaceBounds;
    // Lets a single frame render while paused after the surface was (re)created or destroyed
    private boolean resumePending;
    /**
     * The frame callback takes the TextureView path only while surfaceView is null, so an attached
     * SurfaceView takes precedence.
     */
    private SurfaceView surfaceView;
    private TextureView textureView;

    public RenderEngine(PlaybackClock clock, SparseArray<OverlayTrack2> tracks) {
        this.clock = clock;
        this.tracks = tracks;
        this.handler = new Handler(Looper.getMainLooper());
        this.looping = true;
        this.surfaceBounds = new Rect();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * The time listener is cleared synchronously so that no further frame runs, while the animator
     * cancel itself is posted to the main looper. Setting state to 3 last makes any tick still
     * pending return at once and makes later play() and pause() calls match none of their accepted
     * states.
     */
    public final void release() {
        LogUtil.error("renderEngine", "free");
        Job currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel(null);
        }

        Surface currentSurface = this.surface;
        if (currentSurface != null) {
            currentSurface.release();
        }

        this.surface = null;
        TimeAnimator it = this.timeAnimator;
        if (it != null) {
            it.setTimeListener(null);
        }

        this.handler.post(() -> {
            Animator animator = RenderEngine.this.timeAnimator;
            if (animator != null) {
                animator.cancel();
            }
        });
        this.state = 3;
    }

    public final void onEvent(PlayerEvent ev) {
    }

    public final void attachSurfaceView(final SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                LogUtil.error("renderEngine", "surfaceChanged " + format + ' ' + width + "  " + height);
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                LogUtil.error("renderEngine", "surfaceCreated ");
                // Lets a paused engine draw one frame onto the new surface instead of leaving it
                // blank.
                RenderEngine.this.resumePending = true;
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                LogUtil.error("renderEngine", "surfaceDestroyed");
                // Also marks a redraw as pending, so if the surface returns while paused, the next
                // tick repaints it.
                RenderEngine.this.resumePending = true;

                try {
                    Surface it = holder.getSurface();
                    if (it != null) {
                        it.release();
                    }
                } catch (Exception ignored) {
                    // release failures are ignored
                }
            }
        });
        // Posted so it runs after layout, when getWidth and getHeight return the measured size
        // rather than 0.
        surfaceView.post(() -> RenderEngine.this.surfaceBounds.set(0, 0, surfaceView.getWidth(), surfaceView.getHeight()));
    }

    /**
     * Unlike the SurfaceView path, no Surface is made here; the frame callback wraps the
     * SurfaceTexture on the first tick that finds surface null.
     */
    public final void attachTextureView(final TextureView textureView) {
        this.textureView = textureView;
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                RenderEngine.this.resumePending = true;
                RenderEngine.this.surfaceBounds.set(0, 0, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releasing and nulling the engine's Surface makes the frame callback build a
                // fresh one from the next SurfaceTexture the view provides.
                try {
                    Surface current = RenderEngine.this.surface;
                    if (current != null) {
                        current.release();
                    }

                    RenderEngine.this.surface = null;
                } catch (Exception ignored) {
                    // release failures are ignored
                }

                RenderEngine.this.resumePending = true;
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Creates and starts the frame animator if none exists. With initialPosition true, it first
     * cancels and drops the current animator, so a new animator and a new Counter are made. Every
     * tick runs the full render pass below.
     */
    private final void startTimer(boolean initialPosition) {
        if (initialPosition) {
            Animator running = this.timeAnimator;
            if (running != null) {
                running.cancel();
            }

            this.timeAnimator = null;
        }

        if (this.timeAnimator == null) {
            TimeAnimator it = new TimeAnimator();
            // captured mutable flag for the listener
            final boolean[] firstFrameComplete = new boolean[1];
            this.counter = new Counter(System.currentTimeMillis());
            it.setTimeListener(new TimeAnimator.TimeListener() {
                @Override
                public void onTimeUpdate(TimeAnimator anx, long time, long delata) {
                    try {
                        if (RenderEngine.this.state == 3) {
                            return;
                        }

                        // While paused, ticks are skipped unless a surface event set
                        // resumePending; in that case exactly one frame is drawn and the flag is
                        // cleared.
                        if (RenderEngine.this.state == 2) {
                            if (!RenderEngine.this.resumePending) {
                                return;
                            }

                            RenderEngine.this.resumePending = false;
                        }

                        // At or past the end, the clock is rewound but this tick still draws with
                        // the old position. Example: duration 10000 and position 10000 trigger
                        // seekTo(0); when looping, this frame draws at 10000, and the next tick
                        // sees a small position such as 16, which the backwards check below skips.
                        long position = RenderEngine.this.clock.getPosition();
                        if (position >= RenderEngine.this.clock.getDuration()) {
                            RenderEngine.this.clock.seekTo(0L);
                            if (!RenderEngine.this.looping) {
                                RenderEngine.this.pause();
                                return;
                            }
                        }

                        // On the first tick, the current position is adopted so the backwards
                        // check cannot fire.
                        if (RenderEngine.this.lastFrameTime == 0L) {
                            RenderEngine.this.lastFrameTime = position;
                        }

                        // When the clock has moved backwards, for example after a rewind, the new
                        // position is recorded and drawing is skipped for this tick.
                        if (position < RenderEngine.this.lastFrameTime) {
                            RenderEngine.this.lastFrameTime = position;
                            return;
                        }

                        RenderEngine.this.lastFrameTime = position;
                        // If the texture is not ready yet, surface stays null and the SurfaceView
                        // branch finds no view, so nothing is drawn this tick.
                        if (RenderEngine.this.surfaceView == null && RenderEngine.this.textureView != null && RenderEngine.this.surface == null) {
                            SurfaceTexture trueTexture = RenderEngine.this.textureView.getSurfaceTexture();
                            if (trueTexture != null) {
                                RenderEngine.this.surface = new Surface(trueTexture);
                                RenderEngine.this.surfaceBounds.set(0, 0, RenderEngine.this.textureView.getWidth(), RenderEngine.this.textureView.getHeight());
                            }
                        }

                        Surface thisSurface = RenderEngine.this.surface;
                        if (thisSurface != null) {
                            try {
                                RenderEngine.this.canvas = thisSurface.lockHardwareCanvas();
                                Canvas locked = RenderEngine.this.canvas;
                                if (locked != null) {
                                    // Clearing to fully transparent first ensures pixels from the
                                    // previous frame or from tracks that just ended do not remain.
                                    locked.drawColor(0, PorterDuff.Mode.CLEAR);
                                    // A track draws only while startTime <= position < endTime;
                                    // with start 1000 and end 3000 it draws at 2999 but not at
                                    // 3000. It receives position minus timeOffset clamped at 0,
                                    // not a time relative to its own start.
                                    for (int i = 0, size = RenderEngine.this.tracks.size(); i < size; ++i) {
                                        OverlayTrack2 track = RenderEngine.this.tracks.get(RenderEngine.this.tracks.keyAt(i));
                                        long startTime = track.getTiming().getStartTime();
                                        boolean active = position < track.getTiming().getEndTime() && startTime <= position;
                                        if (active) {
                                            long localTime = Math.max(0L, position - (long) RenderEngine.this.timeOffset);
                                            track.draw(RenderEngine.this.canvas, localTime);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.error("renderEngine", "render error " + e);
                            } finally {
                                // Posting is in finally, so it also happens when drawing threw; if
                                // the surface was nulled meanwhile, nothing is posted.
                                Surface target = RenderEngine.this.surface;
                                if (target != null) {
                                    target.unlockCanvasAndPost(RenderEngine.this.canvas);
                                }
                            }
                        } else {
                            SurfaceView view = RenderEngine.this.surfaceView;
                            if (view != null) {
                                SurfaceHolder holder = view.getHolder();
                                Surface holderSurface = holder != null ? holder.getSurface() : null;
                                // A SurfaceView's Surface can be usable only between
                                // surfaceCreated and surfaceDestroyed, so validity is checked
                                // before locking.
                                if (holderSurface != null && holderSurface.isValid()) {
                                    try {
                                        Canvas locked = null;
                                        SurfaceView lockView = RenderEngine.this.surfaceView;
                                        if (lockView != null) {
                                            SurfaceHolder lockHolder = lockView.getHolder();
                                            if (lockHolder != null) {
                                                Surface lockSurface = lockHolder.getSurface();
                                                if (lockSurface != null) {
                                                    locked = lockSurface.lockHardwareCanvas();
                                                }
                                            }
                                        }

                                        RenderEngine.this.canvas = locked;
                                        if (locked != null) {
                                            locked.drawColor(0, PorterDuff.Mode.CLEAR);
                                            for (int i = 0, size = RenderEngine.this.tracks.size(); i < size; ++i) {
                                                OverlayTrack2 track = RenderEngine.this.tracks.get(RenderEngine.this.tracks.keyAt(i));
                                                long startTime = track.getTiming().getStartTime();
                                                boolean active = position < track.getTiming().getEndTime() && startTime <= position;
                                                if (active) {
                                                    long localTime = Math.max(0L, position - (long) RenderEngine.this.timeOffset);
                                                    track.draw(RenderEngine.this.canvas, localTime);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        LogUtil.error("renderEngine", "render error " + e);
                                    } finally {
                                        // Posting happens only when the canvas field is non-null
                                        // and the holder's surface is still valid at that moment,
                                        // so a surface destroyed mid-frame is skipped.
                                        if (RenderEngine.this.canvas != null) {
                                            SurfaceView postView = RenderEngine.this.surfaceView;
                                            SurfaceHolder postHolder = postView != null ? postView.getHolder() : null;
                                            Surface postSurface = postHolder != null ? postHolder.getSurface() : null;
                                            if (postSurface != null && postSurface.isValid()) {
                                                postSurface.unlockCanvasAndPost(RenderEngine.this.canvas);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (!firstFrameComplete[0]) {
                            firstFrameComplete[0] = true;
                        }

                        // Incremented once per tick that gets past the early returns without
                        // throwing.
                        Counter frameCounter = RenderEngine.this.counter;
                        if (frameCounter != null) {
                            frameCounter.increment();
                        }
                    } catch (Exception e) {
                        LogUtil.error("renderEngine", "render error " + e);
                        e.printStackTrace();
                    }
                }
            });
            this.timeAnimator = it;
            it.start();
        }
    }

    /**
     * Accepted only from idle or paused. State becomes 1 before the clock starts, so ticks no
     * longer return early as paused. startTimer keeps an existing animator, so resuming reuses it.
     * Each track gets onPlay after the clock and animator are started.
     */
    public final void play() {
        int current = this.state;
        if (current == 0 || current == 2) {
            this.state = 1;
            this.clock.play();
            this.startTimer(this.state == 0);

            for (int i = 0, size = this.tracks.size(); i < size; ++i) {
                this.tracks.get(this.tracks.keyAt(i)).onPlay();
            }
        }
    }

    /**
     * Only a playing engine pauses. The animator keeps running, but its ticks return early while
     * state is 2 unless a surface event asks for one repaint. Each track gets onPause after the
     * clock is paused.
     */
    public final void pause() {
        if (this.state == 1) {
            this.state = 2;
            this.clock.pause();

            for (int i = 0, size = this.tracks.size(); i < size; ++i) {
                this.tracks.get(this.tracks.keyAt(i)).onPause();
            }
        }
    }
}
