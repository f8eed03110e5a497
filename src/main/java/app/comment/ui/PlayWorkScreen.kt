/*
 * Builds the full-screen work player in Compose: a closable sheet whose scrolling list holds the
 * play area, work info, description and comments, above a comment-count row and an interaction
 * bar. The view-model-backed PlayWorkScreen collects PlayWorkState and shows a blocking spinner
 * while items load. It also turns PlayerAction and WorkInteraction values into view-model calls,
 * media-service calls or the caller's callbacks. PlayContent lays out the sheet and hands state
 * and callbacks to buildContent, which picks full or simplified comment rows by isExpandComment.
 * PlayWindow mirrors the media service's playing, position, duration and stall state into Compose
 * state, cross-fades controls against song details, and seeks when a slider drag ends.
 */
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
import android.widget.ImageView
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.fensalin.singlite.function.topic.ui.TopicActivity
import com.fensalin.singlite.function.work.PlayWorkViewModel.PlayWorkState
import app.ui.text.numberFontFamily
import avatar.AvatarContainer
import androidx.compose.runtime.currentComposer
import g0.ComposerShim
import placeholder.placeholderPainter
import progress.ProgressSlider
import theme.BodyTextColor
import java.util.concurrent.TimeUnit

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
    // Every block of the screen lives in one LazyColumn, so the play area and description scroll
    // away together with the comments.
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
    // The three header items are added unconditionally and come first, so comment rows start at
    // list index three.
    item {
        PlayItemContent(onAction, playIndex, state).composeItem(this)
    }
    item {
        WorkInfoContent(state, onIndexChanged, playIndex, onAction).composeInfo(this)
    }
    item {
        WorkDescriptionContent(state, onAction, playIndex, onFocus).composeDescription(this)
    }
    // isExpandComment picks the source: expanded mode reads commentBeanList straight from state,
    // while collapsed mode reads the separate commentsState holder.
    when (state.isExpandComment) {
        true -> {
            // Keys are commentDetail.id, so ids must be unique across the list, because LazyColumn
            // rejects duplicate keys; stable keys also let rows keep their state when comments are
            // loaded or inserted around them.
            items(
                count = state.commentBeanList.size, key = { index ->
                    state.commentBeanList[index].commentDetail.id
                }, contentType = { null }) { index ->
                val bean = state.commentBeanList[index]
                // Avatar size, avatar tag and uid click keep their defaults (bits 8, 0x10, 0x40).
                CommentListKt.CommentItemNormal(
                    modifier, bean, onReplay, 0f, false, onExpand, null,
                    ComposerShim.of(currentComposer), 0, 0x8 or 0x10 or 0x40
                )
            }
            // 仅当列表非空时显示展开分隔线
            if (state.commentBeanList.isNotEmpty()) {
                // The trailing divider item carries onLoadMore, so the load-more entry point
                // exists only while full comment rows are shown.
                item {
                    DividerContent(onLoadMore, playIndex).composeDivider(this)
                }
            }
        }

        else -> {
            // The value is read once while the list content is built, and the count and key
            // lambdas index this same captured list, so they always agree with each other.
            val comments = commentsState.value
            items(
                count = comments.size, key = { index ->
                    comments[index].commentDetail.id
                }, contentType = { null }) { index ->
                CommentListKt.CommentItemSimplify(
                    modifier, comments[index], ComposerShim.of(currentComposer), 0, 0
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
    /**
     * Linking both top and bottom to the parent centres the target vertically, while its start
     * edge sits 30dp in from the parent's start.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start, 30.dp)
    }
}

/**
 * 设置尺寸，并使起始边对齐父布局起始边。
 */
private object ConstrainToParentTop : (ConstrainScope) -> Unit {
    /**
     * This block sets no vertical link, only the full parent width and the start edge.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.matchParent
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
     * The Boolean parameter lets this object stand where a (Boolean) -> Unit is expected; whatever
     * value arrives, the same Play action is sent.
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
    /**
     * When given PlayWorkScreen's action lambda, each call maps to toggleExpandComment, so
     * repeated calls flip the comment mode back and forth.
     */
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
    /**
     * PlayWorkScreen routes Pre to the media service's playPrevious.
     */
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
    /**
     * PlayWorkScreen routes Next to the media service's playNext(true).
     */
    override fun invoke() {
        onAction(PlayerAction.Next)
    }
}

/**
 * Shows an avatar, the nickname and a time line in a row, followed by an optional trailing slot; a
 * null user yields an empty name and an avatar that ignores clicks.
 */
@Composable
fun PlayWorkUserTitle(
    modifier: Modifier = Modifier,
    user: UserBean?,
    time: String,
    onClick: (Int) -> Unit = {},
    trailingHead: @Composable () -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Preview rendering has no Android view to feed, so a circular placeholder image stands in
        // for the avatar view.
        if (LocalInspectionMode.current) {
            // Static avatar placeholder while rendering in the preview
            Image(
                painter = placeholderPainter(),
                contentDescription = null,
                modifier = Modifier.size(36.dp).clip(CircleShape),
            )
        } else {
            AvatarContainer {
                // The ImageView is created once by factory, while update stores the current
                // UserBean, possibly null, as its tag on each update pass; a click reports the uid
                // only when a user is present.
                AndroidView(
                    factory = { context -> ImageView(context) },
                    modifier = Modifier
                        .size(36.dp)
                        .clickable { user?.let { onClick(it.uid) } },
                    update = { view -> view.tag = user },
                )
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f, fill = false) lets the name column shrink to leave room for trailingHead
        // without stretching, so the trailing content sits right after a short name rather than at
        // the far end.
        Column(Modifier.fillMaxWidth().weight(1f, fill = false)) {
            Text(
                text = user?.nick ?: "",
                modifier = Modifier.padding(end = 10.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(3.dp))
            Text(
                text = time,
                color = remember { Color(0xFFABA4B7) },
                fontSize = 12.sp,
            )
        }
        trailingHead()
    }
}

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The whole 28dp circle takes the click, not just the 18dp icon inside it.
    Box(
        modifier = modifier
            .size(28.dp)
            .clip(CircleShape)
            .background(remember { Color.Black.copy(alpha = 0.1f) })
            .clickable { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.comm_icon_close_white),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
    }
}

@Composable
private fun PicWithNum(
    icon: Int,
    text: String? = null,
    onClick: () -> Unit = {},
) {
    // Places an icon in the centre of a 50dp cell with an optional count hung off its upper right;
    // only the 22dp icon is clickable, not the rest of the cell.
    ConstraintLayout(modifier = Modifier.size(50.dp)) {
        val (iconRef, textRef) = createRefs()
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .constrainAs(iconRef) { centerTo(parent) }
                .clickable { onClick() },
        )
        // A null text draws the icon alone; PlayWorkBottomBar passes null for a zero count, so 0
        // likes shows no number while 3 shows "3".
        if (text != null) {
            Text(
                text = text,
                modifier = Modifier.constrainAs(textRef) {
                    // The count's top lines up with the icon's top and its start touches the
                    // icon's end, so it reads like a superscript.
                    top.linkTo(iconRef.top)
                    start.linkTo(iconRef.end)
                },
                color = remember { Color(0xFF4B4050) },
                fontSize = 10.sp,
                fontFamily = numberFontFamily,
            )
        }
    }
}

@Composable
private fun PlayContent(
    modifier: Modifier = Modifier,
    work: PlayWorkState,
    onTopicClick: (String) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onAction: (PlayerAction) -> Unit = {},
    onUserClick: (Int) -> Unit = {},
    onInteraction: (WorkInteraction) -> Unit = {},
    onCommentClick: (CommentBean) -> Unit = {},
    onReply: (
        fromComment: CommentBean,
        toComment: CommentBean,
        anchor: UserBean
    ) -> Unit = { _, _, _ -> },
) {
    // Stacks three constrained regions: the close row at the top, the list stretched between it
    // and the bottom column, and the bottom column pinned to the parent's bottom.
    ConstraintLayout(modifier = modifier) {
        val (closeRef, listRef, bottomRef) = createRefs()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
                .constrainAs(closeRef) { top.linkTo(parent.top) },
            contentAlignment = Alignment.CenterEnd,
        ) {
            CloseButton(
                modifier = Modifier.padding(end = 15.dp),
                onClick = { onAction(PlayerAction.Close) },
            )
        }
        // The holder is rebuilt whenever commentBeanList changes identity, so collapsed mode shows
        // the same list that the state carries.
        val comments = remember(work.commentBeanList) { derivedStateOf { work.commentBeanList } }
        // Remembered once, so every comment row receives the same full-width modifier with 15dp
        // horizontal padding across recompositions.
        val itemModifier = remember { Modifier.fillMaxWidth().padding(horizontal = 15.dp) }
        LazyColumn(
            modifier = Modifier
                .constrainAs(listRef) {
                    top.linkTo(closeRef.bottom)
                    bottom.linkTo(bottomRef.top)
                    // fillToConstraints makes the list exactly as tall as the gap between the
                    // close row and the bottom column, so it scrolls inside that gap instead of
                    // pushing the bar off screen.
                    height = Dimension.fillToConstraints
                }
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(Color.White),
        ) {
            // This call passes play index 0, puts onUserClick in the index-changed slot and puts
            // onTopicClick in the focus slot, so description keyword taps reach the topic handler.
            buildContent(work, onAction, 0, onUserClick, onTopicClick, itemModifier, onReply, comments, onCommentClick, onLoadMore)
        }
        Column(modifier = Modifier.constrainAs(bottomRef) { bottom.linkTo(parent.bottom) }) {
            // A 15dp fade from transparent to white softens the list's lower edge where it meets
            // the white bottom area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(15.dp)
                    .background(remember { Brush.verticalGradient(listOf(Color.Transparent, Color.White)) }),
            )
            // A missing workBean counts as zero comments, which hides the whole count row.
            val commentCount = remember(work.workBean?.commentCount) { work.workBean?.commentCount ?: 0 }
            if (commentCount > 0) {
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .fillMaxWidth()
                        .padding(start = 15.dp, bottom = 5.dp),
                ) {
                    val textStyle = remember { TextStyle(color = Color(0xFF8E8593), fontSize = 14.sp) }
                    // Expanded mode offers only the hide text, while collapsed mode shows the
                    // count, a separator and an expand link; both clickable texts send
                    // ExpandComment, which toggles the mode.
                    if (work.isExpandComment) {
                        Text(
                            text = stringResource(R.string.hide_comment),
                            modifier = Modifier.clickable { onAction(PlayerAction.ExpandComment) },
                            style = textStyle,
                        )
                    } else {
                        Text(text = stringResource(R.string.comment_num, commentCount), style = textStyle)
                        Text(text = "\u30fb", style = textStyle)
                        Text(
                            text = stringResource(R.string.expand),
                            modifier = Modifier.clickable { onAction(PlayerAction.ExpandComment) },
                            style = textStyle,
                        )
                    }
                }
            }
            Box(modifier = Modifier.height(65.dp).fillMaxWidth().background(Color.White)) {
                // A null workBean means not liked and zero praise and gifts, so the bar still
                // renders before the work data arrives.
                PlayWorkBottomBar(
                    modifier = Modifier.fillMaxSize().padding(start = 15.dp, end = 5.dp, bottom = 5.dp),
                    headUrl = work.myHeadUrl,
                    isLiked = work.workBean?.hasLike == true,
                    praiseCount = work.workBean?.praiseCount ?: 0,
                    giftCount = work.workBean?.giftCount ?: 0,
                    onAction = onInteraction,
                )
            }
        }
    }
}

