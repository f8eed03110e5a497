/*
 * A nickname view that colours the name by membership. For noble types of 200 or more, it paints a
 * three-stop gradient on the text and slides it with an endlessly repeating animator.
 * applyNobleStyle builds the gradient and starts the animation, and setNickText clears both.
 * Attaching and detaching restart or cancel the animator when a gradient exists. The default
 * colour comes from a resource and is replaced by the current text colour only if it is zero.
 */
package com.fensalin.singlite.deprecate.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.bean.user.UserInfo2;
import com.fensalin.singlite.deprecate.bean.user.UserModel;

import app.util.ScreenUtil;

public class UserNickTextView extends HSingTextXView {


    /**
     * Non-null only while the noble style is active; the update listener and onAttachedToWindow
     * both check it.
     */
    private LinearGradient gradient;
    private ValueAnimator animator;
    private Context context;

    private int defaultColor = App.getInstance().getResources().getColor(R.color.font_black);

    public UserNickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Cancels any running animation, then measures the current text to size the sweep from 32.67dp
     * before the text to 32.67dp past its end. The duration covers that distance at 0.2 px per ms.
     * For example, for text 100 px wide where 65.34dp converts to 196 px, the duration is (100 +
     * 196) / 0.2 = 1480 ms.
     */
    private void startGradientAnimation() {
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        animator = ValueAnimator.ofFloat(-ScreenUtil.dipToPxCeil(32.67f), bound.width() + ScreenUtil.dipToPxCeil(32.67f));
        animator.setDuration((long)((bound.width() + ScreenUtil.dipToPxCeil(65.34f)) / 0.2f));  //0.2px/ms
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());//匀速
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (gradient != null) {
                    // The gradient is only 12.67dp wide with clamped edges, so translating it
                    // moves a narrow light band across text that is otherwise a solid colour.
                    Matrix matrix = new Matrix();
                    matrix.setTranslate(value, 0f);
                    gradient.setLocalMatrix(matrix);
                    invalidate();
                }
            }
        });
        animator.start();
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (gradient != null) {
            // Restarts the sweep when the view returns to a window, because detaching cancels it.
            startGradientAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }


    /**
     * VIP users get red, others the default colour; the noble style is applied afterwards in
     * either case.
     */
    public void setTvColor(UserModel user) {
        if (user.isVip()) {
            setTextColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            setTextColor(defaultColor);
        }
        applyNobleStyle(user.getProperties().isNoble(), user.getProperties().getNbType());
    }

    public void setTvColor(UserInfo2 user) {
        if (user.isVipUser()) {
            setTextColor(App.getInstance().getResources().getColor(R.color.red));
        } else {
            setTextColor(defaultColor);
        }
        applyNobleStyle(user.isNobleUser(), user.nobleType);
    }


    public void setNickText(CharSequence text, boolean isNoble) {
        // A zero default is replaced by the colour the view currently shows, before that colour is
        // changed below.
        if (defaultColor == 0) {
            defaultColor = getCurrentTextColor();
        }
        // With the gradient null, any pending animator update does nothing; the shader, the bold
        // face and the animator are then cleared.
        gradient = null;
        super.setText(text);
        if (isNoble){
            setTextColor(context.getResources().getColor(R.color.red));
        } else {
            setTextColor(defaultColor);
        }
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        UserNickTextView.this.getPaint().setShader(null);
        if (animator != null && animator.isStarted()) {
            animator.cancel();
        }
    }

    public void applyNobleStyle(boolean isNoble, int nobleType) {
        // A non-noble user is forced to type -1, so it can never reach the gradient branch.
        if (!isNoble) {
            nobleType = -1;
        }
        if (defaultColor == 0) {
            defaultColor = getCurrentTextColor();
        }
        if (isNoble && nobleType >= 200) {
            int[] colors = {context.getResources().getColor(R.color.noble_name),
                    context.getResources().getColor(R.color.noble_text_light),
                    context.getResources().getColor(R.color.noble_name)};
            float[] positions = {0f, 0.5f, 1f};
            gradient = new LinearGradient(0, 0, ScreenUtil.dipToPxCeil(12.67f), 0,
                    colors, positions, Shader.TileMode.CLAMP);
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            UserNickTextView.this.getPaint().setShader(gradient);
            startGradientAnimation();
        } else {
            // The shader and the bold face are removed and the animation stopped only when an
            // animator has been created.
            if (animator != null) {
                //cancel glow effect
                UserNickTextView.this.getPaint().setShader(null);
                setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                animator.cancel();
            }
        }

    }


    public UserNickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }
}
