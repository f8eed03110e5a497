/*
 * Draws a watermark made of a logo bitmap and a "UID:" label with the current user's id, centered
 * near the bottom of the canvas, with a short line on each side. The constructor starts loading
 * the logo asynchronously through Glide, and the result reaches the layer through setWatermark.
 * Until the logo arrives, draw only calls prepare on the render context. Every size and offset is
 * a multiple of the canvas width over 360, so the watermark scales with the output width.
 */
package app.render2;

import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.fensalin.singlite.App;
import com.fensalin.singlite.media.ve.model.Clip;

import media.editor.RenderContext;
import app.build.UrlConfig;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.CustomTarget;

public final class WatermarkLayer extends ClipLayer {
    private final Rect watermarkRect = new Rect();
    private Bitmap watermarkBitmap;
    private final Rect textBounds = new Rect();

    /**
     * drawWatermark skips all drawing while this bitmap is null.
     */
    public static final void setWatermark(WatermarkLayer this$0, Bitmap bitmap) {
        this$0.watermarkBitmap = bitmap;
    }

    public WatermarkLayer(Clip clip, RenderContext param, boolean looping) {
        // Mask 16 sets use16By9 to false; opaque is false and looping is passed through.
        super(clip, param, false, looping, false, 16, null);
        Intrinsics.checkNotNullParameter(clip, "clip");
        Intrinsics.checkNotNullParameter(param, "param");
        Glide.with(App.getInstance()).asBitmap().load(com.fensalin.joyparty.R.drawable.watermark)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable drawable) {
                        // Intentionally left empty
                    }

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        Intrinsics.checkNotNullParameter(bitmap, "resource");
                        WatermarkLayer.setWatermark(WatermarkLayer.this, bitmap);
                    }
                });
    }

    /**
     * Nothing to animate: the watermark ignores the clip's timing.
     */
    @Override
    public void update(long curTime) {
    }

    /**
     * Example for a 1080 by 1920 canvas: the logo is 72 high, the text size is 33, the margin is
     * 24, the logo bottom sits at 1857 and the side lines at y 1821. Color and text size are
     * restored at the end because the paint is shared with the base class.
     */
    private final void drawWatermark(Canvas canvas) {
        int oldColor = getPaint().getColor();
        float oldTextSize = getPaint().getTextSize();
        if (watermarkBitmap != null) {
            int logoHeight = (canvas.getWidth() * 24) / 360;
            Bitmap bitmap = watermarkBitmap;
            Intrinsics.checkNotNull(bitmap);
            float scaledWidth = (float) (bitmap.getWidth() * logoHeight);
            Bitmap bitmap2 = watermarkBitmap;
            Intrinsics.checkNotNull(bitmap2);
            float logoWidth = scaledWidth / bitmap2.getHeight();
            int bottomY2 = canvas.getHeight() - (canvas.getWidth() * 21) / 360;
            StringBuilder sb = new StringBuilder();
            sb.append("UID:");
            sb.append(App.getInstance().getUserId());

            String uid = sb.toString();
            getPaint().setColor(Color.parseColor("#FFFFFFFF"));
            getPaint().setTextSize((float) ((canvas.getWidth() * 11) / 360));
            getPaint().getTextBounds(uid, 0, uid.length(), textBounds);
            int margin = (canvas.getWidth() * 8) / 360;
            float marginF = margin;
            float logoAndMargin = logoWidth + marginF;
            // leftStart and rightEnd bound the whole group of logo, margin and text, centered on
            // the canvas.
            float leftStart = (((float) canvas.getWidth()) - (textBounds.width() + logoAndMargin)) / 2;
            float rightEnd = (canvas.getWidth() + (logoAndMargin + textBounds.width())) / 2;

            // Normally the logo comes first and the text follows after the margin; when
            // UrlConfig.isGrayEnabled() is true, the text starts at leftStart and the logo sits at
            // the right end.
            if (!UrlConfig.isGrayEnabled()) {
                watermarkRect.set((int) leftStart, bottomY2 - logoHeight, (int) (logoWidth + leftStart), bottomY2);
                Bitmap logo = watermarkBitmap;
                Intrinsics.checkNotNull(logo);
                canvas.drawBitmap(logo, null, watermarkRect, getPaint());
                Rect rect = watermarkRect;
                // The baseline sits above the logo bottom by half the spare height, roughly
                // centering the text against the logo.
                canvas.drawText(uid, rect.right + margin, rect.bottom - (rect.height() - textBounds.height()) / 2, getPaint());
            } else {
                watermarkRect.set((int) (rightEnd - logoWidth), bottomY2 - logoHeight, (int) rightEnd, bottomY2);
                Bitmap logo = watermarkBitmap;
                Intrinsics.checkNotNull(logo);
                canvas.drawBitmap(logo, null, watermarkRect, getPaint());
                Rect rect = watermarkRect;
                canvas.drawText(uid, leftStart, rect.bottom - (rect.height() - textBounds.height()) / 2, getPaint());
            }
            // The lines start 16 units left of the group, endX mirrors startX about the canvas
            // center, and each line is one margin long.
            float startX = leftStart - canvas.getWidth() * 16 / 360.0f;
            float endX = canvas.getWidth() - startX;
            float lineY = canvas.getHeight() - canvas.getWidth() * 33 / 360.0f;

            canvas.drawLine(startX, lineY, startX + marginF, lineY, getPaint());
            canvas.drawLine(endX - marginF, lineY, endX, lineY, getPaint());
        }

        getPaint().setColor(oldColor);
        getPaint().setTextSize(oldTextSize);
    }

    /**
     * The base transform and alpha steps are skipped; the watermark draws straight onto the
     * canvas.
     */
    @Override
    public void draw(Canvas canvas, long curTime) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        getParam().prepare();
        drawWatermark(canvas);
    }

    @Override
    public void release() {
    }
}
