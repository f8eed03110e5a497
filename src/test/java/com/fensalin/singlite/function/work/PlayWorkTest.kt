package com.fensalin.singlite.function.work

import android.graphics.Rect
import app.build.UrlConfig
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import java.io.File
import com.fensalin.joyparty.R
import app.billing.UserInfoManager
import com.fensalin.singlite.App
import com.fensalin.singlite.deprecate.service.MediaService
import com.fensalin.singlite.function.mine.ProfileStart
import com.fensalin.singlite.function.squre.SquareStart
import com.fensalin.singlite.function.squre.model.FeedDTO
import com.fensalin.singlite.function.squre.recommend.RecommendFragment
import com.fensalin.singlite.function.squre.recommend.RecommendViewModel
import com.fensalin.singlite.function.work.ui.TemplatePlayerView
import com.fensalin.singlite.function.gift.effect.child.WorkAnimEffectView
import com.fensalin.singlite.function.game.GameStart
import com.fensalin.singlite.function.gift.panel.GiftItemView
import com.fensalin.singlite.function.gift.ui.GiftPopWindow
import com.fensalin.singlite.function.party.room.PartyStart
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.AppStart

/** The work player: a tap on a work's card in the square opens it on that work and plays it (its card and time, its description); a comment sent from it heads its list; gifts sent from it reach its singer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PlayWorkTest {

    companion object {
        /** [account] signed in, on the square's Recommend feed, read on (load more) until a work's card is in it. */
        fun recommendedWork(account: String): Pair<RecommendFragment, FeedDTO> {
            val app = SquareStart.startSignedIn(account)
            val main = SquareStart.openMain(app)
            AppStart.tap((main.findViewById<ViewGroup>(R.id.nav)!!.getChildAt(0) as ViewGroup).getChildAt(1))
            SquareStart.until({ SquareStart.find(main.supportFragmentManager, RecommendFragment::class.java)?.isResumed == true }, 5000)
            val recommend = SquareStart.find(main.supportFragmentManager, RecommendFragment::class.java)!!
            val feed = recommend.feedPresenter as RecommendViewModel
            SquareStart.until({ feed.feeds.isNotEmpty() && !feed.uiState.value.isRefreshing }, 5000)
            while (feed.feeds.none { it.feed?.data?.song != null } && feed.uiState.value.canLoadMore) {
                val size = feed.feeds.size
                feed.loadMore()
                SquareStart.until({ feed.feeds.size > size && !feed.uiState.value.isLoadingMore }, 5000)
            }
            return recommend to feed.feeds.first { it.feed?.data?.song != null }
        }
    }

    @Test
    fun workCardOpensThePlayerOnThatWork() {
        val (recommend, item) = recommendedWork("f3-play")
        val work = item.feed!!.data!!.song!!

        // The player service: App binds it on its first ask (getMediaService), and the connection arrives on the main
        // looper; the feed's work cards (TemplatePlayer) ask for it as they show.
        SquareStart.until({ App.getInstance().mediaService != null }, 3000)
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
        // time runs on from 00:00 as the clock goes on, out of the work's own length.
        val view = player.requireView()
        SquareStart.until({ ProfileStart.find(view) { it is TemplatePlayerView && it.height > 0 } != null }, 5000)
        val window = AppStart.shown<View>(ProfileStart.find(view) { it is TemplatePlayerView })
        fun bounds(node: AccessibilityNodeInfo) = Rect().also { node.getBoundsInScreen(it) }
        val cover = ProfileStart.composeNodes(view).filter { it.second.isClickable }.maxBy { bounds(it.second).height() }
        ProfileStart.tap(cover.first, cover.second)
        val length = "%02d:%02d".format(work.duration / 60, work.duration % 60)
        fun time() = SquareStart.texts(view).firstOrNull { Regex("\\d\\d:\\d\\d/$length").matches(it) }
        SquareStart.until({ time() != null && time() != "00:00/$length" }, 30000)
        assertTrue("time: ${time()} of $length in ${SquareStart.texts(view)}", work.duration > 0 && time() != null && time() != "00:00/$length")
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

    /** With the controller shown, a tap at three quarters of the progress bar under the work's card moves the playing work there. */
    @Test
    fun progressBarTapSeeksTheWork() {
        val (recommend, item) = recommendedWork("f3-seek")
        SquareStart.until({ App.getInstance().mediaService != null }, 3000)
        val media = App.getInstance().mediaService
        val card = ProfileStart.composeNodes(recommend.requireView()).first { it.second.text?.startsWith(item.user!!.nick!!) == true }
        ProfileStart.tap(card.first, card.second)
        SquareStart.until({ SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)?.isResumed == true }, 5000)
        val view = SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)!!.requireView()
        SquareStart.until({ media.currentItem?.id == item.feed!!.data!!.song!!.id.toInt() && media.position > 1000 &&
            ProfileStart.find(view) { it is TemplatePlayerView && it.height > 0 } != null }, 10000)
        fun bounds(node: AccessibilityNodeInfo) = Rect().also { node.getBoundsInScreen(it) }
        val cover = ProfileStart.composeNodes(view).filter { it.second.isClickable }.maxBy { bounds(it.second).height() }
        ProfileStart.tap(cover.first, cover.second)
        SquareStart.until({ false }, 500)
        // The bar lies across the bottom edge of the work's card, as wide as the player.
        val window = ProfileStart.find(view) { it is TemplatePlayerView }!!
        val host = generateSequence(window.parent) { it.parent }.first { it is ComposeView } as View
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        val origin = IntArray(2).also { host.getLocationOnScreen(it) }
        val x = at[0] - origin[0] + window.width * 0.75f
        val y = at[1] - origin[1] + window.height + 2f
        val now = SystemClock.uptimeMillis()
        host.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        host.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        SquareStart.until({ media.position >= media.duration * 0.7 }, 5000)
        assertTrue("at ${media.position} of ${media.duration}", media.duration > 0 && media.position >= media.duration * 0.7)
    }

    /** The player service closed while a work plays: the position ticks it had queued are dropped, none runs on the released player. */
    @Test
    fun closedPlayerServiceRunsNoQueuedTicks() {
        val (recommend, item) = recommendedWork("f3-close")
        SquareStart.until({ App.getInstance().mediaService != null }, 3000)
        val media = App.getInstance().mediaService
        val card = ProfileStart.composeNodes(recommend.requireView()).first { it.second.text?.startsWith(item.user!!.nick!!) == true }
        ProfileStart.tap(card.first, card.second)
        SquareStart.until({ media.currentItem?.id == item.feed!!.data!!.song!!.id.toInt() && media.position > 1000 }, 10000)
        assertTrue("the work plays", media.isPlaying)
        // The playing work's position is queued every 50 ms; the service closes with some still queued.
        Thread.sleep(200)
        media.onDestroy()
        // A queued tick that ran now would read the released player's position and throw out of the main looper.
        SquareStart.until({ false }, 500)
        val player = SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)!!
        player.requireDialog().onBackPressed()
        SquareStart.until({ !player.isAdded }, 5000)
    }

    /** While the opened work caches, the service's download listeners hear the bytes cached so far out of its whole size. */
    @Test
    fun cachingWorkReportsCachedOutOfTotal() {
        val (recommend, item) = recommendedWork("f3-cache")
        SquareStart.until({ App.getInstance().mediaService != null }, 3000)
        // The song cache outlives a test: a work an earlier test played would be cached already and report no progress.
        File(UrlConfig.songFriendsDirPath).listFiles()?.forEach { it.delete() }
        val progress = mutableListOf<Pair<Long, Long>>()
        App.getInstance().mediaService.addDownloadListener(object : MediaService.DownloadListener {
            override fun onCacheDone(songId: Long, successful: Boolean, size: Long) {}
            override fun onCacheStarted(songId: Long, alreadyCached: Boolean) {}
            override fun onProgress(songId: Long, downloadedSize: Long, totalSize: Long, errorMessage: String?) {
                progress += downloadedSize to totalSize
            }
        })
        val card = ProfileStart.composeNodes(recommend.requireView()).first { it.second.text?.startsWith(item.user!!.nick!!) == true }
        ProfileStart.tap(card.first, card.second)
        SquareStart.until({ progress.any { it.first != it.second } }, 10000)
        assertTrue("progress: $progress", progress.any { it.first < it.second } && progress.all { it.first <= it.second })
    }

    /**
     * A tap on a work card's Gift plays the work and opens the gift panel over its player; a rose sent there reaches its
     * singer and the panel closes. Back closes the player, and the card's Gift again opens the player on the work with the
     * panel: a second rose reaches the singer. Each rose's banner slides in over the player.
     */
    @Test
    fun giftOnAWorkCardReachesItsSinger() {
        val (recommend, item) = recommendedWork("f3-gift")
        val work = item.feed!!.data!!.song!!
        fun received() = PartyStart.post("Gift.getReceiveGift", "token", App.getInstance().token, "masterUid", item.user!!.uid.toString())
            .getJSONObject("response_data").getInt("total")
        val before = received()
        SquareStart.until({ App.getInstance().mediaService != null }, 3000)
        val media = App.getInstance().mediaService
        for (sent in 1..2) {
            // The card's Gift follows its singer's name among the feed's nodes.
            val nodes = ProfileStart.composeNodes(recommend.requireView())
            val name = nodes.indexOfFirst { it.second.text?.startsWith(item.user!!.nick!!) == true }
            val gift = nodes.drop(name).first { it.second.text?.toString() == "Gift" }
            ProfileStart.tap(gift.first, gift.second)
            fun panel() = (ShadowDialog.getLatestDialog() as? GiftPopWindow<*>)?.takeIf { it.isShowing && GameStart.find(it.window!!.decorView, GiftItemView::class.java).isNotEmpty() }
            // The work plays on a while (its player's gift field follows the playing work) before the gift is sent.
            SquareStart.until({ panel() != null && media.currentItem?.id == work.id.toInt() && media.position > 1000 }, 10000)
            assertEquals("the work played", work.id.toInt(), media.currentItem?.id)
            val panel = panel()
            assertNotNull("the gift panel: ${ShadowDialog.getLatestDialog()}", panel)
            // Sent with the work paused (the player's own updates then draw nothing while the banner slides in).
            media.setPaused(true)
            GameStart.pickGift(panel!!, "Rose")
            AppStart.tap(panel.findViewById(R.id.bottom_layout_send_gift_tv))
            SquareStart.until({ received() == before + sent && !panel.isShowing }, 10000)
            assertEquals("the singer's gifts; server: " + server.AppServer.log(), before + sent, received())
            val player = SquareStart.find(recommend.childFragmentManager, PlayWorkDialogFragment::class.java)!!
            // Its banner, over the player once slid in: the sender, the gift to the singer and the count.
            fun rect(view: View) = Rect().also { view.getGlobalVisibleRect(it) }
            val card = GameStart.find(player.requireView(), TemplatePlayerView::class.java).first()
            fun banner() = GameStart.find(player.requireView(), WorkAnimEffectView::class.java).firstOrNull {
                val texts = SquareStart.texts(it)
                it.isShown && it.width > 0 && it.height > 0 && it.animation?.hasEnded() == true && Rect.intersects(rect(it), rect(card)) &&
                    UserInfoManager.getInstance().selfUser.nick in texts && "1" in texts &&
                    texts.any { text -> text.contains(item.user!!.nick!!) && text.contains("Rose") }
            }
            SquareStart.until({ banner() != null }, 10000)
            assertNotNull("the gift's banner: " + GameStart.find(player.requireView(), WorkAnimEffectView::class.java)
                .map { "${it.width}x${it.height} ${it.visibility} ${it.animation?.hasEnded()} ${rect(it)} ${SquareStart.texts(it)}" }, banner())
            player.requireDialog().onBackPressed()
            SquareStart.until({ !player.isAdded }, 5000)
        }
    }
}
