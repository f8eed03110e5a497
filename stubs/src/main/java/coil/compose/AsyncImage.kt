// Stand-in for Coil's AsyncImage: the image that rememberAsyncImagePainter loads, drawn by Compose's Image.
package coil.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = error,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Image(
        painter = rememberAsyncImagePainter(model, placeholder, error, fallback),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
    )
}
