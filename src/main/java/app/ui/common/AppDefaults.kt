package app.ui.common

import androidx.compose.runtime.Composable
import coil.request.ImageRequest
import theme.AppTheme

/** Gives the content the app's Compose defaults (theme.AppTheme's colours and typography). */
@Composable
fun ProvideAppDefaults(content: @Composable () -> Unit) {
    AppTheme(content)
}

/** Shows the drawable while the image loads. */
fun ImageRequest.Builder.withPlaceholder(drawableResId: Int): ImageRequest.Builder =
    placeholder(drawableResId)
