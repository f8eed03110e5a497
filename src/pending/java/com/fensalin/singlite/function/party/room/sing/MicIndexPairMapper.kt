package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.deprecate.bean.party.MicSlot

internal object MicIndexPairMapper {
    /**
     * Passes slot and index through unchanged. A null slot stays null.
     */
    suspend fun toMicIndexPair(micSlot: MicSlot?, micIndex: Int): Pair<MicSlot?, Int> {
        return Pair(micSlot, micIndex)
    }
}
