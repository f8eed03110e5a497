/*
 * Stacks one reward message layout per item in a centred box, each moved by its own offset.y and
 * faded by its alpha. A single effect started with the first composition watches the list's first
 * element, plays that item's animation and then passes the item to onItemClick.
 */
package sydezo

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.compose.runtime.currentComposer
import evlavia.ui.attackboss.DroppedRewardLayoutKt

@Composable
fun DroppedRewardAnimatedContent(
    modifier: Modifier = Modifier,
    list: List<DroppedRewardAnimatedBean>,
    onItemClick: (DroppedRewardAnimatedBean) -> Unit = {}
) {

    // Runs the animation of every new first item, then hands the item to the callback
    LaunchedEffect(Unit) {
        snapshotFlow { list.firstOrNull() }
            .filterNotNull()
            .collect { item ->
                launch {
                    item.startAnim()
                    // The callback runs only after startAnim returns, so it reports the item once
                    // its animation has finished.
                    onItemClick(item)
                }
            }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // All items share the centre of the box, so offset.y is the only thing that separates them
        // vertically.
        list.forEach { item ->
            DroppedRewardLayoutKt.DroppedRewardMessageLayout(
                Modifier
                    .offset(y = item.offset.y)
                    .alpha(item.alpha),
                item.getBean(),
                currentComposer,
                0,
                0
            )
        }
    }

}
