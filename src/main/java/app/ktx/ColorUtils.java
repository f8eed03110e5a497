/*
 * Replaces a color's alpha byte with a 0..1 fraction rounded to 0..255, so alpha 0.5 gives
 * (int)(127.5 + 0.5) = 128.
 */
package app.ktx;

import android.graphics.Color;

public final class ColorUtils {
    public static final int withAlpha(int $this$withAlpha, float alpha) {
        int red = Color.red($this$withAlpha);
        int green = Color.green($this$withAlpha);
        return (((int) (255 * alpha + 0.5f)) << 24) | (red << 16) | (green << 8) | Color.blue($this$withAlpha);
    }
}
