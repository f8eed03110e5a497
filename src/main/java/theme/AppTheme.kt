package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// The app's palette (the values of theme.Colors) under the names the Compose screens use.
val AccentColor = Color(0xFF9589FE)
val SheetBackground = Color(0xFFFBFBFB)
val TagBackground = Color(0xFF9589FE)
val TagTextColor = Color(0xFFABA4B7)
val GradientStart = Color(0xFF9589FE)
val GradientEnd = Color(0xFFABA4B7)

/** Material theme on the app's palette: accent as primary, the dark tone for text on light. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(
            primary = AccentColor,
            secondary = TagTextColor,
            background = SheetBackground,
            surface = SheetBackground,
            onBackground = Color(0xFF272133),
            onSurface = Color(0xFF272133),
        ),
        content = content,
    )
}
