/*
 * Redraws the speaking icon, the host seat's speaking flag and the guest seat list whenever the
 * gift list, the seat order or the mic status emits. The gift list gives the per-seat details and
 * the seat order is the collection tested for speaking uids. Mic status only triggers a redraw,
 * and its current value is read back per seat to mark who sings.
 */
package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.function.party.widgt.SingSeatView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.ext.takeUpTo
import app.party.state3.PartyRoomState
import app.gift.GiftAnimHelper

internal suspend fun SingModeFragment.SingStateCollector(roomState: PartyRoomState) {
    combine(
        roomState.giftList,
        roomState.seatOrder,
        roomState.micStatus.distinctUntilChanged(MicStatusEquality)
    ) { seats, speakers, _ -> seats to speakers }.collectLatest { (seatDetails, speakers) ->
        with(binding) {
            // The icon shows whether the logged-in uid is among the speakers.
            GiftAnimHelper.setSpeaking(ivSpeaking, component.loginUid in speakers)
            // Copies the host seat's current state and changes only its speaking flag, which is
            // true when component.onlineCount is among the speakers.
            seatView.bindState(
                seatView.uiState.run { copy(role, isSinging, no, isMuted, isEnable, user, component.onlineCount in speakers) },
                seatView.giftAnim
            )
            val seatLis = seatDetails.takeUpTo(8).mapIndexed { seatNo, sp ->
                val currentMic = roomState.micStatus.value.currentMic
                SingSeatView.UiState(
                    /* role = */ 2,
                    /* singing = */ currentMic != null && currentMic.uid == sp.uid,
                    /* seatNo = */ seatNo,
                    /* muted = */ sp.mute,
                    /* enabled = */ sp.enable,
                    /* user = */ sp.userInfo,
                    /* speaking = */ sp.uid in speakers
                )
            }.run {
                // A mutable copy is needed so that empty seats can be appended after the filled
                // ones.
                ArrayList<SingSeatView.UiState>().apply {
                    addAll(this@run)
                    // Fill up to eight seats with empty ones
                    val lin = size
                    if (lin < 8) {
                        // Padding seats continue the seatNo after the filled ones. For example, 5 filled seats add
                        // three empty ones numbered 5, 6 and 7.
                        repeat(8 - lin) { index ->
                            add(SingSeatView.UiState(2, false, lin + index, true, true, null, false))
                        }
                    }
                }
            }
            // The adapter gets the padded list in full on each emission.
            adapter.setItems(seatLis)
        }
    }
}
