/*
 * Renders a singer ranking screen: a header image, a white rounded sheet, and a scrolling list
 * whose first item is a three-place podium and whose later rows show rank 4 onward.
 * SingerRankScreen reads the singer list and the loading and refreshing flags from the view model,
 * and passes them with click callbacks down to SingerRankContent. SingerRankContent owns the list
 * scroll state and watches it to fade in a white status-bar strip once the list has scrolled.
 * SingerRankList splits the list into the first three entries and the rest, and wraps a LazyColumn
 * in a RefreshLayout that only drives load-more. TopThreeStair uses ConstraintLayout to place
 * three avatars with headgear, names and charm values around a podium image.
 */
@file:JvmName("SingerRankScreenKt")

package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import avatar.defaultAvatarPainter
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fensalin.joyparty.R
import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.datacenter.bean.UserBeanWithFocus
import com.fensalin.singlite.function.mine.MineActivity
import com.fensalin.singlite.function.ranklist.viewmodel.SingerRankViewModel
import kotlinx.coroutines.flow.combine
import refresh.RefreshLayout
import refresh.rememberRefreshLayoutState

@Composable
fun SingerRankScreen(
    modifier: Modifier = Modifier,
    viewModel: SingerRankViewModel = viewModel()
) {
    // The context is captured here so the user-click lambda can start MineActivity with the
    // clicked uid.
    val context = LocalContext.current
    // onItemClick is left empty, so tapping a row outside the name does nothing. onFollowClick
    // receives a position in the full singer list, not in the rows after the podium, and forwards
    // it to updateFollow with true.
    SingerRankContent(
        modifier = modifier,
        list = viewModel.singerList,
        loadingMore = viewModel.isLoadingMore,
        refreshing = viewModel.refreshing,
        onLoadMore = {
            viewModel.loadMore()
        },
        onUserClick = {
            context.startActivity(
                MineActivity.newIntent(
                    context,
                    it
                )
            )
        },
        onItemClick = {
        },
        onFollowClick = {
            viewModel.updateFollow(it, true)
        }
    )
}

