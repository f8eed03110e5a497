/*
 * Renders a MicStatus onto the sing-mode screen: the singer or no-singer group, the song and
 * singer labels, the playback controls and the lyrics. Whether the controls show comes from
 * fragment.component.isPlaying() rather than from the emitted status.
 */
package com.fensalin.singlite.function.party.room.sing

import android.view.View
import app.ext.gone
import app.ext.getStringRes
import app.party.state3.PartyRoomState
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.MicStatus
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

class MicStatusViewUpdater(
    private val fragment: SingModeFragment,
    private val roomState: PartyRoomState
): FlowCollector<MicStatus> {

    override suspend fun emit(value: MicStatus) {

        with(fragment.binding) {

            val singInfo = value.currentMic
            // The two groups are exclusive, so exactly one is visible, chosen by whether a current
            // mic exists.
            groupHasSinger.visibility = if (singInfo != null) View.VISIBLE else View.GONE
            groupNoSinger.visibility = if (singInfo == null) View.VISIBLE else View.GONE

            // A duration of zero or less hides the countdown even while someone is singing.
            tvSongTime.visibility = if(singInfo != null && value.duration > 0) View.VISIBLE else View.GONE

            tvStopSing.visibility = if(fragment.component.isPlaying()) View.VISIBLE else View.GONE
            tvAdjustKey.visibility = if(fragment.component.isPlaying()) View.VISIBLE else View.GONE

            singInfo?.apply {
                headPortrait.setUser(userInfo)
                slot5Text.text = userInfo?.displayName

                // With an empty singerName only songName shows; otherwise both go through the
                // format resource in the US locale.
                slot6Text.text =
                    if(value.singerName.isEmpty()) songName else String.format(Locale.US, getStringRes(R.string.oblerex_multi_ktv_song_info_s), songName, value.singerName)
            }

            lyricView.setShowType(if(fragment.component.isPlaying()) 1 else 0)
            lyricView.bindSong(value.currentMic)

            lyricView.visibility = if(value.currentMic == null) View.GONE else View.VISIBLE

            // Reads the live room state, not the emitted value, so a newer status decides; this
            // path only hides ivSpeaking and never shows it.
            if(roomState.micStatus.value.currentMic == null)
            ivSpeaking.gone()
        }
    }

}
