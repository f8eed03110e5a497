/*
 * Screens image sizes against the screen: isWithinLimits rejects sizes beyond four screens per
 * axis or an aspect ratio above 6, and loadBitmap delegates to ImageLoader.
 */
package app.media2;

import android.graphics.Bitmap;

import app.image2.ImageLoader;

import app.util.ScreenUtil;

import kotlin.ranges.RangesKt;

public final class ImageGuard {

    public static final ImageGuard instance = new ImageGuard();

    private ImageGuard() {
    }

    public Bitmap loadBitmap(int image) {
        return ImageLoader.getInstance().getBitmapFromResource(image);
    }

    public boolean isWithinLimits(int image, int image1) {
        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();

        if (image > 4 * screenWidth || image1 > 4 * screenHeight) {
            return false;
        }

        if (image == 0 || image1 == 0) {
            return true;
        }

        int maxDim = RangesKt.coerceAtLeast(image, image1);
        int minDim = RangesKt.coerceAtMost(image, image1);
        // E.g. 600 by 100 gives 6.0 and passes, 700 by 100 fails; a zero side has already returned
        // true before this division.
        return ((float) maxDim / (float) minDim) <= 6.0f;
    }
}
