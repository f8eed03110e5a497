/*
 * Draws one floating-window layout per bean in the registry, stacked inside a full-size box. Each
 * layout is placed, scaled and faded from that bean's current offset, scale and alpha values. A
 * once-keyed effect watches the bean at the head of the list and starts its animation in a
 * separate coroutine. When that animation ends the bean is removed, the next bean becomes the
 * head, and the cycle repeats.
 */
package sydezo

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.util.fastForEach
import androidx.compose.runtime.currentComposer
import app.evlavia.ui.EvlaViaFloatingWindowLayoutKt
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import evlavia.EvlaViaController
import evlavia.EvlaViaSource
import kotlin.math.roundToInt

@Composable
fun AnimatedFloatingWindowContent(
    modifier: Modifier = Modifier,
    state: BeanRegistry,
    bossSource : EvlaViaSource?,
    evlaViaState: EvlaViaController
) {
    BoxWithConstraints(modifier.fillMaxSize()) {

        state.beans.fastForEach { bean ->
                EvlaViaFloatingWindowLayoutKt.EvlaViaFloatingWindowLayout(
                    Modifier
                        .offset {
                            // Offsets are rounded to whole pixels, so x = 12.6 becomes 13. Reading
                            // the values in this lambda and in graphicsLayer defers them to
                            // placement and drawing when they are snapshot state.
                            IntOffset(
                                bean.offsetValue.x.roundToInt(),
                                bean.offsetValue.y.roundToInt()
                            )
                        }
                        .graphicsLayer {
                            scaleX = bean.scaleValue
                            scaleY = bean.scaleValue
                            alpha = bean.alphaValue
                        }, bossSource, evlaViaState, g0.ComposerShim.of(currentComposer), 0, 0
                )
        }

        // Whenever a new bean is at the front, animate it and remove it once the animation ends.
        LaunchedEffect(Unit) {
            // snapshotFlow emits only when the head bean changes, so a head that stays in place
            // does not animate twice. filterNotNull skips the empty list.
            snapshotFlow { state.beans.firstOrNull() }
                .filterNotNull()
                .collect { top ->
                    launch {
                        top.startAnimation()
                        // This runs only after the animation returns normally, so a cancelled or
                        // failed animation leaves its bean in the registry.
                        state.removeBean(top)
                    }
                }
        }
    }
}
