/*
 * Turns each Int from the collected flow into the reward event: any nonzero value, negative values
 * included, sets KILL_BOSS_REWARD.
 */
package app.evlavia.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 显式 FlowCollector：收到非零值时设置 KILL_BOSS_REWARD；
 * 收到 0 且当前为 KILL_BOSS_REWARD 时清除。
 */
internal class RewardStateCollector(
    private val eventState: MutableState<EvlaViaEventType?>,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value != 0) {
            setNoticeState(eventState, EvlaViaEventType.KILL_BOSS_REWARD)
        } else if (getNoticeState(eventState) == EvlaViaEventType.KILL_BOSS_REWARD) {
            setNoticeState(eventState, null)
        }
    }
}
