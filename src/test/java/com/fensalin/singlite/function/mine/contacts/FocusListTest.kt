package com.fensalin.singlite.function.mine.contacts

import com.fensalin.joyparty.R
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.mine.ProfileStart.texts
import app.billing.RelationManager
import com.fensalin.singlite.function.game.GameStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The follow list (the fans screen's other list): opened from the mine tab's focus number, everyone followed from the app is listed by name and head picture. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FocusListTest {

    @Test
    fun followedUsersAreListed() {
        val app = ProfileStart.startSignedIn("fb-follower")
        // A user of another client, named Bramble.
        val bramble = GameStart.otherClient("Login.login", "account" to "line-bramble", "type" to "4")
        java.net.URL(server.AppServer.baseUrl() + "index.php?action=UpdateBaseInfo&nick=Bramble&token=" + bramble.getString("token")).readText()
        val followed = listOf(MIA, AVA, bramble.getInt("uid"))
        for (uid in followed) {
            RelationManager.getInstance().focus(uid, 3102)
            waitFor { RelationManager.getInstance().isFocused(uid) }
        }

        val main = ProfileStart.openMineTab()
        val intent = ProfileStart.openFromMineTab(main.get(), app.getString(R.string.mine_focus_num))
        assertEquals(FansListActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(FansListActivity::class.java, intent).setup().get()
        val names = listOf("Mia", "Ava", "Bramble")
        waitFor { texts(page.window.decorView).containsAll(names) }
        assertTrue("shown " + texts(page.window.decorView) + " " + server.AppServer.log(), texts(page.window.decorView).containsAll(names))
        // with their head pictures: the list's HeadPortraitView asks the image server for a size of each ("head/….png_medium")
        val heads = { followed.all { uid -> server.AppServer.log().any { it.contains("/media/head/$uid.png_") && it.endsWith("-> 200") } } }
        waitFor(done = heads)
        assertTrue("heads " + server.AppServer.log(), heads())
    }

    companion object {
        /** The server stand-in's first and third hosts. */
        const val MIA = 100001
        const val AVA = 100003
    }
}
