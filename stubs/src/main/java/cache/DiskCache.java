// Stands for the ACache-style disk cache (get(context), put, getAsString): one file per key in the app's cache dir.
package cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DiskCache {
    private final File dir;

    protected DiskCache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static DiskCache get(Context context) {
        return new DiskCache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        try {
            Files.write(file(key).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Null when nothing was stored under key. */
    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
