/*
 * Sets vipSubscribeMenuShowRedPoint only when unread is above zero, so unread 3 shows the dot and
 * 0 hides it.
 */
package com.fensalin.singlite.function.mine

import kotlinx.coroutines.flow.update
import redpoint.RedPointInfo

object Status101Updater {
    suspend fun run(model: MineViewModel, info: RedPointInfo) {
        model.state.update { state ->
            state.copy(vipSubscribeMenuShowRedPoint = info.unread > 0)
        }
    }
}
