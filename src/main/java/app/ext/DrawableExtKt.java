/*
 * Helpers that create view backgrounds and set their corners, colours and strokes, each returning
 * the drawable it was given so calls can be chained. When UrlConfig.isGrayEnabled() is true, the
 * corner and gradient helpers swap left and right. Left radii then land on right corners and
 * horizontal gradient directions reverse, while the vertical layout stays the same.
 */
package app.ext;

import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.build.UrlConfig;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class DrawableExtKt {

    public static final GradientDrawable setDrawableCornerRadius(GradientDrawable gradientDrawable, float radius) {
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    /**
     * GradientDrawable takes eight values as x/y pairs in the order top-left, top-right,
     * bottom-right, bottom-left. With the flag off the array is [tl,tl,tr,tr,br,br,bl,bl]. With it
     * on it becomes [tr,tr,tl,tl,bl,bl,br,br], a horizontal mirror.
     */
    public static final GradientDrawable setDrawableCornerRadii(GradientDrawable gradientDrawable, float tl, float tr, float bl, float br) {
        gradientDrawable.setCornerRadii(new float[]{UrlConfig.isGrayEnabled() ? tr : tl, UrlConfig.isGrayEnabled() ? tr : tl, UrlConfig.isGrayEnabled() ? tl : tr, !UrlConfig.isGrayEnabled() ? tr : tl, UrlConfig.isGrayEnabled() ? bl : br, UrlConfig.isGrayEnabled() ? bl : br, UrlConfig.isGrayEnabled() ? br : bl, UrlConfig.isGrayEnabled() ? br : bl});
        return gradientDrawable;
    }

    public static final MaterialShapeDrawable setShapeCornerRadius(MaterialShapeDrawable drawable, float radius) {
        drawable.setCornerSize(radius);
        return drawable;
    }

    // Applies the default radius 0 to every corner whose bit is set in mask.
    public static MaterialShapeDrawable setShapeCornerRadiiDefaults(MaterialShapeDrawable drawable, float tl, float tr, float bl, float br, int mask, Object stub) {
        // Example: mask 5 (bits 1 and 4) zeroes tl and bl and keeps tr and br as passed.
        if ((mask & 1) != 0) {
            tl = (float) 0.0d;
        }
        if ((mask & 2) != 0) {
            tr = (float) 0.0d;
        }
        if ((mask & 4) != 0) {
            bl = (float) 0.0d;
        }
        if ((mask & 8) != 0) {
            br = (float) 0.0d;
        }
        return setShapeCornerRadii(drawable, tl, tr, bl, br);
    }

    public static final MaterialShapeDrawable setShapeCornerRadii(MaterialShapeDrawable drawable, float tl, float tr, float bl, float br) {
        // Flag off: each corner gets its own radius. Flag on: top-left gets tr, top-right gets tl,
        // bottom-left gets br and bottom-right gets bl, mirroring the shape horizontally.
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setTopLeftCornerSize(UrlConfig.isGrayEnabled() ? tr : tl).setTopRightCornerSize(!UrlConfig.isGrayEnabled() ? tr : tl).setBottomLeftCornerSize(UrlConfig.isGrayEnabled() ? br : bl).setBottomRightCornerSize(!UrlConfig.isGrayEnabled() ? br : bl).build();
        drawable.setShapeAppearanceModel(model);
        return drawable;
    }

    public static final GradientDrawable newBackgroundDrawable(View view) {
        GradientDrawable backgroundDrawable = new GradientDrawable();
        // The drawable is set as the view's background before it is styled, so later colour or
        // radius calls change what the view already shows.
        backgroundDrawable.setGradientType(GradientDrawable.RECTANGLE);
        view.setBackground(backgroundDrawable);
        return backgroundDrawable;
    }

    public static final MaterialShapeDrawable newShapeBackground(View view) {
        MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
        view.setBackground(shapeDrawable);
        return shapeDrawable;
    }

    public static final MaterialShapeDrawable setShapeStroke(MaterialShapeDrawable drawable, float width, int color) {
        drawable.setStroke(width, color);
        return drawable;
    }

    public static final GradientDrawable setSolidColor(GradientDrawable gradientDrawable, int color) {
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static final GradientDrawable setGradient(GradientDrawable gradientDrawable, GradientDrawable.Orientation rawOrientation, int... colors) {
        gradientDrawable.setColors(colors);
        // With the flag on, each direction is mirrored left to right, for example TL_BR becomes
        // TR_BL. TOP_BOTTOM and BOTTOM_TOP fall to the default branch and stay unchanged.
        gradientDrawable.setOrientation(UrlConfig.isGrayEnabled() ? switch(rawOrientation) {
            case BL_TR -> GradientDrawable.Orientation.BR_TL;
            case BR_TL -> GradientDrawable.Orientation.BL_TR;
            case LEFT_RIGHT -> GradientDrawable.Orientation.RIGHT_LEFT;
            case RIGHT_LEFT -> GradientDrawable.Orientation.LEFT_RIGHT;
            case TL_BR -> GradientDrawable.Orientation.TR_BL;
            case TR_BL -> GradientDrawable.Orientation.TL_BR;
            default -> rawOrientation;
        } : rawOrientation);
        return gradientDrawable;
    }

    public static final MaterialShapeDrawable setShapeFillColor(MaterialShapeDrawable drawable, int color) {
        // Fill colour is applied as a tint, and the paint style is forced to FILL, which replaces
        // any earlier FILL_AND_STROKE or STROKE style.
        drawable.setTint(color);
        drawable.setPaintStyle(Paint.Style.FILL);
        return drawable;
    }
}
