/*
 * Reduces a bitmap to one muted colour. It generates a palette from the bitmap, picks one swatch
 * and returns that swatch's colour with its HSL saturation capped at 0.25. When no swatch is found
 * it returns the caller's default colour instead. The two methods follow the same path and differ
 * only in how the swatch is picked: one uses f(), the other a Target given by the caller.
 */
package app.common;

import android.graphics.Bitmap;

import n3.Palette;
import n3.Target;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapPaletteKt {
    /**
     * Example: a swatch with saturation 0.6 has index 1 of its HSL array lowered to 0.25, and the
     * colour rebuilt from that array is returned. A swatch at 0.2 skips the conversion and returns
     * e() of the swatch.
     */
    public static final int dominantColor(Bitmap _this, int defaultColor) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        Palette.Builder from = Palette.from(_this);
        Intrinsics.checkNotNullExpressionValue(from, "from(this)");
        Palette generate = from.generate();
        Intrinsics.checkNotNullExpressionValue(generate, "builder.generate()");
        if (generate.f() == null) {
            return defaultColor;
        }
        Palette.Swatch dominantSwatch = generate.f();
        if (dominantSwatch == null) {
            return defaultColor;
        }
        float[] hsl = dominantSwatch.getHsl();
        Intrinsics.checkNotNullExpressionValue(hsl, "switch.hsl");
        // cap the saturation so the colour stays muted
        if (hsl[1] > 0.25f) {
            hsl[1] = 0.25f;
            return androidx.core.graphics.ColorUtils.HSLToColor(hsl);
        }
        return dominantSwatch.e();
    }

    /**
     * The target must not be null, and a palette with no swatch for that target yields
     * defaultColor.
     */
    public static final int dominantColorFor(Bitmap _this, int defaultColor, Target target) {
        Intrinsics.checkNotNullParameter(_this, "<this>");
        Intrinsics.checkNotNullParameter(target, "target");
        Palette.Builder from = Palette.from(_this);
        Intrinsics.checkNotNullExpressionValue(from, "from(this)");
        Palette generate = from.generate();
        Intrinsics.checkNotNullExpressionValue(generate, "builder.generate()");
        if (generate.getSwatchForTarget(target) == null) {
            return defaultColor;
        }
        Palette.Swatch swatchForTarget = generate.getSwatchForTarget(target);
        if (swatchForTarget == null) {
            return defaultColor;
        }
        float[] hsl = swatchForTarget.getHsl();
        Intrinsics.checkNotNullExpressionValue(hsl, "switch.hsl");
        // cap the saturation so the colour stays muted
        if (hsl[1] > 0.25f) {
            hsl[1] = 0.25f;
            return androidx.core.graphics.ColorUtils.HSLToColor(hsl);
        }
        return swatchForTarget.e();
    }
}
