/*
 * Derives one visibility flag from the sizes of two snapshot lists and writes it through setShown
 * whenever the flag changes.
 */
package evlavia.ui.attackboss

import sydezo.AnimatedDamageNumBean
import sydezo.AnimatedWeaponBean
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 合并伤害数字和奖品动画列表的大小流，当任一列表非空时显示，两者皆空时隐藏。
 */
internal suspend fun combinedCountCoroutine(
    attackers: SnapshotStateList<AnimatedDamageNumBean>,
    rewards: SnapshotStateList<AnimatedWeaponBean>,
    shown: MutableState<Boolean>
) {
    // Sums both sizes; for example, 0 attackers and 2 rewards gives true, and distinctUntilChanged
    // skips repeats so setShown runs only on transitions.
    combine(
        snapshotFlow { attackers.size },
        snapshotFlow { rewards.size }
    ) { attackersSize, rewardsSize -> attackersSize + rewardsSize != 0 }
        .distinctUntilChanged()
        .collect { setShown(shown, it) }
}
