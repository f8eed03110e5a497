// Stand-in for Coil's AsyncImage under its shrunk name i_2.a (compiled composable form of the transform/onState overload): the image j_2.b loads, drawn by Compose's Image.
// A top-level function, so its compiled form takes no receiver: the ten arguments, the composer, one $changed and $default, as the decompiled callers pass them.
@file:JvmName("i_2")

package n4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

@Composable
fun a(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier? = Modifier,
    transform: Function1<Any?, Any?>? = null,
    onState: Function1<Any?, Any?>? = null,
    alignment: Alignment? = Alignment.Center,
    contentScale: ContentScale? = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: Int = 1,
) {
    Image(
        painter = j_2.b(model),
        contentDescription = contentDescription,
        modifier = modifier ?: Modifier,
        alignment = alignment ?: Alignment.Center,
        contentScale = contentScale ?: ContentScale.Fit,
        alpha = alpha,
        colorFilter = colorFilter,
    )
}
