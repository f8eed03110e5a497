/*
 * Suspends while collecting hitResultFlow, adding every HitResult to the given snapshot list until
 * the flow ends or collection is cancelled.
 */
package app.evlavia.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import evlavia.result.HitResult
import evlavia.EvlaViaFlows

/**
 * 收集 hitResultFlow 的条目并加入列表。
 */
internal suspend fun entryCollectCoroutine(
    flows: EvlaViaFlows,
    list: SnapshotStateList<HitResult>,
) {
    flows.hitResultFlow.collect(EntryCollector(list))
}
