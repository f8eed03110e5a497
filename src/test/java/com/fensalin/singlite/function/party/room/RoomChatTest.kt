package com.fensalin.singlite.function.party.room

import android.app.Activity
import android.widget.TextView
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Room chat: a line typed into the room's chat bar goes out through the room kit and shows in the room's messages. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RoomChatTest {

    @Test
    fun typedLineShowsInTheRoomMessages() {
        val main = PartyStart.startSignedIn("room-talker")
        val room = PartyStart.joinByLink(TALK_PARTY_RID)

        var bar: IndicatorChatPanelLayout? = null
        PartyStart.until({ bar = PartyStart.find(room.window.decorView) { it is IndicatorChatPanelLayout } as IndicatorChatPanelLayout?; bar != null }, 10_000)
        assertNotNull("the room's chat bar", bar)
        bar!!.editItem.editText.setText(LINE)
        bar!!.findViewById<android.view.View>(R.id.chat_bottombar_action)!!.performClick()

        PartyStart.until({ shown(room) }, 10_000)
        assertTrue("the room's messages show the line; kit sent: " + jnistandin.ShadowJNIRoomKKit.sent(), shown(room))
    }

    private fun shown(room: Activity) =
        PartyStart.find(room.window.decorView) { it is TextView && it !is android.widget.EditText && it.text.toString().contains(LINE) } != null

    companion object {
        const val LINE = "Hello, room!"

        /** The server stand-in's second room, "Chat and chill", a talk party (its home card links app://oblerex?id=200002). */
        const val TALK_PARTY_RID = 200002
    }
}
