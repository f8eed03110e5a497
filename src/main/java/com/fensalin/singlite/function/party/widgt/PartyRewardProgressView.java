package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fensalin.joyparty.R;

/**
 * The bar under one reward step of the party reward layouts: a rounded track filled from the start
 * by the step's progress in percent.
 */
public final class PartyRewardProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public PartyRewardProgressView(Context context) {
        this(context, null);
    }

    public PartyRewardProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartyRewardProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(getResources().getColor(R.color.primary_color_10, null));
        fillPaint.setColor(getResources().getColor(R.color.primary_color, null));
    }

    /**
     * Percent of the bar to fill. The layouts hand values outside 0..100 on as they are (a step
     * passed twice over gives 200), so the bar is drawn clamped: below 0 empty, above 100 full.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float radius = height / 2;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float filled = width * Math.max(0, Math.min(100, progress)) / 100f;
        if (filled > 0) {
            // Right to left layouts fill from the right, where they start.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                rect.set(left + width - filled, top, left + width, top + height);
            } else {
                rect.set(left, top, left + filled, top + height);
            }
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }
    }
}
