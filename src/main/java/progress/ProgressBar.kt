package progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.AccentColor

/**
 * A thin play progress bar: a translucent white track filled in the accent colour up to
 * [progress] (0 to 1, clamped), its ends rounded by [cornerRadius] dp.
 */
@Composable
fun ProgressBar(modifier: Modifier = Modifier, cornerRadius: Float, progress: Float) {
    val shape = RoundedCornerShape(cornerRadius.dp)
    Box(modifier.clip(shape).background(Color.White.copy(alpha = 0.3f))) {
        Box(Modifier.fillMaxHeight().fillMaxWidth(progress.coerceIn(0f, 1f)).background(AccentColor, shape))
    }
}
