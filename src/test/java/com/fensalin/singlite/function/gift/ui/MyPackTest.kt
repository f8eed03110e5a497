/*
 * Follows the mine tab's bag card through to the pack screen for a freshly signed-in user, then
 * checks the gift tab's empty state. A mark is taken before the bag opens, and answered and since
 * are read against it. The test waits for three things before it asserts anything: the
 * knapsack.getKnapsackGift answer since that mark, the tip view gone, and text in the no-data
 * view. It then checks that this text holds the no-pack-gift string.
 */
package com.fensalin.singlite.function.gift.ui

import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.mine.ProfileStart.answered
import com.fensalin.singlite.function.mine.ProfileStart.waitFor
import android.view.View
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.NoDataView2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** My pack (opened from the mine tab's bag card): the gift tab asks the server for the pack's gifts and, for an empty pack, says so. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MyPackTest {

    @Test
    fun emptyPackSaysSo() {
        val app = ProfileStart.startSignedIn("fb-pack-owner")
        val main = ProfileStart.openMineTab()
        val asked = ProfileStart.mark()
        val opened = ProfileStart.openFromMineTab(main.get(), app.getString(R.string.mine_bag))
        // The intent the mine tab fired must name the pack screen; that same intent is what the
        // activity below is built from.
        assertEquals(MyPackActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(MyPackActivity::class.java, opened).setup()
        val page = screen.get()
        waitFor { page.supportFragmentManager.fragments.filterIsInstance<MyPackGiftFragment>().firstOrNull()?.view != null }
        val gifts = page.supportFragmentManager.fragments.filterIsInstance<MyPackGiftFragment>().first()
        val empty = gifts.requireView().findViewById<NoDataView2>(R.id.nodata)!!
        val tip = gifts.requireView().findViewById<View>(R.id.tvTip)!!
        // The three conditions are waited on together, because the empty view can fill only after
        // the answer arrives.
        waitFor { answered(asked, "knapsack.getKnapsackGift") && tip.visibility == View.GONE && ProfileStart.texts(empty).isNotEmpty() }
        assertTrue("asked " + ProfileStart.since(asked), answered(asked, "knapsack.getKnapsackGift"))
        assertEquals(View.GONE, tip.visibility)
        assertTrue("empty view " + ProfileStart.texts(empty), ProfileStart.texts(empty).contains(app.getString(R.string.no_pack_gift)))
        // Both screens are taken through pause, stop and destroy, so neither is left running after
        // the test.
        screen.pause().stop().destroy()
        main.pause().stop().destroy()
    }
}
