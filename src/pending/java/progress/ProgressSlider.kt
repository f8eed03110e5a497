package progress

import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A 0..1 playback slider. A drag reports [onDragStart] with its first value, [onProgressChange] with
 * every value, and [onDragEnd] with the last value when the finger lifts.
 */
@Composable
fun ProgressSlider(
    modifier: Modifier = Modifier,
    progress: Float,
    onProgressChange: (Float) -> Unit = {},
    onDragStart: (Float) -> Unit = {},
    onDragEnd: (Float) -> Unit = {},
) {
    var dragging by remember { mutableStateOf(false) }
    var last by remember { mutableFloatStateOf(progress) }
    Slider(
        value = progress.coerceIn(0f, 1f),
        onValueChange = { value ->
            if (!dragging) {
                dragging = true
                onDragStart(value)
            }
            last = value
            onProgressChange(value)
        },
        modifier = modifier,
        onValueChangeFinished = {
            dragging = false
            onDragEnd(last)
        },
        colors = SliderDefaults.colors(
            thumbColor = Color.White,
            activeTrackColor = Color.White,
            inactiveTrackColor = Color.White.copy(alpha = 0.3f),
        ),
    )
}
