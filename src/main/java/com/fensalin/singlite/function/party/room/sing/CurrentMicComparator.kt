/*
 * Reports two MicStatus values as equal when currentMic matches, and distinctUntilChanged uses
 * true to drop the newer value.
 */
package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.function.party.models.MicStatus

object CurrentMicComparator: (MicStatus, MicStatus) -> Boolean {
    override fun invoke(old: MicStatus, new: MicStatus): Boolean {
        return old.currentMic == new.currentMic
    }

}
