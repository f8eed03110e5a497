package com.fensalin.singlite.function.party.room

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PartyRoomManager
import app.databinding.RoomEditBinding
import app.databinding.RoomSettingHomeBinding
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.dialog.PartyMoreDialog
import com.fensalin.singlite.function.party.models.FuncIcon
import com.fensalin.singlite.function.party.room.setting.PartyRoomSettingDialog
import com.fensalin.singlite.function.party.room.setting.RoomEditFragment
import com.fensalin.singlite.function.party.room.setting.RoomSettingHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/**
 * Room settings: the owner of a talk party opens the settings from the bottom bar's more panel, renames the room on its
 * name page, and the room (the room server, through the room kit) takes the new name, which its state and the room
 * screen's top bar then show.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RoomSettingsTest {

    @Test
    fun theOwnerRenamesTheRoom() {
        val main = PartyStart.startSignedIn("room-owner") as FragmentActivity
        val room = PartyStart.createRoom(main, "Lantern loft")

        openSettings(room)
        var home: RoomSettingHomeFragment? = null
        PartyStart.until({ home = settingsPage(room); home?.view != null }, 5_000)
        assertNotNull("the settings' first page", home)
        PartyStart.tap(DataBindingUtil.getBinding<RoomSettingHomeBinding>(home!!.requireView())!!.item9Text)

        var edit: RoomEditFragment? = null
        PartyStart.until({ edit = settingsPage(room); edit?.view != null }, 5_000)
        assertNotNull("the room name page", edit)
        val binding = DataBindingUtil.getBinding<RoomEditBinding>(edit!!.requireView())!!
        assertEquals("Lantern loft", AppStart.read(binding.inputText))
        AppStart.type(binding.inputText, "Moonlit attic")
        PartyStart.tap(binding.cancelText)

        PartyStart.until({ roomName() == "Moonlit attic" }, 10_000)
        assertEquals("server: " + server.AppServer.log(), "Moonlit attic", roomName())
        assertTrue(server.AppServer.asked().any { it.contains("RoomApi.setRoomInfo") })
        // The room itself takes the name: its state and the room screen's top bar.
        PartyStart.until({ PartyRoomManager.getRoomStateStore().info.value?.roomName == "Moonlit attic" }, 5_000)
        assertEquals("Moonlit attic", PartyRoomManager.getRoomStateStore().info.value?.roomName)
        var name: TextView? = null
        PartyStart.until({ name = room.findViewById(R.id.tvName); name?.text.toString() == "Moonlit attic" }, 5_000)
        assertEquals("Moonlit attic", AppStart.read(name!!))
        room.finish()
    }

    private fun roomName() = PartyRoomManager.getRoomViewModel()?.getRoomSettings()?.value?.name

    companion object {
        /** Opens the room's settings as the owner does: the bottom bar's more icon (FuncIcon 2), then the panel's settings cell. */
        fun openSettings(room: Activity) {
            PartyStart.until({ PartyStart.bottomIcon(room) { it is FuncIcon && it.id == 2 } != null }, 5_000)
            PartyStart.tap(PartyStart.bottomIcon(room) { it is FuncIcon && it.id == 2 }!!.first)
            var more: DialogFragment? = null
            val label = room.getString(R.string.room_setting)
            PartyStart.until({ more = dialog<PartyMoreDialog>(room); more?.dialog?.window != null && cell(more!!, label) != null }, 5_000)
            assertNotNull("the more panel offers the settings", more?.let { cell(it, label) })
            PartyStart.tap(cell(more!!, label)!!)
        }

        /** The settings dialog's page on show (its navigation host's fragment), if it is a T. */
        inline fun <reified T : Fragment> settingsPage(room: Activity): T? {
            val settings = dialog<PartyRoomSettingDialog>(room) ?: return null
            if (!settings.isAdded) return null
            val host = settings.childFragmentManager.findFragmentById(R.id.nav_room_setting_fragment) ?: return null
            return host.childFragmentManager.primaryNavigationFragment as? T
                ?: host.childFragmentManager.fragments.lastOrNull() as? T
        }

        inline fun <reified T : Fragment> dialog(room: Activity): T? {
            for (f in (room as FragmentActivity).supportFragmentManager.fragments) {
                for (c in f.childFragmentManager.fragments) if (c is T && c.isAdded) return c
            }
            return null
        }

        /** The panel's cell that shows text. */
        fun cell(dialog: DialogFragment, text: String): View? {
            val decor = dialog.dialog?.window?.decorView ?: return null
            val list = PartyStart.find(decor) { it is RecyclerView } as RecyclerView? ?: return null
            for (i in 0 until list.childCount) {
                if (PartyStart.find(list.getChildAt(i)) { it is TextView && it.text.toString() == text } != null) return list.getChildAt(i)
            }
            return null
        }
    }
}
