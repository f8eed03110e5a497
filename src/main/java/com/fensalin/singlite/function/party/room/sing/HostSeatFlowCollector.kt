/*
 * Rebuilds the host seat whenever the host state, the chat flag or the mic status emits, with mic
 * status passed on only when its current mic or singer name changes. The combine lambda drops the
 * values, so the body reads each flow's current value instead.
 */
package com.fensalin.singlite.function.party.room.sing

import com.fensalin.singlite.function.party.widgt.SingSeatView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.party.state3.PartyRoomState

internal suspend fun SingModeFragment.HostSeatFlowCollector(roomState: PartyRoomState) {
    combine(roomState.hostUiState, roomState.isChatEnabled, roomState.micStatus.distinctUntilChanged(MicStatusEquality)) { _, _, _ -> }
        .collectLatest {
            with(binding) {
                // The speaking flag starts false here; SingStateCollector later sets it on a copy
                // of this state.
                seatView.bindState(
                    SingSeatView.UiState(
                        /* role = */ 1,
                        /* singing = */ component.isSinging(),
                        /* seatNo = */ 0,
                        /* muted = */ if (component.isHost()) {
                            // Only the host sees the seat muted, mirroring the chat flag; for
                            // anyone else it stays unmuted.
                            roomState.isChatEnabled.value
                        } else
                            false,
                        /* enabled = */ false,
                        /* user = */ roomState.hostUiState.value.host,
                        /* speaking = */ false
                    ), seatView.giftAnim
                )
                // No host on the seat: clear the speaking indicator
                if (roomState.hostUiState.value.host == null) {
                    seatView.bindState(
                        seatView.uiState.run { copy(role, isSinging, no, isMuted, isEnable, user, false) },
                        seatView.giftAnim
                    )
                }

            }
        }
}
