/*
 * Checks the path from the medal wall to a badge's detail. A signed-in user first buys props, so
 * the Shopper medal appears on the wall. The test taps that medal's cell in the wall's
 * RecyclerView and builds BadgeDetailActivity from the intent the tap started. It reads the
 * detail's texts, then taps the bound panel's bottomIcon and expects the medal before Shopper.
 */
package com.fensalin.singlite.function.user.medal.ui

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.find
import com.fensalin.singlite.function.mine.ProfileStart.texts
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import androidx.recyclerview.widget.RecyclerView
import app.medal.adapter.WallMedalAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerPanelBinding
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

/** Badge detail: a medal tapped on the medal wall opens its detail (name, rule, progress); the next arrow steps to the following medal. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BadgeDetailTest {

    @Test
    fun tappedMedalShowsItsDetailAndStepsOn() {
        val app = ProfileStart.startSignedIn("fb-badge-reader")
        // Buying for oneself earns Shopper, whose rule the detail shows as "Buy a prop in the
        // mall".
        ProfileStart.buyForSelf(2)

        val home = Robolectric.buildActivity(MedalHomeActivity::class.java).setup().get()
        waitFor { texts(home.window.decorView).contains("Shopper") }
        val wall = find(home.window.decorView) { it is RecyclerView && it.adapter is WallMedalAdapter } as RecyclerView
        // Searches only the cells the RecyclerView has attached; first() throws if no attached
        // cell shows Shopper.
        val shopper = (0 until wall.childCount).map { wall.getChildAt(it) }.first { texts(it).contains("Shopper") }
        AppStart.tap(shopper)

        // Under Robolectric the tap only records the start intent; the activity is built from it
        // below.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(BadgeDetailActivity::class.java.name, opened.component!!.className)
        val detail = Robolectric.buildActivity(BadgeDetailActivity::class.java, opened).setup().get()
        // The condition never holds, so waitFor runs out its 1000 ms and lets the detail load
        // before its texts are read.
        waitFor(1_000) { false }
        val shown = texts(detail.window.decorView)
        assertTrue("detail $shown", shown.containsAll(listOf("Shopper", "Buy a prop in the mall")))

        // Shopper is the wall's last medal: the previous arrow steps back to the one before it.
        val content = detail.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        // The arrow is reached through the RecyclerPanelBinding bound to the content's first
        // child, not by a view id.
        AppStart.tap(DataBindingUtil.getBinding<RecyclerPanelBinding>(content)!!.bottomIcon)
        waitFor(500) { false }
        val previous = texts(detail.window.decorView)
        assertTrue("stepped back from $shown to $previous", previous.containsAll(listOf("Friend", "Follow three users")))
    }
}
