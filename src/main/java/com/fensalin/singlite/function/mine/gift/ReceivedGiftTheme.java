/*
 * Holds the gift screen's background color, converted once into a Compose Color long.
 */
package com.fensalin.singlite.function.mine.gift;

import androidx.compose.ui.graphics.ColorKt;

public final class ReceivedGiftTheme {
    private static final long BACKGROUND_COLOR = ColorKt.Color(4294506490L);

    public static final long getBackgroundColor() {
        return BACKGROUND_COLOR;
    }
}
