/*
 * Draws a selection marker as a white ring, filled in when checked and carrying the selection
 * number when one is set. Two setters drive it: setChecked toggles the fill only, while
 * setCheckedNum sets the number and derives checked from it.
 */
package com.fensalin.singlite.deprecate.mediapicker.photopicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round check mark on a picker cell: empty when unchecked, filled when checked, and filled
 * with the selection order when a number is set. UNCHECKED (Integer.MIN_VALUE) as the number
 * means not selected.
 */
public class CheckView extends View {
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * density);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setColor(Color.parseColor("#FF4B7D"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * density);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checkedNum is left as it is, so a number set earlier shows again the next time the view is
     * checked.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public int getCheckedNum() {
        return checkedNum;
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        // Any value other than UNCHECKED, 0 and negatives included, checks the view.
        this.checked = checkedNum != UNCHECKED;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The inset is the whole stroke width, so the outline stays inside the view; a 48px view
        // with a 4px stroke gives radius 20.
        float radius = Math.min(cx, cy) - strokePaint.getStrokeWidth();
        if (checked) {
            canvas.drawCircle(cx, cy, radius, fillPaint);
            if (checkedNum != UNCHECKED) {
                // ascent is negative and descent positive, so subtracting their mean from cy
                // centres the text's height on the circle.
                float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(String.valueOf(checkedNum), cx, baseline, textPaint);
            }
        }
        // It is drawn last so the ring sits over the fill.
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }
}