/**
 * Draws a 3:4 play window with a detail overlay, the work's player content and a time label, plus
 * a progress slider straddling the window's bottom edge.
 */
@Composable
internal fun PlayWindow(
    modifier: Modifier = Modifier,
    work: PlayWorkState,
    onAction: (PlayerAction) -> Unit = {},
) {
    val isPreview = LocalInspectionMode.current
    ConstraintLayout(modifier = modifier) {
        val (windowRef, sliderRef) = createRefs()
        // playing is kept as a State object because the same holder is passed to
        // MediaPlaybackEffect and WorkPlayerContent, while isPlaying is a delegated view of it
        // used by the dispose step.
        val playing = remember { mutableStateOf(false) }
        var isPlaying by playing
        var isPrepared by remember { mutableStateOf(false) }
        val positionState = remember { mutableStateOf(0) }
        val position by positionState
        val durationState = remember { mutableStateOf(0) }
        val duration by durationState
        // Whether the position stood still over the service's last second (WorkPlayerContent's
        // loading circle).
        val stalled = remember { mutableStateOf(false) }
        // The media service's listener sets them; playback flags are reset when PlayWindow leaves
        // composition. The preview skips these effects.
        if (!LocalInspectionMode.current) {
            // Keyed on Unit, this effect is set up once each time PlayWindow enters composition
            // and is torn down when PlayWindow leaves it.
            DisposableEffect(Unit, MediaPlaybackEffect(playing, durationState, positionState, stalled))
            // A positive duration is taken as the sign that media is ready; until then the slider
            // ignores all input.
            LaunchedEffect(duration) {
                isPrepared = duration > 0
            }
            DisposableEffect(Unit) {
                onDispose {
                    isPlaying = false
                    isPrepared = false
                }
            }
        }
        // position and duration are read through their delegated states, so the derived value
        // updates when either changes; position 30000 with duration 120000 gives 0.25, and a zero
        // duration gives 0 instead of dividing by zero.
        val progress by remember {
            derivedStateOf { if (duration > 0) position.toFloat() / duration else 0f }
        }
        // One transition drives two mirrored alphas: true fades the controls to 1 and the song
        // details to 0, false does the reverse, each with default tween timing.
        val transition = updateTransition(targetState = work.showController, label = "showController")
        val controllerAlpha by transition.animateFloat(
            transitionSpec = { tween() },
            label = "showControllerAlpha",
        ) { if (it) 1f else 0f }
        val songDetailAlpha by transition.animateFloat(
            transitionSpec = { tween() },
            label = "songDetailAlpha",
        ) { if (it) 0f else 1f }
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .clip(RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp))
                .constrainAs(windowRef) { top.linkTo(parent.top) },
        ) {
            // The overlay fades with the song details, but at alpha 0 it stays in layout and
            // clickable, so a tap anywhere on the window toggles the controller in either state.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(songDetailAlpha)
                    .background(gradientBrush)
                    .clickable { onAction(PlayerAction.ToggleShowController) },
            )
            // The work's card (its player view), controls, times, progress bar, name and listen
            // count, over the overlay.
            WorkPlayerContent(
                this, 0, {}, windowRef, onAction, 0, work, playing, rememberUpdatedState(controllerAlpha),
                stalled, positionState, durationState, rememberUpdatedState(progress),
                rememberUpdatedState(songDetailAlpha),
            )()
            val timeRef = createRef()
            // Shows position and duration as mm:ss, so 65000 and 200000 read "01:05/03:20", and
            // fades with the controls.
            Text(
                text = "${formatDuration(position.toLong())}/${formatDuration(duration.toLong())}",
                modifier = Modifier
                    .alpha(controllerAlpha)
                    .constrainAs(timeRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                color = Color.White,
                fontSize = 12.sp,
            )
        }
        // dragProgress is what the slider draws, and isDragging decides whether that value follows
        // playback or the finger.
        var isDragging by remember { mutableStateOf(false) }
        var dragProgress by remember { mutableStateOf(0f) }
        // Follow playback progress unless the user is dragging the slider
        LaunchedEffect(progress, isDragging) {
            // Keying on isDragging as well as progress reruns this when a drag ends, so
            // dragProgress is copied from progress again right away.
            if (!isDragging) dragProgress = progress
        }
        ProgressSlider(
            modifier = Modifier
                .alpha(controllerAlpha)
                .fillMaxWidth()
                .height(27.dp)
                .constrainAs(sliderRef) {
                    // Linking both top and bottom to the window's bottom centres the 27dp slider
                    // on that edge, half over the window and half below it.
                    top.linkTo(windowRef.bottom)
                    bottom.linkTo(windowRef.bottom)
                },
            progress = dragProgress,
            onProgressChange = { value ->
                if (controllerAlpha > 0f && isPrepared) {
                    // Input counts only while the controls are at least partly visible and media
                    // is prepared, so touches on a faded-out slider, or before loading, change
                    // nothing.
                    isDragging = true
                    dragProgress = value
                }
            },
            onDragStart = { value ->
                if (controllerAlpha > 0f && isPrepared) {
                    isDragging = true
                    dragProgress = value
                }
            },
            onDragEnd = { value ->
                if (!isPreview && controllerAlpha > 0f && isPrepared) {
                    isDragging = false
                    dragProgress = value
                    // The seek target is duration scaled by the released fraction and truncated to
                    // Int, so duration 200000 at 0.5 seeks to 100000; preview mode fails the
                    // isPreview check, so no service call is made there.
                    App.getInstance().getMediaService().seekTo((duration * value).toInt())
                }
            },
        )
    }
}

