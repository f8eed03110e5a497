/*
 * Zoomable image view that adjusts images proportionally taller than the view each time a drawable
 * is set after layout. Such images get a start scale that fills the view width, zoom limits built
 * from that scale, and a position with the image's top at the top of the view. Other images keep
 * the default fit.
 */
package com.fensalin.singlite.function.squre.comm.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

public final class PictureView extends PhotoView {
   public PictureView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // Matrix that fits the drawable centred inside the view
   private final Matrix getBaseMatrix() {
      Drawable drawable = this.getDrawable();
      float viewWidth = (float)this.getWidth();
      float viewHeight = (float)this.getHeight();
      int drawableWidth = drawable.getIntrinsicWidth();
      int drawableHeight = drawable.getIntrinsicHeight();
      RectF mTempSrc = new RectF(0.0F, 0.0F, (float)drawableWidth, (float)drawableHeight);
      RectF mTempDst = new RectF(0.0F, 0.0F, viewWidth, viewHeight);
      Matrix matrix = new Matrix();
      matrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER);
      return matrix;
   }

   @Override
   public void setImageDrawable(Drawable drawable) {
      super.setImageDrawable(drawable);
      Drawable it = this.getDrawable();
      int width = this.getWidth();
      int height = this.getHeight();
      // Before layout the size is zero, so a drawable set then gets no adjustment.
      if (it != null && width != 0 && this.getHeight() != 0) {
         int drawableWidth = it.getIntrinsicWidth();
         int drawableHeight = it.getIntrinsicHeight();
         if (drawableWidth != 0 && drawableHeight != 0) {
            float viewRatio = (float)width / (float)height;
            final float drawableRatio = (float)drawableWidth / (float)drawableHeight;
            // Images narrower than the view are zoomed to fill its width and shown from the top
            if (viewRatio > drawableRatio) {
               final float fitScale = viewRatio / drawableRatio;
               final float fillScale = (float)3 * fitScale;
               this.setMaximumScale(fillScale);
               this.setMediumScale(fillScale / 2.0F);
               this.setMinimumScale(fitScale);
               this.setScale(fitScale);
               Matrix matrix = new Matrix();
               // Undoing the base fit leaves only the zoom part of the display matrix; clearing
               // its vertical translation pins the image top to the view top.
               this.getBaseMatrix().invert(matrix);
               matrix.postConcat(this.getDisplayMatrix());
               float[] values = new float[9];
               matrix.getValues(values);
               matrix.postTranslate(0.0F, -values[5]);
               this.setDisplayMatrix(matrix);
            }
         }
      }
   }

   public PictureView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
}
