// Stand-in for the SVGA player's SVGADrawable: draws one frame of a movie (each sprite's image, or the app's dynamic
// image or text for its key, placed by the frame's layout and transform, scaled from the view box to the bounds).
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.StaticLayout;

public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final SVGADynamicEntity dynamicItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final RectF dst = new RectF();
    int currentFrame;
    boolean cleared;

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this(videoItem, new SVGADynamicEntity());
    }

    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared || videoItem.viewBoxWidth <= 0 || videoItem.viewBoxHeight <= 0) {
            return;
        }
        Rect bounds = getBounds();
        // Always fits the view box centred in the bounds, whatever the view's scale type, while
        // the SVGA player's drawable follows its scale type.
        float scale = Math.min(bounds.width() / videoItem.viewBoxWidth, bounds.height() / videoItem.viewBoxHeight);
        float dx = bounds.left + (bounds.width() - videoItem.viewBoxWidth * scale) / 2;
        float dy = bounds.top + (bounds.height() - videoItem.viewBoxHeight * scale) / 2;
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            if (currentFrame >= sprite.frames.size()) {
                continue;
            }
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            if (frame.alpha <= 0 || frame.width <= 0 || frame.height <= 0) {
                continue;
            }
            // Matte sprites are drawn here as plain images under their base key rather than used
            // as masks as in the SVGA player, and vector shapes are never drawn.
            String key = sprite.imageKey == null ? "" : sprite.imageKey.replace(".matte", "");
            Bitmap bitmap = dynamicItem.images.containsKey(key) ? dynamicItem.images.get(key) : videoItem.images.get(key);
            StaticLayout text = dynamicItem.texts.get(key);
            if (bitmap == null && text == null) {
                continue;
            }
            canvas.save();
            canvas.translate(dx, dy);
            canvas.scale(scale, scale);
            matrix.setValues(new float[]{frame.a, frame.c, frame.tx, frame.b, frame.d, frame.ty, 0, 0, 1});
            canvas.concat(matrix);
            paint.setAlpha((int) (frame.alpha * 255));
            dst.set(frame.x, frame.y, frame.x + frame.width, frame.y + frame.height);
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, dst, paint);
            }
            if (text != null) {
                canvas.translate(frame.x + (frame.width - text.getWidth()) / 2, frame.y + (frame.height - text.getHeight()) / 2);
                text.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.viewBoxWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.viewBoxHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
