package com.fensalin.singlite.function.squre

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import java.time.Duration
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding.ChatInputBinding
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.community.ui.CirclePublishActivity
import com.fensalin.singlite.function.launch.ui.MainActivity
import com.fensalin.singlite.function.party.room.PartyStart
import com.fensalin.singlite.function.squre.focus.FocusFragment
import com.fensalin.singlite.function.squre.focus.FocusViewModel
import com.fensalin.singlite.function.squre.recommend.RecommendFragment
import com.fensalin.singlite.function.squre.recommend.RecommendViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import square.SquareRepository
import zp.dataOrNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import server.AppServer
import start.AppStart

/**
 * The square's recommend and focus feeds page by 10: a refresh reads page 1, load more appends the next page until the
 * server's page_info says finished. The posts are made through the square's own publish screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SquareFeedsTest {

    @Test
    fun recommendAndFocusFeedsRefreshAndLoadMore() {
        val app = SquareStart.startSignedIn("f3-feeds")
        val main = SquareStart.openMain(app)
        val square = SquareStart.openSquare(main)
        val recommend = SquareStart.find(square.childFragmentManager, RecommendFragment::class.java)!!
        val hot = recommend.feedPresenter as RecommendViewModel
        SquareStart.until({ hot.feeds.isNotEmpty() && !hot.uiState.value.isRefreshing }, 5000)
        val before = postsOnTheServer()

        for (i in 1..11) {
            post(main, "post $i")
        }
        // Tapping the square's icon again refreshes the page: the first page, newest first, and more to come.
        reselectSquare(main)
        SquareStart.until({ hot.feeds.firstOrNull()?.feed?.data?.moment?.content == "post 11" && !hot.uiState.value.isRefreshing }, 5000)
        assertEquals("post 11", hot.feeds.first().feed?.data?.moment?.content)
        assertEquals(10, hot.feeds.size)
        assertTrue(hot.uiState.value.canLoadMore)
        // Load more: the second page follows (post 1 is the 11th newest), and paging stops at the server's last page.
        hot.loadMore()
        SquareStart.until({ hot.feeds.size > 10 && !hot.uiState.value.isLoadingMore }, 5000)
        assertEquals("post 1", hot.feeds[10].feed?.data?.moment?.content)
        assertEquals(10 + minOf(10, before + 1), hot.feeds.size)
        assertEquals(before + 11 > 20, hot.uiState.value.canLoadMore)
        // Each tap of the icon again refreshes: another user's new post tops the feed, asked of the server anew.
        val other = PartyStart.post("Login.login", "account", "f3-other", "passwd", "", "type", "3").getJSONObject("response_data")
        for (i in 1..3) {
            PartyStart.post("FeedMoment.postMoment", "content", "news $i", "token", other.getString("token"))
            val asked = hotFeedsAsked()
            reselectSquare(main)
            SquareStart.until({ hot.feeds.firstOrNull()?.feed?.data?.moment?.content == "news $i" && !hot.uiState.value.isRefreshing }, 5000)
            assertEquals("tap $i", "news $i", hot.feeds.first().feed?.data?.moment?.content)
            assertTrue("tap $i", hotFeedsAsked() > asked)
        }
        // After them a finger's pull still refreshes (the header went back).
        PartyStart.post("FeedMoment.postMoment", "content", "news 4", "token", other.getString("token"))
        pull(AppStart.shown(recommend.requireView()))
        SquareStart.until({ hot.feeds.firstOrNull()?.feed?.data?.moment?.content == "news 4" && !hot.uiState.value.isRefreshing }, 5000)
        assertEquals("pull", "news 4", hot.feeds.first().feed?.data?.moment?.content)

        // The focus page (the tab's label): the posts of the people followed and the user's own.
        val tabs = square.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!
        AppStart.tap(tabs.getTabAt(1)!!.customView!!)
        // Robolectric runs no draw passes: each step draws the screen, as its next frame would (the pager moves in computeScroll).
        val pager = square.requireView().findViewById<ViewPager>(R.id.vp)!!
        val frame = Canvas(Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888))
        SquareStart.until({ main.window.decorView.draw(frame); pager.scrollX == pager.width
            && SquareStart.find(square.childFragmentManager, FocusFragment::class.java)?.isResumed == true }, 5000)
        val focusPage = SquareStart.find(square.childFragmentManager, FocusFragment::class.java)!!
        val focus = focusPage.feedPresenter as FocusViewModel
        SquareStart.until({ focus.feeds.size == 10 && !focus.getUiStateFlow().value.refreshing }, 5000)
        assertEquals("post 11", focus.feeds.first().feed?.data?.moment?.content)
        assertTrue(focus.getUiStateFlow().value.canLoadMore)
        focus.loadMore()
        SquareStart.until({ focus.feeds.size == 11 && !focus.getUiStateFlow().value.loadingMore }, 5000)
        assertEquals("post 1", focus.feeds.last().feed?.data?.moment?.content)
        assertFalse(focus.getUiStateFlow().value.canLoadMore)
        // On the focus page too each tap of the icon again refreshes: a followed user's new post tops it; a pull after.
        PartyStart.post("Focus", "token", App.getInstance().token, "singerUid", other.getString("uid"))
        for (i in 1..3) {
            PartyStart.post("FeedMoment.postMoment", "content", "followed $i", "token", other.getString("token"))
            if (i < 3) reselectSquare(main) else pull(AppStart.shown(focusPage.requireView()))
            SquareStart.until({ focus.feeds.firstOrNull()?.feed?.data?.moment?.content == "followed $i" && !focus.getUiStateFlow().value.refreshing }, 5000)
            assertEquals("focus $i", "followed $i", focus.feeds.first().feed?.data?.moment?.content)
        }
    }

    /** The square's icon tapped again, later than the half second in which the bar drops a tap after the last one taken (ClickThrottle). */
    private fun reselectSquare(main: MainActivity) {
        SquareStart.until({ false }, 600)
        AppStart.tap(main.findViewById(R.id.moreIcon))
    }

    /** A finger pulls the list down well past the header and lets go, a frame passing between two moves. */
    private fun pull(view: View) {
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 250f, 0))
        for (y in 270..1010 step 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y.toFloat(), 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_UP, x, 1010f, 0))
    }

    /** How many times the app asked the server for a page of the hot list. */
    private fun hotFeedsAsked() = AppServer.log().count { "action=Community.getHotFeeds" in it }

    /** How many posts the server's hot list holds, read page by page as the app reads them. */
    private fun postsOnTheServer(): Int {
        var page = 1
        var count = 0
        while (true) {
            val dto = runBlocking { SquareRepository.getInstance().getHotFeeds(page, 10) }.dataOrNull()!!
            count += dto.list.orEmpty().size
            if (dto.pageInfo?.finished == 1) return count
            page++
        }
    }

    /** A text post through the square's add button and the publish screen; the screen closes when it is posted. */
    private fun post(main: MainActivity, text: String) {
        val square = SquareStart.find(main.supportFragmentManager, SquareFragment::class.java)!!
        AppStart.tap(square.requireView().findViewById(R.id.ivAdd))
        val intent = shadowOf(main.application).nextStartedActivity
        assertEquals(CirclePublishActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(CirclePublishActivity::class.java, intent).setup()
        val publish = controller.get()
        val binding = DataBindingUtil.getBinding<ChatInputBinding>(publish.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        SquareStart.until({ binding.editText.width > 0 }, 3000)
        AppStart.type(binding.editText, text)
        AppStart.tap(binding.titleText)
        SquareStart.until({ publish.isFinishing }, 10000)
        assertTrue("not posted: $text", publish.isFinishing)
        // A finished screen goes away (its view model, which watches the publish progress, with it).
        controller.pause().stop().destroy()
    }
}
