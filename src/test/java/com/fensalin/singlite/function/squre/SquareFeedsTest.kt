package com.fensalin.singlite.function.squre

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.databinding.ChatInputBinding
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.community.ui.CirclePublishActivity
import com.fensalin.singlite.function.launch.ui.MainActivity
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
        // Pull to refresh: the first page, newest first, and more to come.
        hot.refreshData() // the pull's refresh (the icon's reselect does not refresh every time yet: issue 37)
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

        // The focus page (the tab's label): the posts of the people followed and the user's own.
        val tabs = square.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)!!
        AppStart.tap(tabs.getTabAt(1)!!.customView!!)
        SquareStart.until({ SquareStart.find(square.childFragmentManager, FocusFragment::class.java)?.isResumed == true }, 5000)
        val focus = SquareStart.find(square.childFragmentManager, FocusFragment::class.java)!!.feedPresenter as FocusViewModel
        SquareStart.until({ focus.feeds.size == 10 && !focus.getUiStateFlow().value.refreshing }, 5000)
        assertEquals("post 11", focus.feeds.first().feed?.data?.moment?.content)
        assertTrue(focus.getUiStateFlow().value.canLoadMore)
        focus.loadMore()
        SquareStart.until({ focus.feeds.size == 11 && !focus.getUiStateFlow().value.loadingMore }, 5000)
        assertEquals("post 1", focus.feeds.last().feed?.data?.moment?.content)
        assertFalse(focus.getUiStateFlow().value.canLoadMore)
    }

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
