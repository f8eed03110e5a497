/*
 * Collects the boss source flow until cancelled, queuing each value as a dropped-reward animation
 * bean.
 */
package evlavia.ui.attackboss

import sydezo.DroppedRewardAnimatedBean
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.delay
import evlavia.EvlaViaManager

/**
 * 监听奖励掉落，加入列表后延迟再处理下一个。
 */
internal suspend fun bossSpawnCoroutine(list: SnapshotStateList<DroppedRewardAnimatedBean>) {
    EvlaViaManager.instance.bossService.bossSourceFlow.collect {
        list.add(DroppedRewardAnimatedBean(it))
        // Collection is sequential, so this pause spaces consecutive additions at least 2700 ms
        // apart.
        delay(2700)
    }
}
