/*
 * Round image view that, when it gets a bitmap and has a ValueListener registered, computes a
 * dominant color with BitmapPaletteKt.dominantColorFor from the bitmap, fallbackColor and target.
 * It then hands that color to the listener.
 */
package com.fensalin.singlite.function.accompany.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import app.common.BitmapPaletteKt;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.RoundImageView1;

import n3.c_2;

import ui.callback.ValueListener;

public final class ThemeRoundImageView extends RoundImageView1 {

                public ThemeRoundImageView(Context context, AttributeSet attrs) {
                    super(context, attrs);
                }

                private ValueListener colorCallback;
                private int fallbackColor = App.resolveColor(R.color.primary_color_20);
                private c_2 target = c_2.g;

                public final void clearColorCallback() {
                    colorCallback = null;
                }

                /**
                 * The fallback color is replaced together with the callback, and
                 * clearColorCallback leaves fallbackColor as it was last set.
                 */
                public final void setColorCallback(int fallbackColor, ValueListener callback) {
                    this.fallbackColor = fallbackColor;
                    colorCallback = callback;
                }

                public final c_2 getTarget() {
                    return target;
                }

                public final void setTarget(c_2 target) {
                    this.target = target;
                }

                @Override
                public void setImageBitmap(Bitmap bitmap) {
                    super.setImageBitmap(bitmap);
                    // A null bitmap or a missing callback skips the color work entirely, though
                    // the image itself is still set first.
                    if (bitmap != null && colorCallback != null) {
                        final int color = BitmapPaletteKt.dominantColorFor(bitmap, fallbackColor, target);

                        // The callback is read once into a local and checked again before use, so
                        // the call goes to a single, non-null reference.
                        ValueListener colorCallback = this.colorCallback;
                        if (colorCallback != null) colorCallback.onValueChanged(color);
                    }
                }
            }
