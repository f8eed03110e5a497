/*
 * Image view that, when given a non-null bitmap, resizes its own layout params to 15dp tall and to
 * the width that keeps the bitmap's aspect ratio, then stretches the image to fill that box; a
 * null bitmap skips the resize.
 */
package com.fensalin.singlite.function.gift.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.ScreenUtil;

public final class GiftTagImageView extends AppCompatImageView {

    public GiftTagImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            int realHeight = ScreenUtil.dipToPx(15);
            // For a 60x20 bitmap and a 30px realHeight the width is 30*3 = 90px, and the cast
            // truncates any fraction.
            int realWidth = (int) (((float) realHeight) * ((((float) bitmap.getWidth()) * 1.0f) / ((float) bitmap.getHeight())));
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = realWidth;
            layoutParams.height = realHeight;
            setLayoutParams(layoutParams);
            setScaleType(ImageView.ScaleType.FIT_XY);
        }
        super.setImageBitmap(bitmap);
    }
}
