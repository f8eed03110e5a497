// Stands for AndroidVideoCache's HttpProxyCacheServer (shrunk as g6.f_2) with its Builder b_2: c cacheDirectory, d fileNameGenerator, e maxCacheSize, f allowCachedFileUri, a build.
package g6;

import android.content.Context;

import java.io.File;

import h6.c_2;
import proxycache.HttpProxyServer;

public class f_2 extends HttpProxyServer {

    f_2(File cacheRoot, c_2 fileNameGenerator, long maxCacheSize, boolean allowCachedFileUri) {
        super(cacheRoot, fileNameGenerator, maxCacheSize, allowCachedFileUri);
    }

    public static final class b_2 {
        private File cacheRoot;
        private c_2 fileNameGenerator = new h6.f_2();
        private long maxCacheSize = 512L * 1024 * 1024;
        private boolean allowCachedFileUri = true;

        public b_2(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            this.cacheRoot = new File(base, "video-cache");
        }

        public b_2 c(File cacheRoot) {
            this.cacheRoot = cacheRoot;
            return this;
        }

        public b_2 d(c_2 fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public b_2 e(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public b_2 f(boolean allowCachedFileUri) {
            this.allowCachedFileUri = allowCachedFileUri;
            return this;
        }

        public f_2 a() {
            return new f_2(cacheRoot, fileNameGenerator, maxCacheSize, allowCachedFileUri);
        }
    }
}
