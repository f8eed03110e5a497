package com.fensalin.singlite.function.mine.album.old

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.utils.FileUtil
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.answered
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.album.EditAlbumActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart
import java.io.File
import java.net.URL

/**
 * The album grid, opened from the "Edit album" page's add tile: it opens with the add-photo cell; tapping it starts the
 * pick-and-crop, and the cropped photo the system's crop screen leaves is uploaded and joins the grid right after that
 * cell, showing that picture, and the "Edit album" page lists it at once. In edit mode a photo tapped and then the
 * bottom bar's delete icon deletes it on the server, and the grid is back to the add cell.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AlbumGridTest {

    @Test
    fun croppedPhotoIsUploadedIntoTheGridAndDeleted() {
        val app = ProfileStart.startSignedIn("fb-album-keeper")
        // The "Edit album" page (as the mine tab opens it): its add tile, the only picture cell, opens the grid.
        val album = Robolectric.buildActivity(EditAlbumActivity::class.java).setup().get()
        val texts = { ProfileStart.composeNodes(album.window.decorView).mapNotNull { it.second.text?.toString() } }
        waitFor { texts().contains("Edit album (0)") && ProfileStart.pictureCells(album.window.decorView).size == 1 }
        while (shadowOf(app).nextStartedActivity != null) Unit // what the launcher started before
        ProfileStart.pictureCells(album.window.decorView).single().let { ProfileStart.tap(it.first, it.second) }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AlbumGridActivity::class.java.name, opened?.component?.className)
        val loaded = ProfileStart.mark()
        val page = Robolectric.buildActivity(AlbumGridActivity::class.java, opened).setup().get()
        val grid = page.findViewById<RecyclerView>(R.id.activity_album_rv)!!
        waitFor { answered(loaded, "GetAlbumPhoto") && grid.childCount == 1 }
        assertEquals("add cell only " + ProfileStart.since(loaded), 1, grid.adapter!!.itemCount)

        AppStart.tap(grid.getChildAt(0)) // the add cell: pick a picture and crop it to crop_photo.jpg
        // What the system crop screen leaves, and its answer.
        File(FileUtil.photoPath()).mkdirs()
        File(FileUtil.photoPath(), "crop_photo.jpg").outputStream().use {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val sent = ProfileStart.mark()
        page.onActivityResult(CROP, Activity.RESULT_OK, Intent())
        waitFor { grid.adapter!!.itemCount == 2 }
        assertTrue(ProfileStart.since(sent).toString(), answered(sent, "UploadAlbumPhoto"))
        assertEquals("photo added " + ProfileStart.since(sent), 2, grid.adapter!!.itemCount)
        // and the "Edit album" page lists it at once
        waitFor { texts().contains("Edit album (1)") && ProfileStart.pictureCells(album.window.decorView).size == 2 }
        assertTrue(texts().toString(), texts().contains("Edit album (1)") && ProfileStart.pictureCells(album.window.decorView).size == 2)
        // its cell shows the picture cropped: the server serves the URL the cell loads with the bytes uploaded
        var cell: String? = null
        waitFor(30_000) { cell = ProfileStart.since(sent).firstOrNull { it.contains("/stored/album/") && it.endsWith("-> 200") }; cell != null }
        assertNotNull("the cell loads " + ProfileStart.since(sent), cell)
        assertArrayEquals(File(FileUtil.photoPath(), "crop_photo.jpg").readBytes(), URL("http://" + cell!!.split(" ")[1]).readBytes())

        // The toolbar's Edit, the photo (the add cell leaves the grid in edit mode), then the delete icon.
        val edit = page.getString(R.string.edit)
        waitFor { ProfileStart.find(page.window.decorView) { it is TextView && it.text.toString().equals(edit, true) }?.isEnabled == true }
        AppStart.tap(ProfileStart.find(page.window.decorView) { it is TextView && it.text.toString().equals(edit, true) }!!)
        waitFor { grid.adapter!!.itemCount == 1 && grid.childCount == 1 }
        AppStart.tap(grid.getChildAt(0))
        val delete = page.findViewById<View>(R.id.iv_delete_pic)!!
        waitFor(2_000) { ProfileStart.shows(delete) && delete.isEnabled }
        val deleted = ProfileStart.mark()
        AppStart.tap(delete)
        waitFor { answered(deleted, "DeleteAlbumPhoto") && grid.adapter!!.itemCount == 1 && !page.findViewById<View>(R.id.iv_delete_pic)!!.isShown }
        assertTrue(ProfileStart.since(deleted).toString(), answered(deleted, "DeleteAlbumPhoto"))
        assertEquals("back to the add cell", 1, grid.adapter!!.itemCount)
    }

    companion object {
        /** PhotoPicker2's request code for the system crop screen. */
        const val CROP = 123003
    }
}
