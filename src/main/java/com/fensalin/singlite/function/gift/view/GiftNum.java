/*
 * Draws a number as a row of digit bitmaps, one picture per character, taken from the ten-entry
 * numPics table by the digit's value. setNumText maps each character to its bitmap and requests a
 * layout. onMeasure then sizes the row from the standard height, and onDraw lays the digits out
 * left to right at the view's actual height. Digit pictures must be supplied through setNumPics
 * before setNumText, because the lookup reads numPics at that moment.
 */
package com.fensalin.singlite.function.gift.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.util.ScreenUtil;

import analytics.WebDialogQueue;

public class GiftNum extends View {

    private RectF[] digitRects;
    private Paint paint;
    private String text;
    public Bitmap[] numPics = new Bitmap[10];
    private Bitmap[] digitBitmaps = new Bitmap[4];
    /**
     * Target height in pixels used for measuring; 0 means the 22dp default.
     */
    private int stdHeight;

    public GiftNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        digitRects = new RectF[4];
        paint = new Paint();
        paint.setAntiAlias(true);
        WebDialogQueue.getInstance().getRoomInfo();

    }

    public void setNumPics(Bitmap[] pics) {
        this.numPics = pics;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null) {
            return;
        }
        if (digitBitmaps == null || digitBitmaps.length == 0) {
            return;
        }
        int x = 0;
        for (int i = 0; i < text.length(); i++) {
            // Each digit keeps its aspect ratio: a 30x40 bitmap in a 44px-high view gets width
            // 30*44/40 = 33px, with integer division truncating, and the next digit starts 1dp
            // past its right edge.
            digitRects[i] = new RectF(x, 0, x + digitBitmaps[i].getWidth() * getHeight() / digitBitmaps[i].getHeight(), getHeight());
            x = (int) (x + digitRects[i].width() + ScreenUtil.dipToPxCeil(1));
        }
        for (int i = 0; i < text.length(); i++) {
            canvas.drawBitmap(digitBitmaps[i], null, digitRects[i], paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (text == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = stdHeight == 0 ? ScreenUtil.dipToPxCeil(22) : stdHeight;
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            width += digitBitmaps[i].getWidth() * height / digitBitmaps[i].getHeight() + ScreenUtil.dipToPxCeil(1);
        }
        setMeasuredDimension(width, height);
    }

    public void setStdHeight(int height) {
        this.stdHeight = height;
    }

    public void setNumText(String text) {
        this.text = text;
        // The arrays only grow; a shorter text reuses the larger arrays, and every loop runs to
        // text.length() only.
        if (digitBitmaps.length < text.length()) {
            digitBitmaps = new Bitmap[text.length()];
            digitRects = new RectF[text.length()];
        }
        // each character is a digit that picks its bitmap from numPics
        for (int i = 0; i < text.length(); i++) {
            digitBitmaps[i] = numPics[Integer.parseInt("" + text.charAt(i))];
        }
        requestLayout();
    }
}
