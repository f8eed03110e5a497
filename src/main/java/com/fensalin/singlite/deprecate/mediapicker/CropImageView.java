/*
 * Lets the user pan and pinch a picture under a fixed frame, then cuts out what the frame holds.
 * layoutFocus sizes and centres focusRect whenever the view size, ratio or fraction changes, and
 * fitImage resets imageMatrix so the picture covers the frame. Every drag or pinch edits
 * imageMatrix, and keepFocusCovered then pulls it back so no empty space enters the frame.
 * cropBitmap maps the frame through the inverse of imageMatrix into the picture, and saveBitmap
 * compresses that region on a worker thread and reports back through mainHandler.
 */
package com.fensalin.singlite.deprecate.mediapicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Shows a picture under a fixed focus frame of the given width/height ratio; the user drags and
 * pinches the picture, and saveBitmap writes what lies inside the frame to a file. Style 0 is a
 * rectangular frame, 1 a circle.
 */
public class CropImageView extends AppCompatImageView {

    /** Hears the outcome of saveBitmap, on the main thread. */
    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    /**
     * These are the values for setFocusStyle; onDraw tests only for STYLE_CIRCLE, so any other
     * value draws the rectangle.
     */
    public static final int STYLE_RECTANGLE = 0;
    public static final int STYLE_CIRCLE = 1;

    /**
     * Maps the drawable's intrinsic coordinates onto the view; each gesture edits this one
     * instance and pushes it back with setImageMatrix.
     */
    private final Matrix imageMatrix = new Matrix();
    private final RectF focusRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path focusPath = new Path();
    private final ScaleGestureDetector scaleDetector;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private float focusRatio = 1f;
    private float frameFraction = 0.8f;
    private int focusStyle = STYLE_RECTANGLE;
    private float lastX;
    private float lastY;
    /**
     * True from the start of a background save until its result is posted back to the main thread.
     */
    private boolean saving;
    private OnBitmapSaveCompleteListener listener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX makes the view draw with imageMatrix instead of fitting the drawable itself.
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAF000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales about the fingers' midpoint, so the spot under them stays put;
                // keepFocusCovered then undoes any shrink that would bare the frame.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                keepFocusCovered();
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    /** The focus frame's width divided by its height. */
    public void setFocusRatio(float ratio) {
        // A zero or negative ratio falls back to 1, which also keeps layoutFocus from dividing by
        // zero.
        this.focusRatio = ratio > 0 ? ratio : 1f;
        layoutFocus();
    }

    /** The frame's share of the view's width (or height, when that is smaller); 0.8 unless set. */
    public void setFrameFraction(float fraction) {
        this.frameFraction = fraction > 0 && fraction <= 1 ? fraction : 0.8f;
        layoutFocus();
    }

