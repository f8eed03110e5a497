/*
 * Fills a lazy list for a moment page from a MomentPageState. It adds the moment detail and a
 * comment-count header, then either one empty-state item or one item per comment followed by a
 * thin spacer. The click callbacks are passed unchanged to the detail and comment composables. The
 * trailing spacer reports through onLoaded once the end of the list has been composed.
 */
package com.fensalin.singlite.function.community.moment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fensalin.joyparty.R
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.squre.model.MomentComment

/** Builds the moment detail, the comment count header and the comment list. */
internal class CommentLazyColumnBuilder(
    val state: MomentPageState,
    val onHeaderClick: (Int) -> Unit,
    val onReply: (MomentComment, MomentComment, UserBean?) -> Unit,
    val onCommentClick: (MomentComment) -> Unit,
    val onIndexClick: (Int) -> Unit,
    val onLoaded: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Lets an instance be passed directly as LazyColumn content.
     */
    override fun invoke(p1: LazyListScope) = p1.buildList()

    private fun LazyListScope.buildList() {
        item {
            MomentDetail(
                Modifier.fillMaxSize(),
                state = state,
                onItemClick = onHeaderClick
            )
        }

        item {
            Text(
                text = stringResource(id = R.string.comment_num, state.commentCount),
                modifier = Modifier.padding(start = 15.dp, top = 9.dp, bottom = 9.dp),
                fontSize = 14.sp
            )
        }

        if (state.comments.isEmpty()) {
            // This branch has no trailing spacer, so onLoaded is never called while the comment
            // list is empty.
            item(content = emptyCommentContent)
        } else {
            // Read once so that count, key and content all index the same list.
            val list = state.comments
            items(
                count = list.size,
                key = { list[it].id },
                itemContent = { index ->
                    val comment = list[index]
                    CommentItemNormal(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 15.dp),
                        commentBean = comment,
                        onReply = onReply,
                        onClickExpand = onCommentClick,
                        onClickHead = onIndexClick
                    )
                }
            )
            item {
                // Runs each time the spacer enters composition, which in a lazy list happens as it
                // nears view, and again if it is disposed and later recomposed.
                LaunchedEffect(key1 = Unit, block = { onLoaded() })
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp))
            }
        }
    }
}
