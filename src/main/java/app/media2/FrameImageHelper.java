/*
 * Supplies timed image-sequence frames: a background decode thread loads each Frame's images
 * through Glide into a bounded queue, tagging entries with group (frame index) and pts (ms offset
 * within that frame's image cycle), and consumeFrame takes the entry due at a given clock,
 * dropping stale or other-group entries. frameIndex and imageIndex are the decoder's cursor, which
 * setSeekPosition and consumeFrame can move; seekTime marks a pending seek until the next decode
 * clears the queue. In looping mode start must run before consumeFrame, since only the decode
 * thread fills the queue; without looping, consumeFrame loads each image synchronously instead.
 */
package app.media2;

import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fensalin.singlite.App;
import com.fensalin.singlite.media.ve.model.Frame;

import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.internal.DefaultConstructorMarker;

import framesource.FrameSource;
import framesource.FrameSourceHelper;

public final class FrameImageHelper implements FrameSource {
    public static final Companion Companion = new Companion(null);
    /**
     * Caps how many decoded bitmaps wait in the queue; the decoder sleeps while it is full.
     */
    public static final int MAX_QUEUE_SIZE = 8;
    private final List<Frame> frames;
    private final boolean looping;

    private boolean stopped;

    public static final class FrameEntry {
        private int group;
        private long pts;
        private Bitmap bitmap;

        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        public final int getGroup() {
            return this.group;
        }

        public final long getPts() {
            return this.pts;
        }

        public final void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public final void setGroup(int group) {
            this.group = group;
        }

        public final void setPts(long pts) {
            this.pts = pts;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("{group=");
            sb.append(this.group);
            sb.append(",pts=");
            sb.append(this.pts);
            sb.append(",bitmap=");
            sb.append(this.bitmap);
            sb.append("}");
            return sb.toString();
        }
    }

    private final Queue<FrameEntry> frameQueue;

    /**
     * Index into frames of the group being decoded; written by the decode thread and by
     * setSeekPosition, hence volatile.
     */
    private volatile int frameIndex;

    /**
     * Position in the current frame's image list for the next decode; the entry's pts is this
     * times the frame duration.
     */
    private volatile int imageIndex;

    /**
     * -1 means no pending seek; while set, the next decoded bitmap first clears the queue, and
     * consumeFrame's end-of-cycle holdback is off.
     */
    private volatile long seekTime;

    private boolean debugEnabled;

    /**
     * Identifies the one live decode loop; a loop whose thread no longer matches exits.
     */
    private volatile Thread decodeThread;

    /**
     * frameIndex argument of the previous consumeFrame call, used to spot a group change.
     */
    private int lastRequestedIndex;

    /**
     * 构造函数
     */
    public FrameImageHelper(List<Frame> mFrames, boolean looping) {
        this.frames = mFrames;
        this.looping = looping;
        this.frameQueue = new ConcurrentLinkedQueue();
        this.seekTime = -1L;
    }

    @Override
    public void seekTo(long position) {
    }

    /**
     * 开始播放
     */
    @Override
    public void start() {
        this.stopped = false;
        // Spawns a decoder only in looping mode, when none runs and frames is non-empty; a
        // repeated start reuses the running thread.
        if (this.looping && this.decodeThread == null) {
            Collection collection = this.frames;
            if (!(collection == null || collection.isEmpty())) {
                Thread thread = this.decodeThread;
                if (thread != null) {
                    thread.interrupt();
                }
                Thread thread2 = new Thread(() -> {
                    decodeLoop(this);
                }, "FrameImageHelper-decodeFrameRes");
                this.decodeThread = thread2;
                thread2.start();
            }
        }
    }

    /**
     * 停止
     */
    @Override
    public void stop() {
        // The stopped flag ends decodeLoop at its next check; clearing decodeThread lets start
        // create a new one.
        this.frameQueue.clear();
        this.stopped = true;
        this.decodeThread = null;
        this.seekTime = -1L;
    }

    @Override
    public long peekTime() {
        FrameEntry entry = this.frameQueue.peek();
        if (entry != null) {
            return entry.getPts();
        }
        return -1L;
    }

    @Override
    public void prepareAt(long position) {
        FrameSourceHelper.prepareAt(this, position);
        start();
    }

    @Override
    public Bitmap getFrame(long position) {
        return null;
    }

