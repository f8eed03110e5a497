/*
 * Draws a ring-shaped progress indicator. A faint full ring sits under an arc whose sweep is
 * progress divided by max, starting at 12 o'clock. It can also draw a centred percentage. Colours
 * and max come from XML attributes. A sweep gradient replaces the solid arc colour when both
 * gradient colours differ from white. The size, stroke and paints set in initPaints are shared by
 * onDraw and onSizeChanged. An ObjectAnimator drives the progress property through setProgress.
 */
package com.fensalin.singlite.common.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorRes;
import androidx.annotation.Keep;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.util.ScreenUtil;
import app.util.StringHelper;

public class CircularProgressBar extends View {

    private Paint    trackPaint;    // Paint for background
    private Paint    progressPaint; // Paint for the progress arc
    private Paint    textPaint     = new TextPaint(); // Paint for the percentage text
    private RectF    arcBounds;     // Bounds of the circle
    private int      max           = 100;
    private int      progress      = 0;
    private int      strokeWidth   = ScreenUtil.dipToPx(4);
    private int      animDuration  = 1000;
    private int      animDelay     = 0;
    private int      progressColor = Color.WHITE;
    private ObjectAnimator progressAnimator;
    private float[]        gradientPositions;
    private int            gradientStartColor = Color.WHITE, gradientEndColor = Color.WHITE;
    private SweepGradient  gradient;
    private Matrix         gradientMatrix;
    private Paint          secondCirclePaint;
    private boolean        showText  = false;
    private boolean        clockwise = true;
    private int            gradientRotation = 5;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by position in the styleable array. Gradient colours default to
        // white, which onSizeChanged treats as "no gradient".
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);
        progressColor = a.getColor(3, Color.WHITE);
        gradientStartColor = a.getColor(4, Color.WHITE);
        gradientEndColor = a.getColor(0, Color.WHITE);
        max = a.getColor(2, 100);
        gradientRotation = a.getColor(1, 5);

        textPaint.setTextSize(a.getDimension(5, ScreenUtil.dipToPxCeil(14.0F)));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
        initPaints();
    }

    /**
     * This constructor skips attribute reading, so colours, max and text size keep their field
     * defaults.
     */
    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.TRANSPARENT);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        secondCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondCirclePaint.setStyle(Paint.Style.STROKE);
        secondCirclePaint.setStrokeWidth(strokeWidth);
        secondCirclePaint.setColor(App.resolveColor(R.color.pure_white_40));  // 进度条背景颜色

        arcBounds = new RectF();
        gradientPositions = new float[]{0f, 1f};

        // Animates the "progress" property by name, which calls setProgress by reflection; that is
        // why setProgress carries @Keep.
        progressAnimator = ObjectAnimator.ofInt(this, "progress", 0);
        progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnimator.setDuration(animDuration);
        progressAnimator.setStartDelay(animDelay);
    }

    public void reverseDirection() {
        this.clockwise = false;
    }

    public void applyFont() {
        if (textPaint != null) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/din_pro_bold.OTF");//设置字体
            textPaint.setTypeface(tf);
            textPaint.setAntiAlias(true);
        }
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Insets the radius by the full stroke width so the stroke stays inside the view. For
        // example, a 100x80 view with a 4px stroke gives cx 50, cy 40 and radius 36.
        float radius = Math.min(cx, cy) - strokeWidth;

        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // Draws the translucent background ring as a full 360° arc starting at the top.
        canvas.drawArc(arcBounds, -90, 360, false, secondCirclePaint);

        // 计算进度条的度数
        float sweepAngle = progress * 360f / max;

        // A positive sweep from -90° runs clockwise from 12 o'clock. With progress 25 and max 100
        // the sweep is 90°, ending at 3 o'clock. The negative sweep mirrors this
        // counter-clockwise.
        if (clockwise) {
            canvas.drawArc(arcBounds, -90, sweepAngle, false, progressPaint);
        } else {
            canvas.drawArc(arcBounds, -90, -sweepAngle, false, progressPaint);
        }

        if (showText) {
            // 绘制百分比文本
            int percentage = (int) ((progress * 100f) / max);
            String text = StringHelper.formatLocale(App.getLocalizedString(R.string.percent), String.valueOf(percentage));
            // 计算文本的基线Y坐标
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Centres the text's ascent-to-descent box on y = width/2, then subtracts descent to
            // get the baseline. It relies on the view being square to land at the vertical centre.
            float baseline = (getWidth() / 2f + (fontMetrics.descent - fontMetrics.ascent) / 2f) - fontMetrics.descent;

// 绘制文本
            canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 设置渐变色
        if (gradientStartColor != Color.WHITE && gradientEndColor != Color.WHITE) {
            float cx = w / 2f;
            float cy = h / 2f;
            // The gradient is centred on the view and only rebuilt here, so colours set later take
            // effect on the next size change.
            gradient = new SweepGradient(cx, cy, new int[]{gradientStartColor, gradientEndColor}, gradientPositions);
            gradientMatrix = new Matrix();
            // A sweep gradient starts at 3 o'clock (0°). Rotating by -90 - gradientRotation moves
            // its start to just before 12 o'clock: with the default 5 it is -95°, so the first
            // colour sits a little behind the arc's rounded start cap.
            gradientMatrix.setRotate(-90 - gradientRotation, cx, cy); // 设置渐变的起始角度
            gradient.setLocalMatrix(gradientMatrix);
            // Once set, the shader overrides progressPaint's solid colour, including later
            // setProgressColor calls.
            progressPaint.setShader(gradient);
        }
    }

    public void setAnimDelay(int animDelay) {
        this.animDelay = animDelay;
        // Pushed into the animator straight away so the next animation run uses it.
        progressAnimator.setStartDelay(animDelay);
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
        progressAnimator.setDuration(animDuration);
    }

    public void setFontColor(int color) {
        if (textPaint != null)
            textPaint.setColor(color);
    }

    public void setMax(int max) {
        // Does not redraw; the new max applies on the next draw.
        this.max = max;
    }

    @Keep
    public void setProgress(int progress) {
        this.progress = progress;
        // post queues the invalidate on the view's message queue, so the redraw happens on the UI
        // thread whichever thread sets progress.
        post(this::invalidate);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    public void setSecondCircleColor(@ColorRes int res) {
        // Takes a colour resource id and resolves it; no redraw is requested here.
        secondCirclePaint.setColor(App.resolveColor(res));
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        postInvalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        // The new width also shrinks or grows the radius on the next draw, because onDraw insets
        // by strokeWidth.
        this.strokeWidth = strokeWidth;
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        secondCirclePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }


}
