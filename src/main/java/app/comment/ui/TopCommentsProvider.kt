/*
 * Lambda returning a subList view of at most the first two comments; an empty list gives an empty
 * result.
 */
package app.comment.ui

import com.fensalin.singlite.function.work.PlayWorkViewModel
import kotlin.math.min

private fun TopCommentsProvider(state: PlayWorkViewModel.PlayWorkState) = {
    // 只获取前两条评论
    state.commentBeanList.run { subList(0, min(size, 2)) }
}
