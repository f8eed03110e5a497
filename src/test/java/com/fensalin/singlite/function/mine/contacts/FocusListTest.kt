package com.fensalin.singlite.function.mine.contacts

import com.fensalin.joyparty.R
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.ProfileStart.texts
import app.billing.RelationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The follow list (the fans screen's other list): opened from the mine tab's focus number, a user followed from the app is listed by name and head picture. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FocusListTest {

    @Test
    fun followedUserIsListed() {
        val app = ProfileStart.startSignedIn("fb-follower")
        RelationManager.getInstance().focus(LEO, 3102)
        waitFor { RelationManager.getInstance().isFocused(LEO) }

        val main = ProfileStart.openMineTab()
        val intent = ProfileStart.openFromMineTab(main.get(), app.getString(R.string.mine_focus_num))
        assertEquals(FansListActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(FansListActivity::class.java, intent).setup().get()
        waitFor { texts(page.window.decorView).contains("Leo") }
        assertTrue("shown " + texts(page.window.decorView) + " " + server.AppServer.log(), texts(page.window.decorView).contains("Leo"))
        // with his head picture: the list's HeadPortraitView asks the image server for a size of it ("head/….png_medium")
        val head = { server.AppServer.log().any { it.contains("/media/head/$LEO.png_") && it.endsWith("-> 200") } }
        waitFor(done = head)
        assertTrue("head " + server.AppServer.log(), head())
    }

    companion object {
        /** The server stand-in's second host. */
        const val LEO = 100002
    }
}
