package target;

import android.graphics.Bitmap;

/**
 * Where a BitmapProcessor delivers the bitmap it has processed.
 */
public interface BitmapTarget {
    void accept(Bitmap bitmap);
}
