/*
 * Draws a stack of damage numbers and runs each one's own animation before asking the caller to
 * drop it. A single effect watches the list's last element: each time a new item becomes last, it
 * starts that item's animation in its own child coroutine and calls onRemove when the animation
 * finishes. The Box draws every current item at its animated offset and alpha. The item and its
 * animation are owned by the caller; this composable only reads the values and reports when an
 * item is done.
 */
package sydezo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import androidx.compose.runtime.currentComposer
import evlavia.ui.attackboss.BossDamageNumKt

@Composable
fun DamageNumContent(
    modifier: Modifier = Modifier,
    damageList: List<AnimatedDamageNumBean>,
    onRemove: (AnimatedDamageNumBean) -> Unit
) {
    // Keyed on Unit, so the effect starts once and keeps collecting for as long as this composable
    // stays in composition.
    LaunchedEffect(Unit) {
        // Animate each newly added damage number, then remove it
        snapshotFlow { damageList.lastOrNull() }
            .filterNotNull()
            .collect {
                // Launching per item lets several animations overlap instead of each new number
                // waiting for the previous one to finish.
                launch {
                    it.startAnim()
                    onRemove(it)
                }
            }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // All items share the same 90.dp top padding and centre alignment, so only their animated
        // offsets set them apart.
        damageList.forEach { damage ->
            BossDamageNumKt.BossDamageNum(
                Modifier
                    .padding(top = 90.dp)
                    .offset {
                        // Pixel offsets are rounded, so 12.6 becomes 13 and -3.4 becomes -3.
                        IntOffset(
                            x = damage.offsetValue.x.roundToInt(),
                            y = damage.offsetValue.y.roundToInt(),
                        )
                    }
                    .alpha(damage.scaleValue),
                damage.index,
                currentComposer,
                0,
                0
            )
        }
    }
}
