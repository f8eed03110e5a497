package com.fensalin.singlite.function.party.widgt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fensalin.joyparty.R;

/**
 * The bar of one reward step in the room's active and upgrade reward panels: a rounded track
 * filled from the start edge up to the progress, 0 to 100.
 */
public class PartyRewardProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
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
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setColor(context.getColor(R.color.primary_color));
    }

    /**
     * Values outside 0 to 100 are clamped; a negative value (the step before is not reached yet)
     * shows an empty bar.
     */
    public void setProgress(int progress) {
        int clamped = Math.max(0, Math.min(100, progress));
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        rect.set(0f, 0f, width, height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            float filled = width * progress / 100f;
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                rect.set(width - filled, 0f, width, height);
            } else {
                rect.set(0f, 0f, filled, height);
            }
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
