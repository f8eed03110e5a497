package wrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Runs content with the current density but a font scale of 1, so the sp sizes of the texts it
 * wraps ignore the system font size setting (the Kotlin form of app.ktx.CommonKt.FixedFontScaleArea).
 */
@Composable
fun ContentWrapper(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    CompositionLocalProvider(LocalDensity provides Density(density.density, 1f), content = content)
}
