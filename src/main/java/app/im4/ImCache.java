/*
 * Holds one process-wide g6.f_2 instance, built on first use from the application context, the
 * directory from FileUtil.imCacheVideoPath, a 512 MB limit, and a name generator that hands each
 * URL to an h6.f_2 instance.
 */
package app.im4;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.File;

public class ImCache {
    private static class InstanceHolder {
        // video cache limited to 512 MB
        private static final g6.f_2 INSTANCE = new g6.f_2.b_2(App.getInstance())
                .c(new File(FileUtil.imCacheVideoPath()))
                .e(1024L * 1024 * 512)
                .f(true)
                .d(new CacheNameGenerator())
                .a();
    }

    /**
     * The first call loads InstanceHolder and runs its static initializer, which the JVM runs once
     * and under a lock, so every caller gets the same instance.
     */
    public static g6.f_2 getCache() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Passes each URL straight to its own h6.f_2 field and returns that result unchanged.
     */
    public static class CacheNameGenerator implements h6.c_2 {
        h6.f_2 generator = new h6.f_2();
        @Override
        public String a(String url) {
            return generator.a(url);
        }
    }
}
