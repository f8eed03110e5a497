package widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import g0.ComposerShim

/**
 * The image at [url], loaded with crossfade unless [crossfade] is false. [placeholder] is the
 * decompiled composable lambda (composer, changed) -> Painter; its painter shows while the image
 * loads, when it fails and when there is no url.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UrlImage(
    modifier: Modifier = Modifier,
    crossfade: Boolean = true,
    url: String?,
    placeholder: Function2<*, *, *>,
) {
    val painter = (placeholder as Function2<Any?, Any?, Any?>).invoke(ComposerShim.of(currentComposer), 0) as Painter
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).crossfade(crossfade).build(),
        contentDescription = null,
        modifier = modifier,
        placeholder = painter,
        error = painter,
        fallback = painter,
    )
}
