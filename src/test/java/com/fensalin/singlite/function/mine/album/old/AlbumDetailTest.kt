/*
 * Signs in a fresh account, uploads two album photos and opens AlbumActivity for that uid. It then
 * collects the photo cells: ProfileStart's picture cells whose screen bounds lie inside the first
 * scrollable Compose node. Tapping the second cell must record a start of AlbumDetailActivity,
 * which is built from that intent and must show the position text "2/2".
 */
package com.fensalin.singlite.function.mine.album.old

import android.graphics.Rect
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.tab.album.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** An album's grid (AlbumActivity): tapping its second photo opens the album detail pager on that photo, "2/2". */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AlbumDetailTest {

    @Test
    fun tappedPhotoOpensTheDetailPagerOnIt() {
        val app = ProfileStart.startSignedIn("fb-album-viewer")
        ProfileStart.uploadAlbumPhoto()
        // Two uploads give the grid two cells, so the tap on index 1 hits the last photo and the
        // counter can read "2/2".
        ProfileStart.uploadAlbumPhoto()
        val grid = Robolectric.buildActivity(AlbumActivity::class.java, AlbumActivity.newIntent(app, App.getInstance().userId)).setup().get()
        // Draining the recorded starts leaves only the detail screen's start for the check after
        // the tap.
        while (shadowOf(grid).nextStartedActivity != null) Unit // what the launcher started before
        // the album's cells: those inside its list (not the header's back button, nor the boss mask's pendant)
        val album = grid.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        fun bounds(node: AccessibilityNodeInfo) = Rect().also { node.getBoundsInScreen(it) }
        // While no scrollable node exists yet this yields an empty list, so the wait keeps polling
        // instead of failing.
        fun cells() = ProfileStart.composeNodes(album).firstOrNull { it.second.isScrollable }?.let { list ->
            ProfileStart.pictureCells(album).filter { bounds(list.second).contains(bounds(it.second)) }
        }.orEmpty()
        waitFor { cells().size == 2 }
        val photos = cells()
        assertEquals("photo cells " + ProfileStart.composeNodes(album), 2, photos.size)
        // The click goes through the accessibility node's action, reaching the cell's own click
        // handler.
        ProfileStart.tap(photos[1].first, photos[1].second)

        val detail = shadowOf(grid).nextStartedActivity
        assertEquals("opened from " + photos.map { bounds(it.second) }, AlbumDetailActivity::class.java.name, detail?.component?.className)
        val pager = Robolectric.buildActivity(AlbumDetailActivity::class.java, detail!!).setup().get()
        // The counter is filled in after setup, so the test waits for it to be non-empty before
        // comparing.
        waitFor { pager.findViewById<TextView>(R.id.tv_album_num)!!.text.isNotEmpty() }
        assertEquals("2/2", pager.findViewById<TextView>(R.id.tv_album_num)!!.text.toString())
    }
}
