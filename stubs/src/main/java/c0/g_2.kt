// Stand-in for Compose material's Colors under its shrunk name g_2: b is copy$default (colors as their longs; a set bit of mask keeps that color).
package c0

import androidx.compose.material.Colors

class g_2 private constructor() {
    companion object {
        @JvmStatic
        fun b(
            colors: Colors, primary: Long, primaryVariant: Long, secondary: Long, secondaryVariant: Long,
            background: Long, surface: Long, error: Long, onPrimary: Long, onSecondary: Long, onBackground: Long,
            onSurface: Long, onError: Long, isLight: Boolean, mask: Int, marker: Any?,
        ): Colors {
            fun pick(bit: Int, given: Long, current: androidx.compose.ui.graphics.Color) =
                if (mask and bit != 0) current else w0.q1_2.toReal(given)
            return colors.copy(
                primary = pick(1, primary, colors.primary),
                primaryVariant = pick(2, primaryVariant, colors.primaryVariant),
                secondary = pick(4, secondary, colors.secondary),
                secondaryVariant = pick(8, secondaryVariant, colors.secondaryVariant),
                background = pick(16, background, colors.background),
                surface = pick(32, surface, colors.surface),
                error = pick(64, error, colors.error),
                onPrimary = pick(128, onPrimary, colors.onPrimary),
                onSecondary = pick(256, onSecondary, colors.onSecondary),
                onBackground = pick(512, onBackground, colors.onBackground),
                onSurface = pick(1024, onSurface, colors.onSurface),
                onError = pick(2048, onError, colors.onError),
                isLight = if (mask and 4096 != 0) colors.isLight else isLight,
            )
        }
    }
}
