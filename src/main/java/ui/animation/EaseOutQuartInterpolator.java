/*
 * Maps time t to 1 - (1 - t)^4, starting fast and slowing to a stop. For example, t = 0.5 gives 1
 * - 0.0625 = 0.9375.
 */
package ui.animation;

import android.animation.TimeInterpolator;

/**
 * Ease-out quartic interpolator.
 */
public final class EaseOutQuartInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        return 1f - (float) Math.pow(1f - input, 4.0);
    }
}
