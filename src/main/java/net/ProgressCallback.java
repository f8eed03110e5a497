package net;

import java.io.File;

/**
 * Progress of one resource download (ResDownloader): value is the caller's key for it, usually the
 * url. Every report is optional; the downloader calls onProgress as bytes arrive, then one of
 * onComplete, onError or onCancel.
 */
public abstract class ProgressCallback {
    private final Object value;

    public ProgressCallback(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void onProgress(ProgressInfo progress) {
    }

    public void onError(ProgressInfo info) {
    }

    public void onCancel(ProgressInfo info) {
    }

    public void onComplete(File file, ProgressInfo info) {
    }
}
