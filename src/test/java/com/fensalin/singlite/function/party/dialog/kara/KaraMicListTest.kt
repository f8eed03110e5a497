package com.fensalin.singlite.function.party.dialog.kara

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry
import app.list.BindingAdapter
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.gift.ui.GiftPopWindowObleRex
import com.fensalin.singlite.function.party.room.PartyStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog
import start.AppStart

/** The KTV's song queue (the karaoke dialog's first page): the gift button on another singer's song opens the gift panel for that singer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class KaraMicListTest {

    @Test
    fun giftButtonOpensTheGiftPanelForTheSinger() {
        var singer = 0
        var dialog = KaraStart.openKaraoke("mic-list-fan") {
            // Another singer, on their own phone, takes a seat in the KTV and orders a song.
            val guest = PartyStart.enterFromAnotherPhone("mic-list-singer", KaraStart.KTV_RID)
            singer = guest.getInt("uid")
            val rid = KaraStart.KTV_RID.toString()
            PartyStart.post("RoomApi.joinMic", "rid", rid, "pos", "7", "token", guest.getString("token"))
            PartyStart.post("RoomApi.addMicItem", "rid", rid, "song", "1", "token", guest.getString("token"))
        }

        val room = KaraStart.room
        var row: View? = null
        PartyStart.until({
            // A song that begins meanwhile closes the dialog (PartyKtvRepo.playSong): the user opens it again.
            if (!dialog.isAdded) dialog = KaraStart.showKaraoke(room)
            row = row(dialog, singer)
            row?.findViewById<View>(R.id.btnSendGift)?.let { PartyStart.onScreen(it) } == true
        }, 15_000)
        assertNotNull("the queue lists the singer's song; shown: " + dialog.view?.let { KaraStart.texts(it) }, row)
        AppStart.tap(row!!.findViewById(R.id.btnSendGift))

        var panel: GiftPopWindowObleRex? = null
        PartyStart.until({ panel = ShadowDialog.getShownDialogs().filterIsInstance<GiftPopWindowObleRex>().firstOrNull { it.isShowing }; panel != null }, 5_000)
        assertNotNull("the gift panel", panel)
        val receiver = GiftPopWindowObleRex::class.java.getDeclaredField("currentReceiverId").apply { isAccessible = true }
        assertEquals("the gift goes to the singer", singer, receiver.getInt(panel))
    }

    /** The queue's row of user uid's song, once it is listed. */
    private fun row(dialog: KaraokeDialog, uid: Int): View? {
        if (!dialog.isAdded) return null
        val queue = KaraStart.first(dialog.childFragmentManager, KaraMicListFragment::class.java)?.view ?: return null
        val list = PartyStart.find(queue) { it is RecyclerView } as RecyclerView? ?: return null
        val at = (list.adapter as BindingAdapter<*>).items.indexOfFirst { (it as ChorusEntry).uid == uid }
        return if (at < 0) null else list.findViewHolderForAdapterPosition(at)?.itemView
    }
}
