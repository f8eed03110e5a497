/*
 * Declares a string-keyed store of bitmaps supporting lookup, key listing, insertion and removal.
 */
package cache;

import android.graphics.Bitmap;

import java.util.Collection;

public interface BitmapCache {
    Bitmap get(String key);

    Collection<String> keys();

    boolean put(String key, Bitmap bitmap);

    Bitmap remove(String key);
}
