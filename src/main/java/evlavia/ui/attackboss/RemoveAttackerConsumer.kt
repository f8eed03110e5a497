/*
 * Removes each received damage-number bean from the wrapped snapshot list.
 */
package evlavia.ui.attackboss

import sydezo.AnimatedDamageNumBean
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class RemoveAttackerConsumer(
    private val list: SnapshotStateList<AnimatedDamageNumBean>
) : (AnimatedDamageNumBean) -> Unit {

    override fun invoke(attacker: AnimatedDamageNumBean) {
        // Removes at most one equal element; a bean not in the list is ignored.
        list.remove(attacker)
    }
}
