/*
 * Suspends for five seconds, then resets the PartyRoomManager state with false.
 */
package room.api

import kotlinx.coroutines.delay
import app.billing.PartyRoomManager

internal class DelayedLoadingDismiss {
    suspend fun dismiss() {
        delay(5000L)
        PartyRoomManager.getInstance().resetState(false)
    }
}
