// Stands for Glide's LruBitmapPool (com.bumptech.glide.load.engine.bitmap_recycle) under the callers' name.
package k5;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

public class BitmapCache extends LruBitmapPool {
    public BitmapCache(long maxSize) {
        super(maxSize);
    }

    /** A pooled bitmap of that size and config, or a new one when none is pooled. */
    public Bitmap acquire(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    /** Hands bitmap back to the pool for reuse. */
    public void release(Bitmap bitmap) {
        put(bitmap);
    }

    /** Empties the pool. */
    public void trim() {
        clearMemory();
    }
}
