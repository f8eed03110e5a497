package app.glide.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.common.BitmapPaletteKt;

import java.security.MessageDigest;

import k5.d_2;

import q5.h_2;

/**
 * Replaces the image with a solid fill of its dominant color at output size.
 */
public final class ColorOverlayTransformation extends h_2 {
    private final int color;
    private final float strength;

    public ColorOverlayTransformation(int color, float strength) {
        this.color = color;
        this.strength = strength;
    }

    private Bitmap fillColor(
            d_2 bitmapPool,
            int color,
            int outWidth,
            int outHeight) {
        // The new bitmap always has the output size, whatever the source size.
        Bitmap toTransform = bitmapPool.d(outWidth, outHeight, Bitmap.Config.ARGB_8888);

        new Canvas(toTransform).drawColor(color);
        return toTransform;
    }

    @Override
    public void b(
            MessageDigest messageDigest) {
    }

    @Override
    protected Bitmap c(
            d_2 bitmapPool,
            Bitmap toTransform,
            int outWidth,
            int outHeight) {
        // Source pixels are never drawn; only this computed color fills the result.
        int color = BitmapPaletteKt.dominantColor(toTransform, this.color);

        return fillColor(bitmapPool, color, outWidth, outHeight);
    }
}
