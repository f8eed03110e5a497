/*
 * Callback pair for a media download: a float progress report, then completion with the MediaBean
 * and a path string.
 */
package app.im;

import app.data2.MediaBean;

public interface DownloadCallback {
    void onProgress(float fileId);

    void onDownloaded(MediaBean item, String path);
}
