/*
 * On each Unit from the collected flow, passes null for the rank state, empties the hit list, and
 * passes null for the event state, in that order.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import evlavia.result.RankState
import evlavia.result.HitResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 显式 FlowCollector，收集 refreshFlow 后清空遮罩状态。
 */
internal class MaskResetCollector(
    private val list: SnapshotStateList<HitResult>,
    private val rankState: MutableState<RankState?>,
    private val eventState: MutableState<EvlaViaEventType?>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        setEvlaViaState(rankState, null)
        // Clearing a list that is already empty changes nothing.
        list.clear()
        setNoticeState(eventState, null)
    }
}
