/*
 * Builds a guide bubble: it inflates a layout that holds a content area with a text view and an
 * avatar, plus four triangle pointer images, and paints the content background and the triangles
 * with one tint. The active pointer is held in triangleView, which starts as the top triangle. The
 * setTriangleMargin methods re-anchor that view against the content area through ConstraintLayout
 * parameters, and resetTriangle hides it and shows the top one again. Two looping animations, a
 * view translation and a value pulse, are created on first use and cancelled when the view leaves
 * the window. getTextWidth lets callers size the bubble from its first line of text.
 */
package com.fensalin.singlite.deprecate.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.util.BackgroundBuilder;
import app.util.ScreenUtil;

/**
 * 新手引导指示浮层
 */
public class GuidePopView extends ConstraintLayout {

    /**
     * Bubble width converted once from 173 dp, when the class loads; despite the name, the value
     * is in pixels.
     */
    public static final int POP_WIDTH_DP = ScreenUtil.dipToPx(173);

    private HSingTextXView guideTextView;
    private ImageView triangleStart;
    private ImageView triangleEnd;
    private ImageView triangleTop;
    private ImageView triangleBottom;
    private ImageView triangleView;
    private ConstraintLayout contentView;

    private ImageView avatarView;
    private TranslateAnimation popAnimation;
    private ValueAnimator pulseAnimator;

    private String guideId;

    /**
     * Triangle size in pixels, rounded up from 5.65 dp; unlike POP_WIDTH_DP, it is an instance
     * field computed for each view.
     */
    public final int TRIANGLE_SIZE_DP = ScreenUtil.dipToPxCeil(5.65f);

    private final Context context;
    /**
     * Upper bound in pixels applied by getTextWidth; zero means no bound has been set.
     */
    private int textMaxWidth;

    public GuidePopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Cancels both looping animations when the view is detached. The animator fields keep their
     * objects, so a later setAnimation call returns early without starting the pulse again, while
     * setPopAnimation restarts the saved translation.
     */
    private void stopAnimations() {
        clearAnimation();
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        if (popAnimation != null) {
            popAnimation.cancel();
        }
    }

    private void initViews() {
        // Inflates into this view itself, so the layout's children become direct children and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.view_guide_pop, this);
        triangleTop = findViewById(R.id.iv_top);
        triangleBottom = findViewById(R.id.iv_bottom);
        triangleStart = findViewById(R.id.iv_start);
        triangleEnd = findViewById(R.id.iv_end);
        guideTextView = findViewById(R.id.tv_guide);
        avatarView = findViewById(R.id.ivAvatar);
        contentView = findViewById(R.id.lyContent);

        // Gives the content area a rounded background with a 15 dp radius in the default colour;
        // setGuidePopTint repeats this with a colour the caller chooses.
        BackgroundBuilder.Companion.forView(contentView).withColor(
                App.resolveColor(R.color.primary_color_90), ScreenUtil.dipToPx(15));
        setTriangleTint(App.resolveColor(R.color.primary_color_90));
        // The top triangle is the default pointer; the margin setters and resetTriangle act on
        // whichever view this field holds.
        triangleView = triangleTop;
    }

    public ViewGroup getContentView() {
        return contentView;
    }



    public String getGuideId() {
        return guideId;
    }

    public HSingTextXView getGuideTextView() {
        return guideTextView;
    }

    /**
     * Measures only the text before the first newline, using the text view's paint, and adds the
     * content area's left and right padding. For example, "Tap here\nthen swipe" is measured as
     * "Tap here". Null or empty text gives 0, and a nonzero textMaxWidth caps the result.
     */
    public int getTextWidth() {
        CharSequence text = getGuideTextView().getText();
        if (text == null || text.length() == 0) {
            return 0;
        }
        String string = text.toString();
        int index = string.indexOf("\n");
        String firstRow = string.substring(0, index == -1 ? string.length() : index);
        int textWidth = (int)(getGuideTextView().getPaint().measureText(firstRow) +
                contentView.getPaddingLeft() + contentView.getPaddingRight());
        if (textMaxWidth == 0) {
            return textWidth;
        }
        return Math.min(textWidth, textMaxWidth);
    }

    /**
     * Hides the current pointer before switching back to the top triangle, so only one triangle is
     * visible afterward; margins set earlier on the top triangle stay in its layout params.
     */
    public void resetTriangle() {
        triangleView.setVisibility(GONE);
        triangleView = triangleTop;
        triangleView.setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimations();
    }

    /**
     * Starts an endless pulse whose value runs from 0 up to 4 dp in pixels and back to 0 every 777
     * ms, handing each value to the caller's listener. Only the first call for a view creates it;
     * listeners passed in later calls are ignored.
     */
    public void setAnimation(ValueAnimator.AnimatorUpdateListener listener) {
        if (pulseAnimator != null) {
            return;
        }
        pulseAnimator = ValueAnimator.ofInt(0, ScreenUtil.dipToPx(4), 0);
        pulseAnimator.addUpdateListener(listener);
        pulseAnimator.setDuration(777);
        pulseAnimator.setRepeatCount(-1);
        pulseAnimator.start();
    }

    public void setAvatar(String url) {
        ImageLoader.getInstance().display(avatarView, new ImageRequest.Builder().enableBorder().setUrl(url).build());
        avatarView.setVisibility(VISIBLE);
    }

