package com.fensalin.singlite.function.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class DirectCropImageView extends AppCompatImageView {
  public static final Companion Companion = new Companion();

  /**
   * A ratio of 1 with mode 0 keeps at most a square taken from the top of the image.
   */
  private float cropRatio = 1;
  private int cropMode;
  private boolean bitmapSet;

  public DirectCropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * @param cropRatio 宽高比，数值越大，保留的高度越少。
   * @param cropMode  0 为保留顶部、裁掉多出的高度，1 为保留左侧、裁掉多出的宽度，其他值不裁剪
   */
  public final void configureCrop(float cropRatio, int cropMode) {
    this.cropRatio = cropRatio;
    this.cropMode = cropMode;
  }

  @Override
  public void setImageBitmap(@Nullable Bitmap bitmap) {
    try {
      // The flag is set before any work, so after the first bitmap, BitmapDrawables are passed
      // through uncropped.
      bitmapSet = true;
      Intrinsics.checkNotNull(bitmap);
      int bmpWidth = bitmap.getWidth();
      int bmpHeight = bitmap.getHeight();
      switch (cropMode) {
        case 0: {
          // 保留顶部，裁掉多出的高度
          int realHeight = RangesKt.coerceAtMost((int) (bmpWidth / cropRatio), bmpHeight);
          Bitmap createdBmp = Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, realHeight);
          super.setImageBitmap(createdBmp);
          break;
        }
        case 1: {
          // 保留左侧，裁掉多出的宽度
          int realWidth = RangesKt.coerceAtMost((int) (bmpHeight * cropRatio), bmpWidth);
          Bitmap createdBmp = Bitmap.createBitmap(bitmap, 0, 0, realWidth, bmpHeight);
          super.setImageBitmap(createdBmp);
          break;
        }
        default: {
          super.setImageBitmap(bitmap);
          break;
        }
      }
    } catch (Exception e) {
      super.setImageBitmap(bitmap);
    }
  }

  @Override public void setImageDrawable(@Nullable @org.jetbrains.annotations.Nullable Drawable drawable) {
    // Only a BitmapDrawable arriving before any bitmap has been set is routed through cropping.
    if (drawable instanceof BitmapDrawable && !bitmapSet) {
      setImageBitmap(((BitmapDrawable) drawable).getBitmap());
    } else {
      super.setImageDrawable(drawable);
    }
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
