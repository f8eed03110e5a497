/*
 * Reads video metadata through MediaMetadataRetriever and estimates how long a folder of frame
 * files lasts. None of the methods throws: each reports failure with a sentinel, -1 or null. The
 * two retriever methods always release their retriever in finally.
 */
package app.media2;

import android.media.MediaMetadataRetriever;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.io.File;

public final class VideoUtils {
    public static final VideoUtils INSTANCE = new VideoUtils();

    private VideoUtils() {

    }

    /**
     * The estimate is the file count times the per-frame milliseconds: at 30 fps, 1000 / 30 gives
     * 33, and 90 files give 2970. A missing path, a file that is not a folder, or an empty folder
     * all give 5000. A frame rate of 0 throws ArithmeticException, which gives -1.
     */
    public final long estimateDurationFromFrames(final String path, final int outputFrameRate) {
        try {
            final long duration = 1000 / outputFrameRate;
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                String[] fileNames = file.list();
                if (fileNames != null && fileNames.length != 0) {

                    return ((long) fileNames.length) * duration;
                } else {
                    return 5000L;
                }
            } else {
                return 5000L;
            }
        } catch (final Exception e) {
            e.printStackTrace();
            return -1;
        }

    }

    public final long extractDuration(final String path) {
        long duration;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // If the duration is absent, parseLong throws and the result is -1.
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (final Exception e) {
            duration = -1;
            e.printStackTrace();
        } finally {
            releaseRetriever(retriever);
        }
        return duration;
    }

    public final Pair<Long, Long> extractVideoSize(final String path) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            long videoWidth = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            long videoHeight = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

            final String angleStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            final int angle = angleStr != null ? Integer.parseInt(angleStr) : 0;

            // A rotation of 90 or 270 swaps the sides, so 1920 x 1080 recorded at 90 is returned
            // as (1080, 1920).
            return angle == 90 || angle == 270 ? TuplesKt.to(videoHeight, videoWidth) : TuplesKt.to(videoWidth, videoHeight);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            releaseRetriever(retriever);
        }

    }

    /**
     * A failure to release is printed rather than thrown, so it never replaces the value already
     * computed.
     */
    private static void releaseRetriever(final MediaMetadataRetriever retriever) {
        if (retriever == null) {
            return;
        }
        try {
            retriever.release();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