/**
 * Whole minutes come first and the seconds are what remains after removing them, so 125000 ms
 * prints "02:05"; sub-second parts are dropped, and %02d only pads, so 6000000 ms prints "100:00"
 * rather than wrapping into hours.
 */
internal fun formatDuration(ms: Long): String {
    val minutes = TimeUnit.MILLISECONDS.toMinutes(ms)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(ms) - TimeUnit.MINUTES.toSeconds(minutes)
    return String.format("%02d:%02d", minutes, seconds)
}

/**
 * Lays out a 160dp comment pill with the viewer's avatar on the left, and like, gift, share and
 * more buttons on the right, each reporting one WorkInteraction.
 */
@Composable
fun PlayWorkBottomBar(
    modifier: Modifier = Modifier,
    headUrl: String,
    isLiked: Boolean = false,
    praiseCount: Int = 0,
    giftCount: Int = 0,
    onAction: (WorkInteraction) -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Row(
            modifier = Modifier
                .height(36.dp)
                .width(160.dp)
                .clip(RoundedCornerShape(20.dp))
                .clickable { onAction(WorkInteraction.PostComment) }
                .background(remember { Color(0xFF2F2231).copy(alpha = 0.04f) }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The avatar painter shows the placeholder for its loading, fallback and error states,
            // so the pill never shows an empty hole.
            Image(
                painter = rememberAsyncImagePainter(
                    model = headUrl,
                    placeholder = placeholderPainter(),
                    fallback = placeholderPainter(),
                    error = placeholderPainter(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 7.dp)
                    .clip(CircleShape)
                    .size(23.dp),
            )
            Text(
                text = stringResource(R.string.post_comment),
                color = BodyTextColor.copy(alpha = 0.7f),
                fontSize = 14.sp,
            )
        }
        // A flexible spacer with fill = false pushes the button group toward the end when there is
        // room.
        Spacer(Modifier.fillMaxWidth().weight(1f, fill = false))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A liked work shows the filled like icon, and a zero count passes null so no number
            // is drawn.
            PicWithNum(
                icon = if (isLiked) R.drawable.comm_icon_like_on else R.drawable.comm_icon_like,
                text = if (praiseCount == 0) null else praiseCount.toString(),
                onClick = { onAction(WorkInteraction.Like) },
            )
            PicWithNum(
                icon = R.drawable.comm_icon_gift,
                text = if (giftCount == 0) null else giftCount.toString(),
                onClick = { onAction(WorkInteraction.Gift) },
            )
            PicWithNum(
                icon = R.drawable.comm_icon_share,
                onClick = { onAction(WorkInteraction.Share) },
            )
            // The more button uses a plain centred 50dp box instead of PicWithNum and never shows
            // a count.
            Box(modifier = Modifier.size(50.dp), contentAlignment = Alignment.Center) {
                Image(
                    painter = painterResource(id = R.drawable.comm_icon_more2),
                    contentDescription = null,
                    modifier = Modifier.clickable { onAction(WorkInteraction.Report) },
                )
            }
        }
    }
}

