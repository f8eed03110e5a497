/*
 * Caches bitmaps in memory by URL string using an LruCache whose budget is one eighth of the
 * maximum heap, counted in kilobytes.
 */
package app.bitmap;

import android.util.LruCache;

public class BitmapCache {
    private LruCache<String, android.graphics.Bitmap> lruCache;

    public BitmapCache() {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int maxSize = maxMemory/8;

        lruCache = new LruCache<String, android.graphics.Bitmap>(maxSize){
            @Override
            protected int sizeOf(String key, android.graphics.Bitmap value) {
                // The size has to be in kilobytes to match maxSize: a 100x100 ARGB_8888 bitmap
                // takes 40000 bytes, so it counts as 39.
                return value.getByteCount()/1024;
            }
        };
    }

    public android.graphics.Bitmap getBitmap(String url){
        return lruCache.get(url);
    }

    public void putBitmap(String url ,android.graphics.Bitmap bitmap){
        lruCache.put(url , bitmap);
    }
}
