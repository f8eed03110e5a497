package com.fensalin.singlite.function.mine

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.launch.ui.MainActivity
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The mine tab: the main screen's fourth tab shows the signed-in user's own profile, read from the server, and its cover. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MineTabTest {

    @Test
    fun mineTabShowsOwnProfile() {
        ProfileStart.startSignedIn("fb-mine-owner")
        val uid = App.getInstance().userId
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ViewPager2>(R.id.vp)!!.setCurrentItem(3, false)
        var mine: MineFragment? = null
        waitFor { mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull(); mine?.view != null }
        val model = ViewModelProvider(mine!!)[MineViewModel::class.java]
        waitFor { model.uiState.value.userBean != null }
        val user = model.uiState.value.userBean
        assertEquals("profile " + server.AppServer.log(), uid, user?.uid)
        assertEquals("user$uid", user!!.nick)
        // the cover pager shows the user's cover (the server's default one): its picture is asked for
        waitFor { server.AppServer.log().any { it.contains("/cover/$uid.png") } }
        assertTrue("cover " + server.AppServer.log(), server.AppServer.log().any { it.contains("/cover/$uid.png") })
    }
}
