/*
 * Stacks two image views that fill the frame, the overlay drawn over the base. Both constructors
 * build the same pair in the same order, so the two share one layout and one drawing order.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Two full-size image views stacked on top of each other.
 */
public final class PaletteMaskView extends FrameLayout {
    /**
     * Drawn first; wherever overlayView's content is opaque, it covers this view.
     */
    private final ImageView baseView;
    /**
     * Drawn last, above baseView, because it is the second child added.
     */
    private final ImageView overlayView;
    
    public PaletteMaskView (final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);

        this.baseView = new ImageView(getContext());
        this.overlayView = new ImageView(getContext());

        // Both children fill the frame. Added in this order, overlayView
        // draws above baseView.
        addView(this.baseView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(this.overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Repeats the two-argument setup, so a style attribute changes the frame itself but not the
     * two children's sizes or order.
     */
    public PaletteMaskView (final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        this.baseView = new ImageView(getContext());
        this.overlayView = new ImageView(getContext());

        addView(this.baseView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(this.overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
