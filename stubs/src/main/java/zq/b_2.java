// Stands for jp.wasabeef.glide.transformations.BlurTransformation (shrunk): (radius, sampling) shrinks the bitmap by sampling and blurs it with radius, on Glide's pool.
package zq;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import ar.BitmapBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class b_2 extends a_2 {
    private static final String ID = "zq.b_2.Blur";
    private final int radius;
    private final int sampling;

    public b_2(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap d(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Sampling below 1 counts as 1, and the scaled width and height are kept at least 1,
        // unlike the library's BlurTransformation, which divides the bitmap size by the sampling
        // as given.
        int sample = Math.max(1, sampling);
        int width = Math.max(1, toTransform.getWidth() / sample);
        int height = Math.max(1, toTransform.getHeight() / sample);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sample, 1f / sample);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        Bitmap blurred = radius < 1 ? null : BitmapBlur.blur(bitmap, radius, true);
        return blurred != null ? blurred : bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).radius == radius && ((b_2) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }
}
