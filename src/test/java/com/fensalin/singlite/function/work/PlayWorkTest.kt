package com.fensalin.singlite.function.work

import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.squre.SquareStart
import com.fensalin.singlite.function.squre.comm.FeedFragment
import com.fensalin.singlite.function.squre.recommend.RecommendFragment
import com.fensalin.singlite.function.squre.recommend.RecommendViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The work player: the play button of a work's card in the square opens it on that work and plays it; a comment sent from it heads its list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PlayWorkTest {

    @Test
    fun workCardOpensThePlayerOnThatWork() {
        val app = SquareStart.startSignedIn("f3-play")
        val main = SquareStart.openMain(app)
        start.AppStart.tap((main.findViewById<ViewGroup>(R.id.nav)!!.getChildAt(0) as ViewGroup).getChildAt(1))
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
        val work = feed.feeds.first { it.feed?.data?.song != null }.feed!!.data!!.song!!

        // The player service: App binds it on its first ask (getMediaService), and the connection arrives on the main
        // looper; the feed's work cards (TemplatePlayer) ask for it as they show.
        App.getInstance().mediaService
        SquareStart.until({ App.getInstance().mediaService != null }, 3000)
        // App also starts it (startService before bindService); Android then hands the service its start command,
        // which Robolectric only records.
        val service = App.getInstance().mediaService!!
        generateSequence { org.robolectric.Shadows.shadowOf(app).nextStartedService }
            .filter { it.component?.className == service.javaClass.name }
            .forEach { service.onStartCommand(it, 0, 1) }
        // Robolectric's MediaPlayer plays a source it is told the length of: each work, 30 s, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(30_000, 0) }
        FeedFragment.playWorkDefaults(recommend, work.id, true, null, 4, null)
        SquareStart.until({ SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)?.isResumed == true }, 5000)
        val player = SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)
        assertNotNull("the player did not open", player)
        val model = ViewModelProvider(player!!)[PlayWorkViewModel::class.java]
        SquareStart.until({ model.stateFlow.value.workBean?.id == work.id }, 10000)
        assertEquals("server: " + server.AppServer.log(), work.id, model.stateFlow.value.workBean?.id)
        assertEquals(work.name, model.stateFlow.value.workBean?.name)
        assertEquals(work.id.toInt(), App.getInstance().mediaService.currentItem?.id)

        // What the player's comment input sends.
        model.stateFlow.value.workBean!!.let { bean -> model.commentOnWork(bean, "Great cover") }
        SquareStart.until({ model.stateFlow.value.commentBeanList.isNotEmpty() }, 5000)
        assertEquals("Great cover", model.stateFlow.value.commentBeanList[0].commentDetail.content)
        assertEquals(work.commentCount + 1, model.stateFlow.value.workBean?.commentCount)
    }
}
