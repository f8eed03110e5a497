/*
 * Replaces an image with a solid fill. transform asks BitmapPaletteKt.dominantColor for a color
 * from the source, passing the stored color along, and fillColor paints a pooled ARGB_8888 bitmap
 * entirely with that color. No source pixel reaches the output.
 */
package app.glide.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.common.BitmapPaletteKt;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class ColorOverlayTransformation extends BitmapTransformation {
    private final int color;
    private final float strength;

    public ColorOverlayTransformation(int color, float strength) {
        this.color = color;
        this.strength = strength;
    }

    private Bitmap fillColor(
            BitmapPool bitmapPool,
            int color,
            int outWidth,
            int outHeight) {
        // Sized to the requested output rather than the source, so a 1080x1920 target yields a
        // 1080x1920 fill whatever the input size.
        Bitmap toTransform = bitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);

        new Canvas(toTransform).drawColor(color);
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(
            MessageDigest messageDigest) {
    }

    @Override
    protected Bitmap transform(
            BitmapPool bitmapPool,
            Bitmap toTransform,
            int outWidth,
            int outHeight) {
        int color = BitmapPaletteKt.dominantColor(toTransform, this.color);

        return fillColor(bitmapPool, color, outWidth, outHeight);
    }
}
