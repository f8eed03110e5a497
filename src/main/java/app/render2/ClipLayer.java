/*
 * Lays out one clip's bitmap on a render surface and animates it over time. layoutBitmap turns the
 * clip's fractional size and position values into pixel bounds, an optional enlarged fill rect
 * and, for rounded corners, a center-cropping shader; it recomputes only when the surface size or
 * the bitmap changes. updateAnimation interpolates alpha, translation, scale and rotation for a
 * given time into fields. applyTransform and applyAlpha then push those fields onto a Canvas and
 * Paint, bracketed by saveState and restoreState. Subclasses such as WatermarkLayer override
 * update, draw and release, and read the computed geometry through the getters.
 */
package app.render2;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.fensalin.singlite.media.ve.model.Animation;
import com.fensalin.singlite.media.ve.model.Clip;
import com.fensalin.singlite.media.ve.model.FromTo;
import com.fensalin.singlite.media.ve.model.ImageRect;

import app.build.UrlConfig;
import media.editor.RenderContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ClipLayer {

    private final Clip clip;

    private final RenderContext param;

    /**
     * When true, applyAlpha ignores the animated alpha and draws at full opacity.
     */
    protected final boolean opaque;

    protected final boolean looping;

    /**
     * When true and the clip has a rect169, layoutBitmap takes every position, size, hwRate and
     * fillType value from that rect instead of from the clip.
     */
    protected final boolean use16By9;

    /**
     * One instance per curve, chosen by name in applyInterpolator.
     */
    private final LinearInterpolator linearInterp = new LinearInterpolator();
    private final AccelerateInterpolator accelInterp = new AccelerateInterpolator();
    private final DecelerateInterpolator decelInterp = new DecelerateInterpolator();
    private final AccelerateDecelerateInterpolator accelDecelInterp = new AccelerateDecelerateInterpolator();
    private final BounceInterpolator bounceInterp = new BounceInterpolator();
    /**
     * Animated transform values, written by updateAnimation and read by applyTransform. Scale
     * starts at 1 and the rest at 0, so a clip that is never animated draws untransformed. Pivots
     * are fractions of boundsRect, not pixels.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float translateX;
    private float translateY;
    private float rotation;
    private float rotPivotX;
    private float rotPivotY;
    private float pivotX;
    private float pivotY;
    /**
     * Opacity as a fraction, multiplied by 255 in applyAlpha.
     */
    private float alpha = 1.0f;
    private float progress;
    /**
     * Pixel rectangle the clip occupies on the surface. layoutBitmap recomputes it, and it serves
     * as the frame for transform pivots, translation and the corner shader.
     */
    private Rect boundsRect = new Rect();

    private BitmapShader shader;

    /**
     * In pixels, equal to the clip's corner value times the surface width.
     */
    private float cornerRadius;
    private Bitmap bitmap;
    private Rect imageRect = new Rect();
    private Paint paint = new Paint();
    private final Rect tileRect = new Rect();
    /**
     * Surface size from the last layout, compared in layoutBitmap to skip recomputation.
     */
    private final Rect lastSfRect = new Rect();
    private Matrix matrix;
    private float offsetX;

    private float offsetY;
    /**
     * A single slot written by saveState, so saves and restores must alternate; a second save
     * before a restore overwrites the first.
     */
    private int savedAlpha;
    private int savedCount;

    /**
     * Anti-aliasing and bitmap filtering smooth bitmaps that are scaled and rotated by
     * applyTransform.
     */
    public ClipLayer(Clip clip, RenderContext param, boolean isOpaque, boolean isLooping, boolean isUse16By9) {
        Intrinsics.checkNotNullParameter(clip, "clip");
        Intrinsics.checkNotNullParameter(param, "param");
        this.clip = clip;
        this.param = param;
        this.opaque = isOpaque;
        this.looping = isLooping;
        this.use16By9 = isUse16By9;
        this.paint.setAntiAlias(true);
        this.paint.setDither(false);
        this.paint.setFilterBitmap(true);
        this.matrix = new Matrix();
    }

    public ClipLayer(Clip clip, RenderContext param, boolean isOpaque, boolean isLooping) {
        this(clip, param, isOpaque, isLooping, false);
    }

    /**
     * Bits in i choose defaults: bit value 8 forces looping to true and 16 forces use16By9 to
     * false, otherwise z2 and z3 are used; WatermarkLayer passes 16.
     */
    public ClipLayer(Clip clip, RenderContext param, boolean z, boolean z2, boolean z3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(clip, param, z, (i & 8) != 0 ? true : z2, (i & 16) != 0 ? false : z3);
    }

    public void reset() {
    }

    public void seek(long time) {
    }

    public void update(long time) {
        throw null;
    }

    public void draw(Canvas canvas, long time) {
        throw null;
    }

    public void release() {
        throw null;
    }

    protected final void saveState(Canvas canvas, Paint paint2) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint2, "paint");
        // restoreState hands this count to restoreToCount, which also pops the rotate, scale and
        // translate pushed by applyTransform.
        this.savedCount = canvas.save();
        this.savedAlpha = paint2.getAlpha();
    }

    protected final void restoreState(Canvas canvas, Paint paint2) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint2, "paint");
        paint2.setAlpha(this.savedAlpha);
        canvas.restoreToCount(this.savedCount);
    }

    /**
     * Maps curTime onto a progress value and interpolates each property the animation defines;
     * properties it leaves null keep their current values. Example: start 1000, duration 500 and
     * curTime 1250 give a raw progress of 0.5, and a linear alpha from 0 to 1 then becomes 0.5.
     */
    protected final void updateAnimation(Animation animation, long curTime, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Before the start the method returns without touching any property, so the clip keeps its
        // earlier values, not the animation's from values.
        if (curTime < animation.getStart()) {
            this.progress = 0.0f;
            return;
        }
        if (curTime <= animation.getStart() + animation.getDuration()) {
            float progress2 = ((float) (curTime - animation.getStart())) / ((float) animation.getDuration());
            this.progress = progress2;
            this.progress = applyInterpolator(progress2, animation.getInterpolator());
        } else {
            // Past the end, progress is pinned at 1, so every property rests at its to value.
            this.progress = 1.0f;
        }
        if (animation.getAlpha() != null) {
            FromTo alpha2 = animation.getAlpha();
            Intrinsics.checkNotNull(alpha2);
            float from = alpha2.getFrom();
            FromTo alpha3 = animation.getAlpha();
            Intrinsics.checkNotNull(alpha3);
            this.alpha = from + ((alpha3.getTo() - from) * this.progress);
        }
        if (animation.getTranslateX() != null) {
            FromTo translateX2 = animation.getTranslateX();
            Intrinsics.checkNotNull(translateX2);
            float from2 = translateX2.getFrom();
            FromTo translateX3 = animation.getTranslateX();
            Intrinsics.checkNotNull(translateX3);
            float to = translateX3.getTo();
            // When UrlConfig.isGrayEnabled() is true, both endpoints are negated, mirroring
            // horizontal movement; rotation gets the same treatment below, translateY does not.
            if (UrlConfig.isGrayEnabled()) {
                from2 = -from2;
                to = -to;
            }
            this.translateX = from2 + ((to - from2) * this.progress);
        }
        if (animation.getTranslateY() != null) {
            FromTo translateY2 = animation.getTranslateY();
            Intrinsics.checkNotNull(translateY2);
            float from3 = translateY2.getFrom();
            FromTo translateY3 = animation.getTranslateY();
            Intrinsics.checkNotNull(translateY3);
            this.translateY = from3 + ((translateY3.getTo() - from3) * this.progress);
        }
        if (animation.getScaleX() != null) {
            FromTo scaleX2 = animation.getScaleX();
            Intrinsics.checkNotNull(scaleX2);
            float from4 = scaleX2.getFrom();
            FromTo scaleX3 = animation.getScaleX();
            Intrinsics.checkNotNull(scaleX3);
            this.scaleX = from4 + ((scaleX3.getTo() - from4) * this.progress);
            FromTo scaleX4 = animation.getScaleX();
            Intrinsics.checkNotNull(scaleX4);
            Float scalePivotX = scaleX4.getPivotX();
            // A missing pivot means 0, the left edge of boundsRect.
            this.pivotX = scalePivotX != null ? scalePivotX.floatValue() : 0.0f;
        }
        if (animation.getScaleY() != null) {
            FromTo scaleY2 = animation.getScaleY();
            Intrinsics.checkNotNull(scaleY2);
            float from5 = scaleY2.getFrom();
            FromTo scaleY3 = animation.getScaleY();
            Intrinsics.checkNotNull(scaleY3);
            this.scaleY = from5 + ((scaleY3.getTo() - from5) * this.progress);
            FromTo scaleY4 = animation.getScaleY();
            Intrinsics.checkNotNull(scaleY4);
            Float scalePivotY = scaleY4.getPivotY();
            this.pivotY = scalePivotY != null ? scalePivotY.floatValue() : 0.0f;
        }
        if (animation.getRotationZ() != null) {
            FromTo rotationZ2 = animation.getRotationZ();
            Intrinsics.checkNotNull(rotationZ2);
            float from6 = rotationZ2.getFrom();
            FromTo rotationZ3 = animation.getRotationZ();
            Intrinsics.checkNotNull(rotationZ3);
            float to2 = rotationZ3.getTo();
            if (UrlConfig.isGrayEnabled()) {
                from6 = -from6;
                to2 = -to2;
            }
            this.rotation = from6 + ((to2 - from6) * this.progress);
            FromTo rotationZ4 = animation.getRotationZ();
            Intrinsics.checkNotNull(rotationZ4);
            Float rotationPivotX = rotationZ4.getPivotX();
            this.rotPivotX = rotationPivotX != null ? rotationPivotX.floatValue() : 0.0f;
            FromTo rotationZ5 = animation.getRotationZ();
            Intrinsics.checkNotNull(rotationZ5);
            Float rotationPivotY = rotationZ5.getPivotY();
            this.rotPivotY = rotationPivotY != null ? rotationPivotY.floatValue() : 0.0f;
        }
    }

    /**
     * Null and any name other than the five listed fall back to the raw progress. With the default
     * factors, Acc turns 0.5 into 0.25 and Dac turns it into 0.75.
     */
    protected final float applyInterpolator(float progress2, String type) {
        if (type != null) {
            switch (type) {
                case "Linear":
                    return this.linearInterp.getInterpolation(progress2);
                case "Acc":
                    return this.accelInterp.getInterpolation(progress2);
                case "Dac":
                    return this.decelInterp.getInterpolation(progress2);
                case "AccDac":
                    return this.accelDecelInterp.getInterpolation(progress2);
                case "Bounce":
                    return this.bounceInterp.getInterpolation(progress2);
            }
        }
        return progress2;
    }

    protected final void applyTransform(Canvas canvas, Paint paint2, long curTime, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint2, "paint");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        float f = this.rotation;
        Rect rect = this.boundsRect;
        // Canvas operations compose so that the last call acts first on drawn points: content is
        // translated, then scaled, then rotated, so the translation distance is itself scaled and
        // rotated. Example: bounds with left 100 and width 200, and rotPivotX 0.5, rotate about x
        // 200.
        canvas.rotate(f, ((float) rect.left) + (this.rotPivotX * ((float) rect.width())), ((float) this.boundsRect.top) + (this.rotPivotY * ((float) this.boundsRect.height())));
        float f2 = this.scaleX;
        float f3 = this.scaleY;
        Rect rect2 = this.boundsRect;
        canvas.scale(f2, f3, ((float) rect2.left) + (this.pivotX * ((float) rect2.width())), ((float) this.boundsRect.top) + (this.pivotY * ((float) this.boundsRect.height())));
        // Translation is a fraction of the bounds size: translateX 0.25 on bounds 200 pixels wide
        // moves the content 50 pixels.
        canvas.translate(this.translateX * ((float) this.boundsRect.width()), this.translateY * ((float) this.boundsRect.height()));
    }

    protected final void applyAlpha(Canvas canvas, Paint paint2, long curTime, Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint2, "paint");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The alpha is truncated, so 0.5 becomes 127.
        if (!this.opaque) {
            paint2.setAlpha((int) (this.alpha * 255));
        } else {
            paint2.setAlpha(255);
        }
    }

    /**
     * Returns true when it recomputed the geometry and false when nothing changed. Horizontal
     * values are fractions of the surface width. Vertical values are fractions of a reference
     * height of 4/3 of the surface width, centered on the surface.
     */
    protected final boolean layoutBitmap(Rect sfRect, long curTime, Bitmap bitmap) {
        int imageHeight;
        int imageWidth;
        Intrinsics.checkNotNullParameter(sfRect, "sfRect");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Only width and height are compared, so a surface that moves without resizing keeps the
        // old layout.
        if (sfRect.width() == this.lastSfRect.width() && sfRect.height() == this.lastSfRect.height() && Intrinsics.areEqual(bitmap, this.bitmap)) {
            return false;
        }
        this.lastSfRect.set(sfRect);
        this.bitmap = bitmap;
        Float width = this.clip.getWidth();
        Float height = this.clip.getHeight();
        Number left = this.clip.getLeft();
        Number right = this.clip.getRight();
        Number top = this.clip.getTop();
        Number bottom = this.clip.getBottom();
        Float hwRate = this.clip.getHwRate();
        String fillType = this.clip.getFillType();
        // Both ratios are height over width.
        float bitmapRate = ((float) bitmap.getHeight()) / ((float) bitmap.getWidth());
        float sfRate = ((float) sfRect.height()) / ((float) sfRect.width());
        // Every value is replaced, nulls included, so a field missing from rect169 stays missing
        // rather than falling back to the clip.
        if (this.use16By9 && this.clip.getRect169() != null) {
            ImageRect alternateRect = this.clip.getRect169();
            Intrinsics.checkNotNull(alternateRect);
            left = alternateRect.getLeft();
            ImageRect alternateRect2 = this.clip.getRect169();
            Intrinsics.checkNotNull(alternateRect2);
            right = alternateRect2.getRight();
            ImageRect alternateRect3 = this.clip.getRect169();
            Intrinsics.checkNotNull(alternateRect3);
            top = alternateRect3.getTop();
            ImageRect alternateRect4 = this.clip.getRect169();
            Intrinsics.checkNotNull(alternateRect4);
            bottom = alternateRect4.getBottom();
            ImageRect alternateRect5 = this.clip.getRect169();
            Intrinsics.checkNotNull(alternateRect5);
            Float alternateWidth = alternateRect5.getWidth();
            ImageRect alternateRect6 = this.clip.getRect169();
            Intrinsics.checkNotNull(alternateRect6);
            height = alternateRect6.getHeight();
            ImageRect alternateRect7 = this.clip.getRect169();
            Intrinsics.checkNotNull(alternateRect7);
            width = alternateWidth;
            hwRate = alternateRect7.getHwRate();
            ImageRect alternateRect8 = this.clip.getRect169();
            Intrinsics.checkNotNull(alternateRect8);
            fillType = alternateRect8.getFillType();
        }
        // A bitmap taller than the surface swaps the horizontal and vertical layout values
        if (bitmapRate > sfRate && this.clip.getFitWHRevert()) {
            // Only the sizes and edge offsets trade places; hwRate and fillType stay as they are.
            Float tempFloatWidth = width;
            width = height;
            height = tempFloatWidth;
            Number tempLeft = top;
            top = left;
            left = tempLeft;
            Number tempRight = bottom;
            bottom = right;
            right = tempRight;
        }
        int sfHeight = sfRect.height();

        // With no positive width or height, the image takes the full surface width and a height of
        // 4/3 of it; a surface 1080 wide gives 1080 by 1440.
        if (!((width != null ? width.floatValue() : 0.0f) > 0.0f) && !((height != null ? height.floatValue() : 0.0f) > 0.0f)) {
            imageWidth = sfRect.width();
            imageHeight = sfRect.width() * 4 / 3;
        } else if ((width != null ? width.floatValue() : 0.0f) <= 0.0f && (height != null ? height.floatValue() : 0.0f) > 0.0f) {
            Intrinsics.checkNotNull(height);
            // With only a height, it is scaled by the 4/3 reference, and the width comes from
            // hwRate (height over width) or else from the bitmap's aspect. Example: height 0.5 on
            // 1080 gives 720, and hwRate 1.5 gives a width of 480.
            imageHeight = (int) (((float) sfRect.width()) * height.floatValue() * 4 / 3);
            if ((hwRate != null ? hwRate.floatValue() : 0.0f) > 0.0f) {
                Intrinsics.checkNotNull(hwRate);
                imageWidth = (int) (((float) imageHeight) / hwRate.floatValue());
            } else {
                imageWidth = (bitmap.getWidth() * imageHeight) / bitmap.getHeight();
            }
        } else if ((width != null ? width.floatValue() : 0.0f) > 0.0f && (height != null ? height.floatValue() : 0.0f) <= 0.0f) {
            Intrinsics.checkNotNull(width);
            // With only a width, 0.5 on 1080 gives 540, and with no hwRate an 800 by 600 bitmap
            // gives a height of 405.
            imageWidth = (int) (width.floatValue() * ((float) sfRect.width()));
            if (!((hwRate != null ? hwRate.floatValue() : 0.0f) > 0.0f)) {
                imageHeight = (bitmap.getHeight() * imageWidth) / bitmap.getWidth();
            } else {
                Intrinsics.checkNotNull(hwRate);
                imageHeight = (int) (((float) imageWidth) * hwRate.floatValue());
            }
        } else {
            // With both values, each is scaled on its own, so the bitmap's aspect is ignored.
            Intrinsics.checkNotNull(width);
            imageWidth = (int) (width.floatValue() * ((float) sfRect.width()));
            Intrinsics.checkNotNull(height);
            imageHeight = (int) (height.floatValue() * ((float) sfRect.width()) * 4 / 3);
        }
        int sfRectW = sfRect.width();
        // The image is first centered on the surface; the offsets below move it only along an axis
        // that has a value.
        this.boundsRect.set((sfRectW - imageWidth) / 2, (sfHeight - imageHeight) / 2, (sfRectW + imageWidth) / 2, (sfHeight + imageHeight) / 2);

        // left wins over right when both are set. right is the gap from the surface's right edge:
        // right 0.1 on a 1080 surface with a 540-wide image puts the left edge at 1080 - 108 - 540
        // = 432.
        if (left != null) {
            this.offsetX = left.floatValue() * ((float) sfRect.width());
            this.boundsRect.offsetTo((int) this.offsetX, this.boundsRect.top);
        } else if (right != null) {
            this.offsetX = (((float) sfRect.width()) - (right.floatValue() * ((float) sfRect.width()))) - ((float) this.boundsRect.width());
            this.boundsRect.offsetTo((int) this.offsetX, this.boundsRect.top);
        }

        // Half the difference between the 4/3 reference height and the real surface height, so top
        // and bottom are measured in a reference frame centered on the surface. For 1080 by 1920
        // this is (1440 - 1920) / 2 = -240, and top 0.1 gives 144 + 240 = 384.
        int heightOffset = ((4 * sfRect.width()) / 3 - sfHeight) / 2;

        if (top != null) {
            this.offsetY = ((top.floatValue() * ((float) sfRect.width())) * 4.0f) / 3.0f;
            this.offsetY -= (float) heightOffset;
            this.boundsRect.offsetTo(this.boundsRect.left, (int) this.offsetY);
        } else if (bottom != null) {
            // bottom is converted the same way, then measured up from the surface's bottom edge
            // and reduced by the image height, so that the image's bottom edge lands there.
            this.offsetY = ((bottom.floatValue() * ((float) sfRect.width())) * 4.0f) / 3.0f;
            this.offsetY -= (float) heightOffset;
            this.offsetY = ((float) sfHeight) - this.offsetY;
            this.offsetY -= (float) this.boundsRect.height();
            this.boundsRect.offsetTo(this.boundsRect.left, (int) this.offsetY);
        }
        // The bitmap is scaled by the largest of 1, surface width over bitmap width, and surface
        // height over bitmap height. That value is multiplied by 1.10 and the result is centered,
        // so imageRect exceeds the surface by at least 10 percent on both axes. Example: a 540 by
        // 960 bitmap on 1080 by 1920 gives 2.2, a 1188 by 2112 rect starting at (-54, -96). With
        // no fillType, or with none, imageRect keeps its earlier value.
        if (fillType != null && !Intrinsics.areEqual(fillType, "none")) {
            float scale = ((float) sfRect.width()) / ((float) bitmap.getWidth());
            float f2 = 1.0f;
            if (scale > 1.0f) {
                f2 = ((float) sfRect.width()) / ((float) bitmap.getWidth());
            }
            float scale2 = f2;
            float rh = ((float) sfRect.height()) / ((float) bitmap.getHeight());
            if (rh > scale2) {
                scale2 = ((float) sfRect.height()) / ((float) bitmap.getHeight());
            }
            float scale3 = scale2 * 1.10f;
            Rect rect = this.imageRect;
            rect.set((int) ((((float) sfRect.width()) - (((float) bitmap.getWidth()) * scale3)) / 2.0f), (int) ((((float) sfRect.height()) - (((float) bitmap.getHeight()) * scale3)) / 2.0f), (int) ((((float) sfRect.width()) + (((float) bitmap.getWidth()) * scale3)) / 2.0f), (int) ((((float) sfRect.height()) + (((float) bitmap.getHeight()) * scale3)) / 2.0f));
        }
        if (this.clip.getCorner() != null) {
            Float corner = this.clip.getCorner();
            Float f3 = Float.valueOf(corner != null ? corner.floatValue() : 0.0f);
            // A null corner leaves cornerRadius at its previous value. A value of 0.05 on a
            // 1080-wide surface gives 54 pixels.
            this.cornerRadius = f3.floatValue() * ((float) sfRect.width());
        }
        // The shader is rebuilt only for a positive radius; otherwise getShader returns whatever
        // an earlier layout left.
        if (this.cornerRadius > 0.0f) {
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            float s;
            Matrix drawMatrix = new Matrix();
            // matrixHeight ends up as the bitmap's shorter side.
            int matrixHeight = bitmap.getWidth();
            // Scale the shorter bitmap side to the bounds and center the rest
            if (bitmap.getHeight() < bitmap.getWidth()) {
                matrixHeight = bitmap.getHeight();
                s = ((float) this.boundsRect.height()) / ((float) bitmap.getHeight());
            } else {
                s = ((float) this.boundsRect.width()) / ((float) bitmap.getWidth());
            }
            drawMatrix.postScale(s, s);
            // The shift makes a square of the shorter side, cut from the bitmap's center, start at
            // the bounds corner. Example: an 800 by 600 bitmap in 300 by 300 bounds at the origin
            // gets s 0.5 and is shifted left by 50, showing the central 300 pixels of its scaled
            // 400.
            float left6 = ((float) this.boundsRect.left) - (((((float) bitmap.getWidth()) - ((float) matrixHeight)) * s) / 2.0f);
            float top3 = ((float) this.boundsRect.top) - (((((float) bitmap.getHeight()) - ((float) matrixHeight)) * s) / 2.0f);
            drawMatrix.postTranslate(left6, top3);
            bitmapShader.setLocalMatrix(drawMatrix);
            this.shader = bitmapShader;
        }
        return true;
    }

    /**
     * Returns the live rect, which the next layoutBitmap overwrites.
     */
    public final Rect getBoundsRect() {
        return this.boundsRect;
    }

    protected final BitmapShader getShader() {
        return this.shader;
    }

    protected final Paint getPaint() {
        return this.paint;
    }

    protected final Rect getTileRect() {
        return this.tileRect;
    }

    public final RenderContext getParam() {
        return this.param;
    }

    public final Clip getClip() {
        return this.clip;
    }

    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    public final Rect getImageRect() {
        return this.imageRect;
    }

    public final boolean isOpaque() {
        return this.opaque;
    }

    public final boolean isLooping() {
        return this.looping;
    }

    public final boolean isUse16By9() {
        return this.use16By9;
    }
}
