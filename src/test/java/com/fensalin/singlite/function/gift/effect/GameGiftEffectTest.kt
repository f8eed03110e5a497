/*
 * Checks that a gift sent from a game room plays in that room's gift flow. A player and a partner
 * are seated in one game's room, the player opens the gift panel for the partner, then picks and
 * sends Cake. The test waits for Cake to show in the flow, and then collects each banner showing
 * it until none is left.
 */
package com.fensalin.singlite.function.gift.effect

import android.widget.TextView
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.gift.effect.child.BaseAnimEffectView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Gift effects: a gift sent in the game room plays in the room's gift flow, naming the gift, in one banner. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GameGiftEffectTest {

    @Test
    fun sentGiftPlaysInTheRoom() {
        // Index 2 gives this test its own game, since tests in one JVM share the server.
        val (room, partner) = GameStart.inRoomWith("line-fan", "line-idol", 2)

        val panel = GameStart.openGiftPanel(partner)
        GameStart.pickGift(panel, "Cake")
        start.AppStart.tap(panel.findViewById<TextView>(R.id.bottom_layout_send_gift_tv)!!)

        val flow = room.findViewById<ShowGift>(R.id.showGiftWindow)!!
        // A width above zero means the Cake text has been laid out, not just added.
        GameStart.waitFor { (GameStart.showing(flow, "Cake")?.width ?: 0) > 0 }
        val shown = GameStart.showing(flow, "Cake")
        assertTrue("gift flow shows " + GameStart.texts(flow) + " " + server.AppServer.log(), shown != null && start.AppStart.read(shown).contains("Cake"))

        // the banners that show the Cake until the flow is empty again
        val banners = HashSet<BaseAnimEffectView>()
        // Each pass records every banner now showing Cake. The wait ends once none shows, so a
        // replay in a second banner would leave two in the set.
        GameStart.waitFor {
            val showing = GameStart.find(flow, BaseAnimEffectView::class.java).filter { it.isShown && GameStart.showing(it, "Cake") != null }
            banners.addAll(showing)
            showing.isEmpty()
        }
        assertEquals("banners of the one gift", 1, banners.size)
    }
}
