/*
 * For each RankState from the collected flow, passes KILL_BOSS_SUCCESS to setNoticeState for the
 * event state, then passes the received ranking to setEvlaViaState.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import evlavia.result.RankState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 显式 FlowCollector，收集 hpFlow 后设置 KILL_BOSS_SUCCESS + 排行榜数据。
 */
internal class KillBossCollector(
    private val eventState: MutableState<EvlaViaEventType?>,
    private val rankState: MutableState<RankState?>,
) : FlowCollector<RankState> {
    override suspend fun emit(value: RankState) {
        setNoticeState(eventState, EvlaViaEventType.KILL_BOSS_SUCCESS)
        setEvlaViaState(rankState, value)
    }
}
