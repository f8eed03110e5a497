/*
 * Fades a view to fully transparent through its ViewPropertyAnimator, after the given delay and
 * over the given duration. The animation starts on its own without a start call, and the listener
 * replaces any listener already on that view's animator.
 */
package analytics;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFader {

    public static final ViewFader INSTANCE = new ViewFader();

    private ViewFader() {
    }

    public static final void fadeOut(View targetView, long duration, long startDelay, Animator.AnimatorListener listener) {
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        targetView.animate()
                .alpha(0.0F)
                .setDuration(duration)
                .setListener(listener)
                .setStartDelay(startDelay);
    }
}
