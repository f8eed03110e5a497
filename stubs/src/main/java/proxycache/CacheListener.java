// Stands for AndroidVideoCache's CacheListener (com.danikula.videocache, not served), in the app's fork with byte counts.
package proxycache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable, long cachedLength, long totalLength);
}