    public void setFocusStyle(int style) {
        this.focusStyle = style;
        invalidate();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageDrawable can run from the superclass constructor when the layout sets a picture,
        // before this class's fields are assigned, so focusRect may still be null.
        if (focusRect != null) {
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutFocus();
    }

    /** The frame is centred and takes frameFraction of the width (or of the height, when that is smaller). */
    private void layoutFocus() {
        int w = getWidth();
        int h = getHeight();
        // Before the first layout the size is zero; onSizeChanged calls again once it is known.
        if (w == 0 || h == 0) {
            return;
        }
        // Example: a 1000×800 view with fraction 0.8 and ratio 1 gives fw 800 and fh 800; 800
        // exceeds 640, so both become 640 and the frame is (180, 80, 820, 720).
        float fw = w * frameFraction;
        float fh = fw / focusRatio;
        if (fh > h * frameFraction) {
            fh = h * frameFraction;
            fw = fh * focusRatio;
        }
        focusRect.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        // Rebuilding the frame also discards any pan or zoom the user made.
        fitImage();
        invalidate();
    }

    /** Scales the picture to cover the frame and centres it on it. */
    private void fitImage() {
        Drawable d = getDrawable();
        // Without a drawable, a laid-out frame or a positive intrinsic size no scale can be
        // computed, so the matrix is left as it is.
        if (d == null || focusRect.isEmpty() || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The larger ratio covers the frame on both axes: a 2000×1000 picture in a 640×640 frame
        // gets max(0.32, 0.64) = 0.64 and becomes 1280×640, then moves by (500 − 640, 400 − 320) =
        // (−140, 80).
        float scale = Math.max(focusRect.width() / d.getIntrinsicWidth(), focusRect.height() / d.getIntrinsicHeight());
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(focusRect.centerX() - d.getIntrinsicWidth() * scale / 2,
                focusRect.centerY() - d.getIntrinsicHeight() * scale / 2);
        setImageMatrix(imageMatrix);
    }

    /** Moves and, when needed, scales the picture back so it still covers the whole frame. */
    private void keepFocusCovered() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        // If it is too small on either axis, it scales up about the frame centre just enough to
        // cover, then remaps the bounds for the shift below.
        if (bounds.width() < focusRect.width() || bounds.height() < focusRect.height()) {
            float s = Math.max(focusRect.width() / bounds.width(), focusRect.height() / bounds.height());
            imageMatrix.postScale(s, s, focusRect.centerX(), focusRect.centerY());
            bounds.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            imageMatrix.mapRect(bounds);
        }
        float dx = 0;
        float dy = 0;
        // Each edge that has moved inside the frame is pulled back to the frame's edge; a left
        // edge at 200 with the frame at 180 gives dx = −20.
        if (bounds.left > focusRect.left) dx = focusRect.left - bounds.left;
        if (bounds.right < focusRect.right) dx = focusRect.right - bounds.right;
        if (bounds.top > focusRect.top) dy = focusRect.top - bounds.top;
        if (bounds.bottom < focusRect.bottom) dy = focusRect.bottom - bounds.bottom;
        // This only edits the matrix; callers apply it with setImageMatrix.
        imageMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so pinches are tracked alongside the drag
        // handling below.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepFocusCovered();
                    setImageMatrix(imageMatrix);
                }
                // These are stored even while pinching, so the next drag step measures from the
                // latest position.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Consuming every event, starting with ACTION_DOWN, keeps the rest of the gesture coming
        // to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (focusRect.isEmpty()) {
            return;
        }
        // For the circle, the frame's shorter side is the diameter.
        focusPath.reset();
        if (focusStyle == STYLE_CIRCLE) {
            focusPath.addCircle(focusRect.centerX(), focusRect.centerY(),
                    Math.min(focusRect.width(), focusRect.height()) / 2, Path.Direction.CCW);
        } else {
            focusPath.addRect(focusRect, Path.Direction.CCW);
        }
        // Clipping out the frame lets drawPaint dim only the area around it; restore removes the
        // clip before the border is drawn.
        canvas.save();
        canvas.clipOutPath(focusPath);
        canvas.drawPaint(maskPaint);
        canvas.restore();
        canvas.drawPath(focusPath, borderPaint);
    }

    /** The part of the picture inside the frame, at the picture's own resolution. */
    Bitmap cropBitmap() {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable) || ((BitmapDrawable) d).getBitmap() == null) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        if (!imageMatrix.invert(inverse)) {
            return null;
        }
        // The frame mapped back gives the region in the drawable's own coordinates: with the
        // fitted matrix above, (180, 80, 820, 720) becomes (500, 0, 1500, 1000), a 1000×1000 crop.
        RectF src = new RectF(focusRect);
        inverse.mapRect(src);
        // The region is rounded and clamped to the bitmap, so one reaching past an edge is cut
        // short there; one wholly outside gives null.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(source.getWidth() - left, Math.round(src.width()));
        int height = Math.min(source.getHeight() - top, Math.round(src.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, width, height);
    }

    /**
     * Writes the framed part to a new file in folder, on a background thread, then tells the
     * listener. png keeps the picture lossless (PNG), otherwise it is saved as JPEG. A save already
     * running makes this call do nothing.
     */
    public void saveBitmap(File folder, boolean png) {
        // A dropped request gets no listener call.
        if (saving) {
            return;
        }
        final Bitmap cropped = cropBitmap();
        final File file = new File(folder, "crop_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        // A failed crop is reported at once, within this call, and saving stays false.
        if (cropped == null) {
            notifyResult(false, file);
            return;
        }
        saving = true;
        new Thread(() -> {
            boolean ok;
            // Creates any missing folders before the stream opens.
            folder.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // Quality 90 applies to JPEG; PNG ignores it. Any exception while opening or
                // writing counts as failure.
                ok = cropped.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                ok = false;
            }
            final boolean success = ok;
            // The flag is cleared and the listener called on the main thread, after the worker is
            // done with the file.
            mainHandler.post(() -> {
                saving = false;
                notifyResult(success, file);
            });
        }, "crop-save").start();
    }

    private void notifyResult(boolean success, File file) {
        if (listener == null) {
            return;
        }
        if (success) {
            listener.onBitmapSaveSuccess(file);
        } else {
            listener.onBitmapSaveError(file);
        }
    }
}
