package com.fensalin.singlite.function.party.room

import android.app.Activity
import android.view.View
import app.billing.UserInfoManager
import com.fensalin.singlite.function.party.models.QuickGiftIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A gift to the user on a seat: the bottom bar's quick gift goes to the seated host; the room server checks the
 * sender's coins and charges them, and the app takes the balance the answer carries.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RoomGiftTest {

    @Test
    fun quickGiftToTheSeatedHostIsPaidFromTheBalance() {
        val main = PartyStart.startSignedIn("gift-giver")
        val room = PartyStart.joinByLink(TALK_PARTY_RID)

        var quick: Pair<View, QuickGiftIcon>? = null
        PartyStart.until({ quick = quickGift(room); quick != null }, 10_000)
        assertNotNull("the quick gift icon", quick)
        val before = UserInfoManager.getInstance().selfUser.coin
        val price = quick!!.second.gift.price
        PartyStart.tap(quick!!.first)

        PartyStart.until({ UserInfoManager.getInstance().selfUser.coin != before }, 10_000)
        assertTrue(server.AppServer.asked().any { it.contains("RoomApi.sendGift") })
        assertEquals("balance after the gift; kit: " + server.AppServer.log(), before - price, UserInfoManager.getInstance().selfUser.coin)
    }

    /** The bottom bar's quick gift icon with its row. */
    private fun quickGift(room: Activity): Pair<View, QuickGiftIcon>? =
        PartyStart.bottomIcon(room) { it is QuickGiftIcon }?.let { Pair(it.first, it.second as QuickGiftIcon) }

    companion object {
        /** The server stand-in's second room, "Chat and chill", a talk party with its host on seat 0 (its home card links app://oblerex?id=200002). */
        const val TALK_PARTY_RID = 200002
    }
}
