/*
 * Detects a hidden three-gesture touch sequence on this view and reports it through
 * OnEggHitListener. The first gesture must start in the top-right quadrant and lift in the
 * bottom-left, which sets swipeStarted. The second must start in the top-left and lift in the
 * bottom-right, which sets swipeActive. The third starts in the top half and must move through
 * top-left, bottom-left, bottom-right and top-right before lifting, which fires the listener and
 * resets all state. A touch-down in the wrong place cancels the sequence built so far.
 */
package com.fensalin.singlite.function.setting.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SwitchEggView extends View {
    /**
     * Set once the first gesture is done; cleared on completion or when the second gesture starts
     * outside the top-left quadrant.
     */
    private boolean swipeStarted;
    private boolean swipeActive;
    /**
     * Counts quadrants visited in order during the third gesture, from 0 up to 4.
     */
    private int stage;

    public SwitchEggView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();

        // Returning false from ACTION_DOWN means the rest of that gesture is not delivered here,
        // so the MOVE and UP branches only run for gestures whose DOWN was accepted.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // the stage advances through top-left, bottom-left, bottom-right and top-right in that order
                if (swipeActive) {
                    //up
                    if (eventY < getHeight() / 2 && eventX < getWidth() / 2) {
                        // A quadrant only advances the stage when the stage already matches it, so
                        // going back to an earlier quadrant keeps the count. For example TL, BL,
                        // TL, BR, TR still reaches 4. The comparisons are strict, so a point
                        // exactly on a midline matches no quadrant.
                        if (stage == 0) {
                            stage++;
                        }
                        //down
                    } else if (eventY > getHeight() / 2 && eventX < getWidth() / 2) {
                        if (stage == 1) {
                            stage++;
                        }
                        //down
                    } else if (eventY > getHeight() / 2 && eventX > getWidth() / 2) {
                        if (stage == 2) {
                            stage++;
                        }
                        //up
                    } else if (eventY < getHeight() / 2 && eventX > getWidth() / 2) {
                        if (stage == 3) {
                            stage++;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (swipeActive) {
                    // Each new third-phase gesture restarts the loop from 0; starting it in the
                    // lower half cancels the whole sequence.
                    stage = 0;
                    //end swipe
                    if (eventY > getHeight() / 2) {
                        swipeStarted = false;
                        swipeActive = false;
                        return false;
                    }
                } else if (swipeStarted) {
                    //end start
                    if (eventY > getHeight() / 2 || eventX > getWidth() / 2) {
                        // The second gesture must start in the top-left quadrant.
                        swipeStarted = false;
                        return false;
                    }
                } else {
                    //it's not hit
                    if (eventY > getHeight() / 2 || eventX < getWidth() / 2) {
                        // The first gesture must start in the top-right quadrant; a point exactly
                        // on a midline is still accepted.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swipeActive) {
                    // Lifting with stage below 4 leaves swipeActive set, so the loop can be tried
                    // again with another gesture.
                    if (stage == 4) {
                        swipeStarted = false;
                        swipeActive = false;
                        stage = 0;
                        if (eggHitListener != null) {
                            eggHitListener.onEggHit();
                        }
                    }
                } else if (swipeStarted) {
                    // begin swipe
                    if (eventY > getHeight() / 2 && eventX > getWidth() / 2) {
                        swipeActive = true;
                    }
                } else {
                    // begin start
                    if (eventY > getHeight() / 2 && eventX < getWidth() / 2) {
                        swipeStarted = true;
                    }
                }
                break;
        }

        // Every event that reaches this point is consumed.
        return true;
    }

    /**
     * Optional; while null, a completed sequence only resets the state.
     */
    OnEggHitListener eggHitListener;

    public void setOnEggHitListener(OnEggHitListener listener) {
        eggHitListener = listener;
    }

    public interface OnEggHitListener {
        public void onEggHit();
    }
}
