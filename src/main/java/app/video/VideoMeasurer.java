/*
 * Computes the size a video view should take from Android measure specs, the video's pixel size,
 * an optional sample aspect ratio, a rotation and an aspect mode. Callers set these inputs with
 * the setters, call measureAspect during measuring, and then read the result through the two
 * getters. Rotations of 90 or 270 swap the two specs first; any other value leaves them as given.
 * Modes 3, 4 and 5 have their own handling, and every other mode takes the branches marked 0, 1 or
 * default.
 */
package app.video;

import android.view.View;

import java.lang.ref.WeakReference;

public final class VideoMeasurer {
   private WeakReference<View> viewRef;
   /**
    * Starts at 0. Mode 3 skips all sizing, modes 4 and 5 replace the video ratio with a fixed one,
    * and unlisted modes land in the default branches.
    */
   private int aspectMode = 0;
   private int rotation;
   private int videoWidth;
   private int videoHeight;
   /**
    * The sample aspect ratio scales the video ratio only when both parts are positive.
    */
   private int sarNum;
   private int sarDen;
   private int measuredWidth;
   private int measuredHeight;

   public VideoMeasurer(View view) {
      this.viewRef = new WeakReference(view);
   }

   public int getMeasuredHeight() {
      return this.measuredHeight;
   }

   public int getMeasuredWidth() {
      return this.measuredWidth;
   }

   public void setAspectMode(int aspectRatio) {
      this.aspectMode = aspectRatio;
   }

   public void setRotation(int degree) {
      this.rotation = degree;
   }

   public void setSampleAspectRatio(int num, int den) {
      this.sarNum = num;
      this.sarDen = den;
   }

   public void setVideoSize(int width, int height) {
      this.videoWidth = width;
      this.videoHeight = height;
   }

