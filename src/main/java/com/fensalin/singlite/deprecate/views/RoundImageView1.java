/*
 * Image view that draws its drawable as a circle or as a rounded rectangle, with an optional
 * border underneath. onDraw first turns the drawable into a bitmap and returns early on anything
 * it cannot draw, then branches on type. The rectangle types fill a rounded border rect and mask
 * the image into an inner rect that updateRects keeps inset by the border width. The circle type
 * crops the bitmap to a centred square over an optional border disc, then draws any overlay
 * bitmaps on top. Both masks paint a shape into an offscreen layer and draw the bitmap with
 * SRC_IN, so only pixels inside the shape survive.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.fensalin.joyparty.R;

import app.build.UrlConfig;

import app.util.ScreenUtil;

@Deprecated
public class RoundImageView1 extends AppCompatImageView {
    /**
     * setType keeps only ROUND and CIRCLE, so types 2 and 3 can come only from the XML attribute
     * or from restored state.
     */
    private static final int TYPE_CIRCLE = 0;
    private static final int TYPE_ROUND = 1;
    private static final int TYPE_RIGHT_BOTTOM = 2;
    private static final int TYPE_LEFT_BOTTOM = 3;
    private static final int DEFAULT_BORDER_COLOR = Color.TRANSPARENT;
    private static final int DEFAULT_ROUND_BORDER_RADIUS = 10;
    /**
     * onDraw compares borderColor against this value, and the circle border is drawn only when the
     * two differ.
     */
    private int defaultBorderColor = DEFAULT_BORDER_COLOR;
    private float borderRadius;
    private Paint bitmapPaint;
    private Paint borderPaint;
    private int type;
    /**
     * Border thickness in pixels; the rectangle types inset innerRect by this amount on every
     * side.
     */
    private int borderWidth;
    private int borderColor;
    private RectF innerRect;
    private RectF outerRect;
    /**
     * These fields are recomputed on every circle-type draw and are read by drawBorderCircle and
     * drawCircleImage, so those two must run after onDraw has set them.
     */
    private float contentWidth = 0F;
    private float contentHeight = 0F;
    private float circleRadius = 0F;
    private float offsetX;
    private float offsetY;

    private boolean centerCrop;
    private Bitmap overlayBitmap;
    private Rect overlayRect;
    private boolean alignBottom;
    private Bitmap bottomOverlayBitmap;
    private Rect bottomOverlayRect;

    private Paint circlePaint;

    public RoundImageView1(Context context) {
        super(context);
        // The single-argument constructor leaves the type at CIRCLE and borderRadius at 0.
        initPaints();
    }

    private void drawRoundedBitmap(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Fetches its own bitmap from the current drawable; a null or recycled result draws
        // nothing.
        Bitmap map = toBitmap(drawable);
        if (map == null || map.isRecycled()) {
            return;
        }
        RectF descRect = new RectF();
        descRect.set(innerRect);
        // The offscreen layer confines SRC_IN to the mask painted into it; otherwise the bitmap
        // would composite against the border already on the canvas.
        canvas.saveLayer(innerRect, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(innerRect, borderRadius, borderRadius, bitmapPaint);
        // Square off the corners that should not be rounded
        if (type == TYPE_RIGHT_BOTTOM) {
            // When UrlConfig.isGrayEnabled() returns true, the left-hand corners are squared and
            // the right side stays round; otherwise the right-hand corners are squared.
            if (UrlConfig.isGrayEnabled()) {
                canvas.drawRect(0f, 0f, borderRadius, borderRadius, bitmapPaint);
                canvas.drawRect(0, innerRect.bottom - borderRadius, borderRadius, innerRect.bottom, bitmapPaint);
            } else {
                canvas.drawRect(innerRect.right - borderRadius, 0f, innerRect.right, borderRadius, bitmapPaint);
                canvas.drawRect(innerRect.right - borderRadius, innerRect.bottom - borderRadius, innerRect.right, innerRect.bottom, bitmapPaint);
            }
        }
        // Squares both bottom corners, leaving only the top corners rounded.
        if (type == TYPE_LEFT_BOTTOM) {
            canvas.drawRect(0, innerRect.bottom - borderRadius, borderRadius, innerRect.bottom, bitmapPaint);
            canvas.drawRect(innerRect.right - borderRadius, innerRect.bottom - borderRadius, innerRect.right, innerRect.bottom, bitmapPaint);
        }
        // The bitmap is stretched to fill innerRect without cropping, and SRC_IN keeps it only
        // where the mask has alpha.
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(map, null, descRect, bitmapPaint);
        // Reset so that later draws with the shared bitmapPaint, such as the overlays, are not
        // masked.
        bitmapPaint.setXfermode(null);
        canvas.restore();
    }

    private void drawBorderCircle(Canvas canvas, float radius, int borderColor) {
        // circlePaint keeps Paint's default FILL style, so this paints a solid disc; the smaller
        // image drawn on top leaves a ring borderWidth wide.
        circlePaint.setColor(borderColor);
        circlePaint.setStrokeWidth(borderWidth);
        canvas.drawCircle(contentWidth / 2 + offsetX, contentHeight / 2 + offsetY, radius, circlePaint);
    }

    private void drawRectBorder(Canvas canvas) {
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);//画笔宽度
        // borderPaint also fills, so the whole outer rounded rect is painted, and the image inset
        // by borderWidth on top leaves only the border band visible.
        canvas.drawRoundRect(outerRect, borderRadius, borderRadius, borderPaint);
    }

    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return bitmap;
        }
        // Other drawables are rendered into a new ARGB_8888 bitmap; when the drawable reports no
        // positive intrinsic size, the view's measured size is used.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            w = getMeasuredWidth();
            h = getMeasuredHeight();
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        } catch (OutOfMemoryError e) {

        }
        // Null when allocation failed with OutOfMemoryError; both callers check for null and skip
        // drawing.
        return bitmap;
    }

    private void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setFilterBitmap(true);
    }

    private void updateRects() {
        // The circle type leaves the rects untouched; onDraw builds them on demand if a rectangle
        // type draws while outerRect is still null.
        if (type == TYPE_ROUND || type == TYPE_RIGHT_BOTTOM || type == TYPE_LEFT_BOTTOM) {
            innerRect = new RectF(0 + borderWidth, 0 + borderWidth, getWidth() - borderWidth,
                    getHeight() - borderWidth);
            outerRect = new RectF(0, 0, getWidth(), getHeight());
        }
    }

    public void setBorder(float width, int color) {
        // A width of zero leaves the current border as it is; clearBorder is what removes it.
        if (width == 0) {
            return;
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels with rounding: 1.3 dp at density 3 gives 3.9 + 0.5 = 4.4,
        // truncated to 4 px.
        borderWidth = (int) (width * density + 0.5f);
        borderColor = color;
        updateRects();
        postInvalidate();
    }

    public void drawCircleImage(Canvas canvas, Bitmap bitmap, float radius) {
        int diameter = (int) (radius * 2);
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // Take the centered square of the bitmap
        Rect inRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
        // Example: a 200 x 300 bitmap gives midY 50 and the source rect (0, 50, 200, 250), which
        // is the middle 200 x 200 square.
        if (bitmapHeight > bitmapWidth) {
            int midY = (bitmapHeight - bitmapWidth) / 2;
            inRect.set(0, midY, bitmapWidth, midY + bitmapWidth);
        } else if (bitmapHeight < bitmapWidth) {
            int midX = (bitmapWidth - bitmapHeight) / 2;
            inRect.set(midX, 0, midX + bitmapHeight, bitmapHeight);
        }
        // A destination square of side 2 x radius, shifted by the content offset and the border
        // width. With a border, onDraw has already reduced radius by borderWidth, so the image
        // sits inside the border disc.
        RectF outRect = new RectF(offsetX + borderWidth, offsetY + borderWidth, offsetX + borderWidth + diameter, offsetY + borderWidth + diameter);
        canvas.saveLayer(outRect, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawCircle(outRect.centerX(), outRect.centerY(), outRect.width() / 2, bitmapPaint);
        bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, inRect, outRect, bitmapPaint);
        bitmapPaint.setXfermode(null);
        canvas.restore();
    }

    public void clearBorder() {
        borderWidth = 0;
        borderColor = 0;
        updateRects();
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layout preview shows the plain image; in edit mode the XML constructor never creates the
        // paints.
        if (isInEditMode()) {
            super.onDraw(canvas);
            return;
        }
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        } else {
            // The check matches the exact class, so plain nine-patches are not drawn while
            // subclasses still pass.
            if (drawable.getClass() == NinePatchDrawable.class) {
                return;
            }
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = toBitmap(drawable);
        }
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            return;
        }

        if (type == TYPE_ROUND || type == TYPE_RIGHT_BOTTOM || type == TYPE_LEFT_BOTTOM) {
            if (outerRect == null) {
                updateRects();
            }
            drawRectBorder(canvas);
            drawRoundedBitmap(canvas);
        } else {
            // The content is the view size divided by 1.2. For a 120 x 120 view that gives 100 x
            // 100; alignBottom sets offsetY to 20, while centerCrop sets both offsets to 10 and,
            // because it runs second, overrides the offset from alignBottom.
            float factor = 1.2F;
            contentWidth = getWidth();
            contentHeight = getHeight();
            offsetX = 0;
            offsetY = 0;
            if (alignBottom) {
                contentWidth = getWidth() * 1.0F / factor;
                contentHeight = getHeight() * 1.0F / factor;
                offsetY = getHeight() - contentHeight;
            }
            if (centerCrop) {
                contentWidth = getWidth() * 1.0F / factor;
                contentHeight = getHeight() * 1.0F / factor;
                offsetY = (getHeight() - contentHeight) / 2;
                offsetX = (getWidth() - contentWidth) / 2;
            }
            // Half the shorter content side, so the circle also fits views that are not square.
            float circleRadius = contentWidth < contentHeight ? contentWidth / 2 : contentHeight / 2;
            this.circleRadius = circleRadius;
            if (circleRadius <= 0) {
                return;
            }
            // The border disc keeps the full radius while the image shrinks by borderWidth; if the
            // border uses up the whole radius, nothing is drawn.
            if (borderColor != defaultBorderColor) {
                circleRadius -= borderWidth;
                this.circleRadius = circleRadius;
                if (circleRadius <= 0) {
                    return;
                }
                drawBorderCircle(canvas, circleRadius + borderWidth, borderColor);
            }
            drawCircleImage(canvas, bitmap, circleRadius);
            // Overlays are stretched over the whole view rather than the content area and drawn
            // after the image, so they sit on top; each reuses its Rect, which must exist whenever
            // its bitmap is set.
            if (overlayBitmap != null) {
                overlayRect.left = 0;
                overlayRect.right = getWidth();
                overlayRect.top = 0;
                overlayRect.bottom = getHeight();
                canvas.drawBitmap(overlayBitmap, null, overlayRect, bitmapPaint);
            }
            if (bottomOverlayBitmap != null) {
                bottomOverlayRect.left = 0;
                bottomOverlayRect.right = getWidth();
                bottomOverlayRect.top = 0;
                bottomOverlayRect.bottom = getHeight();
                canvas.drawBitmap(bottomOverlayBitmap, null, bottomOverlayRect, bitmapPaint);

            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only type and borderRadius are stored with the parent state; border width, border
            // color and the layout flags are not restored.
            Parcelable superState = bundle.getParcelable("state_instance");
            super.onRestoreInstanceState(superState);
            type = bundle.getInt("state_type");
            borderRadius = bundle.getFloat("state_border_radius");
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", parcelable);
        bundle.putInt("state_type", type);
        bundle.putFloat("state_border_radius", borderRadius);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateRects();
    }

    public void setBorderRadius(float borderRadius) {
        // Takes dp and rounds up to pixels; it redraws only when the value really changes, and the
        // rects are not rebuilt because they do not depend on the radius.
        float pxCeil = ScreenUtil.dipToPxCeil(borderRadius);
        if (this.borderRadius != pxCeil) {
            this.borderRadius = pxCeil;
            invalidate();
        }
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            // Values 2 and 3 fall back to CIRCLE here, like any other unknown value.
            if (this.type != TYPE_ROUND && this.type != TYPE_CIRCLE) {
                this.type = TYPE_CIRCLE;
            }
            requestLayout();
        }
    }

    public RoundImageView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
        initPaints();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView1);
        // Attribute index 0 is the corner radius, which defaults to 10 dp in pixels; index 1 is
        // the type.
        borderRadius = a.getDimensionPixelSize(0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_ROUND_BORDER_RADIUS,
                        getResources().getDisplayMetrics()));
        type = a.getInt(1, TYPE_CIRCLE);
        a.recycle();
    }
}
