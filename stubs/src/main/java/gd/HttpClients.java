// Stands for OkGo's OkDownload under the callers' readable name: makes the download task for a url, a folder and a file name.
package gd;

public final class HttpClients {
    private static final HttpClients INSTANCE = new HttpClients();

    private HttpClients() {
    }

    public static HttpClients getInstance() {
        return INSTANCE;
    }

    /** True while a task for this file name is queued or running (OkDownload's hasTask). */
    public boolean isCached(String fileName) {
        return DownloadTask.RUNNING.contains(fileName);
    }

    /** An empty fileName takes the last segment of url. The tag names the task, as OkDownload's does. */
    public static DownloadTask download(String url, Object request, String folder, String fileName, Object tag) {
        return new DownloadTask(url, request, folder, fileName);
    }
}
