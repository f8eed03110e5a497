/*
 * Suspends while collecting refreshFlow with MaskResetCollector, so each emission resets the
 * ranking, the hit list and the event state in whatever holders the caller passes.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import evlavia.result.RankState
import evlavia.result.HitResult
import evlavia.EvlaViaFlows

/**
 * refreshFlow 触发时重置遮罩状态：清空排行数据、列表与事件状态。
 */
internal suspend fun maskResetCoroutine(
    flows: EvlaViaFlows,
    list: SnapshotStateList<HitResult>,
    rankState: MutableState<RankState?>,
    eventState: MutableState<EvlaViaEventType?>,
) {
    flows.refreshFlow.collect(MaskResetCollector(list, rankState, eventState))
}
