/*
 * Coordinator behavior that reacts to vertical nested scrolls of its sibling content by sliding
 * the child 200 px down and then hiding it, or showing it and sliding it back to 0. A shared
 * animating flag, set and cleared by the animation listeners, keeps a new slide from starting
 * while one runs.
 */
package com.fensalin.singlite.function.squre.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Hides the floating icon while scrolling down and shows it again when scrolling up.
 */
public final class FloatingIconBehavior extends CoordinatorLayout.Behavior<View> {

  /**
   * True from an animation's start until its end or cancel; onNestedScroll starts nothing while it
   * is set.
   */
  private boolean animating;


  private void hide(View target) {
    ViewCompat.animate(target).translationY(200f).setListener(new ViewPropertyAnimatorListener() {
      @Override
      public void onAnimationCancel(View view) {
        animating = false;
      }

      @Override
      public void onAnimationEnd(View view) {
        animating = false;
        // Hidden only once the slide ends, so the child stays VISIBLE during the hide and the
        // animating flag blocks repeats.
        target.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onAnimationStart(View view) {
        animating = true;
      }
    }).start();
  }

  private void show(View target) {
    ViewCompat.animate(target).translationY(0f).setListener(new ViewPropertyAnimatorListener() {
      @Override
      public void onAnimationCancel(View view) {
        animating = false;
      }

      @Override
      public void onAnimationEnd(View view) {
        animating = false;
      }

      @Override
      public void onAnimationStart(View view) {
        animating = true;
        // Made visible at the start so the child is seen while it slides back up.
        target.setVisibility(View.VISIBLE);
      }
    }).start();
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout,
      View child,
      View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
      int type) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
        dyUnconsumed, type);
    // For example dyConsumed 12 with a visible child starts a hide, and -12 with an invisible
    // child starts a show; zero does neither.
    if (dyConsumed > 0 && child.getVisibility() != View.INVISIBLE) {
      if (!animating) {
        hide(child);
      }
    } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
      if (!animating) {
        show(child);
      }
    }
  }

  @Override
  public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
      View child,
      View directTargetChild, View target, int axes) {
    // Exact match with the vertical flag, so a scroll reporting both axes is not followed.
    return axes == View.SCROLL_AXIS_VERTICAL;
  }
}
