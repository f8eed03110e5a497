/*
 * Runs a supplied callback when an animation ends; start, repeat and cancel do nothing.
 */
package com.fensalin.singlite.function.party.widgt.emoji;

import android.animation.Animator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultAnimationListener implements Animator.AnimatorListener {
    final Function0<Unit> onEnd;
    
    public ResultAnimationListener(Function0<Unit> onEnd) {
        this.onEnd = onEnd;
    }
    
    @Override()
    public void onAnimationStart(Animator animator) {
    }
    
    @Override()
    public void onAnimationRepeat(Animator animator) {
    }
    
    @Override()
    public void onAnimationEnd(Animator animator) {
        // Android also calls this after cancel, so onEnd runs on cancel too unless the listener
        // was removed first.
        onEnd.invoke();
    }
    
    @Override()
    public void onAnimationCancel(Animator animator) {
    }
}
