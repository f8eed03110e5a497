/*
 * Opens the karaoke dialog through KaraStart, switches to its order-song tab, and polls the
 * KaraSongListFragment, found anywhere in the dialog's child fragments, until its shown texts
 * include a known song. It then checks that both catalogue songs are listed and that the songbook
 * was fetched with a MyMusic.getMusicHomePage request.
 */
package com.fensalin.singlite.function.party.dialog.kara

import com.fensalin.singlite.function.party.room.PartyStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The room songbook: in the KTV's karaoke dialog, the order-song tab lists the server's songbook sections and songs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class KaraSongListTest {

    @Test
    fun orderSongTabListsTheServersSongs() {
        val dialog = KaraStart.openKaraoke("kara-songbook")
        // The dialog's second tab: order a song.
        KaraStart.openTab(dialog, 1)
        // The chain is compared with true because it yields null while the fragment or its view is
        // missing.
        PartyStart.until({ KaraStart.first(dialog.childFragmentManager, KaraSongListFragment::class.java)?.view?.let {
            KaraStart.texts(it).contains("River Road") } == true }, 10_000)

        val list = KaraStart.first(dialog.childFragmentManager, KaraSongListFragment::class.java)
        val shown = list?.view?.let { KaraStart.texts(it) }
        assertTrue("shown: $shown; fragments " + KaraStart.fragments(dialog.childFragmentManager) + "; server: " + server.AppServer.log(),
            shown != null && shown.contains("Morning Light") && shown.contains("River Road"))
        assertTrue(server.AppServer.asked().any { it.contains("MyMusic.getMusicHomePage") })
    }
}
