/*
 * Reads a colour resource through ResourcesCompat, with an overload that can drop the theme.
 */
package app.ext;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public final class ResourcesExtKt {
    public static final int getColorCompat(Resources resources, int id, Resources.Theme theme) {
        // ResourcesCompat resolves the colour on every API level; a null theme resolves theme
        // attributes without a theme.
        return ResourcesCompat.getColor(resources, id, theme);
    }

    // Applies the default theme (null) when bit 2 of mask is set.
    public static int getColorCompat(Resources resources, int id, Resources.Theme theme, int mask, Object stub) {
        if ((mask & 2) != 0) {
            theme = null;
        }
        return getColorCompat(resources, id, theme);
    }
}
