/*
 * markCache sets, and unmarkCache clears, a boolean stored in PreferenceStore under "cache_" plus
 * the name; saveCacheFile writes the second string into a file named by the first under
 * FileUtil.downloadPath().
 */
package analytics;

import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.File;

import app.util.PreferenceStore;

public class CacheStore {
    public static void unmarkCache(final String s) {
        PreferenceStore.getInstance().putBoolean("cache_" + s, false);
    }

    public static void markCache(final String s) {
        PreferenceStore.getInstance().putBoolean("cache_" + s, true);
    }

    public static void saveCacheFile(final String s, final String s2) {
        FileUtil.saveStringToFile(new File(FileUtil.downloadPath(), s), s2, false);
    }
}
