/*
 * Signs in, creates an anonymous room through PartyService, joins it by link and sends a chat
 * message from the room's chat bar. It then checks the message row's avatar and nick, taps the
 * avatar, polls the fragment tree for an added MiniProfileDialog, and leaves the room at the end.
 */
package com.fensalin.singlite.function.party.room

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart
import party.api.PartyService

/** An anonymous room's chat: a message's avatar opens its sender's card, and a long press on the nick is taken. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AnonymousMessageTapTest {

    @Test
    fun messageAvatarOpensTheSendersCard() {
        PartyStart.startSignedIn("masked-talker")
        // The user opens an anonymous room (the create dialog's play mode 9) and joins it.
        val created = runBlocking { PartyService.createRoom("Masks on", 0, 9, 0, null, null, null, false) }.first
        assertNotNull("created: " + server.AppServer.log(), created)
        val room = PartyStart.joinByLink(created!!.roomId) as FragmentActivity

        val bar: IndicatorChatPanelLayout? = PartyStart.openChat(room)
        AppStart.type(bar!!.editItem.editText, "Who am I?")
        // The bar's action button sends the typed text.
        AppStart.tap(bar!!.findViewById<View>(R.id.chat_bottombar_action)!!)

        var avatar: View? = null
        // Only a view with a click listener counts, so the wait ends once a message row's avatar
        // takes taps.
        PartyStart.until({ avatar = PartyStart.find(room.window.decorView) { it.id == R.id.ivAvatar && it.hasOnClickListeners() }; avatar != null }, 10_000)
        assertNotNull("the message row's avatar takes taps", avatar)
        // performLongClick returns true when the long press was consumed.
        assertTrue("a long press on the nick is taken", AppStart.shown(PartyStart.find(room.window.decorView) { it.id == R.id.tvNick }!!).performLongClick())
        AppStart.tap(avatar!!)
        PartyStart.until({ card(room.supportFragmentManager) }, 5_000)
        assertTrue("the sender's card opens", card(room.supportFragmentManager))
        // Leaves the room and waits until the room manager no longer reports being in it, then
        // closes the screen.
        app.analytics.PartyRoomManager.leaveRoom()
        PartyStart.until({ !app.analytics.PartyRoomManager.isInRoom() }, 5_000)
        room.finish()
    }

    /**
     * Searches depth-first through each fragment and its children, so a dialog added by a nested
     * fragment is also found.
     */
    private fun card(fm: FragmentManager): Boolean =
        fm.fragments.any { (it is MiniProfileDialog && it.isAdded) || card(it.childFragmentManager) }
}
