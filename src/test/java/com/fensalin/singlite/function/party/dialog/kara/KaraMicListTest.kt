/*
 * Tests the KTV song queue through KaraStart and PartyStart. In the first test a guest phone takes
 * seat 7 and orders a song while the karaoke dialog is opened. The queue's row for that singer
 * must show a gift button on screen, and tapping it must show GiftPopWindowObleRex aimed at the
 * singer. In the second test an owner creates a room and switches it to KTV mode. Three guests
 * each order a song, and the owner sets the third song on top. The helpers row and order read the
 * queue through KaraMicListFragment's RecyclerView and its BindingAdapter items, matching entries
 * by ChorusEntry uid.
 */
package com.fensalin.singlite.function.party.dialog.kara

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry
import app.analytics.PartyRoomManager
import app.databinding.PlayModeDialogBinding
import app.databinding.RoomSettingHomeBinding
import app.list.BindingAdapter
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.gift.ui.GiftPopWindowObleRex
import com.fensalin.singlite.function.party.dialog.PlayModeDialog
import com.fensalin.singlite.function.party.room.PartyStart
import com.fensalin.singlite.function.party.room.RoomSettingsTest
import com.fensalin.singlite.function.party.room.setting.RoomSettingHomeFragment
import com.fensalin.singlite.function.party.room.sing.SingModeFragment
import dialog.TextTipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import start.AppStart

