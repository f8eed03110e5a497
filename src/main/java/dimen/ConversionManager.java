package dimen;

import android.content.res.Resources;

/**
 * Converts design units (dp) to pixels with the display's density.
 */
public final class ConversionManager {
    private ConversionManager() {
    }

    public static float scale(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
