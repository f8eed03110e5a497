/*
 * Holds a room's force-enter flag, game state code and room id, read by Moshi from snake_case JSON
 * keys.
 */
package com.fensalin.singlite.function.game.model

import com.squareup.moshi.Json as e_2
data class GameStatus(@e_2(name = "game_force_enter") val foreEnter: Boolean, @e_2(name = "game_state") val status: Int, @e_2(name = "room_id") val rid: Int) {
    companion object {
        const val STATUS_IN_GAME = 1
        const val STATUE_NORMAL = 0
    }
}
