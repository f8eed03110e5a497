/*
 * Sets vipQualityShowRedPoint only when unread is above zero, so unread 1 gives true and 0 gives
 * false.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.update
import redpoint.RedPointInfo

object Status102Updater {
    suspend fun run(model: MineViewModel, info: RedPointInfo) {
        model.state.update { state -> state.copy(vipQualityShowRedPoint = info.unread > 0) }
    }
}