    /**
     * 消费一帧
     */
    public final Bitmap consumeFrame(long realTime, int frameIndex) {
        // frames must be non-empty and the chosen frame must have images, because both sizes are
        // divisors here; realTime is folded into one cycle, e.g. 2500 over a 1200 ms cycle gives
        // 100.
        FrameEntry entry = peekEntry();
        int index = frameIndex % this.frames.size();
        Frame frame = this.frames.get(index);

        // Integer division, so 30 fps gives 33 ms; a missing fps falls back to 25.
        int frameDuration = (int) 1000 / (frame.getFps() != null ? frame.getFps() : 25);
        int imageCount = frame.getImageFiles().size();
        // E.g. 30 images at the default 25 fps: 40 ms each, 1200 ms per cycle.
        int totalDuration = imageCount * frameDuration;

        long realTime2 = realTime % totalDuration;

        Bitmap result = null;

        if (looping) {
            if (entry != null) {
                // Leftover entries from another group are polled before the head is judged against
                // the clock.
                if (entry.getGroup() != index) {
                    this.frameQueue.poll();
                    // 丢弃不属于当前 frame 的旧帧
                    while ((entry = peekEntry()) != null && entry.getGroup() != index) {
                        if (debugEnabled) {
                            Log.d("peekImage", "111");
                        }

                        this.frameQueue.poll();
                    }
                }

                if (entry != null) {
                    long pts = entry.getPts();
                    if (pts <= realTime2) {

                        // Near the end of a cycle longer than 900 ms, a head entry with pts under
                        // 100 belongs to the next cycle and is held back, e.g. pts 0 at 1150 of
                        // 1200; result stays null.
                        if (pts < 100 && ((long) totalDuration - realTime2 < 100) && totalDuration > 900 && this.seekTime == -1L) {
                            if (debugEnabled) {
                                Log.d("peekImage", "222");
                            }

                        } else {
                            // Takes due entries in order and keeps the last bitmap, skipping those
                            // more than 20 ms behind the clock, e.g. at 500 with pts 400, 440, 480
                            // queued it polls 400 and 440, returns 440's bitmap and leaves 480.
                            long peekPts;
                            do {
                                result = this.pollBitmap();

                                FrameEntry peekEntry = peekEntry();

                                int currentGroup = -1;
                                if (peekEntry != null) {
                                    peekPts = peekEntry.getPts();
                                } else {
                                    peekPts = -1L;
                                }
                                if (peekEntry != null) {
                                    currentGroup = peekEntry.getGroup();
                                }
                                if (debugEnabled) {
                                    Log.d("peekImage", "333--pts" + peekPts + "  remain=" + frameQueue + " seekTime=" + this.seekTime + " group=" + currentGroup + " frameIndex=" + index);
                                }

                                // Stops when the next entry is from another group, the queue is
                                // empty, or the next is within 20 ms of the clock; the loop
                                // condition also stops before taking a next-cycle head near the
                                // cycle's end, as in the holdback above.
                                if (currentGroup != index || peekPts == -1L || peekPts >= realTime2 - 20) {
                                    break;
                                }

                            } while (peekPts >= 100 || (totalDuration - realTime2 >= 100) || (totalDuration <= 900 || seekTime != -1L));
                        }
                    } else {
                        // The head is not yet due; unless a case below applies, null is returned
                        // and the entry stays queued.
                        if (debugEnabled) {
                            Log.d("peekImage", "555");
                        }

                        // Playback has wrapped but the head is the previous cycle's tail, e.g. pts
                        // 1160 at 30 of 1200, so it is shown now.
                        if ((totalDuration - pts < 100) && realTime2 < 100) {
                            if (debugEnabled) {
                                Log.d("peekImage", "666");
                            }

                            result = pollBitmap();
                        } else if (frameIndex != this.lastRequestedIndex && pts - realTime2 > (frameDuration * 2)) {


                            // Drops entries until the next is absent, from another group, at or
                            // before the clock, or a tail after a wrap; imageIndex then jumps to
                            // the clock, e.g. 500 / 40 gives 12.
                            do {
                                // Reached when the group changed and the head is more than two
                                // frame durations ahead, e.g. pts 900 at clock 500 with 40 ms
                                // frames; the head is treated as out of step and always dropped.
                                this.frameQueue.poll();
                                FrameEntry peekEntry = peekEntry();
                                long peekPts;
                                int currentGroup;
                                if (peekEntry != null) {
                                    peekPts = peekEntry.getPts();
                                } else {
                                    peekPts = -1L;
                                }
                                if (peekEntry != null) {
                                    currentGroup = peekEntry.getGroup();
                                } else {
                                    currentGroup = -1;
                                }

                                if (currentGroup != index) {
                                    break;
                                }

                                if (peekPts <= realTime2) {
                                    break;
                                }

                                if ((totalDuration - peekPts >= 100) || (realTime2 >= 100)) {
                                    continue;
                                } else {
                                    break;
                                }
                            } while (true);

                            // 丢弃大量不再需要的帧后，手动更新 imageIndex
                            synchronized (this) {
                                // Moves the decoder's cursor under the same lock the decode loop
                                // holds while advancing it, so the two writes don't interleave.
                                this.imageIndex = (int) (realTime2 / frameDuration);
                            }
                        }
                    }
                }

            }
        } else {

            // 非循环情况
            this.imageIndex = (int) (realTime2 / frameDuration);
            // realTime2 is below totalDuration, so imageIndex is at most the last image, e.g. 1199
            // / 40 = 29 of 30.
            try {
                // Blocks the calling thread until Glide returns the bitmap; a failure is printed
                // and null returned.
                result = Glide.with(App.getInstance())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .load(frame.getImageFiles().get(this.imageIndex))
                        .submit()
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (debugEnabled) {
            Log.e("peekImage", "consumeFrame = " + realTime2 + " " + totalDuration + " " + result + " " + this.frameQueue);
        }

        // 记录最后一次请求的 frameIndex
        this.lastRequestedIndex = frameIndex;

        return result;
    }

    /**
     * Removes the head entry and returns its bitmap, or null on an empty queue.
     */
    public Bitmap pollBitmap() {
        FrameEntry poll = this.frameQueue.poll();
        return poll != null ? poll.getBitmap() : null;
    }

    public final FrameEntry peekEntry() {
        if (!this.frameQueue.isEmpty()) {
            return this.frameQueue.peek();
        }
        return null;
    }

    /**
     * Points the decoder at seekTime within frame seekIndex modulo the frame count, e.g. 500 ms at
     * 25 fps sets imageIndex 12; clearing here and again at the next decode drops entries decoded
     * for the old position.
     */
    public final void setSeekPosition(long seekTime, int seekIndex) {
        this.seekTime = seekTime;
        this.frameQueue.clear();
        this.frameIndex = seekIndex % this.frames.size();
        this.imageIndex = (int) (seekTime / (int) (1000 / (this.frames.get(frameIndex).getFps() != null ? this.frames.get(frameIndex).getFps() : 25)));
    }

    public final void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }

    /**
     * Runs on the decode thread until stop or a newer start replaces it; an exception, such as an
     * interrupt during the sleep, ends it silently.
     */
    private static final void decodeLoop(FrameImageHelper helper) {
        try {
            helper.frameQueue.clear();
            while (!helper.stopped && helper.decodeThread == Thread.currentThread()) {
                if (helper.frameQueue.size() < MAX_QUEUE_SIZE) {
                    Frame frame = helper.frames.get(helper.frameIndex % helper.frames.size());

                    Bitmap bitmap = null;
                    try {
                        // imageIndex is taken modulo the image count because a seek can set it
                        // past the last image; a failed load leaves bitmap null, so no entry is
                        // queued but the cursor still advances.
                        bitmap = Glide.with(App.getInstance()).asBitmap().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).load(frame.getImageFiles().get(helper.imageIndex % frame.getImageFiles().size())).submit().get();
                    } catch (Exception e) {
                    }
                    // The load can take long, so the loop checks again that it is still the live
                    // decoder before queueing.
                    if (helper.decodeThread != Thread.currentThread()) {
                        break;
                    }

                    if (bitmap != null) {
                        if (helper.seekTime >= 0) {
                            helper.frameQueue.clear();
                            helper.seekTime = -1L;
                        }

                        FrameEntry frameEntry = new FrameEntry();
                        frameEntry.setGroup(helper.frameIndex);
                        frameEntry.setBitmap(bitmap);
                        // E.g. image 12 at 25 fps gets pts 480.
                        frameEntry.setPts((long) (1000 / (frame.getFps() != null ? frame.getFps() : 25)) * helper.imageIndex);

                        if (helper.debugEnabled) {
                            Log.d("peekImage", "info = " + frameEntry);
                        }

                        helper.frameQueue.offer(frameEntry);
                    }

                    synchronized (helper) {
                        // At the last image a repeating frame restarts at image 0, and any other
                        // moves to the next group, wrapping to 0 after the last.
                        if (helper.imageIndex >= frame.getImageFiles().size() - 1) {

                            if (frame.isRepeat()) { // 重复连续播放
                                helper.imageIndex = 0;
                            } else {
                                helper.frameIndex = (helper.frameIndex + 1) % helper.frames.size();
                                helper.imageIndex = 0;
                            }

                        } else {
                            helper.imageIndex = (helper.imageIndex + 1) % frame.getImageFiles().size();
                        }
                    }
                } else {
                    // Queue full: checks again every 10 ms until consumeFrame frees a slot.
                    Thread.sleep(10L);
                }
            }
        } catch (Exception e) {
        }
    }

    public FrameImageHelper(List list, boolean z, int flags, DefaultConstructorMarker marker) {
        // Bit 2 of flags selects the default, forcing looping true and ignoring z.
        this(list, (flags & 2) != 0 ? true : z);
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

}
