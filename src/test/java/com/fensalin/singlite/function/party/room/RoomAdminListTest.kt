/*
 * Builds a talk party owned by the signed-in user and sends a second account into it over HTTP.
 * The owner then opens the audience list from the room page, opens the guest's MiniProfileDialog
 * from their row, and taps the manage popup's fifthRow. After RoomApi.setRole has been asked, it
 * opens the room settings and the admin list. It waits until that list's BaseListAdapter data
 * holds the guest's uid. The guest is found everywhere by the uid from their login answer.
 */
package com.fensalin.singlite.function.party.room

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PartyRoomManager
import app.base.BaseListAdapter
import app.databinding.PartyProfileFragmentBinding
import app.databinding.PartyPageFragmentBinding
import app.databinding.PopUserManagerBinding
import app.databinding.RoomAdminListFragmentBinding
import app.databinding.RoomSettingHomeBinding
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialog
import com.fensalin.singlite.function.party.dialog.audiences.RoomAudienceDialog
import com.fensalin.singlite.function.party.room.setting.RoomAdminListFragment
import com.fensalin.singlite.function.party.room.setting.RoomSettingHomeFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Admin lists: the owner of a talk party opens a listener's card from the room's audience list, makes them an admin
 * from the card's manage menu, and the settings' admin list shows them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class RoomAdminListTest {

    @Test
    fun theOwnerSetsAnAdminAndTheAdminListShowsThem() {
        val room = PartyStart.createRoom(PartyStart.startSignedIn("admins-owner") as FragmentActivity, "Admins' room")
        // The created room's id comes from the app's own room call, so the guest joins this room
        // and not a fixed one.
        val rid = PartyRoomManager.roomCall!!.partySeq
        val guest = PartyStart.enterFromAnotherPhone("admins-guest", rid).getInt("uid")

        // The room page's audience button opens the room's audience; the guest's row opens their card.
        var page: PartyHomeFragment? = null
        PartyStart.until({ page = RoomSettingsTest.dialog(room); page?.view != null }, 5_000)
        // A condition that never holds makes until a plain wait that keeps the looper running.
        PartyStart.until({ false }, 600) // the button drops a tap within 0.5 s of the last one taken (ClickThrottle)
        PartyStart.tap(DataBindingUtil.getBinding<PartyPageFragmentBinding>(page!!.requireView())!!.buttonThird)
        var row: View? = null
        // The row exists only once the guest is in the adapter data and their view holder is
        // bound.
        PartyStart.until({ row = userRow(room, guest); row != null }, 10_000)
        assertNotNull("the audience lists the guest; server: " + server.AppServer.log(), row)
        PartyStart.tap(row!!)

        var card: MiniProfileDialog? = null
        PartyStart.until({ card = RoomSettingsTest.dialog(room); card?.view != null }, 5_000)
        assertNotNull("the guest's card", card)
        PartyStart.tap(DataBindingUtil.getBinding<PartyProfileFragmentBinding>(card!!.requireView())!!.infoText5)
        // Robolectric's latestPopupWindow is the last popup shown, here the menu the card's manage
        // text opened.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull("the card's manage menu", menu)
        PartyStart.tap(DataBindingUtil.getBinding<PopUserManagerBinding>(menu!!.contentView)!!.fifthRow)
        // Only the request is awaited here; the server's answer is covered by the admin-list wait
        // below.
        PartyStart.until({ server.AppServer.asked().any { it.contains("RoomApi.setRole") } }, 5_000)

        RoomSettingsTest.openSettings(room)
        var home: RoomSettingHomeFragment? = null
        PartyStart.until({ home = RoomSettingsTest.settingsPage(room); home?.view != null }, 5_000)
        PartyStart.tap(DataBindingUtil.getBinding<RoomSettingHomeBinding>(home!!.requireView())!!.item1Text)
        var admins: RoomAdminListFragment? = null
        // The settings page is read again on each pass, because it changes from the settings home
        // to the admin list after the tap.
        PartyStart.until({
            admins = RoomSettingsTest.settingsPage(room)
            admins?.view != null && listed(admins!!, guest)
        }, 10_000)
        assertTrue("the admin list shows the guest; server: " + server.AppServer.log(), admins != null && listed(admins!!, guest))
        room.finish()
    }

    /**
     * Each data item is cast to UserModel, so any other item type throws instead of returning
     * false.
     */
    private fun listed(admins: RoomAdminListFragment, uid: Int): Boolean {
        val list = DataBindingUtil.getBinding<RoomAdminListFragmentBinding>(admins.requireView())!!.adminList
        return (list.adapter as BaseListAdapter<*>).data.any { (it as UserModel).uid == uid }
    }

    /** The audience list's row of user uid, once it is listed. */
    private fun userRow(room: android.app.Activity, uid: Int): View? {
        // Each step returns null while the dialog, its window or its list is missing, so the
        // caller's wait keeps polling.
        val audience = RoomSettingsTest.dialog<RoomAudienceDialog>(room) ?: return null
        val decor = audience.dialog?.window?.decorView ?: return null
        val list = PartyStart.find(decor) { it is RecyclerView && it.adapter is BaseListAdapter<*> } as RecyclerView? ?: return null
        val at = (list.adapter as BaseListAdapter<*>).data.indexOfFirst { (it as UserModel).uid == uid }
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, which
        // also counts as not yet listed.
        return if (at < 0) null else list.findViewHolderForAdapterPosition(at)?.itemView
    }
}
