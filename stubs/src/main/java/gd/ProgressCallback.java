// Stands for OkGo's DownloadListener under the callers' readable name; onCancel is its progress report (onProgress), called as bytes arrive.
package gd;

import java.io.File;

public abstract class ProgressCallback {
    public final Object tag;

    public ProgressCallback(Object tag) {
        this.tag = tag;
    }

    public abstract void onStart(DownloadTask task);

    public abstract void onCancel(DownloadTask task);

    public abstract void onError(DownloadTask task);

    public abstract void onFinish(File file, DownloadTask task);

    /** The task was removed; this stand-in keeps no task list, so it never removes one. */
    public abstract void onRemove(DownloadTask task);
}
