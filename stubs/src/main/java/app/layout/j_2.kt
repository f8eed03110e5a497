// Stand-in for Coil compose's SingletonAsyncImagePainterKt under its shrunk name j_2 (a top-level composable, as coil's is, so its compiled form takes coil's $changed ints): b is rememberAsyncImagePainter's placeholder/error/fallback form, the coil stand-in's painter (which reports no load states, so onLoading/onSuccess/onError are not called and contentScale/filterQuality change nothing).
@file:JvmName("j_2")

package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

@Composable
fun b(
    model: Any?,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    onLoading: ((Any?) -> Unit)? = null,
    onSuccess: ((Any?) -> Unit)? = null,
    onError: ((Any?) -> Unit)? = null,
    contentScale: ContentScale? = ContentScale.Fit,
    filterQuality: Int = 1,
): AsyncImagePainter =
    // The shrunk request (x4.h_2) carries coil's request, which the painter reads.
    rememberAsyncImagePainter((model as? x4.h_2)?.request ?: model, placeholder, error, fallback)
