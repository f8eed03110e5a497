package com.fensalin.singlite.function.work

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.ViewModelProvider
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.squre.SquareStart
import com.fensalin.singlite.function.squre.recommend.RecommendFragment
import com.fensalin.singlite.function.squre.recommend.RecommendViewModel
import com.fensalin.singlite.function.work.ui.TemplatePlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/** The work player: a tap on a work's card in the square opens it on that work and plays it (its card and time, its description); a comment sent from it heads its list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PlayWorkTest {

    @Test
    fun workCardOpensThePlayerOnThatWork() {
        val app = SquareStart.startSignedIn("f3-play")
        val main = SquareStart.openMain(app)
        AppStart.tap((main.findViewById<ViewGroup>(R.id.nav)!!.getChildAt(0) as ViewGroup).getChildAt(1))
        SquareStart.until({ SquareStart.find(main.supportFragmentManager, RecommendFragment::class.java)?.isResumed == true }, 5000)
        val recommend = SquareStart.find(main.supportFragmentManager, RecommendFragment::class.java)!!
        val feed = recommend.feedPresenter as RecommendViewModel
        SquareStart.until({ feed.feeds.isNotEmpty() && !feed.uiState.value.isRefreshing }, 5000)
        // The feed is read on (load more) until a work's card is in it.
        while (feed.feeds.none { it.feed?.data?.song != null } && feed.uiState.value.canLoadMore) {
            val size = feed.feeds.size
            feed.loadMore()
            SquareStart.until({ feed.feeds.size > size && !feed.uiState.value.isLoadingMore }, 5000)
        }
        val item = feed.feeds.first { it.feed?.data?.song != null }
        val work = item.feed!!.data!!.song!!

        // The player service: App binds it on its first ask (getMediaService), and the connection arrives on the main
        // looper; the feed's work cards (TemplatePlayer) ask for it as they show.
        App.getInstance().mediaService
        SquareStart.until({ App.getInstance().mediaService != null }, 3000)
        // Robolectric's MediaPlayer plays a source it is told the length of: each work, 30 s, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        // A tap on the work's card (the clickable that carries its singer's name) opens the player on it.
        val card = ProfileStart.composeNodes(recommend.requireView()).first { it.second.text?.startsWith(item.user!!.nick!!) == true }
        ProfileStart.tap(card.first, card.second)
        SquareStart.until({ SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)?.isResumed == true }, 5000)
        val player = SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)
        assertNotNull("the player did not open", player)
        val model = ViewModelProvider(player!!)[PlayWorkViewModel::class.java]
        SquareStart.until({ model.stateFlow.value.workBean?.id == work.id }, 10000)
        assertEquals("server: " + server.AppServer.log(), work.id, model.stateFlow.value.workBean?.id)
        assertEquals(work.name, model.stateFlow.value.workBean?.name)
        assertEquals(work.id.toInt(), App.getInstance().mediaService.currentItem?.id)

        // The work's card (its player view) shows; a tap on it (the player's largest clickable) shows the controller: the
        // time runs on from 00:00 as the clock goes on.
        val view = player.requireView()
        SquareStart.until({ ProfileStart.find(view) { it is TemplatePlayerView && it.height > 0 } != null }, 5000)
        val window = AppStart.shown<View>(ProfileStart.find(view) { it is TemplatePlayerView })
        fun bounds(node: AccessibilityNodeInfo) = Rect().also { node.getBoundsInScreen(it) }
        val cover = ProfileStart.composeNodes(view).filter { it.second.isClickable }.maxBy { bounds(it.second).height() }
        ProfileStart.tap(cover.first, cover.second)
        fun time() = SquareStart.texts(view).firstOrNull { Regex("\\d\\d:\\d\\d/00:30").matches(it) }
        SquareStart.until({ time() != null && time() != "00:00/00:30" }, 30000)
        assertTrue("time: ${time()}", time() != null && time() != "00:00/00:30")
        val at = time()
        SquareStart.until({ time() != at }, 30000)
        assertTrue("the time stood still at $at", time() != at)
        // Under the card, once the list is scrolled on: the work's description.
        val list = ProfileStart.composeNodes(view).first { it.second.isScrollable }
        ProfileStart.scrollForward(list.first, list.second)
        fun desc() = ProfileStart.composeNodes(view).any { it.second.text?.contains(work.desc!!) == true && !bounds(it.second).isEmpty }
        SquareStart.until({ desc() }, 10000)
        assertTrue(SquareStart.texts(view).toString(), work.desc!!.isNotEmpty() && desc())

        // What the player's comment input sends.
        model.stateFlow.value.workBean!!.let { bean -> model.commentOnWork(bean, "Great cover") }
        SquareStart.until({ model.stateFlow.value.commentBeanList.isNotEmpty() }, 5000)
        assertEquals("Great cover", model.stateFlow.value.commentBeanList[0].commentDetail.content)
        assertEquals(work.commentCount + 1, model.stateFlow.value.workBean?.commentCount)
    }
}
