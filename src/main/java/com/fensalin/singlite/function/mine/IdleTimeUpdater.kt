/*
 * Copies the given time into dailyLotteryCountdown and leaves the rest of the state unchanged.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.update

object IdleTimeUpdater {
    suspend fun updateWithTime(model: MineViewModel, time: Long) {
        model.state.update { state -> state.copy(dailyLotteryCountdown = time) }
    }
}
