package com.fensalin.singlite.function.party.room

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PartyRoomManager
import app.databinding.PartyPageFragmentBinding
import app.list.BindingAdapter
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.party.SeatUser
import com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceDialog
import com.fensalin.singlite.function.party.dialog.audiences.SeatPersonFragment
import kotlinx.coroutines.runBlocking
import net.lucode.hackware.magicindicator.MagicIndicator
import party.api.PartyService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/**
 * The room's seat list (the audience dialog's seat tab): a guest sits from their own phone after the owner entered; the
 * owner closes the guest's mic (btnMute: the room kit closes that seat's mic on the room server) and takes them off the
 * seat (btnLeave).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SeatPersonTest {

    @Test
    fun theOwnerClosesASeatedGuestsMicAndTakesThemOff() {
        PartyStart.startSignedIn("seats-owner")
        // The owner opens a talk party (the create dialog's play mode 5) and enters it; a guest, on their own phone, enters
        // it and sits: the owner's app sees them sit.
        val rid = runBlocking { PartyService.createRoom("Seat keepers", 0, 5, 0, null, null, null, false) }.first!!.roomId
        val room = PartyStart.joinByLink(rid) as FragmentActivity
        val guest = PartyStart.enterFromAnotherPhone("seats-guest", rid)
        val uid = guest.getInt("uid")
        PartyStart.post("RoomApi.joinMic", "rid", rid.toString(), "pos", "1", "token", guest.getString("token"))
        PartyStart.until({ seat(uid) != null }, 10_000)
        assertNotNull("the guest sits; server: " + server.AppServer.log(), seat(uid))

        // The room page's audience button opens the audience dialog; its second tab lists the seats.
        var page: PartyHomeFragment? = null
        PartyStart.until({ page = RoomSettingsTest.dialog(room); page?.view != null }, 5_000)
        PartyStart.until({ false }, 600) // the button drops a tap within 0.5 s of the last one taken (ClickThrottle)
        PartyStart.tap(DataBindingUtil.getBinding<PartyPageFragmentBinding>(page!!.requireView())!!.buttonThird)
        var audience: RoomAudienceDialog? = null
        PartyStart.until({ audience = RoomSettingsTest.dialog(room); audience?.dialog?.window != null }, 5_000)
        val tabs = PartyStart.find(audience!!.dialog!!.window!!.decorView) { it is MagicIndicator }!!
        PartyStart.tap(PartyStart.find(tabs) { it.hasOnClickListeners() && (it.parent as View).let { p -> p is android.view.ViewGroup && p.indexOfChild(it) == 1 } }!!)

        PartyStart.until({ row(audience!!, uid)?.findViewById<View>(R.id.btnMute)?.let { PartyStart.onScreen(it) } == true }, 5_000)
        AppStart.tap(row(audience!!, uid)!!.findViewById(R.id.btnMute))
        PartyStart.until({ seat(uid)?.mute == true }, 10_000)
        assertTrue("the guest's seat mic is closed; server: " + server.AppServer.log(), seat(uid)?.mute == true)
        assertTrue(server.AppServer.asked().any { it.contains("RoomApi.muteMic") })

        PartyStart.until({ row(audience!!, uid)?.findViewById<View>(R.id.btnLeave)?.let { PartyStart.onScreen(it) } == true }, 5_000)
        AppStart.tap(row(audience!!, uid)!!.findViewById(R.id.btnLeave))
        PartyStart.until({ seat(uid) == null }, 10_000)
        assertNull("the guest is off the seat; server: " + server.AppServer.log(), seat(uid))
        assertEquals(0, PartyStart.post("RoomApi.getOnMicUserList", "rid", rid.toString(), "token", guest.getString("token"))
            .getJSONArray("response_data").let { seats -> (0 until seats.length()).count { seats.getJSONObject(it).optInt("uid") == uid } })
        room.finish()
    }

    /** The room's seat held by uid, or null. */
    private fun seat(uid: Int) = PartyRoomManager.getRoomViewModel()?.giftList?.value?.firstOrNull { it.uid == uid }

    /** The seat tab's row of user uid, once it is listed. */
    private fun row(audience: RoomAudienceDialog, uid: Int): View? {
        val seats = audience.childFragmentManager.fragments.firstOrNull { it is SeatPersonFragment } ?: return null
        val list = PartyStart.find(seats.view ?: return null) { it is RecyclerView } as RecyclerView? ?: return null
        val at = (list.adapter as BindingAdapter<*>).items.indexOfFirst { (it as SeatUser).uid == uid }
        return if (at < 0) null else list.findViewHolderForAdapterPosition(at)?.itemView
    }
}
