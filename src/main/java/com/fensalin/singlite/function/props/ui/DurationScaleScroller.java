/*
 * Scroller whose startScroll multiplies each requested duration by a settable factor; the default
 * 1.0 keeps the base timing.
 */
package com.fensalin.singlite.function.props.ui;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScaleScroller extends Scroller {
   private double scaleFactor = (double)1.0F;

   public DurationScaleScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
   }

   public double getScaleFactor() {
      return this.scaleFactor;
   }

   public void setScaleFactor(double scaleFactor) {
      this.scaleFactor = scaleFactor;
   }

   @Override
   public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // Example: duration 250 with factor 1.5 becomes 375; the product is truncated toward zero
      // when cast to int.
      super.startScroll(startX, startY, dx, dy, (int)((double)duration * this.scaleFactor));
   }
}
