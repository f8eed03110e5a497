package net;

import android.os.SystemClock;

/** How far one transfer has come: bytes written so far out of contentLength (-1 when unknown). */
public class ProgressInfo {

    /** Reports come at most this often, and once more when the transfer completes. */
    private static final long REPORT_INTERVAL_MS = 300;

    public long contentLength = -1;
    public long currentSize;
    public float fraction;
    private long lastReportTime;

    /** Bytes so far (the download callers' name). */
    public long getCurrent() {
        return currentSize;
    }

    public long getDownloaded() {
        return currentSize;
    }

    /** The whole length, -1 when unknown. */
    public long getTotal() {
        return contentLength;
    }

    public interface Listener {
        void onProgress(ProgressInfo progressInfo);
    }

    public static ProgressInfo update(ProgressInfo progress, long byteCount, Listener listener) {
        progress.currentSize += byteCount;
        if (progress.contentLength > 0) {
            progress.fraction = progress.currentSize * 1f / progress.contentLength;
        }
        long now = SystemClock.elapsedRealtime();
        boolean done = progress.contentLength > 0 && progress.currentSize >= progress.contentLength;
        if (done || now - progress.lastReportTime >= REPORT_INTERVAL_MS) {
            progress.lastReportTime = now;
            listener.onProgress(progress);
        }
        return progress;
    }
}
