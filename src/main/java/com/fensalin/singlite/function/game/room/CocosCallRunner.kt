/*
 * Parses the JSON string into CocosTransData with the activity's JSON mapper. If parsing throws,
 * it prints the stack trace and returns null.
 */
package com.fensalin.singlite.function.game.room

import com.fensalin.singlite.function.game.model.CocosTransData

class CocosCallRunner(
    private val activity: GameRoomActivity,
    private val json: String
) {
    suspend operator fun invoke(): CocosTransData? = try {
        GameRoomActivity.getJsonMapper(activity).fromJson(json, CocosTransData::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
