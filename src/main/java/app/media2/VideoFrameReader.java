/*
 * Decodes an MP4 file on a background thread into ARGB bitmaps and hands them out by playback
 * time. start runs decodeLoop on a new thread; the loop converts each I420 frame into a bitmap
 * from BitmapPool and queues it with its timestamp, holding at most eight frames. getFrame is
 * called with a clock time: it drops queued frames that are behind that time and returns the
 * nearest one. seekTo sets a target that the decode loop uses to skip frames, and stop ends the
 * thread and gives queued bitmaps back to the pool. The threads share only volatile fields and a
 * concurrent queue.
 */
package app.media2;

import android.graphics.Bitmap;

import app.media.mp4.Mp4YuvExtractor;

import app.util.LogUtil;

import com.fensalin.singlite.jniuse.YuvConverter2;

import kotlin.collections.CollectionsKt;

import framesource.FrameSource;
import framesource.FrameSourceHelper;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class VideoFrameReader implements FrameSource {
    /**
     * Stays 0 until the decoder is opened, and a 0 turns off the wrap-around modulo in getFrame
     * and seekTo.
     */
    private long durationMs;

    private final String videoPath;
    /**
     * When true, the end of the stream rewinds the decoder and decoding goes on; otherwise the
     * decoder rewinds and the thread exits.
     */
    private final boolean loop;
    /**
     * When true, getFrame returns at once on an empty queue instead of waiting for the first
     * frame.
     */
    private final boolean live;
    private Mp4YuvExtractor decoder;
    /**
     * The decode loop keeps running only while this still points at its own thread, so clearing or
     * replacing it makes the old thread leave its loop.
     */
    private volatile Thread decodeThread;

    private volatile boolean stopRequested;
    private volatile boolean finished;

    private final Queue<Frame2> frameQueue = new ConcurrentLinkedQueue<>();

    /**
     * -1 means no seek is pending; any other value is a target in milliseconds, already wrapped to
     * the duration.
     */
    private volatile long seekTargetMs = -1;
    /**
     * Once this many frames are queued, the decode loop sleeps in 5 ms steps until the consumer
     * takes some.
     */
    private final int maxQueued = 8;

    public VideoFrameReader(final String videoPath, final boolean loop, final boolean live) {
        this.videoPath = videoPath;
        this.loop = loop;
        this.live = live;
    }

    /**
     * The timestamp is stored as the raw decoder value and is divided by 1000 when read through
     * peekTime.
     */
    public static final class Frame2 {
        private Bitmap bitmap;
        private long timeMs;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public long getTimeMs() {
            return timeMs;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setTimeMs(final long timeMs) {
            this.timeMs = timeMs;
        }
    }

    /**
     * Every queued bitmap came from BitmapPool, so emptying the queue recycles each one instead of
     * just dropping it.
     */
    private void drainFrames() {
        Frame2 frame;
        while ((frame = frameQueue.poll()) != null) {
            BitmapPool.factory.recycle(frame.getBitmap());
        }
    }

    private static void decodeLoop(final VideoFrameReader reader) {
        final List<Integer> seekSteps = CollectionsKt.listOf(new Integer[]{64, 32, 16, 8, 4, 2, 1});
        // Holding the reader's monitor for the whole run makes a thread started after a timed-out
        // stop() wait until the old one has exited.
        synchronized (reader) {
            try {
                // The decoder is opened lazily and is released and nulled when a run ends, so each
                // new run after the end of a stream reopens the file.
                if (reader.decoder == null) {
                    reader.decoder = new Mp4YuvExtractor(reader.videoPath);
                    reader.durationMs = reader.decoder.durationMs;
                    if (reader.seekTargetMs >= 0) {
                        if (reader.decoder != null) {
                            reader.decoder.seekTo(reader.seekTargetMs);
                        }
                        reader.drainFrames();
                    }
                }

                int videoWidth = reader.decoder.width;
                int videoHeight = reader.decoder.height;
                LogUtil.info("TEST", "IntArray is " + videoWidth + " * " + videoHeight);
                // One pixel buffer is reused for every frame, for example 1280 * 720 = 921,600
                // ints.
                final int[] pixels = new int[videoWidth * videoHeight];
                // decodeFrame writes the frame's timestamp into this one-element array; the value
                // is 1000 times finer than milliseconds, hence the divisions by 1000.
                final long[] timeOut = new long[1];

                int seekStep = seekSteps.get(0);

                LogUtil.debug(VideoFrameReader.class.getName(), "starting thread for " + reader.videoPath + ", seekTime: " + reader.seekTargetMs);
                // i indexes seekSteps while a seek is pending.
                for (int i = 0; !reader.stopRequested && reader.decodeThread == Thread.currentThread(); ) {
                    try {
                        if (reader.frameQueue.size() < reader.maxQueued) {
                            final byte[] yuv = reader.decoder != null ? reader.decoder.decodeFrame(timeOut) : null;
                            if (yuv == null) {
                                if (!reader.loop) {
                                    if (reader.decoder != null) {
                                        reader.decoder.rewind();
                                    }
                                    break;
                                }

                                // Loop back to start
                                if (reader.decoder != null) {
                                    reader.decoder.rewind();
                                }
                            } else {
                                if (reader.seekTargetMs >= 0) {
                                    // Frames more than 100 ms before the target fall into this
                                    // branch, frames more than 100 ms past it are dropped, and a
                                    // frame inside the window ends the seek.
                                    if (timeOut[0] / 1000 < reader.seekTargetMs - 100) {
                                        // Before the seek target only one frame per seekStep decoded frames is shown,
                                        // stepping through the shrinking intervals of seekSteps
                                        if (i < seekSteps.size()) {
                                            // Trace: seekStep starts at 64, which equals
                                            // seekSteps[0], so the first early frame is queued and
                                            // seekStep becomes 63. The next 63 frames are skipped
                                            // while it counts down to 0. At 0, i becomes 1 and
                                            // seekStep becomes 32, so the following frame is
                                            // queued again.
                                            final int nextStep = seekStep - 1;
                                            if (seekStep != seekSteps.get(i)) {
                                                seekStep = nextStep;
                                                if (seekStep == 0) {
                                                    i++;
                                                    if (i < seekSteps.size()) {
                                                        seekStep = seekSteps.get(i);
                                                    }
                                                }
                                                continue;
                                            }
                                            seekStep = nextStep;
                                        }
                                        LogUtil.debug(VideoFrameReader.class.getName(), "decoded frame after seek 0, frameTime=" + timeOut[0] / 1000 + ", seekTime=" + reader.seekTargetMs);
                                    } else if (timeOut[0] / 1000 > reader.seekTargetMs + 100) {
                                        LogUtil.debug(VideoFrameReader.class.getName(), "decoded frame after seek 1, frameTime=" + timeOut[0] / 1000 + ", seekTime=" + reader.seekTargetMs);
                                        continue;
                                    } else {
                                        // Clearing the target and resetting i and seekStep makes
                                        // the next seek start its schedule at 64 again.
                                        reader.seekTargetMs = -1;
                                        i = 0;
                                        seekStep = seekSteps.get(0);
                                        LogUtil.debug(VideoFrameReader.class.getName(), "decoded frame after seek 2, frameTime=" + timeOut[0] / 1000 + ", seekTime=" + reader.seekTargetMs);
                                    }
                                }

                                YuvConverter2.INSTANCE.i420ToArgb32(videoWidth, yuv, videoHeight, pixels);

                                // If the pool returns no bitmap, this frame is dropped without
                                // being queued.
                                final Bitmap bitmap = BitmapPool.factory.obtain(videoWidth, videoHeight);
                                if (bitmap != null) {
                                    bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                                    final Frame2 frame = new Frame2();
                                    frame.setBitmap(bitmap);
                                    // The raw timestamp is stored; peekTime converts it to
                                    // milliseconds.
                                    frame.setTimeMs(timeOut[0]);
                                    reader.frameQueue.offer(frame);
                                }
                            }
                        } else {
                            try {
                                Thread.sleep(5);
                            } catch (final Exception e1) {

                            }
                        }
                    } catch (final Throwable e) {
                        // An error in one iteration is printed and decoding moves on to the next
                        // frame.
                        e.printStackTrace();
                    }
                }
                // Setting this lets a non-live getFrame stop waiting once a non-looping stream has
                // ended.
                reader.finished = true;

                if (reader.decoder != null) {
                    reader.decoder.release();
                }
                reader.decoder = null;
            } catch (final OutOfMemoryError ignore) {
                // Covers running out of memory while opening the decoder or allocating the pixel
                // buffer, so waiting callers are still released.
                reader.finished = true;
            }
        }
    }

    @Override
    public void stop() {
        stopRequested = true;
        try {
            if (decodeThread != null) {
                // Waits at most 200 ms. A thread still running after that leaves its loop at its
                // next check, because decodeThread is cleared below.
                decodeThread.join(200);
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        decodeThread = null;
        // The queue is drained after the join, so any frames the exiting thread queued go back to
        // the pool.
        drainFrames();
        if (seekTargetMs >= 0)
            LogUtil.debug(VideoFrameReader.class.getName(), "free " + videoPath + ", seekTime: " + seekTargetMs);
        seekTargetMs = -1;
    }

    @Override
    public void start() {
        stopRequested = false;
        // decodeThread is cleared only by stop(). A thread that ended at end of stream is still
        // set, so one that is no longer alive is replaced here.
        if (decodeThread == null || !decodeThread.isAlive()) {
            decodeThread = new Thread(() -> VideoFrameReader.decodeLoop(this));
            decodeThread.start();
        }
    }

    @Override
    public long peekTime() {
        final Frame2 frame = frameQueue.peek();
        if (frame != null) {
            return (frame.getTimeMs() / 1000);
        } else
            return -1;
    }

    @Override
    public void prepareAt(final long position) {
        FrameSourceHelper.prepareAt(this, position);
        start();
    }

    @Override
    public Bitmap getFrame(long time) {
        long frameTime = peekTime();
        // Wraps the clock into the clip: with durationMs 10,000, a time of 12,340 becomes 2,340.
        time = durationMs != 0 ? time % durationMs : time;
        while (!live && !finished && frameTime == -1) {
            try {
                Thread.sleep(10);
            } catch (final InterruptedException e) {
                // The interrupt propagates unchanged as an undeclared exception.
                throw rethrow(e);
            }
            frameTime = peekTime();
        }
        if (frameTime != -1) {
            if (frameTime <= time) {
                // This holds back a frame from the clip's start while the clock is still in the
                // last 100 ms of a clip longer than 900 ms. For example, with durationMs 10,000,
                // time 9,950 and a head frame at 40, the method returns null.
                if (!(frameTime < 100 && (durationMs - time) < 100 && durationMs > 900 && seekTargetMs == -1)) {
                    Bitmap frame = pollFrame();

                    frameTime = peekTime();
                    // Frames more than 20 ms behind are recycled. With time 1000 and a queue of
                    // 900, 950 and 990, the 900 frame is recycled and the 950 frame is returned.
                    while (frameTime != -1 && frameTime < time - 20) {
                        // The same wrap check stops the skipping before it eats frames that have
                        // already looped back to the start.
                        if (frameTime < 100 && (durationMs - time) < 100 && durationMs > 900 && seekTargetMs == -1)
                            return frame;
                        if (frame != null) {
                            BitmapPool.factory.recycle(frame);
                        }
                        frame = pollFrame();
                        frameTime = peekTime();
                    }
                    return frame;
                }
            } else if ((durationMs - frameTime) < 100 && time < 100) {
                final Bitmap frame = pollFrame();
                frameTime = peekTime();
                return frame;
            }
        }
        // null means no queued frame is due yet.
        return null;
    }
    /**
     * Removes the head frame and gives its pooled bitmap to the caller.
     */
    public Bitmap pollFrame() {
        final Frame2 frame = frameQueue.poll();
        return frame != null ? frame.getBitmap() : null;
    }


    /**
     * This is 0 until the decode thread has opened the file.
     */
    public long getDurationMs() {
        return durationMs;
    }

    @Override
    public void seekTo(long timeMs) {
        FrameSourceHelper.seekTo(this, timeMs);
        timeMs = durationMs != 0 ? timeMs % durationMs : timeMs;
        // No seek happens when the head frame is already within 100 ms of the wrapped target.
        if (peekTime() != -1 && Math.abs(timeMs - peekTime()) < 100) return;
        LogUtil.debug(VideoFrameReader.class.getName(), "seekTo for " + videoPath + ", time: " + timeMs);
        // The target is set before draining, so frames decoded from here on are filtered against
        // it. Clearing finished makes getFrame wait again.
        seekTargetMs = timeMs;
        finished = false;
        // This starts a thread only when none is alive.
        start();
        drainFrames();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original exception is thrown as it is.
        // The RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
