// Stands for OkGo's OkDownload task under the callers' readable name: downloads url with OkHttp into the folder and reports to its ProgressCallback on the main thread.
package gd;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "gd-download");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Names of the tasks queued or running. */
    static final java.util.Set<String> RUNNING = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public final String url;
    public String name;
    private final String folder;
    private ProgressCallback callback;
    private int retryCount;

    /** The request is the caller's own GET request for url; the download is that GET. */
    DownloadTask(String url, Object request, String folder, String fileName) {
        this.url = url;
        this.folder = folder;
        String segment = Uri.parse(url).getLastPathSegment();
        this.name = fileName != null && !fileName.isEmpty() ? fileName
                : segment == null || segment.isEmpty() ? String.valueOf(url.hashCode()) : segment;
    }

    /** No task database is kept, so there is nothing to cache. */
    public DownloadTask disableCache() {
        return this;
    }

    /** No task database is kept, so there is nothing to cache. */
    public DownloadTask enableCache() {
        return this;
    }

    /** The pool runs tasks in the order they start, so a priority changes nothing. */
    public DownloadTask setPriority(int priority) {
        return this;
    }

    /** Every task is a plain GET into its file, whatever the mode. */
    public DownloadTask setMode(int mode) {
        return this;
    }

    /** Each task downloads on one thread of a pool of three. */
    public DownloadTask setThreadCount(int count) {
        return this;
    }

    public DownloadTask setRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    /** The retry count under the other callers' name. */
    public DownloadTask setMaxRetry(int count) {
        return setRetryCount(count);
    }

    /** This stand-in shows no notification for any task, so every task is silent. */
    public DownloadTask setSilent() {
        return this;
    }

    public DownloadTask setCallback(ProgressCallback callback) {
        this.callback = callback;
        return this;
    }

    public DownloadTask start() {
        RUNNING.add(name);
        POOL.execute(this::run);
        return this;
    }

    private void run() {
        try {
            download();
        } finally {
            RUNNING.remove(name);
        }
    }

    private void download() {
        report(c -> c.onStart(this));
        for (int attempt = 0; ; attempt++) {
            try {
                File file = fetch();
                report(c -> c.onFinish(file, this));
                return;
            } catch (IOException | RuntimeException e) {
                if (attempt >= retryCount) {
                    report(c -> c.onError(this));
                    return;
                }
            }
        }
    }

    private File fetch() throws IOException {
        File dir = new File(folder);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot make " + folder);
        }
        File file = new File(dir, name);
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    report(c -> c.onCancel(this));
                }
            }
        }
        return file;
    }

    private void report(java.util.function.Consumer<ProgressCallback> call) {
        ProgressCallback c = callback;
        if (c != null) {
            MAIN.post(() -> call.accept(c));
        }
    }
}
