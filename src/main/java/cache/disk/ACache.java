/*
 * A string key-value cache that keeps one file per key in a directory, with an optional lifetime
 * per entry and limits on total bytes and file count. Values stored through putWithExpiry start
 * with a text header that holds the write time and the lifetime. Reads check that header, delete
 * expired entries, and return only the text after it. FileCache does the bookkeeping: a map from
 * each tracked file to its last use time, plus running size and count totals, all changed while
 * holding the map's lock. A write runs removeKey, then writes the file, then calls trackNewFile,
 * which evicts the least recently used files until both limits hold.
 */
package cache.disk;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ACache {
    /**
     * Keyed by the absolute directory path plus "_" and the process id; entries are never removed,
     * so each directory keeps one instance per process.
     */
    private static Map<String, ACache> CACHES = new HashMap<>();
    private FileCache storage;

    private static class CacheUtils {
        /**
         * Returns an array of length to - from; if original ends sooner, only the available bytes
         * are copied and the rest stay zero, and a negative length throws
         * IllegalArgumentException.
         */
        private static byte[] copyOfRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength >= 0) {
                byte[] copy = new byte[newLength];
                System.arraycopy(original, from, copy, 0, Math.min(original.length - from, newLength));
                return copy;
            }
            throw new IllegalArgumentException(from + " > " + to);
        }

        // Header: 13-digit millisecond timestamp, '-', lifetime in seconds, then a space.
        private static String createTimestampPrefix(int seconds) {
            String time = "" + System.currentTimeMillis();
            // Padding keeps the '-' at index 13, which the header checks rely on: a clock value of
            // 5000 with 60 seconds gives "0000000005000-60 ".
            while (time.length() < 13) {
                time = "0" + time;
            }
            return time + "-" + seconds + " ";
        }

        private static String withTimestamp(int seconds, String data) {
            return createTimestampPrefix(seconds) + data;
        }

        /**
         * Returns {timestamp digits, lifetime digits} or null: "0000000005000-60 hi" gives
         * {"0000000005000", "60"}, the lifetime running from index 14 to the first space.
         */
        private static String[] splitTimestampBytes(byte[] data) {
            if (hasTimeHeader(data)) {
                return new String[]{new String(copyOfRange(data, 0, 13)), new String(copyOfRange(data, 14, indexOfByte(data, ' ')))};
            }
            return null;
        }

        private static boolean hasTimeHeader(byte[] data) {
            // Needs '-' at index 13 and the first space after index 14, so at least one lifetime
            // digit; "0000000005000-6 " is the shortest header that passes.
            return data != null && data.length > 15 && data[13] == '-' && indexOfByte(data, ' ') > 14;
        }

        private static int indexOfByte(byte[] data, char c) {
            for (int i = 0; i < data.length; i++) {
                if (data[i] == c) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Data without a header counts as not expired.
         */
        private static boolean isExpiredBytes(byte[] data) {
            String[] components = splitTimestampBytes(data);
            if (components == null || components.length != 2) {
                return false;
            }
            String text = components[0];
            while (text.startsWith("0")) {
                text = text.substring(1, text.length());
            }
            long timestamp = Long.valueOf(text).longValue();
            long expiration = Long.valueOf(components[1]).longValue();
            // Expires strictly after the write time plus the lifetime in milliseconds: 5000 + 60 ×
            // 1000 = 65000, so a clock reading of 65001 or later expires the entry.
            if (System.currentTimeMillis() > (expiration * 1000) + timestamp) {
                return true;
            }
            return false;
        }

        private static boolean isExpired(String text) {
            return isExpiredBytes(text.getBytes());
        }

        private static String stripTimestamp(String text) {
            if (text != null && hasTimeHeader(text.getBytes())) {
                // Returns the text after the first space; text without a header, or null, comes
                // back unchanged.
                return text.substring(text.indexOf(' ') + 1, text.length());
            }
            return text;
        }
    }

    public class FileCache {
        private final AtomicInteger fileCount;
        private final int countLimit;
        /**
         * Maps each tracked file to its last write or read time in milliseconds. synchronizedMap
         * locks on this same object, so synchronized blocks on it exclude every map call.
         */
        private final Map<File, Long> lastModifiedTimes = Collections.synchronizedMap(new HashMap<>());
        private final long sizeLimit;
        private final AtomicLong totalSize;
        protected File cacheDir;

        private FileCache(File cacheDir, long sizeLimit, int countLimit) {
            this.cacheDir = cacheDir;
            this.sizeLimit = sizeLimit;
            this.countLimit = countLimit;
            this.totalSize = new AtomicLong();
            this.fileCount = new AtomicInteger();
            // The scan runs on a new thread; when it finishes it adds files not yet tracked to
            // totalSize and fileCount.
            scanExistingFiles();
        }

        private void scanExistingFiles() {
            // Runs once per FileCache under the map lock. Files already in the map are skipped, so
            // a file tracked by a write that got the lock first is not counted twice.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    synchronized (FileCache.this.lastModifiedTimes) {
                        File[] files = FileCache.this.cacheDir.listFiles();
                        if (files != null) {
                            int length = files.length;
                            int totalSize = 0;
                            int fileCount = 0;
                            int addedCount = 0;
                            while (fileCount < length) {
                                File file = files[fileCount];
                                fileCount++;
                                if (!FileCache.this.lastModifiedTimes.containsKey(file)) {
                                    totalSize = (int) (((long) totalSize) + FileCache.this.fileSize(file));
                                    addedCount++;
                                    FileCache.this.lastModifiedTimes.put(file, Long.valueOf(file.lastModified()));
                                }
                            }
                            FileCache.this.totalSize.addAndGet((long) totalSize);
                            FileCache.this.fileCount.addAndGet(addedCount);
                        }
                    }
                }
            }).start();
        }

        private long fileSize(File file) {
            return file.length();
        }

        /**
         * Used on reads to record the file as just used, so eviction picks it last.
         */
        private File touchFile(String key) {
            File file = getFileForKey(key);
            Long now = Long.valueOf(System.currentTimeMillis());
            synchronized (this.lastModifiedTimes) {
                // setLastModified fails for a missing file, and untracked files are not added, so
                // reads only refresh entries already counted.
                if (file.setLastModified(now.longValue()) && this.lastModifiedTimes.containsKey(file)) {
                    this.lastModifiedTimes.put(file, now);
                }
            }
            return file;
        }

        private File getFileForKey(String key) {
            // The name is the key's decimal String.hashCode, which the language defines, so a key
            // maps to the same file in every run.
            return new File(this.cacheDir, "" + key.hashCode());
        }

        /**
         * Adds size and count without looking for an existing entry, so callers must first remove
         * the key's old file, as putString does.
         */
        private void trackNewFile(File newFile) {
            synchronized (this.lastModifiedTimes) {
                int existingFileCount = this.fileCount.get();
                // With countLimit 3 and fileCount 3, one file is evicted, the count drops to 2,
                // and the increment below brings it back to 3.
                while (existingFileCount + 1 > this.countLimit) {
                    this.totalSize.addAndGet(-evictOldest());
                    existingFileCount = this.fileCount.addAndGet(-1);
                }
                this.fileCount.addAndGet(1);
                long newFileSize = fileSize(newFile);
                long currentTotalSize = this.totalSize.get();
                // The new file is not in the map yet, so eviction cannot pick it. With sizeLimit
                // 100, a total of 90 and a 30-byte file, files are evicted until the total is 70
                // or less.
                while (currentTotalSize + newFileSize > this.sizeLimit) {
                    currentTotalSize = this.totalSize.addAndGet(-evictOldest());
                }
                this.totalSize.addAndGet(newFileSize);
                Long now = Long.valueOf(System.currentTimeMillis());
                newFile.setLastModified(now.longValue());
                this.lastModifiedTimes.put(newFile, now);
            }
        }

        private boolean removeKey(String key) {
            File file = getFileForKey(key);
            synchronized (this.lastModifiedTimes) {
                // The size is read before deleting, because a deleted file reports length 0.
                long size = fileSize(file);
                // Returns false when the file is absent or cannot be deleted, and the totals stay
                // unchanged.
                if (!file.delete()) {
                    return false;
                }
                // Totals change only for tracked files, matching what trackNewFile or the scan
                // added.
                if (this.lastModifiedTimes.remove(file) != null) {
                    this.totalSize.addAndGet(-size);
                    this.fileCount.addAndGet(-1);
                }
                return true;
            }
        }

        /**
         * Returns the evicted file's bytes so the caller can subtract them, or 0 when nothing is
         * tracked; callers adjust the count themselves.
         */
        private long evictOldest() {
            Long oldestTime;
            if (this.lastModifiedTimes.isEmpty()) {
                return 0;
            }
            Set<Map.Entry<File, Long>> files = this.lastModifiedTimes.entrySet();
            File fileToRemove;
            synchronized (this.lastModifiedTimes) {
                fileToRemove = null;
                oldestTime = null;
                for (Map.Entry<File, Long> entry : files) {
                    if (fileToRemove == null) {
                        fileToRemove = (File) entry.getKey();
                        oldestTime = (Long) entry.getValue();
                    } else {
                        Long storedOldestTime = (Long) entry.getValue();
                        // Strict less-than keeps the first entry seen among equal times.
                        if (storedOldestTime.longValue() < oldestTime.longValue()) {
                            fileToRemove = (File) entry.getKey();
                            oldestTime = storedOldestTime;
                        }
                    }
                }
            }
            long fileSize = fileSize(fileToRemove);
            // The entry leaves the map only if the file was actually deleted.
            if (fileToRemove.delete()) {
                this.lastModifiedTimes.remove(fileToRemove);
            }
            return fileSize;
        }
    }

    private ACache(File cacheDir, long max_size, int max_count) {
        // Creates the whole directory path if it is missing, and throws when the directory neither
        // exists nor can be made.
        if (cacheDir.exists() || cacheDir.mkdirs()) {
            this.storage = new FileCache(cacheDir, max_size, max_count);
            return;
        }
        throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
    }

    public static ACache get(Context ctx) {
        return get(ctx, "ACache");
    }

    public static ACache get(Context ctx, String cacheName) {
        // Limits are 50,000,000 bytes and Integer.MAX_VALUE files, so the count limit is
        // effectively unbounded.
        return getInstance(new File(ctx.getCacheDir(), cacheName), 50000000, Integer.MAX_VALUE);
    }

    public static ACache getInstance(File cacheDir, long max_size, int max_count) {
        // Returns the instance already made for this directory in this process; limits passed with
        // a later call for the same directory are ignored.
        ACache manager = (ACache) CACHES.get(cacheDir.getAbsoluteFile() + processSuffix());
        if (manager == null) {
            manager = new ACache(cacheDir, max_size, max_count);
            CACHES.put(cacheDir.getAbsolutePath() + processSuffix(), manager);
        }
        return manager;
    }

    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }

    public String getAsString(String key) {
        // The file is touched before the existence check, so a hit refreshes its eviction order.
        File file = this.storage.touchFile(key);
        if (!file.exists()) {
            return null;
        }
        BufferedReader fis = null;
        try {
            fis = new BufferedReader(new FileReader(file));
            String readString = "";
            while (true) {
                // readLine drops line terminators, so a stored value with line breaks comes back
                // with its lines joined.
                String temp = fis.readLine();
                if (temp == null) {
                    break;
                }
                readString = readString + temp;
            }
            // The reader is closed before remove deletes the file and its bookkeeping; an expired
            // entry reads as a miss, as does a read failure.
            if (CacheUtils.isExpired(readString)) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
                remove(key);
                return null;
            }
            String stripTimestamp = CacheUtils.stripTimestamp(readString);
            return stripTimestamp;
        } catch (IOException e2) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e3) {
                }
            }
        }
    }

    public void putString(String key, String value) {
        File file = this.storage.getFileForKey(key);
        // The old file leaves the totals first, before trackNewFile adds the new one.
        this.storage.removeKey(key);
        BufferedWriter fos = null;
        try {
            fos = new BufferedWriter(new FileWriter(file), 1024);
            fos.write(value);
        } catch (IOException e) {
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e2) {
                }
            }
            // Tracking runs in finally, so it also happens after a failed write, using whatever
            // length the file has at that point.
            this.storage.trackNewFile(file);
        }
    }

    /**
     * saveTime is the lifetime in seconds, written into the header ahead of the value.
     */
    public void putWithExpiry(String key, String value, int saveTime) {
        putString(key, CacheUtils.withTimestamp(saveTime, value));
    }

    public boolean remove(String key) {
        return this.storage.removeKey(key);
    }
}
