/*
 * Builds the focus feed screen in Compose. FocusPage reads the view model's UI state and publish
 * state as Compose state and mirrors its refreshing and loadingMore flags onto one shared
 * swipe-refresh state. It asks the view model for more items when the list reaches its bottom.
 * While firstLoad is set it shows only a centered loading view; otherwise it shows the feed items
 * or, when the feed is empty, an empty tip followed by recommended users built from
 * RecommendUserRow and WorkCard. Clicks are handed up through the callbacks FocusPage receives,
 * and a lifecycle observer turns resume and pause events into a visibility flag provided to
 * descendants.
 */
package com.fensalin.singlite.function.squre.focus.ui

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import avatar.AvatarContainer
import coil.compose.AsyncImage
import coil.load
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.fensalin.joyparty.R
import com.fensalin.singlite.common.bean.WorkBean
import com.fensalin.singlite.datacenter.bean.age
import com.fensalin.singlite.function.discover.focus.ui.LocalFocusPageVisible
import com.fensalin.singlite.function.discover.focus.ui.FocusedUserWorkPlayingCardKt
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType
import com.fensalin.singlite.function.squre.focus.FocusViewModel
import com.fensalin.singlite.function.squre.model.FeedDTO
import moment.ui.MomentAction
import focus.RecommendUserBean
import focus2.FocusButton
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.ui.loading.LoadingDialog
import app.ui.loading.LoadingContent
import app.compose.onBottomReached
import placeholder.workCoverPainter
import refresh.SwipeRefresh
import refresh.SwipeRefreshIndicator
import refresh.SwipeRefreshStatus
import refresh.rememberSwipeRefreshState
import work.isMv

/**
 * Declared once at top level so every WorkCard shares one brush. Three colors are spread evenly at
 * 0, 0.5 and 1, so the upper half stays at the same light tint and only the lower half darkens
 * toward 0.66 alpha, behind the white name and listen count.
 */
private val gradientBrush = Brush.verticalGradient(
    colors = listOf(
        Color.Black.copy(alpha = 0.1f),
        Color.Black.copy(alpha = 0.1f),
        Color.Black.copy(alpha = 0.66f),
    ),
)

/**
 * 关注页：下拉刷新、加载更多、推荐用户展示
 */
