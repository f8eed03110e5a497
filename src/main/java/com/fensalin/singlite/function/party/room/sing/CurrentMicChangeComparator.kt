/*
 * Treats two MicStatus values as equal when their currentMic values are equal, ignoring all other
 * fields.
 */
package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.function.party.models.MicStatus

object CurrentMicChangeComparator: (MicStatus, MicStatus) -> Boolean {
    override fun invoke(old: MicStatus, new: MicStatus): Boolean {
        return old.currentMic == new.currentMic
    }

}