@Composable
private fun SingerRankContent(
    modifier: Modifier = Modifier,
    list: List<UserBeanWithFocus> = emptyList(),
    loadingMore: Boolean = false,
    refreshing: Boolean = false,
    onLoadMore: () -> Unit = {},
    onUserClick: (Int) -> Unit = {},
    onItemClick: (UserBean) -> Unit = {},
    onFollowClick: (Int) -> Unit = {},
) {
    // Children are drawn in order, so the header image sits at the back, then the white sheet,
    // then the list, with the title strip on top.
    Box(modifier = modifier) {
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .height(421.dp),
            painter = painterResource(R.drawable.rank_top_img_songer_bg),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
        // White sheet behind the list, starting just above the bottom of the header image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 372.5.dp)
                .clip(RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp))
                .background(Color.White)
        )
        // The threshold is converted to pixels because firstVisibleItemScrollOffset is in pixels.
        // For example, at density 2.75 it is 55 px.
        val titleBarThreshold = with(LocalDensity.current) { 20.dp.roundToPx() }
        var showTitleBar by remember { mutableStateOf(false) }
        val listState = rememberLazyListState()
        // Keyed on Unit, so it runs once. combine emits whenever the index or the offset changes.
        // The strip shows once any item after the podium is first visible, or once the podium has
        // scrolled more than the threshold. Example: index 0 with an offset of 30 px against a 55
        // px threshold hides it, and index 1 shows it at any offset.
        LaunchedEffect(Unit) {
            combine(
                snapshotFlow { listState.firstVisibleItemIndex },
                snapshotFlow { listState.firstVisibleItemScrollOffset }
            ) { index, offset ->
                index to offset
            }.collect { (index, offset) ->
                showTitleBar = index > 0 || offset > titleBarThreshold
            }
        }
        SingerRankList(
            list = list,
            listState = listState,
            refreshing = refreshing,
            loadingMore = loadingMore,
            onLoadMore = onLoadMore,
            onItemClick = onItemClick,
            onFollowClick = onFollowClick,
            onUserClick = onUserClick
        )
        // The strip is a white box whose only height comes from statusBarsPadding, so it covers
        // just the status bar area over the scrolled list.
        AnimatedVisibility(
            visible = showTitleBar,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .statusBarsPadding()
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SingerRankList(
    modifier: Modifier = Modifier,
    list: List<UserBeanWithFocus>,
    listState: LazyListState = rememberLazyListState(),
    refreshing: Boolean = false,
    loadingMore: Boolean = false,
    onLoadMore: () -> Unit = {},
    onItemClick: (UserBean) -> Unit = {},
    onFollowClick: (Int) -> Unit = {},
    onUserClick: (Int) -> Unit = {},
) {
    val secondaryTextColor = remember { Color(0xFF9E90A5) }
    // Keyed on list, so the slice is rebuilt only for a new list instance. take(3) returns fewer
    // entries when the list is shorter, which TopThreeStair handles with getOrNull.
    val topThreeUserList by remember(list) {
        derivedStateOf { list.take(3).map { it.userBean } }
    }
    // A list of exactly three gives subList(3, 3), which is empty. Anything shorter returns
    // emptyList() so subList is never called with a start past the end.
    val otherUserList by remember(list) {
        derivedStateOf {
            if (list.size < 3) {
                emptyList()
            } else {
                list.subList(3, list.size)
            }
        }
    }
    val refreshState = rememberRefreshLayoutState()
    // rememberUpdatedState lets the single long-lived effect below read the latest loadingMore.
    // Each new value is copied into refreshState.loadMoreFlag, which the footer reads.
    val currentLoadingMore by rememberUpdatedState(loadingMore)
    LaunchedEffect(Unit) {
        snapshotFlow { currentLoadingMore }
            .collect {
                refreshState.loadMoreFlag = it
            }
    }
    // No overscroll glow/stretch inside the refresh layout
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        // Pull-to-refresh is turned off, so this layout only drives load-more.
        // The layout state carries the caller's refreshing flag; pulling starts no refresh.
        LaunchedEffect(refreshing) { refreshState.refreshFlag = refreshing }
        // onRefresh is a no-op, so the refresh state only mirrors the caller's refreshing flag.
        RefreshLayout(
            modifier = modifier,
            onRefresh = {},
            onLoadMore = onLoadMore,
            state = refreshState,
            footer = {
                if (refreshState.loadMoreFlag) {
                    // The spinner appears only while loadMoreFlag is true, so it tracks the view
                    // model's isLoadingMore through the effect above.
                    CircularProgressIndicator()
                }
            },
        ) {
            LazyColumn(state = listState) {
                // The podium is the first lazy item, so it scrolls with the rows. This is why
                // firstVisibleItemIndex > 0 in SingerRankContent means the podium has scrolled
                // away.
                item {
                    TopThreeStair(
                        modifier = Modifier.fillMaxWidth(),
                        list = topThreeUserList,
                        onUserClick = onUserClick,
                    )
                }
                // index counts from 0 within otherUserList. Adding 4 gives the displayed rank, so
                // index 0 shows 4. Adding 3 gives that user's position in the full list, so index
                // 0 points to list[3].
                itemsIndexed(otherUserList) { index, item ->
                    val userBean = item.userBean
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onItemClick(userBean) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = (index + 4).toString(),
                            color = secondaryTextColor,
                        )
                        // weight(1f) lets the name take all space left over by the rank, charm
                        // value and follow mark. Its own clickable opens the user page, while the
                        // Row's clickable handles taps elsewhere.
                        Text(
                            modifier = Modifier
                                .weight(1f)
                                .clickable { onUserClick(userBean.uid) },
                            text = userBean.nick ?: "",
                            maxLines = 1,
                        )
                        // Unlike the podium, this always passes a string, so every row shows a
                        // charm chip.
                        CharmRankingValue(text = userBean.charmRankingValue.toString())
                        Text(
                            modifier = Modifier.clickable { onFollowClick(index + 3) },
                            text = "+",
                            color = secondaryTextColor,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Holds the headgear drawables in podium order, indexed by place 0 to 2.
 */
private val headgearList = listOf(
    R.drawable.rank_songer_headgear_1,
    R.drawable.rank_songer_headgear_2,
    R.drawable.rank_songer_headgear_3
)

/**
 * Draws a circular avatar under a headgear frame. index must be 0, 1 or 2, or headgearList[index]
 * throws IndexOutOfBoundsException.
 */
@Composable
fun TopThreeHead(
    modifier: Modifier = Modifier,
    url: String,
    index: Int,
    placeholder: Painter = defaultAvatarPainter(),
) {
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The avatar takes two thirds of the frame, the headgear covers the whole width
        val imgSize = maxWidth / 3 * 2
        // The avatar takes two thirds of the available width, so a 90 dp frame gives a 60 dp
        // circle. The same placeholder covers loading, error and null data.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .data(url)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(imgSize)
                .clip(CircleShape),
            placeholder = placeholder,
            error = placeholder,
            fallback = placeholder,
            contentScale = ContentScale.Crop,
        )
        // Drawn after the avatar, so the square headgear overlays it, centred by the Box
        // alignment.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            painter = painterResource(headgearList[index]),
            contentDescription = null
        )
    }
}

/**
 * Stacks a 90 dp avatar frame above a single-line white name. Only the avatar reacts to clicks.
 */
@Composable
private fun TopThreeHeadWithName(
    modifier: Modifier = Modifier,
    headImg: String?,
    index: Int,
    nick: String?,
    onUserClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
    ) {
        TopThreeHead(
            modifier = Modifier
                .size(90.dp)
                .clickable {
                    onUserClick()
                },
            url = headImg ?: "",
            index = index,
        )
        Spacer(Modifier.height(2.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = nick ?: "",
            color = Color.White,
            fontSize = 11.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

/**
 * Tolerates lists shorter than three. An empty place still shows its headgear over the placeholder
 * avatar, has no name text, ignores clicks and shows no charm chip, because a null text makes
 * CharmRankingValue return early.
 */
@Composable
internal fun TopThreeStair(
    modifier: Modifier = Modifier,
    list: List<UserBean>,
    onUserClick: (Int) -> Unit = {},
) {
    ConstraintLayout(modifier = modifier) {
        // Eight references are created, one for each constrained child below.
        val (rankTitle, firstHead, secondHead, thirdHead, podium, firstCharm, secondCharm, thirdCharm) = createRefs()
        // The title image is centred on first place and sits directly above its avatar.
        Image(
            modifier = Modifier
                .width(96.dp)
                .height(22.dp)
                .constrainAs(rankTitle) {
                    centerHorizontallyTo(firstHead)
                    bottom.linkTo(firstHead.top)
                },
            painter = painterResource(R.drawable.rank_top_img_songer),
            contentDescription = null,
        )
        // The podium is pinned to the bottom centre. All three avatars stand on its top edge, so
        // it fixes the stair's layout.
        Image(
            modifier = Modifier
                .width(300.dp)
                .height(100.dp)
                .constrainAs(podium) {
                    centerHorizontallyTo(parent)
                    bottom.linkTo(parent.bottom)
                },
            painter = painterResource(R.drawable.rank_songer_podium),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
        )
        // Keyed on the element itself, so a reordered list picks up the new occupant. getOrNull
        // yields null when the slot is empty.
        val topThreeHeadBean1 = remember(list.getOrNull(0)) { list.getOrNull(0) }
        TopThreeHeadWithName(
            modifier = Modifier
                .width(90.dp)
                .constrainAs(firstHead) {
                    // First place is centred on the podium, second is aligned to its start edge
                    // and third to its end edge.
                    centerHorizontallyTo(podium)
                    bottom.linkTo(podium.top)
                },
            headImg = topThreeHeadBean1?.headImg,
            index = 0,
            nick = topThreeHeadBean1?.nick,
            onUserClick = {
                topThreeHeadBean1?.let { onUserClick(it.uid) }
            }
        )
        CharmRankingValue(
            modifier = Modifier.constrainAs(firstCharm) {
                centerHorizontallyTo(parent)
                bottom.linkTo(parent.bottom)
            },
            text = topThreeHeadBean1?.charmRankingValue?.toString()
        )
        val topThreeHeadBean2 = remember(list.getOrNull(1)) { list.getOrNull(1) }
        TopThreeHeadWithName(
            modifier = Modifier
                .width(90.dp)
                .constrainAs(secondHead) {
                    start.linkTo(podium.start)
                    bottom.linkTo(podium.top)
                },
            headImg = topThreeHeadBean2?.headImg,
            index = 1,
            nick = topThreeHeadBean2?.nick,
            onUserClick = {
                topThreeHeadBean2?.let { onUserClick(it.uid) }
            }
        )
        CharmRankingValue(
            modifier = Modifier.constrainAs(secondCharm) {
                start.linkTo(podium.start)
                top.linkTo(podium.top)
            },
            text = topThreeHeadBean2?.charmRankingValue?.toString()
        )
        val topThreeHeadBean3 = remember(list.getOrNull(2)) { list.getOrNull(2) }
        TopThreeHeadWithName(
            modifier = Modifier
                .width(90.dp)
                .constrainAs(thirdHead) {
                    end.linkTo(podium.end)
                    bottom.linkTo(podium.top)
                },
            headImg = topThreeHeadBean3?.headImg,
            index = 2,
            nick = topThreeHeadBean3?.nick,
            onUserClick = {
                topThreeHeadBean3?.let { onUserClick(it.uid) }
            }
        )
        CharmRankingValue(
            modifier = Modifier.constrainAs(thirdCharm) {
                end.linkTo(podium.end)
                top.linkTo(podium.top)
            },
            text = topThreeHeadBean3?.charmRankingValue?.toString()
        )
    }
}

/**
 * Shows a charm icon and value in a small rounded chip. A null text draws nothing and takes no
 * space.
 */
@Composable
private fun CharmRankingValue(modifier: Modifier = Modifier, text: String?) {
    if (text == null) return
    // Uses a 5% alpha, so the pink only faintly tints the chip background.
    val backgroundColor = remember { Color(0xFFFAA2A2).copy(alpha = 0.05f) }
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(backgroundColor)
            .padding(horizontal = 5.dp)
            .height(22.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(13.dp),
            painter = painterResource(R.drawable.comm_icon_charm),
            contentDescription = null,
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = text,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            color = remember { Color(0xFFEA8B96) },
        )
    }
}
