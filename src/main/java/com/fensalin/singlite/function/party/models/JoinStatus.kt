/*
 * Immutable snapshot of room-join progress: attempt count, joined and error flags, join time, and
 * a channel state from the STATE_ constants.
 */
package com.fensalin.singlite.function.party.models

data class JoinStatus(
    val joinRoomCount: Int = 0,
    val hadJoinedRoom: Boolean = false,
    val roomError: Boolean = false,
    val joinChannelState: Int = STATE_NONE,
    val joinTime: Long = 0L,
) {
    companion object {
        const val STATE_NONE = 0
        const val STATE_GET_KEY = 1
        const val STATE_JOINING = 2
        const val STATE_JOINED = 3
    }
}
