package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.function.party.widgt.SingSeatView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.party.state3.PartyRoomState

internal suspend fun SingModeFragment.HostSeatFlowCollector(roomState: PartyRoomState) {
    // The combined values are discarded. Each emission re-reads the current hostUiState and
    // chatEnabled.
    combine(roomState.hostUiState, roomState.chatEnabled, roomState.micStatus.distinctUntilChanged(MicStatusEquality)) { _, _, _ -> }
        .collectLatest {
            with(binding) {
                // This builds a fresh UiState, so any speaking flag set on seatView earlier is
                // reset to false.
                seatView.bindState(
                    SingSeatView.UiState(
                        seatNo = 0,
                        user = roomState.hostUiState.value.host,
                        role = 1,
                        singing = roomViewModel.isHostSinging,
                        muted = if (roomViewModel.isHost) {
                            // Only the host sees muted follow chatEnabled. Other viewers always
                            // see it unmuted.
                            roomState.chatEnabled.value
                        } else
                            false,
                        enabled = false,
                        speaking = false
                    ), seatView.giftAnim
                )
                // No host on the seat: clear the speaking indicator
                if (roomState.hostUiState.value.host == null) {
                    seatView.bindState(
                        seatView.uiState.copy(speaking = false),
                        seatView.giftAnim
                    )
                }

            }
        }
}
