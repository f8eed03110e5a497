@file:JvmName("ShadowModifiers")

package dc

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * Fades the content out over [width] dp at both of its edges (left and right, or top and bottom
 * when [vertical]), so that text scrolling in a marquee inside it comes and goes softly.
 */
fun Modifier.edgeShadow(width: Float, vertical: Boolean): Modifier =
    graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
        .drawWithContent {
            drawContent()
            val length = if (vertical) size.height else size.width
            if (length > 0f) {
                val edge = (width.dp.toPx() / length).coerceIn(0f, 0.5f)
                val stops = arrayOf(0f to Color.Transparent, edge to Color.Black, 1f - edge to Color.Black, 1f to Color.Transparent)
                val mask = if (vertical) Brush.verticalGradient(*stops) else Brush.horizontalGradient(*stops)
                drawRect(mask, blendMode = BlendMode.DstIn)
            }
        }
