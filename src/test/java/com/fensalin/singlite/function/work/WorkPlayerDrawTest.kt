/*
 * Checks that the work player's title is actually painted over its cover. The test signs in, taps
 * into the Recommend feed and opens the player from the first work card. It waits for
 * TemplatePlayerView's cover image, then repeatedly renders the Compose host into a bitmap and
 * looks for a white pixel inside the title node's bounds. NATIVE graphics mode is what lets
 * host.draw produce real pixels.
 */
package com.fensalin.singlite.function.work

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.ViewGroup
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.squre.SquareStart
import com.fensalin.singlite.function.squre.recommend.RecommendFragment
import com.fensalin.singlite.function.squre.recommend.RecommendViewModel
import com.fensalin.singlite.function.work.ui.TemplatePlayerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/** The work player draws what it composes after its card (the player view it hosts) over the card: its name shows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkPlayerDrawTest {

    @Test
    fun workNameIsDrawnOverItsCard() {
        val main = SquareStart.openMain(SquareStart.startSignedIn("draw-play"))
        AppStart.tap((main.findViewById<ViewGroup>(R.id.nav)!!.getChildAt(0) as ViewGroup).getChildAt(1))
        SquareStart.until({ SquareStart.find(main.supportFragmentManager, RecommendFragment::class.java)?.isResumed == true }, 5000)
        val recommend = SquareStart.find(main.supportFragmentManager, RecommendFragment::class.java)!!
        val feed = recommend.feedPresenter as RecommendViewModel
        // Only the first loaded feed is searched; unlike PlayWorkTest.recommendedWork, nothing
        // here loads more.
        SquareStart.until({ feed.feeds.any { it.feed?.data?.song != null } }, 5000)
        val item = feed.feeds.first { it.feed?.data?.song != null }
        val card = ProfileStart.composeNodes(recommend.requireView()).first { it.second.text?.startsWith(item.user!!.nick!!) == true }
        ProfileStart.tap(card.first, card.second)
        // Only the dialog's view is awaited here, because the cover and the drawing are each
        // polled below.
        SquareStart.until({ SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)?.view != null }, 5000)
        val view = SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)!!.requireView()
        // The card: the work's cover in the player view.
        SquareStart.until({ (ProfileStart.find(view) { it is TemplatePlayerView } as TemplatePlayerView?)?.cover?.drawable != null }, 5000)
        // The name, in white, where the player shows it: some of its pixels are white, not the card's colour.
        fun nameDrawn(): Boolean {
            // Returns false while the title node is not yet composed, so the until below retries.
            val (host, node) = ProfileStart.composeNodes(view).firstOrNull { it.second.text == item.feed!!.data!!.song!!.name } ?: return false
            val frame = Bitmap.createBitmap(host.width, host.height, Bitmap.Config.ARGB_8888).also { host.draw(Canvas(it)) }
            val at = IntArray(2).also { host.getLocationOnScreen(it) }
            // Screen bounds become bitmap coordinates by subtracting the host's screen origin,
            // then are clipped to the bitmap. For example, a host at (0, 100) and a node at (20,
            // 150)-(120, 180) give (20, 50)-(120, 80).
            val r = Rect().also { node.getBoundsInScreen(it); it.offset(-at[0], -at[1]); it.intersect(0, 0, host.width, host.height) }
            // Only an exact opaque white pixel counts, so blended edge pixels do not, but a single
            // solid glyph pixel is enough.
            return (r.left until r.right).any { x -> (r.top until r.bottom).any { y -> frame.getPixel(x, y) == Color.WHITE } }
        }
        SquareStart.until({ nameDrawn() }, 10000)
        assertTrue("the work's name is not drawn over its card", nameDrawn())
    }
}
