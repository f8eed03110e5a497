/*
 * Counts two mic statuses equal when current mic and singer name match, so collectors skip other
 * changes.
 */
package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.function.party.models.MicStatus

internal object MicStatusEquality : (MicStatus, MicStatus) -> Boolean {
    override fun invoke(old: MicStatus, new: MicStatus) =
        old.currentMic == new.currentMic && old.singerName == new.singerName
}
