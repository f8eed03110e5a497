/*
 * Passes KILL_BOSS_FAILURE to setNoticeState for the shared event state on each Unit emitted;
 * repeated emissions pass the same value again.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 显式 FlowCollector，收集 failureFlow 后设置 KILL_BOSS_FAILURE。
 */
internal class KillFailureCollector(
    private val eventState: MutableState<EvlaViaEventType?>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        setNoticeState(eventState, EvlaViaEventType.KILL_BOSS_FAILURE)
    }
}
