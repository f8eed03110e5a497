// Stand-in for Compose foundation's ImageKt under its shrunk name q_2: a is Image(painter, …) with its defaults.
package p

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

open class q_2 {
    companion object {
        /**
         * A null modifier, alignment or content scale falls back to its default here, whereas
         * Compose's Image takes them as non-null values.
         */
        @JvmStatic @Composable
        fun a(
            painter: Painter,
            contentDescription: String?,
            modifier: Modifier? = Modifier,
            alignment: Alignment? = Alignment.Center,
            contentScale: ContentScale? = ContentScale.Fit,
            alpha: Float = 1f,
            colorFilter: ColorFilter? = null,
        ) = androidx.compose.foundation.Image(
            painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center,
            contentScale ?: ContentScale.Fit, alpha, colorFilter,
        )
    }
}
