/*
 * Both tests open the karaoke dialog through KaraStart.openKaraoke, switch to its second tab, and
 * drive the keyword box inside the dialog's SpecialEditTextLayout as a user would: focus it, type,
 * then press search. Results are read back as the '|'-joined shown texts of the
 * KaraSearchSongFragment, found among the dialog's child fragments, and every check polls before
 * asserting.
 */
package com.fensalin.singlite.function.party.dialog.kara

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fensalin.singlite.deprecate.views.SpecialEditTextLayout
import com.fensalin.singlite.function.party.room.PartyStart
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Song search in the KTV's karaoke dialog: a keyword typed in the order-song tab's box lists the server's matching songs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class KaraSearchSongTest {

    @Test
    fun typedKeywordListsMatchingSongs() {
        val dialog = KaraStart.openKaraoke("kara-searcher")
        val decor = dialog.dialog!!.window!!.decorView
        KaraStart.openTab(dialog, 1)
        // This condition never holds, so the wait is a plain pause that lets the order-song page
        // settle.
        PartyStart.until({ false }, 500)

        val box = PartyStart.find(decor) { it is SpecialEditTextLayout } as SpecialEditTextLayout
        val input = PartyStart.find(box) { it is EditText } as EditText
        input.requestFocus()
        // Typing waits until the search fragment has a view and the box is on screen; before that,
        // the results reader below would only see an empty string.
        PartyStart.until({ KaraStart.first(dialog.childFragmentManager, KaraSearchSongFragment::class.java)?.view != null && PartyStart.onScreen(input) }, 5_000)
        start.AppStart.type(input, "river")
        // Sends the keyboard's search action to the box, as the soft keyboard would on its search
        // key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Returns an empty string while the fragment or its view is missing, so the checks fail
        // instead of throwing.
        val results = { KaraStart.first(dialog.childFragmentManager, KaraSearchSongFragment::class.java)?.view?.let { KaraStart.texts(it) } ?: "" }
        PartyStart.until({ results().contains("River Road") }, 10_000)

        assertTrue("shown: " + results() + "; fragments " + KaraStart.fragments(dialog.childFragmentManager) + "; server: " + server.AppServer.log(),
            results().contains("River Road"))
        // Morning Light is in the songbook but does not match "river", so showing it would mean
        // the keyword was not applied.
        assertFalse(results().contains("Morning Light"))
        assertTrue(server.AppServer.asked().any { it.contains("MusicSearch") })
    }

    @Test
    fun aSecondKeywordReplacesTheFirstKeywordsSongs() {
        val dialog = KaraStart.openKaraoke("kara-researcher")
        val decor = dialog.dialog!!.window!!.decorView
        KaraStart.openTab(dialog, 1)
        PartyStart.until({ false }, 500)

        val box = PartyStart.find(decor) { it is SpecialEditTextLayout } as SpecialEditTextLayout
        val input = PartyStart.find(box) { it is EditText } as EditText
        input.requestFocus()
        PartyStart.until({ KaraStart.first(dialog.childFragmentManager, KaraSearchSongFragment::class.java)?.view != null && PartyStart.onScreen(input) }, 5_000)
        val results = { KaraStart.first(dialog.childFragmentManager, KaraSearchSongFragment::class.java)?.view?.let { KaraStart.texts(it) } ?: "" }
        start.AppStart.type(input, "river")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        PartyStart.until({ results().contains("River Road") }, 10_000)
        // This is the same box with a second keyword; the wait below ends only once the new
        // search's song appears.
        start.AppStart.type(input, "morning")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        PartyStart.until({ results().contains("Morning Light") }, 10_000)

        assertTrue("shown: " + results(), results().contains("Morning Light"))
        // The first search's songs must be replaced, not kept alongside the new ones.
        assertFalse("the first keyword's songs are gone: " + results(), results().contains("River Road"))
    }
}
