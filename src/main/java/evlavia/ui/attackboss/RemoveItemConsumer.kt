/*
 * Removes each received dropped-reward bean from the wrapped snapshot list.
 */
package evlavia.ui.attackboss

import sydezo.DroppedRewardAnimatedBean
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class RemoveItemConsumer(
    private val list: SnapshotStateList<DroppedRewardAnimatedBean>
) : (DroppedRewardAnimatedBean) -> Unit {

    override fun invoke(item: DroppedRewardAnimatedBean) {
        // Only the first equal element is removed; a bean not in the list changes nothing.
        list.remove(item)
    }
}
