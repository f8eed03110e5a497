package com.fensalin.singlite.function.party.room

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PartyRoomManager
import app.chat.ui.TalkSeatAdapter
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.dialog.OptionMenuDialog
import com.fensalin.singlite.function.party.models.FuncIcon
import com.fensalin.singlite.jniuse.JNILiveKitUse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** In a talk party a listener takes an empty seat from its menu (the room server seats them), mutes and opens the mic, and leaves the seat. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SeatMicTest {

    @Test
    fun takesASeatMutesTheMicAndLeaves() {
        val main = PartyStart.startSignedIn("seat-taker")
        val room = PartyStart.joinByLink(TALK_PARTY_RID)
        val app = RuntimeEnvironment.getApplication()

        var grid: RecyclerView? = null
        PartyStart.until({ grid = seatGrid(room); grid != null }, 10_000)
        assertNotNull("the seat grid", grid)
        // Seat 1 (the host sits on seat 0).
        click(grid!!.getChildAt(1))
        pick(room, app.getString(R.string.apply_seat))
        PartyStart.until({ onSeat() }, 10_000)
        assertTrue("seated; server: " + server.AppServer.log(), onSeat())
        assertTrue(server.AppServer.asked().any { it.contains("RoomApi.joinMic") })

        // Seated, the bottom bar offers the mic (icon 3): a tap mutes it (the voice engine stops sending), a second
        // tap opens it again.
        PartyStart.until({ micIcon(room) != null }, 5_000)
        assertNotNull("the mic icon", micIcon(room))
        val wasMuted = muted()
        click(micIcon(room)!!.first)
        PartyStart.until({ muted() != wasMuted }, 5_000)
        assertEquals(!wasMuted, muted())
        PartyStart.until({ micIcon(room)?.second?.res == if (wasMuted) R.drawable.room_icon_microphone else R.drawable.room_icon_microphone_close }, 5_000)
        assertEquals(if (wasMuted) R.drawable.room_icon_microphone else R.drawable.room_icon_microphone_close, micIcon(room)!!.second.res)
        click(micIcon(room)!!.first)
        PartyStart.until({ muted() == wasMuted }, 5_000)
        assertEquals(wasMuted, muted())

        PartyStart.until({ seatGrid(room) != null }, 5_000)
        click(seatGrid(room)!!.getChildAt(1))
        pick(room, app.getString(R.string.down_seat))
        PartyStart.until({ !onSeat() }, 10_000)
        assertFalse("left the seat; server: " + server.AppServer.log(), onSeat())
        assertTrue(server.AppServer.asked().any { it.contains("RoomApi.quitMic") })
    }

    @Test
    fun takesASeatAfterAMicMessageOfAnUnknownKind() {
        PartyStart.startSignedIn("seat-after-unknown")
        val room = PartyStart.joinByLink(TALK_PARTY_RID)
        val app = RuntimeEnvironment.getApplication()
        // A mic message of a kind this app does not handle (a newer server's) comes in on the kit's callback channel.
        JNILiveKitUse.getInstance().dispatch(2, JSONObject().put("callback_type", 18).put("method", 799).toString())

        // The room still hears the kit: the seat taken next shows.
        PartyStart.until({ seatGrid(room) != null }, 10_000)
        click(seatGrid(room)!!.getChildAt(1))
        pick(room, app.getString(R.string.apply_seat))
        PartyStart.until({ onSeat() }, 10_000)
        assertTrue("seated; server: " + server.AppServer.log(), onSeat())

        // The seat is left free again for the other case of this class.
        PartyStart.until({ seatGrid(room) != null }, 5_000)
        click(seatGrid(room)!!.getChildAt(1))
        pick(room, app.getString(R.string.down_seat))
        PartyStart.until({ !onSeat() }, 10_000)
        assertFalse("left the seat; server: " + server.AppServer.log(), onSeat())
    }

    /** The room's own mic state: chat "enabled" is the self-mute flag the voice engine follows (setMuteSelf). */
    private fun muted() = PartyRoomManager.getRoomViewModel()?.isChatEnabled()?.value == true

    /** The bottom bar's mic icon (FuncIcon 3) with its row. */
    private fun micIcon(room: Activity): Pair<View, FuncIcon>? =
        PartyStart.bottomIcon(room) { it is FuncIcon && it.id == 3 }?.let { Pair(it.first, it.second as FuncIcon) }

    private fun onSeat() = PartyRoomManager.seatRepo?.isSelfOnSeat() == true

    /** The seat grid once laid out with its current seats: a tap on a row rebound but not yet laid out is dropped (NO_POSITION). */
    private fun seatGrid(room: Activity): RecyclerView? =
        PartyStart.find(room.window.decorView) { it is RecyclerView && it.adapter is TalkSeatAdapter && it.childCount >= 2 && !it.hasPendingAdapterUpdates() } as RecyclerView?

    private fun click(row: View) = PartyStart.tap(row)

    /** Waits for the seat's option menu and taps its entry [text]. */
    private fun pick(room: Activity, text: String) {
        var dialog: OptionMenuDialog? = null
        PartyStart.until({ dialog = menu((room as FragmentActivity).supportFragmentManager); dialog?.dialog?.window != null }, 5_000)
        assertNotNull("the seat menu", dialog)
        val decor = dialog!!.dialog!!.window!!.decorView
        val list = PartyStart.find(decor) { it is RecyclerView } as RecyclerView
        PartyStart.until({ list.childCount > 0 }, 5_000) // the menu's rows, once laid out
        var row: View? = null
        for (i in 0 until list.childCount) {
            if (PartyStart.find(list.getChildAt(i)) { it is TextView && it.text.toString() == text } != null) row = list.getChildAt(i)
        }
        assertNotNull("the menu offers '$text'", row)
        click(row!!)
    }

    private fun menu(fm: FragmentManager): OptionMenuDialog? {
        for (f: Fragment in fm.fragments) {
            if (f is OptionMenuDialog && f.isAdded) return f
            val child = menu(f.childFragmentManager)
            if (child != null) return child
        }
        return null
    }

    companion object {
        /** The server stand-in's second room, "Chat and chill", a talk party with its host on seat 0 (its home card links app://oblerex?id=200002). */
        const val TALK_PARTY_RID = 200002
    }
}
