/*
 * Draws a Compose seek bar whose thumb image sits at a fraction of the bar's width, and turns
 * drags and taps into 0..1 fractions that it reports through callbacks. The bar keeps no position
 * of its own: it reports fractions and redraws from whatever value the caller passes back in.
 * Starting a drag sets a seeking flag that enlarges the thumb. Ending or cancelling the drag
 * clears the flag and reports the latest value as finished.
 */
package exoplayer

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fensalin.joyparty.R

@Composable
fun ExoSeekbar(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChangeFinished: (Float) -> Unit = {},
    onValueChange: (Float) -> Unit = {},
    onTap: (Float) -> Unit = {}
) {
    // Both pointerInput blocks are keyed on Unit, so their lambdas are created once. Reading
    // through this state lets onDragEnd report the newest value instead of the one captured at
    // first composition.
    val currentValue by rememberUpdatedState(newValue = value)
    var isSeeking by remember {
        mutableStateOf(false)
    }
    val pointSize by animateDpAsState(targetValue = if (isSeeking) 9.dp else 7.5.dp)
    val density = LocalDensity.current
    with(density) { pointSize.toPx() }
    BoxWithConstraints(
        modifier = modifier
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragStart = { isSeeking = true },
                    onDragEnd = {
                        isSeeking = false
                        onValueChangeFinished(currentValue)
                    },
                    onDragCancel = {
                        isSeeking = false
                        onValueChangeFinished(currentValue)
                    }
                ) { pointerInputChange, dragAmount ->
                    // Clamp the touch position to a 0..1 fraction of the bar width
                    val touchX = pointerInputChange.position.x
                    // For example, on a 200 px bar a touchX of 50 gives 0.25, while -10 gives 0
                    // and 250 gives 1.
                    val newSize = size
                    onValueChange(
                        if (touchX < 0) 0f
                        else if (touchX > newSize.width) 1f
                        else touchX / newSize.width
                    )

                }
            }
            .pointerInput(Unit) {
                detectTapGestures {
                    val touchX = it.x
                    onTap(touchX / size.width)
                    isSeeking = false
                }
            }
    ){
        // maxWidth is in dp, so maxWidth times currentValue is already a dp offset. For example, a
        // 300.dp bar at value 0.5 puts the thumb's left edge at 136.5.dp and its centre at 150.dp.
        val maxWidth = maxWidth
        val imageSize = 27.dp
        // Center the thumb image on the current position
        val xOffset = -imageSize / 2 + maxWidth * currentValue
        Image(
            painter = painterResource(id = R.drawable.comm_btn_play_point),
            contentDescription = null,
            modifier = Modifier
                .size(imageSize)
                .offset(xOffset)
                .scale(if (isSeeking) 1.2f else 1f),
            contentScale = ContentScale.Fit
        )
    }

}
