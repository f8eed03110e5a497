package com.fensalin.singlite.function.party.dialog.kara

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.analytics.PartyRoomManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.LyricView
import com.fensalin.singlite.function.party.room.PartyStart
import com.fensalin.singlite.function.party.room.sing.SingModeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/**
 * Singing in the KTV: a song picked from the karaoke dialog's songbook downloads, is ordered and, once at hand, becomes
 * the room's current song; the sing page shows it with its lyrics, whose current line moves on as the song plays, and
 * at its end the next singer in the queue has the mic.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class KtvSingTest {

    @Test
    fun orderedSongPlaysWithScrollingLyrics() {
        val dialog = KaraStart.openKaraoke("ktv-singer")
        val room = dialog.requireActivity()
        // The device has room for the accompaniment (the downloader and the order check the free space).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 shl 20, 1 shl 19, 1 shl 19)
        val decor = dialog.dialog!!.window!!.decorView
        KaraStart.openTab(dialog, 1)
        var button: View? = null
        PartyStart.until({ button = stateButton(dialog, "River Road"); button?.let { PartyStart.onScreen(it) } == true }, 10_000)
        assertNotNull("River Road's button; shown: " + KaraStart.texts(decor), button)

        // First tap: the song downloads; a second tap, with the song at hand, orders it.
        start.AppStart.tap(button!!)
        PartyStart.until({ java.io.File(analytics.SongFiles.getSongFilePath(RIVER_ROAD, false)).exists() }, 15_000)
        assertTrue("not downloaded; server: " + server.AppServer.asked().takeLast(10),
            java.io.File(analytics.SongFiles.getSongFilePath(RIVER_ROAD, false)).exists())
        PartyStart.until({ false }, 1_000)
        stateButton(dialog, "River Road")?.let { start.AppStart.tap(it) }
        PartyStart.until({ PartyRoomManager.getRoomViewModel()?.micStatus?.value?.currentMic != null }, 10_000)
        val began = SystemClock.uptimeMillis()
        val mic = PartyRoomManager.getRoomViewModel()?.micStatus?.value?.currentMic
        assertNotNull("no current song; server: " + server.AppServer.log(), mic)
        assertEquals("River Road", mic!!.songName)
        assertTrue(server.AppServer.asked().any { it.contains("RoomApi.addMicItem") })

        val sing = KaraStart.first(room.supportFragmentManager, SingModeFragment::class.java)!!
        val drawer = (sing.binding.lyricView.findViewById<View>(R.id.lyric_view) as LyricView).drawer
        // Robolectric runs no draw passes: each look at the page draws the lyric view, as the screen's next frame would.
        val lyrics = sing.binding.lyricView
        val screen = room.window.decorView
        val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        PartyStart.until({ lyrics.draw(frame); drawer.hasLyrics() && drawer.currentLine >= 1 }, 30_000)
        assertTrue("song info: " + sing.binding.slot6Text.text, start.AppStart.read(sing.binding.slot6Text).contains("River Road"))
        assertTrue("lyrics loaded: " + drawer.lines?.size, drawer.hasLyrics())
        start.AppStart.shown(sing.binding.tvStopSing)
        assertTrue("current line: " + drawer.currentLine + " played " + PartyRoomManager.getRoomViewModel()?.micStatus?.value?.playedTime,
            drawer.currentLine >= 1)

        // Another singer, on their own phone, orders a song and has it at hand: the user's song ends at its length
        // and the mic goes to them; the page's time left never goes below zero.
        val rid = KaraStart.KTV_RID.toString()
        val guest = PartyStart.enterFromAnotherPhone("ktv-next-singer", KaraStart.KTV_RID)
        PartyStart.post("RoomApi.joinMic", "rid", rid, "token", guest.getString("token"))
        val item = PartyStart.post("RoomApi.addMicItem", "rid", rid, "song", "1", "token", guest.getString("token"))
            .getJSONObject("response_data").getJSONObject("item").getInt("id")
        PartyStart.post("RoomApi.setMicTime", "rid", rid, "itemid", item.toString(), "token", guest.getString("token"))
        val times = mutableSetOf<String>()
        val singer = { PartyRoomManager.getRoomViewModel()?.micStatus?.value?.currentMic?.uid }
        PartyStart.until({ times.add(sing.binding.tvSongTime.text.toString()); singer() == guest.getInt("uid") }, 60_000)
        assertEquals("the next singer's song; server: " + server.AppServer.asked().takeLast(6), guest.getInt("uid"), singer())
        assertTrue("the song played its 20 s: " + (SystemClock.uptimeMillis() - began), SystemClock.uptimeMillis() - began >= 19_000)
        assertTrue("time left shown: $times", times.none { it.contains('-') })
    }

    companion object {
        /** The server stand-in's catalogue song "River Road". */
        const val RIVER_ROAD = 2
    }

    /** The tvStateButton of the songbook row that shows [name], or null. */
    private fun stateButton(dialog: KaraokeDialog, name: String): View? {
        val list = KaraStart.first(dialog.childFragmentManager, KaraSongListFragment::class.java)?.view ?: return null
        var row: View? = null
        PartyStart.find(list) { v ->
            if (v is androidx.recyclerview.widget.RecyclerView && v.adapter is com.fensalin.singlite.function.accompany.adapters.SongbookAdapter) {
                for (i in 0 until v.childCount) {
                    if (PartyStart.find(v.getChildAt(i)) { it is TextView && it.text.toString() == name } != null) row = v.getChildAt(i)
                }
            }
            row != null
        }
        return row?.findViewById(R.id.tvStateButton)
    }
}
