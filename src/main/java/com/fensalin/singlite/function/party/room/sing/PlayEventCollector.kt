/*
 * Dispatches party actions from the room's event flow to the sing-mode screen: emoji actions go to
 * the singer view, the seat view or the audience list, and gift actions start seat and audience
 * gift effects. Other actions are ignored. It reads the fragment's binding, adapter and component
 * directly, so it works only while that view exists.
 */
package com.fensalin.singlite.function.party.room.sing

import app.party.event.PartyAction
import kotlinx.coroutines.flow.FlowCollector

internal class PlayEventCollector(private val fragment: SingModeFragment) :
    FlowCollector<PartyAction> {

    override suspend fun emit(value: PartyAction) {
        when (value) {
            is PartyAction.Emoji -> {
                // The index is compared with component.singerUid first, then with
                // component.onlineCount; any other value is passed on unchanged to the audience
                // adapter.
                value.emojiIndex.apply {
                    if (this == fragment.component.singerUid) {
                        fragment.binding.singerEmojiView.showEmoji(value.emoji, 0f)
                    } else if (this == fragment.component.onlineCount) {
                        fragment.binding.seatView.playEmoji(value.emoji)
                    } else {
                        fragment.adapter.playEmoji(
                            fragment.binding.rvAudience, value.emojiIndex, value.emoji
                        )
                    }
                }
            }

            is PartyAction.GiftSent -> {
                val to = value.to
                val uids: List<Int> = if (to.uid > 0) listOf(to.uid) else value.uids
                if (uids.contains(fragment.component.onlineCount)) { //座位上的礼物特效
                    fragment.binding.seatView.giftAnim.gift = value.gift
                    fragment.binding.seatView.bindState(
                        fragment.binding.seatView.uiState, fragment.binding.seatView.giftAnim
                    )
                }
                if (uids.isNotEmpty()) {
                    fragment.adapter.applyGift(uids, value.gift)
                }
            }

            else -> {
            }
        }
    }
}
