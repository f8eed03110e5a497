/*
 * Mirrors each HomeStateManager countdown value into state and cancels unfinished work when a
 * newer value arrives.
 */
package com.fensalin.singlite.function.mine

import app.home.HomeStateManager
import kotlinx.coroutines.flow.collectLatest

object IdleTimeCoroutine {
    suspend fun run(model: MineViewModel) {
        HomeStateManager.countdown.collectLatest { IdleTimeUpdater.updateWithTime(model, it) }
    }
}