    public void setGravity(int gravity) {
        getGuideTextView().setGravity(gravity);
    }



    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    /**
     * Recolours all the triangles and rebuilds the rounded content background with the same 15 dp
     * radius that initViews uses.
     */
    public void setGuidePopTint(int guideTint) {
        setTriangleTint(guideTint);
        BackgroundBuilder.Companion.forView(contentView).withColor(
                guideTint, ScreenUtil.dipToPx(15));
    }

    /**
     * Builds the looping translation once, moving from -4 dp to +4 dp over 388 ms and reversing on
     * each repeat. If touchedLower is true the movement is vertical, otherwise horizontal. The
     * flag only matters on the first call; later calls restart the saved animation whatever is
     * passed.
     */
    public void setPopAnimation(boolean touchedLower) {
        if (popAnimation == null) {
            if (touchedLower) {
                popAnimation = new TranslateAnimation(0, 0, -ScreenUtil.dipToPx(4), ScreenUtil.dipToPx(4));
                popAnimation.setDuration(388);
                popAnimation.setRepeatMode(Animation.REVERSE);
                popAnimation.setInterpolator(new LinearInterpolator());
                popAnimation.setRepeatCount(Animation.INFINITE);
            } else {
                popAnimation = new TranslateAnimation(-ScreenUtil.dipToPx(4), ScreenUtil.dipToPx(4), 0, 0);
                popAnimation.setDuration(388);
                popAnimation.setRepeatMode(Animation.REVERSE);
                popAnimation.setInterpolator(new LinearInterpolator());
                popAnimation.setRepeatCount(Animation.INFINITE);
            }
        }
        startAnimation(popAnimation);
    }

    public void setText(String string) {
        getGuideTextView().setText(string);
    }

    public void setText(int resId) {
        getGuideTextView().setText(resId);
    }

    /**
     * Stores the cap used by getTextWidth and also limits the text view's own width, so the
     * wrapped text and the reported width agree.
     */
    public void setTextMaxWidth(int missMaxWidth) {
        this.textMaxWidth = missMaxWidth;
        getGuideTextView().setMaxWidth(missMaxWidth);
    }

    public void setTextSize(float sizeDp) {
        getGuideTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
    }

    /**
     * Anchors the current pointer to the bottom of the content area, clears its top constraint
     * with -1 (unset), and applies the given dp value as a margin after converting it.
     */
    public void setTriangleMarginBottom(int marginPx) {
        LayoutParams layoutParams = (LayoutParams) triangleView.getLayoutParams();
        layoutParams.bottomToBottom = R.id.lyContent;
        layoutParams.topToTop = -1;
        layoutParams.setMarginStart(ScreenUtil.dipToPx(marginPx));
        triangleView.setLayoutParams(layoutParams);
    }

    /**
     * Takes dp and converts it to pixels before delegating; use setTriangleMarginEndPx when the
     * value is already in pixels.
     */
    public void setTriangleMarginEnd(int marginPx) {
        setTriangleMarginEndPx(ScreenUtil.dipToPx(marginPx));
    }

    /**
     * Pins the pointer's end to the content area's end and clears its start constraint, so start
     * and end anchors never both hold; the margin is in pixels.
     */
    public void setTriangleMarginEndPx(int marginPx) {
        LayoutParams layoutParams = (LayoutParams) triangleView.getLayoutParams();
        layoutParams.startToStart = -1;
        layoutParams.endToEnd = R.id.lyContent;
        layoutParams.setMarginEnd(marginPx);
        triangleView.setLayoutParams(layoutParams);
    }

    public void setTriangleMarginStart(int marginPx) {
        setTriangleMarginStartPx(ScreenUtil.dipToPx(marginPx));
    }

    /**
     * Mirror of setTriangleMarginEndPx: pins the start and clears the end anchor, with the margin
     * in pixels.
     */
    public void setTriangleMarginStartPx(int marginPx) {
        LayoutParams layoutParams = (LayoutParams) triangleView.getLayoutParams();
        layoutParams.startToStart = R.id.lyContent;
        layoutParams.endToEnd = -1;
        layoutParams.setMarginStart(marginPx);
        triangleView.setLayoutParams(layoutParams);
    }

    /**
     * Anchors the pointer to the top of the content area and clears the bottom constraint, the
     * inverse of setTriangleMarginBottom; the dp value is converted before use.
     */
    public void setTriangleMarginTop(int marginPx) {
        LayoutParams layoutParams = (LayoutParams) triangleView.getLayoutParams();
        layoutParams.bottomToBottom = -1;
        layoutParams.topToTop = R.id.lyContent;
        layoutParams.setMarginEnd(ScreenUtil.dipToPx(marginPx));
        triangleView.setLayoutParams(layoutParams);
    }

    /**
     * Tints all four triangles, not just the active one, with SRC_IN, so each keeps its shape and
     * takes the given colour.
     */
    public void setTriangleTint(int triangleTint) {
        triangleTop.setColorFilter(triangleTint, PorterDuff.Mode.SRC_IN);
        triangleBottom.setColorFilter(triangleTint, PorterDuff.Mode.SRC_IN);
        triangleStart.setColorFilter(triangleTint, PorterDuff.Mode.SRC_IN);
        triangleEnd.setColorFilter(triangleTint, PorterDuff.Mode.SRC_IN);
    }

}
