/*
 * Suspends while collecting hpFlow with KillBossCollector, so each RankState it emits sets both
 * the success event and the ranking.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import evlavia.result.RankState
import evlavia.EvlaViaFlows

/**
 * 击杀成功处理：设置 KILL_BOSS_SUCCESS 事件 + 更新排行榜数据。
 */
internal suspend fun killBossCoroutine(
    flows: EvlaViaFlows,
    eventState: MutableState<EvlaViaEventType?>,
    rankState: MutableState<RankState?>,
) {
    flows.hpFlow.collect(KillBossCollector(eventState, rankState))
}