   public void measureAspect(int widthMeasureSpec, int heightMeasureSpec) {
      // 旋转时交换 width/height
      if (this.rotation == 90 || this.rotation == 270) {
         int temp = widthMeasureSpec;
         widthMeasureSpec = heightMeasureSpec;
         heightMeasureSpec = temp;
      }

      // 无有效视频尺寸时使用的默认尺寸
      int defaultWidth = View.getDefaultSize(this.videoWidth, widthMeasureSpec);
      int defaultHeight = View.getDefaultSize(this.videoHeight, heightMeasureSpec);
      // Under mode 3 these raw MeasureSpec ints, mode bits included and possibly swapped, are
      // stored unchanged as the result.
      int measuredWidth = widthMeasureSpec;
      int measuredHeight = heightMeasureSpec;

      if (this.aspectMode == 3) {
         // 直接保留传入的 MeasureSpec
      } else {
         // 有有效视频尺寸
         if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthSpecMode  = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize  = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            measuredWidth  = widthSpecSize;
            measuredHeight = heightSpecSize;

            // AT_MOST 模式（wrap_content）
            if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
               // Example: a 1080 by 1920 box and a 1920 by 1080 video give a specAspectRatio of
               // 0.5625 and a display ratio of about 1.778, so shouldBeTaller is true.
               float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
               float displayAspectRatio;
               switch (this.aspectMode) {
                  case 4: // 16:9
                     displayAspectRatio = (this.rotation == 90 || this.rotation == 270) ? (9.0f / 16) : (16.0f / 9);
                     break;
                  case 5: // 4:3
                     displayAspectRatio = (this.rotation == 90 || this.rotation == 270) ? (3.0f / 4) : (4.0f / 3);
                     break;
                  default:
                  // Because default sits beside cases 0 and 1, every mode other than 4 and 5 takes
                  // its ratio from the video size.
                  case 0: // FIT
                  case 1: // FILL
                     // 使用视频尺寸 + SAR 计算原始比例
                     displayAspectRatio = (float) this.videoWidth / (float) this.videoHeight;
                     if (this.sarNum > 0 && this.sarDen > 0) {
                        displayAspectRatio = displayAspectRatio * this.sarNum / this.sarDen;
                     }
                     break;
               }

               boolean shouldBeTaller = displayAspectRatio > specAspectRatio;

               switch (this.aspectMode) {
                  case 1: // FILL
                     // 拉伸填满父容器（可能裁剪）
                     if (shouldBeTaller) {
                        // In the example, mode 1 keeps the height at 1920 and widens to 3413,
                        // which is larger than the box.
                        measuredWidth  = (int)(heightSpecSize * displayAspectRatio);
                        measuredHeight = heightSpecSize;
                     } else {
                        measuredWidth  = widthSpecSize;
                        measuredHeight = (int)(widthSpecSize / displayAspectRatio);
                     }
                     break;
                  case 4: // 16:9
                  case 5: // 4:3
                  case 0: // FIT
                     // 等比缩放适应父容器（不裁剪，可能有黑边/边距）
                     if (shouldBeTaller) {
                        // 以宽度为基准
                        measuredWidth  = widthSpecSize;
                        // In the example, mode 0 keeps the width at 1080 and the height becomes
                        // (int)(1080 / 1.778) = 607.
                        measuredHeight = (int)(widthSpecSize / displayAspectRatio);
                     } else {
                        // 以高度为基准
                        measuredWidth  = (int)(heightSpecSize * displayAspectRatio);
                        measuredHeight = heightSpecSize;
                     }
                     break;
                  default:
                     // 等比缩放，且不超过视频原始尺寸
                     if (shouldBeTaller) {
                        // This is the same fit, capped at the video's own size, so a small video
                        // is never scaled up.
                        measuredWidth  = Math.min(this.videoWidth, widthSpecSize);
                        measuredHeight = (int)(measuredWidth / displayAspectRatio);
                     } else {
                        measuredHeight = Math.min(this.videoHeight, heightSpecSize);
                        measuredWidth  = (int)(measuredHeight * displayAspectRatio);
                     }
                     break;
               }

            } else if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
               // 宽高都精确指定 → 等比缩放适应到父容器
               if (this.videoWidth * measuredHeight < measuredWidth * this.videoHeight) {
                  // Cross-multiplying compares the ratios without floats. An exact 1000 by 1000
                  // box with a 1920 by 1080 video takes the next branch and gets a height of 1000
                  // * 1080 / 1920 = 562.
                  measuredWidth = measuredHeight * this.videoWidth / this.videoHeight;
               } else if (this.videoWidth * measuredHeight > measuredWidth * this.videoHeight) {
                  measuredHeight = measuredWidth * this.videoHeight / this.videoWidth;
               }
               // 比例完全匹配时不需要调整

            } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
               // 宽度是精确值 → 根据宽度计算高度
               int height = measuredWidth * this.videoHeight / this.videoWidth;
               // 高度超出 AT_MOST 上限时保留父容器高度
               if (heightSpecMode != View.MeasureSpec.AT_MOST || height <= measuredHeight) {
                  // An UNSPECIFIED height always takes the computed value; an AT_MOST height takes
                  // it only when it fits.
                  measuredHeight = height;
               }

            } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
               // 高度是精确值 → 根据高度计算宽度
               int width = measuredHeight * this.videoWidth / this.videoHeight;
               // 宽度超出 AT_MOST 上限时保留父容器宽度
               if (widthSpecMode != View.MeasureSpec.AT_MOST || width <= measuredWidth) {
                  measuredWidth = width;
               }

            } else {
               // 都是 wrap_content 或 UNSPECIFIED → 使用视频原始尺寸
               int w = this.videoWidth;
               // This branch is reached when neither spec is EXACTLY and they are not both
               // AT_MOST.
               int h = this.videoHeight;
               // AT_MOST 时限制最大不超过父容器
               if (heightSpecMode == View.MeasureSpec.AT_MOST && h > measuredHeight) {
                  // The height limit applies first. The width clamp then recomputes h from the
                  // original video ratio and overrides that scaling.
                  w = measuredHeight * w / h;
                  h = measuredHeight;
               }
               if (widthSpecMode == View.MeasureSpec.AT_MOST && w > measuredWidth) {
                  h = measuredWidth * this.videoHeight / this.videoWidth;
                  w = measuredWidth;
               }
               measuredWidth  = w;
               measuredHeight = h;
            }
         } else {
            // 无有效视频尺寸 → 使用默认测量值
            measuredWidth  = defaultWidth;
            // View.getDefaultSize gives the video dimension under UNSPECIFIED and the spec size
            // otherwise.
            measuredHeight = defaultHeight;
         }
      }

      this.measuredWidth  = measuredWidth;
      this.measuredHeight = measuredHeight;
   }
}
