package widget

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * Shown over a cover while its work plays: three white bars standing on the bottom edge, rising and
 * falling out of step, each a fifth of the width with a fifth between them.
 */
@Composable
fun PlayingIndicator(modifier: Modifier = Modifier) {
    val transition = rememberInfiniteTransition()
    val heights = listOf(0, 150, 300).map { delay ->
        transition.animateFloat(
            initialValue = 0.3f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(450, delay, LinearEasing), RepeatMode.Reverse),
        )
    }
    Canvas(modifier) {
        val barWidth = size.width / 5
        heights.forEachIndexed { index, height ->
            val barHeight = size.height * height.value
            drawRoundRect(
                color = Color.White,
                topLeft = Offset(barWidth * index * 2, size.height - barHeight),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(barWidth / 2),
            )
        }
    }
}
