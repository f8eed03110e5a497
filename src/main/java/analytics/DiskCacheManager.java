/*
 * Keeps one shared DiskCache, opened in the directory from UrlConfig.songFriendsDirPath, and
 * records files in it as entries keyed by file name. The private constructor opens the cache
 * through initDiskCache, addFile adds an entry and then calls flush, and flush writes out pending
 * cache state. All three take the lock monitor before touching diskLruCache. initDiskCache can be
 * called again later and reopens the cache only when it is missing or closed.
 */
package analytics;

import android.util.Log;

import app.build.UrlConfig;
import app.util.DiskCache;

import java.io.File;
import java.io.IOException;

public class DiskCacheManager {
    private static volatile DiskCacheManager instance = null;
    private static final File cacheDir = new File(UrlConfig.songFriendsDirPath);
    private DiskCache diskLruCache;
    private final Object lock = new Object();
    private boolean initializing = true;
    private long maxSize;
    private static final File baseDir = new File(UrlConfig.songDirPath);
    private static final File lruCacheDir = new File(baseDir, "disk_lru_cache");

    /**
     * The field is volatile, so the double-checked lazy creation here hands other threads a fully
     * constructed instance; the constructor opens the cache, so the first caller pays that cost.
     */
    public static DiskCacheManager getInstance() {
        if (instance == null) {
            synchronized (DiskCacheManager.class) {
                if (instance == null) {
                    instance = new DiskCacheManager();
                }
            }
        }
        return instance;
    }

    private DiskCacheManager() {
        initDiskCache();
    }

    private static long getUsableSpace(File file) {
        return file.getUsableSpace();
    }

    /**
     * Returns true only when a new entry was committed. A missing file, an entry that already
     * exists, an unopened cache or any exception all give false; exceptions are logged, not
     * thrown.
     */
    public boolean addFile(File file) {
        if (file != null && file.exists()) {
            String fileName = file.getName();
            // The cache key is the file name without its ".temp" marker
            String key = null;
            if (fileName.contains(".temp")) {
                key = fileName.replace(".temp", "");
            }
            synchronized (lock) {
                DiskCache cache = this.diskLruCache;
                boolean added = false;
                if (cache != null) {
                    try {
                        DiskCache.Snapshot snapshot = cache.get(key);
                        if (snapshot == null) {
                            DiskCache.Editor editor = this.diskLruCache.edit(key);
                            if (editor != null) {
                                editor.commit();
                                added = true;
                            }
                            // flush synchronizes on the same lock again, which Java allows because
                            // this thread already holds it.
                            flush();
                        } else {
                            // An existing entry is only opened and its first stream closed, so it
                            // stays unchanged.
                            snapshot.getInputStream(0).close();
                        }
                    } catch (IOException e) {
                        Log.e("WorksCache", "addBitmapToCache - " + e);
                    } catch (Exception e) {
                        Log.e("WorksCache", "addBitmapToCache - " + e);
                    }
                }
                return added;
            }
        }
        return false;
    }

    public void flush() {
        synchronized (this.lock) {
            DiskCache cache = this.diskLruCache;
            if (cache != null) {
                try {
                    cache.flush();
                    Log.d("WorksCache", "Disk cache flushed");
                } catch (IOException e) {
                    Log.e("WorksCache", "flush - " + e);
                }
            }
        }
    }

    public void initDiskCache() {
        synchronized (this.lock) {
            // A cache that is already open is kept, so repeated calls do not reopen it.
            if (this.diskLruCache == null || this.diskLruCache.isClosed()) {
                File dir = cacheDir;
                if (dir != null) {
                    if (!dir.exists()) {
                        cacheDir.mkdirs();
                    }
                    // At most 500 MB, or half of the usable space when less is free
                    long usableSpace = getUsableSpace(cacheDir);
                    long availableSpace = getUsableSpace(cacheDir);
                    boolean hasEnoughSpace = availableSpace > 524288000L;
                    long max_size = 524288000L;
                    // For example, 300 MB free gives a 150 MB limit, while 2 GB free keeps the 500
                    // MB cap.
                    if (!hasEnoughSpace) {
                        max_size = usableSpace / 2;
                    }
                    this.maxSize = max_size;
                    // With no usable space the limit is 0, the cache stays unopened, and addFile
                    // and flush then do nothing.
                    if (this.maxSize > 0) {
                        try {
                            this.diskLruCache = DiskCache.open(cacheDir, 1, 1, this.maxSize);
                            Log.d("WorksCache", "Disk cache initialized");
                        } catch (IOException e) {
                            // On failure diskLruCache keeps its earlier null or closed value.
                            Log.e("WorksCache", "initDiskCache - " + e);
                        }
                    }
                }
            }
            // This runs whether or not the cache opened, and it wakes any thread waiting on lock
            // for initialization to end.
            this.initializing = false;
            this.lock.notifyAll();
        }
    }
}
