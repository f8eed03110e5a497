package com.fensalin.singlite.function.gift.ui

import android.os.Looper
import android.widget.TextView
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.game.GameStart
import dialog.TextTipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The gift panel as the game room opens it for another player: it lists the game's gifts and the
 * sender's coins; a gift sent closes it and takes its price off the balance; a gift the balance
 * can't pay brings the recharge offer instead (billing stays unpaid).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class GameGiftPanelTest {

    @Test
    fun gameRoomGiftPanelChecksTheBalance() {
        val (_, partner) = GameStart.inRoomWith("line-giver", "line-partner", 1)

        val panel = GameStart.openGiftPanel(partner)
        val balance = panel.findViewById<TextView>(R.id.gift_input_head_balance_tv)!!
        GameStart.waitFor { balance.text.toString() == "1000" }
        assertEquals("the sender's coins", "1000", start.AppStart.read(balance))
        GameStart.pickGift(panel, "Crown")
        start.AppStart.tap(panel.findViewById<TextView>(R.id.bottom_layout_send_gift_tv)!!)
        GameStart.waitFor { !panel.isShowing }
        assertFalse("sent: the panel closes " + server.AppServer.log(), panel.isShowing)

        // Asked again, the panel shows what is left; a second crown (520) is more than that.
        val again = GameStart.openGiftPanel(partner)
        val left = again.findViewById<TextView>(R.id.gift_input_head_balance_tv)!!
        GameStart.waitFor { left.text.toString() == "480" }
        assertEquals("480", start.AppStart.read(left))
        GameStart.pickGift(again, "Crown")
        start.AppStart.tap(again.findViewById<TextView>(R.id.bottom_layout_send_gift_tv)!!)
        val message = App.getInstance().getString(R.string.recharge)
        // shown, the offer is laid out at the next frame, as a user sees it
        GameStart.waitFor { ShadowDialog.getLatestDialog().let { it is TextTipDialog && (GameStart.showing(it.window!!.decorView, message)?.width ?: 0) > 0 } }
        val offer = ShadowDialog.getLatestDialog()
        assertTrue("recharge offer " + offer, offer is TextTipDialog && offer.isShowing)
        val says = GameStart.showing(offer.window!!.decorView, message)
        assertTrue("offer says " + GameStart.texts(offer.window!!.decorView), says != null && start.AppStart.read(says).contains(message))
        assertEquals("nothing taken", "480", start.AppStart.read(left))
        // Closed, the panel lets go of the app's events (it would otherwise take the next pack answer).
        offer.dismiss()
        again.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
