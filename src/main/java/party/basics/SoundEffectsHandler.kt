/*
 * Handles a successful sound-effect result by counting each effect in the repo's room state, then
 * passing the list to the repo for sorting. A null list skips both steps.
 */
package party.basics

import com.fensalin.singlite.function.party.models.RoomSoundEffect
import com.fensalin.singlite.haloapplication.JoyBean
import network.ApiResult

class SoundEffectsHandler(private val repo: PartyBasicsRepo) : (ApiResult.Success<JoyBean<List<RoomSoundEffect>>>) -> Unit {
    override fun invoke(result: ApiResult.Success<JoyBean<List<RoomSoundEffect>>>) {
        val body = result.body.data
        body?.let {
            body.forEach {
                // Counts how often each sound effect has been received.
                repo.roomState.effectIds.run {
                    // A missing key counts from 0, so a first receipt stores 1.
                    put(it, (this[it] ?: 0) + 1)
                }
            }
            repo.sortSoundEffects(body)
        }
    }
}
