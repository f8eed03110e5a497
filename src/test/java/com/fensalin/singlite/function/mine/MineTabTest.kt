package com.fensalin.singlite.function.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.billing.UpdateUserInfoTask
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.launch.ui.MainActivity
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import com.fensalin.singlite.function.setting.ui.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/**
 * The mine tab: the main screen's fourth tab shows the signed-in user's own profile, read from the server, its cover,
 * its header (head picture, nickname, sex and age, area, uid), the album's photos as pictures on the data tab, and the
 * top bar's settings icon.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MineTabTest {

    @Test
    fun mineTabShowsOwnProfile() {
        ProfileStart.startSignedIn("fb-mine-owner")
        val uid = App.getInstance().userId
        ProfileStart.uploadAlbumPhoto()
        val area = ProfileStart.mark()
        UpdateUserInfoTask(mapOf<String, Any>("zone" to "10")).submit() // Kaohsiung, as edit data's area list numbers it
        waitFor { ProfileStart.answered(area, "UpdateBaseInfo") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.vp)!!.setCurrentItem(3, false)
        var mine: MineFragment? = null
        waitFor { mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull(); mine?.view != null }
        val model = ViewModelProvider(mine!!)[MineViewModel::class.java]
        waitFor { model.uiState.value.userBean != null }
        val user = model.uiState.value.userBean
        assertEquals("profile " + server.AppServer.log(), uid, user?.uid)
        assertEquals("user$uid", user!!.nick)
        // the cover pager shows the user's cover (the server's default one): its picture is asked for (frames at vsync
        // draw every Compose view of the main screen, so the clock passes slowly on a busy machine)
        waitFor(30_000) { server.AppServer.log().any { it.contains("/cover/$uid.png") } }
        assertTrue("cover " + server.AppServer.log(), server.AppServer.log().any { it.contains("/cover/$uid.png") })
        // the header: head picture, nickname, sex and age (born 2000-01-01, the server's default), area and uid
        val texts = { ProfileStart.composeNodes(mine!!.requireView()).mapNotNull { it.second.text?.toString() } }
        val header = listOf("user$uid", "${java.time.LocalDate.now().year - 2000}", "Kaohsiung", "UID\uff1a$uid")
        waitFor(30_000) { texts().containsAll(header) }
        assertTrue("header " + texts(), texts().containsAll(header))
        val head = { server.AppServer.log().any { it.contains("/media/head/$uid.png -> 200") } }
        waitFor(30_000) { head() }
        assertTrue("head " + server.AppServer.log(), head())
        // the data tab's album row: the photo as a picture, no address as text
        val photo = { server.AppServer.log().any { it.contains("/stored/album/${uid}_") && it.endsWith("-> 200") } }
        waitFor(30_000) { photo() }
        assertTrue("album " + server.AppServer.log(), photo() && texts().none { it.contains("://") })
        // the top bar shows at the top, over the cover; its last icon, the settings, opens the settings
        val bar = AppStart.shown(mine!!.requireView().findViewById<View>(R.id.compose_view_top_bar)!!)
        assertEquals(0, IntArray(2).also { bar.getLocationInWindow(it) }[1])
        val settings = ProfileStart.composeNodes(bar).last { it.second.isClickable }
        while (shadowOf(main.application).nextStartedActivity != null) Unit // what the launcher and MainActivity started before
        ProfileStart.tap(settings.first, settings.second)
        assertEquals(SettingActivity::class.java.name, shadowOf(main.application).nextStartedActivity?.component?.className)
        // the invite shortcut (the server's config turns it on) opens the invite page, which the server answers for the user
        val invite = ProfileStart.openFromMineTab(main, main.getString(R.string.user_icon_invite))
        assertTrue(invite.getStringExtra("base_webview_url"), invite.getStringExtra("base_webview_url")!!.contains("/inviteReward/index.html"))
        val sent = ProfileStart.mark()
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(invite.component!!.className) as Class<android.app.Activity>, invite).setup()
        waitFor { ProfileStart.since(sent).any { it.contains("/inviteReward/index.html") } }
        assertTrue(ProfileStart.since(sent).toString(), ProfileStart.since(sent).any { it.contains("/inviteReward/index.html -> 200") })
    }
}
