package com.fensalin.singlite.function.game.room

import androidx.compose.ui.geometry.Offset

// Forwards each emitted position to the linked game service, if any.
internal class LinkServiceTimeCollector(
    private val activity: GameRoomActivity
) : suspend (Offset) -> Unit {

    /**
     * Without a linked game interface the position is dropped. Nothing is queued or retried.
     */
    override suspend fun invoke(value: Offset) {
        GameRoomActivity.getGameJobInterface(activity)?.setPosition(
            value.x,
            value.y,
        )
    }
}
