/*
 * Waits five seconds, then has the room gift helper fetch data. Cancelling the caller during the
 * wait skips the fetch.
 */
package com.fensalin.singlite.function.game.room

import kotlinx.coroutines.delay

internal class DelayedRoomRefresh(private val activity: GameRoomActivity) {
    suspend operator fun invoke() {
        delay(5000L)
        GameRoomActivity.getRoomGiftHelper(activity).fetchData()
    }
}
