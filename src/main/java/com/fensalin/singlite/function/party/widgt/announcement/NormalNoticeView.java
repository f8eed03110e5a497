/*
 * Base notice view that runs as a queued task. cancel() slides it in from the right over 500 ms,
 * it stays for 2000 ms, then it slides out to the left over 500 ms, so one pass lasts about three
 * seconds. The callback set through addListener receives code 1 when the slide-in starts, code 2
 * when the slide-out ends, and code 3 when start() tears the view down. start() removes any
 * pending hide, stops the animations and drops the callback, so no later stage reaches the
 * callback until addListener is called again.
 */
package com.fensalin.singlite.function.party.widgt.announcement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import task.queue.PriorityConstants;
import task.queue.Task;
import task.queue.TaskCallback;

/**
 * Generic notice view used by FishMan and lucky gift.
 */
public class NormalNoticeView extends ConstraintLayout implements Task {

    private TaskCallback listener;
    private TranslateAnimation inAnimation;

    private TranslateAnimation outAnimation;
    /**
     * Kept as a single instance so that start() can remove the delayed hide once it has been
     * posted.
     */
    private final Runnable hideRunnable = () -> startHideAnimation(NormalNoticeView.this);

    public NormalNoticeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * These static accessors let HideAnimationListener reach this view's private animation state
     * and callback.
     */
    public static final void cancelAnimations(NormalNoticeView view) {
        view.clearAnimations();
    }

    public static final TaskCallback getListener(NormalNoticeView view) {
        return view.listener;
    }

    private static final void startHideAnimation(NormalNoticeView noticeView) {
        // Each hide builds a fresh slide-out animation and attaches a new completion listener to
        // it.
        noticeView.outAnimation = noticeView.createSlideAnimation(false);

        TranslateAnimation outAnim = noticeView.outAnimation;
        if (outAnim != null) {
            outAnim.setAnimationListener(new HideAnimationListener(noticeView));
        }
        noticeView.startAnimation(noticeView.outAnimation);
    }


    @Override
    public void cancel() {
        // cancel() begins the show, hold and hide sequence.
        startShowAnimation();
    }

    @Override
    public int getState() {
        return PriorityConstants.getLowPriority(this);
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    public int getPriority() {
        return PriorityConstants.getLowestPriority(this);
    }

    @Override
    public void start() {
        // The pending hide is removed first so that it cannot start a slide-out after teardown.
        removeCallbacks(hideRunnable);
        clearAnimations();
        TaskCallback taskCallback = listener;
        if (taskCallback != null) {
            taskCallback.onComplete(3, this);
        }
        listener = null;
    }

    @Override
    public void addListener(TaskCallback listener1) {
        this.listener = listener1;
    }


    // slides in from the right edge, or out to the left edge
    private final TranslateAnimation createSlideAnimation(boolean slideIn) {
        // Type 2 is Animation.RELATIVE_TO_PARENT: the slide-in moves X from one parent width to 0,
        // the slide-out moves it from 0 to minus one parent width, and Y stays fixed.
        TranslateAnimation translateAnimation = slideIn ? new TranslateAnimation(2, 1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f) : new TranslateAnimation(2, 0.0f, 2, -1.0f, 2, 0.0f, 2, 0.0f);
        translateAnimation.setDuration(500L);
        translateAnimation.setRepeatCount(0);
        translateAnimation.setInterpolator(new LinearInterpolator());
        return translateAnimation;
    }

    /**
     * Stops the view's current animation, cancels both slide animations and detaches their
     * listeners.
     */
    private final void clearAnimations() {
        clearAnimation();
        Animation animation = inAnimation;
        if (animation != null) {
            animation.cancel();
        }
        Animation animation2 = inAnimation;
        if (animation2 != null) {
            animation2.setAnimationListener(null);
        }

        Animation animation3 = outAnimation;
        if (animation3 != null) {
            animation3.cancel();
        }
        Animation animation4 = outAnimation;
        if (animation4 != null) {
            animation4.setAnimationListener(null);
        }
    }

    private final void startShowAnimation() {
        inAnimation = createSlideAnimation(true);
        TranslateAnimation translateAnimation = inAnimation;
        if (translateAnimation != null) {
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The hide is posted 2000 ms after the slide-in ends.
                    postDelayed(hideRunnable, 2000L);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationStart(Animation animation) {
                    TaskCallback taskCallback = listener;
                    if (taskCallback != null) {
                        // Code 1 goes to the callback as the slide-in begins.
                        taskCallback.onComplete(1, NormalNoticeView.this);
                    }
                }
            });
        }

        startAnimation(inAnimation);
    }
}
