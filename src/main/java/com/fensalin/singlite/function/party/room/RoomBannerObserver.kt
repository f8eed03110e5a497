/*
 * Binds the room state's current banner value to the banner view once per call, without collecting
 * later updates.
 */
package com.fensalin.singlite.function.party.room

import app.databinding.PartyRoomBinding
import app.party.state3.PartyRoomState

internal class RoomBannerObserver(private val binding: PartyRoomBinding) : (PartyRoomState) -> Unit {
    override fun invoke(state: PartyRoomState) {
        binding.bannerView.bindData(state.getBanners().value)
    }
}
