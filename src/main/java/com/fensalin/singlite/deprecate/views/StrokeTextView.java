/*
 * Draws outlined text by keeping a second text view whose paint uses stroke style and painting it
 * under the normal text. On the first measure pass, text wider than the measured width is
 * shortened to end in an ellipsis. Each pass then copies this view's text into the outline view.
 * Layout and layout params are mirrored onto the outline view so both line up. The stroke setters
 * change only the outline view.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.Gravity;

import app.util.ScreenUtil;

public class StrokeTextView extends DrawableCenterTextView{

    /**
     * Never added to the view hierarchy; it is measured, laid out and drawn by hand from this
     * view's own callbacks.
     */
    private TextView strokeView = null;
    /**
     * Set after the first truncation so later measure passes keep the shortened text; setChecked
     * can set or clear it.
     */
    private boolean truncated = false;



    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }


    public Paint getStrokePaint() {
        return this.strokeView.getPaint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first so the filled text is painted over it.
        strokeView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean z, int l, int t, int r, int b) {
        super.onLayout(z, l, t, r, b);
        // Gives the outline view the same bounds this view was given.
        strokeView.layout(l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!truncated) {
            String originalText = getText().toString();
            int widthAtMost = getMeasuredWidth();
            // Empty text or a zero measured width skips truncation and leaves the flag unset.
            if (!TextUtils.isEmpty(originalText) && widthAtMost != 0) {
                float textWidth = getPaint().measureText(originalText);
                boolean addEllipsis = false;
                // Each pass drops three characters and remeasures with the ellipsis. For example,
                // text 200 px wide in a 150 px view loses three characters at a time until the
                // text plus "..." fits.
                while (textWidth > widthAtMost) {
                    try {
                        addEllipsis = true;
                        originalText = originalText.substring(0, originalText.length() - 3);
                        textWidth = getPaint().measureText(originalText + "...");
                    } catch (StringIndexOutOfBoundsException e) {
                        // Too short to cut further: keep the text without an ellipsis
                        addEllipsis = false;
                        break;
                    }
                }
                if (addEllipsis) {
                    originalText = originalText + "...";
                }

                setText(originalText);
                truncated = true;
            }
        }

        CharSequence strokeText = strokeView.getText();
        // The text is copied and a redraw posted only when it differs, so not every measure pass
        // triggers a redraw.
        if (strokeText == null || !strokeText.equals(getText())) {
            strokeView.setText(getText());
            postInvalidate();
        }
        strokeView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setChecked(boolean b) {
        truncated = b;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super.setLayoutParams(layoutParams);
        strokeView.setLayoutParams(layoutParams);
        // The outline text is centred on both axes.
        strokeView.setGravity(Gravity.CENTER);
    }

    public void setStrokeColor(int i) {
        strokeView.setTextColor(i);
    }

    public void setStrokeTextWidth(int i) {
        strokeView.setWidth(i);
    }

    public void setStrokeTypeface(Typeface typeface) {
        strokeView.setTypeface(typeface);
    }

    public void setStrokeWidth(int i) {
        strokeView.getPaint().setStrokeWidth((float) i);
    }

    /**
     * The outline view is built from the same attributes and style, so it starts with a matching
     * text size and font.
     */
    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeView = new HSingTextXView(context, attrs, defStyleAttr);
        initStroke();
    }

    public void initStroke() {
        strokeView.setGravity(getGravity());
        strokeView.setTypeface(getTypeface());
        Paint tp = strokeView.getPaint();
        // The default outline thickness is 1dp rounded up to whole pixels; setStrokeWidth
        // overrides it.
        tp.setStrokeWidth(ScreenUtil.dipToPxCeil(1.0F));
        tp.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeTextSize(int i, float f) {
        strokeView.setTextSize(i, f);
    }


}
