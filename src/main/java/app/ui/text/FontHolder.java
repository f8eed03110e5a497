/*
 * Builds four font families from bundled font resources in a static initializer and hands three of
 * them out through static getters.
 */
package app.ui.text;

import com.fensalin.joyparty.R;

import androidx.compose.ui.text.font.FontFamily;
import font.FontFamilyKt;
import font.ResourceFontKt;

public final class FontHolder {
    private static final FontFamily dinBlackItalic;
    private static final FontFamily dinBold;
    private static final FontFamily dinMedium;
    private static final FontFamily vagRoundedBold;

    static {
        int i = 14;
        // Each family is built once, when the class is initialized, so every getter call returns
        // the same FontFamily instance.
        dinBlackItalic = FontFamilyKt.a(ResourceFontKt.b(R.font.din_black_italic_alt, null, 0, 0, i, null));
        dinBold = FontFamilyKt.a(ResourceFontKt.b(R.font.din_pro_bold, null, 0, 0, i, null));
        dinMedium = FontFamilyKt.a(ResourceFontKt.b(R.font.din_pro_medium, null, 0, 0, i, null));
        vagRoundedBold = FontFamilyKt.a(ResourceFontKt.b(R.font.vag_rounded_bold, null, 0, 0, i, null));
    }

    public static final FontFamily getDinMedium() {
        return dinMedium;
    }

    public static final FontFamily getDinBold() {
        return dinBold;
    }

    public static final FontFamily getVagRoundedBold() {
        return vagRoundedBold;
    }
}
