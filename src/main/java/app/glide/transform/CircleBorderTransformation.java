/*
 * Turns a bitmap into a square circular image with a ring border. The constructor prepares a
 * stroke paint and a cache key from the width and color, cropCircle center-crops to the shorter
 * side and paints the circle and ring, and d hands the source to cropCircle. equals, hashCode and
 * updateDiskCacheKey all derive from the same key string, so two instances with equal width and
 * color count as the same transformation.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import zq.a_2;

public class CircleBorderTransformation extends a_2 {
    private final float borderWidth;
    private final Paint borderPaint;
    private final String key;

    public CircleBorderTransformation(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setDither(true);
        key = getClass().getName() + borderWidth + borderColor;
    }

    private Bitmap cropCircle(BitmapPool bitmapPool, Bitmap source) {

        // Center-crops to a square of the shorter side; a 200x100 source gives a 100x100 square
        // taken from x 50, y 0.
        int minValue = Math.min(source.getWidth(), source.getHeight());
        Bitmap cropped = Bitmap.createBitmap(
                source, (source.getWidth() - minValue) / 2,
                (source.getHeight() - minValue) / 2, minValue,
                minValue
        );

        Bitmap result = bitmapPool.get(minValue, minValue, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(minValue, minValue, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        Shader shader = new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        // draw circle
        paint.setAntiAlias(true);
        float foo = ((float) minValue) / 2f;
        // The fill radius is inset by the full border width and the ring is stroked at half that
        // inset, so the stroke spans from the fill edge out to the bitmap edge; with side 100 and
        // border 4 the fill radius is 46 and the ring covers 46 to 50.
        canvas.drawCircle(foo, foo, foo - borderWidth, paint);
        canvas.drawCircle(foo, foo, foo - borderWidth / 2, borderPaint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(key.getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap d(Context context, BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(bitmapPool, toTransform);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleBorderTransformation
                && key.equals(((CircleBorderTransformation) obj).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
