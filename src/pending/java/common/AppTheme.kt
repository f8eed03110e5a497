package common

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import coil.request.CachePolicy
import coil.request.ImageRequest

private val appColors = lightColors(
    primary = Color(0xFF8883FD),
    secondary = Color(0xFFB095FF),
    onSurface = Color(0xFF272133),
)

/** The app's Material theme around compose content shown inside views. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colors = appColors, content = content)
}

/** The options every picture request of the app shares: crossfade, memory and disk caches. */
fun ImageRequest.Builder.applyCommonOptions(): ImageRequest.Builder =
    crossfade(true)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
