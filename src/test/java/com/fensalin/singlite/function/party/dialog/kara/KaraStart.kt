package com.fensalin.singlite.function.party.dialog.kara

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.singlite.function.party.dialog.OptionMenuDialog
import app.analytics.PartyRoomManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.room.PartyStart
import com.fensalin.singlite.function.party.room.sing.SingModeFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * The karaoke tests' start: a signed-in user joins the server stand-in's KTV ("Sing along", a party room in the sing
 * mode) from its home card's link, takes a free audience seat from its menu, and opens the karaoke dialog from the sing
 * page's order-song button (the app opens it for a seated user).
 * Tests are {@code @LazyApplication(LazyLoad.ON)}.
 */
object KaraStart {
    /** The server stand-in's fourth room, "Sing along": a party room whose host switched it to the sing mode. */
    const val KTV_RID = 200004

    /** The room screen the last openKaraoke joined. */
    lateinit var room: FragmentActivity

    /** Returns the room's karaoke dialog, opened by the seated user from the sing page; beforeJoin runs once the user is signed in. */
    fun openKaraoke(account: String, beforeJoin: () -> Unit = {}): KaraokeDialog {
        PartyStart.startSignedIn(account)
        beforeJoin()
        val room = PartyStart.joinByLink(KTV_RID) as FragmentActivity
        this.room = room
        var sing: SingModeFragment? = null
        PartyStart.until({ sing = find(room.supportFragmentManager); sing?.view != null }, 10_000)
        check(sing?.view != null) { "no sing page: " + fragments(room.supportFragmentManager) }
        // A listener takes a free seat from its menu (the audience row's apply_seat), then orders a song.
        val seats = sing!!.binding.rvAudience
        PartyStart.until({ seats.childCount > 0 }, 5_000)
        check(seats.childCount > 0) { "no audience seats" }
        val adapter = seats.adapter as app.chat.ui.AudienceSeatAdapter
        val free = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).user == null }
            ?: throw AssertionError("no free seat: " + adapter.items.map { it.user?.uid })
        seats.scrollToPosition(free)
        PartyStart.until({ seats.findViewHolderForAdapterPosition(free) != null }, 2_000)
        PartyStart.tap(seats.findViewHolderForAdapterPosition(free)?.itemView
            ?: throw AssertionError("seat $free not shown; rows " + seats.childCount + " of " + adapter.itemCount + ", " + seats.width + "x" + seats.height))
        pick(room, RuntimeEnvironment.getApplication().getString(R.string.apply_seat))
        PartyStart.until({ PartyRoomManager.seatRepo?.isSelfOnSeat() == true }, 10_000)
        check(PartyRoomManager.seatRepo?.isSelfOnSeat() == true) { "not seated; server: " + server.AppServer.asked().takeLast(12) }
        return showKaraoke(room)
    }

    /**
     * Opens the karaoke dialog from the sing page's order button. A song the room is singing closes the room's dialogs as
     * it begins (PartyKtvRepo.playSong): the user waits for the room to settle, then orders from the button the stage
     * shows (the big one with nobody singing, else the small one).
     */
    fun showKaraoke(room: FragmentActivity): KaraokeDialog {
        val sing = find(room.supportFragmentManager)!!
        PartyStart.until({ false }, 1_500)
        start.AppStart.tap(if (sing.binding.btnOrderSong.isShown) sing.binding.btnOrderSong else sing.binding.btnOrderSong2)
        PartyStart.until({ karaoke(room)?.view != null }, 5_000)
        return karaoke(room) ?: throw AssertionError("no karaoke dialog: " + fragments(room.supportFragmentManager)
                + "; seated " + PartyRoomManager.seatRepo?.isSelfOnSeat() + "; ktv " + PartyRoomManager.hostSession
                + "; dialogs " + ShadowDialog.getShownDialogs().joinToString { it.javaClass.simpleName + " showing " + it.isShowing + " " +
                    it.window?.decorView?.let { d -> texts(d) } } + "; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + "; server: " + server.AppServer.asked().takeLast(12))
    }

    /** Waits for the seat's option menu and taps its entry [text]. */
    private fun pick(room: FragmentActivity, text: String) {
        var menu: OptionMenuDialog? = null
        PartyStart.until({ menu = first(room.supportFragmentManager, OptionMenuDialog::class.java); menu?.dialog?.window != null }, 5_000)
        val list = PartyStart.find(menu?.dialog?.window?.decorView ?: throw AssertionError("no seat menu")) { it is RecyclerView } as RecyclerView
        PartyStart.until({ list.childCount > 0 }, 5_000) // the menu's rows, once laid out
        for (i in 0 until list.childCount) {
            if (PartyStart.find(list.getChildAt(i)) { it is TextView && it.text.toString() == text } != null) {
                PartyStart.tap(list.getChildAt(i))
                return
            }
        }
        throw AssertionError("the seat menu offers no '$text': " + texts(list))
    }

    /**
     * Taps the karaoke dialog's tab title at index (its three titles: queue, order song, my songs) once the dialog shows
     * it, and lets its pager scroll to the page: Robolectric runs no draw passes, so each step draws the dialog, as the
     * screen's next frame would (the pager moves in computeScroll, which draw calls).
     */
    fun openTab(dialog: KaraokeDialog, index: Int) {
        var title: View? = null
        PartyStart.until({
            val tabs = dialog.dialog?.window?.decorView?.let { d -> PartyStart.find(d) { it is net.lucode.hackware.magicindicator.MagicIndicator } }
            title = tabs?.let { t -> (PartyStart.find(t) { it is android.widget.LinearLayout && it.childCount == 3 } as ViewGroup?)?.getChildAt(index) }
            title?.let { PartyStart.onScreen(it) } == true
        }, 5_000)
        start.AppStart.tap(title ?: throw AssertionError("no karaoke tab $index"))
        val decor = dialog.dialog!!.window!!.decorView
        val pager = PartyStart.find(decor) { it is androidx.viewpager.widget.ViewPager } as androidx.viewpager.widget.ViewPager
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(decor.width, decor.height, android.graphics.Bitmap.Config.ARGB_8888))
        PartyStart.until({ decor.draw(frame); pager.scrollX == pager.currentItem * pager.width }, 5_000)
    }

    fun karaoke(room: FragmentActivity): KaraokeDialog? = first(room.supportFragmentManager, KaraokeDialog::class.java)

    fun <T : Fragment> first(fm: FragmentManager, cls: Class<T>): T? {
        for (f in fm.fragments) {
            if (cls.isInstance(f) && f.isAdded) return cls.cast(f)
            first(f.childFragmentManager, cls)?.let { return it }
        }
        return null
    }

    private fun find(fm: FragmentManager): SingModeFragment? = first(fm, SingModeFragment::class.java)

    fun fragments(fm: FragmentManager): String =
        fm.fragments.joinToString(",", "[", "]") { it.javaClass.simpleName + fragments(it.childFragmentManager) }

    /** The texts a view tree shows, joined with '|'. */
    fun texts(view: View): String {
        val out = StringBuilder()
        if (view is TextView && view.isShown) out.append(view.text).append('|')
        if (view is ViewGroup) for (i in 0 until view.childCount) out.append(texts(view.getChildAt(i)))
        return out.toString()
    }
}
