/*
 * Tints surface-colored backgrounds according to elevation, using the theme flag, overlay color,
 * surface color and screen density read once in the constructor.
 */
package view.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
    private final int overlayColor;
    private final int surfaceColor;
    private final float density;
    private final boolean elevationEnabled;

    public ElevationOverlayProvider(Context context) {
        this.elevationEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    private boolean isSurfaceColor(int color) {
        // Compares with alpha forced to 255, so translucent versions of the surface color still
        // match.
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    public float calculateOverlayAlpha(float elevation) {
        if (!(this.density <= 0.0f) && !(elevation <= 0.0f)) {
            // Elevation is divided by density to get dp: 16 at density 2 is 8, giving (4.5 × ln 9
            // + 2) / 100 ≈ 0.119, capped at 1; zero or negative elevation or density gives 0.
            return Math.min((((float) Math.log1p((double) (elevation / this.density))) * 4.5f + 2.0f) / 100.0f, 1.0f);
        }
        return 0.0f;
    }

    public int compositeOverlay(int color, float elevation) {
        float alpha = this.calculateOverlayAlpha(elevation);
        int colorAlpha = Color.alpha(color);
        // Layers the overlay onto the opaque color, then restores the original alpha.
        color = ColorUtils.setAlphaComponent(color, 255);
        color = MaterialColors.layer(color, this.overlayColor, alpha);
        return ColorUtils.setAlphaComponent(color, colorAlpha);
    }

    public int applyElevationOverlay(int color, float elevation) {
        if (this.elevationEnabled && this.isSurfaceColor(color)) {
            return this.compositeOverlay(color, elevation);
        }
        return color;
    }

    public boolean isEnabled() {
        return this.elevationEnabled;
    }
}