@Composable
fun FocusPage(
    modifier: Modifier,
    viewModel: FocusViewModel,
    onIndexChanged: (Int) -> Unit = {},
    onEvent: (RecommendUserBean, Int, Int) -> Unit = { _, _, _ -> },
    onLongFlag: (Long, Boolean) -> Unit = { _, _ -> },
    onFeedSlot: (FeedDTO, MomentAction, Int) -> Unit = { _, _, _ -> },
    onFeedWork: (FeedDTO, FeedActionType, Int) -> Unit = { _, _, _ -> },
    onFeedIndex: (FeedDTO, Int) -> Unit = { _, _ -> },
) {
    val uiState by viewModel.getUiStateFlow().collectAsState()
    // Starts false and turns true only when ON_RESUME is observed, so the provided visibility is
    // false until the lifecycle has actually resumed.
    var isFocused by remember { mutableStateOf(false) }
    val publishState by viewModel.getPublishState().collectAsState()
    val refreshState = rememberSwipeRefreshState()
    // One list state is shared by the LazyColumn, the scroll-to-top effect and the bottom-reached
    // pagination trigger.
    val listState = rememberLazyListState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // 页面可见状态跟随生命周期
    DisposableEffect(lifecycleOwner) {
        // Events other than resume and pause are ignored, so after ON_STOP the flag keeps the
        // false set by the ON_PAUSE before it.
        val lifecycleEventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isFocused = true
                Lifecycle.Event.ON_PAUSE -> isFocused = false
                else -> Unit
            }
        }
        // A lifecycle observer added late is brought up to the current state, so a page composed
        // while already resumed still gets ON_RESUME and becomes visible.
        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
        val owner = lifecycleOwner
        // The effect is keyed on the owner: if the owner changes, the old observer is removed
        // before one is added to the new owner.
        onDispose { owner.lifecycle.removeObserver(lifecycleEventObserver) }
    }

    // 回到顶部并触发刷新
    LaunchedEffect(uiState.forceScrollTopMil) {
        listState.scrollToItem(0, 0)
        refreshState.animateOffsetTo(100.dp)
        refreshState.refreshStatus = SwipeRefreshStatus.REFRESHING
    }
    // Each change of the view model's flag, read from its flow: a refresh that starts and ends between two frames
    // never shows in the composed state, and the header it opened would stay REFRESHING.
    LaunchedEffect(viewModel) { viewModel.getUiStateFlow().map { it.refreshing }.distinctUntilChanged().collectLatest { refreshing ->
        if (refreshing) {
            refreshState.refreshStatus = SwipeRefreshStatus.REFRESHING
        } else {
            // Status goes to IDLE before the header is animated back to zero, so the header closes
            // from an idle state.
            refreshState.refreshStatus = SwipeRefreshStatus.IDLE
            refreshState.animateOffsetTo(0.dp)
        }
    } }
    // Unlike the refreshing collector, this effect is keyed on composed state, so a loadingMore
    // flip that starts and ends between two frames is not seen here. It also moves the shared
    // header offset back to zero when loading ends.
    LaunchedEffect(uiState.loadingMore) {
        if (uiState.loadingMore) {
            refreshState.loadMoreStatus = SwipeRefreshStatus.REFRESHING
        } else {
            refreshState.loadMoreStatus = SwipeRefreshStatus.IDLE
            refreshState.animateOffsetTo(0.dp)
        }
    }

    // Back press and outside taps cannot dismiss the dialog, so it stays up until uiState.loading
    // turns false.
    if (uiState.loading) {
        LoadingDialog(
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        )
    }

    // 滚动到底部时加载更多
    listState.onBottomReached {
        // Pagination is started only here, because SwipeRefresh below gets no onLoadMore and has
        // load-more disabled.
        viewModel.loadMore()
    }

    // Descendants read page visibility through LocalFocusPageVisible. The second local gets the
    // current user's head image, or an empty string when no user bean is present.
    CompositionLocalProvider(
        LocalFocusPageVisible provides isFocused,
        FocusedUserWorkPlayingCardKt.getStateLocal() provides (uiState.myUserBean?.headImg ?: ""),
    ) {
        // During the first load only the loading content is shown, so pull-to-refresh and the list
        // are not available until firstLoad is cleared.
        if (uiState.firstLoad) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.Center,
            ) {
                LoadingContent()
            }
        } else {
            SwipeRefresh(
                modifier = modifier,
                onRefresh = { viewModel.refresh(false) },
                onLoadMore = null,
                state = refreshState,
                loadMoreEnabled = false,
                indicator = { SwipeRefreshIndicator(refreshState) },
                indicatorAlignment = Alignment.TopCenter,
            ) {
                LazyColumn(
                    state = listState,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // With no feed items, the empty tip and the recommended users sit in the same
                    // lazy list, so they scroll together and share the refresh header.
                    if (uiState.feedList.isEmpty()) {
                        item {
                            // isFocused here is only whether a current user bean exists, not the
                            // lifecycle visibility flag. It chooses which text the tip shows.
                            EmptyTip(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 60.dp),
                                isFocused = uiState.myUserBean != null,
                            )
                        }
                        // userIndex is the position in recommendUserBeanList. It goes to onEvent
                        // with the user and the tapped work's index. The Int uid is widened to
                        // Long for onLongFlag, and an avatar tap hands the uid to onIndexChanged.
                        itemsIndexed(uiState.recommendUserBeanList) { userIndex, user ->
                            RecommendUserRow(
                                modifier = Modifier.padding(horizontal = 15.dp, vertical = 10.dp),
                                user = user,
                                onFocusChange = { uid, focus -> onLongFlag(uid.toLong(), focus) },
                                onWorkClick = { _, workIndex -> onEvent(user, userIndex, workIndex) },
                                onAvatarClick = onIndexChanged,
                            )
                        }
                    } else {
                        // No keys are given, so items are identified by their position in
                        // feedList.
                        itemsIndexed(uiState.feedList) { index, feed ->
                            FocusFeedItem(
                                feed = feed,
                                index = index,
                                publishState = publishState,
                                onFeedSlot = onFeedSlot,
                                onFeedWork = onFeedWork,
                                onLongFlag = onLongFlag,
                                onFeedIndex = onFeedIndex,
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
internal fun EmptyTip(
    modifier: Modifier = Modifier,
    isFocused: Boolean = false,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.comm_none_default_img_people),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        Spacer(modifier = Modifier.height(15.dp))
        // Shows the no-dynamic text when a user bean exists; otherwise it shows the login text.
        Text(
            text = stringResource(
                if (isFocused) R.string.no_focused_dynamic_yet else R.string.login_make_friends
            ),
            color = Color(0xFF272133),
            style = TextStyle(fontSize = 14.sp),
        )
    }
}

/**
 * Lays out one recommended user: avatar, nick, sex and age badge, and a follow button in a 42dp
 * header, then a row of work tiles. The follow change and work taps are reported with the user's
 * uid; avatar taps send only the uid.
 */
@Composable
internal fun RecommendUserRow(
    modifier: Modifier = Modifier,
    user: RecommendUserBean,
    onFocusChange: (Int, Boolean) -> Unit = { _, _ -> },
    onWorkClick: (Int, Int) -> Unit = { _, _ -> },
    onAvatarClick: (Int) -> Unit = {},
) {
    // True in previews, where the network avatar load below is skipped.
    val isInspectionMode = LocalInspectionMode.current
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.height(42.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AvatarContainer {
                // A non-null onReset lets Compose reuse this ImageView inside the lazy list.
                // update then loads the current user's head image into whichever view is reused.
                AndroidView(
                    factory = { context -> ImageView(context) },
                    modifier = Modifier
                        .size(36.dp)
                        .clickable { onAvatarClick(user.userBeanWithFocus.userBean.uid) },
                    onReset = {},
                    update = { imageView ->
                        // 预览模式下不加载网络头像
                        if (!isInspectionMode) {
                            imageView.load(user.userBeanWithFocus.userBean.headImg)
                        }
                    },
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Column {
                // A null nick shows as empty text instead of failing.
                Text(
                    text = user.userBeanWithFocus.userBean.nick ?: "",
                    color = Color(0xFF272133),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
                )
                Spacer(modifier = Modifier.height(5.dp))
                Row(
                    modifier = Modifier
                        .height(13.dp)
                        .background(Color(0xFF91C8FF), RoundedCornerShape(8.dp))
                        .padding(start = 3.dp, end = 3.dp),
                ) {
                    // A sex value of 0 picks the boy icon; every other value, including unexpected
                    // ones, picks the girl icon.
                    Image(
                        painter = painterResource(
                            if (user.userBeanWithFocus.userBean.sex == 0) R.drawable.ic_sex_boy else R.drawable.ic_sex_girl
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .size(10.dp)
                            .align(Alignment.CenterVertically),
                    )
                    val birthday = user.userBeanWithFocus.userBean.birthday
                    // Keyed on birthday, so age() is recomputed only when the birthday changes. A
                    // null result drops the spacer and number, leaving the badge with only the
                    // icon.
                    val age = remember(birthday) { user.userBeanWithFocus.userBean.age() }
                    if (age != null) {
                        Spacer(modifier = Modifier.width(1.dp))
                        Text(
                            text = age.toString(),
                            modifier = Modifier.padding(end = 2.dp),
                            color = Color.White,
                            style = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Bold),
                        )
                    }
                }
            }
            // With weight fill set to false and fillMaxWidth, the spacer takes all space left in
            // the row and pushes the follow button to the end.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, false)
            )
            // The row does not change the bean itself; the new follow state only goes up through
            // onFocusChange with the uid.
            val focus = user.userBeanWithFocus.isFocus
            FocusButton(focus) { isFollow ->
                onFocusChange(user.userBeanWithFocus.userBean.uid, isFollow)
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            // 每行三个作品，间距共 20dp
            val itemWidth = (maxWidth - 20.dp) / 3
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // index is the work's position in workList and becomes the second argument of
                // onWorkClick. The id that WorkCard passes to its onClick is ignored.
                user.workList.forEachIndexed { index, work ->
                    WorkCard(
                        modifier = Modifier
                            .width(itemWidth)
                            .aspectRatio(1f),
                        work = work,
                        onClick = { onWorkClick(user.userBeanWithFocus.userBean.uid, index) },
                    )
                }
            }
        }
    }
}

/**
 * Draws one square work tile. ConstraintLayout children are drawn in order of declaration, so the
 * gradient sits above the cover and the labels and play icon sit above both. A tap passes the
 * work's id to onClick.
 */
@Composable
private fun WorkCard(
    modifier: Modifier = Modifier,
    work: WorkBean,
    onClick: (Long) -> Unit = {},
) {
    ConstraintLayout(
        modifier = modifier
            .clip(RoundedCornerShape(15.dp))
            .clickable { onClick(work.id) },
    ) {
        val coverRef = createRef()
        // The cover is mvCover for MV works and songCover otherwise. The same placeholder painter
        // is used while loading, on error, and when the chosen cover is null (fallback).
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(if (work.isMv()) work.mvCover else work.songCover)
                .crossfade(true)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .build(),
            contentDescription = null,
            modifier = Modifier.constrainAs(coverRef) {
                // Centering on the parent with fillToConstraints in both directions stretches the
                // cover over the whole tile, and Crop keeps its aspect ratio by cutting off the
                // edges.
                centerTo(parent)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            contentScale = ContentScale.Crop,
            error = workCoverPainter(),
            fallback = workCoverPainter(),
            placeholder = workCoverPainter(),
        )

        val gradientRef = createRef()
        Box(
            modifier = Modifier
                .background(gradientBrush)
                .constrainAs(gradientRef) {
                    // Constrained the same way as the cover, so the gradient overlays exactly the
                    // tile area.
                    centerTo(parent)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
        )

        val listenRef = createRef()
        val listenBackground = remember { Color(0x33FFFFFF) }
        // The background is applied before padding and height, so it covers the padded pill. A
        // 15dp height with a 7.5dp corner radius gives fully rounded ends.
        Row(
            modifier = Modifier
                .background(listenBackground, RoundedCornerShape(7.5.dp))
                .padding(start = 5.dp, end = 5.dp)
                .height(15.dp)
                .constrainAs(listenRef) {
                    start.linkTo(parent.start, 6.dp)
                    bottom.linkTo(parent.bottom, 6.dp)
                },
        ) {
            Image(
                painter = painterResource(R.drawable.ic_listeners),
                contentDescription = null,
                modifier = Modifier
                    .size(10.dp)
                    .align(Alignment.CenterVertically),
            )
            Spacer(modifier = Modifier.width(2.dp))
            // The raw listen count is shown as it is, with no abbreviation.
            Text(
                text = work.listenCount.toString(),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = Color.White,
                style = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold),
            )
        }

        val nameRef = createRef()
        Text(
            text = work.name ?: "",
            modifier = Modifier
                .widthIn(max = 90.dp)
                .constrainAs(nameRef) {
                    // The name is anchored to the listen pill, not the tile: it shares the pill's
                    // start and sits 4dp above it. Its width is capped at 90dp, so long names are
                    // cut to one line with an ellipsis.
                    start.linkTo(listenRef.start)
                    bottom.linkTo(listenRef.top, 4.dp)
                },
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold),
        )

        val playRef = createRef()
        Image(
            painter = painterResource(R.drawable.ic_logout_play),
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .constrainAs(playRef) {
                    // Inset 6dp from the bottom and end, mirroring the listen pill's 6dp inset at
                    // the bottom start.
                    end.linkTo(parent.end, 6.dp)
                    bottom.linkTo(parent.bottom, 6.dp)
                },
        )
    }
}
