package comment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.comment.ui.CommentListKt
import com.fensalin.singlite.datacenter.bean.UserBean
import g0.ComposerShim

// Kotlin call forms of the comment list's parts (app.comment.ui.CommentListKt), for the moment page.

/** The small tag after a comment's sender when the sender wrote the work or moment. */
@Composable
fun authorTag() = CommentListKt.AuthorTag(Modifier, ComposerShim.of(currentComposer), 0, 0)

/** A comment's text; tapping the "@nick" of its [receiver] calls [onClick] with the receiver. */
@Composable
fun commentText(text: String, fontSize: Float, receiver: UserBean?, onClick: (UserBean) -> Unit) =
    CommentListKt.CommentText(
        Modifier, text, fontSize, receiver,
        { user: UserBean -> onClick(user); Unit },
        ComposerShim.of(currentComposer), 0, 0,
    )
