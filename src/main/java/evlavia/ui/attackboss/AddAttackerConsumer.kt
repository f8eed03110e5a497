/*
 * Function object that appends each damage-number bean it receives to a shared snapshot list.
 */
package evlavia.ui.attackboss

import sydezo.AnimatedDamageNumBean
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class AddAttackerConsumer(private val list: SnapshotStateList<AnimatedDamageNumBean>) : (AnimatedDamageNumBean) -> Unit {
    override fun invoke(attacker: AnimatedDamageNumBean) {
        list.add(attacker)
    }
}
