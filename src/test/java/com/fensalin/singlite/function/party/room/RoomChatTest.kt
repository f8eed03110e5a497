package com.fensalin.singlite.function.party.room

import android.app.Activity
import android.widget.TextView
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout
import com.fensalin.singlite.function.party.widgt.PartyBottomLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/** Room chat: the bottom bar's chat pill opens the chat input above the bar; a line typed into it goes out through the room kit and shows in the room's messages. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RoomChatTest {

    @Test
    fun typedLineShowsInTheRoomMessages() {
        val main = PartyStart.startSignedIn("room-talker")
        val room = PartyStart.joinByLink(TALK_PARTY_RID)

        val bar: IndicatorChatPanelLayout? = PartyStart.openChat(room)
        // The input lies above the room's bottom bar, not over it.
        PartyStart.until({ bar!!.height > 0 }, 5_000)
        val bottomBar = PartyStart.find(room.window.decorView) { it is PartyBottomLayout }!!
        val (input, under) = listOf(bar!!, bottomBar).map { IntArray(2).also { at -> it.getLocationInWindow(at) }[1] }
        assertTrue("chat input [$input, ${input + bar.height}], bottom bar at $under", input + bar.height <= under)
        AppStart.type(bar!!.editItem.editText, LINE)
        AppStart.tap(bar!!.findViewById<android.view.View>(R.id.chat_bottombar_action)!!)

        PartyStart.until({ shown(room) }, 10_000)
        assertTrue("the room's messages show the line; kit sent: " + jnistandin.ShadowJNIRoomKKit.sent(), shown(room))
        AppStart.shown(PartyStart.find(room.window.decorView) { it is TextView && it !is android.widget.EditText && it.text.toString().contains(LINE) }!!)
    }

    private fun shown(room: Activity) =
        PartyStart.find(room.window.decorView) { it is TextView && it !is android.widget.EditText && it.text.toString().contains(LINE) } != null

    companion object {
        const val LINE = "Hello, room!"

        /** The server stand-in's second room, "Chat and chill", a talk party (its home card links app://oblerex?id=200002). */
        const val TALK_PARTY_RID = 200002
    }
}
