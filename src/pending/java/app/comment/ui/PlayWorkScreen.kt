package app.comment.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean
import com.fensalin.singlite.function.work.PlayWorkViewModel

/**
 * 全屏播放器屏幕。
 *
 * 在 LazyColumn 中依次展示播放区、作品信息、作品描述和评论列表。
 *
 * @param state 当前播放状态（含评论列表、评论展开状态等）
 * @param onAction 播放动作回调
 * @param onIndexChanged 切换作品索引回调
 * @param playIndex 当前作品列表索引
 * @param onFocus 作品描述中的关键词回调
 * @param modifier 应用于评论项的 Modifier
 * @param onReplay 回复评论回调
 * @param commentsState 收起状态下展示的评论列表状态源
 * @param onExpand 展开态评论项的评论回调
 * @param onLoadMore 加载更多评论回调
 */
@Composable
fun PlayWorkScreen(
    state: PlayWorkViewModel.PlayWorkState,
    onAction: (PlayerAction) -> Unit,
    onIndexChanged: (Int) -> Unit,
    playIndex: Int,
    onFocus: (String) -> Unit,
    modifier: Modifier = Modifier,
    onReplay: (CommentBean, CommentBean, UserBean) -> Unit,
    commentsState: State<List<CommentBean>>,
    onExpand: (CommentBean) -> Unit,
    onLoadMore: () -> Unit
) {
    LazyColumn {
        buildContent(
            state, onAction, playIndex, onIndexChanged,
            onFocus, modifier, onReplay,
            commentsState, onExpand, onLoadMore
        )
    }
}

/**
 * 向 LazyListScope 添加内容块：播放区、作品信息、作品描述，以及评论列表。
 *
 * - 展开时：渲染状态中的完整评论项，列表非空时末尾追加加载更多分隔项。
 * - 收起时：渲染 [commentsState] 中的简化评论项。
 */
private fun LazyListScope.buildContent(
    state: PlayWorkViewModel.PlayWorkState,
    onAction: (PlayerAction) -> Unit,
    playIndex: Int,
    onIndexChanged: (Int) -> Unit,
    onFocus: (String) -> Unit,
    modifier: Modifier,
    onReplay: (CommentBean, CommentBean, UserBean) -> Unit,
    commentsState: State<List<CommentBean>>,
    onExpand: (CommentBean) -> Unit,
    onLoadMore: () -> Unit
) {
    // The three header items have no keys, so they are keyed by position and always stay at
    // indexes 0 to 2, ahead of the comments.
    item {
        PlayItemContent(state = state, onAction = onAction, playIndex = playIndex)
    }
    item {
        WorkInfoContent(
            state = state, onIndexChanged = onIndexChanged, playIndex = playIndex, onAction = onAction
        )
    }
    item {
        WorkDescriptionContent(
            state = state, onAction = onAction, playIndex = playIndex, onFocus = onFocus
        )
    }
    // When expanded, the full items come from state.commentBeanList. When collapsed, the
    // simplified items come from commentsState, which is a separate source.
    when (state.isExpandComment) {
        true -> {
            // Each commentDetail.id must be unique within the list, because LazyColumn rejects
            // duplicate keys. The keys also let item state follow a comment when the list grows or
            // reorders.
            items(
                count = state.commentBeanList.size, key = { index ->
                    state.commentBeanList[index].commentDetail.id
                }, contentType = { null }) { index ->
                val bean = state.commentBeanList[index]
                CommentItemNormal(
                    modifier = modifier,
                    commentBean = bean,
                    onReplay = onReplay,
                    onExpand = onExpand
                )
            }
            // 仅当列表非空时显示展开分隔线
            if (state.commentBeanList.isNotEmpty()) {
                // This divider is the only place onLoadMore is wired here, so an expanded but
                // empty list offers no way to load more.
                item {
                    DividerContent(
                        onLoadMore = onLoadMore, playIndex = playIndex
                    )
                }
            }
        }

        else -> {
            // The list is read once, so count, key lookup and item content all index the same list
            // for this pass.
            val comments = commentsState.value
            items(
                count = comments.size, key = { index ->
                    comments[index].commentDetail.id
                }, contentType = { null }) { index ->
                CommentItemSimplify(
                    modifier = modifier, commentBean = comments[index]
                )
            }
        }
    }
}

// ConstraintLayout 约束块

/**
 * 顶部、底部对齐父布局，起始边与父布局起始边间隔 30dp。
 */
private object ConstrainEdgesWithMargin : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Top and bottom both link to the parent, which centres the element vertically. Only the
        // start edge carries a margin.
        constrainAs.start.linkTo(constrainAs.parent.start, 30.dp)
    }
}

/**
 * 设置尺寸，并使起始边对齐父布局起始边。
 */
private object ConstrainToParentTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.u(Dimension.b())
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}

/**
 * 忽略传入的布尔值，触发播放动作。
 */
private class PlayClickHandler(
    private val onAction: (PlayerAction) -> Unit
) : (Boolean) -> Unit {
    /**
     * The Boolean is ignored, so every call sends Play whatever its value.
     */
    override fun invoke(value: Boolean) {
        onAction(PlayerAction.Play)
    }
}

/**
 * 展开评论的回调封装。
 */
private class ExpandCommentHandler(
    private val onAction: (PlayerAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PlayerAction.ExpandComment)
    }
}

/**
 * 触发 Pre 动作的回调封装。
 */
private class PreClickHandler(
    private val onAction: (PlayerAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PlayerAction.Pre)
    }
}

/**
 * 展开评论的回调封装。
 */
private class ExpandCommentAction(
    private val onAction: (PlayerAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PlayerAction.ExpandComment)
    }
}

/**
 * 触发 Next 动作的回调封装。
 */
private class NextClickHandler(
    private val onAction: (PlayerAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(PlayerAction.Next)
    }
}
