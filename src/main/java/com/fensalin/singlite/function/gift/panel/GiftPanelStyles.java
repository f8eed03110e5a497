/*
 * Supplies pixel heights and style-dependent colors, gradients, icons and highlight backgrounds
 * for gift panel views. The two heights are converted from dp to pixels once, and both the static
 * getItemHeight and Companion.getItemHeight return the base one. Theme is a stateless singleton:
 * each method takes an int style, where style 1 picks one set of resources and any other value
 * picks the second set, except applyHighlight, which acts only for styles 1 and 2.
 */
package com.fensalin.singlite.function.gift.panel;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.ext.CommonExtensionsKt;
import app.ext.DrawableExtKt;

import app.util.ScreenUtil;

import app.ktx.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dimensions and theme helpers for gift panel UI.
 */
public final class GiftPanelStyles {

    public static final Companion Companion = new Companion();

    /**
     * Both heights are resolved to pixels once, during class initialization, and then stay fixed
     * for the life of the process.
     */
    private static final int baseItemHeight = ScreenUtil.dipToPxCeil(48.0f);
    private static final int expandedItemHeight = ScreenUtil.dipToPxCeil(54.24f);

    /** The item height for Kotlin callers, the same as Companion.getItemHeight(). */
    public static int getItemHeight() {
        return baseItemHeight;
    }

    /**
     * Only one instance exists, the static Companion field, because the constructor is private.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getItemHeight() {
            return baseItemHeight;
        }
    }

    public static final class Theme {
        public static final Theme INSTANCE = new Theme();

        private Theme() {
        }

        /**
         * Returns a resolved color int, not a resource ID; every style other than 1, including 0
         * and 2, falls to the pure_white branch.
         */
        public final int getBackgroundColor(int style) {
            return style == 1
                    ? App.resolveColor(R.color.color_1B1926)
                    : App.resolveColor(R.color.pure_white);
        }

        public final int getTitleTextColor(int style) {
            return style == 1
                    ? App.resolveColor(R.color.pure_white)
                    : App.resolveColor(R.color.font_black);
        }

        /**
         * Builds a new drawable on each call, so callers can change one without affecting another;
         * the three listed colors are drawn as stops from top to bottom.
         */
        public final GradientDrawable createVerticalGradient(int style) {
            GradientDrawable gradient = new GradientDrawable();
            if (style == 1) {
                gradient.setColors(new int[]{
                        App.resolveColor(R.color.color_1B1926_00),
                        App.resolveColor(R.color.color_1B1926_85),
                        App.resolveColor(R.color.color_1B1926)
                });
            } else {
                gradient.setColors(new int[]{
                        App.resolveColor(R.color.pure_white_0),
                        App.resolveColor(R.color.pure_white_85),
                        App.resolveColor(R.color.pure_white_95)
                });
            }
            gradient.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            return gradient;
        }

        /**
         * Uses the same stops as createVerticalGradient, but drawn left to right.
         */
        public final GradientDrawable createHorizontalGradient(int style) {
            GradientDrawable gradient = new GradientDrawable();
            if (style == 1) {
                gradient.setColors(new int[]{
                        App.resolveColor(R.color.color_1B1926_00),
                        App.resolveColor(R.color.color_1B1926_85),
                        App.resolveColor(R.color.color_1B1926)
                });
            } else {
                gradient.setColors(new int[]{
                        App.resolveColor(R.color.pure_white_0),
                        App.resolveColor(R.color.pure_white_85),
                        App.resolveColor(R.color.pure_white_95)
                });
            }
            gradient.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            return gradient;
        }

        public final int getPrimaryTextColor(int style) {
            return style == 1
                    ? App.resolveColor(R.color.pure_white)
                    : App.resolveColor(R.color.font_black);
        }

        /**
         * Style 1 gets pure_white_50 and every other style gets font_gray.
         */
        public final int getSecondaryTextColor(int style) {
            return style == 1
                    ? App.resolveColor(R.color.pure_white_50)
                    : App.resolveColor(R.color.font_gray);
        }

        /**
         * Returns a drawable resource ID, not a drawable: gift_default for style 1,
         * gift_default_white otherwise.
         */
        public final int getIconResId(int style) {
            return style == 1
                    ? R.drawable.gift_default
                    : R.drawable.gift_default_white;
        }

        /**
         * Throws on a null view. Styles 1 and 2 build a shape background through
         * newShapeBackground, fill it with font_highlight at alpha factor 0.3 or 0.1, and round
         * its corners by 12dp. Any other style leaves the view untouched.
         */
        public final void applyHighlight(View view, int style) {
            Intrinsics.checkNotNullParameter(view, "view");
            if (style == 1) {
                DrawableExtKt.setShapeCornerRadius(
                        DrawableExtKt.setShapeFillColor(
                                DrawableExtKt.newShapeBackground(view),
                                ColorUtils.withAlpha(CommonExtensionsKt.colorOf(R.color.font_highlight), 0.3f)
                        ),
                        CommonExtensionsKt.dpToPxFloat(12)
                );
            } else if (style == 2) {
                DrawableExtKt.setShapeCornerRadius(
                        DrawableExtKt.setShapeFillColor(
                                DrawableExtKt.newShapeBackground(view),
                                ColorUtils.withAlpha(CommonExtensionsKt.colorOf(R.color.font_highlight), 0.1f)
                        ),
                        CommonExtensionsKt.dpToPxFloat(12)
                );
            }
        }
    }
}
