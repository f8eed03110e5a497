/*
 * Pairs a nullable mic slot with its index unchanged, the shape StageVisibilityCollector takes.
 */
package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.deprecate.bean.party.RoomInfo

internal object MicIndexPairMapper {
    suspend fun toMicIndexPair(micSlot: RoomInfo?, micIndex: Int): Pair<RoomInfo?, Int> {
        return Pair(micSlot, micIndex)
    }
}
