// Stands for the ACache-style disk cache under its shrunk name (a = get, f = put); hands on to cache.DiskCache.
package zd;

import android.content.Context;

import java.io.File;

import cache.DiskCache;

public final class a_2 extends DiskCache {
    private a_2(File dir) {
        super(dir);
    }

    public static a_2 a(Context context) {
        return new a_2(new File(context.getCacheDir(), "ACache"));
    }

    public void f(String key, String value) {
        put(key, value);
    }
}
