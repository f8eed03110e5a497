package com.fensalin.singlite.function.party.room

import app.analytics.PartyRoomManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Joining a sing party from the home list: the link its card carries (app://oblerex?id=…, as the card hands it to
 * AppUriHelper) finds the room, opens the room screen, and the room kit enters the room on the room server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class JoinPartyRoomTest {

    @Test
    fun joinsTheRoomAHomeCardLinksTo() {
        val main = PartyStart.startSignedIn("party-joiner")
        val room = PartyStart.joinByLink(SING_PARTY_RID)

        assertEquals(SING_PARTY_RID, PartyRoomManager.getRoomId())
        assertEquals("Karaoke night", PartyRoomManager.getRoomStateStore().info.value?.roomName)
        assertTrue(server.AppServer.asked().any { it.contains("KTV.SearchRoom2") })
        assertTrue(server.AppServer.asked().any { it.contains("RoomApi.joinRoom") })
        assertFalse(room.isFinishing)
    }

    companion object {
        /** The server stand-in's third room, "Karaoke night", a sing party. */
        const val SING_PARTY_RID = 200003
    }
}
