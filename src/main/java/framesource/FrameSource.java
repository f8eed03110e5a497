package framesource;

import android.graphics.Bitmap;

/**
 * A source of decoded frames (a video, or a folder of frame images) that a layer pulls from by
 * time in milliseconds. Implementations call FrameSourceHelper first in prepareAt and seekTo.
 */
public interface FrameSource {
    void start();

    void stop();

    /** The time of the next queued frame, or -1 when none is queued. */
    long peekTime();

    /** Gets decoding going so that a frame for time is ready when it is drawn. */
    void prepareAt(long time);

    Bitmap getFrame(long time);

    void seekTo(long time);
}
