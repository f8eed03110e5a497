// Stands for OkGo's DownloadListener under the callers' readable name; onCancel is its progress report (onProgress), called as bytes arrive.
package gd;

import java.io.File;

public abstract class ProgressCallback {
    public final Object tag;

    public ProgressCallback(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(DownloadTask task);

    /** The progress report; hands on to onProgress, the name other callers give it. */
    public void onCancel(DownloadTask task) {
        onProgress(task);
    }

    public void onProgress(DownloadTask task) {
    }

    public abstract void onError(DownloadTask task);

    public abstract void onFinish(File file, DownloadTask task);

    /** The task was removed; this stand-in keeps no task list, so it never removes one. */
    public abstract void onRemove(DownloadTask task);
}
