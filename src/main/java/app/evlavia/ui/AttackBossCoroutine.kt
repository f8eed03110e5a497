/*
 * Suspends while collecting startFlow, so each emission runs AttackBossCollector until the flow
 * completes or the calling coroutine is cancelled.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import evlavia.EvlaViaFlows

/**
 * startFlow 触发时设置 ATTACK_BOSS 事件并上报展示。
 */
internal suspend fun attackBossCoroutine(
    flows: EvlaViaFlows,
    senceFlag: Boolean,
    eventState: MutableState<EvlaViaEventType?>,
) {
    flows.startFlow.collect(AttackBossCollector(senceFlag, eventState))
}
