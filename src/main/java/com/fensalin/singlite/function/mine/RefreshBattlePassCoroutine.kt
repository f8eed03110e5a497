/*
 * Fetches battle pass data from the model's repo and, when data is present, writes its award
 * status and level into the model's state.
 */
package com.fensalin.singlite.function.mine

import com.fensalin.singlite.function.mine.repo.MineService
import zp.dataOrNull

class RefreshBattlePassCoroutine(private val model: MineViewModel) {
    suspend fun run() {
        val res = model.repo.getBattlePass()
        res.dataOrNull<MineService.BattlePassBean>()?.let { bean ->
            val mutableState = model.state
            // Retry until the battle pass fields are written without a concurrent change in between
            while (true) {
                val old = mutableState.value
                // The copy is based on the snapshot just read, so it keeps other fields as they
                // were. compareAndSet fails if another writer replaced state in between, and the
                // loop then reads the newer value and tries again.
                val new = old.copy(
                    battlePassAward = bean.award_status,
                    battlePassLv = bean.battle_level
                )
                if (mutableState.compareAndSet(old, new)) break
            }
        }
    }
}
