// Stand-in for Coil compose's SingletonAsyncImageKt under its shrunk name i_2 (top-level composables, as coil's are, so their compiled forms take coil's $changed ints): a is AsyncImage's transform/onState form, b its placeholder/error/fallback form, both drawn by Compose's Image over the coil stand-in's painter (which reports no load states, so transform/onState and onLoading/onSuccess/onError are not called).
@file:JvmName("i_2")

package app.layout

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

@Composable
fun a(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    transform: ((Any?) -> Any?)? = null,
    onState: ((Any?) -> Unit)? = null,
    alignment: Alignment? = Alignment.Center,
    contentScale: ContentScale? = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 1,
) = b(
    model, contentDescription, modifier, null, null, null, null, null, null,
    alignment, contentScale, alpha, colorFilter, filterQuality,
)

@Composable
fun b(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((Any?) -> Unit)? = null,
    onSuccess: ((Any?) -> Unit)? = null,
    onError: ((Any?) -> Unit)? = null,
    alignment: Alignment? = Alignment.Center,
    contentScale: ContentScale? = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 1,
) {
    Image(
        painter = rememberAsyncImagePainter(model, placeholder, error, fallback),
        contentDescription = contentDescription,
        modifier = modifier ?: Modifier,
        alignment = alignment ?: Alignment.Center,
        contentScale = contentScale ?: ContentScale.Fit,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}
