/*
 * Drives the cover editor under Robolectric. A signed-in user uploads two album photos, and the
 * editor is then built for that user's id. The test waits until both the view model's album list
 * and the drawn picture cells number two. Tapping the second cell must select only that album
 * entry. Tapping the finish button, labelled for one picked photo, must then send
 * userExt.updateUserCover and close the page. The mark is taken just before the finish tap, so
 * answered only counts requests sent after it.
 */
package com.fensalin.singlite.function.mine.cover

import androidx.lifecycle.ViewModelProvider
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.answered
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The cover editor lists the user's album; the photo tapped and the finish button make it the profile's cover. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EditCoverTest {

    @Test
    fun pickedAlbumPhotoBecomesTheCover() {
        val app = ProfileStart.startSignedIn("fb-cover-picker")
        ProfileStart.uploadAlbumPhoto()
        ProfileStart.uploadAlbumPhoto()
        val page = Robolectric.buildActivity(EditCoverActivity::class.java, EditCoverActivity.createIntent(app, App.getInstance().userId)).setup().get()
        val model = ViewModelProvider(page)[EditCoverViewModel::class.java]
        // Both counts are awaited because the model can hold two albums before Compose has drawn
        // their cells, and the tap below needs the drawn nodes.
        waitFor { model.albums.size == 2 && ProfileStart.pictureCells(page.window.decorView).size == 2 }

        val photos = ProfileStart.pictureCells(page.window.decorView)
        assertEquals("photo cells " + ProfileStart.composeNodes(page.window.decorView), 2, photos.size)
        // Each cell is a pair of its hosting view and its node, and tap needs both.
        val (view, second) = photos[1]
        ProfileStart.tap(view, second)
        waitFor { model.albums.count { it.isSelected } == 1 }
        // The flags follow the album list's order, so false then true means only the tapped second
        // photo is selected.
        assertEquals(listOf(false, true), model.albums.map { it.isSelected })
        val sent = ProfileStart.mark()
        // The button is found by its text, edit_cover_finish formatted with 1, the number of
        // photos selected.
        assertTrue("finish", ProfileStart.tapText(page.window.decorView, page.getString(R.string.edit_cover_finish, 1)))
        waitFor { page.isFinishing }
        assertTrue(ProfileStart.since(sent).toString(), answered(sent, "userExt.updateUserCover"))
        assertTrue("closed after saving", page.isFinishing)
    }
}
