/*
 * Works out which tip to show from four streams and writes the choice into the view model's
 * showTipType.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import app.util.DateUtil

class ObserveButtonState(private val viewModel: MineViewModel) {
    suspend fun observe() {
        // combine waits until all four streams have emitted. The error stream starts as false,
        // then becomes true after the first error and stays true.
        combine(
            viewModel.dataCenter.userFlow,
            viewModel.errorFlow.map { true }.onStart { emit(false) },
            viewModel.tipShownFlow.map { !it },
            viewModel.battlePassTimeFlow
        ) { user, isError, dailyRewardClaimed, lastBattlePassReward ->
            if (user == null) Pair(false, false)
            else {
                // With no user, both flags are false. A user with an empty mobile whose
                // battle-pass time is not the same day per DateUtil gets tip 2. Otherwise tip 1
                // needs no error and a false tipShownFlow, so any error seen leaves (false, false)
                // and tip 0.
                if (user.mobile.isNullOrEmpty() && !DateUtil.isSameDay(lastBattlePassReward)) Pair(true, false)
                else Pair(false, (!isError && dailyRewardClaimed))
            }
        }.collectLatest { (hasMobile, isRechargeBtnVisible) ->
            // Tip type: 2 = bind mobile, 1 = recharge, 0 = none
            if (hasMobile) {
                viewModel.state.update { originState ->
                    originState.copy(showTipType = 2)
                }
            } else {
                if (isRechargeBtnVisible) {
                    viewModel.state.update { originState ->
                        originState.copy(showTipType = 1)
                    }
                } else {
                    viewModel.state.update { originState ->
                        originState.copy(showTipType = 0)
                    }
                }
            }
        }
    }
}
