/*
 * Suspends while collecting failureFlow with KillFailureCollector until the flow completes or the
 * coroutine is cancelled.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import evlavia.EvlaViaFlows

/**
 * 击杀失败处理：设置 KILL_BOSS_FAILURE 事件。
 */
internal suspend fun killFailureCoroutine(
    flows: EvlaViaFlows,
    eventState: MutableState<EvlaViaEventType?>,
) {
    flows.failureFlow.collect(KillFailureCollector(eventState))
}
