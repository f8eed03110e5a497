/*
 * Small drawable helpers: one sets a ripple radius, the other makes a state-based tint filter.
 */
package app.ui.drawable;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

public final class RippleTintUtils {

	@TargetApi(21)
	public static void setRippleRadius(RippleDrawable drawable, int radius) {
		drawable.setRadius(radius);
	}

	public static PorterDuffColorFilter createTintFilter(Drawable drawable,
			ColorStateList tint, PorterDuff.Mode tintMode) {
		if (tint == null || tintMode == null) {
			return null;
		}
		// The color follows the drawable's current state. 0, fully transparent, is used when the
		// list has no entry for that state.
		int color = tint.getColorForState(drawable.getState(), 0);
		return new PorterDuffColorFilter(color, tintMode);
	}
}
