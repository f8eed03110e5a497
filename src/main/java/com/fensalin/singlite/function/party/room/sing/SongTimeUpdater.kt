/*
 * Turns a MicStatus into the remaining-time label and the lyric progress on the sing-mode screen.
 */
package com.fensalin.singlite.function.party.room.sing

import app.util.DateUtil
import com.fensalin.singlite.function.party.models.MicStatus
import kotlinx.coroutines.flow.FlowCollector

class SongTimeUpdater(
    private val fragment: SingModeFragment
): FlowCollector<MicStatus> {

    override suspend fun emit(value: MicStatus) {

        with(fragment.binding) {

            // Update Time.
            var tempValue = (value.duration - value.playedTime) / 1000L
            val time: Array<String> = DateUtil.splitHms(tempValue)
            // Reused as remaining milliseconds to pick the format: duration 200000 and playedTime
            // 50000 leave 150000, which is under 3600000, so only time[1]:time[2] shows.
            tempValue = (value.duration - value.playedTime).toLong()
            tvSongTime.text =
                if (tempValue > 3600 * 1000) "${time[0]}:${time[1]}:${time[2]}" else "${time[1]}:${time[2]}"

            // Update LyricText.
            lyricView.updateProgress(value.playedTime.toLong())
        }
    }

}
