/*
 * Drives a moment's comment thread against the signed-in test server. It posts a root comment
 * through the page's comment action, then answers it through showCommentInput, and checks that the
 * model counts the reply and lists it. It then opens the same post on a fresh page, so the checks
 * rest on what the server kept rather than on the first page's state. Finally it expands the
 * replies with clickExpandOrPack. Each step waits on the view model's uiState with
 * SquareStart.until before asserting.
 */
package com.fensalin.singlite.function.squre.comm

import com.fensalin.joyparty.R
import com.fensalin.singlite.function.community.moment.MomentViewModel
import com.fensalin.singlite.function.squre.SquareStart
import com.fensalin.singlite.function.squre.comm.MomentLikeCommentTest.Companion.openMoment
import com.fensalin.singlite.function.squre.comm.MomentLikeCommentTest.Companion.send
import moment.ui.MomentAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** A moment's comment list with replies: a reply goes under its comment; a fresh page shows the count and opens the replies. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MomentRepliesTest {

    @Test
    fun commentListShowsAndExpandsReplies() {
        SquareStart.startSignedIn("f3-replies")
        val fragment = openMoment("Who wants to sing tonight?")
        val model = fragment.feedPresenter as MomentViewModel
        // Opens the comment input dialog; send waits for that dialog to be laid out before typing,
        // and returns once the dialog is gone.
        fragment.handleFeedAction(model.feeds[0], MomentAction.Comment)
        send(fragment, "Me!")
        SquareStart.until({ model.uiState.value.comments.isNotEmpty() }, 5000)
        // The root's id, content and sender feed the reply call below; a missing sender gives uid
        // 0 and an empty nickname in the hint.
        val root = model.uiState.value.comments[0]

        // A reply to that comment, as the page's reply entry asks for it.
        fragment.showCommentInput(model.feeds[0].feed!!.id, 2, root.id, root.id, root.content, root.sender?.uid ?: 0,
            fragment.getString(R.string.reply_coment_to, root.sender?.nick.orEmpty()))
        send(fragment, "Count me in too")
        // Waits on replyNum of comments[0], since the reply is expected inside that comment's
        // subComments.
        SquareStart.until({ model.uiState.value.comments[0].replyNum == 1 }, 5000)
        assertEquals("Count me in too", model.uiState.value.comments[0].subComments?.single()?.content)

        val again = openMoment("Who wants to sing tonight?").feedPresenter as MomentViewModel
        SquareStart.until({ again.uiState.value.comments.isNotEmpty() }, 5000)
        // single() also fails if the reply came back as a second root comment.
        val loaded = again.uiState.value.comments.single()
        assertEquals("Me!", loaded.content)
        assertEquals(1, loaded.replyNum)
        // After expanding, the wait below needs subComments filled, and isExpandReplyComment must
        // then mark the thread open.
        again.clickExpandOrPack(loaded)
        SquareStart.until({ again.uiState.value.comments[0].subComments?.isNotEmpty() == true }, 5000)
        assertEquals("Count me in too", again.uiState.value.comments[0].subComments!!.single().content)
        assertEquals(true, again.uiState.value.comments[0].isExpandReplyComment)
    }
}
