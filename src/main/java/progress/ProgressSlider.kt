package progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import exoplayer.ExoSeekbar

/**
 * The app's seek bar (exoplayer.ExoSeekbar) under the callbacks the play window uses: a drag
 * reports [onDragStart] with its first value, [onProgressChange] with every value and [onDragEnd]
 * when the finger lifts; a tap is a drag that starts and ends at once.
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
    ExoSeekbar(
        modifier = modifier,
        value = progress,
        onValueChangeFinished = { value ->
            dragging = false
            onDragEnd(value)
        },
        onValueChange = { value ->
            if (!dragging) {
                dragging = true
                onDragStart(value)
            }
            onProgressChange(value)
        },
        onTap = { value ->
            onDragStart(value)
            onDragEnd(value)
        },
    )
}
