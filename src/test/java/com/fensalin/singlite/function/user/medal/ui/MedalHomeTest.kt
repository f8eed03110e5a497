package com.fensalin.singlite.function.user.medal.ui

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.ProfileStart.texts
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.medal.adapter.WallMedalAdapter
import com.fensalin.singlite.function.user.model.Medal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The medal wall: every medal is listed with its icon and progress, and one earned (a prop bought in the mall earns the shopper's) shows as got. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MedalHomeTest {

    @Test
    fun medalsAreListedWithProgress() {
        val app = ProfileStart.startSignedIn("fb-medal-hunter")
        ProfileStart.buyForSelf(2)

        val page = Robolectric.buildActivity(MedalHomeActivity::class.java).setup().get()
        waitFor { texts(page.window.decorView).containsAll(listOf("Singer", "Shopper")) }
        val shown = texts(page.window.decorView)
        assertTrue("shown $shown " + server.AppServer.log(), shown.containsAll(listOf("Singer", "Giver", "Friend", "Shopper")))
        // The count of medals got heads the page.
        waitFor { texts(page.window.decorView).contains("1 medals earned") }
        assertTrue("shown " + texts(page.window.decorView), texts(page.window.decorView).contains("1 medals earned"))
        // The shopper's medal shows its icon, named by the config's medal prefix (Medal.getLargeImageUrl).
        val icon = { server.AppServer.log().any { it.contains("/medal/4/large.png -> 200") } }
        waitFor(30_000) { icon() }
        assertTrue("icons " + server.AppServer.log(), icon())
    }

    @Test
    fun reloadingTheFirstPageReportsTheOldRowsRemoved() {
        val adapter = WallMedalAdapter(RuntimeEnvironment.getApplication())
        var rows = 0 // the row count the list view is told about
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        adapter.setData(listOf(Medal(), Medal()), false)
        adapter.setData(listOf(Medal()), true)
        assertEquals(adapter.dataCount, rows)
    }


}
