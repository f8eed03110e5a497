package com.fensalin.singlite.function.mine.gift

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.mine.ui.GiftAdapter
import com.fensalin.singlite.function.game.CocosCallNative
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.game.room.GameIpcActivity
import com.fensalin.singlite.function.mine.repo.MineService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/**
 * Received gifts: a fan sends a player three microphones; in the game room the game opens that
 * player's card, whose gift row leads to the list of the gifts they received.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ReceivedGiftsTest {

    @Test
    fun playersCardLeadsToTheGiftsTheyReceived() {
        val (_, partner) = GameStart.inRoomWith("line-watcher", "line-star", 3)
        val fan = GameStart.otherClient("Login.login", "account" to "line-admirer", "type" to "4")
        GameStart.otherClient("SendGift", "token" to fan.getString("token"), "gid" to "2", "num" to "3", "toUid" to partner.toString())

        // The game opens the player's card through the app's links.
        CocosCallNative.callApp("""{"method":"openAppUrl","data":{"url":"app://showUserCard?uid=$partner"}}""")
        val card = GameStart.nextStarted()
        assertNotNull("card screen " + server.AppServer.log(), card)
        assertEquals("showUserCard", card!!.getStringExtra("action"))
        val host = Robolectric.buildActivity(GameIpcActivity::class.java, card).setup().get() as FragmentActivity
        GameStart.onTop(GameIpcActivity::class.java)
        var gifts: RecyclerView? = null
        GameStart.waitFor {
            val dialog = host.supportFragmentManager.findFragmentByTag("MiniProfileDialog")
            gifts = dialog?.view?.let { v -> GameStart.find(v, RecyclerView::class.java).firstOrNull { it.adapter is GiftAdapter } }
            (gifts?.adapter?.itemCount ?: 0) >= 2 && gifts!!.findViewHolderForAdapterPosition(gifts!!.adapter!!.itemCount - 1) != null
        }
        assertNotNull("gift row on the card " + server.AppServer.log(), gifts)
        val more = gifts!!.findViewHolderForAdapterPosition(gifts!!.adapter!!.itemCount - 1)
        assertNotNull("the row's last cell: " + gifts!!.adapter!!.itemCount + " items, " + gifts!!.childCount + " children, "
                + gifts!!.width + "x" + gifts!!.height + " attached " + gifts!!.isAttachedToWindow + " shown " + gifts!!.isShown, more)
        AppStart.tap(more!!.itemView)

        val list = GameStart.nextStarted()
        assertNotNull("received gifts screen", list)
        assertEquals(ReceivedGiftActivity::class.java.name, list!!.component!!.className)
        assertEquals(partner, list.getIntExtra("uid", 0))
        val screen = Robolectric.buildActivity(ReceivedGiftActivity::class.java, list).setup().get()
        var shown = emptyList<MineService.ReceivedGiftSingleBean>()
        GameStart.waitFor {
            shown = androidx.lifecycle.ViewModelProvider(screen)[ReceiveGiftViewModel::class.java].giftState.giftsView
            shown.isNotEmpty()
        }
        assertEquals(1, shown.size)
        assertEquals("Microphone", shown[0].name)
        assertEquals(3, shown[0].num)
    }
}
