/*
 * For each Unit from the collected flow, passes ATTACK_BOSS to setNoticeState for the shared event
 * state, then tracks a display event tagged with the scene.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import app.diagnostics.ReportUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * 显式 FlowCollector，收集 startFlow 后设置 ATTACK_BOSS 并上报。
 */
internal class AttackBossCollector(
    private val senceFlag: Boolean,
    private val eventState: MutableState<EvlaViaEventType?>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        setNoticeState(eventState, EvlaViaEventType.ATTACK_BOSS)
        // sence is 1 when senceFlag is true, otherwise 2.
        ReportUtil.track2(
            "evlavia_display",
            mapOf("sence" to if (senceFlag) 1 else 2),
        )
    }
}
