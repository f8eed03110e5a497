/*
 * Removes each received weapon animation bean from the wrapped snapshot list; an absent bean
 * leaves it unchanged.
 */
package evlavia.ui.attackboss

import sydezo.AnimatedWeaponBean
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class RemoveRewardConsumer(private val list: SnapshotStateList<AnimatedWeaponBean>) : (AnimatedWeaponBean) -> Unit {
    override fun invoke(reward: AnimatedWeaponBean) {
        list.remove(reward)
    }
}
