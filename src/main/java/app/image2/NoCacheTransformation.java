/*
 * Grayscale bitmap transformation whose cache identity is per instance: the key mixes class name,
 * current time and a random number, and updateDiskCacheKey, equals and hashCode all use it, so
 * Glide does not match results from another instance.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import app.util.BitmapLoader;

public class NoCacheTransformation extends zq.a_2 {

    private final String cacheKey;

    public NoCacheTransformation() {
        // 每个实例使用不同的缓存键
        cacheKey = getClass().getName() + System.currentTimeMillis() + Math.random();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKey.getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap d(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapLoader.toGrayscale(toTransform);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NoCacheTransformation
                && cacheKey.equals(((NoCacheTransformation) o).cacheKey);
    }

    @Override
    public int hashCode() {
        return cacheKey.hashCode();
    }
}
