/*
 * Wraps one RectF. The constructor and the setter both reject null through Intrinsics checks, so
 * the field is never null.
 */
package com.fensalin.singlite.media.ve.model;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class Combo {
    public static final int $stable = 8;
    private RectF rect;

    public Combo(RectF rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        this.rect = rect;
    }

    /**
     * Returns the stored RectF object itself, so changing its coordinates changes this Combo.
     */
    public final RectF getRect() {
        return this.rect;
    }

    public final void setRect(RectF rect) {
        Intrinsics.checkNotNullParameter(rect, "<set-?>");
        this.rect = rect;
    }
}
