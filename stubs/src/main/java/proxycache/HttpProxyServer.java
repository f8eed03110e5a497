// Stands for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served), in the app's fork with downloads; caches whole files instead of proxying.
package proxycache;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import h6.c_2;

public class HttpProxyServer {
    private final File cacheRoot;
    private final c_2 fileNameGenerator;
    private final long maxCacheSize;
    private final boolean allowCachedFileUri;
    private final Map<String, List<CacheListener>> listeners = new HashMap<>();
    private final Map<String, boolean[]> downloads = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected HttpProxyServer(File cacheRoot, c_2 fileNameGenerator, long maxCacheSize, boolean allowCachedFileUri) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.maxCacheSize = maxCacheSize;
        this.allowCachedFileUri = allowCachedFileUri;
    }

    /** A cached file's uri when the whole file is here; otherwise the url itself, and the file starts caching. */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            // When cached file uris are not allowed, this stub returns the remote url even for a
            // cached file, whereas AndroidVideoCache returns its local proxy url so the cached
            // copy is served.
            if (allowCachedFileUri) {
                return Uri.fromFile(file).toString();
            }
        } else {
            download(url);
        }
        return url;
    }

    public synchronized void registerCacheListener(CacheListener listener, String url) {
        List<CacheListener> list = listeners.get(url);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(url, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregisterCacheListener(CacheListener listener) {
        for (List<CacheListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    /** Caches the url's file, telling the listener the progress; a file already cached is reported at 100 at once. */
    public void startDownload(CacheListener listener, String url) {
        registerCacheListener(listener, url);
        File file = cacheFile(url);
        if (file.exists()) {
            notifyListeners(url, file, 100, file.length(), file.length());
        } else {
            download(url);
        }
    }

    public void removeDownloadListener(CacheListener listener) {
        unregisterCacheListener(listener);
    }

    /** Stops every running download; their partial files are dropped. */
    public synchronized void cancelAll() {
        for (boolean[] cancelled : downloads.values()) {
            cancelled[0] = true;
        }
        downloads.clear();
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.a(url));
    }

    private synchronized void download(final String url) {
        if (downloads.containsKey(url)) {
            return;
        }
        final boolean[] cancelled = new boolean[1];
        downloads.put(url, cancelled);
        executor.execute(() -> {
            File file = cacheFile(url);
            File temp = new File(file.getPath() + ".download");
            try {
                fetch(url, file, temp, cancelled);
            } catch (IOException e) {
                temp.delete();
            } finally {
                synchronized (HttpProxyServer.this) {
                    if (downloads.get(url) == cancelled) {
                        downloads.remove(url);
                    }
                }
            }
        });
    }

    private void fetch(String url, File file, File temp, boolean[] cancelled) throws IOException {
        cacheRoot.mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLengthLong();
            long received = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled[0]) {
                        throw new IOException("cancelled: " + url);
                    }
                    out.write(buffer, 0, read);
                    received += read;
                    int percent = total > 0 ? (int) (received * 100 / total) : 0;
                    if (percent != lastPercent && percent < 100) {
                        lastPercent = percent;
                        notifyListeners(url, temp, percent, received, total);
                    }
                }
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot move " + temp + " to " + file);
            }
            notifyListeners(url, file, 100, received, total > 0 ? total : received);
            trimCache();
        } finally {
            connection.disconnect();
        }
    }

    private void notifyListeners(final String url, final File file, final int percent, final long received, final long total) {
        final List<CacheListener> targets;
        synchronized (this) {
            List<CacheListener> list = listeners.get(url);
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        mainHandler.post(() -> {
            for (CacheListener listener : targets) {
                listener.onCacheAvailable(file, url, percent, received, total);
            }
        });
    }

    /** Drops the least recently used files until the cache fits its size. */
    private void trimCache() {
        File[] files = cacheRoot.listFiles((dir, name) -> !name.endsWith(".download"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        for (int i = 0; i < files.length && size > maxCacheSize; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
