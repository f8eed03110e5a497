/*
 * Produces a shrunken, faded and blurred copy of an image. transform center-crops the source to
 * outWidth by outHeight, then scaleAndDraw draws it into a pooled bitmap 1/scale the size with the
 * given alpha and hands that bitmap to BitmapBlur.blur along with sampleSize.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import ar.BitmapBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class ScaleAlphaTransformation extends BitmapTransformation {

    private Context context;
    private int scale;          // transform to 1/scale
    private int sampleSize;
    private float alpha;

    public ScaleAlphaTransformation(Context context, int sampleSize, int scale, float alpha) {
        this.context = context;
        this.sampleSize = sampleSize;
        this.scale = scale;
        this.alpha = alpha;
    }

    private Bitmap scaleAndDraw(BitmapPool bitmapPool, Bitmap image) {
        if (image == null) {
            return null;
        }

        // Integer division sets the size: a 300x200 crop with scale 3 becomes 100x66; scale must
        // be nonzero or this throws ArithmeticException.
        Bitmap bmpDst = bitmapPool.get(
                image.getWidth() / scale, image.getHeight() / scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpDst);
        // Scaling the canvas by the same factor lets a draw at the origin shrink the whole image
        // into the smaller target.
        canvas.scale(1f / scale, 1f / scale);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        // Alpha maps 0..1 onto 0..255 by truncation, so 0.5 gives 127.
        paint.setAlpha((int) (alpha * 255f));
        canvas.drawBitmap(image, 0, 0, paint);

        return BitmapBlur.blur(bmpDst, sampleSize, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // ignore
    }

    @Override
    protected Bitmap transform(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight) {

        toTransform = TransformationUtils.centerCrop(bitmapPool, toTransform, outWidth, outHeight);

        return scaleAndDraw(bitmapPool, toTransform);
    }

}
