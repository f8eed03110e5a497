/*
 * Collects the shared offset flow and hands each value to LinkServiceTimeCollector. collectLatest
 * cancels an unfinished forward when a newer offset arrives.
 */
package com.fensalin.singlite.function.game.room

import kotlinx.coroutines.flow.collectLatest
import evlavia.EvlaViaManager

class CollectWhenLinkServiceCollector(
    private val activity: GameRoomActivity
) {
    suspend operator fun invoke() {
        EvlaViaManager.getInstance().cache.offsetFlow.collectLatest(LinkServiceTimeCollector(activity))
    }
}