/**
 * Renders tags and description as one clickable text, collapsed to a single line unless expanded,
 * with a show-all link when the collapsed line is cut off.
 */
@Composable
fun PlayWorkDesc(
    modifier: Modifier = Modifier,
    tags: List<String> = emptyList(),
    desc: String,
    expanded: Boolean,
    onShowAll: () -> Unit = {},
    onTagClick: (String) -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // hasOverflow is written from each text layout, so the show-all link appears only after a
        // layout has been measured as overflowing.
        var hasOverflow by remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth().weight(1f, fill = false)) {
            val fontSize = 16.sp
            // Rebuilt only when desc or tags change; each tag becomes "#tag" plus two spaces and
            // carries an annotation with the bare tag, so tags ["a", "b"] with desc "hi" read "#a
            // #b  hi".
            val text = remember(desc, tags) {
                buildAnnotatedString {
                    for (tag in tags) {
                        withStyle(SpanStyle(color = Color(0xFF6788E1), fontSize = fontSize)) {
                            // This annotation key must match the key used in onClick below, or tag
                            // taps find nothing.
                            pushStringAnnotation(tag = "\u53ef\u70b9\u51fbTag", annotation = tag)
                            append("#$tag  ")
                        }
                    }
                    withStyle(SpanStyle(color = Color.Black, fontSize = fontSize)) {
                        append(desc)
                    }
                }
            }
            // A tap looks up an annotation at the tapped offset, so taps on the description text
            // find none and do nothing.
            ClickableText(
                text = text,
                maxLines = if (expanded) Int.MAX_VALUE else 1,
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(lineHeight = 20.sp, fontSize = 16.sp),
                onTextLayout = { textLayoutResult -> hasOverflow = textLayoutResult.hasVisualOverflow },
                onClick = { offset ->
                    text.getStringAnnotations("\u53ef\u70b9\u51fbTag", offset, offset)
                        .firstOrNull()
                        ?.let { onTagClick(it.item) }
                },
            )
            // Expanded mode adds a 12dp gap and a faint 0.5dp rule under the text.
            if (expanded) {
                Spacer(Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(remember { Color(0xFF9E90A5).copy(alpha = 0.2f) }),
                )
            }
        }
        val showAllColor = remember { Color(0xFF6788E1) }
        // The link needs collapsed mode, a non-empty description and a measured overflow; tags
        // that overflow on their own still show no link when desc is empty.
        if (!expanded && desc.isNotEmpty() && hasOverflow) {
            Text(
                text = stringResource(R.string.show_all_content),
                modifier = Modifier.clickable { onShowAll() },
                color = showAllColor,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * Connects the view model to PlayContent: state is collected from stateFlow, and each PlayerAction
 * or WorkInteraction goes to the view model, the app's media service or one of the caller's
 * callbacks.
 */
@Composable
fun PlayWorkScreen(
    modifier: Modifier = Modifier,
    viewModel: PlayWorkViewModel = viewModel(),
    onUserClick: (Int) -> Unit = {},
    onPostComment: () -> Unit = {},
    onGift: () -> Unit = {},
    onShare: () -> Unit = {},
    onReport: () -> Unit = {},
    onCommentClick: (CommentBean) -> Unit = {},
    onCommentAction: (
        fromComment: CommentBean,
        toComment: CommentBean,
        anchor: UserBean
    ) -> Unit = { _, _, _ -> },
) {
    val state by viewModel.stateFlow.collectAsState()
    // Any positive loadingItems count shows a modal spinner; outside taps are off and
    // onDismissRequest is empty, so the spinner stays until the count drops to zero.
    if (state.loadingItems > 0) {
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
        ) {
            CircularProgressIndicator()
        }
    }
    // A topic tap opens TopicActivity with that topic and then dismisses this screen.
    PlayContent(
        modifier = modifier,
        work = state,
        onTopicClick = { topic ->
            TopicActivity.launcher.launch(topic)
            viewModel.dismiss()
        },
        onLoadMore = viewModel::loadMoreComments,
        onAction = { type ->
            when (type) {
                // Screen-state actions go to the view model and playback actions go to the app's
                // media service; any other action is ignored.
                PlayerAction.Close -> viewModel.dismiss()
                PlayerAction.ShowAllDesc -> viewModel.showAllDesc()
                PlayerAction.ExpandComment -> viewModel.toggleExpandComment()
                PlayerAction.ClickFocus -> viewModel.toggleFollow()
                PlayerAction.ToggleShowController -> viewModel.toggleController()
                PlayerAction.Play -> App.getInstance().getMediaService().togglePause()
                PlayerAction.Next -> App.getInstance().getMediaService().playNext(true)
                PlayerAction.Pre -> App.getInstance().getMediaService().playPrevious()
                else -> Unit
            }
        },
        onUserClick = onUserClick,
        onInteraction = { type ->
            when (type) {
                // Only Like is handled by the view model; posting a comment, gifts, sharing and
                // reporting are left to the caller.
                WorkInteraction.PostComment -> onPostComment()
                WorkInteraction.Like -> viewModel.onLikeClick()
                WorkInteraction.Gift -> onGift()
                WorkInteraction.Share -> onShare()
                WorkInteraction.Report -> onReport()
                else -> Unit
            }
        },
        onCommentClick = onCommentClick,
        onReply = onCommentAction,
    )
}

/**
 * Runs from transparent at the top to 40% black at the bottom; PlayWindow draws it behind its
 * overlay and fades it with the song details.
 */
internal val gradientBrush = Brush.verticalGradient(
    colors = listOf(
        Color.Transparent,
        Color.Black.copy(alpha = 0.2f),
        Color.Black.copy(alpha = 0.4f),
    ),
)
