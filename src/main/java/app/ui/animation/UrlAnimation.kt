package app.ui.animation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Shows the animation (or picture) found at url; an empty url shows nothing but the content,
 * which is laid over the animation, centred.
 */
@Composable
fun UrlAnimation(
    modifier: Modifier = Modifier,
    url: String?,
    content: @Composable BoxScope.() -> Unit = {},
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (!url.isNullOrEmpty()) {
            AsyncImage(model = url, contentDescription = null, contentScale = ContentScale.Fit)
        }
        content()
    }
}
