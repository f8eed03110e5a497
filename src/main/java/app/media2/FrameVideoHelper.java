/*
 * Plays a folder of image files as a frame source for video. The constructor keeps only the image
 * files, sorts them by name, and works out a per-frame duration and a total length from the frame
 * rate. start runs a background thread that loads the file at frameIndex through Glide into a
 * queue of up to four frames. The thread then advances the index, and at the last file it wraps or
 * stops depending on loop. seekTo and prepareAt move frameIndex and restart the thread, and seekTo
 * also leaves a target time the thread uses to reject stale frames. getFrame takes queued frames
 * by time in realtime or export mode, and stop ends decoding.
 */
package app.media2;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.fensalin.singlite.App;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Stream;

import app.util.LogUtil;

import framesource.FrameSource;
import framesource.FrameSourceHelper;

public final class FrameVideoHelper implements FrameSource {

    /**
     * Decoding pauses while this many frames are queued, so at most four decoded bitmaps wait
     * ahead of playback.
     */
    private final int maxQueueSize;
    private final boolean loop;

    private final Queue<Frame> frameQueue;
    private ArrayList<File> frameFiles;

    private volatile Thread decodeThread;

    private volatile boolean stopped;

    /**
     * Next file index the decode thread loads. seekTo, prepareAt and export-mode getFrame write
     * it, and the decode thread advances it only when nobody moved it during the decode.
     */
    private volatile int frameIndex;

    private long frameDurationMs;
    /**
     * Target of a pending seek in ms, or -1 when there is none. While it is set, the decode thread
     * discards frames outside the seek window.
     */
    private volatile long seekTimeMs;
    /**
     * Set by the first prepareAt, so only that call maps its time onto frameIndex. stop does not
     * reset it.
     */
    private boolean positionSynced;
    private final boolean realtime;
    private final String framePath;
    private long totalDurationMs;

    public FrameVideoHelper(String path, int frameRate, boolean loop){
        this(path, frameRate, loop, true);
    }

    public FrameVideoHelper(String path, int frameRate, boolean loop, boolean realtime){
        this.framePath = path;
        this.loop = loop;
        this.realtime = realtime;
        this.maxQueueSize = 4;
        this.frameDurationMs = 40;
        this.frameQueue = new ConcurrentLinkedQueue<>();
        this.frameFiles = new ArrayList<>();

        // Integer division: 25 fps gives 40 ms and 30 fps gives 33 ms.
        this.frameDurationMs = 1000 / frameRate;
        File resFolder = new File(framePath);
        if(resFolder.exists() && resFolder.isDirectory()){
            File[] allFiles = resFolder.listFiles();
            if(allFiles != null && allFiles.length != 0) {
                File[] imageFiles = Stream.of(allFiles).filter(file -> file.isFile() &&
                        TemplateUtils.INSTANCE.isImageFile(file.getAbsolutePath())).toArray(File[]::new);
                if(imageFiles.length > 1) {
                    // Order follows String.compareTo on file names, so "f10.png" sorts before
                    // "f2.png".
                    Arrays.sort(imageFiles, new FileNameComparator());
                }
                frameFiles.clear();
                frameFiles.addAll(Arrays.asList(imageFiles));
                // For example, 100 frames at 40 ms give 4000 ms. When the folder is missing or
                // holds no images, this stays 0 and the list stays empty, so start never launches
                // a thread.
                totalDurationMs = frameDurationMs * frameFiles.size();
            }
        }
        seekTimeMs = -1;
    }

    public static final class Frame {
        private Bitmap bitmap;
        /**
         * Presentation time in microseconds, that is the index times the frame duration times
         * 1000. peekTime converts it back to ms.
         */
        private long timeUs;
        private int index;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public int getIndex() {
            return index;
        }

        public long getTime() {
            return timeUs;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setTime(long timeUs) {
            this.timeUs = timeUs;
        }
    }

