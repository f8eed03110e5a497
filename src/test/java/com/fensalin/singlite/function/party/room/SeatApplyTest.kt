package com.fensalin.singlite.function.party.room

import android.Manifest
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PartyRoomManager
import app.databinding.DialogApplySeatListBinding
import app.list.BindingAdapter
import app.util.StringHelper
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.function.party.dialog.ApplySeatManagerDialog
import com.fensalin.singlite.function.party.models.FuncIcon
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/**
 * Seats by application: the owner's seat manager (the bottom bar's FuncIcon 4) turns free seats off; two guests apply on
 * their own phones; the owner grants the first a seat (tvAgree) and refuses the second (ivDisagree).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SeatApplyTest {

    @Test
    fun theOwnerGrantsOneApplicationASeatAndRefusesAnother() {
        val main = PartyStart.startSignedIn("apply-owner") as FragmentActivity
        // The owner lets the app use the mic: the new room's owner takes its host mic (PartyHomeFragment), whose
        // holder manages the seats.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val room = PartyStart.createRoom(main, "Apply desk")
        val rid = PartyRoomManager.getRoomId().toString()

        PartyStart.until({ PartyStart.bottomIcon(room) { it is FuncIcon && it.id == 4 } != null }, 10_000)
        assertNotNull("the host's seat manager icon; server: " + server.AppServer.log(), PartyStart.bottomIcon(room) { it is FuncIcon && it.id == 4 })
        PartyStart.tap(PartyStart.bottomIcon(room) { it is FuncIcon && it.id == 4 }!!.first)
        var manager: ApplySeatManagerDialog? = null
        PartyStart.until({ manager = RoomSettingsTest.dialog(room); manager?.view != null }, 5_000)
        val binding = DataBindingUtil.getBinding<DialogApplySeatListBinding>(manager!!.requireView())!!
        // The new room's seats are free: the switch shows free seats on; one tap turns them off, the room server's seats
        // go by application.
        PartyStart.until({ PartyStart.onScreen(binding.switchButton) && binding.switchButton.isChecked }, 5_000)
        assertTrue("free seats on", binding.switchButton.isChecked)
        PartyStart.tap(binding.switchButton)

        val first = PartyStart.enterFromAnotherPhone("apply-first", rid.toInt())
        val second = PartyStart.enterFromAnotherPhone("apply-second", rid.toInt())
        PartyStart.until({ applies(rid, first).getInt("seatMode") == 1 }, 5_000)
        assertEquals("seats by application; server: " + server.AppServer.log(), 1, applies(rid, first).getInt("seatMode"))
        for (guest in listOf(first, second)) {
            val answer = PartyStart.post("RoomApi.joinMic", "rid", rid, "pos", "-1", "token", guest.getString("token"))
            assertTrue("an application, not a seat: $answer", answer.getJSONObject("response_data").optBoolean("applied"))
        }

        PartyStart.tap(binding.textView2) // refresh: the applications
        PartyStart.until({ row(binding, second)?.let { PartyStart.onScreen(it) } == true }, 10_000)
        assertEquals(count(room, 2), AppStart.read(binding.textView3))

        AppStart.tap(row(binding, first)!!.findViewById(R.id.tvAgree))
        PartyStart.until({ seat(first) != null && row(binding, first) == null }, 10_000)
        assertNotNull("the first guest sits; server: " + server.AppServer.log(), seat(first))
        assertNull(row(binding, first))
        assertEquals(count(room, 1), AppStart.read(binding.textView3))

        AppStart.tap(row(binding, second)!!.findViewById(R.id.ivDisagree))
        PartyStart.until({ row(binding, second) == null }, 10_000)
        assertNull(row(binding, second))
        assertEquals(count(room, 0), AppStart.read(binding.textView3))
        assertNull(seat(second))
        assertEquals(0, applies(rid, second).getJSONArray("users").length())
        room.finish()
    }

    private fun count(room: android.app.Activity, n: Int) = StringHelper.formatLocale(room.getString(R.string.apply_seat_num), n)

    /** The room server's seat mode and applications, as a guest's phone asks for them. */
    private fun applies(rid: String, guest: JSONObject) =
        PartyStart.post("RoomApi.getSeatReqs", "rid", rid, "token", guest.getString("token")).getJSONObject("response_data")

    /** The room's seat held by the guest, as the owner's app has it, or null. */
    private fun seat(guest: JSONObject) =
        PartyRoomManager.getRoomViewModel()?.giftList?.value?.firstOrNull { it.uid == guest.getInt("uid") }

    /** The seat manager's row of the guest's application, once it is listed. */
    private fun row(binding: DialogApplySeatListBinding, guest: JSONObject): View? {
        val list: RecyclerView = binding.recyclerView
        val at = (list.adapter as BindingAdapter<*>).items.indexOfFirst { (it as UserModel).uid == guest.getInt("uid") }
        return if (at < 0) null else list.findViewHolderForAdapterPosition(at)?.itemView
    }
}
