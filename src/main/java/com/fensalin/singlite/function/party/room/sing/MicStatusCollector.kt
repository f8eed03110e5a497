/*
 * Collects the provider's profile flow into a PlayEventCollector bound to the fragment.
 */
package com.fensalin.singlite.function.party.room.sing

import app.party.state3.PartyFlowProvider

class MicStatusCollector(
    private val provider: PartyFlowProvider,
    private val fragment: SingModeFragment
) {

    /**
     * Suspends until the profile flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        provider.getProfile().collect(
            PlayEventCollector(fragment)
        )
    }

}
