/*
 * Pairs the seat-user list with the speaking list, returning both exactly as passed in.
 */
package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.deprecate.bean.party.SeatUser
import com.fensalin.singlite.function.party.models.MicStatus

class MicListCombiner {

    /**
     * Null entries in users keep their positions in the returned list.
     */
    suspend fun combine(users: List<SeatUser?>, speaking: List<Int>, micStatus: MicStatus): Pair<List<SeatUser?>, List<Int>> {

        return users to speaking
    }

}
