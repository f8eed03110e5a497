/*
 * Finishes a notice's slide-out: when the hide animation ends, it clears the view's animations and
 * sends code 2 to the view's task callback, if the view still has one.
 */
package com.fensalin.singlite.function.party.widgt.announcement;

import android.view.animation.Animation;

import task.queue.TaskCallback;

public final class HideAnimationListener implements Animation.AnimationListener {
    final NormalNoticeView view;
    HideAnimationListener(NormalNoticeView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        NormalNoticeView.cancelAnimations(view);
        TaskCallback taskCallback = NormalNoticeView.getListener(view);
        if (taskCallback != null) {
            taskCallback.onComplete(2, view);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