    @Override
    public void start() {
        stopped = false;
        // A thread is created only when none is alive and there are frames, so the repeated calls
        // from prepareAt and seekTo reuse a running decoder.
        if((decodeThread == null || !decodeThread.isAlive()) && frameFiles != null && !frameFiles.isEmpty()) {
            decodeThread = new Thread(() -> {
                frameQueue.clear();
                // The loop ends when stopped is set or when decodeThread no longer points at this
                // thread. stop causes the second case by nulling the field, even if its join times
                // out.
                while (!stopped && decodeThread == Thread.currentThread()) {
                    if (frameQueue.size() < maxQueueSize) {
                        int index = frameIndex;
                        LogUtil.debug(FrameVideoHelper.class.getName(), "frame video helper: decoding index=" + index
                                + ", seekTime=" + seekTimeMs);
                        Bitmap bitmap = null;
                        // Stream time in ms. For example, index 5 at 40 ms per frame is 200 ms.
                        long currentTime = index * frameDurationMs;
                        try {
                            // Blocks this thread until Glide returns the bitmap. On any failure
                            // bitmap stays null, nothing is queued and the index still advances,
                            // so that frame is skipped.
                            bitmap = Glide.with(App.getInstance())
                                    .asBitmap()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .load(frameFiles.get(index))
                                    .submit()
                                    .get();
                        } catch (Exception e) {
                            LogUtil.error("FrameVideoHelper", "error " + e + " index=" + index);
                        }

                        if (bitmap != null) {
                            if (seekTimeMs >= 0) {
                                // After a seek, only a frame within ±100 ms of the target, or
                                // the frame that covers it, is accepted. Earlier queued frames
                                // are dropped, and the pending seek is cleared.
                                if (currentTime >= seekTimeMs - Math.max(100, frameDurationMs) && currentTime <= seekTimeMs + 100) {
                                    frameQueue.clear();
                                    seekTimeMs = -1;
                                } else {
                                    // 与 seek 位置不符时不推进索引，重新解码
                                    continue;
                                }
                            }
                            Frame frame = new Frame();
                            frame.setBitmap(bitmap);
                            frame.setTime(currentTime * 1000);
                            frame.setIndex(index);

                            frameQueue.offer(frame);
                        }

                        // Without looping, the thread stops itself after handling the last file.
                        // The index below still wraps to 0, so a later start begins from the first
                        // file.
                        if(!loop && index == frameFiles.size() - 1){
                            stopped = true;
                        }

                        // Shares the lock with seekTo. The index only advances when frameIndex
                        // still equals the snapshot, so a seek made during the decode is kept. The
                        // modulo wraps, for example 99 to 0 with 100 files.
                        synchronized (FrameVideoHelper.this) {
                            if(!frameFiles.isEmpty() && frameIndex == index){
                                frameIndex = (index + 1) % frameFiles.size();
                            }
                        }
                    } else {
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }, "decodeFrameRes");

            decodeThread.start();

        }
    }

    @Override
    public long peekTime() {
        Frame frame = frameQueue.peek();
        if(frame != null){
            return frame.getTime()/1000;
        }
        return -1;
    }

    @Override
    public void prepareAt(long time) {
        FrameSourceHelper.prepareAt(this, time);
        if(!positionSynced){
            if(frameDurationMs != 0 && !frameFiles.isEmpty()){
                // For example, time 4100 ms at 40 ms per frame with 100 files gives 102 % 100 = 2.
                frameIndex = (int)(time / frameDurationMs) % frameFiles.size();
            }
            positionSynced = true;
        }
        start();
    }

    @Override
    public Bitmap getFrame(long time) {
        long p = peekTime();
        Bitmap result = null;
        if(totalDurationMs != 0){
            // Wraps time into one pass, so with 4000 ms in total, 4100 becomes 100. With no frames
            // the total is 0 and time is left as given.
            time = time % totalDurationMs;
        }

        if(realtime) {
            if (p == -1) {
                result = null;
            } else if(p <= time){
                // 循环末尾时不提前消耗下一轮开头的帧
                if(!(p < 100 && totalDurationMs - time < 100 && totalDurationMs > 900 && seekTimeMs == -1)){
                    // Takes the due head frame, then keeps polling frames more than 20 ms behind
                    // and returns the newest one taken. For example, time 200 with 120, 160 and
                    // 200 queued returns the 160 frame and leaves 200 queued.
                    result = pollFrame();
                    p = peekTime();
                    while (p != -1 && p < time - 20) {
                        if (p < 100 && totalDurationMs - time < 100 && totalDurationMs > 900 && seekTimeMs == -1) {
                            return result;
                        }
                        result = pollFrame();
                        p = peekTime();
                    }
                }
            } else if ((totalDurationMs - p < 100 && time < 100)) {
                result = pollFrame();
                peekTime();
            }
        }else{
            //按照 time 计算应该显示的帧索引
            int targetIndex = (int) (time / frameDurationMs);
            // Export mode maps each time to exactly one index, for example 1000 ms at 40 ms per
            // frame is index 25. Because time was wrapped, the index stays below the file count.
            Frame f = frameQueue.peek();
            LogUtil.debug(FrameVideoHelper.class.getName(), "consumeFrame for export index=" + targetIndex + ", headIndex=" + (f == null ? null : f.getIndex()));
            while (f != null && f.getIndex() < targetIndex) {
                //丢弃目标之前的帧
                pollFrame();
                f = frameQueue.peek();
            }
            if (f == null || f.getIndex() != targetIndex) { //如果队列里没有目标帧，从目标帧重新解码
                // Points the decoder at the target, so the frames it queues next continue from
                // there.
                frameIndex = targetIndex;
                int maxWaitCount = 16;
                while (maxWaitCount-- > 0) {
                    if (f != null && f.getIndex() == targetIndex) {
                        result = f.getBitmap();
                        //消费掉这一帧，防止队列积压
                        pollFrame();
                        break;
                    }
                }
                //队列中没有取到，直接从文件加载
                if (result == null) {
                    try {
                        // Synchronous load on the calling thread. A failure leaves null as the
                        // result.
                        result = Glide.with(App.getInstance()).asBitmap().load(frameFiles.get(targetIndex)).submit().get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                result = f.getBitmap();
                //消费掉这一帧
                pollFrame();
            }
            LogUtil.debug(FrameVideoHelper.class.getName(), "export consumeFrame bitmap=" + result);
        }
        return result;
    }

    public Bitmap pollFrame() {
        // Removes the head frame and returns its bitmap, or null when the queue is empty.
        Frame frame = frameQueue.poll();
        if (frame != null) {
           return frame.getBitmap();
        }
        return null;
    }

    @Override
    public void seekTo(long time) {
        FrameSourceHelper.seekTo(this, time);
        LogUtil.debug(FrameVideoHelper.class.getName(), "seekTo: time=" + time);
        if(totalDurationMs != 0){
            time = time % totalDurationMs;
        }
        // Set before the index moves and the queue clears, so a frame the decoder finishes
        // meanwhile is checked against the new target.
        seekTimeMs = time;
        synchronized (this) {
            if(frameDurationMs != 0 && !frameFiles.isEmpty()){
                // For example, with a total of 4000 ms, a seek to 5000 wraps to 1000 and gives
                // index 25 at 40 ms per frame.
                frameIndex = (int)(time / frameDurationMs) % frameFiles.size();
            }
        }
        // Drops frames decoded for the old position.
        frameQueue.clear();

        start();
    }

    @Override
    public void stop() {
        frameQueue.clear();
        this.stopped = true;
        try {
            if(decodeThread!=null) {
                // Waits at most 200 ms. The thread may still be inside a Glide load afterwards,
                // but it leaves its loop once it sees stopped or the nulled field.
                decodeThread.join(200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.decodeThread = null;
        seekTimeMs = -1;
    }

    public static final class FileNameComparator<T> implements Comparator<File> {
        @Override
        public final int compare(File o1, File o2) {
            return o1.getName().compareTo(o2.getName());
        }
    }


}