/**
 * The KTV's song queue (the karaoke dialog's first page): the gift button on another singer's song opens the gift panel for
 * that singer; the owner puts a later song on top of those waiting.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class KaraMicListTest {

    @Test
    fun giftButtonOpensTheGiftPanelForTheSinger() {
        var singer = 0
        // singer is filled by the lambda, so it lives outside it; dialog is a var because the
        // polling below may show the dialog again.
        var dialog = KaraStart.openKaraoke("mic-list-fan") {
            // Another singer, on their own phone, takes a seat in the KTV and orders a song.
            val guest = PartyStart.enterFromAnotherPhone("mic-list-singer", KaraStart.KTV_RID)
            singer = guest.getInt("uid")
            val rid = KaraStart.KTV_RID.toString()
            // The guest joins and orders with their own token, so the queued entry carries the
            // guest's uid.
            PartyStart.post("RoomApi.joinMic", "rid", rid, "pos", "7", "token", guest.getString("token"))
            PartyStart.post("RoomApi.addMicItem", "rid", rid, "song", "1", "token", guest.getString("token"))
        }

        val room = KaraStart.room
        var row: View? = null
        // Polls for up to 15 seconds until the singer's row exists and its gift button is on
        // screen.
        PartyStart.until({
            // A song that begins meanwhile closes the dialog (PartyKtvRepo.playSong): the user opens it again.
            if (!dialog.isAdded) dialog = KaraStart.showKaraoke(room)
            row = row(dialog, singer)
            row?.findViewById<View>(R.id.btnSendGift)?.let { PartyStart.onScreen(it) } == true
        }, 15_000)
        assertNotNull("the queue lists the singer's song; shown: " + dialog.view?.let { KaraStart.texts(it) }, row)
        AppStart.tap(row!!.findViewById(R.id.btnSendGift))

        var panel: GiftPopWindowObleRex? = null
        // Polls the dialogs Robolectric recorded as shown for a gift panel that is still showing.
        PartyStart.until({ panel = ShadowDialog.getShownDialogs().filterIsInstance<GiftPopWindowObleRex>().firstOrNull { it.isShowing }; panel != null }, 5_000)
        assertNotNull("the gift panel", panel)
        // The receiver is read through reflection on the private currentReceiverId field, so this
        // depends on that field's name.
        val receiver = GiftPopWindowObleRex::class.java.getDeclaredField("currentReceiverId").apply { isAccessible = true }
        assertEquals("the gift goes to the singer", singer, receiver.getInt(panel))
    }

    @Test
    fun theOwnerPutsALaterSongOnTop() {
        // A fresh room; its partySeq becomes the room id the guests' requests use.
        val main = PartyStart.startSignedIn("mic-list-owner") as FragmentActivity
        val room = PartyStart.createRoom(main, "Top of the queue") as FragmentActivity
        val rid = PartyRoomManager.roomCall!!.partySeq.toString()
        // The owner switches the party to the KTV: the room settings' play mode, its KTV mode, confirmed.
        RoomSettingsTest.openSettings(room)
        var home: RoomSettingHomeFragment? = null
        PartyStart.until({ home = RoomSettingsTest.settingsPage(room); home?.view != null }, 5_000)
        AppStart.tap(DataBindingUtil.getBinding<RoomSettingHomeBinding>(home!!.requireView())!!.item12Text)
        var modes: PlayModeDialog? = null
        PartyStart.until({ modes = RoomSettingsTest.dialog(room); modes?.view?.isLaidOut == true }, 5_000)
        val modeList = DataBindingUtil.getBinding<PlayModeDialogBinding>(modes!!.requireView())!!
        // The footer, then the secondary text, pick the KTV mode in the play mode dialog, and the
        // switch still needs the tip dialog's OK.
        AppStart.tap(modeList.footerLayout)
        AppStart.tap(modeList.secondaryText)
        AppStart.tap(confirmed())
        // Three singers, on their own phones, take seats in the owner's KTV and order a song each.
        val names = mutableListOf<String>()
        // Each guest joins without a seat number and orders song 1, 2 or 3; singers keeps their
        // uids in ordering order, and names keeps their nicks.
        val singers = (1..3).map {
            val guest = PartyStart.enterFromAnotherPhone("mic-list-singer-$it", rid.toInt())
            PartyStart.post("RoomApi.joinMic", "rid", rid, "token", guest.getString("token"))
            PartyStart.post("RoomApi.addMicItem", "rid", rid, "song", it.toString(), "token", guest.getString("token"))
            names.add(guest.getJSONObject("userInfo").getString("nick"))
            guest.getInt("uid")
        }
        // The queue is opened only after the sing page exists, that is after the mode switch took
        // effect; otherwise the check fails with the fragments and the server log.
        PartyStart.until({ KaraStart.first(room.supportFragmentManager, SingModeFragment::class.java)?.view != null }, 10_000)
        check(KaraStart.first(room.supportFragmentManager, SingModeFragment::class.java)?.view != null) { "no sing page: " + KaraStart.fragments(room.supportFragmentManager) + "; server: " + server.AppServer.log() }
        val dialog = KaraStart.showKaraoke(room)
        var rows: List<View?> = emptyList()
        // All three rows must be laid out before the checks; rows follows singers' order.
        PartyStart.until({ rows = singers.map { row(dialog, it) }; rows.all { it != null } }, 15_000)
        assertTrue("the queue lists the three songs; shown: " + dialog.view?.let { KaraStart.texts(it) }, rows.all { it != null })
        // Index 1 is the song right after the head, and it keeps its set-top button hidden.
        assertFalse("the song next in line has no set-top", rows[1]!!.findViewById<View>(R.id.ivSetTop)!!.isShown)
        // Each row's gender view must read its singer's nick, in queue order.
        assertEquals("the rows show their singers' names", names, rows.map { AppStart.read(it!!.findViewById(R.id.gender)) })

        AppStart.tap(rows[2]!!.findViewById(R.id.ivSetTop))
        AppStart.tap(confirmed())
        // The head song stays first and the tapped third song moves to index 1, so the order
        // becomes singer one, singer three, singer two.
        val onTop = listOf(singers[0], singers[2], singers[1])
        PartyStart.until({ order(dialog) == onTop }, 10_000)
        assertEquals("the third song moves behind the queue's head", onTop, order(dialog))
    }

    /** The room's confirm dialog's OK button, once it shows. */
    private fun confirmed(): View {
        // Polls for up to 5 seconds for the OK button of a showing TextTipDialog that is on
        // screen, and throws AssertionError if none appears.
        var ok: View? = null
        PartyStart.until({
            ok = ShadowDialog.getShownDialogs().filterIsInstance<TextTipDialog>().firstOrNull { it.isShowing }?.findViewById(R.id.rc_dialog_bottom_ok)
            ok?.let { PartyStart.onScreen(it) } == true
        }, 5_000)
        return ok ?: throw AssertionError("no confirm dialog")
    }

    /** The singers of the queue's songs, as its list shows them. */
    private fun order(dialog: KaraokeDialog): List<Int> {
        // The order is read from the adapter's items rather than the drawn rows, so songs not laid
        // out still count; the double bang fails if the queue fragment is missing.
        val queue = KaraStart.first(dialog.childFragmentManager, KaraMicListFragment::class.java)!!.requireView()
        val list = PartyStart.find(queue) { it is RecyclerView } as RecyclerView
        return (list.adapter as BindingAdapter<*>).items.map { (it as ChorusEntry).uid }
    }

    /** The queue's row of user uid's song, once it is listed. */
    private fun row(dialog: KaraokeDialog, uid: Int): View? {
        // Returns null instead of failing while the dialog or its list is not ready, so the
        // polling loops simply retry.
        if (!dialog.isAdded) return null
        val queue = KaraStart.first(dialog.childFragmentManager, KaraMicListFragment::class.java)?.view ?: return null
        val list = PartyStart.find(queue) { it is RecyclerView } as RecyclerView? ?: return null
        // Finds the song by its singer's uid; the result is null while the song is unlisted or its
        // row is not laid out.
        val at = (list.adapter as BindingAdapter<*>).items.indexOfFirst { (it as ChorusEntry).uid == uid }
        return if (at < 0) null else list.findViewHolderForAdapterPosition(at)?.itemView
    }
}
