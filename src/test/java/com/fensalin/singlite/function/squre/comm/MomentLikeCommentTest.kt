package com.fensalin.singlite.function.squre.comm

import com.fensalin.singlite.deprecate.views.chatinput.IndicatorChatPanelLayout
import com.fensalin.singlite.function.common.functionmodule.input.ChatInputDialogFragment
import com.fensalin.singlite.function.community.moment.MomentActivity
import com.fensalin.singlite.function.community.moment.MomentFragment
import com.fensalin.singlite.function.community.moment.MomentViewModel
import com.fensalin.singlite.function.squre.SquareStart
import kotlinx.coroutines.runBlocking
import moment.ui.MomentAction
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.mine.ProfileStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import square.SquareRepository
import start.AppStart
import zp.dataOrNull
import kotlin.math.abs

/** A moment's page: the like action and the comment action (its input box) reach the server and the page shows them, the heads in their frames. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MomentLikeCommentTest {

    @Test
    fun likeAndCommentOnAMoment() {
        val app = SquareStart.startSignedIn("f3-like")
        val fragment = openMoment("Hello from the square!")
        val model = fragment.feedPresenter as MomentViewModel

        fragment.handleFeedAction(model.feeds[0], MomentAction.Like)
        SquareStart.until({ model.feeds[0].interact?.hasLike == 1 }, 5000)
        assertEquals(1, model.feeds[0].interact?.hasLike)
        assertEquals(1, model.feeds[0].statistic?.likeCount)

        fragment.handleFeedAction(model.feeds[0], MomentAction.Comment)
        send(fragment, "Lovely!")
        SquareStart.until({ model.uiState.value.comments.isNotEmpty() }, 5000)
        assertEquals("server: " + server.AppServer.log(), "Lovely!", model.uiState.value.comments.firstOrNull()?.content)
        assertEquals(1, model.feeds[0].statistic?.commentCount)
        // The page shows the post and, under it, the comment (each a TextView its composable places).
        val post = text(fragment, "Hello from the square!")
        val comment = text(fragment, "Lovely!")
        assertTrue("post ${post.top}-${post.bottom}, comment ${comment.top}-${comment.bottom}", post.bottom <= comment.top)
        // The poster's and the commenter's frames (1.7 times a head) lie around their heads.
        val frames = mutableListOf<View>()
        ProfileStart.find(fragment.requireView()) { if (it.id == R.id.svga_image_view) frames += it; false }
        assertEquals(2, frames.size)
        for (frame in frames) (frame.parent as View).let { head ->
            assertTrue("frame ${frame.left},${frame.top} ${frame.width}x${frame.height} in a ${head.width}x${head.height} head",
                abs(frame.left + frame.right - head.width) <= 1 && abs(frame.top + frame.bottom - head.height) <= 1)
        }
        // Between them the post's picture (its tap opens the gallery).
        val pictures = ProfileStart.composeNodes(fragment.requireView()).filter { it.second.isClickable }.map { Rect().also { r -> it.second.getBoundsInScreen(r) } }
        assertTrue("$pictures", pictures.any { it.top >= post.bottom && it.bottom <= comment.top && it.width() > 100 && it.height() > 100 })
        // A second comment, of two lines, shows whole.
        fragment.handleFeedAction(model.feeds[0], MomentAction.Comment)
        send(fragment, "Count the cicadas as backing\nand sing over them")
        text(fragment, "Count the cicadas as backing\nand sing over them")
        val lines = ProfileStart.find(fragment.requireView()) { it is TextView && it.text.startsWith("Count the cicadas") } as TextView
        val whole = { lines.lineCount == 2 && lines.height >= (lines.layout?.height ?: Int.MAX_VALUE) }
        SquareStart.until(whole, 5000)
        assertTrue("${lines.lineCount} lines in ${lines.height} px", whole())
        // What the server keeps: a fresh page shows the like and the comment.
        val again = openMoment("Hello from the square!").feedPresenter as MomentViewModel
        SquareStart.until({ again.uiState.value.comments.isNotEmpty() }, 5000)
        assertEquals(1, again.feeds[0].interact?.hasLike)
        assertTrue(again.uiState.value.comments.any { it.content == "Lovely!" })
    }

    companion object {
        /** The moment page (MomentActivity as MomentActivity.start opens it) of the square's post with this text. */
        fun openMoment(text: String): MomentFragment {
            val app = RuntimeEnvironment.getApplication()
            var page = 1
            var id: Long? = null
            while (id == null) { // the server's hot list, page by page, as the app reads it
                val dto = runBlocking { SquareRepository.getInstance().getHotFeeds(page++, 10) }.dataOrNull()!!
                id = dto.list.orEmpty().firstOrNull { it.feed?.data?.moment?.content == text }?.feed?.id
                if (id == null && dto.pageInfo?.finished == 1) throw AssertionError("no post: $text")
            }
            MomentActivity.companion.start(app, id, 1)
            val activity = Robolectric.buildActivity(MomentActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.widget_frame) as MomentFragment
            SquareStart.until({ fragment.feedPresenter.feeds.isNotEmpty() }, 5000)
            return fragment
        }

        /** Where the page shows [text], in its window: the view must show it. */
        fun text(fragment: MomentFragment, text: String): Rect {
            SquareStart.until({ ProfileStart.find(fragment.requireView()) { it is TextView && it.text.toString() == text } != null }, 5000)
            val view = AppStart.shown(ProfileStart.find(fragment.requireView()) { it is TextView && it.text.toString() == text }!!)
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        }

        /** Types into the comment input the page opened and taps its send button. */
        fun send(fragment: androidx.fragment.app.Fragment, text: String) {
            // once its dialog has had a frame to lay it out (frames come at vsync)
            SquareStart.until({ SquareStart.find(fragment.childFragmentManager, ChatInputDialogFragment::class.java)?.view?.isLaidOut == true }, 3000)
            val input = SquareStart.find(fragment.childFragmentManager, ChatInputDialogFragment::class.java)!!
            val panel = input.requireView() as IndicatorChatPanelLayout
            AppStart.type(panel.editItem.editText, text)
            AppStart.tap(panel.actionButton)
            SquareStart.until({ !input.isAdded }, 3000)
        }
    }
}
