// Stand-in for Coil's rememberAsyncImagePainter under its shrunk name j_2.b (compiled composable form), loading like the coil.compose one.
package n4

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberLoadedPainter

object j_2 {
    @JvmStatic
    @Composable
    fun b(
        model: Any?,
        placeholder: Painter? = null,
        error: Painter? = null,
        fallback: Painter? = error,
        onLoading: Function1<Any?, Any?>? = null,
        onSuccess: Function1<Any?, Any?>? = null,
        onError: Function1<Any?, Any?>? = null,
        contentScale: ContentScale? = ContentScale.Fit,
        filterQuality: Int = 1,
    ): b_2 = rememberLoadedPainter(model, placeholder, error, fallback) { b_2(it) }

    /** rememberAsyncImagePainter(model, transform, onState, contentScale, filterQuality): the same painter, without a transform or state callback. */
    @JvmStatic
    @Composable
    fun a(
        model: Any?,
        transform: Function1<Any?, Any?>? = null,
        onState: Function1<Any?, Any?>? = null,
        contentScale: ContentScale? = ContentScale.Fit,
        filterQuality: Int = 1,
    ): b_2 = b(model, contentScale = contentScale, filterQuality = filterQuality)
}
