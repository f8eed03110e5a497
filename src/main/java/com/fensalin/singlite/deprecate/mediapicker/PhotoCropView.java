package com.fensalin.singlite.deprecate.mediapicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

/**
 * The crop view of PhotoCropActivity, under the short member names it calls: a CropImageView whose
 * frame is given as height over width, and which hands back the framed part as a bitmap.
 */
public class PhotoCropView extends CropImageView {

    public PhotoCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Frame shape as height / width (e.g. 300 / 400 = 0.75), taking frameFraction of the view. */
    public void g(float heightRatio, float frameFraction) {
        setFrameFraction(frameFraction);
        setFocusRatio(heightRatio > 0 ? 1f / heightRatio : 1f);
    }

    /** Shows bitmap under the frame, scaled to cover it. */
    public void d(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    /** The framed part at the picture's resolution, or null before a picture is shown. */
    public Bitmap f() {
        return cropBitmap();
    }
}
