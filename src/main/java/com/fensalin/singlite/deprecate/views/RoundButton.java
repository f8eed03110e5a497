/*
 * Material button that applies fixed letter spacing and removes the press ripple in both
 * constructors, overriding any XML values for these two.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class RoundButton extends MaterialButton {
    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setLetterSpacing(0.05F);
        // A color value of 0 is fully transparent, so no ripple shows on touch.
        setRippleColor(ColorStateList.valueOf(0));
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        setLetterSpacing(0.05F);
        setRippleColor(ColorStateList.valueOf(0));
    }

}
