package com.fensalin.singlite.function.squre

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.views.HeadPortraitView
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.squre.focus.FocusFragment
import com.fensalin.singlite.function.squre.recommend.RecommendFragment
import com.fensalin.singlite.function.squre.recommend.RecommendViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import square.SquareRepository
import zp.dataOrNull
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/** The square tab of MainActivity: its two pages (recommend, focus), the recommend page's posts as it shows them (a text-only post liked and commented on from its card), the focus tab's label. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SquareTabsTest {

    @Test
    fun squareTabShowsRecommendPostsAndSwitchesToFocus() {
        val app = SquareStart.startSignedIn("f3-tabs")
        val main = SquareStart.openMain(app)
        val square = SquareStart.openSquare(main)
        assertNotNull("no square page", square)
        assertEquals(1, main.findViewById<ViewPager2>(R.id.vp)!!.currentItem)
        val recommend = SquareStart.find(square!!.childFragmentManager, RecommendFragment::class.java)!!
        SquareStart.until({ recommend.feedPresenter.feeds.isNotEmpty() }, 5000)
        // The server's newest posts, as its first page lists them.
        val page = runBlocking { SquareRepository.getInstance().getHotFeeds(1, 10) }.dataOrNull()!!.list!!
        assertTrue(page.isNotEmpty())
        assertEquals(page.map { it.feed?.id }, recommend.feedPresenter.feeds.take(page.size).map { it.feed?.id })
        assertEquals(page.map { it.feed?.data?.moment?.content }, recommend.feedPresenter.feeds.take(page.size).map { it.feed?.data?.moment?.content })
        // Once the first page has come the page shows the posts, not only its first-load spinner.
        SquareStart.until({ SquareStart.texts(recommend.requireView()).isNotEmpty() }, 5000)
        assertFalse((recommend.feedPresenter as RecommendViewModel).uiState.value.isFirstLoad)
        assertTrue(SquareStart.texts(recommend.requireView()).isNotEmpty())
        // The first post's header: the author's head (a view the card places) at the card's margins, the follow
        // button beside it on its row, inside the card (the card, a clickable, carries the nickname and time).
        val nick = recommend.feedPresenter.feeds.first().user!!.nick!!
        val nodes = ProfileStart.composeNodes(recommend.requireView()).map { it.second }
        fun bounds(text: String) = Rect().also { r -> (nodes.firstOrNull { it.text?.startsWith(text) == true }
            ?: throw AssertionError("no $text in ${nodes.map { it.text }}")).getBoundsInScreen(r) }
        val card = bounds(nick)
        val follow = bounds(main.getString(R.string.mine_focus))
        val head = AppStart.shown(ProfileStart.find(recommend.requireView()) { it is HeadPortraitView }!!)
        val at = IntArray(2).also { head.getLocationOnScreen(it) }
        assertTrue("head ${at.toList()} ${head.width}x${head.height}, card $card, follow $follow",
            at[0] > card.left && at[1] > card.top && follow.top >= card.top && follow.left >= at[0] + head.width
                && follow.top < at[1] + head.height && at[1] < follow.bottom)
        // The first post is the seeded cover, a work card: under its header its player card (3:4, taller than half the
        // card's width), then its like row, inside the card.
        val like = bounds(main.getString(R.string.moment_like_hint))
        assertTrue("like $like, card $card, head at ${at[1]}", !like.isEmpty && like.left > card.left
            && like.top > at[1] + head.height + card.width() / 2 && like.bottom <= card.bottom)

        // The next post has only text (its card hides the picture, link and comment rows): scrolled to, its card shows
        // its Like and Comment under the text, and a like and a comment from them reach the server.
        val post = recommend.feedPresenter.feeds[1]
        val list = ProfileStart.composeNodes(recommend.requireView()).first { it.second.isScrollable }
        ProfileStart.scrollForward(list.first, list.second)
        ProfileStart.waitFor { ProfileStart.find(recommend.requireView()) { it is TextView && it.text.toString() == post.feed?.data?.moment?.content } != null }
        fun rect(node: AccessibilityNodeInfo) = Rect().also { node.getBoundsInScreen(it) }
        fun row(label: String): Pair<View, AccessibilityNodeInfo> {
            val text = AppStart.shown(ProfileStart.find(recommend.requireView()) { it is TextView && it.text.toString() == post.feed?.data?.moment?.content }!!)
            val under = IntArray(2).also { text.getLocationOnScreen(it) }[1] + text.height
            val nodes = ProfileStart.composeNodes(recommend.requireView())
            val card = rect(nodes.first { it.second.text?.startsWith(post.user!!.nick!!) == true }.second)
            return nodes.firstOrNull { (_, node) -> node.text == label && rect(node).let { !it.isEmpty && it.top >= under && card.contains(it) } }
                ?: throw AssertionError("no $label under the text ending at $under in the text-only post's card $card: ${nodes.map { it.second.text to rect(it.second) }}")
        }
        val mark = ProfileStart.mark()
        assertTrue(row(main.getString(R.string.moment_like_hint)).let { ProfileStart.tap(it.first, it.second) })
        assertTrue(row(main.getString(R.string.moment_comment_hint)).let { ProfileStart.tap(it.first, it.second) })
        com.fensalin.singlite.function.squre.comm.MomentLikeCommentTest.send(recommend, "Count me in")
        ProfileStart.waitFor { ProfileStart.answered(mark, "Feed.postComment") }
        val kept = runBlocking { SquareRepository.getInstance().getHotFeeds(1, 10) }.dataOrNull()!!.list!!.first { it.feed?.id == post.feed?.id }
        assertEquals(1, kept.interact?.hasLike)
        assertEquals(1, kept.statistic?.commentCount)

        val pager = square.requireView().findViewById<ViewPager>(R.id.vp)!!
        val tabs = square.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!
        val focusLabel = tabs.getTabAt(1)!!.customView as TextView
        assertEquals(main.getString(R.string.tab_focus), AppStart.read(focusLabel))
        AppStart.tap(focusLabel)
        SquareStart.until({ pager.currentItem == 1 }, 3000)
        assertEquals(1, pager.currentItem)
        SquareStart.until({ SquareStart.find(square.childFragmentManager, FocusFragment::class.java)?.isResumed == true }, 3000)
        assertEquals(true, SquareStart.find(square.childFragmentManager, FocusFragment::class.java)?.isResumed)
    }
}
